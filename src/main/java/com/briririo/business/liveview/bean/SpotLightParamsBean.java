/*
 * Holds four byte settings of a spotlight, including its remaining lit time.
 */
package com.briririo.business.liveview.bean;

public class SpotLightParamsBean {
    // 闪光灯是否开启
    public byte enable;
    // 亮度
    public byte luminance;
    // 闪光灯开启时长
    public byte duration;
    // 剩余闪光持续时间
    public byte surplusduration;
}
