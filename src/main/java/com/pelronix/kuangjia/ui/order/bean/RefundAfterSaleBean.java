/*
 * Parses the refund and after-sales list; each row inherits the order fields of
 * AllOrderBean.ListBean and adds three refund-handling strings.
 */
package com.pelronix.kuangjia.ui.order.bean;

import java.util.List;

/**
 * 退款/售后列表（与订单列表同一接口，行里多了退款的处理信息）。ListBean 放进 Bundle 交给售后详情页，所以可序列化。
 */
public class RefundAfterSaleBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends AllOrderBean.ListBean {
        /** 处理结果 */
        private String refuse_return_reason;
        /** 申请留言 */
        private String reject_reason;
        /** 处理时间的时间戳 */
        private String receive_time;

        public String getRefuse_return_reason() {
            return refuse_return_reason;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public String getReceive_time() {
            return receive_time;
        }
    }
}
