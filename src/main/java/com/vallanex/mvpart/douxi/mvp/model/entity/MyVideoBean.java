/*
 * Holds two counts and a list of video entries. The counts are separate fields, so they need not
 * equal the list's size.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/user/v1/userVideo: own or liked videos.
 */
public class MyVideoBean implements Serializable {

    private String myCount;
    /**
     * The outer likeCount is a separate field from the entry-level likeCount of the same name, and
     * each getter reads only its own field.
     */
    private String likeCount;
    /**
     * Null until set.
     */
    private List<VideoListBean> videoList;

    public String getMyCount() {
        return myCount;
    }

    public void setMyCount(String myCount) {
        this.myCount = myCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public static class VideoListBean implements Serializable {

        private String id;
        private String cover;
        private String likeCount;
        /**
         * A String flag that nothing here checks; it is compared as text.
         */
        private String personal;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }
    }
}
