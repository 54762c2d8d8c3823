/*
 * Drives three shopping car requests. The constructor pairs a ShoppingCarView with a new
 * ShoppingCarModel. When vmNotNull() holds, each public method calls the matching model method
 * with an observer that registers its Disposable through addRxManager, sends success data to one
 * view callback and sends failures to showErrorMsg. The load and delete requests wrap themselves
 * in showDialog and dismissDialog; the quantity update shows no dialog.
 */
package com.pelronix.kuangjia.ui.main.mvp;

import com.pelronix.kuangjia.ui.main.bean.EditShoppingCarNumBean;
import com.pelronix.kuangjia.ui.main.bean.ShoppingCarBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @Package com.pelronix.kuangjia.ui.main.mvp
 */

public class ShoppingCarPresenter extends BasePresenter<ShoppingCarView,ShoppingCarModel> {

    public ShoppingCarPresenter(ShoppingCarView vm) {
        super.setVM(vm, new ShoppingCarModel());
    }

    public void getShoppingCar(Map<String,Object> maps){
        // When vmNotNull() is false this is skipped entirely, so no dialog appears and no callback
        // follows.
        if(vmNotNull()){
            mModel.getShoppingCar(maps, new RxObserver<ShoppingCarBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    // The dialog opens once the request is subscribed and is dismissed in both
                    // onSuccess and onError, so it closes whichever way the request ends.
                    showDialog();
                }

                @Override
                public void onSuccess(ShoppingCarBean data) {
                    dismissDialog();
                    mView.getShoppingCarSuc(data);
                }

                @Override
                public void onError(String errorMsg) {
                    dismissDialog();
                    showErrorMsg(errorMsg);
                }
            });
        }
    }

    public void delShoppingCar(Map<String,Object> maps){
        if(vmNotNull()){
            mModel.delShoppingCar(maps, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.delShoppingCarSuccess(data);
                }

                @Override
                public void onError(String errorMsg) {
                    dismissDialog();
                    showErrorMsg(errorMsg);
                }
            });
        }
    }

    public void addShoppingCarNums(Map<String,Object> maps){
        if(vmNotNull()){
            // No showDialog or dismissDialog appears here, so a quantity change runs without any
            // dialog; errors still go to showErrorMsg.
            mModel.addShoppingCarNums(maps, new RxObserver<EditShoppingCarNumBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                }

                @Override
                public void onSuccess(EditShoppingCarNumBean data) {
                    mView.addShoppingCarNumsSuccess(data);
                }

                @Override
                public void onError(String errorMsg) {
                    showErrorMsg(errorMsg);
                }
            });
        }
    }
}
