/*
 * Holds one contract list response: a code, a message and a list of contract rows. Each row is a
 * flat set of string fields for ids, statuses, times, links and contract naming, and none of them
 * is parsed or checked. Neither level overrides toString, so printing an object shows only its
 * class name and hash.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class ContractManagementEntity {

    private String code;
    private String message;
    /**
     * The field is named data rather than something row-specific. It stays null until setData is
     * called, and the setter keeps the caller's list reference rather than copying it.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row type; instances are created on their own and collected in the outer data
     * list.
     */
    public static class DataBean {

        /**
         * The accessor order differs from the field order: the accessors for createTime and
         * userAppId come first. This has no effect on behaviour. Because every field is private, a
         * new field is reachable only once it gets its own get and set pair.
         */
        private String accountId;
        private String createTime;
        private String userAppId;
        /**
         * flowId and agentFlowId are separate values; setting one never fills the other.
         */
        private String flowId;
        private String agentFlowId;
        /**
         * approveStatus and signStatus form a pair, and jfApproveStatus and jfSignStatus repeat
         * that pair under the jf prefix. All four strings are stored independently, and no order
         * between approving and signing is enforced here.
         */
        private String approveStatus;
        private String signStatus;
        private String orgId;
        private String cause;
        /**
         * signTime is text, so whatever format it arrives in passes through unchanged. Any time
         * comparison needs the caller to parse it first.
         */
        private String signTime;
        /**
         * shortUrl, identityUrl and jfQianshuUrl are plain strings; nothing here checks that they
         * are well-formed URLs.
         */
        private String shortUrl;
        private String identityUrl;
        private String signMethod;
        private String jfQianshuUrl;
        private String jfApproveStatus;
        private String jfSignStatus;
        /**
         * contractName, contractCode and fileId, like the rest of the row, stay null unless their
         * setters are called.
         */
        private String contractName;
        private String contractCode;
        private String fileId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserAppId() {
            return userAppId;
        }

        public void setUserAppId(String userAppId) {
            this.userAppId = userAppId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getFlowId() {
            return flowId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public String getAgentFlowId() {
            return agentFlowId;
        }

        public void setAgentFlowId(String agentFlowId) {
            this.agentFlowId = agentFlowId;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }

        public String getIdentityUrl() {
            return identityUrl;
        }

        public void setIdentityUrl(String identityUrl) {
            this.identityUrl = identityUrl;
        }

        public String getSignMethod() {
            return signMethod;
        }

        public void setSignMethod(String signMethod) {
            this.signMethod = signMethod;
        }

        public String getJfQianshuUrl() {
            return jfQianshuUrl;
        }

        public void setJfQianshuUrl(String jfQianshuUrl) {
            this.jfQianshuUrl = jfQianshuUrl;
        }

        public String getJfApproveStatus() {
            return jfApproveStatus;
        }

        public void setJfApproveStatus(String jfApproveStatus) {
            this.jfApproveStatus = jfApproveStatus;
        }

        public String getJfSignStatus() {
            return jfSignStatus;
        }

        public void setJfSignStatus(String jfSignStatus) {
            this.jfSignStatus = jfSignStatus;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

    }
}
