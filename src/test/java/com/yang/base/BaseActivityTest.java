/*
 * Exercises BaseActivity through three small screens under Robolectric. TitleScreen records its
 * start calls and gets its views from a hand-written ButterKnife binding, ListScreen builds the
 * refresh and empty layouts in code and records each page request, and EventScreen adds
 * @BindEventBus to ListScreen. Paging is driven by pullUp gestures and by successAfter and
 * failureAfter, whose argument the tests use as the item count after a load. The last test sends
 * swipes through swipe() and closes the remaining screens with ActivityLifecycleManage.
 */
package com.yang.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.swipeBack.ActivityLifecycleManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** BaseActivity's jobs: layout, binding and start order, paging, EventBus, swipe back, AppExit. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen on the base title bar, with a presenter-less start sequence it records. */
    @BindLayoutRes(R.layout.base_title_bar)
    public static class TitleScreen extends BaseActivity<BasePresenter> {
        /**
         * Holds the start calls in the order they happen, for one string comparison.
         */
        final List<String> calls = new ArrayList<>();
        TextView title;

        @Override
        public BasePresenter initPresenter() {
            calls.add("initPresenter");
            // Returning no presenter still lets the start run initView and requestData, as the
            // first test asserts.
            return null;
        }

        @Override
        public void initView() {
            // Records whether title is already bound, which shows binding runs before initView.
            calls.add("initView:" + (title != null));
            setTitleBar("标题");
        }

        @Override
        public void requestData() {
            // getPage() is 1 on the first request after start.
            calls.add("requestData:" + getPage());
        }
    }

    /** What ButterKnife's compiler would generate for TitleScreen. */
    public static class TitleScreen_ViewBinding implements Unbinder {
        private TitleScreen target;

        public TitleScreen_ViewBinding(TitleScreen target, View source) {
            this.target = target;
            // Fails if the bound layout has no TextView with id title_bar_title, naming the field
            // in the error.
            target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'title'", TextView.class);
        }

        @Override
        public void unbind() {
            target.title = null;
            target = null;
        }
    }

    @Test
    public void boundLayoutIsBoundAndStartsInOrderAndBackFinishes() {
        TitleScreen screen = Robolectric.buildActivity(TitleScreen.class).setup().get();

        assertEquals("[initPresenter, initView:true, requestData:1]", screen.calls.toString());
        assertEquals("标题", screen.title.getText().toString());
        // The title bar's back view finishes the screen.
        screen.findViewById(R.id.title_bar_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A paged list screen: its layout holds the refresh layout and the empty layout. */
    public static class ListScreen extends BaseActivity<BasePresenter> {
        final List<String> pages = new ArrayList<>();

        @Override
        protected void setLayoutId() {
            // Builds the layout in code instead of using @BindLayoutRes, since it needs the two
            // ids BaseActivity's paging looks up.
            LinearLayout root = new LinearLayout(this);
            SmartRefreshLayout refresh = new SmartRefreshLayout(this);
            refresh.setId(R.id.mPullRefreshLayout);
            // SmartRefreshLayout is given a plain content child to pull.
            refresh.addView(new View(this));
            RelativeLayout empty = new RelativeLayout(this);
            empty.setId(R.id.mPullEmptyLayout);
            // At 300 by 400 the refresh layout holds pullUp's drag at x 150 from y 350 up to 50.
            root.addView(refresh, new LinearLayout.LayoutParams(300, 400));
            root.addView(empty, new LinearLayout.LayoutParams(10, 10));
            setContentView(root);
        }

        @Override
        public BasePresenter initPresenter() {
            return null;
        }

        @Override
        public void initView() {
            // initRefresh is called after setContentView, once the layout with these ids exists.
            initRefresh();
        }

        @Override
        public void requestData() {
            // Tags each request as a refresh or a load-more with the page asked for, e.g. "more
            // 2".
            pages.add((isRefresh() ? "refresh " : "more ") + getPage());
        }
    }

    /**
     * Sends a down at y 350, moves to 300 and then 50, and an up: a 300-pixel upward drag,
     * followed by idling the main Looper so the posted load-more runs.
     */
    static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 350, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 150, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagingGatesLoadMoreRollsBackOnFailureAndShowsEmpty() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        View refresh = screen.findViewById(R.id.mPullRefreshLayout);
        View empty = screen.findViewById(R.id.mPullEmptyLayout);

        screen.successAfter(10);                 // a full first page: more may follow
        assertEquals(View.GONE, empty.getVisibility());
        pullUp(refresh);
        screen.failureAfter(10);                 // page 2 failed: the retry asks for page 2 again
        pullUp(refresh);
        screen.successAfter(17);                 // only 7 new items: no more to load
        pullUp(refresh);
        // Start gives "refresh 1"; the first pull asks page 2; after the failure the page stays
        // put, so the second pull asks page 2 again; after the short load the third pull adds
        // nothing, leaving three entries.
        assertEquals("[refresh 1, more 2, more 2]", screen.pages.toString());

        // startRefresh goes back to page 1 as a refresh, and a load ending with 0 items shows the
        // empty layout.
        screen.startRefresh();
        screen.successAfter(0);
        assertEquals("refresh 1", screen.pages.get(3));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @BindEventBus
    public static class EventScreen extends ListScreen {
        final List<Object> events = new ArrayList<>();

        /**
         * With no thread mode EventBus delivers on the posting thread, so post() fills events
         * before it returns.
         */
        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }
    }

    @Test
    public void bindEventBusScreenReceivesEventsUntilDestroyed() {
        ActivityController<EventScreen> controller = Robolectric.buildActivity(EventScreen.class).setup();
        EventBus.getDefault().post("one");
        // After destroy the screen no longer gets "two", so only "one" is recorded.
        controller.pause().stop().destroy();
        EventBus.getDefault().post("two");
        assertEquals("[one]", controller.get().events.toString());
    }

    /**
     * A down at fromX and an up 50 ms later at toX, with y moving only 10 pixels, makes a
     * horizontal swipe.
     */
    private static void swipe(BaseActivity<?> screen, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 210, 0));
    }

    @Test
    public void swipeFromLeftEdgeFinishesAndAppExitClosesAll() {
        TitleScreen first = Robolectric.buildActivity(TitleScreen.class).setup().get();
        // The 160-pixel swipe from x 150 starts away from the left edge; the next one starts at x
        // 5.
        swipe(first, 150, 310);                  // starts mid-screen: stays
        assertFalse(first.isFinishing());
        swipe(first, 5, 200);
        assertTrue(first.isFinishing());

        ListScreen second = Robolectric.buildActivity(ListScreen.class).setup().get();
        TitleScreen third = Robolectric.buildActivity(TitleScreen.class).setup().get();
        // AppExit is called from third but also finishes second; first is already finishing.
        ActivityLifecycleManage.getInstance().AppExit(third);
        assertTrue(second.isFinishing());
        assertTrue(third.isFinishing());
    }
}
