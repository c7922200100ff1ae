/*
 * Builds, once at class load, a read-only set of the 31 per-day column names DAY1 to DAY31, kept
 * in day order by the LinkedHashSet.
 */
package com.zw.common.util.constant;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 时间相关常量
 */
public class TimeConstant {

    /**
     * 月表中每天对应的列名：DAY1 ~ DAY31（只读）
     */
    public static final Set<String> MONTH_DAY_FIELD_LIST;

    static {
        Set<String> monthDayFields = new LinkedHashSet<>();
        for (int day = 1; day <= 31; day++) {
            monthDayFields.add("DAY" + day);
        }
        MONTH_DAY_FIELD_LIST = Collections.unmodifiableSet(monthDayFields);
    }

    private TimeConstant() {
    }
}
