package com.zw.dataservice.utils;

/**
 * 状态位转换
 */
public class ConverUtil {

    /**
     * 取二进制第 index 位(从低位 0 开始)的值: 6 (110) gives 0 at index 0 and 1 at index 1
     *
     * @param value 十进制值
     * @param index 位序
     * @return 0 或 1
     */
    public static Integer binaryLongWithOne(Long value, int index) {
        return (int) ((value >> index) & 1L);
    }

    /**
     * 取二进制第 index 位(从低位 0 开始)的值, as binaryLongWithOne
     *
     * @param value 十进制值
     * @param index 位序
     * @return 0 或 1
     */
    public static Integer binaryIntegerWithOne(Integer value, int index) {
        return (value >> index) & 1;
    }
}
