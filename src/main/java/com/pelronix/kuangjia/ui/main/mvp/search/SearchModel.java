/*
 * Runs a search by passing the caller's map straight to the Api service's getSearch call,
 * answering with a CommodityClassificationBean.
 */
package com.pelronix.kuangjia.ui.main.mvp.search;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.main.bean.CommodityClassificationBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SearchModel extends BaseModel {


    /**
     * Applies the RxSchedulers.io_main() transformer, then subscribes the caller's observer, which
     * gets either success or error.
     */
    public void getSearch(Map<String, Object> map, RxObserver<CommodityClassificationBean> rxObserver) {
        Api.getInstance().getService()
                .getSearch(map)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }
}
