/*
 * Builds random strings of digits and ASCII letters, and rewrites MAC address text as upper-case
 * pairs joined by colons.
 */
package com.briririo.utils

import java.util.Locale
import java.util.Random

object StringUtils {
    private const val NUMBERS_AND_LETTERS =
        "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    @JvmStatic
    fun getRandomNumbersAndLetters(length: Int): String {
        val random = Random()
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            // Each character is drawn uniformly from the 62 symbols; length 0 gives "", and a
            // negative length makes the StringBuilder constructor throw.
            sb.append(NUMBERS_AND_LETTERS[random.nextInt(NUMBERS_AND_LETTERS.length)])
        }
        return sb.toString()
    }

    /**
     * A MAC address in upper case with a colon between each byte, e.g. "a1b2c3d4e5f6" gives
     * "A1:B2:C3:D4:E5:F6"; null gives "".
     */
    @JvmStatic
    fun formatMac(mac: String?): String {
        if (mac == null) return ""
        // Colons and dashes are both stripped, so "aa-bb" and "aa:bb" give the same result;
        // chunked leaves an odd last digit as a group of its own.
        val digits = mac.replace(":", "").replace("-", "").uppercase(Locale.ROOT)
        return digits.chunked(2).joinToString(":")
    }
}
