/*
 * The count arrives as a string, so it must be parsed before it can be used as a number.
 */
package com.pelronix.kuangjia.ui.order.bean;

/**
 * 加入购物车后购物车中的商品数量。
 */
public class ShoppingCartNumberBean {

    private String num;

    public String getNum() {
        return num;
    }
}
