/*
 * Serializable record for one entry returned by an invitation-list query. It holds ids, contact
 * fields, three dates kept as plain strings, an avatar string, and two nullable Integer codes. The
 * state code is meant to be compared against the INVITED, ACCEPTED and EXPIRE constants declared
 * here. Only getters, setters and toString are present; equals and hashCode are not overridden, so
 * two entries for the same pid are still distinct objects.
 */
package com.briririo.smarthome.data;

import java.io.Serializable;

/**
 * 描述：查询邀请列表返回 实体类
 */
public class InvitationResult implements Serializable {
    /**
     * All ten fields are Strings, including the three dates, so this class neither parses nor
     * checks date text; values stay as they were set.
     */
    private String pid, deviceId, inviterId, inviteeId, inviteeEmail, inviteeMobile, inviteDate, acceptDate, deleteDate, avatar;
    /**
     * These are Integer rather than int, so a missing value is null; unboxing one, for example in
     * state == ACCEPTED or a switch, throws NullPointerException when it is null.
     */
    private Integer inviteeType, state;//分享用户类型 1：管理员 2：普通用户
    /**
     * Compile-time int constants, so comparing them with the Integer state unboxes state first;
     * the three values 0, 1 and -1 are distinct.
     */
    public static final int INVITED = 0;//仅被邀请，未被接受
    public static final int ACCEPTED = 1;//双方同意成为好友
    public static final int EXPIRE = -1;//邀请失效

    public String getInviteeId() {
        return inviteeId;
    }

    public void setInviteeId(String inviteeId) {
        this.inviteeId = inviteeId;
    }

    /**
     * Returns null when no type was set; the Integer return type keeps that case visible to
     * callers.
     */
    public Integer getInviteeType() {
        return inviteeType;
    }

    public void setInviteeType(Integer inviteeType) {
        this.inviteeType = inviteeType;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public String getInviteeEmail() {
        return inviteeEmail;
    }

    public void setInviteeEmail(String inviteeEmail) {
        this.inviteeEmail = inviteeEmail;
    }

    public String getInviteDate() {
        return inviteDate;
    }

    public void setInviteDate(String inviteDate) {
        this.inviteDate = inviteDate;
    }

    /**
     * May return null; compare with Integer-safe code such as Objects.equals, or check for null
     * before using the result as an int.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getInviteeMobile() {
        return inviteeMobile;
    }

    public void setInviteeMobile(String inviteeMobile) {
        this.inviteeMobile = inviteeMobile;
    }

    @Override
    public String toString() {
        return "InvitationResult{" +
                "pid='" + pid + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", inviterId='" + inviterId + '\'' +
                ", inviteeId='" + inviteeId + '\'' +
                ", inviteeEmail='" + inviteeEmail + '\'' +
                ", inviteeMobile='" + inviteeMobile + '\'' +
                ", inviteeType=" + inviteeType +
                ", inviteDate='" + inviteDate + '\'' +
                ", acceptDate='" + acceptDate + '\'' +
                ", deleteDate='" + deleteDate + '\'' +
                ", state=" + state +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
