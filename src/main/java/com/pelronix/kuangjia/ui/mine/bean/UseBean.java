package com.pelronix.kuangjia.ui.mine.bean;

/**
 * 修改用户资料后的返回；界面不读取其中的字段。
 */
public class UseBean {
}
