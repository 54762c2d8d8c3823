/*
 * Shown after a payment succeeds, with two ways out. Either one closes ConfirmOrderActivity and
 * ShopDetailsActivity through ActivityLifecycleManage and finishes this screen. Checking the order
 * also opens CommodityOrderActivity.
 */
package com.pelronix.kuangjia.ui.order;

import android.view.View;

import butterknife.OnClick;

import com.pelronix.kuangjia.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.swipeBack.ActivityLifecycleManage;

/**
 * 支付成功
 */
@BindLayoutRes(R.layout.activity_payment_success)
public class PaymentSuccessActivity extends BaseActivity {
    @Override
    public void initView() {
        setTitleBar("支付成功");
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter, so this screen makes no requests.
        return null;
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_check_order, R.id.tv_continue_browse})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_order:
                ActivityLifecycleManage.getInstance().finishActivity(ConfirmOrderActivity.class);
                ActivityLifecycleManage.getInstance().finishActivity(ShopDetailsActivity.class);
                // finish() only schedules closing, so the gotoActivity call after it still runs.
                finish();
                gotoActivity(CommodityOrderActivity.class);
                break;
            case R.id.tv_continue_browse:
                ActivityLifecycleManage.getInstance().finishActivity(ConfirmOrderActivity.class);
                ActivityLifecycleManage.getInstance().finishActivity(ShopDetailsActivity.class);
                finish();
                break;
        }
    }
}
