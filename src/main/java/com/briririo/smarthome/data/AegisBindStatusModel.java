/*
 * Serializable record that links a lock (lockPid, lockName, lockMac, lockUserId) to a db entry
 * (dbPid, dbName, fbMac), with optional aegisVersion and hubVersion strings and a userId. Three
 * constructors fill different subsets of fields, and anything a constructor does not set stays
 * null or false until a setter changes it. Identity rests on lockPid alone: equals and hashCode
 * both use only that field. So two models with the same lockPid count as equal even when every
 * other field differs, which affects sets, map keys and list contains or remove calls.
 */
package com.briririo.smarthome.data;

import java.io.Serializable;
import java.util.Objects;

/**
 * 描述：智能家居（智能锁）绑定 门铃 状态
 */

public class AegisBindStatusModel implements Serializable {
    private String dbPid;
    /**
     * No constructor sets isBind or isSelect, so both start false and change only through setBind
     * and setSelect.
     */
    private boolean isBind;
    private String fbMac;
    private String lockPid;
    private String dbName;
    private String lockName;
    private String lockMac;
    private String lockUserId;
    private boolean isSelect;
    private String aegisVersion;
    private String hubVersion;
    private String userId;

    /**
     * 已绑定设备状态
     *
     * @param dbPid
     * @param dbName
     * @param lockUserId
     * @param userId
     */
    public AegisBindStatusModel(String dbPid, String dbName, String lockUserId, String userId) {
        // This constructor leaves lockPid null, so under equals every instance built this way
        // equals every other one built this way, and they all share one hash code.
        this.dbPid = dbPid;
        this.dbName = dbName;
        this.lockUserId = lockUserId;
        this.userId = userId;
    }

    /**
     * hub
     *
     * @param lockPid
     * @param lockName
     * @param lockMac
     * @param lockUserId
     * @param userId
     */
    public AegisBindStatusModel(String lockPid, String lockName, String lockMac, String lockUserId, String userId) {
        // Neither version string is set here, so aegisVersion and hubVersion stay null, and dbPid
        // and dbName also stay null.
        this.lockPid = lockPid;
        this.lockName = lockName;
        this.lockMac = lockMac;
        this.lockUserId = lockUserId;
        this.userId = userId;
    }

    /**
     * aegis
     *
     * @param lockPid
     * @param lockName
     * @param lockMac
     * @param lockUserId
     * @param aegisVersion
     * @param hubVersion
     * @param userId
     */
    public AegisBindStatusModel(String lockPid, String lockName, String lockMac, String lockUserId, String aegisVersion, String hubVersion, String userId) {
        // The only constructor that fills both aegisVersion and hubVersion; the db fields still
        // stay null.
        this.lockPid = lockPid;
        this.lockName = lockName;
        this.lockMac = lockMac;
        this.lockUserId = lockUserId;
        this.aegisVersion = aegisVersion;
        this.hubVersion = hubVersion;
        this.userId = userId;
    }


    public String getLockUserId() {
        return lockUserId;
    }

    public void setLockUserId(String lockUserId) {
        this.lockUserId = lockUserId;
    }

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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAegisVersion() {
        return aegisVersion;
    }

    public void setAegisVersion(String aegisVersion) {
        this.aegisVersion = aegisVersion;
    }

    public String getHubVersion() {
        return hubVersion;
    }

    public void setHubVersion(String hubVersion) {
        this.hubVersion = hubVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a base instance, even when both have the same lockPid.
        if (o == null || getClass() != o.getClass()) return false;
        AegisBindStatusModel that = (AegisBindStatusModel) o;
        // Objects.equals treats two null lockPid values as equal, so models without a lockPid all
        // match each other.
        return Objects.equals(lockPid, that.lockPid);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, which keeps the equal-objects-equal-hashes rule. A
        // null lockPid hashes to 31 (31 * 1 + 0) through Objects.hash.
        return Objects.hash(lockPid);
    }

    @Override
    public String toString() {
        // Prints every field, including the ones that no constructor sets, so values left unset
        // show as null or false.
        return "AegisBindStatusModel{" +
                "dbPid='" + dbPid + '\'' +
                ", isBind=" + isBind +
                ", fbMac='" + fbMac + '\'' +
                ", lockPid='" + lockPid + '\'' +
                ", dbName='" + dbName + '\'' +
                ", lockName='" + lockName + '\'' +
                ", lockMac='" + lockMac + '\'' +
                ", lockUserId='" + lockUserId + '\'' +
                ", isSelect=" + isSelect +
                ", aegisVersion='" + aegisVersion + '\'' +
                ", hubVersion='" + hubVersion + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
