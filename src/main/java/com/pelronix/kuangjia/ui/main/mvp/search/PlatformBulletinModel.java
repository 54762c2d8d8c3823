/*
 * Fetches the platform bulletin by passing the caller's map straight to the Api service's
 * getPlatformBulletin call.
 */
package com.pelronix.kuangjia.ui.main.mvp.search;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.main.bean.PlatformBulletinBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class PlatformBulletinModel extends BaseModel {


    /**
     * Applies the RxSchedulers.io_main() transformer, then subscribes the caller's observer, which
     * gets either success or error.
     */
    public void getPlatformBulletin(Map<String, Object> map, RxObserver<PlatformBulletinBean> rxObserver) {
        Api.getInstance().getService()
                .getPlatformBulletin(map)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }
}
