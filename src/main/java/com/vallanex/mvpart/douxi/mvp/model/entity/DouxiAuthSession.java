/*
 * Wraps one String, null until set, behind a plain getter and setter; the class does not implement
 * Serializable.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

public class DouxiAuthSession {
    private String douxiauthsession;

    public String getDouxiauthsession() {
        return douxiauthsession;
    }

    public void setDouxiauthsession(String douxiauthsession) {
        this.douxiauthsession = douxiauthsession;
    }
}
