/*
 * Hosts ListFragment in a plain FragmentActivity and checks that it requests nothing until
 * setUserVisibleHint(true), then runs the same paging sequence as BaseActivityTest with its pullUp
 * gesture. ListFragment inflates base_title_bar through @BindLayoutRes and adds the refresh and
 * empty layouts to rootView in initView, before calling initRefresh.
 */
package com.yang.base;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.mvp.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** BaseFragment loads once it is visible, and pages by the same rules as BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @BindLayoutRes(R.layout.base_title_bar)
    public static class ListFragment extends BaseFragment<BasePresenter> {
        final List<String> pages = new ArrayList<>();

        @Override
        public BasePresenter initPresenter() {
            return null;
        }

        @Override
        public void initView() {
            // base_title_bar has neither paging id, so both layouts are added here; at 300 by 400
            // the refresh layout holds pullUp's drag.
            SmartRefreshLayout refresh = new SmartRefreshLayout(getContext());
            refresh.setId(R.id.mPullRefreshLayout);
            refresh.addView(new View(getContext()));
            RelativeLayout empty = new RelativeLayout(getContext());
            // rootView is cast to ViewGroup, so the inflated layout's root must be one.
            empty.setId(R.id.mPullEmptyLayout);
            ((ViewGroup) rootView).addView(refresh, new ViewGroup.LayoutParams(300, 400));
            ((ViewGroup) rootView).addView(empty);
            initRefresh();
        }

        @Override
        public void requestData() {
            pages.add((isRefresh() ? "refresh " : "more ") + getPage());
        }
    }

    @Test
    public void loadsWhenVisibleAndPagesLikeTheActivity() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        // commitNow adds the fragment at once, so its views exist before the first assertion.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(0, fragment.pages.size());
        // Becoming visible starts the first load, "refresh 1".
        fragment.setUserVisibleHint(true);

        View refresh = host.findViewById(R.id.mPullRefreshLayout);
        View empty = host.findViewById(R.id.mPullEmptyLayout);
        fragment.successAfter(10);
        BaseActivityTest.pullUp(refresh);
        fragment.failureAfter(10);
        BaseActivityTest.pullUp(refresh);
        fragment.successAfter(17);
        BaseActivityTest.pullUp(refresh);
        // Same trace as the activity: a full page, a failed page 2 retried as page 2, then a short
        // load that stops further pulls.
        assertEquals("[refresh 1, more 2, more 2]", fragment.pages.toString());
        assertEquals(View.GONE, empty.getVisibility());

        fragment.startRefresh();
        fragment.successAfter(0);
        // A refresh ending with 0 items shows the empty layout.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
