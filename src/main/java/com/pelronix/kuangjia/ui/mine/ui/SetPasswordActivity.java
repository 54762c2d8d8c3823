/*
 * Sets either the login or the pay password, as chosen by the KEY_TYPE extra (TYPE_LOGIN or
 * TYPE_PAY). In pay mode both fields are limited to six numeric password characters. The button
 * requires a non-empty first field and two matching entries, then sends the confirmation text to
 * setPassword or setZfPassword. The matching success callback posts a MessageEvent on the default
 * EventBus, shows a toast and finishes.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.event.MessageEvent;
import com.pelronix.kuangjia.ui.mine.mvp.SetPasswordPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.SetPasswordView;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@BindLayoutRes(R.layout.activity_set_password)
public class SetPasswordActivity extends BaseActivity<SetPasswordPresenter> implements SetPasswordView {
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.et_set_password_confirm)
    EditText etSetPasswordConfirm;
    /**
     * Null when there are no extras or no KEY_TYPE; then no branch in initView or the click
     * handler matches, and the button does nothing beyond the empty check.
     */
    private String type;
    public static final String KEY_TYPE = "keyType";
    public static final String TYPE_LOGIN = "typeLogin";
    public static final String TYPE_PAY = "typePay";

    @Override
    public SetPasswordPresenter initPresenter() {
        return new SetPasswordPresenter(this);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString(KEY_TYPE);
        }
        if (TYPE_LOGIN.equals(type)) {
            setTitleBar("设置登录密码");
        } else if (TYPE_PAY.equals(type)) {
            setTitleBar("设置支付密码");
            etSetPassword.setHint("请设置支付密码");
            etSetPasswordConfirm.setHint("请确认支付密码");
            setPayPassword(etSetPassword);
            setPayPassword(etSetPasswordConfirm);
        }
        findViewById(R.id.btn_set_password).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only the first field is checked for emptiness; an empty confirmation next to a
                // filled first field is caught by the mismatch check instead.
                if (etSetPassword.getText().toString().isEmpty()) {
                    showToast("密码不能为空");
                    return;
                }
                if (TYPE_LOGIN.equals(type)) {
                    if (!etSetPassword.getText().toString().equals(etSetPasswordConfirm.getText().toString())) {
                        showToast("两次输入的密码不一致");
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    // Both modes send "type" = "1"; only the password key differs, "pwd" for login
                    // and "zfpwd" for pay.
                    map.put("type","1");
                    map.put("pwd", etSetPasswordConfirm.getText().toString());
                    getPresenter().setPassword(map);
                } else if (TYPE_PAY.equals(type)) {
                    if (!etSetPassword.getText().toString().equals(etSetPasswordConfirm.getText().toString())) {
                        showToast("两次输入的密码不一致");
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("type","1");
                    map.put("zfpwd", etSetPasswordConfirm.getText().toString());
                    getPresenter().setZfPassword(map);
                }
            }
        });
    }

    /**
     * Applies pay-password rules to one field: at most six characters and a numeric keyboard with
     * masked digits. For example, a seventh digit typed after six is rejected by the length
     * filter.
     */
    private void setPayPassword(EditText pay) {
        pay.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        pay.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pay.setMaxLines(6);
    }

    @Override
    public void showErrorMsg(String msg) {
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    /**
     * The posted string is the event's only content, so listeners elsewhere tell outcomes apart by
     * this text.
     */
    @Override
    public void SetPasswordSuc(ResultBean resultBean) {
        EventBus.getDefault().post(new MessageEvent("设置登录密码成功" ));
        showToast("设置登录密码成功");
        finish();
    }

    @Override
    public void SetZfPasswordSuc(ResultBean resultBean) {
        EventBus.getDefault().post(new MessageEvent("设置支付密码成功"));
        showToast("设置支付密码成功");
        finish();
    }

    /**
     * Posts the same event text as SetZfPasswordSuc, so listeners treat an edit and a first setup
     * alike; only the toast differs.
     */
    @Override
    public void EditZfPasswordSuc(ResultBean resultBean){
        EventBus.getDefault().post(new MessageEvent("设置支付密码成功"));
        showToast("修改支付密码成功");
        finish();
    }

    /**
     * Only shows a toast and leaves the screen open.
     */
    @Override
    public void SendCodeSuc(ResultBean resultBean) {
        showToast("验证码已发到你手机！");
    }


    /**
     * Nothing is loaded here; setup is done in initView.
     */
    @Override
    public void requestData() {

    }
}
