package com.fentalin.shanshang.utils;

import java.math.BigDecimal;

/**
 * Each operation wraps both doubles in BigDecimal through their decimal strings, so 0.1 stays 0.1
 * rather than its binary value, computes exactly, then rounds the result back to a double. A NaN
 * or infinite argument makes the BigDecimal constructor throw NumberFormatException.
 */
public class Arith {



    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }


    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }


    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }


    /**
     * A negative scale throws IllegalAccessException, and a zero divisor makes BigDecimal.divide
     * throw ArithmeticException. Example: div(1, 3, 2) gives 0.33 under half-up rounding.
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


}
