package com.zw.common.util.map;

/**
 * HashMap 初始容量工具
 */
public class InitMapUtil {

    /**
     * 最小初始容量，用于预计为空或极少元素的 map
     */
    public static final Integer MIN_HASH_MAP_INIT_SIZE = 2;

    /**
     * 默认初始容量
     */
    public static final Integer DEFAULT_HASH_MAP_INIT_SIZE = 16;

    /**
     * HashMap 默认负载因子
     */
    private static final float DEFAULT_LOAD_FACTOR = 0.75f;

    private InitMapUtil() {
    }

    /**
     * 按默认负载因子 0.75 计算放入 size 个元素而不扩容所需的初始容量
     */
    public static int getInitMapCapacity(int size) {
        return getInitMapCapacity(size, null);
    }

    /**
     * 计算放入 size 个元素而不扩容所需的初始容量：size / loadFactor + 1，例如 12 个元素得 17。
     *
     * @param size       预计元素个数
     * @param loadFactor 负载因子，null 或不大于 0 时取 0.75
     * @return 初始容量
     */
    public static int getInitMapCapacity(int size, Float loadFactor) {
        float factor = (loadFactor == null || loadFactor <= 0) ? DEFAULT_LOAD_FACTOR : loadFactor;
        return (int) (Math.max(size, 0) / factor) + 1;
    }
}
