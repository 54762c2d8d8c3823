/*
 * Checks each edit of a money field by testing the text the edit would produce against one regular
 * expression.
 */
package com.pelronix.kuangjia.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只收数字和一个小数点，小数点前至少一位数字，小数最多两位。
 * 不合规的输入被丢弃，输入框保持原样。
 */
public class CashierInputFilter implements InputFilter {

    /** 小数点后最多位数 */
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text the edit would leave behind; for example "12.3" plus "4" gives "12.34",
        // which is kept, while "12.345" or "." is dropped.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Empty text passes so the field can be cleared; returning null keeps the edit, and
        // returning "" discards it.
        if (result.isEmpty() || result.matches("\\d+(\\.\\d{0," + POINTER_LENGTH + "})?")) {
            return null;
        }
        return "";
    }
}
