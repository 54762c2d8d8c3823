/*
 * Sends the getClassic request through the shared Api service, using the given map as parameters.
 * It composes the result with RxSchedulers.io_main() and subscribes the caller's RxObserver to it.
 */
package com.pelronix.kuangjia.ui.main.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.main.bean.ClassicBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class ClassicModel extends BaseModel {

    public void getClassic(Map<String, Object> maps, RxObserver<ClassicBean> subscriber) {
        Api.getInstance().getService().getClassic(maps)
                .compose(RxSchedulers.<ClassicBean>io_main())
                .subscribe(subscriber);
    }
}
