/*
 * Response model of the bulletin list. Each item carries a title, publish time, image and the url
 * of its page.
 */
package com.pelronix.kuangjia.ui.main.bean;

import java.util.List;

/**
 * 平台公告列表。
 */
public class PlatformBulletinBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        /** 发布时间的时间戳 */
        private String add_time;
        private String img;
        /**
         * The web address of the bulletin's own page.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
