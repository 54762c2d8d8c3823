/*
 * Response model of one category's goods: a list of items, each with an id, image, name and price
 * as strings.
 */
package com.pelronix.kuangjia.ui.classic.bean;

import java.util.List;

/**
 * 某一分类下的商品列表。
 */
public class ShopClassicBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String img;
        private String name;
        /**
         * The price arrives as a string, so any arithmetic must parse it first.
         */
        private String price;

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
    }
}
