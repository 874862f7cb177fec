/*
 * Answers listing and follow-order endpoints from Db tables, with register putting one handler per
 * path into the given map. A release stores a listing with audit_status 1 and its raw form, and
 * only listings with audit_status 2 that are not set offline reach search and the detail
 * recommendations. follow finds or makes an agent's open follow on a target, and step sets its
 * status, adds it to the reached list, appends a track and messages the target's publisher when
 * that is another agent. sums, the contact lists and the sign and commission endpoints read those
 * reached lists and tracks back. detail also counts each signed-in user's visits in browseLog, and
 * the view gate caps distinct details per day at a dictionary limit plus the grants.
 */
package com.up.upcbmls.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.up.upcbmls.stubserver.Db.*;

/**
 * Part of the stand-in backend (see StubServer): shop and office listings of the main backend
 * (release, search with filters, detail, my releases, online switch, view gate, browse log) and
 * the agents' follow orders on listings and client needs (call, visit, subscribe, sign, stop).
 * rent_type: 1 rent, 2 sale, 3 new project for rent, 4 new project for sale. projectType of a
 * follow: 1 shop, 2 office, 3 client need. Follow statuses: 2 contact, 3 visit, 4 subscribe,
 * 5 sign, 6 commission paid, 0 stopped.
 */
final class ListingApi {
    static final List<String> FOLLOW_KEYS = Arrays.asList("2", "3", "4", "5", "6");
    private static final String[] FOLLOW_NAMES = {"已终止", "", "联系", "到访", "认购", "签约", "结佣"};

    private ListingApi() {
    }

    static void register(Map<String, Fn> m) {
        m.put("homeShop/auth/submitShopLease", r -> release(r, "shop", "1"));
        m.put("homeShop/auth/submitShopSell", r -> release(r, "shop", "2"));
        // the new-development form sends rentType 1 for sale, 0 for rent: stored as 4 / 3
        m.put("homeShop/auth/submitShopNew", r -> release(r, "shop", "1".equals(r.p("rentType")) || "4".equals(r.p("rentType")) ? "4" : "3"));
        m.put("office/auth/publishOffice", r -> release(r, "office", r.p("rentType", "1")));
        m.put("shop/selectShopPage", r -> search(r, "shop"));
        m.put("office/selectOfficePage", r -> search(r, "office"));
        m.put("shop/appShopDetail", r -> detail(r, "shop"));
        m.put("office/appOfficeDetail", r -> detail(r, "office"));
        m.put("shop/findMyPublishShopPage", r -> myPublish(r, "shop"));
        m.put("office/findMyPublishOfficePage", r -> myPublish(r, "office"));
        m.put("shop/findMyFollowShopPage", r -> myFollow(r, "shop"));
        m.put("office/findMyFollowOfficePage", r -> myFollow(r, "office"));
        Fn out = r -> {
            JSONObject l = get("listings", r.p("id"));
            if (l == null) return fail("102", "房源不存在");
            l.put("online_status", r.p("onlineStatus", "1"));
            return ok();
        };
        m.put("shop/shopOut", out);
        m.put("office/officeOut", out);
        m.put("member/auth/isShowDetail", ListingApi::showDetailGate);
        m.put("browseLog/findPage", r -> {
            List<JSONObject> l = where("browseLog", b -> s(b, "projectId").equals(r.p("projectId", "")));
            return ok("list", arr(page(l, r)), "totalCount", l.size());
        });
        m.put("project/auth/detailOut", r -> ok());

        // ---- follow orders ----
        m.put("order/seeProjectPhone", r -> {
            JSONObject f = follow(r.p("projectId"), r.p("projectType", "1"), r.p("agentId", r.uid()), true);
            if (f == null) return fail("102", "房源不存在");
            if (!f.getJSONArray("reached").contains("2")) step(f, "2", r);
            return ok();
        });
        m.put("order/submitOrder", r -> {
            JSONObject f = follow(r.p("projectId"), r.p("projectType", "1"), r.p("agentId", r.uid()), true);
            if (f == null) return fail("102", "房源不存在");
            step(f, r.p("orderStatus", "3"), r);
            return ok();
        });
        m.put("order/exchangeOrder", r -> {
            JSONObject f = find("follows", "order_no", r.p("orderNo"));
            if (f == null) return fail("102", "订单不存在");
            step(f, r.p("orderStatus", f.getString("orderStatus")), r);
            return ok();
        });
        m.put("order/processAllCallOnly", r -> {
            System.out.println("[call] " + r.p("publishTel") + " <-> " + r.p("customerTel") + " project " + r.p("projectId"));
            add("calls", r.form());
            return ok();
        });
        m.put("project/findConcatList", r -> {
            JSONObject target = target(r.p("projectId"), r.p("projectType", "1"));
            String st = r.p("orderStatus", "");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject f : where("follows", f -> on(f, r.p("projectId"), r.p("projectType", "1"))
                    && s(f, "agentId").equals(r.p("agentId", String.valueOf(r.uid()))) && (st.isEmpty() || f.getJSONArray("reached").contains(st)))) {
                JSONArray pics = pics(f);
                l.add(o("order_no", f.getString("order_no"), "orderStatus", f.getString("orderStatus"), "title", title(target),
                        "imgs", pics.isEmpty() && target != null ? list(target.get("imgs")) : pics, "price", nvl(s(f, "price"), s(f, "monthlyRent")),
                        "rent_type", s(target, "rent_type"), "commissionType", nvl(s(target, "commissionType"), "0"), "create_time", s(f, "create_time")));
            }
            return ok("agentEntity", agent(target), "list", arr(l));
        });
        m.put("project/findConcatBySeeList", r -> {
            JSONObject target = target(r.p("projectId"), r.p("projectType", "1"));
            String st = r.p("orderStatus", "");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject f : where("follows", f -> on(f, r.p("projectId"), r.p("projectType", "1"))
                    && (st.isEmpty() || f.getJSONArray("reached").contains(st)))) {
                JSONObject a = get("users", f.getString("agentId"));
                l.add(o("order_no", f.getString("order_no"), "pot_id", f.getString("order_no"), "orderStatus", f.getString("orderStatus"),
                        "name", nvl(s(a, "accountName"), s(a, "account")), "company", nvl(s(a, "company"), s(a, "corporate_name")),
                        "ivrType", "0", "ivrPhone", s(a, "account"), "ivrKey", "", "commissionType", nvl(s(target, "commissionType"), "0"),
                        "create_time", s(f, "create_time")));
            }
            return ok("list", arr(l));
        });
        m.put("project/signDetail", r -> {
            JSONObject f = find("follows", "order_no", r.p("pot_id"));
            if (f == null) return fail("102", "订单不存在");
            JSONObject t = lastTrack(f, "5");
            return ok("entity", o("price", nvl(s(t, "price"), s(t, "monthlyRent")), "description", s(t, "description"),
                    "picPathList", list(t == null ? null : t.get("picPath"))));
        });
        m.put("project/findYjByOrderNo", r -> {
            JSONObject f = find("follows", "order_no", r.p("orderNo"));
            if (f == null) return fail("102", "订单不存在");
            JSONObject target = target(f.getString("projectId"), f.getString("projectType"));
            double total = num(nvl(s(f, "price"), s(f, "monthlyRent")));
            double rate = num(nvl(s(target, "commission"), "1"));
            double fee = Math.round(total * rate) / 100.0;
            return ok("list", o("projectName", title(target), "totalPrice", fmt(total), "commissionValue", nvl(s(target, "commission"), "1") + "%",
                    "feeService", fmt(fee), "feeServiceText", "服务费" + fmt(fee) + "元"));
        });
        m.put("project/remindMsg", r -> {
            JSONObject f = find("follows", "order_no", r.p("orderNo"));
            if (f == null) return fail("102", "订单不存在");
            JSONObject target = target(f.getString("projectId"), f.getString("projectType"));
            UserApi.message(s(target, "agentId"), "结佣提醒", "订单" + f.getString("order_no") + "（" + title(target) + "）已签约，请及时结佣", "3");
            return ok();
        });
    }

    // ---- listings ---------------------------------------------------------------------------

    private static JSONObject release(Req r, String kind, String rentType) {
        JSONObject u = r.user;
        JSONObject l = new JSONObject(true);
        l.put("kind", kind);
        l.put("rent_type", rentType);
        l.put("cityId", Db.city(r.p("cityId", s(u, "cityId"))).getString("id"));
        l.put("areaId", r.p("areaId", ""));
        l.put("businessAreaId", r.p("businessAreaId", ""));
        l.put("real_address", r.p("realAddress", ""));
        String typeList = "shop".equals(kind) ? "shopTypes" : "officeTypes";
        l.put("type", r.p("type", ""));
        l.put("typeName", dname(typeList, r.p("type")));
        l.put("yetai", dname("businessTypes", nvl(r.p("sonManageTypeId"), r.p("parentManageTypeId"))));
        double area = num(r.p("buildArea"));
        l.put("build_area", fmt(area));
        l.put("buildAreas", r.p("buildAreas", fmt(area)));
        String name = r.p("name", r.p("floorName", ""));
        if (name.isEmpty()) name = nvl(areaName(r.p("businessAreaId")), areaName(r.p("areaId"))) + nvl(l.getString("typeName"), "shop".equals(kind) ? "商铺" : "写字楼");
        l.put("name", name);
        double daily = num(r.p("dailyRent"));
        l.put("daily_rent", fmt(daily));
        double monthly = r.has("monthlyRent") ? num(r.p("monthlyRent")) : Math.round(daily * area * 30);
        l.put("monthly_rent", fmt(monthly));
        l.put("transfer_fee", fmt(num(r.p("transferFee"))));
        // every form sends the unit price (yuan/㎡; a shop for sale as price); the total is in 万
        double unit = num(nvl(r.p("price"), r.p("unitPrice"), r.p("avePrice"), r.p("shopAverage")));
        l.put("totalPrice", fmt(unit * area / 10000));
        l.put("unit_price", fmt(unit));
        l.put("ave_price", fmt(unit));
        l.put("imgs", list(r.p("imgs")));
        l.put("site_imgs", list(nvl(r.p("siteImgs"), r.p("positionImg"), r.p("paperImgs"), r.p("imgPaper"))));
        l.put("plane_imgs", list(nvl(r.p("planeImgs"), r.p("planeImg"))));
        l.put("entrustImg", nvl(r.p("entrustImg"), r.p("entrustPaper")));
        JSONArray labels = new JSONArray();
        for (Object x : list(nvl(r.p("shopAttrs"), r.p("labelArr"), r.p("shopTags")))) {
            labels.add(nvl(dname("shopAttr", String.valueOf(x)), String.valueOf(x)));
        }
        l.put("label", labels);
        l.put("supporting", list(nvl(r.p("shopShopSupporting"), r.p("matchArr"), r.p("supportProfile"))));
        l.put("introduce", r.p("introduce", ""));
        l.put("introduceMating", r.p("shopSupporting", ""));
        l.put("commission", r.p("commission", ""));
        l.put("commissionType", r.p("commissionType", "0"));
        l.put("expired", r.p("expired", ""));
        l.put("pay_method", dname("payMethod", r.p("payMethod")));
        l.put("decorate", dname("decorate", r.p("decorate")));
        l.put("register", r.p("register", ""));
        l.put("separate", r.p("separate", ""));
        l.put("developer", r.p("developer", ""));
        l.put("open_time", r.p("openTime", ""));
        l.put("floor_current", nvl(r.p("floor"), r.p("floorCurrent")));
        l.put("frontage", r.p("frontage", ""));
        l.put("manage_status", r.p("manageStatus", ""));
        l.put("station", nvl(r.p("station1"), "") + nvl(r.p("station2"), ""));
        l.put("linkman", nvl(r.p("linkMan"), r.p("linkman")));
        l.put("phone", r.p("phone", s(u, "account")));
        l.put("agentId", u.getString("id"));
        if ("3".equals(rentType) || "4".equals(rentType)) l.put("managerId", u.getString("id"));
        l.put("audit_status", "1"); // in review until the back office passes it
        l.put("audit_remark", "");
        l.put("online_status", "1");
        l.put("top_status", "0");
        l.put("form", r.form());
        add("listings", l);
        l.put("shop_number", ("shop".equals(kind) ? "SP" : "XZL") + String.format("%06d", Integer.parseInt(l.getString("id"))));
        return ok("id", l.getString("id"));
    }

    static boolean visible(JSONObject l) {
        return "2".equals(s(l, "audit_status")) && !"0".equals(s(l, "online_status"));
    }

    private static boolean set(String v) {
        return v != null && !v.trim().isEmpty() && !"0".equals(v) && !"-1".equals(v);
    }

    private static JSONObject search(Req r, String kind) {
        String city = Db.city(r.p("cityId")).getString("id");
        String rt = r.p("rentType", r.p("typeSale", ""));
        String area = nvl(r.p("titleAreaId"), r.p("titleArea"), r.p("businessAreaId"));
        String type = nvl(r.p("titleTypeId"), r.p("titleType"));
        String kw = r.p("keyWord", "");
        List<JSONObject> l = where("listings", x -> kind.equals(x.getString("kind")) && visible(x) && city.equals(x.getString("cityId"))
                && (rt.isEmpty() || rt.equals(x.getString("rent_type")))
                && (!set(area) || area.equals(x.getString("areaId")) || area.equals(x.getString("businessAreaId")))
                && (!set(type) || type.equals(x.getString("type")))
                && inRange("mianji", r.p("titleMianjiId"), num(x.get("build_area")))
                && inRange("monthlyRent", r.p("titleMonthlyId"), num(x.get("monthly_rent")))
                && inRange("transFee", r.p("titleTransfeeId"), num(x.get("transfer_fee")))
                && inRange("totalPrice", r.p("titleTotalPriceId"), num(x.get("totalPrice")))
                && inRange("dailyRent", r.p("titleDailyRentId"), num(x.get("daily_rent")))
                && inRange("avgPrice", r.p("titleAvgPriceId"), num(x.get("ave_price")))
                && (kw.isEmpty() || (s(x, "name") + s(x, "real_address") + s(x, "typeName") + s(x, "yetai")).contains(kw)));
        l.sort((a, b) -> s(b, "top_status").compareTo(s(a, "top_status")));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject x : page(l, r)) items.add(item(x));
        return ok("totalCount", l.size(), "list", arr(items));
    }

    static String title(JSONObject l) {
        if (l == null) return "";
        if (l.containsKey("kind")) return s(l, "name") + " " + s(l, "build_area") + "㎡";
        return nvl(s(l, "title"), s(l, "name"));
    }

    /** A listing in the list-row shape (ShopListEntity/OfficeListEntity.ListBean). */
    static JSONObject item(JSONObject l) {
        return o("id", l.getString("id"), "name", s(l, "name"), "title", title(l), "imgs", first(list(l.get("imgs"))),
                "rent_type", s(l, "rent_type"), "type", s(l, "typeName"), "type1", s(l, "yetai"),
                "monthly_rent", s(l, "monthly_rent"), "monthly_rent_u", "元/月", "daily_rent", s(l, "daily_rent"), "daily_rent_u", "元/㎡·天",
                "totalPrice", s(l, "totalPrice"), "totalPrice_u", "万", "total_price", s(l, "totalPrice"),
                "ave_price", s(l, "ave_price"), "ave_price_u", "元/㎡", "unit_price", s(l, "unit_price"), "unit_price_u", "元/㎡",
                "transfer_fee", s(l, "transfer_fee"), "transfer_fee_u", "万", "build_area", s(l, "build_area"), "build_area_u", "㎡",
                "real_address", s(l, "real_address"), "label", list(l.get("label")), "commission", s(l, "commission"), "commission_u", "%",
                "commissionType", nvl(s(l, "commissionType"), "0"), "top_status", nvl(s(l, "top_status"), "0"), "expired", s(l, "expired"),
                "manage_status", s(l, "manage_status"), "open_time", s(l, "open_time"), "pay_method", s(l, "pay_method"),
                "floor_name", s(l, "floor_current"), "decorate", s(l, "decorate"), "register", s(l, "register"), "separate", s(l, "separate"),
                "license", "", "create_time", s(l, "create_time"), "customer_price", "");
    }

    private static JSONObject detail(Req r, String kind) {
        JSONObject l = get("listings", r.p("projectId"));
        if (l == null) return fail("102", "房源不存在或已下架");
        if (r.user != null) {
            JSONObject b = null;
            for (JSONObject x : t("browseLog")) {
                if (s(x, "projectId").equals(l.getString("id")) && s(x, "userId").equals(r.uid())) b = x;
            }
            if (b == null) {
                b = add("browseLog", o("projectId", l.getString("id"), "userId", r.uid(), "userName", nvl(s(r.user, "accountName"), s(r.user, "account")),
                        "phone", s(r.user, "account"), "number", 0));
            }
            b.put("number", b.getIntValue("number") + 1);
            b.put("updateTime", now());
        }
        JSONObject basic = item(l);
        basic.put("imgs", list(l.get("imgs")));
        basic.put("site_imgs", list(l.get("site_imgs")));
        basic.put("plane_imgs", list(l.get("plane_imgs")));
        for (String k : new String[]{"buildAreas", "yetai", "developer", "introduce", "introduceMating", "floor_current", "frontage",
                "station", "transfer_fee", "shop_number", "positionx", "positiony", "online_status"}) basic.put(k, s(l, k));
        basic.put("type", s(l, "typeName"));
        basic.put("auditStatus", s(l, "audit_status"));
        JSONArray dyn = new JSONArray();
        for (JSONObject f : where("follows", f -> on(f, l.getString("id"), "1"))) {
            JSONObject a = get("users", f.getString("agentId"));
            int st = toInt(s(f, "orderStatus"), 2);
            dyn.add(s(f, "update_time") + " " + nvl(s(a, "accountName"), s(a, "account")) + " " + (st >= 0 && st < FOLLOW_NAMES.length ? FOLLOW_NAMES[st] : "跟进"));
        }
        basic.put("dynamicList", dyn);
        JSONArray rec = new JSONArray();
        for (JSONObject x : where("listings", x -> kind.equals(x.getString("kind")) && visible(x) && x != l
                && s(x, "rent_type").equals(s(l, "rent_type")) && s(x, "cityId").equals(s(l, "cityId")))) {
            if (rec.size() < 3) rec.add(item(x));
        }
        basic.put("recommendedList", rec);
        JSONArray sup = new JSONArray();
        for (Object id : list(l.get("supporting"))) {
            sup.add(o("d_value", String.valueOf(id), "d_name", nvl(dname("office".equals(kind) ? "officeSupporting" : "supporting", String.valueOf(id)), String.valueOf(id))));
        }
        return ok("basic", basic, "agentEntiy", agent(l), "supportingList", sup, "nodes", new JSONArray());
    }

    /** The publisher card of a listing or client need. */
    static JSONObject agent(JSONObject l) {
        JSONObject a = l == null ? null : get("users", l.getString("agentId"));
        String tel = nvl(s(l, "phone"), s(l, "createTel"), s(a, "account"));
        return o("name", nvl(s(l, "linkman"), s(a, "accountName"), s(a, "account")), "company", nvl(s(a, "company"), s(a, "corporate_name")),
                "tel", tel, "logo", s(a, "headImg"), "vip", "0", "ivrType", "0", "ivrPhone", tel, "ivrKey", "");
    }

    private static JSONObject myPublish(Req r, String kind) {
        String agentId = r.p("agentId", String.valueOf(r.uid()));
        Set<String> agents = new LinkedHashSet<>();
        if ("-1".equals(agentId)) {
            agents.add(r.uid());
            for (JSONObject u : where("users", u -> String.valueOf(r.uid()).equals(u.getString("teamOwnerId")))) agents.add(u.getString("id"));
        } else {
            agents.add(agentId);
        }
        String audit = r.p("auditStatus", "");
        String city = Db.city(r.p("cityId")).getString("id");
        List<JSONObject> l = where("listings", x -> kind.equals(x.getString("kind")) && agents.contains(x.getString("agentId"))
                && city.equals(x.getString("cityId")) && (audit.isEmpty() || audit.equals(x.getString("audit_status"))));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject x : page(l, r)) {
            JSONObject it = mine(x);
            it.put("sumMyFollowList", sums(x.getString("id"), "1", null));
            items.add(it);
        }
        return ok("totalCount", l.size(), "list", arr(items));
    }

    private static JSONObject myFollow(Req r, String kind) {
        String agentId = r.p("agentId", String.valueOf(r.uid()));
        List<JSONObject> items = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JSONObject f : where("follows", f -> agentId.equals(f.getString("agentId")) && !"3".equals(f.getString("projectType")))) {
            JSONObject x = get("listings", f.getString("projectId"));
            if (x == null || !kind.equals(x.getString("kind")) || !seen.add(x.getString("id"))) continue;
            JSONObject it = mine(x);
            it.put("order_no", f.getString("order_no"));
            it.put("sumMyFollowList", sums(x.getString("id"), "1", agentId));
            items.add(it);
        }
        return ok("totalCount", items.size(), "list", arr(page(items, r)));
    }

    private static JSONObject mine(JSONObject x) {
        JSONObject it = item(x);
        it.put("audit_status", s(x, "audit_status"));
        it.put("audit_remark", s(x, "audit_remark"));
        it.put("online_status", nvl(s(x, "online_status"), "1"));
        it.put("order_no", "");
        return it;
    }

    /** Follow counts per status key (contact, visit, subscribe, sign, commission) on a target. */
    static JSONArray sums(String projectId, String projectType, String agentId) {
        JSONArray a = new JSONArray();
        for (String k : FOLLOW_KEYS) {
            int n = where("follows", f -> on(f, projectId, projectType) && (agentId == null || agentId.equals(f.getString("agentId")))
                    && f.getJSONArray("reached").contains(k)).size();
            a.add(o("key", k, "number", n));
        }
        return a;
    }

    /** Whether a follow is on the target (listings and client needs have separate ids). */
    static boolean on(JSONObject f, String projectId, String projectType) {
        return s(f, "projectId").equals(projectId) && "3".equals(s(f, "projectType")) == "3".equals(projectType);
    }

    /** member/auth/isShowDetail: a daily number of distinct details per user, plus VIP views. */
    private static JSONObject showDetailGate(Req r) {
        String pid = r.p("projectId", "");
        String day = today();
        List<JSONObject> views = where("detailViews", v -> r.uid().equals(v.getString("userId")) && day.equals(v.getString("day")));
        for (JSONObject v : views) if (pid.equals(v.getString("projectId"))) return ok();
        int limit = dict.getIntValue("dailyDetailViews");
        for (JSONObject g : MiscApi.grants(r.uid())) limit += g.getIntValue("count");
        if (views.size() >= limit) return fail("102", "今日查看次数已用完");
        add("detailViews", o("userId", r.uid(), "day", day, "projectId", pid));
        return ok();
    }

    // ---- follows ----------------------------------------------------------------------------

    /** The listing (projectType 1/2) or client need (3) a follow is about. */
    static JSONObject target(String id, String projectType) {
        return "3".equals(projectType) ? get("demands", id) : get("listings", id);
    }

    /** The open follow of an agent on a target, made when asked. */
    static JSONObject follow(String projectId, String projectType, String agentId, boolean make) {
        if (target(projectId, projectType) == null) return null;
        for (JSONObject f : t("follows")) {
            if (on(f, projectId, projectType) && s(f, "agentId").equals(agentId) && !"0".equals(f.getString("orderStatus"))) return f;
        }
        if (!make) return null;
        JSONObject f = o("projectId", projectId, "projectType", projectType, "agentId", agentId, "orderStatus", "2",
                "reached", new JSONArray(), "tracks", new JSONArray());
        add("follows", f);
        f.put("order_no", "GJ" + System.currentTimeMillis() % 100000000 + f.getString("id"));
        return f;
    }

    static void step(JSONObject f, String status, Req r) {
        f.put("orderStatus", status);
        f.put("update_time", now());
        if (!f.getJSONArray("reached").contains(status)) f.getJSONArray("reached").add(status);
        JSONObject t = o("orderTrackId", f.getString("id") + "-" + f.getJSONArray("tracks").size(), "orderStatus", status,
                "createTime", now(), "description", r.p("description", ""), "picPath", r.p("picPath", ""),
                "price", r.p("price", ""), "monthlyRent", r.p("monthlyRent", ""), "endCause", r.p("endCause", ""));
        f.getJSONArray("tracks").add(t);
        for (String k : new String[]{"price", "monthlyRent", "endCause"}) if (r.has(k)) f.put(k, r.p(k));
        JSONObject target = target(f.getString("projectId"), f.getString("projectType"));
        int st = toInt(status, -1);
        if (st >= 0 && target != null && !s(target, "agentId").equals(f.getString("agentId")) && st < FOLLOW_NAMES.length) {
            JSONObject a = get("users", f.getString("agentId"));
            UserApi.message(s(target, "agentId"), "房源动态", nvl(s(a, "accountName"), s(a, "account")) + "：" + FOLLOW_NAMES[st] + "「" + title(target) + "」", "2");
        }
    }

    static JSONObject lastTrack(JSONObject f, String status) {
        JSONObject last = null;
        for (Object o : f.getJSONArray("tracks")) {
            JSONObject t = (JSONObject) o;
            if (status == null || status.equals(t.getString("orderStatus"))) last = t;
        }
        return last;
    }

    private static JSONArray pics(JSONObject f) {
        JSONArray a = new JSONArray();
        for (Object o : f.getJSONArray("tracks")) a.addAll(list(((JSONObject) o).get("picPath")));
        return a;
    }
}
