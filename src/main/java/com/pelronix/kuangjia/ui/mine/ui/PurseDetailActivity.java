/*
 * Shows the user's balance history as a paged list and opens a detail screen for a tapped entry.
 * requestData sends BaseActivity's current page and page size to PurseDetailPresenter.
 * getPurseDetailSuc fills the adapter, clearing it first on refresh and appending otherwise.
 * Tapping a row passes that row's ListBean to PurseDetailDActivity. An error text meaning "please
 * log in" starts the logged-out flow rather than showing a toast.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.PurseDetailsBean;
import com.pelronix.kuangjia.ui.mine.mvp.PurseDetailPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.PurseDetailView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.date.DateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额明细
 */
@BindLayoutRes(R.layout.activity_purse_detail)
public class PurseDetailActivity extends BaseActivity<PurseDetailPresenter> implements PurseDetailView {
    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;

    /**
     * Holds every loaded page in order; the item click reads from it by position.
     */
    private CommonAdapter<PurseDetailsBean.ListBean> commonAdapter;

    @Override
    public PurseDetailPresenter initPresenter() {
        return new PurseDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("余额明细");
        initRefresh();
        // Registers the picture and text shown when the list has no rows.
        super.setEmptyLayout(R.mipmap.wallet_detail_no, "还没有明细，快去消费吧~");
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<PurseDetailsBean.ListBean>(mContext, R.layout.rv_item_purse_detail_layout) {
            @Override
            public void convert(ViewHolder helper, PurseDetailsBean.ListBean item, int position) {
                helper.setText(R.id.txt_time, DateUtil.timeStampStrtimeType(item.getAdd_time(), true));

                // Types "2", "3" and "5" show as income, with a plus sign and the theme colour;
                // every other type, null included, gets a minus sign and black text. For example,
                // type "3" with amount "12.50" reads "+12.50".
                helper.setText(R.id.txt_price, ("2".equals(item.getType()) || "3".equals(item.getType()) || "5".equals(item.getType()) ? "+" : "-") + item.getAmount());

                helper.setText(R.id.txt_name, item.getDesc());
                helper.setTextColorRes(R.id.txt_price,
                        "2".equals(item.getType()) || "3".equals(item.getType()) || "5".equals(item.getType()) ? R.color.theme_color : R.color.font_black);
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a transparent spacing of 10 between rows.
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The clicked item goes to the detail screen as a Serializable extra under
                // PurseDetailDActivity.BEAN, which needs ListBean to implement Serializable.
                bundle.putSerializable(PurseDetailDActivity.BEAN, commonAdapter.getDataByPosition(position));
                gotoActivity(PurseDetailDActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        // The page number and size are read from BaseActivity's paging state on each call.
        map.put("page", getPage());
        map.put("limit", getPageSize());
        getPresenter().getPurseDetail(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }

    }

    @Override
    public void getPurseDetailSuc(PurseDetailsBean res) {
        // On refresh the old rows are dropped first; on load-more they stay and the new page is
        // appended after them.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // A null list adds nothing but still reaches successAfter with the current count, for
        // example zero after a refresh.
        if (res.getList() != null) {
            commonAdapter.addAllData(res.getList());
        }
        // Passes the total row count, not the size of this page.
        successAfter(commonAdapter.getItemCount());
    }
}
