/*
 * Loads the product-favourites list and deletes favourites through the Api service. Both methods
 * pass the caller's map unchanged, apply RxSchedulers.io_main() and subscribe the given observer.
 * The list call returns a ShopCollectionBean and the delete call returns a ResultBean.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.bean.ShopCollectionBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

/**
 * 商品收藏
 */
public class ShopCollectionModel extends BaseModel{
    /**
     * 商品收藏列表
     * @param map
     * @param observer
     */
    public void shopCollection(Map<String, Object> map, RxObserver<ShopCollectionBean> observer) {
        Api.getInstance().getService()
                .shopCollection(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * 删除 商品收藏
     * @param map
     * @param observer
     */
    public void delCollection(Map<String, Object> map, RxObserver<ResultBean> observer) {
        // Deletion yields only a ResultBean with no list, so a caller that wants the updated
        // favourites must call shopCollection again.
        Api.getInstance().getService()
                .delCollection(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
