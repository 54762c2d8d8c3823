/*
 * Response model of the user's bound cards. Each entry has an id, a bank name and a card number,
 * all as strings.
 */
package com.pelronix.kuangjia.ui.mine.bean;

import java.util.List;

/**
 * 已绑定的银行卡列表。
 */
public class BankCardBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String bankname;
        /** 卡号 */
        private String account;

        public String getId() {
            return id;
        }

        public String getBankname() {
            return bankname;
        }

        public String getAccount() {
            return account;
        }
    }
}
