/*
 * Issues the bank-card lookup and delete requests through the service from Api.getInstance(). Each
 * passes the map as parameters, composes the stream with RxSchedulers.io_main() and subscribes the
 * caller's observer, which receives the result.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.bean.BankCardBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class BankCardModel extends BaseModel {

    public void getBankCard(Map<String,Object> map, RxObserver<BankCardBean> observer){
        Api.getInstance().getService()
                .getBankCard(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    public void deleteBankCard(Map<String,Object> map, RxObserver<ResultBean> observer){
        Api.getInstance().getService()
                .deleteBankCard(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
