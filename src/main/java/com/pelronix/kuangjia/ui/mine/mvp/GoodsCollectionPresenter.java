/*
 * Links the goods-collection screen to GoodsCollectionModel: goodsCollection loads the collection
 * and delCollection removes an entry, each forwarding the parameter map. Both follow one flow.
 * They register the Disposable and show a dialog on subscribe, then dismiss the dialog and either
 * pass the bean to GoodsCollectionView or show the error.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.GoodsCollectionBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GoodsCollectionPresenter extends BasePresenter<GoodsCollectionView, GoodsCollectionModel> {
    public GoodsCollectionPresenter(GoodsCollectionView view) {
        super.setVM(view, new GoodsCollectionModel());
    }

    public void goodsCollection(Map<String,Object> map){
        // No request is made and no callback fires when vmNotNull() is false.
        if (vmNotNull())
            mModel.goodsCollection(map, new RxObserver<GoodsCollectionBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(GoodsCollectionBean goodsCollectionBean) {
                    dismissDialog();
                    mView.GoodsCollectionSuc(goodsCollectionBean);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }

    public void delCollection(Map<String,Object> map){
        // The same guard covers the delete; without braces it governs the whole call statement
        // that follows.
        if (vmNotNull())
        mModel.delCollection(map, new RxObserver<ResultBean>() {
            @Override
            public void onDisposable(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                dismissDialog();
                // The delete result goes to DelCollectionSuc.
                mView.DelCollectionSuc(resultBean);
            }

            @Override
            public void onError(String error) {
                dismissDialog();
                showErrorMsg(error);
            }
        });
    }
}
