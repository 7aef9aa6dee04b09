/*
 * Summarises a finished broadcast: the anchor's name and avatar, three totals, and a list of video
 * tiles, each with a cover and a like count.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/live/v1/liveEnd: the summary shown when a broadcast ends.
 */
public class LiveEndBean implements Serializable {

    private String avatar;
    private String name;
    /**
     * The three totals are kept as text, so they are displayed as received, and any sum or
     * comparison needs a parse first.
     */
    private String historyWatch;
    private String totalMoney;
    private String giftCount;
    /**
     * May be null or empty. Each Video is Serializable, so the whole summary serializes in one
     * step.
     */
    private List<Video> video;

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

    public String getHistoryWatch() {
        return historyWatch;
    }

    public void setHistoryWatch(String historyWatch) {
        this.historyWatch = historyWatch;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public List<Video> getVideo() {
        return video;
    }

    public void setVideo(List<Video> video) {
        this.video = video;
    }

    public static class Video implements Serializable {

        private String cover;
        /**
         * Text like the totals above, not a number.
         */
        private String likeCount;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }
    }
}
