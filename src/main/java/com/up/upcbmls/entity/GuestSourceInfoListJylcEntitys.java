/*
 * Flat mutable bean of five strings (timeY, timed, wc, msg and type), each stored and read as
 * given and null until set.
 */
package com.up.upcbmls.entity;

public class GuestSourceInfoListJylcEntitys {
    /**
     * timeY and timed are separate fields with no link between them, so each one must be set on
     * its own.
     */
    private String timeY;
    private String timed;
    private String wc;
    private String msg;
    private String type;

    public String getTimeY() {
        return timeY;
    }

    public void setTimeY(String timeY) {
        this.timeY = timeY;
    }

    public String getTimed() {
        return timed;
    }

    public void setTimed(String timed) {
        this.timed = timed;
    }

    public String getWc() {
        return wc;
    }

    public void setWc(String wc) {
        this.wc = wc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
