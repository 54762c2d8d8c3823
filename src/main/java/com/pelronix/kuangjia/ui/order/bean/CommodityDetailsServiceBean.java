package com.pelronix.kuangjia.ui.order.bean;

/**
 * 商品详情“服务”弹窗中的一项：标题和说明。
 */
public class CommodityDetailsServiceBean {

    private String titlee;
    private String content;

    public CommodityDetailsServiceBean(String titlee, String content) {
        this.titlee = titlee;
        this.content = content;
    }

    public String getTitlee() {
        return titlee;
    }

    public String getContent() {
        return content;
    }
}
