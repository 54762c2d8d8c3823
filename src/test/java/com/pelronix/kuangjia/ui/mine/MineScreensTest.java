/*
 * Tests the wallet, withdrawal, bank-card, password, settings, profile, collection and merchant
 * screens. Each activity is built with Robolectric, driven through its views, and checked by its
 * toast, the Intent it starts or returns, and the state left on the server's user. Setup writes
 * user fields directly, goes through the app's Api (addCard), or sets device flags through
 * SPConfig, which screens branch on, such as whether a pay password exists. When one screen hands
 * off to another, the next activity is rebuilt from the recorded Intent, and results are fed back
 * with receiveResult. payWith drives the pay-keypad dialog that withdrawals open.
 */
package com.pelronix.kuangjia.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.event.MessageEvent;
import com.pelronix.kuangjia.ui.account.LoginActivity;
import com.pelronix.kuangjia.ui.mine.bean.BankCardBean;
import com.pelronix.kuangjia.ui.mine.ui.AddBankCardActivity;
import com.pelronix.kuangjia.ui.mine.ui.BankCardActivity;
import com.pelronix.kuangjia.ui.mine.ui.BusinessDetailsActivity;
import com.pelronix.kuangjia.ui.mine.ui.ChooseBankCardActivity;
import com.pelronix.kuangjia.ui.mine.ui.MessageActivity;
import com.pelronix.kuangjia.ui.mine.ui.MineCollectionActivity;
import com.pelronix.kuangjia.ui.mine.ui.MineEvaluateActivity;
import com.pelronix.kuangjia.ui.mine.ui.ModifyPasswordActivity;
import com.pelronix.kuangjia.ui.mine.ui.MyWalletActivity;
import com.pelronix.kuangjia.ui.mine.ui.PersonalDataActivity;
import com.pelronix.kuangjia.ui.mine.ui.PpManagementActivity;
import com.pelronix.kuangjia.ui.mine.ui.PpRetrievedActivity;
import com.pelronix.kuangjia.ui.mine.ui.PurseDetailActivity;
import com.pelronix.kuangjia.ui.mine.ui.PurseDetailDActivity;
import com.pelronix.kuangjia.ui.mine.ui.PutForwardActivity;
import com.pelronix.kuangjia.ui.mine.ui.SetNicknameActivity;
import com.pelronix.kuangjia.ui.mine.ui.SetPasswordActivity;
import com.pelronix.kuangjia.ui.mine.ui.SettingActivity;
import com.pelronix.kuangjia.ui.mine.ui.ShopMessageActivity;
import com.pelronix.kuangjia.ui.order.ShopDetailsActivity;
import com.pelronix.kuangjia.widget.Keyboard;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/** Wallet, withdrawal, bank cards, passwords, settings, profile, collections and the merchant page. */
public class MineScreensTest extends MineTestCase {

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() brings the screen to resumed, so its views and first load are ready before the
        // test acts.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    private static String next(Activity a) {
        // Robolectric removes the Intent it returns here, so each call sees only activities
        // started since the previous call. It returns null when nothing was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Binds a card through the app's Api, as AddBankCardActivity does. */
    private String addCard(String bank, String account) {
        Map<String, Object> card = new HashMap<>();
        card.put("account", account);
        card.put("bankname", bank);
        card.put("truename", "张三");
        card.put("mobile", "13900000000");
        card.put("subbranch", "科技园支行");
        // blockingFirst waits for the bind to finish before the card list is fetched.
        Api.getInstance().getService().addBankCard(card).blockingFirst();
        List<BankCardBean.ListBean> cards = Api.getInstance().getService().getBankCard(new HashMap<>()).blockingFirst().getData().getList();
        // The id of the last card in the list is returned. chooseABankCardReturnsIt relies on the
        // list keeping the order cards were added, with the second card at index 1.
        return cards.get(cards.size() - 1).getId();
    }

    /** Types a six-digit password on the pay pad on screen. */
    private static void payWith(String password) {
        // Reads the pay pad from the most recently shown dialog, so the pad must already be open.
        Dialog pad = ShadowDialog.getLatestDialog();
        Keyboard keys = pad.findViewById(R.id.KeyboardView_pay);
        for (char c : password.toCharArray()) {
            // The keypad holds digits 1–9 at positions 0–8 in rows of three, and 0 at position 10.
            // For example, '1' goes to row 0 column 0, '5' to row 1 column 1, and '0' to row 3
            // column 1. Position 9 is never pressed.
            int position = c == '0' ? 10 : c - '1';
            ((ViewGroup) keys.getChildAt(position / 3)).getChildAt(position % 3).performClick();
        }
        // Lets the request started by the sixth digit finish, so the resulting toast can be read.
        idle();
    }

    private PutForwardActivity withdrawScreen() {
        // The server-side state every withdrawal test starts from is a 100.00 balance, pay
        // password 123456 and one bound card. The screen receives the balance as its MONEY extra.
        user.balance = new BigDecimal("100.00");
        user.payPassword = "123456";
        addCard("招商银行", "6225880000001234");
        return start(PutForwardActivity.class, new Intent().putExtra(PutForwardActivity.MONEY, "100.00"));
    }

    @Test
    public void walletRowsOpenDetailWithdrawAndCards() {
        MyWalletActivity a = start(MyWalletActivity.class);
        click(a, R.id.title_bar_right_tv);
        assertEquals(PurseDetailActivity.class.getName(), next(a));
        click(a, R.id.ll_pf_my_wallet);
        Intent withdraw = shadowOf(a).getNextStartedActivity();
        assertEquals(PutForwardActivity.class.getName(), withdraw.getComponent().getClassName());
        // The wallet passes the displayed balance text unchanged to the withdrawal screen.
        assertEquals(text(a, R.id.tv_my_wallet_balance), withdraw.getStringExtra("MONEY"));
        click(a, R.id.ll_bcm_my_wallet);
        assertEquals(BankCardActivity.class.getName(), next(a));
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheMoneyLog() {
        // Marks on the device that a pay password is set, so the withdrawal goes straight to the
        // pad instead of asking to create one.
        SPConfig.setPayPassword("1");
        PutForwardActivity a = withdrawScreen();
        assertEquals("招商银行", text(a, R.id.tv_pf_bank_name));
        type(a, R.id.et_pf_money, "30.5");
        click(a, R.id.btn_put_forward);
        payWith("123456");

        assertEquals("申请提现成功，等待平台审核", toast());
        // 100.00 minus 30.5 is 69.50. BigDecimal.equals compares scale as well, so the balance
        // must be kept with two decimals.
        assertEquals(new BigDecimal("69.50"), user.balance);
        PurseDetailActivity log = start(PurseDetailActivity.class);
        assertEquals(1, rows(log));
        // The withdrawal shows in the money log as a negative amount with two decimals.
        assertEquals("-30.50", ((TextView) row(log, 0).findViewById(R.id.txt_price)).getText().toString());
    }

    @Test
    public void withdrawalNeedsThePayPasswordAndTheBalance() {
        SPConfig.setPayPassword("");
        PutForwardActivity a = withdrawScreen();
        click(a, R.id.btn_put_forward);
        // An empty amount is rejected before anything else is checked.
        assertEquals("请输入提现金额", toast());
        // 全部提现 fills in the balance; the amount filter takes at most two decimals.
        click(a, R.id.tv_pf_all);
        assertEquals("100.00", text(a, R.id.et_pf_money));
        type(a, R.id.et_pf_money, "1.234");
        assertEquals("", text(a, R.id.et_pf_money));

        type(a, R.id.et_pf_money, "500");
        click(a, R.id.btn_put_forward);
        // Even though 500 exceeds the balance, with no pay password flagged on the device the
        // screen first asks to set one. Confirming opens SetPasswordActivity in pay mode.
        confirm();
        Intent set = shadowOf(a).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(SetPasswordActivity.TYPE_PAY, set.getStringExtra(SetPasswordActivity.KEY_TYPE));

        SPConfig.setPayPassword("1");
        click(a, R.id.btn_put_forward);
        payWith("123456");
        // The balance is checked only once the correct password has been entered on the pad.
        assertEquals("余额不足", toast());
        type(a, R.id.et_pf_money, "10");
        click(a, R.id.btn_put_forward);
        payWith("654321");
        // With the amount now within the balance, the wrong password is what is rejected.
        assertEquals("支付密码错误", toast());
        assertEquals(new BigDecimal("100.00"), user.balance);
        // Neither rejected attempt changed the balance or wrote to the money log.
        assertTrue(user.moneyLog.isEmpty());
    }

    @Test
    public void moneyLogIsPagedAndSignedByType() {
        for (int i = 1; i <= 12; i++) {
            ShopServer.MoneyLog m = new ShopServer.MoneyLog();
            m.id = String.valueOf(i);
            // Even entries get type "1" and show with "+"; odd entries get type "2" and show with
            // "-". The amount equals the entry number.
            m.type = i % 2 == 0 ? "1" : "2";
            m.money = new BigDecimal(i);
            m.content = "明细" + i;
            m.add_time = "1700000000";
            user.moneyLog.add(m);
        }
        PurseDetailActivity a = start(PurseDetailActivity.class);
        // The first page holds ten rows, newest first, so row 0 is entry 12 with "+12.00".
        assertEquals(10, rows(a));
        View newest = row(a, 0);
        assertEquals("+12.00 明细12", ((TextView) newest.findViewById(R.id.txt_price)).getText() + " "
                + ((TextView) newest.findViewById(R.id.txt_name)).getText());
        // The second page adds the remaining two entries, giving 12 in all.
        a.startLoadMore();
        idle();
        assertEquals(12, rows(a));

        click(row(a, 1));
        PurseDetailDActivity entry = start(PurseDetailDActivity.class, shadowOf(a).getNextStartedActivity());
        // Row 1 is entry 11, of type "2", which the detail screen shows as "-11.00" and describes
        // as "余额支付".
        assertEquals("-11.00 明细11 余额支付", text(entry, R.id.tv_purse_details_d_money) + " "
                + text(entry, R.id.tv_purse_details_d_type) + " " + text(entry, R.id.tv_purse_details_d_more));
    }

    @Test
    public void addABankCardThenUnbindIt() {
        BankCardActivity cards = start(BankCardActivity.class);
        click(cards, R.id.title_bar_right_img);
        // The add screen is opened for a result. Its Intent is kept so the result can be delivered
        // back to the list later.
        Intent open = shadowOf(cards).getNextStartedActivityForResult().intent;
        AddBankCardActivity add = start(AddBankCardActivity.class, open);
        click(add, R.id.btn_abc);
        // The cardholder name is the first field checked.
        assertEquals("请输入持卡人姓名", toast());
        type(add, R.id.et_abc_cardholder, "张三");
        click(add, R.id.tv_abc_opening_bank);
        pick(1);
        assertEquals("招商银行", text(add, R.id.tv_abc_opening_bank));
        type(add, R.id.et_abc_aob, "科技园支行");
        // A ten-digit mobile number is rejected as invalid.
        type(add, R.id.et_mobile, "1390000000");
        click(add, R.id.btn_abc);
        assertEquals("请输入正确的手机号码", toast());
        type(add, R.id.et_mobile, "13900000000");
        type(add, R.id.et_abc_bank_card_number, "6225880000001234");
        click(add, R.id.btn_abc);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());

        // Returning the add screen's result code to the list makes it reload; idle lets the reload
        // finish.
        shadowOf(cards).receiveResult(open, shadowOf(add).getResultCode(), null);
        idle();
        assertEquals(1, rows(cards));
        assertEquals("招商银行 6225880000001234", ((TextView) row(cards, 0).findViewById(R.id.tv_bank_card_item_title)).getText()
                + " " + ((TextView) row(cards, 0).findViewById(R.id.tv_bank_card_item_number)).getText());
        click(row(cards, 0).findViewById(R.id.tv_bank_card_unbind));
        confirm();
        assertEquals("解绑成功", toast());
        assertEquals(0, rows(cards));
        // Unbinding also removes the card on the server, not only from the list.
        assertTrue(Api.getInstance().getService().getBankCard(new HashMap<>()).blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void chooseABankCardReturnsIt() {
        addCard("招商银行", "6225880000001234");
        String second = addCard("工商银行", "6222020000005678");
        // The "index" extra marks which row starts selected.
        ChooseBankCardActivity a = start(ChooseBankCardActivity.class, new Intent().putExtra("index", 0));
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.iv_choose_bank_card_item_select).getVisibility());
        click(row(a, 1));

        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The chosen row's position comes back as "index" together with the card's id, bank name
        // and number.
        assertEquals(1, result.getIntExtra("index", -1));
        assertEquals(second + " 工商银行 6222020000005678", result.getStringExtra("BANK_ID") + " "
                + result.getStringExtra("BANK_NAME") + " " + result.getStringExtra("BANK_NUMBER"));
    }

    @Test
    public void setThePayPasswordFromSettingsThenChangeIt() {
        SPConfig.setUserPassword("abc123");
        SPConfig.setPayPassword("");
        SettingActivity setting = start(SettingActivity.class);
        // Only whether the login password is set is kept on the device, not the password.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).getAll().containsValue("abc123"));
        assertEquals("已设置", text(setting, R.id.tv_setting_login_password_state));
        assertEquals("未设置", text(setting, R.id.tv_setting_pay_password_state));
        click(setting, R.id.ll_setting_pay_password_mag);
        Intent open = shadowOf(setting).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), open.getComponent().getClassName());

        // The pay password must be typed twice and the two entries must match.
        SetPasswordActivity set = start(SetPasswordActivity.class, open);
        type(set, R.id.et_set_password, "123456");
        type(set, R.id.et_set_password_confirm, "123456");
        click(set, R.id.btn_set_password);
        assertEquals("123456", user.payPassword);
        // The settings screen hears of it and now opens the pay password's management.
        assertEquals("已设置", text(setting, R.id.tv_setting_pay_password_state));
        // With the pay password now flagged as set, the same settings row opens password
        // management instead of the set-password screen.
        click(setting, R.id.ll_setting_pay_password_mag);
        assertEquals(PpManagementActivity.class.getName(), next(setting));

        // "typePay" makes the modify screen work on the pay password; "typeLogin" (next test) on
        // the login password.
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class, new Intent().putExtra("keyType", "typePay"));
        type(modify, R.id.et_modify_password_old, "000000");
        type(modify, R.id.et_modify_password_new, "654321");
        type(modify, R.id.et_modify_password_new_confirm, "654321");
        click(modify, R.id.btn_modify_password);
        // A wrong old password leaves the stored pay password as it was.
        assertEquals("原支付密码错误", toast());
        type(modify, R.id.et_modify_password_old, "123456");
        click(modify, R.id.btn_modify_password);
        assertEquals("修改成功", toast());
        assertEquals("654321", user.payPassword);
    }

    @Test
    public void changeTheLoginPasswordChecksTheOldOne() {
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class, new Intent().putExtra("keyType", "typeLogin"));
        type(modify, R.id.et_modify_password_old, "111111");
        type(modify, R.id.et_modify_password_new, "abcdef1");
        type(modify, R.id.et_modify_password_new_confirm, "abcdef2");
        click(modify, R.id.btn_modify_password);
        // The new/confirm mismatch is reported before the old password is checked.
        assertEquals("两次输入的密码不一致", toast());
        type(modify, R.id.et_modify_password_new_confirm, "abcdef1");
        click(modify, R.id.btn_modify_password);
        // The old password is checked against the account on the server, where it is 123456 in
        // this test.
        assertEquals("原密码错误", toast());
        type(modify, R.id.et_modify_password_old, "123456");
        click(modify, R.id.btn_modify_password);
        assertEquals("设置密码成功", toast());
        assertEquals("abcdef1", user.password);
    }

    @Test
    public void retrieveThePayPasswordWithAnSmsCode() {
        PpManagementActivity manage = start(PpManagementActivity.class);
        click(manage, R.id.ll_modify_pp);
        assertEquals("typePay", shadowOf(manage).getNextStartedActivity().getStringExtra("keyType"));
        click(manage, R.id.ll_forget_pp);
        PpRetrievedActivity a = start(PpRetrievedActivity.class, shadowOf(manage).getNextStartedActivity());

        click(a, R.id.tv_get_code_pp_retrieved);
        // Asking for a code without a phone number is refused.
        assertEquals("手机号不能为空", toast());
        type(a, R.id.et_phone_pp_retrieved, user.mobile);
        // Asks the server for a code for this number and keeps the value it returns, for use after
        // the wrong-code attempt.
        String code = server.sendCode(user.mobile);
        type(a, R.id.et_code_pp_retrieved, "000000");
        type(a, R.id.et_set_pp_retrieved, "12345");
        click(a, R.id.btn_pp_retrieved);
        // A five-digit pay password is rejected before the code is checked.
        assertEquals("支付密码长度只能是6位", toast());
        type(a, R.id.et_set_pp_retrieved, "246810");
        type(a, R.id.et_set_pp_confirm_retrieved, "246810");
        click(a, R.id.btn_pp_retrieved);
        // With the lengths and the confirmation correct, the wrong code "000000" is now what is
        // rejected.
        assertEquals("验证码错误", toast());
        type(a, R.id.et_code_pp_retrieved, code);
        click(a, R.id.btn_pp_retrieved);
        assertEquals("设置支付密码成功", toast());
        assertTrue(a.isFinishing());
        assertEquals("246810", user.payPassword);
    }

    @Test
    public void logOutAfterConfirming() {
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.btn_login_out);
        confirm();
        assertEquals("退出成功", toast());
        // Logging out clears the login flag and opens the login screen.
        assertFalse(SPConfig.isLogin());
        assertEquals(LoginActivity.class.getName(), next(a));
    }

    /** Hears the event that SetNicknameActivity posts. */
    public static class Events {
        /**
         * Collects the title of each MessageEvent received, in order.
         */
        final List<String> titles = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent e) {
            titles.add(e.getTitle());
        }
    }

    @Test
    public void editTheNicknameAndTheSex() {
        // An account without a mobile yet, which the profile offers to bind.
        user.mobile = "";
        PersonalDataActivity profile = start(PersonalDataActivity.class);
        // An account with no sex set shows an empty field.
        assertEquals("", text(profile, R.id.personal_data_sex_tv));
        assertEquals(user.id, text(profile, R.id.txt_hyid));
        click(profile, R.id.personal_data_sex_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_personal_data_sex_female_ll).performClick();
        idle();
        // Choosing female in the dialog saves "女" to the server right away.
        assertEquals("女", user.sex);
        click(profile, R.id.personal_data_nick_name_ll);
        Intent open = shadowOf(profile).getNextStartedActivity();
        // Type 1 opens SetNicknameActivity for the nickname; the phone row below opens the same
        // screen for binding a mobile.
        assertEquals(1, open.getIntExtra("type", 0));

        Events events = new Events();
        // Registered before the screen starts, so the event posted while saving is caught. It is
        // unregistered right after, because EventBus.getDefault() is shared across the process.
        EventBus.getDefault().register(events);
        SetNicknameActivity a = start(SetNicknameActivity.class, open);
        type(a, R.id.et_set_nickname, "小明");
        click(a, R.id.btn_et_nickname);
        EventBus.getDefault().unregister(events);

        assertEquals("修改昵称成功", toast());
        assertEquals("小明", user.nickname);
        assertEquals("[修改资料成功]", events.titles.toString());
        // The new nickname is also returned in the result Intent.
        assertEquals("小明", shadowOf(a).getResultIntent().getStringExtra("nickname"));

        click(profile, R.id.lay_phone);
        SetNicknameActivity phone = start(SetNicknameActivity.class, shadowOf(profile).getNextStartedActivity());
        type(phone, R.id.et_set_nickname, "13900000009");
        click(phone, R.id.btn_et_nickname);
        assertEquals("绑定手机号成功", toast());
        // Binding the phone changes only the mobile number; the nickname set earlier stays.
        assertEquals("13900000009 小明", user.mobile + " " + user.nickname);
    }

    @Test
    public void changeTheAvatarUploadsThePickedImage() throws Exception {
        PersonalDataActivity profile = start(PersonalDataActivity.class);
        click(profile, R.id.personal_data_photo_ll);
        // Picks the album entry in the photo dialog, which starts a picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.zhao_xiangce).performClick();
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Writes an 8×8 PNG into the cache and returns its file Uri as the picked image.
        java.io.File png = new java.io.File(profile.getCacheDir(), "head.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        idle();

        assertEquals("设置头像成功", toast());
        // The app writes the image it sends into a file named "compress_…" in the picture
        // library's cache. The first such file is taken as what was uploaded.
        java.io.File[] sent = com.luck.picture.lib.tools.PictureFileUtils.getCacheDir(profile).listFiles((dir, name) -> name.startsWith("compress_"));
        String head = Api.getInstance().getService().getMine(new HashMap<>()).blockingFirst().getData().getUser_info().getHeadimg();
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(head).build()).execute().body().bytes();
        // Downloads the new avatar from the URL the server reports and checks that it is
        // byte-for-byte the compressed file.
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(sent[0].toPath()), served);
    }

    private static View list(Fragment f) {
        // Finds the pull-refresh list inside a collection tab's fragment view.
        return f.getView().findViewById(R.id.mPullRefreshView);
    }

    @Test
    public void collectionsListGoodsAndShopsAndDeleteOne() {
        // Seeds two collected goods, ids 1 and 7, and one collected merchant, id 2.
        user.goodsCollect.add("1");
        user.goodsCollect.add("7");
        user.merchantCollect.add("2");
        MineCollectionActivity a = start(MineCollectionActivity.class);
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        android.support.v7.widget.RecyclerView goods = (android.support.v7.widget.RecyclerView) list(tabs.get(0));
        assertEquals(2, goods.getAdapter().getItemCount());

        // Measuring and laying out the list at a fixed 1080×3000 makes it bind rows, so view
        // holders exist for the positions read below.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1080, 3000);
        View first = goods.findViewHolderForAdapterPosition(0).itemView;
        click(first);
        // Tapping a goods row opens its detail with the goods id as "ID".
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("ID"));
        assertEquals("智能手机 1999.00", ((TextView) first.findViewById(R.id.tv_rv_item_collection_name)).getText() + " "
                + ((TextView) first.findViewById(R.id.tv_rv_item_collection_price)).getText());
        click(first.findViewById(R.id.iv_rv_item_collection_del));
        confirm();
        assertEquals("删除收藏成功", toast());
        assertEquals(1, goods.getAdapter().getItemCount());
        // Deleting the first row removes goods "1" on the server and leaves only "7".
        assertEquals("[7]", user.goodsCollect.toString());

        ((ViewPager) a.findViewById(R.id.vp_news)).setCurrentItem(1);
        idle();
        android.support.v7.widget.RecyclerView shops = (android.support.v7.widget.RecyclerView) list(a.getSupportFragmentManager().getFragments().get(1));
        assertEquals(1, shops.getAdapter().getItemCount());
        shops.layout(0, 0, 1080, 3000);
        click(shops.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a shop row opens it with the merchant id as "ID".
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("ID"));
    }

    @Test
    public void merchantPageShowsItsGoodsCollectsAndCalls() {
        BusinessDetailsActivity a = start(BusinessDetailsActivity.class, new Intent().putExtra("ID", "1"));
        assertEquals("数码旗舰店", text(a, R.id.tv_business_details_name));
        // Merchant "1" shows six goods rows; tapping one opens the goods detail.
        assertEquals(6, rows(a));
        click(row(a, 0));
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), goods.getComponent().getClassName());

        click(a, R.id.ll_bd_collection);
        assertEquals("收藏成功", toast());
        assertEquals("已收藏", text(a, R.id.txt_collection));
        assertTrue(user.merchantCollect.contains("1"));
        // A second tap cancels the collection, so the button toggles.
        click(a, R.id.ll_bd_collection);
        assertEquals("取消成功", toast());
        assertTrue(user.merchantCollect.isEmpty());

        click(a, R.id.ll_bd_contact_the_merchant);
        confirm();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // Contacting the merchant asks for confirmation and then only opens the dialer with the
        // tel: URI; it does not place the call.
        assertEquals(Intent.ACTION_DIAL + " tel:13800000001", dial.getAction() + " " + dial.getData());

        click(a, R.id.ll_business_info);
        // The business-info row opens a page with the address and introduction, which offers the
        // same dial flow.
        ShopMessageActivity info = start(ShopMessageActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("北京市朝阳区一号路1号 专营数码产品", text(info, R.id.tv_bi_address) + " " + text(info, R.id.tv_bi_brief_introduction));
        click(info, R.id.ll_bi_contact_merchant);
        confirm();
        dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13800000001", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void aGuestWhoCollectsAMerchantIsSentToLogIn() {
        // Clears the stored login, so the screen treats the user as a guest.
        SPConfig.clearKey();
        BusinessDetailsActivity a = start(BusinessDetailsActivity.class, new Intent().putExtra("ID", "2"));
        assertEquals("收藏", text(a, R.id.txt_collection));
        click(a, R.id.ll_bd_collection);
        // A guest who taps collect is sent to the login screen instead.
        assertEquals(LoginActivity.class.getName(), next(a));
    }

    @Test
    public void messagesOpenWithTwoTabsAndReviewsWithTheEmptyState() {
        MessageActivity messages = start(MessageActivity.class);
        TabLayout tabs = messages.findViewById(R.id.tl_news);
        assertEquals("订单消息 系统消息", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());

        MineEvaluateActivity reviews = start(MineEvaluateActivity.class);
        // With no evaluations, the reviews screen shows its empty layout.
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.mPullEmptyLayout).getVisibility());
        assertEquals("我的评价", text(reviews, R.id.title_bar_title));
    }
}
