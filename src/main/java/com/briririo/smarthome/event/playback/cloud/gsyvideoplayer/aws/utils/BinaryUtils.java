package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.aws.utils;

import java.util.Locale;

/**
 * Hex conversion helpers; neither method accepts null input.
 */
public class BinaryUtils {

    /**
     * Converts byte data to a Hex-encoded string.
     *
     * @param data
     *            data to hex encode.
     *
     * @return hex-encoded string.
     */
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++){
            // A negative byte widens to an int whose hex form has eight digits, for example
            // (byte)-1 gives "ffffffff", and only the last two digits are kept below.
            String hex = Integer.toHexString(data[i]);
            if (hex.length() == 1) {
                // Append leading zero.
                sb.append("0");
            } else if (hex.length() == 8) {
                // Remove ff prefix from negative numbers.
                hex = hex.substring(6);
            }
            sb.append(hex);
        }
        // Integer.toHexString already returns lowercase, so this lowercasing under the default
        // locale does not change the result.
        return sb.toString().toLowerCase(Locale.getDefault());
    }


    /**
     * Converts a Hex-encoded data string to the original byte data.
     *
     * @param hexData
     *            hex-encoded data to decode.
     * @return decoded data from the hex string.
     */
    public static byte[] fromHex(String hexData) {
        // Rounds up for odd lengths, but an odd-length input then makes substring run past the end
        // and throw StringIndexOutOfBoundsException.
        byte[] result = new byte[(hexData.length() + 1) / 2];
        String hexNumber = null;
        int stringOffset = 0;
        int byteOffset = 0;
        while (stringOffset < hexData.length()) {
            hexNumber = hexData.substring(stringOffset, stringOffset + 2);
            stringOffset += 2;
            // Two hex digits parse to 0-255, and the cast maps values above 127 to negatives, for
            // example "ff" becomes -1.
            result[byteOffset++] = (byte) Integer.parseInt(hexNumber, 16);
        }
        return result;
    }

}
