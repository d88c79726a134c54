/*
 * Holds the addresses of the app's web pages as static strings. Most are built from Constants.BASE
 * when this class first loads; GOLD_PARK_URL uses Constants.BASE_H5, and a few are fixed absolute
 * addresses. reSetApiUrl rebuilds BASE from Constants.BASE_HOST and then reassigns every
 * BASE-based field, and resetH5Url reassigns GOLD_PARK_URL. Constants.resetBaseHost and
 * Constants.resetBaseH5Host call these after changing a host. Readers should fetch a field when
 * they need it, since a string copied before a reset keeps the old host.
 */
package com.solnerio.shike.config;

import static com.solnerio.shike.config.Constants.BASE;
import static com.solnerio.shike.config.Constants.BASE_H5;
import static com.solnerio.shike.config.Constants.BASE_HOST;

/**
 * 描述：一些url地址.
 */

public class UrlConfig {

    /**
     * 首页
     */
    public static String HOME_URL = BASE + "lists_h5/index1";//首页
    /**
     * Each initializer reads BASE once at class load; the value does not follow a later host
     * change until reSetApiUrl runs.
     */
    public static String MAKE_MONEY_URL = BASE+"Lists_h5/make_cash_new";//选品赚钱
    public static String INVITE_URL = BASE+"activity11/invite_reward";//邀请奖励
    public static String NEW_PERSON_GIFT = BASE+"center_h5/task_center/welfare";//新人福利
    public static String CHEATS_URL = BASE +"example_h5/ex5"; // 过抽秘籍
    public static String FIGHTING_POWER_URL = BASE+"Activity2_h5/draw_weight";//抽取权重
    public static String SPOKES_MAN_URL = BASE+ "activity6/spokesman";//招募代言人
    public static String DEBRIS_URL = BASE+"activity2_h5/debris";//免单碎片抽奖。。。活动
    /**
     * An absolute address not based on BASE, so a host change leaves it as is; reSetApiUrl assigns
     * the same literal again.
     */
    public static String WEIBO_URL = "http://weibo.com/u/1000000000";//微博链接
    public static String DETAIL_URL = BASE + "detail_new/apply";//申请任务的详情
    /**
     * Ends with '/', so text appended to it becomes a further path segment; APPLY_TASK and
     * ADD_ASK_ACCOUnt follow the same pattern.
     */
    public static String NEW_DETAIL_URL = BASE + "NewDetail_h5/index/" ;//申请任务的详情 new
    /**
     * Same path as DETAIL_URL, so the two strings are equal after every rebuild.
     */
    public static String NESS_DETAIL_URL = BASE + "detail_new/apply";//必中福利
    public static String EXCHANGE_DETAIL_URL = BASE+"detail_h5/exchange";//兑换的详情
    public static String INVITE_DETAIL_URL = BASE+"activity9/my_invite";//邀请奖励的详情
    public static String PROFIT_MONEY_URL = BASE+"activity9/invite_progit";//收益佣金的详情
    /**
     * 现在有用的新版H5界面
     */
    public static String MUSTWINNIG = BASE+"activity4/get_tickets";// 必中福利界面
    public static String SELECTSEX = BASE+"example/ex_sex_select";// 实名下单
    public static String PAY = BASE+"example/ex8";// 真实下单
    public static String SHOPNAME = BASE+"example/ex1";// 领取商品之后进入的单号界面
    public static String CollectStore = BASE+"example/ex3";// 领取商品之后进入的单号界面
    public static String ORDLERMESSAGE = BASE+"example/ex4";// 提交再次下单后的订单信息界面
    public static String TAOKOULIN = BASE+"example/ex2";// 购物截图的两个按钮时候弹出的界面
    public static String CHAGETAOBAO = BASE+"example/ex9";// 购物截图的两个按钮时候弹出的界面
    public static String GOODCOMMIT = BASE+"example/ex10";// 购物截图的两个按钮时候弹出的界面
    public static String WORDGOODCOMMONT = BASE+"example/ex6";// 怎样来做商品评价
    public static String UPSET = BASE+"activity3/upset";// 任务一闹事界面
    public static String COPYTASK = BASE+"example/ex7";// 实名下单
    public static String EVAL_JD = BASE+"example/jd";// 老的京东订单评价教程
    public static String EVAL_video = BASE+"example/video_teach";// 新模版的京东订单评价教程
    /**
     * GoodsAsk and COURSE_OF_TICKET point at a fixed server rather than BASE, so host changes
     * leave them untouched.
     */
    public static String GoodsAsk = "http://203.0.113.10/?p=272";// 新手问答
    public static String COURSE_OF_TICKET = "http://203.0.113.10/?p=803";// 优惠券领取教程

    public static String LOTTERY_SERVICE_FEE = BASE+"center_h5/lottery_service_fee";// 转盘服务费用说明界面地址
    public static String LUCKY_WHEEL = BASE+"center_h5/lucky_wheel";// 幸运转盘
    public static String FIRST_INVITE = BASE+"activity8/first_invite";// 首次邀请界面地址
    /**
     * Built from BASE_H5, not BASE, so reSetApiUrl leaves it alone; in this class only resetH5Url
     * rebuilds it.
     */
    public static String GOLD_PARK_URL = BASE_H5+"Activity2/gold_park";//金币公园

    public static String COMMISSION_LIST_URL =BASE + "center_h5/withdrawal_list2";     // 我的提现 新

    public static String TODAY_WIN = BASE+"center_h5/upgrade_award";// 升级奖励

    public static String GREAT_GOODS = BASE+"NewLists_h5/goodProducts";// 好物推荐的url
    public static String TODAY_GOODS = BASE+"NewLists_h5/todayGoods";// 每日推荐的url


    //新版个人中心地址
    /*新手教程*/
    public static String NOVICE_TUTORIAL=BASE+"NewCenter_h5/noviceTutorial";
    /*帮助中心*/
    public static String HELP_URL=BASE+"NewCenter_h5/help";
    /*意见反馈*/
    public static String FEED_BACK_URL=BASE+"NewCenter_h5/feedback";
    /*消息中心*/
    public static String MESSAGE_URL=BASE+"NewCenter_h5/message";
    /*我的违规*/
    public static String MY_VIOLATION_URL=BASE+"NewCenter_h5/violation";
    /*每日任务中心*/
    public static String TASK_EVERYDAY=BASE+"NewCenter_h5/taskCenter";
    /*升级专区*/
    public static String UPGRADE_AWARD=BASE+"NewCenter_h5/upgradeAward";
    /*商务合作*/
    public static String BUSINESS_INVITE=BASE+"NewActivity_h5/businessInvite";
    /*淘享券说明*/
    public static String TICKET_EXPLAIN=BASE+"NewCenter_h5/ticketExplain";
    /*开通信用会员*/
    public static String CREDIT_MEMBER=BASE+"NewCenter_h5/openVip";
    /*超级会员介绍*/
    public static String VIP_INTRODUCE_URL=BASE+"NewCenter_h5/buyerVip";

    public static String APPLY_TASK=BASE+"apply_h5/step/";
    public static String ADD_ASK_ACCOUnt=BASE+"Ask_h5/ask_account/";//12点后加急申请的url

    public static String HOT_LIST=BASE+"NewLists_h5/hotList";//热门榜的url

    /**
     * Any new BASE-based field added here also needs a matching line in reSetApiUrl, or it keeps
     * the host from class load.
     */
    public static String POINT_URL=BASE+"score/index"; //积分页面地址

    public static void reSetApiUrl() {

        // UrlConfig has no BASE field of its own, so this statically imported name writes
        // Constants.BASE. It must run first, because every line below reads BASE and would
        // otherwise keep the old host.
        BASE ="http://"+BASE_HOST+"/";

        HOME_URL= BASE + "lists_h5/index1";

        // Each line below repeats its field's initializer with the new BASE; keeping the two
        // identical is what makes a reset match a fresh load.
        MAKE_MONEY_URL = BASE+"Lists_h5/make_cash_new";//选品赚钱
        INVITE_URL = BASE+"activity11/invite_reward";//邀请奖励
        NEW_PERSON_GIFT = BASE+"center_h5/task_center/welfare";//新人福利
        CHEATS_URL = BASE +"example_h5/ex5"; // 过抽秘籍
        FIGHTING_POWER_URL = BASE+"Activity2_h5/draw_weight";//抽取权重
        SPOKES_MAN_URL = BASE+ "activity6/spokesman";//招募代言人
        DEBRIS_URL = BASE+"activity2_h5/debris";//免单碎片抽奖。。。活动
        WEIBO_URL = "http://weibo.com/u/1000000000";//微博链接
        DETAIL_URL = BASE + "detail_new/apply";//申请任务的详情
        NEW_DETAIL_URL = BASE + "NewDetail_h5/index/" ;//申请任务的详情 new
         NESS_DETAIL_URL = BASE + "detail_new/apply";
        EXCHANGE_DETAIL_URL = BASE+"detail_h5/exchange";//兑换的详情
        INVITE_DETAIL_URL = BASE+"activity9/my_invite";//邀请奖励的详情
        PROFIT_MONEY_URL = BASE+"activity9/invite_progit";//收益佣金的详情
        /**
         * 现在有用的新版H5界面
         */
        MUSTWINNIG = BASE+"activity4/get_tickets";// 必中福利界面
        SELECTSEX = BASE+"example/ex_sex_select";// 实名下单
        PAY = BASE+"example/ex8";// 真实下单
        SHOPNAME = BASE+"example/ex1";// 领取商品之后进入的单号界面
        CollectStore = BASE+"example/ex3";// 领取商品之后进入的单号界面
        ORDLERMESSAGE = BASE+"example/ex4";// 提交再次下单后的订单信息界面
        TAOKOULIN = BASE+"example/ex2";// 购物截图的两个按钮时候弹出的界面
        CHAGETAOBAO = BASE+"example/ex9";// 购物截图的两个按钮时候弹出的界面
        GOODCOMMIT = BASE+"example/ex10";// 京东问题反馈
        WORDGOODCOMMONT = BASE+"example/ex6";// 怎样来做商品评价
        UPSET = BASE+"activity3/upset";// 任务一闹事界面
        COPYTASK = BASE+"example/ex7";// 实名下单
        EVAL_JD = BASE+"example/jd";// 老的京东订单评价教程
        EVAL_video = BASE+"example/video_teach";// 新模版的京东订单评价教程
        GoodsAsk = "http://203.0.113.10/?p=272";// 新手问答
        COURSE_OF_TICKET = "http://203.0.113.10/?p=803";// 优惠券领取教程

        LOTTERY_SERVICE_FEE = BASE+"center_h5/lottery_service_fee";// 转盘服务费用说明界面地址
        LUCKY_WHEEL = BASE+"center_h5/lucky_wheel";// 幸运转盘
        FIRST_INVITE = BASE+"activity8/first_invite";// 首次邀请界面地址

        COMMISSION_LIST_URL =BASE + "center_h5/withdrawal_list2";     // 我的提现 新

        TODAY_WIN = BASE+"center_h5/upgrade_award";// 升级奖励
        GREAT_GOODS = BASE+"NewLists_h5/goodProducts";// 好物推荐的url
        TODAY_GOODS = BASE+"NewLists_h5/todayGoods";// 每日推荐的url

        //重置新版个人中心
        NOVICE_TUTORIAL = BASE+"NewCenter_h5/noviceTutorial";
        /*帮助中心*/
        HELP_URL = BASE+"NewCenter_h5/help";
        /*意见反馈*/
        FEED_BACK_URL = BASE+"NewCenter_h5/feedback";
        /*消息中心*/
        MESSAGE_URL = BASE+"NewCenter_h5/message";
        /*我的违规*/
        MY_VIOLATION_URL = BASE+"NewCenter_h5/violation";
        /*每日任务中心*/
        TASK_EVERYDAY = BASE+"NewCenter_h5/taskCenter";
        /*升级专区*/
        UPGRADE_AWARD = BASE+"NewCenter_h5/upgradeAward";
        /*商务合作*/
        BUSINESS_INVITE = BASE+"NewActivity_h5/businessInvite";
        /*淘享券说明*/
        TICKET_EXPLAIN = BASE+"NewCenter_h5/ticketExplain";
        /*开通信用会员*/
        CREDIT_MEMBER = BASE+"NewCenter_h5/openVip";
        /*超级会员介绍*/
        VIP_INTRODUCE_URL = BASE+"NewCenter_h5/buyerVip";

        // Keeps the trailing '/' of its initializer so appended text still forms a path.
        APPLY_TASK = BASE+"apply_h5/step/";
        ADD_ASK_ACCOUnt = BASE+"Ask_h5/ask_account/";//12点后加急申请的url

        HOT_LIST = BASE+"NewLists_h5/hotList";



        POINT_URL=BASE+"score/index"; //积分页面地址


    }

    //    重置h5url
    public static void resetH5Url(){
        // Reads Constants.BASE_H5, which resetBaseH5Host sets before calling here; called alone,
        // without that update, it rebuilds the same value.
        GOLD_PARK_URL = BASE_H5+"Activity2/gold_park";//金币公园

    }
}
