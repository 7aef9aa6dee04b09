package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /video/v1/videoIndex: one page of recommended videos.
 */
public class ShortVideoRecommendBean implements Serializable {

    private List<Video> videos;

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    /**
     * One recommended video: the same fields as one video of /video/v1/videoDetail.
     */
    public static class Video extends AttentionDetailsBean {
    }
}
