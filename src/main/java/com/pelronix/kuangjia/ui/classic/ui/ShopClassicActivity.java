/*
 * Lists the shop items of one category as a paged two-column grid. show() packs the category id
 * and name into the Intent, and initView reads them back, builds the adapter and sends item taps
 * to ShopDetailsActivity. requestData turns the current page into a request for
 * ShopClassicPresenter, and the result comes back in ShopClassicSuc or showErrorMsg.
 */
package com.pelronix.kuangjia.ui.classic.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.classic.bean.ShopClassicBean;
import com.pelronix.kuangjia.ui.classic.mvp.ShopClassicPresenter;
import com.pelronix.kuangjia.ui.classic.mvp.ShopClassicView;
import com.pelronix.kuangjia.ui.order.ShopDetailsActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_shop_classic)
public class ShopClassicActivity extends BaseActivity<ShopClassicPresenter> implements ShopClassicView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;
    private CommonAdapter<ShopClassicBean.ListBean> mAdapter;
    private static final String ID = "ID";
    private static final String NAME = "NAME";
    /**
     * Category id read from the Intent; if the extra was never supplied it stays null, and
     * requestData sends a null cate_id.
     */
    private String id;
    private String name;

    /**
     * Starts this screen. id is sent as cate_id in every request, and name becomes the title bar
     * text.
     */
    public static void show(Context context, String id, String name) {
        Intent intent = new Intent(context, ShopClassicActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    @Override
    public ShopClassicPresenter initPresenter() {
        return new ShopClassicPresenter(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The title bar is set only inside this branch, so without an Intent the title is left as
        // it was.
        if (intent != null) {
            this.id = getIntent().getStringExtra(ID);
            this.name = getIntent().getStringExtra(NAME);
            setTitleBar(this.name);
        }
        setStatusBarDarkFont(false);
        initRefresh();
        this.mAdapter = new CommonAdapter<ShopClassicBean.ListBean>(this.mContext, R.layout.cell_home_product) {
            // Binds one product cell: image, name and price, with R.mipmap.logo passed to
            // GlideUtil alongside the image url.
            public void convert(ViewHolder holder, ShopClassicBean.ListBean bean, int position) {
                GlideUtil.loadImg(this.mContext, bean.getImg(), holder.getView(R.id.roundImageView), R.mipmap.logo);
                holder.setText(R.id.txt_name, bean.getName());
                holder.setText(R.id.txt_price, bean.getPrice());
            }
        };
        this.mRefreshView.addItemDecoration(new ListItemDecoration(this.mContext));
        this.mRefreshView.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mRefreshView.setLayoutManager(new GridLayoutManager(this.mContext, 2));
        this.mRefreshView.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        this.mRefreshView.setAdapter(this.mAdapter);
        this.mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position is the tapped row's index in the adapter, so the detail screen receives
                // that row's product id.
                ShopDetailsActivity.show(ShopClassicActivity.this, ShopClassicActivity.this.mAdapter.getDataByPosition(position).getId());
            }
        });
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        // page and limit are read from the base activity on each call, so this one method builds
        // the request for whatever page is current.
        map.put("page", getPage());
        map.put("limit", getPageSize());
        map.put("cate_id", this.id);
        map.put("price", "");
        map.put("num", "");
        map.put("good", "");
        getPresenter().getShopClassic(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors report a count of 0 to successAfter, while ShopClassicSuc reports the adapter's
        // row count.
        showToastErr(msg);
        successAfter(0);
    }

    @Override
    public void ShopClassicSuc(ShopClassicBean bean) {
        // A refresh clears the old rows before adding, while a later page appends. For example, a
        // refresh returning 10 rows passes 10, the next page of 10 passes 20, and a page with a
        // null list adds nothing and passes 20 again.
        if (isRefresh()) {
            this.mAdapter.clearData();
        }
        if (bean.getList() != null) {
            this.mAdapter.addAllData(bean.getList());
        }
        successAfter(this.mAdapter.getItemCount());
    }
}
