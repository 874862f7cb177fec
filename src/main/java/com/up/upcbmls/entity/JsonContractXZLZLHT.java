/*
 * Carries the filled-in terms of a lease contract as plain strings: the identity and contact
 * fields of two parties, then the premises, term, deposit and payment terms. Every field starts
 * out null and changes only through its matching setter, with no parsing, trimming or
 * cross-checks, so amounts stay exactly as supplied.
 */
package com.up.upcbmls.entity;

public class JsonContractXZLZLHT {

    /**
     * The four j-prefixed fields and the four y-prefixed fields below mirror each other suffix for
     * suffix (czfName, fddbr, wtr, Phone), so a change to one party's set usually needs the same
     * change on the other.
     */
    private String jczfName;//卖方姓名
    private String jfddbr;//卖方公司名称
    private String jwtr;//"卖方委托人",
    private String jPhone;//"卖方委托人电话",

    private String yczfName;//买方姓名
    private String yfddbr;//买方公司名称
    private String ywtr;//"买方委托人",
    private String yPhone;//"买方委托人电话",


    private String address;//地址
    private String area;//租赁面积
    private String zlqx;//租赁期限
    /**
     * The written form and the amount are stored separately; nothing here keeps yzjxx consistent
     * with yzj, and the same holds for yjdx and yj.
     */
    private String yzjxx;//押租金形式：1000元
    private String yzj;//押租金金额
    private String zffs;//支付方式
    private String yjdx;//押季大小
    private String yj;//押季金额
    private String qt;//"其他"
    private String pp;
    private String zp;

    public String getPp() {
        return pp;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

    public String getZp() {
        return zp;
    }

    public void setZp(String zp) {
        this.zp = zp;
    }

    public String getJczfName() {
        return jczfName;
    }

    public void setJczfName(String jczfName) {
        this.jczfName = jczfName;
    }

    public String getJfddbr() {
        return jfddbr;
    }

    public void setJfddbr(String jfddbr) {
        this.jfddbr = jfddbr;
    }

    public String getJwtr() {
        return jwtr;
    }

    public void setJwtr(String jwtr) {
        this.jwtr = jwtr;
    }

    /**
     * The lowercase j after get keeps the JavaBeans property name as jPhone; renaming to getJPhone
     * would yield the property JPhone and no longer match the field name.
     */
    public String getjPhone() {
        return jPhone;
    }

    public void setjPhone(String jPhone) {
        this.jPhone = jPhone;
    }

    public String getYczfName() {
        return yczfName;
    }

    public void setYczfName(String yczfName) {
        this.yczfName = yczfName;
    }

    public String getYfddbr() {
        return yfddbr;
    }

    public void setYfddbr(String yfddbr) {
        this.yfddbr = yfddbr;
    }

    public String getYwtr() {
        return ywtr;
    }

    public void setYwtr(String ywtr) {
        this.ywtr = ywtr;
    }

    /**
     * Same lowercase naming as getjPhone, which gives the property name yPhone.
     */
    public String getyPhone() {
        return yPhone;
    }

    public void setyPhone(String yPhone) {
        this.yPhone = yPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getZlqx() {
        return zlqx;
    }

    public void setZlqx(String zlqx) {
        this.zlqx = zlqx;
    }

    public String getYzjxx() {
        return yzjxx;
    }

    public void setYzjxx(String yzjxx) {
        this.yzjxx = yzjxx;
    }

    public String getYzj() {
        return yzj;
    }

    public void setYzj(String yzj) {
        this.yzj = yzj;
    }

    public String getZffs() {
        return zffs;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }

    public String getYjdx() {
        return yjdx;
    }

    public void setYjdx(String yjdx) {
        this.yjdx = yjdx;
    }

    public String getYj() {
        return yj;
    }

    public void setYj(String yj) {
        this.yj = yj;
    }

    public String getQt() {
        return qt;
    }

    public void setQt(String qt) {
        this.qt = qt;
    }
}
