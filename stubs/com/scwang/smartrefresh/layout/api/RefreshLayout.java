// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves:
// the calls the app makes on a pull-to-refresh layout. SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

import android.view.animation.Interpolator;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {

    /** In dp. */
    RefreshLayout setHeaderHeight(float dp);

    /** In dp. */
    RefreshLayout setFooterHeight(float dp);

    /** Colour resources: background, then text colour of header and footer. */
    RefreshLayout setPrimaryColorsId(int... colorIds);

    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable);

    RefreshLayout setEnableScrollContentWhenLoaded(boolean enable);

    RefreshLayout setEnableOverScrollBounce(boolean enable);

    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setReboundInterpolator(Interpolator interpolator);

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    RefreshLayout finishRefresh(int delayed, boolean success);

    RefreshLayout finishLoadmore(int delayed, boolean success);

    RefreshLayout setLoadmoreFinished(boolean finished);
}
