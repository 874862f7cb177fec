/*
 * Holds the values of a shop edit form as Strings, built through one of two constructors and then
 * read or changed through plain getters and setters. Field initializers run before either
 * constructor body, so each field starts at its default and a constructor overwrites only the
 * fields it takes. Most fields default to "". The exceptions are v_sflj "1", v_sffg "2", v_jyzt
 * and v_yj_sel "0", and buildAreas, which starts as null. The 13-argument and 29-argument
 * constructors share nine fields, and whichever one is used, the fields it skips keep their
 * defaults until a setter changes them.
 */
package com.up.upcbmls.entity;

import java.io.Serializable;

/**
 * Declares no no-argument constructor, so a `new` call must pass every argument of one of the two
 * constructors below.
 */
public class ShopEditOneEntity implements Serializable {

    /**
     * Sets 13 fields, including open_d, v_lp, v_kfs and buildAreas, which the larger constructor
     * never takes. Every other field keeps its initializer, so v_sflj stays "1" and v_jyzt stays
     * "0". All parameters are Strings, so swapping two arguments still compiles and silently
     * stores values in the wrong fields; keep call sites in this exact order.
     */
    public ShopEditOneEntity(String lxOneV, String areasOneV, String areasTwoV, String v_xxdz, String v_jzmj, String v_ptss, String v_tsbq, String v_dj, String v_rzj, String open_d, String v_lp, String v_kfs, String buildAreas) {
        this.lxOneV = lxOneV;
        this.areasOneV = areasOneV;
        this.areasTwoV = areasTwoV;
        this.v_xxdz = v_xxdz;
        this.v_jzmj = v_jzmj;
        this.v_ptss = v_ptss;
        this.v_tsbq = v_tsbq;
        this.v_dj = v_dj;
        this.v_rzj = v_rzj;
        this.open_d = open_d;
        this.v_lp = v_lp;
        this.v_kfs = v_kfs;
        this.buildAreas = buildAreas;
    }

    /**
     * Sets 29 fields. Callers must follow the parameter list, where v_zrf_v comes before v_zrf,
     * not the order of the assignments below. v_kfs, v_lp and open_d stay "", and buildAreas stays
     * null. A null argument replaces the field's default with null: passing null for v_sflj loses
     * its starting "1".
     */
    public ShopEditOneEntity(String lxOneV, String areasOneV, String areasTwoV, String v_xxdz, String v_lc, String v_cg, String v_mk, String v_js, String v_jzmj, String v_symj, String v_sflj, String v_sffg, String v_jyzt, String sbOneV, String sbTwoV, String v_ptss, String v_tsbq, String zzOneV, String yyzjData, String v_dj, String v_wyf, String v_df, String v_sf, String v_rzj, String v_zrf_v, String v_zrf, String v_yj_sel, String v_yj, String fkfsOneV) {
        this.lxOneV = lxOneV;
        this.areasOneV = areasOneV;
        this.areasTwoV = areasTwoV;
        this.v_xxdz = v_xxdz;
        this.v_lc = v_lc;
        this.v_cg = v_cg;
        this.v_mk = v_mk;
        this.v_js = v_js;
        this.v_jzmj = v_jzmj;
        this.v_symj = v_symj;
        this.v_sflj = v_sflj;
        this.v_sffg = v_sffg;
        this.v_jyzt = v_jyzt;
        this.sbOneV = sbOneV;
        this.sbTwoV = sbTwoV;
        this.v_ptss = v_ptss;
        this.v_tsbq = v_tsbq;
        this.zzOneV = zzOneV;
        this.yyzjData = yyzjData;
        this.v_dj = v_dj;
        this.v_wyf = v_wyf;
        this.v_df = v_df;
        this.v_sf = v_sf;
        this.v_rzj = v_rzj;
        this.v_zrf = v_zrf;
        this.v_zrf_v = v_zrf_v;
        this.v_yj_sel = v_yj_sel;
        this.v_yj = v_yj;
        this.fkfsOneV = fkfsOneV;
        this.fkfsOneV = fkfsOneV;
    }

    /**
     * Returns null rather than "" when the object came from the 29-argument constructor and
     * setBuildAreas was never called.
     */
    public String getBuildAreas() {
        return buildAreas;
    }

    public void setBuildAreas(String buildAreas) {
        this.buildAreas = buildAreas;
    }

    /**
     * The only field here without an initializer, so it starts as null.
     */
    private String buildAreas;


    public String getV_kfs() {
        return v_kfs;
    }

    public void setV_kfs(String v_kfs) {
        this.v_kfs = v_kfs;
    }

    public String getV_lp() {
        return v_lp;
    }

    public void setV_lp(String v_lp) {
        this.v_lp = v_lp;
    }

    public String getOpen_d() {
        return open_d;
    }

    public void setOpen_d(String open_d) {
        this.open_d = open_d;
    }

    /**
     * Filled only by the 13-argument constructor or their setters; otherwise they stay "".
     */
    private String v_kfs = "";
    private String v_lp = "";
    private String open_d = "";

    /**
     * The 25th argument of the 29-argument constructor, placed just ahead of v_zrf; the
     * 13-argument constructor leaves it "".
     */
    private String v_zrf_v = "";

    public String getV_zrf_v() {
        return v_zrf_v;
    }

    public void setV_zrf_v(String v_zrf_v) {
        this.v_zrf_v = v_zrf_v;
    }

    /**
     * Both constructors set lxOneV, areasOneV, areasTwoV, v_xxdz, v_jzmj, v_ptss, v_tsbq, v_dj and
     * v_rzj, so their initializers are always overwritten. The initializers of the other fields in
     * this block survive only in an object from the 13-argument constructor.
     */
    private String lxOneV = "";
    private String areasOneV = "";
    private String areasTwoV = "";
    private String v_xxdz = "";
    private String v_lc = "";
    private String v_cg = "";
    private String v_mk = "";
    private String v_js = "";
    private String v_jzmj = "";
    private String v_symj = "";
    /**
     * These three, like v_yj_sel below, default to "1", "2" and "0" rather than "". An object from
     * the 13-argument constructor therefore reports these non-empty values although no caller
     * supplied them. They are text, so compare them as strings.
     */
    private String v_sflj = "1";
    private String v_sffg = "2";
    private String v_jyzt = "0";
    private String sbOneV = "";
    private String sbTwoV = "";
    private String v_ptss = "";
    private String v_tsbq = "";
    private String zzOneV = "";
    private String yyzjData = "";
    private String v_dj = "";
    private String v_wyf = "";
    private String v_df = "";
    private String v_sf = "";
    private String v_rzj = "";
    private String v_zrf = "";
    private String v_yj_sel = "0";
    private String v_yj = "";
    private String fkfsOneV = "";

    public String getLxOneV() {
        return lxOneV;
    }

    public void setLxOneV(String lxOneV) {
        this.lxOneV = lxOneV;
    }

    public String getAreasOneV() {
        return areasOneV;
    }

    public void setAreasOneV(String areasOneV) {
        this.areasOneV = areasOneV;
    }

    public String getAreasTwoV() {
        return areasTwoV;
    }

    public void setAreasTwoV(String areasTwoV) {
        this.areasTwoV = areasTwoV;
    }

    public String getV_xxdz() {
        return v_xxdz;
    }

    public void setV_xxdz(String v_xxdz) {
        this.v_xxdz = v_xxdz;
    }

    public String getV_lc() {
        return v_lc;
    }

    public void setV_lc(String v_lc) {
        this.v_lc = v_lc;
    }

    public String getV_cg() {
        return v_cg;
    }

    public void setV_cg(String v_cg) {
        this.v_cg = v_cg;
    }

    public String getV_mk() {
        return v_mk;
    }

    public void setV_mk(String v_mk) {
        this.v_mk = v_mk;
    }

    public String getV_js() {
        return v_js;
    }

    public void setV_js(String v_js) {
        this.v_js = v_js;
    }

    public String getV_jzmj() {
        return v_jzmj;
    }

    public void setV_jzmj(String v_jzmj) {
        this.v_jzmj = v_jzmj;
    }

    public String getV_symj() {
        return v_symj;
    }

    public void setV_symj(String v_symj) {
        this.v_symj = v_symj;
    }

    public String getV_sflj() {
        return v_sflj;
    }

    public void setV_sflj(String v_sflj) {
        this.v_sflj = v_sflj;
    }

    public String getV_sffg() {
        return v_sffg;
    }

    public void setV_sffg(String v_sffg) {
        this.v_sffg = v_sffg;
    }

    public String getV_jyzt() {
        return v_jyzt;
    }

    public void setV_jyzt(String v_jyzt) {
        this.v_jyzt = v_jyzt;
    }

    public String getSbOneV() {
        return sbOneV;
    }

    public void setSbOneV(String sbOneV) {
        this.sbOneV = sbOneV;
    }

    public String getSbTwoV() {
        return sbTwoV;
    }

    public void setSbTwoV(String sbTwoV) {
        this.sbTwoV = sbTwoV;
    }

    public String getV_ptss() {
        return v_ptss;
    }

    public void setV_ptss(String v_ptss) {
        this.v_ptss = v_ptss;
    }

    public String getV_tsbq() {
        return v_tsbq;
    }

    public void setV_tsbq(String v_tsbq) {
        this.v_tsbq = v_tsbq;
    }

    public String getZzOneV() {
        return zzOneV;
    }

    public void setZzOneV(String zzOneV) {
        this.zzOneV = zzOneV;
    }

    public String getYyzjData() {
        return yyzjData;
    }

    public void setYyzjData(String yyzjData) {
        this.yyzjData = yyzjData;
    }

    public String getV_dj() {
        return v_dj;
    }

    public void setV_dj(String v_dj) {
        this.v_dj = v_dj;
    }

    public String getV_wyf() {
        return v_wyf;
    }

    public void setV_wyf(String v_wyf) {
        this.v_wyf = v_wyf;
    }

    public String getV_df() {
        return v_df;
    }

    public void setV_df(String v_df) {
        this.v_df = v_df;
    }

    public String getV_sf() {
        return v_sf;
    }

    public void setV_sf(String v_sf) {
        this.v_sf = v_sf;
    }

    public String getV_rzj() {
        return v_rzj;
    }

    public void setV_rzj(String v_rzj) {
        this.v_rzj = v_rzj;
    }

    public String getV_zrf() {
        return v_zrf;
    }

    public void setV_zrf(String v_zrf) {
        this.v_zrf = v_zrf;
    }

    public String getV_yj_sel() {
        return v_yj_sel;
    }

    public void setV_yj_sel(String v_yj_sel) {
        this.v_yj_sel = v_yj_sel;
    }

    public String getV_yj() {
        return v_yj;
    }

    public void setV_yj(String v_yj) {
        this.v_yj = v_yj;
    }

    public String getFkfsOneV() {
        return fkfsOneV;
    }

    /**
     * Like every setter here, stores the value without any check, so passing null makes
     * getFkfsOneV return null instead of the "" default.
     */
    public void setFkfsOneV(String fkfsOneV) {
        this.fkfsOneV = fkfsOneV;
    }


}
