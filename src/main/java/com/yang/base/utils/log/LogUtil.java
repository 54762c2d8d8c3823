/*
 * Writes error-level logs under one fixed tag.
 */
package com.yang.base.utils.log;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /** 带调用位置（类名.方法名:行号）的日志 */
    public static void eSuper(String msg) {
        // Index 0 of the stack trace is eSuper itself, so index 1 is its direct caller.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.e(TAG, caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber() + " " + msg);
    }
}
