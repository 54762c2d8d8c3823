/*
 * Submits a profile change for SetNicknameView. set hands the map to SetNicknameModel, then
 * reports the UseBean to SetNicknameSuc, or the error text to showErrorMsg. setVM in the
 * constructor supplies mView and mModel.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.UseBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SetNicknamePresenter extends BasePresenter<SetNicknameView, SetNicknameModel> {

    public SetNicknamePresenter(SetNicknameView view) {
        super.setVM(view, new SetNicknameModel());
    }

    /**
     * 我的 信息修改
     * @param map
     */
    public void set(Map<String, Object> map) {
        // When vmNotNull() fails, the call is dropped silently. Otherwise the dialog is shown on
        // subscribe and dismissed before either callback runs.
        if (vmNotNull()) {
            mModel.set(map, new RxObserver<UseBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(UseBean response) {
                    dismissDialog();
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
}
