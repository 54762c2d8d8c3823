/*
 * Supplies a transformer for compose that moves a BaseBean request onto the IO scheduler and its
 * results onto the Android main thread.
 */
package com.yang.base.rx;

import com.yang.base.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 IO 线程，结果回到主线程。
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<BaseBean<T>, BaseBean<T>> io_main() {
        return new ObservableTransformer<BaseBean<T>, BaseBean<T>>() {
            @Override
            public ObservableSource<BaseBean<T>> apply(Observable<BaseBean<T>> upstream) {
                // subscribeOn sets where the request runs; observeOn makes the downstream
                // RxObserver callbacks run on the main thread, where they can touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
