/*
 * Stands in for the app's backend behind http://api.example/mobile/... and
 * http://trade.example/mobile/... (and the web pages, images and update file the app opens from
 * other hosts under /mobile/): a small HTTP server used as the app's HTTP proxy target. State is
 * kept in memory; fixed catalogues come from catalog.json beside this class. Every call answers
 * {"code":1,"data":{...}}, {"code":0,"message":...} or {"code":3} (no session), as net/ApiTask reads.
 * SMS codes are printed as "SMS to <mobile>: <code>". The session is the cookie SID (Domain=.example,
 * so both hosts get it). rechargeRequest's "param" order carries orderNo, amount, goodsName, mobile,
 * payType and cards (the chosen card); rechargeResult credits the order only when its "response" JSON
 * says ret_code 0000, result_pay SUCCESS and names that orderNo (and, if given, its amount).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

public final class BackendServer {

    static final JSONObject CATALOG = load();
    static final SecureRandom RANDOM = new SecureRandom();
    static final long DAY = 24L * 3600 * 1000;

    static HttpServer server;
    static long startedAt;
    static int nextId;
    static final Map<String, User> users = new HashMap<>();
    static final Map<String, User> sessions = new HashMap<>();
    static final Map<String, String> smsCodes = new HashMap<>();
    static final Map<Integer, Product> products = new HashMap<>();
    static final Map<String, Recharge> recharges = new HashMap<>();

    static final class User {
        String mobile, password, payPassword, realName, idCardNumber;
        long points;
        final Map<Integer, BigDecimal> balances = new HashMap<>();
        final Set<Integer> openChannels = new LinkedHashSet<>();
        final List<Card> cards = new ArrayList<>();
        final List<Holding> holdings = new ArrayList<>();
        final List<Recharge> recharges = new ArrayList<>();
        final List<JSONObject> withdrawals = new ArrayList<>(), ledger = new ArrayList<>(),
                messages = new ArrayList<>(), exchanges = new ArrayList<>();

        BigDecimal balance(int channel) {
            return balances.getOrDefault(channel, BigDecimal.ZERO.setScale(2));
        }
    }

    static final class Card {
        int id, channel;
        JSONObject bank;
        String number, phone, province, city, branch;
    }

    static final class Product {
        JSONObject info;
        BigDecimal sold = BigDecimal.ZERO;
        final Set<String> buyers = new LinkedHashSet<>();
    }

    static final class Holding {
        int id;
        Product product;
        final List<Purchase> purchases = new ArrayList<>();
    }

    static final class Purchase {
        int id;
        BigDecimal money;
        Card card;
        long time;
    }

    static final class Recharge {
        String orderNo, status = "处理中";
        User user;
        Card card;
        BigDecimal amount;
        long time;
    }

    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend on the loopback address, port " + port + " (use it as the HTTP proxy for api.example and trade.example)");
    }

    public static synchronized int start(int port) throws IOException {
        stop();
        users.clear();
        sessions.clear();
        smsCodes.clear();
        recharges.clear();
        products.clear();
        for (Object o : CATALOG.getJSONArray("products")) {
            Product p = new Product();
            p.info = (JSONObject) o;
            products.put(p.info.getInteger("id"), p);
        }
        nextId = 1;
        startedAt = System.currentTimeMillis();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static JSONObject load() {
        try (InputStream in = BackendServer.class.getResourceAsStream("catalog.json")) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- transport

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        String sid = null;
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String part : header.split(";"))
                if (part.trim().startsWith("SID=")) sid = part.trim().substring(4);
        try {
            synchronized (BackendServer.class) {
                if (path.startsWith("/mobile/img/")) {
                    send(ex, 200, "image/png", png(path.substring(12).replace(".png", "")));
                } else if (path.startsWith("/mobile/page/") || path.matches("/mobile/rest/\\w+/target")) {
                    String html = CATALOG.getJSONObject("pages").getString(path.replaceAll("/mobile/(page|rest)/(\\w+).*", "$2"));
                    if (html == null) throw new Refusal(404, "not found");
                    sendText(ex, "text/html", html);
                } else if (path.startsWith("/mobile/download/")) {
                    JSONObject v = CATALOG.getJSONObject("version");
                    send(ex, 200, "application/vnd.android.package-archive",
                            ("update package " + v.getString("name") + " (" + v.getIntValue("code") + ")\n").getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("/mobile/pay/wap") || path.equals("/mobile/pay/rechargeNoticeViewCallback")) {
                    sendText(ex, "text/html", payPage(path.endsWith("wap"), sessions.get(sid), p.get("orderNo")));
                } else {
                    Object data = call(path, p, sid, ex);
                    sendText(ex, "application/json", new JSONObject().fluentPut("code", 1).fluentPut("data", data).toJSONString());
                }
            }
        } catch (Refusal r) {
            if (r.code == 404) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else sendText(ex, "application/json", new JSONObject().fluentPut("code", r.code).fluentPut("message", r.getMessage()).toJSONString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendText(ex, "application/json", new JSONObject().fluentPut("code", 0).fluentPut("message", "系统繁忙，请稍后再试").toJSONString());
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void sendText(HttpExchange ex, String type, String body) throws IOException {
        send(ex, 200, type + ";charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    static byte[] png(String hex) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = hex.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(hex, 16) : 0x999999;
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String img(String hex) {
        return "http://api.example/mobile/img/" + hex + ".png";
    }

    static String payPage(boolean wap, User u, String orderNo) {
        Recharge r = recharges.get(orderNo);
        if (r == null || r.user != u) return "<html><body><p>订单不存在或登录已失效</p></body></html>";
        String head = "<html><body><h3>" + r.card.bank.getString("bankName") + " 网银支付</h3><p>订单号：" + r.orderNo
                + "</p><p>金额：" + r.amount + "元</p><p>银行卡：尾号" + tail(r.card.number) + "</p>";
        if (!wap) return head + "<p>状态：" + r.status + "</p></body></html>";
        return head + "<p><a href=\"http://trade.example/mobile/pay/rechargeNoticeViewCallback?orderNo=" + r.orderNo
                + "\">返回商户</a></p></body></html>";
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static Refusal no(String message) {
        return new Refusal(0, message);
    }

    static String need(Map<String, String> p, String key, String message) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw no(message);
        return v.trim();
    }

    static BigDecimal money(Map<String, String> p, String key) {
        try {
            BigDecimal v = new BigDecimal(need(p, key, "请输入金额"));
            if (v.signum() <= 0) throw no("金额必须大于0");
            return v;
        } catch (NumberFormatException e) {
            throw no("金额格式不正确");
        }
    }

    static String now(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String tail(String number) {
        return number.substring(Math.max(0, number.length() - 4));
    }

    static int id() {
        return nextId++;
    }

    static JSONObject page(Map<String, String> p, List<?> all, String key) {
        int size = parseInt(p.get("pageSize"), all.size()), at = Math.max(1, parseInt(p.get("pageNow"), 1));
        JSONArray list = new JSONArray();
        for (int i = (at - 1) * size; size > 0 && i < Math.min(all.size(), at * size); i++) list.add(all.get(i));
        return obj(key, list, "pageNow", at, "pageSize", size, "total", all.size());
    }

    static int parseInt(String s, int dflt) {
        try {
            return s == null || s.isEmpty() ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static User user(String sid) {
        User u = sessions.get(sid);
        if (u == null) throw new Refusal(3, "请先登录");
        return u;
    }

    static void sms(String mobile, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(purpose + ":" + mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        System.out.flush();
    }

    static void checkSms(String mobile, String purpose, String code) {
        if (code == null || !code.trim().equals(smsCodes.get(purpose + ":" + mobile))) throw no("短信验证码不正确");
        smsCodes.remove(purpose + ":" + mobile);
    }

    static void samePasswords(String a, String b) {
        if (a == null || a.length() < 6 || a.length() > 16) throw no("密码长度须为6-16位");
        if (!a.equals(b)) throw no("两次输入的密码不一致");
    }

    static void checkPayPassword(User u, String payPassword) {
        if (u.payPassword == null) throw no("请先设置支付密码");
        if (!u.payPassword.equals(payPassword)) throw no("支付密码不正确");
    }

    static void note(User u, String type, String text) {
        u.messages.add(0, obj("id", id(), "createTime", now(System.currentTimeMillis()), "messageContent", text, "messageType", type,
                "time", System.currentTimeMillis()));
    }

    static void book(User u, int channel, String type, BigDecimal amount, String memo) {
        u.ledger.add(0, obj("id", id(), "createTime", now(System.currentTimeMillis()), "type", type, "amount", amount,
                "productChannelId", channel, "balance", u.balance(channel), "memo", memo));
    }

    static Product product(String productId) {
        Product p = products.get(parseInt(productId, -1));
        if (p == null) throw no("产品不存在");
        return p;
    }

    static int channel(Product p) {
        return p.info.getIntValue("productChannelId");
    }

    static BigDecimal total(Product p) {
        return channel(p) == 2 ? p.info.getBigDecimal("totalCopies") : p.info.getBigDecimal("totalAmount");
    }

    static BigDecimal remaining(Product p) {
        return total(p).subtract(p.sold);
    }

    static double rate(Product p) {
        return p.info.getDoubleValue("interest") + p.info.getDoubleValue("addInterest");
    }

    static JSONObject productJson(Product p) {
        JSONObject i = p.info;
        int ch = channel(p);
        BigDecimal total = total(p), remaining = remaining(p);
        JSONObject o = obj("id", i.getInteger("id"), "productName", i.getString("productName"), "productChannelId", ch,
                "maturityDuration", i.getIntValue("days") + "天", "interest", i.getBigDecimal("interest"),
                "addInterest", i.getBigDecimal("addInterest"), "maxInterest", String.valueOf(rate(p)),
                "baseAmount", i.getBigDecimal("baseAmount"), "minAmount", i.getInteger("minAmount"),
                "remainingAmount", remaining, "totalBuyNumber", p.buyers.size(),
                "finishRatio", p.sold.multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.DOWN),
                "cornerType", remaining.signum() <= 0 ? "SALE_OVER" : i.getString("cornerType"),
                "descriptionTitle", i.getString("descriptionTitle"), "activityDescription", i.getString("activityDescription"));
        if (ch == 2) {
            o.put("totalCopies", i.getInteger("totalCopies"));
            o.put("maxAmount", i.getInteger("maxAmount"));
            o.put("totalAmount", total.multiply(i.getBigDecimal("baseAmount")));
        } else {
            o.put("totalAmount", total);
        }
        return o;
    }

    static List<Product> channelProducts(int channel) {
        List<Product> list = new ArrayList<>();
        for (Object o : CATALOG.getJSONArray("products")) {
            Product p = products.get(((JSONObject) o).getInteger("id"));
            if (channel(p) == channel) list.add(p);
        }
        return list;
    }

    static JSONObject bank(String id) {
        for (Object o : CATALOG.getJSONArray("banks"))
            if (String.valueOf(((JSONObject) o).getInteger("id")).equals(id)) return (JSONObject) o;
        throw no("请选择银行");
    }

    static JSONObject bankJson(JSONObject b) {
        return obj("id", b.getInteger("id"), "bankCode", b.getString("bankCode"), "bankName", b.getString("bankName"),
                "bankPicPath", img(b.getString("color")), "bankTimeLimit", b.getString("timeLimit"),
                "bankDayLimit", b.getString("dayLimit"));
    }

    static JSONObject cardJson(Card c) {
        JSONObject o = bankJson(c.bank);
        o.put("id", c.id);
        o.put("bankCardNumber", tail(c.number));
        o.put("productChannelId", c.channel);
        return o;
    }

    static Card card(User u, String id, int channel) {
        for (Card c : u.cards)
            if (String.valueOf(c.id).equals(id) && c.channel == channel) return c;
        throw no("请选择已绑定的银行卡");
    }

    static int channelParam(Map<String, String> p) {
        return parseInt(p.get("productChannelId"), 2);
    }

    static JSONObject region(String provinceKey, String cityKey) {
        for (Object o : CATALOG.getJSONArray("provinces")) {
            JSONObject prov = (JSONObject) o;
            if (!provinceKey.equals(prov.getString("code")) && !provinceKey.equals(prov.getString("name"))) continue;
            for (Object c : prov.getJSONArray("cities")) {
                JSONObject city = (JSONObject) c;
                if (cityKey.equals(city.getString("code")) || cityKey.equals(city.getString("name")))
                    return obj("province", prov.getString("name"), "city", city.getString("name"));
            }
            throw no("请选择开户城市");
        }
        throw no("请选择开户省份");
    }

    static Card bind(User u, String bankId, String number, String phone, String province, String city, String branch, int channel) {
        JSONObject bank = bank(bankId);
        if (!bank.getJSONArray("channels").contains(channel)) throw no("该银行暂不支持此渠道");
        if (number == null || !number.matches("\\d{12,19}")) throw no("银行卡号不正确");
        for (Card c : u.cards)
            if (c.number.equals(number) && c.channel == channel) throw no("该银行卡已绑定");
        JSONObject region = region(province == null ? "" : province, city == null ? "" : city);
        Card c = new Card();
        c.id = id();
        c.channel = channel;
        c.bank = bank;
        c.number = number;
        c.phone = phone;
        c.province = region.getString("province");
        c.city = region.getString("city");
        c.branch = branch;
        u.cards.add(c);
        note(u, "CARD", "您已绑定" + bank.getString("bankName") + "尾号" + tail(number) + "的银行卡");
        return c;
    }

    /** Interest so far and today's interest of one purchase: simple daily interest over the days held. */
    static BigDecimal[] interest(Holding h, Purchase b) {
        int term = h.product.info.getIntValue("days");
        long held = Math.min(term, (System.currentTimeMillis() - b.time) / DAY);
        BigDecimal daily = b.money.multiply(BigDecimal.valueOf(rate(h.product))).divide(BigDecimal.valueOf(36500), 8, RoundingMode.DOWN);
        return new BigDecimal[] {daily.multiply(BigDecimal.valueOf(held)).setScale(2, RoundingMode.DOWN),
                held > 0 && held < term ? daily.setScale(4, RoundingMode.DOWN) : BigDecimal.ZERO.setScale(4)};
    }

    static JSONObject holdingJson(Holding h) {
        BigDecimal bought = BigDecimal.ZERO, earned = BigDecimal.ZERO, today = BigDecimal.ZERO;
        for (Purchase b : h.purchases) {
            BigDecimal[] in = interest(h, b);
            bought = bought.add(b.money);
            earned = earned.add(in[0]);
            today = today.add(in[1]);
        }
        return obj("id", h.id, "productId", h.product.info.getInteger("id"), "productName", h.product.info.getString("productName"),
                "totalBuyAmount", bought.setScale(2), "totalEarnings", earned, "todayTotalEarnings", today);
    }

    static Purchase purchase(User u, String id) {
        for (Holding h : u.holdings)
            for (Purchase b : h.purchases)
                if (String.valueOf(b.id).equals(id)) return b;
        throw no("购买记录不存在");
    }

    static Holding holdingOf(User u, Purchase b) {
        for (Holding h : u.holdings)
            if (h.purchases.contains(b)) return h;
        return null;
    }

    static String fill(String template, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet())
            template = template.replace("${" + e.getKey() + "}", String.valueOf(e.getValue()));
        return template;
    }

    static JSONObject text(String outer, String inner, String key) {
        return obj(outer, obj(inner, CATALOG.getJSONObject("texts").getString(key)));
    }

    // ---------------------------------------------------------------- endpoints

    static Object call(String path, Map<String, String> p, String sid, HttpExchange ex) {
        long t = System.currentTimeMillis();
        switch (path) {
            case "/mobile/mobileRegistered":
                return obj("registered", users.containsKey(need(p, "mobile", "请输入手机号")));
            case "/mobile/registerCode": {
                String mobile = need(p, "mobile", "请输入手机号");
                if (!mobile.matches("1\\d{10}")) throw no("手机号格式不正确");
                if (users.containsKey(mobile)) throw no("该手机号已注册");
                sms(mobile, "register");
                return obj("mobile", mobile);
            }
            case "/mobile/registerForAndroid": {
                String mobile = need(p, "mobile", "请输入手机号");
                if (users.containsKey(mobile)) throw no("该手机号已注册");
                samePasswords(p.get("password"), p.get("passwordAgain"));
                checkSms(mobile, "register", p.get("code"));
                User u = new User();
                u.mobile = mobile;
                u.password = p.get("password");
                users.put(mobile, u);
                note(u, "SYSTEM", "欢迎注册，完成实名认证并设置支付密码后即可投资");
                return obj("mobile", mobile);
            }
            case "/mobile/login": {
                User u = users.get(need(p, "mobile", "请输入手机号"));
                if (u == null) throw no("该手机号未注册");
                if (!u.password.equals(p.get("password"))) throw no("登录密码不正确");
                sessions.values().remove(u);
                String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
                sessions.put(token, u);
                ex.getResponseHeaders().add("Set-Cookie", "SID=" + token + "; Domain=.example; Path=/");
                return obj("mobile", u.mobile, "realName", u.realName);
            }
            case "/mobile/logout":
                sessions.remove(sid);
                ex.getResponseHeaders().add("Set-Cookie", "SID=; Domain=.example; Path=/; Max-Age=0");
                return obj();
            case "/mobile/resetLoginPasswordCode": {
                String mobile = need(p, "mobile", "请输入手机号");
                if (!users.containsKey(mobile)) throw no("该手机号未注册");
                sms(mobile, "resetLogin");
                return obj("mobile", mobile);
            }
            case "/mobile/account/resetLoginPassword": {
                User u = users.get(need(p, "mobile", "请输入手机号"));
                if (u == null) throw no("该手机号未注册");
                samePasswords(p.get("password"), p.get("passwordAgain"));
                checkSms(u.mobile, "resetLogin", p.get("code"));
                u.password = p.get("password");
                return obj();
            }
            case "/mobile/updatePassword": {
                User u = user(sid);
                if (!u.password.equals(p.get("password"))) throw no("原登录密码不正确");
                samePasswords(p.get("newPassword"), p.get("newPassword"));
                u.password = p.get("newPassword");
                return obj();
            }
            case "/mobile/agreement/registerAgreement":
                return text("agreement", "agreementContent", "registerAgreement");
            case "/mobile/agreement/privacyAgreement":
                return text("agreement", "agreementContent", "privacyAgreement");
            case "/mobile/agreement/sequestrateAgreement":
                return text("agreement", "agreementContent", "sequestrateAgreement");
            case "/mobile/template/securityTemplate":
                return text("template", "content", "securityTemplate");
            case "/mobile/product/productAgreementTemplate": {
                Product pr = product(p.get("productId"));
                String blank = "________";
                return obj("agreementTemplate", obj("agreementContent", fill(CATALOG.getJSONObject("texts").getString("productAgreement"),
                        obj("productName", pr.info.getString("productName"), "rate", rate(pr), "days", pr.info.getIntValue("days"),
                                "realName", blank, "idCardNumber", blank, "amount", blank, "date", blank))));
            }
            case "/mobile/account/productAgreement": {
                User u = user(sid);
                Purchase b = purchase(u, p.get("productSubAccountId"));
                Product pr = holdingOf(u, b).product;
                return obj("agreementTemplate", obj("agreementContent", fill(CATALOG.getJSONObject("texts").getString("productAgreement"),
                        obj("productName", pr.info.getString("productName"), "rate", rate(pr), "days", pr.info.getIntValue("days"),
                                "realName", u.realName, "idCardNumber", u.idCardNumber, "amount", b.money, "date", now(b.time).substring(0, 10)))));
            }
            case "/mobile/product/detailProduct":
                return obj("productDetail", product(p.get("productId")).info.getString("detail"));
            case "/mobile/recommend": {
                JSONArray banners = new JSONArray();
                for (Object o : CATALOG.getJSONArray("banners")) {
                    JSONObject b = (JSONObject) o;
                    banners.add(obj("id", b.getString("id"), "name", b.getString("name"), "imageURI", img(b.getString("color")),
                            "htmlURL", "http://api.example/mobile/page/" + b.getString("page"), "updateTime", b.getString("updateTime")));
                }
                JSONObject data = obj("bannerList", banners);
                for (Product pr : channelProducts(channelParam(p)))
                    if (remaining(pr).signum() > 0) {
                        data.put("product", productJson(pr));
                        break;
                    }
                return data;
            }
            case "/mobile/version/check": {
                JSONObject v = CATALOG.getJSONObject("version");
                String asked = need(p, "versionNumber", "缺少版本号");
                boolean older = parseInt(asked, 0) < v.getIntValue("code");
                boolean tooOld = parseInt(asked, 0) < v.getIntValue("minCode");
                return obj("needUpdate", older, "forceUpdate", tooOld, "versionName", v.getString("name"), "versionCode", v.getInteger("code"),
                        "updateURL", older ? "http://trade.example/mobile/download/app-" + v.getString("name") + ".apk" : "");
            }
            case "/mobile/more/dot": {
                User u = sessions.get(sid);
                JSONObject data = obj("lastActivity", startedAt);
                if (u != null && !u.messages.isEmpty()) data.put("lastMessage", u.messages.get(0).getLong("time"));
                else if (!CATALOG.getJSONArray("notices").isEmpty()) data.put("lastMessage", startedAt);
                return data;
            }
            case "/mobile/activity/list": {
                List<JSONObject> all = new ArrayList<>();
                for (Object o : CATALOG.getJSONArray("activities")) {
                    JSONObject a = (JSONObject) o;
                    all.add(obj("name", a.getString("name"), "picPath", img(a.getString("color")),
                            "url", "http://api.example/mobile/page/" + a.getString("page")));
                }
                return page(p, all, "list");
            }
            case "/mobile/help/list":
                return page(p, CATALOG.getJSONArray("help"), "list");
            case "/mobile/message/list": {
                User u = sessions.get(sid);
                List<JSONObject> all = new ArrayList<>(u == null ? List.of() : u.messages);
                for (Object o : CATALOG.getJSONArray("notices"))
                    all.add(obj("id", "notice" + all.size(), "createTime", now(startedAt), "messageContent", ((JSONObject) o).getString("messageContent"),
                            "messageType", ((JSONObject) o).getString("messageType"), "time", startedAt));
                return page(p, all, "list");
            }
            case "/mobile/product/list": {
                List<JSONObject> all = new ArrayList<>();
                for (Object o : CATALOG.getJSONArray("products")) all.add(productJson(products.get(((JSONObject) o).getInteger("id"))));
                return page(p, all, "list");
            }
            case "/mobile/product/productInfo": {
                Product pr = product(p.get("productId"));
                boolean canBuy = remaining(pr).signum() > 0;
                return obj("product", productJson(pr), "canBuy", canBuy, "canBuMessage", canBuy ? "" : "该产品已售罄");
            }
            case "/mobile/product/productDesc": {
                Product pr = product(p.get("productId"));
                JSONArray pics = new JSONArray();
                for (Object c : pr.info.getJSONArray("descPics")) pics.add(img((String) c));
                return obj("productInfo", obj("desciptionTitle", pr.info.getString("descTitle"), "desciption", pr.info.getString("desc"),
                        "mortgageDesc", pr.info.getString("mortgageDesc")), "picUrls", pics);
            }
            case "/mobile/product/productRisk": {
                Product pr = product(p.get("productId"));
                JSONArray pics = new JSONArray();
                for (Object c : pr.info.getJSONArray("riskPics")) pics.add(img((String) c));
                return obj("productRiskControl", obj("riskControlDescription", pr.info.getString("riskControl")), "picUrls", pics);
            }
            case "/mobile/product/countInterest": {
                Product pr = product(p.get("productId"));
                BigDecimal amount = money(p, "amount");
                int days = pr.info.getIntValue("days");
                return obj("productInterest", compound(amount, rate(pr) / 100, days), "bankInterest",
                        compound(amount, CATALOG.getDoubleValue("bankRate"), days), "days", days);
            }
            case "/mobile/product/isCanBuy": {
                User u = user(sid);
                int ch = p.get("productId") == null ? 2 : channel(product(p.get("productId")));
                JSONObject data = obj("idCardAuth", u.realName != null, "hasPayPassword", u.payPassword != null,
                        "subAccount", u.openChannels.contains(ch));
                if (p.get("productId") != null) data.put("expectedRateCalValue", rate(product(p.get("productId"))) / 100);
                return data;
            }
            case "/mobile/account/index": {
                User u = user(sid);
                JSONArray accounts = new JSONArray();
                BigDecimal principal = BigDecimal.ZERO, earned = BigDecimal.ZERO, today = BigDecimal.ZERO;
                for (Holding h : u.holdings) {
                    JSONObject a = holdingJson(h);
                    accounts.add(a);
                    principal = principal.add(a.getBigDecimal("totalBuyAmount"));
                    earned = earned.add(a.getBigDecimal("totalEarnings"));
                    today = today.add(a.getBigDecimal("todayTotalEarnings"));
                }
                return obj("mobile", u.mobile, "realName", u.realName, "idCardNumber", u.idCardNumber, "idCardAuth", u.realName != null,
                        "hasPayPassword", u.payPassword != null, "subAccount", u.openChannels.contains(2),
                        "available", u.balance(2), "totalAssets", u.balance(2).add(principal), "totalBuyAmount", principal,
                        "totalEarnings", earned, "todayEarnings", today, "date", now(t).substring(0, 10), "score", u.points,
                        "productAccountList", accounts);
            }
            case "/mobile/product/buy":
                return buy(user(sid), p, t);
            case "/mobile/account/identityVerification": {
                User u = user(sid);
                if (u.realName != null) throw no("您已完成实名认证");
                String name = need(p, "realName", "请输入真实姓名");
                String idCard = need(p, "idCardNumber", "请输入身份证号");
                if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) throw no("身份证号格式不正确");
                for (User other : users.values())
                    if (idCard.equalsIgnoreCase(other.idCardNumber)) throw no("该身份证号已被认证");
                u.realName = name;
                u.idCardNumber = idCard;
                return obj("realName", name);
            }
            case "/mobile/account/addPayPassword": {
                User u = user(sid);
                if (u.payPassword != null) throw no("支付密码已设置");
                String pw = need(p, "password", "请输入支付密码");
                if (!pw.equals(p.get("passwordAgain"))) throw no("两次输入的密码不一致");
                u.payPassword = pw;
                return obj();
            }
            case "/mobile/account/resetPayPasswordCode": {
                User u = user(sid);
                sms(u.mobile, "resetPay");
                return obj("mobile", u.mobile);
            }
            case "/mobile/account/resetPayPassword": {
                User u = user(sid);
                if (u.idCardNumber == null) throw no("请先完成实名认证");
                if (!u.idCardNumber.equalsIgnoreCase(need(p, "idCardNumber", "请输入身份证号"))) throw no("身份证号不正确");
                String pw = need(p, "password", "请输入支付密码");
                if (!pw.equals(p.get("passwordAgain"))) throw no("两次输入的密码不一致");
                checkSms(u.mobile, "resetPay", p.get("code"));
                u.payPassword = pw;
                return obj();
            }
            case "/mobile/account/openProductAccount": {
                User u = user(sid);
                if (u.realName == null) throw no("请先完成实名认证");
                int ch = p.get("productId") != null ? channel(product(p.get("productId"))) : channelParam(p);
                u.openChannels.add(ch);
                return obj("productChannelId", ch, "subAccount", true);
            }
            case "/mobile/bank/listByProductChannel": {
                JSONArray list = new JSONArray();
                String ch = p.get("productChannelId");
                for (Object o : CATALOG.getJSONArray("banks"))
                    if (ch == null || ch.isEmpty() || ((JSONObject) o).getJSONArray("channels").contains(parseInt(ch, 0)))
                        list.add(bankJson((JSONObject) o));
                return obj("list", list);
            }
            case "/mobile/province/list": {
                JSONArray list = new JSONArray();
                for (Object o : CATALOG.getJSONArray("provinces")) {
                    JSONObject prov = (JSONObject) o;
                    list.add(obj("id", prov.getInteger("id"), "name", prov.getString("name"), "code", prov.getString("code")));
                }
                return obj("list", list);
            }
            case "/mobile/city/list": {
                JSONArray list = new JSONArray();
                for (Object o : CATALOG.getJSONArray("provinces")) {
                    JSONObject prov = (JSONObject) o;
                    if (prov.getString("code").equals(p.get("provinceCode")))
                        for (Object c : prov.getJSONArray("cities")) {
                            JSONObject city = (JSONObject) c;
                            list.add(obj("id", city.getInteger("id"), "name", city.getString("name"), "code", city.getString("code"),
                                    "provinceId", prov.getInteger("id")));
                        }
                }
                return obj("list", list);
            }
            case "/mobile/userBankCard/list":
            case "/mobile/userBankCard/listByChannelId": {
                User u = user(sid);
                int ch = path.endsWith("list") ? channel(product(p.get("productId"))) : channelParam(p);
                JSONArray list = new JSONArray();
                for (Card c : u.cards)
                    if (c.channel == ch) list.add(cardJson(c));
                return obj("list", list);
            }
            case "/mobile/userBankCard/bindBankCard": {
                User u = user(sid);
                String phone = need(p, "reservePhoneNumber", "请输入银行预留手机号");
                if (!phone.matches("1\\d{10}")) throw no("预留手机号格式不正确");
                return cardJson(bind(u, p.get("bankId"), p.get("bankCardNumber"), phone, p.get("bankCardProvince"),
                        p.get("bankCardCity"), p.get("bankBranchName"), channelParam(p)));
            }
            case "/mobile/bankCard/addWithoutPrcptcd":
                return cardJson(bind(user(sid), p.get("bankId"), p.get("bankCardNumber"), null, p.get("branchProviceCode"),
                        p.get("branchCityCode"), p.get("branchName"), channelParam(p)));
            case "/mobile/account/available":
                return obj("available", user(sid).balance(channelParam(p)));
            case "/mobile/pay/rechargeRounte": {
                User u = user(sid);
                Card c = card(u, p.get("userBankCardId"), channelParam(p));
                if (!"WAP".equals(c.bank.getString("payWay"))) return obj("payWay", c.bank.getString("payWay"), "url", "");
                Recharge r = recharge(u, c, money(p, "amount"), t);
                return obj("payWay", "WAP", "orderNo", r.orderNo, "url", "http://trade.example/mobile/pay/wap?orderNo=" + r.orderNo);
            }
            case "/mobile/account/rechargeRequest": {
                User u = user(sid);
                Card c = card(u, p.get("userBankCardId"), channelParam(p));
                Recharge r = recharge(u, c, money(p, "amount"), t);
                JSONArray cards = new JSONArray();
                cards.add(obj("cardId", String.valueOf(c.id), "bankName", c.bank.getString("bankName"), "cardNo", c.number,
                        "cardType", "0", "bindMobile", c.phone == null ? u.mobile : c.phone, "status", "0", "holderName", u.realName,
                        "idNumber", u.idCardNumber, "limit", c.bank.getString("timeLimit")));
                JSONObject order = obj("orderNo", r.orderNo, "amount", r.amount.setScale(2).toPlainString(), "goodsName", "账户充值",
                        "mobile", u.mobile, "payType", "1", "cards", cards);
                return obj("param", order.toJSONString());
            }
            case "/mobile/account/rechargeResult": {
                User u = user(sid);
                JSONObject res;
                try {
                    res = JSON.parseObject(need(p, "response", "缺少支付结果"));
                } catch (RuntimeException e) {
                    throw no("支付结果格式不正确");
                }
                Recharge r = recharges.get(res.getString("orderNo"));
                if (r == null || r.user != u) throw no("充值订单不存在");
                if (!"0000".equals(res.getString("ret_code")) || !"SUCCESS".equalsIgnoreCase(res.getString("result_pay")))
                    throw no("支付未成功");
                if (res.getBigDecimal("amount") != null && res.getBigDecimal("amount").compareTo(r.amount) != 0) throw no("支付金额与订单不符");
                if (!"处理中".equals(r.status)) throw no("该订单已处理");
                r.status = "充值成功";
                u.balances.put(r.card.channel, u.balance(r.card.channel).add(r.amount));
                book(u, r.card.channel, "RECHARGE", r.amount, "充值 " + r.orderNo);
                note(u, "RECHARGE", "您已成功充值" + r.amount + "元");
                return obj("orderNo", r.orderNo, "available", u.balance(r.card.channel));
            }
            case "/mobile/account/listRechargeRecord": {
                User u = user(sid);
                List<JSONObject> all = new ArrayList<>();
                for (Recharge r : u.recharges)
                    if (r.card.channel == channelParam(p))
                        all.add(0, obj("id", r.orderNo, "createTime", now(r.time), "amount", r.amount, "statusValue", r.status,
                                "bankName", r.card.bank.getString("bankName"), "bankCardNumber", tail(r.card.number)));
                return page(p, all, "list");
            }
            case "/mobile/account/withdrawApply": {
                User u = user(sid);
                int ch = channelParam(p);
                Card c = card(u, p.get("userBankCardId"), ch);
                BigDecimal amount = money(p, "amount").setScale(2, RoundingMode.DOWN);
                checkPayPassword(u, p.get("payPassword"));
                if (amount.compareTo(u.balance(ch)) > 0) throw no("可用余额不足");
                u.balances.put(ch, u.balance(ch).subtract(amount));
                JSONObject w = obj("id", String.valueOf(id()), "applyTime", now(t), "amount", amount, "statusValue", "审核中",
                        "productChannelId", ch, "bankName", c.bank.getString("bankName"), "bankCardNumber", tail(c.number));
                u.withdrawals.add(0, w);
                book(u, ch, "WITHDRAW", amount.negate(), "提现到" + c.bank.getString("bankName") + "尾号" + tail(c.number));
                note(u, "WITHDRAW", "您的" + amount + "元提现申请已提交");
                return w;
            }
            case "/mobile/account/listWithdrawalRecord": {
                User u = user(sid);
                List<JSONObject> all = new ArrayList<>();
                for (JSONObject w : u.withdrawals)
                    if (w.getIntValue("productChannelId") == channelParam(p)) all.add(w);
                return page(p, all, "list");
            }
            case "/mobile/myBankWaterList":
                return page(p, user(sid).ledger, "list");
            case "/mobile/account/productAccountList": {
                List<JSONObject> all = new ArrayList<>();
                for (Holding h : user(sid).holdings) all.add(0, holdingJson(h));
                return page(p, all, "productAccountList");
            }
            case "/mobile/account/productAccount": {
                User u = user(sid);
                Holding h = null;
                for (Holding x : u.holdings)
                    if (String.valueOf(x.id).equals(p.get("productAccountId"))) h = x;
                if (h == null) throw no("产品账户不存在");
                JSONArray subs = new JSONArray();
                for (Purchase b : h.purchases) {
                    BigDecimal[] in = interest(h, b);
                    boolean due = (t - b.time) / DAY >= h.product.info.getIntValue("days");
                    subs.add(0, obj("id", b.id, "buyTime", now(b.time), "bankCardNumer", b.card == null ? "账户余额" : tail(b.card.number),
                            "bankIco", b.card == null ? "" : img(b.card.bank.getString("color")), "totalBuyAmount", b.money,
                            "totalEarnings", in[0], "status", due ? "已到期" : "收益中", "errorMsg", "", "success", true));
                }
                return obj("productAccount", holdingJson(h), "productSubAccountList", subs);
            }
            case "/mobile/prize/list": {
                User u = sessions.get(sid);
                JSONObject data = page(p, CATALOG.getJSONArray("prizes"), "list");
                if (u != null) data.put("score", u.points);
                return data;
            }
            case "/mobile/winners/exchange": {
                User u = user(sid);
                JSONObject prize = null;
                for (Object o : CATALOG.getJSONArray("prizes"))
                    if (String.valueOf(((JSONObject) o).getInteger("id")).equals(p.get("prizeId"))) prize = (JSONObject) o;
                if (prize == null) throw no("奖品不存在");
                long cost = prize.getLongValue("needScore");
                if (u.points < cost) throw no("积分不足");
                u.points -= cost;
                u.exchanges.add(0, obj("id", id(), "prizeId", prize.getInteger("id"), "prizeName", prize.getString("prizeName"),
                        "needScore", cost, "createTime", now(t), "status", "已兑换"));
                note(u, "PRIZE", "您已用" + cost + "积分兑换" + prize.getString("prizeName"));
                return obj("score", u.points);
            }
            case "/mobile/winners/list":
                return page(p, user(sid).exchanges, "list");
            case "/mobile/customerScore/score":
                return obj("score", user(sid).points);
            default:
                throw new Refusal(404, "not found");
        }
    }

    static BigDecimal compound(BigDecimal amount, double rate, int days) {
        return BigDecimal.valueOf(amount.doubleValue() * (Math.pow(1 + rate / 365, days) - 1)).setScale(2, RoundingMode.HALF_UP);
    }

    static Recharge recharge(User u, Card c, BigDecimal amount, long t) {
        Recharge r = new Recharge();
        r.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(t)) + id();
        r.user = u;
        r.card = c;
        r.amount = amount.setScale(2, RoundingMode.DOWN);
        r.time = t;
        recharges.put(r.orderNo, r);
        u.recharges.add(r);
        return r;
    }

    static JSONObject buy(User u, Map<String, String> p, long t) {
        Product pr = product(p.get("productId"));
        if (u.realName == null) throw no("请先完成实名认证");
        checkPayPassword(u, p.get("payPassword"));
        BigDecimal amount = money(p, "amount"), units, cost;
        JSONObject i = pr.info;
        int ch = channel(pr);
        Card card = null;
        if (remaining(pr).signum() <= 0) throw no("该产品已售罄");
        if (ch == 2) {
            if (amount.stripTrailingZeros().scale() > 0) throw no("购买份数须为整数");
            units = amount.setScale(0);
            if (units.intValue() < i.getIntValue("minAmount")) throw no("最少购买" + i.getIntValue("minAmount") + "份");
            if (units.intValue() > i.getIntValue("maxAmount")) throw no("单笔最多购买" + i.getIntValue("maxAmount") + "份");
            if (units.compareTo(remaining(pr)) > 0) throw no("剩余份数不足");
            cost = units.multiply(i.getBigDecimal("baseAmount")).setScale(2);
            if (cost.compareTo(u.balance(2)) > 0) throw no("可用余额不足，请先充值");
            u.balances.put(2, u.balance(2).subtract(cost));
            book(u, 2, "BUY", cost.negate(), "购买" + i.getString("productName"));
        } else {
            units = cost = amount.setScale(2, RoundingMode.DOWN);
            if (cost.compareTo(i.getBigDecimal("minAmount")) < 0) throw no("起投金额为" + i.getIntValue("minAmount") + "元");
            if (cost.remainder(i.getBigDecimal("baseAmount")).signum() != 0) throw no("金额须为" + i.getIntValue("baseAmount") + "元的整数倍");
            if (cost.compareTo(remaining(pr)) > 0) throw no("剩余可投金额不足");
            card = card(u, p.get("userBankCardId"), ch);
            if (cost.compareTo(card.bank.getBigDecimal("timeLimit")) > 0) throw no("超过该银行卡单笔限额");
            BigDecimal today = cost;
            for (Holding h : u.holdings)
                for (Purchase b : h.purchases)
                    if (b.card == card && now(b.time).startsWith(now(t).substring(0, 10))) today = today.add(b.money);
            if (today.compareTo(card.bank.getBigDecimal("dayLimit")) > 0) throw no("超过该银行卡单日限额");
            book(u, ch, "BUY", cost.negate(), "银行卡支付购买" + i.getString("productName"));
        }
        pr.sold = pr.sold.add(units);
        pr.buyers.add(u.mobile);
        Holding h = null;
        for (Holding x : u.holdings)
            if (x.product == pr) h = x;
        if (h == null) {
            h = new Holding();
            h.id = id();
            h.product = pr;
            u.holdings.add(h);
        }
        Purchase b = new Purchase();
        b.id = id();
        b.money = cost;
        b.card = card;
        b.time = t;
        h.purchases.add(b);
        u.points += cost.longValue() * CATALOG.getLongValue("pointsPerYuan");
        note(u, "BUY", "您已成功购买" + i.getString("productName") + " " + cost + "元");
        return obj("productAccountId", h.id, "productSubAccountId", b.id, "amount", cost, "score", u.points);
    }
}
