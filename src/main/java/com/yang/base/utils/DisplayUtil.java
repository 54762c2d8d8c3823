/*
 * Reads sizes from the display metrics of the given context.
 */
package com.yang.base.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    /** 屏幕宽度（px） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** sp 转 px，如 3 倍屏上 12sp = 36px */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to nearest, e.g. 12.5sp at scale 3 is 37.5 and
        // becomes 38.
        return (int) (spValue * fontScale + 0.5f);
    }
}
