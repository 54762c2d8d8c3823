/*
 * Shows the reviews for one item as a paged list with a row of filter labels above it. The item id
 * arrives in the fragment arguments and initView builds both adapters. requestData sends the id,
 * page size, page and chosen filter to CommodityReviewsPresenter. Tapping a label stores its
 * position as the filter and restarts the refresh. On a refresh CommodityReviewsSuc resets the
 * labels and the list, then it appends the returned reviews. A "请登录" error logs the user out
 * instead of showing a toast.
 */
package com.pelronix.kuangjia.ui.order.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.order.bean.CommodityReviewsBean;
import com.pelronix.kuangjia.ui.order.mvp.CommodityReviewsPresenter;
import com.pelronix.kuangjia.ui.order.mvp.CommodityReviewsView;
import com.pelronix.kuangjia.widget.RatingBar;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widget.GridViewScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindLayoutRes(R.layout.fragment_commodity_reviews)
public class CommodityReviewsFragment extends BaseFragment<CommodityReviewsPresenter> implements CommodityReviewsView {
    /**
     * Argument key that newInstance uses to write the id and initView uses to read it back.
     */
    private static final String ITEM_ID = "item_id";
    private CommonAdapter<CommodityReviewsBean.ListBean> commonAdapter;
    String item_id;
    BaseCommonAdapter<String> gvcommonAdapter;
    List<String> gvdata;
    @BindView(R.id.gv_commodity_reviews)
    GridViewScroll gv_commodity_reviews;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mRecycler;
    /** 评论筛选类型，点击标签时取标签位置 **/
    private String status = "0";

    /**
     * Factory that stores the item id in the arguments bundle, so the id comes back through
     * getArguments when the fragment is recreated.
     */
    public static CommodityReviewsFragment newInstance(String item_id) {
        Bundle args = new Bundle();
        args.putString(ITEM_ID, item_id);
        CommodityReviewsFragment commodityReviewsFragment = new CommodityReviewsFragment();
        commodityReviewsFragment.setArguments(args);
        return commodityReviewsFragment;
    }

    @Override
    public CommodityReviewsPresenter initPresenter() {
        return new CommodityReviewsPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            item_id = bundle.getString(ITEM_ID);
        }
        initRefresh();
        super.setEmptyLayout(R.mipmap.message_order_no, "还没有评论，快留下您的金句吧~");
        gvdata = new ArrayList<>();
        initAdapter();
    }
    private void initAdapter() {
        // The label adapter starts empty and is filled from gvdata below. Only the label whose
        // position equals getCurPosition is drawn selected.
        gvcommonAdapter = new BaseCommonAdapter<String>(mContext, new ArrayList<String>(), R.layout.comments_lable_item_layout) {
            @Override
            public void convert(BaseViewHolder viewHolder, String item, int position) {
                viewHolder.setText(R.id.comments_all_afl_item, item);

                TextView tv = viewHolder.getView(R.id.comments_all_afl_item);
                if (gvcommonAdapter.getCurPosition() == position) {
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }
            }
        };
        gv_commodity_reviews.setAdapter(gvcommonAdapter);
        gv_commodity_reviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Order matters here. The selection is stored and redrawn, and status is set
                // before startRefresh so the new request carries it. For example, tapping the
                // third label, position 2, sends type "2".
                gvcommonAdapter.setCurPosition(position);
                gvcommonAdapter.notifyDataSetChanged();
                status = String.valueOf(position);
                startRefresh();
            }
        });
        // These four labels show only until a refreshed response replaces them.
        gvdata.add("全部(123)");
        gvdata.add("好评(123)");
        gvdata.add("中评(123)");
        gvdata.add("差评(123)");
        gvcommonAdapter.addAllData(gvdata);
        commonAdapter =  new CommonAdapter<CommodityReviewsBean.ListBean>(
                mContext, R.layout.rv_item_commodity_reviews_layout) {
            @Override
            public void convert(ViewHolder holder, CommodityReviewsBean.ListBean listBean, int position) {
                GlideUtil.loadImg(mContext, listBean.getHeadimg(), holder.getView(R.id.iv_rv_item_commodity_reviews_head), R.mipmap.my_head_default);
                holder.setText(R.id.tv_rv_item_commodity_reviews_name, listBean.getName());
                RatingBar star = holder.getView(R.id.rb_rv_item_commodity_reviews_star);
                // The rating bar is display only. Float.parseFloat throws if getStar returns null
                // or non-numeric text, so the star value must be numeric.
                star.setmClickable(false);
                star.setStar(Float.parseFloat(listBean.getStar()));
                holder.setText(R.id.tv_rv_item_commodity_reviews_content, listBean.getContent());
                holder.setText(R.id.tv_rv_item_commodity_reviews_time, DateUtil.timeStampStrtimeType(listBean.getAdd_time(), true));
            }

        };
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new ListItemDecoration(mContext, 10.0F, R.color.trans));
        mRecycler.setAdapter(commonAdapter);
    }

    @Override
    public void requestData() {
        // A new map is built on every call, so page and type always reflect the current paging
        // state and the selected label.
        Map<String, Object> map = new HashMap<>();
        map.put("shop_id", item_id);
        map.put("limit", getPageSize());
        map.put("page", getPage());
        // type carries the index set by the tab click; before any click it is "0", 全部.
        map.put("type", status);
        getPresenter().commodityReviews(map);
    }
    @Override
    public void showErrorMsg(String msg) {
        // Only an exact match on "请登录" sends the user through LoginDownlineUtil.downline; any
        // other message is shown as a toast.
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(getActivity());
        } else {
            showToast(msg);
        }
    }

    @Override
    public void CommodityReviewsSuc(CommodityReviewsBean bean) {
        // On a refresh the old reviews and labels are cleared and the four labels are rebuilt with
        // zero counts; later pages only append.
        if (isRefresh()) {
            gvdata.clear();
            gvcommonAdapter.clearData();
            commonAdapter.clearData();
            gvdata.add("全部(0)");
            gvdata.add("好评(0)");
            gvdata.add("中评(0)");
            gvdata.add("差评(0)");
            gvcommonAdapter.addAllData(gvdata);
        }
        // A null list adds nothing but still reaches successAfter. successAfter receives the item
        // count across all loaded pages, not the size of this page.
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }
}
