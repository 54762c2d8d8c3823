/*
 * Runs one feedback submission for FeedbackView. It returns at once unless vmNotNull passes, then
 * hands the map to FeedbackModel and shows a progress dialog as soon as the request is subscribed.
 */
package com.pelronix.kuangjia.ui.setting.mvp;

import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FeedbackPresenter extends BasePresenter<FeedbackView, FeedbackModel> {

    public FeedbackPresenter(FeedbackView view) {
        super.setVM(view, new FeedbackModel());
    }

    public void feedback(Map<String, Object> map) {
        if (!vmNotNull())
            return;
        mModel.feedback(map, new RxObserver<ResultBean>() {
            @Override
            public void onDisposable(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            public void onSuccess(ResultBean bean) {
                dismissDialog();
                mView.feedbackSuc(bean);
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                showErrorMsg(msg);
            }
        });
    }
}
