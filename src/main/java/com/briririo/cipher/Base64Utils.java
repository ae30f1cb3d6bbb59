/*
 * Thin wrappers over Android's Base64 with the DEFAULT flag, which breaks encoded output into
 * lines; only the String decode guards against null and malformed input.
 */
package com.briririo.cipher;

import android.util.Base64;

/**
 * Base64工具类
 */
public class Base64Utils {

    public static byte[] encode(byte[] input) {
        return Base64.encode(input, Base64.DEFAULT);
    }

    public static String encodeToString(byte[] input) {
        return Base64.encodeToString(input, Base64.DEFAULT);
    }

    public static byte[] decode(String input) {
        if (input == null) {
            return null;
        }

        // Malformed input throws IllegalArgumentException, which is turned into null here.
        try {
            return Base64.decode(input, Base64.DEFAULT);
        } catch (Exception e) {
            // ignore exception
            return null;
        }
    }

    public static byte[] decode(byte[] input) {
        return Base64.decode(input, Base64.DEFAULT);
    }

}
