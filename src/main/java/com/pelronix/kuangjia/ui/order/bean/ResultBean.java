/*
 * An empty type with no fields or methods, so its instances carry no data.
 */
package com.pelronix.kuangjia.ui.order.bean;

public class ResultBean {
}
