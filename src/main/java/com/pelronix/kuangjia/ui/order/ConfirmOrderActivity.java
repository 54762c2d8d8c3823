/*
 * Runs the confirm-order screen: it reads launch extras for either a single product (shop, format,
 * merchant, count) or a cart checkout (type "2" with cid), asks the presenter for an order
 * preview, and shows the address and one row per merchant with a nested item list and a remark
 * box. Submitting builds a ConfirmOrderReqBean, for cart orders with one ConfirmOrder2Bean entry
 * per merchant. The server's is_pwd flag then decides between a keypad password dialog, which
 * sends payOrder, and a prompt to set a payment password. The address can be changed through
 * activity results. Payment success leads to PaymentSuccessActivity.
 */
package com.pelronix.kuangjia.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.address.ui.EditAddressActivity;
import com.pelronix.kuangjia.ui.address.ui.HarvestAddressActivity;
import com.pelronix.kuangjia.ui.mine.ui.PpRetrievedActivity;
import com.pelronix.kuangjia.ui.mine.ui.SetPasswordActivity;
import com.pelronix.kuangjia.ui.order.bean.AliPayResultBean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrder2Bean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderBean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderReqBean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderResultBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.order.mvp.ConfirmOrderPresenter;
import com.pelronix.kuangjia.ui.order.mvp.ConfirmOrderView;
import com.pelronix.kuangjia.widget.Keyboard;
import com.pelronix.kuangjia.widget.PayEditText;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.widget.dialog.BaseDialog;
import com.yang.base.widget.dialog.PromptDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindLayoutRes(R.layout.activity_confirm_order)
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderView {


    @Override
    public ConfirmOrderPresenter initPresenter() {
        // Hands this activity, which implements ConfirmOrderView, to the presenter.
        return new ConfirmOrderPresenter(this);
    }

    @BindView(R.id.confirm_order_add_address)
    TextView confirm_order_add_address;

    @BindView(R.id.confirm_order_rv)
    RecyclerView confirm_order_rv;

    @BindView(R.id.confirm_order_have_address_liner)
    LinearLayout confirm_order_have_address_liner;

    @BindView(R.id.confirm_order_name)
    TextView mAddressName;

    @BindView(R.id.confirm_order_mobile)
    TextView mAddressMobile;

    @BindView(R.id.confirm_order_address)
    TextView mAddress;

    @BindView(R.id.act_fill_order_pay_toall_record)
    TextView mTotalPrice;


    /**
     * Request codes matched in onActivityResult: 1 picks an existing address, 2 adds a new one.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 1;
    private static final int REQUEST_CODE_ADD_ADDRESS = 2;
    boolean isFirst = true;
    /**
     * Comes from the preview response or from a chosen address and is sent as address_id on
     * submit; it stays null if the preview had no address and none was picked.
     */
    private String addressId;
    private String shop_id;
    private String num;
    private String merchant_id;
    private String cid;
    private String format_id;
    /**
     * Launch-extra type: "2" is the cart path and fills only cid; any other value fills shop_id,
     * format_id, merchant_id and num.
     */
    private String type;
    /**
     * One remark shared by every row's watcher, so with several merchants it holds whichever box
     * changed last; only the single-product submit sends it.
     */
    private String remarks = "";
    private double price = 0.0;

    // 密码框
    private BaseDialog mPasswordDialog;
    /**
     * Reassigned each time initPassword builds a new password dialog.
     */
    private PayEditText payEditText;
    /**
     * Built once in initDialog and shown when the submit result says no payment password is set.
     */
    private PromptDialog mSetPasswordDialog;
    AliPayHandler mAliPayHandler;

    @Override
    public void initView() {
        // ADJUST_PAN pans the window instead of resizing it, so a focused remark box stays above
        // the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitleBar("确认订单");
        // Created here because both the submit path and showErrorMsg call mdata.clear() and need a
        // list.
        mdata = new ArrayList<>();
        // Must run before any submit result arrives, since confirmOrdercSuc may show
        // mSetPasswordDialog.
        initDialog();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            type = bundle.getString("type");
            if("2".equals(type)){
                cid = bundle.getString("cid");
            }else{
                shop_id = bundle.getString("shop_id");
                format_id = bundle.getString("format_id");
                merchant_id = bundle.getString("merchant_id");
                num = bundle.getString("num");
            }
        }
        // Routes the title-bar back button through onBackPressed so it shows the same discard
        // prompt as the system back key.
        title_bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Outer adapter with one row per merchant; each row binds its own remark box and inner
        // goods list.
        commonAdapter = new CommonAdapter<ConfirmOrderBean.ListBean>(this, R.layout.act_confirm_order_item) {
            @Override
            public void convert(ViewHolder holder, final ConfirmOrderBean.ListBean entity, int postion) {
                EditText editText = holder.getView(R.id.confirm_order_item_remark_edit);

                // A recycled row still carries the watcher of the entity it showed before;
                // removing it first stops the setText below from writing this row's text into that
                // older entity.
                if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                holder.setText(R.id.confirm_order_item_shop_name, entity.getName());
                // Both the goods subtotal and the row total show merchant_count_money; freight is
                // shown on its own.
                holder.setText(R.id.confirm_order_item_goods_together, "¥" + entity.getMerchant_count_money());
                holder.setText(R.id.confirm_order_item_freight, "¥" + entity.getFreight());
                holder.setText(R.id.confirm_order_item_amount_total, "¥" + entity.getMerchant_count_money());

                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Also fires for the setText in convert, because the watcher is attached
                        // first, so binding a row copies its remark into the shared remarks field.
                        remarks = s.toString();
                        entity.setRemarks(s.toString());
                    }
                };
                // The watcher is kept in the view's tag so the next bind of this view can find and
                // detach it.
                editText.addTextChangedListener(textWatcher);
                editText.setTag(textWatcher);
                // The box shows this entity's own remark (none after a reload), so what it shows is
                // what is sent.
                editText.setText(entity.getRemarks());
                RecyclerView recyclerView = holder.getView(R.id.confirm_order_item_goods_rv);
                // A fresh inner adapter is made on every bind and fills with this merchant's son
                // items.
                CommonAdapter<ConfirmOrderBean.ListBean.SonBean> listCommonAdapter = new CommonAdapter<ConfirmOrderBean.ListBean.SonBean>(ConfirmOrderActivity.this, R.layout.act_confirm_order_goods_item) {
                    @Override
                    public void convert(ViewHolder holder, ConfirmOrderBean.ListBean.SonBean entity, int positon) {
                        holder.setText(R.id.fill_order_rv_item_item_goods_name, entity.getShop().getName());
                        // format_info supplies both the spec text and the unit price shown for the
                        // item.
                        holder.setText(R.id.fill_order_rv_item_item_goods_spec_key, "规格:" + entity.getFormat_info().getFormat());
                        holder.setText(R.id.fill_order_rv_item_item_goods_num, "x" + entity.getNum());
                        holder.setText(R.id.fill_order_rv_item_item_goods_price, "¥" + entity.getFormat_info().getPrice());
                        ImageView imageView = holder.getView(R.id.fill_order_rv_item_item_img);
                        GlideUtil.loadImg(ConfirmOrderActivity.this, entity.getShop().getImg(), imageView);
                    }
                };
                // Data is added before setAdapter, so the inner list shows its items as soon as it
                // is attached.
                listCommonAdapter.addAllData(entity.getSon());
                // The inner layout manager and decoration are added only on a view's first bind;
                // every bind sets a fresh adapter.
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.white, false));
                }
                recyclerView.setAdapter(listCommonAdapter);
            }


        };
        // Spacing uses the gray background color for the outer list and white for the inner lists.
        confirm_order_rv.setLayoutManager(new LinearLayoutManager(mContext));
        confirm_order_rv.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.app_gray_bg, true));
        confirm_order_rv.setAdapter(commonAdapter);
        RvUtil.solveNestQuestion(confirm_order_rv);
    }

    CommonAdapter<ConfirmOrderBean.ListBean> commonAdapter;
    List<ConfirmOrder2Bean.ListBean> mdata;


    @Override
    public void requestData() {
        // Only type "1" sends the single-product fields; any other type is requested as a cart
        // order by cid with type "2".
        if ("1".equals(type)) {
            Map<String, Object> map = new HashMap<>();
            map.put("shop_id", shop_id);
            map.put("type", "1");
            map.put("format_id", format_id);
            map.put("merchant_id", merchant_id);
            map.put("num", num);
            getPresenter().getConfirmOrder(map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("cid", cid);
            map.put("type", "2");
            getPresenter().getConfirmOrder(map);
        }
    }

    @OnClick({R.id.confirm_order_address_rel,
            R.id.confirm_order_immediately_order,
            R.id.confirm_order_add_address,})
    public void OnClick (View v){
        // The "type" extra tells the address screens whether to open in add or choose mode.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.confirm_order_add_address:
                bundle.putString("type", "add");
                gotoActivity(EditAddressActivity.class, bundle, REQUEST_CODE_ADD_ADDRESS);
                break;
            case R.id.confirm_order_address_rel:
                bundle.putString("type", "choose");
                gotoActivity(HarvestAddressActivity.class, bundle, REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.confirm_order_immediately_order:
                // Blocks submit until a preview with at least one merchant row has loaded.
                if (StringUtil.isListEmpty(commonAdapter.getAllData())) {
                    showToast("数据异常");
                    return;
                }
                ConfirmOrderReqBean confirmOrderReqBean = new ConfirmOrderReqBean();
                // Every request carries the key stored in SPConfig.
                confirmOrderReqBean.setKey(SPConfig.isKey());
                confirmOrderReqBean.setAddress_id(addressId);
                confirmOrderReqBean.setType(type);
                // Cart path: one entry per merchant, with its remark, its merchant id sent as
                // shop_id and one sub entry per cart line. For example, merchants with 3 and 1
                // cart lines give two entries with 3 and 1 sub items.
                if ("2".equals(type)){
                    mdata.clear();
                    for (ConfirmOrderBean.ListBean bean : commonAdapter.getAllData()) {
                        ConfirmOrder2Bean.ListBean merchantBean = new ConfirmOrder2Bean.ListBean();
                        merchantBean.setRemarks(bean.getRemarks());
                        merchantBean.setShop_id(bean.getMerchant_id());
                        List<ConfirmOrder2Bean.ListBean.SubBean> subBeans = new ArrayList<>();
                        for (ConfirmOrderBean.ListBean.SonBean sonBean : bean.getSon()) {
                            ConfirmOrder2Bean.ListBean.SubBean subBean = new ConfirmOrder2Bean.ListBean.SubBean();
                            subBean.setShoping_cart_id(sonBean.getId());
                            subBeans.add(subBean);
                            // The same list is set again on each pass; a merchant with no son
                            // items never gets a sub list set.
                            merchantBean.setSub(subBeans);
                        }
                        // mdata is emptied above, so each submit sends each merchant once.
                        mdata.add(merchantBean);
                    }
                }else {
                    Log.e("TAGTAG", "123");

                    // Single-product path: fields come from the launch extras plus the shared
                    // remark; mdata is filled only on the cart path, so list goes out as the empty
                    // list.
                    confirmOrderReqBean.setShop_id(shop_id);
                    confirmOrderReqBean.setNum(num);
                    confirmOrderReqBean.setRemarks(remarks);
                    confirmOrderReqBean.setFormat_id(format_id);
                }

                confirmOrderReqBean.setList(mdata);
                getPresenter().confirmOrder(confirmOrderReqBean);
                break;
        }
    }

    /**
     * Payment method chosen in the pay dialog: 0 none, 1 the first row, 2 the second; reset to 0
     * whenever the dialog closes.
     */
    int select_position = 0;
    /**
     * Records the chosen method as 2 or 3, matching the zf_type written into the map.
     */
    int zfType = 1;
    //支付弹框
    private void showPayDialog(String price,String order_sn) {
        BaseDialog dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay_order_layout;
            }
        };

        // Views are looked up on the dialog after it is constructed.
        TextView pay_order_price = (TextView) dialog.findViewById(R.id.pay_order_price);
        pay_order_price.setText(price);

        final ImageButton pay_order_wx_check = (ImageButton) dialog.findViewById(R.id.pay_order_wx_check);
        final ImageButton pay_order_zfb_check = (ImageButton) dialog.findViewById(R.id.pay_order_zfb_check);


        dialog.findViewById(R.id.pay_order_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the pay dialog opens the order list on its pending-payment tab and
                // closes this screen.
                select_position = 0;
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString(CommodityOrderActivity.KEY_ORDERS, CommodityOrderActivity.KEY_PENDING_PAYMENT);
                gotoActivity(CommodityOrderActivity.class, bundle);
                finish();
            }
        });
        // Any dismissal resets the choice, so reopening the dialog starts with no method chosen.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                select_position = 0;
            }
        });
        dialog.findViewById(R.id.pay_order_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Object> map = new HashMap<>();
                map.put("order_sn", order_sn);
                // With no choice a toast asks for one and the dialog stays open; choices 1 and 2
                // put zf_type "2" or "3" with type "1" and order_sn into the map and close the
                // dialog.
                switch (select_position) {

                    case 0:
                        showToast("请选择支付方式");
                        break;
                    case 1:
                        zfType = 2;
                        map.put("zf_type", "2");
                        map.put("type", "1");
                        dialog.dismiss();

                        break;
                    case 2:
                        zfType = 3;
                        map.put("type", "1");

                        map.put("zf_type", "3");

                        dialog.dismiss();

                        break;
                }
            }
        });

        dialog.findViewById(R.id.pay_order_wx_liner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row swaps both check images so only one method ever looks selected.
                pay_order_wx_check.setImageResource(R.mipmap.address_address_selected);
                pay_order_zfb_check.setImageResource(R.mipmap.address_address_uncheck);
                select_position = 1;
            }
        });

        dialog.findViewById(R.id.pay_order_zfb_liner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_order_wx_check.setImageResource(R.mipmap.address_address_uncheck);
                pay_order_zfb_check.setImageResource(R.mipmap.address_address_selected);
                select_position = 2;
            }
        });

        dialog.setCanCancel(false);
        dialog.setHeightPercent(0.6f);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setAnimation(R.style.DialogBottomAnim);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back leaves only through the prompt's cancel callback, which
        // finishes; the relabeled confirm button just closes the prompt and stays here.
        PromptDialog promptDialog = new PromptDialog(mContext, "订单尚未提交，返回将放弃填写");
        promptDialog.show();
        ((TextView) promptDialog.findViewById(R.id.dlg_prompt_confirm)).setText("继续填写");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                promptDialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm() {
                promptDialog.dismiss();
            }
        });
    }

    void paySuccess() {


        // Finishing after the jump keeps back from returning to an already paid order.
        gotoActivity(PaymentSuccessActivity.class);
        finish();


    }

    @Override
    public void getConfirmOrdercSuc(ConfirmOrderBean confirmOrderBean) {
        // A null preview changes nothing on screen.
        if (confirmOrderBean != null) {
            // With an address, its fields fill the address block and the add-address button is
            // hidden; without one, the reverse, and addressId keeps any earlier value.
            if (StringUtil.isNotEmptyOb(confirmOrderBean.getAddress())) {
                addressId = confirmOrderBean.getAddress().getId();
                mAddressName.setText(confirmOrderBean.getAddress().getTruename());
                mAddressMobile.setText(confirmOrderBean.getAddress().getMobile());
                mAddress.setText(confirmOrderBean.getAddress().getAddress() + confirmOrderBean.getAddress().getContent());
                confirm_order_have_address_liner.setVisibility(View.VISIBLE);
                confirm_order_add_address.setVisibility(View.GONE);
            } else {
                confirm_order_have_address_liner.setVisibility(View.GONE);
                confirm_order_add_address.setVisibility(View.VISIBLE);
            }

            // An empty list leaves the previous rows shown; a non-empty one replaces them.
            if (StringUtil.isListNotEmpty(confirmOrderBean.getList())) {
                commonAdapter.clearData();
                commonAdapter.addAllData(confirmOrderBean.getList());
            }
            // The total text is taken from count_money exactly as the server sends it.
            mTotalPrice.setText(confirmOrderBean.getCount_money());
        }
    }

    @Override
    public void confirmOrdercSuc(ConfirmOrderResultBean confirmOrderResultBean) {
        // Only is_pwd "1" opens password entry for the returned order number; any other value
        // shows the set-password prompt.
        if ("1".equals(confirmOrderResultBean.getIs_pwd())) {
            initPassword(confirmOrderResultBean.getOrder_no());

        }else  {
            mSetPasswordDialog.show();
        }
    }

    @Override
    public void payOrderSuc(ResultBean resultBean) {
        paySuccess();
    }


    private void initDialog() {
        // Its confirm button opens SetPasswordActivity in typePay mode without dismissing the
        // prompt.
        mSetPasswordDialog = new PromptDialog(mContext, "您还未设置支付密码哦");
        mSetPasswordDialog.setBtnText("取消", "去设置");
        mSetPasswordDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                mSetPasswordDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                Bundle args = new Bundle();
                args.putString("keyType", "typePay");
                gotoActivity(SetPasswordActivity.class, args);
            }
        });
    }

    private void initPassword(final String order_sn) {
        // A new dialog is built on each call and replaces the previous reference.
        mPasswordDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_recharge;
            }
        };

        mPasswordDialog.setAnimation(R.style.DialogBottomAnim);
        mPasswordDialog.setGravity(Gravity.BOTTOM);
        TextView forgetPassword = (TextView) mPasswordDialog.findViewById(R.id.tv_forgetPassword);
        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(PpRetrievedActivity.class);
            }
        });
        ImageView back = (ImageView) mPasswordDialog.findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPasswordDialog.dismiss();
            }
        });
        payEditText = (PayEditText) mPasswordDialog.findViewById(R.id.PayEditText_pay);

        Keyboard keyboardView = (Keyboard) mPasswordDialog.findViewById(R.id.KeyboardView_pay);
        // Twelve keys in a 3x4 grid: positions 0-8 hold "1"-"9", 9 is blank, 10 is "0" and 11 is
        // "<<".
        keyboardView.setKeyboardKeys(KEY);
        keyboardView.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {

                // Position 10 adds "0" and position 4 adds "5"; position 9, the blank key, does
                // nothing, and position 11 deletes the last digit.
                if (position < 11 && position != 9) {
                    payEditText.add(value);
                } else if (position == 11) {
                    payEditText.remove();
                }

            }
        });

        // When PayEditText reports a finished entry, the dialog closes and the password and order
        // number go to payOrder; its success callback leads to paySuccess.
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String passWord) {
                mPasswordDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("pay_password", passWord);
                map.put("order_no", order_sn);
                getPresenter().payOrder(map);
            }
        });
        mPasswordDialog.show();
    }

    /*支付密码软键盘*/
    private static final String[] KEY = {
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "", "0", "<<"
    };

    /**
     * Sends the user to the pending-payment order list and closes this screen, so the unpaid order
     * is found there.
     */
    void cancelPay() {
        Bundle bundle = new Bundle();
        bundle.putString(CommodityOrderActivity.KEY_ORDERS, CommodityOrderActivity.KEY_PENDING_PAYMENT);
        gotoActivity(CommodityOrderActivity.class, bundle);
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // One specific server message logs the user out through LoginDownlineUtil; any other
        // clears mdata and shows the message as a toast.
        if ("请登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else {
            mdata.clear();
            showToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the current address
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The shown address joins the MINE_ADDRESS and address extras, and address_id
                // replaces addressId, so the next submit uses the picked address.
                case REQUEST_CODE_CHOOSE_ADDRESS:
                    if (data != null) {
                        mAddressName.setText(data.getStringExtra("name"));
                        mAddressMobile.setText(data.getStringExtra("mobile"));
                        mAddress.setText(data.getStringExtra("MINE_ADDRESS") + data.getStringExtra("address"));
                        addressId = data.getStringExtra("address_id");
                    }
                    break;
                case REQUEST_CODE_ADD_ADDRESS:
                    // After adding an address, the preview is fetched again so the server supplies
                    // the address and the rows are rebuilt.
                    if (data != null) {
                        requestData();
                    }
                    break;
            }
        }
    }

    /**
     * Turns a payment result message into a success or failure flow, reaching the activity through
     * a WeakReference and doing nothing once it has been cleared.
     */
    public class AliPayHandler extends Handler {
        private WeakReference<ConfirmOrderActivity> weakReference;

        AliPayHandler(ConfirmOrderActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be a Map<String, String>; the cast is unchecked, and AliPayResultBean
            // reads success and prompt text from it.
            Map<String, String> map = (Map<String, String>) msg.obj;
            AliPayResultBean result = new AliPayResultBean(map);
            if (result.isSuccess()) {
                ConfirmOrderActivity activity = weakReference.get();
                if (activity != null) {
                    activity.showToast("支付成功");
                    activity.paySuccess();
                }
            } else {
                ConfirmOrderActivity activity = weakReference.get();
                if (activity != null) {
                    // cancelPay runs on the enclosing activity and opens the pending-payment list
                    // before the failure text is shown.
                    cancelPay();
                    activity.showToast(result.getPromptText());
                }
            }
        }
    }


}
