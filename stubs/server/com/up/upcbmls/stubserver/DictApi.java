package com.up.upcbmls.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.up.upcbmls.stubserver.Db.*;

/**
 * Part of the stand-in backend (see StubServer): opened cities, districts and business circles,
 * the pickers and filter menus of both backends, the app version, the work area, articles and the
 * home pages (main and Zp), all built from seed.json and the stored listings.
 */
final class DictApi {
    private DictApi() {
    }

    static void register(Map<String, Fn> m, Map<String, Fn> z) {
        m.put("show/getOpenedCitiesList", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : cities()) {
                a.add(o("id", c.getString("id"), "name", c.getString("name"), "d_name", c.getString("name"), "d_value", c.getString("id"),
                        "provinceId", c.getString("provinceId")));
            }
            return ok("data", a);
        });
        z.put("show/getOpenedCitiesList", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : cities()) {
                a.add(o("city_id", c.getString("zpId"), "city_name", c.getString("name"), "province_id", c.getString("zpProvinceId")));
            }
            return ok("data", a);
        });
        m.put("show/changeCity", r -> {
            JSONObject c = cityOrNull(r.p("cityName"));
            return c == null ? ok("status", false) : ok("status", true, "cityId", c.getString("id"), "provinceId", c.getString("provinceId"),
                    "cityName", c.getString("name"));
        });
        z.put("show/changeCity", r -> {
            JSONObject c = cityOrNull(r.p("cityName"));
            return c == null ? ok("status", false) : ok("status", true, "cityId", c.getString("zpId"), "provinceId", c.getString("zpProvinceId"),
                    "cityName", c.getString("name"));
        });
        m.put("show/getUpgradeVersionInfo", r -> {
            JSONObject v = seed.getJSONObject("version");
            JSONObject out = ok();
            if (v != null) out.putAll(v);
            return out;
        });
        m.put("show/addUpdateNum", r -> {
            JSONObject v = seed.getJSONObject("version");
            if (v != null) v.put("downloads", v.getIntValue("downloads") + 1);
            return ok();
        });

        // ---- work area ----
        m.put("userWorkCity/findAreaBusinessList", r -> {
            JSONArray l = new JSONArray();
            for (Object o : areas(r.p("cityId"))) {
                JSONObject d = (JSONObject) o;
                JSONArray bc = new JSONArray();
                for (Object x : d.getJSONArray("circles")) bc.add(o("id", ((JSONObject) x).getString("id"), "name", ((JSONObject) x).getString("name")));
                l.add(o("id", d.getString("id"), "name", d.getString("name"), "businessCircles", bc));
            }
            return ok("list", l, "wyTypeList", named("wyType"));
        });
        m.put("userWorkCity/findEntityById", r -> {
            JSONObject w = find("workCity", "userId", r.p("id"));
            JSONObject u = get("users", r.p("id"));
            JSONObject c = Db.city(w != null ? w.getString("cityId") : s(u, "cityId"));
            if (w == null) {
                return ok("flag", false, "data", o("cityId", c.getString("id"), "cityName", c.getString("name"), "areaId", "", "areaName", "",
                        "businessId", "", "businessName", "", "wyType", "", "wyName", ""));
            }
            return ok("flag", true, "data", o("cityId", c.getString("id"), "cityName", c.getString("name"), "areaId", s(w, "areaId"),
                    "areaName", areaName(w.getString("areaId")), "businessId", s(w, "businessId"), "businessName", areaName(w.getString("businessId")),
                    "wyType", s(w, "wyType"), "wyName", dname("wyType", w.getString("wyType"))));
        });
        m.put("userWorkCity/saveUserWorkCity", r -> {
            JSONObject w = find("workCity", "userId", r.p("id"));
            if (w == null) w = add("workCity", o("userId", r.p("id")));
            for (String k : new String[]{"cityId", "areaId", "businessId", "wyType"}) w.put(k, r.p(k, ""));
            return ok();
        });

        // ---- pickers ----
        m.put("homeShop/getDictionary", r -> ok("shopAreas", shopAreas(r.p("cityId")), "shopBusinessTypes", twoLevel("businessTypes"),
                "shopType", named("shopTypes"), "shopFloor", named("shopFloor"), "shopMeasure", named("shopMeasure"), "shopAttr", named("shopAttr"),
                "shopShopSupporting", named("supporting"), "payMethodList", named("payMethod"), "paper", named("paper"), "paperList", named("paper")));
        m.put("homeShop/getHomeDictionary", r -> ok("shopAreas", shopAreas(r.p("cityId")), "officeTypeList", named("officeTypes"),
                "decorateList", named("decorate"), "payMethodList", named("payMethod"), "paperList", named("paper"),
                "shopShopSupporting", named("officeSupporting"), "shopAttr", named("shopAttr")));
        m.put("rent/getShangBanJson", r -> ok("shopAreas", shopAreas(r.p("cityId")), "shopType", named("shopTypes")));
        m.put("customer/auth/getEntrustApp", r -> ok("areasList", shopAreas(r.p("cityId")),
                "typeList", named("2".equals(r.p("type")) ? "shopTypes" : "officeTypes")));
        m.put("assess/findAppLookJson", r -> {
            JSONArray areas = new JSONArray();
            for (Object o : areas(r.p("cityId"))) {
                JSONObject d = (JSONObject) o;
                JSONArray regions = new JSONArray();
                JSONArray ch = new JSONArray();
                for (Object x : d.getJSONArray("circles")) {
                    regions.add(o("id", ((JSONObject) x).getString("id"), "name", ((JSONObject) x).getString("name")));
                    ch.add(o("name", ((JSONObject) x).getString("name"), "value", ((JSONObject) x).getString("id")));
                }
                areas.add(o("id", d.getString("id"), "name", d.getString("name"), "area_name", d.getString("name"), "value", d.getString("id"),
                        "regionsList", regions, "childrent", ch));
            }
            // Two levels: the property kind, then the deal (1 sale, 2 rent; a shop let go also 3 transfer),
            // which decides the price the form asks for.
            JSONArray types = new JSONArray();
            for (Object o : dl("wyType")) {
                JSONObject d = (JSONObject) o;
                JSONArray deals = new JSONArray();
                deals.add(o("name", "出售", "value", "1"));
                deals.add(o("name", "出租", "value", "2"));
                if ("1".equals(d.getString("id")) && "2".equals(r.p("helpType"))) deals.add(o("name", "转让", "value", "3"));
                types.add(o("id", d.getString("id"), "name", d.getString("name"), "area_name", d.getString("name"), "value", d.getString("id"),
                        "regionsList", new JSONArray(), "childrent", deals));
            }
            return ok("areaList", areas, "list", types);
        });
        m.put("brand/findBrandSearch", r -> ok("regionList", MiscApi.brandRegions(), "yeTaiList", yeTai(), "mianjiList", ranges("mianji")));
        m.put("dictionary/getBusinessList", r -> {
            JSONArray a = new JSONArray();
            for (Object o : dl("businessTypes")) a.add(o("DName", ((JSONObject) o).getString("name"), "DValue", ((JSONObject) o).getString("id")));
            return ok("data", a);
        });
        m.put("dictionary/list/118", r -> ok("data", plain("stopReasons")));
        for (String p : new String[]{"office/findOfficeNewSearch", "office/findOfficeRentSearch", "office/findOfficeSaleSearch"}) {
            m.put(p, r -> menus(r.p("cityId"), "officeTypes"));
        }
        for (String p : new String[]{"shop/findShopNewSearch", "shop/findShopRentSearch", "shop/findShopSaleSearch"}) {
            m.put(p, r -> menus(r.p("cityId"), "shopTypes"));
        }
        z.put("shop/getSearchConditon", r -> ok("areas", shopAreas(r.p("cityId")), "shopBusinessTypes", twoLevel("businessTypes"),
                "acreageList", ranges("mianji"), "monthlyList", ranges("monthlyRent"), "transferList", ranges("transFee")));
        z.put("publish/getAreas", r -> ok("shopAreas", shopAreas(r.p("cityId")), "areas", shopAreas(r.p("cityId")),
                "shopBusinessTypes", twoLevel("businessTypes"), "shopType", named("shopTypes")));

        // ---- articles and home pages ----
        m.put("appInfo/findArticleList", r -> {
            List<JSONObject> l = where("articles", a -> true);
            return ok("kuaiXunList", arr(page(l, r)), "totalCount", l.size());
        });
        m.put("show/getAticleList", m.get("appInfo/findArticleList"));
        m.put("appInfo/showInfoApp", DictApi::home);
        m.put("appInfo/findAppShouYeTuJian", r -> {
            String t = r.p("tType", "1");
            int n = Integer.parseInt(t.matches("[1-6]") ? t : "1");
            String kind = n <= 3 ? "shop" : "office";
            String city = Db.city(r.p("cityId")).getString("id");
            int rt = (n - 1) % 3 + 1;
            List<JSONObject> l = where("listings", x -> kind.equals(x.getString("kind")) && ListingApi.visible(x) && city.equals(x.getString("cityId"))
                    && (rt == 3 ? x.getIntValue("rent_type") >= 3 : String.valueOf(rt).equals(x.getString("rent_type"))));
            l.sort((a, b) -> s(b, "top_status").compareTo(s(a, "top_status")));
            JSONArray a = new JSONArray();
            for (JSONObject x : l) if (a.size() < 10) a.add(ListingApi.item(x));
            return ok("syDataList", a);
        });
        z.put("show/showInfo", r -> {
            String city = Db.city(r.p("cityId")).getString("zpId");
            JSONArray djsk = new JSONArray();
            for (JSONObject sh : where("zpShops", x -> city.equals(x.getString("cityId")) && !"0".equals(s(x, "status")))) {
                if (djsk.size() < 6) djsk.add(ZpApi.item(sh));
            }
            JSONArray logos = new JSONArray();
            for (JSONObject b : t("brands")) if ("1".equals(s(b, "status")) && logos.size() < 8) logos.add(o("img", s(b, "img"), "brandName", s(b, "brandName")));
            JSONArray higher = new JSONArray();
            for (JSONObject a : t("advisers")) {
                higher.add(o("id", a.getString("id"), "imgaddress", s(a, "headImg"), "name", s(a, "userName"), "position", s(a, "position")));
            }
            JSONArray banners = new JSONArray();
            for (JSONObject b : t("banners")) {
                banners.add(o("id", b.getString("id"), "url", s(b, "app_pic"), "urlApp", s(b, "app_url"), "title", s(b, "title"),
                        "flag", s(b, "flag"), "jumpType", "1", "artitleId", s(b, "artitleId")));
            }
            return ok("data", o("imgUrl", banners, "djskList", djsk, "getBrandLogoList", logos, "higherlist", higher, "serviceTel", dict.getString("serviceTel")));
        });
        z.put("show/getUserStatus", r -> {
            JSONObject u = r.user;
            JSONObject adv = u == null ? (t("advisers").isEmpty() ? null : t("advisers").get(0)) : get("advisers", u.getString("guWenId"));
            String city = u == null ? t("cities").get(0).getString("zpId") : s(u, "cityId");
            JSONArray shops = new JSONArray();
            for (JSONObject sh : where("zpShops", x -> city.equals(x.getString("cityId")) && !"0".equals(s(x, "status")))) {
                if (shops.size() < 6) {
                    shops.add(o("id", sh.getString("id"), "imgs", first(list(sh.get("imgs"))), "shop_name", s(sh, "shopName"),
                            "monthlyRent", s(sh, "monthlyRent"), "unitMonthRent", s(sh, "unitMonthRent"), "top_status", nvl(s(sh, "top_status"), "0")));
                }
            }
            JSONArray renting = new JSONArray();
            for (JSONObject p : where("publications", x -> "qz".equals(x.getString("type")) && (u == null || u.getString("id").equals(x.getString("userId"))))) {
                renting.add(o("id", p.getString("id"), "name", nvl(dname("businessTypes", s(p, "sonManageType")), "求租"),
                        "area", s(p, "areaLower") + "-" + s(p, "areaUpper") + "㎡", "monthly", s(p, "monthlyRentLower") + "-" + s(p, "monthlyRentUpper") + "元/月"));
            }
            return ok("data", o("customer", o("name", s(adv, "userName"), "image", s(adv, "headImg"), "phone", s(adv, "account")),
                    "shopList", shops, "shopRentingList", renting, "serviceTel", dict.getString("serviceTel")));
        });
    }

    private static JSONObject home(Req r) {
        JSONObject c = Db.city(r.p("cityId"));
        String city = c.getString("id");
        List<JSONObject> vis = where("listings", x -> ListingApi.visible(x) && city.equals(x.getString("cityId")));
        JSONObject out = ok("houseNumber", String.valueOf(vis.size()),
                "customerNumber", String.valueOf(where("demands", d -> city.equals(d.getString("cityId")) && "1".equals(s(d, "status")) && "1".equals(s(d, "examine"))).size()));
        String[][] lists = {{"shopRentList", "shop", "1"}, {"shopSaleList", "shop", "2"}, {"shopNewList", "shop", "3"},
                {"officeRentList", "office", "1"}, {"officeSaleList", "office", "2"}, {"officeNewList", "office", "3"}};
        for (String[] l : lists) {
            JSONArray a = new JSONArray();
            for (JSONObject x : vis) {
                boolean match = l[1].equals(x.getString("kind")) && ("3".equals(l[2]) ? x.getIntValue("rent_type") >= 3 : l[2].equals(x.getString("rent_type")));
                if (match && a.size() < 5) a.add(ListingApi.item(x));
            }
            out.put(l[0], a);
        }
        JSONArray banners = new JSONArray();
        for (JSONObject b : t("banners")) banners.add(b);
        out.put("bannerList", banners);
        JSONArray info = new JSONArray();
        for (JSONObject a : t("articles")) if (info.size() < 5) info.add(s(a, "title"));
        out.put("articleInfo", info);
        JSONArray agents = new JSONArray();
        for (JSONObject u : where("users", u -> city.equals(u.getString("cityId")) && "2".equals(u.getString("userType")))) {
            agents.add(o("agentId", u.getString("id"), "imgaddress", s(u, "headImg"), "name", nvl(s(u, "accountName"), s(u, "account")),
                    "position", nvl(s(u, "position"), "经纪人")));
        }
        out.put("agentList", agents);
        return out;
    }

    // ---- shapes -----------------------------------------------------------------------------

    /** [{id,name,d_name,d_value}] of a dictionary list. */
    static JSONArray named(String list) {
        JSONArray a = new JSONArray();
        for (Object o : dl(list)) {
            JSONObject d = (JSONObject) o;
            a.add(o("id", d.getString("id"), "name", d.getString("name"), "d_name", d.getString("name"), "d_value", d.getString("id")));
        }
        return a;
    }

    private static JSONArray plain(String list) {
        JSONArray a = new JSONArray();
        for (Object o : dl(list)) a.add(o("id", ((JSONObject) o).getString("id"), "name", ((JSONObject) o).getString("name")));
        return a;
    }

    /** Districts as [{id,name,childList:[{childId,childName}]}]. */
    static JSONArray shopAreas(String city) {
        JSONArray a = new JSONArray();
        for (Object o : areas(city)) {
            JSONObject d = (JSONObject) o;
            JSONArray ch = new JSONArray();
            for (Object x : d.getJSONArray("circles")) ch.add(o("childId", ((JSONObject) x).getString("id"), "childName", ((JSONObject) x).getString("name")));
            a.add(o("id", d.getString("id"), "name", d.getString("name"), "childList", ch));
        }
        return a;
    }

    /** Two-level dictionary as [{id,name,childList:[{childId,childName}]}]. */
    static JSONArray twoLevel(String list) {
        JSONArray a = new JSONArray();
        for (Object o : dl(list)) {
            JSONObject d = (JSONObject) o;
            JSONArray ch = new JSONArray();
            JSONArray kids = d.getJSONArray("children");
            if (kids != null) for (Object x : kids) ch.add(o("childId", ((JSONObject) x).getString("id"), "childName", ((JSONObject) x).getString("name")));
            a.add(o("id", d.getString("id"), "name", d.getString("name"), "childList", ch));
        }
        return a;
    }

    private static JSONArray yeTai() {
        JSONArray a = new JSONArray();
        for (Object o : dl("businessTypes")) {
            JSONObject d = (JSONObject) o;
            JSONArray ch = new JSONArray();
            JSONArray kids = d.getJSONArray("children");
            if (kids != null) for (Object x : kids) ch.add(o("id", ((JSONObject) x).getString("id"), "name", ((JSONObject) x).getString("name")));
            a.add(o("id", d.getString("id"), "name", d.getString("name"), "childrenList", ch, "childList", ch));
        }
        return a;
    }

    /** The filter menus of the list screens (every list non-empty). */
    private static JSONObject menus(String cityAny, String typeList) {
        JSONObject c = Db.city(cityAny);
        JSONArray areaList = new JSONArray();
        JSONArray regionList = new JSONArray();
        List<JSONObject> all = new ArrayList<>();
        for (Object o : areas(c.getString("id"))) {
            JSONObject d = (JSONObject) o;
            JSONArray regions = new JSONArray();
            for (Object x : d.getJSONArray("circles")) regions.add(o("id", ((JSONObject) x).getString("id"), "name", ((JSONObject) x).getString("name")));
            areaList.add(o("id", d.getString("id"), "area_name", d.getString("name"), "name", d.getString("name"), "regionsList", regions));
            all.add(o("id", d.getString("id"), "area_name", d.getString("name")));
        }
        regionList.add(o("regions_name", c.getString("name"), "childrenList", arr(all)));
        return ok("areaList", areaList, "regionList", regionList, "typeList", named(typeList), "yeTaiList", yeTai(),
                "mianjiList", ranges("mianji"), "monthlyRentList", ranges("monthlyRent"), "transFeeList", ranges("transFee"),
                "priceList", ranges("totalPrice"), "dailyRentList", ranges("dailyRent"), "dailyList", ranges("dailyRent"),
                "avgPriceList", ranges("avgPrice"));
    }
}
