/*
 * Runs the getHome request for a HomeView. The constructor pairs the view with a new HomeModel.
 * getHome subscribes an observer that registers its Disposable through addRxManager and shows a
 * dialog when the request starts. It then dismisses the dialog and passes either the HomeBean to
 * getHomeSuc or the message to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.main.mvp.home;

import com.pelronix.kuangjia.ui.main.bean.HomeBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @Package com.pelronix.kuangjia.ui.main.mvp.home
 */

public class HomePresenter extends BasePresenter<HomeView,HomeModel> {

    public HomePresenter(HomeView vm) {
        super.setVM(vm, new HomeModel());
    }

    public void getHome(Map<String,Object> maps){
        // When vmNotNull() is false, nothing is requested and neither callback runs.
        if(vmNotNull()){
            mModel.getHome(maps, new RxObserver<HomeBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(HomeBean data) {
                    dismissDialog();
                    mView.getHomeSuc(data);
                }

                @Override
                public void onError(String errorMsg) {
                    dismissDialog();
                    showErrorMsg(errorMsg);
                }
            });
        }
    }
}
