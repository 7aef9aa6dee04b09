/*
 * Holds a list of search hits in one flat entry type shared by user, video and live results. Every
 * hit therefore has all eleven fields, and the ones its category does not use stay null. Readers
 * have to know which category was asked for to pick the right fields, because no field in an entry
 * says which category it belongs to.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /common/v1/search for one category (opType 0 users, 2 videos, 3 lives). Each
 * category fills only its own fields of ResultBean.
 */
public class HomeSearchBean implements Serializable {

    /**
     * May be null when not set, so check before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable too, since serializing the outer bean walks into each list entry.
     */
    public static class ResultBean implements Serializable {

        private String id;
        private String name;
        private String sign;
        private String avatar;
        /**
         * Held as text rather than a boolean, so it is compared with equals and null matches no
         * value.
         */
        private String eachOtherAttention;
        private String userId;
        private String userName;
        private String cover;
        private String videoName;
        /**
         * liveId and recordId are separate ids, and either may be null for a given hit.
         */
        private String liveId;
        private String recordId;

        /**
         * Returns null for hits whose category leaves id unset.
         */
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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }
}
