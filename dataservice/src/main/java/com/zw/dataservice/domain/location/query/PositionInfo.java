/*
 * Holds the address details resolved for one longitude/latitude point and turns them into an HBase
 * Put whose row key is built from the coordinates. Lombok's @Data generates the accessors, and
 * Jackson skips the Put getter when serializing. Callers fill the fields, then call
 * getPositionalPut to get a row for writing.
 */
package com.zw.dataservice.domain.location.query;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.Maps;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.Map;
import java.util.UUID;

import lombok.Data;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.util.Bytes;
import org.apache.phoenix.util.StringUtil;

@Data
public class PositionInfo {


    /**
     * Each new instance gets its own random UUID unless a setter replaces it; the id is not part
     * of the row key or the written columns.
     */
    private String id = UUID.randomUUID().toString();
    private Float longitude;
    private Float latitude;
    private String adcode;
    //建筑物
    private String building;
    private String buildingType;
    private String city;
    private String cityCode;
    private String district;
    private String neighborhood;
    private String neighborhoodType;
    private String province;
    private String street;
    private String streetNumber;
    private String township;
    private String townCode;
    //道路交叉口
    private String crosses;
    //格式化地址
    private String formattedAddress;
    private String pois;
    //道路
    private String roads;

    /**
     * Defaults to false and is not written to the Put.
     */
    private boolean isFormatted = false;

    /**
     * 构建HBase写入对象，行键由经度和纬度拼接而成
     */
    @JsonIgnore
    public Put getPositionalPut(){
        // Column qualifiers are the upper-case names encoded with the platform default charset;
        // each value is converted by Phoenix's StringUtil.toBytes.
        Map<byte[],byte[]> fieldMap = Maps.newHashMap();
        fieldMap.put("ADCODE".getBytes(),StringUtil.toBytes(adcode));
        fieldMap.put("BUILDING".getBytes(),StringUtil.toBytes(building));
        fieldMap.put("BUILDING_TYPE".getBytes(),StringUtil.toBytes(buildingType));
        fieldMap.put("CITY".getBytes(),StringUtil.toBytes(city));
        fieldMap.put("CITY_CODE".getBytes(),StringUtil.toBytes(cityCode));
        fieldMap.put("DISTRICT".getBytes(),StringUtil.toBytes(district));
        fieldMap.put("NEIGHBORHOOD".getBytes(),StringUtil.toBytes(neighborhood));
        fieldMap.put("NEIGHBORHOOD_TYPE".getBytes(),StringUtil.toBytes(neighborhoodType));
        fieldMap.put("PROVINCE".getBytes(),StringUtil.toBytes(province));
        fieldMap.put("STREET".getBytes(),StringUtil.toBytes(street));
        fieldMap.put("STREET_NUMBER".getBytes(),StringUtil.toBytes(streetNumber));
        fieldMap.put("TOWNSHIP".getBytes(),StringUtil.toBytes(township));
        fieldMap.put("CROSSES".getBytes(),StringUtil.toBytes(crosses));
        fieldMap.put("FORMATTED_ADDRESS".getBytes(),StringUtil.toBytes(formattedAddress));
        fieldMap.put("POIS".getBytes(),StringUtil.toBytes(pois));
        fieldMap.put("ROADS".getBytes(),StringUtil.toBytes(roads));
        // The row key is the Phoenix FLOAT encoding of longitude followed by latitude, so the same
        // coordinate pair always maps to the same row.
        byte[] rowKey1 = PhTypeUtil.toBytes(longitude,PhType.FLOAT);
        byte[] rowKey2 = PhTypeUtil.toBytes(latitude,PhType.FLOAT);
        byte[] row = Bytes.add(rowKey1,rowKey2);
        // The cell timestamp is the current time in milliseconds, so writing the same point again
        // stores newer cell versions in the same row.
        return HbaseUtil.getPut(fieldMap,row,System.currentTimeMillis());
    }
}
