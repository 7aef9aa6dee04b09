/*
 * Holds one overall on/off reminder setting plus a list of per-anchor entries, each with its own
 * open flag and the display data for that anchor. Both classes are plain Serializable holders with
 * no logic.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/user/v1/liveNotify: the global switch and one entry per followed anchor.
 */
public class BroadcastRemindBean implements Serializable {

    /**
     * A primitive, so it reads false when never set rather than null.
     */
    private boolean receiveNotify;
    /**
     * May be null or empty. Serializing the bean also serializes each NotifyBean, which is why the
     * nested class is Serializable too.
     */
    private List<NotifyBean> notify;

    public boolean isReceiveNotify() {
        return receiveNotify;
    }

    public void setReceiveNotify(boolean receiveNotify) {
        this.receiveNotify = receiveNotify;
    }

    public List<NotifyBean> getNotify() {
        return notify;
    }

    public void setNotify(List<NotifyBean> notify) {
        this.notify = notify;
    }

    /**
     * open is "1" when reminders for this anchor are on.
     */
    public static class NotifyBean implements Serializable {

        private String notifyId;
        private String name;
        private String sign;
        private String avatar;
        /**
         * Kept as text, so a check must use equals; a null value matches neither "1" nor any other
         * flag.
         */
        private String open;

        public String getNotifyId() {
            return notifyId;
        }

        public void setNotifyId(String notifyId) {
            this.notifyId = notifyId;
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

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }
    }
}
