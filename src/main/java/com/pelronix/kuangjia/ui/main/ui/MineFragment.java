/*
 * Drives the personal-centre tab: the user's head picture, name and mobile, a five-cell
 * order-status grid, an eight-cell function grid and a share dialog. getUserData asks
 * MinePresenter for the user info. The answer comes back in getMineSuc, which stores passwords and
 * uid in SPConfig, keeps the balance in money and redraws through updatePageByData. When
 * requestData finds no login, the same redraw runs with null and gives the logged-out page.
 * Refetches also run when the tab is shown again, on resume after a pause and on three EventBus
 * titles, and most entries send a logged-out user to LoginActivity through isNotLogin.
 */
package com.pelronix.kuangjia.ui.main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.event.MessageEvent;
import com.pelronix.kuangjia.ui.account.LoginActivity;
import com.pelronix.kuangjia.ui.address.ui.HarvestAddressActivity;
import com.pelronix.kuangjia.ui.main.bean.MeBean;
import com.pelronix.kuangjia.ui.main.bean.MeEntranceBean;
import com.pelronix.kuangjia.ui.main.bean.MeMyOrderBean;
import com.pelronix.kuangjia.ui.main.bean.Share_Dialog_Bean;
import com.pelronix.kuangjia.ui.main.mvp.mine.MinePresenter;
import com.pelronix.kuangjia.ui.main.mvp.mine.MineView;
import com.pelronix.kuangjia.ui.mine.ui.MessageActivity;
import com.pelronix.kuangjia.ui.mine.ui.MineCollectionActivity;
import com.pelronix.kuangjia.ui.mine.ui.MineEvaluateActivity;
import com.pelronix.kuangjia.ui.mine.ui.MyWalletActivity;
import com.pelronix.kuangjia.ui.mine.ui.PersonalDataActivity;
import com.pelronix.kuangjia.ui.mine.ui.SettingActivity;
import com.pelronix.kuangjia.ui.order.CommodityOrderActivity;
import com.pelronix.kuangjia.ui.order.RefundAfterSaleActivity;
import com.pelronix.kuangjia.ui.setting.ui.AboutActivity;
import com.pelronix.kuangjia.ui.setting.ui.FeedbackActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideApp;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widget.GridViewScroll;
import com.yang.base.widget.RoundImageView;
import com.yang.base.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
@BindLayoutRes(R.layout.fragment_mine)
public class MineFragment extends BaseFragment<MinePresenter> implements MineView {

    @BindView(R.id.me_my_order_rv)
    RecyclerView mMeMyOrderRv;

    @BindView(R.id.rv_me_function_entrance)
    RecyclerView mRvMeFunctionEntrance;

    @BindView(R.id.iv_mine_head_icon)  RoundImageView iv_mine_head_icon;//头像
    @BindView(R.id.tv_me_username)  TextView tv_me_username;
    @BindView(R.id.tv_me_mobile)  TextView tv_me_mobile;
    @BindView(R.id.ll_me_login_in)  LinearLayout llMeLoginIn;
    @BindView(R.id.tv_me_login_out)  TextView tvMeLoginOut;
    @BindView(R.id.tv_me_no_login)  TextView tv_me_no_login;

    /** 余额, from the user info, handed to the wallet. */
    private String money;
    /**
     * Filled once by initList in the order of mEntranceName, so the entrance click positions 0 to
     * 7 follow that array.
     */
    private List<MeEntranceBean> meEntranceBeans;
    /**
     * Rebuilt on each updatePageByData call and cleared first, so repeated refreshes do not stack
     * rows.
     */
    private List<MeMyOrderBean> meMyOrderBeans;

    /**
     * Created in initAdapter; it gets rows only from updatePageByData, which clears it before
     * adding.
     */
    private CommonAdapter<MeMyOrderBean> orderBeanBaseCommonAdapter;
    private CommonAdapter<MeEntranceBean> meEntranceBeanCommonAdapter;
    /**
     * Paired by index with mEntranceIcon, and both hold eight items; initList reads
     * mEntranceIcon[i] for each name, so a shorter icon array would throw
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] mEntranceName = {"我的钱包", "我的消息", "收货地址", "我的收藏", "我的评价", "分享好友", "关于我们", "意见反馈"};
    private final int[] mEntranceIcon = {R.mipmap.my_home_coupons, R.mipmap.my_home_message,
            R.mipmap.my_home_address, R.mipmap.my_home_collection, R.mipmap.my_home_e_evaluation,
            R.mipmap.my_home_share, R.mipmap.my_home_about, R.mipmap.my_home_feedback};

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void initView() {

        // initList must run first, because initAdapter hands meEntranceBeans to the entrance
        // adapter, and that list is still null before initList.
        initList();
        initAdapter();
    }

    private void initList(){
        meMyOrderBeans = new ArrayList<>();
        meEntranceBeans = new ArrayList<>();
        for (int i = 0; i < mEntranceName.length; i++) {
            meEntranceBeans.add(new MeEntranceBean(mEntranceName[i], mEntranceIcon[i]));
        }
    }
    private void initAdapter(){

        // Renders one order-status cell: the icon height follows the screen width, and the count
        // badge shows only for positive counts.
        orderBeanBaseCommonAdapter = new CommonAdapter<MeMyOrderBean>(mContext,R.layout.rv_item_me_my_order) {
            @Override
            public void convert(ViewHolder holder, MeMyOrderBean bean, int i) {
                ImageView img=holder.getView(R.id.personal_my_order_gvs_item_img);
                FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) img.getLayoutParams();
                int width = ScreenUtil.getScreenWidth();
                // Height is a fifteenth of the screen width by integer division; for example, 1080
                // px wide gives 72 px.
                para.height = width / 15;
                img.setLayoutParams(para);
                holder.setBackgroundResource(R.id.personal_my_order_gvs_item_img,bean.getOrderIcon());
                holder.setText(R.id.personal_my_order_gvs_item_tv,bean.getOrderName());
                // The count arrives as a String, and a value that is not a whole number makes
                // Integer.valueOf throw NumberFormatException. Every entry built in
                // updatePageByData carries "0", so the badge stays hidden.
                Integer orderCount = Integer.valueOf(bean.getOrderNumber());
                if (orderCount>0){
                    holder.setVisible(R.id.personal_my_order_gvs_item_number_tv,true);
                    // Counts 1 to 98 are shown as they are; 99 and above show "99+", so 120
                    // becomes "99+".
                    if (orderCount <99){
                        holder.setText(R.id.personal_my_order_gvs_item_number_tv, orderCount + "");
                    }else {
                        holder.setText(R.id.personal_my_order_gvs_item_number_tv, "99+" );
                    }

                }else {
                    holder.setVisible(R.id.personal_my_order_gvs_item_number_tv,false);
                }
            }
        };
        // Five columns hold the five order entries in one row.
        mMeMyOrderRv.setLayoutManager(new GridLayoutManager(mContext,5));
        mMeMyOrderRv.setAdapter(orderBeanBaseCommonAdapter);
        RvUtil.solveNestQuestion(mMeMyOrderRv);
        orderBeanBaseCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // One login check covers all five cells, so a logged-out tap opens LoginActivity
                // and no order screen.
                if(isNotLogin())return;
                // Positions follow the order in which updatePageByData adds the entries: 0 to 3
                // open CommodityOrderActivity with an order_zt filter, and 4 opens
                // RefundAfterSaleActivity.
                switch (position) {
                    case 0:
//                        待支付
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("order_zt","pending_payment");
                        gotoActivity(CommodityOrderActivity.class, bundle1);
                        break;
                    case 1:
//                        待发货
                        Bundle bundle = new Bundle();
                        bundle.putString("order_zt","pending_delivery");
                        gotoActivity(CommodityOrderActivity.class, bundle);
                        break;
                    case 2:
//                        待收货
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("order_zt","goods_received");
                        gotoActivity(CommodityOrderActivity.class, bundle2);
                        break;
                    case 3:
//                        待评价
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("order_zt","to_evaluated");
                        gotoActivity(CommodityOrderActivity.class, bundle3);
                        break;
                    case 4:
//                        退款/售后
                        gotoActivity(RefundAfterSaleActivity.class);
                        break;
                }

            }
        });

        meEntranceBeanCommonAdapter=new CommonAdapter<MeEntranceBean>(mContext,R.layout.rv_me_entrance_item_layout) {
            @Override
            public void convert(ViewHolder holder, MeEntranceBean bean, int i) {
                ImageView img=holder.getView(R.id.iv_mine_entrance_item_icon);
                LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) img.getLayoutParams();
                // The entrance icon is sized from the screen height, not the width; a 1920 px tall
                // screen gives 1920 / 22 = 87 px.
                int widths = ScreenUtil.getScreenHeight();
                para.height = widths / 22;
                img.setLayoutParams(para);
                // The icon is a drawable resource id handed to Glide as an Integer.
                GlideApp.with(mContext).load(Integer.valueOf(bean.getIcon())).into(img);
                holder.setText(R.id.tv_mine_entrance_item_name, bean.getName());

            }

        };
        // Four columns lay the eight entries out as two rows of four.
        mRvMeFunctionEntrance.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvMeFunctionEntrance.setAdapter(meEntranceBeanCommonAdapter);
        // The entrance list is added only here; unlike the order list, it does not change later.
        meEntranceBeanCommonAdapter.addAllData(meEntranceBeans);
        meEntranceBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A fresh Bundle is made for every click, but only the wallet and address cases
                // fill it.
                Bundle bundle=new Bundle();
                switch (position){
                    case 0:
                        // 我的钱包
                        if (isNotLogin())return;
                        // money is null until getMineSuc has run, and after that it holds the last
                        // fetched balance.
                        bundle.putString("MONEY", money);
                        gotoActivity(MyWalletActivity.class, bundle);
                        break;
                    case 1:
                        // 我的消息
                        if (isNotLogin())return;
                        gotoActivity(MessageActivity.class);
                        break;
                    case 2:
                        // 我的地址
                        if (isNotLogin())return;
                        bundle.putString("type", "check");
                        gotoActivity(HarvestAddressActivity.class,bundle);

                        break;
                    case 3:
                        // 我的收藏
                        if (isNotLogin())return;
                        gotoActivity(MineCollectionActivity.class);
                        break;
                    case 4:
                        // 我的评价
                        if (isNotLogin())return;
                        gotoActivity(MineEvaluateActivity.class);
                        break;
                    // Share, About and Feedback skip the login check, so they also work logged
                    // out.
                    case 5:
                        // 分享好友
                        initShareDialog();
                        break;
                    case 6:
                        // 关于我们
                        gotoActivity(AboutActivity.class);
                        break;
                    case 7:
                        // 意见反馈
                        gotoActivity(FeedbackActivity.class);
                        break;

                }
            }
        });
    }
    @Override
    public void requestData() {
        // When logged out, the page is drawn with null, which shows the default head and zero
        // order counts, and failureAfter(1) is reported in place of a fetch result.
        if (SPConfig.isLogin()){
            getUserData();
        }else {
            updatePageByData(null);
            failureAfter(1);
        }
    }

    /**
     * The user info (balance, head picture) is reloaded whenever this tab comes back into view
     * while logged in, so payments, withdrawals and uploads made on other screens show here.
     */
    private boolean paused;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isFirst is read before super runs, so any change super makes to it does not affect this
        // check; the fetch runs only for a tab shown again after its first load, and only while
        // logged in.
        boolean loaded = !isFirst;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && loaded && SPConfig.isLogin()) getUserData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // paused is never set back to false, so after the first pause every resume refetches while
        // the tab is visible and the user is logged in.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility hint keeps a hidden tab from fetching when its host resumes.
        if (paused && getUserVisibleHint() && SPConfig.isLogin()) getUserData();
    }

    private void getUserData() {
        // Sends an empty parameter map; every refresh path in this class goes through this call.
        getPresenter().getMine(new HashMap<>());
    }
    private boolean isNotLogin() {
        // Besides answering, a logged-out call opens LoginActivity, so callers only need to return
        // on true.
        if (!SPConfig.isLogin()) {
            gotoActivity(LoginActivity.class);
            return true;
        } else
            return false;
    }

    @OnClick({2131231130, 2131231458, 2131231069, 2131231186})
    public void onViewClicked(View view) {
        // Matching is by view id; a view whose id matches none of the three cases does nothing.
        switch (view.getId()) {
            case R.id.iv_me_setting:
                // 设置
                if(isNotLogin())return;
                gotoActivity(SettingActivity.class);
                break;
            case R.id.ll_mine_personal:
                // 头像 个人设置
                if(isNotLogin())return;
                gotoActivity(PersonalDataActivity.class);
                break;
            case R.id.my_order_all_ll:
//                全部订单
                if(isNotLogin())return;
                gotoActivity(CommodityOrderActivity.class);
                break;

        }
    }
    /**
     * Clears and rebuilds the five order entries on every call, all with count "0", so repeated
     * refreshes never add duplicate rows. A non-null bean must carry user info, because its head,
     * name and mobile are read directly. Null shows the default head and swaps the logged-in block
     * for the not-logged-in text.
     */
    private void updatePageByData(@Nullable MeBean meBean) {
        if (meBean!=null){
            //清空数据
            orderBeanBaseCommonAdapter.clearData();
            meMyOrderBeans.clear();
            GlideUtil.loadImg(mContext, meBean.getUser_info().getHeadimg(),iv_mine_head_icon);
            tv_me_username.setText(meBean.getUser_info().getName());
            tv_me_mobile.setText(meBean.getUser_info().getMobile());

            MeMyOrderBean meMyOrderBean1 = new MeMyOrderBean("待付款", R.mipmap.my_home_pay,"0");
            meMyOrderBeans.add(meMyOrderBean1);
            MeMyOrderBean meMyOrderBean2 = new MeMyOrderBean("待发货", R.mipmap.my_home_delivery,"0");
            meMyOrderBeans.add(meMyOrderBean2);
            MeMyOrderBean meMyOrderBean3 = new MeMyOrderBean("待收货", R.mipmap.my_home_receiving,"0");
            meMyOrderBeans.add(meMyOrderBean3);
            MeMyOrderBean meMyOrderBean4 = new MeMyOrderBean("待评价", R.mipmap.my_home_evaluation,"0");
            meMyOrderBeans.add(meMyOrderBean4);
            MeMyOrderBean meMyOrderBean5 = new MeMyOrderBean("退款/售后", R.mipmap.my_home_refund,"0");
            meMyOrderBeans.add(meMyOrderBean5);
            orderBeanBaseCommonAdapter.addAllData(meMyOrderBeans);
            //登录
            llMeLoginIn.setVisibility(View.VISIBLE);
            tv_me_no_login.setVisibility(View.GONE);
        }else {
            //清空数据
            orderBeanBaseCommonAdapter.clearData();
            meMyOrderBeans.clear();
            // Name and mobile keep their old text here; they stay hidden along with llMeLoginIn.
            GlideUtil.loadImg(mContext, R.mipmap.my_head_default,iv_mine_head_icon);
            //未登录
            llMeLoginIn.setVisibility(View.GONE);
            tv_me_no_login.setVisibility(View.VISIBLE);

            MeMyOrderBean meMyOrderBean1 = new MeMyOrderBean("待付款", R.mipmap.my_home_pay,"0");
            meMyOrderBeans.add(meMyOrderBean1);
            MeMyOrderBean meMyOrderBean2 = new MeMyOrderBean("待发货", R.mipmap.my_home_delivery,"0");
            meMyOrderBeans.add(meMyOrderBean2);
            MeMyOrderBean meMyOrderBean3 = new MeMyOrderBean("待收货", R.mipmap.my_home_receiving,"0");
            meMyOrderBeans.add(meMyOrderBean3);
            MeMyOrderBean meMyOrderBean4 = new MeMyOrderBean("待评价", R.mipmap.my_home_evaluation,"0");
            meMyOrderBeans.add(meMyOrderBean4);
            MeMyOrderBean meMyOrderBean5 = new MeMyOrderBean("退款/售后", R.mipmap.my_home_refund,"0");
            meMyOrderBeans.add(meMyOrderBean5);
            orderBeanBaseCommonAdapter.addAllData(meMyOrderBeans);

        }

    }
    @Override
    public void showErrorMsg(String msg) {
        // Only the exact text 请登录 goes to LoginDownlineUtil.downline with the host activity; any
        // other message is toasted and reported with failureAfter(1).
        if ("请登录".equals(msg)){
            LoginDownlineUtil.downline(getActivity());
        }else {
            showToast(msg);
            failureAfter(1);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBusMessage(MessageEvent messageEvent) {
        String title = messageEvent.getTitle();
        // A switch on a String throws NullPointerException when the title is null; the three
        // matched titles all refetch, and any other title is ignored.
        switch (title) {
            case "修改资料成功":
                //刷新首页数据
                getUserData();
                break;
            case "设置登录密码成功":
                //刷新首页数据
                getUserData();
                break;
            case "设置支付密码成功":
                //刷新首页数据
                getUserData();
                break;
        }

    }

    @Override
    public void getMineSuc(MeBean bean) {
        // Passwords and uid are saved to SPConfig before the page is redrawn, and money keeps the
        // balance for the wallet entry.
        SPConfig.setUserPassword(bean.getUser_info().getPassword());
        SPConfig.setPayPassword(bean.getUser_info().getPay_password());
        SPConfig.setUid(bean.getUser_info().getId());
        money = bean.getUser_info().getMoney();
        updatePageByData(bean);
        successAfter(1);
    }

    /**
     * Replaced on each initShareDialog call; the order of its items sets the positions used in the
     * dialog's click switch.
     */
    List<Share_Dialog_Bean> menus;
    private void initShareDialog() {
        menus = new ArrayList<>();
        // A new dialog and a new list are built each time the share entry is tapped.
        BaseDialog baseDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_me_share;
            }
        };
        TextView qx = baseDialog.findViewById(R.id.me_share_qx);
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseDialog.dismiss();
            }
        });
        menus.add(new Share_Dialog_Bean(R.mipmap.share_weixin, "微信"));
        menus.add(new Share_Dialog_Bean(R.mipmap.share_qq, "QQ"));
        menus.add(new Share_Dialog_Bean(R.mipmap.share_pengyouquan, "微信朋友圈"));
        menus.add(new Share_Dialog_Bean(R.mipmap.share_qqkongjian, "QQ空间"));
        GridViewScroll gridViewScroll = baseDialog.findViewById(R.id.me_share_gv);
        // The adapter starts with an empty list and gets menus through addAllData.
        BaseCommonAdapter<Share_Dialog_Bean> dialogBaseCommonAdapter = new BaseCommonAdapter<Share_Dialog_Bean>(getActivity(), new ArrayList<>(), R.layout.share_item) {
            @Override
            public void convert(BaseViewHolder holder, Share_Dialog_Bean bean, int i) {
                holder.setText(R.id.share_item_name,bean.getName());
                holder.setImageResource(R.id.share_item_img,bean.getImg());
            }
        };
        dialogBaseCommonAdapter.addAllData(menus);
        gridViewScroll.setAdapter(dialogBaseCommonAdapter);
        gridViewScroll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions follow menus: 0 WEIXIN, 1 QQ, 2 WEIXIN_CIRCLE and 3 QZONE. The circle
                // share checks that the WEIXIN client is installed, and the zone share checks the
                // QQ client.
                switch (i){
                    case 0:
                        //微信好友
                        boolean installa = UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
                        if (installa){
                            setPlatform(SHARE_MEDIA.WEIXIN);
                        }else {
                            showToast("请先安装微信客户端");
                        }
                        break;
                    case 1:
                        //QQ好友
                        boolean installd = UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ);
                        if (installd){
                            setPlatform(SHARE_MEDIA.QQ);
                        }else {
                            showToast("请先安装QQ客户端");
                        }
                        break;
                    case 2:
                        //朋友圈
                        boolean installc = UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
                        if (installc){
                            setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                        }else {
                            showToast("请先安装微信客户端");
                        }
                        break;
                    case 3:
                        //Qzone
                         boolean installe = UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ);
                         if (installe){
                             setPlatform(SHARE_MEDIA.QZONE);
                         }else {
                             showToast("请先安装QQ客户端");
                         }
                        break;

                }
                // The dialog closes after any item tap, including when the client is missing and
                // only a toast was shown.
                baseDialog.dismiss();
            }
        });

        // Tapping outside closes the dialog, as the cancel text does.
        baseDialog.setCanceledOnTouchOutside(true);
        baseDialog.setGravity(Gravity.BOTTOM);
        baseDialog.setAnimation(R.style.DialogBottomAnim);
        baseDialog.setWidthPercent(1);
        baseDialog.show();
    }
    /**
     * 设置分享平台的 分享内容。
     * @param share_media:分享平台你选择的哪个。
     */
    private void setPlatform(SHARE_MEDIA share_media) {
        // The logo, scaled with CompressStyle.SCALE, is its own thumbnail and also the thumbnail
        // of the shared link.
        UMImage image = new UMImage(getActivity(), R.mipmap.logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.setThumb(image);
        UMWeb web = new UMWeb("http://download.example/app/download.html");
        web.setTitle(getString(R.string.app_name));
        web.setDescription("整合水果资源，让用户买到最放心的水果。");
        web.setThumb(image);
        // The outcome is reported to shareListener, whose callbacks only show a toast or log.
        new ShareAction(getActivity())
                .withMedia(web)
                .setPlatform(share_media)//传入平台
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * onStart does nothing; success, failure and cancel each show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }
        /**
         * @param platform 平台类型
         * @param t 错误原因
         * @descrption 分享失败的回调
         **/
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
            // String.valueOf turns a null message into the text "null" instead of failing.
            Log.e("失败原因===",String.valueOf(t.getMessage()));
        }
        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         **/
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享取消");
        }
    };

}
