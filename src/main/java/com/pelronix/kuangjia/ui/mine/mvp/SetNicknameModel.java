/*
 * Sends a profile change by passing the caller's map to the Api service's set call under
 * RxSchedulers.io_main() and subscribing the given observer. PersonDataModel.set makes the
 * identical call.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.bean.UseBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SetNicknameModel extends BaseModel {
    /**
     * 我的 信息修改
     * @param map
     * @param observer
     */
    public void set(Map<String, Object> map, RxObserver<UseBean> observer) {
        Api.getInstance().getService()
                .set(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
