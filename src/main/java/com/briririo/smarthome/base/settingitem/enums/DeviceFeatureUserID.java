/*
 * User identification methods (cloud or local face, password, temporary password, fingerprint by
 * keypad or sentry), each mapped to a string identifier.
 */
package com.briririo.smarthome.base.settingitem.enums;

public enum DeviceFeatureUserID {
    FACE_ID_OF_CLOUD("faceIdOfCloud"), FACE_ID_OF_LOCAL("faceIdOfLocal"), PASSWORD(
            "password"), TEMP_PASSWORD("tempPassword"),FINGERPRINT_ID_OF_KEYPAD("fingerprintIdOfKeypad"),
   FINGERPRINT_ID_OF_SENTRY("fingerprintIdOfSentry");

    public String identifier;

    private DeviceFeatureUserID(String identifier) {
        this.identifier = identifier;
    }
}
