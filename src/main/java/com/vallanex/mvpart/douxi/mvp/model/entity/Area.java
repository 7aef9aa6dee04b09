package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * A county of region.json (asset), the third level of the address picker.
 */
public class Area implements Serializable {

    private String county;

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }
}
