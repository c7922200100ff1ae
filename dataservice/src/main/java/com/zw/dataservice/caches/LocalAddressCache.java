/*
 * Keeps an in-process, size-bounded map from coordinate strings to address strings, shared by all
 * callers through static methods. Keys are always "longitude,latitude" text, either built by
 * buildKey for the two-argument forms or supplied whole by the caller, so a lookup hits only when
 * its text matches the stored key exactly. The single-entry setters store only when AddressUtil's
 * coordinate check passes, while the batch setter stores every entry as given. ADDRESS_CACHE is
 * assigned only in initCache, so the static methods need Spring to have built this bean first.
 */
package com.zw.dataservice.caches;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;
import com.zw.dataservice.utils.AddressUtil;

import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Component;

/**
 * 本地缓存类
 */
@Component
public class LocalAddressCache {
    /**
     * 经纬度缓存
     */
    private static Cache<String, String> ADDRESS_CACHE;

    @PostConstruct
    public void initCache() {
        // Holds about 5000 entries at most; past that Caffeine evicts entries, so a miss does not
        // prove that an address was never stored.
        ADDRESS_CACHE = Caffeine.newBuilder()
                .initialCapacity(10)
                // 缓存最大条数(如果设置了权重值，这里就需要设置为权重的最大值)
                .maximumSize(5000L)
                .build();
    }



    private static String buildKey(String longitude, String latitude) {
        return longitude + "," + latitude;
    }


    private static String buildKey(Float longitude, Float latitude) {
        // Float.toString formats each part, so 116.4f and 39.9f give "116.4,39.9", and a String
        // key written as "116.40,39.90" names a different entry.
        return longitude + "," + latitude;
    }


    /**
     * 从缓存中查询地址信息
     *
     * @return
     */
    public static String getAddressToCache(String coordinates) {
        return ADDRESS_CACHE.getIfPresent(coordinates);
    }

    /**
     * 从缓存中查询地址信息
     *
     * @return
     */
    public static String getAddressToCache(String longitude, String latitude) {
        return ADDRESS_CACHE.getIfPresent(buildKey(longitude, latitude));
    }

    /**
     * 从缓存中查询地址信息
     *
     * @return
     */
    public static String getAddressToCache(Float longitude, Float latitude) {
        return ADDRESS_CACHE.getIfPresent(buildKey(longitude, latitude));
    }

    /**
     * 批量查询地址信息
     *
     * @param coordinatesList
     * @return
     */
    public static Map<String, String> batchGetAddressToCache(Set<String> coordinatesList) {
        return ADDRESS_CACHE.getAllPresent(coordinatesList);
    }

    /**
     * 设置地址到缓存
     *
     * @param key
     * @param value
     */
    public static void setAddressToCache(String key, String value) {
        if (AddressUtil.checkLongitudeAndLatitude(key)) {
            ADDRESS_CACHE.put(key, value);
        }
    }

    /**
     * 设置地址到缓存
     *
     * @param longitude
     * @param latitude
     * @param value
     */
    public static void setAddressToCache(String longitude, String latitude, String value) {
        if (AddressUtil.checkLongitudeAndLatitude(longitude, latitude)) {
            ADDRESS_CACHE.put(buildKey(longitude, latitude), value);
        }
    }

    /**
     * 设置地址到缓存
     *
     * @param longitude
     * @param latitude
     * @param value
     */
    public static void setAddressToCache(Float longitude, Float latitude, String value) {
        if (AddressUtil.checkLongitudeAndLatitude(longitude, latitude)) {
            ADDRESS_CACHE.put(buildKey(longitude, latitude), value);
        }
    }

    /**
     * 批量存入缓存
     *
     * @param keyVal
     */
    public static void batchPutAddressToCache(Map<String, String> keyVal) {
        ADDRESS_CACHE.putAll(keyVal);
    }
}
