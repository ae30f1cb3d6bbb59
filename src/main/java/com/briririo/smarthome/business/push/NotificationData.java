/*
 * Gson fills this type when parsing XinGe pass-through JSON: a message text plus a nested Customs
 * object whose fields are set by matching JSON key names. Both classes implement Serializable.
 * Customs needs this so that a NotificationData holding it can be serialized.
 */
package com.briririo.smarthome.business.push;

import java.io.Serializable;

/**
 * @Description: 透传消息的data数据
 */
public class NotificationData implements Serializable {
    /**
     * Whenever this object was parsed, MyXinGeReceiver forwards this text as the message body in
     * place of the raw payload.
     */
    private String content;
    private Customs customs;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Customs getCustoms() {
        return customs;
    }

    public void setCustoms(Customs customs) {
        this.customs = customs;
    }

    /**
     * Keys absent from the JSON leave the string fields null and offset and occurTime at 0.
     * MyXinGeReceiver reads only category, mediaUrl, token and deviceId.
     */
    public static class Customs implements Serializable{
        private String mediaUrl;
        private String appPackage;
        /**
         * offset is an int and occurTime a long, so their JSON values must be numeric. A
         * non-numeric value makes the whole parse fail, and the receiver catches and logs that
         * failure.
         */
        private int offset;
        private String devicePwd;
        private long occurTime;
        private String mediaType;
        private String category;
        private String deviceId;
        private String token;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public String getDevicePwd() {
            return devicePwd;
        }

        public void setDevicePwd(String devicePwd) {
            this.devicePwd = devicePwd;
        }

        public long getOccurTime() {
            return occurTime;
        }

        public void setOccurTime(long occurTime) {
            this.occurTime = occurTime;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
