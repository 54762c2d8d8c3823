/*
 * Lists order messages page by page. requestData sends the base fragment's page size and page
 * number through OrderNewPresenter. The presenter reports back through getOrderNewSuc or
 * showErrorMsg. On success, a refresh clears the adapter before the page is added, and any other
 * load appends to it. The resulting row count is then handed to successAfter. showNews builds the
 * row adapter and attaches it to the given RecyclerView, and it is static so it needs no fragment
 * state.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.OrderNewBean;
import com.pelronix.kuangjia.ui.mine.mvp.OrderNewPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.OrderNewView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.utils.date.DateUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.fragment_order_new)
public class OrderNewFragment extends BaseFragment<OrderNewPresenter> implements OrderNewView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;
    private CommonAdapter<OrderNewBean.ListBean> commonAdapter;

    @Override
    public OrderNewPresenter initPresenter() {
        return new OrderNewPresenter(this);
    }

    @Override
    public void initView() {
        initRefresh();
        super.setEmptyLayout(R.mipmap.message_order_no, "还没有订单消息~");
        // The adapter is already set on the list inside showNews, and the field only keeps it for
        // the later clear and add calls.
        commonAdapter = showNews(mRefreshView);
    }

    /** Both message tabs list their messages in rows of title, text and time. */
    static CommonAdapter<OrderNewBean.ListBean> showNews(RecyclerView list) {
        CommonAdapter<OrderNewBean.ListBean> adapter = new CommonAdapter<OrderNewBean.ListBean>(list.getContext(), R.layout.rv_item_news_layout) {
            @Override
            public void convert(ViewHolder holder, OrderNewBean.ListBean item, int position) {
                holder.setText(R.id.tv_rv_item_news_title, item.getTitle());
                holder.setText(R.id.tv_rv_item_news_content, item.getContent());
                // add_time goes through DateUtil.timeStampStrtimeType with true before it is shown
                // as the row's time text.
                holder.setText(R.id.tv_rv_item_news_time, DateUtil.timeStampStrtimeType(item.getAdd_time(), true));
            }
        };
        // The list gets a vertical layout and a 10-unit transparent divider here, so callers need
        // no further setup.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.addItemDecoration(new ListItemDecoration(list.getContext(), 10, R.color.trans));
        list.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        // "limit" and "page" are the request's parameter names, with values taken from the base
        // fragment's paging state.
        map.put("limit", getPageSize());
        map.put("page", getPage());
        getPresenter().getOrderNew(map);
    }

    @Override
    public void showErrorMsg(String err) {
        showToast(err);
    }

    @Override
    public void getOrderNewSuc(OrderNewBean bean) {
        // On a refresh the old rows are dropped, so a first page of 10 leaves 10 rows and a
        // following page of 10 makes 20.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // A null list adds nothing, but successAfter still runs with the current count, for
        // example 0 after a refresh that returned no list.
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }

}
