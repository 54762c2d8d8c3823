/*
 * Empty bean type with no fields or methods, so it carries no data.
 */
package com.pelronix.kuangjia.ui.mine.bean;

public class HeadBean {
}
