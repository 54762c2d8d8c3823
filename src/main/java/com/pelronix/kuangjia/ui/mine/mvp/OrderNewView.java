/*
 * Callback that OrderNewPresenter invokes with the OrderNewBean once the request succeeds.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.OrderNewBean;
import com.yang.base.mvp.BaseView;

public interface OrderNewView extends BaseView {
    void getOrderNewSuc(OrderNewBean response);
}
