/*
 * Lists the shops the user has collected, page by page, through ShopCollectionPresenter.
 * requestData sends limit and page; getShopCollectionSuc clears the adapter on a refresh and
 * appends otherwise, then gives the item count to successAfter. Each row shows the merchant's
 * image and name and opens BusinessDetailsActivity on tap. Its delete button asks for confirmation
 * before sending the delete request. A successful delete triggers a full refresh rather than
 * removing the row locally.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.ShopCollectionBean;
import com.pelronix.kuangjia.ui.mine.mvp.ShopCollectionPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.ShopCollectionView;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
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

@BindLayoutRes(R.layout.fragment_shop_collection)
public class ShopCollectionFragment extends BaseFragment<ShopCollectionPresenter> implements ShopCollectionView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;
    private CommonAdapter<ShopCollectionBean.ListBean> commonAdapter;
    @Override
    public ShopCollectionPresenter initPresenter() {
        return new ShopCollectionPresenter(this);
    }

    @Override
    public void initView() {
        // The refresh setup and empty layout are configured before the adapter exists; initAdapter
        // then attaches the adapter to mRefreshView.
        initRefresh();
        super.setEmptyLayout(R.mipmap.after_icon_no, "还没有收藏店铺，快去逛逛吧~");
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<ShopCollectionBean.ListBean>(mContext, R.layout.rv_item_collection_business) {
            @Override
            public void convert(ViewHolder holder, ShopCollectionBean.ListBean item, int position) {
                // Both the image and the name read from getMerchant(), so every item is expected
                // to carry a non-null merchant.
                GlideUtil.loadImg(getActivity(), item.getMerchant().getHeadimg(), holder.getView(R.id.iv_rv_item_collection_b_icon));
                holder.setText(R.id.tv_rv_item_collection_b_name,item.getMerchant().getName());
                // The row position is passed to the listener, but the delete request uses the id
                // of the item captured from this convert call.
                holder.setOnClickListener(R.id.iv_rv_item_collection_b_del, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        PromptDialog dialog=  new PromptDialog(mContext,"您确定要删除商家吗？");
                        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, Object> map = new HashMap<>();
                                // The collection record is identified by item.getId(), not by the
                                // merchant id, and type is always sent as "2".
                                map.put("collect_id", item.getId());
                                map.put("type", "2");
                                getPresenter().delCollection(map);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show();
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
                // Fetches the clicked item from the adapter's data at that position and opens its
                // merchant's details by merchant id.
                BusinessDetailsActivity.show(mContext, commonAdapter.getDataByPosition(position).getMerchant().getId());
            }
        });
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", getPageSize());
        map.put("page", getPage());
        getPresenter().shopCollection(map);
    }

    @Override
    public void getShopCollectionSuc(ShopCollectionBean shopCollectionBean) {
        // On a refresh the old rows are dropped; otherwise the new page is appended below them.
        if (isRefresh())
            commonAdapter.clearData();
        // A null list adds nothing, so an empty response still reports the current count to
        // successAfter.
        if (shopCollectionBean.getList()!=null){
            commonAdapter.addAllData(shopCollectionBean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }
    @Override
    public void delCollectionSuc(ResultBean resultBean) {
        showToast("删除收藏成功");
        // The list reloads from the server instead of removing the row locally, so it shows the
        // state after the deletion.
        startRefresh();
    }
    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
