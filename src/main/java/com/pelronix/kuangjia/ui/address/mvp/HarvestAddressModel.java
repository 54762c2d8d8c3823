/*
 * Wraps three receiving-address calls on the shared Api service: a fetch that returns a
 * ReceivingAddressBean, and set and delete calls that return a ResultBean. Each composes
 * RxSchedulers.io_main() and subscribes the caller's observer, so results come back only through
 * it.
 */
package com.pelronix.kuangjia.ui.address.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.address.bean.ReceivingAddressBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class HarvestAddressModel extends BaseModel {
    public void getHarvestAddress(Map<String, Object> map, RxObserver<ReceivingAddressBean> observer) {
        Api.getInstance().getService()
                .getHarvestAddress(map)
                .compose(RxSchedulers.<ReceivingAddressBean>io_main())
                .subscribe(observer);
    }

    /**
     * The map is sent as given; the caller decides which address it names and what change it asks
     * for.
     */
    public void setAddress(Map<String,Object> map,RxObserver<ResultBean> observer){
        Api.getInstance().getService()
                .setAddress(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }

    public void delAddress(Map<String,Object> map,RxObserver<ResultBean> observer){
        Api.getInstance().getService()
                .delAddress(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }
}
