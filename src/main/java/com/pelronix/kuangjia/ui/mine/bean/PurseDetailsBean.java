/*
 * Response model of wallet history. Only the entries implement Serializable; the wrapper does not.
 */
package com.pelronix.kuangjia.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包明细列表。
 */
public class PurseDetailsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 放进 Bundle 交给明细详情页，所以可序列化。
     */
    public static class ListBean implements Serializable {
        /** 时间戳 */
        private String add_time;
        /** 2、3、5 为收入，其余为支出 */
        private String type;
        /**
         * The amount is a string. Whether it counts as income depends on type: for example, type
         * "3" is income and type "1" is spending.
         */
        private String amount;
        private String desc;
        /** 1余额 2微信 其余支付宝 */
        private String zf_type;
        /**
         * The related order number, as a string.
         */
        private String order_sn;

        public String getAdd_time() {
            return add_time;
        }

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getDesc() {
            return desc;
        }

        public String getZf_type() {
            return zf_type;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
