// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves:
// what SmartRefreshLayout tells the header and the footer it holds.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    /** colors[0] is the background, colors[1] the text colour. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState newState);

    /** Shows the end of a refresh or load; returns how long (ms) to keep showing it. */
    int onFinish(boolean success);
}
