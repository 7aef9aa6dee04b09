/*
 * Pairs the recipient's avatar, name and signature with the sender's moon balance. The two parts
 * are independent nested objects, and either may be null.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of /api/user/v1/sendMoonData: the recipient and the sender's moon balance (a double,
 * compared with the amount typed).
 */
public class PresenterDetailsBean implements Serializable {

    private UserInfoBean userInfo;
    /**
     * Null until set, so reading its amount needs a null check first.
     */
    private MoonBean myMoon;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public MoonBean getMyMoon() {
        return myMoon;
    }

    public void setMyMoon(MoonBean myMoon) {
        this.myMoon = myMoon;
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

    public static class MoonBean implements Serializable {

        /**
         * The name of the moon the balance is held in, shown as text.
         */
        private String moonName;
        /**
         * A primitive double, so it reads 0.0 when absent rather than null, and a missing balance
         * looks like an empty one; with 0.0, any typed amount above zero exceeds it.
         */
        private double amount;

        public String getMoonName() {
            return moonName;
        }

        public void setMoonName(String moonName) {
            this.moonName = moonName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
