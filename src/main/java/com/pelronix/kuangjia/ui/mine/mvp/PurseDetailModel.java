/*
 * Fetches wallet details by handing the caller's map to the Api service's getPurseDetail call. It
 * applies RxSchedulers.io_main() and subscribes the observer that PurseDetailPresenter supplies.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.bean.PurseDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class PurseDetailModel extends BaseModel {
    /**
     * 钱包余额
     * @param map
     * @param observer
     */
    public void getPurseDetail(Map<String, Object> map, RxObserver<PurseDetailsBean> observer) {
        Api.getInstance().getService()
                .getPurseDetail(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
