/*
 * Lists moon records, each with the other party's avatar and name, a type code, an amount and a
 * finish time, all as Strings.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/user/v1/moonRecordAndTop: moon records. amount is a numeric String (read with
 * Double.valueOf); type "0" is income.
 */
public class MyMoonBean implements Serializable {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String avatar;
        private String name;
        /**
         * Compared as text, so "0" does not equal "0.0" or " 0".
         */
        private String type;
        /**
         * Double.valueOf throws NumberFormatException on text such as "" and NullPointerException
         * on null, so parsing this field needs a set, numeric value; "12.5" reads as 12.5.
         */
        private String amount;
        /**
         * Stored as text and not parsed here.
         */
        private String finishTime;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }
    }
}
