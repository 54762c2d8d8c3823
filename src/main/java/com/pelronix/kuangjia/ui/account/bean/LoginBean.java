/*
 * Response holder exposing only the login token string; it has no setter.
 */
package com.pelronix.kuangjia.ui.account.bean;

/**
 * 登录返回的数据：token 即之后请求所带的登录凭证。
 */
public class LoginBean {

    private String token;

    public String getToken() {
        return token;
    }
}
