/*
 * Forwards an evaluation request to MineEvaluateModel and routes the reply to MineEvaluateView. It
 * shows a dialog when subscribed and dismisses it before delivering either the bean or the error
 * message.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.MineEvaluateBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MineEvaluatePresenter extends BasePresenter<MineEvaluateView, MineEvaluateModel> {
    public MineEvaluatePresenter(MineEvaluateView view) {
        super.setVM(view, new MineEvaluateModel());
    }

    public void getEvaluate(Map<String,Object> map){
        // Skipped entirely, with no callbacks, when vmNotNull() is false.
        if (vmNotNull())
            mModel.getEvaluate(map, new RxObserver<MineEvaluateBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(MineEvaluateBean mineEvaluateBean) {
                    dismissDialog();
                    mView.getEvaluateSuc(mineEvaluateBean);
                }

                @Override
                public void onError(String error) {
                    // The dialog is closed on failure as well as success, so it does not outlive
                    // the request.
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }
}
