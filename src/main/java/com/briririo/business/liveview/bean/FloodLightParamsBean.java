/*
 * Holds three byte flags describing a floodlight, accessed through public fields.
 */
package com.briririo.business.liveview.bean;

public class FloodLightParamsBean {
    // 是否支持强光灯
    public byte exist;
    // 是否自动开关强光灯
    public byte auto;
    // 强光灯开关
    public byte light;
}
