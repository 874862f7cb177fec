/*
 * Holds a response made of a code, a message, a loginFlag, an access token and a nested
 * MemberInfoBean with the member's details. The token field is bound to the JSON key
 * "access-token" through Gson's SerializedName, while every other field uses its own name. Both
 * classes expose their fields only through getters and setters and build a readable toString. The
 * outer toString prints memberInfo through the inner one.
 */
package com.up.upcbmls.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Serializable. Object fields start as null and loginFlag starts as false.
 */
public class UserEntity {

    private MemberInfoBean memberInfo;
    private String code;
    /**
     * Primitive boolean, so an object in which it was never set reads false, not null.
     */
    private boolean loginFlag;

    /**
     * Builds text such as UserEntity{memberInfo=..., code='...', loginFlag=false, ...}. String
     * concatenation turns a null field into the word null, so an unset code prints as code='null'
     * and an unset memberInfo as memberInfo=null, with no exception.
     */
    @Override
    public String toString() {
        return "UserEntity{" +
                "memberInfo=" + memberInfo +
                ", code='" + code + '\'' +
                ", loginFlag=" + loginFlag +
                ", accesstoken='" + accesstoken + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * A Java field name cannot contain a hyphen, so this annotation maps the JSON key
     * "access-token" onto accesstoken. Without it, Gson with its default naming would look for a
     * key named "accesstoken" and leave the field null.
     */
    @SerializedName("access-token")
    private String accesstoken;
    private String message;

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(boolean loginFlag) {
        this.loginFlag = loginFlag;
    }

    /**
     * The getter and setter take the spelling Accesstoken from the field name, not from the JSON
     * key.
     */
    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every member property is a String, including counts and times such as referrerCount,
     * viewCount, createTime and updateTime, so callers must parse them before comparing or doing
     * arithmetic.
     */
    public static class MemberInfoBean {

        /**
         * Prints all 24 fields, each in quotes, in an order different from the declarations:
         * company and position come last here but first below. A field added to the class is not
         * printed until it is also added here.
         */
        @Override
        public String toString() {
            return "MemberInfoBean{" +
                    "isProjectManager='" + isProjectManager + '\'' +
                    ", flag='" + flag + '\'' +
                    ", teamAccount='" + teamAccount + '\'' +
                    ", referrerId='" + referrerId + '\'' +
                    ", memberLevel='" + memberLevel + '\'' +
                    ", idCardNo='" + idCardNo + '\'' +
                    ", sex='" + sex + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", projectAccount='" + projectAccount + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", cityId='" + cityId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", provinceId='" + provinceId + '\'' +
                    ", referrerAccount='" + referrerAccount + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", referrerCount='" + referrerCount + '\'' +
                    ", id='" + id + '\'' +
                    ", memberType='" + memberType + '\'' +
                    ", viewCount='" + viewCount + '\'' +
                    ", iconPath='" + iconPath + '\'' +
                    ", idCardPic='" + idCardPic + '\'' +
                    ", account='" + account + '\'' +
                    ", company='" + company + '\'' +
                    ", position='" + position + '\'' +
                    '}';
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /**
         * company and position are declared apart from the rest, with their accessors above. Field
         * order has no effect on the getters, the setters or Gson binding.
         */
        private String company;
        private String position;
        /**
         * A String, not a boolean, so its getter is getIsProjectManager and any check against it
         * must compare text.
         */
        private String isProjectManager;
        private String flag;
        private String teamAccount;
        private String referrerId;
        private String memberLevel;
        private String idCardNo;
        private String sex;
        private String mobile;
        private String projectAccount;
        private String updateTime;
        private String cityId;
        private String userName;
        private String provinceId;
        private String referrerAccount;
        private String createTime;
        private String referrerCount;
        private String id;
        private String memberType;
        private String viewCount;
        private String iconPath;
        private String idCardPic;
        private String account;

        public String getIsProjectManager() {
            return isProjectManager;
        }

        public void setIsProjectManager(String isProjectManager) {
            this.isProjectManager = isProjectManager;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getTeamAccount() {
            return teamAccount;
        }

        public void setTeamAccount(String teamAccount) {
            this.teamAccount = teamAccount;
        }

        public String getReferrerId() {
            return referrerId;
        }

        public void setReferrerId(String referrerId) {
            this.referrerId = referrerId;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(String memberLevel) {
            this.memberLevel = memberLevel;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProjectAccount() {
            return projectAccount;
        }

        public void setProjectAccount(String projectAccount) {
            this.projectAccount = projectAccount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getReferrerAccount() {
            return referrerAccount;
        }

        public void setReferrerAccount(String referrerAccount) {
            this.referrerAccount = referrerAccount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns text. A value of "3", for example, must go through Integer.parseInt before it
         * can be added to, and a null value makes that call throw.
         */
        public String getReferrerCount() {
            return referrerCount;
        }

        public void setReferrerCount(String referrerCount) {
            this.referrerCount = referrerCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public String getIdCardPic() {
            return idCardPic;
        }

        public void setIdCardPic(String idCardPic) {
            this.idCardPic = idCardPic;
        }

        public String getAccount() {
            return account;
        }

        /**
         * Like every other setter here, stores the value with no check, so a null replaces any
         * earlier account.
         */
        public void setAccount(String account) {
            this.account = account;
        }


    }
}
