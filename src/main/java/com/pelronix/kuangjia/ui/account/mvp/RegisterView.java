/*
 * Success callbacks for registration and for sending a verification code, each given the
 * ResultBean.
 */
package com.pelronix.kuangjia.ui.account.mvp;

import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface RegisterView extends BaseView {
    void registerSuc(ResultBean data);

    void sendCodeSuccess(ResultBean data);
}
