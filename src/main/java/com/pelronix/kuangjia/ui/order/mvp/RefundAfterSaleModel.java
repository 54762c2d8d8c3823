/*
 * Fetches the refund and after-sale records for RefundAfterSalePresenter using the caller's query
 * map.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.order.bean.RefundAfterSaleBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class RefundAfterSaleModel extends BaseModel {
    public void getRefundAfterSale(Map<String, Object> map, RxObserver<RefundAfterSaleBean> observer) {
        // The map is sent unchanged, and the RefundAfterSaleBean reaches the observer through the
        // io_main() transformer.
        Api.getInstance().getService()
                .getRefundAfterSale(map)
                .compose(RxSchedulers.<RefundAfterSaleBean>io_main())
                .subscribe(observer);
    }
}
