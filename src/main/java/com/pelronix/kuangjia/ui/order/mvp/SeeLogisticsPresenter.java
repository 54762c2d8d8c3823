/*
 * Connects SeeLogisticsView and SeeLogisticsModel for one logistics request. The view calls
 * getLogistics and the model runs the call. The anonymous observer shows a dialog when the
 * subscription starts and hides it on either outcome. It then passes the bean to getLogisticsSuc
 * or the message to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.SeeLogisticsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SeeLogisticsPresenter extends BasePresenter<SeeLogisticsView, SeeLogisticsModel> {
    public SeeLogisticsPresenter(SeeLogisticsView mView) {
        super.setVM(mView, new SeeLogisticsModel());
    }

    public void getLogistics (Map<String,Object> map){
        // When vmNotNull is false the request is skipped entirely, and no callback or dialog
        // reaches the view.
        if (vmNotNull()) {
            mModel.getLogistics(map, new RxObserver<SeeLogisticsBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(SeeLogisticsBean bean) {
                    dismissDialog();
                    mView.getLogisticsSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
}
