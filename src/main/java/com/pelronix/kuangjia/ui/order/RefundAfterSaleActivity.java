/*
 * Shows a paged list of refund and after-sale records and opens a detail screen when one is
 * tapped. initView sets the title, gives the base activity an empty-state image and text, and
 * builds the adapter before any data arrives. requestData asks the presenter for one page, using
 * the base class's page number and page size. The presenter answers through getRefundAfterSaleSuc
 * or showErrorMsg. A refresh replaces the list, while later pages are appended, and the resulting
 * item count is passed to successAfter after each load.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.order.bean.RefundAfterSaleBean;
import com.pelronix.kuangjia.ui.order.mvp.RefundAfterSalePresenter;
import com.pelronix.kuangjia.ui.order.mvp.RefundAfterSaleView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款/售后
 */
@BindLayoutRes(R.layout.activity_refund_after_sale)
public class RefundAfterSaleActivity extends BaseActivity<RefundAfterSalePresenter> implements RefundAfterSaleView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;

    /**
     * Holds every record loaded so far across pages; the click listener looks up the tapped record
     * by its position in this adapter.
     */
    private CommonAdapter<RefundAfterSaleBean.ListBean> commonAdapter;

    @Override

    public RefundAfterSalePresenter initPresenter() {
        return new RefundAfterSalePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("退款/售后");
        initRefresh();
        //无数据
        super.setEmptyLayout(R.mipmap.after_icon_no,"还没有退款，继续努力吧~");
        initAdapter();
    }

    //初始化 适配器
    private void initAdapter() {
        // Each row reads goods name, spec, quantity, merchant name and price from the nested
        // shop_info, format_info and merchant_info objects, and loads the merchant logo with
        // Glide.
        commonAdapter = new CommonAdapter<RefundAfterSaleBean.ListBean>(mContext, R.layout.rv_item_refund_after_sale_layout) {
            @Override
            public void convert(ViewHolder holder, RefundAfterSaleBean.ListBean data, int position) {
                holder.setText(R.id.tv_item_order_goods_title, data.getShop_info().getName());
                holder.setText(R.id.tv_item_order_goods_Spe, data.getFormat_info().getFormat());
                holder.setText(R.id.tv_item_order_goods_number, data.getNum());
                holder.setText(R.id.tv_item_refund_after_sale_name, data.getMerchant_info().getName());
                holder.setText(R.id.tv_item_order_goods_price, "#" + data.getFormat_info().getPrice());
                GlideUtil.loadImg(mContext, data.getMerchant_info().getLogo(), holder.getView(R.id.im_shop_logo));
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a spacing of 10 in the trans colour between rows, as taken by ListItemDecoration.
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped record object itself goes to the detail screen, which fills every
                // view from it without another request.
                RefundAfterSaleDetailsActivity.show(mContext, commonAdapter.getDataByPosition(position));
            }
        });
    }


    //加载数据
    public void requestData() {
        Map<String,Object> map=new HashMap<>();
        map.put("page",getPage());
        map.put("limit",getPageSize());
        // The status filter is fixed at "5" on every request; only page and limit change between
        // calls.
        map.put("status","5");
        getPresenter().getRefundAfterSale(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only a message exactly equal to "请登录" logs the user out through LoginDownlineUtil; any
        // other text, including an empty one, is shown as a toast.
        if("请登录".equals(msg)){
            // 拉下线
            LoginDownlineUtil.downline(this);
        }else{
            showToast(msg);
        }
    }

    @Override
    public void getRefundAfterSaleSuc(RefundAfterSaleBean response) {
        // Clearing only on refresh lets a next-page load add to the rows already shown.
        if(isRefresh()){
            commonAdapter.clearData();
        }
        // A null list adds nothing, but successAfter still runs with the current count, so an
        // empty first page reports zero items.
        if(response.getList()!=null){
            commonAdapter.addAllData(response.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }
}
