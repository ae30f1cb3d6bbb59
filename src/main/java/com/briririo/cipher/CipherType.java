/*
 * Each constant carries the algorithm name that getType returns, for example "MD5" for MD5.
 */
package com.briririo.cipher;

/**
 * Digest algorithms by their JCA names.
 */
public enum CipherType {
    MD5("MD5");

    private final String type;

    CipherType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
