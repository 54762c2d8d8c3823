/*
 * Wraps six shop and cart requests on the shared Api service: shop details, adding, checking and
 * removing a shop collection, adding to the cart, and item categories. Each method passes its
 * parameter map unchanged to the service call of the same name. It applies the
 * RxSchedulers.io_main transformer and subscribes the caller's observer. The class holds no state
 * and every method returns nothing, so results arrive only through the observer.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.main.bean.IsMerchantCollectBean;
import com.pelronix.kuangjia.ui.mine.bean.ShopDetailsBean;
import com.pelronix.kuangjia.ui.order.bean.CommodityDetailsCateBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.order.bean.ShoppingCartNumberBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class ShopDetailsModel extends BaseModel {
    public void getShopDetails(Map<String, Object> map, RxObserver<ShopDetailsBean> observer) {
        Api.getInstance().getService()
                .getShopDetails(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
    public void addShopCollect(Map<String, Object> map, RxObserver<ResultBean> observer) {
        Api.getInstance().getService()
                .addShopCollect(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
    public void isShopCollect(Map<String, Object> map, RxObserver<IsMerchantCollectBean> observer) {
        Api.getInstance().getService()
                .isShopCollect(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
    /**
     * delCollection is the removal counterpart to addShopCollect, and both report through an
     * observer of ResultBean.
     */
    public void delCollection (Map<String ,Object> map,RxObserver<ResultBean> observer){
        Api.getInstance().getService()
                .delCollection(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
    /**
     * Unlike the collection calls, adding to the cart reports a ShoppingCartNumberBean rather than
     * a ResultBean.
     */
    public void addOrderCar(Map<String, Object> map, RxObserver<ShoppingCartNumberBean> observer) {
        Api.getInstance().getService()
                .addOrderCar(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
    public void getItemCates (Map<String,Object> map,
                              RxObserver<CommodityDetailsCateBean> observer){
        Api.getInstance().getService()
                .getItemCates(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
