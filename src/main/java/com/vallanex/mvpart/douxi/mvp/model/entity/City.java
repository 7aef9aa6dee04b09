package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A city of region.json (asset) with its counties, the second level of the address picker.
 */
public class City implements Serializable {

    private String city;
    private List<Area> counties;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<Area> getCounties() {
        return counties;
    }

    public void setCounties(List<Area> counties) {
        this.counties = counties;
    }
}
