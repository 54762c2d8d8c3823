package com.yang.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.widget.dialog.PromptDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the screens' lists and confirm dialogs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ListAndDialogTest {

    @Test
    public void listKeepsItsOwnCopyAndClicksGiveTheDataIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicked = new ArrayList<>();
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, R.layout.dialog_loading) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.dialog_loading_tv, item);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                clicked.add(position + " " + adapter.getDataByPosition(position));
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        List<String> images = new ArrayList<>(Arrays.asList("a", "b"));
        adapter.addAllData(images);
        adapter.addData("add");
        assertEquals(2, images.size());
        adapter.removeData(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);

        assertEquals(2, adapter.getItemCount());
        assertEquals("add", ((TextView) list.getChildAt(1).findViewById(R.id.dialog_loading_tv)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals("[1 add]", clicked.toString());
    }

    @Test
    public void promptDialogClosesItselfOnEitherButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> chosen = new ArrayList<>();
        PromptDialog dialog = new PromptDialog(activity, "确定要退出登录吗？");
        dialog.setBtnText("取消", "退出");
        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                chosen.add("confirm");
            }

            @Override
            public void onCancel() {
                chosen.add("cancel");
            }
        });
        dialog.show();
        TextView confirm = dialog.findViewById(R.id.dlg_prompt_confirm);
        assertEquals("退出", confirm.getText().toString());
        confirm.performClick();
        assertFalse(dialog.isShowing());

        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dlg_prompt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[confirm, cancel]", chosen.toString());
    }
}
