/*
 * Sends the registration and verification-code requests through the shared Api service, composing
 * RxSchedulers.io_main() and subscribing the caller's observer.
 */
package com.pelronix.kuangjia.ui.account.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class RegisterModel extends BaseModel {
    public void register(Map<String, Object> map, RxObserver<ResultBean> observer) {
        Api.getInstance().getService()
                .register(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }

    /**
     * Calls the same sendCode service method as ForgetPwdModel.sendCode.
     */
    public void sendCode(Map<String, Object> map, RxObserver<ResultBean> observer) {
        Api.getInstance().getService()
                .sendCode(map)
                .compose(RxSchedulers.<ResultBean>io_main())
                .subscribe(observer);
    }
}
