// Stand-in for the TUTK P2P SDK's St_IOTCConnectInput (not served): the fields the app reads or fills.
package com.tutk.IOTC;

public class St_IOTCConnectInput {
    public int authenticationType;
    public String authKey;
    public int timeout;
}
