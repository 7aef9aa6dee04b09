/*
 * Holds seventeen independent values (nine ints, six booleans and two Strings), each read and
 * written only through its own getter and setter, with no checks and no derived state. Nothing in
 * the class works out one value from another. A flag such as canApply is kept exactly as set,
 * apart from the int counts and conditions beside it, so whoever fills the bean has to keep them
 * consistent.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape.
 * Adding, removing or retyping a field changes it, and earlier serialized copies then fail to read
 * back with InvalidClassException.
 */
public class AboutSuperMoonBean implements Serializable {

    /**
     * Unset fields keep Java defaults: ints read 0, booleans false and Strings null. A 0 or false
     * here therefore cannot be told apart from a value that was never set.
     */
    private int onlineCondition;
    /**
     * userTime and userOnlineNum are Strings, while the other counts are ints. Any arithmetic on
     * them needs a parse that this class never does, and the setters accept null or non-numeric
     * text as given.
     */
    private String userTime;
    private int praiseCondition;
    private int videoCondition;
    private boolean video;
    private int userVideoNum;
    private int userPraiseNum;
    private boolean praise;
    private boolean canApply;
    private int starPowerCondition;
    private boolean starPower;
    private boolean online;
    private String userOnlineNum;
    private int state;
    private boolean time;
    private int userStarPowerNum;
    private int timeCondition;

    public String getUserOnlineNum() {
        return userOnlineNum;
    }

    public void setUserOnlineNum(String userOnlineNum) {
        this.userOnlineNum = userOnlineNum;
    }

    public int getOnlineCondition() {
        return onlineCondition;
    }

    public void setOnlineCondition(int onlineCondition) {
        this.onlineCondition = onlineCondition;
    }

    public String getUserTime() {
        return userTime;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }

    public int getPraiseCondition() {
        return praiseCondition;
    }

    public void setPraiseCondition(int praiseCondition) {
        this.praiseCondition = praiseCondition;
    }

    public int getVideoCondition() {
        return videoCondition;
    }

    public void setVideoCondition(int videoCondition) {
        this.videoCondition = videoCondition;
    }

    /**
     * Boolean accessors use the is prefix, so JavaBeans introspection reports properties named
     * video, praise, canApply and so on.
     */
    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public int getUserVideoNum() {
        return userVideoNum;
    }

    public void setUserVideoNum(int userVideoNum) {
        this.userVideoNum = userVideoNum;
    }

    public int getUserPraiseNum() {
        return userPraiseNum;
    }

    public void setUserPraiseNum(int userPraiseNum) {
        this.userPraiseNum = userPraiseNum;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    /**
     * Returns the stored flag only and never recomputes it. Changing userVideoNum after
     * setCanApply leaves this value as it was.
     */
    public boolean isCanApply() {
        return canApply;
    }

    public void setCanApply(boolean canApply) {
        this.canApply = canApply;
    }

    public int getStarPowerCondition() {
        return starPowerCondition;
    }

    public void setStarPowerCondition(int starPowerCondition) {
        this.starPowerCondition = starPowerCondition;
    }

    public boolean isStarPower() {
        return starPower;
    }

    public void setStarPower(boolean starPower) {
        this.starPower = starPower;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is accepted; nothing here limits state to particular values.
     */
    public void setState(int state) {
        this.state = state;
    }

    public boolean isTime() {
        return time;
    }

    public void setTime(boolean time) {
        this.time = time;
    }

    public int getUserStarPowerNum() {
        return userStarPowerNum;
    }

    public void setUserStarPowerNum(int userStarPowerNum) {
        this.userStarPowerNum = userStarPowerNum;
    }

    public int getTimeCondition() {
        return timeCondition;
    }

    public void setTimeCondition(int timeCondition) {
        this.timeCondition = timeCondition;
    }
}
