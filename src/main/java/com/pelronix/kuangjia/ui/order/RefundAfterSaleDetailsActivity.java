/*
 * Displays a single refund record that arrives in the launching Intent; the screen has no
 * presenter and makes no network request. show() stores the record in a Bundle as a Serializable
 * under BEAN. initView reads it back, maps its is_refund code to a status heading and hint, and
 * fills the goods, total, reason, time, order-number, message and count views from its fields.
 * Tapping the call row opens a confirmation dialog, and only a confirm passes the merchant's
 * mobile number to PhoneUtil.
 */
package com.pelronix.kuangjia.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.PhoneUtil;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.order.bean.RefundAfterSaleBean;
import com.pelronix.kuangjia.widget.CommonDialog;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.date.DateUtil;

/**
 * 退款详情
 */
@BindLayoutRes(R.layout.activity_refund_after_sale_details)
public class RefundAfterSaleDetailsActivity extends BaseActivity {

    /**
     * Extra key shared by show() and initView; the record only arrives if both use the same key.
     */
    public static final String BEAN = "BEAN";

    @BindView(R.id.txt_order_type)
    TextView mOrderType;
    @BindView(R.id.txt_order_content)
    TextView mOrderContent;
    @BindView(R.id.iv_item_order_goods_icon)
    ImageView mGoodIcon;
    @BindView(R.id.tv_item_order_goods_title)
    TextView mOrderGoodTitle;
    @BindView(R.id.txt_total_price)
    TextView mTotalPrice;
    @BindView(R.id.tv_item_order_goods_Spe)
    TextView mSpe;
    @BindView(R.id.txt_refund_reason)
    TextView mRefundReason;
    @BindView(R.id.txt_refund_time)
    TextView mRefundTime;
    @BindView(R.id.txt_refund_order)
    TextView mRefundOrder;
    @BindView(R.id.txt_refund_message)
    TextView mRefundMessage;
    @BindView(R.id.txt_refund_count)
    TextView mRefundCount;

    /**
     * Set in initView from the Intent, then read again later by the call dialog's confirm handler.
     */
    RefundAfterSaleBean.ListBean listBean;

    /**
     * 页面跳转
     *
     * @param context
     */
    public static void show(Context context, RefundAfterSaleBean.ListBean bean) {
        Intent intent = new Intent(context, RefundAfterSaleDetailsActivity.class);
        Bundle bd = new Bundle();
        // The record travels as a Serializable, so ListBean and everything it holds must be
        // serializable for the Bundle to accept it.
        bd.putSerializable(BEAN,bean);
        intent.putExtras(bd);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter initPresenter() {
        // A null presenter fits this screen, since requestData does nothing and all content comes
        // from the Intent.
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("退款详情");
        if (null != getIntent()) {
            listBean = (RefundAfterSaleBean.ListBean) getIntent().getSerializableExtra(BEAN);
        }

        // Codes "0" and "1" both show the waiting text, "2" shows the approval text and "3" shows
        // the refusal text; any other value leaves both status views as the layout defines them.
        if ("0".equals(listBean.getIs_refund())) {
            mOrderType.setText("等待商家处理");
            mOrderContent.setText("请耐心等待商家处理");
        } else if ("1".equals(listBean.getIs_refund())) {
            mOrderType.setText("等待商家处理");
            mOrderContent.setText("请耐心等待商家处理");
        } else if ("2".equals(listBean.getIs_refund())) {
            mOrderType.setText("商家同意退款");
            mOrderContent.setText("请到余额里面查收");
        } else if ("3".equals(listBean.getIs_refund())) {
            mOrderType.setText("很抱歉，商家拒绝退款申请");
            mOrderContent.setText("亲，我们不接受无理由退款哦！");
        }


        //商品名称
        mOrderGoodTitle.setText(listBean.getShop_info().getName());
        //商品规格
        mSpe.setText(listBean.getFormat_info().getFormat());
        //订单总额
        mTotalPrice.setText(StringUtil.getOrderTotal(listBean.getFormat_info().getPrice(), listBean.getNum(), listBean.getFreight()));
        //处理结果
        mRefundReason.setText(listBean.getRefuse_return_reason());
        //处理时间
        mRefundTime.setText(DateUtil.timeStampTimeType(listBean.getReceive_time(), true));
        //申请单号
        mRefundOrder.setText(listBean.getOrder_no());
        //申请留言
        mRefundMessage.setText(listBean.getReject_reason());
        //退回件数
        mRefundCount.setText(listBean.getNum());

        // SafeClickListener wraps the tap, and a new dialog is built on each accepted click.
        findViewById(R.id.layout_call).setOnClickListener(
                new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        new CommonDialog(mContext, "你确定要拨打电话吗？",
                                new CommonDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        // Both branches dismiss the dialog, but only a confirm
                                        // goes on to the dialer; ACTION_DIAL opens the dialer with
                                        // the number filled in and does not place the call.
                                        if (confirm) {
                                            dialog.dismiss();
                                            PhoneUtil.call(RefundAfterSaleDetailsActivity.this.mContext, listBean.getMerchant_info().getMobile(), Intent.ACTION_DIAL);

                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setPositiveButton("确定").setNegativeButton("取消").show();

                    }
                });
    }


    /**
     * Left empty because everything on this screen comes from the record in the Intent.
     */
    @Override
    public void requestData() {

    }


}
