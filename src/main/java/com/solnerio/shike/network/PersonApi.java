package com.solnerio.shike.network;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PersonApi {

    /**
     * @param data 具体请查看接口文档
     * @introduction 绑定银行卡信息
     */
    @FormUrlEncoded
    @POST("NewUserInfo/bindBankSubmit")
    Observable<String> bindBankCard(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 绑定JD信息
     */
    @FormUrlEncoded
    @POST("NewUserInfo/bindJdSubmit")
    Observable<String> bindJDAccount(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 绑定PDD信息
     */
    @FormUrlEncoded
    @POST("NewUserInfo/bindPddSubmit")
    Observable<String> bindPDDAccount(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 绑定Taobao信息
     */
    @FormUrlEncoded
    @POST("NewUserInfo/bindAccountSubmit")
    Observable<String> bindTaobaoAccount(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 卡劵兑换
     */
    @FormUrlEncoded
    @POST("NewCard/cardExchangeTicket")
    Observable<String> cardExchangeTicket(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 提交佣金提现申请
     */
    @FormUrlEncoded
    @POST("NewUserAccount/withdrawalSubmitBrokerage")
    Observable<String> commissionWithDraw(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 可以赠送卡券的好友
     */
    @FormUrlEncoded
    @POST("NewInvite/getInviteList")
    Observable<String> geCanSendTicketFriendList(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 账户的收支记录
     */
    @FormUrlEncoded
    @POST("NewUserAccount/accountRecord")
    Observable<String> getAccountRecord(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 查询支付宝支付结果
     */
    @FormUrlEncoded
    @POST("Pay/check_order")
    Observable<String> getAliPayResult(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 获取自动下单账号
     */
    @FormUrlEncoded
    @POST("Ask/getBuyAccount")
    Observable<String> getAskAccount(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 获取可以提现的佣金
     */
    @FormUrlEncoded
    @POST("NewUserAccount/getWithdrawalBrokerage")
    Observable<String> getCommissionWithDrawInfo(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 获取app所有的配置参数
     */
    @FormUrlEncoded
    @POST("newLists/getConfig")
    Observable<String> getConfig(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 信用额度购买的页面信息
     */
    @FormUrlEncoded
    @POST("center/group")
    Observable<String> getCreditPrice(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 个人日常任务信息
     */
    @FormUrlEncoded
    @POST("grow_up/center")
    Observable<String> getDailyDetail(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 信用额兑换记录
     */
    @FormUrlEncoded
    @POST("center/exchange_record")
    Observable<String> getExchange(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 获取好友的列表
     */
    @FormUrlEncoded
    @POST("NewInvite/getInviteList")
    Observable<String> getFriendList(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 获取佣金列表（交易信息）
     */
    @FormUrlEncoded
    @POST("center/funds_details")
    Observable<String> getFundsList(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 首次获取数据
     */
    @FormUrlEncoded
    @POST("lists/apply_more_180224")
    Observable<String> getGoodList(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 关注
     */
    @FormUrlEncoded
    @POST("attention/add")
    Observable<String> getGoodListAttention(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 他人的邀请数据
     */
    @FormUrlEncoded
    @POST("NewInvite/otherInvite")
    Observable<String> getHerInviteData(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 请求支付链接
     */
    @FormUrlEncoded
    @POST("center/group_submit")
    Observable<String> getIMTPayUrl(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 邀请收益
     */
    @FormUrlEncoded
    @POST("NewInvite/inviteProgit")
    Observable<String> getInviteIncomeData(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 浏览任务列表
     */
    @FormUrlEncoded
    @POST("Goods_ask/runoff_task_list")
    Observable<String> getLiulangList(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 购买专属福利
     */
    @FormUrlEncoded
    @POST("NewCard/cardRecharge")
    Observable<String> getMyCards(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 邀请的各数据统计
     */
    @FormUrlEncoded
    @POST("NewInvite/Invite")
    Observable<String> getMyInviteStatistics(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 我的卡劵
     */
    @FormUrlEncoded
    @POST("NewTicket/getTicketList")
    Observable<String> getMyMustWinCardListData(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 查询支付结果
     */
    @FormUrlEncoded
    @POST("pay_check/check_ebj_pay")
    Observable<String> getPayResult(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 获取金币充值档次
     */
    @FormUrlEncoded
    @POST("NewUserAccount/goldRecharge")
    Observable<String> getPriceListData(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 本金提现数据
     */
    @FormUrlEncoded
    @POST("NewUserAccount/getWithdrawalList")
    Observable<String> getPrincipalListData(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 信用额度充值记录
     */
    @FormUrlEncoded
    @POST("center/recharge_record")
    Observable<String> getRecharge(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 抽取任务奖品
     */
    @FormUrlEncoded
    @POST("Grow_up/lottery")
    Observable<String> getReward(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 获取佣金统计
     */
    @FormUrlEncoded
    @POST("center/funds_statistics")
    Observable<String> getStatistics(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 获取我的页面数据
     */
    @FormUrlEncoded
    @POST("NewCenter/userInfo")
    Observable<String> getUserInfo(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 查询微信支付结果
     */
    @FormUrlEncoded
    @POST("pay_check/check_weixin_pay")
    Observable<String> getWeinxinPaySuccess(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 提现申请页信息
     */
    @FormUrlEncoded
    @POST("NewUserAccount/getWithdrawal")
    Observable<String> getWithDrawInfo(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 提现的表记录列表
     */
    @FormUrlEncoded
    @POST("NewUserAccount/getWithdrawalRecordList")
    Observable<String> getWithDrawRecordListData(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 查看提现记录的进度条状态
     */
    @FormUrlEncoded
    @POST("NewUserAccount/getWithdrawalDetail")
    Observable<String> getWithDrawRecordStatus(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 收益详情
     */
    @FormUrlEncoded
    @POST("NewInvite/getInviteProgitList")
    Observable<String> inviteIncomeDetailData(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 完善注册信息
     */
    @FormUrlEncoded
    @POST("NewUserInfo/updateUserQqInviterCodeSubmit")
    Observable<String> perfectResisterInfo(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 领取每日任务
     */
    @FormUrlEncoded
    @POST("grow_up/add_user_exp")
    Observable<String> receiveTask(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 送必中卡劵给好友
     */
    @FormUrlEncoded
    @POST("NewTicket/giveTicketToFriend")
    Observable<String> sendMustWinCard(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 设置生日
     */
    @FormUrlEncoded
    @POST("NewUserInfo/changeBirthdaySubmit")
    Observable<String> setBirthday(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 设置读取用户通讯录的特殊变量
     */
    @FormUrlEncoded
    @POST("NewCenter/setGetAddressBook")
    Observable<String> setGetAddressBook(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 修改头像
     */
    @FormUrlEncoded
    @POST("NewUserInfo/changeFaceSubmit")
    Observable<String> setHeaderImg(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 设置QQ
     */
    @FormUrlEncoded
    @POST("NewUserInfo/changeQqSubmit")
    Observable<String> setQQ(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 设置性别
     */
    @FormUrlEncoded
    @POST("NewUserInfo/changeSexSubmit")
    Observable<String> setSex(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 设置淘宝账号
     */
    @FormUrlEncoded
    @POST("NewUserInfo/updateAccountSubmit")
    Observable<String> setTabobaoAccountInfo(@Field("data") String data);

    /**
     * @param data 具体请查看接口文档
     * @introduction 提交取现申请
     */
    @FormUrlEncoded
    @POST("NewUserAccount/withdrawalSubmit")
    Observable<String> withDraw(@Field("data") String data);

}
