/*
 * Callback the refund and after-sale screen implements to receive loaded data after a successful
 * request.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.RefundAfterSaleBean;
import com.yang.base.mvp.BaseView;

public interface RefundAfterSaleView extends BaseView {
    void getRefundAfterSaleSuc(RefundAfterSaleBean refundAfterSaleBean);
}
