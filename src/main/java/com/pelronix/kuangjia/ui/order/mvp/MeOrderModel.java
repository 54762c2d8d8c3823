/*
 * Groups the network calls for the user's order list: fetching orders and the four per-order
 * actions of deleting, cancelling, confirming receipt and paying. Every method passes the caller's
 * map straight to the matching service call and subscribes the observer through the io_main()
 * transformer, so the map must already carry whatever the service expects.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.order.bean.AllOrderBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class MeOrderModel extends BaseModel {
    public void getMeOrder(Map<String, Object> map, RxObserver<AllOrderBean> observer) {
        Api.getInstance().getService()
                .getMeOrder(map)
                .compose(RxSchedulers.<AllOrderBean>io_main())
                .subscribe(observer);
    }

    /**
     * The four action calls share ResultBean as their reply type, so callers tell them apart only
     * by which presenter callback fires.
     */
    public void deleteOrder(Map<String, Object> map, RxObserver<ResultBean> observer) {
        Api.getInstance().getService()
                .deleteOrder(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }

    public void cancelOrder(Map<String, Object> map, RxObserver<ResultBean> observer) {
        Api.getInstance().getService()
                .cancelOrder(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }

    public void confirmReceipt(Map<String, Object> map, RxObserver<ResultBean> observer) {
        Api.getInstance().getService()
                .confirmReceipt(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }

    /**
     * Same service call as ConfirmOrderModel.payOrder, reused here for paying from the order list.
     */
    public void payOrder(Map<String, Object> map, RxObserver<ResultBean> observer) {
        Api.getInstance().getService()
                .payOrder(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }
}
