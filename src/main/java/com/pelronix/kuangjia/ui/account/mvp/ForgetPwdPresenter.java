/*
 * Runs the forgot-password screen: each public method passes the caller's map to ForgetPwdModel
 * and turns the observer callbacks into calls on the view. On subscription the Disposable is
 * registered and a dialog is shown. Success or error first dismisses that dialog, then forwards
 * the result to the view or the message to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.account.mvp;

import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView, ForgetPwdModel> {
    /**
     * setVM binds the view and a new model, which mView and mModel below rely on.
     */
    public ForgetPwdPresenter(ForgetPwdView baseView) {
        super.setVM(baseView, new ForgetPwdModel());
    }

    public void forgetPwd(Map<String, Object> map) {
        // When vmNotNull() is false nothing is sent and no callback fires.
        if (vmNotNull()) {
            mModel.forgetPwd(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.ForgetPwdSuc(data);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    /**
     * Same flow as forgetPwd, ending in sendCodeSuc.
     */
    public void sendCode(Map<String,Object> map){
        if(vmNotNull()){
            mModel.sendCode(map,new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.sendCodeSuc(data);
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
