/*
 * Checks the code and name lookups of the handle-type, T809 handle-type, T809 handle-result and
 * sign-colour enums. Codes or names that match nothing, and null, are expected to give null rather
 * than a default value.
 */
package com.zw.common.util.enumerate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class EnumLookupTest {

    @Test
    void handleTypeNameIsFoundByCodeAndUnknownCodesGiveNull() {
        assertEquals("下发短信", HandleTypeEnum.getNameByCode(HandleTypeEnum.SEND_MSG.getCode()));
        // 99 matches no handle type, and a null code is answered with null rather than an
        // exception.
        assertNull(HandleTypeEnum.getNameByCode(99));
        assertNull(HandleTypeEnum.getNameByCode(null));
    }

    @Test
    void platformHandleTypeMapsToT809TypeAndResult() {
        int acknowledge = HandleTypeEnum.MANUALLY_ACKNOWLEDGE_THE_ALARM.getCode();
        assertEquals(T809HandleTypeEnum.MONITOR_CONFIRM.getCode(),
                T809HandleTypeEnum.getT809HandleTypeByPlatformHandleType(acknowledge));
        assertEquals(T809HandleResultEnum.PROCESSED.getCode(),
                T809HandleResultEnum.getT809HandleResultByPlatformHandleType(acknowledge));
        // Deferring maps to the T809 OTHER handle type, while the handle-result enum has a
        // FUTURE_HANDLE entry of its own for it.
        int futureHandle = HandleTypeEnum.FUTURE_HANDLE.getCode();
        assertEquals(T809HandleTypeEnum.OTHER.getCode(),
                T809HandleTypeEnum.getT809HandleTypeByPlatformHandleType(futureHandle));
        assertEquals(T809HandleResultEnum.FUTURE_HANDLE.getCode(),
                T809HandleResultEnum.getT809HandleResultByPlatformHandleType(futureHandle));
        assertNull(T809HandleResultEnum.getT809HandleResultByPlatformHandleType(99));
        assertNull(T809HandleTypeEnum.getT809HandleTypeByPlatformHandleType(null));
    }

    @Test
    void signColorCodeIsFoundByName() {
        // Unlike PlateColor's name lookup, which falls back to 9, this one answers null for an
        // unknown name.
        assertEquals(2, SignColorEnum.getCodeByName("黄色"));
        assertNull(SignColorEnum.getCodeByName("紫色"));
        assertNull(SignColorEnum.getCodeByName(null));
    }
}
