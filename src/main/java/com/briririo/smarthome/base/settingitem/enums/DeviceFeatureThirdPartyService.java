/*
 * Third-party service integrations, each mapped to a lowercase string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureThirdPartyService {
    GOOGLE("google"), ALEXA("alexa"), IFTTT("ifttt");

    public String identifier;

    private DeviceFeatureThirdPartyService(String identifier) {
        this.identifier = identifier;
    }
}
