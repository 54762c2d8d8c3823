/*
 * Success callbacks for GoodsCollectionPresenter: GoodsCollectionSuc receives the collection
 * response bean, DelCollectionSuc the delete response.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.GoodsCollectionBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface GoodsCollectionView extends BaseView {
    void GoodsCollectionSuc(GoodsCollectionBean goodsCollectionBean);
    void DelCollectionSuc(ResultBean resultBean);
}
