/*
 * Callbacks the forgot-password presenter calls with the ResultBean of each successful request.
 */
package com.pelronix.kuangjia.ui.account.mvp;

import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface ForgetPwdView extends BaseView {
    void ForgetPwdSuc(ResultBean data);

    void sendCodeSuc(ResultBean data);
}
