/*
 * Wraps one message in a single result object that holds a title, content and a time, all plain
 * Strings passed through unchanged.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of /api/user/v1/sysMsg with opType 2: one system message.
 */
public class MessageDetailsBean implements Serializable {

    /**
     * Null if never set, so readers of the title, content or time must check it before
     * dereferencing.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String title;
        private String content;
        /**
         * Stored as a String and not parsed here, so its format is whatever was set.
         */
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
