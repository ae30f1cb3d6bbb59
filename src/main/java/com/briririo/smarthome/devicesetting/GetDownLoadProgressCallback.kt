/*
 * Reports firmware download progress. A non-null reply is first logged to the OTA log and then
 * posted to getDownLoadProgressMD. A null reply or a failure posts the network-error tip.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.logsystem.helper.LogIPCOtaHelper
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_GET_DOWNLOAD_PROGRESS
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class GetDownLoadProgressCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_GET_DOWNLOAD_PROGRESS> {
    override fun onResponse(it: APP_GET_DOWNLOAD_PROGRESS?) {
        if (it != null) {
            val map = mutableMapOf<String, String>()
            // The progress value is converted to Int only for this log line; observers still
            // receive the whole reply object.
            map["msg"] = "下载进度：${it.progress.value.toInt()}"
            LogIPCOtaHelper.getInstance().subIPCOtaDoing(map)
            viewModel.getDownLoadProgressMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        val map = mutableMapOf<String, String>()
        map["msg"] = "获取下载进度失败，状态码：$code"
        // Failures are logged with their status code too, before the tip with the code in brackets
        // is posted.
        LogIPCOtaHelper.getInstance().subIPCOtaDoing(map)
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + "(" + code + ")")
    }
}
