/*
 * Holds two double amounts, each starting at 0. Each changes only through its setter, which stores
 * the value unchecked, so negatives or NaN are kept as given.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Describe: 预估的金额 和提现限制的金额
 */
public class MOWithdrawBean implements Serializable{
    //预估金额
    private double mzMoney = 0;
    //限制金额
    private double limitMoney = 0;



    public double getMzMoney() {
        return mzMoney;
    }

    public void setMzMoney(double mzMoney) {
        this.mzMoney = mzMoney;
    }

    public double getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(double limitMoney) {
        this.limitMoney = limitMoney;
    }
}
