/*
 * A share-dialog item built in code from an int drawable resource id and a label.
 */
package com.pelronix.kuangjia.ui.main.bean;

/**
 * 分享弹窗的一项：图标资源和名称。
 */
public class Share_Dialog_Bean {

    private int img;
    private String name;

    public Share_Dialog_Bean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
