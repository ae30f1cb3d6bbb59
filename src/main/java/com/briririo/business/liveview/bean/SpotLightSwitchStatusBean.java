/*
 * Holds a spotlight's switch state and brightness as two bytes.
 */
package com.briririo.business.liveview.bean;

public class SpotLightSwitchStatusBean {
    // 开关状态
    public byte status;
    // 亮度
    public byte luminance;
}
