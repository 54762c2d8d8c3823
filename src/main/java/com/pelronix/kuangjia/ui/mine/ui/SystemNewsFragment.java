/*
 * Shows the system messages as a paged list, using the row setup from OrderNewFragment.showNews,
 * which returns an adapter typed for OrderNewBean.ListBean. requestData sends limit and page to
 * SystemNewsPresenter. getSystemNewsSuc clears rows on a refresh, appends the new list when one is
 * present, then passes the total count to successAfter.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.OrderNewBean;
import com.pelronix.kuangjia.ui.mine.bean.SystemNewsBean;
import com.pelronix.kuangjia.ui.mine.mvp.SystemNewsPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.SystemNewsView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统消息列表，一条消息与订单消息一样显示。
 */
@BindLayoutRes(R.layout.fragment_system_news)
public class SystemNewsFragment extends BaseFragment<SystemNewsPresenter> implements SystemNewsView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;
    private CommonAdapter<OrderNewBean.ListBean> commonAdapter;

    @Override
    public SystemNewsPresenter initPresenter() {
        return new SystemNewsPresenter(this);
    }

    @Override
    public void initView() {
        initRefresh();
        super.setEmptyLayout(R.mipmap.message_order_no, "还没有系统消息~");
        // showNews configures mRefreshView and returns its adapter, so the list from
        // SystemNewsBean is added to an adapter that renders rows exactly as order messages are
        // rendered.
        commonAdapter = OrderNewFragment.showNews(mRefreshView);
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", getPageSize());
        map.put("page", getPage());
        getPresenter().getSystemNews(map);
    }

    @Override
    public void getSystemNewsSuc(SystemNewsBean systemNewsBean) {
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // A null list adds nothing, and the existing rows stay in place.
        if (systemNewsBean.getList() != null) {
            commonAdapter.addAllData(systemNewsBean.getList());
        }
        // Reports the adapter's total count, not just the size of this page.
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
