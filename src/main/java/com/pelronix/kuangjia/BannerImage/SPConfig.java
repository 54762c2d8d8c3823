/*
 * Wraps SPUtil storage for the user's name, uid, login key and first-launch flag, plus markers for
 * whether a login password and a pay password are set. Login state depends only on a non-empty
 * user_key, so setKey and clearKey decide what isLogin returns.
 */
package com.pelronix.kuangjia.BannerImage;

import android.text.TextUtils;

import com.yang.base.utils.system.SPUtil;

public class SPConfig {



    public static void setUserName(String user) {
        SPUtil.put("username", user);
    }

    public static void setUid(String uid) {
        SPUtil.put("uid", uid);
    }

    /**
     * 只保存是否已设置，不保存密码本身
     */
    public static void setUserPassword(String password) {
        // Stores "1" for a non-empty password and "" otherwise, so getUserPassword returns only
        // this marker.
        SPUtil.put("user_password", TextUtils.isEmpty(password) ? "" : "1");

    }

    public static void setPayPassword(String password) {
        SPUtil.put("pay_password", TextUtils.isEmpty(password) ? "" : "1");

    }

    public static String getPayPassword() {
        return (String) SPUtil.get("pay_password", "");
    }

    public static String getUserName() {
        return (String) SPUtil.get("username", "");
    }

    public static String getUid() {
        return (String) SPUtil.get("uid", "");
    }

    public static String getUserPassword() {
        return (String) SPUtil.get("user_password", "");
    }

    /**
     * Returns the stored user_key, or "" when none has been saved.
     */
    public static String isKey() {
        return (String) SPUtil.get("user_key", "");
    }

    public static void setKey(String key) {
        SPUtil.put("user_key", key);
    }


    /**
     * 保存isFirst标记
     */
    public static void setFirst(String first) {
        SPUtil.put("isFirst", first);
    }

    public static String isFirst() {
        return (String) SPUtil.get("isFirst", "");
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(isKey());
    }

    /**
     * 清空登录信息
     */
    public static void clearKey() {
        // Removing user_key makes isLogin false; username, uid and the password markers stay
        // stored.
        SPUtil.remove("user_key");
        SPUtil.remove("Mobile");
    }


}
