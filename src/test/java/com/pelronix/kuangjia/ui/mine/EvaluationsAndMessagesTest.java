package com.pelronix.kuangjia.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.ui.MineEvaluateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/** My evaluations, opened from its entrance on the mine tab. */
public class EvaluationsAndMessagesTest extends MineTestCase {

    /** Opens the mine tab, taps the entrance at this position and opens the screen it starts. */
    private <T extends Activity> T fromMine(int entrance, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(3));
        click(list(main.findViewById(android.R.id.content), R.id.rv_me_function_entrance)
                .findViewHolderForAdapterPosition(entrance).itemView);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return a;
    }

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

    @Test
    public void myEvaluationsListWhatIPublished() {
        Map<String, Object> evaluation = new HashMap<>();
        evaluation.put("order_id", order("4").id);
        evaluation.put("list", "[{\"star\":\"4\",\"content\":\"很好用\"}]");
        Api.getInstance().getService().evaluate(evaluation).blockingFirst();

        MineEvaluateActivity a = fromMine(4, MineEvaluateActivity.class);
        assertEquals(1, rows(a));
        View row = row(a, 0);
        assertEquals("智能手机 很好用 16", text(row, R.id.tv_rv_item_my_eva_name) + " "
                + text(row, R.id.tv_rv_item_my_eva_content) + " " + text(row, R.id.tv_rv_item_my_eva_time).length());
    }
}
