/*
 * Drives the order screens of the app under Robolectric against the ShopServer that each test
 * stocks and then reads back. logIn runs before every test and gives the user a pay password, a
 * balance and one address, so the screens start logged in. Tests seed orders straight into server
 * state with order(), open screens with start(), act through click, pay, button and choose, and
 * check navigation with next(). They then compare screen text and toasts with server fields such
 * as balance, stock, order status and the money log.
 */
package com.pelronix.kuangjia.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ServerTestCase;
import com.pelronix.kuangjia.ui.address.ui.EditAddressActivity;
import com.pelronix.kuangjia.ui.address.ui.HarvestAddressActivity;
import com.pelronix.kuangjia.ui.mine.ui.MineEvaluateActivity;
import com.pelronix.kuangjia.ui.mine.ui.PurseDetailActivity;
import com.pelronix.kuangjia.ui.mine.ui.PurseDetailDActivity;
import com.pelronix.kuangjia.ui.mine.ui.SetPasswordActivity;
import com.pelronix.kuangjia.ui.order.ui.CommodityReviewsFragment;
import com.pelronix.kuangjia.ui.order.ui.MeOrderFragment;

import com.yang.base.utils.date.DateUtil;
import com.yang.base.widget.photopicker.ShowLargerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import shopserver.Catalog;
import shopserver.OrderRoutes;
import shopserver.ShopServer;

/** Confirm and pay, my orders and their actions, logistics, refunds and evaluations. */
public class OrderScreensTest extends ServerTestCase {

    /**
     * Set anew by logIn before each test; order, cartLine and details all add to or read from this
     * user.
     */
    ShopServer.User user;

    /**
     * The pay password 666888 and the balance 5000.00 are what the pay tests count on: buying two
     * at 1999.00 leaves 5000.00 − 3998.00 = 1002.00.
     */
    @Before
    public void logIn() {
        user = server.addUser("13800138000", "123456");
        user.payPassword = "666888";
        user.balance = new BigDecimal("5000.00");
        SPConfig.setKey(server.login(user));
        // This one address is why ConfirmOrderActivity shows 张三. Tests that need the no-address
        // path remove it first.
        ShopServer.Address a = new ShopServer.Address();
        a.id = server.nextId();
        a.truename = "张三";
        a.mobile = "13900000000";
        a.address = "北京市朝阳区";
        a.content = "一号路1号";
        user.addresses.add(a);
    }

    // ---- steps a user takes

    static Dialog dialog() {
        // Returns whichever dialog was shown last, so every helper that acts on a dialog must run
        // after the click that opens it.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * setup() takes the activity through create, start and resume. It then idles so that work
     * queued at startup is done before the caller reads the screen.
     */
    static <T extends Activity> T start(Class<T> screen, Intent i) {
        T a = Robolectric.buildActivity(screen, i).setup().get();
        idle();
        return a;
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so repeated calls check launches in
     * the order they happened. If nothing was started, i is null and the test fails with a
     * NullPointerException rather than an assertion.
     */
    static Intent next(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Keys a pay password into the pad on screen. */
    static void pay(String password) {
        // The pad is read as rows of three keys. Digits '1' to '9' map to k 0 to 8, and '0' maps
        // to k 10, which is row 3, column 1. For example '6' gives k 5, which is row 1, column 2.
        ViewGroup keys = dialog().findViewById(R.id.KeyboardView_pay);
        for (char c : password.toCharArray()) {
            int k = c == '0' ? 10 : c - '1';
            ((ViewGroup) keys.getChildAt(k / 3)).getChildAt(k % 3).performClick();
        }
        // Idles once, after the last digit, so whatever the full password sets off has finished
        // before the test asserts.
        idle();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * reaches only rows already on screen.
     */
    static View row(View root, int id, int position) {
        return list(root, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a button of an order row or of the order details by its title. */
    static void button(View bar, String title) {
        // Every child of the bar is cast to TextView, and the first child whose text equals the
        // title is clicked.
        ViewGroup g = (ViewGroup) bar;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (title.equals(((TextView) g.getChildAt(i)).getText().toString())) {
                click(g.getChildAt(i));
                return;
            }
        }
        // Fails the test when the bar offers no such button, for example one that an order in that
        // status does not show.
        throw new AssertionError("no button " + title);
    }

    /**
     * Builds a one-item order of goods 1, format 101, at 1999.00 and takes one from that format's
     * stock, as placing it would. A status of "1" stays unpaid, and any other status first becomes
     * "2". Statuses "3" and "4" then go through OrderRoutes.ship, and "4" is finally marked
     * received.
     */
    ShopServer.Order order(String status) {
        ShopServer.Order o = new ShopServer.Order();
        o.id = server.nextId();
        // The order number and the pay number share the same "D" + id value.
        o.order_no = o.pay_no = "D" + o.id;
        o.merchant_id = "1";
        o.goodsId = "1";
        o.formatId = "101";
        o.num = 1;
        o.money = new BigDecimal("1999.00");
        o.status = "1";
        o.address = "张三 13900000000 北京市朝阳区一号路1号";
        o.remarks = "";
        // Unix time in seconds, kept as a string.
        o.create_time = o.pay_time = "1700000000";
        user.orders.add(o);
        server.catalog.goods("1").formats.get(0).stock--;
        // Any status other than "1", "3" or "4" ends as "2", so order("5") would give a paid,
        // unshipped order.
        if (!"1".equals(status)) {
            o.status = "2";
        }
        if ("3".equals(status) || "4".equals(status)) {
            OrderRoutes.ship(o);
        }
        if ("4".equals(status)) {
            o.status = "4";
            o.receive_time = "1700100000";
        }
        return o;
    }

    /**
     * Type "1" is the buy-now path. It carries goods, merchant, format and quantity as string
     * extras, while type "2" carries cart line ids instead.
     */
    ConfirmOrderActivity buyNow(String formatId, String num) {
        Intent i = new Intent().putExtra("type", "1").putExtra("shop_id", "1").putExtra("merchant_id", "1")
                .putExtra("format_id", formatId).putExtra("num", num);
        return start(ConfirmOrderActivity.class, i);
    }

    /**
     * Switches the pager without animation, then finds the tab's fragment by its KEY_ORDERS
     * argument rather than by its place in the fragment list. In these tests, index 0 is all
     * orders, 1 to pay, 2 paid, 3 to receive and 4 to evaluate.
     */
    MeOrderFragment tab(CommodityOrderActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.collect_viewpager);
        pager.setCurrentItem(index, false);
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (String.valueOf(index).equals(f.getArguments().getString(MeOrderFragment.KEY_ORDERS))) {
                return (MeOrderFragment) f;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    // ---- jobs

    @Test
    public void buyNowPlaceAndPayWithThePayPassword() {
        // Two of format 101 at 1999.00 each give the 3998.00 total asserted below.
        ConfirmOrderActivity a = buyNow("101", "2");
        assertEquals("张三", text(a, R.id.confirm_order_name));
        assertEquals("3998.00", text(a, R.id.act_fill_order_pay_toall_record));
        click(a.findViewById(R.id.confirm_order_immediately_order));
        pay("666888");

        // The status is "2" once paid. Stock goes from 50 to 48 after buying two, and the money
        // log's newest entry is type 2 for the amount paid.
        next(a, PaymentSuccessActivity.class);
        assertEquals(new BigDecimal("1002.00"), user.balance);
        ShopServer.Order o = user.orders.get(0);
        assertEquals("2 2 48", o.status + " " + o.num + " " + server.catalog.goods("1").formats.get(0).stock);
        assertEquals("2 3998.00", user.moneyLog.get(0).type + " " + user.moneyLog.get(0).money);
        // The first row of the purse log opens its detail screen, which must show this order's
        // number.
        PurseDetailActivity log = start(PurseDetailActivity.class, new Intent());
        click(list(log.getWindow().getDecorView(), R.id.mPullRefreshView).findViewHolderForAdapterPosition(0).itemView);
        assertEquals(o.order_no, text(start(PurseDetailDActivity.class, shadowOf(log).getNextStartedActivity()), R.id.tv_purse_details_d_order_number));

        // The stand-in's merchant ships a paid order once shop.shipAfter seconds have passed.
        System.setProperty("shop.shipAfter", "0");
        // Set to 0 so the merchant counts the paid order as shipped at once, which makes it the
        // single order under status "3". The finally block clears the property so later tests see
        // the default.
        try {
            Map<String, Object> toReceive = new HashMap<>();
            toReceive.put("status", "3");
            // Calls the API service directly and waits for its first reply with blockingFirst,
            // without going through any screen.
            assertEquals(1, Api.getInstance().getService().getMeOrder(toReceive).blockingFirst().getData().getList().size());
        } finally {
            System.clearProperty("shop.shipAfter");
        }
    }

    @Test
    public void cartLinesBecomeOrdersPerMerchantWithTheirRemarks() {
        // The phone line costs 1999.00 and the total is 2117.00, so the two shirts together cost
        // 118.00. The balance afterwards is 5000.00 − 2117.00 = 2883.00.
        ShopServer.CartLine phone = cartLine("1", "101", 1);
        ShopServer.CartLine shirt = cartLine("7", "701", 2);
        // The address is removed so the add-address link is offered. It goes back into the user's
        // list before the result arrives, so the reload finds it.
        ShopServer.Address home = user.addresses.remove(0);
        // Type "2" lists the cart line ids to order, joined with commas.
        Intent i = new Intent().putExtra("type", "2").putExtra("cid", phone.id + "," + shirt.id);
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, i);
        // One row per merchant: goods 1 and goods 7 belong to different merchants.
        assertEquals(2, list(a.getWindow().getDecorView(), R.id.confirm_order_rv).getAdapter().getItemCount());
        assertEquals("2117.00", text(a, R.id.act_fill_order_pay_toall_record));
        View merchant = row(a.getWindow().getDecorView(), R.id.confirm_order_rv, 0);
        ((TextView) merchant.findViewById(R.id.confirm_order_item_remark_edit)).setText("早上送");
        // Adding an address reloads the merchants, which come back with no remark, and so do their boxes.
        click(a.findViewById(R.id.confirm_order_add_address));
        user.addresses.add(home);
        shadowOf(a).receiveResult(next(a, EditAddressActivity.class), Activity.RESULT_OK, new Intent());
        idle();
        merchant = row(a.getWindow().getDecorView(), R.id.confirm_order_rv, 0);
        assertEquals("", text(merchant, R.id.confirm_order_item_remark_edit));
        ((TextView) merchant.findViewById(R.id.confirm_order_item_remark_edit)).setText("请尽快发货");
        // A submit refused for a lost login, then one after logging in again: each merchant is sent once.
        SPConfig.setKey("gone");
        click(a.findViewById(R.id.confirm_order_immediately_order));
        next(a, MainActivity.class);
        SPConfig.setKey(server.login(user));
        click(a.findViewById(R.id.confirm_order_immediately_order));
        pay("666888");

        next(a, PaymentSuccessActivity.class);
        // Ordering empties the cart. The first order carries only the remark typed after the
        // reload, and the shirt order belongs to merchant 2 and is already paid.
        assertEquals(0, user.cart.size());
        assertEquals(2, user.orders.size());
        ShopServer.Order shirtOrder = user.orders.get(1);
        assertEquals("请尽快发货 2 2", user.orders.get(0).remarks + " " + shirtOrder.merchant_id + " " + shirtOrder.status);
        assertEquals(new BigDecimal("2883.00"), user.balance);
    }

    /**
     * Adds a cart line with a fresh server id to the user's cart.
     */
    private ShopServer.CartLine cartLine(String goods, String format, int num) {
        ShopServer.CartLine c = new ShopServer.CartLine();
        c.id = server.nextId();
        c.goodsId = goods;
        c.formatId = format;
        c.num = num;
        user.cart.add(c);
        return c;
    }

    @Test
    public void noPayPasswordPromptsToSetOneAndAWrongOneShowsTheServersMessage() {
        // An empty pay password counts as none set, so submitting brings up a prompt whose confirm
        // opens SetPasswordActivity for the pay password.
        user.payPassword = "";
        ConfirmOrderActivity a = buyNow("101", "1");
        click(a.findViewById(R.id.confirm_order_immediately_order));
        click(dialog().findViewById(R.id.dlg_prompt_confirm));
        assertEquals("typePay", next(a, SetPasswordActivity.class).getStringExtra("keyType"));

        // The submit above left an unpaid order behind, and details opens it from the order list.
        user.payPassword = "666888";
        MineOrderDetailsActivity details = details(user.orders.get(0));
        button(details.findViewById(R.id.me_order_details_btn), "去付款");
        pay("123456");
        assertEquals("支付密码错误", toast());
        // 100.00 is below the 1999.00 price, so the right password now meets 余额不足. The order stays
        // "1" and the balance is left untouched.
        user.balance = new BigDecimal("100.00");
        button(details.findViewById(R.id.me_order_details_btn), "去付款");
        pay("666888");
        assertEquals("余额不足", toast());
        assertEquals("1 100.00", user.orders.get(0).status + " " + user.balance);
    }

    @Test
    public void addAnAddressOrChooseOne() {
        // With no address the add link is visible. After the new address is added, the returned
        // result makes the screen reload and show it.
        ShopServer.Address home = user.addresses.remove(0);
        ConfirmOrderActivity a = buyNow("101", "1");
        assertEquals(View.VISIBLE, a.findViewById(R.id.confirm_order_add_address).getVisibility());
        click(a.findViewById(R.id.confirm_order_add_address));
        assertEquals("add", next(a, EditAddressActivity.class).getStringExtra("type"));
        user.addresses.add(home);
        shadowOf(a).receiveResult(new Intent(a, EditAddressActivity.class),
                Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("张三", text(a, R.id.confirm_order_name));

        // A second address with blank fields. Choosing it returns its id and name as extras, and
        // the order placed afterwards uses that address.
        ShopServer.Address office = new ShopServer.Address();
        office.id = server.nextId();
        office.truename = "李四";
        office.mobile = office.address = office.content = "";
        user.addresses.add(office);
        click(a.findViewById(R.id.confirm_order_address_rel));
        Intent choose = next(a, HarvestAddressActivity.class);
        assertEquals("choose", choose.getStringExtra("type"));
        shadowOf(a).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("name", "李四").putExtra("address_id", office.id)
                .putExtra("mobile", "").putExtra("MINE_ADDRESS", "").putExtra("address", ""));
        idle();
        assertEquals("李四", text(a, R.id.confirm_order_name));
        click(a.findViewById(R.id.confirm_order_immediately_order));
        assertTrue(user.orders.get(0).address.startsWith("李四"));
    }

    @Test
    public void stockIsCheckedAndLeavingAsksFirst() {
        // Asking for four of format 102 is more than its stock, so the toast names the goods. A
        // back press then only raises a prompt, and its cancel closes the screen.
        ConfirmOrderActivity a = buyNow("102", "4");
        assertEquals("智能手机 库存不足", toast());
        a.onBackPressed();
        assertTrue(!a.isFinishing());
        click(dialog().findViewById(R.id.dlg_prompt_cancel));
        assertTrue(a.isFinishing());
    }

    @Test
    public void myOrdersByTabCancelPayAndReceive() {
        // Created in this order and listed newest first, so on tab 1 toPay is row 0 and unpaid is
        // row 1.
        ShopServer.Order unpaid = order("1");
        ShopServer.Order toPay = order("1");
        ShopServer.Order shipped = order("3");
        shipped.num = 2;
        // The order_zt extra "pending_payment" opens the screen on tab 1.
        Intent i = new Intent().putExtra("order_zt", "pending_payment");
        CommodityOrderActivity a = start(CommodityOrderActivity.class, i);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.collect_viewpager)).getCurrentItem());
        View toPayList = tab(a, 1).getView();
        assertEquals(2, list(toPayList, R.id.mPullRefreshView).getAdapter().getItemCount());

        // Newest first: the row of toPay, then unpaid.
        button(row(toPayList, R.id.mPullRefreshView, 1).findViewById(R.id.bll_item_me_order_btn), "取消订单");
        click(dialog().findViewById(R.id.dialog_common_confirm));
        assertEquals("取消订单", toast());
        assertTrue(!user.orders.contains(unpaid));
        // Three seeded orders took stock from 50 to 47, and cancelling the unpaid one returned its
        // item, giving 48.
        assertEquals(48, server.catalog.goods("1").formats.get(0).stock);
        assertEquals(1, list(toPayList, R.id.mPullRefreshView).getAdapter().getItemCount());

        button(row(toPayList, R.id.mPullRefreshView, 0).findViewById(R.id.bll_item_me_order_btn), "去付款");
        pay("666888");
        assertEquals("支付成功", toast());
        assertEquals("2", toPay.status);
        // Once paid, toPay leaves tab 1 and shows up under tab 2.
        assertEquals(0, list(toPayList, R.id.mPullRefreshView).getAdapter().getItemCount());
        assertEquals(1, list(tab(a, 2).getView(), R.id.mPullRefreshView).getAdapter().getItemCount());

        View toReceive = tab(a, 3).getView();
        // num was raised to 2 after seeding, and the total reads 3998.00, which is 2 × 1999.00.
        assertEquals("共2件商品，合计：¥3998.00（含运费¥0.00）", text(row(toReceive, R.id.mPullRefreshView, 0), R.id.tv_item_me_order_info));
        View bar = row(toReceive, R.id.mPullRefreshView, 0).findViewById(R.id.bll_item_me_order_btn);
        button(bar, "查看物流");
        // The logistics screen is passed the order's express number under the key ORDER_ID.
        assertEquals(shipped.express_no, next(a, SeeLogisticsActivity.class).getStringExtra("ORDER_ID"));
        button(bar, "确认收货");
        click(dialog().findViewById(R.id.dialog_common_confirm));
        assertEquals("确认收货成功", toast());
        assertEquals("4", shipped.status);
        button(row(tab(a, 4).getView(), R.id.mPullRefreshView, 0).findViewById(R.id.bll_item_me_order_btn), "去评价");
        // The evaluation screen is passed the order id, not its order number.
        assertEquals(shipped.id, next(a, MeOrderToEvaluateActivity.class).getStringExtra("ORDER_ID"));
    }

    @Test
    public void ordersComeTenAPage() {
        // Twelve paid orders: the first load shows 10, and one more page brings the count to 12.
        for (int i = 0; i < 12; i++) {
            order("2");
        }
        CommodityOrderActivity a = start(CommodityOrderActivity.class, new Intent());
        MeOrderFragment all = tab(a, 0);
        assertEquals(10, list(all.getView(), R.id.mPullRefreshView).getAdapter().getItemCount());
        all.startLoadMore();
        idle();
        assertEquals(12, list(all.getView(), R.id.mPullRefreshView).getAdapter().getItemCount());
    }

    /**
     * Rows on tab 0 are newest first, so an order at list index n sits at row size − 1 − n. With a
     * single order, that is row 0.
     */
    private MineOrderDetailsActivity details(ShopServer.Order o) {
        CommodityOrderActivity a = start(CommodityOrderActivity.class, new Intent());
        click(row(tab(a, 0).getView(), R.id.mPullRefreshView, user.orders.size() - 1 - user.orders.indexOf(o)));
        Intent i = next(a, MineOrderDetailsActivity.class);
        return start(MineOrderDetailsActivity.class, i);
    }

    @Test
    public void orderDetailsReceiveCallAndAskARefund() {
        ShopServer.Order o = order("3");
        o.num = 2;
        MineOrderDetailsActivity d = details(o);
        // A shipped order shows 商家已发货, and the total follows num: 2 × 1999.00.
        assertEquals("商家已发货 3998.00", text(d, R.id.txt_order_type) + " " + text(d, R.id.txt_total_price_int));
        click(d.findViewById(R.id.layout_call));
        click(dialog().findViewById(R.id.dialog_common_confirm));
        // The call button asks first, and its confirm starts a tel: intent with the merchant's
        // number.
        assertEquals("tel:13800000001", shadowOf(d).getNextStartedActivity().getData().toString());

        // No refund asked yet: the label reads 退款 and opens the form.
        assertEquals("退款", text(d, R.id.item_order_list_two_tv_tui));
        click(d.findViewById(R.id.item_order_list_two_tv_tui));
        Intent form = next(d, ApplicationDrawbackActivity.class);
        assertEquals(o.order_no, form.getStringExtra("ORDER_ID"));

        // Confirming receipt from the details screen sets the order to "4" and closes the screen.
        button(d.findViewById(R.id.me_order_details_btn), "确认收货");
        click(dialog().findViewById(R.id.dialog_common_confirm));
        assertEquals("4", o.status);
        assertTrue(d.isFinishing());
    }

    @Test
    public void logisticsStepsComeFromTheOrdersState() {
        ShopServer.Order o = order("4");
        // A received order reads as 已签收 and lists three logistics steps.
        SeeLogisticsActivity a = start(SeeLogisticsActivity.class, new Intent().putExtra("ORDER_ID", o.express_no));
        assertEquals("物流状态：  已签收", text(a, R.id.seelogis_type));
        assertEquals(3, list(a.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void askARefundThenSeeItInTheRefundList() {
        ShopServer.Order o = order("2");
        o.num = 2;
        ApplicationDrawbackActivity a = start(ApplicationDrawbackActivity.class,
                new Intent().putExtra("ORDER_ID", o.order_no).putExtra("UID", user.id).putExtra("MERCHANT_ID", "1"));
        // The form checks the goods state first and then the reason, and it shows a toast for
        // whichever is missing.
        click(a.findViewById(R.id.act_apply_sale_submit));
        assertEquals("请选择货物状态", toast());
        choose(a, R.id.application_drawback_goods_state_liner, 0);
        click(a.findViewById(R.id.act_apply_sale_submit));
        assertEquals("请选择退款原因", toast());
        choose(a, R.id.application_drawback_refund_reason_liner, 1);
        ((TextView) a.findViewById(R.id.edit_desc)).setText("盒子是空的");
        click(a.findViewById(R.id.act_apply_sale_submit));
        assertEquals("申请成功", toast());
        // Reason option 1 is stored as 空包裹, and the description is saved as the refund message.
        assertEquals("1 空包裹 盒子是空的", o.is_refund + " " + o.refund_reason + " " + o.refund_message);

        // The refund list's first row opens its details, which show the waiting status, the
        // message and the order total.
        RefundAfterSaleActivity list = start(RefundAfterSaleActivity.class, new Intent());
        click(row(list.getWindow().getDecorView(), R.id.mPullRefreshView, 0));
        Intent i = next(list, RefundAfterSaleDetailsActivity.class);
        RefundAfterSaleDetailsActivity d = start(RefundAfterSaleDetailsActivity.class, i);
        assertEquals("等待商家处理 盒子是空的 3998.00", text(d, R.id.txt_order_type) + " "
                + text(d, R.id.txt_refund_message) + " " + text(d, R.id.txt_total_price));
    }

    /**
     * Opens the picker for a field, clicks an option by its position in the dialog's list, then
     * confirms with the OK button.
     */
    private static void choose(Activity a, int field, int option) {
        click(a.findViewById(field));
        ListView options = dialog().findViewById(R.id.coupon_list);
        options.performItemClick(null, option, option);
        click(dialog().findViewById(R.id.coupon_ok));
    }

    @Test
    public void evaluateAReceivedOrderAndTheReviewShows() throws Exception {
        ShopServer.Order o = order("4");
        CommodityOrderActivity orders = start(CommodityOrderActivity.class, new Intent().putExtra("order_zt", "to_evaluated"));
        View all = tab(orders, 0).getView();
        // In the all-orders tab, a received order is labelled 待评价.
        assertEquals("待评价", text(row(all, R.id.mPullRefreshView, 0), R.id.tv_item_me_order_state));
        View toEvaluate = tab(orders, 4).getView();
        assertEquals(1, list(toEvaluate, R.id.mPullRefreshView).getAdapter().getItemCount());
        MeOrderToEvaluateActivity a = start(MeOrderToEvaluateActivity.class, new Intent().putExtra("ORDER_ID", o.id));
        View goods = row(a.getWindow().getDecorView(), R.id.rv_me_order_to_evaluate, 0);
        assertEquals("智能手机", text(goods, R.id.tv_evaluate_title));
        View stars = goods.findViewById(R.id.sbv_starbar);
        // A touch at x = 1, near the bar's left edge, gives one star, as the saved comment's star
        // value of 1 shows.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 5, 0));
        ((TextView) goods.findViewById(R.id.et_evaluate_content)).setText("很好用");
        // A photo: the grid's add cell opens the picker, the picked file comes back, a tap shows it large.
        File photo = File.createTempFile("photo", ".png");
        // A three-byte temporary file stands as the picked photo. It comes back as a file Uri in
        // the picker's result.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        click(row(goods, R.id.rv_evaluate_imgs, 0).findViewById(R.id.adapter_gridview_image));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // Two cells now: the photo and the add cell. Tapping cell 0 opens the large view with one
        // image.
        assertEquals(2, list(goods, R.id.rv_evaluate_imgs).getAdapter().getItemCount());
        click(row(goods, R.id.rv_evaluate_imgs, 0).findViewById(R.id.adapter_gridview_image));
        assertEquals(1, next(a, ShowLargerActivity.class).getStringArrayListExtra("TouchImageList").size());
        // The title bar's right text submits the evaluation.
        click(a.findViewById(R.id.title_bar_right_tv));

        assertEquals("评价成功", toast());
        next(a, EvaluateSuccessActivity.class);
        // An evaluated order moves to status "5".
        assertEquals("5", o.status);
        // The open order list hears of it and drops the order from 待评价.
        assertEquals(0, list(toEvaluate, R.id.mPullRefreshView).getAdapter().getItemCount());
        // 全部 keeps the order, its row bound again with no state label left from 待评价.
        assertEquals("", text(row(all, R.id.mPullRefreshView, 0), R.id.tv_item_me_order_state));
        // The review is stored on goods 1 with its star rating, its text and one image.
        Catalog.Comment comment = server.catalog.goods("1").comments.get(0);
        assertEquals("1 很好用 1", comment.star + " " + comment.content + " " + comment.imgs.size());

        // The goods' reviews tab: its first load shows all of them, under 全部; 好评 leaves out this one-star review.
        ShopDetailsActivity d = start(ShopDetailsActivity.class, new Intent().putExtra("ID", "1"));
        ((ViewPager) d.findViewById(R.id.view_pager_commodity_details)).setCurrentItem(1, false);
        idle();
        CommodityReviewsFragment reviewsFragment = null;
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommodityReviewsFragment) reviewsFragment = (CommodityReviewsFragment) f;
        }
        View reviews = reviewsFragment.getView();
        assertEquals(1, list(reviews, R.id.mPullRefreshView).getAdapter().getItemCount());
        GridView labels = reviews.findViewById(R.id.gv_commodity_reviews);
        // Label 1 leaves out this one-star review, and label 0 brings it back.
        labels.performItemClick(null, 1, 1);
        idle();
        assertEquals(0, list(reviews, R.id.mPullRefreshView).getAdapter().getItemCount());
        labels.performItemClick(null, 0, 0);
        idle();
        assertEquals(1, list(reviews, R.id.mPullRefreshView).getAdapter().getItemCount());
        // A later page keeps the four labels.
        reviewsFragment.startLoadMore();
        idle();
        assertEquals(4, labels.getAdapter().getCount());
        // Its row: the author (a new account's name is its mobile), the text and the time.
        View review = row(reviews, R.id.mPullRefreshView, 0);
        // The review's time is formatted the same way DateUtil.timeStampStrtimeType formats it on
        // screen.
        assertEquals("13800138000 很好用 " + DateUtil.timeStampStrtimeType(comment.add_time, true),
                text(review, R.id.tv_rv_item_commodity_reviews_name) + " " + text(review, R.id.tv_rv_item_commodity_reviews_content)
                        + " " + text(review, R.id.tv_rv_item_commodity_reviews_time));
    }

    @Test
    public void successScreensButtonsGoWhereTheirCodeSays() {
        // After payment, "check order" opens the order list and closes the screen, while "continue
        // browsing" only closes it.
        PaymentSuccessActivity p = start(PaymentSuccessActivity.class, new Intent());
        click(p.findViewById(R.id.tv_check_order));
        next(p, CommodityOrderActivity.class);
        assertTrue(p.isFinishing());
        PaymentSuccessActivity browse = start(PaymentSuccessActivity.class, new Intent());
        click(browse.findViewById(R.id.tv_continue_browse));
        assertTrue(browse.isFinishing() && shadowOf(browse).getNextStartedActivity() == null);

        // After evaluating, "continue browsing" opens MineEvaluateActivity on to_evaluated, while
        // "check order" opens MainActivity.
        EvaluateSuccessActivity e = start(EvaluateSuccessActivity.class, new Intent());
        click(e.findViewById(R.id.tv_continue_browse));
        assertEquals("to_evaluated", next(e, MineEvaluateActivity.class).getStringExtra("order_zt"));
        EvaluateSuccessActivity check = start(EvaluateSuccessActivity.class, new Intent());
        click(check.findViewById(R.id.tv_check_order));
        next(check, MainActivity.class);
    }
}
