/*
 * Turns longitude/latitude pairs into addresses through the Gaode reverse-geocoding web service,
 * and offers helpers that check, truncate, compare and measure coordinates. Spring builds one
 * instance, which writes the key and base URL into static fields and opens an HBase helper at
 * startup; the other methods are static and read those fields. A single lookup goes from a GET
 * request to parseMsg. A batch lookup cuts the set into blocks of 400 and sends each block as one
 * POST of 20-coordinate sub-requests. It then maps each reply back to its coordinate strings
 * through parseListPositionInfo. Coordinate strings are read as "longitude,latitude" throughout.
 */
package com.zw.dataservice.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.zw.common.util.PublicVariable;
import com.zw.common.util.http.HttpClientUtil;
import com.zw.common.util.map.InitMapUtil;
import com.zw.dataservice.domain.location.query.PositionInfo;
import com.zw.db.hbase.util.ConfigData;
import com.zw.db.hbase.util.hbaseClient.HbaseHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class AddressUtil {
    private static Logger logger = LoggerFactory.getLogger(AddressUtil.class);

    /**
     * Read in the shown code only at startup, to get the ZooKeeper quorum for the HBase helper.
     */
    private final ConfigData configData;

    /**
     * Static, so every caller shares one helper; it stays null when initConnection fails.
     */
    private static HbaseHelper hbaseHelper;

    public static final String ZOOKEEPER_ZNODE_PARENT_DEFAULT = "/hbase-unsecure";

    /**
     * Set by setUrl; used for single GET lookups.
     */
    private static String REGEO_URL;

    /**
     * Ends in "?key=", so the key is appended directly when posting a batch.
     */
    private static String BATCH_URL;

    /**
     * Path of each sub-request inside a batch POST, relative to the service host; batch=true lets
     * one sub-request resolve several '|'-separated coordinates, and the key follows directly.
     */
    private static final String REGEO_BATCH_URL = "/v3/geocode/regeo?&batch=true&key=";

    /**
     * Most coordinates sent in one batch POST; at 20 coordinates per sub-request this gives up to
     * 20 sub-requests per POST.
     */
    private static final int BATCH_MAX_NUM = 400;

    private static String KEY;

    /**
     * True when the configured key is blank; the lookup methods then return placeholders without
     * any HTTP call.
     */
    public static boolean DISABLED_GEO_API;

    /**
     * Text that getString yields for an empty JSON array; fields equal to it are treated as
     * missing.
     */
    public static final String EMPTY_DATA = "[]";

    /**
     * Text that getString yields for an empty JSON object; treated as missing like EMPTY_DATA.
     */
    public static final String EMPTY_DATA_JSON = "{}";

    /**
     * Used when the service answered but gave no address for the point.
     */
    public static final String NO_LOCATION = "未定位";

    /**
     * Used when there is no usable reply or the service is disabled.
     */
    public static final String UNKNOWN_LOCATION = "未获取到位置信息";

    public AddressUtil(ConfigData configData) {
        this.configData = configData;
    }

    @PostConstruct
    private void initConnection() {
        try {
            hbaseHelper = new HbaseHelper(configData.getZookeeperQuorum(), ZOOKEEPER_ZNODE_PARENT_DEFAULT, null);
        } catch (Exception e) {
            logger.error("初始化HBase服务失败！",e);
        }
    }

    @Value("${gaode.api.key}")
    public void setKey(String key) {
        KEY = key;
        // gaode.api.key为空时，则禁用高德地图逆地址
        DISABLED_GEO_API = StringUtils.isBlank(key);
    }

    /**
     * 高德web服务接口的地址（gaode.api.url，如 http://restapi.amap.com），逆地址与批量请求的地址由它拼成
     */
    @Value("${gaode.api.url}")
    public void setUrl(String url) {
        // The base URL must have no trailing slash, because both paths start with '/'.
        REGEO_URL = url + "/v3/geocode/regeo";
        BATCH_URL = url + "/v3/batch?key=";
    }

    /**
     * On the enabled path both arguments must be decimal text, because they are truncated with
     * BigDecimal, which throws on anything else; the result then carries both coordinates cut to
     * three decimals.
     */
    public static PositionInfo getAddressByGeoApi(String longitude, String latitude) {
        if (DISABLED_GEO_API) {
            PositionInfo info = new PositionInfo();
            info.setFormattedAddress(UNKNOWN_LOCATION);
            return info;
        }
        // The service expects longitude first, e.g. "116.39876,39.90869".
        String location = String.format("%s,%s", longitude, latitude);
        Map<String, String> params = ImmutableMap.of("key", KEY, "location", location);
        // An empty reply turns into UNKNOWN_LOCATION inside parseMsg.
        String address = HttpClientUtil.sendGet(REGEO_URL, params);
        PositionInfo positionInfo = parseMsg(address);
        positionInfo.setLatitude(getStandardValue(latitude));
        positionInfo.setLongitude(getStandardValue(longitude));
        return positionInfo;
    }
    /**
     * 调用高德的逆地址解析接口从链接获取相关信息
     * @param longitude 经度
     * @param latitude 纬度
     * @return 地址
     */
    public static PositionInfo getAddressByGeoApi(Float longitude, Float latitude) {
        // Both arguments must be non-null; their Float.toString text is what gets sent and
        // truncated.
        return getAddressByGeoApi(longitude.toString(), latitude.toString());
    }
    /**
     * description: 该接口按GPS逗号分割,按组批量请求地市信息
     * @param coordinatesList 地址分组
     * @return 逆解析后的结果
     */
    public static Map<String, PositionInfo> batchGetAddressesToGd(Set<String> coordinatesList) {
        // Returns an empty mutable map when there is nothing to resolve or the key is missing;
        // coordinates whose lookup fails are simply absent from the result, so callers must expect
        // missing keys.
        if (CollectionUtils.isEmpty(coordinatesList) || DISABLED_GEO_API) {
            return new HashMap<>();
        }
        return batchPostAndGetAddress(coordinatesList);
    }

    private static Map<String, PositionInfo> batchPostAndGetAddress(Set<String> locationList) {
        Map<String, PositionInfo> result = new HashMap<>(InitMapUtil.getInitMapCapacity(locationList.size()));
        if (locationList.isEmpty()) {
            return result;
        }
        // Blocks of at most 400, e.g. 1000 coordinates become 400, 400 and 200, each sent as its
        // own POST; copying the set into a list fixes the order that the replies are matched
        // against.
        List<List<String>> parts = Lists.partition(new ArrayList<>(locationList), BATCH_MAX_NUM);
        // One try wraps all blocks, so an exception in a later block stops the remaining blocks
        // but keeps results already put in the map.
        try {
            parts.forEach(locations -> {
                // The code relies on the reply entries coming back in sub-request order, each
                // holding that sub-request's response text under "body".
                JSONArray addresses = sendBatchGetAddressRequest(locations);
                // 记录位置
                int locationsIndex = 0;
                int len = addresses.size();
                for (int i = 0; i < len; i++) {
                    /*该循环解析 调用高德经纬度馋地址后返回地址 如果响应异常,不在解析剩余数据*/

                    String msgBody = addresses.getJSONObject(i).getString("body");
                    JSONObject obj = JSON.parseObject(msgBody);
                    // A body that parses to null ends this block: later entries are not read and
                    // their coordinates get no result, but the next block still runs.
                    if (obj == null) {
                        break;
                    }
                    JSONArray regeocodes = obj.getJSONArray("regeocodes");
                    if (regeocodes == null || regeocodes.isEmpty()) {
                        break;
                    }
                    // 批量解析
                    result.putAll(parseListPositionInfo(locations, regeocodes, locationsIndex));
                    locationsIndex += regeocodes.size();
                }
            });
        } catch (Exception e) {
            logger.error("请求高德地图逆地址接口出错", e);
        }
        return result;
    }

    /**
     * description: 批量解析定位信息
     *
     * @param keys 经纬度,逗号分割
     * @param regeocodes 地址数组
     * @param keysIndex 本批地址在keys中的起始位置
     * @return 经纬度到定位信息的映射
     */
    public static Map<String, PositionInfo> parseListPositionInfo(List<String> keys, JSONArray regeocodes,
                                                                 int keysIndex) {
        // Pairs the i-th regeocode with keys[keysIndex + i], and each entry produces exactly one
        // map entry, so keys must hold at least keysIndex + regeocodes.size() items; insertion
        // order follows the regeocodes.
        Map<String, PositionInfo> positionInfoList = new LinkedHashMap<>(keys.size());
        if (regeocodes == null || regeocodes.isEmpty()) {
            // This path returns an immutable empty map, while the normal path returns a
            // LinkedHashMap.
            return Collections.emptyMap();
        }
        int size = regeocodes.size();
        for (int i = 0; i < size; i++) {
            Object regeocode = regeocodes.get(i);
            PositionInfo info = new PositionInfo();
            // A non-object entry still uses up its key and maps it to an empty PositionInfo with
            // no address.
            if (!(regeocode instanceof JSONObject)) {
                positionInfoList.put(keys.get(keysIndex++), info);
                continue;
            }
            String formattedAddress = ((JSONObject) regeocode).getString("formatted_address");
            // An address of "{}" or "[]" maps the key to NO_LOCATION, with no coordinates set.
            if (EMPTY_DATA_JSON.equals(formattedAddress) || EMPTY_DATA.equals(formattedAddress)) {
                info.setFormattedAddress(NO_LOCATION);
                positionInfoList.put(keys.get(keysIndex++), info);
                continue;
            }
            info.setFormattedAddress(formattedAddress);
            info.setFormatted(true);
            // Coordinates come from the key text itself; keysIndex is not advanced yet because the
            // same key is used again when storing.
            String[] lonLat = keys.get(keysIndex).split(",");
            info.setLongitude(Float.parseFloat(lonLat[0]));
            info.setLatitude(Float.parseFloat(lonLat[1]));
            String addressComponent = ((JSONObject) regeocode).getString("addressComponent");
            // addressComponent是单个值时为[]，而非字典
            if (EMPTY_DATA.equals(addressComponent) || StringUtils.isBlank(addressComponent)) {
                positionInfoList.put(keys.get(keysIndex++), info);
                continue;
            }
            JSONObject object = JSONObject.parseObject(addressComponent);
            info.setProvince(object.getString("province"));
            info.setCity(object.getString("city"));
            // When city comes back as an empty array, the province stands in for it.
            if (EMPTY_DATA.equals(info.getCity())) {
                info.setCity(object.getString("province"));
            }
            info.setDistrict(object.getString("district"));
            info.setCityCode(object.getString("citycode"));
            info.setAdcode(object.getString("adcode"));
            info.setTownship(object.getString("township"));
            info.setTownCode(object.getString("towncode"));
            String streetInfo = object.getString("streetNumber");
            // Usable street data also rebuilds the address text through
            // getDetailedFormattedAddress.
            if (StringUtils.isNotBlank(streetInfo) && !EMPTY_DATA.equals(streetInfo) && !EMPTY_DATA_JSON.equals(streetInfo)) {
                JSONObject streetInfoJson = JSONObject.parseObject(streetInfo);
                info.setStreet(streetInfoJson.getString("street"));
                info.setStreetNumber(streetInfoJson.getString("number"));
                formattedAddress = getDetailedFormattedAddress(formattedAddress, streetInfoJson);
                info.setFormattedAddress(formattedAddress);
                info.setFormatted(true);
            }

            positionInfoList.put(keys.get(keysIndex), info);
            keysIndex++;
        }
        return positionInfoList;
    }

    /**
     * Builds one POST body of the form {"ops":[{"url":...},...]} with one sub-request per group of
     * 20 coordinates joined by '|', e.g. 45 coordinates give three ops of 20, 20 and 5. Groups are
     * fetched by key keyName0, keyName1 and so on, so the ops keep the coordinate order even
     * though the map is a HashMap.
     */
    private static JSONArray sendBatchGetAddressRequest(List<String> locations) {
        Map<String, List<Map<String, String>>> batchRequestParam = new HashMap<>();
        List<Map<String, String>> batchRequest = new ArrayList<>();
        // 每组20个经纬度
        Map<String, List<String>> groupListMap = groupList(locations, 20);
        int len = groupListMap.size();
        for (int i = 0; i < len; i++) {
            Map<String, String> param = new HashMap<>();
            param.put("url", REGEO_BATCH_URL + KEY + "&location=" + String.join("|", groupListMap.get("keyName" + i)));
            batchRequest.add(param);
        }
        batchRequestParam.put("ops", batchRequest);
        return HttpClientUtil.doHttPostBatch(BATCH_URL + KEY, JSONObject.toJSONString(batchRequestParam));
    }

    /**
     * Cuts the list into consecutive slices of at most size items, keyed keyName0, keyName1 and so
     * on; e.g. 45 items with size 20 give [0,20), [20,40) and [40,45). The slices are subList
     * views backed by list.
     */
    private static Map<String, List<String>> groupList(List<String> list, int size) {
        Map<String, List<String>> map = new HashMap<>();
        int listSize = list.size();
        int toIndex = size;
        int keyToken = 0;
        for (int i = 0; i < listSize; i += size) {
            if (i + size > listSize) {
                // 作用为toIndex最后没有size条数据则剩余几条则为循环结束最后一位置
                toIndex = listSize - i;
            }
            List newList = list.subList(i, i + toIndex);
            // 将每个截取的list放到map中
            map.put("keyName" + keyToken, newList);
            // 将保存key值的keyToken+1
            keyToken++;
        }
        return map;
    }

    /**
     * 判断经纬度是否在大陆包含港澳台的位置
     *
     * @param latitude
     * @param longitude
     * @return 是则true不在则false
     */

    public static boolean checkLongitudeAndLatitude(Float longitude, Float latitude) {
        // Null in either argument gives false; the bounds from PublicVariable are inclusive.
        if (Objects.isNull(longitude) || Objects.isNull(latitude)) {
            return false;
        }

        /*若输入的经纬度在大陆及港澳台以外则返回false*/
        return ((longitude >= PublicVariable.CHAIN_MIN_LONGITUDE) && (longitude <= PublicVariable.CHAIN_MAX_LONGITUDE)
                && (latitude >= PublicVariable.CHAIN_MIN_LATITUDE) && (latitude <= PublicVariable.CHAIN_MAX_LATITUDE));
    }

    /**
     * 判断经纬度是否在大陆包含港澳台的位置
     *
     * @param longitude
     * @param latitude
     * @return 是则true不在则false
     */
    public static boolean checkLongitudeAndLatitude(String longitude, String latitude) {

        if (StringUtils.isEmpty(longitude) || StringUtils.isEmpty(latitude)) {

            return false;
        }


        float dbLongitude;

        float dbLatitude;

        //非法经纬度忽略
        try {

            // Text that does not parse counts as outside the region instead of throwing.
            dbLongitude = Float.parseFloat(longitude);

            dbLatitude = Float.parseFloat(latitude);
        } catch (NumberFormatException e) {

            return false;
        }


        //若包含再大陆及港澳台以外则返回false
        return !(dbLongitude < PublicVariable.CHAIN_MIN_LONGITUDE
                || dbLongitude > PublicVariable.CHAIN_MAX_LONGITUDE
                || dbLatitude < PublicVariable.CHAIN_MIN_LATITUDE
                || dbLatitude > PublicVariable.CHAIN_MAX_LATITUDE);
    }

    /**
     * 判断经纬度是否存在且是否在大陆包含港澳台的位置
     *
     * @param coordinates
     * @return 是则true不在则false
     */
    public static boolean checkLongitudeAndLatitude(String coordinates) {
        if (StringUtils.isBlank(coordinates)) {
            return false;
        }
        // 不是合法的经纬度
        String[] locationArray = coordinates.split(",");
        // Exactly one comma is needed, so "a,b,c" and "a," both fail.
        if (locationArray.length != 2) {
            return false;
        }
        return checkLongitudeAndLatitude(locationArray[0], locationArray[1]);
    }

    /**
     * Maps one GET reply to a PositionInfo. Empty text, or text that parses to null, gives
     * UNKNOWN_LOCATION. A missing regeocode or an empty formatted_address gives NO_LOCATION. An
     * addressComponent that is not an object leaves only the address.
     */
    private static PositionInfo parseMsg(String address) {

        PositionInfo info = new PositionInfo();

        if (StringUtils.isEmpty(address)) {
            info.setFormattedAddress(UNKNOWN_LOCATION);
            return info;
        }

        JSONObject addressObj = JSONObject.parseObject(address);
        if (addressObj == null) {
            info.setFormattedAddress(UNKNOWN_LOCATION);
            return info;
        }

        JSONObject obj = addressObj.getJSONObject("regeocode");
        if (Objects.isNull(obj)) {
            info.setFormattedAddress(NO_LOCATION);
            return info;
        }


        String formattedAddress = obj.getString("formatted_address");

        if (EMPTY_DATA_JSON.equals(formattedAddress) || EMPTY_DATA.equals(formattedAddress)) {
            info.setFormattedAddress(NO_LOCATION);

            return info;
        }


        Object addressComponent = obj.get("addressComponent");
        if (!(addressComponent instanceof JSONObject)) {
            info.setFormattedAddress(formattedAddress);
            info.setFormatted(true);
            return info;
        }
        obj = (JSONObject) addressComponent;

        // Usable street data rebuilds the address text and sets street and number.
        String streetInfo = obj.getString("streetNumber");
        if (StringUtils.isNotBlank(streetInfo) && !EMPTY_DATA.equals(streetInfo) && !EMPTY_DATA_JSON.equals(streetInfo)) {
            JSONObject streetInfoJson = JSONObject.parseObject(streetInfo);
            info.setStreet(streetInfoJson.getString("street"));
            info.setStreetNumber(streetInfoJson.getString("number"));
            formattedAddress = getDetailedFormattedAddress(formattedAddress, streetInfoJson);
            info.setFormattedAddress(formattedAddress);
            info.setFormatted(true);
        }
        info.setProvince(obj.getString("province"));

        info.setCity(obj.getString("city"));
        // A city given as an empty array falls back to the province.
        if (EMPTY_DATA.equals(info.getCity())) {
            info.setCity(obj.getString("province"));
        }
        info.setCityCode(obj.getString("citycode"));
        info.setDistrict(obj.getString("district"));
        info.setAdcode(obj.getString("adcode"));
        info.setTownship(obj.getString("township"));
        info.setTownCode(obj.getString("towncode"));
        return info;
    }

    /**
     * A blank or "[]" address gives NO_LOCATION, and a null street object leaves the address
     * unchanged; otherwise street and number are moved to the end and direction and distance are
     * appended.
     */
    private static String getDetailedFormattedAddress(String formattedAddress, JSONObject streetInfo) {

        if (StringUtils.isBlank(formattedAddress) || EMPTY_DATA.equals(formattedAddress)) {
            return NO_LOCATION;
        }
        if (Objects.isNull(streetInfo)) {
            return formattedAddress;
        }

        StringBuilder streetNumInfo = new StringBuilder();
        String street = streetInfo.getString("street");
        if (StringUtils.isNotBlank(street) && !EMPTY_DATA.equals(street) && !EMPTY_DATA_JSON.equals(street)) {
            // replace removes every occurrence; e.g. address "PQRS" with street "Q", number "R",
            // direction "E" and distance "35.7" becomes "PSQRE35米".
            formattedAddress = formattedAddress.replace(street, "");
            streetNumInfo.append(street);
        }

        String number = streetInfo.getString("number");
        if (StringUtils.isNotBlank(number) && !EMPTY_DATA.equals(number) && !EMPTY_DATA_JSON.equals(number)) {
            formattedAddress = formattedAddress.replace(number, "");
            streetNumInfo.append(number);
        }

        StringBuilder detailedFormattedAddress = new StringBuilder();
        detailedFormattedAddress.append(formattedAddress);
        detailedFormattedAddress.append(streetNumInfo);

        String direction = streetInfo.getString("direction");
        if (StringUtils.isNotBlank(direction) && !EMPTY_DATA.equals(direction) && !EMPTY_DATA_JSON.equals(direction)) {
            detailedFormattedAddress.append(direction);
        }

        String distance = streetInfo.getString("distance");
        if (StringUtils.isNotBlank(distance) && !EMPTY_DATA.equals(distance) && !EMPTY_DATA_JSON.equals(distance)) {
            //distance可能是小数，取整后拼接
            try {
                // intValue truncates toward zero, e.g. "35.7" gives 35.
                Double distanceDouble = Double.parseDouble(distance);
                detailedFormattedAddress.append(String.valueOf(distanceDouble.intValue()));
                detailedFormattedAddress.append("米");
            } catch (NumberFormatException exception) {
                // 非数字的距离忽略
            }

        }
        return detailedFormattedAddress.toString();
    }

    /**
     * 过滤出合法的经纬度，并保留小数点后三位
     *
     * @param coordinate 待过滤的经纬度集合
     * @return 过滤后的经纬度
     */
    public static Set<String> filterCoordinate(Set<String> coordinate) {

        // Keeps only two-part pairs that parse and lie in range, truncates each value to three
        // decimals and returns a new set. Pairs that truncate to the same value merge, e.g.
        // "116.3981,39.9089" and "116.3989,39.9081" both become "116.398,39.908".
        return coordinate.stream().map(e -> e.split(",")).filter(arr -> arr.length == 2)
                // 经纬度一定要是合法的经纬度
                .filter(arr -> {
                    return AddressUtil.checkLongitudeAndLatitude(arr[0], arr[1]);
                }).map(arr -> {
            float dbLongitude = AddressUtil.getStandardValue(arr[0]).floatValue();
            float dbLatitude = AddressUtil.getStandardValue(arr[1]).floatValue();
            return dbLongitude + "," + dbLatitude;
        }).collect(Collectors.toSet());
    }


    /**
     * 计算2个经纬度之间的距离
     *
     * @param longitude    位置一经度
     * @param latitude     位置一纬度
     * @param longitudeTwo 位置二经度
     * @param latitudeTwo  位置二纬度
     * @return 距离
     */
    public static double isDuring(double longitude, double latitude, double longitudeTwo, double latitudeTwo) {
        // Haversine great-circle distance on a sphere of radius r, the Earth's equatorial radius
        // in metres, so the result is in metres; inputs are degrees. E.g. two points one degree of
        // latitude apart on one meridian give a = π/180 and b = 0, so d = r·π/180 ≈ 111319.5.
        final double r = 6378137.0;
        double lat1 = (latitude * Math.PI) / 180.0;
        double lat2 = (latitudeTwo * Math.PI) / 180.0;
        double a = lat1 - lat2;

        double b = (longitude - longitudeTwo) * Math.PI / 180.0;
        double sa2 = Math.sin(a / 2.0);
        double sb2 = Math.sin(b / 2.0);
        double d = 2 * r * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1) * Math.cos(lat2) * sb2 * sb2));
        return d;
    }

    /**
     * 判断当前经纬度是否合法,非法返回true ，合法返回false
     *
     * @param longitude
     * @param latitude
     * @return
     */
    public static boolean judgeNoLocation(String longitude, String latitude) {

        // Only a blank part or the exact text "0.0" means no location; "0" or "0.00" count as
        // located.
        return StringUtils.isBlank(longitude) || StringUtils.isBlank(latitude) || "0.0".equals(longitude) || "0.0".equals(latitude);

    }

    /**
     * 判断当前经纬度是否合法,非法返回true ，合法返回false
     *
     * @param coordinate
     * @return
     */
    public static boolean judgeNoLocation(String coordinate) {
        if (StringUtils.isBlank(coordinate)) {
            return true;
        }
        // 不是合法的经纬度
        if (!coordinate.contains(",")) {
            return true;
        }
        String[] locationArray = coordinate.split(",");
        if (locationArray.length != 2) {
            return true;
        }
        String longitude = locationArray[0];
        String latitude = locationArray[1];
        return judgeNoLocation(longitude, latitude);
    }

    /**
     * 得到符合要求的经纬度的字符串，保留小数点后三位
     *
     * @param coordinate 经纬度
     * @return String
     */
    public static String getCompliantCoordinate(String coordinate) {
        // Expects non-null text; the wrong part count or an exact "0.0" gives "", otherwise the
        // truncated floats are joined, e.g. "116.39876,39.90869" becomes "116.398,39.908".
        // Non-numeric parts throw NumberFormatException from BigDecimal.
        String[] locationArray = coordinate.split(",");
        if (locationArray.length != 2) {
            return StringUtils.EMPTY;
        }
        String longitude = locationArray[0];
        String latitude = locationArray[1];
        if ("0.0".equals(longitude) || "0.0".equals(latitude)) {
            return StringUtils.EMPTY;
        }
        float dbLongitude = AddressUtil.getStandardValue(longitude).floatValue();
        float dbLatitude = AddressUtil.getStandardValue(latitude).floatValue();
        return dbLongitude + "," + dbLatitude;
    }

    /**
     * 得到符合要求的经纬度，保留小数点后三位
     *
     * @param coordinate 经纬度
     * @return [纬度, 经度]
     */
    public static double[] getCompliantCoordinateInfo(String coordinate) {
        // The result is ordered [latitude, longitude], and invalid input gives [0.0, 0.0]; values
        // pass through float, so once widened they carry float rounding.
        String[] locationArray = coordinate.split(",");
        double[] doubles = new double[2];
        if (locationArray.length != 2) {
            return doubles;
        }
        String longitude = locationArray[0];
        String latitude = locationArray[1];
        if ("0.0".equals(longitude) || "0.0".equals(latitude)) {
            return doubles;
        }
        double dbLongitude = AddressUtil.getStandardValue(longitude).floatValue();
        double dbLatitude = AddressUtil.getStandardValue(latitude).floatValue();
        doubles[0] = dbLatitude;
        doubles[1] = dbLongitude;
        return doubles;
    }

    /**
     * 获取经纬度，小数点后三位
     *
     * @param value 值
     * @return Double
     */
    public static Double getStandardValue(Double value) {
        // new BigDecimal(double) takes the exact binary value and DOWN truncates toward zero, so
        // 0.29, stored just below 0.29, becomes 0.289; a null argument throws on unboxing.
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(3, RoundingMode.DOWN).doubleValue();
    }

    /**
     * 获取经纬度，小数点后三位
     *
     * @param value 值
     * @return Double
     */
    public static Double getStandardValue(Float value) {
        // The float is widened exactly, so its binary error can likewise push a value just below a
        // thousandth and truncate one step lower.
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(3, RoundingMode.DOWN).doubleValue();
    }

    /**
     * 获取经纬度，小数点后三位
     *
     * @param value 值
     * @return Float
     */
    public static Float getStandardValue(String value) {
        // Decimal text is exact, so "0.29" stays 0.29 before the float conversion; non-numeric
        // text throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(3, RoundingMode.DOWN).floatValue();
    }

}
