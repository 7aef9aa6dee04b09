/*
 * Lists followed users, each entry holding an id, a name, a signature, an avatar and a
 * follow-relation code. The entry class matches the fans entry field for field but is a separate
 * type, so code cannot pass one where the other is wanted.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/user/v1/userAttentionList. eachOtherAttention: "0" none, "1" following,
 * "2" mutual.
 */
public class MyAttentionBean implements Serializable {

    /**
     * Null until set, so an empty list and a missing list are separate cases for callers.
     */
    private List<UserAttentionsBean> userAttentions;

    public List<UserAttentionsBean> getUserAttentions() {
        return userAttentions;
    }

    public void setUserAttentions(List<UserAttentionsBean> userAttentions) {
        this.userAttentions = userAttentions;
    }

    public static class UserAttentionsBean implements Serializable {

        private String uid;
        private String name;
        private String sign;
        private String avatar;
        /**
         * Kept as a String. With the codes above, a check such as "2".equals(value) finds mutual
         * follows, and a null value matches none of them.
         */
        private String eachOtherAttention;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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
