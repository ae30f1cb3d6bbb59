/*
 * Exposes keys, IVs and device command strings that come from a native library loaded when the
 * class is initialised, and encrypts text with AES-CBC using the native common key and IV. Each
 * getter passes the Context straight to one native method and returns its string unchanged; the
 * class keeps no state of its own beyond the lazily created singleton. Callers reach the instance
 * methods through getInstance, while getVersion and getTTKey are static.
 */
package com.briririo.encrypt;

import android.content.Context;
import android.text.TextUtils;

import com.briririo.basic.encrypt.AesCbcUtil;
import com.vlog.ViseLog;

/**
 * 加密工具类
 */
public class EncryptUtil {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed instance from
     * any thread.
     */
    private static volatile EncryptUtil   singleton;

    /**
     * Implemented in the native library loaded below; each takes the app Context and returns a
     * string. If that library failed to load, calling any of them throws UnsatisfiedLinkError.
     */
    private native static String n_getAegisAddFbIdCommand(Context context);
    private native static String n_getAegisDeleteFbIdCommand(Context context);
    private native static String n_getAegisEditFbIdCommand(Context context);
    private native static String n_getAegisDeleteLogsCommand(Context context);
    private native static String n_getAegisDisableAutoLockCommand(Context context);
    private native static String n_getAegisEnableAutoLockCommand(Context context);
    private native static String n_getAegisFbBindCommand(Context context);
    private native static String n_getAegisFbUnBindCommand(Context context);
    private native static String n_getAegisFirmwareUpdateCommand(Context context);
    private native static String n_getAegisGuestUnLockCommand(Context context);
    private native static String n_getAegisHitThresholdCommand(Context context);
    private native static String n_getAegisLocalLockCommand(Context context);
    private native static String n_getAegisLocalUnLockCommand(Context context);
    private native static String n_getAegisLogsCommand(Context context);
    private native static String n_getAegisLockKeyCommand(Context context);
    private native static String n_getAegisLockKeyIV(Context context);
    private native static String n_getAegisRemoteLockTemporaryCommand(Context context);
    private native static String n_getAegisRemoteUnLockCommand(Context context);
    private native static String n_getAegisRemoteUnLockTemporaryCommand(Context context);
    private native static String n_getAegisSessionKeyPaddingCommand(Context context);
    private native static String n_getAegisTestMotorCommand(Context context);
    private native static String n_getAegisUnPairGatewayCommand(Context context);
    private native static String n_getCommonKey(Context context);
    private native static String n_getCommonKeyIV(Context context);
    private native static String n_getTTKey(Context context);
    private native static String n_getVersion();

    static {
        try {

            // Binds the native methods above; a load failure is only printed, so the class still
            // initialises and the error surfaces on the first native call.
            System.loadLibrary("bosmaencrypt");
            ViseLog.i("loadLibrary bosmaencrypt success");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("loadLibrary(bosmaencrypt) : " + e.getMessage());
        }
    }

    private EncryptUtil() {
    }

    /**
     * Checks twice: the outer test skips locking once the instance exists, and the inner one stops
     * two threads that both saw null from each creating an instance.
     */
    public static EncryptUtil getInstance() {
        if (null == singleton) {
            synchronized (EncryptUtil.class) {
                if (null == singleton) {
                    singleton = new EncryptUtil();
                }
            }
        }
        return singleton;
    }

    /**
     * Returns null for a null or empty message; otherwise fetches the common key and IV from
     * native code on every call and passes them to AesCbcUtil with padding turned on.
     */
    public String encryptDefault(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        String key = n_getCommonKey(context);
        String vi = n_getCommonKeyIV(context);
        return AesCbcUtil.encryptWithIvHexStr(message, key, vi, true);
    }

    /**
     * Delegates to the byte-array overload in AesCbcUtil with caller-supplied key, IV and padding
     * flag, without touching native code.
     */
    public String encryptWithIvHexStr(byte[] datasource, byte[] key, byte[] vi, boolean needPadding) {
        return AesCbcUtil.encryptWithIvHexStr(datasource, key, vi, needPadding);
    }

    public String getAegisLockKeyIV(Context context) {
        return n_getAegisLockKeyIV(context);
    }

    /**
     * Returns the value of the native lock-key command method, not a separately named key method.
     */
    public String getAegisLockKey(Context context) {
        return n_getAegisLockKeyCommand(context);
    }

    public String getCommonKeyIV(Context context) {
        return n_getCommonKeyIV(context);
    }

    public String getCommonKey(Context context) {
        return n_getCommonKey(context);
    }

    /**
     * Backed by the native session-key padding command method.
     */
    public String getAegisSessionKeyPadding(Context context) {
        return n_getAegisSessionKeyPaddingCommand(context);
    }

    public String getAegisLogsCommand(Context context) {
        return n_getAegisLogsCommand(context);
    }

    public String getAegisDeleteLogsCommand(Context context) {
        return n_getAegisDeleteLogsCommand(context);
    }

    public String getAegisFbBindCommand(Context context) {
        return n_getAegisFbBindCommand(context);
    }

    public String getAegisFbUnBindCommand(Context context) {
        return n_getAegisFbUnBindCommand(context);
    }

    public String getAegisFirmwareUpdateCommand(Context context) {
        return n_getAegisFirmwareUpdateCommand(context);
    }

    public String getAegisAddFbIdCommand(Context context) {
        return n_getAegisAddFbIdCommand(context);
    }

    public String getAegisDeleteFbIdCommand(Context context) {
        return n_getAegisDeleteFbIdCommand(context);
    }

    public String getAegisEditFbIdCommand(Context context) {
        return n_getAegisEditFbIdCommand(context);
    }

    public String getAegisLocalLockCommand(Context context) {
        return n_getAegisLocalLockCommand(context);
    }

    /**
     * Owner unlock maps to the native local unlock method; the guest variant below uses the native
     * guest unlock method.
     */
    public String getAegisOwnerLocalUnLockCommand(Context context) {
        return n_getAegisLocalUnLockCommand(context);
    }

    public String getAegisRemoteLockTemporaryCommand(Context context) {
        return n_getAegisRemoteLockTemporaryCommand(context);
    }

    public String getAegisRemoteUnLockCommand(Context context) {
        return n_getAegisRemoteUnLockCommand(context);
    }

    public String getAegisGuestLocalUnLockCommand(Context context) {
        return n_getAegisGuestUnLockCommand(context);
    }

    public String getAegisRemoteUnLockTemporaryCommand(Context context) {
        return n_getAegisRemoteUnLockTemporaryCommand(context);
    }

    public String getAegisHitThresholdCommand(Context context) {
        return n_getAegisHitThresholdCommand(context);
    }

    public String getAegisTestMotorCommand(Context context) {
        return n_getAegisTestMotorCommand(context);
    }

    public String getAegisEnableAutoLockCommand(Context context) {
        return n_getAegisEnableAutoLockCommand(context);
    }

    public String getAegisDisableAutoLockCommand(Context context) {
        return n_getAegisDisableAutoLockCommand(context);
    }

    public String getAegisUnPairGatewayCommand(Context context) {
        return n_getAegisUnPairGatewayCommand(context);
    }


    /**
     * Static, so it can be called without getInstance; it still needs the native library to be
     * loaded.
     */
    public static String getVersion() {
        return n_getVersion();
    }

    /**
     * Static like getVersion and, unlike the other getters, reached without the singleton.
     */
    public static String getTTKey(Context context) {
        return n_getTTKey(context);
    }
}
