/*
 * Serializable bean holding the account and session data kept after sign-in: the auth token and
 * its expiry, user identity and profile fields, service and download addresses, and a list of
 * OfKeyResult entries. Each field is read and written only through its plain getter and setter;
 * nothing is checked or derived. The Integer and Long fields are boxed, so any of them can be null
 * when a value was never set. toString concatenates every field, so null fields appear as the text
 * "null".
 */
package com.briririo.smarthome.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TokenVo implements Serializable {
    /**
     * Fixed version id, so instances serialized earlier still deserialize after compatible field
     * additions; changing it makes Java serialization reject older streams with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    //鉴权token
    private String token;

    /**
     * Boxed so a missing value stays null; callers unboxing it into an int must check for null
     * first.
     */
    private Integer expire;

    //用户昵称
    private String nickName;

    //用户id
    private String uid;

    //服务信息
    private String svr;

    //ota地址
    private String otaUrl;

    /**
     * Stored and returned as given; nothing here parses or checks its format.
     */
    private String identity;

    private String countryNameZh;

    private String countryNameEn;

    private String phonecode;

    private String staticUrl;

    //缩短uid
    private String tinyuid;

    //server的平台标志
    private String site;

    //macKey
    private String macKey;

    //	绑定的账号
    private String bindAccount;

    //邮箱
    private String email;

    //头像
    private String avata;

    /**
     * Holds whatever list the setter received, without copying it.
     */
    private List<OfKeyResult> oflKeys;

    //授权页面地址
    private String oauthUrl;

    private String storeUrl;

    /**
     * Boxed like expire, so it is null until set and must be null-checked before unboxing.
     */
    private Long storeAuth;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getExpire() {
        return expire;
    }

    public void setExpire(Integer expire) {
        this.expire = expire;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSvr() {
        return svr;
    }

    public void setSvr(String svr) {
        this.svr = svr;
    }

    public String getOtaUrl() {
        return otaUrl;
    }

    public void setOtaUrl(String otaUrl) {
        this.otaUrl = otaUrl;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getCountryNameZh() {
        return countryNameZh;
    }

    public void setCountryNameZh(String countryNameZh) {
        this.countryNameZh = countryNameZh;
    }

    public String getCountryNameEn() {
        return countryNameEn;
    }

    public void setCountryNameEn(String countryNameEn) {
        this.countryNameEn = countryNameEn;
    }

    public String getPhonecode() {
        return phonecode;
    }

    public void setPhonecode(String phonecode) {
        this.phonecode = phonecode;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public String getTinyuid() {
        return tinyuid;
    }

    public void setTinyuid(String tinyuid) {
        this.tinyuid = tinyuid;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getMacKey() {
        return macKey;
    }

    public void setMacKey(String macKey) {
        this.macKey = macKey;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object's
     * contents.
     */
    public List<OfKeyResult> getOflKeys() {
        return oflKeys;
    }

    /**
     * Accepts only an ArrayList, so a caller holding another List type must copy it into an
     * ArrayList first; the reference is stored without copying.
     */
    public void setOflKeys(ArrayList<OfKeyResult> oflKeys) {
        this.oflKeys = oflKeys;
    }

    public String getOauthUrl() {
        return oauthUrl;
    }

    public void setOauthUrl(String oauthUrl) {
        this.oauthUrl = oauthUrl;
    }

    public String getBindAccount() {
        return bindAccount;
    }

    public void setBindAccount(String bindAccount) {
        this.bindAccount = bindAccount;
    }

    public String getAvata() {
        return avata;
    }

    public void setAvata(String avata) {
        this.avata = avata;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public Long getStoreAuth() {
        return storeAuth;
    }

    public void setStoreAuth(Long storeAuth) {
        this.storeAuth = storeAuth;
    }

    @Override
    public String toString() {
        // Fields are written in a different order from their declarations, starting with nickName
        // and uid; oflKeys is printed through the list's own toString, and each entry is printed
        // through OfKeyResult's toString.
        return "TokenVo{" +
                "nickName='" + nickName + '\'' +
                ", uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", expire=" + expire +
                ", svr='" + svr + '\'' +
                ", otaUrl='" + otaUrl + '\'' +
                ", identity='" + identity + '\'' +
                ", countryNameZh='" + countryNameZh + '\'' +
                ", countryNameEn='" + countryNameEn + '\'' +
                ", phonecode='" + phonecode + '\'' +
                ", staticUrl='" + staticUrl + '\'' +
                ", tinyuid='" + tinyuid + '\'' +
                ", site='" + site + '\'' +
                ", macKey='" + macKey + '\'' +
                ", bindAccount='" + bindAccount + '\'' +
                ", email='" + email + '\'' +
                ", avata='" + avata + '\'' +
                ", oflKeys=" + oflKeys +
                ", oauthUrl='" + oauthUrl + '\'' +
                ", storeUrl='" + storeUrl + '\'' +
                ", storeAuth=" + storeAuth +
                '}';
    }
}
