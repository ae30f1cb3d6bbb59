/*
 * Carries a time-zone notice: a live-stream flag plus two time zones that start null.
 */
package com.briririo.business.liveview.bean;

import java.util.TimeZone;

public class TimeZoneNotifyBean {
    /**
     * 是否为直播流
     */
    public boolean isLiveStream = true;
    public TimeZone timeZone = null;
    public TimeZone currentDeviceTimeZone = null;
}
