/*
 * Converts between bytes and Base64 text with Android's Base64, and passes null through as null in
 * both directions.
 */
package com.briririo.basic.encrypt;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 text of cipher bytes, on one line without line breaks.
 */
public class MyBase64 {

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) throws UnsupportedEncodingException {
        if (str == null) {
            return null;
        }
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        return Base64.decode(str.getBytes("UTF-8"), Base64.DEFAULT);
    }
}
