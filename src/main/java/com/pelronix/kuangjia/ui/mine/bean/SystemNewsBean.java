package com.pelronix.kuangjia.ui.mine.bean;

/**
 * 系统消息；界面不读取其中的字段。
 */
public class SystemNewsBean {
}
