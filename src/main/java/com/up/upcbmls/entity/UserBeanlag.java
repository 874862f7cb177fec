/*
 * Wraps a single UserBean under the user property, giving a two-level shape of an outer object
 * holding one nested user record; user stays null until setUser runs.
 */
package com.up.upcbmls.entity;

public class UserBeanlag {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested, so it can be built without an outer instance; it holds id, account, userName
     * and headImg as strings, each null until set.
     */
    public static class UserBean {
        private String id;
        private String account;
        private String userName;
        private String headImg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
