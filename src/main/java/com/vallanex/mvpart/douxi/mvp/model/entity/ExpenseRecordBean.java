/*
 * Wraps a single money amount, kept as text so it is shown without any rounding or parsing here.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of /api/user/v1/userPayRecord.
 */
public class ExpenseRecordBean implements Serializable {

    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
