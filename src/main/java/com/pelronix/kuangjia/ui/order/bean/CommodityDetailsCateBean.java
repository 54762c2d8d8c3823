/*
 * Response model whose info object gives the price, stock and label of one chosen format.
 */
package com.pelronix.kuangjia.ui.order.bean;

/**
 * 所选规格的价格和库存。
 */
public class CommodityDetailsCateBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String price;
        /**
         * Stock is an int, so a missing key parses as 0.
         */
        private int stock;
        private String format;

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public String getFormat() {
            return format;
        }
    }
}
