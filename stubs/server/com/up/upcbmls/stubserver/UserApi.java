package com.up.upcbmls.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static com.up.upcbmls.stubserver.Db.*;

/**
 * Part of the stand-in backend (see StubServer): users of the main backend (SMS codes, register,
 * logins, identity upgrade, profile), the Zp session (autoLogin, advisers), real-name verification
 * and e-sign contracts (local stand-in pages), the team, referrals and messages.
 */
final class UserApi {
    /** Paths whose callers branch on 201 ("not logged in") when no token is sent at all. */
    static final Set<String> NOT_LOGGED_201 = new HashSet<>(Arrays.asList("member/auth/collect", "member/auth/cancelCollect",
            "member/auth/isCollected", "activity/auth/isSignUp", "projectManager/auth/projectList"));
    private static final Map<String, String> MAIN_TOKENS = new HashMap<>();
    private static final Map<String, String> ZP_TOKENS = new HashMap<>();
    private static final Map<String, String[]> SMS = new HashMap<>();
    private static final Map<String, String> LAST_SMS = new HashMap<>();
    private static final Random RND = new Random();
    private static final long SMS_TTL = 10 * 60 * 1000L;

    private UserApi() {
    }

    static void register(Map<String, Fn> m, Map<String, Fn> z) {
        MAIN_TOKENS.clear();
        ZP_TOKENS.clear();
        WX_CODES.clear();
        for (JSONObject u : t("users")) if (u.containsKey("token")) MAIN_TOKENS.put(u.getString("token"), u.getString("id"));
        for (JSONObject u : t("zpUsers")) if (u.containsKey("token")) ZP_TOKENS.put(u.getString("token"), u.getString("id"));

        m.put("sendsms", UserApi::sendsms);
        m.put("register", r -> {
            String acc = r.p("account", "");
            if (find("users", "account", acc) != null) return fail("102", "该手机号已注册，请直接登录");
            if (!checkCode(acc, "0", r.p("validCode"))) return fail("102", "验证码错误或已过期");
            if (r.p("password", "").length() < 6) return fail("102", "密码不能少于6位");
            JSONObject u = newUser(acc, r.p("password"), r.p("cityId", "1"), r.p("provinceId"), r.p("channel"));
            return login(u);
        });
        m.put("retrieve", r -> {
            JSONObject u = find("users", "account", r.p("account", ""));
            if (u == null) return fail("102", "该手机号未注册");
            if (!checkCode(u.getString("account"), "1", r.p("validCode"))) return fail("102", "验证码错误或已过期");
            if (r.p("password", "").length() < 6) return fail("102", "密码不能少于6位");
            u.put("password", r.p("password"));
            return ok();
        });
        m.put("login", r -> {
            JSONObject u = find("users", "account", r.p("account", ""));
            if (u == null || !s(u, "password").equals(r.p("password"))) return fail("104", "账号或密码错误");
            return login(u);
        });
        m.put("loginCode", r -> {
            String acc = r.p("account", "");
            if (!checkCode(acc, "2", r.p("validCode"))) return fail("103", "验证码错误或已过期");
            JSONObject u = find("users", "account", acc);
            if (u == null) u = newUser(acc, "", r.p("cityId", "1"), null, null);
            return login(u);
        });
        m.put("member/weChatLogin", r -> {
            String acc = r.p("account", "");
            if (!checkCode(acc, "2", r.p("password"))) return fail("103", "验证码错误或已过期");
            JSONObject u = find("users", "account", acc);
            if (u == null) u = newUser(acc, "", r.p("cityId", "1"), r.p("provinceId"), r.p("channel"));
            u.put("openId", r.p("openId"));
            return login(u);
        });
        m.put("auth/identity", r -> {
            JSONObject u = r.user;
            u.put("userType", r.p("userType", u.getString("userType")));
            if (r.has("accountName")) {
                u.put("accountName", r.p("accountName"));
                u.put("userName", r.p("accountName"));
            }
            for (String[] k : new String[][]{{"corporateCity", "corporate_city"}, {"corporateName", "corporate_name"},
                    {"corporateImg", "corporate_img"}, {"corporateNames", "corporate_names"}, {"paramPhone", "paramPhone"}, {"cityId", "cityId"}}) {
                if (r.has(k[0])) u.put(k[1], r.p(k[0]));
            }
            if (r.has("corporateName")) u.put("company", r.p("corporateName"));
            return login(u);
        });
        m.put("myCreate/auth/getUserInfo", r -> ok("token", r.token, "data", userData(r.user)));
        m.put("myCreate/auth/getUser", r -> {
            JSONObject u = r.user;
            return ok("data", o("id", u.getString("id"), "account", s(u, "account"), "account_name", s(u, "accountName"),
                    "corporate_name", s(u, "corporate_name"), "corporate_names", s(u, "corporate_names"),
                    "corporate_city", s(u, "corporate_city"), "corporate_img", s(u, "corporate_img"),
                    "short_url", StubServer.baseUrl() + "u/" + u.getString("id"), "userType", s(u, "userType")));
        });
        m.put("myCreate/auth/updateUserName", r -> {
            r.user.put("accountName", r.p("userName", ""));
            r.user.put("userName", r.p("userName", ""));
            return ok();
        });
        m.put("member/auth/memberInfo", r -> ok("memberInfo", memberInfo(r.user)));

        // ---- Zp session ----
        z.put("autoLogin", r -> {
            JSONObject main = mainUser(r.p("token"));
            if (main == null) return fail("202", "您的登录已过期，请重新登录");
            JSONObject zu = zpFor(main.getString("account"), r.p("cityId"));
            String token = "zp-" + UUID.randomUUID();
            ZP_TOKENS.put(token, zu.getString("id"));
            return ok("token", token, "guWenId", zu.getString("guWenId"), "guWenPhone", zu.getString("guWenPhone"),
                    "data", o("id", zu.getString("id"), "account", zu.getString("account"), "userName", s(zu, "userName"),
                            "cityId", s(zu, "cityId"), "guWenId", zu.getString("guWenId"), "guWenPhone", zu.getString("guWenPhone"), "token", token));
        });
        z.put("rcUser/getUserInfo", r -> {
            JSONObject u = null;
            for (String tb : new String[]{"advisers", "zpUsers"}) {
                if (u == null && r.has("userId")) u = get(tb, r.p("userId"));
                if (u == null && r.has("account")) u = find(tb, "account", r.p("account"));
            }
            if (u == null && r.has("account")) u = find("users", "account", r.p("account"));
            String acc = u == null ? r.p("account", "") : s(u, "account");
            return ok("user", o("id", u == null ? r.p("userId", "") : u.getString("id"), "userName",
                    u == null ? acc : nvl(s(u, "userName"), s(u, "accountName"), acc), "headImg", s(u, "headImg"), "account", acc));
        });

        // ---- verification and contracts ----
        m.put("contract/selectApproveStatus", r -> {
            JSONObject u = get("users", r.p("userAppId"));
            if (u == null) u = r.user;
            if (u == null) return fail("102", "用户不存在");
            String flag = nvl(s(u, "signFlag"), "0");
            return ok("signFlag", flag, "url", "2".equals(flag) ? verifyUrl(u) : "");
        });
        m.put("contract/start", r -> {
            JSONObject u = get("users", r.p("userAppId"));
            if (u == null) u = r.user;
            if (u == null) return fail("102", "用户不存在");
            JSONObject v = r.form();
            v.put("userId", u.getString("id"));
            add("verifications", v);
            u.put("signFlag", "2");
            if (r.has("name")) u.put("realName", r.p("name"));
            return ok("url", verifyUrl(u));
        });
        m.put("signFlow/auth/addSignContract", r -> {
            JSONObject c = r.form();
            c.put("userId", r.p("userId", r.uid()));
            c.put("contractName", r.p("contractTitle", "合同"));
            return contract(c);
        });
        m.put("contractycsign/sendContractYc", r -> {
            JSONObject c = r.form();
            JSONObject u = r.user != null ? r.user : find("users", "account", r.p("createByPhone"));
            c.put("userId", u == null ? "" : u.getString("id"));
            c.put("contractName", "商铺租赁委托协议（" + ("2".equals(r.p("contractType")) ? "出租方" : "承租方") + "）"); // contractType 1 lessee, 2 lessor
            c.put("userMobile", r.p("yAgentPhone"));
            return contract(c);
        });
        m.put("contractycsign/getUserContracts", r -> {
            String uid = r.p("userId", r.uid());
            JSONObject u = get("users", uid);
            String acc = s(u, "account");
            List<JSONObject> l = where("contracts", c -> s(c, "userId").equals(uid)
                    || (!acc.isEmpty() && (s(c, "usersMobile").contains(acc) || s(c, "userMobile").equals(acc))));
            return ok("data", arr(page(l, r)), "totalCount", l.size());
        });

        // ---- team and referrals ----
        m.put("company/auth/myCompanyList", r -> {
            String owner = r.p("id", r.uid());
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject u : where("users", u -> owner.equals(u.getString("teamOwnerId")))) {
                l.add(o("id", u.getString("id"), "account", s(u, "account"), "account_name", s(u, "accountName"),
                        "createTime", s(u, "createTime"), "userType", s(u, "userType")));
            }
            return ok("totalCount", l.size(), "data", arr(page(l, r)));
        });
        m.put("company/auth/deleteUser", r -> {
            JSONObject u = get("users", r.p("id", r.uid()));
            if (u == null) return fail("102", "用户不存在");
            if (!u.getString("id").equals(r.uid()) && !r.uid().equals(u.getString("teamOwnerId"))) return fail("102", "无权操作");
            u.put("teamOwnerId", "");
            return ok();
        });
        m.put("recommend/auth/friendList", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject u : where("users", u -> r.uid().equals(u.getString("referrerId")))) {
                l.add(o("account", s(u, "account"), "object_name", nvl(s(u, "accountName"), s(u, "account")),
                        "user_type", s(u, "userType"), "create_time", s(u, "createTime")));
            }
            return ok("data", arr(page(l, r)), "totalCount", l.size());
        });

        // ---- messages ----
        m.put("msg/auth/count", r -> ok("count", String.valueOf(where("messages",
                x -> r.uid().equals(x.getString("userId")) && !"2".equals(x.getString("if_see"))).size())));
        m.put("msg/auth/list", r -> ok("data", arr(page(where("messages", x -> r.uid().equals(x.getString("userId"))), r))));
        m.put("msg/auth/readAndDelete", r -> {
            String type = r.p("type", "1");
            String id = r.p("id", "");
            List<JSONObject> mine = where("messages", x -> r.uid().equals(x.getString("userId")));
            for (JSONObject x : mine) {
                boolean one = id.equals(x.getString("id"));
                if (("1".equals(type) && one) || "2".equals(type)) x.put("if_see", "2");
                if (("3".equals(type) && one) || "4".equals(type)) t("messages").remove(x);
            }
            return ok();
        });
    }

    // ---- sessions ---------------------------------------------------------------------------

    static JSONObject mainUser(String token) {
        if (token == null) return null;
        String id = MAIN_TOKENS.get(token);
        return id == null ? null : get("users", id);
    }

    /** The Zp user of a Zp token, or of a main token (the Zp side trusts the main login). */
    static JSONObject zpUser(String token) {
        if (token == null) return null;
        String id = ZP_TOKENS.get(token);
        if (id != null) return get("zpUsers", id);
        JSONObject main = mainUser(token);
        return main == null ? null : zpFor(main.getString("account"), main.getString("cityId"));
    }

    /** The Zp profile of a phone, made on first use with an adviser assigned. */
    static JSONObject zpFor(String account, String city) {
        JSONObject zu = find("zpUsers", "account", account);
        if (zu != null) return zu;
        List<JSONObject> adv = t("advisers");
        JSONObject a = adv.isEmpty() ? o("id", "", "account", "") : adv.get(t("zpUsers").size() % adv.size());
        JSONObject main = find("users", "account", account);
        zu = o("account", account, "userName", main == null ? account : nvl(s(main, "accountName"), account),
                "headImg", "", "cityId", Db.city(city).getString("zpId"), "guWenId", a.getString("id"), "guWenPhone", a.getString("account"),
                "vipCount", "0", "extraViews", "0", "createTime", now());
        return add("zpUsers", zu);
    }

    private static JSONObject login(JSONObject u) {
        String token = UUID.randomUUID().toString();
        MAIN_TOKENS.put(token, u.getString("id"));
        if (StubServer.empty(u.getString("firstTime"))) u.put("firstTime", now());
        return ok("token", token, "access-token", token, "data", userData(u));
    }

    static JSONObject userData(JSONObject u) {
        return o("id", u.getString("id"), "account", s(u, "account"), "userType", nvl(s(u, "userType"), "1"),
                "accountName", s(u, "accountName"), "userName", s(u, "accountName"), "cityId", nvl(s(u, "cityId"), "1"),
                "provinceId", s(u, "provinceId"), "firstTime", s(u, "firstTime"), "headImg", s(u, "headImg"),
                "company", s(u, "company"), "signFlag", nvl(s(u, "signFlag"), "0"));
    }

    private static JSONObject memberInfo(JSONObject u) {
        return o("id", u.getString("id"), "account", s(u, "account"), "mobile", s(u, "account"), "userName", s(u, "accountName"),
                "company", nvl(s(u, "company"), s(u, "corporate_name")), "position", s(u, "position"), "cityId", s(u, "cityId"),
                "provinceId", s(u, "provinceId"), "memberType", s(u, "userType"), "memberLevel", nvl(s(u, "memberLevel"), "0"),
                "isProjectManager", nvl(s(u, "isProjectManager"), "0"), "teamAccount", teamAccount(u), "createTime", s(u, "createTime"),
                "referrerId", s(u, "referrerId"), "viewCount", "0", "iconPath", s(u, "headImg"), "sex", s(u, "sex"), "flag", "1");
    }

    private static String teamAccount(JSONObject u) {
        JSONObject owner = get("users", u.getString("teamOwnerId"));
        return owner == null ? "" : s(owner, "account");
    }

    private static JSONObject newUser(String acc, String pw, String city, String province, String channel) {
        JSONObject c = Db.city(city);
        return add("users", o("account", acc, "password", pw == null ? "" : pw, "userType", "1", "accountName", "",
                "cityId", c.getString("id"), "provinceId", nvl(province, c.getString("provinceId")), "channel", nvl(channel, "0"),
                "signFlag", "0", "teamOwnerId", "", "createTime", now()));
    }

    // ---- SMS --------------------------------------------------------------------------------

    private static JSONObject sendsms(Req r) {
        String phone = r.p("phoneNumber", "");
        String type = r.p("type", "2");
        String refuse = "0".equals(type) || "1".equals(type) ? "102" : "103";
        if (!phone.matches("1\\d{10}")) return fail(refuse, "请输入正确的手机号");
        boolean known = find("users", "account", phone) != null;
        if ("0".equals(type) && known) return fail(refuse, "该手机号已注册，请直接登录");
        if ("1".equals(type) && !known) return fail(refuse, "该手机号未注册");
        String code = String.format("%06d", RND.nextInt(1000000));
        SMS.put(phone + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        LAST_SMS.put(phone, code);
        System.out.println("[SMS] " + phone + " type=" + type + " code=" + code);
        return ok();
    }

    /** Checks and uses up the code last sent to the phone with the type. */
    static boolean checkCode(String phone, String type, String code) {
        String[] e = SMS.get(phone + "|" + type);
        if (e == null || code == null || !e[0].equals(code.trim())) return false;
        if (System.currentTimeMillis() - Long.parseLong(e[1]) > SMS_TTL) return false;
        SMS.remove(phone + "|" + type);
        return true;
    }

    static String lastCode(String phone) {
        return LAST_SMS.get(phone);
    }

    // ---- WeChat sign-in stand-in (sns/oauth2/access_token) ----------------------------------

    private static final Map<String, String> WX_CODES = new HashMap<>();

    /** The openid of the WeChat user for a sign-in code; each code can be used once. */
    static JSONObject wxSignIn(Map<String, String> q) {
        String code = q.get("code");
        // Only the code is checked here: the appid, secret and grant_type of the query are
        // ignored, whereas WeChat rejects a request whose appid or secret is wrong, and a code
        // never expires in this stub, while WeChat's sign-in codes lapse after five minutes.
        if (code == null || code.isEmpty() || WX_CODES.containsKey(code)) return o("errcode", 40029, "errmsg", "invalid code");
        String openId = "o" + UUID.nameUUIDFromBytes(code.getBytes()).toString().replace("-", "").substring(0, 27);
        WX_CODES.put(code, openId);
        // This reply lacks the refresh_token that WeChat's reply carries, and its scope is read
        // from the query or set to snsapi_userinfo, whereas WeChat reports the scope that the user
        // authorized.
        return o("access_token", UUID.randomUUID().toString(), "expires_in", 7200, "openid", openId, "scope", q.get("scope") == null ? "snsapi_userinfo" : q.get("scope"));
    }

    // ---- e-sign stand-in pages --------------------------------------------------------------

    private static String verifyUrl(JSONObject u) {
        return StubServer.baseUrl() + "esign/verify?userId=" + u.getString("id");
    }

    private static JSONObject contract(JSONObject c) {
        c.remove("token");
        c.put("createTime", now());
        c.put("jfSignStatus", "0");
        c.put("signStatus", "0");
        add("contracts", c);
        String url = StubServer.baseUrl() + "esign/contract?id=" + c.getString("id");
        c.put("jfQianshuUrl", url);
        c.put("shortUrl", url);
        c.put("contractCode", "HT" + c.getString("id"));
        return ok("qyUrl", url, "url", url);
    }

    /** The verification page verifies the user through its 确认认证 link; a contract page signs it through its 确认签署 link. */
    static String esignPage(String path, Map<String, String> q) {
        String text;
        if (path.startsWith("/esign/verify")) {
            JSONObject u = get("users", q.get("userId"));
            if (u != null && q.containsKey("sign")) u.put("signFlag", "1"); // the page's 确认认证 link
            text = u == null ? "未找到用户" : "1".equals(s(u, "signFlag")) ? "实名认证已完成"
                    : "实名认证待确认</h3><h3><a href=\"verify?userId=" + u.getString("id") + "&sign=1\">确认认证</a>";
        } else {
            JSONObject c = get("contracts", q.get("id"));
            if (c != null && q.containsKey("sign")) { // the page's 确认签署 link
                c.put("jfSignStatus", "2");
                c.put("signStatus", "2");
                c.put("signTime", now());
            }
            text = c == null ? "未找到合同" : "2".equals(s(c, "signStatus")) ? "合同《" + s(c, "contractName") + "》已签署"
                    : "合同《" + s(c, "contractName") + "》待签署</h3><h3><a href=\"contract?id=" + c.getString("id") + "&sign=1\">确认签署</a>";
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + text + "</h3></body></html>";
    }

    /** A message to a user, shown by msg/auth/list. */
    static void message(String userId, String title, String content, String icon) {
        if (userId == null || userId.isEmpty()) return;
        add("messages", o("userId", userId, "title", title, "content", content, "icon_type", icon, "if_see", "1", "status", "1"));
    }
}
