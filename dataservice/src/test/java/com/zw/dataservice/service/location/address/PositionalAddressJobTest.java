/*
 * Exercises the positional address endpoints and AddressUtil against the Phoenix POSITION_INFO
 * table. Tests seed or delete rows with phoenix and read answers through call. A stored row is
 * found by the caller's coordinates truncated to three decimals, so each test seeds the truncated
 * point and queries with longer values. A point without a row either goes to the geo API, whose
 * answer is written back to the table, or yields the not-located text when the API is off or finds
 * nothing. One test calls AddressUtil.parseListPositionInfo directly to check how geo answers line
 * up with coordinates.
 */
package com.zw.dataservice.service.location.address;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSONArray;
import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.dataservice.domain.location.query.PositionInfo;
import com.zw.dataservice.utils.AddressUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;

class PositionalAddressJobTest extends JobTest {

    /**
     * Used only to read back what a geo lookup wrote to the table.
     */
    @Autowired
    @Qualifier("phoenixDataSource")
    private DataSource phoenixDataSource;

    /** Removes the stored address of a point, so that the geo API is asked for it. */
    private void forget(float longitude, float latitude) {
        phoenix("DELETE FROM POSITION_INFO WHERE LONGITUDE = ? AND LATITUDE = ?", longitude, latitude);
    }

    @Test
    void addressOfAStoredPointComesFromPositionInfo() throws Exception {
        // the row key holds the coordinates cut to 3 decimals
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            104.065f, 30.659f, "四川省成都市青羊区");
        // 104.065735 and 30.659462 truncate to the seeded 104.065 and 30.659, so the answer comes
        // from that row and no geo call is needed.
        String address = call("/positionalAddress/getAddressByLongitudeAndLatitude", "longitude", "104.065735",
            "latitude", "30.659462").asText();
        assertThat(address).isEqualTo("四川省成都市青羊区");
    }

    @Test
    void batchAddressesKeyedByTheCallersCoordinates() throws Exception {
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            104.071f, 30.663f, "四川省成都市锦江区");
        // The first pair truncates to the seeded 104.071, 30.663. The second has no row, and with
        // enableGeoApi false it gets the not-located text instead of a lookup. The answer is keyed
        // by the caller's strings, not by the truncated values.
        JsonNode map = call("/positionalAddress/batchAddressDispose", "coordinatesList", "104.0718,30.6631",
            "coordinatesList", "104.0001,31.9999", "enableGeoApi", "false");
        assertThat(map.get("104.0718,30.6631").asText()).isEqualTo("四川省成都市锦江区");
        assertThat(map.get("104.0001,31.9999").asText()).isEqualTo("未定位");
        // one value is one coordinate, not two keys split at its comma
        map = call("/positionalAddress/batchAddressDispose", "coordinatesList", "104.0718,30.6631", "enableGeoApi", "false");
        assertThat(map.get("104.0718,30.6631").asText()).isEqualTo("四川省成都市锦江区");
    }

    @Test
    void batchWithoutCoordinatesAnswers400() throws Exception {
        // A request with no coordinatesList parameter at all is rejected before any lookup.
        mvc.perform(post("/positionalAddress/batchAddressDispose").param("enableGeoApi", "false"))
            .andExpect(status().isBadRequest());
    }

    @Test
    void anAnswerWithoutAddressComponentKeepsTheLaterAnswersOnTheirKeys() {
        JSONArray regeocodes = JSONArray.parseArray("[{\"formatted_address\":\"甲\",\"addressComponent\":[]},"
            + "{\"formatted_address\":\"乙\",\"addressComponent\":{\"province\":\"四川省\"}}]");
        // Three coordinates, two answers, start index 1: the first answer lands on the second
        // coordinate and the second answer on the third, so 1.0,1.0 gets no entry. The first
        // answer has an empty array as its addressComponent, and its formatted address must still
        // reach its own key without shifting the next answer.
        Map<String, PositionInfo> infos = AddressUtil.parseListPositionInfo(
            Arrays.asList("1.0,1.0", "104.1,30.6", "105.1,31.6"), regeocodes, 1);
        assertThat(infos).containsOnlyKeys("104.1,30.6", "105.1,31.6");
        assertThat(infos.get("104.1,30.6").getFormattedAddress()).isEqualTo("甲");
        // The longitude is taken from the key string 104.1,30.6.
        assertThat(infos.get("104.1,30.6").getLongitude()).isEqualTo(104.1f);
        assertThat(infos.get("105.1,31.6").getFormattedAddress()).isEqualTo("乙");
    }

    @Test
    void addressOfAnUnknownPointComesFromTheGeoApiAndIsStored() throws Exception {
        // Deleting the truncated point first makes the lookup miss the table, even if an earlier
        // run stored it.
        forget(104.07f, 30.57f);
        String address = call("/positionalAddress/getAddressByLongitudeAndLatitude", "longitude", "104.0701",
            "latitude", "30.5702").asText();
        // the stand-in's nearest place, with the direction and distance to the point
        assertThat(address).isEqualTo("四川省成都市武侯区浆洗街街道武侯祠大街231号南6999米");
        // The answer is stored under the truncated key 104.07, 30.57, which is the same key forget
        // removes.
        assertThat(new JdbcTemplate(phoenixDataSource).queryForObject(
            "SELECT FORMATTED_ADDRESS FROM POSITION_INFO WHERE LONGITUDE = ? AND LATITUDE = ?", String.class, 104.07f, 30.57f))
            .isEqualTo(address);
    }

    @Test
    void batchAddressesOfUnknownPointsComeFromTheGeoApiOnTheirOwnKeys() throws Exception {
        forget(103.84f, 30.701f);
        forget(116.42f, 39.93f);
        // 102.0001, 31.0001 truncates to 102.0, 31.0, so all three points are cleared and every
        // answer must come from the geo API.
        forget(102.0f, 31.0f);
        // the far point is asked between the two others
        JsonNode map = call("/positionalAddress/batchAddressDispose", "coordinatesList", "103.8401,30.7012",
            "coordinatesList", "102.0001,31.0001", "coordinatesList", "116.4201,39.9301", "enableGeoApi", "true");
        // The middle point gets no address, yet the third point's answer must stay on its own key
        // and not move onto the middle one.
        assertThat(map.get("103.8401,30.7012").asText()).isEqualTo("四川省成都市温江区柳城街道柳台大道9号东北455米");
        assertThat(map.get("116.4201,39.9301").asText()).isEqualTo("北京市东城区东华门街道王府井大街1号东北361米");
        assertThat(map.get("102.0001,31.0001").asText()).isEqualTo("未定位");
    }

    @Test
    void savedAddressIsReadBackInDetail() throws Exception {
        Map<String, Object> info = new HashMap<>();
        info.put("longitude", 103.123f);
        info.put("latitude", 29.456f);
        // These thirteen unused fields are sent as empty strings. Only province, city and the
        // formatted address carry values.
        for (String field : new String[] {"adcode", "building", "buildingType", "cityCode", "district", "neighborhood",
            "neighborhoodType", "street", "streetNumber", "township", "crosses", "pois", "roads"}) {
            info.put(field, "");
        }
        info.put("province", "四川省");
        info.put("city", "乐山市");
        info.put("formattedAddress", "四川省乐山市市中区");
        call("/positionalAddress/saveAddressInfo", java.util.Collections.singletonList(info));

        // 103.1234, 29.4567 truncate to the saved 103.123, 29.456. The answer reports the queried
        // longitude, not the stored one.
        JsonNode detail = call("/positionalAddress/getDetailAddressByLonLat", "longitude", "103.1234", "latitude", "29.4567");
        assertThat(detail.get("city").asText()).isEqualTo("乐山市");
        assertThat(detail.get("formattedAddress").asText()).isEqualTo("四川省乐山市市中区");
        assertThat(detail.get("longitude").floatValue()).isEqualTo(103.1234f);
    }
}
