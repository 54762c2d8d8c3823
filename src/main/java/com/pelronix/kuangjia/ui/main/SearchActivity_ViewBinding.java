/*
 * Looks up five SearchActivity views by id, assigns them to its fields and sets them back to null
 * on unbind. The one-argument constructor searches the activity window's decor view, and the other
 * searches the root passed in. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * if the id is not found, and its description string names the field in that message.
 */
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

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
        target.ib_search_clean = Utils.findRequiredViewAsType(source, R.id.ib_search_clean, "field 'ib_search_clean'", ImageButton.class);
        target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'mSearchTv'", TextView.class);
        target.mSearchAllHave = Utils.findRequiredViewAsType(source, R.id.ll_search_all_have, "field 'mSearchAllHave'", LinearLayout.class);
        target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RecyclerView.class);
    }

    /**
     * target is cleared first, so a second unbind throws IllegalStateException; after a successful
     * call all five fields are null.
     */
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.edit_search = null;
        target.ib_search_clean = null;
        target.mSearchTv = null;
        target.mSearchAllHave = null;
        target.mPullRefreshView = null;
    }
}
