/*
 * The performer resume reply, close in shape to the user profile but with a description, an option
 * code and a nation list of its own entry type. The nation is a name and id pair here too, named
 * nationName and nationId rather than the profile's notion fields, so code that copies between the
 * two beans must map each field by hand. Every field is a String except the list, and all start
 * null.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/actor/v1/applyData: the performer resume. gender, bloodType, dxNumFinish and
 * option are compared as Strings.
 */
public class MyResumeBean implements Serializable {

    private String name;
    private String realName;
    private String enName;
    private String dxNum;
    /**
     * Compared as text; null is never "0".
     */
    private String dxNumFinish;
    private String avatar;
    private String description;
    private String gender;
    private String birthday;
    private String nationName;
    /**
     * Set apart from nationName; no method here keeps the two matched.
     */
    private String nationId;
    private String constellation;
    private String bloodType;
    /**
     * Text, so "170" and "170.0" are different values here even if both mean the same height.
     */
    private String height;
    private String weight;
    /**
     * A plain String; this class neither splits nor checks it.
     */
    private String address;
    /**
     * Compared as text; null never equals a code string, so a missing value matches no code.
     */
    private String option;
    /**
     * Null until set. Its entries are NationListBean, not the profile's NationsBean, so lists of
     * the two types cannot be swapped.
     */
    private List<NationListBean> nationList;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getNationId() {
        return nationId;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public List<NationListBean> getNationList() {
        return nationList;
    }

    public void setNationList(List<NationListBean> nationList) {
        this.nationList = nationList;
    }

    public static class NationListBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
