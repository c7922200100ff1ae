package com.zw.dataservice.service.location.address;

import com.zw.dataservice.domain.location.query.PositionInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述：经纬度逆地址服务
 */
public interface PositionalAddressService {
    /**
     * 经纬度获取地址信息
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return 地址信息
     */
    String getAddressByLongitudeAndLatitude(String longitude, String latitude);


    /**
     * 批量获取结构化地址
     * 如果 {@link Boolean#FALSE}，只从缓存和本地获取
     * {@link Map#key} 序列化之后的经纬度，用逗号拼接 20,33
     * {@link Map#value} 结构化地址
     *
     * @param coordinatesList 经纬度列表
     * @param enableGeoApi 如果 {@link Boolean#FALSE}，只从缓存和本地获取
     * @return Map的key为 经度,纬度
     */
    Map<String, String> batchAddressDispose(Set<String> coordinatesList, boolean enableGeoApi);

    /**
     * 存储地址信息
     *
     * @param positionInfos 地址信息
     */
    void saveAddressInfo(List<PositionInfo> positionInfos);


    /**
     * 经纬度获取详细地址信息
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return 详细地址信息
     */
    PositionInfo getDetailAddressByLonLat(String longitude, String latitude);
}
