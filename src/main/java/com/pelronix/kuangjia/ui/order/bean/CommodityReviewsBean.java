/*
 * Response model of a product's reviews. Each review has the reviewer's name and avatar, a rating,
 * text and a time.
 */
package com.pelronix.kuangjia.ui.order.bean;

import java.util.List;

/**
 * 商品评价列表。
 */
public class CommodityReviewsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String headimg;
        /**
         * The rating is a string here, unlike the float star in the user's own reviews, so it
         * needs parsing before any numeric use.
         */
        private String star;
        private String content;
        private String add_time;

        public String getName() {
            return name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
