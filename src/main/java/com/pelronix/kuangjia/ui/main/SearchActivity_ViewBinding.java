package com.pelronix.kuangjia.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

/**
 * Binds five views from the layout. Each findRequiredViewAsType throws if its id is missing or the
 * view has another type, so the layout must keep all five ids.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target2) {
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target2, View source) {
        this.target = target2;
        target2.edit_search = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
        target2.ib_search_clean = (ImageButton) Utils.findRequiredViewAsType(source, R.id.ib_search_clean, "field 'ib_search_clean'", ImageButton.class);
        target2.mSearchTv = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'mSearchTv'", TextView.class);
        target2.mSearchAllHave = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_search_all_have, "field 'mSearchAllHave'", LinearLayout.class);
        target2.mPullRefreshView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RecyclerView.class);
    }

    /**
     * target is cleared first, so a second unbind throws IllegalStateException. After that every
     * bound field is set to null, and the activity keeps no references to these views.
     */
    @CallSuper
    public void unbind() {
        SearchActivity target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.edit_search = null;
        target2.ib_search_clean = null;
        target2.mSearchTv = null;
        target2.mSearchAllHave = null;
        target2.mPullRefreshView = null;
    }
}
