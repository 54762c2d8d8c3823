/*
 * Holds the view and model set by setVM and collects request subscriptions; onDestroy disposes
 * those subscriptions and drops both references. The dialog and error helpers check mView first,
 * so they do nothing once the page is gone, and subclasses can call vmNotNull before touching
 * either reference.
 */
package com.yang.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * P 层的基类：持有 V 和 M，管理请求的 Disposable，页面销毁时统一取消。
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {

    protected V mView;
    protected M mModel;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    /** V 和 M 都在时才返回 true，页面销毁后为 false */
    protected boolean vmNotNull() {
        return mView != null && mModel != null;
    }

    /** 保存请求的 Disposable，onDestroy 时取消，之后不会再有回调 */
    protected void addRxManager(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    protected void showDialog() {
        if (mView != null) {
            mView.showLoadingDialog();
        }
    }

    protected void dismissDialog() {
        if (mView != null) {
            mView.dismissLoadingDialog();
        }
    }

    protected void showErrorMsg(String msg) {
        if (mView != null) {
            mView.showErrorMsg(msg);
        }
    }

    public void onDestroy() {
        // clear disposes the tracked subscriptions but keeps the container usable, so requests
        // added after a later setVM are still tracked.
        mCompositeDisposable.clear();
        mView = null;
        mModel = null;
    }
}
