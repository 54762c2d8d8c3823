/*
 * Drives the commodity review request: commodityReviews() hands the map to CommodityReviewsModel
 * with an observer that shows a dialog once the subscription exists, then dismisses it and passes
 * either the bean to CommodityReviewsSuc or the error text to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.CommodityReviewsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CommodityReviewsPresenter extends BasePresenter<CommodityReviewsView, CommodityReviewsModel> {
    public CommodityReviewsPresenter(CommodityReviewsView view) {
        super.setVM(view, new CommodityReviewsModel());
    }

    public void commodityReviews(Map<String, Object> map) {
        // Skipped entirely when vmNotNull() is false, so no request is made.
        if (vmNotNull()) {
            mModel.commodityReviews(map, new RxObserver<CommodityReviewsBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(CommodityReviewsBean data) {
                    // The dialog is dismissed first, so it is already closed when the view handles
                    // the data.
                    dismissDialog();
                    mView.CommodityReviewsSuc(data);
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
