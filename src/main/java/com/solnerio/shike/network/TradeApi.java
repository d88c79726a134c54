/*
 * Declares the server endpoints the app calls as a Retrofit service interface, where each method
 * maps to one relative path and returns an RxJava 1 Observable carrying the raw response body as a
 * String. The two GET methods take no arguments. Every other method is a form-encoded POST with a
 * single field named data, which holds a JSON string the caller builds beforehand. No parsing,
 * state or call order lives here: a Retrofit instance generates the implementation, and callers
 * parse the String themselves. With Retrofit's RxJava adapter, each request is sent only when the
 * returned Observable is subscribed, once per subscription.
 */
package com.solnerio.shike.network;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit can only build this interface if its builder has a call adapter for rx.Observable and a
 * converter that turns the body into a String; missing either makes a method throw when Retrofit
 * first loads it. Paths carry no leading slash, so each one is appended to the path of the base
 * URL, which Retrofit requires to end with a slash.
 */
public interface TradeApi {
    /**
     * Takes no argument and sends no body, so every call requests the same URL; whatever varies in
     * the reply comes from the server side, not from anything passed here.
     */
    @GET("lists/index")
    Observable<String> getHomeList();
    /**
     * 获取Header，Banner，PostMail
     */
    @GET("lists/exchange")
    Observable<String> getCateBannerAndPostMail();
    //新手上路
    @FormUrlEncoded
    @POST("non_login/first")
    Observable<String> getApplay(@Field("data") String json);
    //首页tab
    @FormUrlEncoded
    @POST("lists/index_frame")
    Observable<String>getFrameList(@Field("data") String json);

    /**
     * As with every POST here, Retrofit form-encodes the json argument itself, so a payload
     * {"id":1} is sent as data=%7B%22id%22%3A1%7D. Callers pass raw JSON, since pre-encoding it
     * would encode it twice, and a null argument leaves the data field out of the body altogether.
     */
    @FormUrlEncoded
    @POST("lists/recommend_frame")
    Observable<String>getPopList(@Field("data") String json);

    /**
     * 详情
     */
    @FormUrlEncoded
    @POST("app_common/get_recommend_data")
    Observable<String> guessLikeList(@Field("data") String json);

    /**
     * Sits under pay_check/ with getPayResult further down. Each subscription sends a new POST, so
     * checking a payment again means subscribing again or repeating the Observable, not re-reading
     * an earlier emission.
     */
    @FormUrlEncoded
    @POST("pay_check/check_weixin_pay")
    Observable<String> getWeinxinPaySuccess(@Field("data") String json);

    /**
     * 详情
     */
    @FormUrlEncoded
    @POST("lists/apply_more")
    Observable<String> getHomeGoodDetail(@Field("data") String json);

    /**
     * 用户升级数据
     */
    @FormUrlEncoded
    @POST("center/get_vip_price")
    Observable<String> getMember(@Field("data") String json);

    /**
     * 广告轮播
     */
    @FormUrlEncoded
    @POST("app_common/get_banners")
    Observable<String> getBanner(@Field("data") String json);
    /**
     *
     * 金币兑换的货物列表
     */
    @FormUrlEncoded
    @POST("lists/exchange_more")
    Observable<String> getConvertList(@Field("data") String json);
    /**
     *我要了（满300，银币，心愿，抽奖）
     */
    @FormUrlEncoded
    @POST("lists/exchange_more_new")
    Observable<String> getGoodList(@Field("data") String json);


    /***********************任务模板**************************/
    //提交抖音订单
    @FormUrlEncoded
    @POST("order/hitt_one_first_submit")
    Observable<String> submitDefiniteInfo(@Field("data") String json);
    /***********************任务模板**************************/
    //提交订单第一步
    @FormUrlEncoded
    @POST("order/comm_second_submit")
    Observable<String> submitStepTwo(@Field("data") String json);

    //提交订单第二步
    @FormUrlEncoded
    @POST("order/comm_third_submit")
    Observable<String> submitStepThr(@Field("data") String json);
    //淘宝搜索任务
    @FormUrlEncoded
    @POST("order/hitt_two_first_submit")
    Observable<String> submitHittTwoFirst(@Field("data") String json);
    //淘宝搜索任务
    @FormUrlEncoded
    @POST("order/hitt_two_second_submit")
    Observable<String> submitHittTwoSecond(@Field("data") String json);
    //淘口令任务
    @FormUrlEncoded
    @POST("order/ticket_second_submit")
    Observable<String> submitTicketTwo(@Field("data") String json);
    //淘口令任务
    @FormUrlEncoded
    @POST("order/ticket_first_submit")
    Observable<String> submitTicketOne(@Field("data") String json);
    //淘宝搜索任务
    @FormUrlEncoded
    @POST("order/exchange_second_submit")
    Observable<String> submitGoldTaskTwo(@Field("data") String json);

    /**
     * First step of the exchange_ pair whose second step, submitGoldTaskTwo, is declared just
     * above. The interface does not chain the two calls, so any order the server expects has to be
     * kept by the caller, for example by sending the second only from this one's response.
     */
    @FormUrlEncoded
    @POST("order/exchange_first_submit")
    Observable<String> submitGoldTask(@Field("data") String json);

    //查询，是否可以淘客领任务
    @FormUrlEncoded
    @POST("order/check_tkl")
    Observable<String> checkFindPwd(@Field("data") String json);
    //提交一般任务第一步
    @FormUrlEncoded
    @POST("order/comm_first_submit")
    Observable<String> submitTaskOne(@Field("data") String json);
    //体验任务第一步
    @FormUrlEncoded
    @POST("order/comm_prize_first_submit")
    Observable<String> submitOrder(@Field("data") String json);
    //体验任务第二步
    @FormUrlEncoded
    @POST("order/comm_prize_second_submit")
    Observable<String> submitOrderTwo(@Field("data") String json);
    //百万赠送
    @FormUrlEncoded
    @POST("order/comm_prize_third_submit")
    Observable<String> submitOrderThr(@Field("data") String json);
    //刷新淘口令
    @FormUrlEncoded
    @POST("order/refresh_koulin")
    Observable<String> refreshTKL(@Field("data") String json);
    //检查收藏商铺
    @FormUrlEncoded
    @POST("order/check_shop_name")
    Observable<String> checkShop(@Field("data") String json);
    //全网搜索
    @FormUrlEncoded
    @POST("order/check_shop_title")
    Observable<String> checkTitle(@Field("data") String json);
    //剩余7单提交
    @FormUrlEncoded
    @POST("order_fo/submit")
    Observable<String> commitSurplusOrder(@Field("data") String json);
    //获取剩余7单体验任务信息
    @FormUrlEncoded
    @POST("progress/get_evaluation_data")
    Observable<String> getSuppleDetail(@Field("data") String json);
    //待付款订单
    @FormUrlEncoded
    @POST("progress_new/index_count")
    Observable<String> getProgressCnt(@Field("data") String json);
    //获取剩余7单评价列表
    @FormUrlEncoded
    @POST("progress/chase_comment_list")
    Observable<String> getSuppleEvalList(@Field("data") String json);
    //剩余7单点击复制提交至淘宝接口
    @FormUrlEncoded
    @POST("progress/chase_comment_copy_submit")
    Observable<String> copySuppleToTB(@Field("data") String json);
    //获取剩余7单发表追评接口
    @FormUrlEncoded
    @POST("progress/chase_comment_add_submit")
    Observable<String> commitSuppleTask(@Field("data") String json);
    //追评取消关注
    @FormUrlEncoded
    @POST("progress/cancel_concern")
    Observable<String> cancleFollow(@Field("data") String json);
    //获取查看继续追评的任务数据
    @FormUrlEncoded
    @POST("show_community/show_more")
    Observable<String> getBuyerShowList(@Field("data") String json);
    //点赞功能
    @FormUrlEncoded
    @POST("show_community/add_praise_num")
    Observable<String> praiseOrder(@Field("data") String json);
    //买家秀评论接口
    @FormUrlEncoded
    @POST("show_community/add_review")
    Observable<String> addComment(@Field("data") String json);
    //获取评论列表
    @FormUrlEncoded
    @POST("show_community/get_review_list")
    Observable<String> getCommentList(@Field("data") String json);
    //提交体验任务
    @FormUrlEncoded
    @POST("evaluate/evaluate_submit")
    Observable<String> subEvalGoods(@Field("data") String json);
    //点击复制调用的接口
    @FormUrlEncoded
    @POST("evaluate/eval_copy_submit")
    Observable<String> copySubmit(@Field("data") String json);
    //七牛云获取token
    @FormUrlEncoded
    @POST("Evaluate/get_qiniu_token")
    Observable<String> getQiniuToken(@Field("data") String json);
    //差评拒绝提交
    @FormUrlEncoded
    @POST("evaluate/eval_reject_submit")
    Observable<String> submitReject(@Field("data") String json);
    //剩余8单详细领取
    @FormUrlEncoded
    @POST("evaluate/evaluate")
    Observable<String> getEvalGoods(@Field("data") String json);
    //关注信息
    @FormUrlEncoded
    @POST("convert/ajax_follow_attention")
    Observable<String> attentionData(@Field("data") String json);
    //获取最新商品*
    @FormUrlEncoded
    @POST("lists/new_arrivals_more")
    Observable<String> newArrivalsMore(@Field("data") String json);
    //加入抖币兑换
    @FormUrlEncoded
    @POST("convert/ajax_get_gold_convert")
    Observable<String> douData(@Field("data") String json);
    //加入心愿兑换
    @FormUrlEncoded
    @POST("convert/ajax_get_ticket_convert")
    Observable<String> bzqData(@Field("data") String json);
    //加入满300兑换
    @FormUrlEncoded
    @POST("convert/ajax_get_must_be")
    Observable<String> mustbeData(@Field("data") String json);
    /**************分享赚钱获取验证码*************/
    @FormUrlEncoded
    @POST("Activity_earn_cash/get_earn_cash")
    Observable<String> makeMoney(@Field("data") String json);
    /**************分享赚钱区间配置信息*************/
    @FormUrlEncoded
    @POST("earn_gold/index")
    Observable<String> getMakeMoneyViewData(@Field("data") String json);

    /**
     * The path is sent with its capital C exactly as written, while the other convert/ paths are
     * lowercase; URL paths are case-sensitive unless the server folds them, so aligning the
     * spelling can change which action is reached.
     */
    @FormUrlEncoded
    @POST("Convert/get_apply_num")
    Observable<String> mustbeNumber(@Field("data") String json);
    /**************兑换列表*************/
    @FormUrlEncoded
    @POST("lists/get_exchange_list")
    Observable<String> duihuanData(@Field("data") String json);
    //浏览数据
    @FormUrlEncoded
    @POST("Goods_ask/gold_popularity_trade_info_ajax")
    Observable<String> getLiulangData(@Field("data") String json);
    //分享赚钱银币兑换列表
    @FormUrlEncoded
    @POST("app_common/rebate_select_list")
    Observable<String> getSelectData(@Field("data") String json);
    //赞数据
    @FormUrlEncoded
    @POST("goods_ask/gold_fabulous_trade_info_ajax")
    Observable<String> getLikes  (@Field("data") String json);
    //刷新淘口令
    @FormUrlEncoded
    @POST("Activity_interface/getAppCode")
    Observable<String> copyTklDialog(@Field("data") String json);
    //微信领钻超级会员
    @FormUrlEncoded
    @POST("center/group_submit")
    Observable<String> getWinXinPay(@Field("data") String json);
 //淘气值
    @FormUrlEncoded
    @POST("center/naughty_value_submit")
    Observable<String> getTqz(@Field("data") String json);
    //保价期浮动
    @FormUrlEncoded
    @POST("convert/ajax_follow_try")
    Observable<String> attentionListData(@Field("data") String json);
    //铜钻微信支付接口
    @FormUrlEncoded
    @POST("center/open_vip_new")
    Observable<String> getIMTPayUrl(@Field("data") String json);

    //抖音加入购物车
    @FormUrlEncoded
    @POST("Ask/init")
    Observable<String> addCareOrder(@Field("data") String json);

    /**
     * Belongs with getNightPickUp, getNightPickUpNew and getSurplusInfo under
     * pickup/evening_pickup; addPickupQueue below differs only by its morning_ path.
     */
    @FormUrlEncoded
    @POST("pickup/evening_pickup_add")
    Observable<String> addNightPickupQueue(@Field("data") String json);

    @FormUrlEncoded
    @POST("pickup/morning_pickup_add")
    Observable<String> addPickupQueue(@Field("data") String json);

    /**
     * Posts to Ask/init, the same path as addCareOrder above and getAskForwardQuestion,
     * getAskSubmitOrdler, getLiuliangTask and getRecommendTask below. These six build identical
     * requests for the same json, so only the payload can tell the server which case is meant.
     */
    @FormUrlEncoded
    @POST("Ask/init")
    Observable<String> addUpvoteOrder(@Field("data") String json);

    @FormUrlEncoded
    @POST("order/check_qa")
    Observable<String> answer_goods(@Field("data") String json);

    /**
     * Uses lists/apply_more, which is also the path of getHomeGoodDetail. The two methods send
     * identical requests for the same argument, and a change to the path of one leaves the other
     * untouched.
     */
    @FormUrlEncoded
    @POST("lists/apply_more")
    Observable<String> applyMore(@Field("data") String json);

    /**
     * Opens the goods_ask_mng/ group, which goes on in askCancle, askComment, getAnswerQuestion,
     * getAskAskRedNumber and getQtn; all share the prefix but reach separate actions.
     */
    @FormUrlEncoded
    @POST("goods_ask_mng/sp_gzwt")
    Observable<String> askAttention(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask_mng/cancel")
    Observable<String> askCancle(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask_mng/sp_pjdz")
    Observable<String> askComment(@Field("data") String json);

    /**
     * step and submit under goods_ask/ are separate requests; nothing here carries data from the
     * first reply into the second payload, and the caller builds each json on its own.
     */
    @FormUrlEncoded
    @POST("goods_ask/step")
    Observable<String> askTaskApply(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask/submit")
    Observable<String> askTaskApplySubmit(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask/list_page1")
    Observable<String> ask_list(@Field("data") String json);

    /**
     * NewTradeFollow/ holds changeTradeFollow here and getFollowList below; the mixed-case prefix
     * is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("NewTradeFollow/changeTradeFollow")
    Observable<String> cancelAttention(@Field("data") String json);

    /**
     * order/ex_cancel and order/cancel below differ only in path, so picking the wrong method
     * sends a well-formed request to the other action.
     */
    @FormUrlEncoded
    @POST("order/ex_cancel")
    Observable<String> cancelGoldenMission(@Field("data") String json);

    @FormUrlEncoded
    @POST("order/cancel")
    Observable<String> cancelMission(@Field("data") String json);

    /**
     * One of four center/withdrawal paths, together with getCashAmountData, getCommissionInfo and
     * getmoney; withdrawal_sub2 and withdrawal_sub are distinct paths, not aliases.
     */
    @FormUrlEncoded
    @POST("center/withdrawal_sub2")
    Observable<String> cashCommission(@Field("data") String json);

    /**
     * Goods_ask/check_tkl is one of three check_tkl paths, next to order/check_tkl in checkFindPwd
     * and non_login/ajax_check_tkl in checkTaoKouLin; they share a suffix but are separate server
     * actions.
     */
    @FormUrlEncoded
    @POST("Goods_ask/check_tkl")
    Observable<String> checkAskTkl(@Field("data") String json);

    @FormUrlEncoded
    @POST("center/check_pay_svip")
    Observable<String> checkPaySvip(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask/check_shop")
    Observable<String> checkShopName(@Field("data") String json);

    /**
     * Shares the non_login/ prefix with getApplay, and it still sends the same single data field
     * as every other POST.
     */
    @FormUrlEncoded
    @POST("non_login/ajax_check_tkl")
    Observable<String> checkTaoKouLin(@Field("data") String json);

    @FormUrlEncoded
    @POST("app_common/convert_select_list")
    Observable<String> classifyData(@Field("data") String json);

    /**
     * center/all_order is also the path of getTryOutAll, so the two requests are the same apart
     * from the json the caller passes.
     */
    @FormUrlEncoded
    @POST("center/all_order")
    Observable<String> getAllProgressList(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask_mng/sp_twwt")
    Observable<String> getAnswerQuestion(@Field("data") String json);

    @FormUrlEncoded
    @POST("detail/detail_status")
    Observable<String> getApplyStatus(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask/list_page_more")
    Observable<String> getAskAnswer(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask_mng/get_goods_ask_cnt")
    Observable<String> getAskAskRedNumber(@Field("data") String json);

    @FormUrlEncoded
    @POST("Ask/init")
    Observable<String> getAskForwardQuestion(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask/get_statistics_data")
    Observable<String> getAskGetGold(@Field("data") String json);

    @FormUrlEncoded
    @POST("Ask/init")
    Observable<String> getAskSubmitOrdler(@Field("data") String json);

    /**
     * trade_center/ covers getAskamount, getGolds and getMoneys; the gold_ and deposit_ paths are
     * sent as separate requests with the same form shape.
     */
    @FormUrlEncoded
    @POST("trade_center/gold_reward_badges")
    Observable<String> getAskamount(@Field("data") String json);

    @FormUrlEncoded
    @POST("detail/exchange_detail_status")
    Observable<String> getButtonStatus(@Field("data") String json);

    @FormUrlEncoded
    @POST("center/withdrawal_index")
    Observable<String> getCashAmountData(@Field("data") String json);

    @FormUrlEncoded
    @POST("lists/exchange_new")
    Observable<String> getCataHead(@Field("data") String json);

    @FormUrlEncoded
    @POST("center/split_coupons")
    Observable<String> getChaiFen(@Field("data") String json);

    /**
     * getChatLogin and getChatRegister mirror getQQLogin and getQQRegister further down, with the
     * same form shape and paths that differ only in their wx and qq parts.
     */
    @FormUrlEncoded
    @POST("response_wx/check_user_info")
    Observable<String> getChatLogin(@Field("data") String json);

    @FormUrlEncoded
    @POST("unionwx/wx_union_reg_mobile_submit")
    Observable<String> getChatRegister(@Field("data") String json);

    /**
     * The chase/ group is apply, giveup and chase_ratings, used by getCheasApply, getCheasCancel
     * and getCheasRatings.
     */
    @FormUrlEncoded
    @POST("chase/apply")
    Observable<String> getCheasApply(@Field("data") String json);

    @FormUrlEncoded
    @POST("chase/giveup")
    Observable<String> getCheasCancel(@Field("data") String json);

    @FormUrlEncoded
    @POST("chase/chase_ratings")
    Observable<String> getCheasRatings(@Field("data") String json);

    @FormUrlEncoded
    @POST("center/withdrawal2")
    Observable<String> getCommissionInfo(@Field("data") String json);

    @FormUrlEncoded
    @POST("progress/eval_list")
    Observable<String> getEvalList(@Field("data") String json);

    @FormUrlEncoded
    @POST("NewTradeFollow/getFollowList")
    Observable<String> getFollowList(@Field("data") String json);

    @FormUrlEncoded
    @POST("trade_center/gold_reward_trade_info")
    Observable<String> getGolds(@Field("data") String json);

    @FormUrlEncoded
    @POST("Ask/init")
    Observable<String> getLiuliangTask(@Field("data") String json);

    @FormUrlEncoded
    @POST("trade_center/deposit_reward_trade_info")
    Observable<String> getMoneys(@Field("data") String json);

    @FormUrlEncoded
    @POST("center/coupons_will")
    Observable<String> getMustWin(@Field("data") String json);

    @FormUrlEncoded
    @POST("pickup/evening_pickup")
    Observable<String> getNightPickUp(@Field("data") String json);

    @FormUrlEncoded
    @POST("pickup/evening_pickup_more")
    Observable<String> getNightPickUpNew(@Field("data") String json);

    @FormUrlEncoded
    @POST("pay_check/check_ebj_pay")
    Observable<String> getPayResult(@Field("data") String json);

    @FormUrlEncoded
    @POST("pickup/morning_pickup")
    Observable<String> getPickUp(@Field("data") String json);

    @FormUrlEncoded
    @POST("pickup/morning_pickup_list")
    Observable<String> getPickUpList(@Field("data") String json);

    /**
     * Reads from progress_new/, which also serves getProgressCnt and the comment, exchange and
     * trial_order lists below. getProgressEvalData, getProgressStatisticalData and
     * getProgressTaskListData use OrderProgress/ instead, and the two prefixes are separate paths.
     */
    @FormUrlEncoded
    @POST("progress_new/ask")
    Observable<String> getProgressAskOrderList(@Field("data") String json);

    @FormUrlEncoded
    @POST("OrderProgress/evaluation")
    Observable<String> getProgressEvalData(@Field("data") String json);

    @FormUrlEncoded
    @POST("progress_new/comment")
    Observable<String> getProgressEvalOrderList(@Field("data") String json);

    @FormUrlEncoded
    @POST("progress_new/exchange")
    Observable<String> getProgressExchangeOrderList(@Field("data") String json);

    @FormUrlEncoded
    @POST("OrderProgress/getProgressCount")
    Observable<String> getProgressStatisticalData(@Field("data") String json);

    @FormUrlEncoded
    @POST("OrderProgress/getProgressList")
    Observable<String> getProgressTaskListData(@Field("data") String json);

    @FormUrlEncoded
    @POST("progress_new/trial_order")
    Observable<String> getProgressTrialOrderList(@Field("data") String json);

    @FormUrlEncoded
    @POST("response_qq/check_user_info")
    Observable<String> getQQLogin(@Field("data") String json);

    @FormUrlEncoded
    @POST("unionqq/qq_union_reg_mobile_submit")
    Observable<String> getQQRegister(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask_mng/sp_hdwt")
    Observable<String> getQtn(@Field("data") String json);

    @FormUrlEncoded
    @POST("Goods_ask/gold_recommend_trade_info_ajax")
    Observable<String> getRecommendData(@Field("data") String json);

    @FormUrlEncoded
    @POST("Goods_ask/recommend_task_list")
    Observable<String> getRecommendList(@Field("data") String json);

    @FormUrlEncoded
    @POST("Ask/init")
    Observable<String> getRecommendTask(@Field("data") String json);

    @FormUrlEncoded
    @POST("lists/rebate")
    Observable<String> getSealTaskData(@Field("data") String json);

    /**
     * Even this path is a POST with a data field rather than a GET, so callers pass a json string
     * here like everywhere else.
     */
    @FormUrlEncoded
    @POST("app_common/get_server_time")
    Observable<String> getServerTime(@Field("data") String json);

    @FormUrlEncoded
    @POST("center/sesame_credit_submit")
    Observable<String> getSesameCredit(@Field("data") String json);

    @FormUrlEncoded
    @POST("pickup/evening_pickup_directions")
    Observable<String> getSurplusInfo(@Field("data") String json);

    @FormUrlEncoded
    @POST("center/all_order")
    Observable<String> getTryOutAll(@Field("data") String json);

    @FormUrlEncoded
    @POST("center/bind_account_submit")
    Observable<String> getWWgrade(@Field("data") String json);

    @FormUrlEncoded
    @POST("center/withdrawal_sub")
    Observable<String> getmoney(@Field("data") String json);

    /**
     * order/submit is the bare submit under order/, separate from the numbered first, second and
     * third submit paths declared near the top.
     */
    @FormUrlEncoded
    @POST("order/submit")
    Observable<String> goods_submit(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask/add_fabulous_order")
    Observable<String> isCheckTakeOver(@Field("data") String json);

    @FormUrlEncoded
    @POST("Goods_ask/add_popularity_order")
    Observable<String> isLiulangData(@Field("data") String json);

    @FormUrlEncoded
    @POST("Goods_ask/add_recommend_order")
    Observable<String> isRecommendData(@Field("data") String json);

    /**
     * Missing/ has three paths, get_evening_pickup, evening_pickup_add and evening_pickup, used by
     * leakData, leakDataSubmit and leakNumber; they mirror the pickup/evening_pickup names but sit
     * under a different prefix.
     */
    @FormUrlEncoded
    @POST("Missing/get_evening_pickup")
    Observable<String> leakData(@Field("data") String json);

    @FormUrlEncoded
    @POST("Missing/evening_pickup_add")
    Observable<String> leakDataSubmit(@Field("data") String json);

    @FormUrlEncoded
    @POST("Missing/evening_pickup")
    Observable<String> leakNumber(@Field("data") String json);

    @FormUrlEncoded
    @POST("goods_ask/fabulous_submit")
    Observable<String> likeSubmit(@Field("data") String json);

    @FormUrlEncoded
    @POST("Goods_ask/popularity_submit")
    Observable<String> liuliangSubmit(@Field("data") String json);

    /**
     * progressLikeCancle posts to goods_ask/ in lowercase, while progresslikedata below posts to
     * Goods_ask/; each path is sent with its own capitals as written.
     */
    @FormUrlEncoded
    @POST("goods_ask/ajax_cancel_fabulous")
    Observable<String> progressLikeCancle(@Field("data") String json);

    @FormUrlEncoded
    @POST("Goods_ask/praise_task_list")
    Observable<String> progresslikedata(@Field("data") String json);

    @FormUrlEncoded
    @POST("Goods_ask/recommend_submit")
    Observable<String> recommendSubmit(@Field("data") String json);

    @FormUrlEncoded
    @POST("pickup/waitfor_pickup")
    Observable<String> requestResult(@Field("data") String json);

    /**
     * Last of the evaluate/ posts, alongside subEvalGoods, copySubmit, submitReject and
     * getEvalGoods; getQiniuToken is the one that spells the prefix Evaluate/ with a capital.
     */
    @FormUrlEncoded
    @POST("evaluate/evaluation_submit_extra")
    Observable<String> submitDefaultEval(@Field("data") String json);
}
