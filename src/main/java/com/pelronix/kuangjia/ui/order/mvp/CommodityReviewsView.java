/*
 * Callback the review screen implements; the presenter calls CommodityReviewsSuc only after a
 * successful request.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.order.bean.CommodityReviewsBean;
import com.yang.base.mvp.BaseView;

public interface CommodityReviewsView extends BaseView {
    void CommodityReviewsSuc(CommodityReviewsBean commodityReviewsBean);
}
