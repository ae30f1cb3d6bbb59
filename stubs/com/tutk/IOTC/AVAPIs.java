// Stand-in for the TUTK P2P SDK's AVAPIs (native, not served): only the members the app calls.
// Without a licence avInitialize fails, and every channel call answers that AV is not initialised.
package com.tutk.IOTC;

public class AVAPIs {

    public static final int AV_ER_NoERROR = 0;
    public static final int AV_ER_INVALID_SID = -20010;
    public static final int AV_ER_DATA_NOREADY = -20012;
    public static final int AV_ER_LOSED_THIS_FRAME = -20014;
    public static final int AV_ER_SESSION_CLOSE_BY_REMOTE = -20015;
    public static final int AV_ER_REMOTE_TIMEOUT_DISCONNECT = -20016;
    /** The AV module is not initialised. */
    public static final int AV_ER_NOT_INITIALIZED = -20019;

    /** No licence key is ever loaded, so the module refuses to start. */
    public static int avInitialize(int maxChannelNum) {
        return TUTKGlobalAPIs.TUTK_ER_NO_LICENSE_KEY;
    }

    public static int avDeInitialize() {
        return AV_ER_NOT_INITIALIZED;
    }

    public static int AV_Set_Log_Attr(St_LogAttr logAttr) {
        // Reports success but applies none of logAttr, where the SDK would set up its own log
        // output from it.
        return AV_ER_NoERROR;
    }

    public static int avClientStart2(int sessionId, String account, String password, int timeoutSec,
                                     int[] serviceType, int channelId, int[] resend) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static int avClientStartEx(St_AVClientStartInConfig in, St_AVClientStartOutConfig out) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static void avClientStop(int avIndex) {
    }

    public static void avClientExit(int sessionId, int channelId) {
    }

    public static int avClientCleanBuf(int avIndex) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static int avClientCleanAudioBuf(int avIndex) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static int avClientCleanVideoBuf(int avIndex) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static void avClientSetRecvBufMaxSize(int avIndex, int maxBufSizeKB) {
    }

    public static int avServStart3(int sessionId, String account, String password, int timeoutSec,
                                   int serverType, int channelId, int[] resend) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static int avServStartEx(St_AVServStartInConfig in, St_AVServStartOutConfig out) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static void avServStop(int avIndex) {
    }

    public static void avServExit(int sessionId, int channelId) {
    }

    public static void avServSetResendSize(int avIndex, int bufSizeKB) {
    }

    public static int avSendIOCtrl(int avIndex, int ioType, byte[] data, int dataSize) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static int avRecvIOCtrl(int avIndex, int[] ioType, byte[] data, int dataMaxSize, int timeoutMs) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static int avSendIOCtrlExit(int avIndex) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static int avSendAudioData(int avIndex, byte[] data, int dataSize, byte[] frameInfo, int frameInfoSize) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static int avRecvAudioData(int avIndex, byte[] data, int dataMaxSize, byte[] frameInfo,
                                      int frameInfoMaxSize, int[] frameIndex) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static int avCheckAudioBuf(int avIndex) {
        return AV_ER_NOT_INITIALIZED;
    }

    public static int avRecvFrameData2(int avIndex, byte[] data, int dataMaxSize, int[] actualFrameSize,
                                       int[] expectedFrameSize, byte[] frameInfo, int frameInfoMaxSize,
                                       int[] actualFrameInfoSize, int[] frameIndex) {
        return AV_ER_NOT_INITIALIZED;
    }
}
