/*
 * Only the nested ListBean carries data: one reason name, which code can also set when it builds
 * reasons locally.
 */
package com.pelronix.kuangjia.ui.order.bean;

/**
 * 退款原因。
 */
public class RefundReasonBean {

    public static class ListBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
