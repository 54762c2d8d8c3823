/*
 * Callback the refund screen implements to receive the server's result after a successful refund
 * request.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface ApplicationDrawbackView extends BaseView {
    void refundSuc(ResultBean resultBean);
}
