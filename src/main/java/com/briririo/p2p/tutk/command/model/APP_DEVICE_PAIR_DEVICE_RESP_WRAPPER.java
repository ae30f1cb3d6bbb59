/*
 * Pairs a gateway box buffer head at order 0 with a device pairing response body at order 1, both
 * marked as nested objects.
 */
package com.briririo.p2p.tutk.command.model;

import com.briririo.fw.annotations.FWType;

public class APP_DEVICE_PAIR_DEVICE_RESP_WRAPPER {

    @FWType(fieldOrder = 0, isObject = true)
    public APP_GATEWAY_BOX_P2P_BUFFER_HEAD head;

    @FWType(fieldOrder = 1, isObject = true)
    public APP_DEVICE_PAIR_DEVICE_RESP body;
}
