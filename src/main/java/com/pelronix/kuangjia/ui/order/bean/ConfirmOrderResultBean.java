/*
 * Carries the submit-order reply; is_pwd is a string, so it is compared as text, for example with
 * "1".
 */
package com.pelronix.kuangjia.ui.order.bean;

/**
 * 提交订单的结果：订单号，以及是否已设置支付密码（1已设置）。
 */
public class ConfirmOrderResultBean {

    private String order_no;
    private String is_pwd;

    public String getOrder_no() {
        return order_no;
    }

    public String getIs_pwd() {
        return is_pwd;
    }
}
