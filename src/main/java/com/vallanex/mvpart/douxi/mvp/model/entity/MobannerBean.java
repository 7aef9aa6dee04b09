/*
 * Wraps a list of banner entries, each holding only an image String. The getter returns the stored
 * list, which is null until set.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /common/v1/ads: banner images.
 */
public class MobannerBean implements Serializable {

    private List<ImagesBean> images;

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public static class ImagesBean implements Serializable {

        /**
         * The only field of an entry; null unless set.
         */
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
