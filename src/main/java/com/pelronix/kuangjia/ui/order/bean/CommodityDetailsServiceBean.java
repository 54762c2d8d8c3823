/*
 * An immutable title and description pair built in code for the service dialog list.
 */
package com.pelronix.kuangjia.ui.order.bean;

/**
 * 商品详情“服务”弹窗中的一项：标题和说明。
 */
public class CommodityDetailsServiceBean {

    private String title;
    private String content;

    /**
     * Both values are fixed here, since there are no setters.
     */
    public CommodityDetailsServiceBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
