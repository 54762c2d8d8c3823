/*
 * Connects PlatformBulletinView and PlatformBulletinModel: a call to getPlatformBulletin starts
 * the request, a dialog shows while it runs, and the outcome goes to PlatformBulletinSuc or to
 * showErrorMsg.
 */
package com.pelronix.kuangjia.ui.main.mvp.search;

import com.pelronix.kuangjia.ui.main.bean.PlatformBulletinBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PlatformBulletinPresenter extends BasePresenter<PlatformBulletinView, PlatformBulletinModel> {

    public PlatformBulletinPresenter(PlatformBulletinView view) {
        super.setVM(view, new PlatformBulletinModel());
    }

    public void getPlatformBulletin(Map<String, Object> map) {
        // Returns without requesting when vmNotNull() fails, so the callbacks below can use mView.
        if (!vmNotNull())
            return;
        mModel.getPlatformBulletin(map, new RxObserver<PlatformBulletinBean>() {

            @Override
            public void onDisposable(Disposable d) {
                // The Disposable is handed to addRxManager as soon as the subscription starts,
                // before the dialog appears.
                addRxManager(d);
                showDialog();
            }

            @Override
            public void onSuccess(PlatformBulletinBean bean) {
                // Success and error both dismiss the dialog before reporting.
                dismissDialog();
                mView.PlatformBulletinSuc(bean);
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                showErrorMsg(msg);
            }
        });
    }

}
