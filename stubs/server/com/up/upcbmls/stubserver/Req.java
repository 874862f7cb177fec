package com.up.upcbmls.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Part of the stand-in backend (see StubServer): one decoded request of the app's Retrofit
 * service, with its form fields, its backend ("api" main, "zp" Zp) and the logged-in user.
 */
final class Req {
    final String backend;
    final String path;
    final Map<String, String> fields;
    String token;
    /** The main user (on /api/) or the Zp user (on /zp/) of the token, or null. */
    JSONObject user;

    Req(String backend, String path, Map<String, String> fields) {
        this.backend = backend;
        this.path = path;
        this.fields = fields;
    }

    /** The field as sent, or null when absent. */
    String p(String k) {
        return fields.get(k);
    }

    /** The field, or def when absent or empty. */
    String p(String k, String def) {
        String v = fields.get(k);
        return v == null || v.trim().isEmpty() ? def : v.trim();
    }

    boolean has(String k) {
        String v = fields.get(k);
        return v != null && !v.trim().isEmpty();
    }

    int i(String k, int def) {
        try {
            return Integer.parseInt(p(k, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A copy of the posted fields (without a token), to store as a row. */
    JSONObject form() {
        JSONObject o = new JSONObject(true);
        o.putAll(fields);
        o.remove("token");
        return o;
    }

    String uid() {
        return user == null ? null : user.getString("id");
    }
}
