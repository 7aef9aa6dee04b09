/*
 * Holds the user's withdrawal history as a list of records, each giving the channel type, creation
 * time, amount, target account and review state as Strings. Both levels are Serializable.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/actor/v1/withdrawalRecord. type "1" is Alipay; state ("0" reviewing, "1"
 * done, "2" failed) is switched on as a String, so it must not be null.
 */
public class WithdrawRecordBean implements Serializable {

    /**
     * Null when the reply has no records, so callers must check it before building rows.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements Serializable {

        private String type;
        private String creDt;
        /**
         * The amount as text, shown as given; any arithmetic needs parsing first.
         */
        private String money;
        private String account;
        /**
         * A Java switch on a String calls hashCode on it, which is why a null value throws
         * NullPointerException there.
         */
        private String state;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreDt() {
            return creDt;
        }

        public void setCreDt(String creDt) {
            this.creDt = creDt;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
