/*
 * Shows platform announcements as a paged, refreshable vertical list. initView sets the title, the
 * empty state and the adapter. requestData sends page and limit to PlatformBulletinPresenter, and
 * results arrive in PlatformBulletinSuc while errors arrive in showErrorMsg. Each successful
 * response either replaces the rows on refresh or appends them. Tapping a row opens
 * PlatformBulletinDetailsActivity with that announcement's url.
 */
package com.pelronix.kuangjia.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.account.PlatformBulletinDetailsActivity;
import com.pelronix.kuangjia.ui.main.bean.PlatformBulletinBean;
import com.pelronix.kuangjia.ui.main.mvp.search.PlatformBulletinPresenter;
import com.pelronix.kuangjia.ui.main.mvp.search.PlatformBulletinView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_platform_bulletin)
public class PlatformBulletinActivity extends BaseActivity<PlatformBulletinPresenter> implements PlatformBulletinView {

    private CommonAdapter<PlatformBulletinBean.ListBean> commonAdapter;

    @BindView(R.id.mPullRefreshView)
    RecyclerView mPullRefreshView;

    @Override
    public PlatformBulletinPresenter initPresenter() {
        return new PlatformBulletinPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("平台公告");
        initRefresh();
        // Registers the empty-state image and message with the base activity.
        super.setEmptyLayout(R.mipmap.announcement_icon_no, "还没有公告，快去逛逛吧");
        initAdapter();
    }

    @Override
    public void requestData() {

        // Only page and limit are sent, both read from the base activity on each call.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", getPage());
        paramsMap.put("limit", getPageSize());

        getPresenter().getPlatformBulletin(paramsMap);

    }


    private void initAdapter() {
        commonAdapter = new CommonAdapter<PlatformBulletinBean.ListBean>(mContext, R.layout.rv_item_platform_bulletin_layout) {
            @Override
            public void convert(ViewHolder holder, PlatformBulletinBean.ListBean bean, int position) {

                holder.setText(R.id.tv_rv_item_platform_bulletin_title, bean.getTitle());
                // add_time goes through DateUtil.timeStamp2Strtime with the pattern yyyy-MM-dd, so
                // only the date part is shown.
                holder.setText(R.id.tv_rv_item_platform_bulletin_date, DateUtil.timeStamp2Strtime((bean.getAdd_time()), "yyyy-MM-dd"));

                GlideUtil.loadImg(mContext, bean.getImg(), (ImageView) holder.getView(R.id.iv_rv_item_platform_bulletin_icon));
            }
        };

        mPullRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mPullRefreshView.addItemDecoration(new ListItemDecoration(mContext, 1.0F, R.color.line_gray));
        mPullRefreshView.setAdapter(commonAdapter);


        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Looks up the tapped row by index in getAllData() and passes its url plus a fixed
                // title under the keys url and title.
                bundle.putString("url", commonAdapter.getAllData().get(position).getUrl());
                bundle.putString("title", "详情");
                gotoActivity(PlatformBulletinDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        // A message equal to the login prompt text hands off to LoginDownlineUtil.downline and
        // skips both the toast and failureAfter. Any other error reports the current row count, so
        // with 25 rows already shown it calls failureAfter(25).
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            failureAfter(commonAdapter.getItemCount());
            showToast(msg);
        }
    }

    @Override
    public void PlatformBulletinSuc(PlatformBulletinBean bean) {
        // A refresh replaces the rows and a later page appends them; a null list adds nothing, but
        // successAfter still receives the existing count.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
        successAfter(commonAdapter.getItemCount());

    }
}
