/*
 * Groups a siren's type, duration, volume, enable flag and remaining time, using public fields.
 */
package com.briririo.business.liveview.bean;

public class SirenInfoBean {
    // 蜂鸣类型
    public byte type;
    // 蜂鸣持续时间
    public short duration;
    // 蜂鸣音量
    public short volume;
    // 蜂鸣状态
    public byte enable;
    // 剩余时间
    public Short surplusduration;

    @Override
    public String toString() {
        // surplusduration is a boxed Short and may be null; string concatenation then prints null
        // instead of throwing.
        return "SirenInfoBean{" +
                "type=" + type +
                ", duration=" + duration +
                ", volume=" + volume +
                ", enable=" + enable +
                ", surplusduration=" + surplusduration +
                '}';
    }
}
