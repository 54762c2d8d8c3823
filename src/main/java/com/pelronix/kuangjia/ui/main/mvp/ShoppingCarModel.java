/*
 * Wraps three shopping car calls on the shared Api service. Each takes a parameter map and the
 * caller's RxObserver, composes the service's result with RxSchedulers.io_main() and subscribes
 * the observer. The methods share no state, so they can be called in any order.
 */
package com.pelronix.kuangjia.ui.main.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.main.bean.EditShoppingCarNumBean;
import com.pelronix.kuangjia.ui.main.bean.ShoppingCarBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

/**
 * @Package com.pelronix.kuangjia.ui.main.mvp
 */

public class ShoppingCarModel extends BaseModel {

    /**
     * Returns once the observer is subscribed; results and errors reach the caller only through
     * the observer's callbacks.
     */
    public void getShoppingCar(Map<String, Object> maps, RxObserver<ShoppingCarBean> subscriber) {
        Api.getInstance().getService().getShoppingCar(maps)
                .compose(RxSchedulers.<ShoppingCarBean>io_main())
                .subscribe(subscriber);
    }

    /**
     * The delete result comes back as a ResultBean from the order package, not a shopping car
     * bean.
     */
    public void delShoppingCar(Map<String, Object> maps, RxObserver<ResultBean> subscriber) {
        Api.getInstance().getService().delShoppingCar(maps)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(subscriber);
    }
    public void addShoppingCarNums(Map<String, Object> maps, RxObserver<EditShoppingCarNumBean> subscriber) {
        Api.getInstance().getService().addShoppingCarNums(maps)
                .compose(RxSchedulers.<EditShoppingCarNumBean>io_main())
                .subscribe(subscriber);
    }
}
