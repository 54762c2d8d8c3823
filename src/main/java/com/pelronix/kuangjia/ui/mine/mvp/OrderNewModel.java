/*
 * Issues the new-order lookup through the service from Api.getInstance() with the map as
 * parameters, composing the stream with RxSchedulers.io_main() and subscribing the caller's
 * observer.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.bean.OrderNewBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class OrderNewModel extends BaseModel {

    public void getOrderNew(Map<String,Object> map, RxObserver<OrderNewBean> observer){
        Api.getInstance().getService()
                .getOrderNew(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
