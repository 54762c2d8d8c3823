/*
 * Fetches commodity reviews for CommodityReviewsPresenter, passing the caller's query map to the
 * service.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.order.bean.CommodityReviewsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class CommodityReviewsModel extends BaseModel {
    public void commodityReviews(Map<String, Object> map, RxObserver<CommodityReviewsBean> observer) {
        // The map is forwarded unchanged, and the result reaches the observer through the
        // io_main() transformer.
        Api.getInstance().getService()
                .commodityReviews(map)
                .compose(RxSchedulers.<CommodityReviewsBean>io_main())
                .subscribe(observer);
    }
}
