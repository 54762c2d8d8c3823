/*
 * Sends the login request built from the caller's map through the shared Api service and composes
 * RxSchedulers.io_main(). The LoginBean or the error goes only to the supplied observer.
 */
package com.pelronix.kuangjia.ui.account.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.account.bean.LoginBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class LoginModel extends BaseModel {
    public void login(Map<String, Object> map, RxObserver<LoginBean> observer) {
        Api.getInstance().getService()
                .login(map)
                .compose(RxSchedulers.<LoginBean>io_main())
                .subscribe(observer);
    }
}
