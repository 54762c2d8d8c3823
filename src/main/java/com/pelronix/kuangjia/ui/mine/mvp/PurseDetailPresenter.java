/*
 * Requests wallet details for PurseDetailView. getPurseDetail forwards the map to
 * PurseDetailModel, then routes the PurseDetailsBean to getPurseDetailSuc, or the error message to
 * showErrorMsg. The constructor's setVM call supplies mView and mModel.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.PurseDetailsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PurseDetailPresenter extends BasePresenter<PurseDetailView, PurseDetailModel> {
    public PurseDetailPresenter(PurseDetailView view) {
        super.setVM(view, new PurseDetailModel());
    }

    /**
     * 钱包余额
     * @param map
     */
    public void getPurseDetail(Map<String, Object> map) {
        // Nothing runs when vmNotNull() fails. Otherwise the dialog opens once the disposable is
        // registered and closes before either outcome is passed on.
        if (vmNotNull()) {
            mModel.getPurseDetail(map, new RxObserver<PurseDetailsBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(PurseDetailsBean response) {
                    dismissDialog();
                    mView.getPurseDetailSuc(response);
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
