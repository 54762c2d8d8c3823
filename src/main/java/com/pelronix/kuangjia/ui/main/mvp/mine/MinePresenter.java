/*
 * Runs the getMine request for a MineView. The constructor pairs the view with a new MineModel.
 * getMine subscribes an observer that registers its Disposable through addRxManager and shows a
 * dialog when the request starts. It then dismisses the dialog and passes either the MeBean to
 * getMineSuc or the message to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.main.mvp.mine;

import com.pelronix.kuangjia.ui.main.bean.MeBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @Package com.pelronix.kuangjia.ui.main.mvp.mine
 */

public class MinePresenter extends BasePresenter<MineView,MineModel> {

    public MinePresenter(MineView vm) {
        super.setVM(vm, new MineModel());
    }

    public void getMine(Map<String,Object> maps){
        // When vmNotNull() is false, nothing is requested and neither callback runs.
        if(vmNotNull()){
            mModel.getMine(maps, new RxObserver<MeBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(MeBean data) {
                    dismissDialog();
                    mView.getMineSuc(data);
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
