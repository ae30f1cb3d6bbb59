/*
 * Carries replacement appId, secret, company and country values for BriririoFramework.updateInfo.
 * They are set through the nested UserInfoBuilder, whose chained setters return the builder, and
 * build copies the four values into a new request.
 */
package com.briririo.base.userdata;

public class UserInfoRequest {

    private String appId;
    private String appSecret;
    private String appCompany;
    private String countryCode;

    /**
     * Copies the builder's fields at build time, so later builder changes do not reach an existing
     * request. Fields never set stay null, and updateInfo copies those nulls too.
     */
    public UserInfoRequest(UserInfoBuilder builder) {
        appId = builder.appId;
        appSecret = builder.appSecret;
        appCompany = builder.appCompany;
        countryCode = builder.countryCode;
    }

    public String getAppId() {
        return appId;
    }
    public void setAppId(String appId) {
        this.appId = appId;
    }
    public String getAppSecret() {
        return appSecret;
    }
    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
    public String getAppCompany() {
        return appCompany;
    }
    public void setAppCompany(String appCompany) {
        this.appCompany = appCompany;
    }
    public String getCountryCode() {
        return countryCode;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public static class UserInfoBuilder {
        private String appId;
        private String appSecret;
        private String appCompany;
        private String countryCode;
        public UserInfoBuilder appId(String appId) {
            this.appId=appId;
            return this;
        }
        public UserInfoBuilder appSecret(String appSecret) {
            this.appSecret=appSecret;
            return this;
        }
        public UserInfoBuilder appCompany(String appCompany) {
            this.appCompany = appCompany;
            return this;
        }
        /**
         * Sets the same field as appCompany but returns void, so it cannot be used in a call
         * chain.
         */
        public void setAppCompany(String company) {
            this.appCompany = company;
        }
        public UserInfoBuilder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        /**
         * Each call makes a separate request holding the builder's current values.
         */
        public UserInfoRequest build() {
            return new UserInfoRequest(this);
        }
    }
}
