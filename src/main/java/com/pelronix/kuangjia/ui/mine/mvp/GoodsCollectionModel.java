/*
 * Issues the goods-collection request and the collection delete request through the service from
 * Api.getInstance(). Each method passes its map as parameters, composes the stream with
 * RxSchedulers.io_main() and subscribes the caller's observer, which gets the result.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.bean.GoodsCollectionBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class GoodsCollectionModel extends BaseModel {

    public void goodsCollection(Map<String,Object> map, RxObserver<GoodsCollectionBean> observer){
        Api.getInstance().getService()
                .goodsCollection(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    public void delCollection(Map<String,Object> map, RxObserver<ResultBean> observer){
        Api.getInstance().getService()
                .delCollection(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
