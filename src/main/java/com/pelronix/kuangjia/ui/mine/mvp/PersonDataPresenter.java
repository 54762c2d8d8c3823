/*
 * Drives the personal-data screen. set, getMine and setHead each pass their input to the
 * PersonDataModel method of the same name. The observer they attach shows a dialog on subscribe,
 * dismisses it on either outcome, and reports the result to PersonDataView. The model is created
 * in the constructor and bound with the view by setVM, which every method relies on through mModel
 * and mView.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.main.bean.MeBean;
import com.pelronix.kuangjia.ui.mine.bean.HeadBean;
import com.pelronix.kuangjia.ui.mine.bean.UseBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PersonDataPresenter extends BasePresenter<PersonDataView, PersonDataModel> {
    public PersonDataPresenter(PersonDataView view) {
        super.setVM(view, new PersonDataModel());
    }

    /**
     * 我的 信息修改
     * @param map
     */
    public void set(Map<String, Object> map) {
        // Each method here is skipped entirely when vmNotNull() fails, so no request, dialog or
        // callback happens.
        if (vmNotNull()) {
            mModel.set(map, new RxObserver<UseBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    // Registering the disposable with addRxManager comes before showDialog. The
                    // dismiss calls in onSuccess and onError come before the view or the error
                    // message is touched.
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(UseBean response) {
                    dismissDialog();
                    // A successful profile change is reported through SetNicknameSuc, the same
                    // callback name that SetNicknameView declares.
                    mView.SetNicknameSuc(response);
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
     * 个人信息
     * @param map
     */
    public void getMine(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.getMine(map, new RxObserver<MeBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(MeBean response) {
                    dismissDialog();
                    mView.getMineSuc(response);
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
     * 上传头像
     * @param path
     */
    public void setHead(String path) {
        if (vmNotNull()) {
            // The raw path string is passed through unchanged. A null path still sends a request,
            // carrying only the user id.
            mModel.setHead(path, new RxObserver<HeadBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(HeadBean response) {
                    dismissDialog();
                    mView.SetHeadSuc(response);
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
