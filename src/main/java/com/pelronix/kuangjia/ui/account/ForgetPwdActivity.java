/*
 * Lets a user reset a forgotten password by phone. It checks the mobile number and asks the
 * presenter to send a verification code, then checks the code and both password entries before
 * asking the presenter to reset the password. The presenter answers through the ForgetPwdView
 * callbacks: sendCodeSuc starts a 60-second countdown on the get-code button, ForgetPwdSuc closes
 * the screen, and showErrorMsg shows the message as a toast. sendCodeSuc, its tick callbacks and
 * onDestroy share the countdown handle and the seconds counter.
 */
package com.pelronix.kuangjia.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.account.mvp.ForgetPwdPresenter;
import com.pelronix.kuangjia.ui.account.mvp.ForgetPwdView;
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

@BindLayoutRes(R.layout.activity_forget_pwd)
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdView {

    @BindView(R.id.act_forget_pwd_mobile)
    EditText act_forget_pwd_mobile;

    @BindView(R.id.act_forget_pwd_code)
    EditText act_forget_pwd_code;

    @BindView(R.id.act_forget_pwd_get_code)
    TextView act_forget_pwd_get_code;

    @BindView(R.id.act_forget_pwd_pwd)
    EditText act_forget_pwd_pwd;

    @BindView(R.id.act_forget_pwd_once_pwd)
    EditText act_forget_pwd_once_pwd;

    /**
     * Handle of the running countdown. It is disposed by the final tick, by the error callback, or
     * in onDestroy, so no tick updates the button after the screen is gone.
     */
    private Disposable mCountDown;

    /**
     * Seconds shown on the get-code button; sendCodeSuc sets it to 60 and each tick lowers it by
     * one.
     */
    private int mTime;

    /**
     * Gate checked both before sending a code and before submitting; while it is false, both
     * actions stop with the not-registered toast.
     */
    private boolean isReg = true;

    @Override
    public ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("忘记密码");

        setStatusBarDarkFont(false);

        act_forget_pwd_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.act_forget_pwd_get_code).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                getCode();
            }
        });

        // Confirm checks the registration gate before any field is validated, so an unregistered
        // number is reported first.
        findViewById(R.id.act_forget_pwd_confirm).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!isReg) {
                    showToast("该手机号未注册");
                    return;
                }

                submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the interval before the activity is torn down, so later ticks cannot write to the
        // button; the isDisposed check skips a countdown that has already ended.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    /**
     * Trims the number, rejects an empty or malformed number with a toast, then passes mobile and
     * type "3" to the presenter; the screen changes only when sendCodeSuc or showErrorMsg is
     * called.
     */
    public void getCode() {
        final String mobile = act_forget_pwd_mobile.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        } else if (StringUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        }

        if (!isReg) {
            showToast("该手机号未注册");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "3");

        getPresenter().sendCode(map);

    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. Only mobile,
     * code and the first password are sent, because the repeat entry only has to match.
     */
    private void submit() {
        final String mobile = act_forget_pwd_mobile.getText().toString().trim();
        final String code = act_forget_pwd_code.getText().toString().trim();
        final String pwd = act_forget_pwd_pwd.getText().toString().trim();
        final String oncePwd = act_forget_pwd_once_pwd.getText().toString().trim();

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
            showToast("密码长度不能少于6个字符");
            return;
        }
        else if (StringUtil.isEmpty(oncePwd)) {
            showToast("再次输入密码不能为空");
            return;
        } else if (!pwd.equals(oncePwd)) {
            showToast("两次输入的密码不一致");
            return;
        }

        final Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", pwd);


        getPresenter().forgetPwd(map);
    }

    /**
     * Called by the presenter when the reset succeeds; finish returns the user to the screen that
     * opened this one.
     */
    @Override
    public void ForgetPwdSuc(ResultBean bean) {
        showToast("重置成功");
        finish();
    }

    @Override
    public void showErrorMsg(String s) {
        showToast(s);
    }

    @Override
    public void sendCodeSuc(ResultBean bean) {
        showToast("验证码发送成功");
        // Trace: the label starts at "60秒", and each one-second tick lowers the count. Tick 59
        // shows "1秒", and tick 60 sees mTime == 1, so it re-enables the button, restores its label
        // and disposes, about 60 seconds after the code was sent.
        mTime = 60;
        // The button is disabled so another code cannot be requested while the countdown runs.
        act_forget_pwd_get_code.setClickable(false);
        act_forget_pwd_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
        // interval emits on a background scheduler, and observeOn moves each tick to the main
        // thread because the tick changes a view.
        mCountDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        if (mTime == 1) {
                            act_forget_pwd_get_code.setClickable(true);
                            act_forget_pwd_get_code.setText("获取动态验证码");
                            // mCountDown is already assigned by now, because the first tick
                            // arrives a full second after subscribe returns.
                            mCountDown.dispose();
                        } else {
                            mTime--;
                            act_forget_pwd_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On an error the subscription is disposed; the button label and
                        // clickability are left as they were.
                        mCountDown.dispose();
                    }
                });
    }

    @Override
    public void requestData() {

    }
}
