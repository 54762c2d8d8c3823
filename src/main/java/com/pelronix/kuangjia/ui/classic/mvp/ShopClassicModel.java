/*
 * Fetches the classified shop list by passing the request map to the API service's getShopClassic
 * call, applying the RxSchedulers.io_main() transformer and subscribing the caller's observer.
 */
package com.pelronix.kuangjia.ui.classic.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.classic.bean.ShopClassicBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class ShopClassicModel extends BaseModel {

    public void getShopClassic(Map<String, Object> map, RxObserver<ShopClassicBean> rxObserver) {
        Api.getInstance().getService().getShopClassic(map)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }
}
