package com.zw.dataservice.service.location.address;

import static org.assertj.core.api.Assertions.assertThat;

import com.zw.dataservice.JobTest;

import org.junit.jupiter.api.Test;

class PositionalAddressJobTest extends JobTest {

    @Test
    void addressOfAStoredPointComesFromPositionInfo() throws Exception {
        // the row key holds the coordinates cut to 3 decimals
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            104.065f, 30.659f, "四川省成都市青羊区");
        String address = call("/positionalAddress/getAddressByLongitudeAndLatitude", "longitude", "104.065735",
            "latitude", "30.659462").asText();
        assertThat(address).isEqualTo("四川省成都市青羊区");
    }
}
