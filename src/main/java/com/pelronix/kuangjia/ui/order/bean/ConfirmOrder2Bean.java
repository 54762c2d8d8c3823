/*
 * Describes one shop's part of a cart checkout request; instances are only written through setters
 * and are then carried in ConfirmOrderReqBean.list.
 */
package com.pelronix.kuangjia.ui.order.bean;

import java.util.List;

/**
 * 购物车下单时每个店铺的一项：店铺 id、留言和其中的购物车记录。
 */
public class ConfirmOrder2Bean {

    public static class ListBean {
        private String shop_id;
        private String remarks;
        private List<SubBean> sub;

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        /**
         * Wraps a single cart record id, so each id is serialized as its own JSON object under the
         * key shoping_cart_id.
         */
        public static class SubBean {
            private String shoping_cart_id;

            public void setShoping_cart_id(String shoping_cart_id) {
                this.shoping_cart_id = shoping_cart_id;
            }
        }
    }
}
