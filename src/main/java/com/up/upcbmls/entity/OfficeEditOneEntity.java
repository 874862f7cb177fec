/*
 * Holds twenty-two String values for one office record and fills them in two steps. The field
 * initializers first give every value a default. Then one of the two constructors overwrites the
 * values it takes. The first constructor takes open_d but not v_gws_x, v_gws_d or v_sffg; the
 * second takes those three but not open_d. Getters and setters then read or replace one value at a
 * time with no checks, and Serializable lets a whole instance be written out.
 */
package com.up.upcbmls.entity;

import java.io.Serializable;

/**
 * There is no no-argument constructor, so every instance comes from one of the two below, and the
 * caller must pick the one that carries the values it has.
 */
public class OfficeEditOneEntity implements Serializable {

    /**
     * A value that the chosen constructor does not take keeps its initializer here, so it reads as
     * "" rather than null. Most values start as "", while v_szlc_sel starts as "1" and v_sflj and
     * v_sffg start as "2".
     */
    private String open_d = "";
    private String lxOneV = "";
    private String areasOneV = "";
    private String areasTwoV = "";
    private String v_xxdz = "";
    private String v_lp = "";
    private String v_kfs = "";
    //=====楼层=====
    private String v_szlc_sel = "1";
    private String v_szlc_dc_v = "";
    private String v_szlc_dd_v = "";

    private String v_jzmj = "";

    /**
     * Only the second constructor sets these two values, so an instance built by the first keeps
     * "" here until a setter is called.
     */
    private String v_gws_x = "";
    private String v_gws_d = "";

    private String zzOneV = "";

    /**
     * Both constructors overwrite v_sflj, so its "2" default is never what they leave behind.
     * v_sffg is set only by the second constructor, so an instance from the first starts with "2"
     * there.
     */
    private String v_sflj = "2";
    private String v_sffg = "2";
    private String v_ptss = "";
    private String v_tsbq = "";

    private String v_dj = "";
    private String v_rzj = "";
    private String v_wyf = "";

    private String fkfsOneV = "";

    /**
     * Takes nineteen String arguments by position, and because all have one type, swapping two
     * still compiles and puts values in the wrong fields. open_d comes last here although it is
     * declared first, so match arguments to this parameter list, not to the field order.
     */
    public OfficeEditOneEntity(String lxOneV, String areasOneV, String areasTwoV, String v_xxdz, String v_lp, String v_kfs, String v_szlc_sel, String v_szlc_dc_v,
                               String v_szlc_dd_v, String v_jzmj, String zzOneV, String v_sflj, String v_ptss, String v_tsbq, String v_dj, String v_rzj, String v_wyf, String fkfsOneV, String open_d) {
        this.lxOneV = lxOneV;
        this.areasOneV = areasOneV;
        this.areasTwoV = areasTwoV;
        this.v_xxdz = v_xxdz;
        this.v_lp = v_lp;
        this.v_kfs = v_kfs;
        // A null argument here or in any other slot replaces the initializer default with null,
        // because the body assigns without checking.
        this.v_szlc_sel = v_szlc_sel;
        this.v_szlc_dc_v = v_szlc_dc_v;
        this.v_szlc_dd_v = v_szlc_dd_v;
        this.v_jzmj = v_jzmj;
        this.zzOneV = zzOneV;
        this.v_sflj = v_sflj;
        this.v_ptss = v_ptss;
        this.v_tsbq = v_tsbq;
        this.v_dj = v_dj;
        this.v_rzj = v_rzj;
        this.v_wyf = v_wyf;
        this.fkfsOneV = fkfsOneV;
        this.open_d = open_d;
    }


    /**
     * Takes twenty-one arguments: v_gws_x and v_gws_d follow v_jzmj, and v_sffg follows v_sflj.
     * open_d is not taken, so it stays "".
     */
    public OfficeEditOneEntity(String lxOneV, String areasOneV, String areasTwoV, String v_xxdz, String v_lp, String v_kfs, String v_szlc_sel, String v_szlc_dc_v,
                               String v_szlc_dd_v, String v_jzmj, String v_gws_x, String v_gws_d, String zzOneV, String v_sflj, String v_sffg, String v_ptss,
                               String v_tsbq, String v_dj, String v_rzj, String v_wyf, String fkfsOneV) {
        this.lxOneV = lxOneV;
        this.areasOneV = areasOneV;
        this.areasTwoV = areasTwoV;
        this.v_xxdz = v_xxdz;
        this.v_lp = v_lp;
        this.v_kfs = v_kfs;
        this.v_szlc_sel = v_szlc_sel;
        this.v_szlc_dc_v = v_szlc_dc_v;
        this.v_szlc_dd_v = v_szlc_dd_v;
        this.v_jzmj = v_jzmj;
        this.v_gws_x = v_gws_x;
        this.v_gws_d = v_gws_d;
        this.zzOneV = zzOneV;
        this.v_sflj = v_sflj;
        this.v_sffg = v_sffg;
        this.v_ptss = v_ptss;
        this.v_tsbq = v_tsbq;
        this.v_dj = v_dj;
        this.v_rzj = v_rzj;
        this.v_wyf = v_wyf;
        this.fkfsOneV = fkfsOneV;
    }

    /**
     * Returns "" for an instance from the second constructor unless setOpen_d was called
     * afterwards.
     */
    public String getOpen_d() {
        return open_d;
    }

    public void setOpen_d(String open_d) {
        this.open_d = open_d;
    }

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

    public String getV_lp() {
        return v_lp;
    }

    public void setV_lp(String v_lp) {
        this.v_lp = v_lp;
    }

    public String getV_kfs() {
        return v_kfs;
    }

    public void setV_kfs(String v_kfs) {
        this.v_kfs = v_kfs;
    }

    public String getV_szlc_sel() {
        return v_szlc_sel;
    }

    /**
     * Setters store the argument as given, null included, so a value such as the "1" default can
     * become null here.
     */
    public void setV_szlc_sel(String v_szlc_sel) {
        this.v_szlc_sel = v_szlc_sel;
    }

    public String getV_szlc_dc_v() {
        return v_szlc_dc_v;
    }

    public void setV_szlc_dc_v(String v_szlc_dc_v) {
        this.v_szlc_dc_v = v_szlc_dc_v;
    }

    public String getV_szlc_dd_v() {
        return v_szlc_dd_v;
    }

    public void setV_szlc_dd_v(String v_szlc_dd_v) {
        this.v_szlc_dd_v = v_szlc_dd_v;
    }

    public String getV_jzmj() {
        return v_jzmj;
    }

    public void setV_jzmj(String v_jzmj) {
        this.v_jzmj = v_jzmj;
    }

    public String getV_gws_x() {
        return v_gws_x;
    }

    public void setV_gws_x(String v_gws_x) {
        this.v_gws_x = v_gws_x;
    }

    public String getV_gws_d() {
        return v_gws_d;
    }

    public void setV_gws_d(String v_gws_d) {
        this.v_gws_d = v_gws_d;
    }

    public String getZzOneV() {
        return zzOneV;
    }

    public void setZzOneV(String zzOneV) {
        this.zzOneV = zzOneV;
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

    public String getV_dj() {
        return v_dj;
    }

    public void setV_dj(String v_dj) {
        this.v_dj = v_dj;
    }

    public String getV_rzj() {
        return v_rzj;
    }

    public void setV_rzj(String v_rzj) {
        this.v_rzj = v_rzj;
    }

    public String getV_wyf() {
        return v_wyf;
    }

    public void setV_wyf(String v_wyf) {
        this.v_wyf = v_wyf;
    }

    public String getFkfsOneV() {
        return fkfsOneV;
    }

    /**
     * Like every setter here, this touches only its own field and never updates another.
     */
    public void setFkfsOneV(String fkfsOneV) {
        this.fkfsOneV = fkfsOneV;
    }
}
