/*
 * Stand-in for the app's backend: the state and the rules behind each JSON trade code and SOAP
 * service that LocalServer receives. Users, accounts, balances, orders and records live in memory;
 * products, banners, the notice, banks, activities and customer managers start from
 * stubs/server/seed.json.
 */
package com.zalmeza.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the whole server state in memory and answers two entry points. json takes a trade code and
 * soap takes a service name; each switches on its string to a private handler that returns a Reply
 * with an ok flag, a message and rows. Both entry points, log, addUser, user and product are
 * synchronized on the instance. Some flows span several calls and share state. A code sent by
 * yzmhq must be checked by yzmjy, which marks the phone as verified. Registration, password resets
 * and each money request then consume that mark once. Products are copied from the seed at
 * construction, and their sale status is recomputed from the clock on every read.
 */
public class Backend {
    /**
     * Milliseconds in a day (86,400,000); the seed's day offsets are multiplied by it.
     */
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

        /**
         * Wraps a single row in a one-element array, so rows is always an array.
         */
        static Reply ok(String message, JSONObject row) {
            return new Reply(true, message, new JSONArray().put(row));
        }

        /**
         * A failure always carries an empty array rather than null rows.
         */
        static Reply fail(String message) {
            return new Reply(false, message, new JSONArray());
        }
    }

    /** A registered user and the accounts behind it. */
    public static final class User {
        public final String phone;
        public String password;
        /**
         * Empty until openAccount assigns one; byTradeAccount never matches an empty account.
         */
        public String tradeAccount = "";
        public String companyCode = "0001";
        /**
         * Only "1" counts in manager lookups; the constructor sets it for each seed manager.
         */
        public String managerFlag = "0";
        /**
         * addUser gives 100000 plus the user count at that moment.
         */
        public final String inviteCode;
        public String name = "";
        /** The invite code of the customer manager this user is bound to, and since when. */
        public String managerCode = "";
        /**
         * Empty while unbound; bind stamps it with the time of binding.
         */
        String boundAt = "";
        /** A manager's share of what the users bound to them buy. */
        BigDecimal commissionRate = BigDecimal.ZERO;
        public BigDecimal balance = BigDecimal.ZERO;
        /** Orders: principal cysl, expected interest yjsy, due time dqsj, among others. */
        public final List<JSONObject> orders = new ArrayList<>();
        public String idCard = "";
        public String tradePassword = "";
        /** Bound cards as A0000003 rows, MOBAO_VALIDATE "0" until the card is verified. */
        public final List<JSONObject> cards = new ArrayList<>();
        /** Money records: type lx (0 payment, 1 refund, 2 repayment, 3 recharge, 4 withdrawal), je, lsh, fssj, bz. */
        public final List<JSONObject> records = new ArrayList<>();
        /** The small amount sent to each pending card, which its owner types back. */
        final Map<String, String> transfers = new HashMap<>();

        User(String phone, String password, String inviteCode) {
            this.phone = phone;
            this.password = password;
            this.inviteCode = inviteCode;
        }
    }

    /** The seed data; the newest app version in it is what A0000001 compares with. */
    public final JSONObject seed;
    /**
     * Working copies of the seed products; placeOrder lowers their SYSL in place.
     */
    final List<JSONObject> products = new ArrayList<>();
    /**
     * Keyed by phone. Insertion order puts seed managers first, then registrations in turn, and
     * this order decides the order of boundUsers and of purchases made in the same second.
     */
    final Map<String, User> users = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    /** The last SMS code sent to each phone, and the phones whose code has been checked. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * checkSms adds a phone here. sendSms, register, resetPassword, resetTradePassword,
     * verifyCardBySms and checkMoneyRequest remove it, so one check allows at most one such
     * action.
     */
    private final Set<String> verifiedPhones = new HashSet<>();
    /** Feedback received: dlzh, yj (the text), yjlx (its type) and when. */
    public final List<JSONObject> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * Counts opened trade accounts so that each gets the next number.
     */
    private int accountsOpened;

    Backend(JSONObject seed) throws JSONException {
        this.seed = seed;
        long now = System.currentTimeMillis();
        JSONArray list = seed.getJSONArray("products");
        for (int i = 0; i < list.length(); i++) {
            // The product is re-parsed from its text, so edits to it leave the seed untouched.
            JSONObject product = new JSONObject(list.getJSONObject(i).toString());
            // Times in the seed are days from the server's start; the interest and due days are
            // dates.
            for (String key : new String[] {"QSSJ", "JZSJ", "JXR", "DQSJ"}) {
                // An offset may be fractional; for example, -1.5 gives 36 hours before start-up.
                // The cast drops any fraction of a millisecond.
                long at = now + (long) (product.getDouble(key) * DAY);
                // JXR and DQSJ become yyyyMMdd days; QSSJ and JZSJ become yyyy-MM-dd HH:mm:ss
                // times. Later code compares each against a string in the same format.
                product.put(key, key.equals("JXR") || key.equals("DQSJ") ? day(at) : time(at));
            }
            products.add(product);
        }
        JSONArray managers = seed.getJSONArray("managers");
        for (int i = 0; i < managers.length(); i++) {
            JSONObject row = managers.getJSONObject(i);
            // A seed manager without dlzh, dlmm, yqm, xm or commissionRate makes getString throw a
            // JSONException, which stops the construction.
            User manager = new User(row.getString("dlzh"), row.getString("dlmm"), row.getString("yqm"));
            manager.managerFlag = "1";
            manager.name = row.getString("xm");
            // The rate is parsed from its string, so it stays an exact decimal.
            manager.commissionRate = new BigDecimal(row.getString("commissionRate"));
            users.put(manager.phone, manager);
        }
    }

    /**
     * Uses the JVM's default time zone. Fixed-width digits make string order match date order,
     * which holdings and orders rely on when comparing with dqsj.
     */
    static String day(long millis) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(millis));
    }

    /**
     * Fixed-width fields make string order match time order. productRow, records,
     * withdrawalsThisMonth and purchases compare these strings directly.
     */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The server's log, where the SMS gateway's messages also go. */
    public synchronized List<String> log() {
        // Returns a copy, so callers can iterate while new lines are added.
        return new ArrayList<>(log);
    }

    synchronized void log(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    /** Registers a user directly, as the register flow does. */
    public synchronized User addUser(String phone, String password) {
        // Puts the user under the phone without checking for an existing entry; register checks
        // first. For example, with two seed managers, the first registration gets invite code
        // "100002". No manager is bound here.
        User user = new User(phone, password, String.valueOf(100000 + users.size()));
        users.put(phone, user);
        return user;
    }

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    User manager(String inviteCode) {
        // Linear scan that returns the first user with managerFlag "1" and an equal invite code,
        // or null if there is none.
        for (User user : users.values()) {
            if ("1".equals(user.managerFlag) && user.inviteCode.equals(inviteCode)) {
                return user;
            }
        }
        return null;
    }

    User byTradeAccount(String tradeAccount) {
        for (User user : users.values()) {
            // The emptiness check keeps an empty account from matching users who have not opened
            // one.
            if (!tradeAccount.isEmpty() && user.tradeAccount.equals(tradeAccount)) {
                return user;
            }
        }
        return null;
    }

    static String money(BigDecimal amount) {
        // Rounds half-up to two places without exponent notation: 1.005 becomes "1.01" and 5
        // becomes "5.00".
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public synchronized Reply json(String code, JSONObject request) throws JSONException {
        // Every request is logged in full before dispatch; an unknown code gives a failed Reply,
        // not an exception.
        log("json " + code + " " + request);
        switch (code) {
            case "login":
                return login(request);
            case "tjcx":
                return tradeSummary();
            case "yzmhq":
                return sendSms(request.optString("sjhm"));
            case "yzmjy":
                return checkSms(request.optString("sjhm"), request.optString("yzm"));
            case "zcyz":
                // zcbz is 1 when the phone is already registered and 0 when it is not.
                return Reply.ok("成功", new JSONObject().put("zcbz", users.containsKey(request.optString("dlzh")) ? 1 : 0));
            case "zc":
                return register(request);
            case "khjlbd":
                // A null current code skips the check on the existing binding, so khjlbd can
                // replace any binding.
                return bindManager(users.get(request.optString("dlzh")), null, request.optString("yqm"));
            case "khjlxg":
                return bindManager(users.get(request.optString("dlzh")), request.optString("yyqm"), request.optString("xyqm"));
            case "khjlcx":
                return manager(request.optString("yqm")) == null ? Reply.fail("邀请码不存在") : Reply.ok("邀请码有效", new JSONArray());
            case "dlmmcz":
                return resetPassword(request);
            case "dlmmxg":
                return changePassword(request);
            case "grxxcx":
                return profile(request.optString("dlzh"));
            case "grzccx":
                return holdings(request.optString("jyzh"));
            case "zhxxcx":
                return accountInfo(request.optString("jyzh"));
            case "jykh":
                return openAccount(request);
            case "lyhkh":
                return setUpAccount(request);
            case "zcyhkcx":
                return Reply.ok("成功", seed.getJSONArray("banks"));
            case "bdyhk":
                return bindCard(request);
            case "yzyhk":
                return verifyTransfer(request);
            case "jymmxg":
                return changeTradePassword(request);
            case "jymmcz":
                return resetTradePassword(request);
            case "yjfk":
                return feedback(request);
            case "xd":
                return placeOrder(request);
            case "cz":
                return recharge(request);
            case "tx":
                return withdraw(request);
            case "yecx":
                return withdrawable(request.optString("jyzh"));
            case "jyjlcx":
                return records(request, null);
            case "zcmxcx":
                return records(request, request.optString("lx"));
            case "lccccx":
                return orders(request);
            case "lcxqcx":
                return productDocuments(request.optString("cpdm"));
            case "cpxycx":
                return agreement(request.optString("cpdm"));
            case "cpgmjlcx":
                return purchases(request.optString("cpdm"));
            default:
                return Reply.fail("暂不支持的交易：" + code);
        }
    }

    public synchronized Reply soap(String service, JSONObject data) throws JSONException {
        // As in json, an unknown service gives a failed Reply.
        log("soap " + service + " " + data);
        switch (service) {
            case "A0000001":
                return version(data);
            case "A0000004":
                return activities();
            case "A0000002":
                return Reply.ok("成功", seed.getJSONObject("notice"));
            case "A0000005":
                // Rows come straight from the seed's shows object under SHOW_TYPE_CODE; a missing
                // type gives empty rows.
                JSONArray shown = seed.getJSONObject("shows").optJSONArray(data.optString("SHOW_TYPE_CODE"));
                return Reply.ok("成功", shown == null ? new JSONArray() : shown);
            case "A0200060":
                return productList(data);
            case "A0000003":
                return cards(data);
            case "A0000007":
                return verifyCardBySms(data);
            case "FX000001":
                // CUSTOMER_ID is used as the phone key into users; an unknown one makes the
                // handler fail with a message.
                return invitation(users.get(data.optString("CUSTOMER_ID")));
            case "FX000002":
                // Missing paging fields default to page 1 with 20 rows.
                return boundUsers(users.get(data.optString("CUSTOMER_ID")), data.optInt("PAGE_COUNT", 1), data.optInt("PAGE_SIZE", 20));
            case "FX000003":
                return achievement(users.get(data.optString("CUSTOMER_ID")));
            case "A0000008":
                return identity(data.optString("CUSTOMER_ID"));
            default:
                return Reply.fail("暂不支持的服务：" + service);
        }
    }

    private Reply login(JSONObject request) throws JSONException {
        User user = users.get(request.optString("dlzh"));
        // An unknown phone and a wrong password give the same message.
        if (user == null || !user.password.equals(request.optString("dlmm"))) {
            return Reply.fail("手机号或密码错误");
        }
        // jyzh is empty until the user opens a trade account.
        return Reply.ok("登录成功", new JSONObject().put("dlzh", user.phone).put("gsd", user.companyCode)
                .put("jyzh", user.tradeAccount).put("khjlbz", user.managerFlag).put("yqm", user.inviteCode));
    }

    private Reply sendSms(String phone) {
        // Accepts exactly 11 digits starting with 1.
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("手机号格式错误");
        }
        // Zero-padded to six digits; for example, 4217 becomes "004217".
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // A new code clears any earlier verification, so the phone must be checked again.
        verifiedPhones.remove(phone);
        // The code is written to the log.
        log("sms " + phone + " " + code);
        return Reply.ok("验证码已发送", new JSONArray());
    }

    private Reply checkSms(String phone, String code) {
        // With no code stored, get returns null and equals fails, so a check without a prior send
        // always fails.
        if (!code.equals(smsCodes.get(phone))) {
            return Reply.fail("验证码错误");
        }
        // The code is removed after one success, so each code verifies a phone once.
        smsCodes.remove(phone);
        verifiedPhones.add(phone);
        return Reply.ok("验证成功", new JSONArray());
    }

    /** Needs the phone's SMS code checked first; an invite code must be a manager's. */
    private Reply register(JSONObject request) {
        String phone = request.optString("dlzh");
        String invite = request.optString("yqm");
        if (users.containsKey(phone)) {
            return Reply.fail("该手机号已注册");
        }
        // The duplicate check runs before this, so a registered phone keeps its mark. Once past
        // it, the mark is consumed even if the password or invite check below fails, and the phone
        // must then be verified again.
        if (!verifiedPhones.remove(phone)) {
            return Reply.fail("请先验证手机号");
        }
        if (request.optString("dlmm").length() < 6) {
            return Reply.fail("密码不能少于6位");
        }
        // An empty invite code is allowed and leaves the user unbound.
        if (!invite.isEmpty() && manager(invite) == null) {
            return Reply.fail("邀请码不存在");
        }
        bind(addUser(phone, request.optString("dlmm")), invite);
        return Reply.ok("注册成功", new JSONArray());
    }

    private Reply feedback(JSONObject request) throws JSONException {
        // Text made of whitespace only counts as empty; the stored text is the untrimmed original.
        if (request.optString("yj").trim().isEmpty()) {
            return Reply.fail("意见内容不能为空");
        }
        feedback.add(new JSONObject().put("dlzh", request.optString("dlzh")).put("yj", request.optString("yj"))
                .put("yjlx", request.optString("yjlx")).put("sj", time(System.currentTimeMillis())));
        return Reply.ok("感谢您的反馈", new JSONArray());
    }

    /** The activities running now, with their dates; the seed gives them in days from the server's start. */
    private Reply activities() throws JSONException {
        long now = System.currentTimeMillis();
        JSONArray seeded = seed.getJSONArray("activities");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject activity = seeded.getJSONObject(i);
            // Offsets are relative to now, so an activity shows when its start offset is at most 0
            // and its end offset at least 0. For example, start -1 and end 2 is shown with times
            // from one day ago to two days ahead, and these shift with each request.
            long start = now + (long) (activity.getDouble("start") * DAY);
            long end = now + (long) (activity.getDouble("end") * DAY);
            if (start <= now && now <= end) {
                rows.put(new JSONObject().put("ACTIVE_ID", activity.getString("ACTIVE_ID")).put("TITLE", activity.getString("TITLE"))
                        .put("CONTENT", activity.getString("CONTENT")).put("LINKED", activity.getString("LINKED"))
                        .put("EFFECTIVE_START_TIME", time(start)).put("EFFECTIVE_END_TIME", time(end)));
            }
        }
        return Reply.ok("成功", rows);
    }

    void bind(User user, String inviteCode) {
        // Does not check that the code belongs to a manager; register and bindManager do that
        // first. An empty code unbinds the user and clears boundAt.
        user.managerCode = inviteCode;
        user.boundAt = inviteCode.isEmpty() ? "" : time(System.currentTimeMillis());
    }

    /** Binds the user to the manager with that invite code; a change names the current one first. */
    private Reply bindManager(User user, String current, String inviteCode) {
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        // The current code must equal the stored code exactly; an unbound user passes with an
        // empty yyqm.
        if (current != null && !current.equals(user.managerCode)) {
            return Reply.fail("原客户经理邀请码不符");
        }
        if (manager(inviteCode) == null) {
            return Reply.fail("邀请码不存在");
        }
        // Binding again to the same manager restamps boundAt.
        bind(user, inviteCode);
        return Reply.ok("绑定成功", new JSONArray());
    }

    private List<User> boundTo(User manager) {
        List<User> bound = new ArrayList<>();
        for (User user : users.values()) {
            // Only users whose managerCode equals the manager's invite code are collected, in
            // users' insertion order; an empty invite code collects nobody.
            if (!manager.inviteCode.isEmpty() && manager.inviteCode.equals(user.managerCode)) {
                bound.add(user);
            }
        }
        return bound;
    }

    private Reply invitation(User user) throws JSONException {
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        // Works for any existing user, manager or not; the name falls back to the phone.
        return Reply.ok("成功", new JSONObject().put("CUST_NAME", user.name.isEmpty() ? user.phone : user.name)
                .put("AUTH_CODE", user.inviteCode).put("USER_ICON", seed.getString("userIcon")));
    }

    private Reply boundUsers(User manager, int page, int size) throws JSONException {
        if (manager == null) {
            return Reply.fail("用户不存在");
        }
        List<User> bound = boundTo(manager);
        JSONArray rows = new JSONArray();
        // Pages count from 1, and values below 1 are treated as 1. For example, page 2 with size
        // 20 covers indices 20 to 39, cut at the list's end; a page past the end gives no rows.
        for (int i = (Math.max(page, 1) - 1) * size; i < Math.min(bound.size(), Math.max(page, 1) * size); i++) {
            rows.put(new JSONObject().put("CUSTOMER_ID", bound.get(i).phone).put("CUST_REL_BIND_TIME", bound.get(i).boundAt));
        }
        return Reply.ok("成功", rows);
    }

    /** What the manager's bound users bought, the manager's commission on it and how many they are. */
    private Reply achievement(User manager) throws JSONException {
        if (manager == null) {
            return Reply.fail("用户不存在");
        }
        BigDecimal sold = BigDecimal.ZERO;
        List<User> bound = boundTo(manager);
        for (User user : bound) {
            for (JSONObject order : user.orders) {
                // Sums cysl over every order of every bound user, whether it is due or not.
                sold = sold.add(new BigDecimal(order.getString("cysl")));
            }
        }
        // Totals are returned as doubles. For example, 10000 sold at a rate of 0.005 gives a
        // PROFIT_AMT of 50.0.
        return Reply.ok("成功", new JSONObject().put("MANAGER_TRD_AMT", sold.doubleValue())
                .put("PROFIT_AMT", sold.multiply(manager.commissionRate).doubleValue()).put("BIND_COUNT", bound.size()));
    }

    private Reply resetPassword(JSONObject request) {
        User user = users.get(request.optString("dlzh"));
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        // Consumes the phone's verification, so one check allows one reset.
        if (!verifiedPhones.remove(user.phone)) {
            return Reply.fail("请先验证手机号");
        }
        user.password = request.optString("xdlmm");
        return Reply.ok("密码重置成功", new JSONArray());
    }

    private Reply changePassword(JSONObject request) {
        User user = users.get(request.optString("dlzh"));
        if (user == null || !user.password.equals(request.optString("ydlmm"))) {
            return Reply.fail("原密码错误");
        }
        user.password = request.optString("xdlmm");
        return Reply.ok("密码修改成功", new JSONArray());
    }

    private Reply profile(String phone) throws JSONException {
        User user = users.get(phone);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        // An unbound user has an empty managerCode, which finds no manager, so the three manager
        // fields stay blank.
        User manager = manager(user.managerCode);
        return Reply.ok("成功", new JSONObject().put("tx", "").put("yhm", user.phone).put("nc", user.name)
                .put("khjlyqm", manager == null ? "" : manager.inviteCode)
                .put("khjlmc", manager == null ? "" : manager.name)
                .put("khjlsjh", manager == null ? "" : manager.phone));
    }

    /**
     * The user's balance and orders: orders not yet due are pending repayment (principal and
     * interest), due ones are repaid; yesterday's income is a day's interest on the pending ones.
     */
    private Reply holdings(String tradeAccount) throws JSONException {
        User user = byTradeAccount(tradeAccount);
        if (user == null) {
            return Reply.fail("交易账号不存在");
        }
        String today = day(System.currentTimeMillis());
        BigDecimal pendingPrincipal = BigDecimal.ZERO;
        BigDecimal pendingInterest = BigDecimal.ZERO;
        BigDecimal repaidPrincipal = BigDecimal.ZERO;
        BigDecimal repaidInterest = BigDecimal.ZERO;
        BigDecimal yesterday = BigDecimal.ZERO;
        for (JSONObject order : user.orders) {
            BigDecimal principal = new BigDecimal(order.getString("cysl"));
            BigDecimal interest = new BigDecimal(order.getString("yjsy"));
            // Compares yyyyMMdd strings, so an order stops pending on its dqsj day itself.
            if (today.compareTo(order.getString("dqsj")) < 0) {
                pendingPrincipal = pendingPrincipal.add(principal);
                pendingInterest = pendingInterest.add(interest);
                // One day's interest is principal times yjnh divided by 36500, rounded for each
                // order. For example, 10000 at 5.2 gives 1.42.
                yesterday = yesterday.add(principal.multiply(new BigDecimal(order.getString("yjnh")))
                        .divide(new BigDecimal("36500"), 2, RoundingMode.HALF_UP));
            } else {
                repaidPrincipal = repaidPrincipal.add(principal);
                repaidInterest = repaidInterest.add(interest);
            }
        }
        // ye and kyye both show the whole balance, and ljsy equals the repaid interest. zzc adds
        // the balance to the pending principal and interest; for example, 500 + 10000 + 142.47
        // gives 10642.47.
        return Reply.ok("成功", new JSONObject().put("ye", money(user.balance)).put("kyye", money(user.balance))
                .put("dhkbj", money(pendingPrincipal)).put("dhklx", money(pendingInterest))
                .put("yhkbj", money(repaidPrincipal)).put("yhklx", money(repaidInterest))
                .put("ljsy", money(repaidInterest)).put("zrsy", money(yesterday)).put("lbhzglssy", "0.00")
                .put("zzc", money(user.balance.add(pendingPrincipal).add(pendingInterest))));
    }

    /** zhzt "4": an account with no trade password yet; xsbz "1": a newcomer with no orders. */
    private Reply accountInfo(String tradeAccount) throws JSONException {
        User user = byTradeAccount(tradeAccount);
        if (user == null) {
            return Reply.fail("交易账号不存在");
        }
        return Reply.ok("成功", new JSONObject().put("xm", user.name).put("sjhm", user.phone).put("sfzh", user.idCard)
                .put("xnje", "0").put("gsd", user.companyCode).put("zhzt", user.tradePassword.isEmpty() ? "4" : "0")
                .put("yhbz", user.cards.isEmpty() ? "0" : "1").put("xsbz", user.orders.isEmpty() ? "1" : "0"));
    }

    private static boolean validIdentity(JSONObject request) {
        // The ID must be 17 digits followed by a digit, X or x. The trade password must be at
        // least six characters.
        return !request.optString("khxm").isEmpty() && request.optString("sfzh").matches("\\d{17}[\\dXx]")
                && request.optString("jymm").length() >= 6;
    }

    private Reply openAccount(JSONObject request) throws JSONException {
        User user = users.get(request.optString("dlzh"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!user.tradeAccount.isEmpty()) {
            return Reply.fail("已开立交易账户");
        }
        if (!validIdentity(request)) {
            return Reply.fail("开户信息不完整");
        }
        // The counter starts at 0, so the first account is T10000001 and the next T10000002.
        user.tradeAccount = "T" + (10000001 + accountsOpened++);
        // The new account is written into the request so that setUpAccount finds this user by it.
        // The identity was already checked, so setUpAccount succeeds here.
        return setUpAccount(request.put("jyzh", user.tradeAccount));
    }

    /** Sets the holder and the trade password of an account. */
    private Reply setUpAccount(JSONObject request) throws JSONException {
        // Reached after openAccount and directly by lyhkh. Each call replaces the holder's name,
        // ID card and trade password.
        User user = byTradeAccount(request.optString("jyzh"));
        if (user == null) {
            return Reply.fail("交易账号不存在");
        }
        if (!validIdentity(request)) {
            return Reply.fail("开户信息不完整");
        }
        user.name = request.optString("khxm");
        user.idCard = request.optString("sfzh");
        user.tradePassword = request.optString("jymm");
        return Reply.ok("交易账户已开通", new JSONObject().put("jyzh", user.tradeAccount));
    }

    /** The trade account's user, once its trade password is right. */
    User authorised(JSONObject request) {
        User user = byTradeAccount(request.optString("jyzh"));
        // Gives null for an unknown account or a trade password that does not match exactly.
        return user != null && user.tradePassword.equals(request.optString("jymm")) ? user : null;
    }

    static JSONObject card(User user, String number) {
        // Exact match on the stored card number; the first match is returned.
        for (JSONObject card : user.cards) {
            if (card.optString("BANK_CARD_NUM").equals(number)) {
                return card;
            }
        }
        return null;
    }

    /** Binds a card as pending and sends it a small amount that proves it is the user's. */
    private Reply bindCard(JSONObject request) throws JSONException {
        // Checks run in order: trade password, number format of 16 to 19 digits, duplicate card,
        // then bank code.
        User user = authorised(request);
        String number = request.optString("yhkh");
        if (user == null) {
            return Reply.fail("交易密码错误");
        }
        if (!number.matches("\\d{16,19}")) {
            return Reply.fail("银行卡号格式错误");
        }
        if (card(user, number) != null) {
            return Reply.fail("该银行卡已绑定");
        }
        JSONObject bank = null;
        JSONArray banks = seed.getJSONArray("banks");
        for (int i = 0; i < banks.length(); i++) {
            // The loop does not stop at a match, so if the seed lists a code twice, the last bank
            // wins.
            if (banks.getJSONObject(i).getString("yhdm").equals(request.optString("yhdm"))) {
                bank = banks.getJSONObject(i);
            }
        }
        if (bank == null) {
            return Reply.fail("不支持该银行");
        }
        // CARD_ID is the card count plus one, so the first card is "1". STATUS is "1" at once,
        // while MOBAO_VALIDATE stays "0" until verification.
        user.cards.add(new JSONObject().put("CARD_ID", String.valueOf(user.cards.size() + 1)).put("BANK_ICON", bank.getString("BANK_ICON"))
                .put("BANK_CODE", bank.getString("yhdm")).put("BANK_NAME", bank.getString("yhmc"))
                .put("BANK_FNAME", bank.getString("yhmc")).put("BIND_TIME", time(System.currentTimeMillis()))
                .put("BANK_CARD_NUM", number).put("DAY_LIMIT", bank.getString("DAY_LIMIT"))
                .put("SINGLE_QUOTA", bank.getString("SINGLE_QUOTA")).put("STATUS", "1").put("MOBAO_VALIDATE", "0"));
        // Gives 1 to 99 cents, that is 0.01 to 0.99; for example, 37 gives "0.37".
        String amount = money(new BigDecimal(1 + random.nextInt(99)).movePointLeft(2));
        user.transfers.put(number, amount);
        log("transfer " + number + " " + amount);
        return Reply.ok("绑定成功，请查收验证金额", new JSONArray());
    }

    private Reply verifyTransfer(JSONObject request) throws JSONException {
        // Needs only the trade account and card, not the trade password.
        User user = byTradeAccount(request.optString("jyzh"));
        String number = request.optString("yhkh");
        JSONObject card = user == null ? null : card(user, number);
        if (card == null) {
            return Reply.fail("银行卡不存在");
        }
        try {
            // compareTo ignores scale, so "0.5" matches "0.50". An empty or malformed amount
            // throws NumberFormatException, which the catch turns into the same failure. The
            // amount stays stored after success, so it can be checked again.
            if (new BigDecimal(request.optString("zzje")).compareTo(new BigDecimal(user.transfers.get(number))) != 0) {
                return Reply.fail("验证金额错误");
            }
        } catch (NumberFormatException e) {
            return Reply.fail("验证金额错误");
        }
        card.put("MOBAO_VALIDATE", "1");
        return Reply.ok("银行卡验证成功", new JSONArray());
    }

    /** The verification by SMS: the code sent to the user's phone validates the card. */
    private Reply verifyCardBySms(JSONObject data) throws JSONException {
        User user = users.get(data.optString("CUSTOMER_ID"));
        // Spaces are stripped from CARD_NO, so a grouped number matches the stored digits.
        JSONObject card = user == null ? null : card(user, data.optString("CARD_NO").replace(" ", ""));
        if (card == null) {
            return Reply.fail("银行卡不存在");
        }
        // Uses the same code store as yzmhq, so the code must come from a yzmhq send to the user's
        // phone.
        Reply checked = checkSms(user.phone, data.optString("SMS_CODE"));
        if (!checked.ok) {
            return checked;
        }
        // checkSms just marked the phone as verified; removing the mark keeps a card check from
        // also allowing a registration, reset or money request.
        verifiedPhones.remove(user.phone);
        card.put("MOBAO_VALIDATE", "1");
        return Reply.ok("银行卡验证成功", new JSONArray());
    }

    /** The account's cards; MOBAO_VALIDATE "1" asks for verified ones only. */
    private Reply cards(JSONObject data) {
        User user = byTradeAccount(data.optString("ACCOUNT_CODE"));
        if (user == null) {
            return Reply.fail("交易账号不存在");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject card : user.cards) {
            // Without MOBAO_VALIDATE "1" in the request, every card is listed. The rows are the
            // stored card objects themselves.
            if (!"1".equals(data.optString("MOBAO_VALIDATE")) || "1".equals(card.optString("MOBAO_VALIDATE"))) {
                rows.put(card);
            }
        }
        return Reply.ok("成功", rows);
    }

    private Reply identity(String phone) throws JSONException {
        User user = users.get(phone);
        // An unknown user or a missing ID card still succeeds, with empty rows.
        if (user == null || user.idCard.isEmpty()) {
            return Reply.ok("成功", new JSONArray());
        }
        return Reply.ok("成功", new JSONObject().put("NAME", user.name).put("IDCARD", user.idCard));
    }

    private Reply changeTradePassword(JSONObject request) {
        User user = byTradeAccount(request.optString("jyzh"));
        if (user == null || !user.tradePassword.equals(request.optString("yjymm"))) {
            return Reply.fail("原交易密码错误");
        }
        // The old password is checked before the new one's length.
        if (request.optString("xjymm").length() < 6) {
            return Reply.fail("交易密码不能少于6位");
        }
        user.tradePassword = request.optString("xjymm");
        return Reply.ok("交易密码修改成功", new JSONArray());
    }

    /** Needs the owner's phone checked by SMS first. */
    private Reply resetTradePassword(JSONObject request) {
        User user = byTradeAccount(request.optString("jyzh"));
        if (user == null) {
            return Reply.fail("交易账号不存在");
        }
        // Consumes the phone's verification; the new trade password takes effect as sent.
        if (!verifiedPhones.remove(user.phone)) {
            return Reply.fail("请先验证手机号");
        }
        user.tradePassword = request.optString("jymm");
        return Reply.ok("交易密码重置成功", new JSONArray());
    }

    private static int days(JSONObject product) throws JSONException {
        int n = product.getInt("CYQX");
        switch (product.getString("CYQXDW")) {
            case "M":
                // Month units count as 30 days, S as 90 and Y as 365; any other unit is taken as
                // plain days. For example, 3 in M gives 90.
                return 30 * n;
            case "S":
                return 90 * n;
            case "Y":
                return 365 * n;
            default:
                return n;
        }
    }

    void record(User user, String type, BigDecimal amount, String note) throws JSONException {
        long now = System.currentTimeMillis();
        user.records.add(new JSONObject().put("lx", type).put("je", money(amount)).put("bz", note)
                .put("lsh", "L" + now + user.records.size()).put("fssj", time(now)));
    }

    /**
     * An order of an on-sale product: the trade password, the product's amount rules, the newcomer
     * rule and the balance are checked; then the balance and the product's remainder go down by
     * the amount, and the order and its payment record are kept.
     */
    private Reply placeOrder(JSONObject request) throws JSONException {
        User user = authorised(request);
        JSONObject product = product(request.optString("cpdm"));
        if (user == null) {
            return Reply.fail("交易密码错误");
        }
        // CPZT is "1" only between QSSJ and JZSJ while SYSL is above zero.
        if (product == null || !"1".equals(productRow(product).getString("CPZT"))) {
            return Reply.fail("产品当前不可购买");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.optString("sjje"));
        } catch (NumberFormatException e) {
            return Reply.fail("认购金额错误");
        }
        BigDecimal remaining = new BigDecimal(product.getString("SYSL"));
        // The amount must be at least the smaller of QTJE and the remainder, at most the remainder
        // and DCGMSX, and a multiple of GMJEJC. For example, with QTJE 1000, GMJEJC 100 and 500
        // left, 500 passes as the last lot, 600 exceeds the remainder and 450 fails the multiple
        // check.
        if (amount.compareTo(new BigDecimal(product.getString("QTJE")).min(remaining)) < 0
                || amount.compareTo(remaining) > 0 || amount.compareTo(new BigDecimal(product.getString("DCGMSX"))) > 0
                || amount.remainder(new BigDecimal(product.getString("GMJEJC"))).signum() != 0) {
            return Reply.fail("认购金额不符合产品规则");
        }
        // XSBZ "1" limits the product to users with no orders at all, of any product.
        if ("1".equals(product.optString("XSBZ")) && !user.orders.isEmpty()) {
            return Reply.fail("该产品仅限新手购买");
        }
        if (amount.compareTo(user.balance) > 0) {
            return Reply.fail("余额不足");
        }
        int days = days(product);
        // Interest is amount times YJNH times days over 36500, to two places. For example, 10000
        // at 5.2 for 90 days gives 128.22.
        BigDecimal interest = amount.multiply(new BigDecimal(product.getString("YJNH")))
                .multiply(new BigDecimal(days)).divide(new BigDecimal("36500"), 2, RoundingMode.HALF_UP);
        user.balance = user.balance.subtract(amount);
        // Changes the shared product object, so tradeSummary and later listings see the lower
        // remainder.
        product.put("SYSL", remaining.subtract(amount).toPlainString());
        long now = System.currentTimeMillis();
        // ddid and ddbh hold the same number: "D" plus milliseconds plus the user's order count.
        String number = "D" + now + user.orders.size();
        user.orders.add(new JSONObject().put("ddid", number).put("ddbh", number).put("cpdm", product.getString("CPDM"))
                .put("cpmc", product.getString("CPMC")).put("cpqx", String.valueOf(days)).put("cysl", money(amount))
                .put("zrsy", "0.00").put("ljsy", "0.00").put("yjsy", money(interest)).put("yjnh", product.getString("YJNH"))
                .put("dqsj", product.getString("DQSJ")).put("fssj", time(now)));
        record(user, "0", amount, "购买" + product.getString("CPMC"));
        return Reply.ok("购买成功", new JSONObject().put("ddbh", number));
    }

    /** The user's trade password and a verified card of theirs, once the phone's SMS code is checked. */
    private Reply checkMoneyRequest(User user, JSONObject request) {
        // Gives null when every check passes. The SMS mark is consumed last, so a bad password or
        // card keeps it.
        if (user == null) {
            return Reply.fail("交易密码错误");
        }
        JSONObject card = card(user, request.optString("yhkh"));
        if (card == null || !"1".equals(card.optString("MOBAO_VALIDATE"))) {
            return Reply.fail("银行卡未验证");
        }
        if (!verifiedPhones.remove(user.phone)) {
            return Reply.fail("请先验证手机号");
        }
        return null;
    }

    private static BigDecimal amount(String text) {
        try {
            // Malformed or empty text becomes zero, which recharge and withdraw then refuse as not
            // positive.
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Moves money from the card to the balance, within the card's single-payment limit. */
    private Reply recharge(JSONObject request) throws JSONException {
        User user = authorised(request);
        BigDecimal amount = amount(request.optString("czje"));
        Reply refused = checkMoneyRequest(user, request);
        if (refused != null) {
            return refused;
        }
        // The card cannot be null here, because checkMoneyRequest found it. The limit is
        // inclusive, and the SMS mark is already consumed even if the amount is refused.
        if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(card(user, request.optString("yhkh")).getString("SINGLE_QUOTA"))) > 0) {
            return Reply.fail("充值金额超出银行卡单笔限额");
        }
        user.balance = user.balance.add(amount);
        record(user, "3", amount, "账户充值");
        return Reply.ok("充值成功", new JSONArray());
    }

    /** This month's withdrawals so far. */
    private int withdrawalsThisMonth(User user) {
        // The yyyy-MM prefix of the current time, matched against each record's fssj.
        String month = time(System.currentTimeMillis()).substring(0, 7);
        int count = 0;
        for (JSONObject record : user.records) {
            if ("4".equals(record.optString("lx")) && record.optString("fssj").startsWith(month)) {
                count++;
            }
        }
        return count;
    }

    private BigDecimal withdrawalFee(User user) throws JSONException {
        JSONObject rule = seed.getJSONObject("withdrawal");
        // The fee is zero while fewer than freePerMonth withdrawals have been made. With 3 free,
        // the third is free and the fourth pays.
        return withdrawalsThisMonth(user) < rule.getInt("freePerMonth") ? BigDecimal.ZERO : new BigDecimal(rule.getString("fee"));
    }

    /** The balance and this month's free withdrawals left. */
    private Reply withdrawable(String tradeAccount) throws JSONException {
        User user = byTradeAccount(tradeAccount);
        if (user == null) {
            return Reply.fail("交易账号不存在");
        }
        // Clamped so that the count never goes below zero; ye is given as a double.
        int free = Math.max(0, seed.getJSONObject("withdrawal").getInt("freePerMonth") - withdrawalsThisMonth(user));
        return Reply.ok("成功", new JSONObject().put("ye", user.balance.doubleValue()).put("bysymftxcs", free));
    }

    /** Moves money from the balance to the card; once the month's free withdrawals are used, a fee is taken too. */
    private Reply withdraw(JSONObject request) throws JSONException {
        User user = authorised(request);
        BigDecimal amount = amount(request.optString("txje"));
        Reply refused = checkMoneyRequest(user, request);
        if (refused != null) {
            return refused;
        }
        BigDecimal fee = withdrawalFee(user);
        // The amount plus the fee must fit in the balance. For example, with a balance of 100 and
        // a fee of 2, 98 passes and 99 is refused.
        if (amount.signum() <= 0 || amount.add(fee).compareTo(user.balance) > 0) {
            return Reply.fail("提现金额超出可用余额");
        }
        user.balance = user.balance.subtract(amount).subtract(fee);
        // je records the amount without the fee, which appears only in the note. The stored card
        // has at least 16 digits, so the last four always exist.
        record(user, "4", amount, "提现至尾号" + request.optString("yhkh").substring(request.optString("yhkh").length() - 4)
                + "，手续费" + money(fee) + "元");
        return Reply.ok("提现申请已提交", new JSONArray());
    }

    /** The account's records between qssj and zzsj (yyyy-MM-dd, both days included), of one type if asked. */
    private Reply records(JSONObject request, String type) {
        User user = byTradeAccount(request.optString("jyzh"));
        if (user == null) {
            return Reply.fail("交易账号不存在");
        }
        String from = request.optString("qssj", "0000-00-00");
        // Appending " 99" keeps every time on the end day, since hours never exceed 23. A bare
        // start date sorts below any time on that day.
        String to = request.optString("zzsj", "9999-99-99") + " 99";
        JSONArray rows = new JSONArray();
        // Walks backwards, so rows come newest first.
        for (int i = user.records.size() - 1; i >= 0; i--) {
            JSONObject record = user.records.get(i);
            String at = record.optString("fssj");
            if (at.compareTo(from) >= 0 && at.compareTo(to) <= 0 && (type == null || type.equals(record.optString("lx")))) {
                rows.put(record);
            }
        }
        return Reply.ok("成功", rows);
    }

    /** The account's orders, newest first, in pages; status 4 while they earn, 10 once due. */
    private Reply orders(JSONObject request) throws JSONException {
        User user = byTradeAccount(request.optString("jyzh"));
        if (user == null) {
            return Reply.fail("交易账号不存在");
        }
        String today = day(System.currentTimeMillis());
        JSONArray rows = new JSONArray();
        int size = request.optInt("mysl", 10);
        // dqys counts from 1 and values below 1 become 1; mysl defaults to 10.
        int from = (Math.max(request.optInt("dqys", 1), 1) - 1) * size;
        // For example, with 25 orders, page 2 of size 10 walks indices 14 down to 5.
        for (int i = user.orders.size() - 1 - from; i >= 0 && i > user.orders.size() - 1 - from - size; i--) {
            // Works on a copy, so ddzt and ddztsm are never stored in the order.
            JSONObject order = new JSONObject(user.orders.get(i).toString());
            boolean due = today.compareTo(order.getString("dqsj")) >= 0;
            order.put("ddzt", due ? "10" : "4").put("ddztsm", due ? "投资结束" : "计息中");
            rows.put(order);
        }
        return Reply.ok("成功", rows);
    }

    public synchronized JSONObject product(String code) throws JSONException {
        for (JSONObject product : products) {
            // Returns the live product object, not a copy, which is how placeOrder changes SYSL.
            if (product.getString("CPDM").equals(code)) {
                return product;
            }
        }
        return null;
    }

    /** The product's documents, written from its own terms. */
    private Reply productDocuments(String code) throws JSONException {
        JSONObject p = product(code);
        if (p == null) {
            return Reply.fail("产品不存在");
        }
        String[][] documents = {
            {"产品介绍", p.getString("CPMC") + "，预期年化收益率" + p.getString("YJNH") + "%，期限" + p.getString("CYQX")
                    + p.getString("CYQXDW").replace("D", "天").replace("M", "个月").replace("S", "季").replace("Y", "年")
                    + "，" + p.getString("QTJE") + "元起投，项目总额" + p.getString("ZSL") + "元。"},
            {"起息与还款", "募集期" + p.getString("QSSJ") + "至" + p.getString("JZSJ") + "，" + p.getString("JXR") + "起息，"
                    + p.getString("JXFS") + "，到期日" + p.getString("DQSJ") + "。"},
            {"风险揭示", "本产品风险等级为" + p.getString("FXDJ") + "，预期收益不代表实际收益，理财有风险，投资需谨慎。"}};
        JSONArray rows = new JSONArray();
        for (int i = 0; i < documents.length; i++) {
            // Documents are numbered from 1, with ids like the code followed by "-1".
            rows.put(new JSONObject().put("id", code + "-" + (i + 1)).put("xh", String.valueOf(i + 1))
                    .put("bt", documents[i][0]).put("nr", documents[i][1]));
        }
        return Reply.ok("成功", rows);
    }

    private Reply agreement(String code) throws JSONException {
        JSONObject p = product(code);
        if (p == null) {
            return Reply.fail("产品不存在");
        }
        return Reply.ok("成功", new JSONObject().put("bt", "《" + p.getString("CPMC") + "》认购协议")
                .put("nr", "甲方（投资人）自愿认购" + p.getString("CPMC") + "（产品代码" + code + "），预期年化收益率"
                        + p.getString("YJNH") + "%，" + p.getString("JXFS") + "。乙方按约定于" + p.getString("DQSJ")
                        + "兑付本金及收益。投资人已知悉产品风险等级" + p.getString("FXDJ") + "。"));
    }

    /** Everyone's orders of the product, newest first; the app masks the buyer's number. */
    private Reply purchases(String code) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (User user : users.values()) {
            for (JSONObject order : user.orders) {
                if (code.equals(order.optString("cpdm"))) {
                    found.add(new JSONObject().put("ddje", order.getString("cysl")).put("ddsj", order.getString("fssj"))
                            .put("khzh", user.phone));
                }
            }
        }
        // Sorts by the fssj strings in descending order. List.sort is stable, so orders from the
        // same second keep the users' insertion order.
        found.sort((a, b) -> b.optString("ddsj").compareTo(a.optString("ddsj")));
        return Reply.ok("成功", new JSONArray(found));
    }

    /** The platform's totals: the amount sold across all products and the registered users. */
    private Reply tradeSummary() throws JSONException {
        BigDecimal sold = BigDecimal.ZERO;
        for (JSONObject product : products) {
            // Sums ZSL minus SYSL over every product, whatever its status.
            sold = sold.add(new BigDecimal(product.getString("ZSL")).subtract(new BigDecimal(product.getString("SYSL"))));
        }
        return Reply.ok("成功", new JSONObject().put("ztzje", sold.toPlainString()).put("zyhs", String.valueOf(users.size())));
    }

    /** An update row only while the app's inner version is below the newest one. */
    private Reply version(JSONObject data) throws JSONException {
        JSONObject newest = seed.getJSONObject("version");
        // A missing APP_INNER_VERSION reads as 0, so an update is offered unless the newest
        // version is 0 or less.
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
        // The checks run in order. Before QSSJ is presale even when sold out, and a sold-out
        // product reads "2" even after JZSJ.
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
        // The status digit indexes the four labels.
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
            // A cpdm in the request keeps only the product with that exact code.
            if (data.has("cpdm") && !data.getString("cpdm").equals(product.getString("CPDM"))) {
                continue;
            }
            if ("1".equals(data.optString("rxbz")) && !"1".equals(product.optString("RXBZ"))
                    || "1".equals(data.optString("jpbz")) && !"1".equals(product.optString("JPBZ"))) {
                continue;
            }
            // With a jtkh key, JTKH must equal it, and jtkh "1" also requires bm to equal BM.
            // Without the key, no JTKH filter applies.
            if (data.has("jtkh") && !data.getString("jtkh").equals(product.optString("JTKH"))
                    || "1".equals(data.optString("jtkh")) && !data.optString("bm").equals(product.optString("BM"))) {
                continue;
            }
            found.add(productRow(product));
        }
        JSONArray rows = new JSONArray();
        // mysl defaults to every match, so without it one page holds them all.
        int size = data.optInt("mysl", found.size());
        // For example, mysl 5 with dqys 3 returns indices 10 to 14.
        int from = (Math.max(data.optInt("dqys", 1), 1) - 1) * size;
        for (int i = from; i < Math.min(from + size, found.size()); i++) {
            rows.put(found.get(i));
        }
        return Reply.ok("成功", rows);
    }
}
