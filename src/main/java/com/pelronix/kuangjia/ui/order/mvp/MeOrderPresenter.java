/*
 * Backs the order list screen with MeOrderModel. Each public method mirrors a model call: it
 * checks vmNotNull(), then passes an observer that registers the subscription with addRxManager
 * and shows a dialog. On completion the observer dismisses the dialog before calling the matching
 * MeOrderView method or showErrorMsg. Nothing here refreshes the list after an action; the view
 * decides what to do in its callbacks.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.AllOrderBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MeOrderPresenter extends BasePresenter<MeOrderView, MeOrderModel> {
    public MeOrderPresenter(MeOrderView view) {
        super.setVM(view, new MeOrderModel());
    }

    /**
     * Loads the order list; the result goes to getMeOrderSuc.
     */
    public void getMeOrder(Map<String, Object> map) {
        // When vmNotNull() is false the request is never made, and neither the dialog nor any
        // callback appears.
        if (vmNotNull()) {
            mModel.getMeOrder(map, new RxObserver<AllOrderBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(AllOrderBean data) {
                    dismissDialog();
                    mView.getMeOrderSuc(data);
                }

                @Override
                public void onError(String error) {
                    // Each request's error path is identical: close the dialog, then show the
                    // message; no view callback runs on failure.
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
        }
    }

    /**
     * Deletes the order described by the map; success is reported through delOrderSuc.
     */
    public void deleteOrder(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.deleteOrder(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    // Only the ResultBean is passed on; removing the order from the displayed list
                    // is left to the view.
                    mView.delOrderSuc(data);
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
     * Cancels an order; the view receives the ResultBean through cancelOrderSuc.
     */
    public void cancelOrder(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.cancelOrder(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.cancelOrderSuc(data);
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
     * Confirms receipt of an order and reports success through confirmReceiptSuc.
     */
    public void confirmReceipt(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.confirmReceipt(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.confirmReceiptSuc(data);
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
     * Pays for an order from the list; success goes to this view's payOrderSuc, separate from the
     * confirmation screen's callback of the same name.
     */
    public void payOrder(Map<String, Object> map) {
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
