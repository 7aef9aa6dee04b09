package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of /common/v1/commonData: an agreement text (HTML).
 */
public class CommonBean implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
