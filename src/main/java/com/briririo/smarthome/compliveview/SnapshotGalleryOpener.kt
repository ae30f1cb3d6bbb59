/*
 * Suspending click handler that opens the local gallery browser route, flagged as coming from the
 * live view, with the snapshot's uri as a parcelable extra. The scope and the clicked view are not
 * used.
 */
package com.briririo.smarthome.compliveview

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.compliveview.data.SnapshotBean
import kotlinx.coroutines.CoroutineScope

internal class SnapshotGalleryOpener(private val snapshot: SnapshotBean) : (suspend (CoroutineScope, View) -> Unit){

    override suspend fun invoke(scope: CoroutineScope, view: View) {
        ARouter.getInstance().build("/local_gallery_browser/activity")
                .withBoolean("com.briririo.smarthome.common.EXTRA_GALLERY_FROM_LIVEVIEW", true)
                .withParcelable("com.briririo.smarthome.common.EXTRA_LIVE_VIEW_SNAPSHOT_PATH", snapshot.uri)
                .navigation()
    }

}
