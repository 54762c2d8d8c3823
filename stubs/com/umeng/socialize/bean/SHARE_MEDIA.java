// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (UMeng share SDK), which no registry here
// serves: the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** WeChat, to a friend. */
    WEIXIN,
    /** WeChat Moments. */
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
