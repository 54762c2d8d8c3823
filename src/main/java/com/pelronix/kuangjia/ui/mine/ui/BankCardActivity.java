/*
 * Lists the user's bank cards and lets them add or unbind one. requestData asks BankCardPresenter
 * for the cards, and BankCardSuc fills the CommonAdapter. Tapping unbind on a row stores its
 * position in index and opens a confirmation dialog, whose confirm sends a delete for that row's
 * id. A RESULT_OK return from AddBankCardActivity or a successful delete calls startRefresh to
 * reload the list.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.bean.BankCardBean;
import com.pelronix.kuangjia.ui.mine.mvp.BankCardPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.BankCardView;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.widget.dialog.PromptDialog;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_bank_card)
public class BankCardActivity extends BaseActivity<BankCardPresenter> implements BankCardView {

    private CommonAdapter<BankCardBean.ListBean> commonAdapter;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mPullRefreshView;

    private static final int REQUEST_CODE_ADD = 1;
    private PromptDialog mUnbindDialog;

    /**
     * Position of the row whose unbind was tapped. It stays -1 until the first tap and is read
     * only by the dialog's confirm.
     */
    private int index = -1;
    private String id;

    @Override
    public BankCardPresenter initPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("我的银行卡");
        initRefresh();
        // Empty-state image and message registered with the base class; tapping mPullEmptyTv below
        // also opens the add screen.
        super.setEmptyLayout(R.mipmap.bank_icon_no, "还没有银行卡哦，快去添加吧～");
        title_bar_right_img.setVisibility(View.VISIBLE);
        title_bar_right_img.setImageResource(R.mipmap.bank_add);
        title_bar_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started here and from the empty-state tap with REQUEST_CODE_ADD; a card added
                // there refreshes the list in onActivityResult.
                gotoActivity(AddBankCardActivity.class, REQUEST_CODE_ADD);
            }
        });
        initDialog();
        initAdapter();
        findViewById(R.id.mPullEmptyTv).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                gotoActivity(AddBankCardActivity.class, REQUEST_CODE_ADD);
            }
        });

    }

    private void initDialog() {
        mUnbindDialog = new PromptDialog(mContext, "确认解除该银行卡的绑定吗？");
        mUnbindDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // The size check drops a confirm whose index no longer fits the data, for example
                // index 2 after a refresh left only two cards (2 > 2 is false).
                if (commonAdapter.getAllData().size() > index) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", commonAdapter.getDataByPosition(index).getId());
                    getPresenter().deleteBankCard(map);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<BankCardBean.ListBean>(mContext, R.layout.rv_bank_card_item_layout) {
            @Override
            public void convert(ViewHolder holder, BankCardBean.ListBean item, final int pos) {
                holder.setText(R.id.tv_bank_card_item_number, item.getAccount());
                holder.setText(R.id.tv_bank_card_item_title, item.getBankname());
                // The row position is passed in and handed back to clickListener, so index records
                // which card the dialog refers to.
                holder.setOnClickListener(R.id.tv_bank_card_unbind, pos, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        index = position;
                        mUnbindDialog.show();
                    }
                });
            }
        };
        mPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        // Spaces the cards with a transparent decoration, using the value 10 as its size argument.
        mPullRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mPullRefreshView.setAdapter(commonAdapter);
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        // An empty map is sent, so this request carries no parameters from the screen.
        getPresenter().getBankCard(map);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen triggers a reload; a cancelled one leaves
        // the list as it is.
        if (RESULT_OK == resultCode && REQUEST_CODE_ADD == requestCode) {
            startRefresh();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
            // successAfter receives 0 here, the same value a refresh that returned no cards would
            // give.
            successAfter(0);
        }
    }

    @Override
    public void BankCardSuc(BankCardBean bankCardBean) {
        // On a refresh the old rows are cleared first; otherwise the returned cards are appended
        // to those already shown.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (bankCardBean.getList() != null) {
            commonAdapter.addAllData(bankCardBean.getList());
        }
        // successAfter gets the adapter's total count after the merge, not the number just
        // received; for example, 3 shown plus 2 appended passes 5.
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void deleteBankCardSuc(ResultBean bean) {
        showToast("解绑成功");
        // Reloads the list through startRefresh rather than removing the row from the adapter
        // directly.
        startRefresh();
    }
}
