/*
 * Serializable holder of seven fields linking a lock to a db entry, with only getters, setters and
 * toString. No constructor is declared, so the default one leaves every string null and isBind
 * false. It overrides neither equals nor hashCode, so instances compare by identity, unlike
 * AegisBindStatusModel, which matches on lockPid.
 */
package com.briririo.smarthome.data;

import java.io.Serializable;

/**
 * 描述：智能家居（智能锁）绑定 门铃 状态
 */

public class DoorbellBindStatusModel implements Serializable {
    private String dbPid;
    /**
     * Bean accessors isBind and setBind read and write this field; setBind's parameter is named
     * bind, so the assignment has no this qualifier.
     */
    private boolean isBind;
    private String fbMac;
    private String lockPid;
    private String dbName;
    private String lockName;
    private String lockMac;

    public String getLockMac() {
        return lockMac;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public String getDbPid() {
        return dbPid;
    }

    public void setDbPid(String dbPid) {
        this.dbPid = dbPid;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public String getFbMac() {
        return fbMac;
    }

    public void setFbMac(String fbMac) {
        this.fbMac = fbMac;
    }

    public String getLockPid() {
        return lockPid;
    }

    public void setLockPid(String lockPid) {
        this.lockPid = lockPid;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getLockName() {
        return lockName;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    @Override
    public String toString() {
        // The label printed is DoorbellBindStatusBean, not the class name, so log searches need
        // that string.
        return "DoorbellBindStatusBean{" +
                "dbPid='" + dbPid + '\'' +
                ", isBind=" + isBind +
                ", fbMac='" + fbMac + '\'' +
                ", lockPid='" + lockPid + '\'' +
                ", dbName='" + dbName + '\'' +
                ", lockName='" + lockName + '\'' +
                ", lockMac='" + lockMac + '\'' +
                '}';
    }
}
