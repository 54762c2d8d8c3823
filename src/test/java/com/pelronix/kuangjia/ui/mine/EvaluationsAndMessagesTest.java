/*
 * Tests the evaluations and messages screens by reaching them from the mine tab of MainActivity,
 * as a user would. Data is set up beforehand through the app's own Api or through the server's
 * order routes. fromMine checks that the entrance starts the expected screen, then builds that
 * screen from the recorded Intent, because Robolectric records started activities rather than
 * launching them. Assertions read the first row of each list; times are checked by length only, 16
 * characters, so they do not depend on the formatted clock value.
 */
package com.pelronix.kuangjia.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.ui.MessageActivity;
import com.pelronix.kuangjia.ui.mine.ui.MineEvaluateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import shopserver.OrderRoutes;
import shopserver.ShopServer;

/** My evaluations and my messages, each opened from its entrance on the mine tab. */
public class EvaluationsAndMessagesTest extends MineTestCase {

    /** Opens the mine tab, taps the entrance at this position and opens the screen it starts. */
    private <T extends Activity> T fromMine(int entrance, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets MainActivity's pending startup work finish before the bottom bar is tapped.
        idle();
        // Index 3 is the fourth bottom-bar item, which this helper treats as the mine tab.
        click(((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(3));
        click(list(main.findViewById(android.R.id.content), R.id.rv_me_function_entrance)
                .findViewHolderForAdapterPosition(entrance).itemView);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the recorded Intent keeps the extras the entrance put on it.
        T a = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return a;
    }

    /**
     * Seeds an order for the user. order_no is "D" followed by the id, so id 5 gives "D5".
     * create_time is a Unix time in seconds.
     */
    private ShopServer.Order order(String status) {
        ShopServer.Order o = new ShopServer.Order();
        o.id = server.nextId();
        o.order_no = "D" + o.id;
        o.merchant_id = "1";
        o.goodsId = "1";
        o.formatId = "101";
        o.status = status;
        o.create_time = "1700000000";
        user.orders.add(o);
        return o;
    }

    /** The first row of the list in this tab of the messages screen: its title, text and time. */
    private static String firstMessage(FragmentActivity a, int tab) {
        // Each tab of the messages screen is a fragment at the same index as its tab, and its list
        // has the id mPullRefreshView.
        View row = list(a.getSupportFragmentManager().getFragments().get(tab).getView(), R.id.mPullRefreshView)
                .findViewHolderForAdapterPosition(0).itemView;
        return text(row, R.id.tv_rv_item_news_title) + " " + text(row, R.id.tv_rv_item_news_content) + " "
                + text(row, R.id.tv_rv_item_news_time).length();
    }

    @Test
    public void myEvaluationsListWhatIPublished() {
        Map<String, Object> evaluation = new HashMap<>();
        evaluation.put("order_id", order("4").id);
        evaluation.put("list", "[{\"star\":\"4\",\"content\":\"很好用\"}]");
        // blockingFirst waits for the server's answer, so the evaluation exists before the screen
        // loads. The "list" value is a JSON array string of star/content items, and the order is
        // given status "4" first.
        Api.getInstance().getService().evaluate(evaluation).blockingFirst();

        MineEvaluateActivity a = fromMine(4, MineEvaluateActivity.class);
        assertEquals(1, rows(a));
        View row = row(a, 0);
        // The item name "智能手机" comes from the order's goodsId "1" on the server side.
        assertEquals("智能手机 很好用 16", text(row, R.id.tv_rv_item_my_eva_name) + " "
                + text(row, R.id.tv_rv_item_my_eva_content) + " " + text(row, R.id.tv_rv_item_my_eva_time).length());
    }

    @Test
    public void messagesListEachStepOfMyOrdersAndTheSystemsNews() {
        ShopServer.Order o = order("2");
        // A pay time is set on the order before it is shipped.
        o.pay_time = "1700000100";
        // ship() fills express_no, which the first message quotes.
        OrderRoutes.ship(o);

        MessageActivity a = fromMine(1, MessageActivity.class);
        // The order tab lists three messages for this order, with the shipment first.
        assertEquals(3, list(a.getSupportFragmentManager().getFragments().get(0).getView(), R.id.mPullRefreshView)
                .getAdapter().getItemCount());
        assertEquals("订单已发货 商家已发货，快递单号" + o.express_no + "：智能手机，订单号" + o.order_no + " 16", firstMessage(a, 0));
        ((ViewPager) a.findViewById(R.id.vp_news)).setCurrentItem(1);
        // Switching pages creates the system tab's fragment view; idle lets its first load finish
        // before it is read.
        idle();
        assertEquals("平台维护通知 平台将于本周日凌晨2点至4点进行系统维护，期间暂停下单 16", firstMessage(a, 1));
    }
}
