/*
 * Serializable pair of a cron string and a seconds offset. CronUtil.getCronData can turn the
 * string back into minute, hour and day flags when it has exactly six space-separated fields.
 */
package com.briririo.smarthome.compfamily.scene.data;

import java.io.Serializable;

/**
 * 定时技能
 */
public class TimerSkillData implements Serializable {
    private String cron;// 定时技能 Cron表达式
    private long offsetSeconds;// 偏移时间，s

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
