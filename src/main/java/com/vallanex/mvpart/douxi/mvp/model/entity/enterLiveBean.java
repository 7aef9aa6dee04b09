/*
 * Serializable holder for the data of one live session: identifiers and display strings, several
 * int counters and states, a nested LiveInfoBean with three playback URL strings, and an untyped
 * list. It only stores values; getters return them and setters overwrite them with no checks,
 * conversion or defaults beyond Java's own.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class enterLiveBean implements Serializable {

    private String groupId;
    /**
     * Null until setLiveInfo is called, so reading a play URL through it needs a null check first.
     */
    private LiveInfoBean liveInfo;
    private String mzName;
    /**
     * The int fields start at 0 rather than null, so a value that was never set cannot be told
     * apart from a real zero.
     */
    private int topCount;
    private int leaved;
    private String liveId;
    private int contribution;
    private int liveSate;
    private int starPower;
    private int liveAdmin;
    private String mzAvatar;
    private String liveTime;
    private int attention;
    private String mzId;
    private int crossScreen;
    /**
     * Wildcard element type: nothing about the entries is known here, so readers must cast each
     * one, and the setter accepts a list of any element type.
     */
    private List<?> topFive;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public LiveInfoBean getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveInfoBean liveInfo) {
        this.liveInfo = liveInfo;
    }

    public String getMzName() {
        return mzName;
    }

    public void setMzName(String mzName) {
        this.mzName = mzName;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public int getLeaved() {
        return leaved;
    }

    public void setLeaved(int leaved) {
        this.leaved = leaved;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getContribution() {
        return contribution;
    }

    public void setContribution(int contribution) {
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

    public List<?> getTopFive() {
        return topFive;
    }

    public void setTopFive(List<?> topFive) {
        this.topFive = topFive;
    }

    /**
     * Also Serializable so the outer object can still be serialized while this field is set; it
     * holds three URL strings that are set and read independently, and nothing here chooses
     * between them.
     */
    public static class LiveInfoBean implements Serializable {

        private String playUrlRtmp;
        private String playUrlHls;
        private String playUrlFlv;

        public String getPlayUrlRtmp() {
            return playUrlRtmp;
        }

        public void setPlayUrlRtmp(String playUrlRtmp) {
            this.playUrlRtmp = playUrlRtmp;
        }

        public String getPlayUrlHls() {
            return playUrlHls;
        }

        public void setPlayUrlHls(String playUrlHls) {
            this.playUrlHls = playUrlHls;
        }

        public String getPlayUrlFlv() {
            return playUrlFlv;
        }

        public void setPlayUrlFlv(String playUrlFlv) {
            this.playUrlFlv = playUrlFlv;
        }
    }
}
