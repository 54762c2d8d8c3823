/*
 * Displays a merchant's address, introduction and an image, all passed in through the intent, and
 * lets the user dial the merchant. Callers start the screen with show(), which writes four extras
 * under the private keys that initView reads back. Tapping the contact row loads the stored phone
 * number into the prebuilt PromptDialog. Confirming the dialog hands that number to PhoneUtil with
 * ACTION_DIAL.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelronix.kuangjia.BannerImage.PhoneUtil;
import com.pelronix.kuangjia.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.widget.RoundImageView;
import com.yang.base.widget.dialog.PromptDialog;

@BindLayoutRes(R.layout.activity_shop_message)
public class ShopMessageActivity extends BaseActivity {
    private static final String ADDRESS = "ADDRESS";
    private static final String CONTENT = "CONTENT";
    private static final String ZIZHIRONGYU = "ZIZHIRONGYU";
    private static final String MOBILE = "MOBILE";

    @BindView(R.id.tv_bi_business_hours)
    TextView tvBiBusinessHours;
    @BindView(R.id.tv_bi_address)
    TextView tvBiAddress;
    @BindView(R.id.tv_bi_brief_introduction)
    TextView tvBiBriefIntroduction;
    @BindView(R.id.roundImageView)
    RoundImageView mRoundImageView;
    private PromptDialog promptDialog;
    /**
     * Filled from the intent extras; any extra the intent lacks stays null.
     */
    String address, content, shop_mobile, zizhirongyu;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The dialog is built first so it exists before the contact row can be clicked.
        initDialog();
        if (getIntent() != null) {
            address = getIntent().getStringExtra(ADDRESS);
            content = getIntent().getStringExtra(CONTENT);
            zizhirongyu = getIntent().getStringExtra(ZIZHIRONGYU);
            shop_mobile = getIntent().getStringExtra(MOBILE);
        }
        // tvBiBusinessHours is bound but never set here, so it keeps whatever the layout shows.
        tvBiAddress.setText(address);
        tvBiBriefIntroduction.setText(content);
        GlideUtil.loadImg(mContext,zizhirongyu,mRoundImageView);
    }

    /**
     * Use this rather than building the Intent by hand, so the extra keys match the ones initView
     * reads.
     */
    public static void show(Context context, String address, String content,String zizhirongyu, String mobile) {
        Intent intent = new Intent(context, ShopMessageActivity.class);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(CONTENT, content);
        intent.putExtra(ZIZHIRONGYU, zizhirongyu);
        intent.putExtra(MOBILE, mobile);
        context.startActivity(intent);
    }

    @Override
    public void requestData() {

    }

    @OnClick(R.id.ll_bi_contact_merchant)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.ll_bi_contact_merchant){
            // The dialog text is replaced with the number on every click, so it always shows the
            // current shop_mobile.
            promptDialog.setContent(shop_mobile);
            promptDialog.show();
        }
    }
    private void initDialog() {
        // The dialog starts with empty content; the real text is set just before each show.
        promptDialog = new PromptDialog(mContext, "");
        promptDialog.setBtnText("取消", "拨打");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                PhoneUtil.call(mContext, shop_mobile, Intent.ACTION_DIAL);
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
