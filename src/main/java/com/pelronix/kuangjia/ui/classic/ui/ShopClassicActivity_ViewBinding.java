/*
 * Fills ShopClassicActivity.mRefreshView with the RecyclerView whose id is mPullRefreshView and
 * empties it again on unbind. The one-argument constructor looks the view up under the window's
 * decor view.
 */
package com.pelronix.kuangjia.ui.classic.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class ShopClassicActivity_ViewBinding implements Unbinder {
    private ShopClassicActivity target;

    @UiThread
    public ShopClassicActivity_ViewBinding(ShopClassicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopClassicActivity_ViewBinding(ShopClassicActivity target, View source) {
        this.target = target;
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRefreshView'", RecyclerView.class);
    }

    /**
     * Works once: target is nulled before the field, so a second call throws IllegalStateException
     * instead of touching a cleared activity.
     */
    @CallSuper
    public void unbind() {
        ShopClassicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRefreshView = null;
    }
}
