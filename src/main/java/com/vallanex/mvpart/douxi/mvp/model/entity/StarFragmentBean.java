/*
 * Models the star pool screen: the user's balance as a double, a power value, recent receive
 * records, the top three users and the drops waiting to be collected. The balance and the drop
 * list are plain mutable fields, so the screen can update them in place after a collection instead
 * of reloading. Each nested list element is Serializable, so the whole object can be serialized.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/user/v1/starPool. star is a double (drops are added to it); preReceive is the
 * list of drops ready to collect, from which StarFragment removes collected ones.
 */
public class StarFragmentBean implements Serializable {

    /**
     * A String, unlike star, so read it as text and not as a number.
     */
    private String starPower;
    /**
     * A primitive, so it reads 0.0 when absent; adding a 1.5 drop to 10.0 through setStar gives
     * 11.5, with the usual floating-point rounding over long sums.
     */
    private double star;
    private List<ReceiveRecordBean> receiveRecord;
    private List<TopThreeBean> topThree;
    /**
     * The getter returns the held list itself, so removing an element through it changes this
     * bean; the field is null when absent.
     */
    private List<PreReceiveBean> preReceive;

    public String getStarPower() {
        return starPower;
    }

    public void setStarPower(String starPower) {
        this.starPower = starPower;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public List<ReceiveRecordBean> getReceiveRecord() {
        return receiveRecord;
    }

    public void setReceiveRecord(List<ReceiveRecordBean> receiveRecord) {
        this.receiveRecord = receiveRecord;
    }

    public List<TopThreeBean> getTopThree() {
        return topThree;
    }

    public void setTopThree(List<TopThreeBean> topThree) {
        this.topThree = topThree;
    }

    public List<PreReceiveBean> getPreReceive() {
        return preReceive;
    }

    public void setPreReceive(List<PreReceiveBean> preReceive) {
        this.preReceive = preReceive;
    }

    /**
     * type "1" is shown in red.
     */
    public static class ReceiveRecordBean implements Serializable {

        private String name;
        private String record;
        private String recTime;
        /**
         * Stays null when missing, so "1".equals(type) is null-safe while type.equals("1") is not.
         */
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public String getRecTime() {
            return recTime;
        }

        public void setRecTime(String recTime) {
            this.recTime = recTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * star is a numeric String, read with Double.valueOf.
     */
    public static class TopThreeBean implements Serializable {

        private String avatar;
        private String name;
        /**
         * Double.valueOf throws NumberFormatException for text such as "" or "abc" and
         * NullPointerException for null, so handle a missing value before parsing.
         */
        private String star;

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

    /**
     * A drop to collect: id names it and amount is its size as a String, which must be parsed
     * before it can be added to the double star.
     */
    public static class PreReceiveBean implements Serializable {

        private String id;
        private String amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
