/*
 * Carries one page of the music picker: a list of tracks and a list of categories, each element a
 * nested Serializable bean. A track mixes server fields with the local selected flag, so one
 * object serves as both the parsed reply and the list item. Because selected is not transient, it
 * travels with the object when it is serialized.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/music/v1/musicIndex: music and, for the first page, the categories.
 */
public class SelectMusicBean implements Serializable {

    private List<MusicsBean> musics;
    /**
     * Left null on pages that carry no categories, so code reading it must handle null as well as
     * an empty list.
     */
    private List<CategoriesBean> categories;

    public List<MusicsBean> getMusics() {
        return musics;
    }

    public void setMusics(List<MusicsBean> musics) {
        this.musics = musics;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    /**
     * duration is in seconds; collection is 1 when the user has the music among favourites;
     * selected is the list state kept by the screen.
     */
    public static class MusicsBean implements Serializable {

        private String musicId;
        private String musicName;
        private String cover;
        private String playUrl;
        /**
         * An int, so a reply without this value leaves 0; a 90-second track is stored as 90, not
         * as 1:30.
         */
        private int duration;
        /**
         * Also defaults to 0 when absent, which reads as not among favourites.
         */
        private int collection;
        /**
         * Starts false on each new object, and setSelected is the only way it changes.
         */
        private boolean selected;

        public String getMusicId() {
            return musicId;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public String getMusicName() {
            return musicName;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * A category has only an id, a name and a cover, all Strings that stay null when missing.
     */
    public static class CategoriesBean implements Serializable {

        private String id;
        private String name;
        private String cover;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
