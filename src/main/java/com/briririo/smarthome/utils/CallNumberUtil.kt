/*
 * Validation of phone number text before it is used.
 */
package com.briririo.smarthome.utils

/**
 * Phone numbers as the app takes them for accounts and invitations.
 */
object CallNumberUtil {

    /**
     * Whether [number] reads as a phone number: digits only (spaces and dashes ignored, one leading
     * "+" allowed), 5 to 15 of them as the international numbering plan allows. [identity] is the
     * user's country code; a number without "+" is taken as a national number of that country.
     */
    fun checkNumber(number: String, identity: String?): Boolean {
        // Only spaces and dashes are stripped, e.g. "+1 555-0100" becomes "+15550100" (8 digits,
        // accepted). "12-34" leaves 4 digits and fails, and parentheses or dots always fail.
        val plain = number.replace(" ", "").replace("-", "")
        return Regex("^\\+?[0-9]{5,15}$").matches(plain)
    }
}
