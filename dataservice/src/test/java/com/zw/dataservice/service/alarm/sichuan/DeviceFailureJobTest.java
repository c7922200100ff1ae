/*
 * Writes one device-failure row into each of two monthly tables and checks that a query spanning
 * them, plus a month that has no table, merges the monitor into a single row with the failures
 * summed.
 */
package com.zw.dataservice.service.alarm.sichuan;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class DeviceFailureJobTest extends JobTest {

    /**
     * The %s takes a yyyyMM month, one table for each month.
     */
    private static final String UPSERT = "UPSERT INTO DEVICE_FAILURE_STATISTIC_%s (MONITOR_ID, DAY, DEVICE_NUMBER, "
        + "TERMINAL_MANUFACTURER, ORG_NAME, PROTOCOL_TYPE, TERMINAL_TYPE, MONITOR_NAME, FAILURE_NUM) "
        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

    @Test
    void failuresAreSummedOverMonthsAndTheLatestDayNamesTheMonitor() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // 2023-10-30 and 2023-11-02 (UTC, seconds), one row in each monthly table
        phoenix(String.format(UPSERT, "202310"), id, 1698624000L, "D-OLD", "厂商A", "企业A", 1, "T1", "川A00001", 2);
        phoenix(String.format(UPSERT, "202311"), id, 1698883200L, "D-NEW", "厂商B", "企业B", 0, "T2", "川A00002", 3);
        // December has no table: that month is skipped
        JsonNode result = call("/deviceFailure/listDeviceFailureStaInfo",
            Map.of("monitorIds", monitorId, "startDate", "20231001", "endDate", "20231205"));
        // Rows of the same monitor from different months merge into one, with failureNum 2 + 3 =
        // 5. Device number, names, manufacturer and terminal type all come from the November row,
        // the later day.
        assertThat(result).hasSize(1);
        JsonNode row = result.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(row.get("failureNum").asInt()).isEqualTo(5);
        assertThat(row.get("deviceNum").asText()).isEqualTo("D-NEW");
        assertThat(row.get("monitorName").asText()).isEqualTo("川A00002");
        assertThat(row.get("orgName").asText()).isEqualTo("企业B");
        // PROTOCOL_TYPE 0 is expected to come back as the label 808部标.
        assertThat(row.get("protocolType").asText()).isEqualTo("808部标");
        assertThat(row.get("terminalManufacturer").asText()).isEqualTo("厂商B");
        assertThat(row.get("terminalType").asText()).isEqualTo("T2");
    }
}
