// Stand-in for the app's backend server: the H5 pages the app opens in its web view (one minimal
// HTML page each; the task detail and apply pages read and change the State) and plain images.
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class Pages {

    /** Page path prefixes the app opens (config/UrlConfig, Constants) and their titles. */
    static final Map<String, String> TITLES = new LinkedHashMap<>();

    static {
        TITLES.put("newUser_h5/service_agreement", "用户服务协议");
        TITLES.put("newUser_h5/privacy_agreement", "隐私政策");
        TITLES.put("NewDetail_h5/index/", "任务详情");
        TITLES.put("detail_h5/exchange", "兑换详情");
        TITLES.put("apply_h5/step/", "申请任务");
        TITLES.put("Lists_h5/make_cash_new", "选品赚钱");
        TITLES.put("NewCenter_h5/message", "消息中心");
        TITLES.put("NewCenter_h5/buyerVip", "会员介绍");
        TITLES.put("NewCenter_h5/openVip", "开通会员");
        TITLES.put("NewCenter_h5/upgradeAward", "升级奖励");
        TITLES.put("NewCenter_h5/taskCenter", "每日任务");
        TITLES.put("NewCenter_h5/help", "帮助中心");
        TITLES.put("NewCenter_h5/feedback", "意见反馈");
        TITLES.put("NewCenter_h5/violation", "我的违规");
        TITLES.put("NewCenter_h5/noviceTutorial", "新手教程");
        TITLES.put("NewCenter_h5/ticketExplain", "必中券说明");
        TITLES.put("activity11/invite_reward", "邀请奖励");
        TITLES.put("activity9/my_invite", "我的邀请");
        TITLES.put("activity9/invite_progit", "邀请收益");
        TITLES.put("activity10/new_user", "新人福利");
        TITLES.put("score/index", "我的积分");
        TITLES.put("Ask_h5/ask_account", "添加买号");
        TITLES.put("Ask_h5/step/", "做任务");
        TITLES.put("Activity2_h5/draw_weight", "抽取权重");
        TITLES.put("NewLists_h5/", "榜单");
        TITLES.put("Pay/main", "支付");
        TITLES.put("center_h5/", "个人中心");
    }

    static byte[] page(String path, Map<String, String> query, String token, String base, State s) throws Exception {
        if (path.startsWith("img/")) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int i = 0; i < 64; i++) {
                image.setRGB(i % 8, i / 8, color.getRGB());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
        String title = null;
        for (Map.Entry<String, String> e : TITLES.entrySet()) {
            if (path.startsWith(e.getKey())) {
                title = e.getValue();
            }
        }
        if (title == null) {
            return null;
        }
        State.User user = token == null ? null : s.tokens.get(token);
        String body = "<p>" + title + "</p>";
        String sn = path.substring(path.lastIndexOf('/') + 1);
        State.Task task = s.tasks.get(sn);
        if (path.startsWith("NewDetail_h5/index/") && task != null) {
            body = "<p>" + task.name + "</p><p>¥" + task.price + "，已有" + task.applyNum + "人申请</p>"
                    + "<p><a id=\"apply\" href=\"" + base + "apply_h5/step/" + task.sn + "\">免费申请</a></p>";
        } else if (path.startsWith("apply_h5/step/") && task != null) {
            if (user == null) {
                body = "<p>请先登录</p>";
            } else if ("1".equals(query.get("submit"))) {
                s.order(user, task.sn, "apply");
                body = "<p id=\"result\">申请成功：" + task.name + "</p>";
            } else {
                body = "<p>" + task.name + "</p><form method=\"post\" action=\"" + base + path + "\">"
                        + "<input type=\"hidden\" name=\"submit\" value=\"1\"><button id=\"submit\">提交申请</button></form>";
            }
        } else if (path.startsWith("Pay/main") && s.tokens.get(query.get("token")) != null) {
            // Jobs J42-J51: the browser's pay page opens an order; the billing stand-in takes no payment
            State.PayOrder order = new State.PayOrder();
            order.sn = s.sn("P");
            order.mobile = s.tokens.get(query.get("token")).mobile;
            order.key = String.valueOf(query.get("key"));
            order.value = String.valueOf(query.get("value"));
            // The chosen option's price: a gold-bean option is its price, a VIP option its key.
            String price = null;
            for (int[] g : State.GOLD_PRICES) {
                price = order.key.equals("gold") && order.value.matches("\\d+(\\.\\d*)?") && Float.parseFloat(order.value) == g[0] ? g[0] + ".00" : price;
            }
            for (String[] v : State.VIP_PRICES) {
                price = order.key.equals("member") && order.value.equals(v[0]) ? v[1] : price;
            }
            if (price == null) {
                body = "<p id=\"order\">没有该支付选项</p>";
            } else {
                s.payOrders.add(order);
                body = "<p id=\"order\">订单" + order.sn + "：¥" + price + "</p><p>在线支付暂不可用，订单未支付</p>";
            }
        } else if (path.startsWith("Ask_h5/step/") && user != null) {
            // An other-type task's own page: its submit finishes the task.
            for (State.Order o : s.askOrders) {
                if (o.orderSn.equals(sn) && o.mobile.equals(user.mobile) && !"-1".equals(o.status)) {
                    State.Task t = s.tasks.get(o.tradeSn);
                    if ("1".equals(query.get("submit")) && "0".equals(o.status)) {
                        s.finishAsk(o);
                    }
                    body = "1".equals(o.status) ? "<p id=\"result\">任务已完成：" + t.name + "，奖励" + State.askReward(o) + "金豆</p>"
                            : "<p>" + t.name + "</p><form method=\"post\" action=\"" + base + path + "\">"
                            + "<input type=\"hidden\" name=\"submit\" value=\"1\"><button id=\"submit\">提交任务</button></form>";
                }
            }
        }
        // An exchange good's detail page and its exchange form
        State.Good good = s.goods.get(sn);
        if (good != null) {
            body = exchangePage(path, query, user, good, base, s);
        } else if (path.startsWith("Ask_h5/ask_account") && user != null) {
            // A buyer account for earn-gold tasks is added here.
            String name = query.getOrDefault("account_name", "").trim();
            if (!name.isEmpty()) {
                s.buyAccounts.computeIfAbsent(user.mobile, k -> new java.util.ArrayList<>()).add(new String[]{s.sn("B"), name});
                body = "<p id=\"result\">添加成功：" + name + "</p>";
            } else {
                body = "<form method=\"post\" action=\"" + base + path + "\"><input name=\"account_name\">"
                        + "<button id=\"submit\">添加买号</button></form>";
            }
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>").getBytes("UTF-8");
    }

    static String exchangePage(String path, Map<String, String> query, State.User user, State.Good good, String base, State s) {
        String cost = good.cost + (good.kind.equals("gold") ? "金豆" : "张必中券");
        if (path.startsWith("NewDetail_h5/index/")) {
            return "<p>" + good.name + "</p><p>" + cost + "兑换，原价¥" + good.price + "</p>"
                    + "<p><a id=\"apply\" href=\"" + base + "apply_h5/step/" + good.sn + "\">立即兑换</a></p>";
        }
        if (user == null) {
            return "<p>请先登录</p>";
        }
        // A won exchange (立即领取) is claimed here.
        for (State.Exchange e : s.exchanges(user, null)) {
            if (e.goodSn.equals(good.sn) && e.status.equals("2") && !e.claimed) {
                if ("1".equals(query.get("submit"))) {
                    e.claimed = true;
                    return "<p id=\"result\">领取成功：" + good.name + "</p>";
                }
                return "<p>" + good.name + "</p><form method=\"post\" action=\"" + base + path + "\">"
                        + "<input type=\"hidden\" name=\"submit\" value=\"1\"><button id=\"submit\">确认领取</button></form>";
            }
        }
        if ("1".equals(query.get("submit"))) {
            String refused = s.exchange(user, good);
            return "<p id=\"result\">" + (refused == null ? "兑换成功：" + good.name : refused) + "</p>";
        }
        return "<p>" + good.name + "</p><p>" + cost + "</p><form method=\"post\" action=\"" + base + path + "\">"
                + "<input type=\"hidden\" name=\"submit\" value=\"1\"><button id=\"submit\">确认兑换</button></form>";
    }
}
