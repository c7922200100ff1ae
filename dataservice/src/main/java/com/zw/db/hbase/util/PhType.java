package com.zw.db.hbase.util;

import org.apache.phoenix.schema.types.PDataType;
import org.apache.phoenix.schema.types.PDouble;
import org.apache.phoenix.schema.types.PFloat;
import org.apache.phoenix.schema.types.PInteger;
import org.apache.phoenix.schema.types.PLong;
import org.apache.phoenix.schema.types.PSmallint;
import org.apache.phoenix.schema.types.PTinyint;
import org.apache.phoenix.schema.types.PVarchar;

/**
 * Phoenix 列类型，每个值对应 Phoenix 自己的类型编码（{@link PDataType}）。
 */
public enum PhType {

    /**
     * VARCHAR，UTF-8 字节，变长
     */
    VARCHAR(PVarchar.INSTANCE),

    /**
     * BIGINT，8 字节
     */
    BIGINT(PLong.INSTANCE),

    /**
     * INTEGER，4 字节
     */
    INTEGER(PInteger.INSTANCE),

    /**
     * SMALLINT，2 字节
     */
    SMAILLINT(PSmallint.INSTANCE),

    /**
     * TINYINT，1 字节
     */
    TINYINT(PTinyint.INSTANCE),

    /**
     * FLOAT，4 字节
     */
    FLOAT(PFloat.INSTANCE),

    /**
     * DOUBLE，8 字节
     */
    DOUBLE(PDouble.INSTANCE);

    private final PDataType<?> dataType;

    PhType(PDataType<?> dataType) {
        this.dataType = dataType;
    }

    /**
     * @return 对应的 Phoenix 类型
     */
    public PDataType<?> getDataType() {
        return dataType;
    }

    /**
     * 编码后的字节长度
     *
     * @return 定长类型的字节数；变长类型（VARCHAR）为 -1
     */
    public int getLen() {
        Integer size = dataType.getByteSize();
        return size == null ? -1 : size;
    }
}
