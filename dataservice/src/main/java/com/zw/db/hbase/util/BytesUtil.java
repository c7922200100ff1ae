package com.zw.db.hbase.util;

/**
 * 字节数组工具
 */
public final class BytesUtil {

    private BytesUtil() {
    }

    /**
     * 截取字节数组
     *
     * @param data   源数组
     * @param offset 起始位置
     * @param length 长度
     * @return data[offset, offset + length) 的副本
     */
    public static byte[] subByte(byte[] data, int offset, int length) {
        byte[] result = new byte[length];
        System.arraycopy(data, offset, result, 0, length);
        return result;
    }
}
