/*
 * Runs the receiving-address screen with three requests that follow one pattern. If vmNotNull()
 * holds, the map goes to HarvestAddressModel and the Disposable is registered through addRxManager
 * while a dialog shows. The dialog is dismissed before a success reaches its view callback or an
 * error reaches showErrorMsg.
 */
package com.pelronix.kuangjia.ui.address.mvp;

import com.pelronix.kuangjia.ui.address.bean.ReceivingAddressBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HarvestAddressPresenter extends BasePresenter<HarvestAddressView, HarvestAddressModel> {
    public HarvestAddressPresenter(HarvestAddressView baseView) {
        // Binds the view and a new HarvestAddressModel; mView and mModel below depend on this.
        super.setVM(baseView, new HarvestAddressModel());
    }

    /**
     * The public name is getHavestAddress while the model method is getHarvestAddress, so callers
     * must use this spelling.
     */
    public void getHavestAddress(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.getHarvestAddress(map, new RxObserver<ReceivingAddressBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ReceivingAddressBean data) {
                    dismissDialog();
                    mView.getHavestAddressSuc(data);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    /**
     * Success is reported through setAddressSuc with the returned ResultBean.
     */
    public void setAddress(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.setAddress(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.setAddressSuc(data);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    /**
     * Same flow as setAddress, ending in delAddressSuc. Errors from all three requests share
     * showErrorMsg and carry only the message string.
     */
    public void delAddress(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.delAddress(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean data) {
                    dismissDialog();
                    mView.delAddressSuc(data);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
}
