/*
 * Checks how BigDataQueryUtil splits a time range into one query per calendar month. The first and
 * last months keep the given start and end, inner months run from their first to their last
 * second, millisecond bounds give the same queries as second bounds, and a reversed range gives
 * none.
 */
package com.zw.dataservice.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class BigDataQueryUtilTest {

    /**
     * Only the identity of this list is checked, through assertSame, never its contents.
     */
    private static final List<byte[]> MONITORS = Collections.singletonList(new byte[16]);

    /**
     * Parses in the system default time zone and returns epoch seconds; text formats back the same
     * way, so the two round-trip.
     */
    private static long second(String time) throws Exception {
        return DateUtils.parseDate(time, "yyyyMMddHHmmss").getTime() / 1000;
    }

    private static String text(long second) {
        return DateFormatUtils.format(second * 1000, "yyyyMMddHHmmss");
    }

    @Test
    void rangeIsSplitByCalendarMonthIntoOneQueryPerMonthTable() throws Exception {
        // across a year end and a leap February
        List<BigDataReportQuery> queries =
                BigDataQueryUtil.getBigMonthDataReportQuery(MONITORS, second("20231220083000"), second("20240305101500"));

        // Months are keyed yyyyMM, one for each calendar month the range touches, across the
        // change of year.
        assertEquals("202312,202401,202402,202403",
                queries.stream().map(BigDataReportQuery::getMonth).collect(Collectors.joining(",")));
        // The first month keeps the given start and the last month keeps the given end, every
        // other month is whole, and February ends on the 29th in a leap year.
        assertEquals("20231220083000-20231231235959,20240101000000-20240131235959,"
                        + "20240201000000-20240229235959,20240301000000-20240305101500",
                queries.stream().map(q -> text(q.getStartTime()) + "-" + text(q.getEndTime())).collect(Collectors.joining(",")));
        // Each query holds the very list that was passed in.
        queries.forEach(q -> assertSame(MONITORS, q.getByteUuidList()));
    }

    @Test
    void millisecondBoundsGiveTheSameQueriesAsSeconds() throws Exception {
        long start = second("20240120000000");
        long end = second("20240210235959");
        List<BigDataReportQuery> fromSeconds = BigDataQueryUtil.getBigMonthDataReportQuery(MONITORS, start, end);
        List<BigDataReportQuery> fromMilliseconds = BigDataQueryUtil.getBigMonthDataReportQuery(MONITORS, start * 1000, end * 1000);

        assertEquals(2, fromSeconds.size());
        // The lists are compared element by element with equals, so they match only if the
        // millisecond bounds turn into the same second bounds.
        assertEquals(fromSeconds, fromMilliseconds);
    }

    @Test
    void rangeInsideOneMonthKeepsItsBoundsAndReversedRangeGivesNothing() throws Exception {
        List<BigDataReportQuery> queries =
                BigDataQueryUtil.getBigMonthDataReportQuery(MONITORS, second("20240201000000"), second("20240229235959"));
        assertEquals(1, queries.size());
        assertEquals("20240201000000", text(queries.get(0).getStartTime()));
        assertEquals("20240229235959", text(queries.get(0).getEndTime()));

        // A start after the end gives an empty list, not an error.
        assertTrue(BigDataQueryUtil.getBigMonthDataReportQuery(MONITORS, second("20240301000000"), second("20240229000000")).isEmpty());
    }
}
