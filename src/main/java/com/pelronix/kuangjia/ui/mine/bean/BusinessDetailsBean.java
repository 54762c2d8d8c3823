/*
 * Response model of a shop page. info holds the shop's own details and list holds its goods; each
 * is null if missing from the response.
 */
package com.pelronix.kuangjia.ui.mine.bean;

import java.util.List;

/**
 * 店铺详情：店铺信息和店内商品。
 */
public class BusinessDetailsBean {

    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The shop header: name, address, intro, honours and contact number, all strings.
     */
    public static class InfoBean {
        private String name;
        private String address;
        /** 店铺简介 */
        private String content;
        /** 资质荣誉 */
        private String honor;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getHonor() {
            return honor;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * One item in the shop with an id, image, name and price. It has the same shape as other goods
     * lists but is its own class.
     */
    public static class ListBean {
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
