/*
 * Groups nine task sections and one String, baseStarPower, into a single object that is filled and
 * read only through plain setters and getters. Each section is its own static nested class, yet
 * all nine have the same six fields: four Strings (amount, opTime, limit, taskName), an int
 * userCurrentNum and a boolean finished. No method reads any field but its own, so the sections
 * are independent of each other and of baseStarPower, and any of them may be null.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * The outer class and its nested section classes are all Serializable, so Java serialization of
 * an instance succeeds whichever sections are set.
 */
public class StarCheatsBean implements Serializable {


    /**
     * All ten outer fields start null and stay so until their setters run. Serializing the outer
     * bean writes a null section as null, and it reads back as null, so a reader must null-check a
     * section before calling its getters.
     */
    private CommentDataBean commentData;
    private WatchLiveDataBean watchLiveData;
    private LoginAPPDataBean loginAPPData;
    /**
     * Kept as text rather than a number; the setter stores whatever it gets, including null or
     * non-numeric strings, and nothing here parses it.
     */
    private String baseStarPower;
    private GiveGiftDataBean giveGiftData;
    private WatchVideoDataBean watchVideoData;
    private InvitedDataBean invitedData;
    private ShareDataBean shareData;
    private PublishVideoDataBean publishVideoData;
    private PraiseDataBean praiseData;

    /**
     * Returns the stored section itself, not a copy, so calling a setter on the returned object
     * changes the data this bean holds.
     */
    public CommentDataBean getCommentData() {
        return commentData;
    }

    /**
     * Keeps the given reference as it is. Passing null removes the section, and a section object
     * set into two beans is shared by both.
     */
    public void setCommentData(CommentDataBean commentData) {
        this.commentData = commentData;
    }

    public String getBaseStarPower() {
        return baseStarPower;
    }

    public void setBaseStarPower(String baseStarPower) {
        this.baseStarPower = baseStarPower;
    }

    public WatchVideoDataBean getWatchVideoData() {
        return watchVideoData;
    }

    public void setWatchVideoData(WatchVideoDataBean watchVideoData) {
        this.watchVideoData = watchVideoData;
    }

    public InvitedDataBean getInvitedData() {
        return invitedData;
    }

    public void setInvitedData(InvitedDataBean invitedData) {
        this.invitedData = invitedData;
    }

    public ShareDataBean getShareData() {
        return shareData;
    }

    public void setShareData(ShareDataBean shareData) {
        this.shareData = shareData;
    }

    public PublishVideoDataBean getPublishVideoData() {
        return publishVideoData;
    }

    public void setPublishVideoData(PublishVideoDataBean publishVideoData) {
        this.publishVideoData = publishVideoData;
    }

    public GiveGiftDataBean getGiveGiftData() {
        return giveGiftData;
    }

    public void setGiveGiftData(GiveGiftDataBean giveGiftData) {
        this.giveGiftData = giveGiftData;
    }


    public LoginAPPDataBean getLoginAPPData() {
        return loginAPPData;
    }

    public void setLoginAPPData(LoginAPPDataBean loginAPPData) {
        this.loginAPPData = loginAPPData;
    }

    public WatchLiveDataBean getWatchLiveData() {
        return watchLiveData;
    }

    public void setWatchLiveData(WatchLiveDataBean watchLiveData) {
        this.watchLiveData = watchLiveData;
    }

    public PraiseDataBean getPraiseData() {
        return praiseData;
    }

    public void setPraiseData(PraiseDataBean praiseData) {
        this.praiseData = praiseData;
    }

    /**
     * Static nested, so an instance holds no reference to an enclosing StarCheatsBean. It can be
     * built with new StarCheatsBean.WatchVideoDataBean() without an outer object and serialized
     * alone. It declares no serialVersionUID, so Java derives one from its own fields and methods.
     */
    public static class WatchVideoDataBean implements Serializable {

        /**
         * amount and limit are Strings while userCurrentNum is an int. Any arithmetic between
         * them, for example checking 3 against a limit of "5", needs limit parsed first, which
         * this class never does; null or non-numeric text is accepted as it is.
         */
        private String amount;
        private String opTime;
        private String limit;
        private int userCurrentNum;
        private String taskName;
        /**
         * Stored, not computed: it stays false until set and does not move when userCurrentNum
         * changes. A caller that updates the count must update this flag as well if the two are to
         * agree.
         */
        private boolean finished;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOpTime() {
            return opTime;
        }

        public void setOpTime(String opTime) {
            this.opTime = opTime;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public int getUserCurrentNum() {
            return userCurrentNum;
        }

        public void setUserCurrentNum(int userCurrentNum) {
            this.userCurrentNum = userCurrentNum;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        /**
         * Uses the is prefix, so JavaBeans introspection exposes this as a boolean property named
         * finished.
         */
        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    /**
     * Has the same six fields as WatchVideoDataBean but is a separate type, sharing no supertype
     * beyond Object and Serializable. It can be stored only in commentData, and copying from
     * another section must go field by field.
     */
    public static class CommentDataBean implements Serializable {

        private String amount;
        /**
         * Raw text: no date parsing, time zone handling or format check happens here, so any
         * string is kept.
         */
        private String opTime;
        private String limit;
        private int userCurrentNum;
        private String taskName;
        private boolean finished;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOpTime() {
            return opTime;
        }

        public void setOpTime(String opTime) {
            this.opTime = opTime;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public int getUserCurrentNum() {
            return userCurrentNum;
        }

        /**
         * Any int is accepted, including negatives; the setter does not compare it with limit or
         * touch finished.
         */
        public void setUserCurrentNum(int userCurrentNum) {
            this.userCurrentNum = userCurrentNum;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    /**
     * The outer field watchLiveData is declared with this exact type, so a section of another
     * class with identical fields cannot be assigned to it.
     */
    public static class WatchLiveDataBean implements Serializable {

        private String amount;
        private String opTime;
        private String limit;
        /**
         * Defaults to 0 when never set, the same as a count explicitly set to 0.
         */
        private int userCurrentNum;
        private String taskName;
        private boolean finished;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOpTime() {
            return opTime;
        }

        public void setOpTime(String opTime) {
            this.opTime = opTime;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public int getUserCurrentNum() {
            return userCurrentNum;
        }

        public void setUserCurrentNum(int userCurrentNum) {
            this.userCurrentNum = userCurrentNum;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    /**
     * Same shape as the other sections. Serializable, so a set loginAPPData serializes with the
     * outer bean.
     */
    public static class LoginAPPDataBean implements Serializable {

        private String amount;
        private String opTime;
        private String limit;
        private int userCurrentNum;
        private String taskName;
        /**
         * Reads false both when never set and when set to false; the class keeps no separate
         * marker of whether a value was ever supplied.
         */
        private boolean finished;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOpTime() {
            return opTime;
        }

        public void setOpTime(String opTime) {
            this.opTime = opTime;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public int getUserCurrentNum() {
            return userCurrentNum;
        }

        public void setUserCurrentNum(int userCurrentNum) {
            this.userCurrentNum = userCurrentNum;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    /**
     * Declares no serialVersionUID of its own. Adding, removing or retyping one of its fields
     * changes the derived value, and a previously serialized GiveGiftDataBean then fails to read
     * back with InvalidClassException.
     */
    public static class GiveGiftDataBean implements Serializable {

        private String amount;
        private String opTime;
        private String limit;
        /**
         * The only numeric field in the section; amount and limit beside it are Strings that the
         * setters never parse.
         */
        private int userCurrentNum;
        private String taskName;
        private boolean finished;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOpTime() {
            return opTime;
        }

        public void setOpTime(String opTime) {
            this.opTime = opTime;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public int getUserCurrentNum() {
            return userCurrentNum;
        }

        public void setUserCurrentNum(int userCurrentNum) {
            this.userCurrentNum = userCurrentNum;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    /**
     * Its getters return Strings and primitives directly. String is immutable and the rest are
     * primitives, so a caller can change a section's state only through its setters.
     */
    public static class PublishVideoDataBean implements Serializable {

        private String amount;
        private String opTime;
        private String limit;
        private int userCurrentNum;
        /**
         * Free text with no check; two sections may hold the same name, as nothing here enforces
         * uniqueness.
         */
        private String taskName;
        private boolean finished;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOpTime() {
            return opTime;
        }

        public void setOpTime(String opTime) {
            this.opTime = opTime;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public int getUserCurrentNum() {
            return userCurrentNum;
        }

        public void setUserCurrentNum(int userCurrentNum) {
            this.userCurrentNum = userCurrentNum;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    /**
     * Holds no logic: six fields, one getter and one setter each, and only the implicit
     * no-argument constructor. A new instance therefore starts with null Strings, 0 and false.
     */
    public static class ShareDataBean implements Serializable {

        private String amount;
        private String opTime;
        private String limit;
        private int userCurrentNum;
        private String taskName;
        private boolean finished;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOpTime() {
            return opTime;
        }

        public void setOpTime(String opTime) {
            this.opTime = opTime;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public int getUserCurrentNum() {
            return userCurrentNum;
        }

        public void setUserCurrentNum(int userCurrentNum) {
            this.userCurrentNum = userCurrentNum;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    /**
     * Same shape as the other sections. Serializable like its siblings.
     */
    public static class InvitedDataBean implements Serializable {

        /**
         * Null until its setter runs; reading it before then returns null.
         */
        private String amount;
        private String opTime;
        private String limit;
        private int userCurrentNum;
        private String taskName;
        private boolean finished;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOpTime() {
            return opTime;
        }

        public void setOpTime(String opTime) {
            this.opTime = opTime;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public int getUserCurrentNum() {
            return userCurrentNum;
        }

        public void setUserCurrentNum(int userCurrentNum) {
            this.userCurrentNum = userCurrentNum;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    /**
     * Identical in shape to the other eight sections, but it shares no interface with them that
     * declares these getters. Code that should treat every section alike has to handle each class
     * separately.
     */
    public static class PraiseDataBean implements Serializable {

        private String amount;
        private String opTime;
        private String limit;
        private int userCurrentNum;
        private String taskName;
        private boolean finished;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOpTime() {
            return opTime;
        }

        public void setOpTime(String opTime) {
            this.opTime = opTime;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public int getUserCurrentNum() {
            return userCurrentNum;
        }

        public void setUserCurrentNum(int userCurrentNum) {
            this.userCurrentNum = userCurrentNum;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public boolean isFinished() {
            // Returns the stored flag; false for a section that was created but never updated.
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }
}
