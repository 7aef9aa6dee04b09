/*
 * Carries totals for a period beside a per-gift breakdown. The outer fields give a count, a total
 * amount and a user amount, and each gift entry gives an image, name, count and money for one kind
 * of gift. Nothing here relates the totals to the entries, and no method sums or checks them.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/actor/v1/mzEarnings: gift income for the chosen period. Amounts and counts are
 * Strings, shown as text.
 */
public class MoEarningsBean implements Serializable {

    /**
     * Like the other totals, stays null until set, so callers showing it should handle null.
     */
    private String giftCount;
    private String giftTotalMoney;
    private String userMoney;
    /**
     * One entry per gift kind; null when never set.
     */
    private List<GiftsBean> gifts;

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftTotalMoney() {
        return giftTotalMoney;
    }

    public void setGiftTotalMoney(String giftTotalMoney) {
        this.giftTotalMoney = giftTotalMoney;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftsBean> gifts) {
        this.gifts = gifts;
    }

    public static class GiftsBean implements Serializable {

        private String image;
        private String name;
        private String count;
        /**
         * Text as set; turning it into a number is left to the reader.
         */
        private String money;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
