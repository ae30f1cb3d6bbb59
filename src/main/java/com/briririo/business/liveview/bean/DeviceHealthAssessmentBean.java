/*
 * Plain holder for five int health readings of a device, written and read through public fields.
 */
package com.briririo.business.liveview.bean;

public class DeviceHealthAssessmentBean {
    // 电量
    public int power;
    // 信号强度
    public int signal;
    // 自动跟踪
    public int autoTracking;
    // 人脸识别
    public int faceRecognition;
    // 人形识别
    public int humanoidRecognition;
}
