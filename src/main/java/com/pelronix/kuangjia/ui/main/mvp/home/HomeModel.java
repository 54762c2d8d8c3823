/*
 * Sends the getHome request through the shared Api service with the given parameter map. It
 * composes the result with RxSchedulers.io_main() and subscribes the caller's
 * RxObserver<HomeBean>.
 */
package com.pelronix.kuangjia.ui.main.mvp.home;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.main.bean.HomeBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

/**
 * @Package com.pelronix.kuangjia.ui.main.mvp.home
 */

public class HomeModel extends BaseModel {

    public void getHome(Map<String, Object> maps, RxObserver<HomeBean> subscriber) {
        Api.getInstance().getService().getHome(maps)
                .compose(RxSchedulers.<HomeBean>io_main())
                .subscribe(subscriber);
    }
}
