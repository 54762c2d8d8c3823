/*
 * Connects the refund screen to ApplicationDrawbackModel: refund() forwards the map, and the
 * observer it builds shows a dialog while the request runs, then closes it and reports either the
 * result through refundSuc or the error message through showErrorMsg.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ApplicationDrawbackPresenter extends BasePresenter<ApplicationDrawbackView, ApplicationDrawbackModel> {
    public ApplicationDrawbackPresenter(ApplicationDrawbackView view) {
        super.setVM(view, new ApplicationDrawbackModel());
    }

    public void refund(Map<String, Object> map) {
        // When vmNotNull() is false nothing is sent and no callback reaches the view.
        if (vmNotNull()) {
            mModel.refund(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.refundSuc(data);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
        }
    }
}
