/*
 * Sends the feedback form map unchanged to the service's feedback call, applies
 * RxSchedulers.io_main to the stream and reports the outcome through the given RxObserver.
 */
package com.pelronix.kuangjia.ui.setting.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class FeedbackModel extends BaseModel {

    public void feedback(Map<String, Object> map, RxObserver<ResultBean> rxObserver) {
        Api.getInstance().getService().feedback(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(rxObserver);
    }
}
