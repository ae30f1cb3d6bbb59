/*
 * Plain holder with bean accessors; hour and minute are boxed and stay null until set, so a reader
 * must allow for a missing time.
 */
package com.briririo.smarthome.compfamily.scene.data;

import java.io.Serializable;

/**
 * Time of a timer condition: hour, minute and the seven week days (index 0..6 is cron day 1..7, 1 = chosen).
 * CronUtil converts it to and from the cron string of a TimerSkillData.
 */
public class CronData implements Serializable {
    private Integer hour;
    private Integer minute;
    /**
     * Starts as seven zeros, meaning no day chosen; setWeeks stores the caller's array itself,
     * unchecked in length, so later changes to that array show here.
     */
    private int[] weeks = new int[7];

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public int[] getWeeks() {
        return weeks;
    }

    public void setWeeks(int[] weeks) {
        this.weeks = weeks;
    }
}
