/*
 * Builds parameter objects for big-data platform report queries, one per month piece of a
 * requested time range. Both public entry points convert the UUIDs to bytes, ask PaasDateUtil to
 * split the range by month and copy each piece into a query object. Each piece's bounds go from
 * milliseconds to seconds, and its start month is set as yyyyMM.
 */
package com.zw.dataservice.utils;

import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.bigdata.DateBean;
import com.zw.dataservice.param.bigdata.PageBigDataReportQuery;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * @Description 大数据平台查询参数工具类
 */
public class BigDataQueryUtil {

    /**
     * 获取大数据平台执行一个查询的相关参数，跨多月进行拆分
     *
     * @param uuidStr   uuid，多个用逗号隔开
     * @param startTime 起始时间戳
     * @param endTime   结束时间戳
     * @return List<BigDataReportQuery>
     */
    public static List<BigDataReportQuery> getBigMonthDataReportQuery(String uuidStr, Long startTime, Long endTime) {
        // Blank ids or a null bound give an empty mutable list; the id text is split on commas.
        if (StringUtils.isBlank(uuidStr) || Objects.isNull(startTime) || Objects.isNull(endTime)) {
            return new ArrayList<>();
        }
        List<byte[]> byteUuidList = UuidUtils.batchTransition(Arrays.asList(uuidStr.split(",")));
        return getQueries(byteUuidList, startTime, endTime);
    }

    public static List<BigDataReportQuery> getBigMonthDataReportQuery(List<byte[]> byteUuidList, Long startTime, Long endTime) {
        // For callers that already hold the byte UUIDs; an empty list or a null bound gives an
        // empty list.
        if (CollectionUtils.isEmpty(byteUuidList) || Objects.isNull(startTime) || Objects.isNull(endTime)) {
            return new ArrayList<>();
        }
        return getQueries(byteUuidList, startTime, endTime);
    }

    /**
     * Every query gets the same byteUuidList instance rather than its own list.
     */
    private static List<BigDataReportQuery> getQueries(List<byte[]> byteUuidList, Long startTime, Long endTime) {
        List<BigDataReportQuery> queries = new ArrayList<>();
        // 按月拆分查询时间段
        List<DateBean> bigDataQueryDates = PaasDateUtil.getQueryTime(startTime, endTime);
        for (DateBean date : bigDataQueryDates) {
            BigDataReportQuery bigDataReportQuery = new BigDataReportQuery();
            bigDataReportQuery.setByteUuidList(byteUuidList);
            // Integer division drops the milliseconds, e.g. 1700000123456 becomes 1700000123.
            bigDataReportQuery.setStartTime(date.getStartTime() / 1000);
            bigDataReportQuery.setEndTime(date.getEndTime() / 1000);
            // The month comes from the piece's start in the JVM default time zone; a piece
            // starting in March gives its four-digit year followed by 03.
            bigDataReportQuery.setMonth(DateFormatUtils.format(date.getStartTime(), "yyyyMM"));
            queries.add(bigDataReportQuery);
        }
        return queries;
    }

    /**
     * Splits the range the same way as getQueries, but every month query also gets the same page
     * and pageSize, passed through as given, including null.
     */
    public static List<PageBigDataReportQuery> getPageBigMonthDataReportQuery(String uuidStr, Long startTime, Long endTime, Integer page, Integer pageSize) {
        if (StringUtils.isBlank(uuidStr) || Objects.isNull(startTime) || Objects.isNull(endTime)) {
            return new ArrayList<>();
        }
        List<byte[]> byteUuidList = UuidUtils.batchTransition(Arrays.asList(uuidStr.split(",")));
        List<PageBigDataReportQuery> queries = new ArrayList<>();
        // 按月拆分查询时间段
        List<DateBean> bigDataQueryDates = PaasDateUtil.getQueryTime(startTime, endTime);
        for (DateBean date : bigDataQueryDates) {
            PageBigDataReportQuery bigDataReportQuery = new PageBigDataReportQuery();
            bigDataReportQuery.setByteUuidList(byteUuidList);
            bigDataReportQuery.setStartTime(date.getStartTime() / 1000);
            bigDataReportQuery.setEndTime(date.getEndTime() / 1000);
            bigDataReportQuery.setMonth(DateFormatUtils.format(date.getStartTime(), "yyyyMM"));
            bigDataReportQuery.setPage(page);
            bigDataReportQuery.setPageSize(pageSize);
            queries.add(bigDataReportQuery);
        }
        return queries;
    }

}
