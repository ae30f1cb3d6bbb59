/*
 * Holds the switch state as a string; the empty constructor leaves it null until set, the other
 * fills it at once, as in new SystemSkillSwitch("1").
 */
package com.briririo.smarthome.compfamily.scene.data;

import java.io.Serializable;

/**
 * Value of a switch skill, stored as JSON in an Action's skill field: "1" on, "0" off.
 */
public class SystemSkillSwitch implements Serializable {
    private String val;

    public SystemSkillSwitch() {
    }

    public SystemSkillSwitch(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
