/*
 * Holds one parsed search reply used to choose who receives a gift: an outer object whose only
 * content is a list of candidate users, each a flat set of String fields with getters and setters.
 * Both levels implement Serializable, so a whole reply, list and entries together, can be passed
 * through an Android Intent or Bundle.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /common/v1/search (opType 0) when picking a gift recipient.
 */
public class PresenterStarBean implements Serializable {

    /**
     * Stays null when the reply has no result list, so callers must check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String id;
        private String name;
        private String sign;
        private String avatar;
        /**
         * Kept as a String, so any test of it is a text comparison rather than a boolean check.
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
}
