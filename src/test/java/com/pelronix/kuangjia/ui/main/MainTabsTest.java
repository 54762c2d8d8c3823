/*
 * Covers MainActivity's home and categories tabs, the exit on a second back press, search,
 * bulletin paging, about and feedback, against the ShopServer catalog. openMain resets the static
 * index and builds MainActivity before each test. row, next, started and tab are package-level
 * helpers that CartAndMineTest reuses too. next removes the intent it returns from the shadow
 * activity, so each check consumes one started screen, and started throws a NullPointerException
 * when nothing was started.
 */
package com.pelronix.kuangjia.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ServerTestCase;
import com.pelronix.kuangjia.ui.account.PlatformBulletinDetailsActivity;
import com.pelronix.kuangjia.ui.classic.ui.ShopClassicActivity;
import com.pelronix.kuangjia.ui.mine.ui.MessageActivity;
import com.pelronix.kuangjia.ui.order.ShopDetailsActivity;
import com.pelronix.kuangjia.ui.setting.ui.AboutActivity;
import com.pelronix.kuangjia.ui.setting.ui.FeedbackActivity;
import com.pelronix.kuangjia.widget.XMarqueeView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Home, categories, search, bulletins, about and feedback, from MainActivity's tabs. */
public class MainTabsTest extends ServerTestCase {

    private MainActivity main;

    @Before
    public void openMain() {
        MainActivity.index = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * pass lists through list first.
     */
    static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String started(Activity a) {
        return next(a).getComponent().getClassName();
    }

    /**
     * Clicks the bottom-bar child at that position, then idles so a tab that loads when shown has
     * its answer.
     */
    static void tab(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(position).performClick();
        idle();
    }

    @Test
    public void tabsSwitchAndBackTwiceLeaves() {
        tab(main, 1);
        // Each assertion that follows reads the categories list loaded by that click.
        assertEquals(1, main.act_main_vp.getCurrentItem());
        // The categories tab loads when it shows.
        assertEquals(3, list(main.findViewById(android.R.id.content), R.id.recyclerView).getAdapter().getItemCount());

        // The first back press only shows a toast; a second one straight after finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("双击退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsGoodsCategoriesBulletinsAndOpensThem() {
        RecyclerView goods = list(main.findViewById(android.R.id.content), R.id.rv_home_product);
        // The first page holds 10 goods; load-more below brings the total to 14.
        assertEquals(10, goods.getAdapter().getItemCount());
        RecyclerView cates = list(main.findViewById(android.R.id.content), R.id.rv_home_entrance);
        assertEquals(3, cates.getAdapter().getItemCount());
        View banner = main.findViewById(R.id.banner_home);
        // The banner's first child is a ViewPager whose adapter has three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount());
        XMarqueeView notice = main.findViewById(R.id.xv_home_notice);
        assertEquals("平台公告第1期", ((TextView) notice.getCurrentView()).getText().toString());

        row(cates, 0).performClick();
        Intent classic = next(main);
        assertEquals(ShopClassicActivity.class.getName(), classic.getComponent().getClassName());
        // Category 0 opens ShopClassicActivity with its id in the ID extra.
        assertEquals("1", classic.getStringExtra("ID"));
        row(goods, 0).performClick();
        assertEquals(ShopDetailsActivity.class.getName(), started(main));
        notice.getCurrentView().performClick();
        assertEquals(PlatformBulletinActivity.class.getName(), started(main));
        main.findViewById(R.id.ll_home_title_search).performClick();
        assertEquals(SearchActivity.class.getName(), started(main));
        main.findViewById(R.id.im_imageView).performClick();
        assertEquals(MessageActivity.class.getName(), started(main));

        // Load-more brings the second page: 14 goods in all.
        ((com.pelronix.kuangjia.ui.main.ui.HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).startLoadMore();
        idle();
        assertEquals(14, goods.getAdapter().getItemCount());
    }

    @Test
    public void categoriesShowGroupsAndASubcategoryPagesItsGoods() {
        tab(main, 1);
        View root = main.findViewById(android.R.id.content);
        RecyclerView left = list(root, R.id.recyclerView);
        RecyclerView right = list(root, R.id.recyclerViewRight);
        assertEquals(3, left.getAdapter().getItemCount());
        // The first group shows two subcategory rows on the right.
        assertEquals(2, right.getAdapter().getItemCount());

        row(left, 1).performClick();
        idle();
        right = list(root, R.id.recyclerViewRight);
        assertEquals("男装", ((TextView) row(right, 0).findViewById(R.id.txt_name)).getText().toString());
        RecyclerView subs = list(row(right, 0), R.id.recyclerView);
        // The row was bound again for the new category: its grid keeps one spacing.
        assertEquals(1, subs.getItemDecorationCount());
        row(subs, 0).performClick();
        Intent classic = next(main);
        // Subcategory 0 of group 1 opens the classic screen with id 21.
        assertEquals("21", classic.getStringExtra("ID"));

        ShopClassicActivity shop = Robolectric.buildActivity(ShopClassicActivity.class,
                new Intent().putExtra("ID", "1").putExtra("NAME", "数码")).setup().get();
        idle();
        // Category 1 lists six goods.
        assertEquals(6, list(shop.findViewById(android.R.id.content), R.id.mPullRefreshView).getAdapter().getItemCount());
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndFindsGoods() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.txt_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The 350 ms sleep waits past the 300 ms guard before the same search button is clicked
        // again.
        Thread.sleep(350);
        ((EditText) search.findViewById(R.id.edit_search)).setText("耳机");
        search.findViewById(R.id.txt_search).performClick();
        idle();
        RecyclerView result = list(search.findViewById(android.R.id.content), R.id.mPullRefreshView);
        assertEquals(2, result.getAdapter().getItemCount());
        row(result, 0).performClick();
        assertEquals(ShopDetailsActivity.class.getName(), started(search));
    }

    @Test
    public void aNewSearchAfterAPageReplacesTheRows() {
        // 13 goods named 坚果 in all (每日坚果 twelve more times): two pages.
        server.catalog.goods.addAll(java.util.Collections.nCopies(12, server.catalog.goods.get(10)));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("坚果");
        click(search.findViewById(R.id.txt_search));
        // startLoadMore fetches the second page, bringing the rows to all 13.
        search.startLoadMore();
        idle();
        RecyclerView result = list(search.findViewById(android.R.id.content), R.id.mPullRefreshView);
        assertEquals(13, result.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.edit_search)).setText("T恤");
        click(search.findViewById(R.id.txt_search));
        // A new search replaces the rows: two results for the new keyword, not 13 plus two.
        assertEquals(2, result.getAdapter().getItemCount());
    }

    @Test
    public void bulletinsArePagedAndOpenTheirDetails() {
        PlatformBulletinActivity bulletins = Robolectric.buildActivity(PlatformBulletinActivity.class).setup().get();
        idle();
        RecyclerView rows = list(bulletins.findViewById(android.R.id.content), R.id.mPullRefreshView);
        assertEquals(10, rows.getAdapter().getItemCount());
        bulletins.startLoadMore();
        idle();
        // The second page adds two bulletins: 10 + 2 = 12.
        assertEquals(12, rows.getAdapter().getItemCount());

        row(rows, 0).performClick();
        Intent details = next(bulletins);
        assertEquals(PlatformBulletinDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("详情", details.getExtras().getString("title"));
        // The bulletin row passes its title and an article URL ending in its id to the details
        // screen.
        assertTrue(details.getExtras().getString("url").endsWith("article/1"));
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version label shows the app's version name after the word 版本.
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
    }

    @Test
    public void feedbackRefusesEmptyTextThenSendsItAndCloses() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        Thread.sleep(350);
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("希望多上新品");
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        idle();
        // The server logs the feedback as coming from a guest, since no one logged in.
        assertTrue(server.log().contains("feedback from a guest: 希望多上新品"));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
