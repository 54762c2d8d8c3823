/*
 * Lists the six success callbacks that ShopDetailsPresenter calls on the shop details screen, one
 * per request. Failures take a different path, because the presenter sends errors to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.main.bean.IsMerchantCollectBean;
import com.pelronix.kuangjia.ui.mine.bean.ShopDetailsBean;
import com.pelronix.kuangjia.ui.order.bean.CommodityDetailsCateBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.order.bean.ShoppingCartNumberBean;
import com.yang.base.mvp.BaseView;

/**
 * Each method runs only after the presenter has dismissed its loading dialog.
 */
public interface ShopDetailsView extends BaseView {
    /** 店铺详情 **/
    void getShopDetailsSuc(ShopDetailsBean bean);
    /** 收藏店铺 **/
    void addShopCollectSuc(ResultBean bean);
    /** 是否收藏店铺 **/
    void isShopCollectSuc (IsMerchantCollectBean bean);
    /** 店铺取消收藏 **/
    void delCollectionSuc (ResultBean bean);
    /** 加入购物车 **/
    void addOrderCarSuc(ShoppingCartNumberBean orderRemindBean);
    /** 获取详情分类 **/
    void getItemCatesSuc (CommodityDetailsCateBean bean);
}
