/*
 * Serializable log entry holding an id, the operator's nickName, an actType code, devicePid,
 * fdMac, fid, tinyuid and a timestamp. Every numeric field is boxed (Long or Integer), so each one
 * can be null, for example after the no-argument constructor. There are a full-argument
 * constructor, a no-argument constructor, and getters and setters, with no equals or toString of
 * its own.
 */
package com.briririo.smarthome.data;

import java.io.Serializable;

public class SLLogModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps streams written earlier readable after compatible changes to
     * the class; changing the value makes those streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -242092631554860655L;

    private Long id;
    private String nickName; // 操作人nickName
    private Integer actType; // 操作类型 "1:报警关闭 ，2：开锁，3：关锁。 5 : 锁状态异常,6:非法开锁"
    private String devicePid; // 设备Pid
    private String fdMac; // 蓝牙密码(锁), mac(门铃)
    private Integer fid; // userId
    private String tinyuid; // td用户id
    private Long timestamp; // 发生时间戳

    /**
     * Arguments are positional, and devicePid and fdMac are adjacent Strings, so swapping them at
     * a call site compiles without complaint.
     */
    public SLLogModel(Long id, String nickName, Integer actType, String devicePid, String fdMac, Integer fid, String tinyuid, Long timestamp) {
        this.id = id;
        this.nickName = nickName;
        this.actType = actType;
        this.devicePid = devicePid;
        this.fdMac = fdMac;
        this.fid = fid;
        this.tinyuid = tinyuid;
        this.timestamp = timestamp;
    }

    public SLLogModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * May return null; unboxing it into an int for comparison with a code throws
     * NullPointerException.
     */
    public Integer getActType() {
        return actType;
    }

    public void setActType(Integer actType) {
        this.actType = actType;
    }

    public String getDevicePid() {
        return devicePid;
    }

    public void setDevicePid(String devicePid) {
        this.devicePid = devicePid;
    }

    public String getFdMac() {
        return fdMac;
    }

    public void setFdMac(String fdMac) {
        this.fdMac = fdMac;
    }

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public String getTinyuid() {
        return tinyuid;
    }

    public void setTinyuid(String tinyuid) {
        this.tinyuid = tinyuid;
    }

    /**
     * May return null, for example after the no-argument constructor; check it before arithmetic
     * or unboxing.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
