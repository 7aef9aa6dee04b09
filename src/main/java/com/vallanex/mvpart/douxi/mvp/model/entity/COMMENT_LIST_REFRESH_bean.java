/*
 * Holds three values behind plain accessors with no checks: a String number, an int postiont and a
 * String videoId.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

public class COMMENT_LIST_REFRESH_bean implements Serializable {

    private String number;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit 0; the two String
     * fields stay null instead.
     */
    private int postiont;
    private String videoId;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getPostiont() {
        return postiont;
    }

    public void setPostiont(int postiont) {
        this.postiont = postiont;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
