/*
 * Holds a cid string and an int is_collect with plain getters and setters; is_collect is 0 until
 * set.
 */
package com.pelronix.kuangjia.ui.main.bean;

public class IsMerchantCollectBean {

    private String cid;
    private int is_collect;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
