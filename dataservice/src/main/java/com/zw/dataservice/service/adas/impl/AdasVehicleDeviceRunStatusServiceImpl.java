/*
 * Loads the latest vehicle and device running-status rows from the HBase table
 * VEHICLE_DEVICE_RUNNING_STATUS and returns them as DTOs with a resolved address. For a list
 * query, the DAO first returns the primary keys of the latest rows. Those keys become a batch of
 * HBase gets, and each returned row key is split into group id, time, data source and monitor id.
 * getEntityByHbaseClientResutl then copies the row's columns onto the DTO, and all addresses are
 * resolved in one batch. For a single query, a row key is built from the parameter in the same
 * byte order, fetched with one Get, decoded the same way and given its own address lookup.
 */
package com.zw.dataservice.service.adas.impl;

import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.adas.deviceinfo.VehicleDeviceRunStatusDao;
import com.zw.dataservice.domain.adas.VehicleDeviceRunStatusPrimaryKey;
import com.zw.dataservice.dto.adas.devicerepair.VehicleDeviceRunStatusDTO;
import com.zw.dataservice.param.adas.PageOrgQueryParam;
import com.zw.dataservice.param.adas.VehicleDeviceRunStatusQueryParam;
import com.zw.dataservice.param.page.ApiPageInfo;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.service.adas.AdasVehicleDeviceRunStatusService;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.utils.threadloc.ApiPageInfoThreadLocalUtil;
import com.zw.db.hbase.util.BytesUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.springframework.stereotype.Service;

/**
 * Adas 车辆设备实时运行状态数据 Service实现
 */
@Service
public class AdasVehicleDeviceRunStatusServiceImpl implements AdasVehicleDeviceRunStatusService {

    /**
     * Supplies the primary keys of the latest status rows for an organisation query; the full rows
     * are then read straight from HBase.
     */
    private final VehicleDeviceRunStatusDao runStatusDao;

    /**
     * Raw HBase access used for both the batch read and the single-row read of the status table.
     */
    private final HbaseClint hbaseClint;

    /**
     * Turns "longitude,latitude" strings into addresses, either in a batch or one pair at a time.
     */
    private final PositionalAddressService addressService;

    /**
     * Spring passes in the three collaborators here, and they stay fixed for the life of the bean.
     */
    public AdasVehicleDeviceRunStatusServiceImpl(VehicleDeviceRunStatusDao runStatusDao, HbaseClint hbaseClint, PositionalAddressService addressService) {
        this.runStatusDao = runStatusDao;
        this.hbaseClint = hbaseClint;
        this.addressService = addressService;
    }

    /**
     * Page info is read from the thread-local only after the DAO call, so the paging data attached
     * to the result is whatever is present once the key query has run.
     */
    @Override
    public PageResultBean<VehicleDeviceRunStatusDTO> listOrgVehicleAndDeviceStatusInfo(PageOrgQueryParam queryParam) throws Exception {
        //获取部门下组织、车辆、设备、
        List<VehicleDeviceRunStatusPrimaryKey> primaryKeyList = runStatusDao.listLastVehicleDeviceRunStatusPk(queryParam);
        // With no keys, an empty page is returned at once; no HBase read or address lookup happens
        // and the thread-local page info is not read.
        if (CollectionUtils.isEmpty(primaryKeyList)) return new PageResultBean<>();

        ApiPageInfo pageInfo = ApiPageInfoThreadLocalUtil.getInfoToLocal();
        //处理分组下监控对象最新状态数据
        return new PageResultBean<>(this.getVehicleDeviceRunStatusDataInfo(primaryKeyList), pageInfo);
    }

    /**
     * Decodes each fetched row into a DTO and then fills all addresses with a single batch call,
     * not one call per row.
     */
    private List<VehicleDeviceRunStatusDTO> getVehicleDeviceRunStatusDataInfo(List<VehicleDeviceRunStatusPrimaryKey> primaryKeyList) {
        // Returns one Result per Get built from the primary keys; a key with no stored row comes
        // back as an empty Result.
        Result[] hbaseResult = hbaseClint.getData("VEHICLE_DEVICE_RUNNING_STATUS", VehicleDeviceRunStatusPrimaryKey.getHbaseClientGetByPrimaryKey(primaryKeyList));
        List<VehicleDeviceRunStatusDTO> resultList = new ArrayList<>();
        List<String> coordinateList = new ArrayList<>();
        for (Result result : hbaseResult) {
            byte[] rowKey = result.getRow();
            // Empty Results have no row key, so they are skipped and the output list can be
            // shorter than the key list.
            if (Objects.isNull(rowKey) || rowKey.length == 0) continue;
            int rowKeyIndex = 0;

            // Row key layout is a 16-byte group id, then a BIGINT-length time, then an
            // INTEGER-length data source, then a 16-byte monitor id, so the offsets are 0, 16, 16
            // plus the BIGINT length, and then that sum plus the INTEGER length.
            byte[] groupId = BytesUtil.subByte(rowKey, 0, 16);
            rowKeyIndex += 16;

            long time = PhTypeUtil.decodeLong(BytesUtil.subByte(rowKey, rowKeyIndex, PhType.BIGINT.getLen()), 0);
            rowKeyIndex += PhType.BIGINT.getLen();

            Integer dataSource = PhTypeUtil.decodeInt(BytesUtil.subByte(rowKey, rowKeyIndex, PhType.INTEGER.getLen()), 0);
            rowKeyIndex += PhType.INTEGER.getLen();

            byte[] monitorId = BytesUtil.subByte(rowKey, rowKeyIndex, 16);

            VehicleDeviceRunStatusDTO runStatusDTO = new VehicleDeviceRunStatusDTO();
            runStatusDTO.setGroupId(UuidUtils.getUUIDStrFromBytes(groupId));
            // The stored time is in seconds, so it is multiplied by 1000 to get milliseconds
            // before being formatted as yyyyMMddHHmmss in the JVM default time zone.
            runStatusDTO.setTime(DateFormatUtils.format(time * 1000L, "yyyyMMddHHmmss"));
            runStatusDTO.setDataSource(dataSource);
            runStatusDTO.setMonitorId(UuidUtils.getUUIDStrFromBytes(monitorId));

            // Must run before the coordinate key is built, because it applies the "0.0" defaults
            // that the key depends on.
            this.getEntityByHbaseClientResutl(result, runStatusDTO);
            resultList.add(runStatusDTO);
            // Builds the key as "longitude,latitude", the same format setAddress uses for the
            // lookup. A row with no position therefore gives "0.0,0.0".
            coordinateList.add(runStatusDTO.getOriginalLongitude() + "," + runStatusDTO.getOriginalLatitude());
        }
        //批量获取地址
        this.setAddress(coordinateList, resultList);
        return resultList;
    }

    /**
     * The HashSet removes duplicate coordinates, so rows at the same spot share one lookup. Each
     * row rebuilds its key in the same format to read its address from the returned map. A row
     * whose key has no entry keeps a null address.
     */
    private void setAddress(List<String> coordinateList, List<VehicleDeviceRunStatusDTO> resultList) {
        Map<String, String> addressMap = addressService.batchAddressDispose(new HashSet<>(coordinateList), true);
        resultList.forEach(obj -> {
            String startLocation = obj.getOriginalLongitude() + "," + obj.getOriginalLatitude();
            obj.setAddress(addressMap.get(startLocation));
        });
    }

    /**
     * Each column is decoded by name with the given Phoenix type, and the cast has to match that
     * type or a ClassCastException is thrown. Longitude and latitude are the only values given a
     * default.
     */
    private void getEntityByHbaseClientResutl(Result result, VehicleDeviceRunStatusDTO runStatusDTO) {
        String monitorName = (String) HbaseUtil.dealRecord(result, "MONITOR_NAME", PhType.VARCHAR);
        String assignmentName = (String) HbaseUtil.dealRecord(result, "ASSIGNMENT_NAME", PhType.VARCHAR);
        String groupName = (String) HbaseUtil.dealRecord(result, "GROUP_NAME", PhType.VARCHAR);
        Integer plateColor = (Integer) HbaseUtil.dealRecord(result, "PLATE_COLOR", PhType.INTEGER);
        String vehicleType = (String) HbaseUtil.dealRecord(result, "VEHICLE_TYPE", PhType.VARCHAR);

        String originalLongitude = (String) HbaseUtil.dealRecord(result, "ORIGINAL_LONGITUDE", PhType.VARCHAR);
        String originalLatitude = (String) HbaseUtil.dealRecord(result, "ORIGINAL_LATITUDE", PhType.VARCHAR);
        Integer altitude = (Integer) HbaseUtil.dealRecord(result, "ALTITUDE", PhType.INTEGER);
        Double speed = (Double) HbaseUtil.dealRecord(result, "SPEED", PhType.DOUBLE);
        Integer direction = (Integer) HbaseUtil.dealRecord(result, "DIRECTION", PhType.INTEGER);
        Double vehicleSpeed = (Double) HbaseUtil.dealRecord(result, "VEHICLE_SPEED", PhType.DOUBLE);

        Double axisAccelerationX = (Double) HbaseUtil.dealRecord(result, "AXIS_ACCELERATION_X", PhType.DOUBLE);
        Double axisAccelerationY = (Double) HbaseUtil.dealRecord(result, "AXIS_ACCELERATION_Y", PhType.DOUBLE);
        Double axisAccelerationZ = (Double) HbaseUtil.dealRecord(result, "AXIS_ACCELERATION_Z", PhType.DOUBLE);

        Double axisAngularX = (Double) HbaseUtil.dealRecord(result, "AXIS_ANGULAR_X", PhType.DOUBLE);
        Double axisAngularY = (Double) HbaseUtil.dealRecord(result, "AXIS_ANGULAR_Y", PhType.DOUBLE);
        Double axisAngularZ = (Double) HbaseUtil.dealRecord(result, "AXIS_ANGULAR_Z", PhType.DOUBLE);

        Integer brakingStatus = (Integer) HbaseUtil.dealRecord(result, "BRAKING_STATUS", PhType.INTEGER);
        Integer turnSignalStatus = (Integer) HbaseUtil.dealRecord(result, "TURN_SIGNAL_STATUS", PhType.INTEGER);
        Integer highBeamStatus = (Integer) HbaseUtil.dealRecord(result, "HIGH_BEAM_STATUS", PhType.INTEGER);
        Integer lowBeamStatus = (Integer) HbaseUtil.dealRecord(result, "LOW_BEAM_STATUS", PhType.INTEGER);

        Double obdSpeed = (Double) HbaseUtil.dealRecord(result, "OBD_SPEED", PhType.DOUBLE);
        Integer gearStatus = (Integer) HbaseUtil.dealRecord(result, "GEAR_STATUS", PhType.INTEGER);
        Integer acceleratorPedalValue = (Integer) HbaseUtil.dealRecord(result, "ACCELERATOR_PEDAL_VALUE", PhType.INTEGER);
        Integer brakePedalValue = (Integer) HbaseUtil.dealRecord(result, "BRAKE_PEDAL_VALUE", PhType.INTEGER);
        Integer engineSpeed = (Integer) HbaseUtil.dealRecord(result, "ENGINE_SPEED", PhType.INTEGER);
        Integer steeringWheelAngle = (Integer) HbaseUtil.dealRecord(result, "STEERING_WHEEL_ANGLE", PhType.INTEGER);
        Integer airStatus = (Integer) HbaseUtil.dealRecord(result, "AIR_STATUS", PhType.INTEGER);
        Integer heaterStatus = (Integer) HbaseUtil.dealRecord(result, "HEATER_STATUS", PhType.INTEGER);
        Integer clutchStatus = (Integer) HbaseUtil.dealRecord(result, "CLUTCH_STATUS", PhType.INTEGER);
        Integer absStatus = (Integer) HbaseUtil.dealRecord(result, "ABS_STATUS", PhType.INTEGER);

        Integer clearanceLampStatus = (Integer) HbaseUtil.dealRecord(result, "CLEARANCE_LAMP_STATUS", PhType.INTEGER);

        Integer powerStatus = (Integer) HbaseUtil.dealRecord(result, "POWER_STATUS", PhType.INTEGER);
        Integer spareBatteryStatus = (Integer) HbaseUtil.dealRecord(result, "SPARE_BATTERY_STATUS", PhType.INTEGER);

        Integer gpsStatus = (Integer) HbaseUtil.dealRecord(result, "GPS_STATUS", PhType.INTEGER);
        Integer ttsStatus = (Integer) HbaseUtil.dealRecord(result, "TTS_STATUS", PhType.INTEGER);
        Integer memoryStatus = (Integer) HbaseUtil.dealRecord(result, "MEMORY_STATUS", PhType.INTEGER);
        Integer spareMemoryStatus = (Integer) HbaseUtil.dealRecord(result, "SPARE_MEMORY_STATUS", PhType.INTEGER);

        runStatusDTO.setMonitorName(monitorName);
        runStatusDTO.setAssignmentName(assignmentName);
        runStatusDTO.setGroupName(groupName);
        runStatusDTO.setVehicleType(vehicleType);
        runStatusDTO.setPlateColor(plateColor);

        // A blank or missing coordinate becomes "0.0", so address keys are never built from the
        // string "null".
        runStatusDTO.setOriginalLongitude(StringUtils.isNotBlank(originalLongitude) ? originalLongitude : "0.0");
        // isNoneBlank with a single argument behaves the same as isNotBlank on the longitude line
        // above.
        runStatusDTO.setOriginalLatitude(StringUtils.isNoneBlank(originalLatitude) ? originalLatitude : "0.0");
        runStatusDTO.setAltitude(altitude);
        runStatusDTO.setSpeed(speed);
        runStatusDTO.setDirection(direction);
        runStatusDTO.setVehicleSpeed(vehicleSpeed);

        runStatusDTO.setAxisAccelerationX(axisAccelerationX);
        runStatusDTO.setAxisAccelerationY(axisAccelerationY);
        runStatusDTO.setAxisAccelerationZ(axisAccelerationZ);

        runStatusDTO.setAxisAngularX(axisAngularX);
        runStatusDTO.setAxisAngularY(axisAngularY);
        runStatusDTO.setAxisAngularZ(axisAngularZ);

        runStatusDTO.setBrakingStatus(brakingStatus);
        runStatusDTO.setTurnSignalStatus(turnSignalStatus);
        runStatusDTO.setHighBeamStatus(highBeamStatus);
        runStatusDTO.setLowBeamStatus(lowBeamStatus);

        runStatusDTO.setObdSpeed(obdSpeed);
        runStatusDTO.setGearStatus(gearStatus);
        runStatusDTO.setAcceleratorPedalValue(acceleratorPedalValue);
        runStatusDTO.setBrakePedalValue(brakePedalValue);
        runStatusDTO.setEngineSpeed(engineSpeed);
        runStatusDTO.setSteeringWheelAngle(steeringWheelAngle);
        runStatusDTO.setAirStatus(airStatus);
        runStatusDTO.setHeaterStatus(heaterStatus);
        runStatusDTO.setClutchStatus(clutchStatus);
        runStatusDTO.setAbsStatus(absStatus);

        runStatusDTO.setClearanceLampStatus(clearanceLampStatus);

        runStatusDTO.setPowerStatus(powerStatus);
        runStatusDTO.setSpareBatteryStatus(spareBatteryStatus);

        runStatusDTO.setGpsStatus(gpsStatus);
        runStatusDTO.setTtsStatus(ttsStatus);
        runStatusDTO.setMemoryStatus(memoryStatus);
        runStatusDTO.setSpareMemoryStatus(spareMemoryStatus);
    }

    /**
     * Builds the exact row key from the parameter and reads that one row; no DAO query is
     * involved.
     */
    @Override
    public VehicleDeviceRunStatusDTO getVehicleDeviceRunStatusInfoByParam(VehicleDeviceRunStatusQueryParam queryParam) throws Exception {
        Result hbaseClientResult = hbaseClint.get("VEHICLE_DEVICE_RUNNING_STATUS", this.assemblyHbaseClientGet(queryParam));
        // A null Result gives an empty DTO instead of an exception.
        if (Objects.isNull(hbaseClientResult)) return new VehicleDeviceRunStatusDTO();
        else return this.getResultData(hbaseClientResult);
    }

    /**
     * Uses the same row-key decoding as the batch path, but then looks up the address for just
     * this row.
     */
    private VehicleDeviceRunStatusDTO getResultData(Result hbaseClientResult) {
        byte[] rowKey = hbaseClientResult.getRow();
        // A Get on a row that does not exist yields an empty Result with no row key; it is mapped
        // to an empty DTO.
        if (Objects.isNull(rowKey) || rowKey.length == 0) return new VehicleDeviceRunStatusDTO();
        int rowKeyIndex = 0;

        byte[] groupId = BytesUtil.subByte(rowKey, 0, 16);
        rowKeyIndex += 16;

        long time = PhTypeUtil.decodeLong(BytesUtil.subByte(rowKey, rowKeyIndex, PhType.BIGINT.getLen()), 0);
        rowKeyIndex += PhType.BIGINT.getLen();

        Integer dataSource = PhTypeUtil.decodeInt(BytesUtil.subByte(rowKey, rowKeyIndex, PhType.INTEGER.getLen()), 0);
        rowKeyIndex += PhType.INTEGER.getLen();

        byte[] monitorId = BytesUtil.subByte(rowKey, rowKeyIndex, 16);

        VehicleDeviceRunStatusDTO runStatusDTO = new VehicleDeviceRunStatusDTO();
        runStatusDTO.setGroupId(UuidUtils.getUUIDStrFromBytes(groupId));
        // Seconds are converted to milliseconds here as well, so both paths give the same time
        // string for the same row.
        runStatusDTO.setTime(DateFormatUtils.format(time * 1000L, "yyyyMMddHHmmss"));
        runStatusDTO.setDataSource(dataSource);
        runStatusDTO.setMonitorId(UuidUtils.getUUIDStrFromBytes(monitorId));
        this.getEntityByHbaseClientResutl(hbaseClientResult, runStatusDTO);
        //获取地址
        runStatusDTO.setAddress(addressService.getAddressByLongitudeAndLatitude(runStatusDTO.getOriginalLongitude(), runStatusDTO.getOriginalLatitude()));
        return runStatusDTO;
    }

    /**
     * Concatenates group id, upload time as BIGINT, data source as INTEGER and monitor id. This
     * order has to match the decoding in getResultData, which reads the ids as 16 bytes each.
     */
    private Get assemblyHbaseClientGet(VehicleDeviceRunStatusQueryParam queryParam) {
        byte[] groupId = queryParam.getGroupIdByte();
        byte[] time = PhTypeUtil.toBytes(queryParam.getUploadTime(), PhType.BIGINT);
        byte[] dataSource = PhTypeUtil.toBytes(queryParam.getDataSource(), PhType.INTEGER);
        byte[] monitorId = queryParam.getMonitorIdByte();
        // Bytes.add joins at most three arrays per call, so the monitor id is appended in a second
        // call.
        byte[] rowKey = Bytes.add(groupId, time, dataSource);
        rowKey = Bytes.add(rowKey, monitorId);
        return new Get(rowKey);
    }


}
