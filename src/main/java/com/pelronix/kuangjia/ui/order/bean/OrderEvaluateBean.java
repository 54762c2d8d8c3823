/*
 * Holds the goods of an order awaiting review. Gson fills the item fields, and the page writes
 * each item's rating and text into these same objects.
 */
package com.pelronix.kuangjia.ui.order.bean;

import java.util.List;

/**
 * 待评价订单中的商品；评分、内容和图片由页面填写。
 */
public class OrderEvaluateBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String item_name;
        private String item_img;
        private String sku_name;
        /**
         * Write-only here: the page sets it, and this class has no getter for it.
         */
        private String star;
        private String content;
        private List<String> imgs;

        public String getItem_name() {
            return item_name;
        }

        public String getItem_img() {
            return item_img;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns the stored list itself, so adding images to it changes this bean; it is null
         * when the JSON has no imgs key.
         */
        public List<String> getImgs() {
            return imgs;
        }
    }
}
