/*
 * Shows the shopping cart as a list of shops, each with a nested list of goods, and lets the user
 * select goods, change quantities, delete the selected goods or send them to order confirmation.
 * Cart data comes from ShoppingCarPresenter through the ShoppingCarView callbacks:
 * getShoppingCarSuc fills the shop adapter, and binding each shop row builds that shop's goods
 * adapter and recomputes the total and the count. Selection lives as flags on the shop and goods
 * beans, so selection clicks change the beans and then ask the adapters to rebind. The edit button
 * flips isStatus and statusPosition, which decide whether the bottom button checks out or deletes.
 * Quantity clicks store the shop and goods indexes in fields until addShoppingCarNumsSuccess
 * writes the new number back.
 */
package com.pelronix.kuangjia.ui.main.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.account.LoginActivity;
import com.pelronix.kuangjia.ui.main.bean.EditShoppingCarNumBean;
import com.pelronix.kuangjia.ui.main.bean.ShoppingCarBean;
import com.pelronix.kuangjia.ui.main.mvp.ShoppingCarPresenter;
import com.pelronix.kuangjia.ui.main.mvp.ShoppingCarView;
import com.pelronix.kuangjia.ui.mine.ui.BusinessDetailsActivity;
import com.pelronix.kuangjia.ui.order.ConfirmOrderActivity;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.widget.dialog.PromptDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
@BindLayoutRes(R.layout.fragment_shop)
public class ShopFragment extends BaseFragment<ShoppingCarPresenter> implements ShoppingCarView {
    /**
     * isStatus true means checkout mode and false means edit/delete mode. statusPosition mirrors
     * it as 0/1 for addTotalPrice and toggleSelectAll.
     */
    private boolean isStatus = true;
    /**
     * Number of selected goods that have a non-empty price and number, as counted by the last
     * addTotalPrice. The settlement button treats 0 as nothing chosen.
     */
    private int goodCount = 0;
    private int statusPosition = 0;
    /**
     * Shop index and goods index of the last quantity click, -1 until one happens.
     * addShoppingCarNumsSuccess reads them to find the bean to update.
     */
    private int shopPosition = -1;
    private int goodPosition = -1;
    @BindView(R.id.ll_shopping_cart_total)
    LinearLayout ll_shopping_cart_total;
    @BindView(R.id.tv_shopping_cart_total)
    TextView tv_shopping_cart_total;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mPullRefreshView;
    @BindView(R.id.tv_shopping_cart_edit)
    TextView tv_shopping_cart_edit;
    @BindView(R.id.tv_shopping_cart_settlement)
    TextView tv_shopping_cart_settlement;
    @BindView(R.id.cb_shopping_cart_select_all)
    CheckBox cb_shopping_cart_select_all;
    /**
     * Outer adapter with one row per shop. Its data list is what the totals, the selection and the
     * order and delete ids are all read from.
     */
    private CommonAdapter<ShoppingCarBean.ListBean> commonAdapter;
    /**
     * Reassigned each time a shop row binds, so it refers only to the goods adapter of the most
     * recently bound shop.
     */
    CommonAdapter<ShoppingCarBean.ListBean.SonBean> goodAdapter;
    MainActivity mainActivity;
    String status;

    @Override
    public ShoppingCarPresenter initPresenter() {
        return new ShoppingCarPresenter(this);
    }
    @Override
    public void initView() {
        // Cast without a check, so this fragment must be hosted by MainActivity.
        mainActivity = (MainActivity) getActivity();
        initRefresh();
        initRc();
        findViewById(R.id.tv_shopping_cart_edit).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Entering edit mode sets statusPosition to 1 first, so that addTotalPrice stops
                // overwriting the button's 删除 text.
                if (isStatus) {
                    statusPosition = 1;
                    // 编辑
                    tv_shopping_cart_edit.setText("完成");
                    tv_shopping_cart_settlement.setText("删除");
                    tv_shopping_cart_settlement.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_orange));
                    ll_shopping_cart_total.setVisibility(View.INVISIBLE);
                } else {
                    statusPosition = 0;
                    // 完成
                    tv_shopping_cart_edit.setText("编辑");
                    tv_shopping_cart_settlement.setText("结算");
                    tv_shopping_cart_settlement.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
                    ll_shopping_cart_total.setVisibility(View.VISIBLE);
                }
                // The flag flips after the texts are set, so the branch above always reads the
                // mode being left.
                isStatus = !isStatus;
                // Rebinding the shop rows reruns addTotalPrice. When returning to checkout mode,
                // this puts the selected count back into the settlement text.
                commonAdapter.notifyDataSetChanged();
            }
        });
        //删除 确定
        findViewById(R.id.tv_shopping_cart_settlement).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // goodCount comes from the last addTotalPrice, so a selected good with an empty
                // price or number does not count here.
                if (goodCount == 0) {
                    showToast("请选择商品");
                } else {
                    if (isStatus) {
                        inPlaceOrderInfo();

                    } else {
                        deleteDialog();
                    }

                }
            }
        });
        //全选
        findViewById(R.id.cb_shopping_cart_select_all_liner).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The click lands on the layout around the checkbox, not on the checkbox itself.
                toggleSelectAll();
            }
        });
        findViewById(R.id.Visit_the_tv).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Moves MainActivity's act_main_vp to item 0.
                mainActivity.act_main_vp.setCurrentItem(0);
            }
        });
    }

    private void initRc() {
        // Each shop row bind also rebuilds that shop's goods list, updates the select-all box and
        // recomputes the totals, so notifyDataSetChanged on this adapter is how the whole cart
        // refreshes.
        commonAdapter = new CommonAdapter<ShoppingCarBean.ListBean>(mContext, R.layout.lv_item_shopping_cart_layout) {
            @Override
            public void convert(ViewHolder holder, final ShoppingCarBean.ListBean item, final int i) {
                holder.setText(R.id.tv_lv_item_shopping_cart_name, item.getName());
                holder.setOnClickListener(R.id.tv_lv_item_shopping_cart_name, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {

                    }
                });
                GlideUtil.loadImg(mContext, item.getPoster(), (ImageView) holder.getView(R.id.im_logo), R.mipmap.logo);

                RecyclerView recycler = holder.getView(R.id.lvs_lv_item_shopping_cart_rv);
                // Passes this row's index so that clicks on the goods can update this shop's flag.
                GoodRc(recycler, item.getSon(), i);
                if (item.isShopSelect()) {// 店家是否全选
                    holder.setChecked(R.id.iv_item_shopcart_shopselect, true);
                } else {
                    holder.setChecked(R.id.iv_item_shopcart_shopselect, false);

                }
                // Select-all is checked only when every shop is selected. For example, shop flags
                // [true, false] stop the loop at the second shop and leave it false.
                boolean isShopSelect = false;
                for (int j = 0; j < commonAdapter.getAllData().size(); j++) {
                    if (!commonAdapter.getAllData().get(j).isShopSelect()) {
                        isShopSelect = false;
                        break;
                    } else {
                        isShopSelect = true;
                    }
                }
                cb_shopping_cart_select_all.setChecked(isShopSelect);
                // Runs on every row bind, so the total is recomputed once per shop row.
                addTotalPrice();
                //店铺选中
                holder.setOnClickListener(R.id.iv_item_shopcart_shopselect, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        // Toggling a shop copies its new flag to all of its goods. The rebind that
                        // follows recounts the total.
                        item.setShopSelect(!item.isShopSelect());
                        for (int j = 0; j < item.getSon().size(); j++) {
                            item.getSon().get(j).setSelect(item.isShopSelect());
                        }
                        notifyDataSetChanged();
                    }
                });
                holder.setOnClickListener(R.id.lay_shop, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        // Reads the shop again by click position instead of using the captured
                        // item.
                        BusinessDetailsActivity.show(mContext, commonAdapter.getDataByPosition(position).getMerchant_id());
                    }
                });
            }

        };
        mPullRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mPullRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.app_gray_bg));
        mPullRefreshView.setAdapter(commonAdapter);
        RvUtil.solveNestQuestion(mPullRefreshView);

    }

    //计算价格
    private void addTotalPrice() {
        // Items with an empty price or num are neither priced nor counted. For example, selected
        // items at "12.5" × "2" and "3" × "1" give 28.00 with goodCount 2. Non-numeric text makes
        // parseDouble or parseInt throw.
        double price = 0;
        goodCount = 0;
        for (int i = 0; i < commonAdapter.getAllData().size(); i++) {
            for (int j = 0; j < commonAdapter.getAllData().get(i).getSon().size(); j++) {
                if (commonAdapter.getAllData().get(i).getSon().get(j).isSelect() &&
                        StringUtil.isNotEmpty(commonAdapter.getAllData().get(i).getSon().get(j).getFormat_info().getPrice()) &&
                        StringUtil.isNotEmpty(commonAdapter.getAllData().get(i).getSon().get(j).getNum())
                ) {
                    price += Double.parseDouble(commonAdapter.getAllData().get(i).getSon().get(j).getFormat_info().getPrice()) * Integer.parseInt(commonAdapter.getAllData().get(i).getSon().get(j).getNum());
                    goodCount++;
                }
            }
        }
        // In edit mode (statusPosition 1) the button keeps its 删除 text and only the total updates.
        if (goodCount != 0 && statusPosition == 0) {
            tv_shopping_cart_settlement.setText(String.format("结算(%s)", goodCount));
        } else if (statusPosition == 0) {
            tv_shopping_cart_settlement.setText("结算");
        }
        tv_shopping_cart_total.setText(StringUtil.getDTwoDouble(price));
    }

    //商品列表初始化
    private void GoodRc(RecyclerView recycler, final List<ShoppingCarBean.ListBean.SonBean> shopBean, final int selectPosition) {
        // Builds a new goods adapter for the given goods each time it is called. selectPosition is
        // the index of their shop in commonAdapter.
        goodAdapter = new CommonAdapter<ShoppingCarBean.ListBean.SonBean>(mContext, R.layout.lv_item_shopping_cart_child_layout) {
            @Override
            public void convert(ViewHolder holder, final ShoppingCarBean.ListBean.SonBean item, final int i) {
                GlideUtil.loadImg(getActivity(), item.getImg(), (ImageView) holder.getView(R.id.iv_lv_item_shopping_cart_child_icon));
                holder.setText(R.id.tv_lv_item_shopping_cart_child_name, item.getName());
                // getFormat_info is read for both the format and the price, so it must not be
                // null.
                holder.setText(R.id.tv_lv_item_shopping_cart_child_spe, "规格:" + item.getFormat_info().getFormat());
                holder.setText(R.id.tv_lv_item_shopping_cart_child_price, String.format("¥%s", item.getFormat_info().getPrice()));
                holder.setText(R.id.tv_lv_item_shopping_cart_child_number_tv, item.getNum());
                if (item.isSelect()) {
                    holder.setChecked(R.id.cb_lv_item_shopping_cart_child, true);
                } else {
                    holder.setChecked(R.id.cb_lv_item_shopping_cart_child, false);

                }
                holder.setOnClickListener(R.id.tv_lv_item_shopping_cart_child_number_reduce_tv, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        // The reduce button sends nothing while the number is 1 or less, so it
                        // never asks to go below 1. A non-numeric number makes parseInt throw.
                        if (Integer.parseInt(item.getNum()) > 1) {
                            // Stored before the request so the success callback can find the bean.
                            // A later quantity click made before the reply arrives overwrites
                            // them.
                            shopPosition = selectPosition;
                            goodPosition = position;
                            Map<String, Object> map = new HashMap<>();
                            //购物车id
                            map.put("oid", item.getId());
                            // The reduce button sends type "2" and the add button sends type "1".
                            // The number is not changed locally; the new value arrives in
                            // addShoppingCarNumsSuccess.
                            map.put("type", "2");
                            getPresenter().addShoppingCarNums(map);
                        }
                    }
                });
                holder.setOnClickListener(R.id.tv_lv_item_shopping_cart_child_number_add_tv, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        shopPosition = selectPosition;
                        goodPosition = position;
                        Map<String, Object> map = new HashMap<>();
                        //购物车id
                        map.put("oid", item.getId());
                        map.put("type", "1");
                        getPresenter().addShoppingCarNums(map);
                    }
                });
                //子item选中
                holder.setOnClickListener(R.id.cb_lv_item_shopping_cart_child, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        // After a good is toggled, the shop is marked selected only if every good
                        // in shopBean is selected, and the loop stops at the first unselected one.
                        // For goods [true, false] the shop ends up unselected.
                        item.setSelect(!item.isSelect());
                        for (int j = 0; j < shopBean.size(); j++) {
                            if (!shopBean.get(j).isSelect()) {
                                commonAdapter.getAllData().get(selectPosition).setShopSelect(false);
                                break;
                            } else {
                                commonAdapter.getAllData().get(selectPosition).setShopSelect(true);
                            }
                        }
                        // Rebinding the shop list recomputes the total and the select-all box; the
                        // second call redraws this goods list.
                        commonAdapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(goodAdapter);
        goodAdapter.addAllData(shopBean);
        goodAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }
        });
        // Called after the goods list has its layout manager and adapter.
        RvUtil.solveNestQuestion(recycler);

    }

    //生成确认订单信息
    private void inPlaceOrderInfo() {
        // Joins the ids of the selected goods across all shops with commas, so ids 5 and 9 give
        // "5,9". With nothing selected this would be empty, but the settlement click only calls
        // here when goodCount is not 0.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < commonAdapter.getAllData().size(); i++) {
            for (ShoppingCarBean.ListBean.SonBean bean : commonAdapter.getAllData().get(i).getSon()) {
                if (bean.isSelect()) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(bean.getId());
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("cid", stringBuffer.toString());
        // The id list goes out as cid, together with type "2".
        bundle.putString("type", "2");
        gotoActivity(ConfirmOrderActivity.class, bundle);
    }

    //全选相关
    private void toggleSelectAll() {
        // The checkbox is flipped by hand because the click is on its surrounding layout. Its new
        // state is then copied to every shop and every good.
        cb_shopping_cart_select_all.setChecked(!cb_shopping_cart_select_all.isChecked());
        int goodSelectCount = 0;
        for (int i = 0; i < commonAdapter.getAllData().size(); i++) {
            ShoppingCarBean.ListBean shopBean = commonAdapter.getAllData().get(i);
            //店家选中
            shopBean.setShopSelect(cb_shopping_cart_select_all.isChecked());
            //子item选中
            for (int j = 0; j < shopBean.getSon().size(); j++) {
                ShoppingCarBean.ListBean.SonBean shopChildBean = commonAdapter.getAllData().get(i).getSon().get(j);
                shopChildBean.setSelect(cb_shopping_cart_select_all.isChecked());
                if (shopChildBean.isSelect()) {
                    goodSelectCount++;
                }
            }
        }
        // Only checkout mode sets the button text here. The rebind below reruns addTotalPrice for
        // each shop row, which sets the text again.
        if (goodSelectCount != 0 && statusPosition == 0) {
            tv_shopping_cart_settlement.setText(String.format("结算(%s)", goodCount));
        } else if (statusPosition == 0) {
            tv_shopping_cart_settlement.setText("结算");
        }

        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 删除
     */
    private void deleteDialog() {
        PromptDialog dialog = new PromptDialog(mContext, "您确定要删除商品吗？");
        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Builds the same comma-separated id list as inPlaceOrderInfo and sends it as oid.
                // Rows are not removed locally; the list reloads in delShoppingCarSuccess.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < commonAdapter.getAllData().size(); i++) {
                    for (ShoppingCarBean.ListBean.SonBean bean : commonAdapter.getAllData().get(i).getSon()) {
                        if (bean.isSelect()) {
                            if (stringBuffer.length() > 0) {
                                stringBuffer.append(",");
                            }
                            stringBuffer.append(bean.getId());
                        }
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("oid", stringBuffer.toString());
                getPresenter().delShoppingCar(map);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void requestData() {
        isFirst = true;
        // The cart is loaded only when logged in. Otherwise isNotLogin has already sent the user
        // to the login screen.
        if (!isNotLogin()) {
            HashMap<String, Object> map = new HashMap<>();
            getPresenter().getShoppingCar(map);
        }
    }

    /**
     * 判断是否没有登录
     *
     * @return
     */
    private boolean isNotLogin() {
        // When logged out, this has side effects: it moves MainActivity to its first page if that
        // is the host, and opens LoginActivity.
        if (SPConfig.isLogin()) {
            return false;
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setCurrentItem(0);
        }
        gotoActivity(LoginActivity.class);
        return true;
    }

    @Override
    public void showErrorMsg(String msg) {
        // The exact message 请登录 goes to LoginDownlineUtil.downline instead of a toast. Any other
        // error shows a toast and passes the current shop row count to failureAfter.
        if ("请登录".equals(msg)) {
            LoginDownlineUtil.downline(getActivity());
        } else {
            showToast(msg);
            failureAfter(commonAdapter.getItemCount());
        }

    }

    @Override
    public void getShoppingCarSuc(ShoppingCarBean shoppingCarBean) {
        // A refresh replaces the list, and otherwise the rows are appended. An empty list hides
        // the edit button, and a null list leaves it as it is. The totals are recomputed here too,
        // as an empty list binds no row.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (shoppingCarBean.getList() != null) {
            if (shoppingCarBean.getList().size() == 0) {
                tv_shopping_cart_edit.setVisibility(View.GONE);
            } else {
                tv_shopping_cart_edit.setVisibility(View.VISIBLE);
                commonAdapter.addAllData(shoppingCarBean.getList());
            }
        }
        addTotalPrice();
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void delShoppingCarSuccess(ResultBean resultBean) {
        showToast("删除成功");
        // Reloads the cart with startRefresh instead of removing the deleted rows from the
        // adapter.
        startRefresh();
    }

    @Override
    public void addShoppingCarNumsSuccess(EditShoppingCarNumBean editShoppingCarNumBean) {
        Log.e("TAGTAG", editShoppingCarNumBean.getNum());
        // Writes the returned number into the bean at the stored indexes, then rebinds only that
        // shop row. The rebind rebuilds the row's goods list and reruns addTotalPrice.
        commonAdapter.getDataByPosition(shopPosition).getSon().get(goodPosition).setNum(editShoppingCarNumBean.getNum());
        commonAdapter.notifyItemChanged(shopPosition);
    }
}
