/*
 * Maps each of SetPasswordModel's four calls to its own SetPasswordView callback: setPassword to
 * SetPasswordSuc, setEditZfPassword to EditZfPasswordSuc, sendCode to SendCodeSuc and
 * setZfPassword to SetZfPasswordSuc. Every method shares one pattern. It skips everything when
 * vmNotNull() fails, registers the disposable with addRxManager and shows a dialog on subscribe.
 * It then dismisses the dialog before the result or error message is delivered. Errors from all
 * four calls go to the same showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SetPasswordPresenter  extends BasePresenter<SetPasswordView, SetPasswordModel> {

    public SetPasswordPresenter(SetPasswordView view) {
        super.setVM(view, new SetPasswordModel());
    }

    /**
     * app登录密码设置/修改
     * @param map
     */
    public void setPassword(Map<String, Object> map) {
        // Because every outcome is a ResultBean, only the callback name tells the view which
        // request finished.
        if (vmNotNull()) {
            mModel.setPassword(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean response) {
                    dismissDialog();
                    mView.SetPasswordSuc(response);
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
     * 支付密码修改
     * @param map
     */
    public void setEditZfPassword(Map<String, Object> map) {
        if (vmNotNull()) {
            // A payment password change reports through EditZfPasswordSuc, which is kept apart
            // from the SetZfPasswordSuc that setZfPassword uses.
            mModel.setEditZfPassword(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean response) {
                    dismissDialog();
                    mView.EditZfPasswordSuc(response);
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
     * 发送短信验证码
     * @param map
     */
    public void sendCode(Map<String, Object> map) {
        if (vmNotNull()) {
            // Sending the code also shows the dialog, like the password calls do, and closes it
            // before SendCodeSuc runs.
            mModel.sendCode(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean response) {
                    dismissDialog();
                    mView.SendCodeSuc(response);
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
     * 支付密码设置
     * @param map
     */
    public void setZfPassword(Map<String, Object> map) {
        if (vmNotNull()) {
            // No check here ties this call to an earlier sendCode; the map is forwarded as given.
            mModel.setZfPassword(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean response) {
                    dismissDialog();
                    mView.SetZfPasswordSuc(response);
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
