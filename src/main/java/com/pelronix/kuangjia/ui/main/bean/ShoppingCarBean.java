/*
 * Response model of the cart: a list of shops, each with its cart items in son. Both levels also
 * carry a local selection flag, and items expose setNum. UI code can therefore change selection
 * and quantity in place without a new request. The flags are absent from the JSON, so a fresh
 * parse clears them.
 */
package com.pelronix.kuangjia.ui.main.bean;

import java.util.List;

/**
 * 购物车：按店铺分组，每个店铺下是购物车中的商品。
 */
public class ShoppingCarBean {

    /**
     * Stays null when the response has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String merchant_id;
        private String name;
        /** 店铺 logo */
        private String poster;
        /**
         * The JSON key son holds this shop's items; it is null if the shop entry lacks it.
         */
        private List<SonBean> son;
        /** 本地状态：店铺是否全选 */
        private boolean shopSelect;

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getName() {
            return name;
        }

        public String getPoster() {
            return poster;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public boolean isShopSelect() {
            return shopSelect;
        }

        /**
         * Nothing here ties this flag to the items' flags. Keeping shop-level and item-level
         * selection consistent is left to callers.
         */
        public void setShopSelect(boolean shopSelect) {
            this.shopSelect = shopSelect;
        }

        public static class SonBean {
            /** 购物车记录 id */
            private String id;
            private String img;
            private String name;
            /**
             * The quantity is a string; parse it before adding or comparing.
             */
            private String num;
            private FormatInfoBean format_info;
            /** 本地状态：是否选中 */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            /**
             * Overwrites only the local quantity, for example with the num returned by a quantity
             * edit.
             */
            public void setNum(String num) {
                this.num = num;
            }

            public FormatInfoBean getFormat_info() {
                return format_info;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Local state only. Setting it sends nothing to the server.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public static class FormatInfoBean {
                private String format;
                /**
                 * The unit price of the chosen format, as a string. A line total needs both this
                 * and num parsed.
                 */
                private String price;

                public String getFormat() {
                    return format;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
