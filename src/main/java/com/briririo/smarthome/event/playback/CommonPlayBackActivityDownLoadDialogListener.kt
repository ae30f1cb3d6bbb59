/*
 * Listener for the dialog shown after a record download. The left button does nothing, and the
 * right button routes to the local gallery browser with the record's path and uri, a from-playback
 * flag and the device model code.
 */
package com.briririo.smarthome.event.playback

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.event.data.RecordBean

/**
 * Opens the downloaded record in the local gallery browser.
 */
class CommonPlayBackActivityDownLoadDialogListener constructor(
    private val bean: RecordBean,
    private val activity: CommonPlayBackActivity
) :
    OnDialogOkCancelListener {

    /**
     * Has no effect from this listener.
     */
    override fun leftButton() {

    }

    /**
     * When the activity has no mDeviceModel, or its modelCode is null, an empty string is sent as
     * the model code extra.
     */
    override fun rightButton() {
        ARouter.getInstance().build("/local_gallery_browser/activity")
            .withBoolean("com.briririo.smarthome.common.EXTRA_GALLERY_FROM_PLAYBACK", true)
            .withString("com.briririo.smarthome.common.EXTRA_GALLERY_PHOTO_FILENAME", bean.recordPath)
            .withParcelable("com.briririo.smarthome.common.EXTRA_PLAY_BACK_RECORD_PATH", bean.uri)
            .withString(
                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE",
                activity.mDeviceModel?.modelCode ?: ""
            )
            .navigation()

    }
}
