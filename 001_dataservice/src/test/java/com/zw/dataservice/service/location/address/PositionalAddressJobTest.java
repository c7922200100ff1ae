package com.zw.dataservice.service.location.address;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;

import java.util.HashMap;
import java.util.Map;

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

    @Test
    void batchAddressesKeyedByTheCallersCoordinates() throws Exception {
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            104.071f, 30.663f, "四川省成都市锦江区");
        JsonNode map = call("/positionalAddress/batchAddressDispose", "coordinatesList", "104.0718,30.6631",
            "coordinatesList", "104.0001,31.9999", "enableGeoApi", "false");
        assertThat(map.get("104.0718,30.6631").asText()).isEqualTo("四川省成都市锦江区");
        assertThat(map.get("104.0001,31.9999").asText()).isEqualTo("未定位");
    }

    @Test
    void savedAddressIsReadBackInDetail() throws Exception {
        Map<String, Object> info = new HashMap<>();
        info.put("longitude", 103.123f);
        info.put("latitude", 29.456f);
        for (String field : new String[] {"adcode", "building", "buildingType", "cityCode", "district", "neighborhood",
            "neighborhoodType", "street", "streetNumber", "township", "crosses", "pois", "roads"}) {
            info.put(field, "");
        }
        info.put("province", "四川省");
        info.put("city", "乐山市");
        info.put("formattedAddress", "四川省乐山市市中区");
        call("/positionalAddress/saveAddressInfo", java.util.Collections.singletonList(info));

        JsonNode detail = call("/positionalAddress/getDetailAddressByLonLat", "longitude", "103.1234", "latitude", "29.4567");
        assertThat(detail.get("city").asText()).isEqualTo("乐山市");
        assertThat(detail.get("formattedAddress").asText()).isEqualTo("四川省乐山市市中区");
        assertThat(detail.get("longitude").floatValue()).isEqualTo(103.1234f);
    }
}
