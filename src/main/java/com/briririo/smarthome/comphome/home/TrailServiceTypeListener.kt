/*
 * Dialog for choosing a trail service type. The left button submits type 0 and the right button
 * submits type 1, each after showing the loading indicator.
 */
package com.briririo.smarthome.comphome.home

import com.briririo.smarthome.base.listener.OnDialogOkCancelListener

class TrailServiceTypeListener(val activity: HomeActivity) : OnDialogOkCancelListener {

    override fun leftButton() {
        activity.showProgressLoading()
        // Stores the chosen type on the activity as well as submitting it.
        activity.mTrailServiceType = 0
        activity.mShareViewModel.submitTrailService(0)
    }

    override fun rightButton() {
        activity.showProgressLoading()
        activity.mTrailServiceType = 1
        activity.mShareViewModel.submitTrailService(1)
    }

}
