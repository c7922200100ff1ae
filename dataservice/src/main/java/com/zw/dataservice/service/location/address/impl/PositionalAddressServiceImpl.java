/*
 * Resolves coordinates to addresses by trying the local cache first, then the HBase table
 * POSITION_INFO, and only then the geo API in AddressUtil, writing what it learns back into the
 * earlier layers. Single lookups use the cache, getAddressToHbase and
 * savePositionInfoToDataSource, while batch lookups go through getAddressMapByCacheOrGeoApi, which
 * filters the set, shrinks it in place as each layer answers and sends only what is left to the
 * next. HBase reads and writes share one row key layout, the standardized longitude bytes followed
 * by the latitude bytes, built by getParamRow and getPositionalPut and split again inside
 * AddressTask. Batch HBase reads run as AddressTask jobs on the common ForkJoinPool.
 */
package com.zw.dataservice.service.location.address.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.zw.common.util.map.InitMapUtil;
import com.zw.dataservice.caches.LocalAddressCache;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.domain.location.query.PositionInfo;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.RecursiveTask;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.apache.phoenix.util.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 描述：获取逆地址信息
 */
@Service
public class PositionalAddressServiceImpl implements PositionalAddressService {

    private static final Logger logger = LoggerFactory.getLogger(PositionalAddressServiceImpl.class);

    private final HbaseClint hbaseClint;

    /**
     * The HBase client is injected and shared by every read and write in this class, all against
     * POSITION_INFO.
     */
    public PositionalAddressServiceImpl(HbaseClint hbaseClint) {
        this.hbaseClint = hbaseClint;
    }

    /** 地址默认信息 */
    private static final Set<String> ERROR_ADDRESS = Sets.newHashSet("未定位", "未定位:", "[]", "{}");

    @Override
    public String getAddressByLongitudeAndLatitude(String longitude, String latitude) {
        // Invalid coordinates are answered at once with the "未定位" marker, before any cache, HBase
        // or API access.
        if (!AddressUtil.checkLongitudeAndLatitude(longitude, latitude)) {
            return "未定位";
        }
        // Standardizing before lookup makes nearby raw inputs that standardize to the same float
        // share one cache entry and one HBase row.
        Float dbLongitude = AddressUtil.getStandardValue(longitude);
        Float dbLatitude = AddressUtil.getStandardValue(latitude);
        // 获取本地缓存信息
        String cacheAddress = LocalAddressCache.getAddressToCache(dbLongitude, dbLatitude);
        if (StringUtils.isNotBlank(cacheAddress)) {
            return cacheAddress;
        }
        // 获取hbase信息
        String dataSourceAddress = getAddressToHbase(dbLongitude, dbLatitude);
        // A hit counts only if it is non-blank and not in ERROR_ADDRESS; getAddressToHbase can
        // itself return "未定位" or "", and both fall through to the API.
        if (StringUtils.isNotBlank(dataSourceAddress) && !ERROR_ADDRESS.contains(dataSourceAddress)) {
            LocalAddressCache.setAddressToCache(longitude, latitude, dataSourceAddress);
            return dataSourceAddress;
        }
        // 如果是未定位，则请求一次GD api
        PositionInfo requestInfo = AddressUtil.getAddressByGeoApi(dbLongitude, dbLatitude);
        // Only a formatted API result is stored and cached; an unformatted one is still returned,
        // so the next call for this point asks the API again.
        if (requestInfo.isFormatted()) {
            savePositionInfoToDataSource(requestInfo);
            LocalAddressCache.setAddressToCache(dbLongitude, dbLatitude, requestInfo.getFormattedAddress());
        }
        return requestInfo.getFormattedAddress();
    }

    /**
     * 生成rowKey字节
     */
    private byte[] getParamRow(Float longitude, Float latitude) {
        // The row key is the two encoded floats joined, longitude first; AddressTask relies on
        // this order when it splits a key back into coordinates.
        byte[] longitudeByte = PhTypeUtil.toBytes(longitude, PhType.FLOAT);
        byte[] latitudeByte = PhTypeUtil.toBytes(latitude, PhType.FLOAT);
        return Bytes.add(longitudeByte, latitudeByte);
    }

    /**
     * 从数据源获取当前经纬度逆地址信息
     *
     * @param longitude 经度
     * @param latitude  纬度
     */
    private String getAddressToHbase(float longitude, float latitude) {
        // This repeats the caller's check for callers that pass floats directly; the marker it
        // returns is filtered out by ERROR_ADDRESS in getAddressByLongitudeAndLatitude.
        if (!AddressUtil.checkLongitudeAndLatitude(longitude, latitude)) {
            return "未定位";
        }
        Get hbaseClientGet = new Get(getParamRow(longitude, latitude));
        // Only FORMATTED_ADDRESS in column family "0" is fetched, which is the one field
        // dealRecord reads below.
        hbaseClientGet.addFamily(StringUtil.toBytes("0"));
        hbaseClientGet.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("FORMATTED_ADDRESS"));
        Result hbaseResult = hbaseClint.get("POSITION_INFO", hbaseClientGet);
        // A missing row and an empty stored value both become "", so the caller treats them the
        // same and goes on to the API.
        if (null == hbaseResult || null == hbaseResult.getRow()) {
            return "";
        }
        String address = (String) HbaseUtil.dealRecord(hbaseResult, "FORMATTED_ADDRESS", PhType.VARCHAR);
        if (StringUtils.isBlank(address) || "[]".equals(address) || "{}".equals(address)) {
            return "";
        }
        return address;
    }

    /**
     * 存储地址信息
     */
    private void savePositionInfoToDataSource(PositionInfo positionInfo) {
        // The row is built by getPositionalPut, so it lands under the same key that getParamRow
        // produces for later reads.
        Put addressPut = getPositionalPut(positionInfo);
        try {
            hbaseClint.store("POSITION_INFO", addressPut);
        } catch (IOException e) {
            // as in saveAddressInfo, a failed store still answers the address it was to keep
            logger.error("存储经纬度逆地址信息失败,共1条");
        }
    }

    /**
     * 获取保存的position
     *
     * @param positionInfo 地址信息
     * @return put
     */
    private Put getPositionalPut(PositionInfo positionInfo) {
        // Sixteen columns are written, matching the capacity passed here; a null field is handed
        // to StringUtil.toBytes as it is.
        Map<byte[], byte[]> fieldMap = new HashMap<>(InitMapUtil.getInitMapCapacity(16, null));
        fieldMap.put("ADCODE".getBytes(), StringUtil.toBytes(positionInfo.getAdcode()));
        fieldMap.put("BUILDING".getBytes(), StringUtil.toBytes(positionInfo.getBuilding()));
        fieldMap.put("BUILDING_TYPE".getBytes(), StringUtil.toBytes(positionInfo.getBuildingType()));
        fieldMap.put("CITY".getBytes(), StringUtil.toBytes(positionInfo.getCity()));
        fieldMap.put("CITY_CODE".getBytes(), StringUtil.toBytes(positionInfo.getCityCode()));
        fieldMap.put("DISTRICT".getBytes(), StringUtil.toBytes(positionInfo.getDistrict()));
        fieldMap.put("NEIGHBORHOOD".getBytes(), StringUtil.toBytes(positionInfo.getNeighborhood()));
        fieldMap.put("NEIGHBORHOOD_TYPE".getBytes(), StringUtil.toBytes(positionInfo.getNeighborhoodType()));
        fieldMap.put("PROVINCE".getBytes(), StringUtil.toBytes(positionInfo.getProvince()));
        fieldMap.put("STREET".getBytes(), StringUtil.toBytes(positionInfo.getStreet()));
        fieldMap.put("STREET_NUMBER".getBytes(), StringUtil.toBytes(positionInfo.getStreetNumber()));
        fieldMap.put("TOWNSHIP".getBytes(), StringUtil.toBytes(positionInfo.getTownship()));
        fieldMap.put("CROSSES".getBytes(), StringUtil.toBytes(positionInfo.getCrosses()));
        fieldMap.put("FORMATTED_ADDRESS".getBytes(), StringUtil.toBytes(positionInfo.getFormattedAddress()));
        fieldMap.put("POIS".getBytes(), StringUtil.toBytes(positionInfo.getPois()));
        fieldMap.put("ROADS".getBytes(), StringUtil.toBytes(positionInfo.getRoads()));
        // This key layout must stay equal to getParamRow's, or rows written here would never be
        // found by the Get calls in this class.
        byte[] rowKey1 = PhTypeUtil.toBytes(positionInfo.getLongitude(), PhType.FLOAT);
        byte[] rowKey2 = PhTypeUtil.toBytes(positionInfo.getLatitude(), PhType.FLOAT);
        byte[] row = Bytes.add(rowKey1, rowKey2);
        // The current time is the cell timestamp, so a later store for the same point writes newer
        // cells over the same row.
        return HbaseUtil.getPut(fieldMap, row, System.currentTimeMillis());
    }


    @Override
    public Map<String, String> batchAddressDispose(Set<String> coordinatesList, boolean enableGeoApi) {
        // Keys of the result are the caller's original strings, not the normalized ones, so the
        // caller can look up exactly what it passed in.
        Map<String, String> resultMap = new HashMap<>(coordinatesList.size());
        if (CollectionUtils.isEmpty(coordinatesList)) {
            return resultMap;
        }

        // Any exception while resolving is logged and swallowed, leaving the result empty or
        // partly filled instead of failing the caller.
        try {
            Map<String, String> addressMap = getAddressMapByCacheOrGeoApi(coordinatesList, enableGeoApi);
            // 遍历原始坐标，按规范化后的坐标取地址，取不到的为未定位
            coordinatesList.forEach(
                lonLat -> resultMap.put(lonLat, addressMap.getOrDefault(AddressUtil.getCompliantCoordinate(lonLat), "未定位"))
            );
        } catch (Exception e) {
            logger.error("批量获取结构化地址出错", e);
        }
        return resultMap;
    }

    /**
     * 从缓存、数据源、高德API获取地址信息
     *
     * @param coordinatesList 坐标集合
     * @param enableGeoApi 是否使用高德API
     */
    private Map<String, String> getAddressMapByCacheOrGeoApi(Set<String> coordinatesList, boolean enableGeoApi) {
        // 过滤不符合规范的坐标
        Set<String> eligibleLonLat = AddressUtil.filterCoordinate(coordinatesList);
        // 缓存中获取地址信息
        Map<String, String> addressMap = getAddressByCacheOrDataSource(eligibleLonLat);
        // 过滤掉已获取的，剩下的用高德Api去请求
        if (CollectionUtils.isEmpty(eligibleLonLat) || !enableGeoApi) {
            return addressMap;
        }
        // 请求高德API
        eligibleLonLat.removeAll(addressMap.keySet());
        Map<String, PositionInfo> gdApiAddress = AddressUtil.batchGetAddressesToGd(eligibleLonLat);
        if (MapUtils.isNotEmpty(gdApiAddress)) {
            // 存储地址信息
            saveAddressInfo(
                    gdApiAddress.values().stream().filter(PositionInfo::isFormatted).collect(Collectors.toList()));
            // getLonLatAddressMap keeps only formatted entries, so unresolved points stay missing
            // and become "未定位" in batchAddressDispose.
            Map<String, String> lonLatAddressMap = getLonLatAddressMap(gdApiAddress);
            addressMap.putAll(lonLatAddressMap);
            LocalAddressCache.batchPutAddressToCache(lonLatAddressMap);
        }
        return addressMap;

    }

    /**
     * 每个坐标点标准化后写入地址信息，再获取地址
     *
     * @param gdApiAddress gdApi返回的地址信息
     */
    private Map<String, String> getLonLatAddressMap(Map<String, PositionInfo> gdApiAddress) {
        Map<String, String> locationMaps = new HashMap<>(InitMapUtil.getInitMapCapacity(gdApiAddress.size()));
        for (Map.Entry<String, PositionInfo> entry : gdApiAddress.entrySet()) {
            PositionInfo positionInfo = entry.getValue();
            if (positionInfo.isFormatted()) {
                // The key is split on the comma and each half goes through getStandardValue, so a
                // key without a comma would make lonLat[1] throw.
                String[] lonLat = entry.getKey().split(",");
                String longitude = AddressUtil.getStandardValue(lonLat[0]) + "";
                String latitude = AddressUtil.getStandardValue(lonLat[1]) + "";
                // This overwrites the coordinates on the shared PositionInfo objects in
                // gdApiAddress, not on copies.
                positionInfo.setLongitude(Float.parseFloat(longitude));
                positionInfo.setLatitude(Float.parseFloat(latitude));
                // The map keeps the API's original key, not the standardized one, so the caller's
                // later lookup by that same string still matches.
                locationMaps.put(entry.getKey(), positionInfo.getFormattedAddress());
            } else {
                continue;
            }
        }
        return locationMaps;
    }

    /**
     * 从缓存和数据源获取数据
     *
     * @param eligibleLonLat 坐标参数
     */
    private Map<String, String> getAddressByCacheOrDataSource(Set<String> eligibleLonLat) {
        // The caller's set is trimmed in place below; getAddressMapByCacheOrGeoApi relies on this
        // when it checks for emptiness after this call.
        Map<String, String> addressMap = new HashMap<>(InitMapUtil.getInitMapCapacity(eligibleLonLat.size(), null));

        // get cacheMap
        addressMap.putAll(LocalAddressCache.batchGetAddressToCache(eligibleLonLat));
        // Cache hits are removed so that only misses are sent to HBase.
        eligibleLonLat.removeAll(addressMap.keySet());
        if (CollectionUtils.isEmpty(eligibleLonLat)) {
            return addressMap;
        }
        Map<String, String> dataSourceAddressMap = batchGetAddressToDataSource(eligibleLonLat);
        if (MapUtils.isNotEmpty(dataSourceAddressMap)) {
            // HBase hits are cached so the next batch for these points stops at the cache.
            LocalAddressCache.batchPutAddressToCache(dataSourceAddressMap);
            addressMap.putAll(dataSourceAddressMap);
        }
        return addressMap;
    }

    /**
     * 从数据源获取地址信息
     *
     * @param coordinatesList 经纬度集合
     */
    private Map<String, String> batchGetAddressToDataSource(Set<String> coordinatesList) {
        try {
            // The task runs on the shared common pool and this thread blocks until it completes.
            final ForkJoinTask<Map<String, String>> taskFuture = pool.submit(new AddressTask(getParamList(coordinatesList)));
            return taskFuture.get();
        } catch (Exception e) {
            // Any failure, including interruption, yields an empty map, so every point counts as
            // unknown and may go to the API.
            return new HashMap<>(16);
        }
    }

    /**
     * 返回查询条件.
     *
     * @param locations 坐标信息
     * @return 查询条件.
     */
    private List<Get> getParamList(Collection<String> locations) {
        List<Get> getList = Lists.newLinkedList();
        if (CollectionUtils.isEmpty(locations)) {
            return getList;
        }
        List<byte[]> paramList = new ArrayList<>();
        locations.forEach(
                data -> {
                    // 获取经纬度
                    String[] locationArray = data.split(",");
                    // Entries that do not split into exactly two parts are skipped; for example
                    // "116.1,39.9,5" produces no Get.
                    if (locationArray.length != 2) {
                        return;
                    }
                    String longitude = locationArray[0];
                    String latitude = locationArray[1];
                    // Only the literal text "0.0" is skipped; "0" or "0.00" still gets a Get.
                    if ("0.0".equals(longitude) || "0.0".equals(latitude)) {
                        return;
                    }
                    paramList.add(getParamRow(AddressUtil.getStandardValue(longitude),
                        AddressUtil.getStandardValue(latitude)));
                }

        );

        for (byte[] rowKey : paramList) {
            Get get = new Get(rowKey);
            get.addFamily(StringUtil.toBytes("0"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("FORMATTED_ADDRESS"));
            getList.add(get);
        }

        return getList;
    }

    /**
     * 分批并行从hbase查询地址信息
     */
    class AddressTask extends RecursiveTask<Map<String, String>> {

        /**
         * Batches below the threshold reuse this list as given; larger ones split it with subList
         * views into their own child tasks.
         */
        private final List<Get> coordinateList;

        public AddressTask(final List<Get> coordinateList) {
            this.coordinateList = coordinateList;
        }

        @Override
        protected Map<String, String> compute() {
            // 存放每次加载的数量
            final int loadNumber = 5000;
            try {
                Map<String, String> addressMap = new HashMap<>(128);
                int dataSize = coordinateList.size();
                // Up to 5000 Gets go to HBase in one multi-get; larger lists are split into child
                // tasks.
                if (dataSize <= loadNumber) {
                    final Result[] results = hbaseClint.get("POSITION_INFO", coordinateList);
                    float rowLongitude;
                    float rowLatitude;
                    for (Result result : results) {
                        // 判空
                        byte[] rowKey = result.getRow();
                        if (rowKey == null) {
                            continue;
                        }
                        // The key is split at len - size: everything before it decodes as
                        // longitude and the last size bytes as latitude, matching getParamRow's
                        // order.
                        int len = rowKey.length;
                        int size = PhType.FLOAT.getLen();
                        // 经度
                        rowLongitude = PhTypeUtil.decodeFloat(Bytes.head(rowKey, len - size), 0);
                        // 纬度
                        rowLatitude = PhTypeUtil.decodeFloat(subByte(rowKey, len - size, size), 0);
                        String address = (String) HbaseUtil
                                .dealRecord(result, "FORMATTED_ADDRESS", PhType.VARCHAR);
                        // Stored marker values such as "[]" or "{}" are dropped, so those points
                        // look unknown to the caller.
                        if (!ERROR_ADDRESS.contains(address)) {
                            // Keys are the decoded floats joined by a comma, and the string
                            // matching in removeAll and getOrDefault upstream depends on this
                            // form.
                            addressMap.put(rowLongitude + "," + rowLatitude, address);
                        }
                    }

                } else {
                    // 任务数量
                    List<AddressTask> tasks = new ArrayList<>();
                    // Example: 12001 Gets give ceil(12001 / 5000) = 3 tasks covering [0,5000),
                    // [5000,10000) and [10000,12001), and the last task takes whatever remains.
                    int totalNumber = (int) Math.ceil(dataSize / (double) loadNumber);
                    AddressTask task;
                    int startIndexes;
                    int endIndexes;
                    for (int index = 0; index < totalNumber; index++) {
                        startIndexes = index * loadNumber;
                        endIndexes = startIndexes + loadNumber;
                        if (index + 1 == totalNumber) {
                            task = new AddressTask(coordinateList.subList(startIndexes, coordinateList.size()));
                        } else {
                            task = new AddressTask(coordinateList.subList(startIndexes, endIndexes));
                        }
                        tasks.add(task);
                        // All child tasks are forked before any is joined, so they can run in
                        // parallel; their maps are then merged in order.
                        task.fork();
                    }
                    for (AddressTask atask : tasks) {
                        addressMap.putAll(atask.join());
                    }
                }
                return addressMap;
            } catch (IOException e) {
                // An IOException costs only the results of this batch; any sibling batches still
                // merge their results.
                logger.error("批量从hbase获取地址信息出错,共{}条", coordinateList.size(), e);
                return new HashMap<>();
            }
        }
    }

    /**
     * 从bytes中截取，length长度的字节数组
     *
     * @param data byte字节
     * @param offset 开始位置
     * @param length 需要截取的长度
     * @return byte字节
     */
    private static byte[] subByte(byte[] data, int offset, int length) {
        byte[] re = new byte[length];
        // System.arraycopy throws if offset plus length goes past the end of data.
        System.arraycopy(data, offset, re, 0, length);
        return re;
    }

    /**
     * This is the JVM-wide common pool, so HBase batch reads share its threads with any other code
     * using it.
     */
    public final ForkJoinPool pool = ForkJoinPool.commonPool();

    @Override
    public void saveAddressInfo(List<PositionInfo> positionInfos) {
        try {
            // All Puts go out in one store call; an empty list still reaches hbaseClint.store.
            hbaseClint.store(
                    "POSITION_INFO",
                    positionInfos.stream().map(this::getPositionalPut).collect(Collectors.toList())
            );
            logger.info("存储经纬度逆地址信息成功,共{}条", positionInfos.size());
        } catch (Exception e) {
            // Only the count is logged, not the exception, and the caller is not told that the
            // save failed.
            logger.error("存储经纬度逆地址信息失败,共{}条", positionInfos.size());
        }
    }

    @Override
    public PositionInfo getDetailAddressByLonLat(String longitude, String latitude) {

        Float standardLon = AddressUtil.getStandardValue(longitude);
        Float standardLat = AddressUtil.getStandardValue(latitude);
        // 获取hbase信息
        Get hbaseClientGet = new Get(getParamRow(standardLon, standardLat));
        Result hbaseResult = hbaseClint.get("POSITION_INFO", hbaseClientGet);
        if (null != hbaseResult && hbaseResult.getRow() != null) {
            PositionInfo positionInfo = new PositionInfo();
            // The returned coordinates are parsed from the raw inputs, not the standardized ones
            // used for the key; unparsable text throws NumberFormatException.
            positionInfo.setLongitude(Float.parseFloat(longitude));
            positionInfo.setLatitude(Float.parseFloat(latitude));
            positionInfo.setAdcode(HbaseUtil.getString("ADCODE", hbaseResult));
            positionInfo.setBuilding(HbaseUtil.getString("BUILDING", hbaseResult));
            positionInfo.setBuildingType(HbaseUtil.getString("BUILDING_TYPE", hbaseResult));
            positionInfo.setCity(HbaseUtil.getString("CITY", hbaseResult));
            positionInfo.setCityCode(HbaseUtil.getString("CITY_CODE", hbaseResult));
            positionInfo.setDistrict(HbaseUtil.getString("DISTRICT", hbaseResult));
            positionInfo.setNeighborhood(HbaseUtil.getString("NEIGHBORHOOD", hbaseResult));
            positionInfo.setNeighborhoodType(HbaseUtil.getString("NEIGHBORHOOD_TYPE", hbaseResult));
            positionInfo.setProvince(HbaseUtil.getString("PROVINCE", hbaseResult));
            positionInfo.setStreet(HbaseUtil.getString("STREET", hbaseResult));
            positionInfo.setStreetNumber(HbaseUtil.getString("STREET_NUMBER", hbaseResult));
            positionInfo.setTownship(HbaseUtil.getString("TOWNSHIP", hbaseResult));
            positionInfo.setCrosses(HbaseUtil.getString("CROSSES", hbaseResult));
            positionInfo.setFormattedAddress(HbaseUtil.getString("FORMATTED_ADDRESS", hbaseResult));
            positionInfo.setPois(HbaseUtil.getString("POIS", hbaseResult));
            positionInfo.setRoads(HbaseUtil.getString("ROADS", hbaseResult));
            positionInfo.setAdcode(HbaseUtil.getString("ADCODE", hbaseResult));
            return positionInfo;
        } else {
            // 如果是未定位，则请求一次GD api
            PositionInfo positionInfo = AddressUtil.getAddressByGeoApi(standardLon.toString(), standardLat.toString());
            positionInfo.setLongitude(Float.parseFloat(longitude));
            positionInfo.setLatitude(Float.parseFloat(latitude));
            return positionInfo;
        }
    }
}
