/*
 * An order shortcut built in code; all three values are fixed at construction, since there are no
 * setters.
 */
package com.pelronix.kuangjia.ui.main.bean;

/**
 * 个人中心“我的订单”的一项：名称、图标资源和数量。
 */
public class MeMyOrderBean {

    private String orderName;
    /**
     * This is an int resource id, not a loaded drawable.
     */
    private int orderIcon;
    /**
     * The count is held as a string, so it needs no conversion before being shown.
     */
    private String orderNumber;

    public MeMyOrderBean(String orderName, int orderIcon, String orderNumber) {
        this.orderName = orderName;
        this.orderIcon = orderIcon;
        this.orderNumber = orderNumber;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getOrderIcon() {
        return orderIcon;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
