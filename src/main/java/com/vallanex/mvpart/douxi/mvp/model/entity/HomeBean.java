package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of /api/user/v1/starPower: count is the number of star drops ready to collect
 * (compared with 0), amount the star amount shown as text.
 */
public class HomeBean implements Serializable {

    private int count;
    private String amount;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
