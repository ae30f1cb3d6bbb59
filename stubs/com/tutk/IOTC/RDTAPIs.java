// Stand-in for the TUTK P2P SDK's RDTAPIs (native, not served): only the members the app calls.
// RDT runs over an IOTC session, which never starts without a licence.
package com.tutk.IOTC;

public class RDTAPIs {

    public static final int RDT_ER_NoERROR = 0;
    /** The RDT module is not initialised. */
    public static final int RDT_ER_NOT_INITIALIZED = -10000;

    public static String RDT_GetRDTApiVersionString() {
        // A fixed text stands in for the version string, where the SDK's call reports the version
        // of its RDT library.
        return "stand-in (no SDK)";
    }

    /** RDT needs a started IOTC module, which never starts without a licence. */
    public static int RDT_Initialize() {
        return IOTCAPIs.IOTC_ER_NOT_INITIALIZED;
    }

    public static int RDT_DeInitialize() {
        return RDT_ER_NOT_INITIALIZED;
    }

    public static int RDT_Set_Log_Attr(St_LogAttr logAttr) {
        // Ignores logAttr and applies nothing, though it still reports success; the SDK's call
        // applies the log settings it is given.
        return RDT_ER_NoERROR;
    }

    public static int RDT_Create(int sessionId, int timeoutMs, int channelId) {
        return RDT_ER_NOT_INITIALIZED;
    }

    public static int RDT_Destroy(int rdtId) {
        return RDT_ER_NOT_INITIALIZED;
    }

    public static int RDT_Write(int rdtId, byte[] data, int dataSize) {
        return RDT_ER_NOT_INITIALIZED;
    }

    public static int RDT_Read(int rdtId, byte[] buffer, int maxSize, int timeoutMs) {
        return RDT_ER_NOT_INITIALIZED;
    }

    public static int RDT_Flush(int rdtId) {
        return RDT_ER_NOT_INITIALIZED;
    }

    public static int RDT_Status_Check(int rdtId, St_RDT_Status status) {
        return RDT_ER_NOT_INITIALIZED;
    }
}
