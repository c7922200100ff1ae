/*
 * Converts ids between UUID text, UUID objects and 16-byte big-endian arrays, one at a time or in
 * batches. Every string or batch method funnels each element through getBytesFromStr or
 * getUUIDStrFromBytes, which in turn use the two ByteBuffer conversions, so all of them share one
 * byte layout. Batch results keep input order: lists are presized and sets are LinkedHashSets.
 */
package com.zw.db.hbase.util;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * UUID 与 16 字节数组（高 8 字节 mostSigBits + 低 8 字节 leastSigBits，大端）之间的转换，
 * 即 Phoenix BINARY(16) 列与 HBase 行键中存储的监控对象、企业等 id。
 */
public final class UuidUtils {

    /**
     * Two 8-byte longs: the most significant bits, then the least significant bits.
     */
    private static final int UUID_LEN = 16;

    private UuidUtils() {
    }

    /**
     * UUID 转 16 字节
     */
    public static byte[] getBytesFromUUID(UUID uuid) {
        // ByteBuffer is big-endian by default, so mostSigBits 1 gives bytes 0 to 7 as 00 00 00 00
        // 00 00 00 01.
        ByteBuffer buffer = ByteBuffer.allocate(UUID_LEN);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        return buffer.array();
    }

    /**
     * 16 字节转 UUID
     *
     * @param bytes 16 字节，长度不符时抛 IllegalArgumentException
     */
    public static UUID getUUIDFromBytes(byte[] bytes) {
        // Checked up front: a shorter array would otherwise fail inside getLong, and a longer one
        // would have its trailing bytes silently ignored.
        if (bytes.length != UUID_LEN) {
            throw new IllegalArgumentException("UUID bytes must be 16 long, got " + bytes.length);
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Java evaluates arguments left to right, so the first getLong reads bytes 0 to 7 as the
        // most significant half.
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    /**
     * UUID 字符串转 16 字节
     *
     * @param uuidStr UUID 字符串，非法时抛 IllegalArgumentException
     */
    public static byte[] getBytesFromStr(String uuidStr) {
        return getBytesFromUUID(UUID.fromString(uuidStr));
    }

    /**
     * 16 字节转 UUID 字符串
     */
    public static String getUUIDStrFromBytes(byte[] bytes) {
        return getUUIDFromBytes(bytes).toString();
    }

    /**
     * 批量转换 UUID 字符串，保持顺序
     */
    public static List<byte[]> batchTransition(List<String> uuidStrList) {
        List<byte[]> result = new ArrayList<>(uuidStrList.size());
        addBytes(uuidStrList, result);
        return result;
    }

    /**
     * 批量转换 UUID 字符串，保持集合的遍历顺序
     */
    public static Set<byte[]> batchTransition(Set<String> uuidStrSet) {
        // byte[] uses identity equality, so this set never merges two arrays by content; each
        // input string adds its own element.
        Set<byte[]> result = new LinkedHashSet<>();
        addBytes(uuidStrSet, result);
        return result;
    }

    /**
     * 批量把 16 字节转回 UUID 字符串，保持集合的遍历顺序
     */
    public static Set<String> batchTransitionByte(Set<byte[]> uuidBytesSet) {
        // Arrays with equal content give the same string and collapse into one entry, so the
        // result can be smaller than the input.
        Set<String> result = new LinkedHashSet<>();
        for (byte[] bytes : uuidBytesSet) {
            result.add(getUUIDStrFromBytes(bytes));
        }
        return result;
    }

    /**
     * 转换 UUID 字符串数组，保持顺序
     */
    public static List<byte[]> getBytesListByStr(String[] uuidStrArray) {
        List<byte[]> result = new ArrayList<>(uuidStrArray.length);
        for (String uuidStr : uuidStrArray) {
            result.add(getBytesFromStr(uuidStr));
        }
        return result;
    }

    /**
     * 转换逗号分隔的 UUID 字符串，保持顺序
     *
     * @param uuidStrs 如 "id1,id2"
     */
    public static List<byte[]> getByteListByStrUuid(String uuidStrs) {
        // Parts are not trimmed, so "id1, id2" passes " id2" to UUID.fromString, which rejects it;
        // trailing commas are dropped by split.
        return getBytesListByStr(uuidStrs.split(","));
    }

    private static void addBytes(Collection<String> uuidStrs, Collection<byte[]> target) {
        for (String uuidStr : uuidStrs) {
            target.add(getBytesFromStr(uuidStr));
        }
    }
}
