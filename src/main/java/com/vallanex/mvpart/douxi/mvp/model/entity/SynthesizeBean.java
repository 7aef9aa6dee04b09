/*
 * Holds a combined search reply with three independent lists: matching videos, users and live
 * rooms. Each list can be present, empty or null on its own, so a screen that shows sections must
 * test each one separately. The nested types are Serializable but share no parent, and every value
 * in them is a String.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /common/v1/search with opType 4: videos, users and lives together.
 */
public class SynthesizeBean implements Serializable {

    /**
     * Null when the reply has no videos, which is distinct from an empty list.
     */
    private List<VideosBean> videos;
    /**
     * Checked apart from videos, since one list may be filled while the other is null.
     */
    private List<UsersBean> users;
    /**
     * Also independent of the other two lists.
     */
    private List<LivesBean> lives;

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public List<LivesBean> getLives() {
        return lives;
    }

    public void setLives(List<LivesBean> lives) {
        this.lives = lives;
    }

    /**
     * A video hit: id names the video and userId its author, so opening the author's page needs
     * userId, not id.
     */
    public static class VideosBean implements Serializable {

        private String id;
        private String userId;
        private String userName;
        private String avatar;
        private String cover;
        /**
         * Kept as text, so a count shown with a unit or sorted numerically must be parsed first,
         * guarding against null.
         */
        private String praiseCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(String praiseCount) {
            this.praiseCount = praiseCount;
        }
    }

    /**
     * Has the same fields as the ResultBean of PresenterStarBean but is a separate class, so a
     * list of one cannot be passed where the other is expected.
     */
    public static class UsersBean implements Serializable {

        private String id;
        private String name;
        private String sign;
        private String avatar;
        /**
         * A String, so the mutual-follow test is a text comparison and must allow for null.
         */
        private String eachOtherAttention;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getEachOtherAttention() {
            return eachOtherAttention;
        }

        public void setEachOtherAttention(String eachOtherAttention) {
            this.eachOtherAttention = eachOtherAttention;
        }
    }

    /**
     * A live hit has no room or user id among its fields, so this type alone cannot open the room.
     */
    public static class LivesBean implements Serializable {

        private String avatar;
        private String name;
        private String liveDesc;
        private String sign;
        /**
         * Viewer count as a String, like personNum in the live listing.
         */
        private String onlineCount;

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

        public String getLiveDesc() {
            return liveDesc;
        }

        public void setLiveDesc(String liveDesc) {
            this.liveDesc = liveDesc;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getOnlineCount() {
            return onlineCount;
        }

        public void setOnlineCount(String onlineCount) {
            this.onlineCount = onlineCount;
        }
    }
}
