package com.up.upcbmls.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the stand-in backend (see StubServer): the in-memory store. Tables are lists of JSON
 * objects with string ids, seeded from stubs/server/seed.json; reply helpers live here too.
 */
final class Db {
    static final Map<String, List<JSONObject>> T = new LinkedHashMap<>();
    private static final Map<String, Long> SEQ = new HashMap<>();
    /** Reference data of the seed file (cities with areas, pickers, range buckets...). */
    static JSONObject dict = new JSONObject();
    static JSONObject seed = new JSONObject();

    private Db() {
    }

    static void load() {
        String text = readSeed().replace("{base}", StubServer.baseUrl());
        seed = JSON.parseObject(text, Feature.OrderedField);
        T.clear();
        SEQ.clear();
        for (String k : seed.keySet()) {
            Object v = seed.get(k);
            if (!(v instanceof JSONArray)) continue;
            List<JSONObject> l = new ArrayList<>();
            for (Object o : (JSONArray) v) if (o instanceof JSONObject) l.add((JSONObject) o);
            T.put(k, l);
        }
        dict = seed.getJSONObject("dict") == null ? new JSONObject() : seed.getJSONObject("dict");
    }

    private static String readSeed() {
        List<File> tries = new ArrayList<>();
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) tries.add(new File(prop));
        tries.add(new File("stubs/server/seed.json"));
        tries.add(new File(System.getProperty("user.dir"), "stubs/server/seed.json"));
        try {
            File loc = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (File d = loc; d != null; d = d.getParentFile()) tries.add(new File(d, "stubs/server/seed.json"));
        } catch (Exception ignored) {
            // no code source: the class path is tried next
        }
        for (File f : tries) {
            try {
                if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            } catch (Exception ignored) {
                // try the next place
            }
        }
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
                return new String(bo.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception ignored) {
            // fall through
        }
        throw new IllegalStateException("seed.json not found (run from the project root or pass its path)");
    }

    // ---- tables -----------------------------------------------------------------------------

    static List<JSONObject> t(String name) {
        return T.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static synchronized String nextId(String table) {
        long next = SEQ.computeIfAbsent(table, k -> {
            long max = 0;
            for (JSONObject o : t(k)) {
                try {
                    max = Math.max(max, Long.parseLong(o.getString("id")));
                } catch (Exception ignored) {
                    // non-numeric ids do not count
                }
            }
            return max;
        }) + 1;
        SEQ.put(table, next);
        return String.valueOf(next);
    }

    /** Adds a row (newest first) with a fresh id and create_time unless it has them. */
    static JSONObject add(String table, JSONObject o) {
        if (!o.containsKey("id")) o.put("id", nextId(table));
        if (!o.containsKey("create_time")) o.put("create_time", now());
        t(table).add(0, o);
        return o;
    }

    static JSONObject get(String table, String id) {
        return find(table, "id", id);
    }

    static JSONObject find(String table, String key, String val) {
        if (val == null) return null;
        for (JSONObject o : t(table)) if (val.equals(o.getString(key))) return o;
        return null;
    }

    static List<JSONObject> where(String table, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : t(table)) if (p.test(o)) out.add(o);
        return out;
    }

    /** The page pageNum (1-based) of pageSize rows. */
    static <E> List<E> page(List<E> l, Req r) {
        int size = Math.max(1, r.i("pageSize", 10));
        int from = (Math.max(1, r.i("pageNum", 1)) - 1) * size;
        if (from >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    // ---- replies and values -----------------------------------------------------------------

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) j.put(String.valueOf(kv[i]), kv[i + 1]);
        return j;
    }

    static JSONObject ok(Object... kv) {
        JSONObject j = o("code", "101", "message", "成功", "msg", "成功");
        for (int i = 0; i + 1 < kv.length; i += 2) j.put(String.valueOf(kv[i]), kv[i + 1]);
        return j;
    }

    static JSONObject fail(String code, String msg) {
        return o("code", code, "message", msg, "msg", msg);
    }

    static JSONArray arr(List<?> l) {
        return new JSONArray(new ArrayList<>(l));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String s(JSONObject o, String k) {
        String v = o == null ? null : o.getString(k);
        return v == null ? "" : v;
    }

    static String nvl(String... vals) {
        for (String v : vals) if (v != null && !v.trim().isEmpty()) return v;
        return "";
    }

    static double num(Object v) {
        if (v == null) return 0;
        try {
            return Double.parseDouble(String.valueOf(v).replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int toInt(String v, int def) {
        try {
            return Integer.parseInt(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A number as display text: no ".0" for whole numbers. */
    static String fmt(double d) {
        if (d == Math.rint(d)) return String.valueOf((long) d);
        return String.valueOf(Math.round(d * 100) / 100.0);
    }

    /** A comma (or JSON array) list as a JSON array of strings; empty parts dropped. */
    static JSONArray list(Object v) {
        JSONArray a = new JSONArray();
        if (v == null) return a;
        if (v instanceof JSONArray) return (JSONArray) v;
        String s = String.valueOf(v).trim();
        if (s.startsWith("[")) {
            try {
                for (Object x : JSON.parseArray(s)) a.add(x instanceof JSONObject ? x : String.valueOf(x));
                return a;
            } catch (Exception ignored) {
                // treat as plain text
            }
        }
        for (String p : s.split("[,，]")) if (!p.trim().isEmpty()) a.add(p.trim());
        return a;
    }

    static String first(JSONArray a) {
        return a == null || a.isEmpty() ? "" : String.valueOf(a.get(0));
    }

    // ---- cities (the main service numbers them 1, 2...; the Zp service uses 110100...) ------

    static List<JSONObject> cities() {
        return t("cities");
    }

    /** The city of a main id, a Zp id or a name; Beijing when unknown. */
    static JSONObject city(String any) {
        for (JSONObject c : cities()) {
            if (any != null && (any.equals(c.getString("id")) || any.equals(c.getString("zpId"))
                    || any.equals(c.getString("name")) || (any + "市").equals(c.getString("name")))) return c;
        }
        return cities().get(0);
    }

    static JSONObject cityOrNull(String name) {
        if (name == null) return null;
        for (JSONObject c : cities()) {
            String n = c.getString("name");
            if (n.equals(name) || n.equals(name + "市") || name.equals(n + "市") || n.startsWith(name)) return c;
        }
        return null;
    }

    /** Districts of a city: [{id,name,circles:[{id,name}]}]. */
    static JSONArray areas(String cityAny) {
        JSONArray a = city(cityAny).getJSONArray("areas");
        return a == null ? new JSONArray() : a;
    }

    /** The name of a district or business-circle id (any city), or "". */
    static String areaName(String id) {
        if (id == null) return "";
        for (JSONObject c : cities()) {
            for (Object o : areas(c.getString("id"))) {
                JSONObject d = (JSONObject) o;
                if (id.equals(d.getString("id"))) return d.getString("name");
                for (Object x : d.getJSONArray("circles")) {
                    if (id.equals(((JSONObject) x).getString("id"))) return ((JSONObject) x).getString("name");
                }
            }
        }
        return "";
    }

    /** The district id holding a business circle (or the id itself when it is a district). */
    static String districtOf(String id) {
        if (id == null) return "";
        for (JSONObject c : cities()) {
            for (Object o : areas(c.getString("id"))) {
                JSONObject d = (JSONObject) o;
                if (id.equals(d.getString("id"))) return id;
                for (Object x : d.getJSONArray("circles")) if (id.equals(((JSONObject) x).getString("id"))) return d.getString("id");
            }
        }
        return "";
    }

    /** Reference list of the dictionary: [{id,name,...}]. */
    static JSONArray dl(String name) {
        JSONArray a = dict.getJSONArray(name);
        return a == null ? new JSONArray() : a;
    }

    /** The name of an id in a dictionary list (comma lists give comma names). */
    static String dname(String list, String ids) {
        if (ids == null) return "";
        StringBuilder sb = new StringBuilder();
        for (Object id : list(ids)) {
            String n = String.valueOf(id);
            for (Object o : dl(list)) {
                JSONObject d = (JSONObject) o;
                if (n.equals(d.getString("id"))) n = d.getString("name");
                JSONArray ch = d.getJSONArray("children");
                if (ch != null) for (Object x : ch) if (n.equals(((JSONObject) x).getString("id"))) n = ((JSONObject) x).getString("name");
            }
            if (sb.length() > 0) sb.append(',');
            sb.append(n);
        }
        return sb.toString();
    }

    /** Whether value v falls in range bucket id of the dictionary's ranges[name]; true without id. */
    static boolean inRange(String name, String id, double v) {
        if (id == null || id.isEmpty() || "0".equals(id) || "-1".equals(id)) return true;
        JSONObject ranges = dict.getJSONObject("ranges");
        JSONArray l = ranges == null ? null : ranges.getJSONArray(name);
        if (l == null) return true;
        for (Object o : l) {
            JSONObject b = (JSONObject) o;
            if (id.equals(b.getString("id"))) {
                double min = b.getDoubleValue("min");
                double max = b.containsKey("max") ? b.getDoubleValue("max") : Double.MAX_VALUE;
                return v >= min && v < max;
            }
        }
        return true;
    }

    /** Range buckets [{id, show_text}] of the dictionary's ranges[name]. */
    static JSONArray ranges(String name) {
        JSONArray out = new JSONArray();
        JSONObject ranges = dict.getJSONObject("ranges");
        JSONArray l = ranges == null ? null : ranges.getJSONArray(name);
        if (l != null) for (Object o : l) {
            JSONObject b = (JSONObject) o;
            out.add(o("id", b.getString("id"), "show_text", b.getString("show_text"), "name", b.getString("show_text"),
                    "d_name", b.getString("show_text"), "d_value", b.getString("id")));
        }
        return out;
    }
}
