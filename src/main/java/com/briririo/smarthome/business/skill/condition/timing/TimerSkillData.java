/*
 * Holds one timed trigger's cron string and its offset in seconds; saveCondition serializes it to
 * JSON as a condition's skill, and initData reads it back.
 */
package com.briririo.smarthome.business.skill.condition.timing;

import java.io.Serializable;

/**
 * 定时触发器所有信息
 */
public class TimerSkillData implements Serializable {
    private String cron;
    private long offsetSeconds;

    public String getCron() {
        return cron;
    }

    public void setCron(String cron) {
        this.cron = cron;
    }

    public long getOffsetSeconds() {
        return offsetSeconds;
    }

    public void setOffsetSeconds(long offsetSeconds) {
        this.offsetSeconds = offsetSeconds;
    }
}
