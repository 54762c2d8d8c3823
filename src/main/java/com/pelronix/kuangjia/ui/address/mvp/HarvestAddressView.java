/*
 * Success callbacks for the three address requests: the fetched ReceivingAddressBean, and a
 * ResultBean after setting or deleting an address.
 */
package com.pelronix.kuangjia.ui.address.mvp;

import com.pelronix.kuangjia.ui.address.bean.ReceivingAddressBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface HarvestAddressView extends BaseView {
    void getHavestAddressSuc(ReceivingAddressBean data);

    void setAddressSuc(ResultBean data);

    void delAddressSuc(ResultBean data);
}
