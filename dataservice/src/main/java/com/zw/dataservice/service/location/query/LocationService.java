package com.zw.dataservice.service.location.query;

import com.zw.dataservice.domain.location.query.PositionInfo;
import com.zw.dataservice.dto.location.AddressDTO;

import java.util.List;

/**
 * @ClassName LocationService
 * @Description 位置存储读取Service
 **/
public interface LocationService {

    /**
     * 根据经纬度获取地址
     * @param longitude 经度
     * @param latitude 纬度
     * @return 经纬度对应地址
     * @throws Exception
     */
    String processLongitudeAndLatitudeGetAddress(String longitude, String latitude) throws Exception;

    /**
     * 根据经纬度获取地址
     * @param longitude 经度
     * @param latitude 纬度
     * @return 经纬度对应地址
     */
    String getAddressByLongitudeAndLatitude(String longitude, String latitude);

    /**
     * 根据经纬度获取地址
     * @param longitudeAndLatitude 经纬度，用逗号拼接
     * @return 经纬度对应地址
     */
    String getAddressByLongitudeAndLatitude(String longitudeAndLatitude);

    /**
     *
     * 批量经纬度转地址
     * @param locations  需要解析的经纬度集合，多个经纬度使用";"拼接，经纬度使用","拼接
     * @return 包含经纬度坐标以及转换完成的地址的集合
     */
    List<AddressDTO> batchGetAddress(String locations) throws Exception;


    /**
     * 获取详细的位置消息
     * @param longitude 经度
     * @param latitude 纬度
     * @return 详细位置信息
     */
    PositionInfo getAddressDetail(String longitude, String latitude);
}
