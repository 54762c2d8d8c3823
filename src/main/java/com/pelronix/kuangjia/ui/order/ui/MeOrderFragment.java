/*
 * Shows one tab of the user's orders as a list, filtered by the status code passed to newInstance,
 * and runs the actions each order allows. requestData sends page, limit and that status to the
 * presenter, and getMeOrderSuc fills the adapter, clearing it first on a refresh. Each row's
 * buttons depend on the order status. Tapping a button either confirms through a dialog and sends
 * a request, opens another screen, or, for payment, shows a bottom sheet with a numeric keypad
 * whose finished password is sent with the order number. Every success callback for an order
 * action, and every OrderOperationEvent, calls startRefresh.
 */
package com.pelronix.kuangjia.ui.order.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.event.OrderOperationEvent;
import com.pelronix.kuangjia.ui.mine.ui.BusinessDetailsActivity;
import com.pelronix.kuangjia.ui.mine.ui.PpRetrievedActivity;
import com.pelronix.kuangjia.ui.order.MeOrderToEvaluateActivity;
import com.pelronix.kuangjia.ui.order.MineOrderDetailsActivity;
import com.pelronix.kuangjia.ui.order.SeeLogisticsActivity;
import com.pelronix.kuangjia.ui.order.bean.AllOrderBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.order.mvp.MeOrderPresenter;
import com.pelronix.kuangjia.ui.order.mvp.MeOrderView;
import com.pelronix.kuangjia.widget.BtnLinearLayout;
import com.pelronix.kuangjia.widget.CommonDialog;
import com.pelronix.kuangjia.widget.Keyboard;
import com.pelronix.kuangjia.widget.PayEditText;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widget.dialog.BaseDialog;
import com.yang.base.widget.dialog.PromptDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:我的订单
 */

@BindEventBus
@BindLayoutRes(R.layout.fragment_me_order)
public class MeOrderFragment extends BaseFragment<MeOrderPresenter> implements MeOrderView {
    /**
     * Status codes sent as the "status" request value; "1" to "4" match the cases the row switch
     * handles, and "0" (KEY_ALL) is also the starting value of type.
     */
    public static final String KEY_PENDING_PAYMENT="1";
    public static final String KEY_PENDING_DELIVERY="2";
    public static final String KEY_GOODS_RECEIVED="3";
    public static final String KEY_TO_EVALUATED="4";
    public static final String KEY_ALL="0";
    /**
     * Argument key under which newInstance stores the status filter that initView reads back into
     * type.
     */
    public static final String KEY_ORDERS="order_zt";
    public static final String ORDER_ID="order_id";
    /**
     * Status filter for this tab; initView overwrites it from the arguments, so the "0" default
     * only holds before that.
     */
    private String type="0";

    /**
     * 支付弹窗
     */
    private BaseDialog mPasswordDialog;

    private PromptDialog mSetPasswordDialog;
    /**
     * 密码输入框
     */
    private PayEditText payEditText;

    /**
     * 键盘数字
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<"};
    int zfType=1;
    /**
     * Filled in by MeOrderFragment_ViewBinding from R.id.mPullRefreshView; it must be bound before
     * initAdapter uses it.
     */
    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;
    private CommonAdapter<AllOrderBean.ListBean> commonAdapter;

    /**
     * Use this factory: initView reads KEY_ORDERS from the arguments, so a fragment created
     * without this Bundle has nothing to read.
     */
    public static MeOrderFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDERS,type);
        MeOrderFragment fragment = new MeOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MeOrderPresenter initPresenter() {
        return new MeOrderPresenter(this);
    }

    @Override
    public void initView() {
        // The status read here is what requestData sends; for example, newInstance("3") asks only
        // for orders awaiting receipt.
        type=getArguments().getString(KEY_ORDERS);
        initRefresh();
        super.setEmptyLayout(R.mipmap.order_icon_no, "还没有订单，快去逛逛吧~");
        initAdapter();
    }

    private void initAdapter() {
        // convert runs on every bind of a recycled row, so every listener and button set below is
        // rebuilt for the item currently shown.
        commonAdapter= new CommonAdapter<AllOrderBean.ListBean>(mContext,R.layout.rv_item_me_order_layout) {
            @Override
            public void convert(ViewHolder holder, AllOrderBean.ListBean item, int i) {
                // The listener ignores the position and uses the captured item, so it opens the
                // merchant of whichever order this bind shows.
                holder.setOnClickListener(R.id.tv_item_me_order_business_name, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View clickedView, int position) {
                        BusinessDetailsActivity.show(mContext,item.getMerchant_id());
                    }
                });
                // Both images come from nested objects (shop and merchant info), so an item
                // without them cannot be bound.
                GlideUtil.loadImg(MeOrderFragment.this.getContext(),item.getShop_info().getImg(),holder.getView(R.id.iv_item_order_goods_icon));
                GlideUtil.loadImg(MeOrderFragment.this.getContext(),item.getMerchant_info().getLogo(),holder.getView(R.id.im_shop_logo));
                holder.setText(R.id.tv_item_order_goods_title,item.getShop_info().getName());
                holder.setText(R.id.tv_item_order_goods_Spe,"规格:"+item.getFormat_info().getFormat());
                holder.setText(R.id.tv_item_order_goods_number,"x"+item.getNum());
                holder.setText(R.id.tv_item_order_goods_price,"¥"+item.getFormat_info().getPrice());
                BtnLinearLayout view = holder.getView(R.id.bll_item_me_order_btn);
                // 合计 is the spec price times the count, plus freight.
                holder.setText(R.id.tv_item_me_order_info,String.format("共%s件商品，合计：¥%s（含运费¥%s）",item.getNum()
                        ,StringUtil.getOrderTotal(item.getFormat_info().getPrice(), item.getNum(), item.getFreight())
                        ,item.getFreight()));
                holder.setText(R.id.tv_item_me_order_business_name,item.getMerchant_info().getName());
                // Rows are recycled, so the buttons from the previous item must be cleared first.
                // Without this, a row could show both 去付款 and 确认收货.
                view.removeAllViews();
                // "1" gets cancel and pay, "3" and "4" get logistics plus confirm or evaluate, "2"
                // gets only its label, and any other value gets an empty label and no buttons.
                switch (item.getStatus()) {
                    case "1":
                        //待付款
                        holder.setText(R.id.tv_item_me_order_state, "待付款");
                        view.addBtnByTitle("取消订单", R.drawable.bg_gray_45_frame, 12);
                        view.addBtnByTitle("去付款", 12);
                        break;
                    case "2":
                        //待发货
                        holder.setText(R.id.tv_item_me_order_state, "待发货");
                        break;
                    case "3":
                        //待收货
                        holder.setText(R.id.tv_item_me_order_state, "待收货");
                        view.addBtnByTitle("查看物流", R.drawable.bg_gray_45_frame, 12);
                        view.addBtnByTitle("确认收货", 12);
                        break;
                    case "4":
                        //待评价
                        holder.setText(R.id.tv_item_me_order_state, "待评价");
                        view.addBtnByTitle("查看物流", R.drawable.bg_gray_45_frame, 12);
                        view.addBtnByTitle("去评价", 12);
                        break;
                    default:
                        holder.setText(R.id.tv_item_me_order_state, "");
                        break;
                }

                // Buttons are dispatched by their title text, so a title changed above must change
                // here too, or the tap matches no case and does nothing.
                view.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        switch (title) {
                            case "取消订单":
                                new CommonDialog(mContext, "你确定取消订单吗？", new CommonDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        // Both branches dismiss; only a confirmed tap sends the
                                        // cancel request, keyed "oid" with the order id.
                                        if (confirm){
                                            dialog.dismiss();
                                            Map<String, Object> m = new HashMap<>();
                                            m.put("oid", item.getId());
                                            getPresenter().cancelOrder(m);
                                        }else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setPositiveButton("确定").setNegativeButton("取消").show();
                                break;
                            case "去付款":
                                // Payment is keyed by the order number, not by the id that cancel
                                // and confirm use.
                                initPassword(item.getOrder_no());
                                break;
                            case "确认收货":
                                new CommonDialog(mContext, "你确定收货吗？", new CommonDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        // As with cancel, only a confirmed tap sends the request,
                                        // keyed "oid" with the order id.
                                        if (confirm){
                                            dialog.dismiss();
                                            Map<String, Object> m = new HashMap<>();
                                            m.put("oid", item.getId());
                                            getPresenter().confirmReceipt(m);
                                        }else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setPositiveButton("确定").setNegativeButton("取消").show();
                                break;
                            case "去评价":
                                Bundle bundle=new Bundle();
                                // The key is the evaluate screen's ORDER_ID ("ORDER_ID"), not this
                                // fragment's ORDER_ID constant (whose value is "order_id"); the
                                // evaluate screen must read this exact key.
                                bundle.putString(MeOrderToEvaluateActivity.ORDER_ID,item.getId());
                                gotoActivity(MeOrderToEvaluateActivity.class,bundle);
                                break;
                            case "申请售后":
                                break;
                            case "删除订单":
                            case "删除":
                                // Delete sends the id under "order_id" rather than the "oid" key
                                // that cancel and confirm use.
                                Map<String, Object> m = new HashMap<>();
                                m.put("order_id", item.getId());
                                getPresenter().deleteOrder(m);
                                break;
                            case "查看物流":
                                // Logistics are looked up by express number; the button is offered
                                // on both 待收货 and 待评价 rows.
                                SeeLogisticsActivity.show(MeOrderFragment.this.getContext(),item.getExpress_no());
                                break;
                        }
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mRefreshView.setAdapter(commonAdapter);
        // A tap on the row outside its buttons opens the details screen with the item at that
        // adapter position.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MineOrderDetailsActivity.show(mContext,commonAdapter.getDataByPosition(position));
            }
        });
    }

    /**
     * Builds a new bottom-sheet dialog on each call and replaces mPasswordDialog and payEditText,
     * so the listeners below close over this dialog and the order number passed in.
     */
    private void initPassword(String order_sn) {

        mPasswordDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_recharge;
            }
        };
        mPasswordDialog.setAnimation(R.style.DialogBottomAnim);
        mPasswordDialog.setGravity(Gravity.BOTTOM);
        ((TextView) mPasswordDialog.findViewById(R.id.tv_forgetPassword)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(PpRetrievedActivity.class);
            }
        });
        ((ImageView) mPasswordDialog.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPasswordDialog.dismiss();
            }
        });
        payEditText = (PayEditText) mPasswordDialog.findViewById(R.id.PayEditText_pay);
        Keyboard keyboard = (Keyboard) mPasswordDialog.findViewById(R.id.KeyboardView_pay);
        // KEY's twelve entries are keypad cells at positions 0 to 11: positions 0–8 hold "1"–"9",
        // 9 is a blank cell, 10 is "0" and 11 is backspace.
        keyboard.setKeyboardKeys(KEY);
        //密码监听
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {

            @Override
            public void onKeyClick(int position, String value) {
                // Digit cells are positions 0–8 and 10; for example, position 10 appends "0",
                // while position 9, the blank cell, falls through both tests and does nothing.
                if (position < 11 && position != 9) { //点击0~9按钮
                    payEditText.add(value);
                } else {
                    if (position == 11) { //点击退格键
                        payEditText.remove();
                    }
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String pwd) {
                // The dialog closes as soon as the password is complete, before the request is
                // built; the request pairs pay_password with this dialog's order_no.
                mPasswordDialog.dismiss();
                Map<String, Object> pa = new HashMap<>();
                pa.put("pay_password", pwd);
                pa.put("order_no",order_sn);
                getPresenter().payOrder(pa);
            }
        });

        mPasswordDialog.show();
    }
    @Override
    public void requestData() {
        // Paging values come from the base class, and status is this tab's filter, with "0"
        // meaning all orders.
        Map<String,Object> map=new HashMap<>();
        map.put("page",getPage());
        map.put("limit",getPageSize());
        map.put("status",type);
        getPresenter().getMeOrder(map);
    }

    void paySuccess(){
        startRefresh();
    }
    @Override
    public void getMeOrderSuc(AllOrderBean bean) {
        // On a refresh the old rows are dropped first, and when loading more the new rows are
        // appended. A null list adds nothing, yet successAfter still gets the current count, for
        // example 0 after a refresh that returned no list.
        if (isRefresh()){
            commonAdapter.clearData();
        }
        if (bean.getList()!=null){
            commonAdapter.addAllData(bean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderOperation(OrderOperationEvent event) {
        startRefresh();
    }

    @Override
    public void delOrderSuc(ResultBean bean) {
        showToast("删除成功");
        startRefresh();
    }

    @Override
    public void cancelOrderSuc(ResultBean bean) {
        showToast("取消订单");
        startRefresh();
    }

    @Override
    public void confirmReceiptSuc(ResultBean bean) {
        showToast("确认收货成功");
        startRefresh();
    }

    @Override
    public void payOrderSuc(ResultBean bean) {
        showToast("支付成功");
        startRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only the exact message "请登录" is treated as a lost login and handled by LoginDownlineUtil
        // instead of a toast; every other message is shown as a toast.
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(getActivity());
        } else {
            showToast(msg);
        }
    }
}
