/*
 * Response model of saved goods. Each entry pairs the saved record's id with a nested shop object
 * describing the item.
 */
package com.pelronix.kuangjia.ui.mine.bean;

import java.util.List;

/**
 * 收藏的商品列表；id 是收藏记录自己的 id。
 */
public class GoodsCollectionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Distinct from shop.getId, which names the item itself; using one in place of the other
         * targets the wrong record.
         */
        private String id;
        private ShopBean shop;

        public String getId() {
            return id;
        }

        public ShopBean getShop() {
            return shop;
        }

        /**
         * The saved item's id, image, name and price, as strings.
         */
        public static class ShopBean {
            private String id;
            private String img;
            private String name;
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
}
