/*
 * Holds, as strings, a client name with an agent's name and phone, a parallel y-prefixed set of
 * the same three, the viewing time, a location description and three prices, each paired with a
 * written-out form. Values are stored as given and start out null.
 */
package com.up.upcbmls.entity;

public class JsonContractZLYXJXY {
    private String name;//客户姓名
    private String agentName;//经纪人姓名
    private String agentPhone;//经纪人电话
    /**
     * These three y-prefixed fields have no comments of their own but mirror name, agentName and
     * agentPhone one for one.
     */
    private String yName;
    private String yAgentName;
    private String yAgentPhone;
    private String kfsj;//看房时间
    private String address;//周边地址及最靠近的小区的描述
    /**
     * Each price travels with its written form (yxj/yxjdx, wyj/wyjdx, bcj/bcjdx); the class never
     * derives one from the other, so callers must set both.
     */
    private String yxj;//意向价
    private String yxjdx;//意向价大写形式
    private String yxfwq;//意向范围期限
    private String wyj;//外圈
    private String wyjdx;//外圈大写
    private String bcj;//不超价
    private String bcjdx;//不超价大写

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
     * The lowercase y after get keeps the JavaBeans property name yName; getYName would
     * decapitalize to YName instead and no longer match the field.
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

    public String getKfsj() {
        return kfsj;
    }

    public void setKfsj(String kfsj) {
        this.kfsj = kfsj;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getYxj() {
        return yxj;
    }

    public void setYxj(String yxj) {
        this.yxj = yxj;
    }

    public String getYxjdx() {
        return yxjdx;
    }

    public void setYxjdx(String yxjdx) {
        this.yxjdx = yxjdx;
    }

    public String getYxfwq() {
        return yxfwq;
    }

    public void setYxfwq(String yxfwq) {
        this.yxfwq = yxfwq;
    }

    public String getWyj() {
        return wyj;
    }

    public void setWyj(String wyj) {
        this.wyj = wyj;
    }

    public String getWyjdx() {
        return wyjdx;
    }

    public void setWyjdx(String wyjdx) {
        this.wyjdx = wyjdx;
    }

    public String getBcj() {
        return bcj;
    }

    public void setBcj(String bcj) {
        this.bcj = bcj;
    }

    public String getBcjdx() {
        return bcjdx;
    }

    public void setBcjdx(String bcjdx) {
        this.bcjdx = bcjdx;
    }
}
