/*
 * A no-argument callback whose invocation does nothing.
 */
package com.briririo.smarthome.devicesetting.eventdetect

internal object EventDetectOldFragmentDataLoadFailedNoOp : () -> Unit {
    override fun invoke() {}
}
