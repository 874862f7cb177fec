package com.up.upcbmls.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.up.upcbmls.stubserver.Db.*;

/**
 * Part of the stand-in backend (see StubServer): the Zp shop-transfer backend. Its shops (search,
 * map, detail), the daily quota of shop views (more for VIP users and after sharing),
 * collections, error reports, shops photographed by users, and what users publish (rent out,
 * transfer, seek). Zp city ids are administrative codes (110100); main ids are accepted too.
 */
final class ZpApi {
    private ZpApi() {
    }

    static void register(Map<String, Fn> z) {
        z.put("shop/findShopPage", r -> {
            String city = Db.city(r.p("cityId")).getString("zpId");
            String circle = r.p("businessCircleId", "");
            String btype = r.p("businessTypeId", "");
            String kw = r.p("search", "");
            List<JSONObject> l = where("zpShops", x -> city.equals(x.getString("cityId")) && !"0".equals(s(x, "status"))
                    && (!set(circle) || circle.equals(s(x, "businessCircleId")))
                    && inRange("mianji", r.p("areaId"), num(x.get("buildArea")))
                    && (!set(btype) || btype.equals(s(x, "businessTypeId")) || btype.equals(s(x, "parentBusinessTypeId")))
                    && inRange("monthlyRent", r.p("monthlyId"), num(x.get("monthlyRent")))
                    && inRange("transFee", r.p("transfeeId"), num(x.get("transferFee")))
                    && (kw.isEmpty() || (s(x, "shopName") + s(x, "realAddress") + s(x, "areaName") + s(x, "typeName")).contains(kw)));
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject x : page(l, r)) items.add(item(x));
            return ok("list", arr(items), "totalCount", l.size());
        });
        z.put("shop/getShopList", r -> {
            String city = Db.city(r.p("cityId")).getString("zpId");
            String kw = r.p("search", "");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject x : where("zpShops", x -> city.equals(x.getString("cityId")) && !"0".equals(s(x, "status"))
                    && (s(x, "shopName") + s(x, "realAddress") + s(x, "areaName") + s(x, "typeName")).contains(kw))) l.add(item(x));
            return ok("shopList", arr(page(l, r)));
        });
        z.put("shop/getNewShopDetail", r -> {
            JSONObject x = get("zpShops", r.p("shopId"));
            if (x == null) return fail("102", "商铺不存在");
            x.put("pv", x.getIntValue("pv") + 1);
            return ok("shopDetail", detail(x));
        });
        z.put("shop/shopCheckedRecords", ZpApi::checked);
        z.put("member/auth/shareRecords", r -> {
            add("shares", o("userId", r.uid(), "day", today(), "cityId", r.p("cityId", "")));
            oper(r, "分享", "分享获得1次查看机会", "");
            return ok();
        });
        z.put("shop/auth/selectPhone", r -> {
            JSONObject x = get("zpShops", r.p("shopId"));
            if (x == null) return fail("102", "商铺不存在");
            oper(r, "查看电话", "查看了「" + s(x, "shopName") + "」的电话", x.getString("id"));
            return ok("phone", nvl(s(x, "phone"), s(x, "guWenPhone")));
        });
        z.put("shop/auth/getCorrectionInfo", r -> {
            JSONObject x = get("zpShops", r.p("shopId"));
            if (x == null) return fail("102", "商铺不存在");
            // flag "false": this shop already reported and in review; count "true": today's 10 reports used
            boolean done = !where("corrections", c -> r.uid().equals(c.getString("userId")) && x.getString("id").equals(c.getString("shopId"))).isEmpty();
            boolean full = where("corrections", c -> r.uid().equals(c.getString("userId")) && s(c, "create_time").startsWith(today())).size() >= 10;
            return ok("flag", done ? "false" : "true", "count", full ? "true" : "false", "shop", item(x));
        });
        z.put("shop/auth/submitCorrectionInfo", r -> {
            if (get("zpShops", r.p("shopId")) == null) return fail("102", "商铺不存在");
            add("corrections", o("userId", r.uid(), "shopId", r.p("shopId"), "cityId", r.p("cityId", ""), "reason", r.p("reason", ""),
                    "content", r.p("content", ""), "paramPhone", r.p("paramPhone", "")));
            return ok();
        });
        z.put("shop/auth/isVip", r -> {
            JSONObject p = get("publications", r.p("id"));
            if (p != null && r.uid().equals(p.getString("userId"))) return ok("status", "release");
            if (vip(r.user)) return ok("status", "ok");
            return ok("status", "fail");
        });

        // ---- collections and the operation log ----
        z.put("member/auth/saveCollection", r -> {
            JSONObject x = get("zpShops", r.p("shopId"));
            if (x == null) return fail("102", "商铺不存在");
            if (collection(r, x.getString("id")) == null) add("zpCollections", o("userId", r.uid(), "shopId", x.getString("id")));
            oper(r, "收藏", "收藏了「" + s(x, "shopName") + "」", x.getString("id"));
            return ok();
        });
        z.put("member/auth/cancelCollection", r -> {
            JSONObject c = collection(r, r.p("shopId"));
            if (c != null) t("zpCollections").remove(c);
            return ok();
        });
        z.put("member/auth/deleteCollection", r -> {
            for (Object id : list(r.p("shopId"))) {
                JSONObject c = collection(r, String.valueOf(id));
                if (c != null) t("zpCollections").remove(c);
            }
            return ok();
        });
        z.put("member/auth/selectCollectionList", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : where("zpCollections", c -> r.uid().equals(c.getString("userId")))) {
                JSONObject x = get("zpShops", c.getString("shopId"));
                if (x == null) continue;
                JSONObject it = item(x);
                it.put("shopId", x.getString("id"));
                it.put("collectTime", s(c, "create_time"));
                l.add(it);
            }
            return ok("shopCollections", arr(page(l, r)));
        });
        z.put("member/auth/selectUserOperList", r -> ok("data", arr(page(where("operLog", o -> r.uid().equals(o.getString("userId"))), r))));

        // ---- photographed shops ----
        z.put("photo/auth/verifyPhone", r -> ok("flag", find("photos", "phone", r.p("phone", "")) == null ? "true" : "false"));
        z.put("photo/auth/savePhotoInfo", r -> {
            if (find("photos", "phone", r.p("phone", "")) != null) return fail("102", "该电话已提交过");
            String[] loc = r.p("location", ",").split(",");
            add("photos", o("userId", r.uid(), "account", r.p("account", s(r.user, "account")), "phone", r.p("phone", ""),
                    "cityId", r.p("cityId", ""), "imgs", r.p("imgs", ""), "img", first(list(r.p("imgs"))), "address", r.p("address", ""),
                    "location", r.p("location", ""), "lng", loc.length > 0 ? loc[0] : "", "lat", loc.length > 1 ? loc[1] : "",
                    "status", "1", "statusText", "审核中", "createTime", now()));
            return ok();
        });
        z.put("photo/auth/getPhotoList", r -> {
            String acc = r.p("account", s(r.user, "account"));
            String type = r.p("type", "");
            List<JSONObject> l = where("photos", p -> (acc.equals(p.getString("account")) || r.uid().equals(p.getString("userId")))
                    && (type.isEmpty() || type.equals(s(p, "status"))));
            return ok("data", arr(page(l, r)), "totalCount", l.size());
        });

        // ---- publishing ----
        z.put("publish/auth/isPublish", r -> {
            String type = r.p("type", "");
            int mine = where("publications", p -> r.uid().equals(p.getString("userId")) && type.equals(s(p, "type"))).size();
            int limit = dict.getIntValue("publishLimit");
            if (mine >= limit && !vip(r.user)) {
                String msg = "免费发布次数已用完（" + limit + "条），开通会员可继续发布";
                return ok("flag", "false", "message", msg, "msg", msg);
            }
            return ok("flag", "true");
        });
        z.put("publish/auth/getPublishInfo", r -> {
            JSONObject p = r.form();
            p.remove("token");
            p.put("userId", r.uid());
            p.put("type", r.p("type", "cz"));
            p.put("cityId", Db.city(r.p("cityId")).getString("zpId"));
            p.put("createTime", now());
            p.put("acreage", nvl(r.p("area"), r.p("areaLower")));
            add("publications", p);
            if (!"qz".equals(p.getString("type"))) {
                JSONObject x = o("shopName", nvl(r.p("address"), "商铺") + ("zhr".equals(p.getString("type")) ? "转让" : "出租"),
                        "cityId", p.getString("cityId"), "areaId", r.p("areaId", ""), "businessCircleId", r.p("businessAreaId", ""),
                        "areaName", nvl(areaName(r.p("businessAreaId")), areaName(r.p("areaId"))), "realAddress", r.p("address", ""),
                        "imgs", list(r.p("imgs")), "buildArea", r.p("area", ""), "monthlyRent", r.p("monthlyRent", ""), "unit", "元/月",
                        "transferFee", r.p("transfee", "0"), "linkman", r.p("linkMan", ""), "phone", s(r.user, "account"),
                        "guWenId", s(r.user, "guWenId"), "guWenPhone", s(r.user, "guWenPhone"), "type", "zhr".equals(p.getString("type")) ? "2" : "1",
                        "lat", Db.city(p.getString("cityId")).getString("lat"), "lng", Db.city(p.getString("cityId")).getString("lng"),
                        "shopTags", new JSONArray(), "verify_time", today(), "publicationId", p.getString("id"), "status", "1");
                add("zpShops", x);
                x.put("shopNumber", "ZP" + String.format("%06d", Integer.parseInt(x.getString("id"))));
                p.put("shopId", x.getString("id"));
            }
            return ok("id", p.getString("id"));
        });
        z.put("publish/auth/getPublishList", r -> {
            String type = r.p("type", "");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject p : where("publications", p -> r.uid().equals(p.getString("userId")) && (type.isEmpty() || type.equals(s(p, "type"))))) {
                JSONObject it = p.clone();
                it.put("sonManageType", nvl(dname("businessTypes", s(p, "sonManageType")), s(p, "sonManageType")));
                l.add(it);
            }
            List<JSONObject> pg = page(l, r);
            return ok("publishList", arr(pg), "data", arr(pg), "totalCount", l.size());
        });
        z.put("publish/auth/delShop", r -> {
            JSONObject p = get("publications", r.p("shopId"));
            if (p == null) p = find("publications", "shopId", r.p("shopId"));
            if (p == null || !r.uid().equals(p.getString("userId"))) return fail("102", "信息不存在");
            t("publications").remove(p);
            JSONObject x = get("zpShops", s(p, "shopId"));
            if (x != null) t("zpShops").remove(x);
            return ok();
        });
        z.put("shop/selectSolicit", r -> {
            String city = Db.city(r.p("cityId")).getString("zpId");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject p : where("publications", p -> "qz".equals(p.getString("type")) && city.equals(p.getString("cityId")))) l.add(solicit(p));
            List<JSONObject> pg = page(l, r);
            return ok("list", arr(pg), "data", arr(pg), "totalCount", l.size());
        });
        z.put("shop/selectSolicitDetail", r -> {
            JSONObject p = get("publications", r.p("id"));
            return p == null ? fail("102", "信息不存在") : ok("data", solicit(p));
        });
        z.put("show/addCutomer", r -> {
            add("zpLeads", r.form());
            return ok("msg", "提交成功，顾问会尽快与您联系");
        });
    }

    // ---- shapes -----------------------------------------------------------------------------

    /** A Zp shop as a list row (Gson: keys equal the app's field names). */
    static JSONObject item(JSONObject x) {
        JSONArray imgs = list(x.get("imgs"));
        return o("id", x.getString("id"), "shopName", s(x, "shopName"), "img", first(imgs), "imgs", first(imgs),
                "monthlyRent", s(x, "monthlyRent"), "unit", nvl(s(x, "unit"), "元/月"), "shopTags", list(x.get("shopTags")),
                "title", nvl(s(x, "title"), s(x, "shopName")), "type", nvl(s(x, "type"), "1"), "remark", s(x, "remark"),
                "verify_time", s(x, "verify_time"), "video", s(x, "video"), "positionx", s(x, "lng"), "positiony", s(x, "lat"),
                "areaName", s(x, "areaName"), "buildArea", s(x, "buildArea"));
    }

    private static JSONObject detail(JSONObject x) {
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"id", "shopName", "shopNumber", "realAddress", "areaName", "road", "loopLine", "lat", "lng", "buildArea",
                "floor", "froutage", "spearate", "monthlyRent", "unitMonthRent", "dailyRent", "unitDailyRent", "transferFee", "unitTransFerfee",
                "pledgeCash", "payType", "currLease", "maxLease", "timeRent", "manageStatus", "manageType", "typeName", "shopType", "license",
                "linkman", "phone", "guWenId", "guWenPhone", "video", "cityId", "unit", "businessAreaName", "introduce"}) d.put(k, s(x, k));
        for (String k : new String[]{"imgs", "shopPapers", "shopSupportings", "shopTags"}) d.put(k, list(x.get(k)));
        for (String k : new String[]{"floor1", "floor2", "floor3", "floor4", "floor_under", "floor_high"}) d.put(k, x.getBooleanValue(k));
        d.put("imgsSize", list(x.get("imgs")).size());
        d.put("browseCount", x.getIntValue("pv"));
        d.put("shareUrl", StubServer.baseUrl() + "zp/share/" + x.getString("id"));
        JSONArray rec = new JSONArray();
        for (JSONObject o : where("zpShops", o -> o != x && s(o, "cityId").equals(s(x, "cityId")) && !"0".equals(s(o, "status")))) {
            if (rec.size() < 3) {
                rec.add(o("id", o.getString("id"), "shopName", s(o, "shopName"), "img", first(list(o.get("imgs"))), "monthlyRent", s(o, "monthlyRent"),
                        "unit", nvl(s(o, "unit"), "元/月"), "transferFee", s(o, "transferFee"), "title", nvl(s(o, "title"), s(o, "shopName")),
                        "type", nvl(s(o, "type"), "1"), "remark", s(o, "areaName"), "topStatus", "0", "shopTags", list(o.get("shopTags")),
                        "verify_time", s(o, "verify_time")));
            }
        }
        d.put("recommendList", rec);
        return d;
    }

    private static JSONObject solicit(JSONObject p) {
        JSONObject it = p.clone();
        it.put("title", "求租" + nvl(areaName(s(p, "businessAreaId")), areaName(s(p, "areaId"))) + nvl(dname("businessTypes", s(p, "sonManageType")), "商铺"));
        it.put("area", s(p, "areaLower") + "-" + s(p, "areaUpper") + "㎡");
        it.put("monthlyRent", s(p, "monthlyRentLower") + "-" + s(p, "monthlyRentUpper") + "元/月");
        return it;
    }

    // ---- view quota -------------------------------------------------------------------------

    /** type "0" reports; type "1" uses one of today's views on the shop unless seen today. */
    private static JSONObject checked(Req r) {
        JSONObject u = r.user;
        JSONObject x = get("zpShops", r.p("shopId"));
        String uid = u == null ? "" : u.getString("id");
        String day = today();
        List<JSONObject> seen = where("zpViews", v -> uid.equals(v.getString("userId")) && day.equals(v.getString("day")));
        boolean seenThis = false;
        for (JSONObject v : seen) if (x != null && x.getString("id").equals(v.getString("shopId"))) seenThis = true;
        int total = dict.getIntValue("zpDailyViews") + where("shares", s -> uid.equals(s.getString("userId")) && day.equals(s.getString("day"))).size();
        if (vip(u)) total += dict.getIntValue("zpVipExtraViews");
        int left = Math.max(0, total - seen.size());
        boolean hot = x == null || !x.getBooleanValue("hot") || vip(u);
        boolean countStatus = left > 0;
        if ("1".equals(r.p("type")) && x != null && u != null && hot && !seenThis && left > 0) {
            add("zpViews", o("userId", uid, "day", day, "shopId", x.getString("id")));
            oper(r, "查看", "查看了「" + s(x, "shopName") + "」", x.getString("id"));
            left--;
        }
        return ok("isHot", hot, "checkedStatus", seenThis, "countStatus", countStatus, "collectionStatus",
                x != null && u != null && collection(r, x.getString("id")) != null, "count", left, "pvCount", total);
    }

    static boolean vip(JSONObject zpUser) {
        if (zpUser == null) return false;
        String uid = zpUser.getString("id");
        for (JSONObject p : where("payOrders", p -> uid.equals(p.getString("userId")) && "zp".equals(s(p, "backend")) && "1".equals(s(p, "status")))) {
            if ("product".equals(s(p, "source"))) return true;
        }
        return "1".equals(s(zpUser, "vip"));
    }

    private static JSONObject collection(Req r, String shopId) {
        for (JSONObject c : t("zpCollections")) {
            if (String.valueOf(r.uid()).equals(c.getString("userId")) && s(c, "shopId").equals(shopId)) return c;
        }
        return null;
    }

    private static void oper(Req r, String type, String content, String shopId) {
        if (r.user != null) add("operLog", o("userId", r.uid(), "type", type, "content", content, "shopId", shopId, "createTime", now()));
    }

    private static boolean set(String v) {
        return v != null && !v.isEmpty() && !"0".equals(v) && !"-1".equals(v);
    }
}
