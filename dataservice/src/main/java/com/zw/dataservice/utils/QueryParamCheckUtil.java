/*
 * Turns request strings into query objects and epoch timestamps for monitor and report queries. It
 * also checks id lists, time strings and ranges, turning each parse failure into a
 * RequestParamException that carries the caller's message or a default one. The getXxxQueryParam
 * methods parse yyyyMMddHHmmss when no format is given, then fill a RoutineQueryParam or pass the
 * result to BigDataQueryUtil. The two user lookups read a user's group assignments from Redis
 * database ten, queue one read per group in a pipeline, then merge the monitor ids. Every method
 * is static, and each user lookup returns its borrowed Jedis connection in finally.
 */
package com.zw.dataservice.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.bigdata.PageBigDataReportQuery;
import com.zw.dataservice.param.query.monitor.PageMonitorDateQueryParam;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.jedis.redis.util.RedisCommonVariable;
import com.zw.jedis.redis.util.RedisUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;

/**
 * 组装查询参数
 */
public class QueryParamCheckUtil {

    /**
     * 同一个车辆id的时间范围查询
     *
     * @param monitorId
     * @param startTime
     * @param endTime
     * @param dateFormat
     * @return
     */
    public static RoutineQueryParam getQueryParam(String monitorId, String startTime, String endTime, String dateFormat) throws Exception {
        // A null or empty format falls back to the 14-digit yyyyMMddHHmmss pattern, and the same
        // default is repeated in each builder below.
        if (StringUtils.isEmpty(dateFormat)) {
            dateFormat = "yyyyMMddHHmmss";
        }
        // Converts the single id string to the byte form stored on the query; any conversion error
        // from UuidUtils escapes through throws Exception.
        byte[] monitorIdHbase = UuidUtils.getBytesFromStr(monitorId);
        //查询的开始时间和结束时间
        long queryStartTime = DateUtils.parseDate(startTime, dateFormat).getTime() / 1000;
        // Like the start bound above, the end bound is parsed in the JVM's default time zone and
        // divided by 1000 to get epoch seconds, so 1700000000123 ms becomes 1700000000. A string
        // that does not match the format makes parseDate throw.
        long queryEndTime = DateUtils.parseDate(endTime, dateFormat).getTime() / 1000;
        RoutineQueryParam queryParam = new RoutineQueryParam();
        queryParam.setMonitorId(monitorIdHbase);
        queryParam.setQueryStartTime(queryStartTime);
        queryParam.setQueryEndTime(queryEndTime);
        return queryParam;
    }

    /**
     * 说明:多车辆id的时间范围查询
     *
     * @param monitorIds
     * @param startTime
     * @param endTime
     * @param dateFormat
     * @return
     */
    public static RoutineQueryParam getMoreMonitorQueryParam(String monitorIds, String startTime, String endTime,
                                                             String dateFormat) throws Exception {
        if (StringUtils.isEmpty(dateFormat)) {
            dateFormat = "yyyyMMddHHmmss";
        }
        // The comma-separated ids are split without trimming or removing duplicates, and the
        // result goes on the id list rather than the single monitor id.
        List<byte[]> monitorIdList = UuidUtils.getBytesListByStr(monitorIds.split(","));
        //查询的开始时间和结束时间
        Long queryStartTime = DateUtils.parseDate(startTime, dateFormat).getTime() / 1000;
        // These are seconds again, so both bounds use the same scale as getQueryParam.
        Long queryEndTime = DateUtils.parseDate(endTime, dateFormat).getTime() / 1000;
        RoutineQueryParam queryParam = new RoutineQueryParam();
        queryParam.setMonitorIdList(monitorIdList);
        queryParam.setQueryStartTime(queryStartTime);
        queryParam.setQueryEndTime(queryEndTime);
        return queryParam;
    }

    /**
     * 说明:多车辆id及报警类型的时间范围查询
     *
     * @param monitorIds
     * @param startTime
     * @param endTime
     * @param alarmTypes
     * @param dateFormat
     * @return
     */
    public static RoutineQueryParam getMoreMonitorAlarmQueryParam(String monitorIds, String startTime, String endTime,
                                                                  String alarmTypes, String dateFormat) throws Exception {
        if (StringUtils.isEmpty(dateFormat)) {
            dateFormat = "yyyyMMddHHmmss";
        }
        List<byte[]> monitorIdList = UuidUtils.getBytesListByStr(monitorIds.split(","));
        //查询的开始时间和结束时间，精确到毫秒
        Long queryStartTime = DateUtils.parseDate(startTime, dateFormat).getTime() ;
        // Unlike the two builders above, nothing is divided by 1000 here, so both bounds stay in
        // epoch milliseconds. The same string gives 1700000000000 here where getQueryParam gives
        // 1700000000.
        Long queryEndTime = DateUtils.parseDate(endTime, dateFormat).getTime();

        //问题：如果某一个报警类型为空串,使用parseInt报错
        List<Integer> alarmTypeList = new ArrayList<>(Arrays.asList(alarmTypes.split(",")))
                                         .stream().map(s -> Integer.parseInt(s.trim()))
                                         .collect(Collectors.toList());

        // Each alarm type is trimmed and parsed as an int above, so " 1, 2" gives [1, 2], and a
        // non-numeric entry throws NumberFormatException before this object is built.
        RoutineQueryParam queryParam = new RoutineQueryParam();
        queryParam.setMonitorIdList(monitorIdList);
        queryParam.setQueryStartTime(queryStartTime);
        queryParam.setQueryEndTime(queryEndTime);
        queryParam.setAlarmTypeList(alarmTypeList);
        return queryParam;
    }

    /**
     * 合法性验证,时间须为非0的10位秒级时间戳
     * @param time
     * @return
     */
    public static boolean verifyTimeParam(Long time){
        // Null is rejected first, so the later checks never unbox a null.
        if(Objects.isNull(time)){
            return false;
        }
        boolean isZero = time == 0;

        // 比较时间戳的位数
        int timeLength = String.valueOf(time).length();
        // Only exactly ten characters count as a second timestamp. 1700000000 passes, while the
        // millisecond form 1700000000000 (13 digits) and 0 both fail.
        boolean isInsufficientLength = timeLength != 10;

        return !isZero && !isInsufficientLength;
    }

    /**
     *
     * @param monitorIds 车辆id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param alarmTypes 报警类型
     * @param dateFormat 时间格式
     * @param singular singular
     * @Return: List<BigDataReportQuery> 返回大数据报表查询参数结果
     */
    public static List<BigDataReportQuery> getMonthReportQueryParam(String monitorIds, String startTime, String endTime,
                                                             String alarmTypes, String dateFormat, boolean singular) throws Exception {
        // This uses isBlank rather than isEmpty, so a whitespace-only format also falls back to
        // the default.
        if (StringUtils.isBlank(dateFormat)) {
            dateFormat = "yyyyMMddHHmmss";
        }

        //查询的开始时间和结束时间
        Long queryStartTime = DateUtils.parseDate(startTime, dateFormat).getTime() / 1000;
        Long queryEndTime = DateUtils.parseDate(endTime, dateFormat).getTime() / 1000;

        // BigDataQueryUtil receives the raw comma-separated id string plus the second-precision
        // bounds and builds the query list returned below.
        List<BigDataReportQuery> queryParam = BigDataQueryUtil.getBigMonthDataReportQuery(monitorIds, queryStartTime, queryEndTime);
        // Alarm types are applied only when the string is non-blank and the list has entries;
        // otherwise the queries keep whatever BigDataQueryUtil set.
        if (StringUtils.isNotBlank(alarmTypes) && CollectionUtils.isNotEmpty(queryParam)) {
            List<Integer> alarmTypeList = new ArrayList<>(Arrays.asList(alarmTypes.split(",")))
                    .stream().map(s -> Integer.parseInt(s.trim()))
                    .collect(Collectors.toList());

            // The same parsed list is passed to every query object.
            queryParam.forEach(data -> data.setAlarmTypes(alarmTypeList));
        }
        return queryParam;
    }

    /**
     *
     * @param queryParam 分页报表查询参数
     * @param dateFormat 时间格式
     * @Return: List<PageBigDataReportQuery> 返回大数据分页报表查询参数结果
     */
    public static List<PageBigDataReportQuery> getPageMonthReportQueryParam(PageMonitorDateQueryParam queryParam, String dateFormat) throws Exception {
        if (StringUtils.isBlank(dateFormat)) {
            dateFormat = "yyyyMMddHHmmss";
        }

        //查询的开始时间和结束时间
        Long queryStartTime = DateUtils.parseDate(queryParam.getStartDate(), dateFormat).getTime() / 1000;
        Long queryEndTime = DateUtils.parseDate(queryParam.getEndDate(), dateFormat).getTime() / 1000;

        // Only the two dates are converted here. Monitor ids, page and page size go unchanged to
        // BigDataQueryUtil, which returns the paged query list.
        return BigDataQueryUtil.getPageBigMonthDataReportQuery(queryParam.getMonitorIds(), queryStartTime, queryEndTime, queryParam.getPage(), queryParam.getPageSize());
    }

    /**
     *
     * @param startTime 时间1
     * @param endTime 时间2
     * @Return: boolean 返回真假
     */
    public static boolean isSameMonth(Long startTime, Long endTime) {
        // A null on either side means "not the same month" instead of an exception.
        if (Objects.isNull(startTime) || Objects.isNull(endTime)) {
            return false;
        }

        // 位数不同则视为不同月份
        if (startTime.toString().length() != endTime.toString().length()) {
            // Comparing lengths first stops a seconds value from being matched with a milliseconds
            // value. 1700000000 and 1700000000000 have 10 and 13 digits, so the result is false
            // even though both denote the same instant.
            return false;
        }

        // Both values are taken as epoch seconds, multiplied by 1000 and formatted in the default
        // time zone. They match only when their yyyyMM strings are equal, so the same month in
        // different years does not match.
        String startTimeMonth = DateFormatUtils.format(startTime * 1000, "yyyyMM");
        String endTimeMonth = DateFormatUtils.format(endTime * 1000, "yyyyMM");

        return startTimeMonth.equals(endTimeMonth);
    }

    /**
     *
     * @param orgId 企业id
     * @param month monthQueryMid
     * @Return: String 返回子企业id
     */
    public static String getOrgChildInfoByOrgId(String orgId, String month) {
        // A blank organization id yields an empty string and makes no Redis lookup.
        if (StringUtils.isBlank(orgId)) {
            return "";
        }

        // The hash name is built from the month: month M reads hash M_org_child_uuid_list in
        // database nine, with the organization id as the field.
        String value = RedisUtil.getHashField(month + "_" + "org_child_uuid_list", orgId, RedisCommonVariable.REDIS_DATABASE_NINE);
        if (StringUtils.isBlank(value)) {
            // When no child list is stored, the organization's own id is returned, so a non-blank
            // id never yields a blank result.
            return orgId;
        }
        return value;
    }

    /**
     *
     * @param username 用户名
     * @Return: List<String> 返回车辆id
     */
    public static List<String> getMonitorIdByUserName(String username) {
        if (com.zw.common.util.StringUtils.isEmpty(username)) {
            // An empty name returns a new empty list without touching Redis.
            return new ArrayList<>();
        }
        List<String> monitorIdList = new ArrayList<>();
        Jedis jedis = null;
        try {
            // The connection from database ten is released in finally on every exit path,
            // including the early return when the user has no assignments.
            jedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TEN);
            Pipeline pipelined = jedis.pipelined();
            // The user's assignments are stored as a JSON array of objects, and each object's id
            // field names an assignment.
            String userAssignStr = jedis.get(username + "_zw_list");
            if (StringUtils.isBlank(userAssignStr)) {
                return monitorIdList;
            }
            List<Response<String>> responses = new ArrayList<>();
            JSONArray assignList = JSONArray.parseArray(userAssignStr);
            // 获取分组车辆
            for (Object obj : assignList) {
                // Each element is cast to JSONObject, so an element of another JSON type throws
                // ClassCastException out of the method; null elements are skipped.
                JSONObject assign = (JSONObject) obj;
                if (Objects.isNull(assign)) {
                    continue;
                }
                String assignmentId = assign.getString("id");
                // This only queues the read; the Response holds no value until the sync below.
                responses.add(pipelined.get(assignmentId + "_assignment_monitor_list"));
            }

            // Response.get cannot return a value before this sync reads the queued replies, so
            // this call must stay ahead of the loop.
            pipelined.sync();

            for (Response<String> assignMonitorId : responses) {
                String monitorId = assignMonitorId.get();
                // Each assignment's value is a JSON array of monitor id strings, and the nonNull
                // check skips any value that parses to null.
                List<String> assignMonitorIds = JSON.parseArray(monitorId, String.class);
                if (Objects.nonNull(assignMonitorIds)) {
                    monitorIdList.addAll(assignMonitorIds);
                }
            }
            // Monitors shared by several assignments appear once, and distinct keeps the first
            // occurrence, so order follows the assignment list.
            return monitorIdList.stream().distinct().collect(Collectors.toList());
        } finally {
            RedisUtil.returnResource(jedis);
        }

    }

    /**
     * 获取用户所属分组车辆
     * @param username
     * @return
     */
    public static List<String> v1p1GetMonitorIdByUserName(String username) {
        // Gives the same kind of result as the method above, but from Redis sets. The group ids
        // come from USER:GROUP:<name>, then each group's monitor ids come from
        // GROUP:MONITOR:<groupId>.
        if (StringUtils.isBlank(username)) {
            return new ArrayList<>();
        }
        List<String> monitorIdList = new ArrayList<>();
        Jedis jedis = null;
        try {
            jedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TEN);
            // 获取用户下分组
            Set<String> userAssignStr = jedis.smembers("USER:GROUP:" + username);
            // With no groups an empty list is returned, and the pipeline is opened only after this
            // check.
            if (CollectionUtils.isEmpty(userAssignStr)) {
                return monitorIdList;
            }
            Pipeline pipelined = jedis.pipelined();
            // 在管道中获取分组车辆
            List<Response<Set<String>>> responses = new ArrayList<>();
            for (String groupId : userAssignStr) {
                responses.add(pipelined.smembers("GROUP:MONITOR:" + groupId));
            }
            pipelined.sync();

            // 组装
            for (Response<Set<String>> groupMonitorId : responses) {
                // Replies are read only after the sync; monitors found in several groups are
                // removed below, keeping the first occurrence.
                monitorIdList.addAll(groupMonitorId.get());
            }
            return monitorIdList.stream().distinct().collect(Collectors.toList());
        } finally {
            RedisUtil.returnResource(jedis);
        }
    }

    /**
     * 校验并转换uuid参数
     *
     * @param uuidStr uuidStr
     * @param errorMsg errorMsg
     * @param numberIsMax numberIsMax
     * @return Set<byte [ ]>
     */
    public static Set<byte[]> checkSetUuidParam(String uuidStr, String errorMsg, boolean numberIsMax) {
        try {
            // Collecting into a HashSet drops repeated ids before counting, so "a,a,b" counts as
            // two. A null uuidStr fails here and the generic catch turns that into a
            // RequestParamException.
            Set<String> strList = new HashSet<>(Arrays.asList(uuidStr.split(",")));
            // numberIsMax chooses which configured limit applies; both branches reject with the
            // same over-limit message.
            if (numberIsMax) {
                // 超过最大限制
                if (strList.size() > ApiParamVariable.API_ID_PARAM_MAX_NUM_LIMIT) {
                    throw new RequestParamException(ApiParamVariable.getApiIdParamOverLimitMsg());
                }
            } else {
                // 超过基本限制,
                if (strList.size() > ApiParamVariable.API_BASIC_ID_PARAM_NUM_LIMIT) {
                    throw new RequestParamException(ApiParamVariable.getApiIdParamOverLimitMsg());
                }
            }
            // Conversion runs only after the count check, so an oversized list is rejected without
            // converting any id.
            return UuidUtils.batchTransition(strList);
        } catch (RequestParamException requestParamException) {
            // 超过数量限制抛出
            throw requestParamException;
        } catch (Exception e) {
            // The RequestParamException catch must stay first so the over-limit message survives.
            // Any other failure, such as a malformed id, is reported with errorMsg or the default
            // UUID text.
            if (StringUtils.isBlank(errorMsg)) {
                errorMsg = "UUID参数不正确";
            }
            throw new RequestParamException(errorMsg);
        }
    }

    /**
     * 检查uuid
     *
     * @param uuidStr
     * @param errorMsg
     * @return
     */
    public static byte[] checkSetSignUuidParam(String uuidStr, String errorMsg) {
        try {
            // A RequestParamException from the conversion passes through unchanged; any other
            // exception is replaced by one carrying errorMsg or the default UUID message.
            return UuidUtils.getBytesFromStr(uuidStr);
        } catch (RequestParamException paramException) {
            throw paramException;
        } catch (Exception e) {
            if (StringUtils.isBlank(errorMsg)) {
                errorMsg = "UUID参数不正确";
            }
            throw new RequestParamException(errorMsg);
        }
    }

    /**
     * 检查查询时间参数
     *
     * @param formatTimeStr 时间字符串
     * @param errorMsg 错误信息
     * @param resultPrecision resultPrecision是否获取毫秒时间戳
     * @return long
     */
    public static long checkSetTimeParam(String formatTimeStr, String errorMsg, boolean resultPrecision) {
        try {
            // When resultPrecision is true the value comes from formatTimePareMill, otherwise from
            // formatTimePareSecond; both expect the 14-digit yyyyMMddHHmmss form.
            if (resultPrecision) {
                return PaasDateFormatUtil.formatTimePareMill(formatTimeStr, "yyyyMMddHHmmss");
            } else {
                return PaasDateFormatUtil.formatTimePareSecond(formatTimeStr, "yyyyMMddHHmmss");
            }

        } catch (Exception e) {
            // Every parse failure surfaces as a RequestParamException with errorMsg or the default
            // time-format message.
            if (StringUtils.isBlank(errorMsg)) {
                errorMsg = "参数-查询时间格式错误";
            }
            throw new RequestParamException(errorMsg);
        }
    }

    /**
     * 检查查询日期参数
     *
     * @param formatTimeStr 日期字符串
     * @param errorMsg 错误信息
     * @param resultPrecision resultPrecision
     * @return long
     */
    public static long checkSetDateParam(String formatTimeStr, String errorMsg, boolean resultPrecision) {
        try {
            if (resultPrecision) {
                // Same as checkSetTimeParam, but for the eight-character yyyyMMdd date form.
                return PaasDateFormatUtil.formatTimePareMill(formatTimeStr, "yyyyMMdd");
            } else {
                return PaasDateFormatUtil.formatTimePareSecond(formatTimeStr, "yyyyMMdd");
            }

        } catch (Exception e) {
            if (StringUtils.isBlank(errorMsg)) {
                errorMsg = "参数-查询日期格式错误";
            }
            throw new RequestParamException(errorMsg);
        }
    }

    /**
     * 检查查询月份参数
     *
     * @param formatTimeStr 月份字符串
     * @param errorMsg 错误信息
     * @param resultPrecision resultPrecision
     * @return long
     */
    public static long checkSetMonthParam(String formatTimeStr, String errorMsg, boolean resultPrecision) {
        try {
            if (resultPrecision) {
                // Same pattern, for a six-character yyyyMM month.
                return PaasDateFormatUtil.formatTimePareMill(formatTimeStr, "yyyyMM");
            } else {
                return PaasDateFormatUtil.formatTimePareSecond(formatTimeStr, "yyyyMM");
            }

        } catch (Exception e) {
            if (StringUtils.isBlank(errorMsg)) {
                errorMsg = "参数-查询月份格式错误";
            }
            throw new RequestParamException(errorMsg);
        }
    }

    /**
     * 检查时间大小
     *
     * @param startTime startTime
     * @param endTime endTime
     */
    public static void checkStartTimeAndEndTime(Long startTime, Long endTime) {
        // Equal bounds pass and only a start later than the end is rejected. Both values are
        // unboxed, so a null argument throws NullPointerException rather than
        // RequestParamException.
        if (startTime > endTime) {
            throw new RequestParamException("参数错误,查询开始时间不能大于查询结束时间");
        }
    }

    /**
     * 检查日期大小
     *
     * @param startDate startDate
     * @param endDate endDate
     */
    public static void checkStartDateAndEndDate(Long startDate, Long endDate) {
        // Same rule as the time check, with a date-specific message; a null argument also fails on
        // unboxing.
        if (startDate > endDate) {
            throw new RequestParamException("参数错误,查询开始日期不能大于查询结束日期");
        }
    }

    /**
     * 检查月份的大小
     *
     * @param startMonth startMonth
     * @param endMonth endMonth
     */
    public static void checkStartMonthAndEndMonth(Long startMonth, Long endMonth) {
        // Same comparison for months, and equal months pass.
        if (startMonth > endMonth) {
            throw new RequestParamException("参数错误,查询开始月份不能大于查询结束月份");
        }
    }


}
