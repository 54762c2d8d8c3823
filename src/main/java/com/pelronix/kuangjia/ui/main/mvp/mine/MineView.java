/*
 * Receives the MeBean from MinePresenter once a getMine request has succeeded.
 */
package com.pelronix.kuangjia.ui.main.mvp.mine;

import com.pelronix.kuangjia.ui.main.bean.MeBean;
import com.yang.base.mvp.BaseView;

/**
 * @Package com.pelronix.kuangjia.ui.main.mvp.mine
 */

public interface MineView extends BaseView {

    void getMineSuc(MeBean data);
}
