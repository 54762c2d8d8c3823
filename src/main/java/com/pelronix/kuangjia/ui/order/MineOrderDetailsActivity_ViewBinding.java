/*
 * Connects MineOrderDetailsActivity's @BindView fields to the views in its layout, and clears them
 * again. The one-argument constructor binds against the activity's window decor view. The
 * two-argument one looks up each id under the given root, casts the view to the field's type and
 * assigns it. unbind() must come after binding and only once; it nulls every field it set so the
 * views can be released with the activity. The ids here and in unbind() must match the annotated
 * fields, so a new field needs a line in each.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.widget.BtnLinearLayout;

public class MineOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind() so that method knows which activity to clear; null means the bindings
     * are gone.
     */
    private MineOrderDetailsActivity target;

    @UiThread
    public MineOrderDetailsActivity_ViewBinding(MineOrderDetailsActivity target) {
        // The decor view is the window's root, so every id in the content layout is found beneath
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineOrderDetailsActivity_ViewBinding(MineOrderDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.me_order_details_btn=Utils.findRequiredViewAsType(source, R.id.me_order_details_btn, "field 'me_order_details_btn'", BtnLinearLayout.class);
        target.mOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'mOrderType'", TextView.class);
        target.mOrderContent = Utils.findRequiredViewAsType(source, R.id.txt_order_content, "field 'mOrderContent'", TextView.class);
        target.mFreight = Utils.findRequiredViewAsType(source, R.id.txt_freight, "field 'mFreight'", TextView.class);
        target.mTotalPriceInt = Utils.findRequiredViewAsType(source, R.id.txt_total_price_int, "field 'mTotalPriceInt'", TextView.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'mOrderNumber'", TextView.class);
        target.mPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'mPayType'", TextView.class);
        target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'mCreateTime'", TextView.class);
        target.mPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'mPayTime'", TextView.class);
        target.mLayWords = Utils.findRequiredViewAsType(source, R.id.lay_words, "field 'mLayWords'", LinearLayout.class);
        target.mWords = Utils.findRequiredViewAsType(source, R.id.txt_words, "field 'mWords'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'mCompany'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mPhone'", TextView.class);
        target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
        target.mTuiKuan = Utils.findRequiredViewAsType(source, R.id.item_order_list_two_tv_tui, "field 'mTuiKuan'", TextView.class);

        target.mUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mUnit'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mPrice'", TextView.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mShopName'", TextView.class);
        target.mRoundImage = Utils.findRequiredViewAsType(source, R.id.roundImage, "field 'mRoundImage'", ImageView.class);
        target.mShopLogo = Utils.findRequiredViewAsType(source, R.id.im_shop_logo, "field 'mShopLogo'", ImageView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mCount'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        MineOrderDetailsActivity target = this.target;
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields, and then every field bound above is set to
        // null.
        this.target = null;

        target.me_order_details_btn = null;
        target.mOrderType = null;
        target.mOrderContent = null;
        target.mFreight = null;
        target.mTotalPriceInt = null;
        target.mOrderNumber = null;
        target.mPayType = null;
        target.mCreateTime = null;
        target.mPayTime = null;
        target.mLayWords = null;
        target.mWords = null;
        target.mAddress = null;
        target.mName = null;
        target.mCompany = null;
        target.mPhone = null;
        target.ll_pay_time = null;
        target.mTuiKuan = null;

        target.mUnit = null;
        target.mPrice = null;
        target.mShopName = null;
        target.mRoundImage = null;
        target.mShopLogo = null;
        target.mCount = null;
    }
}
