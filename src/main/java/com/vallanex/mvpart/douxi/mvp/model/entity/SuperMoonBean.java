/*
 * Serializable data holder for one response: four String fields at the top level plus a list of
 * ListBean rows, each row a set of String fields about one user. Nothing is computed here; every
 * getter returns the stored reference and every setter replaces it, so a list handed to setList is
 * shared with the caller, not copied.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class SuperMoonBean implements Serializable {

    /**
     * All four top-level values, flag-like ones included, are kept as String, so callers compare
     * text rather than booleans or numbers, and each is null until set.
     */
    private String isTop;
    private String isMoZhu;
    private String location;
    private String haveMoon;
    /**
     * Null until setList is called; readers must check before iterating.
     */
    private List<ListBean> list;

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsMoZhu() {
        return isMoZhu;
    }

    public void setIsMoZhu(String isMoZhu) {
        this.isMoZhu = isMoZhu;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHaveMoon() {
        return haveMoon;
    }

    public void setHaveMoon(String haveMoon) {
        this.haveMoon = haveMoon;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Must stay Serializable, because the outer list field is serialized along with it and a
     * non-serializable element would make writing fail with NotSerializableException.
     */
    public static class ListBean implements Serializable {

        private String eachOtherAttention;
        private String avatar;
        private String total;
        private String userName;
        private String ROWNO;
        private String userId;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getROWNO() {
            return ROWNO;
        }

        public void setROWNO(String ROWNO) {
            this.ROWNO = ROWNO;
        }

        public String getEachOtherAttention() {
            return eachOtherAttention;
        }

        public void setEachOtherAttention(String eachOtherAttention) {
            this.eachOtherAttention = eachOtherAttention;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
