/*
 * Collects the submit-order request through setters only; nothing in this class reads the values
 * back.
 */
package com.pelronix.kuangjia.ui.order.bean;

import java.util.List;

/**
 * 提交订单的请求，由 Gson 按字段名转成 JSON（为 null 的字段不输出）。
 * type 为 1 时是单个商品下单（shop_id、num、remarks、format_id），否则是购物车下单（list）。
 */
public class ConfirmOrderReqBean {

    private String key;
    private String address_id;
    private String type;
    private String shop_id;
    /**
     * Quantity as a string, for example "2", in line with the string typing of every other field.
     */
    private String num;
    private String remarks;
    private String format_id;
    /**
     * One entry per shop, each with its own remarks and cart record ids.
     */
    private List<ConfirmOrder2Bean.ListBean> list;

    public void setKey(String key) {
        this.key = key;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setFormat_id(String format_id) {
        this.format_id = format_id;
    }

    public void setList(List<ConfirmOrder2Bean.ListBean> list) {
        this.list = list;
    }
}
