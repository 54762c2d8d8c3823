package com.pelronix.kuangjia.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ServerTestCase;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** What the address and mine screen tests share: a logged-in user and the steps a user takes. */
public abstract class MineTestCase extends ServerTestCase {

    protected ShopServer.User user;

    @Before
    public void logIn() {
        user = server.addUser("13800138000", "123456");
        SPConfig.setKey(server.login(user));
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Confirms the PromptDialog on screen. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dlg_prompt_confirm).performClick();
        idle();
    }

    /** Picks an item of the list picker on screen. */
    protected static void pick(int index) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        idle();
    }

    /** The row at this position of a list, laid out. */
    protected static View row(Activity a, int position) {
        return list(a.getWindow().getDecorView(), R.id.mPullRefreshView).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.mPullRefreshView)).getAdapter().getItemCount();
    }
}
