/*
 * Creates an account. getCode checks the mobile number and asks the presenter for a code; register
 * checks the code, password, repeat password and agreement checkbox before sending the account
 * data. The presenter replies through RegisterView: sendCodeSuccess runs a 60-second countdown on
 * the get-code button, registerSuc closes the screen, and showErrorMsg shows the message.
 * sendCodeSuccess, its tick callbacks and onDestroy share the countdown handle and counter. Other
 * buttons close the screen or open the agreement page.
 */
package com.pelronix.kuangjia.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.account.mvp.RegisterPresenter;
import com.pelronix.kuangjia.ui.account.mvp.RegisterView;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@BindLayoutRes(R.layout.activity_register)
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.act_register_mobile)
    EditText act_register_mobile;

    @BindView(R.id.act_register_code)
    EditText act_register_code;

    @BindView(R.id.act_register_get_code)
    TextView act_register_get_code;

    @BindView(R.id.act_register_pwd)
    EditText act_register_pwd;

    @BindView(R.id.act_register_once_pwd)
    EditText act_register_once_pwd;

    @BindView(R.id.act_register_checkbox)
    CheckBox act_register_checkbox;

    @BindView(R.id.act_register_agreement)
    TextView mAgreement;

    /**
     * Running countdown; it is disposed on the final tick, on error, or in onDestroy.
     */
    private Disposable mCountDown;

    /**
     * Seconds left on the get-code button, counting down from 60 to 1.
     */
    private int mTime;

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void initView() {

        setTitleBar("注册");

        setStatusBarDarkFont(false);

        // The label is built from the app name string; an app name X gives "《X用户协议》".
        mAgreement.setText(String.format("《%s用户协议》", getString(R.string.app_name)));

        findViewById(R.id.act_register_get_code).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                getCode();
            }
        });

        findViewById(R.id.act_register_confirm).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                register();
            }
        });

        // This only finishes the activity, which returns to the screen below it, such as
        // LoginActivity when registration was opened from there.
        findViewById(R.id.act_register_go_login).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });

        findViewById(R.id.act_register_agreement).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens PlatformBulletinDetailsActivity, passing the agreement address and title
                // as the "url" and "title" extras.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.example/app.php?m=App&c=main&a=info&id=7");
                bundle.putString("title", "用户协议");
                gotoActivity(PlatformBulletinDetailsActivity.class, bundle);
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Disposes a countdown that is still running, so no tick writes to the button after
        // destruction.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    /**
     * Same checks as the reset flow, but only the mobile number is sent, with no type entry.
     */
    public void getCode() {
        final String mobile = act_register_mobile.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        } else if (StringUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);

        getPresenter().sendCode(map);

    }

    /**
     * Checks run in order and the first failure wins. The agreement checkbox is checked last, so
     * field errors are shown before the agreement prompt.
     */
    private void register() {
        final String mobile = act_register_mobile.getText().toString().trim();
        final String code = act_register_code.getText().toString().trim();
        final String pwd = act_register_pwd.getText().toString().trim();
        final String oncePwd = act_register_once_pwd.getText().toString().trim();

        if (StringUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        } else if (StringUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        } else if (StringUtil.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        } else if (StringUtil.isEmpty(pwd)) {
            showToast("密码不能为空");
            return;
        } else if (pwd.length() < 6) {
            showToast("密码长度不少于6个字符");
            return;
        } else if (StringUtil.isEmpty(oncePwd)) {
            showToast("再次输入密码不能为空");
            return;
        } else if (!pwd.equals(oncePwd)) {
            showToast("两次输入的密码不一致");
            return;
        } else if (!act_register_checkbox.isChecked()) {
            showToast("请同意用户注册协议");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        // The repeat password and checkbox are only checked locally and are not sent.
        map.put("password", pwd);

        getPresenter().register(map);

    }

    @Override
    public void sendCodeSuccess(ResultBean bean) {
        showToast("验证码发送成功");
        // Trace: "60秒" is shown at once, tick 59 shows "1秒", and tick 60 restores the label and
        // clickability, then disposes.
        mTime = 60;
        act_register_get_code.setClickable(false);
        act_register_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
        // Ticks come from a background scheduler and are moved to the main thread before they
        // touch the button.
        mCountDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        if (mTime == 1) {
                            act_register_get_code.setClickable(true);
                            act_register_get_code.setText("获取动态验证码");
                            // mCountDown has been assigned by this point, because the first tick
                            // arrives one second after subscribe returns.
                            mCountDown.dispose();
                        } else {
                            mTime--;
                            act_register_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mCountDown.dispose();
                    }
                });
    }


    @Override
    public void showErrorMsg(String s) {
        showToast(s);
    }

    @Override
    public void registerSuc(ResultBean bean) {
        // On success the screen closes, returning the user to the screen that opened registration.
        showToast("注册成功");
        finish();
    }


    @Override
    public void requestData() {

    }
}
