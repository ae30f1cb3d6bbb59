// Stand-in for the TUTK P2P SDK's St_SInfo (not served): the fields the app reads or fills.
package com.tutk.IOTC;

public class St_SInfo {
    /** Connection mode: 0 P2P, 1 relay, 2 LAN. */
    public byte mode;
}
