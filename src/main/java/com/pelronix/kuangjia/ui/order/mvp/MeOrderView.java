/*
 * Callbacks for the order list screen: one delivers the loaded orders, and the other four report
 * success of delete, cancel, confirm receipt and pay.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.AllOrderBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface MeOrderView extends BaseView {
    void getMeOrderSuc(AllOrderBean meOrderBean);

    void delOrderSuc(ResultBean resultBean);

    void cancelOrderSuc(ResultBean resultBean);

    void confirmReceiptSuc(ResultBean resultBean);

    void payOrderSuc(ResultBean resultBean);
}
