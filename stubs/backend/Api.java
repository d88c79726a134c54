// Stand-in for the app's backend server: the endpoint table (path -> handler) and the replies, with
// the field names and types the app's beans, Gson and JSONObject readers expect.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
        boolean applied = r.user != null && r.s.trialOrder(r.user, t.sn) != null;
        return m("item_type", "goods_list", "trade_sn", t.sn, "trade_id", t.sn, "goods_img", img(r, t.sn),
                "goods_name", t.name, "price", t.price, "apply_num", String.valueOf(t.applyNum), "plat_id", t.plat,
                "tag", new ArrayList<String>(), "is_follow", followed ? 1 : 0, "check_apply", applied ? 1 : 0,
                "link", r.base + "NewDetail_h5/index/" + t.sn, "img", img(r, t.sn), "cover", img(r, t.sn),
                "title", t.name, "face", "", "nickname", "", "browse", "0", "order_price", t.price,
                "total_num", String.valueOf(State.TASK_COPIES - r.s.winners(t.sn)), "rebate", "5.00", "goods", new ArrayList<>(),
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

    /** A free-trial page's row button (list_type 1 免费试用, 2 特惠, 3 中奖) from the user's trial order of the task. */
    static Map<String, Object> applyBtn(Req r, State.Task t, String listType) {
        State.Order o = r.user == null ? null : r.s.trialOrder(r.user, t.sn);
        String dis = listType.equals("2") ? "_dis" : "";
        if (o != null && ("3".equals(o.status) || "4".equals(o.status))) {
            return m("name", "已中奖", "class_name", "alreadyPrizeBtn" + dis);
        } else if (o != null && "1".equals(o.status)) {
            return m("name", "等待开奖", "class_name", "waitPrizeBtn");
        } else if (listType.equals("3")) {
            // Others won it: the user can follow it for its next copies.
            return m("name", "关注", "class_name", "focusBtn");
        } else if (o != null) {
            return m("name", "继续申请", "class_name", "conApplyBtn");
        }
        return listType.equals("2") ? m("name", "特惠申请", "class_name", "discountBtn") : m("name", "免费申请", "class_name", "applyBtn");
    }

    /** Half the price: the discount pages' price. */
    static String discountPrice(State.Task t) {
        return new BigDecimal(t.price).divide(new BigDecimal(2)).setScale(2).toPlainString();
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
        List<State.Invite> invites = r.s.invitesBy(u);
        int ok = 0, today = 0, month = 0, monthOk = 0;
        for (State.Invite i : invites) {
            boolean succeeded = r.s.inviteSucceeded(i);
            ok += succeeded ? 1 : 0;
            today += succeeded && i.date.startsWith(State.now().substring(0, 10)) ? 1 : 0;
            month += i.date.startsWith(State.now().substring(0, 7)) ? 1 : 0;
            monthOk += succeeded && i.date.startsWith(State.now().substring(0, 7)) ? 1 : 0;
        }
        int weight = r.s.weightScores(u);
        return m("face", u.face, "nickname", u.nickname, "mobile", u.mobile, "sex", u.sex, "birthday", u.birthday,
                "qq", u.qq, "group_id", r.s.groupId(u), "user_level", String.valueOf(1 + weight / State.LEVEL_SCORES),
                "grade", 1, "weight_scores", String.valueOf(weight),
                "user_deposit", u.deposit.toPlainString(), "user_brokerage", u.brokerage.toPlainString(),
                "withdrawal_money", u.brokerage.toPlainString(), "user_gold", String.valueOf(u.gold),
                "ticket_sum", String.valueOf(r.s.unusedTickets(u).size()), "card_sum", String.valueOf(r.s.cards(u)[0]),
                "set_trade_pwd", u.cashPassword.isEmpty() ? 0 : 1,
                "is_new_user", u.isNewUser == 1, "r_new_user_url", "activity10/new_user", "invite_code", u.inviteCode,
                "my_invite_info", m("all", m("invite_cnt", String.valueOf(invites.size()), "success_cnt", String.valueOf(ok)),
                        "today", m("success_cnt", today),
                        "month", m("invite_cnt", String.valueOf(month), "success_cnt", String.valueOf(monthOk)),
                        "total_invite_rebate", r.s.inviteIncome(u, "1", "").toPlainString(),
                        "this_month_rebate", r.s.inviteIncome(u, "1", State.now().substring(0, 7)).toPlainString(),
                        "unsuccess_cnt", invites.size() - ok),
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
        } else if ("1".equals(o.status)) {
            statusTxt = "待抽奖";
            btns.add(m("name", "tips", "txt", "等待开奖", "url", "", "font_color", "999999", "color", "FFFFFF",
                    "border_color", "CCCCCC"));
        } else if ("-1".equals(o.status)) {
            statusTxt = "已放弃";
        } else if ("3".equals(o.status)) {
            statusTxt = "待领奖";
            btns.add(m("name", "give_up", "txt", "放弃", "url", "", "font_color", "666666", "color", "FFFFFF",
                    "border_color", "CCCCCC"));
            btns.add(m("name", "order", "txt", "去下单", "url", r.base + "apply_h5/step/" + o.tradeSn,
                    "font_color", "FFFFFF", "color", "FC323F", "border_color", "FC323F"));
        } else {
            statusTxt = "待评价";
            btns.add(m("name", "service", "txt", "申请售后", "url", "", "font_color", "666666", "color", "FFFFFF",
                    "border_color", "CCCCCC"));
            btns.add(m("name", "evaluate", "txt", "去评价", "url", r.base + "apply_h5/step/" + o.tradeSn,
                    "font_color", "FFFFFF", "color", "FC323F", "border_color", "FC323F"));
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

    /** The free-trial pages' filter groups: the platform, and the price range the pop-up's two fields fill in. */
    static List<Map<String, Object>> searchMore() {
        List<Map<String, Object>> groups = new ArrayList<>(filter("plat", "平台", "淘宝", "1", "京东", "2", "拼多多", "3"));
        groups.addAll(filter("price", "价格区间", "最低价", "", "最高价", ""));
        return groups;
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

    /** Whether a "yyyy-MM-dd HH:mm:ss" date lies within the last of the chosen numbers of days (none chosen: any date). */
    static boolean within(String date, List<String> days) {
        if (days == null) {
            return true;
        }
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(java.util.Collections.max(days, (a, b) -> Integer.parseInt(a) - Integer.parseInt(b))));
        return date.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(from.getTime())) >= 0;
    }

    /** Gives up the user's trial order of the task, or with chase its chase-review order. */
    static Map<String, Object> cancel(Req r, String tradeSn, boolean chase) {
        for (State.Order o : r.s.orders(r.user, "999")) {
            if (o.tradeSn.equals(tradeSn) && chase == "chase".equals(o.kind)) {
                o.status = "-1";
                return ok("已放弃该任务", null);
            }
        }
        return fail(REFUSED, "没有找到该任务");
    }

    /** Rows waiting for evaluation (status "4"): trial orders, or chase-review ones. */
    static List<Map<String, Object>> evaluation(Req r, boolean chase) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Order o : r.s.orders(r.user, "4")) {
            if (chase == "chase".equals(o.kind)) {
                list.add(progressItem(r, o));
            }
        }
        return list;
    }

    /** The user's other-type (ask, recommend, traffic, ytx, dabiao) orders of a type in a status ("999" = any). */
    static List<State.Order> askOrders(Req r, String type, String status) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : r.s.askOrders) {
            if (o.mobile.equals(r.user.mobile) && o.kind.equals(type) && !"-1".equals(o.status)
                    && ("999".equals(status) || o.status.equals(status))) {
                list.add(o);
            }
        }
        return list;
    }

    static final Map<String, String> ASK_TYPE_NAMES = m("GoodsAsk", "问大家", "Recommend", "宝贝推荐", "Popularity", "流量任务",
            "Yang", "洋淘秀任务", "Marking", "打标任务").entrySet().stream()
            .collect(java.util.stream.Collectors.toMap(Map.Entry::getKey, e -> (String) e.getValue()));
    static final String[] SERVICE_TYPES = {"商品问题", "返款问题"};
    static final String[][] SERVICE_SUB_TYPES = {{"商品与描述不符", "商品破损", "未收到商品"}, {"返款金额不对", "未收到返款"}};

    /** The user's order named by order_sn, or null. */
    static State.Order serviceOrder(Req r) {
        for (State.Order o : r.s.orders(r.user, "999")) {
            if (o.orderSn.equals(r.p("order_sn"))) {
                return o;
            }
        }
        return null;
    }

    /** A 1-based choice as a 0-based index below size, or -1. */
    static int index(String value, int size) {
        try {
            int i = Integer.parseInt(value) - 1;
            return i < size ? i : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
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
        // ---- start-up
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
        on("newIndex/popup", r -> ok(m("chase_gold", chaseGold(r),
                "app_picture", r.s.popup == null ? m("pic_status", "0", "pic_src", "", "pic_order", "0", "pic_link", "")
                        : m("pic_status", "1", "pic_src", img(r, "popup"), "pic_order", r.s.popup[0], "pic_link", r.s.popup[1]),
                "app_picture_float", r.s.popupFloat == null ? m("pic_status", "0", "pic_src", "", "pic_order", "0", "pic_link", "")
                        : m("pic_status", "1", "pic_src", img(r, "popupFloat"), "pic_order", r.s.popupFloat[0], "pic_link", r.s.popupFloat[1]))));
        // The record types (action_type) the state writes on each kind of account record.
        on("NewPublic/publicDepositConf", r -> ok(m("1", "入账", "2", "提现", "3", "本金返还")));
        on("NewPublic/publicGoldConf", r -> ok(m("1", "入账", "2", "兑换", "3", "任务奖励")));
        on("NewPublic/publicBrokerageConf", r -> ok(m("1", "入账", "2", "提现", "3", "邀请收益")));

        // ---- log-in and registration
        on("NewUser/autoLogin", r -> {
            State.User u = r.user;
            // The token identifies the user: the app keeps a user name that a phone change left behind.
            if (u == null) {
                return fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            u.isNewUser = 0;
            String stored = u.token;
            Map<String, Object> data = loginData(r, u);
            // The stored token stays good too: requests the app sent with it before this reply still pass.
            r.s.tokens.put(stored, u);
            return ok(data);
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
            State.User inviter = r.s.userById(r.p("invite_code"));
            if (!r.p("invite_code").isEmpty() && (inviter == null || inviter == r.user)) {
                return fail(REFUSED, "邀请码不存在");
            }
            r.user.qq = r.p("qq");
            r.s.invite(r.user, r.p("invite_code"));
            r.user.isRegister = 0;
            return ok("提交成功", null);
        });

        // ---- WeChat / QQ log-in: the app's sign-in result is linked to a mobile on first use
        on("NewResponseWx/checkUserInfo", r -> unionLogin(r, "wx:" + r.p("unionid"), "is_wx"));
        on("NewResponseQq/checkUserInfo", r -> unionLogin(r, "qq:" + r.p("openid"), "is_qq"));
        on("NewUnionWx/wxUnionRegMobileSubmit", r -> unionRegister(r, "wx:" + r.p("unionid")));
        on("NewUnionQq/qqUnionRegMobileSubmit", r -> unionRegister(r, "qq:" + r.p("openid")));

        // ---- home tab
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
            return ok(followed ? "已取消关注" : "关注成功", m("action", followed ? "cancel" : "add"));
        });

        // ---- free-trial tab and search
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
                        "search_more", searchMore(),
                        "search_tag", cates()));
            }
            return ok(pages);
        });
        on("NewLists/applyList", r -> {
            List<Map<String, Object>> all = taskList(r, r.p("cate_id"), r.p("search_keyword"));
            List<String> plats = chosen(r, "plat");
            // price: the low field's value first, then the high field's; a lone value is the low bound.
            List<String> prices = chosen(r, "price");
            BigDecimal lp = prices == null ? null : money(prices.get(0));
            BigDecimal hp = prices == null || prices.size() < 2 ? null : money(prices.get(1));
            List<String> tags = new ArrayList<>();
            try {
                for (com.google.gson.JsonElement v : com.google.gson.JsonParser.parseString(r.p("search_tag")).getAsJsonArray()) {
                    tags.add(v.getAsString());
                }
            } catch (RuntimeException ignored) {
                // no category tags sent
            }
            all.removeIf(t -> plats != null && !plats.contains(t.get("plat_id"))
                    || !tags.isEmpty() && !tags.contains(r.s.tasks.get(t.get("trade_sn")).cate)
                    || lp != null && new BigDecimal((String) t.get("price")).compareTo(lp) < 0
                    || hp != null && new BigDecimal((String) t.get("price")).compareTo(hp) > 0);
            String listType = r.p("list_type").isEmpty() ? "1" : r.p("list_type");
            // 中奖: the tasks whose copies have been won.
            all.removeIf(t -> listType.equals("3") && r.s.winners((String) t.get("trade_sn")) == 0);
            for (Map<String, Object> t : all) {
                State.Task task = r.s.tasks.get(t.get("trade_sn"));
                t.put("btn", applyBtn(r, task, listType));
                t.put("order_price", listType.equals("2") ? discountPrice(task) : task.price);
            }
            if (!r.p("search_keyword").isEmpty() && r.page() == 1) {
                r.s.searches.merge(r.p("search_keyword"), 1, Integer::sum);
            }
            if ("2".equals(r.p("rank"))) {
                all.sort((a, b) -> new BigDecimal((String) a.get("price")).compareTo(new BigDecimal((String) b.get("price"))));
            } else if ("3".equals(r.p("rank"))) {
                all.sort((a, b) -> Integer.parseInt((String) b.get("apply_num")) - Integer.parseInt((String) a.get("apply_num")));
            }
            List<Map<String, Object>> rows = page(all, r.page());
            if (listType.equals("2") && r.page() == 1 && !rows.isEmpty()) {
                // The 特惠 page opens with the hot ranking row: the two most applied-for tasks.
                List<State.Task> hot = new ArrayList<>(r.s.tasks.values());
                hot.sort((a, b) -> b.applyNum - a.applyNum);
                List<Map<String, Object>> goods = new ArrayList<>();
                for (State.Task t : hot.subList(0, Math.min(2, hot.size()))) {
                    goods.add(m("goods_img", img(r, t.sn), "price", t.price));
                }
                rows.add(0, m("item_type", "hot_top", "goods", goods));
            }
            return ok(m("is_the_end", isEnd(all, r.page()), "list", rows));
        });
        on("newLists/hotList", r -> {
            List<Map<String, Object>> all = taskList(r, "", "");
            all.sort((a, b) -> Integer.parseInt((String) b.get("apply_num")) - Integer.parseInt((String) a.get("apply_num")));
            if (r.p("list_type").equals("2")) {
                // The discount page's 今日疯抢: most applied for today first.
                Map<String, Integer> today = new HashMap<>();
                for (State.Order o : r.s.orders) {
                    today.merge(o.tradeSn, o.addTime.startsWith(State.now().substring(0, 10)) && !"chase".equals(o.kind) ? 1 : 0, Integer::sum);
                }
                all.sort((a, b) -> today.getOrDefault((String) b.get("trade_sn"), 0) - today.getOrDefault((String) a.get("trade_sn"), 0));
            }
            return ok(m("hot_list", all.subList(0, Math.min(5, all.size()))));
        });
        on("newIndex/hotSearch", r -> {
            // The most searched keywords, then the most applied-for tasks' names.
            List<String> hot = new ArrayList<>(r.s.searches.keySet());
            hot.sort((a, b) -> r.s.searches.get(b) - r.s.searches.get(a));
            List<State.Task> applied = new ArrayList<>(r.s.tasks.values());
            applied.sort((a, b) -> b.applyNum - a.applyNum);
            for (State.Task t : applied) {
                if (!hot.contains(t.name)) {
                    hot.add(t.name);
                }
            }
            List<Map<String, Object>> words = new ArrayList<>();
            for (String w : hot.subList(0, Math.min(6, hot.size()))) {
                words.add(m("search_kwd", w));
            }
            return ok(m("hot_search", words));
        });

        // ---- followed tasks
        user("NewTradeFollow/getFollowList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (State.Task t : r.s.tasks.values()) {
                if (r.s.follows.contains(r.user.mobile + "|" + t.sn)) {
                    all.add(m("trade_id", t.sn, "trade_sn", t.sn, "type", "0", "goods_img", img(r, t.sn),
                            "goods_name", t.name, "shop_name", "试客店铺", "shop_plat", t.plat, "total_num", "50",
                            "price_buy_num", t.price, "status", "1", "content", ""));
                }
            }
            return ok(m("is_the_end", isEnd(all, r.page()), "list", page(all, r.page())));
        });
        user("NewTradeFollow/changeTradeFollow", r -> r.s.follows.remove(r.user.mobile + "|" + r.p("trade_id"))
                ? ok("已取消关注", null) : fail(REFUSED, "没有关注该任务"));

        // ---- personal info and phone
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

        // ---- mine tab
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

        // ---- progress tab and applying (chase/apply)
        user("OrderProgress/getProgressCount", r -> {
            int applying = r.s.orders(r.user, "0").size();
            int evaluate = evaluation(r, false).size(), chase = evaluation(r, true).size();
            return ok(m("wait_apply_cnt", applying, "wait_lottery_cnt", r.s.orders(r.user, "1").size(),
                    "wait_get_prize_cnt", r.s.orders(r.user, "3").size(), "waiting_send", 0,
                    "wait_evaluate_cnt", evaluate + chase, "footer_center_cnt", 0,
                    "total_cnt", r.s.orders(r.user, "999").size(), "apply_continue_cnt", applying,
                    "apply_success_cnt", r.s.orders(r.user, "3").size(),
                    "wait_evaluate", m("evaluate_cnt", evaluate, "chase_cnt", chase, "ask_cnt", askOrders(r, "GoodsAsk", "0").size(),
                            "popularity_cnt", askOrders(r, "Popularity", "0").size(), "recommend_cnt", askOrders(r, "Recommend", "0").size(),
                            "yang_cnt", askOrders(r, "Yang", "0").size(), "marking_cnt", askOrders(r, "Marking", "0").size())));
        });
        user("OrderProgress/getProgressList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            List<State.Order> orders = r.s.orders(r.user, r.p("status").isEmpty() ? "999" : r.p("status"));
            // The whole list keeps the given-up orders too, unless only the valid ones (仅看有效) are asked for.
            if (r.p("status").equals("999") && !r.p("search_tag").equals("valid")) {
                orders = new ArrayList<>();
                for (State.Order o : r.s.orders) {
                    if (o.mobile.equals(r.user.mobile)) {
                        orders.add(o);
                    }
                }
            }
            List<String> statuses = chosen(r, "order_status");
            List<String> applyDays = chosen(r, "apply_time"), prizeDays = chosen(r, "prize_time");
            for (int i = orders.size() - 1; i >= 0; i--) {
                State.Order o = orders.get(i);
                if ((statuses == null || statuses.contains(o.status)) && within(o.addTime, applyDays)
                        && (prizeDays == null || o.prizeTime != null && within(o.prizeTime, prizeDays))) {
                    all.add(progressItem(r, o));
                }
            }
            return ok(m("is_the_end", isEnd(all, r.page()), "list", page(all, r.page())));
        });
        user("OrderProgress/getConfig", r -> ok(m("search_tag", java.util.Arrays.asList(m("title", "任务状态", "value", "order_status"),
                m("title", "申请时间", "value", "apply_time"), m("title", "中奖时间", "value", "prize_time"),
                m("title", "仅看有效", "value", "valid")), "search_more", m(
                "order_status", filter("order_status", "任务状态", "待申请", "0", "待抽奖", "1", "待领奖", "3", "待评价", "4"),
                "apply_time", filter("apply_time", "申请时间", "近7天", "7", "近30天", "30"),
                "prize_time", filter("prize_time", "中奖时间", "近7天", "7", "近30天", "30")))));
        user("OrderProgress/evaluation", r -> ok(m("data_list", evaluation(r, false), "data_list_chase", evaluation(r, true))));
        user("order/cancel", r -> cancel(r, r.p("trade_sn"), false));
        user("chase/apply", r -> {
            if (!r.s.tasks.containsKey(r.p("trade_sn"))) {
                return fail(REFUSED, "没有找到该任务");
            }
            r.s.order(r.user, r.p("trade_sn"), "chase");
            return ok("申请成功", null);
        });
        user("chase/giveup", r -> cancel(r, r.p("trade_sn"), true));

        // ---- account: buyer account, bank card, passwords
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

        // ---- money: records and commission withdrawal
        user("NewUserAccount/accountRecord", r -> {
            String type = r.p("type").isEmpty() ? "deposit" : r.p("type");
            List<Map<String, Object>> all = new ArrayList<>();
            double in = 0, out = 0, history = 0, preMonth = 0;
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1);
            String lastMonth = new SimpleDateFormat("yyyy-MM").format(c.getTime());
            for (State.Record rec : r.s.records) {
                double v = Double.parseDouble(rec.amount);
                if (rec.mobile.equals(r.user.mobile) && rec.type.equals(type) && v > 0) {
                    history += v;
                    preMonth += rec.date.startsWith(lastMonth) ? v : 0;
                }
                if (rec.mobile.equals(r.user.mobile) && rec.type.equals(type)
                        && inMonth(r, rec.date)) {
                    all.add(m("action_type", rec.actionType, "score_nums", rec.amount, "action_date", rec.date));
                    if (v >= 0) {
                        in += v;
                    } else {
                        out -= v;
                    }
                }
            }
            String balance = type.equals("gold") ? String.valueOf(r.user.gold)
                    : (type.equals("brokerage") ? r.user.brokerage : r.user.deposit).toPlainString();
            return ok(m("user_account", balance, "preMonthMoney", preMonth, "historyMoney", history, "inMoney", in, "outMoney", out,
                    "isTheEnd", isEnd(all, r.page()), "list", page(all, r.page())));
        });
        user("NewUserAccount/getWithdrawalList", r -> {
            // The user's principal entries by status: thawing (已解冻), freezing (冻结中), waiting_refund (待返还).
            Map<String, List<Map<String, Object>>> lists = new HashMap<>();
            Map<String, BigDecimal> sums = new HashMap<>();
            for (String status : new String[]{"thawing", "freezing", "waiting_refund"}) {
                lists.put(status, new ArrayList<>());
                sums.put(status, BigDecimal.ZERO);
            }
            for (State.Principal p : r.s.principals) {
                if (p.mobile.equals(r.user.mobile)) {
                    State.Task t = r.s.tasks.get(p.tradeSn);
                    lists.get(p.status).add(m("order_sn", p.orderSn, "trade_sn", t.sn, "trade_id", t.sn,
                            "plat_abbr", t.plat, "shop_name", "试客店铺", "goods_name", t.name, "goods_img", img(r, t.sn),
                            "order_money", p.amount, "withdrawal_money", p.status.equals("thawing") ? p.amount : "0.00",
                            "order_status_name", p.status.equals("freezing") ? "进行中" : "已完成", "surplus_time", ""));
                    sums.put(p.status, sums.get(p.status).add(new BigDecimal(p.amount)));
                }
            }
            return ok(m("withdrawal_vars", m("withdrawal_money", r.user.deposit.toPlainString(),
                    "withdrawal_money_limit", r.user.deposit.toPlainString(), "freezing_sum", sums.get("freezing").toPlainString(),
                    "thawing_sum", sums.get("thawing").toPlainString(), "total_sum", r.user.deposit.toPlainString(),
                    "freezing_cnt", String.valueOf(lists.get("freezing").size()), "thawing_cnt", String.valueOf(lists.get("thawing").size()),
                    "total_cnt", String.valueOf(lists.get("thawing").size() + lists.get("freezing").size() + lists.get("waiting_refund").size()),
                    "waiting_refund_cnt", String.valueOf(lists.get("waiting_refund").size()),
                    "waiting_refund_sum", sums.get("waiting_refund").toPlainString(), "last_surplus", "0", "advance_payment", "0"),
                    "error", 0, "bind_alipay", r.user.bank != null ? 1 : 0, "thawing_res", lists.get("thawing"),
                    "freezing_res", lists.get("freezing"), "waiting_refund_res", lists.get("waiting_refund")));
        });
        user("NewUserAccount/getWithdrawalBrokerage", r -> {
            int used = r.s.withdrawalsToday(r.user, "brokerage");
            Map<String, Object> bank = r.user.bank == null ? null : m("true_name", r.user.bank.get("true_name"),
                    "bank_name", r.user.bank.get("bank_name"), "card_no", r.user.bank.get("card_no"));
            return ok(m("bind_bank", bank, "withdrawal_money", r.user.brokerage.toPlainString(),
                    "all_withdrawal_times", State.WITHDRAWALS_A_DAY, "used_withdrawal_times", used, "with_limit", State.WITH_LIMIT,
                    "is_limit", used >= State.WITHDRAWALS_A_DAY ? 1 : 0,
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
            if (amount == null || amount.compareTo(BigDecimal.valueOf(State.WITH_LIMIT)) < 0
                    || amount.remainder(BigDecimal.TEN).signum() != 0) {
                return fail(REFUSED, "提现金额必须为10元的整数倍且不少于" + State.WITH_LIMIT + "元");
            }
            if (r.s.withdrawalsToday(r.user, "brokerage") >= State.WITHDRAWALS_A_DAY) {
                return fail(REFUSED, "今日提现次数已用完");
            }
            if (amount.compareTo(r.user.brokerage) > 0) {
                return fail(REFUSED, "可提现余额不足");
            }
            r.user.brokerage = r.user.brokerage.subtract(amount);
            State.Withdrawal w = r.s.withdraw(r.user, "brokerage", amount);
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

        // ---- A forgotten password reset with an SMS code
        on("NewUser/updatePasswordSubmit", r -> {
            State.User u = r.s.users.get(r.p("mobile"));
            if (u == null || !r.s.checkCode(u.mobile, r.p("verify_code"))) {
                return fail(REFUSED, "验证码错误");
            }
            if (r.p("new_password").length() < 6) {
                return fail(REFUSED, "密码至少6位");
            }
            r.s.codes.remove(u.mobile);
            u.password = r.p("new_password");
            return ok("密码重置成功", null);
        });

        // ---- The merchant's steps of an order, after-sales, other-type task progress
        // The merchant's side of the user's order of a task, which no app screen does (review, draw,
        // shipping): one step on.
        user("merchant/nextStep", r -> {
            List<String> steps = java.util.Arrays.asList("0", "1", "3", "4");
            for (State.Order o : r.s.orders(r.user, "999")) {
                if (o.tradeSn.equals(r.p("trade_sn")) && steps.indexOf(o.status) < 3) {
                    o.status = steps.get(steps.indexOf(o.status) + 1);
                    o.prizeTime = o.status.equals("3") ? State.now() : o.prizeTime;
                    if (o.status.equals("4")) {
                        r.s.holdPrincipal(o);
                    }
                    return ok(m("order_status", o.status));
                }
                // Past "4": the order finishes, then its principal is returned.
                String principal = o.tradeSn.equals(r.p("trade_sn")) ? r.s.principalStep(r.user, o) : null;
                if (principal != null) {
                    return ok(m("order_status", o.status, "principal_status", principal));
                }
            }
            // An exchange in the queue is won; an other-type task is finished.
            State.Exchange queued = r.s.exchange(r.user, r.p("trade_sn"), "1");
            if (queued != null) {
                queued.status = "2";
                return ok(m("order_status", queued.status));
            }
            for (State.Order o : r.s.askOrders) {
                if (o.mobile.equals(r.user.mobile) && o.status.equals("0")
                        && (o.orderSn.equals(r.p("order_sn")) || o.tradeSn.equals(r.p("trade_sn")))) {
                    r.s.finishAsk(o);
                    return ok(m("order_status", o.status));
                }
            }
            return fail(REFUSED, "没有可推进的订单");
        });
        user("service/get_service_info", r -> {
            State.Order o = serviceOrder(r);
            if (o == null) {
                return fail(REFUSED, "没有找到该订单");
            }
            List<List<String>> subs = new ArrayList<>();
            for (String[] sub : SERVICE_SUB_TYPES) {
                subs.add(java.util.Arrays.asList(sub));
            }
            return ok(m("service_list", r.s.services.getOrDefault(o.orderSn, new ArrayList<>()),
                    "apply_type", java.util.Arrays.asList(SERVICE_TYPES), "sub_apply_type", subs));
        });
        user("service/service_problem_submit", r -> {
            State.Order o = serviceOrder(r);
            int type = index(r.p("apply_type"), SERVICE_TYPES.length);
            if (o == null || !"4".equals(o.status)) {
                return fail(REFUSED, "该订单不能申请售后");
            }
            if (type < 0 || index(r.p("sub_apply_type"), SERVICE_SUB_TYPES[type].length) < 0) {
                return fail(REFUSED, "请选择售后类型和原因");
            }
            if (r.p("remark").isEmpty()) {
                return fail(REFUSED, "请描述您遇到的问题");
            }
            if (r.p("apply_img1").isEmpty()) {
                return fail(REFUSED, "请至少上传一张图片");
            }
            State.Task t = r.s.tasks.get(o.tradeSn);
            String id = r.s.sn("");
            Map<String, Object> service = m("id", id, "add_time", String.valueOf(System.currentTimeMillis() / 1000),
                    "trade_id", t.sn, "trade_sn", t.sn, "order_id", o.orderSn, "order_sn", o.orderSn,
                    "apply_type", r.p("apply_type"), "apply_sub_type", r.p("sub_apply_type"), "remark", r.p("remark"),
                    "deal_status", "0", "deal_result", "", "deal_comments", "", "goods_name", t.name, "attr", "",
                    "buy_num", "1", "price", t.price, "goods_img", img(r, t.sn));
            for (int i = 1; i <= 3; i++) {
                service.put("apply_img" + i, r.p("apply_img" + i).isEmpty() ? "" : img(r, "service" + id + "_" + i));
            }
            r.s.services.computeIfAbsent(o.orderSn, k -> new ArrayList<>()).add(service);
            return ok("提交成功", m("service_info", service));
        });
        user("Ask/init", r -> {
            String[] kind = State.askKind(r.p("type"));
            if (kind != null) {
                return grabAsk(r, kind);
            }
            if (!r.s.tasks.containsKey(r.p("trade_sn"))) {
                return fail(REFUSED, "没有找到该任务");
            }
            State.Order o = new State.Order();
            o.orderSn = r.s.sn("A");
            o.tradeSn = r.p("trade_sn");
            o.mobile = r.user.mobile;
            o.kind = r.p("type").isEmpty() ? "GoodsAsk" : r.p("type");
            o.status = "0";
            o.addTime = State.now();
            r.s.askOrders.add(o);
            r.s.askBinds.put(o.orderSn, r.p("bind_id"));
            return ok("领取成功", m("url", "Ask_h5/step/" + o.orderSn, "order_sn", o.orderSn));
        });
        user("askOrderProgress/progressList", r -> ok(m("type", r.p("type"), "order_type", "ask", "tab_list",
                java.util.Arrays.asList(
                        m("name", "进行中", "list_type", "doing", "get_status", "0", "num", askOrders(r, r.p("type"), "0").size()),
                        m("name", "已完成", "list_type", "done", "get_status", "1", "num", askOrders(r, r.p("type"), "1").size())))));
        user("askOrderProgress/ajaxProgressList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (State.Order o : askOrders(r, r.p("type"), r.p("order_status"))) {
                State.Task t = r.s.tasks.get(o.tradeSn);
                List<Map<String, Object>> btns = new ArrayList<>();
                if ("0".equals(o.status)) {
                    btns.add(m("name", "give_up", "txt", "放弃", "url", "", "font_color", "666666", "color", "FFFFFF",
                            "border_color", "CCCCCC"));
                    btns.add(m("name", "continue", "txt", "去完成", "url", r.base + "Ask_h5/step/" + o.orderSn,
                            "font_color", "FFFFFF", "color", "FC323F", "border_color", "FC323F"));
                }
                all.add(m("order_sn", o.orderSn, "trade_sn", t.sn, "bind_id", r.s.askBinds.get(o.orderSn), "ask_type", o.kind,
                        "plat_img", "", "shop_name", "试客店铺", "goods_img", img(r, t.sn), "goods_name", t.name,
                        "order_type_name", ASK_TYPE_NAMES.get(o.kind), "gold_reword", String.valueOf(State.askReward(o)),
                        "order_description_operation", m("order_description", m("order_status", "0".equals(o.status) ? "进行中" : "已完成",
                                "order_status_txt", "领取时间 " + o.addTime, "surplus_time", 0), "order_btn", btns)));
            }
            return ok(m("is_the_end", isEnd(all, r.page()), "list", page(all, r.page())));
        });
        user("Ask/cancel", r -> {
            for (State.Order o : askOrders(r, r.p("type"), "999")) {
                if (o.tradeSn.equals(r.p("trade_sn"))) {
                    if (!"0".equals(o.status)) {
                        return fail(REFUSED, "任务已完成，不能放弃");
                    }
                    o.status = "-1";
                    return ok("已放弃该任务", null);
                }
            }
            return fail(REFUSED, "没有找到该任务");
        });

        // ---- Principal withdrawal, gold-bean recharge, must-win tickets, trial cards
        user("NewUserAccount/getWithdrawal", r -> {
            Map<String, Object> bank = r.user.bank == null ? null : m("true_name", r.user.bank.get("true_name"),
                    "bank_name", r.user.bank.get("bank_name"), "card_no", r.user.bank.get("card_no"));
            return ok(m("bind_bank", bank, "withdrawal_money", r.user.deposit.toPlainString(), "all_withdrawal_times", 0,
                    "used_withdrawal_times", 0, "with_limit", 10, "is_limit", 0, "fee_percent", 0));
        });
        user("NewUserAccount/withdrawalSubmit", r -> {
            BigDecimal amount = money(r.p("money"));
            if (r.user.bank == null) {
                return fail(REFUSED, "请先绑定银行卡");
            }
            if (r.user.cashPassword.isEmpty() || !r.user.cashPassword.equals(r.p("password"))) {
                return fail(REFUSED, "提现密码错误");
            }
            if (amount == null || amount.compareTo(BigDecimal.TEN) < 0) {
                return fail(REFUSED, "本金提现金额必须大于等于10元");
            }
            if (amount.compareTo(r.user.deposit) > 0) {
                return fail(REFUSED, "可提现本金不足");
            }
            r.user.deposit = r.user.deposit.subtract(amount);
            State.Withdrawal w = r.s.withdraw(r.user, "deposit", amount);
            return ok("提现申请已提交", m("withdrawal_sn", w.sn, "withdrawal_amount", w.amount));
        });
        user("NewUserAccount/goldRecharge", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] g : State.GOLD_PRICES) {
                list.add(m("price", g[0], "gold", g[1], "give", g[2], "default", list.isEmpty()));
            }
            return ok(m("pay_gold_list", list, "pay_types", java.util.Arrays.asList("alipay")));
        });
        user("Pay/check_order", r -> {
            State.PayOrder order = null;
            for (State.PayOrder o : r.s.payOrders) {
                if (o.mobile.equals(r.user.mobile) && o.key.equals(r.p("pay_type"))) {
                    order = o;
                }
            }
            if (order == null || !order.paid) {
                return fail(REFUSED, "member".equals(r.p("pay_type")) ? "会员开通未支付" : "订单未支付");
            }
            if (!order.credited && order.key.equals("gold")) {
                for (int[] g : State.GOLD_PRICES) {
                    if (Float.parseFloat(order.value) == g[0]) {
                        r.user.gold += g[1] + g[2];
                        r.s.addRecord(r.user, "gold", "1", String.valueOf(g[1] + g[2]));
                    }
                }
            }
            order.credited = true;
            return ok("支付成功", null);
        });
        user("NewTicket/getTicketList", r -> {
            String[] statuses = {"0", "1|9", "2"};
            int[] nums = new int[3];
            List<Map<String, Object>> all = new ArrayList<>();
            int tab = "1".equals(r.p("status")) || "2".equals(r.p("status")) ? Integer.parseInt(r.p("status")) : 0;
            for (State.Ticket t : r.s.tickets) {
                for (int i = 0; i < 3 && t.mobile.equals(r.user.mobile); i++) {
                    if (t.status.matches(statuses[i])) {
                        nums[i]++;
                        if (i == tab) {
                            all.add(m("id", t.id, "cate_name", t.cateName, "limit_money", t.limitMoney,
                                    "start_time", t.startTime, "end_time", t.endTime, "status", t.status));
                        }
                    }
                }
            }
            return ok(m("can_send", r.s.invitesBy(r.user).isEmpty() ? 0 : 1, "isTheEnd", isEnd(all, r.page()) == 1,
                    "ticket_list", page(all, r.page()), "ticket_num", m("not_used_ticket_num", String.valueOf(nums[0]),
                            "used_ticket_num", String.valueOf(nums[1]), "over_ticket_num", String.valueOf(nums[2]))));
        });
        user("NewTicket/giveTicketToFriend", r -> {
            State.User friend = null;
            for (State.Invite i : r.s.invitesBy(r.user)) {
                if (r.s.users.get(i.invitee).inviteCode.equals(r.p("user_id"))) {
                    friend = r.s.users.get(i.invitee);
                }
            }
            if (friend == null) {
                return fail(REFUSED, "只能赠送给您邀请的好友");
            }
            for (State.Ticket t : r.s.tickets) {
                if (t.mobile.equals(r.user.mobile) && t.id.equals(r.p("ticket_id")) && t.status.equals("0")) {
                    t.status = "9";
                    r.s.addTicket(friend, t.cateName, t.limitMoney);
                    return ok("赠送成功", null);
                }
            }
            return fail(REFUSED, "该必中券不可赠送");
        });
        user("NewCard/cardRecharge", r -> {
            int[] c = r.s.cards(r.user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int ticket : new int[]{50, 100}) {
                list.add(m("ticket", ticket, "card", ticket * 10, "give", 0, "default", ticket == 50));
            }
            return ok(m("can_use_card_num", c[0], "before_sum_card", c[1], "before_sum_out_card", c[2], "pay_gold_list", list));
        });
        user("NewCard/cardExchangeTicket", r -> {
            int[] c = r.s.cards(r.user);
            int num;
            try {
                num = Integer.parseInt(r.p("price_num"));
            } catch (NumberFormatException e) {
                return fail(REFUSED, "请输入兑换数额");
            }
            if (num < 50 || num % 10 != 0) {
                return fail(REFUSED, "兑换数额必须≥50且为10的倍数");
            }
            if (num * 10 > c[0]) {
                return fail(REFUSED, "卡片不足");
            }
            c[0] -= num * 10;
            c[2] += num * 10;
            r.s.addTicket(r.user, "全品类", String.valueOf(num));
            return ok("兑换成功", null);
        });

        // ---- The discount list and the exchange centre
        on("lists/rebate", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            // ps: the filter screen's choices, {"plat_<id>": "1", "lp": low price, "hp": high price}.
            Map<String, String> ps = new HashMap<>();
            try {
                for (Map.Entry<String, com.google.gson.JsonElement> e : com.google.gson.JsonParser.parseString(r.p("ps")).getAsJsonObject().entrySet()) {
                    ps.put(e.getKey(), e.getValue().getAsString());
                }
            } catch (RuntimeException ignored) {
                // no filter chosen
            }
            boolean anyPlat = ps.keySet().stream().anyMatch(k -> k.startsWith("plat_"));
            BigDecimal lp = money(ps.getOrDefault("lp", "")), hp = money(ps.getOrDefault("hp", ""));
            for (State.Task t : r.s.tasks.values()) {
                String c = r.p("c");
                BigDecimal tp = new BigDecimal(t.price);
                if ((c.isEmpty() || c.equals("0") || c.equals(t.cate)) && t.name.contains(r.p("search_kwd"))
                        && (!anyPlat || ps.containsKey("plat_" + t.plat))
                        && (lp == null || tp.compareTo(lp) >= 0) && (hp == null || tp.compareTo(hp) <= 0)) {
                    BigDecimal price = new BigDecimal(t.price);
                    all.add(m("trade_sn", t.sn, "trade_type", "14", "plat_id", t.plat, "goods_name", t.name,
                            "goods_img", img(r, t.sn), "price", t.price, "original_price", t.price,
                            "final_price", price.divide(new BigDecimal(2)).setScale(2).toPlainString(), "rebate", "5",
                            "total_num", String.valueOf(State.TASK_COPIES - r.s.winners(t.sn)), "first_finish_num", t.applyNum, "apply_num", String.valueOf(t.applyNum),
                            "is_reward_gold", "0", "is_reward_debris", "0", "apply_status", "0", "is_phone", "0",
                            "is_attention", false, "item_tags", new ArrayList<>()));
                }
            }
            String o = r.p("o");
            if (o.equals("2")) {
                // Newest first: the catalogue is kept in the order the tasks were released.
                java.util.Collections.reverse(all);
            } else if (o.equals("3") || o.equals("4")) {
                all.sort((a, b) -> (Integer.parseInt((String) a.get("total_num")) - Integer.parseInt((String) b.get("total_num"))) * (o.equals("3") ? -1 : 1));
            } else if (o.equals("5") || o.equals("6")) {
                all.sort((a, b) -> ((Integer) a.get("first_finish_num") - (Integer) b.get("first_finish_num")) * (o.equals("5") ? -1 : 1));
            } else if (o.equals("7") || o.equals("8")) {
                all.sort((a, b) -> new BigDecimal((String) a.get("price")).compareTo(new BigDecimal((String) b.get("price"))) * (o.equals("7") ? -1 : 1));
            }
            return ok(m("is_the_end", isEnd(all, r.page()), "list", page(all, r.page())));
        });
        on("app_common/rebate_select_list", r -> ok(m("screen_options", m("plat_list", java.util.Arrays.asList(
                m("param_name", "plat_1", "name", "淘宝", "selected", false),
                m("param_name", "plat_2", "name", "京东", "selected", false),
                m("param_name", "plat_3", "name", "拼多多", "selected", false))))));
        on("Convert/get_apply_num", r -> ok(m(
                "gold_apply_nums", r.user == null ? "0" : String.valueOf(r.s.exchangesLeftToday(r.user, "gold")),
                "gold_nums", r.user == null ? "0" : String.valueOf(r.user.gold),
                "ticket_apply_nums", r.user == null ? "0" : String.valueOf(r.s.exchangesLeftToday(r.user, "ticket")),
                "ticket_nums", r.user == null ? "0" : String.valueOf(r.s.unusedTickets(r.user).size()),
                "ticket_flag", "0")));
        // Two sessions: today's (t "1", open) and tomorrow's (t "2", opens at midnight), each with every gold good.
        on("lists/exchange_new", r -> {
            int gold = 0;
            for (State.Good g : r.s.goods.values()) {
                gold += g.kind.equals("gold") ? 1 : 0;
            }
            return ok(m("exchange_cnt", java.util.Arrays.asList(gold, gold), "vip_session_list", java.util.Arrays.asList(
                    m("status", "1", "t", "1", "title_time", State.now().substring(11, 16), "title", "抢兑中"),
                    m("status", "0", "t", "2", "title_time", "00:00", "title", "明日预告"))));
        });
        on("convert/ajax_get_gold_convert", r -> exchangeGoods(r, "gold"));
        on("convert/ajax_get_ticket_convert", r -> exchangeGoods(r, "ticket"));
        user("convert/ajax_follow_attention", r -> {
            if (!r.s.goods.containsKey(r.p("trade_id"))) {
                return fail(REFUSED, "没有找到该商品");
            }
            String key = r.user.mobile + "|" + r.p("trade_id");
            boolean followed = r.s.follows.remove(key);
            if (!followed) {
                r.s.follows.add(key);
            }
            return ok(followed ? "已取消关注" : "关注成功", null);
        });
        user("lists/get_exchange_list", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            // type: the tab's status, 1 排队中, 2 已抢到, 3 未抢到, 4 超时取消.
            for (State.Exchange e : r.s.exchanges(r.user, null)) {
                State.Good g = r.s.goods.get(e.goodSn);
                if (e.status.equals(r.p("type").isEmpty() ? "1" : r.p("type"))) {
                    // is_prize "0" in the queue, "2" won (order_status 3 to claim, 4 claimed, 99 timed out), "4" not won.
                    all.add(m("trade_sn", g.sn, "goods_img", img(r, g.sn), "goods_name", g.name, "all_deposit_reward", "0",
                            "type", g.kind.equals("gold") ? "1" : "2", "price", g.price, "plat_id", g.plat,
                            "is_prize", e.status.equals("1") ? "0" : e.status.equals("3") ? "4" : "2",
                            "order_status", e.status.equals("4") ? 99 : e.claimed ? 4 : e.status.equals("2") ? 3 : 1));
                }
            }
            return ok(m("res", page(all, r.page())));
        });

        // ---- Invited friends and their invites, the address book, invite income,
        // the VIP order check (nothing is paid here)
        user("NewInvite/Invite", r -> {
            List<State.Invite> all = r.s.invitesBy(r.user);
            int month = 0, monthOk = 0;
            for (State.Invite i : all) {
                if (i.date.startsWith(State.now().substring(0, 7))) {
                    month++;
                    monthOk += r.s.inviteSucceeded(i) ? 1 : 0;
                }
            }
            return ok(m("my_invite", m("invite_cnt", String.valueOf(all.size()), "mouth_cnt", String.valueOf(month),
                    "month_success_cnt", String.valueOf(monthOk))));
        });
        user("NewInvite/getInviteList", r -> {
            State.User of = r.p("type").equals("6") ? r.s.userById(r.p("other_id")) : r.user;
            List<Map<String, Object>> all = new ArrayList<>();
            for (State.Invite i : of == null ? new ArrayList<State.Invite>() : r.s.invitesBy(of)) {
                State.User f = r.s.users.get(i.invitee);
                String state = r.s.inviteSucceeded(i) ? "已申请试用" : "注册未申请";
                // Every user here is a tester (type_id "2"), none a merchant ("1").
                if ((r.p("type_id").isEmpty() || r.p("type_id").equals("2"))
                        && (r.p("type_status").isEmpty() || r.p("type_status").equals(state))
                        && (f.nickname.contains(r.p("search_name")) || f.mobile.contains(r.p("search_name")))) {
                    all.add(m("user_id", f.inviteCode, "face", f.face, "nickname", f.nickname, "comments", state,
                            "reg_time", i.date.substring(0, 10), "last_task_time", r.s.lastTaskTime(f),
                            "invite_num", String.valueOf(r.s.invitesBy(f).size())));
                }
            }
            return ok(m("isTheEnd", isEnd(all, r.page()) == 1, "list", page(all, r.page())));
        });
        user("NewInvite/otherInvite", r -> {
            State.User f = r.s.userById(r.p("other_id"));
            if (f == null) {
                return fail(REFUSED, "没有找到该用户");
            }
            int ok = 0;
            List<State.Invite> all = r.s.invitesBy(f);
            for (State.Invite i : all) {
                ok += r.s.inviteSucceeded(i) ? 1 : 0;
            }
            String reg = "";
            for (State.Invite i : r.s.invites) {
                reg = i.invitee.equals(f.mobile) ? i.date.substring(0, 10) : reg;
            }
            return ok(m("user_info", m("face", f.face, "nickname", f.nickname, "reg_time", reg,
                    "last_task_time", r.s.lastTaskTime(f)), "invite_vars", m("invite_cnt", String.valueOf(all.size()),
                    "success_cnt", String.valueOf(ok), "unsuccess_cnt", String.valueOf(all.size() - ok))));
        });
        user("NewCenter/setGetAddressBook", r -> {
            r.s.addressBooks.put(r.user.mobile, r.p("address_book"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : Backend.GSON.fromJson(r.p("address_book").isEmpty() ? "[]" : r.p("address_book"), List.class)) {
                Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) o);
                State.User u = r.s.users.get(String.valueOf(c.get("addr_mobile")).replaceAll("\\D", ""));
                c.put("is_reg", u != null ? "Y" : "N");
                c.put("nickname", u != null ? u.nickname : "");
                c.put("face", u != null ? u.face : "");
                list.add(c);
            }
            return ok(m("data", list, "msg", "我在试客免费领试用品，注册时填我的邀请码" + r.user.inviteCode + "，一起来领吧！"));
        });
        user("NewInvite/inviteProgit", r -> {
            String thisMonth = State.now().substring(0, 7);
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1);
            String lastMonth = new SimpleDateFormat("yyyy-MM").format(c.getTime());
            BigDecimal[][] sum = new BigDecimal[4][3];
            for (BigDecimal[] row : sum) {
                Arrays.fill(row, BigDecimal.ZERO);
            }
            for (State.InviteReward w : r.s.inviteRewards) {
                if (w.mobile.equals(r.user.mobile)) {
                    BigDecimal[] row = sum[Integer.parseInt(w.type)];
                    BigDecimal v = new BigDecimal(w.amount);
                    row[0] = row[0].add(v);
                    row[1] = w.date.startsWith(thisMonth) ? row[1].add(v) : row[1];
                    row[2] = w.date.startsWith(lastMonth) ? row[2].add(v) : row[2];
                }
            }
            return ok(m("rebate_data", m("total_rebate", sum[1][0].toPlainString(), "this_month_rebate",
                    sum[1][1].toPlainString(), "last_month_rebate", sum[1][2].toPlainString()),
                    "ticket_data", m("total_ticket", sum[2][0].intValue(), "this_month_ticket", sum[2][1].intValue(),
                            "last_month_ticket", sum[2][2].intValue()),
                    "card_data", m("total_card", sum[3][0].intValue(), "this_month_card", sum[3][1].intValue(),
                            "last_month_card", sum[3][2].intValue())));
        });
        user("NewInvite/getInviteProgitList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (State.InviteReward w : r.s.inviteRewards) {
                if (w.mobile.equals(r.user.mobile) && w.type.equals(r.p("type")) && inMonth(r, w.date)) {
                    all.add(m("comment", w.comment, "nickname", w.nickname, "return_money", w.amount,
                            "record_time", w.date, "create_time", w.date, "add_time", w.date));
                    total = total.add(new BigDecimal(w.amount));
                }
            }
            return ok(m("isTheEnd", isEnd(all, r.page()), "total_money", total.toPlainString(), "list", page(all, r.page())));
        });

        // ---- The earn-gold hub, its task lists, buyer accounts and grabbing a task
        user("earn_gold/index", r -> {
            List<Map<String, Object>> recommend = new ArrayList<>();
            State.Task first = r.s.tasks.values().iterator().next();
            recommend.add(chaseItem(r, first));
            for (int i = 0; i < 4; i++) {
                List<State.Task> open = askOpen(r, State.ASK_KINDS[i]);
                if (!open.isEmpty()) {
                    recommend.add(askItem(r, open.get(0), State.ASK_KINDS[i]));
                }
            }
            int chaseOpen = 0, goldPrice = 0, questionOpen = 0, questionGold = 0;
            BigDecimal depositPrice = BigDecimal.ZERO;
            for (State.Task t : r.s.tasks.values()) {
                chaseOpen += "0".equals(chaseItem(r, t).get("ch_status")) ? 0 : 1;
                goldPrice += Integer.parseInt((String) rewardItem(r, t, "赏金任务").get("all_gold_reward"));
                depositPrice = depositPrice.add(new BigDecimal((String) rewardItem(r, t, "返现任务").get("all_deposit_reward")));
            }
            for (int i = 0; i < 4; i++) {
                questionOpen += askOpen(r, State.ASK_KINDS[i]).size();
                questionGold += askOpen(r, State.ASK_KINDS[i]).size() * Integer.parseInt(State.ASK_KINDS[i][3]);
            }
            int popularity = askOpen(r, State.ASK_KINDS[4]).size(), recommendOpen = askOpen(r, State.ASK_KINDS[5]).size();
            return ok(m("chase_red_point", String.valueOf(chaseOpen), "chase_gold", String.valueOf(chaseOpen * State.CHASE_REWARD),
                    "good_ask_red_point", String.valueOf(questionOpen), "good_ask_gold", String.valueOf(questionGold),
                    "gold_reward_red_point", String.valueOf(r.s.tasks.size()), "gold_price", String.valueOf(goldPrice),
                    "deposit_reward_red_point", String.valueOf(r.s.tasks.size()), "deposit_price", depositPrice.toPlainString(),
                    "popularity_cnt", String.valueOf(popularity),
                    "popularity_gold", String.valueOf(popularity * Integer.parseInt(State.ASK_KINDS[4][3])),
                    "recommend_cnt", String.valueOf(recommendOpen),
                    "recommend_gold", String.valueOf(recommendOpen * Integer.parseInt(State.ASK_KINDS[5][3])),
                    "recommend1", recommend, "recommend2", java.util.Arrays.asList(rewardItem(r, first, "赏金任务"),
                            rewardItem(r, first, "返现任务"))));
        });
        user("goods_ask/get_statistics_data", r -> {
            int[] open = new int[4];
            int mine = 0, mineGold = 0;
            for (int i = 0; i < 4; i++) {
                open[i] = askOpen(r, State.ASK_KINDS[i]).size();
                for (State.Order o : r.s.askOrders) {
                    if (o.mobile.equals(r.user.mobile) && State.ASK_KINDS[i][0].equals(o.askType)) {
                        mine++;
                        mineGold += Integer.parseInt(State.ASK_KINDS[i][3]);
                    }
                }
            }
            return ok(m("tongji_data", m("new_cnt", open[0] + open[1] + open[2] + open[3], "valid_cnt", mine,
                    "valid_gold", mineGold, "history_gold", r.user.gold),
                    "tongji_cnt", m("answer_cnt", open[0], "qtn_cnt", open[1], "upvote_cnt", open[2], "care_cnt", open[3])));
        });
        user("goods_ask/list_page_more", r -> {
            for (String[] kind : State.ASK_KINDS) {
                if (kind[1].equals(r.p("tab").isEmpty() ? "1" : r.p("tab"))) {
                    return askPage(r, kind);
                }
            }
            return fail(REFUSED, "没有该类任务");
        });
        user("Goods_ask/gold_popularity_trade_info_ajax", r -> askPage(r, State.ASK_KINDS[4]));
        user("Goods_ask/gold_recommend_trade_info_ajax", r -> askPage(r, State.ASK_KINDS[5]));
        user("trade_center/gold_reward_trade_info", r -> rewardPage(r, "赏金任务"));
        user("trade_center/deposit_reward_trade_info", r -> rewardPage(r, "返现任务"));
        user("chase/chase_ratings", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (State.Task t : r.s.tasks.values()) {
                all.add(chaseItem(r, t));
            }
            int from = Math.min(all.size(), (r.page() - 1) * State.CHASE_PAGE_SIZE);
            return ok(m("chase_trade_list", all.subList(from, Math.min(all.size(), from + State.CHASE_PAGE_SIZE))));
        });
        user("Ask/getBuyAccount", r -> {
            State.Order o = r.s.askOrder(r.user, r.p("trade_sn"), r.p("type"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] a : r.s.buyAccounts.getOrDefault(r.user.mobile, new ArrayList<>())) {
                boolean used = o != null && a[0].equals(r.s.askBinds.get(o.orderSn));
                list.add(m("id", a[0], "name", a[1], "is_apply", used ? 0 : 1, "is_apply_name", used ? "已接手" : "可接手"));
            }
            return ok(list);
        });
    }

    static Map<String, Object> exchangeGoods(Req r, String kind) {
        List<Map<String, Object>> all = new ArrayList<>();
        String cate = r.p("goods_type");
        boolean tomorrow = r.p("time_id").equals("2");
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        String start = String.valueOf(tomorrow ? midnight.getTimeInMillis() / 1000 : System.currentTimeMillis() / 1000 - 60);
        for (State.Good g : r.s.goods.values()) {
            if (g.kind.equals(kind) && (cate.isEmpty() || cate.equals(g.cate))) {
                all.add(m("trade_sn", g.sn, "trade_id", g.sn, "goods_img", img(r, g.sn), "goods_name", g.name,
                        "vip_gold", String.valueOf(g.cost), "ticket_num", String.valueOf(g.cost), "price", g.price,
                        "price_buy_num", g.price, "plat_id", g.plat, "first_finish_num", tomorrow ? 0 : g.exchanged, "total_num", 20,
                        "vip_st_time", start,
                        "all_deposit_reward", "", "all_gold_reward", "",
                        "attention_status", r.user != null && r.s.follows.contains(r.user.mobile + "|" + g.sn) ? "1" : "0"));
            }
        }
        // The ticket list's sorts: 7 newest, 2 dearest, 4 most exchanged (1, or none: the catalogue's order).
        String sort = r.p("condition_type");
        if (sort.equals("7")) {
            java.util.Collections.reverse(all);
        } else if (sort.equals("2")) {
            all.sort((a, b) -> new BigDecimal((String) b.get("price")).compareTo(new BigDecimal((String) a.get("price"))));
        } else if (sort.equals("4")) {
            all.sort((a, b) -> (Integer) b.get("first_finish_num") - (Integer) a.get("first_finish_num"));
        }
        return ok(m("info", m("is_the_end", isEnd(all, r.page()), "per_page", r.page(),
                "total_page", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE), "res", page(all, r.page()))));
    }

    // Earn-gold list items as the hub, the goods Q&A, reward, traffic and
    // recommend lists read them
    /** A chase-review task; ch_status "0" = the user applied for it and owes the review, "-1" = not applied. */
    static Map<String, Object> chaseItem(Req r, State.Task t) {
        State.Order mine = null;
        int applied = 0;
        for (State.Order o : r.s.orders) {
            if ("chase".equals(o.kind) && o.tradeSn.equals(t.sn) && !"-1".equals(o.status)) {
                applied++;
                mine = o.mobile.equals(r.user.mobile) ? o : mine;
            }
        }
        return m("id", t.sn, "trade_id", t.sn, "trade_sn", t.sn, "order_sn", mine != null ? mine.orderSn : "",
                "trade_type", "试用追评", "ch_status", mine != null ? "0" : "-1", "shop_name", "试客店铺",
                "goods_name", t.name, "goods_img", img(r, t.sn), "attr", "", "buy_num", "1", "price", t.price,
                "reward", String.valueOf(State.CHASE_REWARD), "enter_shop", "搜索进店", "enter_shop_text", "搜索进店",
                "apply_number", String.valueOf(applied), "number", "20", "apply_cnt", applied, "rel_cnt", 20,
                "answer_type", 0, "is_tkl", false);
    }

    /** The gold of the chase reviews the user applied for and still owes (newIndex/popup's chase_gold). */
    static int chaseGold(Req r) {
        int open = 0;
        for (State.Order o : r.user == null ? new ArrayList<State.Order>() : r.s.orders(r.user, "999")) {
            open += "chase".equals(o.kind) ? 1 : 0;
        }
        return open * State.CHASE_REWARD;
    }

    static Map<String, Object> askItem(Req r, State.Task t, String[] kind) {
        String id = kind[0] + "-" + t.sn;
        return m("id", id, "item_id", id, "trade_id", t.sn, "trade_sn", t.sn, "trade_type", kind[2],
                "goods_img", img(r, t.sn), "goods_name", t.name, "shop_name", "试客店铺", "plat_id", t.plat,
                "price", t.price, "attr", "", "enter_shop", "搜索进店", "enter_shop_text", "搜索进店",
                "reward", kind[3], "fabulous_reward", kind[3], "rel_cnt", State.ASK_REL_CNT,
                "apply_cnt", r.s.askApplyCnt(t.sn, kind[0]), "answer_type", "1",
                "answer_type_text", kind[0].equals("AnswerQuestion") ? "随机回答问题" : "",
                "vote_id", kind[0].equals("Vote") ? "V" + t.sn : "", "care_id", kind[0].equals("CareQuestion") ? "C" + t.sn : "",
                "is_tkl", false, "time_over", String.valueOf(State.ASK_END - System.currentTimeMillis() / 1000));
    }

    /** Tasks of a kind the user has not grabbed and that have copies left. */
    static List<State.Task> askOpen(Req r, String[] kind) {
        List<State.Task> open = new ArrayList<>();
        for (State.Task t : r.s.tasks.values()) {
            if (r.s.askOrder(r.user, t.sn, kind[0]) == null && r.s.askApplyCnt(t.sn, kind[0]) < State.ASK_REL_CNT) {
                open.add(t);
            }
        }
        return open;
    }

    static Map<String, Object> askPage(Req r, String[] kind) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (State.Task t : r.s.tasks.values()) {
            all.add(askItem(r, t, kind));
        }
        return ok(m("is_the_end", isEnd(all, r.page()), "list", page(all, r.page())));
    }

    /** Ask/init's refusal: the message, and the page of a task already grabbed ("" = none). */
    static Map<String, Object> askRefused(String message, String url) {
        Map<String, Object> reply = fail(REFUSED, message);
        reply.put("data", m("url", url));
        return reply;
    }

    /** A gold-reward (half the price in gold) or cash-reward (a tenth of the price) task. */
    static Map<String, Object> rewardItem(Req r, State.Task t, String type) {
        boolean gold = type.equals("赏金任务");
        return m("goods_img", img(r, t.sn), "plat_id", t.plat, "shop_name", "试客店铺", "goods_name", t.name,
                "trade_sn", t.sn, "trade_type", type, "attr", "", "price", t.price, "total_num", "50",
                "all_gold_reward", gold ? String.valueOf(new BigDecimal(t.price).intValue() / 2) : "",
                "all_deposit_reward", gold ? "" : new BigDecimal(t.price).divide(BigDecimal.TEN).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                "time_over", String.valueOf(State.ASK_END - System.currentTimeMillis() / 1000));
    }

    static Map<String, Object> rewardPage(Req r, String type) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (State.Task t : r.s.tasks.values()) {
            all.add(rewardItem(r, t, type));
        }
        return ok(m("is_the_end", isEnd(all, r.page()), "list", page(all, r.page())));
    }

    /** Ask/init for an earn-gold kind, as the hub and the task lists grab one with a buyer account. */
    static Object grabAsk(Req r, String[] kind) {
        State.Task t = r.s.tasks.get(r.p("trade_sn"));
        if (kind == null || t == null) {
            return askRefused("没有找到该任务", "");
        }
        State.Order o = r.s.askOrder(r.user, t.sn, kind[0]);
        if (o != null) {
            return askRefused("您已接手该任务，请继续完成", "Ask_h5/step/" + o.orderSn);
        }
        boolean bound = false;
        for (String[] a : r.s.buyAccounts.getOrDefault(r.user.mobile, new ArrayList<>())) {
            bound |= a[0].equals(r.p("bind_id"));
        }
        if (!bound && !kind[0].equals("AnswerQuestion")) {
            return askRefused("请先选择买号", "");
        }
        if (r.s.askApplyCnt(t.sn, kind[0]) >= State.ASK_REL_CNT) {
            return askRefused("该任务已被抢完", "");
        }
        o = new State.Order();
        o.orderSn = r.s.sn("A");
        o.tradeSn = t.sn;
        o.askType = kind[0];
        o.kind = kind[1].isEmpty() ? kind[0] : "GoodsAsk";
        o.status = "0";
        o.addTime = State.now();
        o.mobile = r.user.mobile;
        r.s.askOrders.add(o);
        r.s.askBinds.put(o.orderSn, r.p("bind_id"));
        return ok("接手成功", m("url", "Ask_h5/step/" + o.orderSn, "order_sn", o.orderSn));
    }
}
