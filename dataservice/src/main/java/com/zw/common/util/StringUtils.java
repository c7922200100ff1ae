/*
 * Null-safe emptiness checks on any CharSequence. isBlank builds on isEmpty and isNotBlank negates
 * isBlank, so all three treat null as empty and blank.
 */
package com.zw.common.util;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或长度为 0 时为 true，" " 不算空
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * null、长度为 0 或只含空白字符（{@link Character#isWhitespace}）时为 true
     */
    public static boolean isBlank(CharSequence cs) {
        if (isEmpty(cs)) {
            return true;
        }
        // Returns at the first non-whitespace character, e.g. " a" is not blank.
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * {@link #isBlank} 的反面
     */
    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }
}
