/*
 * Runs AES-128 in CBC mode over byte arrays, with helpers that move keys, IVs and ciphertext
 * between raw bytes, hex text and Base64 (through MyBase64). The public encrypt and decrypt
 * methods null-check their inputs and choose a text form. They then pass the work to the private
 * encryptByte or decryptByte overloads, which build a SecretKeySpec and an IvParameterSpec, pick a
 * transformation from a boolean and run Cipher.doFinal. Most failures come back as a null return,
 * or "" in one overload, usually after a printed stack trace, not as thrown exceptions. The
 * remaining static methods produce random hex or character strings and convert between hex text
 * and bytes.
 */
package com.briririo.basic.encrypt;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCbcUtil {

    private static final String ALGORITHM = "AES";
    /**
     * NoPadding needs input whose length is a multiple of 16 bytes. PKCS5Padding pads any length,
     * so 20 plaintext bytes encrypt to 32.
     */
    private static final String TRANSFORMATION_NOPANDING = "AES/CBC/NoPadding";
    private static final String TRANSFORMATION_PANDING = "AES/CBC/PKCS5Padding";

    private static String mTransformation = TRANSFORMATION_NOPANDING;
    public static void setTransformationPanding(String transformation) {
        mTransformation = transformation;
    }

    /**
     * Gets ciphertext bytes from the String-key overload of encryptByte. It renders them as Base64
     * when isBase64 is set, or else as upper-case hex through byte2hex.
     */
    private static String encrypt(byte[] context, String key, String iv, boolean isBase64, boolean isIivHexStr,
                           boolean usePadding) throws Exception {
        if (key == null || context == null) {
            return null;
        }

        if (isBase64) {
            return MyBase64.encode(encryptByte(context, key, iv ,isIivHexStr, usePadding));
        }
        return byte2hex(encryptByte(context, key, iv ,isIivHexStr, usePadding));
    }

    /**
     * Works like the String-key form, but key and IV are raw bytes. When encryptByte returns null,
     * as for a key that isn't 16 bytes, the hex path gives "" because byte2hex maps null to an
     * empty string.
     */
    private static String encrypt(byte[] context, byte[] key, byte[] iv,  boolean isBase64, boolean usePadding) throws Exception {
        if (key == null || context == null) {
            return null;
        }

        if (isBase64) {
            return MyBase64.encode(encryptByte(context, key, iv, usePadding));
        }
        return byte2hex(encryptByte(context, key, iv, usePadding));
    }

    /**
     * Encrypts the default-charset bytes of context with PKCS5Padding, since usePadding false maps
     * to that transformation. The IV is the raw bytes of the iv string, and any exception is
     * printed and turned into null.
     */
    public static String encrypt(String context, String key, String iv, boolean isBase64) {
        if (key == null || context == null) {
            return null;
        }

        try {
            return encrypt(context.getBytes(), key, iv, isBase64, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Differs from encrypt only in reading iv as hex, so a 16-byte IV is given as 32 hex
     * characters. An odd-length iv makes hex2byte return null, and the exception that follows ends
     * in a null return.
     */
    public static String encryptWithIvHexStr(String context, String key, String iv, boolean isBase64) {
        if (key == null || context == null) {
            return null;
        }

        try {
            return encrypt(context.getBytes(), key, iv, isBase64, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The IV here is used as raw bytes, and encryption uses PKCS5Padding.
     */
    public static String encryptWithIvHexStr(byte[] context, byte[] key, byte[] iv,  boolean isBase64) {
        if (key == null || context == null) {
            return null;
        }
        try {
            return encrypt(context, key, iv, isBase64, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses AES/CBC/NoPadding, so context must be a whole number of 16-byte blocks, or doFinal
     * throws and null comes back. Output is upper-case hex.
     */
    public static String encryptStrWithNoPadding(byte[] context, byte[] key, byte[] iv) {
        try {
            byte[] encrypted = encryptByte(context, key, iv, true);
            if (encrypted == null) {
                return null;
            }
            return byte2hex(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] encryptByte(byte[] context, byte[] key, byte[] iv, boolean usePadding) throws Exception {
        if (key == null || context == null) {
            return null;
        }

        // Only a 16-byte key (AES-128) passes, and any other length returns null without throwing.
        if (key.length != 16) {
            return null;
        }

        SecretKeySpec secretKey = new SecretKeySpec(key, ALGORITHM);
        // usePadding true selects NoPadding and false selects PKCS5Padding.
        Cipher cipher = Cipher.getInstance(usePadding?TRANSFORMATION_NOPANDING:TRANSFORMATION_PANDING);
        // With no IV the cipher starts from the key alone, and in encrypt mode the provider then
        // makes its own random IV, which this method does not hand back.
        if (iv != null) {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        }

        return cipher.doFinal(context);
    }
    private static byte[] encryptByte(byte[] context, String key, String iv, boolean isIivHexStr, boolean usePadding)
            throws Exception {
        if (key == null || context == null) {
            return null;
        }

        // The length check is on the encoded bytes, so the key string must encode to exactly 16
        // bytes in the default charset, for example 16 ASCII characters.
        byte[] raw = key.getBytes();
        if (raw.length != 16) {
            return null;
        }
        SecretKeySpec secretKey = new SecretKeySpec(raw, ALGORITHM);
        Cipher cipher = Cipher.getInstance(usePadding?TRANSFORMATION_NOPANDING:TRANSFORMATION_PANDING);
        if (iv != null) {
            byte[] tmpIv = null;
            // isIivHexStr chooses between hex decoding, two characters per byte, and the string's
            // own bytes.
            if (isIivHexStr) {
                tmpIv = hex2byte(iv);
            } else {
                tmpIv = iv.getBytes();
            }
            IvParameterSpec ivParameterSpec = new IvParameterSpec(tmpIv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        }

        return cipher.doFinal(context);
    }

    /**
     * Returns null for null or odd-length input. Each pair of characters is parsed base 16, so
     * "0aff" gives {10, -1}, since 255 cast to byte is -1. A pair that isn't hex makes
     * Integer.parseInt throw NumberFormatException.
     */
    private static byte[] hex2byte(String inputString) {
        if (inputString == null)
            return null;
        int n = inputString.length();
        if (n % 2 == 1) {
            return null;
        }
        byte[] outputBytes = new byte[n / 2];
        for (int i = 0; i != n / 2; i++) {
            outputBytes[i] = (byte) Integer.parseInt(inputString.substring(i * 2, i * 2 + 2), 16);
        }
        return outputBytes;
    }

    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        // A null array yields an empty string, not null.
        if (b == null) {
            return "";
        }

        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF stops negative bytes from sign-extending, so -1 becomes "ff", not
            // "ffffffff".
            stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
            // Single-digit values get a leading zero so each byte takes two characters. For
            // example, {10, -1} yields "0AFF" after the upper-casing below.
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            } else {
                hs = hs + stmp;
            }

        }
        return hs.toUpperCase();
    }

    /**
     * Decodes the plaintext with the default charset. decryptByte returns null on any failure, and
     * new String(null) then throws NullPointerException, which the public decrypt methods catch
     * and map to null.
     */
    private static String decrypt(byte[] context, String key, String iv, boolean isIivHexStr) throws Exception {
        if (key == null || context == null) {
            return null;
        }
        return new String(decryptByte(context, key, iv, isIivHexStr,false));
    }

    /**
     * Decodes the decrypted bytes as default-charset text. A null from decryptByte surfaces as a
     * NullPointerException for the caller to catch.
     */
    private static String decrypt(byte[] context, byte[] key, byte[] iv, boolean usePadding) throws Exception{
        if (key == null || context == null) {
            return null;
        }
        return new String(decryptByte(context, key, iv, usePadding, false));
    }

    private static byte[] decryptByte(byte[] context, String key, String iv, boolean isIivHexStr, boolean usePadding) throws Exception {
        if (key == null || context == null) {
            return null;
        }

        // Every exception inside, whether from the key, IV, padding or ciphertext, is swallowed
        // and returned as null, so callers cannot tell the causes apart.
        try {
            if (key.length() != 16) {
                return null;
            }

            byte[] raw = key.getBytes();
            String transformation = usePadding?TRANSFORMATION_NOPANDING:TRANSFORMATION_PANDING;
            SecretKeySpec secretKey = new SecretKeySpec(raw, ALGORITHM);
            Cipher cipher = Cipher.getInstance(transformation);
            if (iv != null) {
                byte[] tmpIv = null;
                if (isIivHexStr) {
                    tmpIv = hex2byte(iv);
                } else {
                    tmpIv = iv.getBytes();
                }
                IvParameterSpec ivParameterSpec = new IvParameterSpec(tmpIv);
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, secretKey);
            }
            return cipher.doFinal(context);

        } catch (Exception e) {

        }
        return null;
    }
    /**
     * Decrypts with NoPadding, so output length equals input length and any padding bytes stay in.
     * The plaintext comes back as lower-case hex from bytesToHex, not as text.
     */
    public static String decrptStrWithNoPadding(byte[] data, byte[] key, byte[] iv) throws  Exception {
        byte[] encrpted = decryptByte(data, key, iv, false, true);
        if (encrpted == null) {
            return null;
        }

        String hex = bytesToHex(encrpted);
        return hex;

    }

    /**
     * Decrypts with PKCS5Padding, which strips the padding, and returns the plaintext as
     * lower-case hex. Failures print a stack trace and give null.
     */
    public static String decrptStrWithPadding(byte[] data, byte[] key, byte[] iv) {
        try {
            byte[] encrpted = decryptByte(data, key, iv, false, false);
            if (encrpted == null) {
                return null;
            }

            String hex = bytesToHex(encrpted);
            return hex;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A failure in doFinal prints a stack trace, and a failure before it, such as CBC decrypt mode
     * with no IV, is swallowed silently. Both paths return null.
     */
    private static byte[] decryptByte(byte[] data, byte[] key, byte[] iv,  boolean isIivHexStr, boolean usePadding) throws Exception {
        if (key == null || data == null) {
            return null;
        }

        try {
            if (key.length != 16) {
                return null;
            }
            SecretKeySpec secretKey = new SecretKeySpec(key, ALGORITHM);
            Cipher cipher = Cipher.getInstance(usePadding?TRANSFORMATION_NOPANDING:TRANSFORMATION_PANDING);

            if (iv != null) {
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, secretKey);
            }
            try {
                return cipher.doFinal(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {

        }
        return null;
    }


    /**
     * Takes ciphertext as Base64 or hex and returns the plaintext as a string, with the IV read as
     * the raw bytes of iv. Every failure, including a wrong key length, returns null.
     */
    public static String decrypt(String context, String key, String iv, boolean isBase64) {
        if (key == null || context == null) {
            return null;
        }

        if (isBase64) {
            try {
                return decrypt(MyBase64.decode(context), key, iv, false);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                return decrypt(hex2byte(context), key, iv, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same as decrypt, except iv is hex text, so a 16-byte IV is 32 hex characters.
     */
    public static String decryptWithIVHexStr(String context, String key, String iv, boolean isBase64) {
        if (key == null || context == null) {
            return null;
        }

        if (isBase64) {
            try {
                return decrypt(MyBase64.decode(context), key, iv, true);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                return decrypt(hex2byte(context), key, iv, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns "" instead of null on failure. The Base64 branch returns the plaintext as text, but
     * the hex branch returns it as lower-case hex through bytesToHex, so the output form depends
     * on isBase64.
     */
    public static String decryptWithIVHexStr(String context, byte[] key, byte[] iv, boolean isBase64) {
        if (key == null || context == null) {
            return "";
        }

        if (isBase64) {
            try {
                return decrypt(MyBase64.decode(context), key, iv,true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                byte[] decrpted = decryptByte(hex2byte(context), key, iv, false, false);
                if (decrpted == null) {
                    return "";
                }

                String hex = bytesToHex(decrpted);
                return hex;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 得到指定长度的16进制随机字符串（大写）
     * @return
     */
    public static String randomHexString (int count) {
        // Each character is one SecureRandom draw from 0 to 15 written as a hex digit, so count 4
        // could give "3A0F", and count 0 gives "".
        try {
            StringBuffer result = new StringBuffer();
            SecureRandom random = new SecureRandom();
            int len = count;
            for(int i =0;i<len;i++){
                result.append(Integer.toHexString(random.nextInt(16)));
            }

            return result.toString().toUpperCase();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将16进制的字符格式，解析为byte字节数组
     * @param secKey
     * @return
     */
    public static  byte[] parseHexStr2Byte (String secKey) {
        // An empty string gives null, and a null string throws. An odd length drops the last
        // character, so "abc" yields the single byte 0xAB (-85). Each byte is high*16+low, so "7f"
        // is 7*16+15 = 127.
        if (secKey.length() < 1)
            return null;

        byte [] result = new byte[secKey.length()/2];

        for (int i = 0; i < secKey.length()/2; i++) {
            int high = Integer.parseInt(secKey.substring(i*2, i*2+1), 16);
            int low = Integer.parseInt(secKey.substring(i*2+1, i*2+2), 16);
            result[i] = (byte)(high * 16 + low);
        }

        return result;
    }

    /**
     * 用32位随机hex作为key
     * @return
     */
    public static String genFirmwareKey () {
        // 32 hex characters decode to 16 bytes, the AES-128 key size this class checks for, when
        // passed through parseHexStr2Byte or decodeHexString.
        String resultStr = randomHexString(32).toLowerCase();
        return resultStr;
    }

    public static String getRandomString(int length){
        // The alphabet holds 71 characters with "~" listed twice, so "~" is drawn twice as often
        // as any other character. java.util.Random, not SecureRandom, picks them.
        String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+~*~-#$&^";
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<length;i++){
            int number=random.nextInt(str.length());
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    public static String bytesToHex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            // %02x formats a Byte as its unsigned two-digit value, so -1 becomes "ff". Output is
            // lower-case, unlike byte2hex, and null data throws NullPointerException.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }


    public static byte hexToByte(final String hexadecimal) {
        final byte firstDigit = (byte) toDigit(hexadecimal.charAt(0));
        final byte secondDigit = (byte) toDigit(hexadecimal.charAt(1));
        // Only the first two characters are read. "a5" gives (10<<4)+5 = 165, which the cast turns
        // into -91, and a string shorter than two characters throws
        // StringIndexOutOfBoundsException.
        return (byte) ((firstDigit << 4) + secondDigit);
    }

    private static int toDigit(final char hexChar) {
        // Character.digit returns -1 for a character that isn't hex, and this turns it into an
        // IllegalArgumentException naming that character.
        final int digit = Character.digit(hexChar, 16);
        if (digit == -1) {
            throw new IllegalArgumentException("Invalid Hexadecimal Character: " + hexChar);
        }
        return digit;
    }

    public static byte[] decodeHexString(final String hexString) {
        // Unlike hex2byte, an odd length or a bad character throws instead of returning null. i
        // moves in steps of two, and i/2 indexes the output byte.
        if (hexString.length() % 2 == 1) {
            throw new IllegalArgumentException("Invalid hexadecimal String supplied.");
        }

        final byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i += 2) {
            bytes[i / 2] = hexToByte(hexString.substring(i, i + 2));
        }
        return bytes;
    }
}
