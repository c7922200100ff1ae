package com.zw.db.hbase.util.hbaseClient;

import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;

import java.util.Map;

import org.apache.hadoop.hbase.HConstants;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.apache.phoenix.query.QueryConstants;

/**
 * 读写 Phoenix 表（COLUMN_ENCODED_BYTES=0）的 HBase 单元格：列族为 Phoenix 默认列族 "0"，
 * 列限定符为列名，值为 Phoenix 类型编码。
 *
 * <p>读取方法取该列最新版本的值；列不存在或值为空字节（Phoenix 的空值）时返回 null。
 * 带 Obj / OrNull 后缀的方法在值的字节长度与定长类型不符（该列按别的类型写入）时也返回 null，
 * 不带后缀的方法按所给类型直接解码。
 */
public final class HbaseUtil {

    /**
     * Phoenix 默认列族
     */
    public static final byte[] FAMILY = QueryConstants.DEFAULT_COLUMN_FAMILY_BYTES;

    /**
     * Phoenix 标记行存在的空列及其值；没有它时，只查本行未写入的列的 SELECT 看不到该行
     */
    private static final byte[] EMPTY_COLUMN = QueryConstants.EMPTY_COLUMN_BYTES;

    private static final byte[] EMPTY_COLUMN_VALUE = QueryConstants.EMPTY_COLUMN_VALUE_BYTES;

    private HbaseUtil() {
    }

    /**
     * 按 Phoenix 类型解码一列
     *
     * @param result 查询结果
     * @param column 列名
     * @param type   列的 Phoenix 类型
     * @return 解码后的值，列不存在时为 null
     */
    public static Object dealRecord(Result result, String column, PhType type) {
        return PhTypeUtil.toObject(getValue(result, column), type);
    }

    /**
     * 按 VARCHAR 读取一列
     *
     * @param result       查询结果
     * @param column       列名
     * @param defaultValue 列不存在或为空时返回的值
     * @return 字符串值或 defaultValue
     */
    public static Object dealRecord(Result result, String column, String defaultValue) {
        Object value = dealRecord(result, column, PhType.VARCHAR);
        return value == null ? defaultValue : value;
    }

    public static String getString(String column, Result result) {
        return (String) dealRecord(result, column, PhType.VARCHAR);
    }

    public static String getStringObj(String column, Result result) {
        return (String) lenient(result, column, PhType.VARCHAR);
    }

    public static Byte getByte(String column, Result result) {
        return (Byte) dealRecord(result, column, PhType.TINYINT);
    }

    /**
     * TINYINT 列按 Integer 返回
     */
    public static Integer getByteInt(String column, Result result) {
        Byte value = getByte(column, result);
        return value == null ? null : value.intValue();
    }

    public static Integer getInteger(String column, Result result) {
        return (Integer) dealRecord(result, column, PhType.INTEGER);
    }

    public static Integer getIntegerObj(String column, Result result) {
        return (Integer) lenient(result, column, PhType.INTEGER);
    }

    public static Integer getIntegerOrNull(String column, Result result) {
        return (Integer) lenient(result, column, PhType.INTEGER);
    }

    public static Long getLong(String column, Result result) {
        return (Long) dealRecord(result, column, PhType.BIGINT);
    }

    public static Long getLongObj(String column, Result result) {
        return (Long) lenient(result, column, PhType.BIGINT);
    }

    public static Double getDouble(String column, Result result) {
        return (Double) dealRecord(result, column, PhType.DOUBLE);
    }

    public static Double getDoubleObj(String column, Result result) {
        return (Double) lenient(result, column, PhType.DOUBLE);
    }

    public static Double getDoubleOrNull(String column, Result result) {
        return (Double) lenient(result, column, PhType.DOUBLE);
    }

    /**
     * 组装写入列族 "0" 的 Put，单元格时间戳由 HBase 取服务端时间
     *
     * @param fieldMap 列名字节 -> Phoenix 编码的值
     * @param rowKey   行键
     */
    public static Put getPut(Map<byte[], byte[]> fieldMap, byte[] rowKey) {
        return getPut(fieldMap, rowKey, HConstants.LATEST_TIMESTAMP);
    }

    /**
     * 组装写入列族 "0" 的 Put，所有单元格使用给定时间戳
     *
     * @param fieldMap  列名字节 -> Phoenix 编码的值
     * @param rowKey    行键
     * @param timestamp 单元格时间戳（毫秒）
     */
    public static Put getPut(Map<byte[], byte[]> fieldMap, byte[] rowKey, long timestamp) {
        Put put = new Put(rowKey, timestamp);
        put.addColumn(FAMILY, EMPTY_COLUMN, EMPTY_COLUMN_VALUE);
        fieldMap.forEach((column, value) -> put.addColumn(FAMILY, column, value));
        return put;
    }

    private static byte[] getValue(Result result, String column) {
        return result.getValue(FAMILY, Bytes.toBytes(column));
    }

    /**
     * 同 dealRecord，但定长类型的值长度不符时返回 null
     */
    private static Object lenient(Result result, String column, PhType type) {
        byte[] value = getValue(result, column);
        if (value != null && type.getLen() > 0 && value.length != type.getLen()) {
            return null;
        }
        return PhTypeUtil.toObject(value, type);
    }
}
