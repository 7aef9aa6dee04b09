package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * The chosen background music, posted under the "MUSSIC_PATH" tag: the downloaded file's path
 * and the music id ("0" for a local file).
 */
public class MusicBean implements Serializable {

    private String musicId;
    private String path;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
