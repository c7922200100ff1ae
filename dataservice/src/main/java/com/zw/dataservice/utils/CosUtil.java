package com.zw.dataservice.utils;

import java.util.Collection;

/**
 * 集合工具类
 */
public class CosUtil {

    /**
     * 集合非空: not null and holding at least one element
     */
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
