/*
 * Holds the category list and, for each category, an id, a name and a boolean flag kept beside the
 * other fields. The outer bean only wraps the list, and its getter returns the stored list itself,
 * so changes a caller makes to that list show in the bean.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /common/v1/mzCategoryList: the performer categories. check is the tab state kept
 * by MOFragment, not sent by the server.
 */
public class MOTypeBean implements Serializable {

    /**
     * Null until set, so callers that iterate it must check for null first.
     */
    private List<VideoTagsBean> videoTags;

    public List<VideoTagsBean> getVideoTags() {
        return videoTags;
    }

    public void setVideoTags(List<VideoTagsBean> videoTags) {
        this.videoTags = videoTags;
    }

    public static class VideoTagsBean implements Serializable {

        private String id;
        private String name;
        /**
         * A primitive, so it starts false for every new entry and is never null.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
