/*
 * Changes either the login password or the payment password, chosen by the KEY_TYPE extra in the
 * launching intent. initView reads that extra once and sets the title. For the payment case, it
 * also switches all three fields to six-digit numeric password input. The button compares the new
 * password with its confirmation and, only when they match, sends the old and new values to the
 * presenter under keys that depend on the type. Success callbacks show a toast and close the
 * screen; an error reading "please log in" sends the user through the logout flow instead.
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
import com.pelronix.kuangjia.ui.mine.mvp.SetPasswordPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.SetPasswordView;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录密码或支付密码
 */
@BindLayoutRes(R.layout.activity_modify_password)
public class ModifyPasswordActivity extends BaseActivity<SetPasswordPresenter> implements SetPasswordView {

    /**
     * Extras contract: callers put TYPE_LOGIN or TYPE_PAY under KEY_TYPE.
     */
    public static final String KEY_TYPE = "keyType";
    public static final String TYPE_LOGIN = "typeLogin";
    public static final String TYPE_PAY = "typePay";
    @BindView(R.id.et_modify_password_old)
    EditText etModifyPasswordOld;
    @BindView(R.id.et_modify_password_new)
    EditText etModifyPasswordNew;
    @BindView(R.id.et_modify_password_new_confirm)
    EditText etModifyPasswordNewConfirm;
    /**
     * Stays null when the intent has no extras. Then neither title branch runs and the button
     * sends nothing, since both click branches also test this value.
     */
    private String type;

    @Override
    public SetPasswordPresenter initPresenter() {
        return new SetPasswordPresenter(this);
    }

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(KEY_TYPE);
        }
        // Calling equals on the constant keeps a null type from throwing.
        if (TYPE_LOGIN.equals(type)) {
            setTitleBar("修改登录密码");
        } else if (TYPE_PAY.equals(type)) {
            setTitleBar("修改支付密码");
            setPayPassword(etModifyPasswordOld);
            etModifyPasswordOld.setHint("请输入原支付密码");
            setPayPassword(etModifyPasswordNew);
            etModifyPasswordNew.setHint("请设置支付密码");
            setPayPassword(etModifyPasswordNewConfirm);
            etModifyPasswordNewConfirm.setHint("请确认支付密码");
        }
        findViewById(R.id.btn_modify_password).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //修改密码
                if (TYPE_LOGIN.equals(type)){
                    // Only the new password and its confirmation are compared. For example,
                    // "123456" against "123465" shows a toast and sends nothing; two empty fields
                    // count as matching.
                    if (!etModifyPasswordNew.getText().toString().equals(etModifyPasswordNewConfirm.getText().toString())) {
                        showToast("两次输入的密码不一致");
                    }else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", "2");
                        // The confirmation field's text is sent as the new password; after the
                        // check above it equals the new field.
                        map.put("pwd", etModifyPasswordNewConfirm.getText().toString());
                        map.put("old_pwd", etModifyPasswordOld.getText().toString());
                        getPresenter().setPassword(map);
                    }
                }else if (TYPE_PAY.equals(type)){
                    if (!etModifyPasswordNew.getText().toString().equals(etModifyPasswordNewConfirm.getText().toString())) {
                        showToast("两次输入的密码不一致");
                    }else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", "2");
                        // The payment branch uses the zfpwd and old_zfpwd keys and calls
                        // setEditZfPassword, so its success arrives in EditZfPasswordSuc.
                        map.put("zfpwd", etModifyPasswordNewConfirm.getText().toString());
                        map.put("old_zfpwd", etModifyPasswordOld.getText().toString());
                        getPresenter().setEditZfPassword(map);
                    }
                }
            }
        });
    }

    private void setPayPassword(EditText payPassword) {
        // LengthFilter caps input at 6 characters, and the input type limits entry to digits shown
        // masked.
        payPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});//限制输入6位
        payPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD); //限数字
        payPassword.setMaxLines(6);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Compared as exact text: only this message triggers the logout path, and any other error
        // is just shown.
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void SetPasswordSuc(ResultBean bean) {
        showToast("设置密码成功");
        // Closes the screen once the server accepts the change.
        finish();
    }

    @Override
    public void SetZfPasswordSuc(ResultBean bean) {
        showToast("设置支付密码成功");
        finish();
    }

    @Override
    public void EditZfPasswordSuc(ResultBean bean) {
        showToast("修改成功");
        finish();
    }

    @Override
    public void SendCodeSuc(ResultBean bean) {
        showToast("验证码已发送到你的手机");
    }
}
