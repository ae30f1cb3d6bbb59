/*
 * Handles a tap on an image tag by opening the image viewer route with the tag's content as the
 * image URL.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.event.AutoWrapView

internal object ImageTagClickHandler : (Int, View, AutoWrapView.TagBean) -> Unit {
    override fun invoke(position: Int, view: View, bean: AutoWrapView.TagBean) {
        // Tags without isRequestSever set are ignored, so no viewer opens for them.
        if (bean.isRequestSever) {
            ARouter.getInstance()
                .build("/image_viewer/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_IMAGE_VIEWER_URL", bean.content)
                .navigation()
        }
    }
}
