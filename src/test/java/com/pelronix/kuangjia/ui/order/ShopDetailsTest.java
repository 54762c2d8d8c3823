/*
 * Drives ShopDetailsActivity against the shop server from ServerTestCase, logged in as a new user,
 * and checks what the screen shows and where each button leads. Each test opens a goods id as the
 * "ID" extra, clicks views, and reads the results from toasts, the user's collect set and cart on
 * the server, and the next started activity. The spec dialog needs a fixed order: open it from a
 * button, then pick a chip, then confirm; spec() covers the first two steps. MainActivity.index is
 * static and shared between tests, so the cart-link test sets it back to 0.
 */
package com.pelronix.kuangjia.ui.order;

import static com.pelronix.kuangjia.ui.order.OrderScreensTest.dialog;
import static com.pelronix.kuangjia.ui.order.OrderScreensTest.next;
import static com.pelronix.kuangjia.ui.order.OrderScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ServerTestCase;
import com.pelronix.kuangjia.ui.account.LoginActivity;
import com.pelronix.kuangjia.ui.mine.ui.BusinessDetailsActivity;

import org.junit.Before;
import org.junit.Test;

import shopserver.ShopServer;

/** The goods details: what it shows, collecting, the spec dialog, cart, buy now, merchant and cart links. */
public class ShopDetailsTest extends ServerTestCase {

    ShopServer.User user;

    /**
     * Runs before each test: adds a user on the server and stores its login result with
     * SPConfig.setKey, so the screen's requests go out as that user.
     */
    @Before
    public void logIn() {
        user = server.addUser("13800138000", "123456");
        // aGuestIsSentToLogIn later overwrites this key with an empty one to act as a guest.
        SPConfig.setKey(server.login(user));
    }

    /**
     * Every test except the plain-goods case views goods "1".
     */
    private ShopDetailsActivity open() {
        return start(ShopDetailsActivity.class, new Intent().putExtra("ID", "1"));
    }

    /** Opens the spec dialog with this button and taps the spec chip at this index. */
    private Dialog spec(ShopDetailsActivity a, int button, int chip) {
        click(a.findViewById(button));
        // dialog() reads the dialog the button just showed, and the chip index counts children of
        // the spec list, so index 1 is its second spec.
        Dialog d = dialog();
        click(((ViewGroup) d.findViewById(R.id.tv_lv_item_spc_content)).getChildAt(chip));
        return d;
    }

    @Test
    public void detailsShowTheGoodsWithItsTwoTabs() {
        // Marks goods "1" as collected on the server before opening, so the collect view shows its
        // collected text instead of the collect action.
        user.goodsCollect.add("1");
        ShopDetailsActivity a = open();
        assertEquals("智能手机", text(a, R.id.tv_commodity_details_name));
        assertEquals("1999.00-2998.50", text(a, R.id.tv_commodity_details_money));
        assertEquals("7人已购买", text(a, R.id.tv_commodity_details_number));
        assertEquals("已收藏", text(a, R.id.txt_commodity_details_collect));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.view_pager_commodity_details)).getAdapter().getCount());
        // Goods without a detail text still open, with both tabs.
        server.catalog.goods("2").content = "";
        // Goods "2" is started directly because open() always passes "1".
        ShopDetailsActivity plain = start(ShopDetailsActivity.class, new Intent().putExtra("ID", "2"));
        assertEquals(2, ((ViewPager) plain.findViewById(R.id.view_pager_commodity_details)).getAdapter().getCount());
    }

    @Test
    public void collectAndUncollect() {
        ShopDetailsActivity a = open();
        // The first click adds "1" to the user's collect set and the second removes it; the set
        // ends empty because this user started with none.
        click(a.findViewById(R.id.txt_commodity_details_collect));
        assertEquals("收藏成功", toast());
        assertTrue(user.goodsCollect.contains("1"));
        click(a.findViewById(R.id.txt_commodity_details_collect));
        assertEquals("取消成功", toast());
        assertTrue(user.goodsCollect.isEmpty());
    }

    @Test
    public void aGuestIsSentToLogIn() {
        // With an empty key the user is a guest, so collect and purchase each start LoginActivity
        // instead of acting.
        SPConfig.setKey("");
        ShopDetailsActivity a = open();
        click(a.findViewById(R.id.txt_commodity_details_collect));
        next(a, LoginActivity.class);
        click(a.findViewById(R.id.tv_commodity_details_purchase));
        next(a, LoginActivity.class);
    }

    @Test
    public void specDialogKeepsTheCountWithinStockThenBuysNow() {
        ShopDetailsActivity a = open();
        click(a.findViewById(R.id.tv_commodity_details_purchase));
        // Confirming before any chip is picked only shows a toast and leaves the dialog open.
        click(dialog().findViewById(R.id.btn_dialog_spe));
        assertEquals("请选择商品规格", toast());
        Dialog d = spec(a, R.id.tv_commodity_details_purchase, 1);
        View sheet = d.findViewById(android.R.id.content);
        assertEquals("库存3", text(sheet, R.id.dialog_commodity_details_specification_stock_tv));
        View add = d.findViewById(R.id.dialog_commodity_details_specification_number_add_tv);
        // The count starts at 1, so reducing is refused. Then 1 becomes 2, 2 becomes 3, and the
        // third add would pass the stock of 3 and is refused, leaving num at 3.
        click(d.findViewById(R.id.dialog_commodity_details_specification_number_reduce_tv));
        assertEquals("亲，至少需要选取一件商品哟", toast());
        click(add);
        click(add);
        click(add);
        assertEquals("用户商品库存不足", toast());
        click(d.findViewById(R.id.btn_dialog_spe));

        Intent buy = next(a, ConfirmOrderActivity.class);
        // Format 102 is the second spec's id, while the cart test shows 101 for the first; num
        // carries the count of 3 reached above.
        assertEquals("1 1 102 1 3", buy.getStringExtra("type") + " " + buy.getStringExtra("shop_id") + " " + buy.getStringExtra("format_id")
                + " " + buy.getStringExtra("merchant_id") + " " + buy.getStringExtra("num"));

        // A spec out of stock, the dialog closed and opened again: confirming asks for a spec, buying nothing.
        server.catalog.goods("1").formats.get(1).stock = 0;
        Dialog none = spec(a, R.id.tv_commodity_details_purchase, 1);
        click(none.findViewById(R.id.btn_dialog_spe));
        assertEquals("暂无库存", toast());
        click(none.findViewById(R.id.dialog_commodity_details_specification_cancel_iv));
        click(a.findViewById(R.id.tv_commodity_details_purchase));
        // The Dialog held in none is used again after reopening, and the earlier pick is no longer
        // held, so confirming asks for a spec again.
        click(none.findViewById(R.id.btn_dialog_spe));
        assertEquals("请选择商品规格", toast());
        // No activity was started by any of the steps since the buy-now check.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void addToCart() {
        ShopDetailsActivity a = open();
        // Picks the first spec, format 101, at the default count of 1, which the badge then shows
        // as the cart size.
        Dialog d = spec(a, R.id.tv_commodity_details_shopping_cart_add, 0);
        click(d.findViewById(R.id.btn_dialog_spe));
        assertEquals("加入购物车成功", toast());
        assertEquals("101 1", user.cart.get(0).formatId + " " + user.cart.get(0).num);
        assertEquals("1", text(a, R.id.tv_commodity_details_shopping_card_number));
    }

    @Test
    public void callTheMerchantOpenItsPageAndGoToTheCart() {
        ShopDetailsActivity a = open();
        click(a.findViewById(R.id.tv_commodity_details_customer_service));
        Intent dial = shadowOf(a).getNextStartedActivity();
        // Customer service starts ACTION_DIAL with the merchant's phone as a tel: URI rather than
        // placing the call.
        assertEquals(Intent.ACTION_DIAL + " tel:13800000001", dial.getAction() + " " + dial.getData());
        click(a.findViewById(R.id.tv_commodity_details_go_business));
        assertEquals("1", next(a, BusinessDetailsActivity.class).getStringExtra("ID"));
        click(a.findViewById(R.id.iv_commodity_details_go_shopping_card));
        next(a, MainActivity.class);
        assertEquals(2, MainActivity.index);
        // The static index outlives this test and would leak into others if not reset.
        MainActivity.index = 0;
    }
}
