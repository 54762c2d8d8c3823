/*
 * Sends the password-reset and verification-code requests through the shared Api service. Each
 * method builds the call from the caller's map, composes RxSchedulers.io_main() and subscribes the
 * given observer, so results come back only through that observer.
 */
package com.pelronix.kuangjia.ui.account.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class ForgetPwdModel extends BaseModel {
    public void forgetPwd(Map<String, Object> map, RxObserver<ResultBean> observer) {
        Api.getInstance().getService()
                .forgetPwd(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }
    /**
     * Same pipeline as forgetPwd; only the service call differs.
     */
    public void sendCode(Map<String,Object> map,RxObserver<ResultBean> observer){
        Api.getInstance().getService()
                .sendCode(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }
}
