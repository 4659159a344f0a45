/*
 * Seeds both user maps and reads signPoints in register(), which must run before any path is
 * served. A new mobile goes through sendCode, then checkCode, then regist; a known mobile goes
 * through findPassword in place of regist. checkCode consumes the code and marks the mobile
 * checked, and regist or findPassword consumes that mark, so each code allows one change. A new
 * user gets a bid one above the highest numeric bid, 1001 at the least, and has no token until a
 * login. Every handler runs under the class lock: the profile and points handlers run inside
 * withUser, which answers code "1" when user() finds no match for the bid and token.
 */
package stub;

import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stub of the backend paths of the account: codes, register, login, password, profile, points.
 * Users are seeded from stubs/data/account.json; codes are made at random when asked for and kept in
 * {@link #codes} (tests read them there); a login hands out a new token that the profile and points
 * paths check together with the bid.
 */
public final class AccountRoutes {
    /** A user of the stub: account, profile and points. */
    public static final class User {
        public String bid, mobile, password, token, nickName = "", sex = "0", imgUrl = "";
        public int points;
        public LocalDate signedOn;
    }

    /** Users by mobile, and by each token handed out (the seeded ones and one per login). */
    public static final Map<String, User> users = new ConcurrentHashMap<>();
    public static final Map<String, User> sessions = new ConcurrentHashMap<>();
    /** The last code sent to each mobile, for register (sendCode) and for a new password (sendIdentifyCode). */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Set<String> checked = ConcurrentHashMap.newKeySet();
    private static final SecureRandom random = new SecureRandom();
    private static int signPoints;

    private AccountRoutes() {
    }

    static void register() {
        JSONObject data = Backend.data("account");
        signPoints = data.getIntValue("signPoints");
        for (User user : data.getJSONArray("users").toJavaList(User.class)) {
            users.put(user.mobile, user);
            sessions.put(user.token, user);
        }
        Backend.route("/quick/user/sendCode", r -> sendCode(r, false));
        Backend.route("/quick/user/sendIdentifyCode", r -> sendCode(r, true));
        Backend.route("/quick/user/checkCode", AccountRoutes::checkCode);
        Backend.route("/quick/user/checkIdentifyCode", AccountRoutes::checkCode);
        Backend.route("/quick/user/regist", AccountRoutes::regist);
        Backend.route("/quick/user/findPassword", AccountRoutes::findPassword);
        Backend.route("/quick/user/login", AccountRoutes::login);
        Backend.route("/quick/userinfo/queryUserBasicInfo", r -> withUser(r, (u, q) -> profile(u)));
        Backend.route("/quick/userinfo/updateUserBasicInfo", r -> withUser(r, AccountRoutes::updateProfile));
        Backend.route("/quick/integral/add", r -> withUser(r, (u, q) -> sign(u)));
        Backend.route("/quick/integral/queryCount", r -> withUser(r, (u, q) -> ok("count", String.valueOf(u.points))));
    }

    /** The user whose bid and token these are (a session from a login, or seeded), else null. */
    public static User user(String bid, String token) {
        User user = token == null ? null : sessions.get(token);
        return user != null && user.bid.equals(bid) ? user : null;
    }

    private static synchronized Object sendCode(Backend.Request r, boolean forPassword) {
        String mobile = r.param("mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) {
            return fail("901", "手机号码格式不正确");
        }
        if (forPassword != users.containsKey(mobile)) {
            return forPassword ? fail("904", "该手机号尚未注册") : fail("905", "该手机号已注册");
        }
        codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        checked.remove(mobile);
        return ok();
    }

    private static synchronized Object checkCode(Backend.Request r) {
        String mobile = r.param("mobile");
        String code = codes.get(mobile == null ? "" : mobile);
        if (code == null || !code.equals(r.param("code"))) {
            return fail("906", "验证码错误");
        }
        codes.remove(mobile);
        checked.add(mobile);
        return ok();
    }

    private static synchronized Object regist(Backend.Request r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        if (mobile == null || !checked.contains(mobile) || users.containsKey(mobile)) {
            return fail("907", "请先验证手机号");
        }
        if (password == null || password.isEmpty()) {
            return fail("908", "密码不能为空");
        }
        checked.remove(mobile);
        User user = new User();
        user.mobile = mobile;
        user.password = password;
        int bid = 1000;
        for (User other : users.values()) {
            bid = Math.max(bid, Integer.parseInt(other.bid));
        }
        user.bid = String.valueOf(bid + 1);
        users.put(mobile, user);
        return ok();
    }

    private static synchronized Object findPassword(Backend.Request r) {
        String mobile = r.param("mobile");
        String password = r.param("newpassword");
        User user = mobile == null ? null : users.get(mobile);
        if (user == null || !checked.contains(mobile)) {
            return fail("907", "请先验证手机号");
        }
        if (password == null || password.isEmpty()) {
            return fail("908", "密码不能为空");
        }
        checked.remove(mobile);
        user.password = password;
        return ok();
    }

    private static synchronized Object login(Backend.Request r) throws Exception {
        User user = users.get(String.valueOf(r.param("mobile")));
        if (user == null || !user.password.equals(r.param("password"))) {
            return fail("903", "密码或账号错误");
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(user.token, user);
        StringBuilder mallPassword = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((user.bid + user.password).getBytes("UTF-8"))) {
            mallPassword.append(String.format("%02x", b));
        }
        return ok("bid", user.bid, "token", user.token, "mobile", user.mobile, "password", mallPassword.toString());
    }

    private static Object profile(User user) {
        return ok("imgUrl", user.imgUrl, "nickName", user.nickName, "sex", user.sex);
    }

    private static Object updateProfile(User user, Backend.Request r) {
        if (r.param("imgUrl") != null) {
            user.imgUrl = r.param("imgUrl");
        }
        if (r.param("nickName") != null) {
            user.nickName = r.param("nickName");
        }
        if (r.param("sex") != null) {
            user.sex = r.param("sex");
        }
        return ok();
    }

    /** Sign-in: the day's points once a day; later the same day status "1" and nothing added. */
    private static Object sign(User user) {
        if (LocalDate.now().equals(user.signedOn)) {
            return ok("count", "0", "status", "1");
        }
        user.signedOn = LocalDate.now();
        user.points += signPoints;
        return ok("count", String.valueOf(signPoints), "status", "0");
    }

    private interface UserRoute {
        Object answer(User user, Backend.Request request) throws Exception;
    }

    private static synchronized Object withUser(Backend.Request r, UserRoute route) throws Exception {
        User user = user(r.param("bid"), r.param("token"));
        return user == null ? fail("1", "登录已过期，请重新登录") : route.answer(user, r);
    }

    /** Success (code "0") with these name/value pairs. */
    private static Object ok(String... pairs) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            fields.put(pairs[i], pairs[i + 1]);
        }
        return Backend.reply("0", "成功", fields);
    }

    private static Object fail(String code, String desc) {
        return Backend.reply(code, desc, null);
    }
}
