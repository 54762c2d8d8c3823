/*
 * Sends the pin-order request for OrderNewView. The constructor binds the view and a new
 * OrderNewModel through setVM, and getOrderNew relies on that through mModel and mView.
 * getOrderNew passes the caller's map to OrderNewModel.getOrderNew together with an observer that
 * reports the resulting OrderNewBean back to the view.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.OrderNewBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderNewPresenter extends BasePresenter<OrderNewView, OrderNewModel> {
    public OrderNewPresenter(OrderNewView view) {
        super.setVM(view, new OrderNewModel());
    }

    /**
     * 拼单
     * @param map
     */
    public void getOrderNew(Map<String, Object> map) {
        // When vmNotNull() is false, no request is made, and neither the dialog nor any view
        // callback runs.
        if (vmNotNull()) {
            mModel.getOrderNew(map, new RxObserver<OrderNewBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    // The disposable is handed to addRxManager before the dialog is shown.
                    // onSuccess and onError each dismiss the dialog first, so the view callback or
                    // the error message runs only after the dialog has closed.
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(OrderNewBean response) {
                    dismissDialog();
                    mView.getOrderNewSuc(response);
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
