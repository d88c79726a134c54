// Stand-in for the app's backend server: the in-memory state the stand-in's requests read and change
// (users and their tokens, SMS codes, the task catalogue, orders, follows, account records, withdrawals).
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class State {

    static class User {
        String mobile, password = "", cashPassword = "", token, nickname, qq = "", sex = "0", birthday = "",
                inviteCode, face = "";
        int isNewUser = 1, isRegister = 1;
        BigDecimal deposit = new BigDecimal("0.00"), brokerage = new BigDecimal("0.00");
        int gold;
        /** Buyer accounts by kind ("taobao", "jd", "pdd"): account fields as the app's beans name them. */
        Map<String, Map<String, Object>> accounts = new HashMap<>();
        /** The bound bank card, or null. */
        Map<String, Object> bank;
    }

    static class Task {
        final String sn, name, cate, plat, price;
        int applyNum;

        Task(String sn, String name, String cate, String plat, String price, int applyNum) {
            this.sn = sn;
            this.name = name;
            this.cate = cate;
            this.plat = plat;
            this.price = price;
            this.applyNum = applyNum;
        }
    }

    static class Order {
        String orderSn, tradeSn, mobile, kind, status, addTime;
        /** The earn-gold kind an other-type order was grabbed as (Ask/init), or null. */
        String askType;
        /** When the order was drawn a winner (status "3"), or null. */
        String prizeTime;
    }

    static class Record {
        String mobile, type, actionType, amount, date;
    }

    static class Withdrawal {
        int id;
        String mobile, type, sn, amount, date, status = "0";
    }

    /** The principal a user paid for a trial order: "freezing" while the order runs, then "waiting_refund", then "thawing" (released). */
    static class Principal {
        String mobile, orderSn, tradeSn, amount, status = "freezing";
    }

    final Map<String, User> users = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** WeChat unionid / QQ openid ("wx:..." / "qq:...") linked to a mobile. */
    final Map<String, String> unions = new HashMap<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Set<String> follows = new HashSet<>();
    /** Keywords searched for in the task lists, and how often. */
    final Map<String, Integer> searches = new HashMap<>();
    final List<Record> records = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Principal> principals = new ArrayList<>();
    /** Categories: value, title. */
    static final String[][] CATES = {{"1", "女装"}, {"2", "美妆"}, {"3", "食品"}, {"4", "家居"}};
    private final Random random = new Random();
    private int serial = 1000;

    State() {
        String[] names = {"纯棉T恤", "保湿面霜", "坚果礼盒", "收纳箱", "连衣裙", "口红", "牛肉干", "抱枕",
                "卫衣", "洗面奶", "茶叶", "毛巾"};
        for (int i = 0; i < names.length; i++) {
            String sn = "T" + (10001 + i);
            tasks.put(sn, new Task(sn, names[i], CATES[i % CATES.length][0], String.valueOf(i % 3 + 1),
                    (19 + i * 10) + ".00", 100 + i * 7));
        }
        // One existing account for password log-in; new mobiles register through the SMS log-in.
        User demo = user("13800138000");
        demo.password = "123456";
        demo.nickname = "试客13800138000";
        demo.isNewUser = 0;
        demo.isRegister = 0;
        demo.deposit = new BigDecimal("50.00");
        demo.brokerage = new BigDecimal("100.00");
        demo.gold = 30;
        addRecord(demo, "brokerage", "1", "100.00");
        addRecord(demo, "deposit", "1", "50.00");
        addRecord(demo, "gold", "1", "30");
    }

    User user(String mobile) {
        User u = users.get(mobile);
        if (u == null) {
            u = new User();
            u.mobile = mobile;
            u.nickname = "试客" + mobile.substring(Math.max(0, mobile.length() - 4));
            u.inviteCode = String.valueOf(100000 + users.size());
            users.put(mobile, u);
        }
        return u;
    }

    String login(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return u.token;
    }

    String newCode(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        System.out.println("backend stand-in: SMS code for " + mobile + " is " + code);
        return code;
    }

    boolean checkCode(String mobile, String code) {
        return code != null && !code.isEmpty() && code.equals(codes.get(mobile));
    }

    String sn(String prefix) {
        return prefix + (++serial);
    }

    Order order(User u, String tradeSn, String kind) {
        for (Order o : orders) {
            if (o.mobile.equals(u.mobile) && o.tradeSn.equals(tradeSn) && o.kind.equals(kind) && !"-1".equals(o.status)) {
                return o;
            }
        }
        Order o = new Order();
        o.orderSn = sn("O");
        o.tradeSn = tradeSn;
        o.mobile = u.mobile;
        o.kind = kind;
        // A chase review is taken on goods already received: it starts owing the review.
        o.status = kind.equals("chase") ? "4" : "0";
        o.addTime = now();
        orders.add(o);
        tasks.get(tradeSn).applyNum += kind.equals("chase") ? 0 : 1;
        return o;
    }

    /** The user's trial order (not a chase review) of the task, or null. */
    Order trialOrder(User u, String tradeSn) {
        for (Order o : orders(u, "999")) {
            if (o.tradeSn.equals(tradeSn) && !"chase".equals(o.kind)) {
                return o;
            }
        }
        return null;
    }

    /** Copies of a task's goods for its winners. */
    static final int TASK_COPIES = 50;

    /** Trial orders of the task drawn a winner. */
    int winners(String tradeSn) {
        int n = 0;
        for (Order o : orders) {
            n += o.tradeSn.equals(tradeSn) && !"chase".equals(o.kind) && ("3".equals(o.status) || "4".equals(o.status)) ? 1 : 0;
        }
        return n;
    }

    List<Order> orders(User u, String status) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.mobile.equals(u.mobile) && !"-1".equals(o.status) && ("999".equals(status) || o.status.equals(status))) {
                list.add(o);
            }
        }
        return list;
    }

    void addRecord(User u, String type, String actionType, String amount) {
        Record r = new Record();
        r.mobile = u.mobile;
        r.type = type;
        r.actionType = actionType;
        r.amount = amount;
        r.date = now();
        records.add(0, r);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // The operator's pop-up pictures
    /** The pop-up picture the operator shows on entering Main: pic_order, pic_link; null = none. */
    String[] popup;
    /** The floating picture the operator shows on the home tab: pic_order, pic_link; null = none. */
    String[] popupFloat;

    // ---- After-sales requests by order_sn; other-type (ask, recommend, traffic, ytx,
    // dabiao) orders, their kind being the type, and the buyer account each was taken with
    final Map<String, List<Map<String, Object>>> services = new HashMap<>();
    final List<Order> askOrders = new ArrayList<>();
    final Map<String, String> askBinds = new HashMap<>();

    // ---- Browser pay orders, must-win tickets, trial cards, who invited whom
    static class PayOrder {
        String sn, mobile, key, value;
        boolean paid, credited;
    }

    static class Ticket {
        String id, mobile, cateName, limitMoney, startTime, endTime, status = "0";
    }

    /** Gold-bean recharge options: price (yuan), gold, gold given on top. */
    static final int[][] GOLD_PRICES = {{10, 100, 0}, {50, 500, 50}, {100, 1000, 150}};
    /** VIP options the pay page takes (key, price in yuan). */
    static final String[][] VIP_PRICES = {{"vip", "19.90"}, {"svip", "49.90"}, {"svip_year", "299.00"}};
    final List<PayOrder> payOrders = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    /** Trial cards by mobile: {held, earned, exchanged}. */
    final Map<String, int[]> cards = new HashMap<>();

    /** The VIP group: "1" until a membership order is paid ("5" for a super-VIP key, else "3"). */
    String groupId(User u) {
        String group = "1";
        for (PayOrder o : payOrders) {
            if (o.mobile.equals(u.mobile) && o.key.equals("member") && o.paid) {
                group = o.value.startsWith("svip") ? "5" : "3";
            }
        }
        return group;
    }

    int[] cards(User u) {
        int[] c = cards.get(u.mobile);
        if (c == null) {
            c = new int[3];
            cards.put(u.mobile, c);
        }
        return c;
    }

    /** The must-win tickets the user holds and has not used. */
    List<Ticket> unusedTickets(User u) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket t : tickets) {
            if (t.mobile.equals(u.mobile) && t.status.equals("0")) {
                list.add(t);
            }
        }
        return list;
    }

    /** Records a withdrawal of the amount taken from the user's balance of the type (brokerage, deposit). */
    Withdrawal withdraw(User u, String type, BigDecimal amount) {
        Withdrawal w = new Withdrawal();
        w.id = withdrawals.size() + 1;
        w.mobile = u.mobile;
        w.type = type;
        w.sn = sn("W");
        w.amount = amount.toPlainString();
        w.date = now();
        withdrawals.add(0, w);
        addRecord(u, type, "2", amount.negate().toPlainString());
        return w;
    }

    /** Withdrawal statuses in the order they move: submitted, approved, at the bank, paid out. */
    static final List<String> WITHDRAWAL_STEPS = java.util.Arrays.asList("0", "1", "4", "2");
    /** Commission withdrawals a user may make a day, and their least amount (yuan, in tens). */
    static final int WITHDRAWALS_A_DAY = 3, WITH_LIMIT = 10;

    /** The user's withdrawals of the type made today. */
    int withdrawalsToday(User u, String type) {
        int n = 0;
        for (Withdrawal w : withdrawals) {
            n += w.mobile.equals(u.mobile) && w.type.equals(type) && w.date.startsWith(now().substring(0, 10)) ? 1 : 0;
        }
        return n;
    }

    /** The user's principal of an order, or null. */
    Principal principal(Order o) {
        for (Principal p : principals) {
            if (p.orderSn.equals(o.orderSn)) {
                return p;
            }
        }
        return null;
    }

    /** The user bought the goods of a trial order (status "4"): its price is frozen as principal. */
    void holdPrincipal(Order o) {
        if ("apply".equals(o.kind) && principal(o) == null) {
            Principal p = new Principal();
            p.mobile = o.mobile;
            p.orderSn = o.orderSn;
            p.tradeSn = o.tradeSn;
            p.amount = tasks.get(o.tradeSn).price;
            principals.add(0, p);
        }
    }

    /**
     * The merchant's step of a trial order past status "4" (the user bought the goods, whose price is
     * frozen as principal): the order finishes and its principal waits for its return; then it is
     * returned to the user's principal balance. Returns the principal's new status, or null.
     */
    String principalStep(User u, Order o) {
        Principal p = principal(o);
        if (p == null || p.status.equals("thawing")) {
            return null;
        }
        if (p.status.equals("freezing")) {
            p.status = "waiting_refund";
            Task t = tasks.get(o.tradeSn);
            inviteReward(u, "2", "1", "好友完成订单奖励");
            for (Invite i : invites) {
                if (i.invitee.equals(u.mobile)) {
                    addTicket(users.get(i.inviter), CATES[Integer.parseInt(t.cate) - 1][1], t.price);
                }
            }
        } else {
            p.status = "thawing";
            u.deposit = u.deposit.add(new BigDecimal(p.amount));
            addRecord(u, "deposit", "3", p.amount);
        }
        return p.status;
    }

    Ticket addTicket(User u, String cateName, String limitMoney) {
        Ticket t = new Ticket();
        t.id = sn("K");
        t.mobile = u.mobile;
        t.cateName = cateName;
        t.limitMoney = limitMoney;
        t.startTime = now().substring(0, 10);
        t.endTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000));
        tickets.add(0, t);
        return t;
    }

    // ---- Exchange goods (for gold beans or must-win tickets), tickets held, exchanges made
    static class Good {
        final String sn, name, kind, plat, price, cate;
        final int cost;
        int exchanged;

        Good(String sn, String name, String kind, int cost, String price, String plat, String cate) {
            this.sn = sn;
            this.name = name;
            this.kind = kind;
            this.cost = cost;
            this.price = price;
            this.plat = plat;
            this.cate = cate;
        }
    }

    static class Exchange {
        String mobile, goodSn, day;
        /** As the app's tabs send type: "1" queued, "2" won, "3" not won, "4" timed out; claimed once won and taken. */
        String status = "1";
        boolean claimed;
    }

    /** Exchanges a user may make a day, for each kind. */
    static final int EXCHANGES_A_DAY = 3;
    final Map<String, Good> goods = new LinkedHashMap<>();
    final List<Exchange> exchanges = new ArrayList<>();

    {
        String[] names = {"保温杯", "数据线", "雨伞", "帆布包", "蓝牙耳机", "台灯"};
        for (int i = 0; i < names.length; i++) {
            String sn = "E" + (3001 + i);
            goods.put(sn, new Good(sn, names[i], i % 2 == 0 ? "gold" : "ticket", i % 2 == 0 ? 10 + i * 5 : 1,
                    (29 + i * 10) + ".00", String.valueOf(i % 3 + 1), CATES[i % CATES.length][0]));
        }
    }

    List<Exchange> exchanges(User u, String kind) {
        List<Exchange> list = new ArrayList<>();
        for (Exchange e : exchanges) {
            if (e.mobile.equals(u.mobile) && (kind == null || goods.get(e.goodSn).kind.equals(kind))) {
                list.add(e);
            }
        }
        return list;
    }

    /** The user's exchange of a good in a status, or null. */
    Exchange exchange(User u, String goodSn, String status) {
        for (Exchange e : exchanges(u, null)) {
            if (e.goodSn.equals(goodSn) && e.status.equals(status)) {
                return e;
            }
        }
        return null;
    }

    int exchangesLeftToday(User u, String kind) {
        int used = 0;
        for (Exchange e : exchanges(u, kind)) {
            used += e.day.equals(now().substring(0, 10)) ? 1 : 0;
        }
        return Math.max(0, EXCHANGES_A_DAY - used);
    }

    /** Exchanges the good for the user's gold beans or tickets; returns why it can't be, or null. */
    String exchange(User u, Good g) {
        List<Ticket> unused = unusedTickets(u);
        int held = g.kind.equals("gold") ? u.gold : unused.size();
        if (exchangesLeftToday(u, g.kind) == 0) {
            return "今日兑换次数已用完";
        }
        if (held < g.cost) {
            return g.kind.equals("gold") ? "金豆不足" : "必中券不足";
        }
        if (g.kind.equals("gold")) {
            u.gold -= g.cost;
            addRecord(u, "gold", "2", String.valueOf(-g.cost));
        } else {
            for (Ticket t : unused.subList(0, g.cost)) {
                t.status = "1";
            }
        }
        Exchange e = new Exchange();
        e.mobile = u.mobile;
        e.goodSn = g.sn;
        e.day = now().substring(0, 10);
        exchanges.add(0, e);
        g.exchanged++;
        return null;
    }

    // ---- The wire's own codes: a released version other versions must update to ({version, notes}),
    // and a repair message every request is answered with
    String[] release;
    String repair;

    // ---- Who invited whom, what the invites earned, uploaded address books
    static class Invite {
        String inviter, invitee, date;
    }

    static class InviteReward {
        String mobile, type, amount, comment, nickname, date;
    }

    final List<Invite> invites = new ArrayList<>();
    /** type "1" commission, "2" must-win tickets, "3" trial cards. */
    final List<InviteReward> inviteRewards = new ArrayList<>();
    /** The phone contacts each user last uploaded, as the app sent them (JSON text). */
    final Map<String, String> addressBooks = new HashMap<>();

    /** A registration with an invite code: the code's owner invited the user and earns a trial card. */
    void invite(User invitee, String code) {
        for (Invite i : invites) {
            if (i.invitee.equals(invitee.mobile)) {
                return;
            }
        }
        for (User u : users.values()) {
            if (u != invitee && u.inviteCode.equals(code)) {
                Invite i = new Invite();
                i.inviter = u.mobile;
                i.invitee = invitee.mobile;
                i.date = now();
                invites.add(0, i);
                inviteReward(invitee, "3", "1", "邀请注册奖励");
            }
        }
    }

    /** Records, for whoever invited the user, invite income of a type earned by the user's activity. */
    void inviteReward(User invitee, String type, String amount, String comment) {
        for (Invite i : invites) {
            if (i.invitee.equals(invitee.mobile)) {
                InviteReward w = new InviteReward();
                w.mobile = i.inviter;
                w.type = type;
                w.amount = amount;
                w.comment = comment;
                w.nickname = invitee.nickname;
                w.date = now();
                inviteRewards.add(0, w);
            }
        }
    }

    /** An invited user's commission earning: whoever invited them earns a tenth of it as commission. */
    void inviteRebate(User invitee, BigDecimal earned) {
        BigDecimal rebate = earned.divide(BigDecimal.TEN, 2, java.math.RoundingMode.DOWN);
        for (Invite i : invites) {
            if (i.invitee.equals(invitee.mobile) && rebate.signum() > 0) {
                User inviter = users.get(i.inviter);
                inviter.brokerage = inviter.brokerage.add(rebate);
                addRecord(inviter, "brokerage", "3", rebate.toPlainString());
            }
        }
        if (rebate.signum() > 0) {
            inviteReward(invitee, "1", rebate.toPlainString(), "好友赚取佣金提成");
        }
    }

    /** Winning-value points a user level takes. */
    static final int LEVEL_SCORES = 10;

    /** The winning value: a point for each income recorded and for each friend whose invite succeeded. */
    int weightScores(User u) {
        int n = 0;
        for (Record r : records) {
            n += r.mobile.equals(u.mobile) && new BigDecimal(r.amount).signum() > 0 ? 1 : 0;
        }
        for (Invite i : invitesBy(u)) {
            n += inviteSucceeded(i) ? 1 : 0;
        }
        return n;
    }

    /** The user's invite income of a type in a month ("yyyy-MM"; "" = all). */
    BigDecimal inviteIncome(User u, String type, String month) {
        BigDecimal sum = BigDecimal.ZERO;
        for (InviteReward w : inviteRewards) {
            if (w.mobile.equals(u.mobile) && w.type.equals(type) && w.date.startsWith(month)) {
                sum = sum.add(new BigDecimal(w.amount));
            }
        }
        return sum;
    }

    List<Invite> invitesBy(User u) {
        List<Invite> list = new ArrayList<>();
        for (Invite i : invites) {
            if (i.inviter.equals(u.mobile)) {
                list.add(i);
            }
        }
        return list;
    }

    User userById(String id) {
        for (User u : users.values()) {
            if (u.inviteCode.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** An invite succeeds once the friend has applied for a trial. */
    boolean inviteSucceeded(Invite i) {
        return !orders(users.get(i.invitee), "999").isEmpty();
    }

    String lastTaskTime(User u) {
        List<Order> list = orders(u, "999");
        return list.isEmpty() ? "" : list.get(list.size() - 1).addTime;
    }

    // ---- Earn-gold tasks (one of each kind per catalogue task), the buyer
    // accounts they are done with, and the ones a user grabbed
    /** Kinds as Ask/init's type names them: type, goods_ask list tab ("" = own list), trade_type, reward (gold). */
    static final String[][] ASK_KINDS = {{"AnswerQuestion", "1", "回答问题", "8"}, {"PutQuestion", "2", "提问问题", "10"},
            {"Vote", "3", "评论点赞", "5"}, {"CareQuestion", "4", "关注问题", "5"}, {"Popularity", "", "流量任务", "6"},
            {"Recommend", "", "宝贝推荐", "12"}};
    /** Copies of each earn-gold task released. */
    static final int ASK_REL_CNT = 10;
    /** When the earn-gold tasks end (seconds). */
    static final long ASK_END = System.currentTimeMillis() / 1000 + 3 * 86400;
    /** Gold for a chase review; its list pages by 20 (ChaseTasklistActivity asks for more only after a full page). */
    static final int CHASE_REWARD = 10, CHASE_PAGE_SIZE = 20;


    /** Buyer accounts added on the Ask_h5/ask_account page: mobile -> {id, name}. */
    final Map<String, List<String[]>> buyAccounts = new HashMap<>();

    static String[] askKind(String type) {
        for (String[] k : ASK_KINDS) {
            if (k[0].equals(type)) {
                return k;
            }
        }
        return null;
    }

    /** The user's order for an earn-gold task, or null. */
    Order askOrder(User u, String tradeSn, String type) {
        for (Order o : askOrders) {
            if (o.mobile.equals(u.mobile) && o.tradeSn.equals(tradeSn) && type.equals(o.askType) && !"-1".equals(o.status)) {
                return o;
            }
        }
        return null;
    }

    /** Gold for finishing an other-type order: its earn-gold kind's reward, else the goods Q&A one. */
    static int askReward(Order o) {
        return Integer.parseInt((o.askType != null ? askKind(o.askType) : ASK_KINDS[0])[3]);
    }

    /** Finishes the user's open other-type order and credits its gold. */
    void finishAsk(Order o) {
        User u = users.get(o.mobile);
        o.status = "1";
        u.gold += askReward(o);
        addRecord(u, "gold", "3", String.valueOf(askReward(o)));
    }

    int askApplyCnt(String tradeSn, String type) {
        int n = 0;
        for (Order o : askOrders) {
            n += o.tradeSn.equals(tradeSn) && type.equals(o.askType) && !"-1".equals(o.status) ? 1 : 0;
        }
        return n;
    }
}
