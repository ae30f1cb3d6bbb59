/*
 * Hands back the one AWSCredentials object it was built with, the same reference on every
 * getCredentials call; refresh is empty because there is nothing to reload.
 */
package com.briririo.cloudplay.aws.auth;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;

/**
 * Always the same credentials; new keys take a new provider.
 */
public class AWSStaticCredentialsProvider implements AWSCredentialsProvider {

    private final AWSCredentials credentials;

    public AWSStaticCredentialsProvider(AWSCredentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public AWSCredentials getCredentials() {
        return credentials;
    }

    @Override
    public void refresh() {
    }
}
