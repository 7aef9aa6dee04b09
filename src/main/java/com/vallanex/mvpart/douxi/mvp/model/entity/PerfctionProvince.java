package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A province of region.json (asset), parsed with Gson one array element at a time.
 * cities, and a city's counties, may be null or empty.
 */
public class PerfctionProvince implements Serializable {

    private String province;
    private List<City> cities;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
