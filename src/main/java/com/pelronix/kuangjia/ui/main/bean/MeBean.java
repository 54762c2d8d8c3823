/*
 * Response model of the profile: a single user_info object holding the current user's data as
 * strings.
 */
package com.pelronix.kuangjia.ui.main.bean;

/**
 * 个人中心：当前用户的资料。
 */
public class MeBean {

    /**
     * The name must stay user_info to match the JSON key. The whole object is null when the
     * response lacks it.
     */
    private UserInfoBean user_info;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * Every field is read-only after parsing; a profile edit needs a new response to show here.
     */
    public static class UserInfoBean {
        private String id;
        private String headimg;
        private String name;
        private String mobile;
        private String password;
        private String pay_password;
        private String birthday;
        /** 男 / 女 / 未知 */
        private String sex;
        /** 余额 */
        private String money;

        public String getId() {
            return id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public String getPay_password() {
            return pay_password;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSex() {
            return sex;
        }

        public String getMoney() {
            return money;
        }
    }
}
