/*
 * Shows shipment tracking for a single number, with a header that shows status, carrier, tracking
 * number and an image, and a timeline of tracking events below it. show() stores the number under
 * ORDER_ID and, in the three-argument overload, a TYPE string. initView reads both back and builds
 * the adapter, and requestData sends the number to the presenter as express_no. getLogisticsSuc
 * fills the header and appends the events, and each timeline row is drawn according to whether it
 * is the first or the last loaded item.
 */
package com.pelronix.kuangjia.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.order.bean.SeeLogisticsBean;
import com.pelronix.kuangjia.ui.order.mvp.SeeLogisticsPresenter;
import com.pelronix.kuangjia.ui.order.mvp.SeeLogisticsView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看物流Activity
 */
@BindLayoutRes(R.layout.activity_see_logistics)
public class SeeLogisticsActivity extends BaseActivity<SeeLogisticsPresenter> implements SeeLogisticsView {

    /**
     * Intent extra keys; both show() overloads write ORDER_ID, but only the three-argument one
     * writes TYPE.
     */
    private static final String ORDER_ID = "ORDER_ID";
    private static final String TYPE = "TYPE";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.seelogis_type)
    TextView tv_type;
    @BindView(R.id.seelogis_name)
    TextView tv_name;
    @BindView(R.id.seelogis_code)
    TextView tv_code;
    @BindView(R.id.seelogis_image)
    ImageView iv_image;
    /**
     * Both start empty and are replaced in initView by the values from the Intent extras.
     */
    private String orderId = "", type = "";
    private CommonAdapter<SeeLogisticsBean.DataBean> commonAdapter;

    public static void show(Context context, String orderId) {
        Intent intent = new Intent(context, SeeLogisticsActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        context.startActivity(intent);
    }
    public static void show(Context context, String orderId,String type) {
        Intent intent = new Intent(context, SeeLogisticsActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public SeeLogisticsPresenter initPresenter() {
        return new SeeLogisticsPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("查看物流");
        orderId = getIntent().getExtras().getString(ORDER_ID);
        // When the two-argument show() launched the screen, type becomes null, because
        // Bundle.getString returns null for an absent key.
        type = getIntent().getExtras().getString(TYPE);
        setAdapterList();
    }

    private void setAdapterList() {
        commonAdapter = new CommonAdapter<SeeLogisticsBean.DataBean>(mContext, R.layout.item_list_seelogistics) {
            @Override
            public void convert(ViewHolder holder, SeeLogisticsBean.DataBean data, int position) {
                TextView line_one=holder.getView(R.id.item_list_see_line_one);
                TextView line_two=holder.getView(R.id.item_list_see_line_two);
                TextView line_name=holder.getView(R.id.item_list_see_line_name);
                ImageView item_list_see_line_image=holder.getView(R.id.item_list_see_line_image);
                holder.setText(R.id.item_list_see_line_time,data.getTime());
                line_name.setText(data.getContext());
                // With three events, row 0 hides line_one and shows logistics_arrive; row 1 shows
                // both lines with logistics_before; row 2 shows line_one and logistics_before but
                // hides line_two.
                if(position==0){
                    line_one.setVisibility(View.GONE);
                    item_list_see_line_image.setImageResource(R.mipmap.logistics_arrive);
                }else{
                    line_one.setVisibility(View.VISIBLE);
                    item_list_see_line_image.setImageResource(R.mipmap.logistics_before);
                }

                // The last-row test compares against the adapter's full list size at bind time,
                // and INVISIBLE hides line_two while keeping its space, unlike GONE.
                if(commonAdapter.getAllData().size()-1==position){
                    line_two.setVisibility(View.INVISIBLE);
                }else{
                    line_two.setVisibility(View.VISIBLE);
                }



            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mRecyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        // Only the number passed in as orderId is sent, under the key express_no; type is not part
        // of the request.
        map.put("express_no", orderId);
        getPresenter().getLogistics(map);
    }

    @Override
    public void getLogisticsSuc(SeeLogisticsBean response) {
        // Each header line is a fixed label joined to the raw value, so a null value would show as
        // the text "null" after the label.
        tv_type.setText(String.valueOf("物流状态：  " + response.getState()));
        tv_name.setText(String.valueOf("物流公司：  " + response.getCom()));
        tv_code.setText(String.valueOf("运输单号：  " + response.getNu()));
        GlideUtil.loadImg(mContext, response.getImg(), iv_image);
        // Events are appended without clearing, so a second successful response adds to the
        // timeline; a null list leaves the timeline unchanged.
        if (response.getData() != null) commonAdapter.addAllData(response.getData());
    }

    @Override
    public void showErrorMsg(String msg) {
        // Every error becomes a toast; unlike the refund list, no message here logs the user out.
        showToast(msg);
    }
}
