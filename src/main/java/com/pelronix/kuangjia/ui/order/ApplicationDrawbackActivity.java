/*
 * Collects a refund request for one order. The screen reads the order, user and merchant ids from
 * the launching intent. The user ticks goods rows, whose amounts are summed into the price label,
 * and picks a goods state and a refund reason from bottom dialogs; each choice's text is written
 * into a label that the submit handler later reads back. Up to nine images can be attached:
 * selectList is shared by the grid adapter and the picker, and onActivityResult replaces it.
 * Submission passes a parameter map to the presenter, which answers through showErrorMsg or
 * refundSuc, and refundSuc closes the screen.
 */
package com.pelronix.kuangjia.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.order.bean.ApplicationDrawbackBean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderCouponBean;
import com.pelronix.kuangjia.ui.order.bean.RefundReasonBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.order.mvp.ApplicationDrawbackPresenter;
import com.pelronix.kuangjia.ui.order.mvp.ApplicationDrawbackView;
import com.pelronix.kuangjia.widget.FullyGridLayoutManager;
import com.pelronix.kuangjia.widget.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widget.dialog.BaseDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退款
 */
@BindLayoutRes(R.layout.activity_application_drawback)
public class ApplicationDrawbackActivity extends BaseActivity<ApplicationDrawbackPresenter> implements ApplicationDrawbackView {

    /**
     * Goods rows for the order; their checked state is kept in each bean's select flag and the sum
     * of checked amounts is shown in mPrice.
     */
    @BindView(R.id.application_drawback_goods_rc)
    RecyclerView application_drawback_goods_rc;
    @BindView(R.id.application_drawback_goods_state)
    TextView application_drawback_goods_state;
    @BindView(R.id.application_drawback_refund_reason)
    TextView application_drawback_refund_reason;
    @BindView(R.id.application_drawback_have_liner)
    LinearLayout application_drawback_have_liner;

    @BindView(R.id.application_drawback_rc)
    RecyclerView application_drawback_rc;

    /**
     * Free-text description; on submit it is sent under the "reason" key, not under "content".
     */
    @BindView(R.id.edit_desc)
    EditText mDesc;
    @BindView(R.id.txt_price)
    TextView mPrice;
    @BindView(R.id.txt_max_price)
    TextView mMaxPrice;
    @BindView(R.id.txt_freight)
    TextView mFreight;

    /**
     * Extra keys written by show() and read back in initView; an intent built elsewhere must use
     * the same keys, or the ids stay null.
     */
    public static final String ORDER_ID = "ORDER_ID";
    public static final String UID = "UID";
    public static final String MERCHANT_ID = "MERCHANT_ID";
    private String orderId;
    private String merchant_id;
    private String uid;

    public static final String REFUND_STATUS = "status";
    public static final String STATUS_TUIKUAN = "tuikuan";

    /**
     * Starts this screen with the three ids as string extras. The argument order is order id, uid,
     * merchant id, which differs from the order of the fields below.
     */
    public static void show(Context context, String order_id,String uid,String merchant_id) {
        Intent intent = new Intent(context, ApplicationDrawbackActivity.class);
        intent.putExtra(ORDER_ID, order_id);
        intent.putExtra(UID, uid);
        intent.putExtra(MERCHANT_ID, merchant_id);
        context.startActivity(intent);
    }

    @Override
    public ApplicationDrawbackPresenter initPresenter() {
        return new ApplicationDrawbackPresenter(this);
    }

    @Override
    public void requestData() {

    }

    /**
     * Adapter for the goods list; the item-click handler reads and changes its data list in place,
     * so selection lives in the beans rather than in the adapter.
     */
    CommonAdapter<ApplicationDrawbackBean.ListBean> commonAdapter;

    @Override
    public void initView() {
        // Pans the window instead of resizing it when the keyboard opens, for example when the
        // description field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitleBar("申请退款");
        // If no intent value is present, the ids stay null and are put into the submit map as
        // null.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(ORDER_ID);
            merchant_id = getIntent().getStringExtra(MERCHANT_ID);
            uid= getIntent().getStringExtra(UID);
        }

        findViewById(R.id.act_apply_sale_submit).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // A label that still reads "请选择" counts as "not chosen", so the goods state is
                // checked first and then the reason. The map carries only text values: the order
                // number, the description, the chosen reason label, uid and merchant_id. The
                // chosen goods state is checked here but is not put into the map.
                if ("请选择".equals(application_drawback_goods_state.getText().toString())){
                    showToast("请选择货物状态");
                }else if ("请选择".equals(application_drawback_refund_reason.getText().toString())){
                    showToast("请选择退款原因");
                }else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("order_no",orderId);
                    params.put("reason",mDesc.getText().toString());
                    params.put("content",application_drawback_refund_reason.getText().toString());
                    params.put("uid",uid);
                    params.put("merchant_id",merchant_id);
                    getPresenter().refund(params);
                }
            }
        });

        // Binds the image, sku and title, and always sets the checkbox from the bean's flag, so a
        // recycled row never keeps the check of an earlier item.
        commonAdapter = new CommonAdapter<ApplicationDrawbackBean.ListBean>(this, R.layout.act_application_drawback_goods_item) {
            @Override
            public void convert(ViewHolder helper, ApplicationDrawbackBean.ListBean item, int position) {
                GlideUtil.loadImg(ApplicationDrawbackActivity.this, item.getItem_img(), helper.getView(R.id.application_drawback_goods_item_img));
                helper.setText(R.id.application_drawback_goods_item_sku, item.getSku_name());
                helper.setText(R.id.application_drawback_goods_item_title, item.getItem_name());
                if (item.isSelect()){
                    helper.setChecked(R.id.application_drawback_goods_item_cb,true);
                }else {
                    helper.setChecked(R.id.application_drawback_goods_item_cb,false);
                }
            }
        };
        application_drawback_goods_rc.setLayoutManager(new LinearLayoutManager(mContext));
        application_drawback_goods_rc.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Toggles selection. When the clicked row has an item_id, every row with that id
                // gets the negation of the clicked row's old state, so they end up equal. For
                // example, with A(id 5, checked) and B(id 5, unchecked), clicking A leaves both
                // unchecked. A row without an id toggles alone.
                List<ApplicationDrawbackBean.ListBean> data = commonAdapter.getAllData();
                ApplicationDrawbackBean.ListBean listBean = data.get(position);
                String item_id = listBean.getItem_id();
                boolean item_select = listBean.isSelect();
                if (StringUtil.isNotEmpty(item_id)){
                    for (ApplicationDrawbackBean.ListBean item:data){
                        if (item.getItem_id().equals(item_id) ){
                            item.setSelect(!item_select);
                        }
                    }
                }else {
                    listBean.setSelect(!item_select);
                }
                // The total is rebuilt from scratch on each click, parsing each checked row's
                // money with StringUtil.getDouble. For example, checked "12.5" and "3" give 15.5,
                // which getDTwoDouble formats for the label.
                double price =0.0;
                for (ApplicationDrawbackBean.ListBean item:data){
                    if (item.isSelect()){
                        price = price+StringUtil.getDouble(item.getMoney());
                    }
                }
                mPrice.setText(StringUtil.getDTwoDouble(price));
                // A full refresh is needed because the loop above may change rows other than the
                // clicked one.
                commonAdapter.notifyDataSetChanged();
            }
        });

        // This runs before the dialog adapters are built; it also asks for storage permission.
        initChoosePhoto();

        // The two goods-state options. Their display text is stored in the money field, which both
        // the dialog adapter and the confirm button read through getMoney.
        ConfirmOrderCouponBean couponBean1 = new ConfirmOrderCouponBean("1","未收到货");
        goods_state_data.add(couponBean1);
        ConfirmOrderCouponBean couponBean2 = new ConfirmOrderCouponBean("2","已收到货");
        goods_state_data.add(couponBean2);

        goods_state_Adapter = new BaseCommonAdapter<ConfirmOrderCouponBean>(mContext,new ArrayList<ConfirmOrderCouponBean>(),  R.layout.act_confirm_order_coupon_item) {
            @Override
            public void convert(BaseViewHolder holder, ConfirmOrderCouponBean confirmOrderCouponBean, int position) {
                holder.setText(R.id.confirm_order_coupon_item_name,confirmOrderCouponBean.getMoney());
                // The single row at getCurPosition is shown checked and every other row unchecked,
                // giving radio-style behaviour inside a ListView.
                if (goods_state_Adapter.getCurPosition() == position) {
                    holder.setChecked(R.id.confirm_order_coupon_item_check, true);
                } else {
                    holder.setChecked(R.id.confirm_order_coupon_item_check, false);
                }
            }
        };
        // addAllData copies the prepared list into the adapter, which was created with an empty
        // list.
        goods_state_Adapter.addAllData(goods_state_data);

        refund_reason_Adapter = new BaseCommonAdapter<RefundReasonBean.ListBean>(mContext,new ArrayList<RefundReasonBean.ListBean>(),  R.layout.act_confirm_order_coupon_item) {
            @Override
            public void convert(BaseViewHolder holder, RefundReasonBean.ListBean listBean, int position) {
                holder.setText(R.id.confirm_order_coupon_item_name,listBean.getName());
                if (refund_reason_Adapter.getCurPosition() == position) {
                    holder.setChecked(R.id.confirm_order_coupon_item_check, true);
                } else {
                    holder.setChecked(R.id.confirm_order_coupon_item_check, false);
                }
            }
        };

        // Refund reasons are a fixed local list; each bean gets only a name, which is the text
        // shown and later submitted as "content".
        String[] strings = new String[]{"不喜欢/不想要","空包裹","未按约定时间发货","快递/物流一直未送到","快递/物流无跟踪记录","货物破损已拒签"};
        RefundReasonBean.ListBean itemBean;
        for (int i = 0;i<strings.length;i++){
            itemBean = new RefundReasonBean.ListBean();
            itemBean.setName(strings [i]);
            refund_reason_Adapter.addData(itemBean);
        }
        
        // Each tap builds a new dialog, but the adapters are shared fields, so the highlighted row
        // from an earlier opening is still highlighted.
        findViewById(R.id.application_drawback_goods_state_liner).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                initGoodsStateDialog();
            }
        });
        findViewById(R.id.application_drawback_refund_reason_liner).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                initRefundReasonDialog();
            }
        });

    }

    /**
     * Grid of picked images. Its adapter receives selectList here and again after each picker
     * result.
     */
    private GridImageAdapter adapter;
    /**
     * Shared with the picker as the preselected set; onActivityResult replaces this reference
     * instead of changing the old list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 初始化图片选择器
     */
    private void initChoosePhoto() {
        // Four columns. The limit of 9 here matches maxSelectNum(9) in the picker, so the two must
        // change together.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ApplicationDrawbackActivity.this, 4, GridLayoutManager.VERTICAL, false);
        application_drawback_rc.setLayoutManager(manager);
        // onAddPicClickListener is a field initializer, so it is already set when initView calls
        // this method.
        adapter = new GridImageAdapter(ApplicationDrawbackActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        application_drawback_rc.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews by media type from pictureToVideo: 1 previews images across the whole
                // list starting at the tapped position, 2 plays a video and 3 plays audio by path.
                // Any other value does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ApplicationDrawbackActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ApplicationDrawbackActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ApplicationDrawbackActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        //检查权限
        RxPermissions permissions = new RxPermissions(this);
        // Requested once during setup. If granted, the picture library's cache directory is
        // emptied; if denied, only a toast is shown. onError is empty, so a failed request passes
        // silently.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // 把PictureTool中缓存删除
                            PictureFileUtils.deleteCacheDirFile(ApplicationDrawbackActivity.this);
                        } else {
                            Toast.makeText(ApplicationDrawbackActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the gallery for images only. Passing selectList lets the picker open with the current
     * images already ticked, and its result later replaces that list as a whole.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //拍照 + 相册
            PictureSelector.create(ApplicationDrawbackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)// 最大图片选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                    .compress(true)// 是否压缩
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Only an OK result for CHOOSE_REQUEST is handled. A cancelled pick leaves the current images
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    Log.e("onActivityResult:", selectList.size() + "");
                    break;
            }
        }
    }

    /**
     * Fixed goods-state options, filled once in initView and copied into goods_state_Adapter.
     */
    List<ConfirmOrderCouponBean> goods_state_data = new ArrayList<>();
    BaseCommonAdapter<ConfirmOrderCouponBean> goods_state_Adapter;
    BaseCommonAdapter<RefundReasonBean.ListBean> refund_reason_Adapter;

    BaseDialog goods_stateDialog;
    /**
     * Tapping a row only moves the highlight. The label changes only when 确定 is tapped, which
     * reads the item at getCurPosition, and the dialog then closes. The dialog takes half the
     * height and slides in from the bottom.
     */
    private void initGoodsStateDialog() {
        goods_stateDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_coupon_layout;
            }
        };
        ((TextView) goods_stateDialog.findViewById(R.id.coupon_title)).setText("货物状态");
        ListView dialogListView = goods_stateDialog.findViewById(R.id.coupon_list);
        dialogListView.setAdapter(goods_state_Adapter);
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                goods_state_Adapter.setCurPosition(position);
                goods_state_Adapter.notifyDataSetChanged();
            }
        });
        TextView coupon_ok = goods_stateDialog.findViewById(R.id.coupon_ok);
        coupon_ok.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        coupon_ok.setTextColor(ContextCompat.getColor(this, R.color.white));
        coupon_ok.setText("确定");
        coupon_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the option's display text, which the submit handler compares against the
                // placeholder.
                application_drawback_goods_state.setText(goods_state_Adapter.getData().get(goods_state_Adapter.getCurPosition()).getMoney());
                goods_stateDialog.dismiss();
            }
        });
        goods_stateDialog.setHeightPercent(0.5f);
        goods_stateDialog.setGravity(Gravity.BOTTOM);
        goods_stateDialog.setAnimation(R.style.DialogBottomAnim);
        goods_stateDialog.show();
    }

    BaseDialog refund_reasonDialog;
    /**
     * Works like the goods-state dialog, but over the refund reasons. The label it sets is what
     * submit sends as "content".
     */
    private void initRefundReasonDialog() {
        refund_reasonDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_coupon_layout;
            }
        };
        ((TextView) refund_reasonDialog.findViewById(R.id.coupon_title)).setText("退款原因");
        ListView dialogListView = refund_reasonDialog.findViewById(R.id.coupon_list);
        dialogListView.setAdapter(refund_reason_Adapter);
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                refund_reason_Adapter.setCurPosition(position);
                refund_reason_Adapter.notifyDataSetChanged();
            }
        });
        TextView coupon_ok = refund_reasonDialog.findViewById(R.id.coupon_ok);
        coupon_ok.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        coupon_ok.setTextColor(ContextCompat.getColor(this, R.color.white));
        coupon_ok.setText("确定");
        coupon_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the chosen reason's name in the label that submit reads back.
                application_drawback_refund_reason.setText(refund_reason_Adapter.getData().get(refund_reason_Adapter.getCurPosition()).getName());
                refund_reasonDialog.dismiss();
            }
        });
        refund_reasonDialog.setHeightPercent(0.5f);
        refund_reasonDialog.setGravity(Gravity.BOTTOM);
        refund_reasonDialog.setAnimation(R.style.DialogBottomAnim);
        refund_reasonDialog.show();
    }

    /**
     * Shows the presenter's error as a toast and keeps the screen open, so the form can be
     * submitted again.
     */
    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        
    }

    @Override
    public void refundSuc(ResultBean resultBean) {
        showToast("申请成功");
        finish();
    }
}
