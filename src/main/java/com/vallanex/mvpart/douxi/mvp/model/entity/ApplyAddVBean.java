/*
 * Holds ten independent values (four booleans, five ints and one String) behind plain getters and
 * setters that store their arguments as given. The flags canApply, fansFlg, videoFlg and phoneFlag
 * are never derived from fansCondition, userFansNum, videoCondition or userVideoNum, so the code
 * that fills the bean must keep them in agreement.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so a change to the fields alters the derived one, and
 * previously serialized copies then fail to deserialize.
 */
public class ApplyAddVBean implements Serializable {

    private boolean canApply;
    private boolean fansFlg;
    /**
     * Null until set; the setter does no format check, so any string is kept.
     */
    private String servicePhone;
    private boolean videoFlg;
    private int fansCondition;
    private int state;
    private int videoCondition;
    private int userVideoNum;
    private int userFansNum;
    private boolean phoneFlag;

    public boolean isCanApply() {
        return canApply;
    }

    public void setCanApply(boolean canApply) {
        this.canApply = canApply;
    }

    public boolean isFansFlg() {
        return fansFlg;
    }

    public void setFansFlg(boolean fansFlg) {
        this.fansFlg = fansFlg;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public boolean isVideoFlg() {
        return videoFlg;
    }

    public void setVideoFlg(boolean videoFlg) {
        this.videoFlg = videoFlg;
    }

    public int getFansCondition() {
        return fansCondition;
    }

    public void setFansCondition(int fansCondition) {
        this.fansCondition = fansCondition;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVideoCondition() {
        return videoCondition;
    }

    public void setVideoCondition(int videoCondition) {
        this.videoCondition = videoCondition;
    }

    public int getUserVideoNum() {
        return userVideoNum;
    }

    public void setUserVideoNum(int userVideoNum) {
        this.userVideoNum = userVideoNum;
    }

    public int getUserFansNum() {
        return userFansNum;
    }

    public void setUserFansNum(int userFansNum) {
        this.userFansNum = userFansNum;
    }

    public boolean isPhoneFlag() {
        return phoneFlag;
    }

    public void setPhoneFlag(boolean phoneFlag) {
        this.phoneFlag = phoneFlag;
    }
}
