/*
 * Shows and edits the signed-in user's profile. requestData asks PersonDataPresenter.getMine for
 * the user, and getMineSuc fills the avatar, name, id, phone and sex. The avatar is picked from
 * the gallery or the camera through PictureSelector, cropped square and compressed. It comes back
 * in onActivityResult under REQUEST_HEAD_ICON and is uploaded with setHead. The nickname, and the
 * phone while it is empty, are edited in SetNicknameActivity and written back from its result. Sex
 * is chosen in a bottom dialog and saved at once through the presenter's set call. A "请登录" error
 * sends the user through LoginDownlineUtil.downline, and other errors are toasted.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.main.bean.MeBean;
import com.pelronix.kuangjia.ui.mine.bean.HeadBean;
import com.pelronix.kuangjia.ui.mine.bean.UseBean;
import com.pelronix.kuangjia.ui.mine.mvp.PersonDataPresenter;
import com.pelronix.kuangjia.ui.mine.mvp.PersonDataView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widget.RoundImageView;
import com.yang.base.widget.dialog.BaseDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述:个人资料页面
 */

@BindLayoutRes(R.layout.activity_personal_data)
public class PersonalDataActivity extends BaseActivity<PersonDataPresenter> implements PersonDataView {

    @BindView(R.id.personal_data_photo_biv)
    RoundImageView personalDataPhotoBiv;

    @BindView(R.id.personal_data_nick_name_tv)
    TextView personalDataNickNameTv;

    @BindView(R.id.personal_data_sex_tv)
    TextView personalDataSexTv;

    @BindView(R.id.txt_hyid)
    TextView mHyId;

    @BindView(R.id.personal_data_phone_tv)
    TextView mPhone;

    /**
     * Request codes for results; onActivityResult switches on them, so each value must stay
     * distinct.
     */
    private static final int REQUEST_HEAD_ICON = 1;
    private static final int REQUEST_NICKNAME = 2;
    private static final int REQUEST_WEIXIN = 3;
    private static final int REQUEST_ZHIFUBAO = 4;
    private static final int REQUEST_MOBILE = 5;
    private static final int REQUEST_IMTOKEN = 6;

    /**
     * Both dialogs are created once in initDialog and reused on every tap.
     */
    private BaseDialog mHeadIconDialog;
    private BaseDialog mSexDialog;

    public static void show(Context context) {
        Intent intent = new Intent(context, PersonalDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    public PersonDataPresenter initPresenter() {
        return new PersonDataPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("个人资料");
        setStatusBarDarkFont(false);

        findViewById(R.id.personal_data_photo_ll).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // mHeadIconDialog is assigned by initDialog, called after this listener is
                // registered; it is only read on click, by which time it is set.
                mHeadIconDialog.show();
            }
        });

        findViewById(R.id.personal_data_nick_name_ll).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                // The nickname row sends type 1 and the phone row type 5 to the same
                // SetNicknameActivity; both read the new text back under KEY_NICKNAME.
                bundle.putInt("type", 1);
                bundle.putString(SetNicknameActivity.KEY_NICKNAME, personalDataNickNameTv.getText().toString().trim());
                gotoActivity(SetNicknameActivity.class, bundle, REQUEST_NICKNAME);
            }
        });

        findViewById(R.id.personal_data_sex_ll).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                mSexDialog.show();
            }
        });
        // Builds both dialogs before the screen can be tapped, as the photo and sex listeners
        // above dereference them.
        initDialog();
        findViewById(R.id.lay_phone).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The phone editor opens only while no number is shown; once a number is displayed
                // the row ignores taps.
                if (TextUtils.isEmpty(mPhone.getText().toString())){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 5);
                    bundle.putString(SetNicknameActivity.KEY_NICKNAME, mPhone.getText().toString().trim());
                    gotoActivity(SetNicknameActivity.class, bundle, REQUEST_MOBILE);
                }
            }
        });
    }

    private void initDialog() {
        mHeadIconDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_photo_choose_zhao;
            }
        };
        mHeadIconDialog.setGravity(Gravity.BOTTOM);
        mHeadIconDialog.setAnimation(R.style.DialogBottomAnim);
        // The option views are looked up from the dialog's own layout, dialog_photo_choose_zhao,
        // not from the activity.
        LinearLayout paizhao = mHeadIconDialog.findViewById(R.id.zhao_paizhao);
        LinearLayout xiangce = mHeadIconDialog.findViewById(R.id.zhao_xiangce);
        Button mTvmQuxiao = mHeadIconDialog.findViewById(R.id.zhao_mTvmQuxiao);
        mTvmQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHeadIconDialog.dismiss();
            }
        });
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both options dismiss the sheet after starting the picker, and their result comes
                // back to onActivityResult, not to the dialog.
                SingleSelectImg();
                mHeadIconDialog.dismiss();
            }
        });
        paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
                mHeadIconDialog.dismiss();
            }
        });

        mSexDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_personal_data_sex;
            }
        };
        mSexDialog.setGravity(Gravity.BOTTOM);
        mSexDialog.setAnimation(R.style.DialogBottomAnim);
        LinearLayout dialog_personal_data_sex_male_ll = mSexDialog.findViewById(R.id.dialog_personal_data_sex_male_ll);
        LinearLayout dialog_personal_data_sex_female_ll = mSexDialog.findViewById(R.id.dialog_personal_data_sex_female_ll);
        Button dialog_personal_data_sex_female_btn = mSexDialog.findViewById(R.id.dialog_personal_data_sex_female_btn);
        dialog_personal_data_sex_male_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label changes before the request is sent, and showErrorMsg does not change
                // it back.
                personalDataSexTv.setText("男");
                Map<String,Object> params = new HashMap<>();
                params.put("user_id", SPConfig.isKey());
                // Sex changes send key "2" with value "1" for 男 and "2" for 女 (see the female
                // handler), both built as strings with +"".
                params.put("key",2+"");
                params.put("value",1+"");
                getPresenter().set(params);
                mSexDialog.dismiss();
            }
        });
        dialog_personal_data_sex_female_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personalDataSexTv.setText("女");
                Map<String,Object> params = new HashMap<>();
                params.put("user_id", SPConfig.isKey());
                params.put("key",2+"");
                params.put("value",2+"");
                getPresenter().set(params);
                mSexDialog.dismiss();
            }
        });
        // This button only closes the dialog and sends no request.
        dialog_personal_data_sex_female_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSexDialog.dismiss();
            }
        });
    }

    /**
     * Compressed local path of the last picked avatar, which is passed to setHead.
     */
    String head;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns here, so every field keeps its value.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case REQUEST_HEAD_ICON:
                // Both pickers use single selection and compress(true), so the first item's
                // compressed path is the image to use.
                List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                head = mList.get(0).getCompressPath();
                showLoadingDialog("正在上传图片...");
                // The picked image is shown at once, before the upload result arrives in
                // SetHeadSuc.
                GlideUtil.loadImg(mContext, mList.get(0).getCompressPath(), personalDataPhotoBiv);
                getPresenter().setHead(head);
                break;
            case REQUEST_NICKNAME:
                // A result may come back with no Intent, and then the label is left unchanged.
                if (null != data) {
                    personalDataNickNameTv.setText(data.getStringExtra(SetNicknameActivity.KEY_NICKNAME));
                }
                break;
            case REQUEST_MOBILE:
                if (null != data) {
                    mPhone.setText(data.getStringExtra(SetNicknameActivity.KEY_NICKNAME));
                }
                break;
            default:
                break;
        }
    }

    //单选裁剪
    private void SingleSelectImg() {
        // Gallery and camera share REQUEST_HEAD_ICON and the same 1:1 fixed crop, so
        // onActivityResult handles both alike; the in-gallery camera button is hidden because the
        // dialog offers the camera separately.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isCamera(false)// 是否显示拍照按钮
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1,1)  //1比1裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .compress(true)// 是否压缩
                .forResult(REQUEST_HEAD_ICON);//结果回调onActivityResult  code
    }

    /**
     * 启动相机
     */
    private void openCamera() {
        // Camera capture goes through the same crop and compress steps as the gallery so the
        // result shape matches.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)//是否压缩
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1,1)  //1比1裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(REQUEST_HEAD_ICON);//结果回调onActivityResult  code
    }

    @Override
    public void requestData() {
        Map<String,Object> params = new HashMap<>();
        // The user id comes from SPConfig.isKey(), the same value sent with each sex update.
        params.put("user_id", SPConfig.isKey());
        getPresenter().getMine(params);
    }

    @Override
    public void SetHeadSuc(HeadBean bean) {
        showToast("设置头像成功");
    }

    /**
     * Empty because the new nickname is already applied from SetNicknameActivity's result in
     * onActivityResult.
     */
    @Override
    public void SetNicknameSuc(UseBean bean) {

    }

    @Override
    public void getMineSuc(MeBean bean) {
        GlideUtil.loadImg(this, bean.getUser_info().getHeadimg(), personalDataPhotoBiv);
        personalDataNickNameTv.setText(bean.getUser_info().getName());
        mHyId.setText(bean.getUser_info().getId());

        // A null or empty mobile shows "", which keeps the phone row's editor reachable through
        // its isEmpty check.
        if (TextUtils.isEmpty(bean.getUser_info().getMobile())) {
            mPhone.setText("");
        }else {
            mPhone.setText(bean.getUser_info().getMobile());
        }

        // A sex of "未知" leaves the label as it is.
        if (!"未知".equals(bean.getUser_info().getSex())) {
            personalDataSexTv.setText(bean.getUser_info().getSex());
        }
    }

    @Override
    public void showErrorMsg(String err) {
        // Only the exact text "请登录" triggers the offline flow; every other message is toasted.
        if ("请登录".equals(err)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(err);
        }
    }
}
