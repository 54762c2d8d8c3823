/*
 * Runs the classified-shop request for a ShopClassicView. The constructor registers the view and a
 * new ShopClassicModel with the base presenter. getShopClassic then hands the request map to the
 * model, with an observer that shows and dismisses a loading dialog and delivers the result or
 * error message.
 */
package com.pelronix.kuangjia.ui.classic.mvp;

import com.pelronix.kuangjia.ui.classic.bean.ShopClassicBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShopClassicPresenter extends BasePresenter<ShopClassicView, ShopClassicModel> {

    public ShopClassicPresenter(ShopClassicView view) {
        super.setVM(view, new ShopClassicModel());
    }

    public void getShopClassic(Map<String, Object> map) {
        // If vmNotNull() is false, no request is made and the view gets no callback.
        if (vmNotNull()) {
            mModel.getShopClassic(map, new RxObserver<ShopClassicBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ShopClassicBean bean) {
                    dismissDialog();
                    mView.ShopClassicSuc(bean);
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
