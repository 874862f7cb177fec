/*
 * Fills two route maps, m and z, keyed by request path, with Fn handlers. The handlers read
 * parameters through Req and read or change the shared Db tables, such as brands, brandContacts,
 * phoneViews, signups, favorites, chats and payOrders. The WeChat and Alipay app-pay routes go
 * into both maps. payFor turns an orderNo or id into an existing pay order, or into a new one that
 * payOrder builds for a follow, product or activity. under/complete marks the matching pay order
 * paid. When the order number also names a follow, it moves that follow on through ListingApi.step
 * with a request built in place.
 */
package com.up.upcbmls.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.up.upcbmls.stubserver.Db.*;

/**
 * Part of the stand-in backend (see StubServer): brands and their contacts (with the daily limit
 * on viewing phone numbers), events and sign-ups, favourites, chat hand-offs, VIP products, member
 * orders and payments. Payments answer as an unpaid payment service would: WeChat and Alipay
 * orders are created and stay unpaid; the offline payment of an order completes it.
 */
final class MiscApi {
    private MiscApi() {
    }

    static void register(Map<String, Fn> m, Map<String, Fn> z) {
        // ---- brands ----
        m.put("brand/brandReleasedPageAndroid", r -> {
            JSONArray expand = new JSONArray();
            for (JSONObject c : cities()) expand.add(o("id", c.getString("id"), "area_name", c.getString("name"), "regions_id", c.getString("provinceId")));
            JSONArray business = new JSONArray();
            for (Object o : dl("businessTypes")) {
                JSONObject d = (JSONObject) o;
                JSONArray two = new JSONArray();
                JSONArray kids = d.getJSONArray("children");
                if (kids != null) for (Object x : kids) {
                    two.add(o("id", ((JSONObject) x).getString("id"), "p_id", d.getString("id"), "businessName", ((JSONObject) x).getString("name")));
                }
                business.add(o("id", d.getString("id"), "businessName", d.getString("name"), "levelTwoList", two));
            }
            return ok("expandAreaList", expand, "brandPositioningList", DictApi.named("brandPositioning"), "brandBusinessList", business,
                    "brandPostList", DictApi.named("brandPost"));
        });
        m.put("brand/auth/brandReleased", r -> {
            JSONObject b = o("brandName", r.p("brandName", ""), "img", r.p("logo", ""), "imgsList", list(r.p("logo")),
                    "brandPositioning", r.p("brandPositioning", ""), "brandBusiness", r.p("brandBusiness", "").replaceFirst("^.*-", ""), // app: "parent-child"
                    "brand_nature", r.p("brandNature", "1"), "company_name", r.p("companyName", ""), "areaLower", r.p("areaLower", ""),
                    "areaUpper", r.p("areaUpper", ""), "areas", r.p("brandContactsArea", ""), "description", r.p("description", ""),
                    "createBy", r.uid(), "cityId", r.p("cityId", ""), "provinceId", r.p("provinceId", ""), "isError", "1",
                    "isErrorText", "审核中", "reasons", "", "status", "0");
            add("brands", b);
            for (String i : new String[]{"1", "2"}) {
                if (r.has("mobile" + i)) {
                    add("brandContacts", o("brandId", b.getString("id"), "name", r.p("userName" + i, ""), "mobile", r.p("mobile" + i),
                            "post", r.p("post" + i, ""), "brandContactsArea", r.p("brandContactsArea" + i, ""), "isError", "0", "createBy", r.uid()));
                }
            }
            return ok();
        });
        m.put("brand/findMyPublishBrand", r -> {
            String by = r.p("createBy", String.valueOf(r.uid()));
            String nature = r.p("brandNature", "");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject b : where("brands", b -> by.equals(b.getString("createBy")) && (nature.isEmpty() || nature.equals(s(b, "brand_nature"))))) {
                l.add(o("id", b.getString("id"), "brandName", s(b, "brandName"), "create_time", s(b, "create_time"), "isError", nvl(s(b, "isError"), "0"),
                        "isErrorText", s(b, "isErrorText"), "reasons", s(b, "reasons"), "img", s(b, "img")));
            }
            return ok("brandList", arr(l));
        });
        m.put("brand/getBrandList", r -> {
            String region = r.p("region", "");
            String type = r.p("brandType", "");
            String name = r.p("brandName", "");
            String nature = r.p("brandNature", "");
            String mj = r.p("titleMianjiId", "");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject b : where("brands", b -> "1".equals(s(b, "status")) && s(b, "brandName").contains(name)
                    && (nature.isEmpty() || nature.equals(s(b, "brand_nature")))
                    && (!set(region) || cityIds(s(b, "areas")).contains(region))
                    && (!set(type) || type.equals(s(b, "brandBusiness")) || type.equals(parentOf(s(b, "brandBusiness"))))
                    && (!set(mj) || overlaps(mj, num(b.get("areaLower")), num(b.get("areaUpper")))))) {
                l.add(brandItem(b));
            }
            return ok("brandList", arr(page(l, r)), "totalCount", l.size());
        });
        m.put("brand/findBrandDetail", r -> {
            JSONObject b = get("brands", r.p("brandId"));
            if (b == null) return fail("102", "品牌不存在");
            JSONObject e = brandItem(b);
            e.putAll(o("brand_id", b.getString("id"), "img", s(b, "img"), "imgsList", list(b.get("imgsList")), "description", s(b, "description"),
                    "areaName", s(b, "areaLower") + "-" + s(b, "areaUpper") + "㎡", "company_name", s(b, "company_name")));
            JSONArray users = new JSONArray();
            for (JSONObject c : where("brandContacts", c -> b.getString("id").equals(c.getString("brandId")))) {
                users.add(o("linkmanId", c.getString("id"), "brand_id", b.getString("id"), "name", s(c, "name"), "duty", dname("brandPost", s(c, "post")),
                        "myAreas", cityNames(s(c, "brandContactsArea")), "isError", nvl(s(c, "isError"), "0"), "phone", s(c, "mobile")));
            }
            return ok("entity", e, "userList", users);
        });
        m.put("brand/savePhoneRecord", r -> {
            String uid = r.p("userId", String.valueOf(r.uid()));
            String day = today();
            List<JSONObject> views = where("phoneViews", v -> uid.equals(v.getString("userId")) && day.equals(v.getString("day")));
            for (JSONObject v : views) if (s(v, "brandId").equals(r.p("brandId", "")) && s(v, "phone").equals(r.p("phone", ""))) return ok();
            if (views.size() >= dict.getIntValue("brandPhoneDailyLimit")) return fail("666666", "今日查看电话次数已达上限");
            add("phoneViews", o("userId", uid, "day", day, "brandId", r.p("brandId", ""), "phone", r.p("phone", "")));
            return ok();
        });
        m.put("brand/auth/createContact", r -> {
            if (get("brands", r.p("brandDatabaseId")) == null) return fail("102", "品牌不存在");
            add("brandContacts", o("brandId", r.p("brandDatabaseId"), "name", r.p("userName", ""), "mobile", r.p("mobile", ""), "post", r.p("post", ""),
                    "brandContactsArea", r.p("brandContactsArea", ""), "isError", "0", "createBy", r.uid()));
            return ok();
        });
        m.put("brand/auth/createContactError", r -> {
            JSONObject c = get("brandContacts", r.p("brandContactsId"));
            if (c == null) return fail("102", "联系人不存在");
            JSONObject e = r.form();
            e.remove("token");
            e.put("userId", r.uid());
            add("contactErrors", e);
            c.put("isError", "1");
            return ok();
        });
        m.put("brand/auth/showContactError", r -> {
            JSONObject c = get("brandContacts", r.p("brandContactId"));
            if (c == null) return fail("102", "联系人不存在");
            JSONObject e = null;
            for (JSONObject x : t("contactErrors")) {
                if (e == null && c.getString("id").equals(x.getString("brandContactsId")) && r.uid().equals(x.getString("userId"))) e = x;
            }
            String post = e == null ? s(c, "post") : s(e, "post");
            String area = e == null ? s(c, "brandContactsArea") : s(e, "brandContactsArea");
            return ok("entity", o("flag", e == null ? "false" : "true", "mobile", e == null ? s(c, "mobile") : s(e, "mobile"),
                    "user_name", e == null ? s(c, "name") : s(e, "userName"), "post", post, "post_text", dname("brandPost", post),
                    "brandContactsArea", area, "brandContactsArea_text", cityNames(area), "remark", s(e, "remark")));
        });
        z.put("show/getBrandList", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject b : where("brands", b -> "1".equals(s(b, "status")))) {
                l.add(o("id", b.getString("id"), "img", s(b, "img"), "brandName", s(b, "brandName"), "region", cityNames(s(b, "areas")),
                        "area", s(b, "areaLower") + "-" + s(b, "areaUpper") + "㎡", "brandType", dname("businessTypes", s(b, "brandBusiness"))));
            }
            return ok("brandList", arr(page(l, r)));
        });

        // ---- events ----
        m.put("activity/selectActivityList", r -> {
            String type = r.p("type", "0"); // 0: every type
            List<JSONObject> l = where("activities", a -> "0".equals(type) || type.equals(s(a, "type")));
            return ok("activityList", arr(page(l, r)));
        });
        m.put("activity/auth/selectActivityAuditList", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject su : where("signups", x -> r.uid().equals(x.getString("userId")))) {
                JSONObject a = get("activities", su.getString("activityId"));
                l.add(o("id", s(a, "id"), "title", s(a, "title"), "type", s(a, "type"), "cost", s(a, "cost"), "status", s(a, "status"),
                        "flag", s(su, "flag"), "create_time", s(su, "create_time"), "orderNo", s(su, "orderNo")));
            }
            return ok("activityAuditLis", arr(page(l, r)));
        });
        m.put("activity/auth/isSignUp", r -> {
            JSONObject a = get("activities", r.p("id"));
            if (a == null) return fail("102", "活动不存在");
            String flag = "0";
            for (JSONObject su : where("signups", x -> r.uid().equals(x.getString("userId")))) {
                if (a.getString("id").equals(su.getString("activityId"))) return ok("flag", "1");
                JSONObject other = get("activities", su.getString("activityId"));
                if (other != null && !s(a, "start_time").isEmpty() && s(a, "start_time").equals(s(other, "start_time"))) flag = "2";
            }
            return ok("flag", flag);
        });
        m.put("activity/auth/createActivityOrder", r -> {
            JSONObject a = get("activities", r.p("id"));
            if (a == null) return fail("102", "活动不存在");
            JSONObject su = add("signups", o("userId", r.uid(), "activityId", a.getString("id"), "name", r.p("name", ""), "company", r.p("company", ""),
                    "position", r.p("position", ""), "orderSource", r.p("orderSource", ""), "message", r.p("message", ""),
                    "flag", num(a.get("cost")) > 0 ? "0" : "1"));
            if (num(a.get("cost")) > 0) {
                JSONObject p = payOrder(r, "activity", a.getString("id"), s(a, "title"), s(a, "cost"));
                su.put("orderNo", p.getString("orderNo"));
                return ok("data", o("orderNo", p.getString("orderNo"), "amount", s(a, "cost"), "id", su.getString("id")));
            }
            return ok("data", o("orderNo", "", "amount", "0", "id", su.getString("id")));
        });
        m.put("show/selectActivityStatus", r -> {
            JSONObject a = get("activities", r.p("id"));
            return a == null ? fail("102", "活动不存在") : ok("activityStatus", s(a, "status"));
        });

        // ---- favourites (main) ----
        m.put("member/auth/collect", r -> {
            if (fav(r, r.p("type"), r.p("id")) == null) add("favorites", o("userId", r.uid(), "type", r.p("type", ""), "targetId", r.p("id", "")));
            return ok();
        });
        m.put("member/auth/cancelCollect", r -> {
            JSONObject f = fav(r, r.p("collectType"), r.p("id"));
            if (f != null) t("favorites").remove(f);
            return ok();
        });
        m.put("member/auth/isCollected", r -> ok("isCollected", fav(r, r.p("type"), r.p("id")) != null));

        // ---- chat hand-offs ----
        Fn chat = r -> {
            JSONObject c = r.form();
            c.remove("token");
            c.put("path", r.backend + "/" + r.path);
            add("chats", c);
            return ok();
        };
        m.put("hxMessage/sendMessage", chat);
        z.put("message/sendCustomTextForShop", chat);
        z.put("message/sendCustomTextForSimple", chat);
        z.put("mlsMessage/sendCustomeTipsOrShop", chat);

        // ---- products, memberships, payments (both backends) ----
        m.put("member/selectProductList", r -> {
            String type = r.p("type", "");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject p : where("products", p -> "api".equals(s(p, "backend")) && (type.isEmpty() || type.equals(s(p, "type"))))) {
                l.add(o("id", p.getString("id"), "price", s(p, "price"), "dsc", s(p, "dsc"), "type", s(p, "type")));
            }
            return ok("productList", arr(l));
        });
        m.put("memberOrder/auth/info", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject g : grants(r.uid())) a.add(o("count", s(g, "count"), "end_time", s(g, "end_time")));
            return ok("data", a);
        });
        z.put("aliPay/auth/getPayAmount", r -> {
            JSONObject p = get("products", r.p("id"));
            return p == null ? fail("102", "商品不存在") : ok("amount", s(p, "price"), "dsc", s(p, "dsc"));
        });
        z.put("member/auth/getMyOrders", r -> {
            String st = r.p("status", "");
            List<JSONObject> l = where("payOrders", p -> r.uid().equals(p.getString("userId")) && "zp".equals(s(p, "backend"))
                    && (st.isEmpty() || st.equals(s(p, "status"))));
            return ok("data", arr(page(l, r)), "totalCount", l.size());
        });
        for (Map<String, Fn> map : java.util.Arrays.asList(m, z)) {
            map.put("weChat/auth/appWeChatPay", r -> {
                JSONObject p = payFor(r);
                if (p == null) return fail("102", "订单不存在");
                p.put("channel", "wx");
                return ok("orderNo", p.getString("orderNo"), "data", o("appid", "wx-stand-in", "partnerid", "0000000000",
                        "prepayid", "prepay-" + p.getString("orderNo"), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "UNSIGNED"));
            });
            map.put("aliPay/auth/appPay", r -> {
                JSONObject p = payFor(r);
                if (p == null) return fail("102", "订单不存在");
                p.put("channel", "ali");
                return ok("orderNo", p.getString("orderNo"), "data", "app_id=stand-in&out_trade_no=" + p.getString("orderNo")
                        + "&total_amount=" + s(p, "amount") + "&sign=UNSIGNED");
            });
        }
        m.put("under/complete", r -> {
            String no = r.p("orderNo", "");
            if (no.isEmpty()) return fail("102", "订单不存在");
            JSONObject p = find("payOrders", "orderNo", no);
            JSONObject f = find("follows", "order_no", no);
            if (p == null && f == null) return fail("102", "订单不存在");
            if (p == null) p = payFor(r);
            p.put("channel", "offline");
            p.put("status", "1");
            p.put("payTime", now());
            if (f != null) ListingApi.step(f, "6", new Req("api", "under/complete", java.util.Collections.singletonMap("description", "线下支付")));
            return ok();
        });
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** VIP grants of a user that have not run out. */
    static List<JSONObject> grants(String uid) {
        String day = today();
        return where("vipGrants", g -> String.valueOf(uid).equals(g.getString("userId")) && s(g, "end_time").compareTo(day) >= 0);
    }

    /** The pay order of a request: orderNo names an existing order, id a product. */
    private static JSONObject payFor(Req r) {
        if (r.has("orderNo")) {
            JSONObject p = find("payOrders", "orderNo", r.p("orderNo"));
            if (p != null) return p;
            JSONObject f = find("follows", "order_no", r.p("orderNo"));
            if (f != null) return payOrder(r, "order", r.p("orderNo"), "佣金" + r.p("orderNo"), nvl(s(f, "price"), s(f, "monthlyRent")));
            JSONObject prod = get("products", r.p("orderNo"));
            return prod == null ? null : payOrder(r, "product", prod.getString("id"), s(prod, "dsc"), s(prod, "price"));
        }
        JSONObject prod = get("products", r.p("id"));
        if (prod != null) return payOrder(r, "product", prod.getString("id"), s(prod, "dsc"), s(prod, "price"));
        JSONObject a = get("activities", r.p("id"));
        return a == null ? null : payOrder(r, "activity", a.getString("id"), s(a, "title"), s(a, "cost"));
    }

    private static JSONObject payOrder(Req r, String source, String ref, String name, String amount) {
        JSONObject p = o("orderNo", "PAY" + System.currentTimeMillis() % 1000000000 + nextId("payNo"), "userId", r.uid(), "backend", r.backend,
                "source", source, "ref", ref, "productName", name, "amount", nvl(amount, "0"), "price", nvl(amount, "0"), "orderSource", r.p("orderSource", ""),
                "status", "0", "createTime", now());
        return add("payOrders", p);
    }

    private static JSONObject fav(Req r, String type, String id) {
        for (JSONObject f : t("favorites")) {
            if (r.uid().equals(f.getString("userId")) && s(f, "targetId").equals(id == null ? "" : id)
                    && (type == null || type.isEmpty() || type.equals(f.getString("type")))) return f;
        }
        return null;
    }

    private static boolean set(String v) {
        return v != null && !v.isEmpty() && !"0".equals(v) && !"-1".equals(v);
    }

    private static String parentOf(String childId) {
        for (Object o : dl("businessTypes")) {
            JSONObject d = (JSONObject) o;
            JSONArray kids = d.getJSONArray("children");
            if (kids != null) for (Object x : kids) if (((JSONObject) x).getString("id").equals(childId)) return d.getString("id");
        }
        return "";
    }

    private static boolean overlaps(String bucket, double lo, double hi) {
        JSONArray l = dict.getJSONObject("ranges").getJSONArray("mianji");
        for (Object o : l) {
            JSONObject b = (JSONObject) o;
            if (!bucket.equals(b.getString("id"))) continue;
            double min = b.getDoubleValue("min");
            double max = b.containsKey("max") ? b.getDoubleValue("max") : Double.MAX_VALUE;
            return lo < max && (hi == 0 ? Double.MAX_VALUE : hi) >= min;
        }
        return true;
    }

    /** City ids of "1,2" (seed) or of the app's "provinceId-cityId;" pick lists. */
    private static List<String> cityIds(String ids) {
        List<String> l = new ArrayList<>();
        for (String id : ids.split("[,;]")) if (!id.trim().isEmpty()) l.add(id.substring(id.indexOf('-') + 1).trim());
        return l;
    }

    private static String cityNames(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String city : cityIds(ids)) {
            for (JSONObject c : cities()) {
                if (c.getString("id").equals(city)) sb.append(sb.length() > 0 ? "," : "").append(c.getString("name"));
            }
        }
        return sb.toString();
    }

    /** The event's page (path /hdbm?id=, opened by the event screens): title, time, fee and state. */
    static String eventPage(Map<String, String> q) {
        JSONObject a = get("activities", q.get("id"));
        String body = a == null ? "<h3>未找到活动</h3>" : "<h3>" + s(a, "title") + "</h3><p>时间：" + s(a, "start_time") + "</p><p>费用："
                + (num(a.get("cost")) > 0 ? s(a, "cost") + "元" : "免费") + "</p><p>" + ("0".equals(s(a, "status")) ? "报名中" : "活动已结束") + "</p>";
        return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    /** Expansion regions of brand search: one group with the opened cities. */
    static JSONArray brandRegions() {
        JSONArray ch = new JSONArray();
        for (JSONObject c : cities()) ch.add(o("id", c.getString("id"), "area_name", c.getString("name")));
        JSONArray a = new JSONArray();
        a.add(o("regions_name", "全国", "childrenList", ch));
        return a;
    }

    private static JSONObject brandItem(JSONObject b) {
        return o("id", b.getString("id"), "brandName", s(b, "brandName"), "brandType", dname("businessTypes", s(b, "brandBusiness")),
                "brand_nature", s(b, "brand_nature"), "imgs", s(b, "img"), "position", dname("brandPositioning", s(b, "brandPositioning")),
                "region", cityNames(s(b, "areas")));
    }
}
