/*
 * Maps event kinds to int codes 0 to 13 in declaration order, so each value currently equals its
 * ordinal. The kinds run from motion and PIR, through the AI detections, to manual light and siren
 * alarms.
 */
package com.briririo.p2p.setting.enums;

public enum EVENT_PROPERTY {
    /**
     * 移动侦测
     */
    EVENT_PROPERTY_MOTIOM(0),

    /**
     * 人体红外
     */
    EVENT_PROPERTY_PIR(1),

    /**
     * 声音检测
     */
    EVENT_PROPERTY_SOUND(2),

    /**
     * 门磁检测
     */
    EVENT_PROPERTY_DOOR(3),

    /**
     * 全时段
     */
    EVENT_PROPERTY_FULLTIME(4),

    /**
     * 物品管理
     */
    EVENT_PROPERTY_AI_PACKAGE(5),
    /**
     * 人形侦测
     */
    EVENT_PROPERTY_AI_BODY(6),

    /**
     * 人脸侦测
     */
    EVENT_PROPERTY_AI_FACE(7),
    /**
     * 人体异常停留
     */
    EVENT_PROPERTY_STAY(8),
    /**
     * AI车辆侦测
     */
    EVENT_PROPERTY_AI_CAR(9),
    /**
     * AI宠物侦测
     */
    EVENT_PROPERTY_AI_ANIMAL(10),
    /**
     * 灯光防盗
     */
    EVENT_PROPERTY_THEFT(11),
    /**
     * 灯光告警手动
     */
    EVENT_PROPERTY_SPOTLIGHT_MANUAL(12),

    /**
     * 声光告警手动
     */
    EVENT_PROPERTY_SIREN_MANUAL(13),
    /**
     * The trailing comma before this lone semicolon lets a new constant be appended as one added
     * line.
     */
    ;

    EVENT_PROPERTY(int v) {
        this.value = v;
    }

    public int value;
}
