/*
 * Shows plain AlertDialog item lists in two forms. The first is a single list whose choice goes
 * straight to a callback. The second is a province, city, district chain whose final choice goes
 * to a callback stored earlier. The address data is parsed from the raw region resource with Gson
 * each time the chain starts, and each dialog opens from the previous dialog's item click.
 * onAddressSelect must be called before ShowAddressPickerView, or the final choice reaches no
 * callback.
 */
package com.pelronix.kuangjia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.BankCardListBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择器：单列列表选择，和省 / 市 / 区三级地址选择（数据在 res/raw/region.json）。
 */
public class PickViewUtils {

    /** 单列选择的结果：选中的位置和文字 */
    public interface OnCauseSelectCallBack {
        void onCauseSelect(int type, int position, String result);

        void onCauseSelect(int type, String result);
    }

    /** 地址选择的结果 */
    public interface OnAddressSelectCallBack {
        void onAddressSelect(String province, String city, String district);
    }

    /** res/raw/region.json 的一项：省（city）或市（area） */
    private static class Region {
        /**
         * Field names must equal the JSON keys because Gson binds by name; a province fills city,
         * and a city fills area.
         */
        String name;
        List<Region> city;
        List<String> area;
    }

    /**
     * One static callback shared by every address picker; it stays set until onAddressSelect
     * replaces it.
     */
    private static OnAddressSelectCallBack mAddressSelectCallBack;

    /**
     * 单列选择，选中后把位置和名称交给 callBack
     */
    public static void setOnListSelect(Context context, String title, ArrayList<BankCardListBean.ListBean> list, final OnCauseSelectCallBack callBack) {
        // Copies each bean's name into an array, so the dialog's row which maps to list index
        // which.
        final String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both overloads are called, the position form first, and each with type
                        // 0.
                        callBack.onCauseSelect(0, which, items[which]);
                        callBack.onCauseSelect(0, items[which]);
                    }
                })
                .show();
    }

    /**
     * 设置地址选择的回调，ShowAddressPickerView 选完后调用它
     */
    public static void onAddressSelect(Context context, OnAddressSelectCallBack callBack) {
        // Only stores callBack; the context argument is not used.
        mAddressSelectCallBack = callBack;
    }

    /**
     * 依次选择省、市、区
     */
    public static void ShowAddressPickerView(final Activity activity) {
        // The data is parsed again on each call, so there is no cached copy to keep in step with
        // the resource.
        final List<Region> provinces = loadRegions(activity);
        pick(activity, "选择省份", names(provinces), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int p) {
                // Held as finals so the nested listeners can still read the chosen province and
                // city when the district is picked.
                final Region province = provinces.get(p);
                pick(activity, "选择城市", names(province.city), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int c) {
                        final Region city = province.city.get(c);
                        // Districts are plain strings, so they go to the dialog without passing
                        // through names().
                        final String[] areas = city.area.toArray(new String[0]);
                        pick(activity, "选择区县", areas, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int d) {
                                // Fires only after the third choice; dismissing any of the three
                                // dialogs ends the chain with no callback.
                                if (mAddressSelectCallBack != null) {
                                    mAddressSelectCallBack.onAddressSelect(province.name, city.name, areas[d]);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private static void pick(Activity activity, String title, String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setItems(items, listener).show();
    }

    private static String[] names(List<Region> regions) {
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = regions.get(i).name;
        }
        return names;
    }

    /**
     * The reader is closed by try-with-resources, and an IOException is rethrown as an unchecked
     * exception, so callers need no checked-exception handling.
     */
    private static List<Region> loadRegions(Context context) {
        try (Reader in = new InputStreamReader(context.getResources().openRawResource(R.raw.region), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, new TypeToken<List<Region>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("region.json", e);
        }
    }
}
