/*
 * Declares the two callbacks for a connection attempt that succeeds or fails.
 */
package com.briririo.p2p.rdt

interface RDTConnectCallBack {

    fun connectSucceed()

    fun connectError()

}
