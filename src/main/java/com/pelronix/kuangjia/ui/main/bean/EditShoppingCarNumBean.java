/*
 * Holds the single num string sent back after a cart quantity change.
 */
package com.pelronix.kuangjia.ui.main.bean;

/**
 * 修改购物车数量后返回的新数量。
 */
public class EditShoppingCarNumBean {

    private String num;

    public String getNum() {
        return num;
    }
}
