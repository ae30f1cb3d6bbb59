/*
 * A single-field holder with a no-argument constructor and bean accessors; being Serializable, it
 * can also be put in a Bundle or Intent.
 */
package com.briririo.smarthome.compfamily.scene.data;

import java.io.Serializable;

/**
 * Value of a call skill, stored as JSON in an Action's skill field: the called members' uids,
 * separated by commas.
 */
public class CallSkillData implements Serializable {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
