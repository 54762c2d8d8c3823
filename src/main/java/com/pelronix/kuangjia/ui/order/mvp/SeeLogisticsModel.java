/*
 * Fetches logistics data for a request map through the shared Api service, applies the
 * RxSchedulers.io_main transformer and hands every result to the caller's observer.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.order.bean.SeeLogisticsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SeeLogisticsModel extends BaseModel {
    public void getLogistics(Map<String, Object> map, RxObserver<SeeLogisticsBean> observer) {
        Api.getInstance().getService()
                .getLogistics(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
