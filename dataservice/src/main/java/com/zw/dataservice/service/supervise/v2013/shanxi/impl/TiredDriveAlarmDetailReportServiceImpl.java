/*
 * Produces a detail list of fatigue-driving alarms for comma-separated monitor ids within a time
 * window. getQueryParam turns the ids and times into a query with a fixed alarm source and type.
 * disposeQueryResult fills each row's string monitor id and its start and end address from the
 * stored locations, then maps the rows to DTOs.
 */
package com.zw.dataservice.service.supervise.v2013.shanxi.impl;

import com.zw.dataservice.dao.phoenix.supervise.shanxi.TiredDriveAlarmDetailReportDao;
import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport.TiredDriveAlarmInfoDO;
import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport.TiredDriveAlarmInfoDTO;
import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport.query.TiredDriveAlarmQueryParam;
import com.zw.dataservice.service.location.query.LocationService;
import com.zw.dataservice.service.supervise.v2013.shanxi.TiredDriveAlarmDetailReportService;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;
import org.springframework.stereotype.Service;

@Service
public class TiredDriveAlarmDetailReportServiceImpl implements TiredDriveAlarmDetailReportService {

    private TiredDriveAlarmDetailReportDao tiredDriveAlarmDetailReportDao;

    private ModelMapper modelMapper;

    private LocationService locationService;

    public TiredDriveAlarmDetailReportServiceImpl(TiredDriveAlarmDetailReportDao tiredDriveAlarmDetailReportDao, ModelMapper modelMapper, LocationService locationService) {
        this.tiredDriveAlarmDetailReportDao = tiredDriveAlarmDetailReportDao;
        this.modelMapper = modelMapper;
        this.locationService = locationService;
    }

    /**
     * The result is null when the DAO returns nothing. Otherwise it holds one DTO per alarm row
     * the DAO returned.
     */
    @Override
    public List<TiredDriveAlarmInfoDTO> getTiredAlarmInfo(String monitorIds, String startTime, String endTime) throws Exception {
        TiredDriveAlarmQueryParam queryParam = getQueryParam(monitorIds, startTime, endTime);
        List<TiredDriveAlarmInfoDO> queryResult = tiredDriveAlarmDetailReportDao.getTiredDriveAlarmInfo(queryParam);
        return disposeQueryResult(queryResult);
    }

    /**
     * 拼装查询参数
     * @param monitorIds 监控对象ID
     * @param startTime 查询开始时间
     * @param endTime 查询结束时间
     * @return 查询参数
     * @throws Exception 时间参数异常
     */
    private TiredDriveAlarmQueryParam getQueryParam(String monitorIds, String startTime, String endTime) throws Exception {
        // The ids are split on commas, so "a,b" gives two ids and trailing empty pieces are
        // dropped. A null monitorIds throws NullPointerException here.
        List<byte[]> monitorIdList = UuidUtils.batchTransition(Arrays.asList(monitorIds.split(",")));
        // Both times must follow the 14-digit yyyyMMddHHmmss pattern or parseDate throws
        // ParseException. Parsing is lenient and uses the JVM default time zone, and the results
        // are epoch milliseconds.
        Long queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
        Long queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();

        TiredDriveAlarmQueryParam queryParam = new TiredDriveAlarmQueryParam();
        queryParam.setMonitorIds(monitorIdList);
        queryParam.setQueryStartTime(queryStartTime);
        queryParam.setQueryEndTime(queryEndTime);
        // These fixed filter values match those in the violation statistics service, so both
        // reports read the same alarm rows.
        queryParam.setAlarmSource(1);
        queryParam.setAlarmType(79);
        return queryParam;
    }

    /**
     *  对结果集做处理
     * @param queryResult 结果集
     * @return 包装处理后的结果集
     */
    private List<TiredDriveAlarmInfoDTO> disposeQueryResult(List<TiredDriveAlarmInfoDO> queryResult) {
        if (CollectionUtils.isEmpty(queryResult)) {
            return null;
        }

        //获取报警地址
        queryResult.forEach((info -> {
            // The DO objects are changed in place before mapping, so the DTOs pick up the string
            // id and the address fields by matching property names.
            info.setMonitorId(UuidUtils.getUUIDStrFromBytes(info.getMonitorIdHbase()));
            info.setAlarmStartAddress(info.getAlarmStartLocation());
            info.setAlarmEndAddress(info.getAlarmEndLocation());
        }));
        //包装实体类转换
        return modelMapper.map(queryResult, new TypeToken<List<TiredDriveAlarmInfoDTO>>() {}.getType());
    }
}
