// Stand-in for the app's backend server (the real one can't be had): a small HTTP server on
// 127.0.0.1 that speaks the app's own protocol (form field "data" = Base64(AES/CBC) of a JSON map,
// reply = Base64(AES/CBC) of {"code","message","data"}) and answers from the in-memory State.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnerio.shike.config.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final State STATE = new State();

    private static HttpServer server;
    private static ExecutorService executor;

    /** Starts the server on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public static synchronized int start(int port) throws Exception {
        if (server != null) {
            return server.getAddress().getPort();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", Backend::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The SMS code the stand-in last sent to a mobile (it sends no SMS; it prints and holds it). */
    public static String lastCode(String mobile) {
        synchronized (STATE) {
            return STATE.codes.get(mobile);
        }
    }

    /** Logs a user in as a finished log-in does (registering a new mobile) and returns its token. */
    public static String session(String mobile) {
        synchronized (STATE) {
            return STATE.login(STATE.user(mobile));
        }
    }

    /** Sets the pop-up picture the app shows on entering Main, as the operator would (null clears it). */
    public static void popup(String picOrder, String picLink) {
        synchronized (STATE) {
            STATE.popup = picOrder == null ? null : new String[]{picOrder, picLink};
        }
    }

    /** Sets the floating picture the app shows on the home tab, as the operator would (null clears it). */
    public static void popupFloat(String picOrder, String picLink) {
        synchronized (STATE) {
            STATE.popupFloat = picOrder == null ? null : new String[]{picOrder, picLink};
        }
    }

    /** Credits gold beans to a user, as a finished task's reward does. */
    public static void addGold(String mobile, int gold) {
        synchronized (STATE) {
            State.User u = STATE.user(mobile);
            u.gold += gold;
            STATE.addRecord(u, "gold", "3", String.valueOf(gold));
        }
    }

    /** Releases a version of the app with its notes, as the operator would; other versions must update (null: none). */
    public static void release(String version, String notes) {
        synchronized (STATE) {
            STATE.release = version == null ? null : new String[]{version, notes};
        }
    }

    /** Puts the server under repair with the message it answers every request with (null: back up). */
    public static void repair(String message) {
        synchronized (STATE) {
            STATE.repair = message;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    static String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(Constants.ENCODINGFORMAT)));
    }

    static String decrypt(String text) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim().replace(' ', '+'))), Constants.ENCODINGFORMAT);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Constants.SKEY.getBytes(Constants.ENCODINGFORMAT), "AES"),
                new IvParameterSpec(Constants.IVPARAMETER.getBytes(Constants.ENCODINGFORMAT)));
        return cipher;
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            Api.Handler api = Api.ROUTES.get(path);
            if (api != null && "POST".equals(ex.getRequestMethod())) {
                Map<String, String> form = parseQuery(new String(readAll(ex.getRequestBody()), "UTF-8"));
                Object reply;
                Map<String, String> params = null;
                try {
                    Map<String, String> map = new HashMap<>();
                    // Values are strings; a few screens send nested lists/maps, kept here as JSON text.
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(decrypt(form.get("data")))
                            .getAsJsonObject().entrySet()) {
                        map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                    params = map;
                } catch (Exception e) {
                    // The app toasts a 5001 message and ends the request as an error.
                }
                String version = ex.getRequestHeaders().getFirst("version");
                if (params == null) {
                    reply = Api.fail(Constants.SYSTEMREPAIR, "请求数据无法解析");
                } else if (STATE.repair != null) {
                    reply = Api.fail(Constants.SYSTEMREPAIR, STATE.repair);
                } else if (STATE.release != null && !STATE.release[0].equals(version)) {
                    Map<String, Object> update = Api.fail(Constants.NEEDUPDATE, "请升级到新版本");
                    reply = update;
                    update.put("data", Api.m("notes", STATE.release[1], "update_flag", "1",
                            "update_url", base + "download/shike.apk", "download_type", "1"));
                } else {
                    synchronized (STATE) {
                        reply = api.handle(new Api.Req(params, base, STATE));
                    }
                }
                send(ex, 200, "text/plain; charset=utf-8", encrypt(GSON.toJson(reply)).getBytes("UTF-8"));
                return;
            }
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                query.putAll(parseQuery(new String(readAll(ex.getRequestBody()), "UTF-8")));
            }
            byte[] page;
            synchronized (STATE) {
                page = Pages.page(path, query, cookieToken(cookie), base, STATE);
            }
            if (page == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes("UTF-8"));
            } else {
                send(ex, 200, path.startsWith("img/") ? "image/png" : "text/html; charset=utf-8", page);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", new byte[0]);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static String cookieToken(String cookie) throws Exception {
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("LLX_TOKEN")) {
                    return URLDecoder.decode(kv[1], "UTF-8");
                }
            }
        }
        return null;
    }

    static Map<String, String> parseQuery(String q) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        if (q != null && !q.isEmpty()) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    // ---- What a test sets up that the app itself can't (earnings, invitations, a payment)

    /** Runs an endpoint for the mobile's session, as the app's call would, and returns the reply's code. */
    public static String call(String path, String mobile, String... params) throws Exception {
        synchronized (STATE) {
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < params.length; i += 2) {
                map.put(params[i], params[i + 1]);
            }
            State.User u = STATE.user(mobile);
            map.put("token", u.token != null ? u.token : STATE.login(u));
            return (String) ((Map<?, ?>) Api.ROUTES.get(path).handle(new Api.Req(map, "", STATE))).get("code");
        }
    }

    /** Credits earnings to a mobile: "deposit"/"brokerage" in yuan, "gold" beans or trial "card"s, with a record. */
    public static void earn(String mobile, String type, String amount) {
        synchronized (STATE) {
            State.User u = STATE.user(mobile);
            if (type.equals("card")) {
                STATE.cards(u)[0] += Integer.parseInt(amount);
                STATE.cards(u)[1] += Integer.parseInt(amount);
                return;
            }
            if (type.equals("gold")) {
                u.gold += Integer.parseInt(amount);
            } else if (type.equals("deposit")) {
                u.deposit = u.deposit.add(new java.math.BigDecimal(amount));
            } else {
                u.brokerage = u.brokerage.add(new java.math.BigDecimal(amount));
                STATE.inviteRebate(u, new java.math.BigDecimal(amount));
            }
            STATE.addRecord(u, type, "1", amount);
        }
    }

    /**
     * Moves the mobile's oldest withdrawal still under way one status on (submitted, approved, at the
     * bank, paid out), as the operator and the bank would; false if none is under way.
     */
    public static boolean withdrawalStep(String mobile) {
        synchronized (STATE) {
            for (int i = STATE.withdrawals.size() - 1; i >= 0; i--) {
                State.Withdrawal w = STATE.withdrawals.get(i);
                int step = State.WITHDRAWAL_STEPS.indexOf(w.status);
                if (w.mobile.equals(mobile) && step >= 0 && step < State.WITHDRAWAL_STEPS.size() - 1) {
                    w.status = State.WITHDRAWAL_STEPS.get(step + 1);
                    return true;
                }
            }
            return false;
        }
    }

    /** Gives a mobile a must-win ticket of a category and value. */
    public static void giveTicket(String mobile, String cateName, String limitMoney) {
        synchronized (STATE) {
            STATE.addTicket(STATE.user(mobile), cateName, limitMoney);
        }
    }

    /** Registers friend as invited by inviter. */
    public static void invite(String inviter, String friend) {
        synchronized (STATE) {
            STATE.invite(STATE.user(friend), STATE.user(inviter).inviteCode);
        }
    }

    /** A test's own payment: marks the mobile's last unpaid order paid; false if it has none. */
    public static boolean pay(String mobile) {
        synchronized (STATE) {
            for (int i = STATE.payOrders.size() - 1; i >= 0; i--) {
                State.PayOrder o = STATE.payOrders.get(i);
                if (o.mobile.equals(mobile) && !o.paid) {
                    o.paid = true;
                    return true;
                }
            }
            return false;
        }
    }

    /** Resolves the mobile's queued exchange of a good as the draw does: "2" won, "3" not won, "4" timed out; false if none. */
    public static boolean exchangeResult(String mobile, String goodSn, String status) {
        synchronized (STATE) {
            State.Exchange e = STATE.exchange(STATE.user(mobile), goodSn, "1");
            if (e != null) {
                e.status = status;
            }
            return e != null;
        }
    }

    /** The mobile's must-win tickets as "cate_name limit_money status", newest first. */
    public static java.util.List<String> tickets(String mobile) {
        synchronized (STATE) {
            java.util.List<String> list = new java.util.ArrayList<>();
            for (State.Ticket t : STATE.tickets) {
                if (t.mobile.equals(mobile)) {
                    list.add(t.cateName + " " + t.limitMoney + " " + t.status);
                }
            }
            return list;
        }
    }
}
