/*
 * Runs the QR-code device binding flow. It polls the server for the bind result every 3 s in one
 * cancellable job and publishes results through LiveData. It also renames the device and sends the
 * Wi-Fi SSID to the device over BLE. Every coroutine runs through the private launch wrapper,
 * which logs errors and, depending on mModelCode, sends a bind-failure command over BLE and posts
 * false to bindingResultStatus. Call startCheckBindResult before any poll, because it stores the
 * sessionId that each query sends.
 */
package com.briririo.smarthome.compadddevice.qrcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 扫码绑定设备流程的viewModel
 * @param repository AddDeviceRepository
 */
class QrCodeBindingViewModel(private val repository: AddDeviceRepository) : BaseViewModel() {

    /**
     * Set only by doSetWiFiSSid; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var wifiSSid: String

    private lateinit var wifiPassword: String


    /**
     * Posted only when the query returns code 0; any other code posts nothing.
     */
    var applyBindResult: MutableLiveData<BaseTResp<DeviceModel>> = MutableLiveData()

    /**
     * 设备型号名称
     */
    var deviceModelName: MutableLiveData<String> = MutableLiveData()


    /**
     * Holds the current polling job; each start replaces it, and stopCheckBindResult cancels it.
     */
    var qrCodeCheckBindJob: Job? = null

    /**
     * 当前绑定设备的 mac 地址
     */
    var bleDeviceMacAddress: String? = null
    var bleDeviceName: String? = null

    /**
     * 设备默认名称
     */
    var defaultDeviceName: String? = null


    /**
     * bindingResultStatus 当前查询到的绑定设备结果，之后根据这个结果再进行下一步操作
     */
    var bindingResultStatus: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * bindingTimeoutStatus 当前查询到的绑定设备结果，轮询超时
     */
    var bindingTimeoutStatus: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Sent as the sessionId parameter in every poll request.
     */
    var sessionId: String = ""

    var requestErrorMD: MutableLiveData<String> = MutableLiveData()

    //设备型号编码，绑定失败时据此选择处理流程
    var mModelCode: String? = null

    var errorCode: String? = null

    //次数检索 一分钟之内 每3s检索一次 20 次

    /**
     * 1min 20 次
     * */
    companion object {
        /**
         * 20 polls at 3 s apart cover one minute.
         */
        const val BIND_RESULT_CHECK_SUM_1MIN = 20
        const val BIND_RESULT_CHECK_SUM_24H = 1728000 //24小时

        private const val BIND_RESULT_CHECK_SPACING = 3000L //3s
    }

    /**
     * 开始查询绑定结果
     */
    fun startCheckBindResult(sessionId: String, checkNum: Int) {
        this.sessionId = sessionId
        // Cancelling the previous job first keeps only one poller running.
        qrCodeCheckBindJob?.cancel()
        qrCodeCheckBindJob = launch {
            // A negative count ends the job at once without posting a timeout.
            if (checkNum < 0) {
                return@launch
            }
            // With checkNum 2, the loop waits and queries at i=2 and i=1, then waits once more at
            // i=0 and breaks: 2 queries, 3 delays of 3 s each, then the timeout. The timeout is
            // posted even after a successful result unless stopCheckBindResult cancels the job
            // first.
            for (i in checkNum downTo 0) {
                delay(BIND_RESULT_CHECK_SPACING)
                if (i == 0) {
                    break
                }
                // Each query starts its own coroutine and is not awaited, so a slow response can
                // overlap the next poll.
                getAddDeviceResult()
            }
            ViseLog.e("绑定设备轮询结果超时")
            bindingTimeoutStatus.postValue(true)
        }
    }

    /**
     * 结束查询绑定结果
     */
    fun stopCheckBindResult() {
        qrCodeCheckBindJob?.cancel()
    }


    /*
      QUERY_TIME 与 queryKeypadTime 暂未使用
     */
    private var QUERY_TIME = 24
    private var queryKeypadTime: Int = 0
    private val queryDeviceTimer: RxTimerUtil by lazy { RxTimerUtil() }


    /**
     * 查询app设备绑定结果
     */
    private fun getAddDeviceResult() {
        launch {
            val addDeviceResultMap = HashMap<String, String>()
                .apply {
                    // A missing token is sent as an empty string.
                    put("token", MKDataUtil.getToken() ?: "")
                    put("sessionId", sessionId)
                }
            val result = repository.getApplyBindResult(addDeviceResultMap)

            // Stores the server's device name so it can serve as the default name later.
            if (result.code == 0) {
                defaultDeviceName = result.data.deviceName
                applyBindResult.postValue(result)
            }
        }
    }

    /**
     * 修改智能设备自定义名称
     * @param pid String 设备 pid
     * @param name String 设备名称
     */
    fun doSetDeviceNameReq(pid: String, name: String) {
        launch {
            val setDeviceNameMap = HashMap<String, String>()
                .apply {
                    put("token", MKDataUtil.getToken() ?: "")
                    put("deviceName", name)
                }
            repository.setDeviceModelName(pid, setDeviceNameMap)

            // The new name is posted whatever the server returns; only a thrown error stops the
            // post.
            deviceModelName.postValue(name)
        }
    }

    /**
     * 给设备透传wifi信息
     * @param sSid String
     * @param password String
     */
    fun doSetWiFiSSid(sSid: String, password: String) {
        wifiSSid = sSid
        wifiPassword = password

        // Only the SSID goes into this BLE command.
        val writeBuffer = BleCommandHelper.getX1SetWiFiSSidCommand(wifiSSid)
        BleConnectHelper.getInstance().write(writeBuffer)
    }

    /**
     * X1绑定失败处理
     */
    private fun doX1BindFailure() {

        ViseLog.e("X1设备绑定失败")
        val buffer = BleCommandHelper.getX1SetBindResultFailureAskCommand()
        BleConnectHelper.getInstance().write(buffer)
        bindingResultStatus.postValue(false)
        // The X1 path also disconnects BLE after sending the failure acknowledgement; the Aegis
        // path keeps the connection.
        BleConnectHelper.getInstance().disconnect()
    }

    /**
     * Aegis绑定失败处理
     */
    private fun doAegisBindFailure() {

        ViseLog.e("走绑定失败流程")
        val buffer = BleCommandHelper.getAegisSetBindResultCommand(false)
        BleConnectHelper.getInstance().write(buffer)
        bindingResultStatus.postValue(false)
    }

    /**
     * 封装协程通用操作
     * @param block suspend () -> Unit
     * @return Job
     */
    private fun launch(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets a cancelled job stop without running the failure flow.
            throw e
        } catch (e: Throwable) {
            ViseLog.e(e)
            // A null or unlisted model code is only logged.
            when (mModelCode) {
                "010320", "010392", "010395" -> {
                    doX1BindFailure()
                }

                "010601" -> {
                    doAegisBindFailure()
                }
            }
        }
    }

    /**
     * AEGIS的firmwareKey
     */
    var aegisFirmwareKey: String? = null

    var aegisPid: String? = null

    /**
     * Not read or assigned in this class; holds the bound device model for other code.
     */
    var bindResultDeviceModel: DeviceModel? = null

    var bleDeviceVersion: String? = null
}
