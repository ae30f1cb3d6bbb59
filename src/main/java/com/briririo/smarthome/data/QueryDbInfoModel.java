/*
 * Serializable record for one entry of a query list. It has identity fields (dbUid, dbName, pid,
 * mac) and two parallel groups of six binding fields each: one for the db side and one for the
 * lock side, each with a pid, a status, bind time and user, and unbind time and user. It also
 * holds defence, cancelDefence and an online status. There are only getters, setters and toString
 * and no explicit constructor. Every int and long therefore starts at 0 and every String at null
 * until a setter runs, and for several fields the code 0 also has a real meaning.
 */
package com.briririo.smarthome.data;

import java.io.Serializable;

/**
 * 描述：门铃 查询列表
 */

public class QueryDbInfoModel implements Serializable{
    private String dbUid;//门铃的用户id
    private String dbName;//门铃名称
    private String pid;
    private String mac;
    private String bindDbPid;//绑定的 门铃 pid
    /**
     * The default value 0 is the same code the comment gives for not bound, so an instance whose
     * status was never set looks unbound.
     */
    private int bindDbStatus;//绑定门铃的状态 1 绑定 0未绑定
    /**
     * Bind and unbind times are long values stored as given; no unit conversion or date parsing
     * happens in this class.
     */
    private long bindDbTime;// 绑定时间
    private String bindDbUser;// 门铃绑定者 的userId
    private long unbindDbTime;// 门铃解绑时间
    private String unbindDbUser;// 门铃解绑者 的userId
    /**
     * The lock group mirrors the db group field for field, String/int/long/String/long/String,
     * with no codes defined here for bindLockStatus.
     */
    private String bindLockPid;
    private int bindLockStatus;
    private long bindLockTime;
    private String bindLockUser;
    private long unbindLockTime;
    private String unbindLockUser;
    /**
     * defence and cancelDefence are int, unlike the long bind and unbind times, so a value that
     * only fits in a long cannot be stored here.
     */
    private int defence;// 报警布防开始时间
    private int cancelDefence; // 取消布防时间
    /**
     * Defaults to 0, the code the comment gives for offline, until setStatus is called.
     */
    private int status;// 门铃是否在线 1 在线 0不在线

    public String getDbUid() {
        return dbUid;
    }

    public void setDbUid(String dbUid) {
        this.dbUid = dbUid;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBindDbPid() {
        return bindDbPid;
    }

    public void setBindDbPid(String bindDbPid) {
        this.bindDbPid = bindDbPid;
    }

    public int getBindDbStatus() {
        return bindDbStatus;
    }

    public void setBindDbStatus(int bindDbStatus) {
        this.bindDbStatus = bindDbStatus;
    }

    public long getBindDbTime() {
        return bindDbTime;
    }

    public void setBindDbTime(long bindDbTime) {
        this.bindDbTime = bindDbTime;
    }

    public String getBindDbUser() {
        return bindDbUser;
    }

    public void setBindDbUser(String bindDbUser) {
        this.bindDbUser = bindDbUser;
    }

    public long getUnbindDbTime() {
        return unbindDbTime;
    }

    public void setUnbindDbTime(long unbindDbTime) {
        this.unbindDbTime = unbindDbTime;
    }

    public String getUnbindDbUser() {
        return unbindDbUser;
    }

    public void setUnbindDbUser(String unbindDbUser) {
        this.unbindDbUser = unbindDbUser;
    }

    public String getBindLockPid() {
        return bindLockPid;
    }

    public void setBindLockPid(String bindLockPid) {
        this.bindLockPid = bindLockPid;
    }

    public int getBindLockStatus() {
        return bindLockStatus;
    }

    public void setBindLockStatus(int bindLockStatus) {
        this.bindLockStatus = bindLockStatus;
    }

    public long getBindLockTime() {
        return bindLockTime;
    }

    public void setBindLockTime(long bindLockTime) {
        this.bindLockTime = bindLockTime;
    }

    public String getBindLockUser() {
        return bindLockUser;
    }

    public void setBindLockUser(String bindLockUser) {
        this.bindLockUser = bindLockUser;
    }

    public long getUnbindLockTime() {
        return unbindLockTime;
    }

    public void setUnbindLockTime(long unbindLockTime) {
        this.unbindLockTime = unbindLockTime;
    }

    public String getUnbindLockUser() {
        return unbindLockUser;
    }

    public void setUnbindLockUser(String unbindLockUser) {
        this.unbindLockUser = unbindLockUser;
    }

    public int getDefence() {
        return defence;
    }

    public void setDefence(int defence) {
        this.defence = defence;
    }

    public int getCancelDefence() {
        return cancelDefence;
    }

    public void setCancelDefence(int cancelDefence) {
        this.cancelDefence = cancelDefence;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The printed label is QueryDbInfoBean, and the output starts with pid and ends with
        // dbName and dbUid, an order that differs from the field declarations.
        return "QueryDbInfoBean{" +
                "pid='" + pid + '\'' +
                ", mac='" + mac + '\'' +
                ", bindDbPid='" + bindDbPid + '\'' +
                ", bindDbStatus=" + bindDbStatus +
                ", bindDbTime=" + bindDbTime +
                ", bindDbUser='" + bindDbUser + '\'' +
                ", unbindDbTime=" + unbindDbTime +
                ", unbindDbUser='" + unbindDbUser + '\'' +
                ", bindLockPid='" + bindLockPid + '\'' +
                ", bindLockStatus=" + bindLockStatus +
                ", bindLockTime=" + bindLockTime +
                ", bindLockUser='" + bindLockUser + '\'' +
                ", unbindLockTime=" + unbindLockTime +
                ", unbindLockUser='" + unbindLockUser + '\'' +
                ", defence=" + defence +
                ", cancelDefence=" + cancelDefence +
                ", status=" + status +
                ", dbName='" + dbName + '\'' +
                ", dbUid='" + dbUid + '\'' +
                '}';
    }
}
