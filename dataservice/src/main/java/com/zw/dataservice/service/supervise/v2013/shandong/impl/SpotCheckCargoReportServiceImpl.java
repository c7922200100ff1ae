/*
 * Builds a per-vehicle spot-check report from position and alarm data. listSpotCheckData turns the
 * comma-separated vehicle IDs, a yyyyMMddHHmmss query time and comma-separated alarm codes into a
 * SpotCheckQuery, then runs two DAO queries: positions and alarms. disposeQueryResult groups both
 * result lists by a vehicle ID string decoded from the HBase byte ID. It then walks the requested
 * IDs in input order and builds one CargoSpotCheckInfo per ID. Alarm codes 1 and 2 become the
 * speeding and fatigue flags, and any other codes are joined into a text list.
 */
package com.zw.dataservice.service.supervise.v2013.shandong.impl;

import com.zw.dataservice.dao.phoenix.supervise.generalcargo.SpotCheckCargoReportDao;
import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.CargoSpotCheckInfo;
import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.SpotCheckAlarmInfo;
import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.SpotCheckOnlineInfo;
import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.query.SpotCheckQuery;
import com.zw.dataservice.service.location.query.LocationService;
import com.zw.dataservice.service.supervise.v2013.shandong.SpotCheckCargoReportService;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.stereotype.Service;

@Service
public class SpotCheckCargoReportServiceImpl implements SpotCheckCargoReportService {

    private LocationService locationService;

    private SpotCheckCargoReportDao spotCheckCargoReportDao;

    public SpotCheckCargoReportServiceImpl(LocationService locationService,
                                            SpotCheckCargoReportDao spotCheckCargoReportDao) {
        this.locationService = locationService;
        this.spotCheckCargoReportDao = spotCheckCargoReportDao;
    }

    @Override
    public List<CargoSpotCheckInfo> listSpotCheckData(String monitorIds, String startTime, String alarmTypes) throws Exception {

        SpotCheckQuery queryParam = getQueryParam(monitorIds, startTime, alarmTypes);

        // 查询位置信息
        List<SpotCheckOnlineInfo> onlineInfoList = spotCheckCargoReportDao.getSpotCheckOnline(queryParam);

        // 查询报警信息
        List<SpotCheckAlarmInfo> alarmInfoList = spotCheckCargoReportDao.getSpotCheckAlarm(queryParam);

        List<CargoSpotCheckInfo> result = disposeQueryResult(monitorIds, onlineInfoList, alarmInfoList);
        return result;
    }

    /**
     * The position window is the five minutes ending at the query time, so a time T gives [T -
     * 300000, T] in milliseconds. The alarm window covers the whole day containing T. The day
     * bounds from PaasDateUtil are scaled by 1000 to match the millisecond timestamps.
     */
    private SpotCheckQuery getQueryParam(String monitorIds, String startTime, String alarmTypes) throws Exception {
        // 查询开始时间，时间戳，单位毫秒
        Long queryTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
        // 位置查询开始时间（查询时间前5分钟），时间戳，单位毫秒
        Long queryPositionStartTime = queryTime - (5 * 60 * 1000L);
        // 位置查询结束时间，时间戳，单位毫秒
        Long queryPositionEndTime = queryTime;
        // 报警查询开始时间，时间戳，单位毫秒
        Long queryAlarmStartTime = PaasDateUtil.getDayStartTimestamp(queryTime) * 1000;
        // 报警查询结束时间，时间戳，单位毫秒
        Long queryAlarmEndTime = PaasDateUtil.getDayEndTimestamp(queryTime) * 1000;
        // 车辆ID列表
        List<byte[]> monitorIdList = UuidUtils.getBytesListByStr(monitorIds.split(","));
        // 报警类型列表
        List<String> alarmTypeList = new ArrayList<>(Arrays.asList(alarmTypes.split(",")));
        // Each code is trimmed before parsing, so "1, 2" becomes [1, 2]. A non-numeric or empty
        // code throws NumberFormatException. An empty alarmTypes string splits to [""] and fails
        // the same way.
        List<Integer> alarmTypeListResult = alarmTypeList.stream().map(s -> Integer.parseInt(s.trim()))
                .collect(Collectors.toList());
        SpotCheckQuery query = new SpotCheckQuery();
        query.setMonitorIdList(monitorIdList);
        query.setQueryPositionStartTime(queryPositionStartTime);
        query.setQueryPositionEndTime(queryPositionEndTime);
        query.setQueryAlarmStartTime(queryAlarmStartTime);
        query.setQueryAlarmEndTime(queryAlarmEndTime);
        query.setAlarmTypes(alarmTypeListResult);

        return query;
    }

    /**
     * 处理位置信息和报警信息
     *
     * @param monitorIds    车辆ID
     * @param onlineInfoList 位置信息
     * @param alarmInfoList 报警信息
     * @return
     */
    private List<CargoSpotCheckInfo> disposeQueryResult(String monitorIds, List<SpotCheckOnlineInfo> onlineInfoList, List<SpotCheckAlarmInfo> alarmInfoList) {

        // An empty ID string yields null here, not an empty list.
        if (StringUtils.isEmpty(monitorIds)) {
            return null;
        }
        // IDs are split without trimming, and rows are matched by exact string equality. Each
        // requested ID must therefore have exactly the form that UuidUtils.getUUIDStrFromBytes
        // produces for the stored rows.
        List<String> monitorIdList = Arrays.asList(monitorIds.split(","));
        Map<String, List<SpotCheckOnlineInfo>> monitorOnlineInfo = getMonitorOnlineInfo(onlineInfoList);
        Map<String, List<SpotCheckAlarmInfo>> monitorAlarmInfo = getMonitorAlarmInfo(alarmInfoList);
        List<CargoSpotCheckInfo> checkInfos = new ArrayList<>();
        // Output order and duplicates follow the input string: a repeated ID gives repeated
        // entries. An ID with no rows still gets an entry that carries the offline and no-alarm
        // defaults.
        monitorIdList.forEach(monitorId -> {
            CargoSpotCheckInfo checkInfo = new CargoSpotCheckInfo();
            checkInfo.setMonitorId(monitorId);

            // 设置位置信息
            SpotCheckOnlineInfo onlineInfo = CollectionUtils.isNotEmpty(monitorOnlineInfo.get(monitorId)) ?
                    monitorOnlineInfo.get(monitorId).get(0) : null;
            setOnlineInfo(onlineInfo, checkInfo);

            // 设置报警信息
            List<SpotCheckAlarmInfo> alarmInfos = monitorAlarmInfo.get(monitorId);
            setAlarmInfo(alarmInfos, checkInfo);

            // 添加数据
            checkInfos.add(checkInfo);
        });

        return checkInfos;
    }

    /**
     * 设置位置信息
     *
     * @param onlineInfo 位置信息
     * @param checkInfo  结果数据
     */
    private void setOnlineInfo(SpotCheckOnlineInfo onlineInfo, CargoSpotCheckInfo checkInfo) {
        // Any position row in the five-minute window marks the vehicle online ("1"). Without one,
        // the vehicle is "0" with an empty address and an empty speed.
        String location = "";
        String onlineFlag = "0";
        String recorderSpeed = "";
        if (!Objects.isNull(onlineInfo)) {
            location = onlineInfo.getAddress();
            onlineFlag = "1";
            recorderSpeed = onlineInfo.getRecorderSpeed();
        }
        checkInfo.setAddress(location);
        checkInfo.setOnlineFlag(onlineFlag);
        checkInfo.setRecorderSpeed(recorderSpeed);
    }

    /**
     * 设置报警信息
     *
     * @param alarmInfos 报警信息
     * @param checkInfo  结果数据
     */
    private void setAlarmInfo(List<SpotCheckAlarmInfo> alarmInfos, CargoSpotCheckInfo checkInfo) {
        String fatigueFlag = "0";
        String speedFlag = "0";
        String otherAlarm = "";
        if (CollectionUtils.isNotEmpty(alarmInfos)) {
            // For example, alarm types [1, 3, 1, 7] give speedFlag "1", fatigueFlag "0" and
            // otherAlarm "3,7". Repeated other codes are kept, so [3, 3] gives "3,3".
            List<Integer> alarmType = alarmInfos.stream().map(SpotCheckAlarmInfo::getAlarmType).collect(Collectors.toList());
            // 判断车辆超速
            if (alarmType.contains(1)) {
                speedFlag = "1";
            }
            // 判断疲劳驾驶
            if (alarmType.contains(2)) {
                fatigueFlag = "1";
            }
            // 判断是否有其他报警
            otherAlarm = alarmType.stream().filter(x -> x != 1 && x != 2)
                    .map(x -> x + "").collect(Collectors.joining(","));
        }
        checkInfo.setFatigueFlag(fatigueFlag);
        checkInfo.setSpeedFlag(speedFlag);
        checkInfo.setOtherAlarm(otherAlarm);
    }

    /**
     * 设置车辆位置信息的车辆ID
     * @param onlineInfoList 车辆位置信息
     * @return
     */
    private Map<String, List<SpotCheckOnlineInfo>> getMonitorOnlineInfo(List<SpotCheckOnlineInfo> onlineInfoList) {
        // Empty or null input gets an empty map, so the later get calls return null rather than
        // failing.
        Map<String, List<SpotCheckOnlineInfo>> monitorOnline;
        if (CollectionUtils.isEmpty(onlineInfoList)) {
            monitorOnline = new HashMap<>(16);
        } else {
            // peek changes each row in place: it sets the string ID that groupingBy keys on and
            // fills in a missing address. The terminal collect forces these side effects to run.
            monitorOnline = onlineInfoList.stream()
                    .peek(e -> {
                        e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase()));
                        String address = e.getAddress();
                        if (StringUtils.isEmpty(address)) {
                            // When a row has no stored address, LocationService resolves one from
                            // its longitude and latitude. This is one lookup per address-less row.
                            address = locationService.getAddressByLongitudeAndLatitude(e.getLongitude(), e.getLatitude());
                        }
                        e.setAddress(address);
                    }).collect(Collectors.groupingBy(SpotCheckOnlineInfo::getMonitorId));
        }
        return monitorOnline;
    }

    /**
     * 设置车辆报警信息的车辆ID
     * @param alarmInfoList 车辆报警信息
     * @return
     */
    private Map<String, List<SpotCheckAlarmInfo>> getMonitorAlarmInfo(List<SpotCheckAlarmInfo> alarmInfoList) {
        Map<String, List<SpotCheckAlarmInfo>> monitorAlarm;
        if (CollectionUtils.isEmpty(alarmInfoList)) {
            monitorAlarm = new HashMap<>(16);
        } else {
            // Alarm rows only need the decoded string ID before grouping. Their address is not
            // touched here.
            monitorAlarm = alarmInfoList.stream()
                    .peek(e -> e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase())))
                    .collect(Collectors.groupingBy(SpotCheckAlarmInfo::getMonitorId));
        }
        return monitorAlarm;
    }

}
