/*
 * Callback contract through which the presenter delivers a successful logistics result to the
 * screen.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.SeeLogisticsBean;
import com.yang.base.mvp.BaseView;

public interface SeeLogisticsView extends BaseView {
    void getLogisticsSuc (SeeLogisticsBean bean);
}
