/*
 * Sends the getMine request through the shared Api service with the given parameter map. It
 * composes the result with RxSchedulers.io_main() and subscribes the caller's RxObserver<MeBean>.
 */
package com.pelronix.kuangjia.ui.main.mvp.mine;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.main.bean.MeBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

/**
 * @Package com.pelronix.kuangjia.ui.main.mvp.mine
 */

public class MineModel extends BaseModel {

    public void getMine(Map<String, Object> maps, RxObserver<MeBean> subscriber) {
        Api.getInstance().getService().getMine(maps)
                .compose(RxSchedulers.<MeBean>io_main())
                .subscribe(subscriber);
    }
}
