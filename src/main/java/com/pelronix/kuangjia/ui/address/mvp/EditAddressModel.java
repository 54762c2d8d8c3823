/*
 * Sends the address-lookup and add-address requests through the shared Api service. Both return an
 * EditAddressBean, compose RxSchedulers.io_main() and hand the result to the caller's observer.
 */
package com.pelronix.kuangjia.ui.address.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.address.bean.EditAddressBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class EditAddressModel extends BaseModel {
    public void getEditAddress(Map<String, Object> map, RxObserver<EditAddressBean> observer) {
        Api.getInstance().getService()
                .getEditAddress(map)
                .compose(RxSchedulers.<EditAddressBean>io_main())
                .subscribe(observer);

    }

    /**
     * Uses the same response type as getEditAddress, so callers get the same bean for either
     * request.
     */
    public void addAddress(Map<String, Object> map, RxObserver<EditAddressBean> observer) {
        Api.getInstance().getService()
                .addAddress(map)
                .compose(RxSchedulers.<EditAddressBean>io_main())
                .subscribe(observer);
    }
}
