/*
 * Converts between bytes, text and the hex strings that frames are built from. It also supplies
 * the field operations that frame code combines: cutting fields by character offset, padding,
 * swapping byte order, summing bytes, zero padding to a block size and a one-byte xor.
 */
package com.briririo.blemodule.utils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;

/**
 * Hex string helpers for the BLE frames. Frames travel as lower-case hex strings, two characters a
 * byte; every length given here in bytes counts two characters.
 */
public class BlueUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Characters start (inclusive) to end (exclusive) of the hex string; the part of the range
     * past the end of a short frame is left out, so a field wholly past it is "".
     */
    public static String getSubString(String data, int start, int end) {
        // Example: on a 10-character frame, (8, 12) gives characters 8 and 9, and (12, 14) gives
        // "".
        int to = Math.min(end, data.length());
        if (start >= to) {
            return "";
        }
        return data.substring(start, to);
    }

    /**
     * One hex field (for example one byte "0a") as a number; an empty field (past the end of a
     * short frame) is 0.
     */
    public static int parseInt(String hex) {
        // Non-hex text throws NumberFormatException, and so do values above Integer.MAX_VALUE,
        // such as "ffffffff".
        return hex.isEmpty() ? 0 : Integer.parseInt(hex, 16);
    }

    public static int convertHexToInteger(String hex) {
        // Keeps the low 32 bits of the long, so "ffffffff" gives -1 instead of throwing as
        // parseInt would.
        return (int) convertHexToLong(hex);
    }

    public static long convertHexToLong(String hex) {
        return hex.isEmpty() ? 0 : Long.parseLong(hex, 16);
    }

    /**
     * Pads the hex text with leading zeros to byteLength bytes; longer text is left as it is.
     */
    public static String padPreFix(String hex, int byteLength) {
        StringBuilder builder = new StringBuilder();
        // Example: ("a", 2) gives "000a", while ("12345", 2) stays "12345".
        for (int i = hex.length(); i < byteLength * 2; i++) {
            builder.append('0');
        }
        return builder.append(hex).toString();
    }

    public static String longToHex(long value, int byteLength) {
        // Long.toHexString gives lower case, and 16 digits for negative values. longToHex(255, 2)
        // gives "00ff".
        return padPreFix(Long.toHexString(value), byteLength);
    }

    /**
     * Number of bytes of the hex data, as one hex byte.
     */
    public static String getByteOfData(String hex) {
        // "0a0b0c" gives "03". Data over 255 bytes gives more than two characters, because
        // padPreFix never cuts.
        return padPreFix(Integer.toHexString(hex.length() / 2), 1);
    }

    /**
     * Sum of the bytes of the hex data.
     */
    public static int getSumOfData(String hex) {
        int sum = 0;
        // The sum is not reduced, so "0aff" gives 265. A trailing odd character is skipped.
        for (int i = 0; i + 2 <= hex.length(); i += 2) {
            sum += Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return sum;
    }

    /**
     * Swaps the byte order (big endian <-> little endian) of a value of byteLength bytes.
     */
    public static String getBigSmallChange(int byteLength, String hex) {
        // Example: (4, "abc") is padded to "00000abc" and gives "bc0a0000".
        String padded = padPreFix(hex, byteLength);
        StringBuilder builder = new StringBuilder();
        for (int i = padded.length(); i >= 2; i -= 2) {
            builder.append(padded, i - 2, i);
        }
        return builder.toString();
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0x0f drops the sign bits, so byte -1 gives "ff".
            builder.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return builder.toString();
    }

    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        // A trailing odd character is dropped, and non-hex pairs throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Text (UTF-8) as hex.
     */
    public static String convertStringToHex(String text) {
        return bytesToHexString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Hex back to text (UTF-8).
     */
    public static String convertHexToString(String hex) {
        return new String(hexStringToBytes(hex), StandardCharsets.UTF_8);
    }

    /**
     * Mac address in the form the Bluetooth stack takes: upper case, bytes split by ':'.
     * "aabbccddeeff" and "aa:bb:cc:dd:ee:ff" both give "AA:BB:CC:DD:EE:FF".
     */
    public static String fixMacAddress(String macAddress) {
        if (macAddress == null || macAddress.isEmpty()) {
            return macAddress;
        }
        // Colons and hyphens are removed first, so "aa-bb-cc-dd-ee-ff" is accepted too. Input of
        // any other length is only upper-cased.
        String plain = macAddress.replace(":", "").replace("-", "").toUpperCase(Locale.ROOT);
        if (plain.length() != 12) {
            return macAddress.toUpperCase(Locale.ROOT);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) {
                builder.append(':');
            }
            builder.append(plain, i, i + 2);
        }
        return builder.toString();
    }

    /**
     * Random hex text of the given number of characters.
     */
    public static String randomHexString(int length) {
        // The length counts characters, so 8 gives four bytes' worth of hex. The digits come from
        // SecureRandom.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(HEX[RANDOM.nextInt(16)]);
        }
        return builder.toString();
    }

    /**
     * Zero bytes that fill the hex data up to a multiple of blockSize bytes ("" when it already is).
     */
    public static String getPaddingAppend(String hex, int blockSize) {
        // Example: 5 bytes with blockSize 16 leave rest 5, so 11 "00" pairs (22 characters) are
        // appended.
        int rest = (hex.length() / 2) % blockSize;
        if (rest == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = rest; i < blockSize; i++) {
            builder.append("00");
        }
        return builder.toString();
    }

    /**
     * Each byte of the hex data xor-ed with the key byte, as hex.
     */
    public static String encrypt(String hex, int key) {
        byte[] bytes = hexStringToBytes(hex);
        for (int i = 0; i < bytes.length; i++) {
            // Only the low byte of key counts. With key 0x5a, "00ff" becomes "5aa5", and xor-ing
            // again with the same key restores the input.
            bytes[i] = (byte) (bytes[i] ^ key);
        }
        return bytesToHexString(bytes);
    }
}
