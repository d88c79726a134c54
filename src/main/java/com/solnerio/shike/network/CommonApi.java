/*
 * Declares the app's HTTP endpoints as a Retrofit service. Every method except getImgDetail is a
 * form-encoded POST that takes one string sent as the form field "data" and returns the response
 * body as an Observable<String>. Its paths are resolved against the Retrofit base URL. Bodies of
 * that type suit BaseSubscriber, whose onNext only handles String emissions. For these
 * declarations to work, Retrofit must have an RxJava 1 call adapter and a converter that yields
 * String bodies. getImgDetail is the one GET: it takes a full URL through @Url and streams the raw
 * ResponseBody.
 */
package com.solnerio.shike.network;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Callers build the whole request payload as one string, and Retrofit URL-encodes it into a body
 * of the form data=value. With the RxJava adapter each Observable is cold: nothing is sent until
 * it is subscribed, and every new subscription sends the request again. Resubscribing or retrying
 * a submit endpoint therefore posts it again. A non-2xx status arrives through onError, not
 * onNext. Path segments keep their case as written, such as NewPublic and newPublic, and getTopTab
 * and initSolneRio both post to the same newPublic/getConfig path.
 */
public interface CommonApi {
    //一键登录
    @FormUrlEncoded
    @POST("newUser/oneKeyLogin")
    Observable<String> oneKeyLogin(@Field("data") String data);

    /*--------------------------------------------------------- 首页  -----------------*/

    //首页配置
    @FormUrlEncoded
    @POST("newIndex/getConfig")
    Observable<String> getHomeBanner(@Field("data") String data);

    //弹窗
    @FormUrlEncoded
    @POST("newIndex/popup")
    Observable<String> getPopwindow(@Field("data") String data);

    //首页顶部导航栏
    @FormUrlEncoded
    @POST("NewPublic/getHeaderCateList")
    Observable<String> getHomeCateData(@Field("data") String data);

    //热搜关键词
    @FormUrlEncoded
    @POST("newIndex/hotSearch")
    Observable<String> getHotSearchKeyWords(@Field("data") String data);

    /*--------------------------------------------------------- 我的  -----------------*/

    //导航栏配置
    @FormUrlEncoded
    @POST("newPublic/getConfig")
    Observable<String> getTopTab(@Field("data") String data);

    /**
     * Posts to NewPublic/skConfig, a different path from the two getConfig methods, using the same
     * single "data" field.
     */
    @FormUrlEncoded
    @POST("NewPublic/skConfig")
    Observable<String> getMineHeaderLayoutData(@Field("data") String data);

    //入口分区数据
    @FormUrlEncoded
    @POST("NewIndex/getEnterHotArea")
    Observable<String> getHomeEntranceData(@Field("data") String data);

    //消息广播
    @FormUrlEncoded
    @POST("NewCenter/messageList")
    Observable<String> getBroadcastMessage(@Field("data") String data);

    /*--------------------------------------------------------- 特惠  -----------------*/

    //特惠导航数据
    @FormUrlEncoded
    @POST("NewPublic/getHotCateList")
    Observable<String> getSubCateData(@Field("data") String data);

    //配置信息
    @FormUrlEncoded
    @POST("newPublic/getConfig")
    Observable<String> initSolneRio(@Field("data") String data);

    //首页商品
    @FormUrlEncoded
    @POST("NewIndex/indexGoods")
    Observable<String> getGreatGoodList(@Field("data") String data);

    //领券商品
    @FormUrlEncoded
    @POST("NewIndex/indexGoldGoods")
    Observable<String> getGoldGoodList(@Field("data") String data);


    /*--------------------------------------------------------- 广场  -----------------*/

    //获取投稿分类
    @FormUrlEncoded
    @POST("NewPublic/getCateList")
    Observable<String> getCateList(@Field("data") String data);


    /*--------------------------------------------------------- 登录/注册 -----------------*/

    //手机号登录
    @FormUrlEncoded
    @POST("NewUser/loginMobileSubmit")
    Observable<String> phoneLogin(@Field("data") String data);

    //非登录状态提交
    @FormUrlEncoded
    @POST("non_login/first_finish_submit")
    Observable<String> GoodLogin(@Field("data") String data);

    //密码登录
    @FormUrlEncoded
    @POST("NewUser/loginPasswordSubmit")
    Observable<String> accountLogin(@Field("data") String data);

    /**
     * Posts the payload to service/service_problem_submit. Because the Observable is cold, each
     * subscription submits it again.
     */
    @FormUrlEncoded
    @POST("service/service_problem_submit")
    Observable<String> commitServiceInfo(@Field("data") String data);


    /*--------------------------------------------------------- 常规 -----------------*/
    //查询应用版本
    @FormUrlEncoded
    @POST("app_common/query_appversion")
    Observable<String> checkVisiton(@Field("data") String data);

    //获取第三方应用信息
    @FormUrlEncoded
    @POST("app_common/get_third_part_app_info")
    Observable<String> getThidPartInfo(@Field("data") String data);

    //查询银行
    @FormUrlEncoded
    @POST("app_common/get_bank")
    Observable<String> searchBank(@Field("data") String data);

    //查询银行卡信息
    @FormUrlEncoded
    @POST("NewPublic/getBank")
    Observable<String> searchBankInfo(@Field("data") String data);

    //查询城市
    @FormUrlEncoded
    @POST("app_common/get_city_list")
    Observable<String> searchCity(@Field("data") String data);

    //检索开户行支行
    @FormUrlEncoded
    @POST("app_common/get_sub_branch_list")
    Observable<String> searchSubBank(@Field("data") String data);

    //收入记录类型
    @FormUrlEncoded
    @POST("NewPublic/publicDepositConf")
    Observable<String> getDepositRecordTypeList(@Field("data") String data);

    //金币记录类型
    @FormUrlEncoded
    @POST("NewPublic/publicGoldConf")
    Observable<String> getGoldTRecordTypeList(@Field("data") String data);


    //获取宝贝投稿列表
    @FormUrlEncoded
    @POST("buyer_show_app/entrance")
    Observable<String> sellerShowList(@Field("data") String data);

    //宝贝投稿
    @FormUrlEncoded
    @POST("buyer_show_app/buyer_show_submit")
    Observable<String> sellerShow(@Field("data") String data);


    //补贴记录类型
    @FormUrlEncoded
    @POST("NewPublic/publicBrokerageConf")
    Observable<String> getBrokerageRecordTypeList(@Field("data") String data);

    /*------------------------------------------------------------- 任务 -----------------*/

    //其它类型查询
    @FormUrlEncoded
    @POST("askOrderProgress/progressList")
    Observable<String> getOtherTypeTaskTab(@Field("data") String data);

    //取消
    @FormUrlEncoded
    @POST("Ask/cancel")
    Observable<String> askCancel(@Field("data") String data);


/*--------------------------------------------------------- 通用 -----------------*/

    //验证手机号
    @FormUrlEncoded
    @POST("newPublic/checkUserMobile")
    Observable<String> verifyPhoneNumber(@Field("data") String data);

    //获取验证码
    @FormUrlEncoded
    @POST("NewPublic/sendVerifyCode")
    Observable<String> getVerifCode(@Field("data") String data);

    //校验验证码
    @FormUrlEncoded
    @POST("NewPublic/checkMobileCode")
    Observable<String> verifyPhoneCode(@Field("data") String data);

    //cookie接口
    @FormUrlEncoded
    @POST("center/addUserCookieLog")
    Observable<String> getPhoneID(@Field("data") String data);

/*------------------------------------------------------------- 微信 -------------------*/

    //微信一键登录
    @FormUrlEncoded
    @POST("NewResponseWx/checkUserInfo")
    Observable<String> getChatLogin(@Field("data") String data);

    //微信统一登录/注册整合接口
    @FormUrlEncoded
    @POST("NewUnionWx/wxUnionRegMobileSubmit")
    Observable<String> getChatRegister(@Field("data") String data);

/*------------------------------------------------------------- QQ -------------------*/
    //QQ一键登录
    @FormUrlEncoded
    @POST("NewResponseQq/checkUserInfo")
    Observable<String> getQQLogin(@Field("data") String data);

    //QQ统一登录/注册整合接口
    @FormUrlEncoded
    @POST("NewUnionQq/qqUnionRegMobileSubmit")
    Observable<String> getQQRegister(@Field("data") String data);

    /**
     * Posts to center/setGetAddressBook with the same single "data" field and a String result.
     */
    @FormUrlEncoded
    @POST("center/setGetAddressBook")
    Observable<String> mail(@Field("data") String data);


    /**
     * Posts to service/get_service_info; the result comes back as the raw response string for the
     * subscriber to decode.
     */
    @FormUrlEncoded
    @POST("service/get_service_info")
    Observable<String> getServiceStatus(@Field("data") String data);

    //自动登录接口
    @FormUrlEncoded
    @POST("NewUser/autoLogin")
    Observable<String> autoLogin(@Field("data") String data);

    //下载图片
    @GET
    @Streaming
    Observable<ResponseBody> getImgDetail(@Url String url);


/*----------------------------------------------------------------首页 -------------------------*/

    //获取商品列表/下拉刷新更新商品
    @FormUrlEncoded
    @POST("newLists/homeList")
    Observable<String> getHomeList(@Field("data") String data);

    //公告栏
    @FormUrlEncoded
    @POST("NewIndex/indexNews")
    Observable<String> getSolnerioNews(@Field("data") String data);

    //分类入口
    @FormUrlEncoded
    @POST("NewIndex/indexUrl")
    Observable<String> getOtherEntranceData(@Field("data") String data);

    //新人榜
    @FormUrlEncoded
    @POST("NewIndex/indexNewUser")
    Observable<String> getNewUserGoodList(@Field("data") String data);

    //推荐列表
    @FormUrlEncoded
    @POST("NewLists/applyList")
    Observable<String> getRecommendList(@Field("data") String data);

    //个人中心猜你喜欢
    @FormUrlEncoded
    @POST("newLists/centerList")
    Observable<String> getMineGuessLikeList(@Field("data") String data);


    /*----------------------------------------------------搜索-------------------------------*/
    //热搜列表
    @FormUrlEncoded
    @POST("newLists/hotList")
    Observable<String> getHotSearchList(@Field("data") String data);

    /*----------------------------------------------------任务记录-------------------------------*/
    //进度数量
    @FormUrlEncoded
    @POST("OrderProgress/getProgressCount")
    Observable<String> getProgressCount(@Field("data") String data);

    //进度筛选配置
    @FormUrlEncoded
    @POST("OrderProgress/getConfig")
    Observable<String> getProgressFilterConfig(@Field("data") String data);

    //进度列表
    @FormUrlEncoded
    @POST("OrderProgress/getProgressList")
    Observable<String> getProgressList(@Field("data") String data);

    //评价进度列表
    @FormUrlEncoded
    @POST("OrderProgress/evaluation")
    Observable<String> getProgressEvaluateList(@Field("data") String data);

    //其他类型查询
    @FormUrlEncoded
    @POST("askOrderProgress/ajaxProgressList")
    Observable<String> getProgressOtherList(@Field("data") String data);


    /*----------------------------------------------------密码找回-------------------------------*/
    //修改存取款密码
    @FormUrlEncoded
    @POST("NewUserInfo/changeCashPasswordSubmit")
    Observable<String> resetWithDrawPwd(@Field("data") String data);

    //修改登录密码
    @FormUrlEncoded
    @POST("NewUserInfo/changeLoginPasswordSubmit")
    Observable<String> setPwdWithToken(@Field("data") String data);

    /*----------------------------------------------------获取我的关注-------------------------------*/
    @FormUrlEncoded
    @POST("newLists/follow")
    Observable<String> doAttention(@Field("data") String data);

    /*-----------------------------------------------修改头像--------------------------------------*/
    //更新头像接口
    @FormUrlEncoded
    @POST("center/face_submit")
    Observable<String> loadHeadIcon(@Field("data") String data);

    //修改个人资料
    @FormUrlEncoded
    @POST("center/change_birthday")
    Observable<String> settingBirth(@Field("data") String data);

    /**
     * Posts to center/change_sex in the same form as the other center/change_* methods above and
     * below.
     */
    @FormUrlEncoded
    @POST("center/change_sex")
    Observable<String> settingGender(@Field("data") String data);

    /**
     * Posts to center/change_qq; each subscription sends one update request.
     */
    @FormUrlEncoded
    @POST("center/change_qq")
    Observable<String> settingQQ(@Field("data") String data);

    /**
     * Posts to center/add_address_submit; a resubscription posts the same payload again.
     */
    @FormUrlEncoded
    @POST("center/add_address_submit")
    Observable<String> settingAddress(@Field("data") String data);

    /**
     * Posts to NewUser/updatePasswordSubmit, a separate path from setPwdWithToken's
     * NewUserInfo/changeLoginPasswordSubmit.
     */
    @FormUrlEncoded
    @POST("NewUser/updatePasswordSubmit")
    Observable<String> settingPwd(@Field("data") String data);


    /*----------------------------------------------------绑定账户-------------------------------*/

    //绑定手机号
    @FormUrlEncoded
    @POST("center/bunding_phone")
    Observable<String> bindMob(@Field("data") String data);

    //绑定购物账号
    @FormUrlEncoded
    @POST("center/bunding_account_add")
    Observable<String> bindBuyAcc(@Field("data") String data);

    //绑定京东
    @FormUrlEncoded
    @POST("center/bind_jd_submit")
    Observable<String> band_jd(@Field("data") String data);

    //绑定拼多多
    @FormUrlEncoded
    @POST("center/bind_pdd_submit")
    Observable<String> band_pdd(@Field("data") String data);

    //修改绑定手机号
    @FormUrlEncoded
    @POST("NewUserInfo/changeBindPhoneSubmit")
    Observable<String> bindPhone(@Field("data") String data);

    //绑定银行卡信息
    @FormUrlEncoded
    @POST("center/bunding_bank_submit")
    Observable<String> bindUpmp(@Field("data") String data);

    //绑定支付宝
    @FormUrlEncoded
    @POST("center/bunding_alipay_add")
    Observable<String> bindAlipay(@Field("data") String data);

    /*----------------------------------------------------存取款密码-------------------------------*/

    //设置存取款密码
    @FormUrlEncoded
    @POST("NewUserInfo/cashPasswordSubmit")
    Observable<String> setWithDrawPwd(@Field("data") String data);

    //提交存取款密码
    @FormUrlEncoded
    @POST("center/cash_password_submit")
    Observable<String> setTradePwd(@Field("data") String data);

    //重置存取款密码
    @FormUrlEncoded
    @POST("center/reset_cash_password_submit")
    Observable<String> resetTradePwd(@Field("data") String data);
}
