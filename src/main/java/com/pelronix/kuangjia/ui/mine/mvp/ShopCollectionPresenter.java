/*
 * Presenter that runs two collection requests through ShopCollectionModel and reports their
 * results to a ShopCollectionView. Each public method builds an RxObserver whose onDisposable
 * hands the Disposable to addRxManager and shows the dialog. Its success or error callback first
 * dismisses that dialog, then forwards either the bean to the view or the error text to
 * showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.ShopCollectionBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShopCollectionPresenter extends BasePresenter<ShopCollectionView, ShopCollectionModel> {
    public ShopCollectionPresenter(ShopCollectionView view) {
        super.setVM(view, new ShopCollectionModel());
    }

    public void shopCollection(Map<String, Object> map) {
        // When vmNotNull() returns false the request is skipped, so no dialog appears and no
        // callback reaches the view.
        if (vmNotNull())
            mModel.shopCollection(map, new RxObserver<ShopCollectionBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ShopCollectionBean bean) {
                    dismissDialog();
                    mView.getShopCollectionSuc(bean);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }

    /**
     * Same flow as shopCollection, except the model call is delCollection and success goes to
     * delCollectionSuc with a ResultBean.
     */
    public void delCollection(Map<String, Object> map) {
        if (vmNotNull())
            mModel.delCollection(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean bean) {
                    dismissDialog();
                    mView.delCollectionSuc(bean);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }

}
