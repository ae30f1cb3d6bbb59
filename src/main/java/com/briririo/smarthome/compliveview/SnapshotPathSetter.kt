/*
 * Stores a received snapshot path on the bean, doing nothing when the bean is null.
 */
package com.briririo.smarthome.compliveview

import com.briririo.smarthome.compliveview.data.SnapshotBean

internal class SnapshotPathSetter(private val snapshotBean: SnapshotBean?) : (String) -> Unit {

    override fun invoke(path: String) {
        snapshotBean?.snapShotPath = path
    }
}
