/*
 * Fetches system news by passing the request map to the Api service's getSystemNews, composing the
 * result with RxSchedulers.io_main(), and subscribing the caller's observer.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.bean.SystemNewsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SystemNewsModel extends BaseModel {
    public void getSystemNews(Map<String, Object> map, RxObserver<SystemNewsBean> observer) {
        Api.getInstance().getService().getSystemNews(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
