/*
 * Issues the two bank-card requests, fetching the card list and adding a card, through the service
 * from Api.getInstance(). Each method passes the map as the request parameters, composes the
 * stream with RxSchedulers.io_main() and subscribes the caller's observer, which receives the
 * result.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.bean.BankCardListBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class AddBankCardModel extends BaseModel {

    public void getBankCardList(Map<String,Object> map, RxObserver<BankCardListBean> observer){
        Api.getInstance().getService()
                .getBankCardList(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    public void addBankCard(Map<String,Object> map, RxObserver<ResultBean> observer){
        Api.getInstance().getService()
                .addBankCard(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
