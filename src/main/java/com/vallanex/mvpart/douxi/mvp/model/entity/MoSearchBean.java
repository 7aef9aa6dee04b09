/*
 * Holds two lists of the same person type, so the same row-binding code can serve both. Each list
 * stays null unless it is set. Every entry carries an id, a name, a signature, an avatar and a
 * follow-relation code, all as Strings.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /actor/v1/search and /actor/v1/searchRecommend: recommendations (result) and
 * matches (searchResult).
 */
public class MoSearchBean implements Serializable {

    /**
     * Null unless set; it is independent of searchResult, and setting one list leaves the other
     * untouched.
     */
    private List<ResultBean> result;
    private List<ResultBean> searchResult;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public List<ResultBean> getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(List<ResultBean> searchResult) {
        this.searchResult = searchResult;
    }

    public static class ResultBean implements Serializable {

        private String userId;
        private String name;
        private String userSign;
        private String avatar;
        /**
         * A String code, not a boolean, so it is compared by value as text.
         */
        private String eachOtherAttention;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserSign() {
            return userSign;
        }

        public void setUserSign(String userSign) {
            this.userSign = userSign;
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
}
