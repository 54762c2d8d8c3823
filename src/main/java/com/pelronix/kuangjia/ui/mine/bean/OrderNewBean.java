/*
 * Response model of order notifications: a list of entries with title, content and time strings.
 */
package com.pelronix.kuangjia.ui.mine.bean;

import java.util.List;

/**
 * 订单消息列表：订单每走一步（下单、付款、发货、收货、申请退款）一条。
 */
public class OrderNewBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** 一条消息：标题、内容、时间（系统消息也是这样一条）。 */
    public static class ListBean {
        private String title;
        private String content;
        /**
         * Kept as a string; callers parse it before showing a date.
         */
        private String add_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
