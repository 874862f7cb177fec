/*
 * Flat holder for one count, a pvCount string and four boolean flags, with plain getters and
 * setters and no logic.
 */
package com.up.upcbmls.entity;

public class ShopCheckRecordEntity {
    /**
     * count is a boxed Integer, so it starts as null rather than 0, and unboxing it while unset
     * throws a NullPointerException.
     */
    private Integer count;
    private String pvCount;
    /**
     * The four flags are primitives and start as false.
     */
    private boolean checkedStatus;
    private boolean collectionStatus;
    private boolean countStatus;
    private boolean isHot;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getPvCount() {
        return pvCount;
    }

    public void setPvCount(String pvCount) {
        this.pvCount = pvCount;
    }

    public boolean isCheckedStatus() {
        return checkedStatus;
    }

    public void setCheckedStatus(boolean checkedStatus) {
        this.checkedStatus = checkedStatus;
    }

    public boolean isCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(boolean collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public boolean isCountStatus() {
        return countStatus;
    }

    public void setCountStatus(boolean countStatus) {
        this.countStatus = countStatus;
    }

    /**
     * The getter is named isIsHot and the setter setIsHot, so JavaBeans introspection exposes this
     * as a property called isHot.
     */
    public boolean isIsHot() {
        return isHot;
    }

    public void setIsHot(boolean isHot) {
        this.isHot = isHot;
    }
}
