/*
 * Shows one order's details from an AllOrderBean.ListBean passed in through the Intent, and offers
 * the actions that fit its status. show() packs the bean under BEAN, and initView() reads it back,
 * fills the bound views, builds the status buttons and wires their clicks. Actions go to
 * MeOrderPresenter as maps keyed by "oid", or by "pay_password" and "order_no". The presenter
 * answers through the MeOrderView callbacks at the end, and each success callback shows a toast
 * and closes the screen. Paying runs through initPassword(), which opens a bottom sheet with a
 * digit keyboard.
 */
package com.pelronix.kuangjia.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.PhoneUtil;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.ui.PpRetrievedActivity;
import com.pelronix.kuangjia.ui.order.bean.AllOrderBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.order.mvp.MeOrderPresenter;
import com.pelronix.kuangjia.ui.order.mvp.MeOrderView;
import com.pelronix.kuangjia.widget.BtnLinearLayout;
import com.pelronix.kuangjia.widget.CommonDialog;
import com.pelronix.kuangjia.widget.Keyboard;
import com.pelronix.kuangjia.widget.PayEditText;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widget.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的订单详情
 */
@BindLayoutRes(R.layout.activity_mine_order_details)
public class MineOrderDetailsActivity extends BaseActivity<MeOrderPresenter> implements MeOrderView {

    @BindView(R.id.me_order_details_btn)
    BtnLinearLayout me_order_details_btn;
    @BindView(R.id.txt_order_type)
    TextView mOrderType;
    @BindView(R.id.txt_order_content)
    TextView mOrderContent;
    @BindView(R.id.txt_freight)
    TextView mFreight;
    @BindView(R.id.txt_total_price_int)
    TextView mTotalPriceInt;
    @BindView(R.id.txt_order_number)
    TextView mOrderNumber;
    @BindView(R.id.txt_pay_type)
    TextView mPayType;
    @BindView(R.id.txt_create_time)
    TextView mCreateTime;
    @BindView(R.id.txt_pay_time)
    TextView mPayTime;
    @BindView(R.id.lay_words)
    LinearLayout mLayWords;
    @BindView(R.id.txt_words)
    TextView mWords;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_company)
    TextView mCompany;
    @BindView(R.id.txt_phone)
    TextView mPhone;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.item_order_list_two_tv_tui)
    TextView mTuiKuan;

    @BindView(R.id.txt_unit)
    TextView mUnit;
    @BindView(R.id.txt_price)
    TextView mPrice;
    @BindView(R.id.txt_shop_name)
    TextView mShopName;
    @BindView(R.id.roundImage)
    ImageView mRoundImage;
    @BindView(R.id.im_shop_logo)
    ImageView mShopLogo;
    @BindView(R.id.txt_count)
    TextView mCount;

    /**
     * Extra key shared by show() and initView(); both must use the same key or the bean never
     * arrives.
     */
    private static final String BEAN = "BEAN";
    /**
     * Labels for the 12 payment keyboard keys, by position: 0–8 hold "1"–"9", 9 is blank, 10 is
     * "0" and 11 is "<<". The listener in initPassword() relies on these positions, treating 9 as
     * inert and 11 as backspace, so reordering this array changes which keys type and which key
     * deletes.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<"};

    private String phone = "13800000000";
    /**
     * Order shown on this screen, set once in initView() from the Intent and read by every click
     * handler afterwards.
     */
    private AllOrderBean.ListBean listBean;


    private PayEditText payEditText;
    /**
     * Payment sheet built by initPassword(); each 去付款 tap creates a new one and replaces this
     * reference.
     */
    private BaseDialog mPasswordDialog;

    /**
     * Starts this screen for one order; the bean goes into the Intent under BEAN, where initView()
     * reads it back.
     */
    public static void show(Context context, AllOrderBean.ListBean bean) {
        Intent intent = new Intent(context, MineOrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public MeOrderPresenter initPresenter() {
        return new MeOrderPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("订单详情");

        if (getIntent() != null) {
            listBean = (AllOrderBean.ListBean) getIntent().getSerializableExtra(BEAN);
        }
        // Status codes "1" to "4" map to awaiting payment, awaiting shipment, shipped and
        // completed. Any other code leaves both header texts as the layout set them.
        if ("1".equals(listBean.getStatus())) {
            mOrderType.setText("等待付款");
            mOrderContent.setText("您下的单还没有支付哦");
        } else if ("2".equals(listBean.getStatus())) {
            mOrderType.setText("待发货");
            mOrderContent.setText("等待商家发货");
        } else if ("3".equals(listBean.getStatus())) {
            mOrderType.setText("商家已发货");
            mOrderContent.setText(String.valueOf("还剩2天23时59分"));
        } else if ("4".equals(listBean.getStatus())) {
            mOrderType.setText("交易成功");
            mOrderContent.setText("请评价商品！");
        }

        // The bar is cleared first so it holds only this order's buttons. Status "2" and any
        // unknown code add none, leaving the bar empty; status "3", for example, gives 查看物流 and
        // 确认收货.
        me_order_details_btn.removeAllViews();
        switch (listBean.getStatus()) {
            case "1":
                me_order_details_btn.addBtnByTitle("取消订单", R.drawable.bg_gray_45_frame, 12f);
                me_order_details_btn.addBtnByTitle("去付款", 12f);
                break;
            case "3":
                me_order_details_btn.addBtnByTitle("查看物流", R.drawable.bg_gray_45_frame, 12f);
                me_order_details_btn.addBtnByTitle("确认收货", 12f);
                break;
            case "4":
                me_order_details_btn.addBtnByTitle("查看物流", R.drawable.bg_gray_45_frame, 12f);
                me_order_details_btn.addBtnByTitle("去评价", 12f);
                break;
        }

        // Buttons are told apart by their title, so each case label here must match the exact text
        // passed to addBtnByTitle above.
        me_order_details_btn.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String title) {
                switch (title) {
                    case "取消订单":
                        new CommonDialog(mContext, "你确定取消订单吗？", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Both answers dismiss the dialog. Only confirming sends the order
                                // id as "oid", and on success cancelOrderSuc() closes this screen.
                                if (confirm) {
                                    dialog.dismiss();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("oid", listBean.getId());
                                    getPresenter().cancelOrder(map);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setPositiveButton("确定").setNegativeButton("取消").show();
                        break;
                    case "去付款":
                        // The payment request carries the order number, not the id.
                        initPassword(listBean.getOrder_no());
                        break;
                    case "查看物流":
                        SeeLogisticsActivity.show(mContext, listBean.getExpress_no());
                        break;
                    case "去评价":
                        Bundle bundle = new Bundle();
                        // The evaluation screen receives the order id under its own ORDER_ID key.
                        bundle.putString(MeOrderToEvaluateActivity.ORDER_ID, listBean.getId());
                        gotoActivity(MeOrderToEvaluateActivity.class, bundle);
                        break;
                    case "确认收货":

                        new CommonDialog(mContext, "你确定收货吗？", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Same pattern as cancelling: the id goes as "oid" to
                                // confirmReceipt(), and confirmReceiptSuc() closes the screen.
                                if (confirm) {
                                    dialog.dismiss();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("oid", listBean.getId());
                                    getPresenter().confirmReceipt(map);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setPositiveButton("确定").setNegativeButton("取消").show();

                        break;
                }
            }
        });
        // Product data comes from shop_info and seller data from merchant_info; this code expects
        // both nested objects to be present.
        mName.setText(listBean.getShop_info().getName());
        mPhone.setText(listBean.getMerchant_info().getMobile());
        mAddress.setText("收获地址：" + listBean.getAddress());
        // TextUtils.isEmpty covers both null and "", so either shows 暂无留言 (no message) instead.
        mWords.setText(TextUtils.isEmpty(listBean.getRemarks()) ? "暂无留言" : listBean.getRemarks());
        mCompany.setText(listBean.getMerchant_info().getName());
        GlideUtil.loadImg(mContext, listBean.getShop_info().getImg(), mRoundImage);
        GlideUtil.loadImg(mContext, listBean.getMerchant_info().getLogo(), mShopLogo);
        mShopName.setText(listBean.getShop_info().getName());

        mUnit.setText(listBean.getFormat_info().getFormat());
        mCount.setText(listBean.getNum());
        mPrice.setText(listBean.getFormat_info().getPrice());
        mFreight.setText(listBean.getFreight());
        // 实付款: the spec price times the count, plus freight.
        mTotalPriceInt.setText(StringUtil.getOrderTotal(listBean.getFormat_info().getPrice(), listBean.getNum(), listBean.getFreight()));
        mOrderNumber.setText(listBean.getOrder_no());
        // Only status "1" counts as unpaid; every other status is labelled 余额支付 (balance payment).
        mPayType.setText("1".equals(listBean.getStatus()) ? "未支付" : "余额支付");
        mCreateTime.setText(DateUtil.timeStampTimeType(listBean.getCreate_time(),true));
        // The pay-time row shows deliver_time, formatted the same way as the creation time.
        mPayTime.setText(DateUtil.timeStampTimeType(listBean.getDeliver_time(),true));
        // The refund link is always visible. is_refund "0" to "3" pick its label (refund, in
        // progress, succeeded, failed), and any other value keeps the layout's text.
        mTuiKuan.setVisibility(View.VISIBLE);
        if ("0".equals(listBean.getIs_refund())) {
            mTuiKuan.setText("退款");
        } else if ("1".equals(listBean.getIs_refund())) {
            mTuiKuan.setText("退款中");
        } else if ("2".equals(listBean.getIs_refund())) {
            mTuiKuan.setText("退款成功");
        } else if ("3".equals(listBean.getIs_refund())) {
            mTuiKuan.setText("退款失败");
        }

        mTuiKuan.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The refund application screen opens for is_refund "0" (no refund yet, labelled
                // 退款), "1" or "4". Taps in any other refund state do nothing.
                if ("0".equals(listBean.getIs_refund()) || "1".equals(listBean.getIs_refund()) || "4".equals(listBean.getIs_refund())) {
                    ApplicationDrawbackActivity.show(mContext, listBean.getOrder_no(), listBean.getUid(), listBean.getMerchant_id());
                }
            }
        });


        // Confirming opens the dialer with the merchant's mobile, the same number shown in mPhone,
        // passing ACTION_DIAL as the intent action.
        findViewById(R.id.layout_call).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                new CommonDialog(mContext, "你确定要拨打电话吗？", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            PhoneUtil.call(mContext, listBean.getMerchant_info().getMobile(), Intent.ACTION_DIAL);
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setPositiveButton("确定").setNegativeButton("取消").show();
            }
        });


    }

    /**
     * Builds and shows the payment sheet for order_sn, sliding up from the bottom. The
     * forget-password link opens PpRetrievedActivity without closing the sheet; the back icon only
     * dismisses it.
     */
    private void initPassword(final String order_sn) {
        mPasswordDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_recharge;
            }
        };
        //设置 dialog属性
        mPasswordDialog.setAnimation(R.style.DialogBottomAnim);
        mPasswordDialog.setGravity(Gravity.BOTTOM);

        TextView tv_forgetPassword = (TextView) mPasswordDialog.findViewById(R.id.tv_forgetPassword);
        tv_forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(PpRetrievedActivity.class);
            }
        });

        ImageView iv_back = (ImageView) mPasswordDialog.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPasswordDialog.dismiss();
            }
        });
        payEditText = (PayEditText) mPasswordDialog.findViewById(R.id.PayEditText_pay);
        Keyboard keyboard = (Keyboard) mPasswordDialog.findViewById(R.id.KeyboardView_pay);
        keyboard.setKeyboardKeys(KEY);
        // Position 9 is the blank key and does nothing. With KEY as set above, tapping position 10
        // adds "0" and tapping position 11 removes the last digit.
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String content) {
                if (position < 11 && position != 9) { // 点击的是0~9按钮
                    payEditText.add(content);
                } else if (position == 11) {  // 点击的是退格键
                    payEditText.remove();
                }
            }
        });
        // Runs once PayEditText reports the password complete. The sheet closes first, then the
        // password and order number go to payOrder(), and payOrderSuc() closes this screen.
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String psd) {
                mPasswordDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("pay_password", psd);
                map.put("order_no", order_sn);
                getPresenter().payOrder(map);
            }
        });
        mPasswordDialog.show();

    }


    /**
     * Nothing is fetched; the screen relies entirely on the bean from the Intent.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void delOrderSuc(ResultBean bean) {
        showToast("删除成功");
        finish();
    }

    @Override
    public void cancelOrderSuc(ResultBean bean) {
        showToast("取消订单");
        finish();
    }

    @Override
    public void confirmReceiptSuc(ResultBean bean) {
        showToast("确认收货成功");
        finish();
    }

    @Override
    public void payOrderSuc(ResultBean bean) {
        showToast("支付成功");
        finish();
    }

    @Override
    public void getMeOrderSuc(AllOrderBean bean) {

    }


    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
