/*
 * Response model of saved shops. Each entry pairs the saved record's id with a nested merchant
 * object.
 */
package com.pelronix.kuangjia.ui.mine.bean;

import java.util.List;

/**
 * 收藏的店铺列表；id 是收藏记录自己的 id。
 */
public class ShopCollectionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The id of the saved record itself, not of the shop.
         */
        private String id;
        private MerchantBean merchant;

        public String getId() {
            return id;
        }

        public MerchantBean getMerchant() {
            return merchant;
        }

        public static class MerchantBean {
            /**
             * The shop's own id, distinct from the enclosing record id; each serves a different
             * lookup.
             */
            private String id;
            private String headimg;
            private String name;

            public String getId() {
                return id;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getName() {
                return name;
            }
        }
    }
}
