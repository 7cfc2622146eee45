/*
 * Does exact decimal add, subtract and multiply on numeric strings with BigDecimal, and returns
 * plain strings with trailing zeros removed.
 */
package com.zalnenor.tjxs_ent.utils;

import java.math.BigDecimal;

/**
 * 十进制精确运算，参数与结果都是数字字符串（去掉末尾多余的 0），如 add("2", "3") -> "5"，
 * mul("1.5", "2") -> "3"。参数不是数字时抛 NumberFormatException。
 */
public class Arith {

    public static String add(String v1, String v2) {
        return format(new BigDecimal(v1).add(new BigDecimal(v2)));
    }

    public static String sub(String v1, String v2) {
        return format(new BigDecimal(v1).subtract(new BigDecimal(v2)));
    }

    public static String mul(String v1, String v2) {
        return format(new BigDecimal(v1).multiply(new BigDecimal(v2)));
    }

    private static String format(BigDecimal value) {
        // Any zero result, such as sub("1.50", "1.5"), comes back as "0" whatever its scale.
        if (value.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent form: mul("100", "1") strips to 1E+2 but prints as "100".
        return value.stripTrailingZeros().toPlainString();
    }
}
