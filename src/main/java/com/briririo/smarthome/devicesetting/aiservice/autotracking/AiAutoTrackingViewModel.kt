/*
 * Reads and writes a device's AI auto-tracking settings through a device setting commander and
 * publishes each result as LiveData. Every request opens the connection with launchConnect, sends
 * one command and posts the outcome from its callback with postValue, so observers get it on the
 * main thread even when the callback runs elsewhere. The on/off switch queries and the event list
 * query report failures as a localized no-response text plus the error code in
 * mCommunicationTipsMD. The event list update instead reports through mChangeTrackingItemFailedMD,
 * where -1 means success and any other value is the failed item's position.
 */
package com.briririo.smarthome.devicesetting.aiservice.autotracking

import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_AUTO_TRACKING_CONTROL_RESP
import com.briririo.p2p.setting.bean.APP_AUTO_TRACKING_INFO_REQ
import com.briririo.p2p.setting.bean.AUTO_TRACKING_INFO
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DeviceCommanderHelper

class AiAutoTrackingViewModel(deviceModel: DeviceModel) : BaseViewModel() {

    /**
     * Resolved once from the device model when the view model is built, and shared by all four
     * requests.
     */
    private val mDeviceCommander: DeviceSettingCommander =
        DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)
    /**
     * Holds the no-response text followed by a colon and the failure code; for example, code 5
     * gives the text ending in ":5".
     */
    val mCommunicationTipsMD = MutableLiveData<String>()


    companion object{
        const val AUTO_TRACKING = "AUTO_TRACKING"
        const val AUTO_TRACKING_VIEW = "AUTO_TRACKING_VIEW"
    }

    /**
     * 当前处于哪个页面
     */
    var mCurrentFragmentIndex = AUTO_TRACKING

    /**
     * Switch state byte, 0 for off and 1 for on per the setter's doc comment; filled by the get
     * response and echoed back after a successful set.
     */
    var mEnableStatusMD = MutableLiveData<Byte>()


    /**
     * Holds the whole event list response as received, without any filtering.
     */
    var mAutoTrackingInfoMD = MutableLiveData<APP_AUTO_TRACKING_INFO_REQ>()


    /**
     * Set to -1 after a successful list update and to the item position after a failure, so the
     * page can restore that item.
     */
    var mChangeTrackingItemFailedMD = MutableLiveData<Int>()



    /**
     * 查询 AI自动跟随开关信息
     */
    fun requestGetAiAutoTrackingSwitch() {
        mDeviceCommander.launchConnect { commander, _ ->
            commander.requestGetAiAutoTrackingSwitch().execute(object :
                BriririoCmdCallback<APP_AUTO_TRACKING_CONTROL_RESP> {
                override fun onResponse(response: APP_AUTO_TRACKING_CONTROL_RESP?) {
                    response?.let {
                        // Posts the raw byte of the response's status field; a null response posts
                        // nothing.
                        mEnableStatusMD.postValue(it.status.value)
                    }
                }

                override fun onFailure(code: Int) {
                    mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) +":$code")
                }
            })
        }

    }

    /**
     * 设置 AI自动跟随开关信息
     * @param status 0:自动跟随关闭 1:自动跟随开启
     */
    fun requestSetAiAutoTrackingSwitch(status: Byte) {
        mDeviceCommander.launchConnect { commander, _ ->
            commander.requestSetAiAutoTrackingSwitch(status).execute(object :
                BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(response: FWCommonResponse?) {
                    response?.let {
                        // Posts the requested status, not a value read back from the device, and
                        // only when the response is non-null.
                        mEnableStatusMD.postValue(status)
                    }
                }

                override fun onFailure(code: Int) {
                    mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) +":$code")
                }
            })
        }
    }

    /**
     * 获取 AI自动跟随事件触发列表数据
     */
    fun requestGetAiAutoTrackingEventDetection() {
        mDeviceCommander.launchConnect { commander, _ ->
            commander.requestGetAiAutoTrackingEventDetection().execute(object :
                BriririoCmdCallback<APP_AUTO_TRACKING_INFO_REQ> {
                override fun onResponse(response: APP_AUTO_TRACKING_INFO_REQ?) {
                    response?.let {
                        mAutoTrackingInfoMD.postValue(it)
                    }
                }

                override fun onFailure(code: Int) {
                    mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) +":$code")
                }
            })
        }
    }

    /**
     * 设置 AI自动跟随事件触发列表数据
     * @param list List<AUTO_TRACKING_INFO> AI自动跟随数据
     * @param position 要操作的item位置
     */
    fun requestSetAiAutoTrackingEventDetection(list: List<AUTO_TRACKING_INFO>, position:Int) {
        mDeviceCommander.launchConnect { commander, _ ->
            commander.requestSetAiAutoTrackingEventDetection(list).execute(object :
                BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(response: FWCommonResponse?) {
                    response?.let {
                        // -1 can't be a valid list position, so observers can tell success apart
                        // from a failed item.
                        mChangeTrackingItemFailedMD.postValue(-1)
                    }
                }

                override fun onFailure(code: Int) {
                    // Posts the position the caller passed in; the code doesn't check it against
                    // the list.
                    mChangeTrackingItemFailedMD.postValue(position)
                }
            })
        }
    }

}
