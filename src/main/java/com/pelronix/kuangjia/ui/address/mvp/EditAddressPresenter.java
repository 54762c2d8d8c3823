/*
 * Runs the edit-address screen by passing maps to EditAddressModel and turning its observer
 * callbacks into view calls. Each request runs only when vmNotNull() is true. On subscription the
 * Disposable is registered and a dialog is shown, and success or error dismisses it before
 * reaching the view or showErrorMsg. Both requests end in the view's single callback,
 * getEditAddressSuc.
 */
package com.pelronix.kuangjia.ui.address.mvp;

import com.pelronix.kuangjia.ui.address.bean.EditAddressBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EditAddressPresenter extends BasePresenter<EditAddressView, EditAddressModel> {
    public EditAddressPresenter(EditAddressView baseView) {
        // Binds the view and a new EditAddressModel for mView and mModel.
        super.setVM(baseView, new EditAddressModel());
    }

    public void getEditAddress(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.getEditAddress(map, new RxObserver<EditAddressBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(EditAddressBean data) {
                    dismissDialog();
                    mView.getEditAddressSuc(data);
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
     * On success this reports through getEditAddressSuc, the view's only callback, with the
     * EditAddressBean returned by the add request.
     */
    public void addAddress(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.addAddress(map, new RxObserver<EditAddressBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(EditAddressBean data) {
                    dismissDialog();
                    mView.getEditAddressSuc(data);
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
