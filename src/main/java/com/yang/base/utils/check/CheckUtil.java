/*
 * Null-tolerant emptiness checks; a string holding only spaces counts as non-empty.
 */
package com.yang.base.utils.check;

/**
 * 字符串检查，null 视为空。
 */
public class CheckUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
