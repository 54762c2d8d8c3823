/*
 * Holds the three network calls behind order confirmation: loading the confirmation details,
 * submitting the order and paying. The first and last send a parameter map, while confirmOrder
 * sends the request bean as a JSON string.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import android.util.Log;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderBean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderReqBean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderResultBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.google.gson.Gson;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class ConfirmOrderModel extends BaseModel {
    public void getConfirmOrder(Map<String, Object> map, RxObserver<ConfirmOrderBean> observer) {
        Api.getInstance().getService()
                .getConfirmOrder(map)
                .compose(RxSchedulers.<ConfirmOrderBean>io_main())
                .subscribe(observer);
    }

    public void payOrder(Map<String, Object> map, RxObserver<ResultBean> observer) {
        Api.getInstance().getService()
                .payOrder(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }

    public void confirmOrder(ConfirmOrderReqBean bean, RxObserver<ConfirmOrderResultBean> observer) {
        // Gson turns the whole bean into one JSON string, which is logged and then passed as the
        // single argument of the service call, unlike the map-based calls in this class.
        String josn = new Gson().toJson(bean);
        Log.e("TAGTAG", josn);
        Api.getInstance().getService()
                .confirmOrder(josn)
                .compose(RxSchedulers.<ConfirmOrderResultBean>io_main())
                .subscribe(observer);
    }
}
