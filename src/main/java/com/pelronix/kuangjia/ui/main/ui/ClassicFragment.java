/*
 * Shows a two-pane category browser: the left list holds top-level categories, and the right list
 * holds the sub-groups of the selected one, each with its own three-column grid of items.
 * requestData asks ClassicPresenter for the data, and getClassicSuc fills the left list and
 * preselects the first category. Tapping a left row refills the right pane and moves the
 * selection, and tapping a grid item opens ShopClassicActivity with that item's id and name. The
 * selection lives in the ListBeanXX beans as their select flag, which the left adapter reads while
 * binding.
 */
package com.pelronix.kuangjia.ui.main.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.classic.ui.ShopClassicActivity;
import com.pelronix.kuangjia.ui.main.bean.ClassicBean;
import com.pelronix.kuangjia.ui.main.mvp.ClassicPresenter;
import com.pelronix.kuangjia.ui.main.mvp.ClassicView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.fragment_find)
public class ClassicFragment extends BaseFragment<ClassicPresenter> implements ClassicView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerViewRight)
    RecyclerView mRecyclerViewRight;
    /**
     * Adapter for the left column; the select flag on its items decides their highlight.
     */
    private CommonAdapter<ClassicBean.ListBeanXX> mAdapter;
    /**
     * Adapter for the right column; its contents are replaced whenever a left row is tapped.
     */
    private CommonAdapter<ClassicBean.ListBeanXX.ListBeanX> mSubAdapter;
    @BindView(R.id.title_bar_title)
    TextView mTitle;

    @Override
    public ClassicPresenter initPresenter() {
        return new ClassicPresenter(this);
    }

    @Override
    public void initView() {
        mTitle.setText("分类");

        mAdapter = new CommonAdapter<ClassicBean.ListBeanXX>(mContext, R.layout.cell_classic_two) {
            @Override
            public void convert(ViewHolder holder, ClassicBean.ListBeanXX listBean, int position) {
                // The select flag picks both colors: a selected row gets the gray background with
                // red text, and the others get white with black text, so a flag change only shows
                // after a rebind.
                holder.<LinearLayout>getView(R.id.lay_name).setBackgroundColor(getResources().getColor(listBean.isSelect() ? R.color.app_gray_bg : R.color.white));
                holder.setText(R.id.txt_name, listBean.getName());
                holder.setTextColor(R.id.txt_name, getResources().getColor(listBean.isSelect() ? R.color.red : R.color.font_black));
            }
        };

        mSubAdapter = new CommonAdapter<ClassicBean.ListBeanXX.ListBeanX>(mContext, R.layout.cell_classic_sub) {
            @Override
            public void convert(ViewHolder holder, ClassicBean.ListBeanXX.ListBeanX listBeanX, int position) {

                // Each sub-group row hosts a nested RecyclerView, and a fresh inner adapter is
                // built on every bind, so a recycled row shows only the items of the sub-group it
                // is now bound to.
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);

                CommonAdapter<ClassicBean.ListBeanXX.ListBeanX.ListBean> adapter = new CommonAdapter<ClassicBean.ListBeanXX.ListBeanX.ListBean>(mContext, R.layout.cell_classic_sub_sub) {
                    @Override
                    public void convert(ViewHolder holder, ClassicBean.ListBeanXX.ListBeanX.ListBean listBean, int position) {
                        GlideUtil.loadImg(mContext, listBean.getImg(), (ImageView) holder.getView(R.id.riv_rv_item_home_class_entrance));
                        holder.setText(R.id.tv_rv_item_home_class_entrance, listBean.getName());
                    }
                };

                if (StringUtil.isListNotEmpty(listBeanX.getList()))
                    adapter.addAllData(listBeanX.getList());

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        // The listener captures this bind's inner adapter, so the tapped position
                        // is looked up in the sub-group the row currently shows.
                        ShopClassicActivity.show(mContext, adapter.getDataByPosition(position).getId(), adapter.getDataByPosition(position).getName());

                    }
                });

                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                // A recycled row keeps the spacing it was given when first bound.
                if (recyclerView.getItemDecorationCount() == 0)
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 1, true));

                // The adapter is set after the layout manager and decoration so the grid is ready
                // when items arrive.
                recyclerView.setAdapter(adapter);


                holder.setText(R.id.txt_name, listBeanX.getName());
            }
        };

        // Both panes are vertical lists with a 1-unit gray divider, added once here rather than
        // per bind.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ListItemDecoration(mContext, 1, R.color.app_gray_bg));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewRight.addItemDecoration(new ListItemDecoration(mContext, 1, R.color.app_gray_bg));
        mRecyclerViewRight.setAdapter(mSubAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Log.e("TAGTAG", mAdapter.getDataByPosition(position).toString());

                // The right pane is only touched when the left list holds data.
                if (StringUtil.isListNotEmpty(mAdapter.getAllData())) {

                    // If the tapped category has no sub-groups, the right pane is left empty.
                    mSubAdapter.clearData();
                    if (StringUtil.isListNotEmpty(mAdapter.getDataByPosition(position).getList())) {
                        mSubAdapter.addAllData(mAdapter.getDataByPosition(position).getList());
                    }
                }

                // Clearing every flag before setting the tapped one keeps exactly one category
                // selected; tapping row 2 after row 0 unsets row 0 and sets row 2.
                for (ClassicBean.ListBeanXX listBean : mAdapter.getAllData()) {
                    listBean.setSelect(false);
                }

                mAdapter.getAllData().get(position).setSelect(true);

                // A full refresh is used because two rows change color: the old selection and the
                // new one.
                mAdapter.notifyDataSetChanged();
            }
        });

        // Taps on a sub-group header do nothing; navigation happens from the items in its inner
        // grid.
        mSubAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }
        });

    }


    @Override
    public void requestData() {
        // The classic request takes no parameters, so the map is sent empty.
        Map<String, Object> map = new HashMap<>();

        getPresenter().getClassic(map);

    }

    @Override
    public void getClassicSuc(ClassicBean classicBean) {

        // Nothing is shown when the response has no categories.
        if (StringUtil.isListNotEmpty(classicBean.getList())) {
            mAdapter.addAllData(classicBean.getList());

            // All flags are cleared first, so no row starts highlighted whatever the beans carried
            // in.
            for (ClassicBean.ListBeanXX listBeans : mAdapter.getAllData()) {
                listBeans.setSelect(false);
            }

            // The first category is selected and its sub-groups shown only if it has any;
            // otherwise no row is highlighted and the right pane stays empty.
            if (StringUtil.isListNotEmpty(mAdapter.getDataByPosition(0).getList())) {
                mAdapter.getAllData().get(0).setSelect(true);
                mSubAdapter.addAllData(mAdapter.getDataByPosition(0).getList());
            }
        }

    }

    @Override
    public void showErrorMsg(String error) {
        showToast(error);
    }
}
