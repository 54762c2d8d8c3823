/*
 * Holds one order's details as strings, with its line items as a list of OrderSkuBean. It has only
 * plain getters and setters with no checks or conversion, so every value is whatever was last set.
 * Amounts, counts and times are all text, so callers must parse them and handle null or malformed
 * values.
 */
package com.pelronix.kuangjia.ui.order.bean;

import java.util.List;

public class OrderDetailsBean {

    /**
     * Every field is null until its setter or some external mapping fills it.
     */
    private String id;
    private String order_sn;
    private String zf_type;
    private String add_time;
    private String shop_id;
    private String shop_mobile;
    private String shop_uid;
    private String shop_name;
    /**
     * pay_money, total_money, fare and the two discount amounts are kept as text; nothing here
     * checks how they relate, so any sum or comparison is the caller's job.
     */
    private String pay_money;
    private String total_money;
    private String present_integral;
    private String remarks;
    private String fare;
    private String receipt_name;
    private String receipt_mobile;
    private String receipt_address;
    /**
     * goods_num is text and nothing checks it against the size or the num values of order_sku.
     */
    private String goods_num;
    private String system_discount_amount;
    private String shop_discount_amount;
    /**
     * status, state, shop_status and is_refund are separate strings with no fixed set of values
     * here; the setters accept any text.
     */
    private String status;
    private String deliver_goods_time;
    private String pay_time;
    private String is_refund;
    private String state;
    private String shop_logo;
    private String shop_status;
    private String receipt_time;
    /**
     * May be null if it was never set, so callers should check it before iterating.
     */
    private List<OrderSkuBean> order_sku;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getZf_type() {
        return zf_type;
    }

    public void setZf_type(String zf_type) {
        this.zf_type = zf_type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    public String getShop_uid() {
        return shop_uid;
    }

    public void setShop_uid(String shop_uid) {
        this.shop_uid = shop_uid;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getPresent_integral() {
        return present_integral;
    }

    public void setPresent_integral(String present_integral) {
        this.present_integral = present_integral;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getReceipt_name() {
        return receipt_name;
    }

    public void setReceipt_name(String receipt_name) {
        this.receipt_name = receipt_name;
    }

    public String getReceipt_mobile() {
        return receipt_mobile;
    }

    public void setReceipt_mobile(String receipt_mobile) {
        this.receipt_mobile = receipt_mobile;
    }

    public String getReceipt_address() {
        return receipt_address;
    }

    public void setReceipt_address(String receipt_address) {
        this.receipt_address = receipt_address;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getSystem_discount_amount() {
        return system_discount_amount;
    }

    public void setSystem_discount_amount(String system_discount_amount) {
        this.system_discount_amount = system_discount_amount;
    }

    public String getShop_discount_amount() {
        return shop_discount_amount;
    }

    public void setShop_discount_amount(String shop_discount_amount) {
        this.shop_discount_amount = shop_discount_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeliver_goods_time() {
        return deliver_goods_time;
    }

    public void setDeliver_goods_time(String deliver_goods_time) {
        this.deliver_goods_time = deliver_goods_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_status() {
        return shop_status;
    }

    public void setShop_status(String shop_status) {
        this.shop_status = shop_status;
    }

    public String getReceipt_time() {
        return receipt_time;
    }

    public void setReceipt_time(String receipt_time) {
        this.receipt_time = receipt_time;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this order.
     */
    public List<OrderSkuBean> getOrder_sku() {
        return order_sku;
    }

    /**
     * Stores the given list reference as it is; it is not copied or checked, and null is allowed.
     */
    public void setOrder_sku(List<OrderSkuBean> order_sku) {
        this.order_sku = order_sku;
    }

    /**
     * Declared static, so it can be created on its own without an OrderDetailsBean.
     */
    public static class OrderSkuBean {

        private String id;
        /**
         * num and price are text, so computing a line total means parsing both.
         */
        private String num;
        private String price;
        private String item_id;
        private String item_name;
        private String item_img;
        private String sku_name;
        /**
         * refund_state, aftersale_type, state and goods_status are free strings whose meanings are
         * not defined here.
         */
        private String refund_state;
        /**
         * The order and each line item both have a present_integral field, and nothing in this
         * class links the two.
         */
        private String present_integral;
        private String aftersale_type;
        private String state;
        private String goods_status;
        /**
         * with and length are stored and returned unchanged, with no checks.
         */
        private String with;
        private String length;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getItem_img() {
            return item_img;
        }

        public void setItem_img(String item_img) {
            this.item_img = item_img;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public void setRefund_state(String refund_state) {
            this.refund_state = refund_state;
        }

        public String getPresent_integral() {
            return present_integral;
        }

        public void setPresent_integral(String present_integral) {
            this.present_integral = present_integral;
        }

        public String getAftersale_type() {
            return aftersale_type;
        }

        public void setAftersale_type(String aftersale_type) {
            this.aftersale_type = aftersale_type;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getGoods_status() {
            return goods_status;
        }

        public void setGoods_status(String goods_status) {
            this.goods_status = goods_status;
        }

        public String getWith() {
            return with;
        }

        public void setWith(String with) {
            this.with = with;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }
    }
}
