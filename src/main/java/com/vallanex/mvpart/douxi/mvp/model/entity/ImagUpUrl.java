package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of /common/upload: the stored image's path, later sent back as avatar or cover.
 */
public class ImagUpUrl implements Serializable {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
