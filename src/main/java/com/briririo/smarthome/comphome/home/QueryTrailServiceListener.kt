/*
 * On confirm, shows the activity's loading indicator and then asks the shared view model to query
 * the trail service.
 */
package com.briririo.smarthome.comphome.home

import com.briririo.smarthome.base.listener.OnDialogOkListener

class QueryTrailServiceListener(val activity: HomeActivity) : OnDialogOkListener {

    override fun rightButton() {
        activity.showProgressLoading()
        activity.mShareViewModel.queryTrailService()
    }

}
