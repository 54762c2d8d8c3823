package com.pelronix.kuangjia.ui.mine.ui;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.SystemNewsBean;
import com.pelronix.kuangjia.ui.mine.mvp.SystemNewsPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.SystemNewsView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;

/**
 * The presenter is created, but every callback is empty: nothing is requested, results are
 * ignored, and error messages are dropped silently.
 */
@BindLayoutRes(R.layout.fragment_system_news)
public class SystemNewsFragment extends BaseFragment<SystemNewsPresenter> implements SystemNewsView {
    @Override
    public SystemNewsPresenter initPresenter() {
        return new SystemNewsPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void getSystemNewsSuc(SystemNewsBean systemNewsBean) {

    }

    @Override
    public void showErrorMsg(String msg) {

    }
}
