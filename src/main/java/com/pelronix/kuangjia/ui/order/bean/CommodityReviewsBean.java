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
    }
}
