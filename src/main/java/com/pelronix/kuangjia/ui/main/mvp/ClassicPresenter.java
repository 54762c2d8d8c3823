/*
 * Runs the getClassic request for a ClassicView. The constructor pairs the view with a fresh
 * ClassicModel. getClassic subscribes an observer that passes its Disposable to addRxManager and
 * shows a dialog when the request starts, then hides the dialog and hands either the data to the
 * view or the message to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.main.mvp;

import com.pelronix.kuangjia.ui.main.bean.ClassicBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ClassicPresenter extends BasePresenter<ClassicView,ClassicModel> {

    public ClassicPresenter(ClassicView vm) {
        super.setVM(vm, new ClassicModel());
    }

    public void getClassic(Map<String,Object> maps){
        // When vmNotNull() is false, no request is made and no callback fires.
        if(vmNotNull()){
            mModel.getClassic(maps, new RxObserver<ClassicBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ClassicBean data) {
                    dismissDialog();
                    mView.getClassicSuc(data);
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
