/*
 * Unit checks of OperationUtil's rate and decimal helpers, and of ThreadTaskUtils.runCallable. The
 * rate tests pin that calculateRate answers change over base as a percent, with the boolean
 * choosing half-up rounding (true) or truncation (false) at the given scale. The rounding tests
 * pin that the double helpers give exact decimal results with no binary tail. The last test only
 * checks that a FutureTask passed to runCallable gets run.
 */
package com.zw.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class CommonUtilTest {

    @Nested
    class Rates {

        @Test
        void rateIsPercentOfBaseForBothRoundingModes() {
            // today 15 against 10: calculateRate(5, 10, ...) gives 50; 720 of 1440 minutes is 50
            assertEquals(50.0, OperationUtil.calculateRate(5, 10, true, 2));
            assertEquals(50.0, OperationUtil.calculateRate(720, 1440.0, true, 2));
            // A negative change keeps its sign: -5 against 10 is -50, with long arguments as well
            // as int and double ones.
            assertEquals(-50.0, OperationUtil.calculateRate(-5L, 10L, false, 2));
            // 2 of 3: rounded half up, or cut off
            assertEquals(66.67, OperationUtil.calculateRate(2, 3, true, 2));
            // 2/3 is 66.666...; truncating at two places drops the third 6, where half-up turns it
            // into 66.67.
            assertEquals(66.66, OperationUtil.calculateRate(2, 3, false, 2));
        }

        @Test
        void rateTextHasNoTrailingZeros() {
            assertEquals("50", OperationUtil.doubleConvertToString(OperationUtil.calculateRate(5, 10, true, 2)));
            // A value with a real decimal keeps it, while 50.0 and 0.0 lose their trailing ".0".
            assertEquals("6.2", OperationUtil.doubleConvertToString(6.2));
            assertEquals("0", OperationUtil.doubleConvertToString(0D));
        }
    }

    @Nested
    class Rounding {

        @Test
        void decimalArithmeticLeavesNoBinaryTail() {
            // 0.1 + 0.2 is 0.30000000000000004 as a double
            assertEquals(0.3, OperationUtil.preservedDecimalPlace(0.1 + 0.2, true, 1));
            // as doubles these are 6.199999999999999 and 28.999999999999996, which cutting off
            // would turn into 6.1 and 28.99
            assertEquals(6.2, OperationUtil.doubleSubtraction(16.2, 10.0, false, 1));
            assertEquals(29.0, OperationUtil.doubleMultiplication(0.29, 100D, false, 2));
            // stored displacement 12340 m gives 12.3 km; a month sum 2850 over 30 days gives 95
            assertEquals(12.3, OperationUtil.doubleDivision(12340D, 1000d, true, 1));
            assertEquals(95.0, OperationUtil.doubleDivision(2850D, 30, true, 2));
        }

        @Test
        void hbaseValueIsRoundedHalfUpAndNullStaysNull() {
            assertEquals(66.67, OperationUtil.hbaseDoubleDecimalPlace(66.666, 2));
            // 1.25 is exact in binary, so this case tells half-up (1.3) apart from half-even
            // rounding, which would give 1.2.
            assertEquals(1.3, OperationUtil.hbaseDoubleDecimalPlace(1.25, 1));
            // A null value is passed through as null rather than becoming 0 or throwing.
            assertNull(OperationUtil.hbaseDoubleDecimalPlace(null, 2));
        }
    }

    @Test
    void futureTaskHandedToRunCallableCompletes() throws Exception {
        FutureTask<String> futureTask = new FutureTask<>(() -> "done");
        ThreadTaskUtils.runCallable(futureTask);
        // The result is read with a five-second limit, so if runCallable never runs the task the
        // test ends in a TimeoutException instead of hanging.
        assertEquals("done", futureTask.get(5, TimeUnit.SECONDS));
    }
}
