/*
 * Generic response envelope; RxObserver reads code first and hands on data or msg.
 */
package com.yang.base.bean;

/**
 * 服务器返回的统一格式：{"code": 1, "msg": "...", "data": ...}，code 为 1 表示成功。
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
