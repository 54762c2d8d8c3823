/*
 * Searches goods by keyword and shows the results as a paged two-column grid. The search button
 * checks the typed text and starts a refresh. requestData builds page, limit and keyword from the
 * EditText and calls SearchPresenter.getSearch, and the result arrives in getSearchSuc or
 * showErrorMsg. Tapping a result opens ShopDetailsActivity with that item's id.
 */
package com.pelronix.kuangjia.ui.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.main.bean.CommodityClassificationBean;
import com.pelronix.kuangjia.ui.main.mvp.search.SearchPresenter;
import com.pelronix.kuangjia.ui.main.mvp.search.SearchView;
import com.pelronix.kuangjia.ui.order.ShopDetailsActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_search)
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.ib_search_clean)
    ImageButton ib_search_clean;
    @BindView(R.id.txt_search)
    TextView mSearchTv;
    @BindView(R.id.ll_search_all_have)
    LinearLayout mSearchAllHave;


    @BindView(R.id.mPullRefreshView)
    RecyclerView mPullRefreshView;

    /**
     * Holds the result rows; getSearchSuc clears it on a refresh and appends to it on later pages.
     */
    CommonAdapter<CommodityClassificationBean.ShopBean> commonAdapter;

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initView() {
        initRefresh();
        super.setEmptyLayout(R.mipmap.search_icon_no, "无搜索结果，换个词试试吧~");
        initAdapter();

        // The back button is looked up by id rather than bound, and it closes the screen.
        findViewById(R.id.title_bar_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }

        });

        // Empty input shows a toast and sends nothing. A new search starts a refresh from page 1,
        // so its rows replace the old ones.
        mSearchTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (StringUtil.isEmpty(edit_search.getText().toString())) {
                    showToast("请输入搜索内容");
                } else {
                    startRefresh();
                }
            }
        });
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<CommodityClassificationBean.ShopBean>(mContext, R.layout.rv_item_goods_) {
            @Override
            public void convert(ViewHolder holder, CommodityClassificationBean.ShopBean bean, int position) {

                GlideUtil.loadImg(mContext, bean.getImg(), (ImageView) holder.getView(R.id.iv_rv_item_goods_icon));
                holder.setText(R.id.tv_rv_item_goods_name, bean.getName());
                holder.setText(R.id.tv_rv_item_goods_price, bean.getPrice());
                // num is shown with a fixed suffix, so num 12 gives the text 12人已购买.
                holder.setText(R.id.tv_rv_item_goods_number_of_people, bean.getNum() + "人已购买");
            }
        };

        // Two columns, so results fill left then right in each row.
        mPullRefreshView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mPullRefreshView.addItemDecoration(new GridSpacingItemDecoration(5, 2, true));
        mPullRefreshView.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                /**
                 * 跳转商品详情页
                 */
                ShopDetailsActivity.show(mContext, commonAdapter.getDataByPosition(position).getId());
            }
        });

    }

    @Override
    public void requestData() {
        // The keyword is read from the EditText on each call. A later page therefore uses whatever
        // text is in the box at that moment, which may differ from the text that started the
        // search. With empty text nothing is sent, and neither getSearchSuc nor showErrorMsg runs
        // for that call.
        if (!StringUtil.isEmpty(edit_search.getText().toString())) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("page", getPage());
            paramsMap.put("limit", getPageSize());
            paramsMap.put("keyword", edit_search.getText().toString());
            getPresenter().getSearch(paramsMap);
        }
    }

    @Override
    public void getSearchSuc(CommodityClassificationBean bean) {
        // A null shop list adds nothing, but successAfter still receives the current count, so 8
        // rows shown and a null page give successAfter(8).
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (bean.getShop() != null) {
            commonAdapter.addAllData(bean.getShop());
        }
        successAfter(commonAdapter.getItemCount());

    }

    @Override
    public void showErrorMsg(String msg) {
        // failureAfter always receives 1 here, whatever the number of rows already shown.
        showToast(msg);
        failureAfter(1);
    }
}
