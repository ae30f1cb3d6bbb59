/*
 * Holds the three byte fields of a PTZ status reply (command, result and tracking state) and a
 * toString for logging.
 */
package com.briririo.business.liveview.bean;

public class PtzStatusBean {
    // 状态命令
    public byte statusCmd;
    // 执行结果
    public byte result;
    // 云台跟随状态
    public byte trackingStatus;

    @Override
    public String toString() {
        // Bytes print as signed decimals, so a raw value above 127 appears negative, e.g. 200
        // prints as -56.
        return "PtzStatusBean{" +
                "statusCmd=" + statusCmd +
                ", result=" + result +
                ", trackingStatus=" + trackingStatus +
                '}';
    }
}
