/*
 * Callbacks for the evaluation screen: one receives loaded evaluation info, the other the result
 * of a submitted evaluation.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.OrderEvaluateBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface MeOrderEvaluateView extends BaseView {
    void getEvaluateListSuc(OrderEvaluateBean bean);

    void evaluateSuc(ResultBean resultBean);
}
