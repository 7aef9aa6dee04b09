/*
 * Holds a List and eighteen scalar values, nine ints and nine Strings, each stored and returned
 * unchanged by a plain getter and setter, with no checks and no value derived from another. The
 * class is Serializable, but whether an instance actually serializes depends on what is placed in
 * topFive.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class StartLiveBean implements Serializable {


    /**
     * Typed as List<?>, so elements come back as Object and callers must cast; through this type
     * only null can be added. Serializing the bean writes this list too, and that throws
     * NotSerializableException if the runtime list or any element is not Serializable.
     */
    private List<?> topFive;

    /**
     * These accessors come before the field's declaration; Java lets methods use fields declared
     * later, so the order has no effect.
     */
    public int getGiveGiftPeopleNum() {
        return giveGiftPeopleNum;
    }

    public void setGiveGiftPeopleNum(int giveGiftPeopleNum) {
        this.giveGiftPeopleNum = giveGiftPeopleNum;
    }

    private int giveGiftPeopleNum;
    private int onlineCount;
    private String mzName;
    /**
     * leaved, haveMoon, liveAdmin, attention and crossScreen are ints rather than booleans, so
     * their setters keep any integer given; nothing here limits them to particular values.
     */
    private int leaved;
    private String groupId;
    private String liveId;
    private int haveMoon;
    private String recordId;
    private String pushUrl;
    private String contribution;
    private int liveSate;
    private int starPower;
    private int liveAdmin;
    private String mzAvatar;
    private String liveTime;
    private int attention;
    private String mzId;
    private int crossScreen;


    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getMzName() {
        return mzName;
    }

    public void setMzName(String mzName) {
        this.mzName = mzName;
    }

    public int getLeaved() {
        return leaved;
    }

    public void setLeaved(int leaved) {
        this.leaved = leaved;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getHaveMoon() {
        return haveMoon;
    }

    public void setHaveMoon(int haveMoon) {
        this.haveMoon = haveMoon;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public int getLiveSate() {
        return liveSate;
    }

    public void setLiveSate(int liveSate) {
        this.liveSate = liveSate;
    }

    public int getStarPower() {
        return starPower;
    }

    public void setStarPower(int starPower) {
        this.starPower = starPower;
    }

    public int getLiveAdmin() {
        return liveAdmin;
    }

    public void setLiveAdmin(int liveAdmin) {
        this.liveAdmin = liveAdmin;
    }

    public String getMzAvatar() {
        return mzAvatar;
    }

    public void setMzAvatar(String mzAvatar) {
        this.mzAvatar = mzAvatar;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public String getMzId() {
        return mzId;
    }

    public void setMzId(String mzId) {
        this.mzId = mzId;
    }

    public int getCrossScreen() {
        return crossScreen;
    }

    public void setCrossScreen(int crossScreen) {
        this.crossScreen = crossScreen;
    }

    /**
     * Returns the stored list itself, not a copy. setTopFive likewise keeps the caller's
     * reference, so later changes to that list show through this bean.
     */
    public List<?> getTopFive() {
        return topFive;
    }

    public void setTopFive(List<?> topFive) {
        this.topFive = topFive;
    }
}
