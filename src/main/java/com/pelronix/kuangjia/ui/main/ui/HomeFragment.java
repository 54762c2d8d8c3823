/*
 * Builds the home screen: a banner sized to the screen, a four-column grid of shop categories, a
 * scrolling notice line and a paged two-column product grid, plus shortcuts to messages and
 * search. initView sets up the views and adapters, requestData sends the page and page size to
 * HomePresenter, and getHomeSuc spreads the returned HomeBean over the widgets. Products build up
 * across pages and are cleared on refresh, categories are filled once, and banners are rebuilt
 * from each response that carries them. Category taps open ShopClassicActivity, product taps open
 * ShopDetailsActivity, and any notice opens PlatformBulletinActivity.
 */
package com.pelronix.kuangjia.ui.main.ui;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.BannerImageLoader;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.classic.ui.ShopClassicActivity;
import com.pelronix.kuangjia.ui.main.PlatformBulletinActivity;
import com.pelronix.kuangjia.ui.main.SearchActivity;
import com.pelronix.kuangjia.ui.main.bean.HomeBean;
import com.pelronix.kuangjia.ui.main.bean.ProductBean;
import com.pelronix.kuangjia.ui.main.mvp.home.HomePresenter;
import com.pelronix.kuangjia.ui.main.mvp.home.HomeView;
import com.pelronix.kuangjia.ui.mine.ui.MessageActivity;
import com.pelronix.kuangjia.ui.order.ShopDetailsActivity;
import com.pelronix.kuangjia.widget.XMarqueeView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.DisplayUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widget.RoundImageView;
import com.yang.base.widget.rclayout.RCRelativeLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@BindLayoutRes(R.layout.fragment_home)
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.rvl_home)
    RCRelativeLayout rcRelativeLayout;
    @BindView(R.id.rv_home_entrance)
    RecyclerView mRvHomeEntrance;
    @BindView(R.id.rv_home_product)
    RecyclerView mRvHomeProduct;
    @BindView(R.id.xv_home_notice)
    XMarqueeView mXvHomeNotice;
    @BindView(R.id.banner_home)
    Banner mBannerHome;

    private CommonAdapter<HomeBean.ShopCateBean> mItemCateAdapter;
    private CommonAdapter<HomeBean.ShopBean> mProductAdapter;
    /**
     * Image URLs from the latest banner response, which are handed to the Banner widget.
     */
    private List<String> banners = new ArrayList<>();
    private int[] icons = {R.mipmap.home_classify1, R.mipmap.home_classify2, R.mipmap.home_classify3, R.mipmap.home_classify4,
            R.mipmap.home_classify5, R.mipmap.home_classify6, R.mipmap.home_classify7, R.mipmap.home_classify8};
    private String[] names = {"动态壁纸", "头像", "美女", "动漫", "动态壁纸", "头像", "美女", "动漫"};
    private List<ProductBean> products = new ArrayList<>();

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initView() {
        initRefresh();

        // The banner container is made as wide as the screen and half as tall; on a screen 1080
        // pixels wide that is 1080 by 540.
        final ViewGroup.LayoutParams layoutParams = rcRelativeLayout.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(getContext());
        layoutParams.height = layoutParams.width / 2;
        rcRelativeLayout.setLayoutParams(layoutParams);

        mItemCateAdapter = new CommonAdapter<HomeBean.ShopCateBean>(mContext, R.layout.cell_classic) {
            @Override
            public void convert(ViewHolder holder, HomeBean.ShopCateBean shopCateBean, int position) {
                RoundImageView roundImageView = holder.getView(R.id.riv_rv_item_home_class_entrance);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) roundImageView.getLayoutParams();
                // Category icons are square, with a side one sixteenth of the screen height, for
                // example 120 px on a screen 1920 pixels tall.
                layoutParams.width = ScreenUtil.getScreenHeight() / 16;
                layoutParams.height = ScreenUtil.getScreenHeight() / 16;
                roundImageView.setLayoutParams(layoutParams);

                GlideUtil.loadImg(mContext, shopCateBean.getImg(), roundImageView);
                holder.setText(R.id.tv_rv_item_home_class_entrance, shopCateBean.getName());

            }
        };

        // Four categories per row.
        mRvHomeEntrance.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvHomeEntrance.setAdapter(mItemCateAdapter);

        mItemCateAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ShopClassicActivity.show(mContext, mItemCateAdapter.getDataByPosition(position).getId(), mItemCateAdapter.getDataByPosition(position).getName());
            }
        });

        mProductAdapter = new CommonAdapter<HomeBean.ShopBean>(mContext, R.layout.cell_home_product) {
            @Override
            public void convert(ViewHolder holder, HomeBean.ShopBean shopBean, int position) {
                RoundImageView roundImageView = holder.getView(R.id.roundImageView);
                ViewGroup.LayoutParams layoutParams = roundImageView.getLayoutParams();
                // Each product image is square and sized so two fit across: half the screen width
                // less 6, less 12 sp in pixels; at 1080 px wide, with 12 sp giving 36 px, that is
                // 540 − 6 − 36 = 498 px.
                layoutParams.width = DisplayUtil.getScreenWidth(mContext) / 2 - 6 - DisplayUtil.sp2px(mContext, 12);
                layoutParams.height = layoutParams.width;
                roundImageView.setLayoutParams(layoutParams);
                GlideUtil.loadImg(getContext(), shopBean.getImg(), (ImageView) holder.getView(R.id.roundImageView), R.mipmap.logo);
                holder.setText(R.id.txt_name, shopBean.getName());
                // The price is shown as the bean gives it, prefixed with ¥.
                holder.setText(R.id.txt_price, "¥" + shopBean.getPrice());
            }
        };
        // The decoration's span count of 2 matches the grid's two columns.
        mRvHomeProduct.addItemDecoration(new GridSpacingItemDecoration(2, 1, true));
        mRvHomeProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvHomeProduct.setAdapter(mProductAdapter);

        mProductAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Product taps open the detail page with only the product's id.
                ShopDetailsActivity.show(getContext(), mProductAdapter.getDataByPosition(position).getId());
            }
        });

        findViewById(R.id.im_imageView).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                MessageActivity.show(mContext);
            }
        });

        findViewById(R.id.ll_home_title_search).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                gotoActivity(SearchActivity.class);
            }
        });

    }

    @Override
    public void requestData() {
        // Sends the paging state as page and limit, so the same request serves both refreshes and
        // later pages.
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", getPage());
        map.put("limit", getPageSize());
        getPresenter().getHome(map);
    }

    @Override
    public void showErrorMsg(String error) {
        showToast(error);
    }

    @Override
    public void getHomeSuc(HomeBean homeBean) {
        // On a refresh the product list is emptied first, so the new first page replaces the old
        // items instead of following them.
        if (isRefresh()) {
            mProductAdapter.clearData();
        }

        if (homeBean.getShop() != null) {
            // A null shop list adds nothing but still reaches successAfter.
            mProductAdapter.addAllData(homeBean.getShop());
        }
        // successAfter gets the total number of products held after appending, not just this
        // page's count.
        successAfter(mProductAdapter.getItemCount());

        // Categories are only added while the adapter is empty, so later pages and refreshes don't
        // append the same categories again.
        if (StringUtil.isListNotEmpty(homeBean.getShop_cate()))
            if (mItemCateAdapter.getAllData().size() == 0)
                mItemCateAdapter.addAllData(homeBean.getShop_cate());

        // The notice line is set from every response, and its click listener is reattached each
        // time.
        mXvHomeNotice.setData(homeBean.getArticle(), mContext);

        mXvHomeNotice.setOnItemClickListener(new XMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
                // The tapped position is ignored; every notice opens the same bulletin screen.
                gotoActivity(PlatformBulletinActivity.class);
            }
        });

        if (StringUtil.isListNotEmpty(homeBean.getBanner())) {
            // Clearing first limits the list to this response's images; without it each refresh
            // would append copies.
            banners.clear();
            for (int i = 0; i < homeBean.getBanner().size(); i++) {
                banners.add(homeBean.getBanner().get(i).getImg());
            }

            // Runs only when the response has banner images, so otherwise the banner keeps what it
            // showed before; every setting is reapplied on each such response, with slides
            // auto-advancing every 3000 ms.
            mBannerHome.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            mBannerHome.setImageLoader(new BannerImageLoader());
            //设置图片集合
            mBannerHome.setImages(banners);
            //设置banner动画效果
            mBannerHome.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            mBannerHome.isAutoPlay(true);
            //设置轮播时间
            mBannerHome.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            mBannerHome.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            mBannerHome.start();
        }
    }
}
