package com.zw.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值运算工具
 * <p>
 * 运算都按十进制进行（double 先按其打印形式转成 BigDecimal），避免二进制浮点的尾差，
 * 例如 0.1 + 0.2 得 0.3 而不是 0.30000000000000004。
 * 带 isRound 参数的方法：true 时四舍五入（HALF_UP），false 时直接舍去多余的小数位（DOWN）；
 * scale 为保留的小数位数。
 */
public class OperationUtil {

    private static final BigDecimal ONE_HUNDRED = BigDecimal.valueOf(100);

    private OperationUtil() {
    }

    /**
     * 计算百分比：dividend / divisor * 100，保留 scale 位小数。
     * 例如 calculateRate(5, 10, true, 2) 得 50.0，720 分钟在线 / 1440 分钟得 50.0，
     * 2 / 3 四舍五入得 66.67，舍去得 66.66。
     * 除数为 0 时抛出 ArithmeticException，调用方需先排除零基数。
     *
     * @param dividend 被除数
     * @param divisor  除数（基数）
     * @param isRound  true 四舍五入，false 舍去
     * @param scale    保留小数位数
     * @return 百分比数值
     */
    public static Double calculateRate(double dividend, double divisor, boolean isRound, int scale) {
        return toDecimal(dividend).multiply(ONE_HUNDRED)
                .divide(toDecimal(divisor), scale, roundingMode(isRound)).doubleValue();
    }

    /**
     * 除法：dividend / divisor，保留 scale 位小数。例如 12340 / 1000 保留 1 位得 12.3。
     * 除数为 0 时抛出 ArithmeticException。
     */
    public static Double doubleDivision(double dividend, double divisor, boolean isRound, int scale) {
        return toDecimal(dividend).divide(toDecimal(divisor), scale, roundingMode(isRound)).doubleValue();
    }

    /**
     * 乘法：multiplicand * multiplier，保留 scale 位小数。例如 0.25 * 100 得 25.0。
     */
    public static Double doubleMultiplication(double multiplicand, double multiplier, boolean isRound, int scale) {
        return toDecimal(multiplicand).multiply(toDecimal(multiplier))
                .setScale(scale, roundingMode(isRound)).doubleValue();
    }

    /**
     * 减法：minuend - subtrahend，保留 scale 位小数。例如 16.2 - 10.0 得 6.2，结果可以为负。
     */
    public static Double doubleSubtraction(double minuend, double subtrahend, boolean isRound, int scale) {
        return toDecimal(minuend).subtract(toDecimal(subtrahend))
                .setScale(scale, roundingMode(isRound)).doubleValue();
    }

    /**
     * 保留 scale 位小数。例如 1.25 保留 1 位：四舍五入得 1.3，舍去得 1.2；null 原样返回 null。
     */
    public static Double preservedDecimalPlace(Double value, boolean isRound, int scale) {
        return value == null ? null : toDecimal(value).setScale(scale, roundingMode(isRound)).doubleValue();
    }

    /**
     * 从 hbase 读出的 double 四舍五入保留 scale 位小数；null 原样返回 null。
     */
    public static Double hbaseDoubleDecimalPlace(Double value, int scale) {
        if (value == null) {
            return null;
        }
        return toDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * double 转为不带科学计数法、不带末尾 0 的字符串，例如 50.0 得 "50"，6.20 得 "6.2"，0.0 得 "0"；
     * null 返回 null。
     */
    public static String doubleConvertToString(Double value) {
        if (value == null) {
            return null;
        }
        return toDecimal(value).stripTrailingZeros().toPlainString();
    }

    private static BigDecimal toDecimal(double value) {
        return BigDecimal.valueOf(value);
    }

    private static RoundingMode roundingMode(boolean isRound) {
        return isRound ? RoundingMode.HALF_UP : RoundingMode.DOWN;
    }
}
