/*
 * Response model of the user's own reviews, as a list of entries.
 */
package com.pelronix.kuangjia.ui.mine.bean;

import java.util.List;

/**
 * 我的评价列表。
 */
public class MineEvaluateBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** 一条评价：所评商品的名称和图片、星级、内容、时间。 */
    public static class ListBean {
        private String item_name;
        private String item_img;
        /**
         * A float, so a value such as 4.5 parses directly. A missing key leaves it 0.
         */
        private float star;
        private String content;
        /**
         * The time arrives as a string, and nothing here formats it.
         */
        private String add_time;

        public String getItem_name() {
            return item_name;
        }

        public String getItem_img() {
            return item_img;
        }

        public float getStar() {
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
