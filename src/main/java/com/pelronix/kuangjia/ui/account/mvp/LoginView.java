/*
 * Receives the LoginBean once the login request succeeds.
 */
package com.pelronix.kuangjia.ui.account.mvp;

import com.pelronix.kuangjia.ui.account.bean.LoginBean;
import com.yang.base.mvp.BaseView;

public interface LoginView extends BaseView {
    void loginSuc(LoginBean data);
}
