/*
 * Response model of selectable banks. Entries can also be built in code with the two-argument
 * constructor.
 */
package com.pelronix.kuangjia.ui.mine.bean;

import java.util.List;

/**
 * 可选的开户银行列表，在选择器中按名称显示。
 */
public class BankCardListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String id;

        /**
         * The no-argument constructor lets entries be created empty, as during parsing.
         */
        public ListBean() {
        }

        public ListBean(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }
    }
}
