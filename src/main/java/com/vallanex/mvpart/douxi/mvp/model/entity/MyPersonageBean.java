/*
 * A flat profile reply: display, real and English names, an avatar, coded fields compared as text,
 * birth data, body measures, an address string, a number with an edit flag, a signature, and a
 * list of nations to choose from. The chosen nation is kept as a name and id pair apart from that
 * list, and nothing here links the two. Every field is a String except the list, and each stays
 * null until set.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/user/v1/personageData (opType 0): the user's own profile. gender ("1" male),
 * bloodType ("0".."4") and dxNumFinish ("0" editable) are compared as Strings; address is
 * "province:city".
 */
public class MyPersonageBean implements Serializable {

    private String name;
    private String realName;
    private String enName;
    private String avatar;
    private String gender;
    private String birthday;
    private String notionName;
    /**
     * Set separately from notionName; no method here keeps the two in step.
     */
    private String notionId;
    private String constellation;
    /**
     * Compared as text, so "2" matches only the string "2"; a value outside "0".."4" is not
     * rejected here.
     */
    private String bloodType;
    /**
     * A single String that this class does not split; a value such as "A:B" must be split by the
     * reader into province "A" and city "B".
     */
    private String address;
    /**
     * Text, not a number; no unit or range is checked here.
     */
    private String height;
    private String weight;
    private String dxNum;
    /**
     * Compared as text; null never equals "0", so a missing flag does not count as editable.
     */
    private String dxNumFinish;
    private String userSign;
    /**
     * Null until set; each entry carries only a name.
     */
    private List<NationsBean> nations;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNotionName() {
        return notionName;
    }

    public void setNotionName(String notionName) {
        this.notionName = notionName;
    }

    public String getNotionId() {
        return notionId;
    }

    public void setNotionId(String notionId) {
        this.notionId = notionId;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDxNum() {
        return dxNum;
    }

    public void setDxNum(String dxNum) {
        this.dxNum = dxNum;
    }

    public String getDxNumFinish() {
        return dxNumFinish;
    }

    public void setDxNumFinish(String dxNumFinish) {
        this.dxNumFinish = dxNumFinish;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public List<NationsBean> getNations() {
        return nations;
    }

    public void setNations(List<NationsBean> nations) {
        this.nations = nations;
    }

    public static class NationsBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
