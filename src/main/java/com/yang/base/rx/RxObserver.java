/*
 * Adapts BaseBean streams to three subclass hooks; onSubscribe forwards the Disposable to
 * onDisposable so a presenter can track it and cancel it later. onComplete does nothing.
 */
package com.yang.base.rx;

import com.yang.base.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 拆开 BaseBean：code 为 1 时 onSuccess(data)（data 可能为 null），否则 onError(服务器的 msg 原文)；
 * 网络或解析出错时 onError(NET_ERROR)。每个请求只回调其中一个。
 */
public abstract class RxObserver<T> implements Observer<BaseBean<T>> {

    private static final String NET_ERROR = "网络异常，请稍后重试";

    @Override
    public void onSubscribe(Disposable d) {
        onDisposable(d);
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        // Any other code, e.g. 0 or -1, counts as a server failure and its msg is passed on
        // unchanged.
        if (bean.getCode() == 1) {
            onSuccess(bean.getData());
        } else {
            onError(bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The Throwable is printed, then replaced by a fixed message, so raw exception text never
        // reaches the UI.
        onError(NET_ERROR);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onDisposable(Disposable d);

    public abstract void onSuccess(T data);

    public abstract void onError(String msg);
}
