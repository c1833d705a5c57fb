/*
 * Stand-in for the app's backend: the state and the rules behind each JSON trade code and SOAP
 * service that LocalServer receives. Users, accounts, balances, orders and records live in memory;
 * products, banners, the notice, banks and activities start from stubs/server/seed.json.
 */
package com.zalmeza.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** One answer: success or failure, its message and its rows. */
    public static final class Reply {
        final boolean ok;
        final String message;
        final JSONArray rows;

        private Reply(boolean ok, String message, JSONArray rows) {
            this.ok = ok;
            this.message = message;
            this.rows = rows;
        }

        static Reply ok(String message, JSONArray rows) {
            return new Reply(true, message, rows);
        }

        static Reply ok(String message, JSONObject row) {
            return new Reply(true, message, new JSONArray().put(row));
        }

        static Reply fail(String message) {
            return new Reply(false, message, new JSONArray());
        }
    }

    /** A registered user and the accounts behind it. */
    public static final class User {
        public final String phone;
        public String password;
        public String tradeAccount = "";
        public String companyCode = "0001";
        public String managerFlag = "0";
        public final String inviteCode;

        User(String phone, String password, String inviteCode) {
            this.phone = phone;
            this.password = password;
            this.inviteCode = inviteCode;
        }
    }

    private final JSONObject seed;
    final List<JSONObject> products = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();

    Backend(JSONObject seed) throws JSONException {
        this.seed = seed;
        long now = System.currentTimeMillis();
        JSONArray list = seed.getJSONArray("products");
        for (int i = 0; i < list.length(); i++) {
            JSONObject product = new JSONObject(list.getJSONObject(i).toString());
            // Times in the seed are days from the server's start.
            for (String key : new String[] {"QSSJ", "JZSJ", "DQSJ"}) {
                product.put(key, time(now + (long) (product.getDouble(key) * DAY)));
            }
            products.add(product);
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The server's log, where the SMS gateway's messages also go. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    synchronized void log(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    /** Registers a user directly, as the register flow does. */
    public synchronized User addUser(String phone, String password) {
        User user = new User(phone, password, String.valueOf(100000 + users.size()));
        users.put(phone, user);
        return user;
    }

    synchronized Reply json(String code, JSONObject request) throws JSONException {
        log("json " + code + " " + request);
        switch (code) {
            case "login":
                return login(request);
            case "tjcx":
                return tradeSummary();
            default:
                return Reply.fail("暂不支持的交易：" + code);
        }
    }

    synchronized Reply soap(String service, JSONObject data, String operator) throws JSONException {
        log("soap " + service + " " + data);
        switch (service) {
            case "A0000001":
                return version(data);
            case "A0000002":
                return Reply.ok("成功", seed.getJSONObject("notice"));
            case "A0000005":
                JSONArray shown = seed.getJSONObject("shows").optJSONArray(data.optString("SHOW_TYPE_CODE"));
                return Reply.ok("成功", shown == null ? new JSONArray() : shown);
            case "A0200060":
                return productList(data);
            default:
                return Reply.fail("暂不支持的服务：" + service);
        }
    }

    private Reply login(JSONObject request) throws JSONException {
        User user = users.get(request.optString("dlzh"));
        if (user == null || !user.password.equals(request.optString("dlmm"))) {
            return Reply.fail("手机号或密码错误");
        }
        return Reply.ok("登录成功", new JSONObject().put("dlzh", user.phone).put("gsd", user.companyCode)
                .put("jyzh", user.tradeAccount).put("khjlbz", user.managerFlag).put("yqm", user.inviteCode));
    }

    /** The platform's totals: the amount sold across all products and the registered users. */
    private Reply tradeSummary() throws JSONException {
        BigDecimal sold = BigDecimal.ZERO;
        for (JSONObject product : products) {
            sold = sold.add(new BigDecimal(product.getString("ZSL")).subtract(new BigDecimal(product.getString("SYSL"))));
        }
        return Reply.ok("成功", new JSONObject().put("ztzje", sold.toPlainString()).put("zyhs", String.valueOf(users.size())));
    }

    /** An update row only while the app's inner version is below the newest one. */
    private Reply version(JSONObject data) throws JSONException {
        JSONObject newest = seed.getJSONObject("version");
        if (data.optInt("APP_INNER_VERSION") >= newest.getInt("APP_INNER_VERSION")) {
            return Reply.ok("已是最新版本", new JSONArray());
        }
        return Reply.ok("发现新版本", new JSONObject().put("UPGRADE_MODEL", newest.getString("UPGRADE_MODEL"))
                .put("REMARK", newest.getString("REMARK")).put("SOFTWARE_URL", newest.getString("SOFTWARE_URL")));
    }

    /** The product row with its status as of now. */
    JSONObject productRow(JSONObject product) throws JSONException {
        JSONObject row = new JSONObject(product.toString());
        String now = time(System.currentTimeMillis());
        String status;
        if (now.compareTo(product.getString("QSSJ")) < 0) {
            status = "0";
        } else if (new BigDecimal(product.getString("SYSL")).signum() <= 0) {
            status = "2";
        } else if (now.compareTo(product.getString("JZSJ")) > 0) {
            status = "3";
        } else {
            status = "1";
        }
        row.put("CPZT", status);
        row.put("CPZTSM", new String[] {"预售", "在售", "已售罄", "已结束"}[Integer.parseInt(status)]);
        row.put("XTSJ", now);
        return row;
    }

    /**
     * Filters: a product code; the hot (rxbz) and boutique (jpbz) flags when "1"; jtkh "1" for the
     * products behind a 宝码 (bm), else the public ones. Pages of mysl rows, dqys counting from 1.
     */
    private Reply productList(JSONObject data) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : products) {
            if (data.has("cpdm") && !data.getString("cpdm").equals(product.getString("CPDM"))) {
                continue;
            }
            if ("1".equals(data.optString("rxbz")) && !"1".equals(product.optString("RXBZ"))
                    || "1".equals(data.optString("jpbz")) && !"1".equals(product.optString("JPBZ"))) {
                continue;
            }
            if (data.has("jtkh") && !data.getString("jtkh").equals(product.optString("JTKH"))
                    || "1".equals(data.optString("jtkh")) && !data.optString("bm").equals(product.optString("BM"))) {
                continue;
            }
            found.add(productRow(product));
        }
        JSONArray rows = new JSONArray();
        int size = data.optInt("mysl", found.size());
        int from = (Math.max(data.optInt("dqys", 1), 1) - 1) * size;
        for (int i = from; i < Math.min(from + size, found.size()); i++) {
            rows.put(found.get(i));
        }
        return Reply.ok("成功", rows);
    }
}
