/*
 * Returns the newest stored position of each requested monitor within a time window.
 * getMonitorNewPosition validates the parameters, and the DAO returns primary keys (vehicle id
 * bytes plus record time). assemblyHbaseGetList turns those keys into HBase row keys, and
 * hbaseClint fetches the rows from the POSITIONAL table. parsingHbaseResult then decodes each row
 * into a DTO with online and ACC flags, listed newest first. disPoseLatestLocationInfo derives the
 * same flags from already-loaded DO objects and maps them to DTOs with ModelMapper; the shown
 * methods do not call it.
 */
package com.zw.dataservice.service.location.report.impl;

import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.location.report.LatestLocationInfoDao;
import com.zw.dataservice.domain.location.PositionalPrimaryKey;
import com.zw.dataservice.domain.location.report.LatestLocationInfoDO;
import com.zw.dataservice.dto.location.report.LatestLocationInfoDTO;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.service.location.report.LatestLocationInfoService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.ConverUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;
import org.springframework.stereotype.Service;

@Service
public class LatestLocationInfoServiceImpl implements LatestLocationInfoService {

    /**
     * Supplies only the primary keys of the latest records; the column data is read separately
     * through hbaseClint.
     */
    private final LatestLocationInfoDao latestLocationInfoDao;
    private final HbaseClint hbaseClint;
    private ModelMapper modelMapper;

    public LatestLocationInfoServiceImpl(LatestLocationInfoDao latestLocationInfoDao, HbaseClint hbaseClint, ModelMapper modelMapper) {
        this.latestLocationInfoDao = latestLocationInfoDao;
        this.hbaseClint = hbaseClint;
        this.modelMapper = modelMapper;
    }

    @Override
    public List<LatestLocationInfoDTO> getMonitorNewPosition(String monitorIds, String startTime, String endTime) throws Exception {
        // 参数校验
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(monitorIds, startTime, endTime, "");
        // The query returns keys only, so a second lookup by row key is needed to get the stored
        // columns.
        List<PositionalPrimaryKey> latestLocationInfo = latestLocationInfoDao.getLatestLocationInfo(queryParam);
        // An empty key list returns an empty list rather than null, and no HBase call is made.
        if (CollectionUtils.isEmpty(latestLocationInfo)) {
            return new ArrayList<>();
        }

        // The validated end time, not the raw string, is what each record's time is compared
        // against for the online flag.
        return getLastLocationByHbaseClient(latestLocationInfo, queryParam.getQueryEndTime());
    }

    /**
     * 实现方案:hbaseClient
     * 获取到查询结果后(主键),通过主键查找
     */
    private List<LatestLocationInfoDTO> getLastLocationByHbaseClient(List<PositionalPrimaryKey> latestLocationInfo,
                                                                     Long queryEndTime) {
        // Builds one Get per key in list order, so the Result array lines up with the key list.
        List<Get> hbaseClientGetList = assemblyHbaseGetList(latestLocationInfo);
        Result[] results = hbaseClint.getData("POSITIONAL", hbaseClientGetList);
        return parsingHbaseResult(results, queryEndTime);
    }

    // 解析 返回结果
    private List<LatestLocationInfoDTO> parsingHbaseResult(Result[] results, Long queryEndTime) {
        List<LatestLocationInfoDTO> resultData = new ArrayList<>();
        // Rows with an empty row key are skipped, so the output may hold fewer entries than there
        // were keys.
        for (Result result : results) {
            // rowKey为空则跳过
            byte[] rowKey = result.getRow();
            if (rowKey == null || rowKey.length == 0) {
                continue;
            }
            // The row key is 16 bytes of monitor id followed by the BIGINT-encoded time, matching
            // the layout built in assemblyHbaseGetList.
            byte[] monitorId = subByte(rowKey, 0, 16);
            // The time is decoded from the row key, not read from a column, so it always agrees
            // with the key that was requested.
            Long time = PhTypeUtil.decodeLong(subByte(rowKey, 16, PhType.BIGINT.getLen()), 0);
            // 状态
            String statusStr = (String) HbaseUtil.dealRecord(result, "STATUS", PhType.VARCHAR);
            // 车牌号
            String monitorName = (String) HbaseUtil.dealRecord(result, "PLATE_NUMBER", PhType.VARCHAR);
            // 分组名称
            String groupName = (String) HbaseUtil.dealRecord(result, "GROUP_NAME", PhType.VARCHAR);
            // 速度
            String speed = (String) HbaseUtil.dealRecord(result, "SPEED", PhType.VARCHAR);
            // 经度
            String longitude = (String) HbaseUtil.dealRecord(result, "LONGTITUDE", PhType.VARCHAR);
            // 纬度
            String latitude = (String) HbaseUtil.dealRecord(result, "LATITUDE", PhType.VARCHAR);
            // 地址
            String address = (String) HbaseUtil.dealRecord(result, "ADDRESS", PhType.VARCHAR);
            LatestLocationInfoDTO dtoEntity = new LatestLocationInfoDTO();
            // ACC状态
            Long status = StringUtils.isNotBlank(statusStr) ? Long.parseLong(statusStr) : 0l;

            // A blank STATUS is treated as 0 before ConverUtil derives the ACC value at position 0
            // of the status.
            Integer accStatus = ConverUtil.binaryLongWithOne(status, 0);
            dtoEntity.setAccStatus(accStatus);
            // 是否在线
            if (queryEndTime - time <= 300) {
                // Online (1) when the record is no more than 300 units older than the query end;
                // for example, end 1000 and time 750 give a gap of 250, so 1, while time 600 gives
                // 400, so 2 (offline).
                dtoEntity.setIsOnline(1);
            } else {
                dtoEntity.setIsOnline(2);
            }
            dtoEntity.setMonitorId(UuidUtils.getUUIDStrFromBytes(monitorId));
            dtoEntity.setTime(time);
            dtoEntity.setMonitorName(monitorName);
            dtoEntity.setGroupName(groupName);
            dtoEntity.setSpeed(speed);
            dtoEntity.setLongitude(longitude);
            dtoEntity.setLatitude(latitude);
            // When AddressUtil reports the coordinates as not located, the stored ADDRESS is
            // replaced by the fixed not-located text.
            if (AddressUtil.judgeNoLocation(longitude, latitude)) {
                dtoEntity.setAddress("未定位");
            } else {
                dtoEntity.setAddress(address);
            }
            resultData.add(dtoEntity);
        }
        // Sorted by time in descending order, so the most recent position comes first.
        return resultData.stream()
                .sorted(Comparator.comparing(LatestLocationInfoDTO::getTime).reversed())
                .collect(Collectors.toList());
    }

    /**
     * Copies length bytes starting at offset; System.arraycopy throws if data is shorter than
     * offset plus length.
     */
    private static byte[] subByte(byte[] data, int offset, int length) {
        byte[] re = new byte[length];
        System.arraycopy(data, offset, re, 0, length);
        return re;
    }

    /**
     * 组装Get
     */
    private List<Get> assemblyHbaseGetList(List<PositionalPrimaryKey> locationPrimaryKeyList) {
        List<Get> getList = new ArrayList<>();
        locationPrimaryKeyList.forEach(primaryKey -> {
            // 车辆id
            byte[] monitorId = primaryKey.getVehicleId();
            // 时间
            byte[] time = PhTypeUtil.toBytes(primaryKey.getVtime(), PhType.BIGINT);
            // Vehicle id bytes followed by the time encoded as a Phoenix BIGINT;
            // parsingHbaseResult decodes keys in exactly this order.
            byte[] rowKey = Bytes.add(monitorId, time);
            Get get = new Get(rowKey);
            getList.add(get);
        });
        return getList;
    }

    /**
     * 处理返回结果
     */
    private List<LatestLocationInfoDTO> disPoseLatestLocationInfo(List<LatestLocationInfoDO> latestLocationInfo,
                                                                  Long queryEndTime) throws Exception {
        // Unlike getMonitorNewPosition, an empty input here yields null, not an empty list.
        if (CollectionUtils.isEmpty(latestLocationInfo)) {
            return null;
        }
        // peek changes each DO in place before sorting: it sets the string id from the HBase id
        // bytes, the ACC value, the online flag and the not-located address.
        latestLocationInfo = latestLocationInfo.stream()
                .peek(e -> {
                    // id
                    e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase()));
                    // ACC状态
                    Long status = StringUtils.isNotBlank(e.getStatus()) ? Long.parseLong(e.getStatus()) : 0l;
                    Integer accStatus = ConverUtil.binaryLongWithOne(status, 0);
                    e.setAccStatus(accStatus);
                    // 是否在线
                    Long time = e.getTime();
                    // Same 300-unit online threshold as parsingHbaseResult, so both paths flag
                    // records alike.
                    if (queryEndTime - time <= 300) {
                        e.setIsOnline(1);
                    } else {
                        e.setIsOnline(2);
                    }
                    String longitude = e.getLongitude();
                    String latitude = e.getLatitude();
                    if (AddressUtil.judgeNoLocation(longitude, latitude)) {
                        e.setAddress("未定位");
                    }
                })
                .sorted(Comparator.comparing(LatestLocationInfoDO::getTime).reversed())
                .collect(Collectors.toList());

        // The TypeToken keeps the generic element type, so ModelMapper builds a List of DTOs
        // rather than a raw list.
        Type listType = new TypeToken<List<LatestLocationInfoDTO>>() {
        }.getType();
        return modelMapper.map(latestLocationInfo, listType);
    }

}
