/*
 * Computes MD5 digests for byte arrays, strings and files, as hex strings or raw bytes. Each
 * method gets a fresh MessageDigest, so calls share nothing except the uppercase hex table.
 * Failures are swallowed: most methods return null, while the String overload returns its input.
 * The File overload opens a stream, sizes the read buffer to the file and passes both to the
 * private stream overload.
 */
package com.briririo.cipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5 {

    /**
     * Uppercase table used only by getMD5(String), which lowercases its result afterwards.
     */
    private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    /** Calculate the md5 checksum of a byte array as a lowercase hex string. */
    public static String getMessageDigest(byte[] buffer) {
        // This local lowercase table shadows the field, so this method emits lowercase hex
        // directly.
        final char[] hexDigits = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance(CipherType.MD5.getType());
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Shift binds tighter than &, so this takes the high nibble. For byte 0xAB (int
                // -85 after sign extension), the shift and mask give 0xA, the next line gives 0xB,
                // and "ab" is written.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    /** Calculate the raw md5 digest of a byte array. */
    public static byte[] getRawDigest(byte[] buffer) {
        try {
            MessageDigest mdTemp = MessageDigest.getInstance(CipherType.MD5.getType());
            mdTemp.update(buffer);
            return mdTemp.digest();
        } catch (Exception e) {
            return null;
        }
    }

    private static String getMD5(InputStream fis, int buffer_size) {
        if (fis == null || buffer_size <= 0) {
            return null;
        }

        try {
            // Obtain a message digest object.
            MessageDigest messageDigest = MessageDigest.getInstance(CipherType.MD5.getType());
            StringBuilder md5 = new StringBuilder(32);

            byte[] buffer = new byte[buffer_size];
            int nread;

            // Reads until end of stream and feeds only the nread bytes actually filled, so stale
            // buffer contents never reach the digest.
            while ((nread = fis.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, nread);
            }

            byte[] digest = messageDigest.digest();
            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 forces three hex digits, so dropping the first keeps a leading
                // zero: byte 0x0A gives 266, then "10a", then "0a".
                md5.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }

            return md5.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMD5(File file) {
        // Default read buffer of 102400 bytes.
        return getMD5(file, 1024 * 100);
    }

    private static String getMD5(File file, int buffer_size) {
        if (file == null || buffer_size <= 0 || !file.exists()) {
            return null;
        }

        FileInputStream fis = null;
        String md5 = null;
        try {
            fis = new FileInputStream(file);
            // The buffer is capped at the file length: a 3000-byte file is read through a
            // 3000-byte buffer instead of 100 KB.
            md5 = getMD5(fis, (int) (buffer_size > file.length() ? file.length() : buffer_size));
            fis.close();
        } catch (Exception e) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        return md5;
    }

    public static String getMD5(String message) {
        String md5no = null;

        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            // Encodes with the platform default charset; a null message throws here and is caught,
            // so null is returned.
            mdTemp.update(message.getBytes());
            byte[] md5 = mdTemp.digest();
            int j = md5.length;
            char[] s = new char[j * 2];
            int k = 0;
            for (byte byte0 : md5) {
                s[k++] = hexDigits[byte0 >>> 4 & 0xf];
                s[k++] = hexDigits[byte0 & 0xf];
            }

            md5no = new String(s);
            md5no = md5no.toLowerCase();
        } catch (Exception e) {
            // on failure the input is returned unchanged
            return message;
        }

        return md5no;
    }
}
