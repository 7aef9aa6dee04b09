package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * One hot keyword of /common/v1/hotSearch. type is switched on as a String ("0" user,
 * "2" video, "3" live), so it must not be null.
 */
public class HomeSearchHotBean implements Serializable {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
