/*
 * Runs registration: register and sendCode each pass the map to RegisterModel when vmNotNull()
 * holds and turn the observer callbacks into view calls. On subscription the Disposable is stored
 * through addRxManager and a dialog is shown. Success or error dismisses the dialog first, then
 * calls registerSuc, sendCodeSuccess or showErrorMsg.
 */
package com.pelronix.kuangjia.ui.account.mvp;

import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {

    public RegisterPresenter(RegisterView baseView) {
        // Binds the view and a new RegisterModel so that mView and mModel are set for both
        // requests.
        super.setVM(baseView, new RegisterModel());
    }

    /**
     * The map's contents are passed to the service unchanged.
     */
    public void register(Map<String, Object> hashMap) {
        if (vmNotNull()) {
            mModel.register(hashMap, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.registerSuc(data);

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
     * The view callback here is sendCodeSuccess, not the sendCodeSuc of the forgot-password view.
     */
    public void sendCode(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.sendCode(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.sendCodeSuccess(data);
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
