/*
 * Runs Wi-Fi queries and updates against a device through a setting commander and publishes the
 * results as LiveData for screens to observe. getWifiInfo and setWifiInformation each open a
 * connection with launchConnect and run one command. Each then posts either the response to its
 * own LiveData or a not-responding message to mCommunicationTipsMD, with the failure code appended
 * when the command fails. parseWifiListData and removeDuplicate turn a fetched response into a
 * list of APInfo entries, and destroy disconnects the commander.
 */
package com.briririo.smarthome.devicesetting.deviceinformation.wificonfig

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_WIFI_INFORMATION_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.bean.APInfo
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.vlog.ViseLog

class WifiConfigTUTKViewModel(
    deviceModel: DeviceModel
) : BaseViewModel() {
    /**
     * Obtained once at construction from the device model; every command in this class goes
     * through it.
     */
    private val mDeviceCommander: DeviceSettingCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)

    /**
     * Receives the user-facing error text from both command callbacks; postValue lets the
     * callbacks post from any thread.
     */
    val mCommunicationTipsMD: MutableLiveData<String> = MutableLiveData()
    var mWifiSSID: String? = null
    var mWifiPwd :String? = null
    var wifiDataList: MutableList<APInfo> = ArrayList()
    var getWifiInfoMD: MutableLiveData<APP_WIFI_INFORMATION_RESP> = MutableLiveData()
    var setWifiInformationMD: MutableLiveData<FWCommonResponse> = MutableLiveData()
    var mOldConfigSSID: String? = null
    var mNewConfigSSID: String? = null
    var mWaitConfigSSID: String? = null

    fun getWifiInfo() {
        mDeviceCommander.launchConnect { commander, _ ->
            commander.wifiInfo.execute(object : BriririoCmdCallback<APP_WIFI_INFORMATION_RESP> {
                override fun onResponse(result: APP_WIFI_INFORMATION_RESP?) {
                    // A null result is treated as a missing reply and reported through the tips
                    // LiveData, with no code attached.
                    result?.let {
                        ViseLog.i("---APP_WIFI_INFORMATION_RESP--${result}")
                        getWifiInfoMD.postValue(result)
                    } ?: mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
                }
                override fun onFailure(code: Int) {
                    // The message gets the failure code after a colon, so code 5 gives the
                    // not-responding text followed by ":5".
                    mCommunicationTipsMD.postValue(
                        BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)
                                + ":" + code
                    )
                }
            })
        }
    }

    fun setWifiInformation(ssid: String, pwd: String) {
        mDeviceCommander.launchConnect { commander, _ ->
            commander.setWifiInformation(ssid, pwd)
                .execute(object : BriririoCmdCallback<FWCommonResponse> {
                    override fun onResponse(result: FWCommonResponse?) {
                        result?.let {
                            setWifiInformationMD.postValue(result)
                        } ?: mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
                    }

                    override fun onFailure(code: Int) {
                        mCommunicationTipsMD.postValue(
                            BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)
                                    + ":" + code
                        )
                    }
                })
        }
    }

    /**
     * Entries with an empty or null SSID are dropped; numeric fields are taken as Int.
     */
    fun parseWifiListData(it: APP_WIFI_INFORMATION_RESP): MutableList<APInfo> {
        val buff = it.wifi
        var apInfo: APInfo
        val listData: ArrayList<APInfo> = ArrayList()
        for (i in buff.indices) {
            apInfo = APInfo(
                buff[i].ssid.value,
                buff[i].mode.value.toInt(),
                buff[i].enctype.value.toInt(),
                buff[i].singal.value.toInt(),
                buff[i].status.value.toInt()
            )
            if (!TextUtils.isEmpty(apInfo.ssid))
                listData.add(apInfo)
        }

        return listData
    }

    fun removeDuplicate(listData: MutableList<APInfo>) {
        // Duplicates are found with APInfo's equals and hashCode, and the HashSet does not keep
        // the original order, so the list is refilled in set order.
        val set: MutableSet<APInfo> = HashSet(listData)
        listData.clear()
        listData.addAll(set)
    }

    fun destroy() {
        // The empty lambda ignores the result of the disconnect.
        mDeviceCommander.disConnect() {

        }
    }
}
