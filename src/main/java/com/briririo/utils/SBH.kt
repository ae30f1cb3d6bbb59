/*
 * Wraps HexUtil to turn a string into the hex of its UTF-8 bytes and back.
 */
package com.briririo.utils

/**
 * String <-> hex text of its UTF-8 bytes, e.g. "ab" <-> "6162".
 */
object SBH {

    @JvmStatic
    fun string2HexUTF8(str: String?): String {
        if (str == null) return ""
        return HexUtil.encodeHexStr(str.toByteArray(Charsets.UTF_8))
    }

    @JvmStatic
    fun hexUTF82String(hex: String?): String {
        // Null and empty hex both give "" without reaching decodeHex.
        if (hex.isNullOrEmpty()) return ""
        return String(HexUtil.decodeHex(hex), Charsets.UTF_8)
    }
}
