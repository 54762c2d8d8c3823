/*
 * Loads refund and after-sale data for its screen: getRefundAfterSale passes the map to
 * RefundAfterSaleModel with an observer that shows a dialog once subscribed. It then dismisses the
 * dialog and hands the bean to getRefundAfterSaleSuc or the error text to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.RefundAfterSaleBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RefundAfterSalePresenter extends BasePresenter<RefundAfterSaleView, RefundAfterSaleModel> {
    public RefundAfterSalePresenter(RefundAfterSaleView view) {
        super.setVM(view, new RefundAfterSaleModel());
    }

    public void getRefundAfterSale(Map<String, Object> map) {
        // A false vmNotNull() means nothing is requested and the view hears nothing.
        if (vmNotNull()) {
            mModel.getRefundAfterSale(map, new RxObserver<RefundAfterSaleBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(RefundAfterSaleBean data) {
                    dismissDialog();
                    mView.getRefundAfterSaleSuc(data);
                }

                @Override
                public void onError(String error) {
                    // Closing the dialog on errors too keeps a failed request from leaving it
                    // open.
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
        }
    }
}
