/*
 * Defines one-sided float thresholds. Each subclass rounds its limit to one decimal place when it
 * is built, and isLimit reports whether a value lies strictly beyond that limit: above it for
 * GreaterParamLimit, below it for LessParamLimit.
 */
package com.normevex.sleepbutler.model.param;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ParamLimit {

    private static float round(float value) {
        // BigDecimal(float) uses the float's exact binary value before rounding half up, so 2.25f
        // becomes 2.3.
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    public abstract boolean isLimit(float value);

    public static final class GreaterParamLimit extends ParamLimit {

        private final float limit;

        public GreaterParamLimit(float limit) {
            this.limit = round(limit);
        }

        @Override
        public boolean isLimit(float value) {
            // The comparison is strict, so a value equal to the rounded limit does not count as
            // past it.
            return value > limit;
        }

    }

    public static final class LessParamLimit extends ParamLimit {

        private final float limit;

        public LessParamLimit(float limit) {
            this.limit = round(limit);
        }

        @Override
        public boolean isLimit(float value) {
            return value < limit;
        }

    }

}
