/*
 * Wraps four Api calls for the password screens: setting or changing the login password, setting
 * the payment password, changing the payment password, and sending an SMS code. Each passes the
 * caller's map unchanged, applies RxSchedulers.io_main() and subscribes the observer. All four
 * report a ResultBean.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SetPasswordModel extends BaseModel{
    /**
     * app登录密码设置/修改
     * @param map
     * @param observer
     */
    public void setPassword(Map<String, Object> map, RxObserver<ResultBean> observer) {
        // One Api method serves both setting and changing the login password.
        Api.getInstance().getService()
                .setPassword(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }


    /**
     * 支付密码设置
     * @param map
     * @param observer
     */
    public void setZfPassword(Map<String, Object> map, RxObserver<ResultBean> observer) {
        // Setting and changing the payment password use separate calls, setZfPassword and
        // setEditZfPassword, so the caller has to pick the right method.
        Api.getInstance().getService()
                .setZfPassword(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * 支付密码修改
     * @param map
     * @param observer
     */
    public void setEditZfPassword(Map<String, Object> map, RxObserver<ResultBean> observer) {
        Api.getInstance().getService()
                .setEditZfPassword(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * 发送短信验证码
     * @param map
     * @param observer
     */
    public void sendCode(Map<String, Object> map, RxObserver<ResultBean> observer) {
        // The code request is independent of the password calls; this class enforces no order
        // between sendCode and the others.
        Api.getInstance().getService()
                .sendCode(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
