/*
 * Shows a wallet balance and links out to related screens. The balance is the "MONEY" string extra
 * of the launching intent, displayed as given and never fetched or refreshed. The title bar's
 * right-hand "明细" text opens PurseDetailActivity. The ll_pf_my_wallet row opens PutForwardActivity
 * with the displayed balance. The ll_bcm_my_wallet row opens BankCardActivity.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

@BindLayoutRes(R.layout.activity_my_wallet)
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_my_wallet_balance)
    TextView tvMyWalletBalance;

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter: the mine tab hands it the balance under "MONEY".
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("我的钱包");
        // A launch without the "MONEY" extra gets null from getStringExtra, and that null is what
        // reaches the TextView.
        tvMyWalletBalance.setText(getIntent().getStringExtra("MONEY"));
        setStatusBarDarkFont(false);
        // The base activity's right-hand title text is made visible and restyled here, so only
        // this screen shows the white 14sp "明细" link.
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("明细");
        title_bar_right_tv.setTextSize(14);
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(PurseDetailActivity.class);
            }
        });
        findViewById(R.id.ll_pf_my_wallet).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                // The balance is read back from the TextView rather than the intent, so
                // PutForwardActivity receives exactly the text this screen shows.
                bundle.putString(PutForwardActivity.MONEY, tvMyWalletBalance.getText().toString());
                gotoActivity(PutForwardActivity.class, bundle);
            }
        });
        findViewById(R.id.ll_bcm_my_wallet).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                gotoActivity(BankCardActivity.class);
            }
        });
    }

    /**
     * Left empty because everything shown comes from the intent extra in initView.
     */
    @Override
    public void requestData() {

    }

}
