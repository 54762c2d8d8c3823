/*
 * Displays one image whose address is passed in as the "decir" argument. getInstans stores the
 * address in the arguments bundle. initView reads it back and loads it into the ImageView with
 * GlideUtil. There is no presenter and requestData is empty, so the argument alone decides what is
 * shown.
 */
package com.pelronix.kuangjia.ui.order.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelronix.kuangjia.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.mvp.BasePresenter;

@BindLayoutRes(R.layout.fragment_details_merchandise)
public class DetailsMerchandiseFragment extends BaseFragment {

    @BindView(R.id.fragment_graphic_detail_webview)
    ImageView fragment_graphic_detail_web;
    private String decir;

    public static DetailsMerchandiseFragment getInstans(String desc) {
        DetailsMerchandiseFragment fragment = new DetailsMerchandiseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("decir", desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        // With no arguments decir stays null, and that null is still passed to GlideUtil.loadImg.
        if (args != null) {
            decir = args.getString("decir");
        }
        GlideUtil.loadImg(getContext(),decir,fragment_graphic_detail_web);
    }


    @Override
    public void requestData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
