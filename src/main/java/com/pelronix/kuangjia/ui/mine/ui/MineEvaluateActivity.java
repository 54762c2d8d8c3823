/*
 * Lists the user's own reviews in a paged RecyclerView. Each row shows the item image and name, a
 * star rating, the review text and a formatted time. requestData passes the base class's page and
 * page size to the presenter, whose reply arrives in getEvaluateSuc or showErrorMsg. A refresh
 * clears the adapter before adding, later pages append, and successAfter is given the running
 * total.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.MineEvaluateBean;
import com.pelronix.kuangjia.ui.mine.mvp.MineEvaluatePresenter;
import com.pelronix.kuangjia.ui.mine.mvp.MineEvaluateView;
import com.pelronix.kuangjia.widget.RatingBar;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的评价
 */
@BindLayoutRes(R.layout.activity_mine_evaluate)
public class MineEvaluateActivity extends BaseActivity<MineEvaluatePresenter> implements MineEvaluateView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;
    /**
     * Only getEvaluateSuc changes its contents, so its item count always reflects every page
     * loaded since the last refresh.
     */
    private CommonAdapter<MineEvaluateBean.ListBean> commonAdapter;


    @Override
    public MineEvaluatePresenter initPresenter() {
        return new MineEvaluatePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("我的评价");
        setStatusBarDarkFont(false);
        initRefresh();
        // Sets the image and text shown when there are no reviews, before the adapter is attached.
        super.setEmptyLayout(R.mipmap.after_icon_no, "还没有评价，快去逛逛吧~");
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<MineEvaluateBean.ListBean>(mContext, R.layout.rv_item_my_eva_layout) {
            @Override
            public void convert(ViewHolder holder, MineEvaluateBean.ListBean listBean, int position) {
                GlideUtil.loadImg(mContext, listBean.getItem_img(), holder.getView(R.id.iv_rv_item_my_eva_img));
                holder.setText(R.id.tv_rv_item_my_eva_name, listBean.getItem_name());
                RatingBar star = holder.getView(R.id.rb_rv_item_my_eva);
                // The bar is set non-clickable before its value is set, because rows only display
                // the stored rating.
                star.setmClickable(false);
                star.setStar(listBean.getStar());
                holder.setText(R.id.tv_rv_item_my_eva_content, listBean.getContent());
                holder.setText(R.id.tv_rv_item_my_eva_time, DateUtil.timeStampStrtimeType(listBean.getAdd_time(), true));
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }
        });
    }

    @Override
    public void requestData() {
        // Uses the same paging map as the other lists: limit is the page size and page is the
        // current page number from the base class.
        Map<String, Object> map = new HashMap<>();
        map.put("limit", getPageSize());
        map.put("page", getPage());
        getPresenter().getEvaluate(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getEvaluateSuc(MineEvaluateBean bean) {
        // For example, a refresh returning 5 reviews leaves 5 rows, and a next page of 5 makes 10;
        // that total is what successAfter receives.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // A null list leaves the adapter untouched, but the count is still reported.
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
        successAfter( commonAdapter.getItemCount());
    }
}
