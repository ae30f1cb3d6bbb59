/*
 * Each constant names the MessageDigest algorithm that UpdateHelper.checkSignature requests.
 */
package com.briririo.smarthome.base.wiget.apkupdater

/**
 * How the downloaded package is checked against UpdateInfoImpl.signature.
 */
enum class SignatureType(val algorithm: String) {
    MD5("MD5"),
    SHA1("SHA-1")
}
