/*
 * Declares the alarm queries used for searches, counts, earliest alarm time, forwarding records,
 * speed and fence reports, handled-alarm reads and risk event lookups. Monitor, vehicle and
 * platform ids travel as byte arrays, and times travel as Long or long. MyBatis hands each @Param
 * value to the statement as its key. The same idea is bound under different keys across methods,
 * such as startTime against queryStartTime or alarmTypes against alarmTypeList, so a statement
 * must use the key declared on its own method. Methods returning a single object give null when
 * nothing matches.
 */
package com.zw.dataservice.dao.phoenix.alarm;

import com.zw.dataservice.domain.alarm.AlarmHandle;
import com.zw.dataservice.domain.alarm.AlarmInfoReportDO;
import com.zw.dataservice.domain.alarm.AlarmMessageInfo;
import com.zw.dataservice.domain.alarm.AlarmNumber;
import com.zw.dataservice.domain.alarm.AlarmPrimaryKeyInfoDO;
import com.zw.dataservice.domain.alarm.AlarmSearchQuery;
import com.zw.dataservice.domain.alarm.AlarmShortInfoDO;
import com.zw.dataservice.domain.alarm.RiskEventShortInfo;
import com.zw.dataservice.domain.alarm.T809AlarmForwardInfo;
import com.zw.dataservice.domain.alarm.T809AlarmForwardInfoMiddleQuery;
import com.zw.dataservice.domain.alarm.T809AlarmForwardInfoQuery;
import com.zw.dataservice.domain.alarm.alarminforeport.SpeedReport;
import com.zw.dataservice.domain.alarm.alarmsearch.AlarmHandleDO;
import com.zw.dataservice.domain.alarm.alarmsearch.ForwardingAlarmHandleInfoDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.AlarmNumDO;
import com.zw.dataservice.param.alarm.AlarmSearchIoParam;
import com.zw.dataservice.param.alarm.AlarmSearchParam;
import com.zw.dataservice.param.alarm.PlatformOverSpeedAlarmQueryParam;
import com.zw.dataservice.param.alarm.v1.V1p1AlarmSearchParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * The same filters arrive in different shapes. Some methods bind a whole parameter object, and
 * others pass ids, times and type lists as separate keys. The Set-based methods drop duplicate
 * alarm types and times, but a Set of byte arrays compares by identity, so two arrays holding
 * equal bytes both stay in it.
 */
public interface AlarmSearchDao {

    /**
     * Binds the whole search object under the key param, so the statement reaches its fields
     * through that prefix, as param.x, rather than by their bare names.
     */
    List<AlarmHandleDO> getAlarmInfoByParam(@Param("param") AlarmSearchParam alarmSearchParam);

    /**
     * 获取Io报警信息
     * @param cascadeQueryParam
     * @return
     */
    List<AlarmHandleDO> getIoAlarmInfo (AlarmSearchIoParam cascadeQueryParam);

    /**
     * Takes three independent sets, so the arguments carry no pairing between a given monitor,
     * alarm type and start time; any matching among them is left to the statement. Because byte
     * arrays compare by identity, monitorIds keeps equal ids held in distinct arrays as separate
     * entries.
     */
    List<ForwardingAlarmHandleInfoDO> find809AlarmForwardInfo(@Param(value = "monitorIds") Set<byte[]> monitorIds,
                                                              @Param(value = "alarmTypes") Set<Integer> alarmTypes,
                                                              @Param(value = "startTimes") Set<Long> startTimes);

    /**
     * Takes startTime as a single instant rather than a window. limitNum is passed through as a
     * bound value with no check on the Java side, so a null Integer reaches the statement as null.
     */
    List<AlarmHandleDO> getAlarmInfoByStartTime(@Param(value = "monitorIds") List<byte[]> monitorIds,
                                                @Param(value = "startTime") Long startTime,
                                                @Param(value = "alarmTypes") List<Integer> alarmTypes,
                                                @Param(value = "limitNum") Integer limitNum);

    /**
     * Takes the report query as its sole unannotated argument, so the statement reads the query's
     * properties by their plain names, with no prefix.
     */
    List<AlarmInfoReportDO> getAlarmReportInfo(BigDataReportQuery bigDataReportInfo);

    /**
     * Mixes a prefixed search object with two loose bounds. The statement sees the object's fields
     * as param.x, while dayStartTime and dayEndTime are top-level keys.
     */
    List<AlarmHandleDO> listDayBesidesSpecifiedTimeAlarm(@Param(value = "param") AlarmSearchParam alarmSearchParam, @Param(value = "dayStartTime") Long dayStartTime,
                                                         @Param(value = "dayEndTime") Long dayEndTime);

    /**
     * Returns a boxed Integer, so a statement that yields no row gives null rather than zero; a
     * caller that unboxes the result must guard for that.
     */
    Integer getGlobalAlarmNum(@Param(value = "monitorId") byte[] monitorId, @Param(value = "startTime") Long startTime,
                              @Param(value = "endTime") Long endTime, @Param(value = "alarmTypes") List<Integer> alarmTypes);

    /**
     * 获取最早报警记录的时间
     *
     * @param alarmSearchParam
     * @return
     */
    Long getGlobalAlarmMinTime(AlarmSearchParam alarmSearchParam);

    /**
     * 组装报警上报个数内容
     *
     * @param startTime
     * @param endTime
     * @return
     */
    List<AlarmNumber> statisticTheDayAllAlarmInfo(@Param(value = "queryStartTime") Long startTime, @Param(value = "queryEndTime") Long endTime);

    /**
     * 获取报警上报数量报表
     *
     * @param bigDataReportInfo
     * @return
     */
    List<AlarmNumDO> getAlarmNumberStatistic(BigDataReportQuery bigDataReportInfo);

    /**
     * 华南报警查询服务
     * @param alarmSearchParam
     * @return
     */
    List<AlarmPrimaryKeyInfoDO> v1p1GetAlarmInfoByParam (@Param(value = "param") V1p1AlarmSearchParam alarmSearchParam);

    /**
     * 平台超速报警查询
     *
     * @param queryParam
     * @return
     */
    List<AlarmPrimaryKeyInfoDO> listPlatformOverSpeedAlarm(PlatformOverSpeedAlarmQueryParam queryParam);

    /**
     * 根据监控对象查询报警信息
     * @param vehicleId  监控对象ID
    @param queryStartTime 查询开始时间
      @param queryEndTime 查询结束时间
     * @return
     */
    List<AlarmPrimaryKeyInfoDO> getAlarmPrimaryKeyByParam(@Param(value = "monitorId") Set<byte[]> vehicleId, @Param(value = "queryStartTime") Long queryStartTime,
                                                          @Param(value = "queryEndTime") Long queryEndTime, @Param(value = "alarmTypeList") Set<Integer> alarmTypeList);


    /**
     * 根据监控对象查询报警信息
     * @param vehicleId  监控对象ID
    @param queryStartTime 查询开始时间
      @param queryEndTime 查询结束时间
     * @return
     */
    List<AlarmPrimaryKeyInfoDO> getAlarmPrimaryKeyByTimeParam(@Param(value = "monitorId") Set<byte[]> vehicleId, @Param(value = "queryStartTime") Long queryStartTime,
                                                              @Param(value = "queryEndTime") Long queryEndTime, @Param(value = "alarmTypeList") Set<Integer> alarmTypeList);
    

    /**
     * Binds the Java parameter het under the key type, so the statement refers to type. The times
     * are primitive longs and cannot be null, unlike the boxed Long bounds used by the other
     * methods here.
     */
    List<AlarmShortInfoDO> listAlarmShortInfo(@Param(value = "monitorIds") List<byte[]> monitorIds, @Param(value = "startTime") long startTime, @Param(value = "stopTime") long stopTime, @Param(value = "type") int het);

    /**
     * 超速报警信息上报
     *
     * @param vehicleIdLists
     * @param startTime
     * @param endTime
     * @return
     */
    List<SpeedReport> getSpeedAlarm(@Param(value = "vehicleIdLists") List<byte[]> vehicleIdLists, @Param(value = "startTime") Long startTime, @Param(value = "endTime") Long endTime);

    /**
     *  单个超速报警信息上报
     *
     * @param
     * @return
     */
    SpeedReport getSpeedAlarmById(@Param(value = "vehicleId") byte[] vid, @Param(value = "startTime") Long minTimeStamp, @Param(value = "endTime") Long maxTimeStamp, @Param(value = "alarmTypes") List<Integer> alarmTypes);


    /**
     * 电子围栏报警信息上报
     *
     * @param vehicleLists
     * @param startTime
     * @param endTime
     * @return 报警信息
     */
    List<AlarmHandle> getFenceReport(@Param(value = "vehicleLists") List<byte[]> vehicleLists, @Param(value = "startTime") Long startTime,
                                     @Param(value = "endTime") Long endTime);

    /**
     * 处理报警信息查询
     *
     * @param vehicleList
     * @param alarmSearchQuery
     * @param requestType
     * @return 处理报警信息
     */
    List<AlarmHandle> getAlarmHandle(@Param(value = "vehicleList") List<byte[]> vehicleList, @Param(value = "param") AlarmSearchQuery alarmSearchQuery,
                                     @Param(value = "poss") List<Integer> requestType);

    /**
     * 处理报警信息已读消息查询
     *
     * @param vid
     * @return 处理报警信息
     */
    List<AlarmHandle> getAlarmList(@Param(value = "vid") byte[] vid);

    /**
     * 获取当前服务ID类型的最近一条报警处理信息
     *
     * @param monitorId
     * @return 处理报警信息
     */
    String getLatestAlarmHandle(@Param(value = "vehicleId") byte[] monitorId, @Param(value = "type") int type, @Param(value = "startTime") long startTime);

    /**
     * 根据单个车辆ID查询今天内最后一条指定类型的报警信息
     *
     * @param monitorId
     * @param alarmType
     * @param startTime
     * @return
     */
    AlarmHandle getAlarmInfoByMonitorId(@Param(value = "monitorId") byte[] monitorId, @Param(value = "alarmType") Integer alarmType, @Param(value = "startTime") Long startTime);

    /**
     *  获取当前报警的是否需要进入风险事件处理
     *
     * @param monitorId
     * @param alarmType
     * @param startTime
     * @return
     */
    AlarmHandle getCurrentAlarmInfo(@Param(value = "monitorId") byte[] monitorId, @Param(value = "alarmType") Integer alarmType, @Param(value = "startTime") Long startTime);

    /**
     * 查询车辆在时间范围内指定类型的报警消息
     *
     * @param vehicleId     车辆id列表
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param alarmTypeList 报警类型列表
     * @return
     */
    List<AlarmMessageInfo> getAlarmMessageList(@Param(value = "vehicleIdsList") List<byte[]> vehicleId, @Param(value = "startTime") Long startTime,
                                               @Param(value = "endTime") Long endTime, @Param(value = "alarmTypeList") List<Integer> alarmTypeList);

    /**
     * 查询809报警转发信息
     * @param alarmForwardInfoQuery
     * @return
     */
    T809AlarmForwardInfo get809AlarmForwardMsg(T809AlarmForwardInfoQuery alarmForwardInfoQuery);

    /**
     * Takes the same query type and returns the same result type as get809AlarmForwardMsg, but
     * runs its own statement. As a single-result method it gives null when no row matches.
     */
    T809AlarmForwardInfo getXizang809AlarmForwardMsg(T809AlarmForwardInfoQuery alarmForwardInfoQuery);

    /**
     * 查询809报警转发中间表信息
     * @param alarmForwardInfoMiddleQuery
     * @return
     */
    List<T809AlarmForwardInfoMiddleQuery> getAlarmForwardInfoMiddle(T809AlarmForwardInfoMiddleQuery alarmForwardInfoMiddleQuery);

    /**
     * Binds platformId as platId, alarmTypeList as alarmTypes and alarmTime as time. It takes one
     * point in time instead of the start and end pair used by the next method.
     */
    List<T809AlarmForwardInfoMiddleQuery> getAlarmForwardInfoMiddleV2(@Param(value = "monitorId") byte[] monitorId,@Param(value = "platId") byte[] platformId,@Param(value = "alarmTypes") List<Integer> alarmTypeList,@Param(value = "time")Long alarmTime);

    /**
     * Uses the same monitorId and platId keys as the V2 method, but binds the alarm types under
     * alarmTypeList rather than alarmTypes. A startTime and endTime pair bounds the window.
     */
    List<T809AlarmForwardInfoMiddleQuery> getAlarmForwardInfoMiddleInfo(@Param(value = "monitorId") byte[] monitorId, @Param(value = "platId") byte[] platformId, @Param(value = "alarmTypeList") List<Integer> alarmTypeList, @Param(value = "startTime")Long startTime,@Param(value = "endTime")Long endTime);


    /**
     * 查询报警对应的风险事件信息
     *
     * @param alarmTime         报警时间戳
     * @param vid               车辆Id
     * @param alarmType         报警类型
     * @param plateFormId       平台id
     * @return
     */
    public RiskEventShortInfo getRiskEventId(@Param(value = "warnTime") Long alarmTime,@Param(value = "monitorId") byte[] vid,
                                      @Param(value = "warnType") Integer alarmType,@Param(value = "plateFormId") byte[] plateFormId);
    /**
     * 按多个报警类型查询报警对应的风险事件信息
     *
     * @param alarmTime         报警时间戳
     * @param vid               车辆Id
     * @param alarmType         报警类型列表
     * @param plateFormId       平台id
     * @return
     */
    public RiskEventShortInfo getRiskEventIdByLimit(@Param(value = "warnTime") Long alarmTime, @Param(value = "monitorId") byte[] vid,
                                                    @Param(value = "warnTypes") List<Integer> alarmType, @Param(value = "plateFormId") byte[] plateFormId);

    /**
     * @Description 查询给vid一天是否分别在指定时间段有报警信息
     * @param vehicleId
     * @param minBeginTimePoint
     * @param maxEndTimePoint
     * @return
     */
    public List<Integer> getDayAlarm(@Param(value = "vehicleId") byte[] vehicleId, @Param(value = "startTime") Long minBeginTimePoint, @Param(value = "endTime")Long maxEndTimePoint);

}
