/*
 * Shows the user's settings screen. It reads the stored login and pay passwords from SPConfig and
 * labels each one as set or not set. A tap on a row opens a set-password screen when that value is
 * empty, or a modify or management screen when it is not. The two string fields hold this
 * empty-or-not state, and onEvenBusMessage updates them after a password is set elsewhere, so
 * later taps take the other branch. Logging out goes through a confirmation PromptDialog that
 * initDialog builds during initView.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.event.MessageEvent;
import com.pelronix.kuangjia.ui.account.LoginActivity;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.widget.dialog.PromptDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindLayoutRes(R.layout.activity_setting)
@BindEventBus
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_setting_login_password_state)
    TextView tvSettingLoginPasswordState;
    @BindView(R.id.tv_setting_pay_password_state)
    TextView tvSettingPayPasswordState;
    /**
     * Cached copies of the stored passwords. Only whether each is empty matters here: it picks the
     * label text and the screen a row click opens.
     */
    String set_password, set_pay_password;
    /**
     * One Bundle is shared by every row click and is never cleared, so a key put on one click
     * stays in it for later navigations that pass this bundle.
     */
    Bundle bundle = new Bundle();
    private PromptDialog mLoginOutDialog;

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter; this screen only reads local storage and navigates.
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("我的设置");
        set_password = SPConfig.getUserPassword();
        set_pay_password = SPConfig.getPayPassword();
        // TextUtils.isEmpty treats null and "" alike, so a password that was never stored shows
        // the not-set label.
        if (TextUtils.isEmpty(set_password)) {
            tvSettingLoginPasswordState.setText("未设置");
        } else {
            tvSettingLoginPasswordState.setText("已设置");
        }
        if (TextUtils.isEmpty(set_pay_password)) {
            tvSettingPayPasswordState.setText("未设置");
        } else {
            tvSettingPayPasswordState.setText("已设置");
        }
        // This must run before the logout button can be tapped, because that listener calls show()
        // on mLoginOutDialog.
        initDialog();
        //登录密码：未设置则去设置，已设置则去修改
        findViewById(R.id.ll_setting_login_password_mag).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (TextUtils.isEmpty(set_password)) {
                    bundle.putString(SetPasswordActivity.KEY_TYPE, SetPasswordActivity.TYPE_LOGIN);
                    gotoActivity(SetPasswordActivity.class, bundle);
                } else {
                    bundle.putString(ModifyPasswordActivity.KEY_TYPE, ModifyPasswordActivity.TYPE_LOGIN);
                    gotoActivity(ModifyPasswordActivity.class, bundle);
                }
            }
        });
        //支付密码：未设置则去设置，已设置则进入管理
        findViewById(R.id.ll_setting_pay_password_mag).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (TextUtils.isEmpty(set_pay_password)) {
                    bundle.putString(SetPasswordActivity.KEY_TYPE, SetPasswordActivity.TYPE_PAY);
                    gotoActivity(SetPasswordActivity.class, bundle);
                } else {
                    // Unlike the other branches, the management screen is opened without the
                    // shared bundle.
                    gotoActivity(PpManagementActivity.class);
                }
            }
        });
        //个人资料
        findViewById(R.id.ll_setting_personal_data).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(PersonalDataActivity.class);
            }
        });
        findViewById(R.id.btn_login_out).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                mLoginOutDialog.show();
            }
        });
    }

    @Override
    public void requestData() {

    }

    private void initDialog() {
        mLoginOutDialog = new PromptDialog(mContext, "确定要退出登录吗？");
        mLoginOutDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // Clears the stored keys, including the passwords read in initView. It then
                // finishes the activities tracked by ActivityLifecycleManage, and only after that
                // requests LoginActivity.
                showToast("退出成功");
                SPConfig.clearKey();
                ActivityLifecycleManage.getInstance().finishAllActivity();
                gotoActivity(LoginActivity.class);

            }
            @Override
            public void onCancel() {

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBusMessage(MessageEvent messageEvent){
        switch (messageEvent.getTitle()){
            //设置登录密码成功
            case "设置登录密码成功":
                set_password="123456";
                tvSettingLoginPasswordState.setText("已设置");
                break;
            //设置支付密码成功
            case "设置支付密码成功":
                set_pay_password="123456";
                tvSettingPayPasswordState.setText("已设置");
                break;
        }
    }
}
