/*
 * Checks the location query endpoints against two POSITION_INFO rows, one with province and city
 * and one with only a formatted address. The single, batch and detail lookups all find a row by
 * truncating the caller's coordinates to three decimals. A pair that is missing its latitude
 * yields the not-located text.
 */
package com.zw.dataservice.service.location.query;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;

import org.junit.jupiter.api.Test;

class LocationJobTest extends JobTest {

    @Test
    void addressesOfStoredPoints() throws Exception {
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, PROVINCE, CITY, FORMATTED_ADDRESS) VALUES (?, ?, ?, ?, ?)",
            113.264f, 23.129f, "广东省", "广州市", "广东省广州市越秀区");
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            113.301f, 23.087f, "广东省广州市海珠区");

        // 113.2648, 23.1291 truncate to the first row's 113.264, 23.129.
        assertThat(call("/location/getAddressByLongitudeAndLatitude", "longitudeAndLatitude", "113.2648,23.1291").asText())
            .isEqualTo("广东省广州市越秀区");

        // Pairs are split at ';' and each answer keeps its coordinate, so the check picks the
        // expected address by prefix rather than by position.
        JsonNode batch = call("/location/batchGetAddress", "locations", "113.2641,23.1299;113.3015,23.0871");
        assertThat(batch).hasSize(2);
        batch.forEach(dto -> assertThat(dto.get("address").asText()).isEqualTo(
            dto.get("coordinate").asText().startsWith("113.264") ? "广东省广州市越秀区" : "广东省广州市海珠区"));

        JsonNode detail = call("/location/getAddressDetail", "longitude", "113.2645", "latitude", "23.1295");
        // City is only present on the first row, which is the row that 113.2645, 23.1295 truncate
        // to.
        assertThat(detail.get("city").asText()).isEqualTo("广州市");
        assertThat(detail.get("formattedAddress").asText()).isEqualTo("广东省广州市越秀区");
    }

    @Test
    void aPairWithoutLatitudeIsNotLocated() throws Exception {
        assertThat(call("/location/getAddressByLongitudeAndLatitude", "longitudeAndLatitude", "113.2648,").asText())
            .isEqualTo("未定位");
    }
}
