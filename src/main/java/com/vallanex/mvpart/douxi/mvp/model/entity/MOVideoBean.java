/*
 * Nests three levels: the reply holds a list of performers, each performer holds a list of video
 * entries, and each entry carries an id, a cover and a like count. Every level implements
 * Serializable, so a whole graph can be serialized through the outer object. Each getter returns
 * the stored reference, not a copy.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /actor/v1/moZhuIndex: performers with their videos.
 */
public class MOVideoBean implements Serializable {

    /**
     * Null when never set, so a reply without it leaves the list absent rather than empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String uid;
        private String userName;
        /**
         * May be null for a performer as well, so check it before iterating.
         */
        private List<VideosBean> videos;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        public static class VideosBean implements Serializable {

            private String id;
            private String cover;
            /**
             * Kept as a String, so any arithmetic on it needs parsing first.
             */
            private String likeCount;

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
        }
    }
}
