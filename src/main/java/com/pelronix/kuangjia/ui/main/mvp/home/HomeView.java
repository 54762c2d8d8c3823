/*
 * Receives the HomeBean from HomePresenter once a getHome request has succeeded.
 */
package com.pelronix.kuangjia.ui.main.mvp.home;

import com.pelronix.kuangjia.ui.main.bean.HomeBean;
import com.yang.base.mvp.BaseView;

/**
 * @Package com.pelronix.kuangjia.ui.main.mvp.home
 */

public interface HomeView extends BaseView {

    void getHomeSuc(HomeBean data);
}
