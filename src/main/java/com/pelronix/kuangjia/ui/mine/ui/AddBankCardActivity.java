/*
 * Screen for binding a new bank card. The user picks the opening bank from a list, fills in
 * cardholder, branch, mobile and card number, and submits them through
 * AddBankCardPresenter.addBankCard. The picker list is seeded from a fixed array in initView, and
 * the picked name comes back through onCauseSelect. On success the activity returns RESULT_OK and
 * closes, which is what BankCardActivity waits for before refreshing.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.BankCardListBean;
import com.pelronix.kuangjia.ui.mine.mvp.AddBankCardPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.AddBankCardView;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.util.PickViewUtils;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.system.InputUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_add_bank_card)
public class AddBankCardActivity extends BaseActivity<AddBankCardPresenter> implements PickViewUtils.OnCauseSelectCallBack, AddBankCardView {

        private static final String[] banks = {"兴业银行", "招商银行", "工商银行", "农业银行", "光大银行", "浦发银行", "中国银行", "建设银行"};
    @BindView(R.id.et_abc_cardholder)
        EditText etAbcCardholder;
        @BindView(R.id.tv_abc_opening_bank)
        TextView tvAbcOpeningBank;
        @BindView(R.id.et_abc_aob)
        EditText etAbcAob;
        @BindView(R.id.et_abc_bank_card_number)
        EditText etAbcBankCardNumber;
        @BindView(R.id.et_mobile)
        EditText mMobile;
        /**
         * Options shown by the opening-bank picker; filled from banks in initView and extended by
         * getBankCardList.
         */
        private ArrayList<BankCardListBean.ListBean> mList = new ArrayList<>();

        @Override
        public AddBankCardPresenter initPresenter() {
            return new AddBankCardPresenter(this);
        }

        @Override
        public void initView() {
            setTitleBar("添加银行卡");
            // Each bank gets a one-based string id from its array index: index 0 yields "1" for
            // the first entry and index 7 yields "8" for the last.
            for (int i = 0; i < banks.length; i++) {
                mList.add(new BankCardListBean.ListBean(banks[i], String.valueOf(i + 1)));
            }
            findViewById(R.id.tv_abc_opening_bank).setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    // Keyboards are hidden first so the picker does not open with an edit field's
                    // keyboard still up.
                    InputUtil.hideKeyboard(etAbcCardholder);
                    InputUtil.hideKeyboard(etAbcAob);
                    InputUtil.hideKeyboard(etAbcBankCardNumber);

                    // The activity itself is the callback, so the picked bank arrives in
                    // onCauseSelect(int, String).
                    PickViewUtils.setOnListSelect(mContext, "开户银行", mList, AddBankCardActivity.this);

                }
            });
            findViewById(R.id.btn_abc).setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    // Checks run in field order and stop at the first failure with a single toast.
                    // The mobile number must be non-empty and must also pass
                    // StringUtil.isNotMobileNo before the card number is checked at all.
                    if (TextUtils.isEmpty(etAbcCardholder.getText().toString())) {
                        showToast("请输入持卡人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(tvAbcOpeningBank.getText().toString())) {
                        showToast("请选择开户银行");
                        return;
                    }
                    if (TextUtils.isEmpty(etAbcAob.getText().toString())) {
                        showToast("请输入开户支行");
                        return;
                    }
                    if (TextUtils.isEmpty(mMobile.getText().toString())) {
                        showToast("请输入手机号码");
                        return;
                    }
                    if (StringUtil.isNotMobileNo(mMobile.getText().toString())) {
                        showToast("请输入正确的手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(etAbcBankCardNumber.getText().toString())) {
                        showToast("请输入银行卡号");
                        return;
                    }
                    // Values are sent as raw text without trimming; bankname is the picker's
                    // displayed name, not the numeric id built in initView.
                    Map<String, Object> map = new HashMap<>();
                    map.put("account", etAbcBankCardNumber.getText().toString());
                    map.put("bankname", tvAbcOpeningBank.getText().toString());
                    map.put("truename", etAbcCardholder.getText().toString());
                    map.put("mobile", mMobile.getText().toString());
                    // uid comes from SPConfig rather than from the form.
                    map.put("uid", SPConfig.getUid());
                    map.put("subbranch", etAbcAob.getText().toString());
                    getPresenter().addBankCard(map);
                }
            });

        }

        @Override
        public void requestData() {

        }

        @Override
        public void onCauseSelect(int type, int position, String result) {

        }

        @Override
        public void onCauseSelect(int type, String result) {
            // Sets the text that the submit check requires and that is later sent as the bankname
            // parameter.
            tvAbcOpeningBank.setText(result);
        }

        @Override
        public void showErrorMsg(String msg) {
            // Only the exact message "请登录" is treated as a logged-out session and routed to
            // LoginDownlineUtil.downline; any other error is just toasted.
            if ("请登录".equals(msg)) {
                LoginDownlineUtil.downline(this);
            } else {
                showToast(msg);

            }
        }

        @Override
        public void getBankCardList(BankCardListBean bankCardListBean) {
            // A null list is ignored; otherwise the entries are appended after the built-in banks,
            // and duplicates are not removed.
            if (bankCardListBean.getList() != null)
                mList.addAll(bankCardListBean.getList());
        }

        @Override
        public void addBankCard(ResultBean resultBean) {
            showToast("添加成功");
            // RESULT_OK must be set before finish so the calling screen's onActivityResult sees
            // the success.
            setResult(RESULT_OK);
            finish();
        }

}
