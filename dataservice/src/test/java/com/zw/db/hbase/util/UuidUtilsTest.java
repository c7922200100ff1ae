/*
 * Checks that UuidUtils turns a hyphenated UUID string into its 16 raw bytes, and that decoding
 * those bytes gives back the same string.
 */
package com.zw.db.hbase.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UuidUtilsTest {

    @Test
    void stringToBytesAndBack() {
        String id = "0a1b2c3d-4e5f-6789-abcd-ef0123456789";
        byte[] bytes = UuidUtils.getBytesFromStr(id);
        // 16 bytes, most significant half first, as stored in a BINARY(16) column
        assertArrayEquals(new byte[] {0x0a, 0x1b, 0x2c, 0x3d, 0x4e, 0x5f, 0x67, (byte) 0x89,
            (byte) 0xab, (byte) 0xcd, (byte) 0xef, 0x01, 0x23, 0x45, 0x67, (byte) 0x89}, bytes);
        // The expected string is lowercase, so this also requires the decoder to write lowercase
        // hex digits.
        assertEquals(id, UuidUtils.getUUIDStrFromBytes(bytes));
    }
}
