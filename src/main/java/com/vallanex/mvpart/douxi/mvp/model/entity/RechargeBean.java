/*
 * Pairs a double money with an int scale; nothing here relates the two, and the class is not
 * Serializable.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

public class RechargeBean {

    private double money;
    private int scale;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
