/*
 * Wraps a list of system message headers, each with an id, a title, a creation time and a read
 * flag, all Strings. Only the header is held here; the message body is not a field of this type.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/user/v1/sysMsg with opType 1. readIt "0" is unread.
 */
public class SystemMessagesBean implements Serializable {

    /**
     * Null when the reply holds no messages.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String msgId;
        private String title;
        private String creTime;
        /**
         * A String, so the unread check is a text comparison; a null value matches neither "0" nor
         * any other string.
         */
        private String readIt;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreTime() {
            return creTime;
        }

        public void setCreTime(String creTime) {
            this.creTime = creTime;
        }

        public String getReadIt() {
            return readIt;
        }

        public void setReadIt(String readIt) {
            this.readIt = readIt;
        }
    }
}
