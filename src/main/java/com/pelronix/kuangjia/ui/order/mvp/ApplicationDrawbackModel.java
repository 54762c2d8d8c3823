/*
 * Issues the refund request for ApplicationDrawbackPresenter, which supplies both the parameter
 * map and the observer that receives the outcome.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class ApplicationDrawbackModel extends BaseModel {
    public void refund(Map<String, Object> map, RxObserver<ResultBean> observer) {
        // The map goes to the service unchanged, and the result reaches the observer through the
        // io_main() transformer.
        Api.getInstance().getService()
                .refund(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }
}
