/*
 * Holds a larger set of contract values as private strings, with a matching get and set for each
 * and no other logic. A blank line splits the fields into two blocks. The first has five short
 * flag-like fields and three parallel party groups. The second has property and term values,
 * several of which come in pairs whose names differ only by a trailing x. Every value is text and
 * none is parsed, so empty, null or malformed input passes through unchanged.
 */
package com.up.upcbmls.entity;

public class JsonContractFWJJ {
    /**
     * fwsyq, mmht, qt, dy and wdy are five independent strings, and no rule here links them to one
     * another.
     */
    private String fwsyq;
    private String mmht;
    private String qt;
    private String dy;
    private String wdy;
    /**
     * name, agentName and agentPhone form one group. The y- and b-prefixed fields below repeat the
     * same three slots, and each group is set on its own.
     */
    private String name;
    private String agentName;
    private String agentPhone;
    private String yName;
    private String yAgentName;
    private String yAgentPhone;
    private String bName;
    private String bAgentName;
    private String bAgentPhone;

    /**
     * Second block: property details and terms, separated from the party fields only by the blank
     * line above.
     */
    private String address;
    private String area;
    private String syqNumber;
    private String lyzm;
    private String zlyt;
    private String zlq;
    /**
     * yzjx and yzj differ only by the trailing x, as do yjx and yj, jzfbx and jzfb, and yzfbx and
     * yzfb. Each pair is two unrelated fields here, so a caller that fills one must fill the other
     * itself.
     */
    private String yzjx;
    private String yzj;
    private String zffs;
    private String yjx;
    private String yj;
    /**
     * jfcd and yfcd mirror each other apart from their leading letters, and are likewise set
     * separately.
     */
    private String jfcd;
    private String yfcd;
    private String jzfbx;
    private String jzfb;
    private String yzfbx;
    private String yzfb;
    private String jgqd;
    private String qtyd;

    public String getFwsyq() {
        return fwsyq;
    }

    public void setFwsyq(String fwsyq) {
        this.fwsyq = fwsyq;
    }

    public String getMmht() {
        return mmht;
    }

    public void setMmht(String mmht) {
        this.mmht = mmht;
    }

    public String getQt() {
        return qt;
    }

    public void setQt(String qt) {
        this.qt = qt;
    }

    public String getDy() {
        return dy;
    }

    public void setDy(String dy) {
        this.dy = dy;
    }

    public String getWdy() {
        return wdy;
    }

    public void setWdy(String wdy) {
        this.wdy = wdy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    /**
     * These accessors keep the field's lowercase second letter, getyName rather than getYName, so
     * each get and set name matches its field's spelling exactly. Renaming the field or one
     * accessor alone breaks that one-to-one match, so change all three together.
     */
    public String getyName() {
        return yName;
    }

    public void setyName(String yName) {
        this.yName = yName;
    }

    public String getyAgentName() {
        return yAgentName;
    }

    public void setyAgentName(String yAgentName) {
        this.yAgentName = yAgentName;
    }

    public String getyAgentPhone() {
        return yAgentPhone;
    }

    public void setyAgentPhone(String yAgentPhone) {
        this.yAgentPhone = yAgentPhone;
    }

    public String getbName() {
        return bName;
    }

    public void setbName(String bName) {
        this.bName = bName;
    }

    public String getbAgentName() {
        return bAgentName;
    }

    public void setbAgentName(String bAgentName) {
        this.bAgentName = bAgentName;
    }

    public String getbAgentPhone() {
        return bAgentPhone;
    }

    public void setbAgentPhone(String bAgentPhone) {
        this.bAgentPhone = bAgentPhone;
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

    public String getSyqNumber() {
        return syqNumber;
    }

    public void setSyqNumber(String syqNumber) {
        this.syqNumber = syqNumber;
    }

    public String getLyzm() {
        return lyzm;
    }

    public void setLyzm(String lyzm) {
        this.lyzm = lyzm;
    }

    public String getZlyt() {
        return zlyt;
    }

    public void setZlyt(String zlyt) {
        this.zlyt = zlyt;
    }

    public String getZlq() {
        return zlq;
    }

    public void setZlq(String zlq) {
        this.zlq = zlq;
    }

    public String getYzjx() {
        return yzjx;
    }

    public void setYzjx(String yzjx) {
        this.yzjx = yzjx;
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

    public String getYjx() {
        return yjx;
    }

    public void setYjx(String yjx) {
        this.yjx = yjx;
    }

    public String getYj() {
        return yj;
    }

    public void setYj(String yj) {
        this.yj = yj;
    }

    public String getJfcd() {
        return jfcd;
    }

    public void setJfcd(String jfcd) {
        this.jfcd = jfcd;
    }

    public String getYfcd() {
        return yfcd;
    }

    public void setYfcd(String yfcd) {
        this.yfcd = yfcd;
    }

    public String getJzfbx() {
        return jzfbx;
    }

    public void setJzfbx(String jzfbx) {
        this.jzfbx = jzfbx;
    }

    public String getJzfb() {
        return jzfb;
    }

    public void setJzfb(String jzfb) {
        this.jzfb = jzfb;
    }

    public String getYzfbx() {
        return yzfbx;
    }

    public void setYzfbx(String yzfbx) {
        this.yzfbx = yzfbx;
    }

    public String getYzfb() {
        return yzfb;
    }

    public void setYzfb(String yzfb) {
        this.yzfb = yzfb;
    }

    public String getJgqd() {
        return jgqd;
    }

    public void setJgqd(String jgqd) {
        this.jgqd = jgqd;
    }

    public String getQtyd() {
        return qtyd;
    }

    public void setQtyd(String qtyd) {
        this.qtyd = qtyd;
    }
}
