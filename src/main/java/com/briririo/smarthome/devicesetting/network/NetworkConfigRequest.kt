/*
 * Runs the phone side of setting up a device's Wi-Fi over Bluetooth. checkBleEnable confirms
 * location, permission and adapter state first. startSearch then scans for a name matching
 * ".*Station.*" at a given MAC address, and the first hit is connected. Once data is ready, the
 * view is told to navigate, and searchX1WiFiListFromIpc asks the device for its Wi-Fi list.
 * Entries arrive through onParseResp into x1WiFiList until an end reply or a 15-second timer
 * finishes the load. That load shares isLoadingWiFiList and mWiFiSearchTimerUtil with onParseResp.
 */
package com.briririo.smarthome.devicesetting.network

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.model.BaseModel
import com.briririo.blemodule.model.X1WiFiListEndResp
import com.briririo.blemodule.model.X1WiFiListResp
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.utils.LocationOperateUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkConfigRequest : BleViewModel() {

    val bleLocationServiceRequestMD = UnPeekLiveData<Boolean>()

    val bleLocationPermissionRequestMD = UnPeekLiveData<Boolean>()

    val connectToDevices = UnPeekLiveData<String>()

    val updateX1WiFiListMD = UnPeekLiveData<Boolean>()

    // 推荐连接WiFi列表
    val recommendWifiListLiveData = UnPeekLiveData<ArrayList<X1WiFiListResp>>()

    // 不推荐连接WiFi列表
    val notRecommendWifiListLiveData = UnPeekLiveData<ArrayList<X1WiFiListResp>>()

    //BLE设备MAC地址
    var bleDeviceMacAddress: String? = null

    //BLE设备名称
    var bleDeviceName: String? = null

    /**
     * Holds the timer for the current Wi-Fi list request; a new request cancels and replaces it,
     * and an end reply cancels it.
     */
    private var mWiFiSearchTimerUtil: RxTimerUtil? = null

    val isNavigationToWiFiConfig = UnPeekLiveData<Boolean>()

    val refreshWifiList = UnPeekLiveData<Boolean>()

    /**
     * 是否正在加载WIFI列表
     */
    private var isLoadingWiFiList = false

    /**
     * 蓝牙模块指令回复，配网状态
     */
    var mWiFiSetFinishedRespMD = MutableLiveData<Boolean>()

    /**
     * 蓝牙模块指令回复，配网失败的错误码
     */
    var currentErrorCode: Int = -1

    /**
     * 当前选择的WiFi名称
     */
    var currentSelectWiFi: String? = null

    /**
     * 用户当前输入的WIFI密码
     */
    var currentWiFiPassword: String? = null

    /**
     * Collects the Wi-Fi entries for the current request; it is cleared at the start of each
     * searchX1WiFiListFromIpc call.
     */
    val x1WiFiList = arrayListOf<X1WiFiListResp>()

    /**
     * Checks run in a fixed order, and only the first failing check posts false to its LiveData
     * before returning false. For example, with location off before Android 12, only
     * bleLocationServiceRequestMD fires.
     */
    fun checkBleEnable(context: Context): Boolean {
        //sdk31之前的版本需要判断手机的定位开关是否打开
        if (!BleHelper.isAndroid12 && !LocationOperateUtils.isLocationServiceEnable(context)) {
            bleLocationServiceRequestMD.postValue(false)
            return false
        }
        if (!BleHelper.checkBlePermission(context)) {
            bleLocationPermissionRequestMD.postValue(false)
            return false
        }

        if (!BleHelper.isBleEnable()) {

            bleEnableRequestMD.postValue(false)
            return false
        }
        return true
    }

    /**
     * 开始搜索蓝牙设备
     */
    fun startSearch(macAddress: String) {
        // Normally the scan starts after 1 ms. If a scan is already running, it is disposed and
        // the new one waits 1000 ms.
        var delay = 1L
        if (BleScanHelper.getInstance().isScanning) {
            ViseLog.i("Device is connecting, disconnect device first")
            BleScanHelper.getInstance().dispose()
            delay = 1000L
        }

        // The callback is registered before the delayed start, so results of the new scan reach
        // onScanResult.
        BleScanHelper.getInstance().registerScanCB(this)

        launch {
            delay(delay)
            ViseLog.i("开始搜索HomeStation设备")
            BleScanHelper.getInstance().startSearch(uuid = null, rule = ".*Station.*", deviceName = null, macAddress = macAddress)
        }
    }

    override fun onScanResult(scanResult: ScanResult?) {
        super.onScanResult(scanResult)
        this.scanResult = scanResult

        ViseLog.i("Found Devices: ${scanResult?.bleDevice?.name}")
        // Disposing the scan on the first result means only the first matching device is
        // connected; the !! below throws if the result is null.
        BleScanHelper.getInstance().dispose()
        bleDeviceMacAddress = scanResult?.bleDevice?.macAddress
        bleDeviceName = scanResult?.bleDevice?.name
        startConnect(scanResult!!)
    }

    override fun onScanFailure(throwable: Throwable) {
        super.onScanFailure(throwable)
        ViseLog.i("onScanFailure")
        // Search errors share one LiveData: 2 for scan failure, 1 for scan timeout and -80103 for
        // a rejected reply.
        updateBleSearchErrorMD.postValue(2)
    }

    override fun onScanTimeOut() {
        super.onScanTimeOut()
        updateBleSearchErrorMD.postValue(1)
    }

    override fun onDataReady() {
        super.onDataReady()
        ViseLog.i("onDataReady")
        isNavigationToWiFiConfig.postValue(true)
    }

    override fun onParseResp(code: Int, value: Any?) {
        super.onParseResp(code, value)
        ViseLog.i("onParseResp code = $code value = $value")
        if (value is BaseModel) {
            // Any reply with a nonzero confirm is reported as -80103 and handled no further.
            if (value.confirm != 0) {
                updateBleSearchErrorMD.postValue(-80103)
                return
            }
        }

        if (value is X1WiFiListResp) {
            ViseLog.i("WiFi 返回：$value")
            x1WiFiList.add(value)
            // Only the first entry of a load posts an update; later entries just accumulate.
            if (x1WiFiList.size == 1) {
                updateX1WiFiListMD.postValue(true)
            }

        } else if (value is X1WiFiListEndResp) {
            ViseLog.i("WiFi列表查询结束")
            //排序然后通知更新WIFI列表
            sortWiFiListUpdate()
            // The end reply sorts, hides progress, clears the loading flag and cancels the timer,
            // so the timeout path does not repeat the work.
            isLoadingProgress().postValue(false)
            isLoadingWiFiList = false
            mWiFiSearchTimerUtil?.cancel()
        }
    }


    /**
     * 向设备获取X1机型支持的WiFi列表
     */
    fun searchX1WiFiListFromIpc() {
        // Progress is shown even when a load is already running and the call returns early.
        isLoadingProgress().postValue(true)
        if (isLoadingWiFiList) {
            ViseLog.i("正在加载WiFi列表")
            return
        }
        isLoadingWiFiList = true

        //清空之前查找的WIFI列表
        x1WiFiList.clear()

        //发送获取WIFI列表的指令
        val command = BleCommandHelper.getX1GetDeviceWiFiListCommand()
        BleConnectHelper.getInstance().write(command)

        //取消之前的定时器
        mWiFiSearchTimerUtil?.cancel()
        mWiFiSearchTimerUtil = RxTimerUtil()

        //定时器设置15秒
        mWiFiSearchTimerUtil?.timer(15000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                ViseLog.i("加载WiFi列表超时")
                //如果有已经获取到的WIFI列表就直接显示
                if (x1WiFiList.isNotEmpty()) {
                    sortWiFiListUpdate()
                }
                isLoadingProgress().postValue(false)
                isLoadingWiFiList = false
            }
        })
    }


    /**
     * 根据信号强度，将WIFI列表进行排序
     */
    fun sortWiFiListUpdate() {
        val recommendWiFiList = arrayListOf<X1WiFiListResp>()
        val notRecommendWiFiList = arrayListOf<X1WiFiListResp>()
        x1WiFiList.forEach {
            // Both ranges include 50, and the first branch wins, so 50 is not recommended. Values
            // outside 0..100 are dropped. For example, signals 80, 50, 65 and -1 give recommended
            // [80, 65], not recommended [50], and -1 is discarded.
            if (it.signal in 0..50) {
                notRecommendWiFiList.add(it)
            } else if (it.signal in 50..100) {
                recommendWiFiList.add(it)
            }
        }
        // Lists are sorted strongest first; lists with fewer than two entries are posted as they
        // are.
        if (recommendWiFiList.size > 1) {
            recommendWiFiList.sortByDescending { item -> item.signal }
        }
        recommendWifiListLiveData.postValue(recommendWiFiList)
        if (notRecommendWiFiList.size > 1) {
            notRecommendWiFiList.sortByDescending { item -> item.signal }
        }
        notRecommendWifiListLiveData.postValue(notRecommendWiFiList)
    }

    fun setWiFiAndPasswd() {


    }
}
