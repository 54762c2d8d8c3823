/*
 * Handles a forced logout when the account is signed in on another device: it clears the stored
 * login key, shows a toast and returns to MainActivity.
 */
package com.pelronix.kuangjia.BannerImage;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pelronix.kuangjia.MainActivity;

public class LoginDownlineUtil {


    public static void downline(Activity mContext) {
        SPConfig.clearKey();
        Toast.makeText(mContext, "账号已在其他设备登录", Toast.LENGTH_SHORT).show();
        SPConfig.clearKey();
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }
}
