/*
 * Holds the newer notification settings as plain Java ints and a list, not as FWType-annotated
 * fields, so no layout is declared here. The outer class carries the interval, a count and a list
 * of per-event settings. The nested class holds one event's enable flag, type, sensitivity and
 * siren options. Both classes are Serializable and mutable through their getters and setters.
 */
package com.briririo.p2p.setting.bean;

import java.io.Serializable;
import java.util.List;

public class APP_NOTIFICATION_RESP_NEW implements Serializable {

    private int interval;
    private int count; //存在事件的个数
    /**
     * count and this list are set separately, and nothing keeps count equal to the list size.
     */
    private List<NOTIFICATION_EVENT_NEW> eventinfos;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NOTIFICATION_EVENT_NEW> getEventinfos() {
        return eventinfos;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through
     * getEventinfos and toString.
     */
    public void setEventinfos(List<NOTIFICATION_EVENT_NEW> eventinfos) {
        this.eventinfos = eventinfos;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public String toString() {
        // A null list prints as null; otherwise each element prints through
        // NOTIFICATION_EVENT_NEW.toString.
        return "APP_NOTIFICATION_RESP_NEW{" +
                "count=" + count +
                ", eventinfos=" + eventinfos +
                ", interval=" + interval +
                '}';
    }

    /**
     * Every field defaults to 0 until its setter runs. Per the eventEnable field comment, 0 there
     * means enabled.
     */
    public static class NOTIFICATION_EVENT_NEW implements Serializable{

        private int eventEnable; //表明 事件是否使能 0使能 1禁用
        private int eventType;   //事件类型
        private int sensitivity; //灵敏度。4档，1-4
        private int sirenEnable; //是否开启声光报警
        private int sirenDuration; //声光报警时长

        public int getEventEnable() {
            return eventEnable;
        }

        public void setEventEnable(int eventEnable) {
            this.eventEnable = eventEnable;
        }

        public int getEventType() {
            return eventType;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        public int getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(int sensitivity) {
            this.sensitivity = sensitivity;
        }

        public int getSirenEnable() {
            return sirenEnable;
        }

        public void setSirenEnable(int sirenEnable) {
            this.sirenEnable = sirenEnable;
        }

        public int getSirenDuration() {
            return sirenDuration;
        }

        public void setSirenDuration(int sirenDuration) {
            this.sirenDuration = sirenDuration;
        }

        @Override
        public String toString() {
            return "NOTIFICATION_EVENT_NEW{" +
                    "eventEnable=" + eventEnable +
                    ", eventType=" + eventType +
                    ", sensitivity=" + sensitivity +
                    ", sirenEnable=" + sirenEnable +
                    ", sirenDuration=" + sirenDuration +
                    '}';
        }
    }
}
