/*
 * Shows a static About screen with a title bar and the app's version name, read through BaseApp.
 */
package com.pelronix.kuangjia.ui.setting.ui;

import android.widget.TextView;

import com.pelronix.kuangjia.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.mvp.BasePresenter;

/**
 * 关于我们：应用名称和版本
 */
@BindLayoutRes(R.layout.activity_about)
public class AboutActivity extends BaseActivity {

    @Override
    public void initView() {
        setTitleBar("关于我们");
        ((TextView) findViewById(R.id.tv_about_version)).setText("版本 " + BaseApp.getVersionName(this));
    }

    /**
     * Empty because this screen loads no data.
     */
    @Override
    public void requestData() {

    }

    /**
     * Returns null because this screen has no presenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
