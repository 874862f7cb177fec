/*
 * Registers handlers in one route map that work on the Db tables customers, orders, listings,
 * users, demands, entrusts, assessRequests and loanRequests. projectReported creates an order at
 * status 1, adds the table id to a time-based order_no, appends its first track through track and
 * messages the manager through UserApi.message. approve then stores whatever status is sent,
 * appends a track and picture entries, and messages the agent. Each orderTrackId is the order id,
 * a dash and the track's index. picManage group ids are the order id, a dash and a stage. addDescr
 * and addPic split these ids on the dash to find the order again. Assessment and loan requests are
 * stored only after UserApi.checkCode accepts the sent code.
 */
package com.up.upcbmls.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.up.upcbmls.stubserver.Db.*;

/**
 * Part of the stand-in backend (see StubServer): an agent's customers and their reports to
 * projects, which become orders the project manager moves through their stages (1 pending review,
 * 2 awaiting visit, 3 awaiting subscription, 4 awaiting signing, 5 awaiting commission,
 * 6/7 done, 0 stopped); client needs (求租求购), entrusts, assessments and loan requests.
 */
final class OrderApi {
    private static final String[] STATUS = {"已终止", "待审核", "待到访", "待认购", "待签约", "待结佣", "已结佣", "已完成"};
    private static final String[] STEP = {"终止交易", "报备", "审核通过", "到访", "认购", "签约", "结佣", "完成"};

    private OrderApi() {
    }

    static void register(Map<String, Fn> m) {
        // ---- customers and reports ----
        m.put("customer/auth/add", r -> {
            String mobile = r.p("mobile", "");
            if (!where("customers", c -> r.uid().equals(c.getString("agentId")) && mobile.equals(c.getString("mobile"))).isEmpty()) {
                return fail("102", "客户录入重复");
            }
            add("customers", o("agentId", r.uid(), "customer_name", r.p("customerName", ""), "mobile", mobile, "sex", r.p("sex", "1")));
            return ok();
        });
        m.put("customer/auth/list", r -> {
            String name = r.p("customerName", "");
            List<JSONObject> l = new ArrayList<>();
            int allCount = 0;
            double allAmount = 0;
            for (JSONObject c : where("customers", c -> r.uid().equals(c.getString("agentId")) && s(c, "customer_name").contains(name))) {
                List<JSONObject> os = where("orders", x -> c.getString("id").equals(x.getString("customerId")));
                double amount = 0;
                for (JSONObject x : os) amount += num(x.get("price"));
                allCount += os.size();
                allAmount += amount;
                l.add(o("id", c.getString("id"), "customer_name", s(c, "customer_name"), "mobile", s(c, "mobile"),
                        "brand_name", os.isEmpty() ? "" : s(os.get(0), "brand_name"), "create_time", s(c, "create_time"),
                        "projectCount", String.valueOf(os.size()), "projectAmount", fmt(amount), "sex", s(c, "sex")));
            }
            return ok("customerList", arr(l), "customer_num", String.valueOf(l.size()), "projectCount", String.valueOf(allCount),
                    "projectAmount", fmt(allAmount));
        });
        m.put("customer/auth/detail", r -> {
            JSONObject c = get("customers", r.p("customerId"));
            if (c == null) return fail("102", "客户不存在");
            JSONArray orders = new JSONArray();
            for (JSONObject x : where("orders", x -> c.getString("id").equals(x.getString("customerId")))) {
                JSONObject mgr = get("users", x.getString("managerId"));
                orders.add(o("order_no", x.getString("order_no"), "orderNo", x.getString("order_no"), "project_name", s(x, "project_name"),
                        "project_type", s(x, "project_type"), "project_type_name", typeName(x), "project_manager", nvl(s(mgr, "accountName"), s(mgr, "account")),
                        "lastOrderStatus", x.getString("order_status_id"), "isEnd", end(x), "orderTrackList", x.getJSONArray("tracks")));
            }
            return ok("customerDetail", o("id", c.getString("id"), "customerName", s(c, "customer_name"), "mobile", s(c, "mobile"),
                    "sex", s(c, "sex"), "createTime", s(c, "create_time")), "customerOrders", orders);
        });
        m.put("customer/auth/projectOrderTrackList", r -> {
            JSONObject x = find("orders", "order_no", r.p("orderNo"));
            if (x == null) return fail("102", "订单不存在");
            return ok("lastOrderStatus", x.getString("order_status_id"), "isEnd", end(x), "orderTrackList", x.getJSONArray("tracks"));
        });
        m.put("project/auth/projectReported", r -> {
            JSONObject p = get("listings", r.p("projectId"));
            JSONObject c = get("customers", r.p("customerId"));
            if (p == null || c == null) return fail("102", "项目或客户不存在");
            if (!where("orders", x -> p.getString("id").equals(x.getString("projectId")) && c.getString("id").equals(x.getString("customerId"))
                    && !"0".equals(x.getString("order_status_id"))).isEmpty()) return fail("102", "客户已在该项目报备过");
            JSONObject x = o("projectId", p.getString("id"), "project_name", s(p, "name"), "project_type", s(p, "rent_type"),
                    "pt", r.p("pt", "office".equals(p.getString("kind")) ? "2" : "1"), "managerId", nvl(s(p, "managerId"), s(p, "agentId")),
                    "agentId", r.uid(), "customerId", c.getString("id"), "customer_name", s(c, "customer_name"), "customer_mobile", s(c, "mobile"),
                    "brand_name", r.p("brandName", ""), "appointment_time", r.p("appointmentTime", ""), "description", r.p("description", ""),
                    "cityId", r.p("cityId", s(p, "cityId")), "order_status_id", "1", "appointStatus", "", "appointTimeStr", "",
                    "period", "", "df_period", "", "tracks", new JSONArray(), "pics", new JSONArray());
            add("orders", x);
            x.put("order_no", "BB" + System.currentTimeMillis() % 100000000 + x.getString("id"));
            track(x, "1", r.p("description", ""), "");
            UserApi.message(x.getString("managerId"), "新报备", s(c, "customer_name") + " 报备了项目「" + s(p, "name") + "」", "1");
            return ok("orderNo", x.getString("order_no"));
        });

        // ---- project manager ----
        m.put("projectManager/auth/projectList", r -> {
            String name = r.p("projectName", "");
            String city = r.has("cityId") ? Db.city(r.p("cityId")).getString("id") : null;
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject p : where("listings", p -> r.uid().equals(p.getString("managerId")) && s(p, "name").contains(name)
                    && (city == null || city.equals(p.getString("cityId"))))) {
                JSONObject it = o("id", p.getString("id"), "project_name", s(p, "name"), "project_type", s(p, "rent_type"),
                        "pictures", first(list(p.get("imgs"))), "pt", "office".equals(p.getString("kind")) ? "2" : "1");
                for (int i = 1; i <= 5; i++) {
                    String st = String.valueOf(i);
                    // 1: the orders awaiting review now; 2-5: the orders whose tracks reached the stage (累计)
                    it.put("order_status_" + i, String.valueOf(where("orders", x -> p.getString("id").equals(x.getString("projectId"))
                            && ("1".equals(st) ? st.equals(x.getString("order_status_id"))
                            : x.getJSONArray("tracks").stream().anyMatch(t -> st.equals(((JSONObject) t).getString("orderStatus_id"))))).size()));
                }
                l.add(it);
            }
            return ok("projectList", arr(page(l, r)));
        });
        m.put("projectManager/auth/orderList", r -> {
            String st = r.p("orderStatus", "");
            String name = r.p("customerName", "");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject x : managed(r)) {
                String id = x.getString("order_status_id");
                boolean match = st.isEmpty() || st.equals(id) || ("7".equals(st) && "6".equals(id));
                if (!match || !s(x, "customer_name").contains(name)) continue;
                JSONObject agent = get("users", x.getString("agentId"));
                l.add(o("order_no", x.getString("order_no"), "order_status", label(id), "order_status_id", id,
                        "customer_name", s(x, "customer_name"), "customer_mobile", s(x, "customer_mobile"),
                        "appointment_time", s(x, "appointment_time"), "appointStatus", s(x, "appointStatus"), "appointTimeStr", s(x, "appointTimeStr"),
                        "create_time", s(x, "create_time"), "baobeiren", nvl(s(agent, "accountName"), s(agent, "account")),
                        "pot_id", x.getString("id"), "project_type", s(x, "project_type"), "period", s(x, "period"), "df_period", s(x, "df_period")));
            }
            return ok("orderList", arr(page(l, r)));
        });
        m.put("projectManager/auth/orderStatusCount", r -> {
            List<JSONObject> l = managed(r);
            JSONObject c = new JSONObject(true);
            for (int i = 1; i <= 5; i++) {
                String st = String.valueOf(i);
                c.put("order_status_" + i, String.valueOf(l.stream().filter(x -> st.equals(x.getString("order_status_id"))).count()));
            }
            c.put("order_status_6_7", String.valueOf(l.stream().filter(x -> x.getIntValue("order_status_id") >= 6).count()));
            c.put("order_status_all", String.valueOf(l.size()));
            return ok("orderStatusCount", c);
        });
        m.put("projectManager/auth/orderDetail", r -> {
            JSONObject x = find("orders", "order_no", r.p("orderNo"));
            if (x == null) return fail("102", "订单不存在");
            JSONObject agent = get("users", x.getString("agentId"));
            JSONObject mgr = get("users", x.getString("managerId"));
            JSONObject team = agent == null ? null : get("users", agent.getString("teamOwnerId"));
            return ok("orderDetail", o("order_no", x.getString("order_no"), "customer_name", s(x, "customer_name"),
                    "customer_mobile", s(x, "customer_mobile"), "project_name", s(x, "project_name"), "brand_name", s(x, "brand_name"),
                    "project_type", s(x, "project_type"), "member_type", memberType(agent), "needType", typeName(x),
                    "agent_name", nvl(s(agent, "accountName"), s(agent, "account")), "agent_mobile", s(agent, "account"),
                    "appointment_time", s(x, "appointment_time"), "lastOrderStatus", x.getString("order_status_id"), "isEnd", end(x),
                    "p_user_name", nvl(s(mgr, "accountName"), s(mgr, "account")), "p_mobile", s(mgr, "account"),
                    "p_team_name", nvl(s(mgr, "company"), s(mgr, "corporate_name")), "teamname", nvl(s(team, "corporate_name"), s(agent, "company")),
                    "position", s(x, "customerPosition"), "orderTrackList", x.getJSONArray("tracks")));
        });
        m.put("projectManager/auth/approve", r -> {
            JSONObject x = find("orders", "order_no", r.p("orderNo"));
            if (x == null) return fail("102", "订单不存在");
            String st = r.p("orderStatus", x.getString("order_status_id"));
            for (String k : new String[]{"roomNo", "price", "subscribeTime", "houseMoneyTotal", "customerBusiness", "acreage", "signTime",
                    "period", "df_period", "endCause"}) if (r.has(k)) x.put(k, r.p(k));
            if ("5".equals(st)) {
                x.put("signDescription", r.p("description", ""));
                // the signing sends its signers as comma lists ("A,B,"), one item a signer
                JSONArray users = x.getJSONArray("signUsers");
                if (users == null) x.put("signUsers", users = new JSONArray());
                String[] names = r.p("customerName", "").split(",");
                for (int i = 0; i < names.length; i++) if (!names[i].trim().isEmpty()) users.add(o("customerName", names[i].trim(),
                        "mobile", item(r, "mobile", i), "identityCard", item(r, "identityCard", i),
                        "brandName", item(r, "brandName", i), "customerPosition", item(r, "customerPosition", i)));
            } else {
                for (String k : new String[]{"identityCard", "customerPosition"}) if (r.has(k)) x.put(k, r.p(k));
                if (r.has("brandName")) x.put("brand_name", r.p("brandName"));
                if (r.has("customerName")) x.put("customer_name", r.p("customerName"));
                if (r.has("mobile")) x.put("customer_mobile", r.p("mobile"));
            }
            x.put("order_status_id", st);
            track(x, st, nvl(r.p("description"), r.p("endCause")), r.p("picPath", ""));
            for (Object p : list(r.p("picPath"))) x.getJSONArray("pics").add(o("id", nextId("pics"), "pic_path", String.valueOf(p), "stage", st));
            UserApi.message(x.getString("agentId"), "报备进度", s(x, "customer_name") + "（" + s(x, "project_name") + "）：" + label(st), "1");
            return ok();
        });
        m.put("projectManager/auth/addDescr", r -> {
            JSONObject x = find("orders", "order_no", r.p("orderNo"));
            if (x == null && r.has("orderTrackId")) x = get("orders", r.p("orderTrackId").split("-")[0]);
            if (x == null) return fail("102", "订单不存在");
            if (r.has("appointStatus")) x.put("appointStatus", r.p("appointStatus"));
            if (r.has("appointTimeStr")) x.put("appointTimeStr", r.p("appointTimeStr"));
            JSONObject t = null;
            for (Object o : x.getJSONArray("tracks")) if (((JSONObject) o).getString("orderTrackId").equals(r.p("orderTrackId"))) t = (JSONObject) o;
            if (t == null) {
                track(x, x.getString("order_status_id"), r.p("description", ""), r.p("picPath", ""));
            } else {
                t.put("description", nvl(s(t, "description") + " " + r.p("description", "") + (r.has("appointTimeStr") ? " 预约到访:" + r.p("appointTimeStr") : "")).trim());
                if (r.has("picPath")) t.put("picPath", r.p("picPath"));
            }
            return ok();
        });
        m.put("projectManager/auth/addPic", r -> {
            // id: a voucher group of picManage ("<order id>-<stage>"), or an order
            String[] g = r.p("id", "").split("-");
            JSONObject x = find("orders", "order_no", g[0]);
            if (x == null) x = get("orders", g[0]);
            if (x == null) return fail("102", "订单不存在");
            for (Object p : list(r.p("picPath"))) x.getJSONArray("pics").add(o("id", nextId("pics"), "pic_path", String.valueOf(p),
                    "stage", g.length > 1 ? g[1] : x.getString("order_status_id")));
            return ok();
        });
        m.put("projectManager/auth/picManage", r -> {
            // the voucher groups: visit (stage 3), intention/subscription (4), signing (5)
            JSONObject x = find("orders", "order_no", r.p("orderNo"));
            JSONArray groups = new JSONArray();
            if (x != null) {
                for (String st : new String[]{"3", "4", "5"}) {
                    JSONArray paths = new JSONArray();
                    for (Object p : x.getJSONArray("pics")) if (st.equals(((JSONObject) p).getString("stage"))) paths.add(((JSONObject) p).getString("pic_path"));
                    groups.add(o("id", x.getString("id") + "-" + st, "pic_path", paths));
                }
            }
            return ok("picList", groups);
        });
        m.put("projectManager/findSignDetail", r -> {
            JSONObject x = find("orders", "order_no", r.p("orderNo"));
            if (x == null) return fail("102", "订单不存在");
            return ok("projectOrder", o("projectName", s(x, "project_name"), "projectType", s(x, "project_type"), "customerName", s(x, "customer_name"),
                    "mobile", s(x, "customer_mobile"), "identityCard", s(x, "identityCard"), "roomNo", s(x, "roomNo"), "acreage", s(x, "acreage"),
                    "brandName", s(x, "brand_name"), "customerPosition", s(x, "customerPosition"), "houseMoneyTotal", s(x, "houseMoneyTotal"),
                    "price", s(x, "price")));
        });
        m.put("projectManager/findManyUser", r -> {
            JSONObject x = find("orders", "order_no", r.p("orderNo"));
            if (x == null) return fail("102", "订单不存在");
            JSONArray pics = new JSONArray();
            for (Object p : x.getJSONArray("pics")) pics.add(((JSONObject) p).getString("pic_path"));
            JSONArray users = x.getJSONArray("signUsers");
            return ok("projectOrder", o("projectName", s(x, "project_name"), "projectType", s(x, "project_type"), "projectTypeName", typeName(x),
                    "roomNo", s(x, "roomNo"), "acreage", s(x, "acreage"), "price", s(x, "price"), "signTime", s(x, "signTime"),
                    "description", s(x, "signDescription"), "picList", pics, "listUser", users == null ? new JSONArray() : users));
        });

        // ---- client needs (求租求购) ----
        m.put("rent/submitShop", r -> {
            JSONObject d = r.form();
            d.remove("token");
            d.put("cityId", Db.city(r.p("cityId")).getString("id"));
            d.put("agentId", r.uid() == null ? "" : r.uid());
            d.put("status", "1");
            d.put("examine", "1");
            d.put("type", r.p("type", "1"));
            add("demands", d);
            return ok();
        });
        m.put("appEntrust/seekSelectPage", r -> {
            String city = Db.city(r.p("cityId")).getString("id");
            String ts = r.p("typeSeek", "");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject d : where("demands", d -> city.equals(d.getString("cityId")) && "1".equals(s(d, "status")) && "1".equals(s(d, "examine"))
                    // typeSeek (WantRentBuyActivity): "1" wanted to buy, "2" wanted to rent.
                    && (ts.isEmpty() || ts.equals(wantsToBuy(d) ? "1" : "2")))) l.add(needItem(d));
            return ok("data", arr(page(l, r)), "totalCount", l.size());
        });
        m.put("appEntrust/detail", r -> {
            JSONObject d = get("demands", r.p("id"));
            if (d == null) return fail("102", "信息不存在");
            JSONObject it = needItem(d);
            JSONObject a = ListingApi.agent(d);
            JSONObject owner = get("users", d.getString("agentId"));
            it.put("type", dname(types(d), d.getString("shopType")));
            it.put("seekType", "officeTypes".equals(types(d)) ? "1" : "2");
            it.put("commission_date", s(d, "commissionDate"));
            it.put("remarks", s(d, "remarks"));
            it.put("create_user", nvl(s(d, "createUser"), s(d, "name")));
            it.put("corporate_name", nvl(s(owner, "corporate_name"), s(owner, "company")));
            it.putAll(o("ivrType", "0", "ivrPhone", a.getString("tel"), "ivrKey", ""));
            return ok("data", it);
        });
        m.put("customer/findMyPublishCustomerPage", r -> {
            String agentId = r.p("agentId", String.valueOf(r.uid()));
            String ex = r.p("examine", "");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject d : where("demands", d -> agentId.equals(d.getString("agentId")) && (ex.isEmpty() || ex.equals(s(d, "examine"))))) {
                l.add(myNeed(d, null));
            }
            return ok("totalCount", l.size(), "list", arr(page(l, r)));
        });
        m.put("customer/findMyFollowCustomerPage", r -> {
            String agentId = r.p("agentId", String.valueOf(r.uid()));
            List<JSONObject> l = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JSONObject f : where("follows", f -> "3".equals(f.getString("projectType")) && agentId.equals(f.getString("agentId")))) {
                JSONObject d = get("demands", f.getString("projectId"));
                if (d == null || seen.contains(d.getString("id"))) continue;
                seen.add(d.getString("id"));
                JSONObject it = myNeed(d, agentId);
                it.put("order_no", f.getString("order_no"));
                l.add(it);
            }
            return ok("totalCount", l.size(), "list", arr(page(l, r)));
        });
        m.put("customer/updateCustomerStatus", r -> {
            JSONObject d = get("demands", r.p("id"));
            if (d == null) return fail("102", "信息不存在");
            d.put("status", r.p("status", "1"));
            return ok();
        });

        // ---- entrusts, assessments, loans ----
        m.put("assess/saveLookAll", r -> {
            JSONObject e = r.form();
            e.remove("token");
            String city = Db.city(r.p("cityId")).getString("id");
            e.put("cityId", city);
            List<JSONObject> agents = where("users", u -> "2".equals(u.getString("userType")) && city.equals(u.getString("cityId")));
            JSONObject a = agents.isEmpty() ? null : agents.get(t("entrusts").size() % agents.size());
            e.put("agentId", a == null ? "" : a.getString("id"));
            e.put("dist_status", a == null ? "0" : "1");
            if (!r.has("userId") && r.user != null) e.put("userId", r.uid());
            add("entrusts", e);
            if (a != null) UserApi.message(a.getString("id"), "新委托", r.p("userName", "") + " " + r.p("telephone", "") + " 委托了找铺/出铺", "4");
            return ok();
        });
        m.put("MyEntrust/list", r -> {
            String uid = r.p("id", String.valueOf(r.uid()));
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject e : where("entrusts", e -> uid.equals(e.getString("userId")))) {
                JSONObject a = get("users", e.getString("agentId"));
                l.add(o("id", e.getString("id"), "types", nvl(dname("shopTypes", e.getString("types")), s(e, "helpType")),
                        "area_name", nvl(areaName(e.getString("regionsId")), areaName(e.getString("areaId"))),
                        "mianji", s(e, "mianjiMin") + "-" + s(e, "mianjiMax"), "rizu", s(e, "dailyRentMin"), "transfer_fee", s(e, "transferFee"),
                        "unit", s(e, "unitMin"), "dist_status", s(e, "dist_status"), "agent_phone", s(a, "account"), "create_time", s(e, "create_time")));
            }
            return ok("data", arr(page(l, r)));
        });
        m.put("myCreate/myAppHomeEntrust", r -> {
            String agentId = r.p("id", String.valueOf(r.uid()));
            String type = r.p("type", "");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject e : where("entrusts", e -> agentId.equals(e.getString("agentId")) && (type.isEmpty() || type.equals(s(e, "helpType"))))) {
                // name / createTime: the keys WtKyFyListEntity reads
                l.add(o("id", e.getString("id"), "account", s(e, "telephone"), "userName", s(e, "userName"), "name", s(e, "userName"),
                        "createTime", s(e, "create_time"), "helpType", s(e, "helpType"),
                        "types", dname("shopTypes", e.getString("types")), "area_name", nvl(areaName(e.getString("regionsId")), areaName(e.getString("areaId"))),
                        "mianji", s(e, "mianjiMin") + "-" + s(e, "mianjiMax"), "dist_status", s(e, "dist_status"), "create_time", s(e, "create_time")));
            }
            return ok("data", arr(page(l, r)));
        });
        m.put("myCreate/updateTel", r -> {
            JSONObject e = get("entrusts", r.p("id"));
            if (e != null) e.put("dist_status", "2");
            return ok();
        });
        Fn assess = r -> {
            if (!UserApi.checkCode(r.p("telephone", ""), "2", r.p("vcode"))) return fail("103", "验证码错误或已过期");
            JSONObject a = r.form();
            a.put("kind", r.path.contains("Office") ? "office" : "shop");
            add("assessRequests", a);
            return ok();
        };
        m.put("assess/saveShopAssess", assess);
        m.put("assess/saveOfficeAssess", assess);
        m.put("loan/saveLoan", r -> {
            if (!UserApi.checkCode(r.p("telephone", ""), "2", r.p("vCode"))) return fail("103", "验证码错误或已过期");
            add("loanRequests", r.form());
            return ok();
        });
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static String label(String st) {
        int i = toInt(st, -1);
        return i >= 0 && i < STATUS.length ? STATUS[i] : st;
    }

    private static String end(JSONObject x) {
        return "0".equals(x.getString("order_status_id")) ? "1" : "0";
    }

    private static String typeName(JSONObject x) {
        switch (s(x, "project_type")) {
            case "1": return "出租";
            case "2": return "出售";
            case "3": return "新盘出租";
            case "4": return "新盘出售";
            default: return "";
        }
    }

    private static String memberType(JSONObject u) {
        switch (s(u, "userType")) {
            case "2": return "个人经纪人";
            case "3": return "公司";
            default: return "普通用户";
        }
    }

    private static void track(JSONObject x, String st, String description, String picPath) {
        int i = toInt(st, -1);
        String now = now();
        x.getJSONArray("tracks").add(o("orderTrackId", x.getString("id") + "-" + x.getJSONArray("tracks").size(), "createTime", now,
                "year", now.substring(0, 4), "md", now.substring(5, 10), "orderStatus", i >= 0 && i < STEP.length ? STEP[i] : st,
                "orderStatus_id", st, "description", description == null ? "" : description, "picPath", picPath == null ? "" : picPath));
    }

    /** Orders of the projects the user manages (one project when projectId is sent). */
    private static List<JSONObject> managed(Req r) {
        String pid = r.p("projectId", "");
        return where("orders", x -> pid.isEmpty() ? r.uid().equals(x.getString("managerId")) : pid.equals(x.getString("projectId")));
    }

    private static JSONObject needItem(JSONObject d) {
        String region = nvl(areaName(d.getString("wantRegion")), areaName(d.getString("wantArea")), s(d, "wantRegion"));
        String kind = nvl(dname(types(d), d.getString("shopType")), "商铺");
        return o("id", d.getString("id"), "title", (wantsToBuy(d) ? "求购" : "求租") + region + kind,
                "types", wantsToBuy(d) ? "1" : "2", "want_area", region, "want_pingmi", s(d, "wantAreaMin") + "-" + s(d, "wantAreaMax") + "㎡",
                "price_yuezu", price(d), "commission", s(d, "commission"), "createTime", s(d, "create_time"));
    }

    /** The dictionary naming a need's shopType: types 0-3 are office needs (UserReleaseBuyActivity 0, 2; UserReleaseRentActivity 1, 3). */
    private static String types(JSONObject d) {
        return toInt(s(d, "type"), 4) < 4 ? "officeTypes" : "shopTypes";
    }

    /** A client need's type is even for a purchase (UserReleaseBuyActivity: 0, 2, 4, 6) and odd for a rental. */
    private static boolean wantsToBuy(JSONObject d) {
        String t = s(d, "type");
        return t.matches("\\d+") && Integer.parseInt(t) % 2 == 0;
    }

    private static String price(JSONObject d) {
        if (!s(d, "priceMin").isEmpty() || !s(d, "priceMax").isEmpty()) {
            return s(d, "priceMin") + "-" + s(d, "priceMax") + (wantsToBuy(d) ? "元/㎡" : "元/月"); // a purchase asks a unit price (最低/最高单价)
        }
        return s(d, "priceDayMin") + "-" + s(d, "priceDayMax") + "元/㎡·天";
    }

    private static JSONObject myNeed(JSONObject d, String agentId) {
        return o("id", d.getString("id"), "areaId", nvl(areaName(d.getString("wantRegion")), areaName(d.getString("wantArea"))),
                "mianJi", s(d, "wantAreaMin") + "-" + s(d, "wantAreaMax") + "㎡", "priceObj", price(d), "remarks", s(d, "remarks"),
                "rentType", nvl(s(d, "type"), "1"), "status", nvl(s(d, "status"), "1"), "commission", s(d, "commission"),
                "createTime", s(d, "create_time"), "examine", s(d, "examine"), "order_no", "", "sumMyFollowList", ListingApi.sums(d.getString("id"), "3", agentId));
    }

    /** Item i of the comma list the field holds, or "". */
    private static String item(Req r, String k, int i) {
        String[] a = r.p(k, "").split(",");
        return i < a.length ? a[i].trim() : "";
    }
}
