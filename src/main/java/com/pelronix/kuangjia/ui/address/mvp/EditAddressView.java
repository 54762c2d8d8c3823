/*
 * Single success callback, used by both the lookup and the add-address requests.
 */
package com.pelronix.kuangjia.ui.address.mvp;

import com.pelronix.kuangjia.ui.address.bean.EditAddressBean;
import com.yang.base.mvp.BaseView;

public interface EditAddressView extends BaseView {
    void getEditAddressSuc(EditAddressBean data);
}
