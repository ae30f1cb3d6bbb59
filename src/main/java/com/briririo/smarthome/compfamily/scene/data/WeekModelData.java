/*
 * Serializable row model for one weekday choice, holding a display label and a selection flag,
 * both mutable. The flag is a nullable Boolean, and the timer week item binding treats null as
 * unselected.
 */
package com.briririo.smarthome.compfamily.scene.data;

import java.io.Serializable;

public class WeekModelData implements Serializable {

    private String weekend;
    private Boolean check;

    public WeekModelData(String weekend, Boolean check) {
        this.weekend = weekend;
        this.check = check;
    }

    public String getWeekend() {
        return weekend;
    }

    public void setWeekend(String weekend) {
        this.weekend = weekend;
    }

    public Boolean getCheck() {
        return check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }
}
