/*
 * Pairs an option id with its display text; instances are built through the constructor, and only
 * the text has a getter.
 */
package com.pelronix.kuangjia.ui.order.bean;

/**
 * 一个可选项：id 和显示的文字（getMoney 返回该文字）。
 */
public class ConfirmOrderCouponBean {

    private String id;
    private String money;

    public ConfirmOrderCouponBean(String id, String money) {
        this.id = id;
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
