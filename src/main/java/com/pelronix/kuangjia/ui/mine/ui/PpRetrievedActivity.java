/*
 * Lets the user reset a six-digit payment password by entering a phone number, requesting a
 * verification code and typing the new password twice. Button clicks go through getCode or submit,
 * which check the fields locally and pass a parameter map to SetPasswordPresenter, which reports
 * back through the SetPasswordView callbacks. A successful code request starts a 60-second
 * countdown on the code button, held in mCountDown and disposed in onDestroy. A successful reset
 * posts a MessageEvent and closes the screen. An error text meaning "please log in" starts the
 * logged-out flow instead of showing a toast.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.event.MessageEvent;
import com.pelronix.kuangjia.ui.mine.mvp.SetPasswordPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.SetPasswordView;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 找回支付密码
 */
@BindLayoutRes(R.layout.activity_pp_retrieved)
public class PpRetrievedActivity extends BaseActivity<SetPasswordPresenter> implements SetPasswordView {
    @BindView(R.id.et_phone_pp_retrieved)
    EditText etPhonePpRetrieved;
    @BindView(R.id.et_code_pp_retrieved)
    EditText etCodePpRetrieved;
    @BindView(R.id.tv_get_code_pp_retrieved)
    TextView tvGetCodePpRetrieved;
    @BindView(R.id.et_set_pp_retrieved)
    EditText etSetPpRetrieved;
    @BindView(R.id.et_set_pp_confirm_retrieved)
    EditText etSetPpConfirmRetrieved;

    /**
     * Subscription that drives the resend countdown; it is kept so that onDestroy and the tick
     * callback can stop it.
     */
    private Disposable mCountDown;
    /**
     * Seconds left on the countdown, shown on the code button; only the main-thread tick callback
     * changes it after it is set.
     */
    private int mTime;

    @Override
    public SetPasswordPresenter initPresenter() {
        return new SetPasswordPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("忘记支付密码");
        // Both buttons use SafeClickListener, so clicks arrive in safeClick rather than in
        // onClick.
        findViewById(R.id.tv_get_code_pp_retrieved).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                getCode();
            }
        });
        findViewById(R.id.btn_pp_retrieved).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                submit();
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        // Disposing stops interval ticks that would otherwise keep updating tvGetCodePpRetrieved
        // after the activity is gone.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    public void getCode() {
        // The number is trimmed so that one padded with spaces still passes the format check.
        String phone = etPhonePpRetrieved.getText().toString().trim();
        if (CheckUtil.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (StringUtil.isNotMobileNo(phone)) {
            showToast("手机号格式错误");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", phone);
            // Code requests send type "4", and the reset request in submit sends type "3".
            map.put("type", "4");
            getPresenter().sendCode(map);
        }
    }

    private void submit() {
        String phone = etPhonePpRetrieved.getText().toString().trim();
        String code = etCodePpRetrieved.getText().toString().trim();
        String ZfPassword = etSetPpRetrieved.getText().toString().trim();
        String confirmZfPassword = etSetPpConfirmRetrieved.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one toast shows. For example,
        // a valid phone with an empty code shows the code message even if the two passwords also
        // differ.
        if (StringUtil.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (StringUtil.isNotMobileNo(phone)) {
            showToast("手机号格式错误");
        } else if (StringUtil.isEmpty(code)) {
            showToast("验证码不能为空");
        } else if (StringUtil.isEmpty(ZfPassword)) {
            showToast("支付密码不能为空");
        } else if (ZfPassword.length() != 6) {
            showToast("支付密码长度只能是6位");
        } else if (!ZfPassword.equals(confirmZfPassword)) {
            showToast("两次输入的密码不一致");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "3");
            map.put("mobile", phone);
            map.put("code", code);
            map.put("zfpwd", ZfPassword);
            getPresenter().setZfPassword(map);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void SetPasswordSuc(ResultBean bean) {

    }

    @Override
    public void SetZfPasswordSuc(ResultBean bean) {
        // Posted before finish so that subscribers on the default EventBus hear of the change.
        EventBus.getDefault().post(new MessageEvent("设置支付密码成功"));
        showToast("设置支付密码成功");
        finish();
    }

    @Override
    public void EditZfPasswordSuc(ResultBean bean) {

    }

    @Override
    public void SendCodeSuc(ResultBean bean) {
        showToast("验证码发送成功");
        mTime = 60;
        // Turning off clicks blocks a second code request while the countdown runs; the label
        // reads "60秒" at once, before the first tick.
        tvGetCodePpRetrieved.setClickable(false);
        tvGetCodePpRetrieved.setText(String.format("%s秒", String.valueOf(mTime)));
        // Ticks once a second on the main thread. Starting at 60, each tick decrements and
        // relabels, so after 59 ticks the label reads 1秒; the 60th tick sees mTime == 1, restores
        // the button and disposes, keeping the button off for about 60 seconds.
        mCountDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // mCountDown is already assigned when this runs, because the first tick
                        // comes a second after subscribe returns.
                        if (mTime == 1) {
                            tvGetCodePpRetrieved.setClickable(true);
                            tvGetCodePpRetrieved.setText("获取动态验证码");
                            mCountDown.dispose();
                        } else {
                            mTime--;
                            tvGetCodePpRetrieved.setText(String.format("%s秒", String.valueOf(mTime)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error only the subscription is disposed; the label and clickability
                        // stay as they were.
                        mCountDown.dispose();
                    }
                });
    }
}
