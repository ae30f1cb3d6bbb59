/*
 * Serializable pair of a day label string and a check flag. Both are set in the constructor and
 * can be changed through setters.
 */
package com.briririo.smarthome.devicesetting.bean;

import java.io.Serializable;

public class VideoProgramWeekModel implements Serializable {
    private String weekend;
    /**
     * This is a boxed Boolean, so it can hold null, and unboxing a null result of getCheck throws.
     */
    private Boolean check;

    public VideoProgramWeekModel(String weekend, Boolean isCheck) {
        this.weekend = weekend;
        this.check = isCheck;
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
