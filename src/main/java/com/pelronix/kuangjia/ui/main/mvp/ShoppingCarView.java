/*
 * Receives results from ShoppingCarPresenter, one method per request. Each is called only after
 * that request succeeds, with the cart, the delete ResultBean or the quantity-edit bean.
 */
package com.pelronix.kuangjia.ui.main.mvp;

import com.pelronix.kuangjia.ui.main.bean.EditShoppingCarNumBean;
import com.pelronix.kuangjia.ui.main.bean.ShoppingCarBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

/**
 * @Package com.pelronix.kuangjia.ui.main.mvp
 */

public interface ShoppingCarView extends BaseView {

    void getShoppingCarSuc(ShoppingCarBean data);

    void delShoppingCarSuccess(ResultBean data);

    void addShoppingCarNumsSuccess(EditShoppingCarNumBean data);
}
