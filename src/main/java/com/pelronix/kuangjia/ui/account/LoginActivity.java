/*
 * Signs a user in with a phone number and password. login checks the fields and hands a request
 * map to the presenter, which replies through loginSuc or showErrorMsg. On success the returned
 * token is stored through SPConfig and the app moves to MainActivity. The other two buttons open
 * the forgot-password and register screens.
 */
package com.pelronix.kuangjia.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.account.bean.LoginBean;
import com.pelronix.kuangjia.ui.account.mvp.LoginPresenter;
import com.pelronix.kuangjia.ui.account.mvp.LoginView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_login)
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    private static final int MSG_SET_ALIAS = 1001;

    @BindView(R.id.frg_login_pwd_edt_mobile)
    EditText frg_login_pwd_edt_mobile;

    @BindView(R.id.frg_login_pwd_edt_pwd)
    EditText frg_login_pwd_edt_pwd;

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {

        setTitleBar("登录");

        setStatusBarDarkFont(false);

        findViewById(R.id.frg_login_pwd_submit).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                login();
            }
        });


        findViewById(R.id.frg_login_pwd_forget).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(ForgetPwdActivity.class);
            }
        });

        findViewById(R.id.frg_login_pwd_go_register).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(RegisterActivity.class);
            }
        });
    }

    /**
     * Stops at the first failing check and shows its toast. Unlike register and reset, there is no
     * minimum length: any non-empty trimmed password is sent.
     */
    private void login() {
        String mobile = frg_login_pwd_edt_mobile.getText().toString().trim();
        String pwd = frg_login_pwd_edt_pwd.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        } else if (StringUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        } else if (StringUtil.isEmpty(pwd)) {
            showToast("密码不能为空");
            return;
        }

        Map<String, Object> requestData = new HashMap<>();
        requestData.put("type","1");
        requestData.put("mobile", mobile);
        requestData.put("password", pwd);

        getPresenter().login(requestData);

    }

    @Override
    public void loginSuc(LoginBean bean) {
        // The token is stored before MainActivity is started.
        SPConfig.setKey(bean.getToken());
        showToast("登录成功");
        gotoActivity(MainActivity.class);
        // finish removes the login screen from the back stack, so pressing Back in MainActivity
        // does not return here.
        finish();
    }

    @Override
    public void showErrorMsg(String s) {
        showToast(s);
    }

    @Override
    public void requestData() {
    }
}
