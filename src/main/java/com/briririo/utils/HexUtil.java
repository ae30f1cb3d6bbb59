/*
 * Converts bytes to and from hex text with two characters per byte. Encoding uses a lookup table,
 * and decoding validates every character with Character.digit.
 */
package com.briririo.utils;

/**
 * Hex text to bytes and back; encodeHexStr writes lowercase digits, decodeHex reads either case.
 */
public class HexUtil {
    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();

    public static String encodeHexStr(byte[] data) {
        // Two characters per byte, so an empty array gives "".
        char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            // The byte is sign-extended to int, so masking with 0xF0 before the unsigned shift
            // keeps 0..15, e.g. byte -1 gives 0xF0, then 15, then 'f'.
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return new String(out);
    }

    public static byte[] decodeHex(String data) {
        return decodeHex(data.toCharArray());
    }

    /**
     * Two hex digits per byte; an odd length or a non-hex character throws
     * IllegalArgumentException.
     */
    public static byte[] decodeHex(char[] data) {
        int len = data.length;
        // The lowest bit of the length tells odd from even.
        if ((len & 0x01) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] out = new byte[len >> 1];
        for (int i = 0, j = 0; j < len; i++) {
            // The first digit is the high nibble, e.g. "3A" gives 3 shl 4 or 10, which is 58.
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }
        return out;
    }

    private static int toDigit(char ch, int index) {
        int digit = Character.digit(ch, 16);
        // The reported index is the character's position in the input array.
        if (digit == -1) {
            throw new IllegalArgumentException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }
}
