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

    public static class ListBean {
    }
}
