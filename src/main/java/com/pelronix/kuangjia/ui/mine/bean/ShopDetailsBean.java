/*
 * Response model of a product page with everything under one info object. It holds display fields,
 * format options, a price range, parameters, gallery images, and per-user state such as saved
 * status and cart count. Flags and counts are ints, while prices and the purchase count stay
 * strings.
 */
package com.pelronix.kuangjia.ui.mine.bean;

import java.util.List;

/**
 * 商品详情。
 */
public class ShopDetailsBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String img;
        private String merchant_id;
        private String name;
        private String merchant_mobile;
        /** 已购买人数 */
        private String num;
        /**
         * The formats a buyer can choose from; null if the key is absent.
         */
        private List<FormatListBean> format_list;
        /** 1已收藏 0未收藏 */
        private int is_collect;
        /** 购物车中的数量 */
        private int cart_num;
        /**
         * Bounds of the price range, as strings; parse them before comparing.
         */
        private String min_price;
        private String max_price;
        private List<ParameterBean> parameter;
        /** 详情图片地址 */
        private String content;
        private List<String> images;
        /** 库存 */
        private int status;

        public String getImg() {
            return img;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getName() {
            return name;
        }

        public String getMerchant_mobile() {
            return merchant_mobile;
        }

        public String getNum() {
            return num;
        }

        public List<FormatListBean> getFormat_list() {
            return format_list;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public int getCart_num() {
            return cart_num;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public List<ParameterBean> getParameter() {
            return parameter;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public int getStatus() {
            return status;
        }

        /**
         * A selectable format: its id and label.
         */
        public static class FormatListBean {
            private String id;
            private String format;

            public String getId() {
                return id;
            }

            public String getFormat() {
                return format;
            }
        }

        /**
         * One name and content row of the product's parameter table.
         */
        public static class ParameterBean {
            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
