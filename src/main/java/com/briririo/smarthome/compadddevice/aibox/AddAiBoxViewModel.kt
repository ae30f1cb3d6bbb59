package com.briririo.smarthome.compadddevice.aibox

import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.base.userdata.BriririoFramework
import com.briririo.p2p.aibox.AiBoxLanParseHelper
import com.briririo.p2p.tutk.command.model.AiBoxLanDevicesInitResp
import com.briririo.p2p.tutk.command.model.AiBoxLanReqHead
import com.briririo.p2p.tutk.command.model.AiBoxLanSearchDevicesResp
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository
import com.briririo.smarthome.compadddevice.utils.MultiBroadcastSend
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Drives adding the box over the local network: fetch a bind session from the server, then
 * broadcast-search for the box, send it an init request carrying that session, and poll the server
 * until the bind result arrives.
 */
class AddAiBoxViewModel(private val repository: AddDeviceRepository) :
    BaseViewModel() {
    /**
     * One timer is shared by the broadcast resend loop and the bind-result poll, so starting
     * either one cancels the other.
     */
    private var mDataSendTimerUtil: RxTimerUtil? = null
    /**
     * Base64 text from the server. getAddDeviceSession must succeed before initAiBox or the poll
     * reads it, or this lateinit access throws.
     */
    lateinit var mSessionEn: String
    private var broadcastSend: MultiBroadcastSend? = null

    var updateBindReqRespMD = MutableLiveData<BaseTResp<DeviceModel>>()
    var updateBindResultMD = MutableLiveData<Boolean>()
    var updateSessionRespMD = MutableLiveData<Boolean>()
    val setDeviceNameMD = MutableLiveData<String>()
    var updateBindTipsMD = MutableLiveData<String>()
    /**
     * Elapsed seconds of the running timer, not the remaining time.
     */
    var updateTimeoutMD = MutableLiveData<Int>()
    private var qrCodeCheckBindJob: Job? = null
    /**
     * Shared by both timer loops; each loop resets it to 0 when it starts.
     */
    private var mTimerCounter = 0

    var isAddSuccess = false
    var mDeviceModel: DeviceModel? = null
    var mSearchAiBoxResultMD = MutableLiveData<AiBoxLanSearchDevicesResp>()
    var mMacAddress: String? = null


    companion object {
        const val INIT_TIME_OUT = 120
    }

    fun initMutilBroadcast(block: () -> Unit) {
        // Any earlier sender is shut down first, so repeated calls leave only one active sender.
        destroyMutilBroadcast()
        broadcastSend = MultiBroadcastSend().apply {
            init(BaseApplication.mAppContext)
        }
        // The receive callback is attached before block runs, so replies to anything block sends
        // are not missed.
        startReceive()
        block()
    }

    fun destroyMutilBroadcast() {
        broadcastSend?.onDestroy()
    }

    private fun startReceive() {
        broadcastSend?.onStart { header, body ->
            onDataReceive(header, body)
        }
    }

    private fun onDataReceive(header: AiBoxLanReqHead, body: ByteArray) {
        // The helper decodes the header and body and calls back with a key and a typed object, or
        // key -1 when decoding failed.
        AiBoxLanParseHelper.parseResp(header, body) { key, body ->
            parseResp(key, body)
        }
    }

    private fun parseResp(key: Int, body: Any?) {
        when (key) {
            -1 -> {
                ViseLog.e("数据解析出错，不继续")
                return
            }
        }
        when (body) {
            is AiBoxLanSearchDevicesResp -> {
                ViseLog.i("搜索到设备: $body")
                // Only a box reporting isBind == 1 is accepted. Cancelling the resend timer stops
                // the search broadcasts before the result is posted.
                when (body.isBind) {
                    1 -> {
                        mDataSendTimerUtil?.cancel()
                        mSearchAiBoxResultMD.postValue(body)
                    }
                    else -> {
                        ViseLog.e("设备不处于配对出初始化状态,忽略")
                    }
                }
            }
            is AiBoxLanDevicesInitResp -> {
                // The resend timer stops on any init reply, whether it succeeded or failed.
                mDataSendTimerUtil?.cancel()
                ViseLog.i("初始化设备返回: $body")
                when (body.result) {
                    // On result 0, the mac from the reply is kept and the loop switches from
                    // broadcasting to polling the server.
                    0 -> {
                        updateBindTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_keypad_setting_bind_device))
                        mMacAddress = body.macAddress
                        startQryBindResult()
                    }
                    else -> {
                        updateBindTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_common_result_failure_title))
                    }
                }
            }
        }
    }

    fun initAiBox(value: AiBoxLanSearchDevicesResp) {
        var time_zone = LoginUtils.getUserCountryID()
        if (TextUtils.isEmpty(time_zone)) {
            time_zone = "cn"
        }
        // The country id is copied into a fixed 3-byte field and padded with zero bytes. For
        // example, the default "cn" fills two bytes and leaves the third as 0.
        var userCountry = ByteArray(3)
        System.arraycopy(
            time_zone.toByteArray(),
            0,
            userCountry,
            0,
            time_zone.toByteArray().size
        )

        // The box receives the raw decoded session bytes, while the server poll sends the same
        // bytes as a String.
        val base64DecodeSessionId =
            Base64.decode(mSessionEn, Base64.DEFAULT)
        val time = if (BriririoFramework.getInstance().isDebug) 2 else 3
        // When the search reply has no mac, an 18-byte zeroed array is sent in its place.
        val mac = value.macAddress?.toByteArray() ?: ByteArray(18)
        val bodyOrc =
            AiBoxLanParseHelper.initLanDeviceReq(
                userCountry,
                time,
                base64DecodeSessionId,
                mac,
                INIT_TIME_OUT
            )
        updateBindTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_keypad_bind_initialize_title))

        ViseLog.i("发送初始化数据 : $bodyOrc")
        startBroadcastSend(bodyOrc)
    }

    fun startBroadcastSend(sendData: ByteArray, timerCount: Long = 2L) {
        // The payload is resent on every tick until the box replies or the time limit is reached.
        // With the default of 2 s, the counter reads 2, 4, …, 118 on the 59 ticks that send, and
        // at 120 the timer cancels without sending.
        mTimerCounter = 0
        mDataSendTimerUtil?.cancel()
        mDataSendTimerUtil = RxTimerUtil()
        mDataSendTimerUtil?.interval(timerCount * 1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                mTimerCounter += timerCount.toInt()

                updateTimeoutMD.postValue(mTimerCounter)

                if (mTimerCounter >= INIT_TIME_OUT) {
                    mDataSendTimerUtil?.cancel()
                    return
                }
                // The payload carries the bind session, so only its size is logged
                ViseLog.i("发送数据:" + mTimerCounter + "：" + sendData.size)
                broadcastSend?.sendData(sendData)
            }
        })

    }


    /**
     * Unlike the send loop, this loop posts and polls before it increments the counter. With the
     * default of 3 s, it polls at 0, 3, …, 120 (41 polls) and stops on the next tick when the
     * counter reaches 123.
     */
    private fun startQryBindResult(timerCount: Long = 3L) {
        mTimerCounter = 0
        mDataSendTimerUtil?.cancel()
        mDataSendTimerUtil = RxTimerUtil()

        mDataSendTimerUtil?.interval(timerCount * 1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {

                if (mTimerCounter > INIT_TIME_OUT) {
                    mDataSendTimerUtil?.cancel()
                    return
                }
                ViseLog.i("轮询绑定结果:" + mTimerCounter)

                updateTimeoutMD.postValue(mTimerCounter)
                // Each tick starts an independent network request, so replies can arrive out of
                // order or overlap.
                getAddDeviceResult()
                mTimerCounter += timerCount.toInt()
            }
        })

    }

    fun getAddDeviceSession() {
        launchNet {
            val param = HashMap<String, String>()
            param["token"] = MKDataUtil.getToken() ?: ""
            param["familyId"] = Session.getCurrentFamilyId()
            val bean = repository.getApplyBindSession(param)

            // Observers get false on any non-zero code, and mSessionEn stays unset in that case.
            if (bean.code == 0) {
                mSessionEn = bean.data!!
                updateSessionRespMD.postValue(true)
            } else {
                updateSessionRespMD.postValue(false)
            }
        }
    }


    /**
     * 获取绑定结果
     */
    private fun getAddDeviceResult() {
        launchNet {
            val param = HashMap<String, String>()
            param["token"] = MKDataUtil.getToken() ?: ""
            param["sessionId"] = String(
                Base64.decode(
                    mSessionEn,
                    Base64.DEFAULT
                )
            )
            val bean = repository.getApplyBindResult(param)
            // A non-zero code posts nothing, so the next poll tick simply retries.
            if (bean.code == 0) {
                mDeviceModel = bean.data
                // The poll stops once the result arrives, so later ticks do not post true again.
                mDataSendTimerUtil?.cancel()
                isAddSuccess = true
                updateBindResultMD.postValue(true)
            }
        }
    }

    override fun onCleared() {
        ViseLog.i("--" + javaClass.simpleName + " ON_CLEAR")
        super.onCleared()
        // Stops whichever loop is running and releases the broadcast sender, so no tick or receive
        // callback outlives the ViewModel.
        mDataSendTimerUtil?.cancel()
        qrCodeCheckBindJob?.cancel()
        broadcastSend?.onDestroy()
    }

    fun doSetDeviceNameReq(pid: String, name: String) {
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["deviceName"] = name

            val bean = repository.setDeviceModelName(pid, params)
            // Posting null on failure lets observers tell a failure apart from a successful
            // rename, which echoes the new name.
            if (bean.success) {
                setDeviceNameMD.postValue(name)
            } else {
                setDeviceNameMD.postValue(null)
            }
        }
    }
}
