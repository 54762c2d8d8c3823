/*
 * A profile-menu entry built in code from a label and an int icon resource id, not parsed from a
 * response.
 */
package com.pelronix.kuangjia.ui.main.bean;

/**
 * 个人中心的功能入口：名称和图标资源。
 */
public class MeEntranceBean {

    private String name;
    private int icon;

    public MeEntranceBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
