package com.pelronix.kuangjia.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ServerTestCase;
import com.pelronix.kuangjia.api.Api;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountScreensTest extends ServerTestCase {

    /**
     * Eleven digits starting with 1, so it passes the mobile-number rule that the screens check
     * before sending anything.
     */
    private static final String MOBILE = "13800000001";

    /** Types the texts into the views with these ids (in pairs), clicks the view and waits for the answer. */
    private static void submit(Activity a, int clickId, Object... idsAndTexts) throws InterruptedException {
        // The varargs alternate view id and text (id, text, id, text); with none given, submit
        // only clicks, as the get-code and agreement steps do.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        Thread.sleep(310); // SafeClickListener drops a second click within 300 ms
        a.findViewById(clickId).performClick();
        // The Rx IO scheduler runs the request at once, but its answer waits on the main looper,
        // so this idle is what lets toasts and started activities appear.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a new LoginActivity on every call, so the two logins in the forgot-password test do
     * not share one screen.
     */
    private static LoginActivity login(String mobile, String pwd) throws InterruptedException {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(a, R.id.frg_login_pwd_submit, R.id.frg_login_pwd_edt_mobile, mobile, R.id.frg_login_pwd_edt_pwd, pwd);
        return a;
    }

    @Test
    public void loginSavesATokenTheServerKnowsAndOpensMain() throws Exception {
        server.addUser(MOBILE, "secret1");
        // Before logging in, the same request gets the login prompt as its message, which shows
        // that no token is saved yet.
        assertEquals("请登录", Api.getInstance().getService().getMine(new HashMap<>()).blockingFirst().getMsg());

        LoginActivity a = login(MOBILE, "secret1");
        assertEquals("登录成功", toast());
        // getNextStartedActivity removes the intent it returns, so this check consumes it.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Api sends the saved token with every request, so the server now knows the user
        assertEquals(MOBILE, Api.getInstance().getService().getMine(new HashMap<>()).blockingFirst()
                .getData().getUser_info().getMobile());
    }

    @Test
    public void loginRefusesEmptyOrBadInputAndSendsNothing() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds mobile, password and expected toast: an empty mobile, a seven-digit one,
        // then a password of a single space.
        String[][] cases = {{"", "secret1", "手机号不能为空"}, {"1380000", "secret1", "手机号格式错误"}, {MOBILE, " ", "密码不能为空"}};
        for (String[] c : cases) {
            submit(a, R.id.frg_login_pwd_submit, R.id.frg_login_pwd_edt_mobile, c[0], R.id.frg_login_pwd_edt_pwd, c[1]);
            assertEquals(c[2], toast());
        }
        // Exactly one toast per case: no server answer added a further toast, and no screen was
        // opened.
        assertEquals(cases.length, ShadowToast.shownToastCount());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void loginWithAWrongPasswordShowsTheServersMessage() throws Exception {
        server.addUser(MOBILE, "secret1");
        LoginActivity a = login(MOBILE, "secret2");
        assertEquals("密码错误", toast());
        // No token was saved after the refused login.
        assertEquals("", SPConfig.isKey());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void registerSendsACodeAndRegistersWithIt() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Only the mobile is typed before get-code; the server keeps the code it sends in
        // server.codes under that mobile.
        submit(a, R.id.act_register_get_code, R.id.act_register_mobile, MOBILE);
        assertEquals("验证码发送成功", toast());
        // The countdown label reads 60秒 and stays there, because ServerTestCase puts computation
        // work on a TestScheduler whose virtual time never advances here.
        assertEquals("60秒", ((TextView) a.findViewById(R.id.act_register_get_code)).getText().toString());

        ((CheckBox) a.findViewById(R.id.act_register_checkbox)).setChecked(true);
        // The code is read back from server.codes, so the test needs no fixed value.
        submit(a, R.id.act_register_confirm, R.id.act_register_code, server.codes.get(MOBILE),
                R.id.act_register_pwd, "secret1", R.id.act_register_once_pwd, "secret1");
        assertEquals("注册成功", toast());
        assertTrue(a.isFinishing());
        // The server stored the new user with the password that was typed.
        assertEquals("secret1", server.users.get(MOBILE).password);
    }

    @Test
    public void registerChecksItsFieldsInOrderAndSendsNothing() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row fills one more field than the row before, so the next check fires; the toasts
        // fix the order: mobile, format, code, password, length under six, repeat, mismatch,
        // agreement.
        String[][] cases = {
                {"", "", "", "", "手机号不能为空"},
                {"1380000", "", "", "", "手机号格式错误"},
                {MOBILE, "", "", "", "验证码不能为空"},
                {MOBILE, "123456", "", "", "密码不能为空"},
                {MOBILE, "123456", "12345", "", "密码长度不少于6个字符"},
                {MOBILE, "123456", "123456", "", "再次输入密码不能为空"},
                {MOBILE, "123456", "123456", "654321", "两次输入的密码不一致"},
                {MOBILE, "123456", "123456", "123456", "请同意用户注册协议"},
        };
        for (String[] c : cases) {
            submit(a, R.id.act_register_confirm, R.id.act_register_mobile, c[0], R.id.act_register_code, c[1],
                    R.id.act_register_pwd, c[2], R.id.act_register_once_pwd, c[3]);
            assertEquals(c[4], toast());
        }
        assertEquals(cases.length, ShadowToast.shownToastCount());
        // No row reached the server, so it still has no users.
        assertTrue(server.users.isEmpty());
    }

    @Test
    public void registerRefusesABadCodeAndATakenMobile() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.act_register_checkbox)).setChecked(true);
        // No code was sent for this mobile, so 000000 cannot match and registration is refused
        // with the screen left open.
        submit(a, R.id.act_register_confirm, R.id.act_register_mobile, MOBILE, R.id.act_register_code, "000000",
                R.id.act_register_pwd, "secret1", R.id.act_register_once_pwd, "secret1");
        assertEquals("验证码错误", toast());
        assertFalse(a.isFinishing());
        assertTrue(server.users.isEmpty());

        server.addUser(MOBILE, "other1");
        // Clicks get-code with the mobile still typed from the step above; the number is now
        // taken, so no code is stored.
        submit(a, R.id.act_register_get_code);
        assertEquals("该手机号已注册", toast());
        assertNull(server.codes.get(MOBILE));
    }

    @Test
    public void agreementOpensInTheDetailsScreen() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The link text wraps the app name from resources in book-title brackets.
        assertEquals("《" + a.getString(R.string.app_name) + "用户协议》",
                ((TextView) a.findViewById(R.id.act_register_agreement)).getText().toString());
        submit(a, R.id.act_register_agreement);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlatformBulletinDetailsActivity.class.getName(), next.getComponent().getClassName());

        PlatformBulletinDetailsActivity d = Robolectric.buildActivity(PlatformBulletinDetailsActivity.class, next)
                .setup().get();
        assertEquals("用户协议", ((TextView) d.findViewById(R.id.title_bar_title)).getText().toString());
        // The details screen loads the agreement page address in its WebView; the id in the query
        // is what the test pins.
        assertEquals("http://app.example/app.php?m=App&c=main&a=info&id=7",
                shadowOf((WebView) d.findViewById(R.id.web_platform_bulletin_details)).getLastLoadedUrl());
    }

    @Test
    public void forgetPwdSetsANewPasswordWithACode() throws Exception {
        server.addUser(MOBILE, "oldpwd1");
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        submit(a, R.id.act_forget_pwd_get_code, R.id.act_forget_pwd_mobile, MOBILE);
        assertEquals("验证码发送成功", toast());

        submit(a, R.id.act_forget_pwd_confirm, R.id.act_forget_pwd_code, server.codes.get(MOBILE),
                R.id.act_forget_pwd_pwd, "newpwd1", R.id.act_forget_pwd_once_pwd, "newpwd1");
        assertEquals("重置成功", toast());
        assertTrue(a.isFinishing());

        // Each login builds its own LoginActivity: the old password is refused and the new one
        // works, proving the reset reached the server.
        login(MOBILE, "oldpwd1");
        assertEquals("密码错误", toast());
        login(MOBILE, "newpwd1");
        assertEquals("登录成功", toast());
    }

    @Test
    public void forgetPwdRefusesAnUnknownMobileAndABadCode() throws Exception {
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        submit(a, R.id.act_forget_pwd_get_code, R.id.act_forget_pwd_mobile, MOBILE);
        // The screen asks for a code only for a registered mobile, and here none is registered
        // yet.
        assertEquals("该手机号未注册", toast());
        assertNull(server.codes.get(MOBILE));

        server.addUser(MOBILE, "oldpwd1");
        submit(a, R.id.act_forget_pwd_confirm, R.id.act_forget_pwd_code, "000000",
                R.id.act_forget_pwd_pwd, "newpwd1", R.id.act_forget_pwd_once_pwd, "newpwd1");
        assertEquals("验证码错误", toast());
        // The bad code left the stored password unchanged.
        assertEquals("oldpwd1", server.users.get(MOBILE).password);
    }
}
