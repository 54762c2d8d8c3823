/*
 * Reuses OrderNewBean.ListBean for its entries, so both message lists share one item type.
 */
package com.pelronix.kuangjia.ui.mine.bean;

import java.util.List;

/**
 * 系统消息列表；一条消息与订单消息同样是标题、内容、时间。
 */
public class SystemNewsBean {

    private List<OrderNewBean.ListBean> list;

    public List<OrderNewBean.ListBean> getList() {
        return list;
    }
}
