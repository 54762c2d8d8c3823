/*
 * Reads the screen's pixel size from system Resources, so no Context is needed.
 */
package com.yang.base.utils.system;

import android.content.res.Resources;

/**
 * 屏幕尺寸（px）
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
