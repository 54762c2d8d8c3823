/*
 * Declares the app's HTTP endpoints as a Retrofit interface that Retrofit turns into a working
 * client at runtime. Each method sends one request to a path relative to the client's base URL, so
 * the paths here carry no host. Most methods are form-encoded POSTs whose fields come from a
 * caller-built map. setHead instead posts a multipart body, and confirmOrder is a GET that carries
 * only a route query. Every reply is parsed into a BaseBean wrapping a screen-specific bean and is
 * delivered as an RxJava Observable.
 */
package com.pelronix.kuangjia.api;

import com.pelronix.kuangjia.ui.account.bean.LoginBean;
import com.pelronix.kuangjia.ui.address.bean.EditAddressBean;
import com.pelronix.kuangjia.ui.address.bean.ReceivingAddressBean;
import com.pelronix.kuangjia.ui.classic.bean.ShopClassicBean;
import com.pelronix.kuangjia.ui.main.bean.ClassicBean;
import com.pelronix.kuangjia.ui.main.bean.CommodityClassificationBean;
import com.pelronix.kuangjia.ui.main.bean.EditShoppingCarNumBean;
import com.pelronix.kuangjia.ui.main.bean.HomeBean;
import com.pelronix.kuangjia.ui.main.bean.IsMerchantCollectBean;
import com.pelronix.kuangjia.ui.main.bean.MeBean;
import com.pelronix.kuangjia.ui.main.bean.PlatformBulletinBean;
import com.pelronix.kuangjia.ui.main.bean.ShoppingCarBean;
import com.pelronix.kuangjia.ui.mine.bean.BankCardBean;
import com.pelronix.kuangjia.ui.mine.bean.BankCardListBean;
import com.pelronix.kuangjia.ui.mine.bean.BusinessDetailsBean;
import com.pelronix.kuangjia.ui.mine.bean.GoodsCollectionBean;
import com.pelronix.kuangjia.ui.mine.bean.HeadBean;
import com.pelronix.kuangjia.ui.mine.bean.MineEvaluateBean;
import com.pelronix.kuangjia.ui.mine.bean.OrderNewBean;
import com.pelronix.kuangjia.ui.mine.bean.PurseDetailsBean;
import com.pelronix.kuangjia.ui.mine.bean.ShopCollectionBean;
import com.pelronix.kuangjia.ui.mine.bean.ShopDetailsBean;
import com.pelronix.kuangjia.ui.mine.bean.SystemNewsBean;
import com.pelronix.kuangjia.ui.mine.bean.UseBean;
import com.pelronix.kuangjia.ui.order.bean.AllOrderBean;
import com.pelronix.kuangjia.ui.order.bean.CommodityDetailsCateBean;
import com.pelronix.kuangjia.ui.order.bean.CommodityReviewsBean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderBean;
import com.pelronix.kuangjia.ui.order.bean.ConfirmOrderResultBean;
import com.pelronix.kuangjia.ui.order.bean.OrderEvaluateBean;
import com.pelronix.kuangjia.ui.order.bean.RefundAfterSaleBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.order.bean.SeeLogisticsBean;
import com.pelronix.kuangjia.ui.order.bean.ShoppingCartNumberBean;
import com.yang.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * As an interface field this is implicitly public static final. Being a compile-time constant,
     * it is copied into the classes that use it, so changing the text needs those classes rebuilt
     * too.
     */
    String LOGIN_FAIL = "请登录";

    /**
     * 登录
     *
     * @param params 参数
     * @return
     */
    @POST("api/auth/login")
    @FormUrlEncoded
    Observable<BaseBean<LoginBean>> login(@FieldMap Map<String, Object> params);

    /**
     * 注册
     *
     * @param params 参数
     * @return
     */
    @POST("api/auth/register")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> register(@FieldMap Map<String, Object> params);

    /**
     * 发送验证码
     *
     * @param params
     * @return
     */
    @POST("api/auth/sendcode")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> sendCode(@FieldMap Map<String, Object> params);

    /**
     * 获取首页
     *
     * @param params
     * @return
     */
    @POST("api/Home/index_two")
    @FormUrlEncoded
    Observable<BaseBean<HomeBean>> getHome(@FieldMap Map<String, Object> params);

    /**
     * 获取分类
     *
     * @param params
     * @return
     */
    @POST("api/shop/index")
    @FormUrlEncoded
    Observable<BaseBean<ClassicBean>> getClassic(@FieldMap Map<String, Object> params);

    /**
     * 获取银行卡
     *
     * @param params
     * @return
     */
    @POST("api/user/bank")
    @FormUrlEncoded
    Observable<BaseBean<BankCardListBean>> getBankCardList(@FieldMap Map<String, Object> params);

    /**
     * 添加银行卡
     *
     * @param params
     * @return
     */
    @POST("api/user/add_bank")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> addBankCard(@FieldMap Map<String, Object> params);

    /**
     * 删除银行卡
     *
     * @param params
     * @return
     */
    @POST("api/user/del_bank")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> deleteBankCard(@FieldMap Map<String, Object> params);

    /**
     * 获取商户信息
     *
     * @param params
     * @return
     */
    @POST("api/shop/merchant")
    @FormUrlEncoded
    Observable<BaseBean<BusinessDetailsBean>> getBusinessDetails(@FieldMap Map<String, Object> params);

    /**
     * 获取资金明细
     *
     * @param params
     * @return
     */
    @POST("api/user/money_log")
    @FormUrlEncoded
    Observable<BaseBean<PurseDetailsBean>> getPurseDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取收货地址
     *
     * @param params
     * @return
     */
    @POST("api/user/address")
    @FormUrlEncoded
    Observable<BaseBean<ReceivingAddressBean>> getHarvestAddress(@FieldMap Map<String, Object> params);

    /**
     * 添加地址
     *
     * @param params
     * @return
     */
    @POST("api/user/add_address")
    @FormUrlEncoded
    Observable<BaseBean<EditAddressBean>> addAddress(@FieldMap Map<String, Object> params);

    /**
     * 编辑地址
     *
     * @param params
     * @return
     */
    @POST("api/user/edit_address")
    @FormUrlEncoded
    Observable<BaseBean<EditAddressBean>> getEditAddress(@FieldMap Map<String, Object> params);

    /**
     * 删除地址
     *
     * @param params
     * @return
     */
    @POST("api/user/del_address")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> delAddress(@FieldMap Map<String, Object> params);

    /**
     * 设置默认地址
     *
     * @param params
     * @return
     */
    @POST("api/user/default_address")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> setAddress(@FieldMap Map<String, Object> params);

    /**
     * 商品首页
     *
     * @param params
     * @return
     */
    @POST("api/shop/shoplist")
    @FormUrlEncoded
    Observable<BaseBean<ShopClassicBean>> getShopClassic(@FieldMap Map<String, Object> params);

    /**
     * 加入购物车
     *
     * @param params
     * @return
     */
    @POST("api/order_cart/add_order_cart")
    @FormUrlEncoded
    Observable<BaseBean<ShoppingCartNumberBean>> addOrderCar(@FieldMap Map<String, Object> params);

    /**
     * 商品详情
     *
     * @param params
     * @return
     */
    @POST("api/shop/shopinfo")
    @FormUrlEncoded
    Observable<BaseBean<ShopDetailsBean>> getShopDetails(@FieldMap Map<String, Object> params);

    /**
     * 获取商品规格
     *
     * @param params
     * @return
     */
    @POST("api/shop/get_format")
    @FormUrlEncoded
    Observable<BaseBean<CommodityDetailsCateBean>> getItemCates(@FieldMap Map<String, Object> params);

    /**
     * 购物车列表
     *
     * @param params
     * @return
     */
    @POST("api/order_cart/index")
    @FormUrlEncoded
    Observable<BaseBean<ShoppingCarBean>> getShoppingCar(@FieldMap Map<String, Object> params);

    /**
     * 商品搜索
     *
     * @param params
     * @return
     */
    @POST("api/shop/search")
    @FormUrlEncoded
    Observable<BaseBean<CommodityClassificationBean>> getSearch(@FieldMap Map<String, Object> params);

    /**
     * 个人中心
     *
     * @param params
     * @return
     */
    @POST("api/user/user_info")
    @FormUrlEncoded
    Observable<BaseBean<MeBean>> getMine(@FieldMap Map<String, Object> params);

    /**
     * 修改个人信息
     *
     * @param params
     * @return
     */
    @POST("api/user/edit_user")
    @FormUrlEncoded
    Observable<BaseBean<UseBean>> set(@FieldMap Map<String, Object> params);

    /**
     * 设置头像
     *
     * @param params
     * @return
     */
    @POST("api/user/edit_headimg")
    Observable<BaseBean<HeadBean>> setHead(@Body MultipartBody params);

    /**
     * 新订单
     *
     * @param params
     * @return
     */
    @POST("api/user/order_news")
    @FormUrlEncoded
    Observable<BaseBean<OrderNewBean>> getOrderNew(@FieldMap Map<String, Object> params);

    /**
     * 新消息
     *
     * @param params
     * @return
     */
    @POST("api/user/system_news")
    @FormUrlEncoded
    Observable<BaseBean<SystemNewsBean>> getSystemNews(@FieldMap Map<String, Object> params);

    /**
     * 平台公告列表
     *
     * @param params
     * @return
     */
    @POST("api/home/article_list")
    @FormUrlEncoded
    Observable<BaseBean<PlatformBulletinBean>> getPlatformBulletin(@FieldMap Map<String, Object> params);

    /**
     * 我的订单
     *
     * @param params
     * @return
     */
    @POST("api/orders/index")
    @FormUrlEncoded
    Observable<BaseBean<AllOrderBean>> getMeOrder(@FieldMap Map<String, Object> params);

    /**
     * 确认订单
     *
     * @param params
     * @return
     */
    @POST("api/orders/get_ordres")
    @FormUrlEncoded
    Observable<BaseBean<ConfirmOrderBean>> getConfirmOrder(@FieldMap Map<String, Object> params);

    /**
     * 生成订单
     *
     * @return
     */
    @GET("api/orders/add_orders")
    Observable<BaseBean<ConfirmOrderResultBean>> confirmOrder(@Query("route") String route);

    /**
     * 确认收货
     *
     * @param params
     * @return
     */
    @POST("api/orders/confirm_receipt")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> confirmReceipt(@FieldMap Map<String, Object> params);

    /**
     * 退款售后列表
     *
     * @param params
     * @return
     */
    @POST("api/orders/index")
    @FormUrlEncoded
    Observable<BaseBean<RefundAfterSaleBean>> getRefundAfterSale(@FieldMap Map<String, Object> params);

    /**
     * 待评价订单
     *
     * @param params
     * @return
     */
    @POST("api/user/comment_list")
    @FormUrlEncoded
    Observable<BaseBean<MineEvaluateBean>> getEvaluate(@FieldMap Map<String, Object> params);

    /**
     * 查看物流
     *
     * @param params
     * @return
     */
    @POST("api/shop/kuaiDi100")
    @FormUrlEncoded
    Observable<BaseBean<SeeLogisticsBean>> getLogistics(@FieldMap Map<String, Object> params);

    /**
     * 取消订单
     *
     * @param params
     * @return
     */
    @POST("api/orders/del_orders")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> cancelOrder(@FieldMap Map<String, Object> params);

    /**
     * 订单删除
     *
     * @param params
     * @return
     */
    @POST("api/orders/delete_orders")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> deleteOrder(@FieldMap Map<String, Object> params);

    /**
     * 订单评价
     *
     * @param params
     * @return
     */
    @POST("api/orders/comment_info")
    @FormUrlEncoded
    Observable<BaseBean<OrderEvaluateBean>> getEvaluateInfo(@FieldMap Map<String, Object> params);

    /**
     * 评价提交
     *
     * @param params
     * @return
     */
    @POST("api/orders/add_comment")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> evaluate(@FieldMap Map<String, Object> params);

    /**
     * 设置密码
     *
     * @param params
     * @return
     */
    @POST("api/user/edit_pwd")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> setPassword(@FieldMap Map<String, Object> params);

    /**
     * 忘记密码
     *
     * @param params
     * @return
     */
    @POST("api/auth/changepwd")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> forgetPwd(@FieldMap Map<String, Object> params);

    /**
     * 设置支付密码
     *
     * @param params
     * @return
     */
    @POST("api/user/add_paypwd")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> setZfPassword(@FieldMap Map<String, Object> params);

    /**
     * 商品购买支付接口
     *
     * @param params
     * @return
     */
    @POST("api/orders/pay_orders")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> payOrder(@FieldMap Map<String, Object> params);

    /**
     * 编辑商品数量
     *
     * @param params
     * @return
     */
    @POST("api/order_cart/edit_order_cart")
    @FormUrlEncoded
    Observable<BaseBean<EditShoppingCarNumBean>> addShoppingCarNums(@FieldMap Map<String, Object> params);

    /**
     * 删除商品
     *
     * @param params
     * @return
     */
    @POST("api/order_cart/del_order_cart")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> delShoppingCar(@FieldMap Map<String, Object> params);

    /**
     * 是否已收藏(商品)
     *
     * @param params
     * @return
     */
    @POST("api/Shop/is_collect_shop")
    @FormUrlEncoded
    Observable<BaseBean<IsMerchantCollectBean>> isShopCollect(@FieldMap Map<String, Object> params);

    /**
     * 是否已收藏(商家)
     *
     * @param params
     * @return
     */
    @POST("api/user/is_collect_merchant")
    @FormUrlEncoded
    Observable<BaseBean<IsMerchantCollectBean>> isMerchantCollect(@FieldMap Map<String, Object> params);

    /**
     * 添加商家收藏
     *
     * @param params
     * @return
     */
    @POST("api/user/add_merchant_collect")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> addMerchantCollect(@FieldMap Map<String, Object> params);

    /**
     * 添加商品收藏
     * @param params
     * @return
     */
    @POST("api/user/add_shop_collect")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> addShopCollect(@FieldMap Map<String, Object> params);

    /**
     * 商品收藏列表
     *
     * @param params
     * @return
     */
    @POST("api/user/shop_collect")
    @FormUrlEncoded
    Observable<BaseBean<GoodsCollectionBean>> goodsCollection(@FieldMap Map<String, Object> params);

    /**
     * 商家收藏列表
     *
     * @param params
     * @return
     */
    @POST("api/user/merchant_collect")
    @FormUrlEncoded
    Observable<BaseBean<ShopCollectionBean>> shopCollection(@FieldMap Map<String, Object> params);

    /**
     * 删除收藏
     *
     * @param params
     * @return
     */
    @POST("api/user/del_collect")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> delCollection(@FieldMap Map<String, Object> params);

    /**
     * 商品评价
     *
     * @param params
     * @return
     */
    @POST("api/shop/comment")
    @FormUrlEncoded
    Observable<BaseBean<CommodityReviewsBean>> commodityReviews(@FieldMap Map<String, Object> params);

    /**
     * 投诉建议
     *
     * @param params
     * @return
     */
    @POST("api/user/feedback")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> feedback(@FieldMap Map<String, Object> params);

    /**
     * 申请退款
     *
     * @param params
     * @return
     */
    @POST("api/orders/refund")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> refund(@FieldMap Map<String, Object> params);

    /**
     * 修改支付密码
     *
     * @param params
     * @return
     */
    @POST("api/user/edit_paypwd")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> setEditZfPassword(@FieldMap Map<String, Object> params);

    /**
     * 资金管理
     *
     * @param params
     * @return
     */
    @POST("api/user/bank")
    @FormUrlEncoded
    Observable<BaseBean<BankCardBean>> getBankCard(@FieldMap Map<String, Object> params);

    /**
     * 提现
     *
     * @param params
     * @return
     */
    @POST("api/user/withdraw")
    @FormUrlEncoded
    Observable<BaseBean<ResultBean>> cashWithdrawal(@FieldMap Map<String, Object> params);
}
