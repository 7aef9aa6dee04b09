/*
 * Carries the same kind of recipient data as the moon bean, but with a star balance object that
 * holds only an amount. Its UserInfoBean is a separate nested type from the moon bean's, so the
 * two are not interchangeable.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of /api/user/v1/sendStarData: the recipient and the sender's star balance (a double,
 * compared with the amount typed).
 */
public class PresenterDetailsStarBean implements Serializable {

    private UserInfoBean userInfo;
    /**
     * Null until set, so check it before reading the amount.
     */
    private StarInfoBean starInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public StarInfoBean getStarInfo() {
        return starInfo;
    }

    public void setStarInfo(StarInfoBean starInfo) {
        this.starInfo = starInfo;
    }

    public static class UserInfoBean implements Serializable {

        private String avatar;
        private String name;
        private String sign;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public static class StarInfoBean implements Serializable {

        /**
         * A double that starts at 0.0, so a reply that lacks it reads as a zero balance, and a
         * typed amount such as 5 is larger than it.
         */
        private double amount;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
