/*
 * Runs the withdrawal screen: it shows the balance passed in the launching intent, preselects the
 * first bank card the presenter returns, and lets the user pick another card through
 * ChooseBankCardActivity. Pressing the withdraw button checks that a card and an amount are set.
 * It then either offers to set a pay password or opens a bottom dialog with a custom keypad. When
 * the keypad entry finishes, the card id, amount text and entered password go to the presenter's
 * cashWithdrawal, and results and errors come back through the PutForwardView callbacks. The
 * fields index, bankId, bankName and bankNumber are written both by getBankCardSuccess and by
 * onActivityResult, so whichever runs last decides the selected card.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.BankCardBean;
import com.pelronix.kuangjia.ui.mine.mvp.PutForwardPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.PutForwardView;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.util.CashierInputFilter;
import com.pelronix.kuangjia.widget.Keyboard;
import com.pelronix.kuangjia.widget.PayEditText;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.widget.dialog.BaseDialog;
import com.yang.base.widget.dialog.PromptDialog;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_put_forward)
public class PutForwardActivity extends BaseActivity<PutForwardPresenter> implements PutForwardView {

    /**
     * Labels for the twelve keypad cells in order, so the position passed to onKeyClick indexes
     * this array: positions 0 to 8 are the digits 1 to 9, 9 is a blank cell, 10 is 0 and 11 is the
     * backspace marker.
     */
    private static final String[] KEY = {"1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "", "0", "<<"};
    /**
     * tvPfBankNull and llPfBankNotNull are shown alternately: every update sets one of them
     * visible and the other gone.
     */
    @BindView(R.id.tv_pf_bank_null)
    TextView tvPfBankNull;
    @BindView(R.id.tv_pf_bank_name)
    TextView tvPfBankName;
    @BindView(R.id.tv_pf_bank_number)
    TextView tvPfBankNumber;
    @BindView(R.id.ll_pf_bank_not_null)
    LinearLayout llPfBankNotNull;
    @BindView(R.id.et_pf_money)
    EditText etPfMoney;
    @BindView(R.id.tv_pf_balance)
    TextView tvPfBalance;
    /**
     * Position of the selected card in the chooser's list. It is -1 while nothing is chosen, 0
     * after getBankCardSuccess preselects the first card, and otherwise the index the chooser
     * returned; it is sent back to the chooser on each launch.
     */
    private int index = -1;
    /**
     * Matched in onActivityResult to recognise the reply from ChooseBankCardActivity.
     */
    private static final int REQUEST_CODE_SELECT_BANK_CARD = 1;
    /**
     * Id of the selected card; it stays null until a card is loaded or chosen, and the withdraw
     * button checks it before anything else.
     */
    private String bankId;
    /**
     * Balance text shown in the label and copied into the amount field by the "all" button;
     * initView replaces the "0" default with the MONEY extra.
     */
    private String money="0";
    private PayEditText payEditText;
    private BaseDialog mPasswordDialog;
    /**
     * Intent extra key under which callers pass the balance as a String.
     */
    public static final String MONEY = "MONEY";
    private PromptDialog mSetPasswordDialog;
    private String bankName;
    private String bankNumber;

    @Override
    public PutForwardPresenter initPresenter() {
        return new PutForwardPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("提现");
        money = getIntent().getStringExtra(MONEY);
        InputFilter[] mInputFilter = new InputFilter[]{new CashierInputFilter()};
        etPfMoney.setFilters(mInputFilter);
        initDialog();
        // The bank card request is sent with an empty parameter map; the reply arrives in
        // getBankCardSuccess or showErrorMsg.
        Map<String, Object> map = new HashMap<>();
        getPresenter().getBankCard(map);
        tvPfBalance.setText(String.format("账户余额：¥%s元", money));
        // The empty-state text and the filled card row open the same chooser, passing the current
        // index so the chooser can mark the chosen card; the result comes back under
        // REQUEST_CODE_SELECT_BANK_CARD.
        findViewById(R.id.tv_pf_bank_null).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt(ChooseBankCardActivity.KEY_SELECT_INDEX, index);
                gotoActivity(ChooseBankCardActivity.class, bundle, REQUEST_CODE_SELECT_BANK_CARD);
            }
        });
        findViewById(R.id.ll_pf_bank_not_null).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt(ChooseBankCardActivity.KEY_SELECT_INDEX, index);
                gotoActivity(ChooseBankCardActivity.class, bundle, REQUEST_CODE_SELECT_BANK_CARD);
            }
        });
        // Fills the amount with the full balance text exactly as received.
        findViewById(R.id.tv_pf_all).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                etPfMoney.setText(money);
            }
        });
        findViewById(R.id.btn_put_forward).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Checks run in order (card, then amount, then pay password), and the password
                // dialog opens only when all pass; the amount is checked here only for emptiness.
                if (TextUtils.isEmpty(bankId)) {
                    showToast("请选择提现银行");
                    return;
                }
                if (TextUtils.isEmpty(etPfMoney.getText().toString())) {
                    showToast("请输入提现金额");
                    return;
                }
                // An empty stored pay password means none is set, so the user is offered the setup
                // screen instead of the keypad.
                if (TextUtils.isEmpty(SPConfig.getPayPassword())) {
                    mSetPasswordDialog.show();
                } else {
                    initPassword();
                }
            }
        });
    }
    /**
     * Builds the "no pay password set" prompt once, from initView; it is reused on every withdraw
     * press that finds no stored password. Confirm opens SetPasswordActivity in pay mode without
     * dismissing the prompt.
     */
    private void initDialog() {
        mSetPasswordDialog = new PromptDialog(mContext, "您还未设置支付密码哦");
        mSetPasswordDialog.setBtnText("取消", "去设置");
        mSetPasswordDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {

            @Override
            public void onCancel() {
                mSetPasswordDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString(SetPasswordActivity.KEY_TYPE, SetPasswordActivity.TYPE_PAY);
               gotoActivity(SetPasswordActivity.class,bundle);
            }
        });
    }

    /**
     * Builds a fresh bottom dialog on every call, so keypad input and listeners never carry over
     * from an earlier attempt.
     */
    private void initPassword() {
        mPasswordDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_recharge;
            }
        };
        mPasswordDialog.setAnimation(R.style.DialogBottomAnim);
        mPasswordDialog.setGravity(Gravity.BOTTOM);
        mPasswordDialog.findViewById(R.id.tv_forgetPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(PpRetrievedActivity.class);
            }
        });
        mPasswordDialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPasswordDialog.dismiss();
            }
        });
        // The input box and keypad live inside the dialog layout, so they are looked up on the
        // dialog, not the activity.
        payEditText = mPasswordDialog.findViewById(R.id.PayEditText_pay);
        Keyboard keyboard = mPasswordDialog.findViewById(R.id.KeyboardView_pay);
        keyboard.setKeyboardKeys(KEY);

        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {

            @Override
            public void onKeyClick(int position, String value) {
                // Example: tapping position 10 passes "0" and appends it, position 9 is the blank
                // cell and is ignored, and position 11 removes the last character.
                if (position < 11 && position != 9) {   //点击0~9按钮
                    payEditText.add(value);
                } else if (position == 11) {      //点击退格键
                    payEditText.remove();
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {

            @Override
            public void onInputFinished(String sixDigitPassword) {
                // The dialog closes before the request, so a failed withdrawal shows its message
                // on the main screen. A retry needs another withdraw press, which rebuilds the
                // dialog.
                mPasswordDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("bank_id", bankId);
                map.put("money", etPfMoney.getText().toString());
                map.put("zfpwd", sixDigitPassword);
                getPresenter().cashWithdrawal(map);
            }
        });
        mPasswordDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data changes the card; a cancel keeps the previous
        // selection, including a preselected first card.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_BANK_CARD && data != null) {
                tvPfBankNull.setVisibility(View.GONE);
                llPfBankNotNull.setVisibility(View.VISIBLE);
                // Falls back to -1 if the chooser returned no index.
                index = data.getIntExtra(ChooseBankCardActivity.KEY_SELECT_INDEX, -1);
                bankName = data.getStringExtra(ChooseBankCardActivity.BANK_NAME);
                bankId = data.getStringExtra(ChooseBankCardActivity.BANK_ID);
                bankNumber = data.getStringExtra(ChooseBankCardActivity.BANK_NUMBER);
                tvPfBankNumber.setText(bankNumber);
                tvPfBankName.setText(bankName);
            }
        }
    }


    /**
     * Preselects the first card of the returned list and shows the card row. A null bean or an
     * empty list shows the empty-state text instead and leaves bankId unchanged, so the withdraw
     * button keeps asking for a card if none was chosen.
     */
    @Override
    public void getBankCardSuccess(BankCardBean bankBean) {
        if (bankBean != null && StringUtil.isListNotEmpty(bankBean.getList())) {
            index = 0;
            bankName = bankBean.getList().get(0).getBankname();
            bankId = bankBean.getList().get(0).getId();
            bankNumber = bankBean.getList().get(0).getAccount();
            tvPfBankNumber.setText(bankNumber);
            tvPfBankName.setText(bankName);
            tvPfBankNull.setVisibility(View.GONE);
            llPfBankNotNull.setVisibility(View.VISIBLE);
        } else {
            tvPfBankNull.setVisibility(View.VISIBLE);
            llPfBankNotNull.setVisibility(View.GONE);
        }
    }

    /**
     * Only shows a confirmation toast; the screen stays open and the balance label is not
     * refreshed.
     */
    @Override
    public void cashWithdrawalSuccess(ResultBean resultBean) {
        showToast("申请提现成功，等待平台审核");
    }

    /**
     * The exact message "请登录" (please log in) triggers LoginDownlineUtil.downline; any other
     * message is shown as a toast.
     */
    @Override
    public void showErrorMsg(String msg) {
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    /**
     * Nothing is loaded here; the card request is made in initView.
     */
    @Override
    public void requestData() {
    }
}
