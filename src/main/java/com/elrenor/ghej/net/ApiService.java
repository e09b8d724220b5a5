/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface; Retrofit generates the
 * implementation, and each method returns a Call that does nothing until execute or enqueue runs
 * it, and each Call runs only once. Every endpoint except the file download wraps its payload in
 * BaseResponse, with Void where no data comes back. Reads mostly use GET with query parameters,
 * while writes POST an untyped Object body, so the body's wire format depends on the converter set
 * on the Retrofit builder and on whichever request object the caller passes. Relative paths
 * resolve against that builder's base URL.
 */
package com.elrenor.ghej.net;

import com.elrenor.ghej.model.BaseBean;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.book.ShopBookData;
import com.elrenor.ghej.model.book.TicketDiData;
import com.elrenor.ghej.model.book.YueData;
import com.elrenor.ghej.model.home.AboutUnion;
import com.elrenor.ghej.model.home.CarouselData;
import com.elrenor.ghej.model.home.ConsultationTitle;
import com.elrenor.ghej.model.home.HomeArticleBean;
import com.elrenor.ghej.model.home.HomeGuessLikeData;
import com.elrenor.ghej.model.home.HomeRecommendData;
import com.elrenor.ghej.model.home.HongbaoData;
import com.elrenor.ghej.model.home.MessageData;
import com.elrenor.ghej.model.home.ModelWorker;
import com.elrenor.ghej.model.home.PostMailBean;
import com.elrenor.ghej.model.home.TypeListBean;
import com.elrenor.ghej.model.home.UnionActivityBean;
import com.elrenor.ghej.model.home.UnionListActivityBean;
import com.elrenor.ghej.model.home.UnreadMsgData;
import com.elrenor.ghej.model.home.UpgradeData;
import com.elrenor.ghej.model.info.ConsultationList;
import com.elrenor.ghej.model.product.CollectActivityData;
import com.elrenor.ghej.model.product.CouponData;
import com.elrenor.ghej.model.product.MapListData;
import com.elrenor.ghej.model.product.MyRemarkData;
import com.elrenor.ghej.model.product.PicData;
import com.elrenor.ghej.model.product.ProductRemarkData;
import com.elrenor.ghej.model.product.ShopActivityData;
import com.elrenor.ghej.model.product.ShopDetailData;
import com.elrenor.ghej.model.product.StoreListData;
import com.elrenor.ghej.model.usercenter.AvatarData;
import com.elrenor.ghej.model.usercenter.BalanceAndWelfare;
import com.elrenor.ghej.model.usercenter.BankCardData;
import com.elrenor.ghej.model.usercenter.CapitalDetailData;
import com.elrenor.ghej.model.usercenter.CheckTokenData;
import com.elrenor.ghej.model.usercenter.InviteData;
import com.elrenor.ghej.model.usercenter.MyFavoriteShopData;
import com.elrenor.ghej.model.usercenter.OrderData;
import com.elrenor.ghej.model.usercenter.OrderDetail;
import com.elrenor.ghej.model.usercenter.PayData;
import com.elrenor.ghej.model.usercenter.ProCityUnionList;
import com.elrenor.ghej.model.usercenter.RebateDetailData;
import com.elrenor.ghej.model.usercenter.UnionCheckResult;
import com.elrenor.ghej.model.usercenter.UserData;
import com.elrenor.ghej.model.usercenter.UserInfoData;
import com.elrenor.ghej.model.usercenter.VerifyPayPasswordData;
import com.elrenor.ghej.model.usercenter.WithDrawData;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Parameter types are not uniform: getTypeList, getUnionActivityList and getLmfcList take int
 * pages while the other paged calls take String pages, and Retrofit leaves a null String query
 * value out of the URL. postSubmitOrg and getCheckUser pass a map whose entries become query
 * parameters, so postSubmitOrg sends its data in the URL query. login alone is form-encoded,
 * sending loginName and loginPassword as form fields. postMail is a GET whose name, contact and
 * content go into the query string. retrofitDownload uses a percent-encoded relative path and
 * returns the raw ResponseBody, which the caller must read and close.
 */
public interface ApiService {

    /**
     * 下载文件
     */
    @GET("%e4%bc%97%e4%ba%ab%e5%9b%a2.apk")
    Call<ResponseBody> retrofitDownload();


    /**
     * 获取验证码
     */
    @GET("user/getMobileCode")
    Call<BaseResponse<Void>> getVerifyCode(@Query("mobile") String mobile);

    /**
     * 注册
     */
    @POST("user/postUserRegister")
    Call<BaseResponse<Void>> register(@Body Object body);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/getUserLogin")
    Call<BaseResponse<UserData>> login(@Field("loginName") String mobile,
                                       @Field("loginPassword") String password);

    /**
     * 退出登录
     */
    @GET("user/getUserLogout")
    Call<BaseResponse<Void>> logout();

    /**
     * 校验登录令牌
     */
    @GET("user/getCheckToken")
    Call<BaseResponse<CheckTokenData>> checkToken();

    /**
     * 验证验证码
     */
    @GET("user/getCheckCode")
    Call<BaseResponse<Void>> verifyCode(@Query("mobile") String mobile, @Query("code") String code);

    /**
     * 找回密码
     */
    @POST("user/postFindPassword")
    Call<BaseResponse<Void>> findPassword(@Body Object body);

    /**
     * 紫色球页面的分类列表
     */
    @GET("user/getTypeList")
    Call<BaseResponse<TypeListBean>> getTypeList(@Query("page") int page, @Query("type") int type);

    /**
     * 首页热门联盟推广页面
     */
    @GET("user/getUnionActivity")
    Call<BaseResponse<UnionActivityBean>> getUnionActivity();

    /**
     * 联盟推广里面分页列表（除去第一个）
     */
    @GET("user/getUnionActivityList")
    Call<BaseResponse<UnionListActivityBean>> getUnionActivityList(@Query("page") int page);

    /**
     * 最新资讯
     */
    @GET("user/getLmfcList")
    Call<BaseResponse<ModelWorker>> getLmfcList(@Query("page") int page);


    /**
     * 邀请
     */
    @GET("user/getMyContacts")
    Call<BaseResponse<InviteData>> getInviteData(@Query("page") String page);

    /**
     * 间接返利
     */
    @POST("user/postIndirectContacts")
    Call<BaseResponse<InviteData>> getIndirectInviteData(@Body Object object);

    /**
     * 返利明细
     */
    @GET("user/getRebateDetail")
    Call<BaseResponse<RebateDetailData>> getRebateDetailData(@Query("page") String page);


    /**
     * 提现明细
     */
    @GET("user/getDrawDetail")
    Call<BaseResponse<WithDrawData>> getWithDrawData(@Query("page") String page);


    /**
     * 资金明细
     */
    @GET("user/getCapitalDetail")
    Call<BaseResponse<CapitalDetailData>> getCapitalDetailData(@Query("page") String page);

    /**
     * 我的消息
     */
    @GET("user/getMyMessage")
    Call<BaseResponse<MessageData>> getMessageData(@Query("page") String page);

    /**
     * 我的优惠券
     */
    @GET("user/getMyCoupon")
    Call<BaseResponse<CouponData>> getMyCouponData(@Query("page") String page);

    /**
     * 我的-提交反馈信息
     */
    @POST("user/postFeedBack")
    Call<BaseResponse<Void>> feedback(@Body Object body);


    /**
     * 获取城市列表
     */
    @GET("user/getCityList")
    Call<BaseResponse<ProCityUnionList>> getCityList();

    /**
     * 获取校内外联盟
     */
    @GET("user/aboutUnion")
    Call<BaseResponse<AboutUnion>> aboutUnion(@Query("unionId") String unionId);

    /**
     * 我的-收藏商家-收藏
     */
    @POST("user/postBookmark")
    Call<BaseResponse<CollectActivityData>> collectShop(@Body Object body);

    /**
     * 获取校内外版本信息
     */
    @GET("user/getUpdate")
    Call<BaseResponse<UpgradeData>> checkUpgradeInfo(@Query("appType") String appType);

    /**
     * 查询优惠劵附近商家
     */
    @GET("user/getTicketList")
    Call<BaseResponse<TicketDiData>> getCouponDi(@Query("shopId") String shopId);

    /**
     * 获取余额
     */
    @GET("user/getMyBalance")
    Call<BaseResponse<YueData>> getYue();

    /**
     * 下单
     */
    @POST("user/postPayForShop")
    Call<BaseResponse<ShopBookData>> bookShop(@Body Object body);

    /**
     * 活动下单
     */
    @POST("user/postPayForActivity")
    Call<BaseResponse<ShopBookData>> bookActivity(@Body Object body);

    /**
     * 修改昵称
     */
    @POST("user/postChangeNickName")
    Call<BaseResponse<Void>> changeNickName(@Body Object body);

    /**
     * 校内外：订单列表
     */
    @POST("user/postMyPosts")
    Call<BaseResponse<OrderData>> getOrderData(@Body Object body);

    /**
     * 查询校内外某个订单详情的信息
     */
    @GET("user/getOrderDetail")
    Call<BaseResponse<OrderDetail>> getOrderDetail(@Query("orderId") String orderId);

    /**
     * 校内外：订单支付
     */
    @POST("user/postToPay")
    Call<BaseResponse<PayData>> postPay(@Body Object body);

    /**
     * 修改手机号
     */
    @POST("user/postChangePhone")
    Call<BaseResponse<Void>> changePhone(@Body Object body);

    /**
     * 我的-联盟卡
     */
    @GET("user/getCheckUser")
    Call<BaseResponse<UnionCheckResult>> getCheckUser(@QueryMap Map<String, String> map);

    /**
     * 订单查询：结束冻结款返回页面
     */
    @POST("user/postDoAfterPay")
    Call<BaseResponse<Void>> postAfterPay(@Body Object body);

    /**
     * 关闭因冻结款未支付订单
     */
    @POST("user/postCloseOrder")
    Call<BaseResponse<Void>> cancelOrder(@Body Object body);

    /**
     * 获取附近商家
     */
    @GET("user/getNearShopList")
    Call<BaseResponse<MapListData>> getMapData(@Query("area") String area,
                                               @Query("typeId") String typeId,
                                               @Query("longitude") String longitude,
                                               @Query("latitude") String latitude);

    /**
     * 搜索商家列表
     */
    @GET("user/getSearchList")
    Call<BaseResponse<StoreListData>> getSearchData(@Query("page") String page,
                                                    @Query("keyword") String keyword,
                                                    @Query("area") String area,
                                                    @Query("typeId") String typeId,
                                                    @Query("sort") String sort,
                                                    @Query("lang") String lang,
                                                    @Query("lat") String lat);


    /**
     * 未读消息提示
     */
    @GET("user/getIsNewMessage")
    Call<BaseResponse<UnreadMsgData>> getUnReadMsgData();

    /**
     * 校内外左上角头像信息
     */
    @GET("user/getMyInfo")
    Call<BaseResponse<UserInfoData>> getUserInfo();

    /**
     * 结果：查询积分和福利点
     */
    @GET("user/getMyBalanceAndWelfare")
    Call<BaseResponse<BalanceAndWelfare>> getMyBalanceAndWelfare();


    /**
     * 获取商家详情
     */
    @GET("user/getShopDetailInfo")
    Call<BaseResponse<ShopDetailData>> getShopDetailData(@Query("shopId") String shopId);


    /**
     * 获取活动详情
     */
    @GET("user/getActivityDetailInfo")
    Call<BaseResponse<ShopActivityData>> getActivityDetailData(@Query("activityId") String activityId);


    /**
     * 修改密码
     */
    @POST("user/postChangePassword")
    Call<BaseResponse<Void>> changePassword(@Body Object body);

    /**
     * 获取支付密码验证
     */
    @POST("user/postCheckPayPW")
    Call<BaseResponse<VerifyPayPasswordData>> verifyPayPassword(@Body Object body);


    /**
     * 修改支付密码
     */
    @POST("user/postChangePayPW")
    Call<BaseResponse<Void>> changePayPassword(@Body Object body);

    /**
     * 提现
     */
    @POST("user/postWithDraw")
    Call<BaseResponse<Void>> withdraw(@Body Object body);


    /**
     * 找回支付密码
     */
    @POST("user/postFindPasswordSerlter")
    Call<BaseResponse<Void>> findPayPassword(@Body Object body);


    /**
     * 喜欢列表
     */
    @GET("user/getLikesData")
    Call<BaseResponse<HomeGuessLikeData>> getGuessLikeData(@Query("page") String page,
                                                           @Query("cityId") String cityId);

    /**
     * 首页精选活动列表
     */
    @GET("user/getTodayRecommends")
    Call<BaseResponse<HomeRecommendData>> getRecommendData(@Query("cityId") String cityId);

    /**
     * 校内外提交信息
     */
    @POST("user/PostGrade")
    Call<BaseResponse<Void>> submitRemark(@Body Object body);

    /**
     * 我的评价列表
     */
    @GET("user/getMyRemark")
    Call<BaseResponse<MyRemarkData>> getMyRemarkData(@Query("page") String page);

    /**
     * 时空大联盟的提交商家列表
     */
    @POST("user/postSubmitOrg")
    Call<BaseResponse<BaseBean>> postSubmitOrg(@QueryMap Map<String , String> map);

    /**
     * 商品更多评论
     */
    @GET("user/getMoreRemark")
    Call<BaseResponse<ProductRemarkData>> getProductRemark(@Query("page") String page,
                                                           @Query("type") String type,
                                                           @Query("pid") String pid);


    /**
     * 获取图片详情
     */
    @GET("user/getPicList")
    Call<BaseResponse<PicData>> getPicList(@Query("type") String type,
                                           @Query("objectId") String objectId);

    /**
     * 我的-收藏商家
     */
    @GET("user/getMyFavoriteShop")
    Call<BaseResponse<MyFavoriteShopData>> getFavoriteStoreData(@Query("page") String page);

    /**
     * 退款
     */
    @POST("user/postRefundOrder")
    Call<BaseResponse<Void>> refundOrder(@Body Object body);

    /**
     * 获取我的喜欢活动
     */
    @GET("user/getMyCommodityFavorite")
    Call<BaseResponse<HomeGuessLikeData>> getFavoriteActivityData(@Query("page") String page);

    /**
     * 活动收藏
     */
    @POST("user/postCollectActivity")
    Call<BaseResponse<CollectActivityData>> collectActivity(@Body Object body);

    /**
     * 获取优惠券列表
     */
    @GET("user/getCouponList")
    Call<BaseResponse<HongbaoData>> getHongbaoList(@Query("page") String page,
                                                   @Query("cityId") String cityId);

    /**
     * 校内外绑卡
     */
    @POST("user/postBindBankCard")
    Call<BaseResponse<Void>> bindCard(@Body Object body);

    /**
     * 删除银行卡
     */
    @POST("user/postDelBankCard")
    Call<BaseResponse<Void>> deleteBankCard(@Body Object body);

    /**
     * 获取已绑的银行卡
     */
    @GET("user/getBoundBankCard")
    Call<BaseResponse<BankCardData>> getBankData();

    /**
     * 联盟商家领取优惠劵
     */
    @POST("user/postReceiveCoupon")
    Call<BaseResponse<Void>> receiveHongbao(@Body Object body);

    /**
     * 图片上传
     */
    @POST("user/postChangeImg")
    Call<BaseResponse<AvatarData>> changeAvatar(@Body Object body);

    /**
     * 网页提交反馈
     */
    @GET("user/postMail")
    Call<BaseResponse<PostMailBean>> postMail(@Query("name") String name,
                                              @Query("contact") String contact,
                                              @Query("content") String content);


    /**
     * 首页的资讯
     */
    @GET("user/getHomeArticle")
    Call<BaseResponse<HomeArticleBean>> getHomeArticle();


    /**
     * 首页获取广告位
     */
    @GET("user/getAdvertisementlList")
    Call<BaseResponse<CarouselData>> getCarouselData();

    /**
     * 获取提示信息
     */
    @GET("user/getConsultationTitle")
    Call<BaseResponse<ConsultationTitle>> getConsultationTitle(@Query("unionId") String unionId);

    /**
     * 获取资讯列表
     */
    @GET("user/getConsultationList")
    Call<BaseResponse<ConsultationList>> getConsultationList(@Query("navId") String navId,
                                                             @Query("page") String page,
                                                             @Query("title") String title);

}
