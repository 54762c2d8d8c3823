/*
 * Payment-password menu with two rows and no data of its own. One row opens ModifyPasswordActivity
 * with TYPE_PAY under KEY_TYPE. The other opens PpRetrievedActivity.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.os.Bundle;
import android.view.View;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

@BindLayoutRes(R.layout.activity_pp_management)
public class PpManagementActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        // Null because the screen sends no requests; requestData below is empty as well.
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("支付密码管理");
        findViewById(R.id.ll_modify_pp).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                // ModifyPasswordActivity reads KEY_TYPE to tell which password it is changing, and
                // here it receives TYPE_PAY.
                bundle.putString(ModifyPasswordActivity.KEY_TYPE, ModifyPasswordActivity.TYPE_PAY);
                gotoActivity(ModifyPasswordActivity.class,bundle);
            }
        });
        findViewById(R.id.ll_forget_pp).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                gotoActivity(PpRetrievedActivity.class);
            }
        });
    }

    /**
     * Nothing to load, as both rows only navigate.
     */
    @Override
    public void requestData() {

    }

}
