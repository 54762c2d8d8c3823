/*
 * Provides the two evaluation calls for MeOrderEvaluatePresenter: loading the evaluation info for
 * an order and submitting an evaluation. Both forward the caller's map unchanged and deliver
 * through the io_main() transformer.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.order.bean.OrderEvaluateBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class MeOrderEvaluateModel extends BaseModel {
    public void getEvaluateInfo(Map<String, Object> map, RxObserver<OrderEvaluateBean> observer) {
        Api.getInstance().getService()
                .getEvaluateInfo(map)
                .compose(RxSchedulers.<OrderEvaluateBean>io_main())
                .subscribe(observer);
    }

    /**
     * Submitting returns only a generic ResultBean, not refreshed evaluation info.
     */
    public void evaluate(Map<String, Object> map, RxObserver<ResultBean> observer) {
        Api.getInstance().getService()
                .evaluate(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }
}
