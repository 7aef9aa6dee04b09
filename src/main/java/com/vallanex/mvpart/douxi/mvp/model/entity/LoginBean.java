/*
 * Holds the signed-in user's profile as one flat Serializable object: text fields for display,
 * flags kept as text, and four balances kept as doubles. A String getter returns null before its
 * field is set, while each double reads 0.0.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * The logged-in user: the reply of /auth, /auth/codeLogin and /api/user/v1/userIndexInfo,
 * kept by LoginUserInfoUtil. An empty userId means logged out. star, moon, starPower and
 * xpBalance are numbers because MyFragment compares and formats them; pwd, actor and gender
 * are "0"/"1" flags compared with equals.
 */
public class LoginBean implements Serializable {

    private String userId;
    /**
     * A second identifier held apart from userId. Nothing here ties the two together, so each must
     * be set on its own.
     */
    private String uid;
    private String name;
    private String avatar;
    private String phone;
    /**
     * pwd, actor and gender are text, so a null value matches neither "0" nor "1" and must be
     * handled before a comparison.
     */
    private String pwd;
    private String actor;
    private String levelImage;
    private String dxNum;
    private String sign;
    /**
     * age is text, so it can be shown as given but needs a parse before any arithmetic.
     */
    private String age;
    private String address;
    private String constellation;
    private String gender;
    /**
     * The three counts are text, unlike the balances below, so they are shown as received.
     */
    private String praiseNum;
    private String likePersonNum;
    private String fansNum;
    /**
     * Doubles default to 0.0, so an unset balance cannot be told apart from a real zero.
     */
    private double star;
    private double moon;
    /**
     * starPower and xpBalance are held apart from star and moon; setting one never changes
     * another.
     */
    private double starPower;
    private double xpBalance;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public String getDxNum() {
        return dxNum;
    }

    public void setDxNum(String dxNum) {
        this.dxNum = dxNum;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getLikePersonNum() {
        return likePersonNum;
    }

    public void setLikePersonNum(String likePersonNum) {
        this.likePersonNum = likePersonNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public double getStar() {
        return star;
    }

    /**
     * Stores the value as given with no range check, so a negative balance is kept too.
     */
    public void setStar(double star) {
        this.star = star;
    }

    public double getMoon() {
        return moon;
    }

    public void setMoon(double moon) {
        this.moon = moon;
    }

    public double getStarPower() {
        return starPower;
    }

    public void setStarPower(double starPower) {
        this.starPower = starPower;
    }

    public double getXpBalance() {
        return xpBalance;
    }

    public void setXpBalance(double xpBalance) {
        this.xpBalance = xpBalance;
    }
}
