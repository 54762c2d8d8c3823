/*
 * Loads system news through SystemNewsModel and delivers it to a SystemNewsView. The observer
 * registers its Disposable with addRxManager and shows the dialog. It then dismisses the dialog
 * before passing either the bean to getSystemNewsSuc or the error text to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.SystemNewsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SystemNewsPresenter extends BasePresenter<SystemNewsView,SystemNewsModel> {
    public SystemNewsPresenter(SystemNewsView view) {
        super.setVM(view, new SystemNewsModel());
    }

    public void getSystemNews(Map<String, Object> map) {
        // Skipped when vmNotNull() returns false, so neither the dialog nor the view callback is
        // reached.
        if (vmNotNull())
            mModel.getSystemNews(map, new RxObserver<SystemNewsBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SystemNewsBean systemNewsBean) {
                    dismissDialog();
                mView.getSystemNewsSuc(systemNewsBean);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }

}
