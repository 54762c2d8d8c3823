package com.pelronix.kuangjia.ui.mine.ui;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.OrderNewBean;
import com.pelronix.kuangjia.ui.mine.mvp.OrderNewPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.OrderNewView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;

@BindLayoutRes(R.layout.fragment_order_new)
public class OrderNewFragment extends BaseFragment<OrderNewPresenter> implements OrderNewView {

    @Override
    public OrderNewPresenter initPresenter() {
        // The presenter receives this fragment as its view.
        return new OrderNewPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    /**
     * This callback and getOrderNewSuc are empty, so presenter errors and results leave the
     * fragment unchanged.
     */
    @Override
    public void showErrorMsg(String err) {

    }

    @Override
    public void getOrderNewSuc(OrderNewBean bean) {

    }

}
