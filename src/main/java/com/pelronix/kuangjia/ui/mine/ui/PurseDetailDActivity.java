/*
 * Shows one balance-history entry, read from the Serializable ListBean that PurseDetailActivity
 * stores under BEAN. Every view is filled once in initView; there is no presenter and no network
 * request.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.PurseDetailsBean;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.date.DateUtil;

/**
 * 余额明细 详情
 */
@BindLayoutRes(R.layout.activity_purse_detail_d)
public class PurseDetailDActivity extends BaseActivity {
    /**
     * Extra key shared with PurseDetailActivity, which writes the entry under it.
     */
    public static final String BEAN = "BEAN";
    @BindView(R.id.tv_purse_details_d_money)
    TextView tvPurseDetailsDMoney;
    @BindView(R.id.tv_purse_details_d_type)
    TextView tvPurseDetailsDType;
    @BindView(R.id.tv_purse_details_d_time)
    TextView tvPurseDetailsDTime;
    @BindView(R.id.tv_purse_details_d_more)
    TextView tvPurseDetailsDMore;
    @BindView(R.id.tv_purse_details_d_order_number)
    TextView tvPurseDetailsDOrderNumber;

    private PurseDetailsBean.ListBean listBean;

    @Override
    public void initView() {
        setTitleBar("明细详情");
        if (getIntent() != null) {
            listBean = (PurseDetailsBean.ListBean) getIntent().getSerializableExtra(BEAN);
            // Uses the same sign and colour rule as the list row: types "2", "3" and "5" get "+"
            // and the theme colour, and all others get "-" and black.
            tvPurseDetailsDMoney.setText(("2".equals(listBean.getType()) || "3".equals(listBean.getType()) || "5".equals(listBean.getType()) ? "+" : "-") + listBean.getAmount());
            tvPurseDetailsDMoney.setTextColor(getResources().getColor("2".equals(listBean.getType()) || "3".equals(listBean.getType()) || "5".equals(listBean.getType()) ? R.color.theme_color : R.color.font_black));

            tvPurseDetailsDType.setText(listBean.getDesc());

            tvPurseDetailsDTime.setText(DateUtil.timeStampStrtimeType(listBean.getAdd_time(), true));
            // Payment-method label: zf_type "1" and "2" map to the first two labels, and any other
            // value, null included, falls through to the third.
            tvPurseDetailsDMore.setText("1".equals(listBean.getZf_type()) ? "余额支付" : "2".equals(listBean.getZf_type()) ? "微信支付" : "支付宝支付");
            tvPurseDetailsDOrderNumber.setText(listBean.getOrder_sn());
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, and nothing in this class calls getPresenter.
        return null;
    }

    @Override
    public void requestData() {

    }
}
