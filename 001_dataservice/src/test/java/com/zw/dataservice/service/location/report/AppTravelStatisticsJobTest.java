package com.zw.dataservice.service.location.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class AppTravelStatisticsJobTest extends JobTest {

    @Test
    void everyDayOfTheRangeHasADetailRowAndTheSummaryIsEmpty() throws Exception {
        String id = UUID.randomUUID().toString();
        // the implementation reads its arguments as monitor id(s), start time, end time
        JsonNode detail = call("/appTravelStatistics/getTravelDetail", "monitorId", id,
            "startTime", "20231130080000", "endTime", "20231201200000");
        assertThat(detail.get("totalMileage").asDouble()).isEqualTo(0.0);
        assertThat(detail.get("mileageInfoList")).hasSize(2);
        assertThat(detail.get("mileageInfoList").get(1).get("day").asLong())
            .isEqualTo(LocalDate.of(2023, 12, 1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        assertThat(detail.get("mileageInfoList").get(1).get("monitorId").asText()).isEqualTo(id);

        // the summary is answered without any figures
        JsonNode summary = call("/appTravelStatistics/getTravelStatisticInfo", "monitorIds", id,
            "startTime", "20231130", "endTime", "20231201");
        assertThat(summary.get("totalMileage").isNull()).isTrue();
        assertThat(summary.get("mileageInfoList").isNull()).isTrue();
    }
}
