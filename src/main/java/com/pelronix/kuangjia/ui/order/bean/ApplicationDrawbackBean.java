/*
 * Holds only the nested ListBean type: one ordered item in a refund request, with a local select
 * flag beside the parsed fields.
 */
package com.pelronix.kuangjia.ui.order.bean;

/**
 * 申请退款页中的订单商品。
 */
public class ApplicationDrawbackBean {

    public static class ListBean {
        private String item_id;
        private String item_name;
        private String item_img;
        private String sku_name;
        /**
         * The amount is a string, so summing the selected items means parsing each one.
         */
        private String money;
        /** 本地选中状态，不来自接口 */
        private boolean select;

        public String getItem_id() {
            return item_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getItem_img() {
            return item_img;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getMoney() {
            return money;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The flag is not part of the response, so it starts false after each parse.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
