/*
 * Reads and updates device repair request rows in the HBase table DEVICE_REQUEST_REPAIR. The paged
 * listing asks a DAO for primary keys, then fetches the full rows with batch Gets; lookup by key
 * builds the Gets straight from the caller's keys. Both read paths share one parser, which splits
 * each row key into group id, request time, fault type and monitor id and then reads the other
 * columns. The four update methods rebuild the same row key from parameters and write Puts:
 * confirming sets handle status 1 or 3, and finishing sets status 2 with a repair date.
 */
package com.zw.dataservice.service.adas.impl;

import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.adas.deviceinfo.DeviceRepairInfoDao;
import com.zw.dataservice.domain.adas.DeviceRepairInfoPrimaryKey;
import com.zw.dataservice.dto.adas.devicerepair.DeviceRequestRepairDTO;
import com.zw.dataservice.param.adas.BatchDeviceRequestRepairPrimaryParam;
import com.zw.dataservice.param.adas.BatchEquipmentRepairConfirmParam;
import com.zw.dataservice.param.adas.BatchEquipmentRepairFinishParam;
import com.zw.dataservice.param.adas.EquipmentRepairConfirmParam;
import com.zw.dataservice.param.adas.EquipmentRepairFinishParam;
import com.zw.dataservice.param.adas.PageOrgDeviceRepairQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.service.adas.AdasDeviceRepairService;
import com.zw.db.hbase.util.BytesUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.springframework.stereotype.Service;

/**
 * ADAS 设备维修信息
 */
@Service
public class AdasDeviceRepairServiceImpl implements AdasDeviceRepairService {

    /**
     * Yields only the primary keys that match a paged organization query; the row data itself
     * always comes from HBase.
     */
    private final DeviceRepairInfoDao deviceRepairInfoDao;
    /**
     * Client for every read and write in this class, all against DEVICE_REQUEST_REPAIR.
     */
    private final HbaseClint hbaseClint;

    public AdasDeviceRepairServiceImpl(DeviceRepairInfoDao deviceRepairInfoDao, HbaseClint hbaseClint) {
        this.deviceRepairInfoDao = deviceRepairInfoDao;
        this.hbaseClint = hbaseClint;
    }

    /**
     * 查询设备 维修|报废 记录（分页查询）
     *
     * @param queryParam 查询参数
     * @return list
     */
    @Override
    public PageResultBean<DeviceRequestRepairDTO> listDeviceRepairRecord(PageOrgDeviceRepairQueryParam queryParam) {
        // 查询组织下的设备维修记录主键
        List<DeviceRepairInfoPrimaryKey> repairInfoPrimaryKeys =
            deviceRepairInfoDao.listDeviceRepairInfoPrimaryKey(queryParam);
        // When no keys match, an empty page bean is returned without querying HBase.
        if (CollectionUtils.isEmpty(repairInfoPrimaryKeys)){
            return new PageResultBean<DeviceRequestRepairDTO>();
        }

        // 生成hbase 查询对象
        List<Get> hbaseGetList = DeviceRepairInfoPrimaryKey.getHbaseClientGetByPrimaryKey(repairInfoPrimaryKeys);
        // The page bean is built from the rows that were actually found. Gets that match nothing
        // are skipped by the parser, so the list can be shorter than the key list.
        return new PageResultBean<DeviceRequestRepairDTO>(this.getDeviceRepairInfo(hbaseGetList));
    }

    /**
     * Bypasses the DAO: the Gets come straight from the caller's key list and go through the same
     * parser, giving one DTO for each key that exists in HBase.
     */
    @Override
    public List<DeviceRequestRepairDTO> listDeviceRepairRecordByPk(BatchDeviceRequestRepairPrimaryParam primaryParam)
        throws Exception {
        List<Get> hbaseGetList = BatchDeviceRequestRepairPrimaryParam
            .getHbaseClientGetByPrimaryKey(primaryParam.getPrimaryKeyParamList());

        return getDeviceRepairInfo(hbaseGetList);
    }

    /**
     * Runs one batch read for all the Gets and maps each found row to a DTO, keeping the order of
     * the result array.
     */
    private List<DeviceRequestRepairDTO> getDeviceRepairInfo(List<Get> hbaseGetList) {
        // 查询 hbase
        Result[] hbaseClientGetResult = hbaseClint.getData("DEVICE_REQUEST_REPAIR", hbaseGetList);
        // A null or empty result array yields an empty list rather than null.
        if (Objects.isNull(hbaseClientGetResult) || hbaseClientGetResult.length == 0){
            return new ArrayList<DeviceRequestRepairDTO>();
        }

        // 组装数据
        List<DeviceRequestRepairDTO> resultList = new ArrayList<>();
        for (Result result : hbaseClientGetResult) {
            byte[] rowKey = result.getRow();
            // HBase returns an empty Result with no row for a Get that matched nothing; such
            // entries are skipped so the key slicing below never runs on a missing row.
            if (result.getRow() == null || result.getRow().length == 0) {
                continue;
            }

            // 解析 rowKey
            int rowKeyIndex = 0;
            // Row key layout: a 16-byte group id, the request time as BIGINT, the fault type as
            // INTEGER, then a 16-byte monitor id. The time starts at 16, the type at 16 plus the
            // BIGINT length, and the monitor id after both, so changing any width shifts every
            // later field.
            byte[] groupId = BytesUtil.subByte(rowKey, 0, 16);
            rowKeyIndex += 16;
            // Decodes from offset 0 of the copied slice, using the same PhType codec that the
            // update methods use to encode the time.
            long requestRepairTime =
                PhTypeUtil.decodeLong(BytesUtil.subByte(rowKey, rowKeyIndex, PhType.BIGINT.getLen()), 0);
            rowKeyIndex += PhType.BIGINT.getLen();
            Integer malfunctionType =
                PhTypeUtil.decodeInt(BytesUtil.subByte(rowKey, rowKeyIndex, PhType.INTEGER.getLen()), 0);
            rowKeyIndex += PhType.INTEGER.getLen();
            byte[] monitorId = BytesUtil.subByte(rowKey, rowKeyIndex, 16);

            // 解析 其他信息
            String monitorName = (String) HbaseUtil.dealRecord(result, "MONITOR_NAME", PhType.VARCHAR);
            String assignmentName = (String) HbaseUtil.dealRecord(result, "ASSIGNMENT_NAME", PhType.VARCHAR);
            String groupName = (String) HbaseUtil.dealRecord(result, "GROUP_NAME", PhType.VARCHAR);
            Integer plateColor = (Integer) HbaseUtil.dealRecord(result, "PLATE_COLOR", PhType.INTEGER);
            String vehicleType = (String) HbaseUtil.dealRecord(result, "VEHICLE_TYPE", PhType.VARCHAR);
            String deviceId = (String) HbaseUtil.dealRecord(result, "DEVICE_ID", PhType.VARCHAR);
            String terminalVendor = (String) HbaseUtil.dealRecord(result, "TERMINAL_VENDOR", PhType.VARCHAR);
            String terminalType = (String) HbaseUtil.dealRecord(result, "TERMINAL_TYPE", PhType.VARCHAR);
            String deviceNum = (String) HbaseUtil.dealRecord(result, "DEVICE_NUMBER", PhType.VARCHAR);
            Integer handleStatus = (Integer) HbaseUtil.dealRecord(result, "HANDLE_STATUS", PhType.INTEGER);
            // A row with no HANDLE_STATUS column reports 0; the update methods here only ever
            // write 1, 2 or 3.
            if (Objects.isNull(handleStatus)){
                handleStatus = 0;
            }
            // Only the finish methods here write REPAIR_DATE, so for other rows this is null.
            Long repairDate = (Long) HbaseUtil.dealRecord(result, "REPAIR_DATE", PhType.BIGINT);
            String confirmRemark = (String) HbaseUtil.dealRecord(result, "CONFIRM_REMARK", PhType.VARCHAR);

            // 封装结果
            DeviceRequestRepairDTO resultDto = new DeviceRequestRepairDTO();
            resultDto.setGroupId(UuidUtils.getUUIDStrFromBytes(groupId));
            // The request time is stored in seconds and multiplied by 1000 for the formatter,
            // which uses the JVM default time zone; for example, 86400 formats as 19700102000000
            // in UTC.
            resultDto.setTime(DateFormatUtils.format(requestRepairTime * 1000, "yyyyMMddHHmmss"));
            resultDto.setType(malfunctionType);
            resultDto.setMonitorId(UuidUtils.getUUIDStrFromBytes(monitorId));
            resultDto.setMonitorName(monitorName);
            resultDto.setAssignmentName(assignmentName);
            resultDto.setGroupName(groupName);
            resultDto.setPlateColor(plateColor);
            resultDto.setVehicleType(vehicleType);
            resultDto.setDeviceId(deviceId);
            resultDto.setTerminalVendor(terminalVendor);
            resultDto.setTerminalType(terminalType);
            resultDto.setDeviceNumber(deviceNum);
            resultDto.setHandleStatus(handleStatus);
            resultDto.setPrimaryKey();
            // When REPAIR_DATE is absent the DTO's repair date stays unset; otherwise it is
            // formatted to day precision, so 86400 seconds gives 19700102 in UTC.
            if (Objects.nonNull(repairDate)){
                resultDto.setRepairDate(DateFormatUtils.format(repairDate * 1000, "yyyyMMdd"));
            }
            resultDto.setRemark(confirmRemark);

            resultList.add(resultDto);
        }
        return resultList;
    }

    /**
     * 设备维修确认
     * @param param 参数
     * @throws Exception e
     */
    @Override
    public void updateDeviceRequestRepairConfirmStatus(EquipmentRepairConfirmParam param) throws Exception {
        // 设置数据
        Put dataPut = this.getDeviceRequestRepairConfirmStatusPut(param);

        // 保存数据
        hbaseClint.store("DEVICE_REQUEST_REPAIR", dataPut);
    }

    /**
     * 获取设备修理确认 のPut
     * @param param param
     * @return Put
     */
    private Put getDeviceRequestRepairConfirmStatusPut(EquipmentRepairConfirmParam param) {
        //建立rowKey
        byte[] malfunctionType = PhTypeUtil.toBytes(param.getMalfunctionType(), PhType.INTEGER);
        byte[] time = PhTypeUtil.toBytes(param.getTime(), PhType.BIGINT);
        // The key parts are joined as group id, time, fault type and monitor id, which must match
        // the order and widths the parser slices; otherwise the Put lands on a different row than
        // the one that was read.
        byte[] rowKey = Bytes.add(param.getGroupIdByte(), time, malfunctionType);
        rowKey = Bytes.add(rowKey, param.getMonitorIdByte());
        //导入确认字段
        Map<byte[], byte[]> fieldMap = new HashMap<>();
        // A confirm status of 0 maps to handle status 1, and any other value maps to 3: 0 becomes
        // 1, while 1 and 2 both become 3.
        Integer resultStatus = param.getConfirmStatus() == 0 ? 1 : 3;
        fieldMap.put("HANDLE_STATUS".getBytes(), PhTypeUtil.toBytes(resultStatus, PhType.INTEGER));
        fieldMap.put("CONFIRM_REMARK".getBytes(), PhTypeUtil.toBytes(param.getRemark(), PhType.VARCHAR));
        // A Put writes only the columns in the map, so the row's other columns keep their values;
        // if no row has this key, the Put creates one holding just these two columns.
        return HbaseUtil.getPut(fieldMap, rowKey);
    }


    /**
     * 批量 设备维修确认
     * @param batchParam 参数
     * @throws Exception e
     */
    @Override
    public void batchUpdateDeviceRequestRepairConfirmStatus(BatchEquipmentRepairConfirmParam batchParam)
        throws Exception {
        List<Put> dataPutList = this.getDeviceRequestRepairConfirmStatusPutList(batchParam);
        hbaseClint.store("DEVICE_REQUEST_REPAIR", dataPutList);
    }

    /**
     * 批量 更新put
     * @param batchParam 参数
     * @return list
     */
    private List<Put> getDeviceRequestRepairConfirmStatusPutList(BatchEquipmentRepairConfirmParam batchParam) {
        List<Put> hbaseClientPut = new ArrayList<>();
        // The status is derived once from the batch-level confirm status and applied to every key;
        // unlike the single confirm, no remark is written, so existing remarks stay.
        Integer resultStatus = batchParam.getConfirmStatus() == 0 ? 1 : 3;
        // Each key yields one Put with the same rebuilt row key layout; an empty key list yields
        // an empty Put list.
        batchParam.getPrimaryKeyParamList().forEach(param -> {
            //建立rowKey
            byte[] malfunctionType = PhTypeUtil.toBytes(param.getMalfunctionType(), PhType.INTEGER);
            byte[] time = PhTypeUtil.toBytes(param.getTime(), PhType.BIGINT);
            byte[] rowKey = Bytes.add(param.getGroupIdByte(), time, malfunctionType);
            rowKey = Bytes.add(rowKey, param.getMonitorIdByte());
            //导入确认字段
            Map<byte[], byte[]> fieldMap = new HashMap<>();
            fieldMap.put("HANDLE_STATUS".getBytes(), PhTypeUtil.toBytes(resultStatus, PhType.INTEGER));
            hbaseClientPut.add(HbaseUtil.getPut(fieldMap, rowKey));
        });
        return hbaseClientPut;
    }

    /**
     * 更新设备设备维修完成信息
     * @param param 参数
     * @throws Exception e
     */
    @Override
    public void updateEquipmentRepairFinishDate(EquipmentRepairFinishParam param) throws Exception {
        // Finishing overwrites the handle status with 2 whatever its earlier value, so it can
        // follow a confirm with status 1 or 3 or come with no confirm at all.
        hbaseClint.store("DEVICE_REQUEST_REPAIR", getUpdateEquipmentRepairFinishDatePut(param));
    }

    private Put getUpdateEquipmentRepairFinishDatePut(EquipmentRepairFinishParam param) throws Exception {
        //建立rowKey
        byte[] malfunctionType = PhTypeUtil.toBytes(param.getMalfunctionType(), PhType.INTEGER);
        byte[] time = PhTypeUtil.toBytes(param.getTime(), PhType.BIGINT);
        byte[] rowKey = Bytes.add(param.getGroupIdByte(), time, malfunctionType);
        rowKey = Bytes.add(rowKey, param.getMonitorIdByte());
        //导入确认字段
        Map<byte[], byte[]> fieldMap = new HashMap<>();
        fieldMap.put("HANDLE_STATUS".getBytes(), PhTypeUtil.toBytes(2, PhType.INTEGER));
        // The repair time should be in epoch seconds, because the parser multiplies REPAIR_DATE by
        // 1000 before formatting it as yyyyMMdd.
        fieldMap.put("REPAIR_DATE".getBytes(), PhTypeUtil.toBytes(param.getRepairTime(), PhType.BIGINT));
        fieldMap.put("CONFIRM_REMARK".getBytes(), PhTypeUtil.toBytes(param.getRemark(), PhType.VARCHAR));
        return HbaseUtil.getPut(fieldMap, rowKey);
    }

    /**
     * 批量更新设备设备维修完成信息
     * @param batchParam 参数
     * @throws Exception e
     */
    @Override
    public void batchUpdateEquipmentRepairFinishDate(BatchEquipmentRepairFinishParam batchParam) throws Exception {
        List<Put> dataPutList = getUpdateEquipmentRepairFinishDatePutList(batchParam);
        hbaseClint.store("DEVICE_REQUEST_REPAIR", dataPutList);
    }

    private List<Put> getUpdateEquipmentRepairFinishDatePutList(BatchEquipmentRepairFinishParam batchParam)
        throws Exception {
        List<Put> hbaseClientPut = new ArrayList<>();
        // One repair date from the batch applies to every key, and the batch finish writes the
        // status and date but no remark, so existing remarks are kept.
        Long repairDate = batchParam.getRepairTime();
        batchParam.getPrimaryKeyParamList().forEach(param -> {
            //建立rowKey
            byte[] malfunctionType = PhTypeUtil.toBytes(param.getMalfunctionType(), PhType.INTEGER);
            byte[] time = PhTypeUtil.toBytes(param.getTime(), PhType.BIGINT);
            byte[] rowKey = Bytes.add(param.getGroupIdByte(), time, malfunctionType);
            rowKey = Bytes.add(rowKey, param.getMonitorIdByte());
            //导入确认字段
            Map<byte[], byte[]> fieldMap = new HashMap<>();
            fieldMap.put("HANDLE_STATUS".getBytes(), PhTypeUtil.toBytes(2, PhType.INTEGER));
            fieldMap.put("REPAIR_DATE".getBytes(), PhTypeUtil.toBytes(repairDate, PhType.BIGINT));
            hbaseClientPut.add(HbaseUtil.getPut(fieldMap, rowKey));
        });
        return hbaseClientPut;
    }
}
