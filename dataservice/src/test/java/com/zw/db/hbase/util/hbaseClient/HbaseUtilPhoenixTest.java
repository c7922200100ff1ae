/*
 * Checks that Phoenix and the program's raw HBase path agree on byte layout in both directions,
 * using one Phoenix table created for the class. One test writes a row with a Phoenix UPSERT and
 * reads it through HbaseClint.get and the HbaseUtil decoders. The other builds a Put with
 * HbaseUtil and PhTypeUtil, stores it through HbaseClint and reads it with a Phoenix SELECT. Both
 * tests key rows with rowKey, which must produce the same bytes Phoenix uses for the (ID, T)
 * primary key. setUp must run first, because it opens the Phoenix connection and the HbaseClint
 * that every test shares.
 */
package com.zw.db.hbase.util.hbaseClient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.db.hbase.util.BytesUtil;
import com.zw.db.hbase.util.ConfigData;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Needs the Phoenix/HBase stand-in on 127.0.0.1:2181 (znode /hbase-unsecure).
 * A row written by Phoenix is read through HbaseClint and HbaseUtil, and a Put built with
 * HbaseUtil is read back by Phoenix, one column per PhType.
 */
class HbaseUtilPhoenixTest {

    private static final String TABLE = "HBASEUTIL_TEST";

    private static Connection phoenix;

    private static HbaseClint hbaseClint;

    @BeforeAll
    static void setUp() throws Exception {
        phoenix = DriverManager.getConnection("jdbc:phoenix:127.0.0.1:2181:/hbase-unsecure");
        // Phoenix buffers upserts until commit, so auto-commit makes each UPSERT visible to the
        // raw HBase reads that follow it.
        phoenix.setAutoCommit(true);
        // COLUMN_ENCODED_BYTES=0 makes Phoenix use the column names themselves as HBase
        // qualifiers, so cells can be found by names like C_BIGINT. IF NOT EXISTS lets later runs
        // reuse the table.
        phoenix.createStatement().execute("CREATE TABLE IF NOT EXISTS " + TABLE
            + " (ID BINARY(16) NOT NULL, T BIGINT NOT NULL, C_VARCHAR VARCHAR, C_BIGINT BIGINT,"
            + " C_INTEGER INTEGER, C_SMAILLINT SMALLINT, C_TINYINT TINYINT, C_FLOAT FLOAT, C_DOUBLE DOUBLE"
            + " CONSTRAINT PK PRIMARY KEY (ID, T)) COLUMN_ENCODED_BYTES=0");
        ConfigData configData = new ConfigData();
        configData.setZookeeperQuorum("127.0.0.1:2181");
        configData.setNameSpace("default");
        hbaseClint = new HbaseClint(configData);
        // initConnection is not public, so it is called through reflection before any test uses
        // hbaseClint.
        Method init = HbaseClint.class.getDeclaredMethod("initConnection");
        init.setAccessible(true);
        init.invoke(hbaseClint);
    }

    @AfterAll
    static void tearDown() throws Exception {
        phoenix.close();
    }

    /**
     * One value per PhType; negative numbers catch an encoding without Phoenix's sign-bit flip.
     */
    private static Map<PhType, Object> values() {
        // The tests build qualifiers as "C_" plus each PhType's string form, so the DDL column
        // names must match that form exactly.
        Map<PhType, Object> values = new HashMap<>();
        // Non-ASCII characters make the VARCHAR check cover multi-byte encoding.
        values.put(PhType.VARCHAR, "粤A12345");
        values.put(PhType.BIGINT, -1700000000123L);
        values.put(PhType.INTEGER, -42);
        values.put(PhType.SMAILLINT, (short) -7);
        values.put(PhType.TINYINT, (byte) 6);
        values.put(PhType.FLOAT, -116.397f);
        values.put(PhType.DOUBLE, 39.908123);
        return values;
    }

    private static byte[] rowKey(String id, long time) {
        // Phoenix places fixed-width primary-key columns side by side with no separator, so the
        // key is the 16 ID bytes followed directly by the encoded BIGINT time.
        return Bytes.add(UuidUtils.getBytesFromStr(id), PhTypeUtil.toBytes(time, PhType.BIGINT));
    }

    @Test
    void phoenixRowReadsThroughHbaseClint() throws Exception {
        String id = UUID.randomUUID().toString();
        long time = 1700000000L;
        Map<PhType, Object> values = values();
        try (PreparedStatement upsert = phoenix.prepareStatement("UPSERT INTO " + TABLE
            + " (ID, T, C_VARCHAR, C_BIGINT, C_INTEGER, C_SMAILLINT, C_TINYINT, C_FLOAT, C_DOUBLE)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
            upsert.setBytes(1, UuidUtils.getBytesFromStr(id));
            upsert.setLong(2, time);
            int index = 3;
            // A fixed order matches the UPSERT column list from parameter 3 on, because iterating
            // the HashMap would give no set order.
            for (PhType type : new PhType[] {PhType.VARCHAR, PhType.BIGINT, PhType.INTEGER, PhType.SMAILLINT,
                PhType.TINYINT, PhType.FLOAT, PhType.DOUBLE}) {
                upsert.setObject(index++, values.get(type));
            }
            upsert.executeUpdate();
        }

        // This finds the row only if rowKey produces exactly the bytes Phoenix wrote for (ID, T).
        Result result = hbaseClint.get(TABLE, new Get(rowKey(id, time)));

        byte[] row = result.getRow();
        // The first 16 bytes of the row key are the ID, and the next BIGINT-length bytes, starting
        // at offset 16, are T.
        assertEquals(id, UuidUtils.getUUIDStrFromBytes(BytesUtil.subByte(row, 0, 16)));
        assertEquals(time, PhTypeUtil.decodeLong(BytesUtil.subByte(row, 16, PhType.BIGINT.getLen()), 0));
        for (Map.Entry<PhType, Object> entry : values.entrySet()) {
            // The type name is used as the failure message, so a failed check shows which column
            // decoded wrongly.
            assertEquals(entry.getValue(), HbaseUtil.dealRecord(result, "C_" + entry.getKey(), entry.getKey()),
                entry.getKey().name());
        }
        assertEquals(values.get(PhType.VARCHAR), HbaseUtil.getString("C_VARCHAR", result));
        assertEquals(values.get(PhType.BIGINT), HbaseUtil.getLong("C_BIGINT", result));
        assertEquals(values.get(PhType.INTEGER), HbaseUtil.getIntegerObj("C_INTEGER", result));
        assertEquals(values.get(PhType.TINYINT), HbaseUtil.getByte("C_TINYINT", result));
        assertEquals(values.get(PhType.DOUBLE), HbaseUtil.getDoubleOrNull("C_DOUBLE", result));
        // a column with no cell reads as null, or as the given default
        assertNull(HbaseUtil.getLong("NO_SUCH_COLUMN", result));
        assertEquals("", HbaseUtil.dealRecord(result, "NO_SUCH_COLUMN", ""));
    }

    @Test
    void putStoredThroughHbaseClintIsSeenByPhoenix() throws Exception {
        String id = UUID.randomUUID().toString();
        long time = 1700000300L;
        Map<PhType, Object> values = values();
        Map<byte[], byte[]> fieldMap = new HashMap<>();
        // Each value is encoded in Phoenix's form for its type, under the qualifier Phoenix uses
        // for that column.
        values.forEach((type, value) -> fieldMap.put(("C_" + type).getBytes(), PhTypeUtil.toBytes(value, type)));

        hbaseClint.store(TABLE, HbaseUtil.getPut(fieldMap, rowKey(id, time)));

        // Filtering on ID alone finds exactly one row here, because the ID is a fresh random UUID
        // and the second row is written only after this check.
        try (PreparedStatement select = phoenix.prepareStatement("SELECT T, C_VARCHAR, C_BIGINT, C_INTEGER,"
            + " C_SMAILLINT, C_TINYINT, C_FLOAT, C_DOUBLE FROM " + TABLE + " WHERE ID = ?")) {
            select.setBytes(1, UuidUtils.getBytesFromStr(id));
            try (ResultSet rs = select.executeQuery()) {
                assertTrue(rs.next());
                assertEquals(time, rs.getLong("T"));
                assertEquals(values.get(PhType.VARCHAR), rs.getString("C_VARCHAR"));
                assertEquals(values.get(PhType.BIGINT), rs.getLong("C_BIGINT"));
                assertEquals(values.get(PhType.INTEGER), rs.getInt("C_INTEGER"));
                assertEquals(values.get(PhType.SMAILLINT), rs.getShort("C_SMAILLINT"));
                assertEquals(values.get(PhType.TINYINT), rs.getByte("C_TINYINT"));
                // The values are compared as boxed Float and Double, so the stored bytes must
                // decode to bit-identical numbers.
                assertEquals(values.get(PhType.FLOAT), rs.getFloat("C_FLOAT"));
                assertEquals(values.get(PhType.DOUBLE), rs.getDouble("C_DOUBLE"));
            }
        }

        // a Put with no columns, stamped with a given time, still makes a row for Phoenix
        long emptyTime = time + 1;
        // emptyTime is one more than time, so this key differs only in T and adds a second row
        // instead of overwriting the first one.
        hbaseClint.store(TABLE, HbaseUtil.getPut(new HashMap<>(), rowKey(id, emptyTime), 1700000400000L));
        try (PreparedStatement select = phoenix.prepareStatement(
            "SELECT C_VARCHAR FROM " + TABLE + " WHERE ID = ? AND T = ?")) {
            select.setBytes(1, UuidUtils.getBytesFromStr(id));
            // T must be filtered too, because the row stored earlier has the same ID.
            select.setLong(2, emptyTime);
            try (ResultSet rs = select.executeQuery()) {
                assertTrue(rs.next());
                assertNull(rs.getString("C_VARCHAR"));
            }
        }

        // a write that fails reaches the caller
        assertThrows(IOException.class, () -> hbaseClint.store("NO_SUCH_TABLE", HbaseUtil.getPut(fieldMap, rowKey(id, time))));
    }
}
