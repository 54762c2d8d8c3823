/*
 * Lists the user's saved delivery addresses in one of two modes, chosen by the "type" extra.
 * TYPE_CHOOSE hides the edit and delete actions, and tapping a row returns that address to the
 * caller. Any other mode keeps those actions and ignores row taps. requestData asks the presenter
 * for the list and getHavestAddressSuc fills the adapter. The set-default and delete actions
 * confirm through a dialog, call the presenter, and reload on success. Adding and editing open
 * EditAddressActivity under one request code, and a RESULT_OK coming back reloads the list.
 */
package com.pelronix.kuangjia.ui.address.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.address.bean.ReceivingAddressBean;
import com.pelronix.kuangjia.ui.address.mvp.HarvestAddressPresenter;
import com.pelronix.kuangjia.ui.address.mvp.HarvestAddressView;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.widget.dialog.PromptDialog;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_harvest_address)
public class HarvestAddressActivity extends BaseActivity<HarvestAddressPresenter> implements HarvestAddressView {

    private CommonAdapter<ReceivingAddressBean.ListBean> commonAdapter;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mPullRefreshView;
    /**
     * With this mode a row tap does nothing, and the edit and delete actions stay visible.
     */
    public static final String TYPE_CHECK = "check";
    /**
     * 选择收货地址
     */
    public static final String TYPE_CHOOSE = "choose";

    /**
     * Same value as EditAddressActivity.KEY_TYPE. It is used both to read this screen's mode and
     * to pass the add mode onward.
     */
    public static final String KEY_TYPE = "type";

    /**
     * Shared by the add and edit launches, because both only need the list reloaded afterwards.
     */
    private static final int REQUEST_CODE_ADD_ADDRESS = 1;
    @BindView(R.id.tv_add)
    TextView tv_add;

    /**
     * Read once in initView. convert and the row click handler both branch on it.
     */
    String type;
    @Override
    public HarvestAddressPresenter initPresenter() {
        return new HarvestAddressPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(KEY_TYPE);
        }
        // The base class shows this empty layout when there are no rows. Its pull_empty_add button
        // is wired below.
        super.setEmptyLayout(R.mipmap.address_icon_no, "还没有收货地址，快去添加吧~");
        initRefresh();
        setTitleBar("收货地址");
        initAdapter();
        // Both add buttons open EditAddressActivity in add mode with the same request code. Only
        // the type extra is passed.
        findViewById(R.id.pull_empty_add).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_TYPE, EditAddressActivity.TYPE_ADDRESS_ADD);
                gotoActivity(EditAddressActivity.class, bundle, REQUEST_CODE_ADD_ADDRESS);
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_TYPE, EditAddressActivity.TYPE_ADDRESS_ADD);
                gotoActivity(EditAddressActivity.class, bundle, REQUEST_CODE_ADD_ADDRESS);
            }
        });
    }
    private void initAdapter() {
        commonAdapter = new CommonAdapter<ReceivingAddressBean.ListBean>(mContext, R.layout.rv_address_item_layout) {
            @Override
            public void convert(ViewHolder holder, ReceivingAddressBean.ListBean item, int position) {
                holder.setText(R.id.tv_address_item_name, item.getTruename());
                holder.setText(R.id.tv_address_item_phone, item.getMobile());
                holder.setText(R.id.tv_address_item_address, item.getAddress());
                // Choose mode hides the edit and delete actions. Every other mode, check included,
                // shows them.
                if (type.equals(TYPE_CHOOSE)) {
                    holder.setVisible(R.id.tv_address_item_edit, false);
                    holder.setVisible(R.id.tv_address_item_delete, false);
                } else  {
                    holder.setVisible(R.id.tv_address_item_edit, true);
                    holder.setVisible(R.id.tv_address_item_delete, true);
                }
                // The status string is "1" for the default address and "0" otherwise. It decides
                // both the label and the icon.
                TextView tv = holder.getView(R.id.tv_address_item_type);  // 1默认地址 0非默认地址
                switch (item.getStatus()){
                    case "0":
                        tv.setText("设为默认");
                        tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable( R.mipmap.address_address_uncheck), null, null, null);
                        break;
                    case "1":
                        tv.setText("默认地址");
                        tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable( R.mipmap.address_address_selected), null, null, null);
                        break;
                }

                // Only a non-default row opens the confirm dialog. Confirming sends the row id as
                // "aid", and setAddressSuc reloads the list so the icons update.
                holder.setOnClickListener(R.id.tv_address_item_type, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int pos) {
                        switch (item.getStatus()){
                            case "0":
                                PromptDialog dialog = new PromptDialog(mContext, "确定要将改地址设为默认地址吗？");
                                dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("aid", item.getId());
                                        getPresenter().setAddress(map);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                dialog.show();
                                break;
                            case "1":
                                // 当前默认地址 不执行点击事件
                                break;
                        }
                    }
                });

                // Copies the whole row into the edit screen's extras. getContent goes to ADDRESS
                // (detail) and getAddress goes to MINE_ADDRESS (region), matching how
                // EditAddressActivity posts them.
                holder.setOnClickListener(R.id.tv_address_item_edit, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int pos) {
                        Bundle bundle = new Bundle();
                        bundle.putString(EditAddressActivity.ADDRESS_ID,item.getId());
                        bundle.putString(EditAddressActivity.MOBILE,item.getMobile());
                        bundle.putString(EditAddressActivity.NAME,item.getTruename());
                        bundle.putString(EditAddressActivity.MINE_ADDRESS,item.getAddress());
                        bundle.putString(EditAddressActivity.ADDRESS,item.getContent());
                        bundle.putString(EditAddressActivity.IS_DEFAULT,item.getStatus());
                        bundle.putString(EditAddressActivity.KEY_TYPE, EditAddressActivity.TYPE_ADDRESS_EDIT);
                        gotoActivity(EditAddressActivity.class, bundle, REQUEST_CODE_ADD_ADDRESS); }});

                // Delete also asks for confirmation first. delAddressSuc shows a toast and then
                // reloads the list.
                holder.setOnClickListener(R.id.tv_address_item_delete, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int pos) {
                        PromptDialog dialog = new PromptDialog(mContext, "确认要删除改地址吗？");
                        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, Object> map = new HashMap<>();
                                map.put("aid", item.getId());
                                getPresenter().delAddress(map);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show();
                    }
                });
            }
        };
        mPullRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mPullRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10.0F, R.color.trans));
        mPullRefreshView.setAdapter(commonAdapter);
        // Row taps act only in choose mode. The id, name, detail, region and mobile of the tapped
        // row are returned under EditAddressActivity's keys, with no default flag.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (type){
                    case TYPE_CHECK:
                        break;
                    case TYPE_CHOOSE:
                        Intent data = new Intent();
                        data.putExtra(EditAddressActivity.ADDRESS_ID,commonAdapter.getAllData().get(position).getId());
                        data.putExtra(EditAddressActivity.NAME,commonAdapter.getAllData().get(position).getTruename());
                        data.putExtra(EditAddressActivity.ADDRESS,commonAdapter.getAllData().get(position).getContent());
                        data.putExtra(EditAddressActivity.MINE_ADDRESS,commonAdapter.getAllData().get(position).getAddress());
                        data.putExtra(EditAddressActivity.MOBILE,commonAdapter.getAllData().get(position).getMobile());
                        setResult(RESULT_OK, data);
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Called again after every successful add, edit, set-default or delete, so the list always
     * reflects the server.
     */
    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type","1");
        getPresenter().getHavestAddress(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads the list. Leaving the edit screen with back keeps the current
        // rows.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_ADDRESS:
                    requestData();
                    break;
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            // Passes the current row count to the base class's failure handling before the message
            // is shown.
            failureAfter(commonAdapter.getItemCount());
            showToast(msg);
        }
    }

    @Override
    public void getHavestAddressSuc(ReceivingAddressBean info) {
        // A refresh clears the old rows first. Otherwise the new rows are appended.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // A null list leaves the rows and the add button as they were. An empty list hides tv_add,
        // which leaves the empty layout's own add button.
        if (info.getList() != null) {
            commonAdapter.addAllData(info.getList());

            if(info.getList().size()==0){
                tv_add.setVisibility(View.GONE);
            }else{
                tv_add.setVisibility(View.VISIBLE);
            }
        }
        // Reports the final row count, after any clear and append, to the base class.
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void setAddressSuc(ResultBean info) {
        requestData();
    }

    @Override
    public void delAddressSuc(ResultBean info) {
        showToast("删除成功");
        requestData();
    }

}
