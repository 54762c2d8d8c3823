/*
 * Callbacks that ShopCollectionPresenter invokes after dismissing its dialog: one for the loaded
 * collection and one for a completed delete.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.ShopCollectionBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface ShopCollectionView extends BaseView {
    void getShopCollectionSuc(ShopCollectionBean shopCollectionBean);

    void delCollectionSuc(ResultBean bean);
}
