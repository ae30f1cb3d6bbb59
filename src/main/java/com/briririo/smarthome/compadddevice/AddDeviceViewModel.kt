/*
 * Holds the state of an add-device flow and asks a device over BLE for the WiFi networks it can
 * see, then splits and sorts the answer for display. searchX1WiFiListFromIpc writes the list
 * command, blocks overlapping requests with isLoadingWiFiList and starts a 12-second timer. When
 * the timer fires, any entries gathered in x1WiFiList go through sortWiFiListUpdate, which posts
 * the recommended and not-recommended lists through LiveData. Only that timer clears the loading
 * indicator and the guard flag.
 */
package com.briririo.smarthome.compadddevice

import androidx.lifecycle.MutableLiveData
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.model.X1WiFiListResp
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

class AddDeviceViewModel(
    var mParentModelCode: String? = null,
    private val repository: AddDeviceRepository
) : BaseViewModel() {

    lateinit var modelName: String

    var mSelectType: String? = null
    lateinit var modeCode: String

    /**
     * Each search cancels the previous timeout before replacing it, so only the latest request's
     * 12-second window ends the loading state.
     */
    private var mWiFiSearchTimerUtil: RxTimerUtil? = null

    var keypadBindAegisMAC: String? = null

    var keypadBindAegisPid: String? = null

    val connectToDevices = MutableLiveData<String>()

    val refreshWifiList = MutableLiveData<Boolean>()

    val updateX1WiFiListMD = MutableLiveData<Boolean>()

    var aegisFirmwareKey: String? = null

    var currentSelectWiFi: String? = null
    var currentWiFiPassword: String? = null

    var deviceId: String? = null
    var isBinding = false

    var bleDeviceMacAddress: String? = null

    var bleDeviceName: String? = null

    var bleDeviceVersion: String? = null

    val x1WiFiList = ArrayList<X1WiFiListResp>()
    val recommendWifiListLiveData = MutableLiveData<ArrayList<X1WiFiListResp>>()
    val notRecommendWifiListLiveData = MutableLiveData<ArrayList<X1WiFiListResp>>()

    /**
     * Set when a search starts and cleared only by its timer, so calls made during the 12-second
     * wait return early.
     */
    private var isLoadingWiFiList = false
    val updateStopServiceMD = MutableLiveData<Boolean>()

    var isSkipFromAegisSetting = false

    fun searchX1WiFiListFromIpc() {
        // Progress is posted before the guard check, so a repeat call during a search still shows
        // the loading indicator.
        isLoadingProgress.postValue(true)
        if (isLoadingWiFiList) {
            ViseLog.i("正在加载WiFi列表")
            return
        }
        isLoadingWiFiList = true
        // Emptied so that the timeout publishes only entries that arrive after this request.
        x1WiFiList.clear()

        val cmdData = BleCommandHelper.getX1GetDeviceWiFiListCommand()
        BleConnectHelper.getInstance().write(cmdData)

        mWiFiSearchTimerUtil?.cancel()
        mWiFiSearchTimerUtil = RxTimerUtil()
        // Stop waiting for the device's WiFi list after 12 seconds and publish what has arrived
        mWiFiSearchTimerUtil?.timer(12000) {
            ViseLog.i("加载WiFi列表超时")
            // If nothing arrived, the lists posted earlier stay unchanged.
            if (x1WiFiList.isNotEmpty()) {
                sortWiFiListUpdate()
            }
            isLoadingProgress.postValue(false)
            isLoadingWiFiList = false
        }
    }

    fun sortWiFiListUpdate() {
        val recommendWifiList = ArrayList<X1WiFiListResp>()
        val notRecommendWifiList = ArrayList<X1WiFiListResp>()

        x1WiFiList.forEach {
            // A signal of exactly 50 matches this first range and goes to not recommended, and
            // values below 0 or above 100 match neither range and are dropped; for example,
            // signals 80, 50, 65, 30 and 120 give recommended [80, 65] and not recommended [50,
            // 30].
            if (it.signal in 0..50) {
                notRecommendWifiList.add(it)
            } else if (it.signal in 50..100) {
                recommendWifiList.add(it)
            }
        }

        if (recommendWifiList.size > 1) {
            recommendWifiList.sortByDescending { it.signal }
        }
        recommendWifiListLiveData.postValue(recommendWifiList)

        if (notRecommendWifiList.size > 1) {
            notRecommendWifiList.sortByDescending { it.signal }
        }
        notRecommendWifiListLiveData.postValue(notRecommendWifiList)
    }

}
