// Stand-in for the app's backend server: the endpoint table (path -> handler) and the replies, with
// the field names and types the app's beans, Gson and JSONObject readers expect.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Api {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class Req {
        final Map<String, String> p;
        final String base;
        final State s;
        final State.User user;

        Req(Map<String, String> p, String base, State s) {
            this.p = p;
            this.base = base;
            this.s = s;
            this.user = s.tokens.get(p.get("token"));
        }

        String p(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(p("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final int PAGE_SIZE = 10;
    static final String NOT_LOGGED_IN = "6000";
    /** A refused request whose message the screen shows itself (not one of the codes BaseSubscriber handles). */
    static final String REFUSED = "1001";

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    static Map<String, Object> ok(String message, Object data) {
        return m("code", "0000", "message", message, "data", data, "time", (int) (System.currentTimeMillis() / 1000));
    }

    static Map<String, Object> fail(String code, String message) {
        return m("code", code, "message", message, "time", (int) (System.currentTimeMillis() / 1000));
    }

    private static void on(String path, Handler h) {
        ROUTES.put(path, h);
    }

    /** Same as on(), but the request must carry a logged-in token. */
    private static void user(String path, Handler h) {
        ROUTES.put(path, r -> r.user == null ? fail(NOT_LOGGED_IN, "登录已失效，请重新登录") : h.handle(r));
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static int isEnd(List<?> all, int page) {
        return page * PAGE_SIZE >= all.size() ? 1 : 0;
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" date lies in the month of record_date ("yyyyMM01"; empty = any month). */
    static boolean inMonth(Req r, String date) {
        String month = r.p("record_date").replaceAll("\\D", "");
        return month.length() < 6 || date.replace("-", "").startsWith(month.substring(0, 6));
    }

    static String img(Req r, String name) {
        return r.base + "img/" + name + ".png";
    }

    static Map<String, Object> taskItem(Req r, State.Task t) {
        boolean followed = r.user != null && r.s.follows.contains(r.user.mobile + "|" + t.sn);
        boolean applied = false;
        if (r.user != null) {
            for (State.Order o : r.s.orders(r.user, "999")) {
                applied |= o.tradeSn.equals(t.sn);
            }
        }
        return m("item_type", "goods_list", "trade_sn", t.sn, "trade_id", t.sn, "goods_img", img(r, t.sn),
                "goods_name", t.name, "price", t.price, "apply_num", String.valueOf(t.applyNum), "plat_id", t.plat,
                "tag", new ArrayList<String>(), "is_follow", followed ? 1 : 0, "check_apply", applied ? 1 : 0,
                "link", r.base + "NewDetail_h5/index/" + t.sn, "img", img(r, t.sn), "cover", img(r, t.sn),
                "title", t.name, "face", "", "nickname", "", "browse", "0", "order_price", t.price,
                "total_num", "50", "rebate", "5.00", "goods", new ArrayList<>(),
                "btn", applied ? m("name", "继续申请", "class_name", "conApplyBtn") : m("name", "免费申请", "class_name", "applyBtn"));
    }

    static List<Map<String, Object>> taskList(Req r, String cate, String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Task t : r.s.tasks.values()) {
            if ((cate.isEmpty() || cate.equals("0") || cate.equals(t.cate)) && t.name.contains(keyword)) {
                list.add(taskItem(r, t));
            }
        }
        return list;
    }

    static Map<String, Object> loginData(Req r, State.User u) {
        return m("token", r.s.login(u), "mobile", u.mobile, "is_new_user", u.isNewUser, "is_register", u.isRegister,
                "newer_url", "activity10/new_user", "is_wx", 1, "is_qq", 1);
    }

    static Map<String, Object> unionLogin(Req r, String key, String flag) {
        if (key.endsWith(":")) {
            return fail(REFUSED, "授权信息不完整");
        }
        String mobile = r.s.unions.get(key);
        if (mobile == null) {
            return ok(m(flag, 0));
        }
        State.User u = r.s.users.get(mobile);
        Map<String, Object> data = loginData(r, u);
        u.isNewUser = 0;
        return ok("登录成功", data);
    }

    static Map<String, Object> unionRegister(Req r, String key) {
        return key.endsWith(":") ? fail(REFUSED, "授权信息不完整") : codeLogin(r, r.p("code_num"), key);
    }

    /** Log-in (registering a new mobile) with an SMS code; unionKey links a WeChat / QQ sign-in too. */
    static Map<String, Object> codeLogin(Req r, String code, String unionKey) {
        String mobile = r.p("mobile");
        if (!r.s.checkCode(mobile, code)) {
            return fail(REFUSED, "验证码错误");
        }
        r.s.codes.remove(mobile);
        boolean known = r.s.users.containsKey(mobile);
        State.User u = r.s.user(mobile);
        if (unionKey != null) {
            r.s.unions.put(unionKey, mobile);
        }
        Map<String, Object> data = loginData(r, u);
        if (known) {
            u.isNewUser = 0;
            u.isRegister = 0;
        }
        return ok("登录成功", data);
    }

    static Map<String, Object> account(State.User u, String kind) {
        Map<String, Object> a = u.accounts.get(kind);
        return a != null ? a : m("account_name", "", "account_status", "-1", "editable", false);
    }

    static Map<String, Object> userInfo(Req r, State.User u) {
        return m("face", u.face, "nickname", u.nickname, "mobile", u.mobile, "sex", u.sex, "birthday", u.birthday,
                "qq", u.qq, "group_id", "1", "user_level", "1", "grade", 1, "weight_scores", "0",
                "user_deposit", u.deposit.toPlainString(), "user_brokerage", u.brokerage.toPlainString(),
                "withdrawal_money", u.brokerage.toPlainString(), "user_gold", String.valueOf(u.gold),
                "ticket_sum", "0", "card_sum", "0", "set_trade_pwd", u.cashPassword.isEmpty() ? 0 : 1,
                "is_new_user", u.isNewUser == 1, "r_new_user_url", "activity10/new_user", "invite_code", u.inviteCode,
                "my_invite_info", m("all", m("invite_cnt", "0", "success_cnt", "0"), "today", m("success_cnt", 0),
                        "month", m("invite_cnt", "0", "success_cnt", "0"), "total_invite_rebate", "0",
                        "this_month_rebate", "0", "unsuccess_cnt", 0),
                "bank_alipy_info", u.bank != null ? u.bank : m("alipay_status", "-1"),
                "bind_account", account(u, "taobao"), "bind_account_jd", account(u, "jd"),
                "bind_account_pdd", account(u, "pdd"));
    }

    static Map<String, Object> progressItem(Req r, State.Order o) {
        State.Task t = r.s.tasks.get(o.tradeSn);
        List<Map<String, Object>> btns = new ArrayList<>();
        String statusTxt;
        if ("0".equals(o.status)) {
            statusTxt = "待申请";
            btns.add(m("name", "give_up", "txt", "放弃", "url", "", "font_color", "666666", "color", "FFFFFF",
                    "border_color", "CCCCCC"));
            btns.add(m("name", "continue", "txt", "继续申请", "url", r.base + "apply_h5/step/" + o.tradeSn,
                    "font_color", "FFFFFF", "color", "FC323F", "border_color", "FC323F"));
        } else {
            statusTxt = "待抽奖";
        }
        return m("order_sn", o.orderSn, "trade_sn", o.tradeSn, "plat_img", "", "plat_id", t.plat,
                "goods_img", img(r, t.sn), "goods_name", t.name, "shop_name", "试客店铺", "price", t.price,
                "apply_num", String.valueOf(t.applyNum), "buy_num", "1", "order_money", t.price, "is_show_money", 1,
                "redirect_url", r.base + "NewDetail_h5/index/" + t.sn, "add_time", o.addTime,
                "order_description_operation", m("order_description",
                        m("order_status", statusTxt, "order_status_txt", "申请时间 " + o.addTime, "surplus_time", 0),
                        "order_btn", btns));
    }

    static List<Map<String, Object>> cates() {
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String[] c : State.CATES) {
            tags.add(m("title", c[1], "value", c[0], "selected", false));
        }
        return tags;
    }

    /** One filter group as the progress and free-trial filter pop-ups read it: options are title, value pairs. */
    static List<Map<String, Object>> filter(String key, String title, String... options) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < options.length; i += 2) {
            list.add(m("title", options[i], "value", options[i + 1], "selected", false));
        }
        return java.util.Collections.singletonList(m("search_key", key, "title", title, "multiple", 1, "option", list));
    }

    /** The values chosen for one key of a search_more filter map, or null when that key is not filtered. */
    static List<String> chosen(Req r, String key) {
        try {
            com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(r.p("search_more")).getAsJsonObject().get(key);
            if (e != null && e.getAsJsonArray().size() > 0) {
                List<String> list = new ArrayList<>();
                for (com.google.gson.JsonElement v : e.getAsJsonArray()) {
                    list.add(v.getAsString());
                }
                return list;
            }
        } catch (RuntimeException ignored) {
            // no filter map sent
        }
        return null;
    }

    static Map<String, Object> cancel(Req r, String tradeSn) {
        for (State.Order o : r.s.orders(r.user, "999")) {
            if (o.tradeSn.equals(tradeSn)) {
                o.status = "-1";
                return ok("已放弃该任务", null);
            }
        }
        return fail(REFUSED, "没有找到该任务");
    }

    static final String[][] BANKS = {{"工商银行", "ICBC", "gongshang"}, {"建设银行", "CCB", "jianshe"},
            {"农业银行", "ABC", "nongye"}, {"中国银行", "BOC", "zhongguo"}, {"招商银行", "CMB", "zhaoshang"}};

    static String bankName(String shortName) {
        for (String[] b : BANKS) {
            if (b[1].equals(shortName)) {
                return b[0];
            }
        }
        return shortName;
    }

    static Map<String, Object> bindAccount(Req r, String kind) {
        if (r.p("account_name").isEmpty()) {
            return fail(REFUSED, "请输入账号");
        }
        Map<String, Object> a = m("account_name", r.p("account_name"), "account_status", "1", "uncheck_reason", "",
                "account_img", r.p("account_img").isEmpty() ? "" : img(r, kind + r.s.sn("")), "editable", false);
        r.user.accounts.put(kind, a);
        return ok("绑定成功", m("info", a));
    }

    static Map<String, Object> withdrawalItem(State.Withdrawal w) {
        return m("id", String.valueOf(w.id), "withdrawal_sn", w.sn, "withdrawal_amount", w.amount,
                "user_amount", w.amount, "add_date", w.date, "withdrawal_status", w.status,
                "withDrawStatusScrip", "0".equals(w.status) ? "审核中" : "已到账", "comment", "");
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text).setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static {
        // ---- start-up (J01, J02, J03)
        on("newPublic/getConfig", r -> ok(m("ShareWX_AppID", "", "ShareWX_Secret", "", "ShareQQ_AppID", "",
                "ShareQQ_Secret", "", "ShareSina_AppID", "", "ShareSina_Secret", "", "ll_cdn", r.base,
                "mjx_cdn", r.base, "pc_url", r.base, "h5_url", r.base, "mjx_h5_url", r.base,
                "customer_service", "", "wechat_group_account", "shike_group",
                "wechat_group_qr_code", img(r, "qr"), "wechat_public_account", "shike",
                "wechat_public_qr_code", img(r, "qr"), "app_store_passed", 1, "wechat_login", 0, "qq_login", 0,
                "invite_url", 0)));
        on("NewPublic/getCateList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : State.CATES) {
                list.add(m("cate_id", c[0], "cate_name", c[1], "cate_img", img(r, "cate" + c[0])));
            }
            return ok(m("cate_list", list));
        });
        on("newIndex/popup", r -> ok(m("chase_gold", 0,
                "app_picture", m("pic_status", "0", "pic_src", "", "pic_order", "0", "pic_link", ""),
                "app_picture_float", m("pic_status", "0", "pic_src", "", "pic_order", "0", "pic_link", ""))));
        Handler recordTypes = r -> ok(m("1", "入账", "2", "提现", "3", "任务奖励", "4", "提现退回"));
        on("NewPublic/publicDepositConf", recordTypes);
        on("NewPublic/publicGoldConf", recordTypes);
        on("NewPublic/publicBrokerageConf", recordTypes);

        // ---- log-in and registration (J03 - J06)
        on("NewUser/autoLogin", r -> {
            State.User u = r.user;
            if (u == null || !u.mobile.equals(r.p("username"))) {
                return fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            u.isNewUser = 0;
            return ok(loginData(r, u));
        });
        on("NewPublic/sendVerifyCode", r -> {
            if (!r.p("mobile").matches("1\\d{10}")) {
                return fail(REFUSED, "请输入正确的手机号");
            }
            r.s.newCode(r.p("mobile"));
            return ok("验证码已发送", null);
        });
        on("NewPublic/checkMobileCode", r -> r.s.checkCode(r.p("mobile"), r.p("verify_code"))
                ? ok(null) : fail(REFUSED, "验证码错误"));
        on("NewUser/loginMobileSubmit", r -> codeLogin(r, r.p("verify_code"), null));
        on("NewUser/loginPasswordSubmit", r -> {
            State.User u = r.s.users.get(r.p("mobile"));
            if (u == null || u.password.isEmpty() || !u.password.equals(r.p("password"))) {
                return fail(REFUSED, "账号或密码错误");
            }
            Map<String, Object> data = loginData(r, u);
            u.isNewUser = 0;
            return ok("登录成功", data);
        });
        user("NewUserInfo/changeLoginPasswordSubmit", r -> {
            if (!r.p("verify_code").isEmpty() && !r.s.checkCode(r.user.mobile, r.p("verify_code"))) {
                return fail(REFUSED, "验证码错误");
            }
            if (r.p("new_password").length() < 6) {
                return fail(REFUSED, "密码至少6位");
            }
            r.user.password = r.p("new_password");
            return ok("密码设置成功", null);
        });
        user("NewUserInfo/updateUserQqInviterCodeSubmit", r -> {
            r.user.qq = r.p("qq");
            r.user.isRegister = 0;
            return ok("提交成功", null);
        });

        // ---- WeChat / QQ log-in: the app's sign-in result is linked to a mobile on first use (J07)
        on("NewResponseWx/checkUserInfo", r -> unionLogin(r, "wx:" + r.p("unionid"), "is_wx"));
        on("NewResponseQq/checkUserInfo", r -> unionLogin(r, "qq:" + r.p("openid"), "is_qq"));
        on("NewUnionWx/wxUnionRegMobileSubmit", r -> unionRegister(r, "wx:" + r.p("unionid")));
        on("NewUnionQq/qqUnionRegMobileSubmit", r -> unionRegister(r, "qq:" + r.p("openid")));

        // ---- home tab (J09, J11)
        on("newIndex/getConfig", r -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            tags.add(m("value", "0", "title", "精选", "desc", "为你推荐"));
            for (String[] c : State.CATES) {
                tags.add(m("value", c[0], "title", c[1], "desc", c[1] + "试用"));
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            List<Map<String, Object>> pickup = new ArrayList<>();
            for (State.Task t : r.s.tasks.values()) {
                if (goods.size() < 2) {
                    goods.add(m("goods_img", img(r, t.sn), "vip_gold", "10", "price", t.price));
                } else if (pickup.size() < 3) {
                    pickup.add(m("goods_img", img(r, t.sn), "goods_name", t.name, "price", t.price,
                            "goods_url", r.base + "NewDetail_h5/index/" + t.sn));
                }
            }
            return ok(m("banner", java.util.Collections.singletonList(m("img", img(r, "banner"),
                    "link", "NewDetail_h5%2Findex%2FT10001", "app_flag", "2", "need_login", false,
                    "additional_info", m("bg_color_1", "#FC323F", "bg_color_2", "#FF9191", "bg_color_3", "#FFFFFF"))),
                    "tk_url", r.base + "Lists_h5/make_cash_new", "is_newer", r.user == null || r.user.isNewUser == 1 ? 1 : 0,
                    "newer_url", "activity10/new_user", "search_keyword", "搜索试用商品",
                    "enter", java.util.Arrays.asList(
                            m("name", "全部试用", "img", img(r, "enter1"), "type", "1", "action", "all_apply", "check_login", false),
                            m("name", "赚金豆", "img", img(r, "enter2"), "type", "1", "action", "earn_gold", "check_login", true),
                            m("name", "特惠", "img", img(r, "enter3"), "type", "1", "action", "discount_apply", "check_login", false),
                            m("name", "兑换", "img", img(r, "enter4"), "type", "1", "action", "exchange", "check_login", false),
                            m("name", "积分", "img", img(r, "enter5"), "type", "2", "action", r.base + "score/index", "check_login", true)),
                    "goods_tag", tags, "prize_news", java.util.Arrays.asList("用户138****8000 获得 纯棉T恤", "用户139****1234 获得 口红"),
                    "gold_exchange", m("countdown", 3600, "goods", goods), "pickup_goods", pickup,
                    "unread_message", 0));
        });
        on("newLists/homeList", r -> {
            List<Map<String, Object>> all = taskList(r, r.p("search_tag"), "");
            return ok(m("is_the_end", isEnd(all, r.page()), "list", page(all, r.page())));
        });
        user("newLists/follow", r -> {
            if (!r.s.tasks.containsKey(r.p("trade_sn"))) {
                return fail(REFUSED, "没有找到该任务");
            }
            String key = r.user.mobile + "|" + r.p("trade_sn");
            boolean followed = r.s.follows.remove(key);
            if (!followed) {
                r.s.follows.add(key);
            }
            return ok(followed ? "已取消关注" : "关注成功", m("is_follow", followed ? 0 : 1));
        });

        // ---- free-trial tab and search (J12, J14)
        on("newLists/getConfig", r -> {
            List<Map<String, Object>> pages = new ArrayList<>();
            String[] names = {"免费试用", "特惠", "中奖"};
            for (int i = 0; i < names.length; i++) {
                pages.add(m("list_name", names[i], "list_type", String.valueOf(i + 1),
                        "banner", java.util.Collections.singletonList(m("img", img(r, "banner" + i),
                                "link", "NewDetail_h5%2Findex%2FT10002", "app_flag", "2", "need_login", false)),
                        "rank", java.util.Arrays.asList(m("title", "综合", "value", "1", "selected", true),
                                m("title", "价格最低", "value", "2", "selected", false),
                                m("title", "申请最多", "value", "3", "selected", false)),
                        "search_more", filter("plat_id", "平台", "淘宝", "1", "京东", "2", "拼多多", "3"),
                        "search_tag", cates()));
            }
            return ok(pages);
        });
        on("NewLists/applyList", r -> {
            List<Map<String, Object>> all = taskList(r, r.p("cate_id"), r.p("search_keyword"));
            List<String> plats = chosen(r, "plat_id");
            List<String> tags = new ArrayList<>();
            try {
                for (com.google.gson.JsonElement v : com.google.gson.JsonParser.parseString(r.p("search_tag")).getAsJsonArray()) {
                    tags.add(v.getAsString());
                }
            } catch (RuntimeException ignored) {
                // no category tags sent
            }
            all.removeIf(t -> plats != null && !plats.contains(t.get("plat_id"))
                    || !tags.isEmpty() && !tags.contains(r.s.tasks.get(t.get("trade_sn")).cate));
            if ("2".equals(r.p("rank"))) {
                all.sort((a, b) -> new BigDecimal((String) a.get("price")).compareTo(new BigDecimal((String) b.get("price"))));
            } else if ("3".equals(r.p("rank"))) {
                all.sort((a, b) -> Integer.parseInt((String) b.get("apply_num")) - Integer.parseInt((String) a.get("apply_num")));
            }
            return ok(m("is_the_end", isEnd(all, r.page()), "list", page(all, r.page())));
        });
        on("newLists/hotList", r -> {
            List<Map<String, Object>> all = taskList(r, "", "");
            all.sort((a, b) -> Integer.parseInt((String) b.get("apply_num")) - Integer.parseInt((String) a.get("apply_num")));
            return ok(m("hot_list", all.subList(0, Math.min(5, all.size()))));
        });
        on("newIndex/hotSearch", r -> {
            List<Map<String, Object>> words = new ArrayList<>();
            for (State.Task t : r.s.tasks.values()) {
                if (words.size() < 6) {
                    words.add(m("search_kwd", t.name));
                }
            }
            return ok(m("hot_search", words));
        });

        // ---- followed tasks (J31)
        user("NewTradeFollow/getFollowList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (State.Task t : r.s.tasks.values()) {
                if (r.s.follows.contains(r.user.mobile + "|" + t.sn)) {
                    all.add(m("trade_id", t.sn, "trade_sn", t.sn, "type", "0", "goods_img", img(r, t.sn),
                            "goods_name", t.name, "shop_name", "试客店铺", "shop_plat", t.plat, "total_num", "50",
                            "price_buy_num", t.price, "status", "1", "content", ""));
                }
            }
            return ok(m("isTheEnd", isEnd(all, r.page()), "list", page(all, r.page())));
        });
        user("NewTradeFollow/changeTradeFollow", r -> r.s.follows.remove(r.user.mobile + "|" + r.p("trade_id"))
                ? ok("已取消关注", null) : fail(REFUSED, "没有关注该任务"));

        // ---- personal info and phone (J32, J35)
        user("NewUserInfo/changeFaceSubmit", r -> {
            if (r.p("face_pic_base64").isEmpty()) {
                return fail(REFUSED, "请选择头像");
            }
            r.user.face = img(r, "face" + r.s.sn(""));
            return ok("头像修改成功", m("face", r.user.face));
        });
        user("NewUserInfo/changeSexSubmit", r -> {
            if (!r.p("sex").matches("[12]")) {
                return fail(REFUSED, "请选择性别");
            }
            r.user.sex = r.p("sex");
            return ok("修改成功", m("sex", r.user.sex));
        });
        user("NewUserInfo/changeBirthdaySubmit", r -> {
            r.user.birthday = r.p("birthday");
            return ok("修改成功", m("info", r.user.birthday));
        });
        user("NewUserInfo/changeQqSubmit", r -> {
            if (!r.p("qq").matches("\\d{5,12}")) {
                return fail(REFUSED, "请输入正确的QQ号");
            }
            r.user.qq = r.p("qq");
            return ok("修改成功", null);
        });
        user("NewUserInfo/changeBindPhoneSubmit", r -> {
            String phone = r.p("phone");
            if (!r.s.checkCode(phone, r.p("verify_code"))) {
                return fail(REFUSED, "验证码错误");
            }
            if (r.s.users.containsKey(phone)) {
                return fail(REFUSED, "该手机号已被绑定");
            }
            r.s.users.remove(r.user.mobile);
            r.user.mobile = phone;
            r.s.users.put(phone, r.user);
            return ok("手机号修改成功", null);
        });

        // ---- mine tab (J30)
        user("NewCenter/userInfo", r -> ok(userInfo(r, r.user)));
        on("NewPublic/skConfig", r -> ok(m(
                "center_config_more", java.util.Arrays.asList(
                        m("name", "qun", "title", "官方群", "tips", "", "img_url", img(r, "qun"), "app_flag", "1", "jump_url", "", "check_login", false),
                        m("name", "help", "title", "帮助中心", "tips", "", "img_url", img(r, "help"), "app_flag", "2", "jump_url", r.base + "NewCenter_h5/help", "check_login", false)),
                "center_config_must", java.util.Arrays.asList(
                        m("name", "task", "title", "每日任务", "tips", "", "img_url", img(r, "task"), "app_flag", "2", "jump_url", r.base + "NewCenter_h5/taskCenter", "check_login", true)))));
        on("newLists/centerList", r -> {
            List<Map<String, Object>> all = taskList(r, "", "");
            return ok(m("is_the_end", isEnd(all, r.page()), "list", page(all, r.page())));
        });
        user("center/addUserCookieLog", r -> ok(null));

        // ---- progress tab (J25, J26, J27) and applying (chase/apply)
        user("OrderProgress/getProgressCount", r -> {
            int applying = r.s.orders(r.user, "0").size();
            return ok(m("wait_apply_cnt", applying, "wait_lottery_cnt", r.s.orders(r.user, "1").size(),
                    "wait_get_prize_cnt", 0, "waiting_send", 0, "wait_evaluate_cnt", 0, "footer_center_cnt", 0,
                    "total_cnt", r.s.orders(r.user, "999").size(), "apply_continue_cnt", applying, "apply_success_cnt", 0,
                    "wait_evaluate", m("evaluate_cnt", 0, "chase_cnt", 0, "ask_cnt", 0, "popularity_cnt", 0,
                            "recommend_cnt", 0, "yang_cnt", 0, "marking_cnt", 0)));
        });
        user("OrderProgress/getProgressList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            List<State.Order> orders = r.s.orders(r.user, r.p("status").isEmpty() ? "999" : r.p("status"));
            List<String> statuses = chosen(r, "order_status");
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (statuses == null || statuses.contains(orders.get(i).status)) {
                    all.add(progressItem(r, orders.get(i)));
                }
            }
            return ok(m("is_the_end", isEnd(all, r.page()), "list", page(all, r.page())));
        });
        user("OrderProgress/getConfig", r -> ok(m("search_tag", cates(), "search_more", m(
                "order_status", filter("order_status", "任务状态", "待申请", "0", "待抽奖", "1"),
                "apply_time", filter("apply_time", "申请时间", "近7天", "7", "近30天", "30"),
                "prize_time", filter("prize_time", "中奖时间", "近7天", "7", "近30天", "30")))));
        user("OrderProgress/evaluation", r -> ok(m("data_list", new ArrayList<>(), "data_list_chase", new ArrayList<>())));
        user("order/cancel", r -> cancel(r, r.p("trade_sn")));
        user("chase/apply", r -> {
            if (!r.s.tasks.containsKey(r.p("trade_sn"))) {
                return fail(REFUSED, "没有找到该任务");
            }
            r.s.order(r.user, r.p("trade_sn"), "chase");
            return ok("申请成功", null);
        });
        user("chase/giveup", r -> cancel(r, r.p("trade_sn")));

        // ---- account: buyer account, bank card, passwords (J34, J36, J40)
        user("NewUserInfo/bindAccountSubmit", r -> {
            if (r.p("account_name").isEmpty()) {
                return fail(REFUSED, "请输入淘宝账号");
            }
            Map<String, Object> a = m("account_name", r.p("account_name"), "account_status", "1", "uncheck_reason", "",
                    "account_level", "", "naughty_value", "", "sesame_credit", "", "editable", true,
                    "naughty_status", "-1");
            r.user.accounts.put("taobao", a);
            return ok("绑定成功", m("info", a));
        });
        user("NewUserInfo/updateAccountSubmit", r -> {
            Map<String, Object> a = r.user.accounts.get("taobao");
            if (a == null) {
                return fail(REFUSED, "请先绑定淘宝账号");
            }
            a.put("account_level", r.p("account_level"));
            a.put("naughty_value", r.p("naughty_value"));
            a.put("sesame_credit", r.p("sesame_value"));
            a.put("naughty_status", "1");
            a.put("editable", false);
            return ok("提交成功", m("info", a));
        });
        user("NewUserInfo/bindJdSubmit", r -> bindAccount(r, "jd"));
        user("NewUserInfo/bindPddSubmit", r -> bindAccount(r, "pdd"));
        on("NewPublic/getBank", r -> {
            List<Map<String, Object>> banks = new ArrayList<>();
            for (String[] b : BANKS) {
                banks.add(m("bank_name", b[0], "bank_short_name", b[1], "pinyin", b[2]));
            }
            return ok(banks);
        });
        user("NewUserInfo/bindBankSubmit", r -> {
            if (r.p("card_no").isEmpty() || r.p("alipay_name").isEmpty() || r.p("short_name").isEmpty()) {
                return fail(REFUSED, "请填写完整的银行卡信息");
            }
            if (!r.p("card_no").matches("\\d{16,19}")) {
                return fail(REFUSED, "请输入正确的银行卡号");
            }
            r.user.bank = m("alipay_account", r.p("alipay_account"), "alipay_name", r.p("alipay_name"),
                    "true_name", r.p("alipay_name"), "id_card_no", r.p("id_card_no"), "card_no", r.p("card_no"),
                    "short_name", r.p("short_name"), "bank_name", bankName(r.p("short_name")), "alipay_img", "",
                    "alipay_status", "1");
            return ok("银行卡绑定成功", m("info", r.user.bank));
        });
        user("NewUserInfo/cashPasswordSubmit", r -> {
            if (!r.user.cashPassword.isEmpty()) {
                return fail(REFUSED, "已设置过提现密码");
            }
            if (!r.p("password_withdraw").matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}")) {
                return fail(REFUSED, "提现密码为6-20位字母和数字");
            }
            r.user.cashPassword = r.p("password_withdraw");
            return ok("提现密码设置成功", null);
        });
        user("NewUserInfo/changeCashPasswordSubmit", r -> {
            if (!r.s.checkCode(r.user.mobile, r.p("verify_code"))) {
                return fail(REFUSED, "验证码错误");
            }
            if (!r.p("password_withdraw").matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}")) {
                return fail(REFUSED, "提现密码为6-20位字母和数字");
            }
            r.user.cashPassword = r.p("password_withdraw");
            return ok("提现密码修改成功", null);
        });

        // ---- money: records and commission withdrawal (J42, J44 - J47)
        user("NewUserAccount/accountRecord", r -> {
            String type = r.p("type").isEmpty() ? "deposit" : r.p("type");
            List<Map<String, Object>> all = new ArrayList<>();
            double in = 0, out = 0;
            for (State.Record rec : r.s.records) {
                if (rec.mobile.equals(r.user.mobile) && rec.type.equals(type)
                        && inMonth(r, rec.date)) {
                    all.add(m("action_type", rec.actionType, "score_nums", rec.amount, "action_date", rec.date));
                    double v = Double.parseDouble(rec.amount);
                    if (v >= 0) {
                        in += v;
                    } else {
                        out -= v;
                    }
                }
            }
            String balance = type.equals("gold") ? String.valueOf(r.user.gold)
                    : (type.equals("brokerage") ? r.user.brokerage : r.user.deposit).toPlainString();
            return ok(m("user_account", balance, "preMonthMoney", 0, "historyMoney", in, "inMoney", in, "outMoney", out,
                    "isTheEnd", isEnd(all, r.page()), "list", page(all, r.page())));
        });
        user("NewUserAccount/getWithdrawalList", r -> ok(m("withdrawal_vars", m("withdrawal_money", r.user.deposit.toPlainString(),
                "withdrawal_money_limit", r.user.deposit.toPlainString(), "freezing_sum", "0", "thawing_sum", "0",
                "total_sum", r.user.deposit.toPlainString(), "freezing_cnt", "0", "thawing_cnt", "0", "total_cnt", "0",
                "waiting_refund_cnt", "0", "waiting_refund_sum", "0", "last_surplus", "0", "advance_payment", "0"),
                "error", 0, "bind_alipay", r.user.bank != null ? 1 : 0, "thawing_res", new ArrayList<>(),
                "freezing_res", new ArrayList<>(), "waiting_refund_res", new ArrayList<>())));
        user("NewUserAccount/getWithdrawalBrokerage", r -> {
            int used = 0;
            for (State.Withdrawal w : r.s.withdrawals) {
                used += w.mobile.equals(r.user.mobile) && w.date.startsWith(State.now().substring(0, 10)) ? 1 : 0;
            }
            Map<String, Object> bank = r.user.bank == null ? null : m("true_name", r.user.bank.get("true_name"),
                    "bank_name", r.user.bank.get("bank_name"), "card_no", r.user.bank.get("card_no"));
            return ok(m("bind_bank", bank, "withdrawal_money", r.user.brokerage.toPlainString(),
                    "all_withdrawal_times", 3, "used_withdrawal_times", used, "with_limit", 1, "is_limit", used >= 3 ? 1 : 0,
                    "fee_percent", 0));
        });
        user("NewUserAccount/withdrawalSubmitBrokerage", r -> {
            BigDecimal amount = money(r.p("money"));
            if (r.user.bank == null) {
                return fail(REFUSED, "请先绑定银行卡");
            }
            if (r.user.cashPassword.isEmpty() || !r.user.cashPassword.equals(r.p("password"))) {
                return fail(REFUSED, "提现密码错误");
            }
            if (amount == null || amount.compareTo(BigDecimal.ONE) < 0) {
                return fail(REFUSED, "提现金额必须大于等于1元");
            }
            if (amount.compareTo(r.user.brokerage) > 0) {
                return fail(REFUSED, "可提现余额不足");
            }
            r.user.brokerage = r.user.brokerage.subtract(amount);
            State.Withdrawal w = new State.Withdrawal();
            w.id = r.s.withdrawals.size() + 1;
            w.mobile = r.user.mobile;
            w.type = "brokerage";
            w.sn = r.s.sn("W");
            w.amount = amount.toPlainString();
            w.date = State.now();
            r.s.withdrawals.add(0, w);
            r.s.addRecord(r.user, "brokerage", "2", amount.negate().toPlainString());
            return ok("提现申请已提交", m("withdrawal_sn", w.sn, "withdrawal_amount", w.amount,
                    "user_brokerage", r.user.brokerage.toPlainString()));
        });
        user("NewUserAccount/getWithdrawalRecordList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (State.Withdrawal w : r.s.withdrawals) {
                if (w.mobile.equals(r.user.mobile) && w.type.equals(r.p("type").isEmpty() ? "brokerage" : r.p("type"))
                        && inMonth(r, w.date)) {
                    all.add(withdrawalItem(w));
                    sum = sum.add(new BigDecimal(w.amount));
                }
            }
            return ok(m("sum", sum.toPlainString(), "isTheEnd", isEnd(all, r.page()),
                    "trueName", r.user.bank != null ? r.user.bank.get("true_name") : "", "withList", page(all, r.page())));
        });
        user("NewUserAccount/getWithdrawalDetail", r -> {
            for (State.Withdrawal w : r.s.withdrawals) {
                if (w.mobile.equals(r.user.mobile) && String.valueOf(w.id).equals(r.p("id"))) {
                    Map<String, Object> b = r.user.bank != null ? r.user.bank : m();
                    return ok(m("withInfo", withdrawalItem(w), "bankInfo", m("true_name", b.get("true_name"),
                            "bank_name", b.get("bank_name"), "card_no", b.get("card_no"))));
                }
            }
            return fail(REFUSED, "没有找到该提现记录");
        });
    }
}
