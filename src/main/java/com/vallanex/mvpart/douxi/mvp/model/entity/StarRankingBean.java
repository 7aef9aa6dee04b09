/*
 * Holds one page of the star ranking as a list of entries, each naming a user by id, name and
 * avatar and giving that user's star count. All values are Strings, and both levels are
 * Serializable.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/user/v1/starPoolMore for the star ranking. No code in the first commit reads
 * it; the ranking screen is still to be written.
 */
public class StarRankingBean implements Serializable {

    /**
     * Null when the reply has no result list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String userId;
        private String avatar;
        private String name;
        /**
         * Text, not a number, so sorting or summing needs parsing first; as Strings, "9" sorts
         * after "10".
         */
        private String star;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }
    }
}
