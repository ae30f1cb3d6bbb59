/*
 * Runs a gateway settings screen: it loads an offline key and user uid, unpairs the gateway first
 * on the server and then over Bluetooth, and sets whether the gateway shows on the home page. The
 * key and uid come from the session cache, or from a repository request that refills the cache
 * when either is missing. The BLE unpair needs the key already loaded, and needs
 * registerParserListener called first so that the reply reaches onParseResp. The reply or a
 * timeout then posts the result to isUnPairSuccessMD. Coroutines run through a private launch
 * wrapper, so failures are logged instead of thrown.
 */
package com.briririo.smarthome.compaegis.gateway

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.AegisEncryptCommandHelper
import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.data.interf.ISendData
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.AegisUnPairGatewayResp
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.SLGenKeyModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class GatewaySettingViewModel(private val aegisRepository: AegisRepository) : BaseViewModel(), OnParserListener {
    var deviceModel: DeviceModel? = null
    var mGatewayDeviceModel: DeviceModel? = null
    /**
     * Decoded key used to build the encrypted unpair command; null until one of the two load paths
     * succeeds.
     */
    private var mOfflineKey: String? = null
    private var mTyubyUid: String? = null
    var unPairStep = STEP_REPAIR
    val isUnPairSuccessMD = MutableLiveData<Boolean>()
    /**
     * Holds the pending timeout so that a gateway reply or onCleared can cancel it.
     */
    private var unPairTimerUtil: RxTimerUtil? = null

    val updateUnPairHubFromServerFailedMD = MutableLiveData<String>()
    var updateDeviceShowStatusMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()

    companion object {
        const val STEP_REPAIR = 0
        const val STEP_UN_PAIR = 1
    }

    /**
     * Takes the cached key only when both the cached key info and the uid exist; otherwise it
     * clears the key and fetches it from the server.
     */
    fun initOfflineKey() {
        mTyubyUid = Session.getUserInfo()?.tinyuid
        val slGenKeyModel: SLGenKeyModel? = Session.getSLGenKeyInfo(deviceModel?.btAddress)
        if (slGenKeyModel == null || mTyubyUid == null) {
            mOfflineKey = null
            doGetOfflineKeyReq()

        } else {
            // The stored key is Base64 and is decoded before Session derives the usable key.
            mOfflineKey = Session.getOfflineKey(NormalUtil.getFromBASE64(slGenKeyModel.offlineKey))
            ViseLog.i("====> TinyUid : $mTyubyUid" + " mOfflineKey : " + (if (mOfflineKey == null) "null" else "***"))
        }
    }

    fun registerParserListener() {
        BleDataParserHelper.registerParserCB(this)
    }

    /**
     * A null deviceModel, pid or deviceId makes !! throw inside the wrapper, so the error is only
     * logged and the key stays null.
     */
    private fun doGetOfflineKeyReq() {
        launch {
            val params = mutableMapOf<String, String>().apply {
                put("devicePid", deviceModel?.pid!!)
                put("deviceId", deviceModel?.deviceId!!)
            }

            val resp = aegisRepository.getAegisOfflineKey(params)
            // On failure the key stays null, so a later BLE unpair posts true without sending a
            // command.
            if (!resp.success) {
                return@launch
            }
            val data = resp.data
            mOfflineKey = Session.getOfflineKey(NormalUtil.getFromBASE64(data.offlineKey))
            if (!TextUtils.isEmpty(data.tinyuid)) {
                mTyubyUid = data.tinyuid
            }
            ViseLog.i("===== offlineKey: ${if (mOfflineKey == null) "null" else "***"} ======")
            // Caches the raw Base64 key under the Bluetooth address, so the next initOfflineKey
            // call skips this request.
            Session.setSLGenKeyInfo(deviceModel?.btAddress, SLGenKeyModel().apply {
                macAddress = deviceModel?.btAddress
                offlineKey = data.offlineKey
                tinyUid = data.tinyuid
            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        ViseLog.e("onCleared")
        unPairTimerUtil?.cancel()
        // Unregistering stops the shared parser helper from calling back into a cleared view
        // model.
        BleDataParserHelper.unregisterParserCB(this)
    }

    /**
     * Sends the encrypted unpair command through the BLE connection and then waits for onParseResp
     * or the timer.
     */
    private fun doUnPairGateway() {
        if (mOfflineKey == null || mTyubyUid == null) {
            ViseLog.e("offlineKey")
            isUnPairSuccessMD.postValue(true)
            return
        }
        AegisEncryptCommandHelper(
            BaseApplication.mAppContext,
            mOfflineKey!!,
            mTyubyUid!!,
            object : ISendData {
                override fun send(data: String?) {
                    BleConnectHelper.getInstance().write(data)
                }
            }).unPairGateway()
        // Cancels any earlier timer so that a repeated unpair leaves only one pending timeout.
        unPairTimerUtil?.cancel()
        // Treat the unpair as done when the gateway gives no answer in time
        unPairTimerUtil = RxTimerUtil()
        unPairTimerUtil?.timer(6000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                isUnPairSuccessMD.postValue(true)
            }
        })
    }

    override fun onParseResp(code: Int, value: Any?) {
        if (value is AegisUnPairGatewayResp) {
            unPairTimerUtil?.cancel()
            // A confirm value of 0 counts as success; any other value posts false.
            isUnPairSuccessMD.postValue(value.confirm == 0)
        } else {
            ViseLog.i("Unknown Command error: $value")
        }
    }

    /**
     * The server unbind comes first, and the BLE command is sent only after it succeeds. On
     * failure the server message is posted and the loading state is switched off.
     */
    fun doUnPairRequest() {
        launch {
            val params = mutableMapOf<String, String>().apply {
                put("devicePid", deviceModel?.pid!!)
            }
            val resp = aegisRepository.doUnPairGateway(params)
            if (!resp.success) {
                isLoadingProgress().postValue(false)
                updateUnPairHubFromServerFailedMD.postValue(resp.msg)
                return@launch
            }
            ViseLog.i("服务器解绑成功: $resp")
            doUnPairGateway()
        }
    }

    fun updateDeviceShowStatus(homepage: String) {
        val params = hashMapOf<String, String>().apply {
            put("token", MKDataUtil.getToken() ?: "")
            put("pid", mGatewayDeviceModel?.pid ?: "")
            put("homepage", homepage)
        }
        launch {
            val resp = aegisRepository.updateDeviceShowStatus(mGatewayDeviceModel?.pid ?: "", params)
            ViseLog.i("请求设置设备是否首页显示返回")
            // A non-numeric homepage makes toInt throw, which the wrapper logs; in that case
            // nothing is posted and no event is sent.
            mGatewayDeviceModel?.homepage = homepage.toInt()
            // The response is posted even when it reports failure, while the local model has
            // already been updated.
            updateDeviceShowStatusMD.postValue(resp)
            // Broadcasts the changed model and saves it to the session, so other screens see the
            // new home-page setting.
            if (mGatewayDeviceModel != null) {
                val evDeviceStatus = EvDeviceStatus()
                evDeviceStatus.status = 2
                evDeviceStatus.deviceModel = mGatewayDeviceModel
                EventBus.getDefault().post(evDeviceStatus)
                Session.updateDevice(mGatewayDeviceModel!!)
            }
        }
    }

    fun onClear() {
        onCleared()
    }

    // Runs the block in the view model scope and logs any failure
    private fun launch(block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            ViseLog.e(e.toString())
        }
    }
}
