/*
 * Carries one page of a video's comments and the total count as plain Serializable data. The list
 * entries are the nested CommentsBean type, which holds both top-level comments and replies; a
 * reply carries the quoted original in two extra fields.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Data of /video/v1/videoCommentList, parsed by hand in CommentDialog.
 * commentCount is a String (an empty one is shown as 0).
 */
public class CommentBean implements Serializable {

    /**
     * Text rather than a number, so any arithmetic on it needs a parse, and that parse can fail on
     * an empty or non-numeric value.
     */
    private String commentCount;
    /**
     * Null when not set, so callers iterating it must check first.
     */
    private List<CommentsBean> comments;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * praise is an int, changed by one on a like; userPraise is the viewer's "0"/"1" flag.
     * originalUserName and originalContent quote the comment a reply answers.
     */
    public static class CommentsBean implements Serializable {

        private String commentId;
        private String userId;
        private String userName;
        private String avatar;
        private String content;
        private String publishTime;
        /**
         * A primitive int, so it is 0 when absent, and setPraise stores any value given, including
         * negatives.
         */
        private int praise;
        /**
         * A String flag beside the int count. The two are set separately, so keeping them
         * consistent on a like is up to the caller.
         */
        private String userPraise;
        /**
         * The quote is stored only as a name and a text with no id, so the quoted comment cannot
         * be linked back to its own CommentsBean from this data.
         */
        private String originalUserName;
        private String originalContent;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public String getUserPraise() {
            return userPraise;
        }

        public void setUserPraise(String userPraise) {
            this.userPraise = userPraise;
        }

        public String getOriginalUserName() {
            return originalUserName;
        }

        public void setOriginalUserName(String originalUserName) {
            this.originalUserName = originalUserName;
        }

        public String getOriginalContent() {
            return originalContent;
        }

        public void setOriginalContent(String originalContent) {
            this.originalContent = originalContent;
        }
    }
}
