/*
 * Coordinates the order confirmation screen with ConfirmOrderModel. Each of its three public
 * methods checks vmNotNull(), starts one request and builds an observer that registers the
 * subscription through addRxManager and shows a dialog. It then dismisses the dialog and routes
 * success to the matching view callback or the error text to showErrorMsg. The methods are
 * independent, so calling one twice starts two requests.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderBean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderReqBean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderResultBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderView, ConfirmOrderModel> {
    public ConfirmOrderPresenter(ConfirmOrderView view) {
        super.setVM(view, new ConfirmOrderModel());
    }

    /**
     * Loads the data for the confirmation screen; success goes to getConfirmOrdercSuc.
     */
    public void getConfirmOrder(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.getConfirmOrder(map, new RxObserver<ConfirmOrderBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ConfirmOrderBean data) {
                    dismissDialog();
                    mView.getConfirmOrdercSuc(data);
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
     * Submits the order bean, which the model serializes to JSON; success goes to confirmOrdercSuc
     * with the server's result.
     */
    public void confirmOrder(ConfirmOrderReqBean bean) {
        if (vmNotNull()) {
            mModel.confirmOrder(bean, new RxObserver<ConfirmOrderResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ConfirmOrderResultBean data) {
                    dismissDialog();
                    mView.confirmOrdercSuc(data);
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
     * Sends the payment map; success goes to payOrderSuc, and errors go to showErrorMsg like the
     * other two requests.
     */
    public void payOrder(Map<String, Object> map) {
        // If vmNotNull() returns false, the payment request is dropped without any message to the
        // user.
        if (vmNotNull()) {
            mModel.payOrder(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.payOrderSuc(data);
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
