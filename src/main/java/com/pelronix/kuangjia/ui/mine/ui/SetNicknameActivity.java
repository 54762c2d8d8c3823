/*
 * Edits one profile text value chosen by the integer "type" extra: 1 is the nickname, 3, 4 and 5
 * are account bindings with 5 a phone number, and any other value is an IMToken. initView sets the
 * title, hint and input rules for that type and prefills any passed text; the submit button sends
 * the text to the presenter's set. On success it shows a type-specific toast, posts a MessageEvent
 * on the default EventBus, returns the entered text as a RESULT_OK extra under KEY_NICKNAME and
 * finishes.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.event.MessageEvent;
import com.pelronix.kuangjia.ui.mine.bean.UseBean;
import com.pelronix.kuangjia.ui.mine.mvp.SetNicknamePresenter;
import com.pelronix.kuangjia.ui.mine.mvp.SetNicknameView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@BindLayoutRes(R.layout.activity_set_nickname)
public class SetNicknameActivity extends BaseActivity<SetNicknamePresenter> implements SetNicknameView {

    @BindView(R.id.et_set_nickname)
    EditText etSetNickname;
    /**
     * Stays 1 only when there are no extras at all; with extras but no "type" key, Bundle.getInt
     * returns 0, which falls into the final else branch.
     */
    int type = 1;
    /**
     * Serves both as the incoming prefill key and as the result extra key, whatever the type.
     */
    public static final String KEY_NICKNAME = "nickname";

    @Override
    public SetNicknamePresenter initPresenter() {
        return new SetNicknamePresenter(this);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // The prefill runs for every type, so this key carries the current value for accounts too;
        // the cursor is placed at the end of the text.
        if (extras != null && CheckUtil.isNotEmpty(extras.getString(KEY_NICKNAME))) {
            etSetNickname.setText(extras.getString(KEY_NICKNAME));
            etSetNickname.setSelection(extras.getString(KEY_NICKNAME).length());
        }
        if (extras != null) {
            type = extras.getInt("type");
        }
        if (type == 1) {
            setTitleBar("昵称");
            etSetNickname.setHint("请输入昵称");
        } else if (type == 3) {
            etSetNickname.setHint("请输入微信号");
            setTitleBar("绑定微信号");
        } else if (type == 4){
            etSetNickname.setHint("请输入支付宝账号");
            setTitleBar("绑定支付宝账号");
        }else if (type == 5){
            etSetNickname.setHint("请输入手机号");
            // phone numbers are at most 11 digits
            etSetNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            // Numeric input only; together with the length filter, an 11-digit entry fits and a
            // 12th digit is rejected.
            etSetNickname.setInputType(InputType.TYPE_CLASS_NUMBER);
            setTitleBar("绑定手机号");
        } else {
            etSetNickname.setHint("请输入IMToken");
            setTitleBar("绑定IMToken");
        }
        findViewById(R.id.btn_et_nickname).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // The nickname goes under "name"; the other types send their text as "value" under
                // "key" (the type), as the sex goes under key "2". The text is sent unchanged.
                map.put("user_id", SPConfig.isKey());
                if (type == 1) {
                    map.put("name", etSetNickname.getText().toString());
                } else {
                    map.put("key", type + "");
                    map.put("value", etSetNickname.getText().toString());
                }
                getPresenter().set( map);
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    /**
     * Types other than 1, 3, 4, 5 and 6 get no toast, but they still post the event, return the
     * text and finish.
     */
    @Override
    public void SetNicknameSuc(UseBean resultBean) {
        if (type == 1) {
            showToast("修改昵称成功");
        } else if (type == 3) {
            showToast("绑定微信成功");
        }else if (type == 4){
            showToast("绑定支付宝成功");
        }else if (type == 5){
            showToast("绑定手机号成功");
        } else if (type == 6) {
            showToast("绑定IMToken成功");
        }
        // Listeners elsewhere receive only this message string; the result intent then carries the
        // field's current text for the caller's onActivityResult.
        EventBus.getDefault().post(new MessageEvent("修改资料成功" ));
        Intent intent = new Intent();
        intent.putExtra(KEY_NICKNAME, etSetNickname.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    @Override
    public void requestData() {

    }
}
