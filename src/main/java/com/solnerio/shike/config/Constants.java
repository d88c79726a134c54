/*
 * Holds the app's shared settings as static fields: fixed keys and result codes, guide image
 * lists, screen and user flags, and the API and H5 base addresses. The base addresses are built
 * once when the class loads, from BASE_HOST and BASE_H5_HOST. At runtime, resetBaseHost and
 * resetBaseH5Host switch hosts, store the new host through SystemParams and have UrlConfig rebuild
 * the URLs derived from it. Most fields are non-final, so any code may overwrite them, and a value
 * copied before a reset keeps the old host.
 */
package com.solnerio.shike.config;

import com.solnerio.shike.R;
import com.solnerio.shike.event.HostChangeEvent;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.downLoadApk.SystemParams;

import org.greenrobot.eventbus.EventBus;

public class Constants {
	public static final String MAINKEY="mainkey";
	public static final String TRY_MODE="try_jump_mode";
	public static final String IVPARAMETER = "1234567812345678";
	public static final String SKEY = "YOUR_SECRET_KEY_";

	public static int isShowUpdate =0;
	public static String BASE_HOST_ONLINE = "api.example";//线上域名   open api host
	public static String BASE_HOST_TEST = "testapi.example";  //测试域名

	public static String H5_URL = "http://a.portal.example";
	public static String TK_URL = "";
	public static String CDN_SOLNERIO = "http://cdn.static.example/";
	public static String CDN_MAIJIAXIU = "http://cdn.showcase.example/";
	public static String BASE_HOST =BASE_HOST_ONLINE;
	public static String BASE = "http://" + BASE_HOST + "/";
	public static String BASE_H5_HOST ="m.portal.example";
	public static String BASE_H5 = "http://" + BASE_H5_HOST + "/";
	/**
	 * Keys under which resetBaseHost and resetBaseH5Host store the chosen hosts in SystemParams.
	 */
	public static final String HOST = "HOST_200729";
	public static final String H5_HOST = "H5_HOST_200729";

	public static final String ENCODINGFORMAT = "utf-8";
	public static final String JUMPHOME = "main_home";
	public static final String JUMPPROGRESS = "main_progress";
	public static final String JUMPONE = "main_one";
	public static final String JUMPMINE = "main_mine";
	public static final String JUMPTRY = "main_try";
	public static final String ISLOGIN = "islogin";
	/**
	 * Result codes are strings, not numbers, so a code such as "0000" must be compared as text;
	 * NOLOGIN through OTHERPLATACCOUNT fill 6000 to 6004, and NEEDUPDATE and SYSTEMREPAIR use 5000
	 * and 5001.
	 */
	public static final String NOLOGIN = "6000";
	public static final String NOTSHIKE = "6001";
	public static final String BLACKACCOUNT = "6002";
	public static final String SPECIALBLACKACCOUNT = "6003";
	public static final String OTHERPLATACCOUNT = "6004";
	public static final String SUCCESS = "0000";
	public static final String NEEDUPDATE = "5000";
	public static final String SYSTEMREPAIR = "5001";
	public static final String EXTRA_PHONE_CODE = "EXTRA_PHONE_CODE";

	public static final String COMMISSION_RECORD_ACTION_TYPE = "commission_record_action_type";// 佣金记录类型
	public static final String GOLD_RECORD_ACTION_TYPE = "gold_record_action_type";// 金币入账/出账类型
	public static final String PRINCIPAL_RECORD_ACTION_TYPE = "principal_record_action_type";// 本金入账/出账类型

	public static String selectData;


	/*************高级课程图片 教程*****************/
	public static String PICKUP_FRIST;
	public static String PICKUP_END = "";
	/**
	 * Each guide array lists drawable resource ids in a fixed order; the arrays are mutable, so
	 * changing an element changes it for every reader.
	 */
	public static int[] high_firstday = {
			R.drawable.guide_high_fristday_a,
			R.drawable.guide_high_fristday_b,
			R.drawable.guide_high_fristday_c
	};

	public static int[] high_secondday = {
			R.drawable.guide_high_secod_a,
			R.drawable.guide_high_secod_b,
			R.drawable.guide_high_secod_c,
			R.drawable.guide_high_secod_d,
			R.drawable.guide_high_secod_e
	};

	public static int[] high_threeday = {
			R.drawable.guide_high_three_a,
			R.drawable.guide_high_three_b,
			R.drawable.guide_high_three_c
	};

	public static int[] bizhong = {
			R.drawable.guide_bizhong_a,
			R.drawable.guide_bizhong_b,
			R.drawable.guide_bizhong_c,
			R.drawable.guide_bizhong_d,
			R.drawable.guide_bizhong_e,
			R.drawable.guide_bizhong_f,
			R.drawable.guide_bizhong_g
	};

	public static int[] gold = {
			R.drawable.guide_gold_a,
			R.drawable.guide_gold_b,
			R.drawable.guide_gold_c,
			R.drawable.guide_gold_d,
			R.drawable.guide_gold_e,
			R.drawable.guide_gold_f
	};

	public static int[] winning = {
			R.drawable.guide_winning_a,
			R.drawable.guide_winning_b,
			R.drawable.guide_winning_c,
			R.drawable.guide_winning_d,
			R.drawable.guide_winning_e,
			R.drawable.guide_winning_f
	};

	public static int[] tokoulin_frist_day = {
			R.drawable.guide_tkl_fristday_a,
			R.drawable.guide_tkl_fristday_b,
			R.drawable.guide_tkl_fristday_c
	};

	public static int[] tokoulin_second_day = {
			R.drawable.guide_tkl_second_a,
			R.drawable.guide_tkl_second_b,
			R.drawable.guide_tkl_second_c,
			R.drawable.guide_tkl_second_d
	};

	public static int[] tokoulin_three_day = {
			R.drawable.guide_tkl_three_a,
			R.drawable.guide_tkl_three_b
	};

	public static int[] key = {
			R.drawable.guide_key_a,
			R.drawable.guide_key_b,
			R.drawable.guide_key_c
	};

	/***************end**************8**/
	public static int toolbarHight = 0;
	public static int screenWidth = 0;
	public static int screenHight = 0;
	//微信支付
	public static final String APP_ID = "YOUR_WECHAT_PAY_APP_ID";
	public static final String PARTNER_ID = "YOUR_PARTNER_ID";

	/**
	 * The two payment type values must stay distinct so the two cases can be told apart.
	 */
	public static final int WX_PAYTYPE_RECHARGE = 0;
	public static final int WX_PAYTYPE_JOIN = 1;
	public static String kefu_link = "";
	public static String wx_chatimg = "";
	public static String wx_account = "";
	public static final String USERNAME = "USERNAME";
	public static final String TOKEN = "token";

	public static final String COMMON_DATA = "common_data";
	public static final String CATE_DATA = "cateData";
	public static final String TRADE_SN = "trade_sn";
	public static final int BANNER_TIME = 1500;

	public static int is_new_user = 0;//是否是新人 0不是，1是

	public static String new_user_url = "activity10/new_user";  // 是否是新人
	public static String old_user_url = "activity11/send_earnCash";

	/**
	 * Request codes must differ from each other so a permission result can be matched to the
	 * request that made it.
	 */
	public static final int REQUEST_READ_EXTERNAL_STORAGE = 123;
	public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 124;
	public static final int REQUEST_READ_PHONE_STATE = 125;

	//服务协议，隐私协议
	public static String service_agreement = BASE+"newUser_h5/service_agreement";
	/**
	 * Both agreement URLs take BASE as it was at class load; resetBaseHost rebuilds them after a
	 * host change.
	 */
	public static String privacy_agreement = BASE+"newUser_h5/privacy_agreement";


	public static final String PACK_TB = "com.taobao.taobao";
	public static final String PACK_JD = "com.jingdong.app.mall";
	public static final String PACK_PDD = "com.xunmeng.pinduoduo";

	public static int is_wechat_Login=0;//本地记录是否是微信登录的
	public static int invite_money = 0;

	public static String wechat_appId="YOUR_WECHAT_APP_ID";
	public static String QINIU_VIDEO_PREVIEW ="?vframe/jpg/offset/1";
	public static String wechat_secret="";


	public static void resetBaseHost(String host) {
		BASE_HOST = host;
		SystemParams.getInstance().setString(HOST, BASE_HOST);
		//重置接口地址
		UrlConfig.reSetApiUrl();
		// These two lines read BASE, which reSetApiUrl has just rebuilt; placed above that call
		// they would keep the old host.
		service_agreement = BASE+"newUser_h5/service_agreement";
		privacy_agreement = BASE+"newUser_h5/privacy_agreement";
		//重置服务类
		RetrofitManager.getInstance().resetApi();
		// The event is posted last, after the URLs are rebuilt and resetApi has run, so
		// subscribers already see the new host.
		EventBus.getDefault().post(new HostChangeEvent());
	}

	/**
	 * Switches the H5 host; unlike resetBaseHost it rebuilds BASE_H5 itself before
	 * UrlConfig.resetH5Url, which recomputes only GOLD_PARK_URL from it.
	 */
	public static void resetBaseH5Host(String host) {
		BASE_H5_HOST = host;
		SystemParams.getInstance().setString(H5_HOST, BASE_H5_HOST);
		BASE_H5 = "http://" + BASE_H5_HOST + "/";
		//重置h5地址
		UrlConfig.resetH5Url();
	}
}
