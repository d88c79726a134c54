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
    }

    static class Record {
        String mobile, type, actionType, amount, date;
    }

    static class Withdrawal {
        int id;
        String mobile, type, sn, amount, date, status = "0";
    }

    final Map<String, User> users = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** WeChat unionid / QQ openid ("wx:..." / "qq:...") linked to a mobile. */
    final Map<String, String> unions = new HashMap<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Set<String> follows = new HashSet<>();
    final List<Record> records = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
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
            if (o.mobile.equals(u.mobile) && o.tradeSn.equals(tradeSn) && !"-1".equals(o.status)) {
                return o;
            }
        }
        Order o = new Order();
        o.orderSn = sn("O");
        o.tradeSn = tradeSn;
        o.mobile = u.mobile;
        o.kind = kind;
        o.status = "0";
        o.addTime = now();
        orders.add(o);
        tasks.get(tradeSn).applyNum++;
        return o;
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
}
