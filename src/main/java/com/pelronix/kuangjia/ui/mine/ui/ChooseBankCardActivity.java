/*
 * Lists the user's bank cards and returns the tapped one to the screen that started this one. The
 * card list is fetched from BankCardPresenter each time the screen resumes, and BankCardSuc fills
 * the adapter. The row at the caller-supplied index is marked as selected. Tapping a row sets
 * RESULT_OK with its position, bank name, id and account number, then closes the screen. The title
 * bar add icon and the empty-state text both open AddBankCardActivity for a result.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.BankCardBean;
import com.pelronix.kuangjia.ui.mine.mvp.BankCardPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.BankCardView;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;

import java.util.HashMap;

@BindLayoutRes(R.layout.activity_choose_bank_card)
public class ChooseBankCardActivity extends BaseActivity<BankCardPresenter> implements BankCardView {

    /**
     * Used in both directions: on entry it holds the caller's preselected row, and in the result
     * it holds the tapped position.
     */
    public static final String KEY_SELECT_INDEX = "index";
    /**
     * These three keys name the result extras the caller reads for the chosen card.
     */
    public static final String BANK_NAME = "BANK_NAME";
    public static final String BANK_ID = "BANK_ID";
    public static final String BANK_NUMBER = "BANK_NUMBER";

    /**
     * Request code for AddBankCardActivity, checked again in onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_CARD = 1;

    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;

    private CommonAdapter<BankCardBean.ListBean> commonAdapter;

    /**
     * The row drawn with the selection mark; the default of -1 marks no row.
     */
    private int index = -1;

    @Override
    public BankCardPresenter initPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("选择银行卡");
        initRefresh();
        super.setEmptyLayout(R.mipmap.bank_icon_no, "还没有银行卡哦，快去添加吧～");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If extras exist but lack this key, getInt yields 0, so the first row is marked.
            index = bundle.getInt(KEY_SELECT_INDEX);
        }

        // Shows the add icon in the title bar and loads its image through Glide.
        title_bar_right_img.setVisibility(View.VISIBLE);
        GlideUtil.loadImg(mContext, R.mipmap.bank_add, title_bar_right_img);
        title_bar_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(AddBankCardActivity.class, REQUEST_CODE_ADD_CARD);
            }
        });

        // The empty-state text is a second way to start adding a card.
        findViewById(R.id.mPullEmptyTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(AddBankCardActivity.class, REQUEST_CODE_ADD_CARD);
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<BankCardBean.ListBean>(mContext, R.layout.rv_choose_bank_card_item_layout) {
            @Override
            public void convert(ViewHolder holder, BankCardBean.ListBean listBean, int position) {
                // Only the row whose position equals index shows the mark; for example, index 2
                // marks the third card.
                if (index == position) {
                    holder.setVisible(R.id.iv_choose_bank_card_item_select, true);
                } else {
                    holder.setVisible(R.id.iv_choose_bank_card_item_select, false);
                }
                holder.setText(R.id.tv_choose_bank_card_item_name, listBean.getBankname());
                holder.setText(R.id.tv_choose_bank_card_item_number, listBean.getAccount());
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 1.0f, R.color.trans));
        mRefreshView.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores taps on positions beyond the loaded data.
                if (commonAdapter.getAllData().size() > position) {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_SELECT_INDEX, position);
                    intent.putExtra(BANK_NAME, commonAdapter.getDataByPosition(position).getBankname());
                    intent.putExtra(BANK_ID, commonAdapter.getDataByPosition(position).getId());
                    intent.putExtra(BANK_NUMBER, commonAdapter.getDataByPosition(position).getAccount());
                    // The caller gets RESULT_OK plus the four extras, and finish returns control
                    // to it.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void requestData() {
    }

    @Override
    protected void onResume() {
        // Loading here reloads the list on first display and on every return, including after
        // adding a card. The request map is empty.
        getPresenter().getBankCard(new HashMap<String, Object>());
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && REQUEST_CODE_ADD_CARD == requestCode) {
            requestData();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // This exact message goes to LoginDownlineUtil.downline instead of being shown. Any other
        // message is shown as a toast and zero items are reported to successAfter.
        if("请登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else{
            showToast(msg);
            successAfter(0);
        }
    }

    @Override
    public void BankCardSuc(BankCardBean bankCardBean) {
        // A refresh clears the list before appending, and successAfter receives the adapter's
        // total count.
        if (isRefresh()) commonAdapter.clearData();
        if (null != bankCardBean.getList())
            commonAdapter.addAllData(bankCardBean.getList());
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void deleteBankCardSuc(ResultBean resultBean) {

    }
}
