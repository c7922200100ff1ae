/*
 * Job test of the device repair-request flow over DEVICE_REQUEST_REPAIR. request writes one row
 * with a new monitor and returns that monitor's id, key builds the fields that name one record,
 * and query sets a November range for the organisation. The first test covers filtering by
 * malfunction type and status, and paging. The second moves records through confirmation and
 * finishing, one by key and one in a batch by primary-key text, then checks the status codes and
 * the repair-date filter.
 */
package com.zw.dataservice.service.adas;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class AdasDeviceRepairJobTest extends JobTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own organisation
     * and sees only its own rows in the lists.
     */
    private final String groupId = UUID.randomUUID().toString();

    private static long seconds(String time, String pattern) throws Exception {
        return DateUtils.parseDate(time, pattern).getTime() / 1000;
    }

    private String request(String time, int type, Integer handleStatus) throws Exception {
        String monitorId = UUID.randomUUID().toString();
        // The monitor name and device number carry the malfunction type, so type 1 gives 川A1 and
        // D1; a null handleStatus leaves that column unset.
        phoenix("UPSERT INTO DEVICE_REQUEST_REPAIR (GROUP_ID, REQUEST_TIME, MALFUNCTION_TYPE, MONITOR_ID, MONITOR_NAME,"
                + " PLATE_COLOR, DEVICE_NUMBER, HANDLE_STATUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(groupId), seconds(time, "yyyyMMddHHmmss"), type,
            UuidUtils.getBytesFromStr(monitorId), "川A" + type, 2, "D" + type, handleStatus);
        // The monitor id is returned because it is the one part of the record key the caller does
        // not choose.
        return monitorId;
    }

    /**
     * These are the four fields the single-record update endpoints use to pick out one record.
     */
    private Map<String, Object> key(String time, int type, String monitorId) {
        Map<String, Object> key = new HashMap<>();
        key.put("groupId", groupId);
        key.put("requestRepairTime", time);
        key.put("malfunctionType", type);
        key.put("monitorId", monitorId);
        return key;
    }

    /**
     * Records are found by monitor rather than by position, so the checks do not depend on the
     * order the endpoint answers in.
     */
    private JsonNode byMonitor(JsonNode records, String monitorId) {
        for (JsonNode record : records) {
            if (record.get("monitorId").asText().equals(monitorId)) {
                return record;
            }
        }
        return null;
    }

    private Map<String, Object> query() {
        Map<String, Object> query = new HashMap<>();
        query.put("organizationId", groupId);
        query.put("startTime", "20231101000000");
        // The range ends at the last second of 30 November, so a request made on 5 December falls
        // outside it.
        query.put("endTime", "20231130235959");
        return query;
    }

    @Test
    void recordsOfAnOrganizationAreFilteredByTypeAndStatus() throws Exception {
        String first = request("20231105080000", 1, null);
        request("20231106080000", 2, null);
        request("20231107080000", 1, 2);
        // Only the first three rows fall inside the query range.
        request("20231205080000", 1, null);

        Map<String, Object> query = query();
        query.put("malfunctionType", 1);
        // Of the November type-1 rows only the first, with no status written, counts as status 0.
        // The row with status 2 and the type-2 row are filtered out.
        query.put("malfunctionHandleStatus", 0);
        JsonNode page = call("/adasDeviceRepair/listDeviceRepairRecord", query);
        JsonNode items = page.get("items");
        assertThat(items).hasSize(1);
        assertThat(items.get(0).get("monitorId").asText()).isEqualTo(first);
        assertThat(items.get(0).get("time").asText()).isEqualTo("20231105080000");
        assertThat(items.get(0).get("monitorName").asText()).isEqualTo("川A1");
        // An unset HANDLE_STATUS is answered as 0.
        assertThat(items.get(0).get("handleStatus").asInt()).isEqualTo(0);
        // The primary key is the group id, request time, type and monitor id joined by
        // underscores, for example <group>_20231105080000_1_<monitor>.
        assertThat(items.get(0).get("primaryKey").asText())
            .isEqualTo(groupId + "_20231105080000_1_" + first);

        query.remove("malfunctionType");
        query.remove("malfunctionHandleStatus");
        // Without the type and status filters, all three November rows come back.
        assertThat(call("/adasDeviceRepair/listDeviceRepairRecord", query).get("items")).hasSize(3);

        // page 2 of one row each is the second newest
        query.put("page", 2);
        query.put("pageSize", 1);
        // Newest first, the order is the 7th, 6th and 5th, so with one row a page the second page
        // holds the row of the 6th.
        assertThat(call("/adasDeviceRepair/listDeviceRepairRecord", query).get("items").get(0).get("time").asText())
            .isEqualTo("20231106080000");
    }

    @Test
    void confirmingAndFinishingChangeTheStatus() throws Exception {
        String one = request("20231105080000", 1, null);
        String two = request("20231106080000", 2, null);
        // These keys follow the same layout the list answers as primaryKey, which is how the batch
        // endpoints name records.
        String oneKey = groupId + "_20231105080000_1_" + one;
        String twoKey = groupId + "_20231106080000_2_" + two;
        Map<String, Object> byPk = new HashMap<>();
        // Comma-separated keys let one call read both records back.
        byPk.put("primaryKeys", oneKey + "," + twoKey);

        Map<String, Object> confirm = key("20231105080000", 1, one);
        // A single confirm with status 0 ends in handle status 1, and the batch confirm with
        // status 1 ends in 3, as checked below.
        confirm.put("confirmStatus", 0);
        confirm.put("remark", "已确认");
        call("/adasDeviceRepair/updateDeviceRequestRepairConfirmStatus", confirm);
        Map<String, Object> batchConfirm = new HashMap<>();
        batchConfirm.put("primaryKeys", twoKey);
        batchConfirm.put("confirmStatus", 1);
        call("/adasDeviceRepair/batchUpdateDeviceRequestRepairConfirmStatus", batchConfirm);

        JsonNode records = call("/adasDeviceRepair/listDeviceRepairRecordByPk", byPk);
        assertThat(records).hasSize(2);
        assertThat(byMonitor(records, one).get("handleStatus").asInt()).isEqualTo(1);
        assertThat(byMonitor(records, one).get("remark").asText()).isEqualTo("已确认");
        assertThat(byMonitor(records, two).get("handleStatus").asInt()).isEqualTo(3);

        Map<String, Object> finish = key("20231105080000", 1, one);
        finish.put("repairDate", "20231110");
        finish.put("remark", "已修好");
        // Finishing moves record one from status 1 to 2, stores its date, and replaces the remark
        // 已确认 with 已修好.
        call("/adasDeviceRepair/updateEquipmentRepairFinishDate", finish);
        Map<String, Object> batchFinish = new HashMap<>();
        batchFinish.put("primaryKeys", twoKey);
        batchFinish.put("repairDate", "20231111");
        // The batch form takes only the keys and a date, with no remark.
        call("/adasDeviceRepair/batchUpdateEquipmentRepairFinishDate", batchFinish);

        records = call("/adasDeviceRepair/listDeviceRepairRecordByPk", byPk);
        assertThat(byMonitor(records, one).get("handleStatus").asInt()).isEqualTo(2);
        assertThat(byMonitor(records, one).get("repairDate").asText()).isEqualTo("20231110");
        assertThat(byMonitor(records, one).get("remark").asText()).isEqualTo("已修好");
        assertThat(byMonitor(records, two).get("repairDate").asText()).isEqualTo("20231111");

        // the repair date range picks the record finished on the 11th
        Map<String, Object> query = query();
        // Both ends of the range are the same day, so the end day is included; record one,
        // finished on the 10th, falls outside it.
        query.put("repairStartTime", "20231111");
        query.put("repairEndTime", "20231111");
        JsonNode items = call("/adasDeviceRepair/listDeviceRepairRecord", query).get("items");
        assertThat(items).hasSize(1);
        assertThat(items.get(0).get("monitorId").asText()).isEqualTo(two);
    }
}
