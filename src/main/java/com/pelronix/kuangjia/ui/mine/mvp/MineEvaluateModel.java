/*
 * Issues the evaluation lookup through the service from Api.getInstance(), passing the map as
 * parameters, composing the stream with RxSchedulers.io_main() and subscribing the caller's
 * observer.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.bean.MineEvaluateBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class MineEvaluateModel extends BaseModel {

    public void getEvaluate(Map<String,Object> map, RxObserver<MineEvaluateBean> observer){
        Api.getInstance().getService()
                .getEvaluate(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
