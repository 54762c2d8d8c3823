/*
 * Callback through which the presenter hands a loaded ShopClassicBean to its screen.
 */
package com.pelronix.kuangjia.ui.classic.mvp;

import com.pelronix.kuangjia.ui.classic.bean.ShopClassicBean;
import com.yang.base.mvp.BaseView;

public interface ShopClassicView extends BaseView {

    void ShopClassicSuc(ShopClassicBean bean);
}
