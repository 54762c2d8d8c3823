/*
 * Parses a logistics query reply into header strings and a list of tracking nodes, all kept as
 * server text.
 */
package com.pelronix.kuangjia.ui.order.bean;

import java.util.List;

/**
 * 物流信息：状态、快递公司、单号、图片和各个物流节点。
 */
public class SeeLogisticsBean {

    private String state;
    private String com;
    private String nu;
    private String img;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getCom() {
        return com;
    }

    public String getNu() {
        return nu;
    }

    public String getImg() {
        return img;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One tracking node with its time and its text; the data list keeps the order the server sent.
     */
    public static class DataBean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
