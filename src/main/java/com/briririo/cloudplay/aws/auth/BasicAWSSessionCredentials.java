/*
 * An immutable holder: the constructor fixes the three strings, and each AWSSessionCredentials
 * getter returns one of them as given. Nothing is checked, so null or empty values pass straight
 * through to whoever reads them.
 */
package com.briririo.cloudplay.aws.auth;

import com.amazonaws.auth.AWSSessionCredentials;

/**
 * The temporary keys (access key, secret key, session token) the cloud hands out for playback.
 */
public class BasicAWSSessionCredentials implements AWSSessionCredentials {

    private final String accessKey;
    private final String secretKey;
    private final String sessionToken;

    public BasicAWSSessionCredentials(String accessKey, String secretKey, String sessionToken) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
    }

    @Override
    public String getAWSAccessKeyId() {
        return accessKey;
    }

    @Override
    public String getAWSSecretKey() {
        return secretKey;
    }

    @Override
    public String getSessionToken() {
        return sessionToken;
    }
}
