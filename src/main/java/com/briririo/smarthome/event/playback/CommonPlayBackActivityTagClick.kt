/*
 * Tag click handler that ignores position and view. Only tags with isRequestSever set route to the
 * image viewer, passing the tag's content as the image URL, and other tags do nothing.
 */
package com.briririo.smarthome.event.playback

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.event.AutoWrapView
import kotlin.jvm.internal.Lambda

/**
 * Opens the image viewer for tags backed by a server image.
 */
internal object CommonPlayBackActivityTagClick :
    Lambda<Unit>(3), (Int, View, AutoWrapView.TagBean) -> Unit {

    override fun invoke(position: Int, view: View, data: AutoWrapView.TagBean) {
        if (data.isRequestSever) {
            ARouter.getInstance().build("/image_viewer/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_IMAGE_VIEWER_URL", data.content)
                .navigation()
        }
    }
}
