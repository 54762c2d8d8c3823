/*
 * Response model of search results: the shop list of matching goods, each with an id, image, name,
 * price and purchase count, all as strings.
 */
package com.pelronix.kuangjia.ui.main.bean;

import java.util.List;

/**
 * 搜索到的商品列表。
 */
public class CommodityClassificationBean {

    /**
     * The JSON key is shop, not list, because fields map to keys by name.
     */
    private List<ShopBean> shop;

    public List<ShopBean> getShop() {
        return shop;
    }

    public static class ShopBean {
        private String id;
        private String img;
        private String name;
        private String price;
        /** 已购买人数 */
        private String num;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }
    }
}
