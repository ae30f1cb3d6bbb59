// Stand-in for the TUTK P2P SDK's TUTKGlobalAPIs (native, not served): only the members the app calls.
// Its licence check stays in force: every key is refused, so no SDK module ever starts.
package com.tutk.IOTC;

public class TUTKGlobalAPIs {

    public static final int TUTK_ER_NoERROR = 0;
    /** The licence key given is not valid. */
    public static final int TUTK_ER_INVALID_LICENSE_KEY = -1004;
    /** No valid licence key has been loaded, so the modules refuse to start. */
    public static final int TUTK_ER_NO_LICENSE_KEY = -1005;

    /**
     * Refuses every key (a null key too): this stand-in holds no licence that a key could match.
     */
    public static int TUTK_SDK_Set_License_Key(String key) {
        return TUTK_ER_INVALID_LICENSE_KEY;
    }

    /** No SDK log is written. */
    public static int TUTK_Set_Log_Attr(St_LogAttr logAttr) {
        return TUTK_ER_NoERROR;
    }
}
