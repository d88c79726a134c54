/*
 * Holds string tags as public constants, 27 in total, and every value differs from the others.
 * Values are mixed-case strings, so each must be matched exactly as written. A new tag needs a
 * value not already used, or two meanings would share one string.
 */
package com.solnerio.shike.event.Base;

public class EventTag {

    public static final String TOEXCHANGE = "toexchange";
    public static final String MAIN_PROGRESS = "main_progress";

    public static final String FREETAG = "freetag";
    public static final String CHECK_TAOKOULIN = "Check_TaoKouLin";
    public final static String PAY_SUCCESS = "pay_Success";
    public final static String PEROGRESS_DATA_SUCCESS = "progress_data_success";
    public final static String SEARCH = "searchhot";//搜索

    public final static String Refush_APPly = "refush_apply";//重新申请
    public final static String CONTUITE_GOODS = "contuite_goods";

    public final static String FREETYPE = "freetype";
    public final static String SEEALLFRAGMENT = "SeeAllFragment";

    public final static String HOME_CLASSIFY = "Home_classify";//进入分类
    public final static String START_GET_GOLD = "start_get_gold";//进入获取金币

    public final static String HOME_HB = "home_hB";
    public final static String GO_HOME_WITH_INDEX = "go_home_withIndex";
    public final static String SELLERMESSAGE = "sellermessage";


    public final static String GETMONEY = "getMoney";


    public final static String CANCLE_COOD = "cancle_cood";

    public final static String LOADHEADERIMAGE = "LoadHeaderImage";//刷新头像

    public final static String REFURESH_ATTION = "refuresh_attion";//刷新关注
    public final static String CREDITMEMBER = "creditmember";


    public final static String ASK_PROGRESS_REFRESH = "ask_progress_refresh";

    public final static String FRAGMENT_NOLOGINLIST = "fragment_nologinlist";

    public final static String ASKTASK = "asktask";
    public final static String WINNING = "Winning";

    public final static String NEW_USER = "new_user";
    public final static String WAIT_WIN = "wait_Win";
}
