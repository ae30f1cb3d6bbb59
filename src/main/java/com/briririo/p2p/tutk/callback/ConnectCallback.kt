/*
 * Generic over T, so the callback hands back the caller's own business type without a cast; a
 * lambda can implement it.
 */
package com.briririo.p2p.tutk.callback

import com.briririo.p2p.tutk.connect.ConnectResponseBean

/**
 * Called once a connect attempt has ended, with the business object that asked for it (so it can
 * send commands at once) and the connection result.
 */
fun interface ConnectCallback<T> {
    fun onSuccess(business: T, connectResponseBean: ConnectResponseBean)
}
