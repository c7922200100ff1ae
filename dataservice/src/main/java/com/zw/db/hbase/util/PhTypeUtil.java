package com.zw.db.hbase.util;

import org.apache.phoenix.schema.SortOrder;
import org.apache.phoenix.schema.types.PDataType;
import org.apache.phoenix.schema.types.PFloat;
import org.apache.phoenix.schema.types.PInteger;
import org.apache.phoenix.schema.types.PLong;

/**
 * 按 Phoenix 的类型编码读写字节，编码与 Phoenix 表中存储的一致（升序）。
 */
public final class PhTypeUtil {

    private static final byte[] EMPTY = new byte[0];

    private PhTypeUtil() {
    }

    /**
     * 把值编码为 Phoenix 类型的字节
     *
     * @param value 值；数值类型接受任意 Number，字符串按该类型解析（如 "1700000000" 编码为 BIGINT），
     *              其它对象按其文本解析；null 编码为空字节（Phoenix 的空值）
     * @param type  Phoenix 类型
     * @return 字节
     */
    public static byte[] toBytes(Object value, PhType type) {
        if (value == null) {
            return EMPTY;
        }
        PDataType<?> dataType = type.getDataType();
        Object typed = value;
        boolean numberForNumeric = value instanceof Number && Number.class.isAssignableFrom(dataType.getJavaClass());
        if (!dataType.getJavaClass().isInstance(value) && !numberForNumeric) {
            typed = dataType.toObject(value.toString());
        }
        return dataType.toBytes(typed);
    }

    /**
     * 把 Phoenix 类型的字节解码为对象
     *
     * @param bytes 字节；null 或空字节为 null
     * @param type  Phoenix 类型
     * @return String、Long、Integer、Short、Byte、Float 或 Double
     */
    public static Object toObject(byte[] bytes, PhType type) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return type.getDataType().toObject(bytes);
    }

    /**
     * 从 offset 处解码一个 BIGINT
     */
    public static long decodeLong(byte[] bytes, int offset) {
        return PLong.INSTANCE.getCodec().decodeLong(bytes, offset, SortOrder.ASC);
    }

    /**
     * 从 offset 处解码一个 INTEGER
     */
    public static int decodeInt(byte[] bytes, int offset) {
        return PInteger.INSTANCE.getCodec().decodeInt(bytes, offset, SortOrder.ASC);
    }

    /**
     * 从 offset 处解码一个 FLOAT
     */
    public static float decodeFloat(byte[] bytes, int offset) {
        return PFloat.INSTANCE.getCodec().decodeFloat(bytes, offset, SortOrder.ASC);
    }
}
