/*
 * Plain holder of one push message: title, content and recipients, each null until set, read and
 * written through bean accessors.
 */
package com.briririo.smarthome.compfamily.scene.data;

import java.io.Serializable;

/**
 * Value of a message-push skill, stored as JSON in an Action's skill field. uid holds the members'
 * uids separated by commas, or "*" for every member.
 */
public class PushData implements Serializable {
    private String title;
    private String content;
    /**
     * Holds either a comma-joined uid list or "*", so a reader must check for "*" before splitting
     * on commas.
     */
    private String uid;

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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
