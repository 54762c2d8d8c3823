/*
 * Shows one merchant's page: the products it lists, its name and details, and whether the current
 * user has saved the merchant as a favourite. Each load asks the presenter for a page of products
 * and for the saved state, both keyed by the merchant id from the launching intent. The
 * presenter's callbacks fill the list and update the favourite button. Saving calls the add
 * request directly. Removing first asks for the saved state again to get the favourite record id
 * and then deletes with it, and isClick carries that choice across the two replies. infoBean,
 * filled by the details reply, feeds the info row and the dial dialog.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelronix.kuangjia.BannerImage.PhoneUtil;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.account.LoginActivity;
import com.pelronix.kuangjia.ui.main.bean.IsMerchantCollectBean;
import com.pelronix.kuangjia.ui.mine.bean.BusinessDetailsBean;
import com.pelronix.kuangjia.ui.mine.mvp.BusinessDetailsPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.BusinessDetailsView;
import com.pelronix.kuangjia.ui.order.ShopDetailsActivity;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.widget.RatingBar;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.DisplayUtil;
import com.yang.base.widget.RoundImageView;
import com.yang.base.widget.dialog.PromptDialog;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_business_details)
public class BusinessDetailsActivity extends BaseActivity<BusinessDetailsPresenter> implements BusinessDetailsView {

    /**
     * Intent extra key under which show passes the merchant id.
     */
    private static final String ID = "ID";

    /**
     * Only onCollectionClick sets this, and only on its remove path. isMerchantCollectSuc clears
     * it before deleting, so just the status reply that follows a remove click leads to a delete.
     */
    private boolean isClick = false;    //判断点击了取消还是收藏

    @BindView(R.id.rb_business_details)
    RatingBar mRb;

    @BindView(R.id.banner_business_details)
    Banner mBanner;

    @BindView(R.id.txt_collection)
    TextView mCollection;

    @BindView(R.id.mPullRefreshView)
    RecyclerView mPullRefreshView;

    @BindView(R.id.tv_business_details_name)
    TextView mName;

    @BindView(R.id.txt_fans)
    TextView mFans;

    @BindView(R.id.im_portrait)
    RoundImageView mPortrait;

    private PromptDialog promptDialog;

    private CommonAdapter<BusinessDetailsBean.ListBean> commonAdapter;

    /**
     * Starts this screen for the given merchant id. That id is sent with every request made by
     * requestData and by the favourite button.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, BusinessDetailsActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    private String id;
    /**
     * Favourite record id from the latest status reply, which delCollection needs.
     * addMerchantCollectSuc does not set it, so removal has to ask for the status again first.
     */
    private String cid = "";
    /**
     * Any nonzero is_collect from the server is shown as saved, but onCollectionClick takes the
     * remove path only when this is exactly 1.
     */
    private int isColl = 0;     //1为已收藏，0为未收藏

    /**
     * Merchant details from the latest successful details reply. It is null until then, so the
     * info row and the dial confirm do nothing before data arrives.
     */
    private BusinessDetailsBean.InfoBean infoBean;

    @Override
    public BusinessDetailsPresenter initPresenter() {
        return new BusinessDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // If the intent lacks the extra, id stays null and is still sent as merchant_id.
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
        }
        initRefresh();
        super.setEmptyLayout(R.mipmap.order_icon_no, "店铺暂未添加商品");
        initDialog();

        // The rating is fixed at 2.0 with its clickable flag off, and nothing later in this class
        // changes it.
        mRb.setmClickable(false);
        mRb.setStar(2.0f);

        initAdapter();

        // Opens the merchant info page with the address, content, honor and mobile from infoBean,
        // but only once details have loaded.
        findViewById(R.id.ll_business_info).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (infoBean != null) {
                    ShopMessageActivity.show(mContext, infoBean.getAddress(), infoBean.getContent(), infoBean.getHonor(), infoBean.getMobile());
                }
            }
        });

    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<BusinessDetailsBean.ListBean>(mContext, R.layout.cell_home_product) {
            @Override
            public void convert(ViewHolder holder, BusinessDetailsBean.ListBean item, int position) {
                RoundImageView roundImageView = holder.getView(R.id.roundImageView);
                ViewGroup.LayoutParams params = roundImageView.getLayoutParams();
                // Each product image is made square: half the screen width, minus 6, minus 12 sp
                // in pixels. For example, a 1080 px screen where sp2px returns 36 gives 540 - 6 -
                // 36 = 498 px for both width and height.
                params.width = (DisplayUtil.getScreenWidth(mContext) / 2) - 6 - DisplayUtil.sp2px(mContext, 12.0f);
                params.height = params.width;
                roundImageView.setLayoutParams(params);

                GlideUtil.loadImg(mContext, item.getImg(), holder.getView(R.id.roundImageView), R.mipmap.logo);
                holder.setText(R.id.txt_name, item.getName());
                holder.setText(R.id.txt_price, item.getPrice());
            }
        };
        mPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mPullRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10.0f, R.color.trans));
        mPullRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the product page for the id of the item stored at the tapped position in
                // the adapter.
                ShopDetailsActivity.show(mContext, commonAdapter.getDataByPosition(position).getId());
            }
        });
    }

    @OnClick(R.id.ll_bd_contact_the_merchant)
    void onMobileClick() {
        // The dialog is shown even before details load, but its confirm dials only when infoBean
        // is set.
        promptDialog.show();
    }

    @OnClick(R.id.ll_bd_collection)
    void onCollectionClick() {
        // A user who is not logged in is sent to login and no request goes out.
        if (isNotLogin()) return;
        // If saved, flag the click and ask for the status again so its reply supplies the cid for
        // deletion. If not saved, add the favourite directly.
        if (isColl == 1) {
            isClick = true;
            Map<String, Object> map = new HashMap<>();
            map.put("merchant_id", id);
            getPresenter().isMerchantCollect(map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("merchant_id", id);
            getPresenter().addMerchantCollect(map);
        }
    }

    /**
     * Returns false when logged in. Otherwise it opens LoginActivity and returns true so the
     * caller can stop.
     */
    private boolean isNotLogin() {
        if (SPConfig.isLogin()) {
            return false;
        } else {
            gotoActivity(LoginActivity.class);
            return true;
        }
    }

    private void initDialog() {
        // The dialog message is empty; only the two button texts are set here.
        promptDialog = new PromptDialog(mContext, "");
        promptDialog.setBtnText("取消", "拨打");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                if (infoBean != null) {
                    // ACTION_DIAL is the standard intent action that opens the dialer with the
                    // number filled in rather than placing the call.
                    PhoneUtil.call(mContext, infoBean.getMobile(), Intent.ACTION_DIAL);//拨号
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void requestData() {
        // page and limit come from the base class paging state, so the same call serves both
        // refresh and loading more.
        Map<String, Object> map = new HashMap<>();
        map.put("page", getPage());
        map.put("limit", getPageSize());
        map.put("merchant_id", id);
        getPresenter().getBusinessDetails(map);

        // The status is asked for on every load so the favourite button and cid match the server.
        Map<String, Object> collectMap = new HashMap<>();
        collectMap.put("merchant_id", id);
        getPresenter().isMerchantCollect(collectMap);
    }

    @Override
    public void getBusinessDetailsSuc(BusinessDetailsBean businessDetailsBean) {
        // A refresh replaces the list; loading more appends to it.
        if (isRefresh()) commonAdapter.clearData();
        if (null != businessDetailsBean.getList())
            commonAdapter.addAllData(businessDetailsBean.getList());
        // successAfter receives the total item count in the adapter, not the size of this page.
        successAfter(commonAdapter.getItemCount());

        // The name and infoBean change only when the reply carries info; otherwise the earlier
        // values stay.
        if (StringUtil.isNotEmptyOb(businessDetailsBean.getInfo())) {
            mName.setText(businessDetailsBean.getInfo().getName());
            infoBean = businessDetailsBean.getInfo();
        }
    }

    @Override
    public void addMerchantCollectSuc(ResultBean resultBean) {
        showToast("收藏成功");
        // cid is not set here, so a later remove depends on asking for the status again.
        isColl = 1;
        mCollection.setText("已收藏");
        mCollection.setTextColor(ContextCompat.getColor(mContext, R.color.orange_bg));
        mCollection.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.goods_collection_fill), null, null);
    }

    @Override
    public void isMerchantCollectSuc(IsMerchantCollectBean isMerchantCollectBean) {
        // The button shows unsaved only for 0; every other value shows saved.
        isColl = isMerchantCollectBean.getIs_collect();
        if (isColl == 0) {
            mCollection.setText("收藏");
            mCollection.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            mCollection.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.goods_collection), null, null);
        } else {
            mCollection.setText("已收藏");
            mCollection.setTextColor(ContextCompat.getColor(mContext, R.color.orange_bg));
            mCollection.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.goods_collection_fill), null, null);
        }

        cid = isMerchantCollectBean.getCid();

        // The flag is cleared before deleting so that later status replies, such as one from a
        // refresh, do not trigger another delete.
        if (isClick) {
            isClick = false;
            Map<String, Object> map = new HashMap<>();
            map.put("cid", cid);
            getPresenter().delCollection(map);
        }

    }

    @Override
    public void delCollectionSuc(ResultBean resultBean) {
        showToast("取消成功");
        isColl = 0;
        mCollection.setText("收藏");
        mCollection.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        mCollection.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.goods_collection), null, null);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Shows the message, then reports zero items to successAfter.
        showToast(msg);
        successAfter(0);
    }
}
