// Stand-in for the TUTK P2P SDK's IOTCAPIs (native, not served): only the members the app calls.
// Without a licence (TUTKGlobalAPIs refuses every key) IOTC_Initialize2 fails, and every session
// call then answers that the module is not initialised. No network is used.
package com.tutk.IOTC;

public class IOTCAPIs {

    public static final int IOTC_ER_NoERROR = 0;
    /** The IOTC module is not initialised. */
    public static final int IOTC_ER_NOT_INITIALIZED = -12;

    /** No licence key is ever loaded, so the module refuses to start. */
    public static int IOTC_Initialize2(int udpPort) {
        return TUTKGlobalAPIs.TUTK_ER_NO_LICENSE_KEY;
    }

    public static int IOTC_DeInitialize() {
        return IOTC_ER_NOT_INITIALIZED;
    }

    public static String IOTC_Get_Version_String() {
        // Always this fixed text, where the SDK gives the version of its build.
        return "stand-in (no SDK)";
    }

    public static int IOTC_Set_Log_Attr(St_LogAttr logAttr) {
        // Reports success while ignoring logAttr, where the SDK would configure its log output
        // from it.
        return IOTC_ER_NoERROR;
    }

    public static void IOTC_Set_Max_Session_Number(int max) {
    }

    public static void IOTC_Setup_Session_Alive_Timeout(int timeoutSec) {
    }

    public static int IOTC_Get_SessionID() {
        return IOTC_ER_NOT_INITIALIZED;
    }

    public static int IOTC_Connect_ByUIDEx(String uid, int sessionId, St_IOTCConnectInput input) {
        return IOTC_ER_NOT_INITIALIZED;
    }

    public static int IOTC_Connect_ByUID_Parallel(String uid, int sessionId) {
        return IOTC_ER_NOT_INITIALIZED;
    }

    public static int IOTC_Connect_Stop_BySID(int sessionId) {
        return IOTC_ER_NOT_INITIALIZED;
    }

    public static int IOTC_Session_Check(int sessionId, St_SInfo info) {
        return IOTC_ER_NOT_INITIALIZED;
    }

    public static int IOTC_Session_Check_Ex(int sessionId, St_SInfoEx info) {
        return IOTC_ER_NOT_INITIALIZED;
    }

    public static int IOTC_Session_Get_Free_Channel(int sessionId) {
        return IOTC_ER_NOT_INITIALIZED;
    }

    public static void IOTC_Session_Close(int sessionId) {
    }
}
