/*
 * Drives a form for creating or editing a delivery address, with the mode taken from the "type"
 * extra. initView reads the extras, pre-fills the fields in edit mode, registers this activity as
 * the region picker's callback and wires the click handlers. onAddressSelect keeps the chosen
 * region in mineAddress, and isDefault tracks the default toggle. commit reads both of these
 * together with the typed text and hands a parameter map to the presenter's add or edit call.
 * getEditAddressSuc returns RESULT_OK and closes the screen so the caller can reload its list.
 */
package com.pelronix.kuangjia.ui.address.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.address.bean.EditAddressBean;
import com.pelronix.kuangjia.ui.address.mvp.EditAddressPresenter;
import com.pelronix.kuangjia.ui.address.mvp.EditAddressView;
import com.pelronix.kuangjia.util.PickViewUtils;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_edit_address)
public class EditAddressActivity extends BaseActivity<EditAddressPresenter> implements EditAddressView, PickViewUtils.OnAddressSelectCallBack {

    @BindView(R.id.et_edit_address_name)
    EditText etEditAddressName;
    @BindView(R.id.et_edit_address_phone)
    EditText etEditAddressPhone;
    @BindView(R.id.tv_edit_address_content)
    TextView tvEditAddressContent;
    @BindView(R.id.et_edit_address_content_details)
    EditText etEditAddressContentDetails;
    @BindView(R.id.iv_edit_address_default)
    ImageView ivEditAddressDefault;

    /**
     * Starts false, so add mode begins non-default. Edit mode sets it from the "0"/"1" extra, and
     * commit sends it back as status "1" or "0".
     */
    private boolean isDefault = false;
    /**
     * 编辑收货地址
     */
    public static final String TYPE_ADDRESS_EDIT = "edit";
    /**
     * 创建收货地址
     */
    public static final String TYPE_ADDRESS_ADD = "add";

    /**
     * Extra keys shared with HarvestAddressActivity, which fills them when it opens this screen.
     */
    public static final String KEY_TYPE = "type";
    public static final String ADDRESS_ID = "address_id";
    public static final String ADDRESS = "address";
    public static final String IS_DEFAULT = "is_default";
    public static final String NAME = "name";
    public static final String MOBILE = "mobile";
    /**
     * ADDRESS carries the detail text that commit posts as "content", while MINE_ADDRESS carries
     * the region line that commit posts as "address".
     */
    public static final String MINE_ADDRESS = "MINE_ADDRESS";

    /**
     * Decides which branch commit takes and which title initView sets. It stays null when the
     * intent has no extras.
     */
    private String type;
    /**
     * Raw extras from the caller. address_id is later sent as "aid" in edit mode, while commit
     * reads name, phone and address again from the fields.
     */
    String address_id,mobile,name,address,is_default;
    /**
     * Region line. It is set from the extras in edit mode or by onAddressSelect, and commit
     * refuses to send while it is empty.
     */
    public String mineAddress;
    @Override
    public EditAddressPresenter initPresenter() {
        return new EditAddressPresenter(this);
    }

    @Override
    public void initView() {
        // Registers this activity before any click can open the picker, so picker results arrive
        // in onAddressSelect.
        PickViewUtils.onAddressSelect(this, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(KEY_TYPE);
            address_id = bundle.getString(ADDRESS_ID);
            mobile = bundle.getString(MOBILE);
            name = bundle.getString(NAME);
            mineAddress = bundle.getString(MINE_ADDRESS);
            address = bundle.getString(ADDRESS);
            is_default = bundle.getString(IS_DEFAULT);
            // In edit mode each EditText gets its value, and setSelection moves the cursor to the
            // end of that text.
            if (TYPE_ADDRESS_EDIT.equals(type)) {
                setTitleBar("编辑收货地址");
                etEditAddressName.setText(name);
                etEditAddressName.setSelection(name.length());
                etEditAddressPhone.setText(mobile);
                etEditAddressPhone.setSelection(mobile.length());
                tvEditAddressContent.setText(mineAddress);
                etEditAddressContentDetails.setText(address);
                etEditAddressContentDetails.setSelection(address.length());
                // Only "0" and "1" are matched. Any other value leaves isDefault false and the
                // icon as the layout set it.
                switch (is_default) {
                    case "0":
                        isDefault = false;
                        GlideUtil.loadImg(mContext, R.mipmap.address_address_uncheck, ivEditAddressDefault);
                        break;
                    case "1":
                        isDefault = true;
                        GlideUtil.loadImg(mContext, R.mipmap.address_address_selected, ivEditAddressDefault);
                        break;
                }
            } else {
                setTitleBar("添加收货地址");
            }
        }
        // The soft keyboard is hidden first so it is closed when the region picker appears.
        findViewById(R.id.ll_edit_address_content).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                PickViewUtils.ShowAddressPickerView(EditAddressActivity.this);
            }
        });
        findViewById(R.id.iv_edit_address_default).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Only the local flag and icon change here. commit sends isDefault as "status".
                isDefault = !isDefault;
                if (isDefault) {
                    GlideUtil.loadImg(mContext, R.mipmap.address_address_selected, ivEditAddressDefault);
                } else {
                    GlideUtil.loadImg(mContext, R.mipmap.address_address_uncheck, ivEditAddressDefault);
                }
            }
        });
        findViewById(R.id.btn_save_edit_address).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                commit();
            }
        });
    }

    /**
     * Nothing is fetched for this screen. In edit mode all values come from the intent extras.
     */
    @Override
    public void requestData() {

    }

    /**
     * Checks run in a fixed order: name, phone, detail, region. The first empty one shows its
     * toast and nothing is sent. For example, a name of "  " trims to "" and stops at the first
     * check.
     */
    private void commit() {
        String name = etEditAddressName.getText().toString().trim();
        String phone = etEditAddressPhone.getText().toString().trim();
        String address = etEditAddressContentDetails.getText().toString().trim();
        if (CheckUtil.isEmpty(name)) {
            showToast("联系人姓名不能为空");
        } else if (CheckUtil.isEmpty(phone)) {
            showToast("联系人电话不能为空");
        } else if (CheckUtil.isEmpty(address)) {
            showToast("详细地址不能为空");
        }else if(CheckUtil.isEmpty(mineAddress)){
            showToast("地址不能为空");
        }else if(type.equals(TYPE_ADDRESS_ADD)){
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("truename", name);
            map.put("address", mineAddress);
            map.put("content", address);
            map.put("uid", SPConfig.getUid());
            map.put("status", isDefault ? "1" : "0");
            getPresenter().addAddress(map);
        }else if(type.equals(TYPE_ADDRESS_EDIT)){
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("truename", name);
            map.put("address", mineAddress);
            map.put("content", address);
            map.put("aid", address_id);
            map.put("status", isDefault ? "1" : "0");

            getPresenter().getEditAddress(map);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact string triggers LoginDownlineUtil.downline. Any other message is just
        // toasted.
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getEditAddressSuc(EditAddressBean info) {
        // The empty result intent carries no data. The RESULT_OK code alone makes
        // HarvestAddressActivity's onActivityResult reload its list.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onAddressSelect(String province, String city, String district) {
        mineAddress = province + "　" + city + "　" + district;
        tvEditAddressContent.setText(mineAddress);
    }
}
