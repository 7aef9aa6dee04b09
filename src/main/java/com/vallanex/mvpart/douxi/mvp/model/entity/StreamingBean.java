/*
 * Describes the live listing: one featured room in topOne and the remaining rooms in liveList.
 * Both room types carry liveId, rId, cover, host name, address, title, live state and viewer count
 * as Strings, and only the featured room also has the host avatar. The two classes share no
 * parent, so code that handles both must read each one's getters.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /live/v1/liveIndex: the featured room and the room list. liveSate "1" means live.
 */
public class StreamingBean implements Serializable {

    /**
     * A single object, not a list, and null when the reply has no featured room, so a screen must
     * check it before reading.
     */
    private TopOneBean topOne;
    /**
     * Null when absent, which is distinct from an empty list.
     */
    private List<LiveListBean> liveList;

    public TopOneBean getTopOne() {
        return topOne;
    }

    public void setTopOne(TopOneBean topOne) {
        this.topOne = topOne;
    }

    public List<LiveListBean> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveListBean> liveList) {
        this.liveList = liveList;
    }

    public static class TopOneBean implements Serializable {

        private String liveId;
        /**
         * A second identifier beside liveId; both are opaque Strings, and nothing here checks that
         * they agree.
         */
        private String rId;
        private String liveCover;
        private String avatar;
        private String userName;
        private String address;
        private String liveName;
        /**
         * Held as a String, so "1".equals(liveSate) is the null-safe way to test it.
         */
        private String liveSate;
        /**
         * Viewer count as a String; show it as given, or parse it after guarding against null and
         * non-digits.
         */
        private String personNum;

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getRId() {
            return rId;
        }

        public void setRId(String rId) {
            this.rId = rId;
        }

        public String getLiveCover() {
            return liveCover;
        }

        public void setLiveCover(String liveCover) {
            this.liveCover = liveCover;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getLiveSate() {
            return liveSate;
        }

        public void setLiveSate(String liveSate) {
            this.liveSate = liveSate;
        }

        public String getPersonNum() {
            return personNum;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }
    }

    /**
     * Same fields as TopOneBean but without avatar, so a list row built from this type has no host
     * picture.
     */
    public static class LiveListBean implements Serializable {

        private String liveId;
        private String rId;
        private String liveCover;
        private String userName;
        private String address;
        private String liveName;
        /**
         * Uses the same String state values as the featured room; test it with "1".equals so a
         * missing state does not throw.
         */
        private String liveSate;
        /**
         * A String like the featured room's count, so comparing two counts as text puts "9" after
         * "10".
         */
        private String personNum;

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getRId() {
            return rId;
        }

        public void setRId(String rId) {
            this.rId = rId;
        }

        public String getLiveCover() {
            return liveCover;
        }

        public void setLiveCover(String liveCover) {
            this.liveCover = liveCover;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getLiveSate() {
            return liveSate;
        }

        public void setLiveSate(String liveSate) {
            this.liveSate = liveSate;
        }

        public String getPersonNum() {
            return personNum;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }
    }
}
