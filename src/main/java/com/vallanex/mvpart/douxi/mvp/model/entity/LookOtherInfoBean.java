/*
 * Bundles three parts of another user's profile page in one Serializable object: a header with
 * flags and counts, a videos part holding a count and a list of tiles, and a detail card. The
 * parts are independent objects, so any one may be null while the others are set. Several facts
 * appear in both the header and the card (name, avatar, address, constellation, and sign versus
 * userSign), and no code keeps the copies equal. Every field is plain data with getters and
 * setters and no logic.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /user/v1/otherIndexInfo: another user's header, a page of their videos and their
 * record card.
 */
public class LookOtherInfoBean implements Serializable {

    /**
     * Each of the three parts is null until set, so readers should check a part before using its
     * fields.
     */
    private IndexInfoBean indexInfo;
    private VideosBean videos;
    private DetailInfoBean detailInfo;

    public IndexInfoBean getIndexInfo() {
        return indexInfo;
    }

    public void setIndexInfo(IndexInfoBean indexInfo) {
        this.indexInfo = indexInfo;
    }

    public VideosBean getVideos() {
        return videos;
    }

    public void setVideos(VideosBean videos) {
        this.videos = videos;
    }

    public DetailInfoBean getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(DetailInfoBean detailInfo) {
        // Replaces the detail card object itself; no field of the header or the videos part is
        // touched.
        this.detailInfo = detailInfo;
    }

    /**
     * eachOtherAttention, haveMoon, actor, liveState and showLiveDesc are flags compared as Strings.
     */
    public static class IndexInfoBean implements Serializable {

        /**
         * The header's id. The detail card carries no id, so only this part identifies the user.
         */
        private String id;
        private String name;
        private String avatar;
        private String levelImage;
        /**
         * moonImage sits beside the haveMoon text flag. The two are set separately, so the flag is
         * not derived from whether an image is present.
         */
        private String moonImage;
        private String haveMoon;
        private String actor;
        private String dxNum;
        /**
         * A text flag compared by equals, so null matches no state.
         */
        private String liveState;
        private String eachOtherAttention;
        private String sign;
        private String age;
        private String address;
        private String constellation;
        /**
         * showLiveDesc and liveDesc are separate fields. The flag does not clear the text, and the
         * text may be present whatever the flag holds.
         */
        private String showLiveDesc;
        private String liveDesc;
        /**
         * The counts are text, so they are shown as received and need a parse for any arithmetic.
         */
        private String praiseNum;
        private String likePersonNum;
        private String fansNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLevelImage() {
            return levelImage;
        }

        public void setLevelImage(String levelImage) {
            this.levelImage = levelImage;
        }

        public String getMoonImage() {
            return moonImage;
        }

        public void setMoonImage(String moonImage) {
            this.moonImage = moonImage;
        }

        public String getHaveMoon() {
            return haveMoon;
        }

        public void setHaveMoon(String haveMoon) {
            this.haveMoon = haveMoon;
        }

        public String getActor() {
            return actor;
        }

        public void setActor(String actor) {
            this.actor = actor;
        }

        public String getDxNum() {
            return dxNum;
        }

        public void setDxNum(String dxNum) {
            this.dxNum = dxNum;
        }

        public String getLiveState() {
            return liveState;
        }

        public void setLiveState(String liveState) {
            this.liveState = liveState;
        }

        public String getEachOtherAttention() {
            return eachOtherAttention;
        }

        public void setEachOtherAttention(String eachOtherAttention) {
            this.eachOtherAttention = eachOtherAttention;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getShowLiveDesc() {
            return showLiveDesc;
        }

        public void setShowLiveDesc(String showLiveDesc) {
            this.showLiveDesc = showLiveDesc;
        }

        public String getLiveDesc() {
            return liveDesc;
        }

        public void setLiveDesc(String liveDesc) {
            this.liveDesc = liveDesc;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getLikePersonNum() {
            return likePersonNum;
        }

        public void setLikePersonNum(String likePersonNum) {
            this.likePersonNum = likePersonNum;
        }

        public String getFansNum() {
            return fansNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }
    }

    /**
     * Groups a count with the video list. The count is a separate field, so it need not equal
     * videoList.size().
     */
    public static class VideosBean implements Serializable {

        private String myCount;
        /**
         * May be null or empty. Each VideoListBean is Serializable, so the list serializes with
         * the parent.
         */
        private List<VideoListBean> videoList;

        public String getMyCount() {
            return myCount;
        }

        public void setMyCount(String myCount) {
            this.myCount = myCount;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * One video tile: an id, a cover and a like count held as text.
         */
        public static class VideoListBean implements Serializable {

            private String id;
            private String cover;
            /**
             * Text, as with the header counts, so sorting by likes needs a parse.
             */
            private String likeCount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(String likeCount) {
                this.likeCount = likeCount;
            }
        }
    }

    /**
     * gender is an int (1 male, 2 female), compared with ==.
     */
    public static class DetailInfoBean implements Serializable {

        /**
         * A second name beside IndexInfoBean's name, with enName held apart as well; none of these
         * is derived from another.
         */
        private String name;
        private String enName;
        /**
         * A primitive int, so it is 0 when absent, which is neither 1 nor 2 and has to be handled
         * as a third case.
         */
        private int gender;
        /**
         * Kept as text with no date parsing or check here, and constellation is a separate field
         * rather than computed from it.
         */
        private String birthday;
        private String notionName;
        private String constellation;
        private String bloodType;
        /**
         * height and weight are text with no unit stored, so they are shown as received.
         */
        private String height;
        private String weight;
        private String address;
        private String avatar;
        /**
         * userSign is the detail card's own text, set apart from IndexInfoBean's sign.
         */
        private String userSign;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        /**
         * Returns the int as stored, or 0 if it was never set.
         */
        public int getGender() {
            return gender;
        }

        /**
         * Stores any int, including values other than 1 and 2.
         */
        public void setGender(int gender) {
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserSign() {
            return userSign;
        }

        public void setUserSign(String userSign) {
            this.userSign = userSign;
        }
    }
}
