// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves:
// the view shown below the content while it is pulled up. Implementations are Views.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** true: there is no more to load, and the footer says so. */
    void setLoadmoreFinished(boolean finished);
}
