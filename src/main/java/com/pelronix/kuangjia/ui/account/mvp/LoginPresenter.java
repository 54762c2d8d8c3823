/*
 * Runs login: the map goes to LoginModel, and the Disposable is registered with addRxManager while
 * a dialog shows. The dialog is dismissed before the LoginBean reaches loginSuc or the message
 * reaches showErrorMsg.
 */
package com.pelronix.kuangjia.ui.account.mvp;

import com.pelronix.kuangjia.ui.account.bean.LoginBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {
    public LoginPresenter(LoginView baseView) {
        super.setVM(baseView, new LoginModel());
    }

    public void login(Map<String, Object> map) {
        // Skipped entirely when vmNotNull() is false, so no dialog appears.
        if (vmNotNull()) {
            mModel.login(map, new RxObserver<LoginBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(LoginBean data) {
                    dismissDialog();
                    mView.loginSuc(data);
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
