/*
 * Runs a gateway's Wi-Fi scan over BLE and publishes the results as two sorted lists through
 * LiveData. qryWifiList clears the caches, starts a 15-second timeout and writes the list command.
 * Replies reach onParseResp only after registerParserListener has been called. Each entry goes
 * into the recommended or not-recommended cache by its signal value, and that cache is re-sorted.
 * An end response cancels the timer, logs the counts and writes an acknowledgement. onCleared
 * cancels the timer and unregisters the listener.
 */
package com.briririo.smarthome.compaegis.gateway

import androidx.lifecycle.MutableLiveData
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.HubGetWiFiListEndResp
import com.briririo.blemodule.model.HubGetWiFiListResp
import com.briririo.logsystem.helper.LogGatewayConfigHelper
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseGatewayViewModel : BleViewModel(), OnParserListener {

    companion object {
        private const val SORT_ID_NOT_RECOMMEND = 2
        private const val SORT_ID_RECOMMEND = 1
    }

    var qryWiFiListTimer: RxTimerUtil? = null
    /**
     * Guards against overlapping scans. It is set by qryWifiList and cleared only by the timeout
     * callback or the end response.
     */
    var isLoadingWiFiList = false

    /**
     * 推荐的 Wi-Fi 列表
     */
    var wifiListCache: ArrayList<HubGetWiFiListResp>? = null

    /**
     * 信号不好的 Wi-Fi 列表
     */
    var wifiListNotRecommendCache: ArrayList<HubGetWiFiListResp>? = null

    var mDeviceModel: DeviceModel? = null
    var mGatewayDeviceModel: DeviceModel? = null // 用于日志上报

    var currentSelectWiFiSSid: String? = null


    /**
     * Kept so that the end acknowledgement in onParseResp goes to the device passed to the most
     * recent qryWifiList.
     */
    private var macAddress: String? = null

    val updateWifiListMD: MutableLiveData<ArrayList<HubGetWiFiListResp>?> =
        MutableLiveData<ArrayList<HubGetWiFiListResp>?>()
    val updateNotRecommendWifiListMD: MutableLiveData<ArrayList<HubGetWiFiListResp>?> =
        MutableLiveData<ArrayList<HubGetWiFiListResp>?>()

    /**
     * Posted true both when the timeout fires and when the end response arrives, so observers
     * learn only that the scan stopped.
     */
    val updateWiFiQueryTimeoutMD: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    val isRefreshWiFiListMD: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    fun registerParserListener() {
        BleDataParserHelper.registerParserCB(this)
    }

    fun qryCurrentConnectWiFi() {
    }

    /**
     * Locking makes the check and set of isLoadingWiFiList atomic between callers. The timer and
     * parser callbacks reset the flag without taking this lock.
     */
    @Synchronized
    fun qryWifiList(macAddress: String?) {
        if (isLoadingWiFiList) {
            ViseLog.i("Wifi 列表查询还未结束")
            return
        }
        isLoadingWiFiList = true
        // Any earlier timer is cancelled before it is replaced, so only one timeout stays pending.
        if (qryWiFiListTimer != null) {
            qryWiFiListTimer!!.cancel()
        }
        qryWiFiListTimer = RxTimerUtil()
        /**
         * 15 秒内未收到查询结束则视为超时
         */
        qryWiFiListTimer!!.timer((15 * 1000).toLong(), object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {

                ViseLog.e("WiFi列表搜索超时")
                isLoadingWiFiList = false
                val params = mutableMapOf<String, String>()
                params["msg"] = "WiFi列表搜索超时"
                LogGatewayConfigHelper.getInstance()
                    .subGatewayNetworkConfigWifiListFailed(mGatewayDeviceModel?.deviceId ?: "", params)

                updateWiFiQueryTimeoutMD.postValue(true)
            }
        })
        wifiListCache = null
        wifiListNotRecommendCache = null
        this.macAddress = macAddress
        wifiListCache = ArrayList<HubGetWiFiListResp>()
        wifiListNotRecommendCache = ArrayList<HubGetWiFiListResp>()
        // Posting null lets observers clear the lists shown from the previous scan before new
        // entries arrive.
        updateWifiListMD.postValue(null)
        updateNotRecommendWifiListMD.postValue(null)
        val command = BleCommandHelper.getHubWiFiListCommand(macAddress)
        BleConnectHelper.getInstance().write(command)
    }

    override fun onParseResp(code: Int, value: Any?) {
        if (value is HubGetWiFiListResp) {
            ViseLog.i(value)
            // 信号值大于 51 的不推荐
            if (value.signal > 51) {
                wifiListNotRecommendCache?.add(value)
                // toList passes a snapshot, so entries added while the coroutine sorts do not
                // change the list it works on.
                sortWiFiList(wifiListNotRecommendCache?.toList(), SORT_ID_NOT_RECOMMEND)
            } else {
                wifiListCache?.add(value)
                sortWiFiList(wifiListCache?.toList(), SORT_ID_RECOMMEND)
            }
        } else if (value is HubGetWiFiListEndResp) {
            qryWiFiListTimer?.cancel()
            isLoadingWiFiList = false
            ViseLog.i("Wifi 列表查询结束")

            val params = mutableMapOf<String, String>()
            params["msg"] = "WiFi列表搜索结束，推荐：${wifiListCache?.size ?: 0} 个， 不推荐：${wifiListNotRecommendCache?.size ?: 0} 个"
            LogGatewayConfigHelper.getInstance()
                .subGatewayNetworkConfigWifiListResponse(mGatewayDeviceModel?.deviceId ?: "", params)

            // The gateway is sent an acknowledgement that the end of the list was received.
            val response = BleCommandHelper.getWiFiListEndAskCommand(macAddress)
            BleConnectHelper.getInstance().write(response)
            updateWiFiQueryTimeoutMD.postValue(true)
        } else {
            ViseLog.i("Unknown Command error: $value")
        }
    }

    /**
     * 排序 Wi-Fi 信号
     */
    private fun sortWiFiList(cacheWiFiList: List<HubGetWiFiListResp>?, id: Int) {
        launch {
            val result = withContext(Dispatchers.Unconfined) {
                if (cacheWiFiList == null) {
                    null
                } else {
                    // HashSet.add returns false for an SSID already seen, so only the first entry
                    // per SSID is kept. For example, [A 40, B 30, A 20] filters to [A 40, B 30]
                    // and sorts to [B 30, A 40].
                    val mSet = HashSet<String?>()
                    cacheWiFiList.filter {
                        mSet.add(it.sSid)
                    }.sortedBy {
                        // 不取反。 信号强度值越小表示网络信号越好，这里升序排序，将信号好的放在前面
                        it.signal
                    }
                }
            }

            result?.let {
                // The id chooses which LiveData receives the sorted copy. Any other id is ignored.
                when (id) {
                    SORT_ID_RECOMMEND -> {
                        updateWifiListMD.postValue(ArrayList(it))
                    }
                    SORT_ID_NOT_RECOMMEND -> {
                        updateNotRecommendWifiListMD.postValue(ArrayList(it))
                    }
                }
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        qryWiFiListTimer?.cancel()
        ViseLog.i("onCleared")
        // Unregistering stops the parser helper from calling back into a cleared ViewModel.
        BleDataParserHelper.unregisterParserCB(this)
    }

}
