/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps to one
 * server path and returns an RxJava 1 Observable that sends its request only when subscribed, once
 * per subscription. Nearly all calls are POSTs whose body is an ArrayMap of parameters or a
 * request model, turned into the request body by the converter the Retrofit instance was built
 * with. The two WeChat OAuth calls are the only GETs, and they send their map as URL query
 * parameters. Several paths are bound more than once to different response models, so a caller
 * picks the method by the model it wants back. Paths with a leading slash resolve from the host
 * root, while those without one are appended to the base URL's path.
 */
package com.dorvovex.shishiqiushi.pathapi;

import android.support.v4.util.ArrayMap;

import com.dorvovex.shishiqiushi.bean.AccecssBindingDeviceAResponse_Model;
import com.dorvovex.shishiqiushi.bean.AccecssConfigurationSchemeNumberResponse_Model;
import com.dorvovex.shishiqiushi.bean.AccecssConfigurationSchemeResponse_Model;
import com.dorvovex.shishiqiushi.bean.AcceptIndentResponseModel;
import com.dorvovex.shishiqiushi.bean.AccessMHIdResponseModel;
import com.dorvovex.shishiqiushi.bean.AccessroPertiesModel;
import com.dorvovex.shishiqiushi.bean.AccountInfoResponseModel;
import com.dorvovex.shishiqiushi.bean.AllMyReleaseResponseModel;
import com.dorvovex.shishiqiushi.bean.BallArt_Model;
import com.dorvovex.shishiqiushi.bean.BetItemResponseModel;
import com.dorvovex.shishiqiushi.bean.BettingDetailsResponseModel;
import com.dorvovex.shishiqiushi.bean.BettingRecordResponseModel;
import com.dorvovex.shishiqiushi.bean.BindingDeviceResponse_Model;
import com.dorvovex.shishiqiushi.bean.BonusStatisticsResponseModel;
import com.dorvovex.shishiqiushi.bean.CompoundDetailListResponseModel;
import com.dorvovex.shishiqiushi.bean.CompoundUPDetailModel;
import com.dorvovex.shishiqiushi.bean.CurrentUserInfoCResponseModel;
import com.dorvovex.shishiqiushi.bean.ExpertHomepageResponseModel;
import com.dorvovex.shishiqiushi.bean.ExpertRank2ResponseModel;
import com.dorvovex.shishiqiushi.bean.ExpertRank3ResponseModel;
import com.dorvovex.shishiqiushi.bean.ExpertRankResponseModel;
import com.dorvovex.shishiqiushi.bean.FeaturEdventsResponse_Model;
import com.dorvovex.shishiqiushi.bean.GetAllProductsListResponse_Model;
import com.dorvovex.shishiqiushi.bean.GetBusinessalletResponse_Model;
import com.dorvovex.shishiqiushi.bean.GetExpertDetails_Model;
import com.dorvovex.shishiqiushi.bean.GetMyPublishResponse_Model;
import com.dorvovex.shishiqiushi.bean.GetOrderDetailsIDRequest_Model;
import com.dorvovex.shishiqiushi.bean.GetOrderDetailsIDResponse_Model;
import com.dorvovex.shishiqiushi.bean.GetRedAndBlackListResponse_Model;
import com.dorvovex.shishiqiushi.bean.GetRoundDataRequest_Model;
import com.dorvovex.shishiqiushi.bean.GetRoundDataResponse_Model;
import com.dorvovex.shishiqiushi.bean.GoalValueModel_1;
import com.dorvovex.shishiqiushi.bean.GoalValueModel_2;
import com.dorvovex.shishiqiushi.bean.HasFlowResponseModel;
import com.dorvovex.shishiqiushi.bean.HomeImageResponse_Model;
import com.dorvovex.shishiqiushi.bean.HomeLeaguesResponse_Model;
import com.dorvovex.shishiqiushi.bean.HomeShowBean;
import com.dorvovex.shishiqiushi.bean.IndentCountResponseModel;
import com.dorvovex.shishiqiushi.bean.IndentEventResponseModel;
import com.dorvovex.shishiqiushi.bean.IndentListResponseModel;
import com.dorvovex.shishiqiushi.bean.IndentResponseModel;
import com.dorvovex.shishiqiushi.bean.InitPushsResponseModel;
import com.dorvovex.shishiqiushi.bean.IssueListResponseModel;
import com.dorvovex.shishiqiushi.bean.MHCompoundSelectResponseModel;
import com.dorvovex.shishiqiushi.bean.MHSingleSelect;
import com.dorvovex.shishiqiushi.bean.MainProgrammeDetailsResponse_Model;
import com.dorvovex.shishiqiushi.bean.MainProgrammeRequest_Model;
import com.dorvovex.shishiqiushi.bean.MainProgrammeResponse_Model;
import com.dorvovex.shishiqiushi.bean.MessagesResponseModel;
import com.dorvovex.shishiqiushi.bean.MyQQWECHATDetailResponse;
import com.dorvovex.shishiqiushi.bean.OrderCancel_Model;
import com.dorvovex.shishiqiushi.bean.OrderDetailsResponse_Model;
import com.dorvovex.shishiqiushi.bean.OrderDetailsResponses_Model;
import com.dorvovex.shishiqiushi.bean.OrderDetails_Model;
import com.dorvovex.shishiqiushi.bean.OrderListMOdel;
import com.dorvovex.shishiqiushi.bean.OrderListResponseModel;
import com.dorvovex.shishiqiushi.bean.PhotoResponseModel;
import com.dorvovex.shishiqiushi.bean.PlanListHomePagerResponseModel;
import com.dorvovex.shishiqiushi.bean.PrePayOrderBean;
import com.dorvovex.shishiqiushi.bean.ProductDetail;
import com.dorvovex.shishiqiushi.bean.ProgramSelectionRequest_Model;
import com.dorvovex.shishiqiushi.bean.ProgramSelectionResponse_Model;
import com.dorvovex.shishiqiushi.bean.RaceScreeningResponse_Model;
import com.dorvovex.shishiqiushi.bean.ScoreBattleResponseModel;
import com.dorvovex.shishiqiushi.bean.ShopInformationResponseModel;
import com.dorvovex.shishiqiushi.bean.ShopManagerResponseModel;
import com.dorvovex.shishiqiushi.bean.ShopNearListResponseModel;
import com.dorvovex.shishiqiushi.bean.ShopProvListResponseModel;
import com.dorvovex.shishiqiushi.bean.ShopRandomResponseModel;
import com.dorvovex.shishiqiushi.bean.StageListResponseModel;
import com.dorvovex.shishiqiushi.bean.TaoMallResponseModel;
import com.dorvovex.shishiqiushi.bean.ThirdLoginResponseModel;
import com.dorvovex.shishiqiushi.bean.UpdateLocationResponse_Model;
import com.dorvovex.shishiqiushi.bean.UpdatePushsResponseModel;
import com.dorvovex.shishiqiushi.bean.UpdateShopInformationResponseModel;
import com.dorvovex.shishiqiushi.bean.UserLoginInfoResponseModel;
import com.dorvovex.shishiqiushi.bean.UserSetBean;
import com.dorvovex.shishiqiushi.bean.WXResponseModel;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Has no state or implementation of its own; Retrofit's create() builds a proxy that reads these
 * annotations when a method is first called, and an Rx call adapter must be registered on that
 * Retrofit instance for the Observable return types to be accepted. {Path} placeholders are filled
 * from the annotated String argument, percent-encoded by default, so an id containing a slash
 * becomes %2F rather than an extra path segment.
 */
public interface Retrofit_Request_API {

    //产品
    //获取详情
    @POST(value = "products/{productId}")
    Observable<OrderDetailsResponses_Model> getProductDetails(@Path(value = "productId") String LOGIN_ADDRESS, @Body ArrayMap bean);

    //产品
    //获取详情
    @POST(value = "products/{productId}")
    Observable<MainProgrammeDetailsResponse_Model> getMainProgrammeDetails(@Path(value = "productId") String LOGIN_ADDRESS, @Body ArrayMap bean);

    //搜索产品
    @POST(value = "products/search")
    Observable<MainProgrammeResponse_Model> searchMainProgramme(@Body MainProgrammeRequest_Model bean);

    //搜索产品
    @POST(value = "products/search")
    Observable<ProgramSelectionResponse_Model> searchProgramSelection(@Body ProgramSelectionRequest_Model bean);
    //搜索产品
    @POST(value = "products/search")
    Observable<GetRoundDataResponse_Model> searchRoundData(@Body GetRoundDataRequest_Model bean);

    //订单创建
    //需要头部传 api_version: 1.1
    @Headers(value = {"Content-Type: application/json", "api_version: 1.1","api-version: 1.1"})
    @POST(value = "orders/submit")
    Observable<GetOrderDetailsIDResponse_Model> submitOrder(@Body GetOrderDetailsIDRequest_Model bean);

    //获取订单详情
    @POST(value = "orders/{ORDER_ID}")
    Observable<OrderDetails_Model> getOrderDetails(@Path(value = "ORDER_ID") String LOGIN_ADDRESS, @Body ArrayMap bean);

    //首页轮播
    @POST(value = "home_page/get")
    Observable<HomeImageResponse_Model> getHomeImages(@Body ArrayMap bean);
    //通过联赛查询赛事
    @POST(value = "home_page/getMatchByLottidLeague")
    Observable<RaceScreeningResponse_Model> getMatchesByLeague(@Body ArrayMap bean);
    //所有产品
    @POST(value = "products/list")
    Observable<AccecssConfigurationSchemeNumberResponse_Model> listProducts(@Body ArrayMap bean);
    //已购买产品
    @POST(value = "products/bought")
    Observable<GetAllProductsListResponse_Model> getBoughtProducts(@Body ArrayMap bean);
    //我发布的
    @POST(value = "products/store")
    Observable<AllMyReleaseResponseModel> getStoreProducts(@Body ArrayMap bean);
    //实体 添加钱包账号
    @POST(value = "users/wallet/add")
    Observable<GetMyPublishResponse_Model> addWallet(@Body ArrayMap bean);
    //实体 移除账号
    @POST(value = "users/wallet/remove")
    Observable<GetMyPublishResponse_Model> removeWallet(@Body ArrayMap bean);
    //实体 获取钱包账号信息
    @POST(value = "users/wallet")
    Observable<GetBusinessalletResponse_Model> getWallet(@Body ArrayMap bean);
    //实体 提取账号资金
    @POST(value = "users/wallet/withdraw")
    Observable<GetBusinessalletResponse_Model> withdrawWallet(@Body ArrayMap bean);
    //实体 发送添加账号的短信
    @POST(value = "users/wallet/sendAddPhoneCode")
    Observable<GetBusinessalletResponse_Model> sendAddWalletPhoneCode(@Body ArrayMap bean);
    //实体 删除账号时发送的短信
    @POST(value = "users/wallet/sendRemovePhoneCode")
    Observable<GetBusinessalletResponse_Model> sendRemoveWalletPhoneCode(@Body ArrayMap bean);
    //终端设备绑定
    @POST(value = "/users/device/bind")
    Observable<BindingDeviceResponse_Model> bindDevice(@Body ArrayMap bean);
    //查询获得绑定设备
    @POST(value = "users/device")
    Observable<AccecssBindingDeviceAResponse_Model> getDevice(@Body ArrayMap bean);
    //更新pos
    @POST(value = "users/device/updateLocation")
    Observable<UpdateLocationResponse_Model> updateDeviceLocation(@Body ArrayMap bean);
    //更新商铺
    @POST(value = "users/store/update")
    Observable<UpdateLocationResponse_Model> updateStore(@Body ArrayMap bean);
    //获取设备属性
    @POST(value = "users/device/properties")
    Observable<AccessroPertiesModel> getDeviceProperties(@Body ArrayMap bean);
    //保存设备属性
    @POST(value = "/users/device/saveProperty")
    Observable<UpdateLocationResponse_Model> saveDeviceProperty(@Body ArrayMap bean);
    //保存设备内容
    @POST(value = "/users/device/saveContent")
    Observable<UpdateLocationResponse_Model> saveDeviceContent(@Body ArrayMap bean);


    //单关返回
    @POST(value = "bonus/single")
    Observable<MHSingleSelect> getSingleBonus(@Body ArrayMap bean);

    //串关返回
    @POST(value = "bonus/compound")
    Observable<MHCompoundSelectResponseModel> getCompoundBonus(@Body ArrayMap bean);

    //更改绑定信息返回
    @POST(value = "users/store/updateContact")
    Observable<MHSingleSelect> updateStoreContact(@Body ArrayMap bean);

    //串关详细信息返回
    @POST(value = "/bonus/compoundDetailList")
    Observable<CompoundDetailListResponseModel> getCompoundDetailList(@Body ArrayMap bean);

    //串关详情
    @POST(value = "/bonus/compoundDetail")
    Observable<CompoundUPDetailModel> getCompoundDetail(@Body ArrayMap bean);

    //获取商铺信息
    @POST(value = "/users/store/")
    Observable<MyQQWECHATDetailResponse> getStoreInfo(@Body ArrayMap bean);

    /**
     * Posts to the host-root path /bonus/ with its trailing slash kept, so it is a different URL
     * from the relative bonus/... calls above, such as bonus/single, which are resolved against
     * the base URL's path.
     */
    @POST(value = "/bonus/")
    Observable<AccessMHIdResponseModel> getBonus(@Body ArrayMap bean);

    //获取当前用户的信息
    @POST(value = "/users/store/currentUser/")
    Observable<CurrentUserInfoCResponseModel> getCurrentStoreUser(@Body ArrayMap bean);

    //更新当前用户的商铺信息
    @POST(value = "/users/store/update/")
    Observable<CurrentUserInfoCResponseModel> updateStoreDetail(@Body ArrayMap bean);

    //获取中奖号码统计
    @POST(value = "bonus/result")
    Observable<BonusStatisticsResponseModel> getBonusResult(@Body ArrayMap bean);

    //代理商排行榜
    @POST(value = "stores")
    Observable<ExpertRankResponseModel> getExpertRank(@Body ArrayMap bean);

    //pk
    @POST(value = "bonus/getScoreBattle")
    Observable<ScoreBattleResponseModel> getScoreBattle(@Body ArrayMap bean);
    //订阅
    @POST(value = "/stores/subscribeList")
    Observable<ExpertRank2ResponseModel> getSubscribeList(@Body ArrayMap bean);
    //粉丝
    @POST(value = "/stores/fansList")
    Observable<ExpertRank3ResponseModel> getFansList(@Body ArrayMap bean);

    //方案列表
    @POST(value = "/plan/list")
    Observable<PlanListHomePagerResponseModel> getPlanList(@Body ArrayMap bean);

    //省
    @POST(value = "/plan/lotteryShopProvList")
    Observable<ShopProvListResponseModel> getLotteryShopProvList(@Body ArrayMap bean);
    //随机
    @POST(value = "/plan/lotteryShopRandom")
    Observable<ShopRandomResponseModel> getLotteryShopRandom(@Body ArrayMap bean);
    //附近
    @POST(value = "/plan/lotteryShopNearList")
    Observable<ShopNearListResponseModel> getLotteryShopNearList(@Body ArrayMap bean);
    //提交
    @POST(value = "/plan/indent/save")
    Observable<IndentResponseModel> saveIndent(@Body ArrayMap bean);
    //活动信息
    @POST(value = "/plan/hasFlow")
    Observable<HasFlowResponseModel> hasFlow(@Body ArrayMap bean);

    /**
     * Root-relative like the other /plan/ calls, so this request goes to /plan/indentEvent on the
     * base URL's host even if the base URL carries a path; the map is the whole request body and
     * the reply is parsed as IndentEventResponseModel.
     */
    @POST(value = "/plan/indentEvent")
    Observable<IndentEventResponseModel> getIndentEvent(@Body ArrayMap bean);

    //期数列表
    @POST(value = "/plan/stageList")
    Observable<StageListResponseModel> getStageList(@Body ArrayMap bean);
    //投注记录
    @POST(value = "/plan/indents/record")
    Observable<BettingRecordResponseModel> getIndentRecords(@Body ArrayMap bean);

    /**
     * Returns BettingDetailsResponseModel from /plan/indent/detail; the path carries no id, unlike
     * getOrderDetails which puts its id in the URL, so which indent is meant depends only on the
     * keys the caller places in the map.
     */
    @POST(value = "/plan/indent/detail")
    Observable<BettingDetailsResponseModel> getIndentDetail(@Body ArrayMap bean);

    /**
     * Uses the singular /product/ prefix, so it shares no path with the products/ calls above; it
     * decodes into BetItemResponseModel, not into any of the product detail models.
     */
    @POST(value = "/product/betItem")
    Observable<BetItemResponseModel> getBetItem(@Body ArrayMap bean);

    /**
     * /plan/orderList is a separate endpoint from the orders path called by getOrderList further
     * down, and each decodes into its own model (OrderListResponseModel here, OrderListMOdel
     * there), so the two methods are not interchangeable.
     */
    @POST(value = "/plan/orderList")
    Observable<OrderListResponseModel> getPlanOrderList(@Body ArrayMap bean);

    /**
     * Returns IndentCountResponseModel for /plan/indentCount; the interface checks none of the
     * map's keys, so any filter the server needs must be put into the map by the caller before
     * calling.
     */
    @POST(value = "/plan/indentCount")
    Observable<IndentCountResponseModel> getIndentCount(@Body ArrayMap bean);

    /**
     * Posts to /plan/shopManager and decodes ShopManagerResponseModel; it takes no id in the path,
     * so what is looked up rests on the map contents alone.
     */
    @POST(value = "/plan/shopManager")
    Observable<ShopManagerResponseModel> getShopManager(@Body ArrayMap bean);

    //取消
    @POST(value = "/plan/cancelIndent")
    Observable<AcceptIndentResponseModel> cancelIndent(@Body ArrayMap bean);

    //接单
    @POST(value = "/plan/acceptIndent")
    Observable<AcceptIndentResponseModel> acceptIndent(@Body ArrayMap bean);

    //已中奖请求接口
    @POST(value = "/plan/awardedIndent")
    Observable<AcceptIndentResponseModel> getAwardedIndent(@Body ArrayMap bean);

    //订单列表
    @POST(value = "/plan/indentList")
    Observable<IndentListResponseModel> getIndentList(@Body ArrayMap bean);

    //查询指定用户的推送设置
    @POST(value = "/users/pushs")
    Observable<InitPushsResponseModel> getPushSettings(@Body ArrayMap bean);

    //更新指定用户的推送设置
    @POST(value = "/users/pushs/update")
    Observable<UpdatePushsResponseModel> updatePushSettings(@Body ArrayMap bean);

    //保存商铺注册信息  代理商通过该接口保存商铺注册信息
    @POST(value = "/shops/save")
    Observable<ShopInformationResponseModel> saveShop(@Body ArrayMap bean);

    //期数列表
    @POST(value = "/plan/issueList")
    Observable<IssueListResponseModel> getIssueList(@Body ArrayMap bean);

    //获取指定代理商的商铺信息
    @POST(value = "/shops/shop")
    Observable<ShopInformationResponseModel> getShop(@Body ArrayMap bean);

    //更新商铺信息
    @POST(value = "/shops/update")
    Observable<UpdateShopInformationResponseModel> updateShop(@Body ArrayMap bean);

    //更新商铺支付信息
    @POST(value = "/shops/updatePay")
    Observable<UpdateShopInformationResponseModel> updateShopPay(@Body ArrayMap bean);

    //查询指定用户的消息
    @POST(value = "/users/messages")
    Observable<MessagesResponseModel> getMessages(@Body ArrayMap bean);

    //查询钱包余额信息
    @POST(value = "/users/wallet/walletDetail")
    Observable<AccountInfoResponseModel> getWalletDetail(@Body ArrayMap bean);

    //上传图片
    @Multipart
    @POST(value = "/shops/uploadFile")
    Observable<PhotoResponseModel> uploadShopFiles(@Part MultipartBody.Part logo, @Part MultipartBody.Part shopImg1, @Part MultipartBody.Part shopImg2, @Part MultipartBody.Part shopImg3, @Part MultipartBody.Part shopImg4, @Part MultipartBody.Part shopImg5);

    /**
     * Reads settings into UserSetBean from the root-relative /userSet path; reportError below
     * decodes into the same UserSetBean type, so a change to that class affects both calls.
     */
    @POST(value = "/userSet")
    Observable<UserSetBean> getUserSettings(@Body ArrayMap bean);

    /**
     * Sends an error report to /system/errorMsg; because the result is an Observable, nothing is
     * posted until someone subscribes, so a caller that only builds the call and never subscribes
     * reports nothing.
     */
    @POST(value = "/system/errorMsg")
    Observable<UserSetBean> reportError(@Body ArrayMap bean);

    //发送验证码
    @POST(value = "/users/sendSms")
    Observable<UserLoginInfoResponseModel> sendSms(@Body ArrayMap bean);

    /**
     * Login through /users/oLogin; this and the six calls after it, up to changePassword, all
     * decode into ThirdLoginResponseModel, so that class must hold every field these seven replies
     * need.
     */
    @POST(value = "/users/oLogin")
    Observable<ThirdLoginResponseModel> thirdPartyLogin(@Body ArrayMap bean);

    /**
     * Posts to /users/bindingUserInfo; sendBindUserSms further down posts to a separate path and
     * returns the same model.
     */
    @POST(value = "/users/bindingUserInfo")
    Observable<ThirdLoginResponseModel> bindUserInfo(@Body ArrayMap bean);

    /**
     * Registration goes to /users/register and is read as ThirdLoginResponseModel, not the
     * UserLoginInfoResponseModel that login and dynamicLogin return, so its reply is handled
     * through a different class than theirs.
     */
    @POST(value = "/users/register")
    Observable<ThirdLoginResponseModel> registerUser(@Body ArrayMap bean);

    /**
     * Root-relative /users/recoverPassword; nothing here goes in the path or headers, so the body
     * map must carry every field the server reads.
     */
    @POST(value = "/users/recoverPassword")
    Observable<ThirdLoginResponseModel> recoverPassword(@Body ArrayMap bean);

    /**
     * Sends to /users/sendPhoneCode, a path distinct from /users/sendSms above, which decodes
     * UserLoginInfoResponseModel instead of this method's ThirdLoginResponseModel.
     */
    @POST(value = "/users/sendPhoneCode")
    Observable<ThirdLoginResponseModel> sendPhoneCode(@Body ArrayMap bean);

    /**
     * Posts to /users/sendSmsBindUser, a third SMS path beside sendSms and sendPhoneCode; each is
     * its own endpoint, so picking the wrong method sends the request to a different server route.
     */
    @POST(value = "/users/sendSmsBindUser")
    Observable<ThirdLoginResponseModel> sendBindUserSms(@Body ArrayMap bean);

    /**
     * Last of the seven methods decoding ThirdLoginResponseModel; it posts to
     * /users/changePassword with the map as the only carrier of its fields.
     */
    @POST(value = "/users/changePassword")
    Observable<ThirdLoginResponseModel> changePassword(@Body ArrayMap bean);

    //获取微信 access_token
    @GET(value = "/sns/oauth2/access_token")
    Observable<WXResponseModel> getWxAccessToken(@QueryMap ArrayMap<String, String> bean);
    //根据微信token获取用户信息
    @GET(value = "/sns/userinfo")
    Observable<WXResponseModel> getWxUserInfo(@QueryMap ArrayMap<String, String> bean);
    //登录
    @POST(value = "/users/login")
    Observable<UserLoginInfoResponseModel> login(@Body ArrayMap bean);

    /**
     * Posts to /users/dynamicLogin and decodes into UserLoginInfoResponseModel, the same type as
     * login and sendSms, so one handler for that model can process all three replies.
     */
    @POST(value = "/users/dynamicLogin")
    Observable<UserLoginInfoResponseModel> dynamicLogin(@Body ArrayMap bean);
    //热门赛事、比分直播
    @POST(value = "home_page/getLeagues")
    Observable<HomeLeaguesResponse_Model> getHomeLeagues(@Body Object bean);

    //走势
    @POST(value = "balltec/getBallTecTrend")
    Observable<GoalValueModel_1> getBallTecTrend(@Body ArrayMap bean);
    //走势折线
    @POST(value = "balltec/getBallTecBrokenLine")
    Observable<GoalValueModel_2> getBallTecBrokenLine(@Body ArrayMap bean);

    //赛事
    @POST(value = "temp/matches")
    Observable<BallArt_Model> getMatches(@Body ArrayMap bean);
    //淘宝店铺地址
    @POST(value = "getTaobaoShopUrl")
    Observable<TaoMallResponseModel> getTaobaoShopUrl(@Body Object bean);
    //专家主页
    @POST(value = "users/store/{id}")
    Observable<ExpertHomepageResponseModel> getExpertHomepage(@Path(value = "id") String id, @Body ArrayMap bean);

    //精选赛事
    @POST(value = "home_page/getSelectedMatch")
    Observable<FeaturEdventsResponse_Model> getSelectedMatches(@Body ArrayMap bean);

    //订单
    //获取列表
    @POST(value = "orders")
    Observable<OrderListMOdel> getOrderList(@Body ArrayMap bean);
    //取消订单
    @POST(value = "orders/cancel")
    Observable<OrderCancel_Model> cancelOrder(@Body ArrayMap bean);
    //退订
    @POST(value = "orders/refund")
    Observable<OrderCancel_Model> refundOrder(@Body ArrayMap bean);

    /**
     * Relative path getHomeShow, appended to the base URL's path unlike the root-relative calls;
     * the reply is decoded into HomeShowBean.
     */
    @POST(value = "getHomeShow")
    Observable<HomeShowBean> getHomeShow(@Body ArrayMap bean);
    //获取专家详情
    @POST(value = "users/store/{storeId}")
    Observable<GetExpertDetails_Model> getExpertDetails(@Path(value = "storeId") String LOGIN_ADDRESS, @Body ArrayMap beanMap);
    //激活设备
    @POST(value = "/users/device/{activeCode}")
    Observable<AccecssConfigurationSchemeResponse_Model> activateDevice(@Path(value = "activeCode") String LOGIN_ADDRESS, @Body ArrayMap beanMap);

    /**
     * Relative daily/getProductDetail, distinct from the products/{productId} calls: no id goes in
     * the URL, and the reply is read as ProductDetail.
     */
    @POST(value = "daily/getProductDetail")
    Observable<ProductDetail> getDailyProductDetail(@Body ArrayMap bean);

    /**
     * Posts to users/subscribe; subscribe and unsubscribe both decode OrderDetailsResponse_Model,
     * so one result handler can serve both calls.
     */
    @POST(value = "users/subscribe")
    Observable<OrderDetailsResponse_Model> subscribe(@Body ArrayMap bean);

    /**
     * Posts to users/unsubscribe; apart from the path, it is declared the same way as subscribe
     * above.
     */
    @POST(value = "users/unsubscribe")
    Observable<OrderDetailsResponse_Model> unsubscribe(@Body ArrayMap bean);

    @POST(value = "products/history")
    /*查询历史*/
    Observable<GetRedAndBlackListResponse_Model> getProductHistory(@Body ArrayMap bean);


    //订单预付款
    @Headers(value = {"Content-Type: application/json ", "api_version: 1.1","api-version: 1.1"})
    @POST(value = "orders/pre_pay")
    Observable<PrePayOrderBean> prePayOrder(@Body ArrayMap bean);

}
