/*
 * Publishes the device's AI ability entries as a MutableList on qryAiAbilityParamsDataMD. A
 * failure only posts the no-response tip with the code.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_AI_ABILITY_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QryAiAbilityParamsCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_AI_ABILITY_RESP> {

    override fun onResponse(response: APP_AI_ABILITY_RESP?) {
        // Null is posted when either the reply or its ability field is null; otherwise
        // toMutableList builds a new list from the entries.
        viewModel.qryAiAbilityParamsDataMD.postValue(response?.ability?.toMutableList())
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
    }
}
