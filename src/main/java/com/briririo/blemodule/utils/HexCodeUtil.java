/*
 * Turns text into hex digits character by character, with no byte encoding in between.
 * string2Unicode gives four digits for each char and stringTo16 gives two.
 */
package com.briririo.blemodule.utils;

/**
 * Text encodings for device fields.
 */
public class HexCodeUtil {

    /**
     * Each character as its UTF-16 code unit, four hex digits: "US" gives "00550053".
     */
    public static String string2Unicode(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(String.format("%04x", (int) text.charAt(i)));
        }
        return builder.toString();
    }

    /**
     * Each character as two hex digits: "00" gives "3030".
     */
    public static String stringTo16(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // %02x sets only a minimum width, so a character above 0xff, such as 0x4e2d, gives
            // four digits.
            builder.append(String.format("%02x", (int) text.charAt(i)));
        }
        return builder.toString();
    }
}
