/*
 * Plain data holder with no logic: an outer bean holding two lists, and two static nested beans
 * made only of String fields with getters and setters. Every class here implements Serializable,
 * so any field added must also be Serializable or serializing the outer bean fails. The nested
 * classes are static, so serializing one carries no outer instance with it.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/user/v1/attentionList: the special-follow strip (top) and the followed users'
 * posts (list). Counts are Strings because they go straight to setText.
 */
public class AttentionBean implements Serializable {

    /**
     * Nothing here gives either list a default, so a reply without it leaves null, and reading it
     * calls for a null check.
     */
    private List<TopBean> top;
    private List<ListBean> list;

    public List<TopBean> getTop() {
        return top;
    }

    public void setTop(List<TopBean> top) {
        this.top = top;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the special-follow strip: the user's id plus the avatar and name used to show
     * them.
     */
    public static class TopBean implements Serializable {

        private String uid;
        private String avatar;
        private String name;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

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
    }

    /**
     * rId and liveId are both "0" for a video; anything else means the user is live.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String uid;
        private String avatar;
        private String cover;
        private String userName;
        private String videoName;
        /**
         * Kept as the text the server sends; nothing here parses it into a date.
         */
        private String publishTime;
        /**
         * Kept as Strings, so the "0" test in the class comment is a text comparison, not a
         * numeric one.
         */
        private String rId;
        private String liveId;
        /**
         * The four counts are kept as display text. Arithmetic on any of them needs parsing first,
         * which fails on null or non-numeric text.
         */
        private String watchCount;
        private String likeCount;
        private String commentCount;
        private String shareCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getRId() {
            return rId;
        }

        public void setRId(String rId) {
            this.rId = rId;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }
    }
}
