/*
 * Produces the early-morning driving report from stored abnormal-movement alarms. getQueryParam
 * turns the comma-separated monitor ids and the yyyyMMddHHmmss times into a query with fixed
 * filters, and the DAO returns the alarm rows. disposeSxExceptionMoveAlarmInfos keeps the rows
 * whose start and end times both pass PaasDateUtil.timeDispose. It fills in the string monitor id,
 * the duration and the start and end addresses, then maps the rows to DTOs with ModelMapper. An
 * empty DAO result gives null instead of a list.
 */
package com.zw.dataservice.service.supervise.v2013.shanxi.impl;

import com.zw.dataservice.dao.phoenix.supervise.shanxi.BeforeDawnReportDao;
import com.zw.dataservice.domain.supervise.v2013.shanxi.SxAlarmQueryParam;
import com.zw.dataservice.domain.supervise.v2013.shanxi.beforedawnreport.BeforeDawnTravelInfoDTO;
import com.zw.dataservice.domain.supervise.v2013.shanxi.beforedawnreport.SxExceptionMoveAlarmInfo;
import com.zw.dataservice.service.location.query.LocationService;
import com.zw.dataservice.service.supervise.v2013.shanxi.BeforeDawnReportService;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;
import org.springframework.stereotype.Service;

@Service
public class BeforeDawnReportServiceImpl implements BeforeDawnReportService {

    private BeforeDawnReportDao beforeDawnReportDao;

    private LocationService     locationService;

    private ModelMapper         modelMapper;

    public BeforeDawnReportServiceImpl(BeforeDawnReportDao beforeDawnReportDao,
                                       LocationService locationService,
                                       ModelMapper modelMapper) {
        this.beforeDawnReportDao = beforeDawnReportDao;
        this.locationService = locationService;
        this.modelMapper = modelMapper;
    }

    @Override
    public List<BeforeDawnTravelInfoDTO> listBeforeDawnTravelInfos(String monitorIds, String startTime, String endTime)
                    throws Exception {

        List<SxExceptionMoveAlarmInfo> sxExceptionMoveAlarmInfos = getSxExceptionMoveAlarmInfos(monitorIds, startTime,
                        endTime);
        return disposeSxExceptionMoveAlarmInfos(sxExceptionMoveAlarmInfos);
    }

    /***
     * @Description 获取查询参数对象
     * @return com.zw.dataservice.domain.supervise.v2013.shanxi.SxAlarmQueryParam 异常移动查询对象
     */
    private SxAlarmQueryParam getQueryParam(String monitorIds, String startTime, String endTime) throws Exception {
        // 将监控对象字符串集合变为二进制集合
        List<byte[]> monitorIdList = UuidUtils.batchTransition(Arrays.asList(monitorIds.split(",")));

        // 查询时间
        Long queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();

        // Both times must match yyyyMMddHHmmss, or DateUtils.parseDate throws ParseException
        // before any query runs. The parsed values are epoch milliseconds in the JVM's default
        // time zone.
        Long queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();

        // The alarm source, alarm type, calculation standard and null speed type are the same for
        // every call; only the monitors and the time range vary.
        SxAlarmQueryParam queryParam = new SxAlarmQueryParam();
        queryParam.setMonitorIds(monitorIdList);
        queryParam.setQueryStartTime(queryStartTime);
        queryParam.setQueryEndTime(queryEndTime);
        // 报警来源
        queryParam.setAlarmSource(1);
        queryParam.setSpeedType(null);
        // 异常移动报警类型
        queryParam.setAlarmType(77);
        // 计算标准
        queryParam.setCalStandard(1);
        return queryParam;

    }

    /***
     * @Description 获取异常移动报警信息
     */
    private List<SxExceptionMoveAlarmInfo> getSxExceptionMoveAlarmInfos(String monitorIds, String startTime,
                                                                        String endTime) throws Exception {
        SxAlarmQueryParam queryParam = getQueryParam(monitorIds, startTime, endTime);
        return beforeDawnReportDao.listSxExceptionMoveAlarmInfo(queryParam);
    }

    /***
     * @Description 对异常数据的处理
     */
    private List<BeforeDawnTravelInfoDTO> disposeSxExceptionMoveAlarmInfos(List<SxExceptionMoveAlarmInfo> infoList) {

        // A null or empty DAO result returns null rather than an empty list.
        if (CollectionUtils.isEmpty(infoList)) {
            return null;
        }

        // peek changes the same alarm objects the DAO returned; only the rows kept by the filter
        // are changed and collected.
        List<SxExceptionMoveAlarmInfo> result = infoList.stream()
                        .filter(k -> beforeDawnFlag(k.getAlarmStartTime(), k.getAlarmEndTime()))
                        .peek(x -> {
                            Long alarmStartTime = x.getAlarmStartTime();
                            Long alarmEndTime = x.getAlarmEndTime();
                            Long durationTime = calculateDurationTime(alarmStartTime, alarmEndTime);
                            x.setMonitorId(UuidUtils.getUUIDStrFromBytes(x.getMonitorIdHbase()));
                            x.setDurationTime(durationTime);
                            // The addresses are copied unchanged from the stored location strings;
                            // no address lookup happens here.
                            x.setAlarmStartAddress(x.getAlarmStartLocation());
                            x.setAlarmEndAddress(x.getAlarmEndLocation());
                        }).collect(Collectors.toList());

        // The anonymous TypeToken subclass keeps the generic element type, so ModelMapper maps
        // each element to BeforeDawnTravelInfoDTO rather than to an erased List.
        Type listType = new TypeToken<List<BeforeDawnTravelInfoDTO>>() {
        }.getType();
        return modelMapper.map(result, listType);
    }

    /***
     * @Description 计算时长
     */
    private Long calculateDurationTime(Long startTime, Long endTime) {

        // Values with 13 digits are treated as epoch milliseconds and cut to seconds; other values
        // are used as they are. For example, start 1600000000000 becomes 1600000000 and end
        // 1600000360 stays as it is, giving 360. If either time fails timeDispose, the duration is
        // 0.
        if ((PaasDateUtil.timeDispose(startTime)) && (PaasDateUtil.timeDispose(endTime))) {

            if (startTime.toString().length() == 13) {
                startTime = startTime / 1000;
            }

            if (endTime.toString().length() == 13) {
                endTime = endTime / 1000;
            }
            return (endTime - startTime);
        } else {
            return 0L;
        }
    }

    /***
     * @Description 判断是否行驶凌晨
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 开始和结束时间都有效时返回 true
     */
    private boolean beforeDawnFlag(Long startTime, Long endTime) {

        // Uses the same 13-digit normalization as calculateDurationTime; the returned value
        // depends only on both times passing timeDispose.
        if ((PaasDateUtil.timeDispose(startTime)) && (PaasDateUtil.timeDispose(endTime))) {
            if (startTime.toString().length() == 13) {
                startTime = startTime / 1000;
            }

            if (endTime.toString().length() == 13) {
                endTime = endTime / 1000;
            }

            //获取当日的0点0分0秒
            ZoneOffset zoneOffset = ZoneOffset.ofHours(8);

            LocalDateTime localDateTimeTwo = LocalDateTime.ofEpochSecond(startTime, 0, zoneOffset).withHour(00)
                            .withMinute(00).withSecond(00);
            LocalDateTime localDateTimeFive = LocalDateTime.ofEpochSecond(startTime, 0, zoneOffset).withHour(23)
                            .withMinute(00).withSecond(00);

            Long.valueOf(localDateTimeTwo.toEpochSecond(zoneOffset));
            Long.valueOf(localDateTimeFive.toEpochSecond(zoneOffset));

            return true;

        } else {
            return false;
        }
    }
}
