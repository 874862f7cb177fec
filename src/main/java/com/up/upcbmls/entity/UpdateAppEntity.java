/*
 * Flat holder for one update record of id, versionName, versionNum, forcedUpdating, updateDesc,
 * download and size, with plain accessors and no logic.
 */
package com.up.upcbmls.entity;

public class UpdateAppEntity {
    private String id;
    private String versionName;
    /**
     * versionNum and forcedUpdating are primitive ints, so an unset value reads as 0 rather than
     * null and cannot be told apart from an explicit 0.
     */
    private int versionNum;
    private int forcedUpdating;
    private String updateDesc;
    private String download;
    /**
     * size is a String, so any numeric comparison needs parsing first.
     */
    private String size;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public int getForcedUpdating() {
        return forcedUpdating;
    }

    public void setForcedUpdating(int forcedUpdating) {
        this.forcedUpdating = forcedUpdating;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
