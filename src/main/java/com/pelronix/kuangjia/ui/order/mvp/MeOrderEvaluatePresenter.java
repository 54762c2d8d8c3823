/*
 * Links the evaluation screen to MeOrderEvaluateModel. getEvaluateInfo loads existing data and
 * evaluate submits a new evaluation. Each runs only when vmNotNull() holds and shows a dialog once
 * subscribed; on completion it dismisses the dialog and calls either the view's success method or
 * showErrorMsg.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.OrderEvaluateBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MeOrderEvaluatePresenter extends BasePresenter<MeOrderEvaluateView, MeOrderEvaluateModel> {
    public MeOrderEvaluatePresenter(MeOrderEvaluateView view) {
        super.setVM(view, new MeOrderEvaluateModel());
    }

    /**
     * Success is delivered through the view's getEvaluateListSuc.
     */
    public void getEvaluateInfo(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.getEvaluateInfo(map, new RxObserver<OrderEvaluateBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(OrderEvaluateBean data) {
                    dismissDialog();
                    mView.getEvaluateListSuc(data);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
        }
    }

    /**
     * Submits the evaluation map; the view learns of success through evaluateSuc, and nothing here
     * refetches the evaluation info after a successful submit.
     */
    public void evaluate(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.evaluate(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.evaluateSuc(data);
                }

                @Override
                public void onError(String error) {
                    // Errors reach the user only as the message passed to showErrorMsg; the view
                    // gets no separate failure callback.
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
        }
    }
}
