/*
 * Static helpers that check phone numbers, passwords and email addresses against precompiled
 * regexes. They also format amounts held in cents, add digit grouping to integers, split comma
 * lists and show phones in 3-4-4 groups. The check methods return false on null instead of
 * throwing.
 */
package com.zalnenor.entlib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串校验与金额、手机号格式化
 */
public class StringUtil {

    /**
     * Exactly 11 digits with a leading 1. Spaces are stripped by the caller before matching.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 6-20 位，字母和数字都要有 */
    private static final Pattern LETTER_DIGIT = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]{6,20}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 11 位、以 1 开头的手机号；输入框里为分组插入的空格不计
     */
    public static boolean isPhoneNumberValid(String phone) {
        if (phone == null) {
            return false;
        }
        // Removing the spaces lets display text from getIntervalPhone, such as "138 1234 5678",
        // pass as "13812345678".
        return PHONE.matcher(phone.replace(" ", "")).matches();
    }

    /**
     * 密码规则：6-20 位字母与数字的组合
     */
    public static boolean isLetterDigit(String str) {
        return str != null && LETTER_DIGIT.matcher(str).matches();
    }

    public static boolean isEmail(String email) {
        // Only leading and trailing whitespace is trimmed; a space inside the address still fails
        // the pattern.
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * 金额（单位分）转元，保留两位小数，如 12345 -> "123.45"，500 -> "5.00"
     */
    public static String getNumberFormat(long cents) {
        // valueOf(cents, 2) gives a scale of 2, so dividing by 100 is exact with no floating
        // point. toPlainString avoids exponent notation. Negative amounts keep their sign, e.g. -5
        // gives "-0.05".
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /**
     * 金额（单位分）转元，保留两位小数
     */
    public static String formatPrice(long cents) {
        return getNumberFormat(cents);
    }

    /**
     * 整数加千分位，如 1234567 -> "1,234,567"
     */
    public static String str2micrometer(long number) {
        // DecimalFormat built from a pattern uses the default locale's grouping symbol, so the
        // separator follows the device locale.
        return new DecimalFormat("#,##0").format(number);
    }

    /**
     * 逗号分隔的字符串转列表，去掉空项，如 "1,2" -> ["1", "2"]
     */
    public static List<String> getStringList(String str) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            // split drops trailing empty strings, and trim plus the isEmpty check drops blank
            // middle items, so " 1, ,2," becomes ["1", "2"].
            for (String item : str.split(",")) {
                String value = item.trim();
                if (!value.isEmpty()) {
                    list.add(value);
                }
            }
        }
        return list;
    }

    /**
     * 11 位手机号按 3-4-4 分组显示，如 "138 1234 5678"；其它长度原样返回
     */
    public static String getIntervalPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Only the length is checked, not whether the characters are digits, so any 11-character
        // string is split 3-4-4.
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
