/*
 * Response model of the address list. Each ListBean is one address with read-only string fields.
 */
package com.pelronix.kuangjia.ui.address.bean;

import java.util.List;

/**
 * 收货地址列表。
 */
public class ReceivingAddressBean {

    /**
     * Stays null when the response has no list key, so callers check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String truename;
        private String mobile;
        /** 所在地区 */
        private String address;
        /** 详细地址 */
        private String content;
        /** 1默认地址 0非默认地址 */
        private String status;

        public String getId() {
            return id;
        }

        public String getTruename() {
            return truename;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        /**
         * This is a string, so test it against "1" with equals to find the default address rather
         * than comparing it as a number.
         */
        public String getStatus() {
            return status;
        }
    }
}
