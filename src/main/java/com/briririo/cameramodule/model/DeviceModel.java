/*
 * Holds one device's account, location, sharing and model attributes as a serializable bean with a
 * getter and setter for each field. Its String, Float and Integer fields default to null, so a
 * null value means "never set". The int field type defaults to 0. toString prints every field in a
 * fixed order. copyValue overwrites only a chosen subset of fields from another instance and
 * leaves the rest as they were. IOTCManager.destroy reads audioChannel from this model to decide
 * whether an audio server channel must be stopped.
 */
package com.briririo.cameramodule.model;

import java.io.Serializable;

public class DeviceModel implements Serializable{

    /**
     * Part of the serialized form: changing it makes instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 1L;
    /**
     * A primitive int, so it reads 0 until set and can never be null, unlike the boxed Integer
     * fields below.
     */
    private int type;
    /**
     * Protected fields can be reached directly by subclasses and by classes in this package. The
     * private ones (type, icon, scenePid and those declared further down) can only be reached
     * through the accessors.
     */
    protected String access_token;
    protected String pid;
    protected String userId;
    protected String deviceName;
    protected String modelCode;
    protected String qrCode;
    protected String bindTime;
    protected String deviceId;
    protected String devicePassword;
    protected String city;
    protected String region;
    protected String country;
    /**
     * Boxed Float, so an unset timezone is null rather than 0.0.
     */
    protected Float timezone;
    /**
     * The boxed Integer fields from here on are null until set. Callers that unbox them into an
     * int must check for null first.
     */
    protected Integer dst;
    protected Integer status;
    protected String gatewayPid;
    protected String gatewayDeviceId;
    protected String unbindTime;
    protected String deviceVersion;
    protected Integer pushInterval;
    protected String modelCodeMain;
    protected String modelCodeSub;
    protected String modelCodeDetail;
    protected String invitations;
    protected Integer invitationCount;
    protected String email;
    protected String mobile;
    protected String nickname;
    protected String snapshot;
    protected Integer guestFlag;
    protected String inviteDate;
    protected String invitationId;
    protected String btAddress;
    protected String featureCode;
    protected Integer onlineFlag;
    /**
     * When this is null, IOTCManager.destroy skips avServStop and closes only the client channel
     * and the session.
     */
    protected Integer audioChannel;
    /**
     * Private, like scenePid below, so only the accessors can reach these.
     */
    private String icon;
    private String scenePid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDevicePassword() {
        return devicePassword;
    }

    public void setDevicePassword(String devicePassword) {
        this.devicePassword = devicePassword;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns the boxed value, which may be null, as stored.
     */
    public Float getTimezone() {
        return timezone;
    }

    public void setTimezone(Float timezone) {
        this.timezone = timezone;
    }

    public Integer getDst() {
        return dst;
    }

    public void setDst(Integer dst) {
        this.dst = dst;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getGatewayPid() {
        return gatewayPid;
    }

    public void setGatewayPid(String gatewayPid) {
        this.gatewayPid = gatewayPid;
    }

    public String getGatewayDeviceId() {
        return gatewayDeviceId;
    }

    public void setGatewayDeviceId(String gatewayDeviceId) {
        this.gatewayDeviceId = gatewayDeviceId;
    }

    public String getUnbindTime() {
        return unbindTime;
    }

    public void setUnbindTime(String unbindTime) {
        this.unbindTime = unbindTime;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public Integer getPushInterval() {
        return pushInterval;
    }

    public void setPushInterval(Integer pushInterval) {
        this.pushInterval = pushInterval;
    }

    public String getModelCodeMain() {
        return modelCodeMain;
    }

    public void setModelCodeMain(String modelCodeMain) {
        this.modelCodeMain = modelCodeMain;
    }

    public String getModelCodeSub() {
        return modelCodeSub;
    }

    public void setModelCodeSub(String modelCodeSub) {
        this.modelCodeSub = modelCodeSub;
    }

    public String getModelCodeDetail() {
        return modelCodeDetail;
    }

    public void setModelCodeDetail(String modelCodeDetail) {
        this.modelCodeDetail = modelCodeDetail;
    }

    public String getInvitations() {
        return invitations;
    }

    public void setInvitations(String invitations) {
        this.invitations = invitations;
    }

    public Integer getInvitationCount() {
        return invitationCount;
    }

    public void setInvitationCount(Integer invitationCount) {
        this.invitationCount = invitationCount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    public Integer getGuestFlag() {
        return guestFlag;
    }

    public void setGuestFlag(Integer guestFlag) {
        this.guestFlag = guestFlag;
    }

    public String getInviteDate() {
        return inviteDate;
    }

    public void setInviteDate(String inviteDate) {
        this.inviteDate = inviteDate;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getBtAddress() {
        return btAddress;
    }

    public void setBtAddress(String btAddress) {
        this.btAddress = btAddress;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public Integer getOnlineFlag() {
        return onlineFlag;
    }

    public void setOnlineFlag(Integer onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    /**
     * May return null, which IOTCManager.destroy treats as "no audio channel to stop".
     */
    public Integer getAudioChannel() {
        return audioChannel;
    }

    public void setAudioChannel(Integer audioChannel) {
        this.audioChannel = audioChannel;
    }

    public String getScenePid() {
        return scenePid;
    }

    public void setScenePid(String scenePid) {
        this.scenePid = scenePid;
    }

    /**
     * Reads a field declared further down. Field order does not matter to instance methods.
     */
    public String getPositionResetFlag() {
        return positionResetFlag;
    }

    public void setPositionResetFlag(String positionResetFlag) {
        this.positionResetFlag = positionResetFlag;
    }

    public String getDeviceFamilyName() {
        return deviceFamilyName;
    }

    public void setDeviceFamilyName(String deviceFamilyName) {
        this.deviceFamilyName = deviceFamilyName;
    }

    public String getDeviceSnapshot() {
        return deviceSnapshot;
    }

    public void setDeviceSnapshot(String deviceSnapshot) {
        this.deviceSnapshot = deviceSnapshot;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * These three private fields come after the accessors that use them. positionResetFlag is one
     * of the fields copyValue copies.
     */
    private String positionResetFlag;
    private String deviceFamilyName;
    private String deviceSnapshot;

    /**
     * copyValue copies familyId but not prodId.
     */
    private String prodId;
    private String familyId;

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    /**
     * Returns 0 for a model whose type was never set.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Not copied by copyValue, and it keeps its own value when another model is copied in.
     */
    private String fmlName;

    public String getFmlName() {
        return fmlName;
    }

    public void setFmlName(String fmlName) {
        this.fmlName = fmlName;
    }

    /**
     * May return null when the value was never set.
     */
    public Integer getNotification() {
        return notification;
    }

    public void setNotification(Integer notification) {
        this.notification = notification;
    }

    /**
     * homepage is among the fields copyValue copies; notification is not.
     */
    public Integer getHomepage() {
        return homepage;
    }

    public void setHomepage(Integer homepage) {
        this.homepage = homepage;
    }

    /**
     * These private fields come after their accessors and are printed near the end of toString.
     */
    private Integer notification;
    private Integer homepage;

    @Override
    public String toString() {
        // Strings are printed inside single quotes and numbers without them. For example, a null
        // pid prints as pid='null', while timezone 8.0 prints as timezone=8.0. The output includes
        // devicePassword and access_token. A field added later appears here only if it is added to
        // this chain.
        return "DeviceModel{" +
                "access_token='" + access_token + '\'' +
                ", pid='" + pid + '\'' +
                ", userId='" + userId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", modelCode='" + modelCode + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", bindTime='" + bindTime + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", devicePassword='" + devicePassword + '\'' +
                ", city='" + city + '\'' +
                ", region='" + region + '\'' +
                ", country='" + country + '\'' +
                ", timezone=" + timezone +
                ", dst=" + dst +
                ", status=" + status +
                ", gatewayPid='" + gatewayPid + '\'' +
                ", gatewayDeviceId='" + gatewayDeviceId + '\'' +
                ", unbindTime='" + unbindTime + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", pushInterval=" + pushInterval +
                ", modelCodeMain='" + modelCodeMain + '\'' +
                ", modelCodeSub='" + modelCodeSub + '\'' +
                ", modelCodeDetail='" + modelCodeDetail + '\'' +
                ", invitations='" + invitations + '\'' +
                ", invitationCount=" + invitationCount +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", snapshot='" + snapshot + '\'' +
                ", guestFlag=" + guestFlag +
                ", inviteDate='" + inviteDate + '\'' +
                ", invitationId='" + invitationId + '\'' +
                ", btAddress='" + btAddress + '\'' +
                ", featureCode='" + featureCode + '\'' +
                ", onlineFlag=" + onlineFlag +
                ", audioChannel=" + audioChannel +
                ", scenePid='" + scenePid + '\'' +
                ", positionResetFlag='" + positionResetFlag + '\'' +
                ", deviceFamilyName='" + deviceFamilyName + '\'' +
                ", deviceSnapshot='" + deviceSnapshot + '\'' +
                ", icon='" + icon + '\'' +
                ", prodId='" + prodId + '\'' +
                ", familyId='" + familyId + '\'' +
                ", fmlName='" + fmlName + '\'' +
                ", notification=" + notification +
                ", homepage=" + homepage +
                ", type=" + type +
                '}';
    }

    /**
     * Copies fifteen setter calls' worth of fields from model into this object: pid, name,
     * password, user, position reset flag, family, scene, version, homepage, type, guest flag and
     * gateway ids. Every other field, such as deviceId, status, onlineFlag and audioChannel, keeps
     * its current value. The model must be non-null. A null in the source overwrites a non-null
     * value here.
     */
    public void copyValue(DeviceModel model) {
        //需要拷贝的属性有
        setPid(model.getPid());
        // Each setter stores the source's reference as it is; Strings and boxed numbers are
        // immutable, so sharing them is harmless.
        setDeviceName(model.getDeviceName());
        setDevicePassword(model.getDevicePassword());
        setUserId(model.getUserId());
        setPositionResetFlag(model.getPositionResetFlag());
        setFamilyId(model.getFamilyId());
        setScenePid(model.getScenePid());
        setDeviceVersion(model.getDeviceVersion());
        setHomepage(model.getHomepage());
        // type is a primitive int, so it is always copied as a number, 0 if the source never set
        // it.
        setType(model.getType());
        setGuestFlag(model.getGuestFlag());
        setHomepage(model.getHomepage());
        // The gateway pid and gateway device id are copied together, so they stay paired.
        setGatewayPid(model.getGatewayPid());
        setGatewayDeviceId(model.getGatewayDeviceId());
        setGuestFlag(model.getGuestFlag());
    }

    /**
     * Three distinct public int codes, 0, 1 and 2, for callers to compare against. The field type
     * also defaults to 0.
     */
    public final static int NOTSHARE = 0;
    public final static int SHAREDIN = 1;
    public final static int SHAREDWAIT = 2;
}
