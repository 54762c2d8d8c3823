/*
 * Callbacks the confirmation screen implements, one per successful request in
 * ConfirmOrderPresenter: loading details, submitting the order and paying.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderBean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderResultBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface ConfirmOrderView extends BaseView {
    void confirmOrdercSuc(ConfirmOrderResultBean orderResultBean);

    void getConfirmOrdercSuc(ConfirmOrderBean orderBean);

    void payOrderSuc(ResultBean resultBean);
}
