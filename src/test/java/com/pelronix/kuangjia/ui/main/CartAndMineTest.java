/*
 * Tests the cart tab at position 2 and the mine tab at position 3 of MainActivity against a
 * ShopServer whose user, cart lines, balance and nickname the tests change directly. guest runs
 * before each test, resetting the static MainActivity.index and clearing the saved key. logIn adds
 * a user and saves a server token through SPConfig, and put then adds cart lines to that user's
 * cart. openTab builds MainActivity, idles and clicks a bottom-bar tab, keeping the controller so
 * a test can pause and resume the activity. Lists are laid out through list before rows are
 * reached with MainTabsTest.row.
 */
package com.pelronix.kuangjia.ui.main;

import static com.pelronix.kuangjia.ui.main.MainTabsTest.next;
import static com.pelronix.kuangjia.ui.main.MainTabsTest.row;
import static com.pelronix.kuangjia.ui.main.MainTabsTest.started;
import static com.pelronix.kuangjia.ui.main.MainTabsTest.tab;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ServerTestCase;
import com.pelronix.kuangjia.event.MessageEvent;
import com.pelronix.kuangjia.ui.account.LoginActivity;
import com.pelronix.kuangjia.ui.main.ui.ShopFragment;
import com.pelronix.kuangjia.ui.mine.ui.MyWalletActivity;
import com.pelronix.kuangjia.ui.mine.ui.PutForwardActivity;
import com.pelronix.kuangjia.ui.mine.ui.SettingActivity;
import com.pelronix.kuangjia.ui.order.CommodityOrderActivity;
import com.pelronix.kuangjia.ui.order.ConfirmOrderActivity;
import com.pelronix.kuangjia.ui.setting.ui.AboutActivity;
import com.pelronix.kuangjia.ui.setting.ui.FeedbackActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The cart and mine tabs: their jobs, and the rules they rest on (total, stock, login). */
public class CartAndMineTest extends ServerTestCase {

    /**
     * Set only by logIn, so put and every use of user need logIn first; guest tests leave it null.
     */
    private ShopServer.User user;

    @Before
    public void guest() {
        // The field is static, so a value left by an earlier test would survive without this
        // reset.
        MainActivity.index = 0;
        SPConfig.clearKey();
    }

    private void logIn() {
        user = server.addUser("13900000001", "123456");
        // The token comes straight from the server, so the test skips the login screen and the app
        // sends it with its requests.
        SPConfig.setKey(server.login(user));
    }

    /**
     * Adds a cart line to the server-side cart directly, with a fresh id from the server, without
     * going through any screen.
     */
    private ShopServer.CartLine put(String goodsId, String formatId, int num) {
        ShopServer.CartLine line = new ShopServer.CartLine();
        line.id = server.nextId();
        line.goodsId = goodsId;
        line.formatId = formatId;
        line.num = num;
        user.cart.add(line);
        return line;
    }

    /**
     * Kept so walletAndWithdrawShowTheBalanceTheMineTabLoaded can pause and resume the same
     * MainActivity.
     */
    private ActivityController<MainActivity> mainController;

    /**
     * The idle after setup lets the first tab's loads answer before the tab click, which idles
     * again.
     */
    private MainActivity openTab(int position) {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        idle();
        tab(main, position);
        return main;
    }

    @Test
    public void cartIsGroupedByShopAndTheTotalFollowsTheSelection() throws Exception {
        logIn();
        // These prices drive the totals below: goods 2 at 19.90 with two in the cart give 39.80,
        // and goods 7 at 9.80 raises that to 49.60.
        server.catalog.goods("2").formats.get(0).price = "19.90";
        server.catalog.goods("7").formats.get(0).price = "9.80";
        put("1", "101", 1);
        put("2", "201", 2);
        put("7", "701", 1);
        MainActivity main = openTab(2);
        View root = main.findViewById(android.R.id.content);
        RecyclerView shops = list(root, R.id.mPullRefreshView);
        // Three lines in two shop groups: goods 1 and 2 fall in the first shop and goods 7 in the
        // second.
        assertEquals(2, shops.getAdapter().getItemCount());

        RecyclerView items = list(row(shops, 0), R.id.lvs_lv_item_shopping_cart_rv);
        // Row 1 of the first shop is the goods 2 line, so its checkbox selects 2 x 19.90 and the
        // button counts one line.
        row(items, 1).findViewById(R.id.cb_lv_item_shopping_cart_child).performClick();
        idle();
        assertEquals("39.80", text(root, R.id.tv_shopping_cart_total));
        assertEquals("结算(1)", text(root, R.id.tv_shopping_cart_settlement));
        // The second shop holds only the goods 7 line, so selecting that shop adds 9.80: 39.80 +
        // 9.80 = 49.60.
        row(list(root, R.id.mPullRefreshView), 1).findViewById(R.id.iv_item_shopcart_shopselect).performClick();
        idle();
        assertEquals("49.60", text(root, R.id.tv_shopping_cart_total));

        root.findViewById(R.id.cb_shopping_cart_select_all_liner).performClick();
        idle();
        // Select all adds the goods 1 line, so 2048.60 - 49.60 puts that line at 1999.00.
        assertEquals("2048.60", text(root, R.id.tv_shopping_cart_total));

        root.findViewById(R.id.tv_shopping_cart_settlement).performClick();
        Intent confirm = next(main);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("2", confirm.getExtras().getString("type"));
        // cid joins the selected cart line ids with commas, one for each of the three lines.
        assertEquals(3, confirm.getExtras().getString("cid").split(",").length);

        // Ordered elsewhere: the cart comes back empty, and nothing is left to settle.
        user.cart.clear();
        // startRefresh makes the cart fragment load the server's cart again, which is now empty.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) ((ShopFragment) f).startRefresh();
        }
        idle();
        // Both the total and the count reset once the cart comes back empty.
        assertEquals("0.00 结算", text(root, R.id.tv_shopping_cart_total) + " " + text(root, R.id.tv_shopping_cart_settlement));
        // click waits out the 300 ms guard, since the same button was clicked a moment ago above.
        click(root.findViewById(R.id.tv_shopping_cart_settlement));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countChangesStayWithinStock() {
        logIn();
        // Two of format 102 are in the cart: one add reaches 3 and the next is refused, so the
        // test needs that format's stock to be 3.
        ShopServer.CartLine line = put("1", "102", 2);
        MainActivity main = openTab(2);
        RecyclerView shops = list(main.findViewById(android.R.id.content), R.id.mPullRefreshView);
        View item = row(list(row(shops, 0), R.id.lvs_lv_item_shopping_cart_rv), 0);
        item.findViewById(R.id.tv_lv_item_shopping_cart_child_number_add_tv).performClick();
        idle();
        // line is the server's own record, so this shows the server took the new count.
        assertEquals(3, line.num);

        // The row is fetched again after the change, so the text is read from the view bound now.
        item = row(list(row(shops, 0), R.id.lvs_lv_item_shopping_cart_rv), 0);
        assertEquals("3", text(item, R.id.tv_lv_item_shopping_cart_child_number_tv));
        item.findViewById(R.id.tv_lv_item_shopping_cart_child_number_add_tv).performClick();
        idle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // The refused add left the server's count at 3.
        assertEquals(3, line.num);
    }

    @Test
    public void selectedItemsAreDeletedInEditMode() throws Exception {
        logIn();
        put("1", "101", 1);
        put("7", "701", 1);
        MainActivity main = openTab(2);
        View root = main.findViewById(android.R.id.content);
        // In edit mode the settlement button deletes the selected lines after a prompt dialog, as
        // the steps below show.
        root.findViewById(R.id.tv_shopping_cart_edit).performClick();
        RecyclerView shops = list(root, R.id.mPullRefreshView);
        // Selects the only line of the second shop, the goods 7 line.
        row(list(row(shops, 1), R.id.lvs_lv_item_shopping_cart_rv), 0)
                .findViewById(R.id.cb_lv_item_shopping_cart_child).performClick();
        idle();
        root.findViewById(R.id.tv_shopping_cart_settlement).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm).performClick();
        idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only the goods 1 line is left, in a single shop group.
        assertEquals(1, user.cart.size());
        assertEquals(1, list(root, R.id.mPullRefreshView).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyCartOffersToGoShopping() {
        logIn();
        MainActivity main = openTab(2);
        View root = main.findViewById(android.R.id.content);
        // With nothing in the cart, the edit button is hidden and the empty layout is shown.
        assertEquals(View.GONE, root.findViewById(R.id.tv_shopping_cart_edit).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.mPullEmptyLayout).getVisibility());
        root.findViewById(R.id.Visit_the_tv).performClick();
        idle();
        // The go-shopping button moves the pager back to the home tab, item 0.
        assertEquals(0, main.act_main_vp.getCurrentItem());
    }

    @Test
    public void aGuestIsSentToLogin() {
        // A guest opening the cart is sent to login, and the pager stays on item 0.
        MainActivity main = openTab(2);
        assertEquals(LoginActivity.class.getName(), started(main));
        assertEquals(0, main.act_main_vp.getCurrentItem());

        // The mine tab draws its logged-out page and opens login only when asked.
        tab(main, 3);
        View root = main.findViewById(android.R.id.content);
        // Nothing is started just by showing the mine tab as a guest.
        assertEquals(null, next(main));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_me_no_login).getVisibility());
        // The order row still shows five entries while logged out.
        assertEquals(5, list(root, R.id.me_my_order_rv).getAdapter().getItemCount());
        root.findViewById(R.id.ll_mine_personal).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        RecyclerView entries = list(main.findViewById(android.R.id.content), R.id.rv_me_function_entrance);
        // Entrance 0 needs a login, while entries 6 and 7, about and feedback, open for a guest
        // too.
        row(entries, 0).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        row(entries, 6).performClick();
        assertEquals(AboutActivity.class.getName(), started(main));
        row(entries, 7).performClick();
        assertEquals(FeedbackActivity.class.getName(), started(main));
    }

    @Test
    public void mineShowsTheUserAndOpensOrdersAndEntrances() {
        logIn();
        MainActivity main = openTab(3);
        View root = main.findViewById(android.R.id.content);
        assertEquals("13900000001", text(root, R.id.tv_me_username));
        assertEquals("13900000001", text(root, R.id.tv_me_mobile));
        assertEquals(View.GONE, root.findViewById(R.id.tv_me_no_login).getVisibility());

        RecyclerView orders = list(root, R.id.me_my_order_rv);
        row(orders, 1).performClick();
        Intent order = next(main);
        assertEquals(CommodityOrderActivity.class.getName(), order.getComponent().getClassName());
        // Order entry 1 opens the order list with pending_delivery as its order_zt extra.
        assertEquals("pending_delivery", order.getExtras().getString("order_zt"));
        row(list(root, R.id.rv_me_function_entrance), 0).performClick();
        assertEquals(MyWalletActivity.class.getName(), started(main));
        root.findViewById(R.id.iv_me_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started(main));

        // A profile change posted by another screen refreshes the name.
        user.nickname = "小王";
        EventBus.getDefault().post(new MessageEvent("修改资料成功"));
        idle();
        assertEquals("小王", text(root, R.id.tv_me_username));
    }

    @Test
    public void walletAndWithdrawShowTheBalanceTheMineTabLoaded() {
        logIn();
        MainActivity main = openTab(3);
        row(list(main.findViewById(android.R.id.content), R.id.rv_me_function_entrance), 0).performClick();
        // The wallet is built from the intent the mine tab started, so it shows the balance the
        // tab passed along.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, next(main)).setup().get();
        assertEquals("1000.00", text(wallet, R.id.tv_my_wallet_balance));
        wallet.findViewById(R.id.ll_pf_my_wallet).performClick();
        PutForwardActivity withdraw = Robolectric.buildActivity(PutForwardActivity.class, next(wallet)).setup().get();
        // The withdraw screen repeats the balance the wallet passed to it.
        assertEquals("账户余额：¥1000.00元", text(withdraw, R.id.tv_pf_balance));

        // Money spent on other screens: the tab reloads when the app comes back, and when it is shown again.
        user.balance = new java.math.BigDecimal("900.00");
        // Pausing and resuming brings the app back to the front, and the mine tab reloads its data
        // then.
        mainController.pause().resume();
        idle();
        assertEquals("900.00", walletBalance(main));
        user.balance = new java.math.BigDecimal("800.00");
        // Switching away and back shows the mine tab again, which reloads it a second time.
        tab(main, 0);
        tab(main, 3);
        assertEquals("800.00", walletBalance(main));
    }

    /**
     * Clicks the wallet entry again and builds MyWalletActivity from the intent it starts,
     * returning the balance that screen shows.
     */
    private static String walletBalance(MainActivity main) {
        row(list(main.findViewById(android.R.id.content), R.id.rv_me_function_entrance), 0).performClick();
        return text(Robolectric.buildActivity(MyWalletActivity.class, next(main)).setup().get(), R.id.tv_my_wallet_balance);
    }

    @Test
    public void shareWithoutTheClientAppSaysSo() {
        // A guest is enough here: entry 5 opens the share dialog without a login.
        MainActivity main = openTab(3);
        row(list(main.findViewById(android.R.id.content), R.id.rv_me_function_entrance), 5).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.me_share_gv);
        // The first grid cell is the share target whose client app is not installed under
        // Robolectric, so only a toast follows.
        grid.performItemClick(null, 0, 0);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
