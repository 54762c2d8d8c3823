/*
 * Starts a phone-call intent for a number, and checks whether a string looks like an 11-character
 * mobile number starting with 1.
 */
package com.pelronix.kuangjia.BannerImage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StringDef;

import com.yang.base.utils.check.CheckUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 拨打电话
 */
public class PhoneUtil {

    public static final String CALL_TYPE_ACTION_DIAL = "android.intent.action.DIAL";//打开拨号界面,不直接拨出
    public static final String CALL_TYPE_ACTION_CALL = "android.intent.action.CALL";//直接拨出,需要权限android.permission.CALL_PHONE

    /**
     * Source-retained marker that limits annotated strings to the dial or call action constants
     * above.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CALL_TYPE_ACTION_DIAL, CALL_TYPE_ACTION_CALL})
    private @interface CallType {
    }

    /**
     * 拨打电话
     */
    public static void call(@NonNull Context context, @NonNull String phone, String callType) {
        Intent intent = new Intent(callType, Uri.parse("tel:" + phone));
        // The NEW_TASK flag lets a context that is not an Activity, such as the application
        // context, start the dialer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 判断是否不是手机号码
     * true:不是手机号码 false:手机号码
     */
    public static boolean isNotMobileNo(String number) {
        if (CheckUtil.isEmpty(number)) {
            return true;
        }
        if (number.length() != 11) {
            return true;
        }
        // Example: "12345678901" passes the length check and starts with 1, so the result is
        // false; "22345678901" gives true.
        return !"1".equals(number.substring(0, 1));
    }


}
