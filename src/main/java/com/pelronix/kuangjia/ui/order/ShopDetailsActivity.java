/*
 * Shows one product's detail page and runs its collect, add-to-cart and buy flows through a
 * presenter. initView reads the product id from the launching Intent, wires the buttons and ends
 * by building three bottom dialogs in initDialog. requestData then asks the presenter for the
 * details and the collect state, and the answers come back through the ...Suc callbacks.
 * getShopDetailsSuc fills the header, banner, tabs, parameter list and the spec chips of the
 * specification dialog. Tapping a chip stores selectFormatId and asks for that spec's price and
 * stock, which getItemCatesSuc writes into the dialog and into Stock. The quantity and confirm
 * handlers then read the dialog's text views as their state, and flag decides whether confirm adds
 * to the cart or opens the order screen.
 */
package com.pelronix.kuangjia.ui.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelronix.kuangjia.BannerImage.BannerImageLoader;
import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.PhoneUtil;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.account.LoginActivity;
import com.pelronix.kuangjia.ui.main.bean.IsMerchantCollectBean;
import com.pelronix.kuangjia.ui.mine.bean.ShopDetailsBean;
import com.pelronix.kuangjia.ui.mine.ui.BusinessDetailsActivity;
import com.pelronix.kuangjia.ui.order.bean.CommodityDetailsCateBean;
import com.pelronix.kuangjia.ui.order.bean.CommodityDetailsServiceBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.order.bean.ShoppingCartNumberBean;
import com.pelronix.kuangjia.ui.order.mvp.ShopDetailsPresenter;
import com.pelronix.kuangjia.ui.order.mvp.ShopDetailsView;
import com.pelronix.kuangjia.ui.order.ui.CommodityReviewsFragment;
import com.pelronix.kuangjia.ui.order.ui.DetailsMerchandiseFragment;
import com.pelronix.kuangjia.widget.MyViewGroup;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widget.StatusBarView;
import com.yang.base.widget.dialog.BaseDialog;
import com.yang.base.widget.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：商品详情
 */
@BindLayoutRes(R.layout.activity_shop_details)
public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements ShopDetailsView, AppBarLayout.OnOffsetChangedListener {

    /**
     * Intent extra key for the product id; show writes it and initView reads it back.
     */
    private static final String ID = "ID";
    @BindView(R.id.sbv_commodity_details)
    StatusBarView sbvCommodityDetails;
    @BindView(R.id.commodity_details_title_ll)
    RelativeLayout commodityDetailsTitleLl;
    @BindView(R.id.tv_commodity_details_money)
    TextView tvCommodityDetailsMoney;
    @BindView(R.id.tv_commodity_details_name)
    TextView tvCommodityDetailsName;
    @BindView(R.id.tv_commodity_details_number)
    TextView tvCommodityDetailsNumber;

    @BindView(R.id.banner_commodity_details)
    Banner bannerCommodityDetails;
    /**
     * Cart badge; it is shown only while the cart count from the details or add-to-cart response
     * is above zero.
     */
    @BindView(R.id.tv_commodity_details_shopping_card_number)
    TextView tvCommodityDetailsShoppingCardNumber;

    /**
     * Collect toggle; its text, color and top icon are kept in step with is_collection by every
     * collect callback.
     */
    @BindView(R.id.txt_commodity_details_collect)
    TextView txtCommodityDetailsCollect;


    @BindView(R.id.tab_layout_commodity_details)
    SlidingTabLayout tabLayoutCommodityDetails;
    @BindView(R.id.view_pager_commodity_details)
    ViewPager viewPagerCommodityDetails;
    @BindView(R.id.abl_commodity_details)
    AppBarLayout ablCommodityDetails;


    /**
     * Row that opens the parameter dialog; getShopDetailsSuc disables it when the product has no
     * parameters.
     */
    @BindView(R.id.ll_commodity_details_parameter)
    LinearLayout ll_commodity_details_parameter;
    @BindView(R.id.tv_commodity_details_parameter)
    TextView tv_commodity_details_parameter;


    /**
     * Tab titles; their order must match the fragment order in initTabAdapter, details page first
     * and reviews second.
     */
    String[] tblTitle = {"图文详情", "商品评论"};
    List<Fragment> fragmentList;
    BaseFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * 产品参数
     */
    private BaseDialog mProductParametersDialog;
    /**
     * 商品服务
     */
    private BaseDialog mCommodityServiceDialog;
    /**
     * 选择商品规格
     */
    private BaseDialog mSpecificationsDialog;
    /**
     * Dialog views looked up once in initDialog and kept so the response callbacks and the dismiss
     * reset can write into them.
     */
    private TextView dialogCommodityDetailsSpecificationStockTv;
    private TextView dialogCommodityDetailsSpecificationPriceTv;
    private ImageView dialogCommodityDetailsSpecificationImgIv;
    /**
     * The quantity text doubles as the quantity state: the +/- buttons and the confirm button
     * parse it with Integer.valueOf, so it must always hold plain digits.
     */
    private TextView dialogCommodityDetailsSpecificationNumberTv;
    /**
     * 选择商品基本规格
     */
    private TextView dialog_commodity_details_specification_tv;
    /**
     * 选择价格
     */
    private TextView dialog_commodity_details_specification_price_unit_tv;
    /**
     * 定制化
     */
    private LinearLayout llDialogSpeCustomized;

    /**
     * Holds the three fixed service rows added in initDialog.
     */
    private CommonAdapter<CommodityDetailsServiceBean> serviceBeanCommonAdapter;
    /**
     * 商品参数适配器
     */
    private CommonAdapter<ShopDetailsBean.InfoBean.ParameterBean> serviceBeanCommonProductParametersAdapter;

    /**
     * 商品id
     */
    private String item_id = "1";
    /**
     * 收藏 1是已收藏，0是未收藏
     */
    int is_collection = 0;
    /**
     * Merchant phone from the details response; the customer-service button does nothing while it
     * is null or empty.
     */
    private String mobile;
    // 1：购买  0：添加到购物车
    private String flag = "0";

    private Map<String, String> parameter = new HashMap<>();
    /**
     * Minimum price from the details response, written back into the dialog's price text each time
     * the spec dialog is dismissed.
     */
    String mine_price;
    String units;
    String width = "";
    String length = "";
    /**
     * 店铺id
     */
    private String shopId = "1";
    /**
     * 商品规格id
     */
    private String selectFormatId = "";
    /**
     * Upper bound for the chosen quantity, starting at 0. A spec response sets it to that spec's
     * stock, and a dismiss parses it back from inventory.
     */
    int Stock;
    private String photo;
    private String name;
    public List<String> intro_img;
    public String intro;
    String sku_name;
    String poster;
    String contentImage;
    /**
     * Text form of the info status from the details response. It is shown as the stock label and
     * parsed into Stock on dismiss, so non-numeric text there makes parseInt throw.
     */
    String inventory;

    /**
     * 属性容器
     */
    MyViewGroup vgPropContents;
    String shop_id;
    String num;


    /**
     * Banner image URLs; each details response appends its images here before the list is handed
     * to the banner.
     */
    List<String> links = new ArrayList<>();
    List<String> ids = new ArrayList<>();

    /**
     * Set when the user taps to uncollect. The isShopCollect reply then knows it must follow up
     * with delCollection instead of only refreshing the label.
     */
    private boolean isClick = false;
    /**
     * Collect record id from the last isShopCollect reply; it is the key sent to delCollection.
     */
    private String cid = "";

    /**
     * Starts this screen for one product; the id is put under the ID extra and read back in
     * initView.
     */
    public static void show(Context mContext, String id) {
        Intent intent = new Intent(mContext, ShopDetailsActivity.class);
        intent.putExtra(ID, id);
        mContext.startActivity(intent);
    }

    @Override
    public ShopDetailsPresenter initPresenter() {
        // The presenter gets this activity as its view, so every response lands in the callbacks
        // below.
        return new ShopDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // If the ID extra is absent, getStringExtra returns null, and that null replaces the "1"
        // default of item_id.
        if (getIntent() != null) {
            item_id = getIntent().getStringExtra(ID);
        }
        // Registers onOffsetChanged so the title bar and status bar fade in as the app bar
        // collapses.
        ablCommodityDetails.addOnOffsetChangedListener(this);
        /**
         * 点击LinearLayout查看产品参数
         */
        findViewById(R.id.ll_commodity_details_parameter).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The dialogs exist by the time a click can arrive, because initDialog runs at the
                // end of initView.
                mProductParametersDialog.show();
            }
        });
        /**
         * 点击LinearLayout查看产品服务
         */
        findViewById(R.id.ll_commodity_details_service).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                mCommodityServiceDialog.show();
            }
        });
        /**
         * 点击加入购物车
         */
        findViewById(R.id.tv_commodity_details_shopping_cart_add).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (isNotLogin()) return;
                // flag is set before the dialog opens, because the dialog's confirm button reads
                // it to choose between cart ("0") and buy ("1").
                flag = "0";
                mSpecificationsDialog.show();
            }
        });
        /**
         * 点击购买
         */
        findViewById(R.id.tv_commodity_details_purchase).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (isNotLogin()) return;
                flag = "1";
                mSpecificationsDialog.show();
            }
        });
        /**
         * 点击加入收藏
         */
        txtCommodityDetailsCollect.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Both branches send the same shop_id/uid map. Uncollecting has no record id yet,
                // so it first asks isShopCollect for the cid, and isClick makes that reply go on
                // to delCollection.
                if (isNotLogin()) return;
                //1是已收藏，0是未收藏
                if (is_collection == 1) {//去取消收藏
                    isClick = true;
                    Map<String, Object> map = new HashMap<>();
                    map.put("shop_id", item_id);
                    map.put("uid", SPConfig.getUid());
                    getPresenter().isShopCollect(map);
                } else {//去收藏
                    Map<String, Object> map = new HashMap<>();
                    map.put("shop_id", item_id);
                    map.put("uid", SPConfig.getUid());
                    getPresenter().addShopCollect(map);
                }
            }
        });
        /**
         * 客服
         */
        findViewById(R.id.tv_commodity_details_customer_service).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // ACTION_DIAL is passed, so the phone number is handed to the dialer rather than
                // called directly.
                if (!TextUtils.isEmpty(mobile))
                    PhoneUtil.call(mContext, mobile, Intent.ACTION_DIAL);
            }
        });
        /**
         * 进入店铺
         */
        findViewById(R.id.tv_commodity_details_go_business).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // shopId stays at its "1" default until a details response replaces it with the
                // merchant id.
                BusinessDetailsActivity.show(mContext, shopId);
            }
        });
        // Must come last: the click handlers above and the later response callbacks all use the
        // dialogs and views built here.
        initDialog();
    }

    /**
     * 初始化Tab适配器
     */
    private void initTabAdapter() {
        // A new list and adapter are made on every call, and the two fragments are added in the
        // order of tblTitle.
        fragmentList = new ArrayList<>();
        // Drops the last character of the content string before handing it to the details page, so
        // a 10-character string passes its first 9; an empty or missing content passes "". contentImage
        // must already be set when this runs, which is why getShopDetailsSuc assigns it just before
        // calling initTabAdapter.
        fragmentList.add(DetailsMerchandiseFragment.getInstans(TextUtils.isEmpty(contentImage) ? "" : contentImage.substring(0, contentImage.length() - 1)));
        // The reviews page is keyed by the same item_id that the detail request used.
        fragmentList.add(CommodityReviewsFragment.newInstance(item_id));

        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), tblTitle, fragmentList);
        viewPagerCommodityDetails.setAdapter(fragmentPagerAdapter);
        // With a limit equal to the page count (2), both pages stay alive and neither reloads when
        // the user switches tabs.
        viewPagerCommodityDetails.setOffscreenPageLimit(fragmentList.size());

        // The tab strip is bound only after the pager has its adapter, so it can read the titles
        // from the adapter.
        tabLayoutCommodityDetails.setViewPager(viewPagerCommodityDetails);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始轮播
        bannerCommodityDetails.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        bannerCommodityDetails.stopAutoPlay();
    }

    private void initDialog() {
        //初始化商品服务
        mCommodityServiceDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_commodity_details_service_layout;
            }
        };
        // Each dialog is configured as a bottom sheet with slide animation; 0.5f is the fraction
        // of screen height it takes.
        mCommodityServiceDialog.setHeightPercent(0.5f);
        mCommodityServiceDialog.setGravity(Gravity.BOTTOM);
        mCommodityServiceDialog.setAnimation(R.style.DialogBottomAnim);

        TextView btnService = (TextView) mCommodityServiceDialog.findViewById(R.id.dialog_commodity_details_service_btn);
        RecyclerView rvService = (RecyclerView) mCommodityServiceDialog.findViewById(R.id.dialog_commodity_details_service_rv);

        /*初始化商品服务RV*/
        serviceBeanCommonAdapter = new CommonAdapter<CommodityDetailsServiceBean>(mContext, R.layout.dialog_commodity_details_service_rv_item_layout) {
            @Override
            public void convert(ViewHolder holder, final CommodityDetailsServiceBean item, int position) {
                // Service rows are plain title/content pairs; nothing in them is clickable.
                holder.setText(R.id.dialog_commodity_details_service_rv_item_title_tv, item.getTitle());
                holder.setText(R.id.dialog_commodity_details_service_rv_item_content_tv, item.getContent());

            }
        };
        rvService.setLayoutManager(new LinearLayoutManager(mContext));
        rvService.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        rvService.setAdapter(serviceBeanCommonAdapter);

        btnService.setOnClickListener(new View.OnClickListener() {//关闭Dialog
            @Override
            public void onClick(View v) {
                mCommodityServiceDialog.dismiss();
            }
        });
        /*添加数据*/
        serviceBeanCommonAdapter.addData(new CommodityDetailsServiceBean("金牌服务", "24小时贴心管家服务，让您买的放心"));
        // The service list is static text added once here; no server response changes it.
        serviceBeanCommonAdapter.addData(new CommodityDetailsServiceBean("闪电配送", "该商品闪电配送"));
        serviceBeanCommonAdapter.addData(new CommodityDetailsServiceBean("正品保障", "该商品由某某人保承保正品保障"));

        /*产品参数*/
        //初始化数据对话框
        mProductParametersDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_commodity_details_product_parameters_layout;
            }
        };
        mProductParametersDialog.setHeightPercent(0.5f);
        mProductParametersDialog.setGravity(Gravity.BOTTOM);
        mProductParametersDialog.setAnimation(R.style.DialogBottomAnim);

        TextView btnParameters = (TextView) mProductParametersDialog.findViewById(R.id.dialog_commodity_details_product_parameters_btn);
        RecyclerView rvParameters = (RecyclerView) mProductParametersDialog.findViewById(R.id.dialog_commodity_details_product_parameters_rv);

        /*初始化商品参数RV*/
        serviceBeanCommonProductParametersAdapter = new CommonAdapter<ShopDetailsBean.InfoBean.ParameterBean>(mContext, R.layout.dialog_commodity_details_product_parameters_rv_item_layout) {
            @Override
            public void convert(ViewHolder holder, final ShopDetailsBean.InfoBean.ParameterBean item, int position) {
                // Parameter rows show each ParameterBean's name and content; the rows themselves
                // are filled later by getShopDetailsSuc.
                holder.setText(R.id.dialog_commodity_details_product_parameters_rv_item_title_tv, item.getName());
                holder.setText(R.id.dialog_commodity_details_product_parameters_rv_item_content_tv, item.getContent());

            }
        };
        rvParameters.setLayoutManager(new LinearLayoutManager(mContext));
        rvParameters.addItemDecoration(new ListItemDecoration(mContext, 1, R.color.line_gray));
        rvParameters.setAdapter(serviceBeanCommonProductParametersAdapter);

        btnParameters.setOnClickListener(new View.OnClickListener() {//关闭Dialog
            @Override
            public void onClick(View v) {
                mProductParametersDialog.dismiss();
            }
        });

        /*选择商品规格*/
        //初始化选择规格对话框
        mSpecificationsDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_specification_layout;
            }
        };
        // The spec dialog is made taller (0.6f) than the other two to fit the chips, price, stock
        // and quantity controls.
        mSpecificationsDialog.setHeightPercent(0.6f);
        mSpecificationsDialog.setGravity(Gravity.BOTTOM);
        mSpecificationsDialog.setAnimation(R.style.DialogBottomAnim);
        /*找控件*/
        TextView numberReduceTv = (TextView) mSpecificationsDialog.findViewById(R.id.dialog_commodity_details_specification_number_reduce_tv);
        TextView numberAddTv = (TextView) mSpecificationsDialog.findViewById(R.id.dialog_commodity_details_specification_number_add_tv);
        ImageView cancelIv = (ImageView) mSpecificationsDialog.findViewById(R.id.dialog_commodity_details_specification_cancel_iv);
        dialog_commodity_details_specification_tv = (TextView) mSpecificationsDialog.findViewById(R.id.dialog_commodity_details_specification_tv);
        dialog_commodity_details_specification_price_unit_tv = (TextView) mSpecificationsDialog.findViewById(R.id.dialog_commodity_details_specification_price_unit_tv);
        vgPropContents = (MyViewGroup) mSpecificationsDialog.findViewById(R.id.tv_lv_item_spc_content);
        // The chip container starts empty, and getShopDetailsSuc only adds chips while its child
        // count is 0.
        vgPropContents.removeAllViews();

        //库存
        dialogCommodityDetailsSpecificationStockTv = (TextView) mSpecificationsDialog.findViewById(R.id.dialog_commodity_details_specification_stock_tv);
        //单价
        dialogCommodityDetailsSpecificationPriceTv = (TextView) mSpecificationsDialog.findViewById(R.id.dialog_commodity_details_specification_price_tv);
        //数量
        dialogCommodityDetailsSpecificationNumberTv = (TextView) mSpecificationsDialog.findViewById(R.id.dialog_commodity_details_specification_number_tv);
        //图片
        dialogCommodityDetailsSpecificationImgIv = (ImageView) mSpecificationsDialog.findViewById(R.id.dialog_commodity_details_specification_img_iv);
        //添加到购物车/购买
        Button button = (Button) mSpecificationsDialog.findViewById(R.id.btn_dialog_spe);

        /*监听*/
        cancelIv.setOnClickListener(new View.OnClickListener() {//关闭Dialog
            @Override
            public void onClick(View v) {
                mSpecificationsDialog.dismiss();
            }
        });

        //dialog消失进行初始化
        mSpecificationsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This resets the dialog to the values kept from the detail response: mine_price,
                // and inventory as the stock. Stock is parsed back from inventory only when it is
                // non-empty, so an empty inventory keeps the previous Stock. The chosen spec is
                // dropped with them, so a spec must be chosen again (and its stock fetched) first.
                selectFormatId = "";
                dialogCommodityDetailsSpecificationStockTv.setText(String.valueOf("库存" + inventory));
                if (StringUtil.isNotEmpty(inventory))
                    Stock = Integer.parseInt(inventory);
                dialog_commodity_details_specification_tv.setText("请选择商品规格");
                dialogCommodityDetailsSpecificationPriceTv.setText(mine_price);
                // Quantity goes back to 1 on every dismiss, so a reopened dialog never carries
                // over the old count.
                dialogCommodityDetailsSpecificationNumberTv.setText("1");
                dialogCommodityDetailsSpecificationPriceTv.setVisibility(View.VISIBLE);
                dialogCommodityDetailsSpecificationStockTv.setVisibility(View.VISIBLE);
                dialog_commodity_details_specification_tv.setVisibility(View.VISIBLE);
            }
        });

        // Incrementing has three gates: a spec must be chosen, the stock label must not be the
        // no-stock text, and the new count must not pass Stock. For example, with Stock 3 and
        // quantity "3", 3 + 1 = 4 > 3, so a toast shows and the text stays "3".
        numberAddTv.setOnClickListener(new View.OnClickListener() {//数量+1
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(selectFormatId)) {
                    // This compares against the exact text that getItemCatesSuc writes when a spec
                    // has no price or zero stock; the label text is the only no-stock flag.
                    if (dialogCommodityDetailsSpecificationStockTv.getText().toString().equals("暂无库存")) {
                        showToast("暂无库存");
                    } else {
                        int number = Integer.valueOf(dialogCommodityDetailsSpecificationNumberTv.getText().toString()) + 1;
                        if (number > Stock) {
                            showToast("用户商品库存不足");
                        } else {
                            LogUtil.e("number =" + number);
                            dialogCommodityDetailsSpecificationNumberTv.setText(String.valueOf(number));
                        }
                    }
                } else
                    showToast("请选择商品规格");
            }
        });
        // Decrementing uses the same spec and no-stock gates with a floor of 1: from "1", 1 - 1 =
        // 0 < 1, so a toast shows and the count stays at 1.
        numberReduceTv.setOnClickListener(new View.OnClickListener() {//数量-1
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(selectFormatId)) {
                    if (dialogCommodityDetailsSpecificationStockTv.getText().toString().equals("暂无库存")) {
                        showToast("暂无库存");
                    } else {
                        int number = Integer.valueOf(dialogCommodityDetailsSpecificationNumberTv.getText().toString()) - 1;
                        if (number < 1) {
                            showToast("亲，至少需要选取一件商品哟");
                        } else {
                            LogUtil.e("number =" + number);
                            dialogCommodityDetailsSpecificationNumberTv.setText(String.valueOf(number));
                        }
                    }
                } else
                    showToast("请选择商品规格");
            }
        });
        // Confirm checks the same gates, then compares the current quantity against Stock once
        // more before acting on flag.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(selectFormatId)) {
                    if (dialogCommodityDetailsSpecificationStockTv.getText().toString().equals("暂无库存")) {
                        showToast("暂无库存");
                    } else {
                        int number = Integer.valueOf(dialogCommodityDetailsSpecificationNumberTv.getText().toString());
                        if (number > Stock) {
                            showToast("用户商品库存不足");
                        } else {
                            // Cart path: the request carries product, spec, merchant and quantity.
                            // The dialog closes at once, and that close triggers the dismiss
                            // reset, which clears selectFormatId.
                            if ("0".equals(flag)) {//加入购物车
                                final Map<String, Object> map = new HashMap<>();
                                map.put("shop_id", item_id);
                                map.put("format_id", selectFormatId);
                                map.put("merchant_id", shopId);
                                map.put("num", dialogCommodityDetailsSpecificationNumberTv.getText().toString());
                                getPresenter().addOrderCar(map);
                                mSpecificationsDialog.dismiss();
                            } else {//购买
                                // Buy path: the same fields go to ConfirmOrderActivity in a Bundle
                                // with type "1", and no request is sent from here.
                                Bundle bundle = new Bundle();
                                bundle.putString("shop_id", item_id);
                                bundle.putString("merchant_id", shopId);
                                bundle.putString("format_id", selectFormatId);
                                bundle.putString("type", "1");/*立即购买*/
                                bundle.putString("num", dialogCommodityDetailsSpecificationNumberTv.getText().toString());
                                gotoActivity(ConfirmOrderActivity.class, bundle);

                                mSpecificationsDialog.dismiss();
                            }
                        }
                    }
                } else
                    showToast("请选择商品规格");
            }
        });
    }

    /**
     * 选择规格上来的数据
     *
     * @param formatId
     * @param type
     */
    public void SelectOnclick(String formatId, String type) {
        // The spec id is stored before the request goes out, so the quantity and confirm gates
        // open even before getItemCatesSuc fills in price and stock.
        selectFormatId = formatId;
        final Map<String, Object> map = new HashMap<>();
        map.put("format_id", formatId);
        getPresenter().getItemCates(map);
    }

    @Override
    public void requestData() {
        // One map serves both requests: the details call fills the page, and the collect-state
        // call sets is_collection and cid, with isClick false here.
        Map<String, Object> map = new HashMap<>();
        map.put("shop_id", item_id);
        map.put("uid", SPConfig.getUid());
        getPresenter().getShopDetails(map);
        getPresenter().isShopCollect(map);
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    private boolean isNotLogin() {
        // When not logged in, this opens the login screen and returns true, so the callers stop
        // before changing flag or sending requests.
        if (SPConfig.isLogin()) {
            return false;
        } else {
            gotoActivity(LoginActivity.class);
            return true;
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha ramps linearly over the first 400 px of collapse. An offset of -200 gives (200 /
        // 400) * 255 = 127.5, truncated to 127; at 0 it is fully clear, and past 400 it is fully
        // opaque white.
        if (Math.abs(verticalOffset) <= 0) {
            commodityDetailsTitleLl.setBackgroundColor(Color.argb(0, 255, 255, 255));
            sbvCommodityDetails.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (Math.abs(verticalOffset) <= 400) {
            int unit = (int) ((Math.abs(verticalOffset) / (float) 400) * 255);
            commodityDetailsTitleLl.setBackgroundColor(Color.argb(unit, 255, 255, 255));
            sbvCommodityDetails.setBackgroundColor(Color.argb(unit, 255, 255, 255));
        } else {
            commodityDetailsTitleLl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            sbvCommodityDetails.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // An error text equal to the login-required message is sent to LoginDownlineUtil.downline
        // instead of being shown as a toast.
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getShopDetailsSuc(final ShopDetailsBean bean) {
        //商品封面图
        if (dialogCommodityDetailsSpecificationImgIv != null)
            //图片
            GlideUtil.loadImg(mContext, bean.getInfo().getImg(), dialogCommodityDetailsSpecificationImgIv);
        //店铺id
        shopId = bean.getInfo().getMerchant_id();
        //商品名字
        tvCommodityDetailsName.setText(bean.getInfo().getName());
        //店铺电话
        mobile = bean.getInfo().getMerchant_mobile();
        name = bean.getInfo().getName();
        photo = bean.getInfo().getImg();
        //销量
        tvCommodityDetailsNumber.setText(String.valueOf(bean.getInfo().getNum() + "人已购买"));
        // Chips are built only while the container is empty, so a repeated details response does
        // not add a second set.
        if (vgPropContents != null && vgPropContents.getChildCount() == 0) {
            // The array holds one chip per format_list entry; chip i shows the format text of
            // entry i.
            final TextView[] textViewlist = new TextView[bean.getInfo().getFormat_list().size()];
            //动态放入规格集合
            for (int i = 0; i < bean.getInfo().getFormat_list().size(); i++) {
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins and padding are raw pixel values passed straight to the layout params.
                mLayoutParams.setMargins(15, 15, 15, 0);
                TextView textView = new TextView(mContext);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(25, 15, 25, 15);
                textView.setLayoutParams(mLayoutParams);
                textViewlist[i] = textView;
                textViewlist[i].setText(bean.getInfo().getFormat_list().get(i).getFormat());
                // This index tag is overwritten in the next loop, where every chip's tag becomes
                // the whole array.
                textViewlist[i].setTag(i);
                textViewlist[i].setBackgroundResource(R.drawable.common_bg_gray_app_5dp);
                textViewlist[i].setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                vgPropContents.addView(textViewlist[i]);/*加载进去*/
            }
            for (int i = 0; i < textViewlist.length; i++) {
                // Every chip shares the same array as its tag, so any chip's click handler can
                // reach its siblings to reset them.
                textViewlist[i].setTag(textViewlist);
                // finalJ captures this chip's index, so the spec id sent on click is the one at
                // the chip's own position in format_list.
                final int finalJ = i;
                textViewlist[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView[] views = (TextView[]) v.getTag();
                        TextView textView = (TextView) v;

                        // Single choice: the tapped chip gets the theme frame and color, and the
                        // rest go back to the gray default.
                        for (int j = 0; j < views.length; j++) {
                            TextView t = views[j];
                            if (textView.equals(t)) {
                                t.setBackgroundResource(R.drawable.bg_theme_5dp_frame);
                                t.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                                SelectOnclick(bean.getInfo().getFormat_list().get(finalJ).getId(), "规格");
                            } else {
                                t.setBackgroundResource(R.drawable.common_bg_gray_app_5dp);
                                t.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                            }
                        }
                    }
                });
            }
        }


        //是否收藏1是已收藏，0是未收藏
        is_collection = bean.getInfo().getIs_collect();
        // Only 0 and 1 are handled; any other value leaves the toggle showing what it showed
        // before.
        switch (is_collection) {
            case 0:
                txtCommodityDetailsCollect.setText(" 收藏 ");
                txtCommodityDetailsCollect.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                txtCommodityDetailsCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.goods_collection), null, null);
                break;
            case 1:
                txtCommodityDetailsCollect.setText("已收藏");
                txtCommodityDetailsCollect.setTextColor(ContextCompat.getColor(mContext, R.color.orange_bg));
                txtCommodityDetailsCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.goods_collection_fill), null, null);
                break;
        }
        //购物车数量
        if (bean.getInfo().getCart_num() > 0) {
            // The cart count comes as a number here, while addOrderCarSuc later receives it as a
            // string.
            tvCommodityDetailsShoppingCardNumber.setVisibility(View.VISIBLE);
            tvCommodityDetailsShoppingCardNumber.setText(String.valueOf(bean.getInfo().getCart_num()));
        } else {
            tvCommodityDetailsShoppingCardNumber.setVisibility(View.GONE);
        }
        //价格区间
        tvCommodityDetailsMoney.setText(String.format("%s-%s", bean.getInfo().getMin_price(), bean.getInfo().getMax_price()));

        /*
         *商品参数
         */
        if (StringUtil.isListEmpty(bean.getInfo().getParameter())) {
            // With no parameters, the row shows the text 暂无, loses its arrow and is disabled, so
            // the empty parameter dialog cannot open.
            tv_commodity_details_parameter.setText("暂无");
            tv_commodity_details_parameter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ll_commodity_details_parameter.setEnabled(false);
        } else {
            tv_commodity_details_parameter.setText("");
            tv_commodity_details_parameter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.wallet_arrow), null);
            ll_commodity_details_parameter.setEnabled(true);
            //添加数据
            serviceBeanCommonProductParametersAdapter.addAllData(bean.getInfo().getParameter());
        }
        /*初始化TAB*/
        contentImage = bean.getInfo().getContent();
        // contentImage has just been set, so the details fragment built in initTabAdapter gets
        // this response's content.
        initTabAdapter();
        // The banner is configured and started only when there are images; start() must come after
        // all the setters.
        if (StringUtil.isListNotEmpty(bean.getInfo().getImages())) {
            for (String image : bean.getInfo().getImages()) {
                links.add(image);
            }
            //大图
            bannerCommodityDetails.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//设置banner样式(显示圆形指示器)
            bannerCommodityDetails.setImageLoader(new BannerImageLoader());//设置图片加载器（Glide加载）
            bannerCommodityDetails.setImages(links);//设置图片集合
            bannerCommodityDetails.setBannerAnimation(Transformer.Default);//设置banner动画效果（default 默认）Parallax（视差滑动）
            bannerCommodityDetails.isAutoPlay(true);//设置是否自动轮播（不想自动轮播的话，设为false）
            bannerCommodityDetails.setDelayTime(3000);//设置轮播间隔时间3000ms
            bannerCommodityDetails.setIndicatorGravity(BannerConfig.CENTER);//设置指示器位置（居中显示）

            bannerCommodityDetails.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A banner tap only shows the tapped position as a toast.
                    showToast(String.valueOf(position));
                }
            });
            bannerCommodityDetails.start();//banner设置方法全部调用完毕时最后调用
        }

        // This loads the cover image into the dialog a second time, here without the null check
        // used at the top.
        GlideUtil.loadImg(mContext, bean.getInfo().getImg(), dialogCommodityDetailsSpecificationImgIv);
        poster = bean.getInfo().getImg();

        // The minimum price and the status-based stock go into the dialog and are also stored, so
        // the dismiss reset can restore them later.
        dialogCommodityDetailsSpecificationPriceTv.setText(bean.getInfo().getMin_price());
        mine_price = bean.getInfo().getMin_price();
        dialogCommodityDetailsSpecificationStockTv.setText(String.valueOf("库存" + bean.getInfo().getStatus()));
        inventory = String.valueOf(bean.getInfo().getStatus());
        // shop_id keeps its own copy of the merchant id, separate from shopId.
        shop_id = bean.getInfo().getMerchant_id();
        Log.e("contentImage", String.valueOf(contentImage));
    }

    @Override
    public void getItemCatesSuc(CommodityDetailsCateBean bean) {
        // A spec counts as out of stock when its price is empty or its stock is 0. In that case
        // only the stock label stays visible, holding the exact no-stock text that the quantity
        // and confirm handlers test for.
        if (StringUtil.isEmpty(bean.getInfo().getPrice()) || bean.getInfo().getStock() == 0) {
            //暂无库存
            dialog_commodity_details_specification_price_unit_tv.setVisibility(View.INVISIBLE);
            dialogCommodityDetailsSpecificationPriceTv.setVisibility(View.INVISIBLE);
            dialogCommodityDetailsSpecificationStockTv.setVisibility(View.VISIBLE);
            // Stock is left unchanged on this path, and the no-stock label alone blocks the
            // quantity and confirm actions.
            dialogCommodityDetailsSpecificationStockTv.setText("暂无库存");
            dialog_commodity_details_specification_tv.setVisibility(View.INVISIBLE);
        } else {
            dialog_commodity_details_specification_price_unit_tv.setVisibility(View.VISIBLE);
            dialogCommodityDetailsSpecificationPriceTv.setVisibility(View.VISIBLE);
            dialogCommodityDetailsSpecificationStockTv.setVisibility(View.VISIBLE);
            dialog_commodity_details_specification_tv.setVisibility(View.VISIBLE);
            //单价
            dialogCommodityDetailsSpecificationPriceTv.setText(bean.getInfo().getPrice());
            //库存
            dialogCommodityDetailsSpecificationStockTv.setText(String.valueOf("库存" + bean.getInfo().getStock()));
            // Stock stays at this value until another spec response arrives or a dismiss parses
            // inventory back into it.
            Stock = bean.getInfo().getStock();
            //文字
            dialog_commodity_details_specification_tv.setText(String.valueOf("已选:" + bean.getInfo().getFormat()));
        }
    }

    @Override
    public void addShopCollectSuc(ResultBean bean) {
        // On success, the toggle switches to the collected look without re-querying the server.
        showToast("收藏成功");
        is_collection = 1;
        txtCommodityDetailsCollect.setText("已收藏");
        txtCommodityDetailsCollect.setTextColor(ContextCompat.getColor(mContext, R.color.orange_bg));
        txtCommodityDetailsCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.goods_collection_fill), null, null);
    }

    @Override
    public void isShopCollectSuc(IsMerchantCollectBean bean) {
        // This reply refreshes the toggle. It is either the plain state query from requestData or
        // the first step of an uncollect tap.
        is_collection = bean.getIs_collect();
        if (is_collection == 0) {
            txtCommodityDetailsCollect.setText(" 收藏 ");
            txtCommodityDetailsCollect.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            txtCommodityDetailsCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.goods_collection), null, null);
        } else {
            txtCommodityDetailsCollect.setText("已收藏");
            txtCommodityDetailsCollect.setTextColor(ContextCompat.getColor(mContext, R.color.orange_bg));
            txtCommodityDetailsCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.goods_collection_fill), null, null);
        }
        cid = bean.getCid();
        // isClick is cleared before the delete request, so a later state query does not delete
        // again.
        if (isClick) {
            isClick = false;
            Map<String, Object> map = new HashMap<>();
            map.put("cid", cid);
            getPresenter().delCollection(map);
        }
    }

    @Override
    public void delCollectionSuc(ResultBean bean) {
        // After a delete, the state goes back to 0 and the toggle shows the uncollected look.
        showToast("取消成功");
        is_collection = 0;
        txtCommodityDetailsCollect.setText(" 收藏 ");
        txtCommodityDetailsCollect.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        txtCommodityDetailsCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.goods_collection), null, null);
    }

    @Override
    public void addOrderCarSuc(ShoppingCartNumberBean bean) {
        showToast("加入购物车成功");
        // The server returns the new cart total as a string; "0" hides the badge and any other
        // value is shown as is.
        if (!"0".equals(bean.getNum())) {
            tvCommodityDetailsShoppingCardNumber.setVisibility(View.VISIBLE);
            tvCommodityDetailsShoppingCardNumber.setText(bean.getNum());
        } else {
            tvCommodityDetailsShoppingCardNumber.setVisibility(View.GONE);
        }
        mSpecificationsDialog.dismiss();
    }

    @OnClick({R.id.commodity_details_title_back_iv, R.id.iv_commodity_details_go_shopping_card})
    void onClick(View v) {
        // Back closes this screen. The cart icon sets the static MainActivity.index to 2 before
        // launching MainActivity.
        switch (v.getId()) {
            case R.id.commodity_details_title_back_iv:
                finish();
                break;
            case R.id.iv_commodity_details_go_shopping_card:/*购物车*/
                MainActivity.index = 2;
                gotoActivity(MainActivity.class);
                break;

        }
    }
}
