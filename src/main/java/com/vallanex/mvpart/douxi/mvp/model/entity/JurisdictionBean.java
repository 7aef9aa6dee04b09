package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * A report reason of /common/complainReason (the reply's data is a list of these).
 */
public class JurisdictionBean implements Serializable {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
