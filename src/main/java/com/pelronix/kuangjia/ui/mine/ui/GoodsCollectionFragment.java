/*
 * Shows the user's favourited goods as a paged list and lets each entry be removed after a
 * confirmation prompt. requestData sends the base class's current page and page size to the
 * presenter, which answers through GoodsCollectionSuc or showErrorMsg. A removal goes through
 * delCollection. On success, DelCollectionSuc restarts the refresh, so the list is reloaded from
 * the server rather than patched in place. Tapping a row opens the shop details screen for that
 * row's goods.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.GoodsCollectionBean;
import com.pelronix.kuangjia.ui.mine.mvp.GoodsCollectionPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.GoodsCollectionView;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.order.ShopDetailsActivity;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widget.dialog.PromptDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品收藏列表
 */

@BindLayoutRes(R.layout.fragment_goods_collection)
public class GoodsCollectionFragment extends BaseFragment<GoodsCollectionPresenter> implements GoodsCollectionView {
    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;

    /**
     * Filled only by GoodsCollectionSuc, which clears it on refresh and appends to it on later
     * pages, so its item count is the total loaded so far.
     */
    private CommonAdapter<GoodsCollectionBean.ListBean> commonAdapter;


    @Override
    public GoodsCollectionPresenter initPresenter() {
        return new GoodsCollectionPresenter(this);
    }

    @Override
    public void initView() {
        initRefresh();
        // Sets the image and text shown when the list has no rows, before the adapter is attached.
        super.setEmptyLayout(R.mipmap.after_icon_no, "还没有收藏商品，快去逛逛吧~");
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<GoodsCollectionBean.ListBean>(mContext, R.layout.rv_item_collection_layout) {
            @Override
            public void convert(ViewHolder holder, GoodsCollectionBean.ListBean item, int position) {
                // Each row reads its image, name and price from the nested shop object, so every
                // entry is expected to carry one.
                GlideUtil.loadImg(getActivity(), item.getShop().getImg(), holder.getView(R.id.tv_rv_item_collection_icon));
                holder.setText(R.id.tv_rv_item_collection_name, item.getShop().getName());
                holder.setText(R.id.tv_rv_item_collection_price, item.getShop().getPrice());
                // The delete icon only opens a confirmation dialog. The request is sent from
                // onConfirm, keyed by the collection entry id rather than the shop id.
                holder.setOnClickListener(R.id.iv_rv_item_collection_del, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        PromptDialog promptDialog = new PromptDialog(mContext, "您确定要删除商品吗？");
                        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, Object> map = new HashMap<>();
                                map.put("collect_id", item.getId());
                                map.put("type", "1");
                                getPresenter().delCollection(map);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        promptDialog.show();
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks up the row's data by adapter position and opens details by the shop id,
                // not by the collection entry id used for deletion.
                ShopDetailsActivity.show(mContext, commonAdapter.getDataByPosition(position).getShop().getId());
            }
        });
    }

    @Override
    public void requestData() {
        // Page and limit come from the base class's paging state, so this one method serves both
        // the first load and loading more.
        Map<String, Object> map = new HashMap<>();
        map.put("limit", getPageSize());
        map.put("page", getPage());
        getPresenter().goodsCollection(map);
    }

    @Override
    public void GoodsCollectionSuc(GoodsCollectionBean bean) {
        // On refresh the old rows are dropped before adding. For example, a refresh returning 3
        // items leaves exactly 3 rows, while a later page of 3 on top of 10 leaves 13.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // A null list adds nothing but still reaches successAfter, which is given the current
        // total: zero after an empty refresh.
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void DelCollectionSuc(ResultBean bean) {
        showToast("删除收藏成功");
        // Reloads instead of removing the row locally, so the list matches the server after the
        // deletion.
        startRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors from loading and from deletion both only produce a toast, and the list is left as
        // it was.
        showToast(msg);
    }
}
