/*
 * Success callbacks for BusinessDetailsPresenter, one per request: details, add to collection,
 * collected-state check and collection delete, each receiving the response bean as delivered.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.main.bean.IsMerchantCollectBean;
import com.pelronix.kuangjia.ui.mine.bean.BusinessDetailsBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface BusinessDetailsView extends BaseView {
    void getBusinessDetailsSuc(BusinessDetailsBean businessDetailsBean);
    void addMerchantCollectSuc(ResultBean resultBean);
    void isMerchantCollectSuc(IsMerchantCollectBean isMerchantCollectBean);
    void delCollectionSuc(ResultBean resultBean);
}
