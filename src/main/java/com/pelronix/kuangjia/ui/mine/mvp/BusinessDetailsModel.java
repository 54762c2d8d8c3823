/*
 * Issues four business-details requests through the service from Api.getInstance(): loading the
 * details, adding the merchant to collections, checking whether it is collected, and deleting a
 * collection entry. Every method takes the request parameters as a map, composes the returned
 * stream with RxSchedulers.io_main() and subscribes the caller's observer, so results arrive only
 * through that observer.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.main.bean.IsMerchantCollectBean;
import com.pelronix.kuangjia.ui.mine.bean.BusinessDetailsBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class BusinessDetailsModel extends BaseModel {

    public void getBusinessDetails(Map<String,Object> map, RxObserver<BusinessDetailsBean> observer){
        Api.getInstance().getService()
                .getBusinessDetails(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    public void addMerchantCollect(Map<String,Object> map, RxObserver<ResultBean> observer){
        Api.getInstance().getService()
                .addMerchantCollect(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * Delivers an IsMerchantCollectBean rather than the ResultBean used by the add and delete
     * calls.
     */
    public void isMerchantCollect(Map<String,Object> map, RxObserver<IsMerchantCollectBean> observer){
        Api.getInstance().getService()
                .isMerchantCollect(map)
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
