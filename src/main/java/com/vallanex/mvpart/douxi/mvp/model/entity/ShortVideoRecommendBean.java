package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /video/v1/videoIndex: one page of recommended videos.
 */
public class ShortVideoRecommendBean implements Serializable {

    private List<Video> videos;

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    /**
     * likeCount is an int because the screens add or subtract one on a like. commentCount is a
     * String, set from COMMENT_LIST_REFRESH_bean.getNumber(). praised and eachOtherAttention are
     * "0"/"1" flags compared with equals, so they must not be null when read.
     */
    public static class Video implements Serializable {

        private String videoId;
        private String userId;
        private String userName;
        private String avatar;
        private String cover;
        private String playUrl;
        private String musicCover;
        private String musicName;
        private String videoName;
        private int likeCount;
        private String commentCount;
        private String praised;
        private String eachOtherAttention;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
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

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getMusicCover() {
            return musicCover;
        }

        public void setMusicCover(String musicCover) {
            this.musicCover = musicCover;
        }

        public String getMusicName() {
            return musicName;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getPraised() {
            return praised;
        }

        public void setPraised(String praised) {
            this.praised = praised;
        }

        public String getEachOtherAttention() {
            return eachOtherAttention;
        }

        public void setEachOtherAttention(String eachOtherAttention) {
            this.eachOtherAttention = eachOtherAttention;
        }
    }
}
