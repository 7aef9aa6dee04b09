package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * A question of /common/v1/questions (the reply's data is a list of these).
 */
public class OftenIssueBean implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
