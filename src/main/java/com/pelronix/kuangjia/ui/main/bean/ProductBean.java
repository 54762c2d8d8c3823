package com.pelronix.kuangjia.ui.main.bean;

/**
 * 商品；首页只把它用作列表的元素类型。
 */
public class ProductBean {
}
