package com.briririo.smarthome.base

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.eventbus.EvFamilyList
import com.briririo.smarthome.eventbus.EvWsAegisStatus
import com.briririo.smarthome.eventbus.EvWsDeviceBatteryStatus
import com.briririo.smarthome.eventbus.EvWsDeviceStatus
import com.briririo.smarthome.eventbus.EvWsRefurbishSub
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.smarthome.websocket.ConnectManager
import com.briririo.smarthome.websocket.WebSocketClient
import com.briririo.smarthome.websocket.data.AegisStatusResp
import com.briririo.smarthome.websocket.data.DeviceBatteryResp
import com.briririo.smarthome.websocket.data.NotifyStatusResp
import com.briririo.smarthome.websocket.data.UniformResponse
import com.google.gson.reflect.TypeToken
import com.vlog.ViseLog
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WsService : Service() {

    companion object {
        class WsConnectBinder(wsService: WsService) : Binder() {
            /**
             * The service is held only weakly, so once it has been collected every binder call
             * below does nothing.
             */
            private val wsServiceWeek = WeakReference(wsService)

            fun activeConnect (){
                wsServiceWeek.get()?.mRxTimerUtil?.cancel()
                wsServiceWeek.get()?.sReconnectTryCount  = 0
                // The flag must be cleared before connect(), because connect() returns at once
                // while isActiveDisconnect is true.
                wsServiceWeek.get()?.isActiveDisconnect  = false
                wsServiceWeek.get()?.connect()
            }

            fun activeDisconnect (){
                wsServiceWeek.get()?.mRxTimerUtil?.cancel()
                wsServiceWeek.get()?.sReconnectTryCount  = 0
                // With the flag set, later reconnect timers and heartbeat ticks still run, but
                // each connect() they reach returns without connecting until activeConnect clears
                // the flag.
                wsServiceWeek.get()?.isActiveDisconnect  = true
                wsServiceWeek.get()?.disconnect()
            }

            fun subscribe (pidList: ArrayList<String>, messageRespListener: ConnectManager.MessageRespListener){
                wsServiceWeek.get()?.subscribeDevices(pidList, messageRespListener)
            }
        }
    }

    /**
     * Holds the single pending one-shot reconnect timer; it is cancelled before any replacement,
     * on disconnect and on every explicit connect or disconnect.
     */
    private var mRxTimerUtil: RxTimerUtil? = null
    private var mHearRateTimerUtil: RxTimerUtil? = null
    private var isActiveDisconnect = false
    /**
     * Counts heartbeats sent since the last heartRateResp callback; startHeartRate's tick uses it
     * to detect a silent connection.
     */
    private var mHeartRateFailedCount = 0
    /**
     * Grows by one before each timed connect attempt and sets the backoff in reconnect(); it is
     * reset to 0 on success or explicit requests.
     */
    private var sReconnectTryCount = 0
    var wsConnectManager: ConnectManager? = null
    override fun onCreate() {
        super.onCreate()
        ViseLog.setTag("websocket").i("onCreate")
        init()
        EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Both this and onBind start the heartbeat, and startHeartRate cancels any earlier timer
        // first, so repeated starts leave one running heartbeat.
        startHeartRate()

        ViseLog.setTag("websocket").i("onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViseLog.setTag("websocket").i("onDestroy")
        mHearRateTimerUtil?.cancel()
        EventBus.getDefault().unregister(this)
        // Listeners are detached before disconnect() so the service's callbacks are no longer
        // registered while the connection is torn down.
        wsConnectManager?.setConnectListener(null)
        wsConnectManager?.setActiveMessageRespListener(null)
        disconnect()
    }

    override fun onBind(intent: Intent?): IBinder? {
        startHeartRate()
        ViseLog.setTag("websocket").i("onBind")
        return WsConnectBinder(this)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        ViseLog.setTag("websocket").i("onUnbind")
        return super.onUnbind(intent)
    }

    private fun init () {

        if (wsConnectManager == null) {
            wsConnectManager = ConnectManager()
        }

        wsConnectManager?.setConnectListener(object : ConnectManager.ConnectListener{
            override fun connectSuccess() {

                // A user disconnect may arrive while a connection is in progress, so a late
                // success is dropped; the count reset and resubscription below still run.
                if (isActiveDisconnect) {
                    disconnect()
                }
                sReconnectTryCount = 0
                // Resubscribing after each successful connect restores device subscriptions for
                // the new connection.
                refurbishSubscribe()

            }

            override fun connectFailed() {
                disconnect()
            }

            override fun disConnect() {
                disconnect()
            }

            // Only this callback starts the backoff path; connectFailed and disConnect just cancel
            // the pending timer and close.
            override fun reConnect() {
                reconnect()
            }

            override fun heartRateResp() {
                mHeartRateFailedCount = 0
            }

        })

        wsConnectManager?.setActiveMessageRespListener(object : ConnectManager.ActiveMessageRespListener{
            override fun onNotifyStatus(content: String) {
                // The message is first parsed generically to read notifyType and modelCode, then
                // the same content is parsed again into the specific response type.
                val turnsType = object : TypeToken<UniformResponse<NotifyStatusResp>>() {}.type
                val response: UniformResponse<NotifyStatusResp> = GsonUtil.gson().fromJson(content,turnsType)
                // DEVICE_SHADOW messages with model code "010601" become aegis status events, and
                // every other DEVICE_SHADOW becomes a battery event; both return before the
                // notifyType switch.
                if (response.respData.data.notifyType == "DEVICE_SHADOW" && response.respData.data.modelCode == "010601") {

                    val aegisTurnsType = object : TypeToken<UniformResponse<AegisStatusResp>>() {}.type
                    val response: UniformResponse<AegisStatusResp> = GsonUtil.gson().fromJson(content,aegisTurnsType)

                    EventBus.getDefault().post(EvWsAegisStatus(response.respData.data))
                    return
                } else if (response.respData.data.notifyType == "DEVICE_SHADOW") {
                    val aegisTurnsType = object : TypeToken<UniformResponse<DeviceBatteryResp>>() {}.type
                    val response: UniformResponse<DeviceBatteryResp> = GsonUtil.gson().fromJson(content,aegisTurnsType)

                    EventBus.getDefault().post(EvWsDeviceBatteryStatus(response.respData.data))
                    return
                }

                // Only SCENE_EXCHANGE and DEVICE_ONLINE_STATUS reach a handler here; other types
                // are ignored.
                when(response.respData.data.notifyType) {
                    "SCENE_EXCHANGE" -> {
                        ViseLog.setTag("websocket").d("----收到websocket推送-SCENE_EXCHANGE---")
                        EventBus.getDefault().post(EvFamilyList())
                    }
                    "DEVICE_ONLINE_STATUS" ->{
                        EventBus.getDefault().post(EvWsDeviceStatus(response.respData.data))
                    }

                }


            }

        })

    }

    private fun connect () {
        if (isActiveDisconnect) {
            ViseLog.setTag("websocket").i("主动断开了，不再进行连接")
            return
        }

        val serverBaseHost = LoginUtils.getServerBaseHost()
        // A missing language is sent as an empty string instead of null.
        val currentLanguage = MKDataUtil.getCurrentLanguage() ?: ""

        wsConnectManager?.connect(serverBaseHost, currentLanguage, Session.getCurrentUserToken())

    }

    /**
     * 重连间隔为重试次数的平方（秒），最多64秒
     */
    private fun reconnect () {

        try {
            var reconnectTime = 64
            if (sReconnectTryCount <= 8) {
                // For example, a count of 0 gives an immediate retry, 3 gives 9 seconds, 8 gives
                // 64, and any count of 9 or more stays at 64.
                reconnectTime = sReconnectTryCount * sReconnectTryCount
            }

            ViseLog.setTag("websocket").i("${reconnectTime}秒后重连")

            startReconnectTimer(reconnectTime.toLong())

        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

    }

    private fun disconnect() {
        mRxTimerUtil?.cancel()
        wsConnectManager?.disconnect()
    }

    private fun subscribeDevices(pidList: ArrayList<String>, respListener: ConnectManager.MessageRespListener? = null) {
        wsConnectManager?.subscribeDevices(pidList, respListener)
    }


    /**
     * EventBus runs this off the main thread, so the Session read and subscription request in
     * refurbishSubscribe do not block the UI.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public fun receiveRefurbishSubscribe(evWsRefurbishSub: EvWsRefurbishSub) {
        refurbishSubscribe()
    }

    fun refurbishSubscribe() {

        val allDevices = Session.getAllDevices()
        val list = ArrayList<String>()
        allDevices?.forEach {
            // Devices that share a pid are subscribed once.
            if (!list.contains(it.pid)) {
                list.add(it.pid?:"")
            }
        }
        // No subscribe request is sent when there are no devices.
        if (list.size > 0) {
            subscribeDevices(list)
        }

    }

    /**
     * time 秒后执行一次连接，并累加重试次数
     */
    private fun startReconnectTimer(time: Long) {
        // Cancelling first keeps at most one reconnect pending.
        mRxTimerUtil?.cancel()
        mRxTimerUtil = RxTimerUtil()
        mRxTimerUtil?.timer(time * 1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                // The count rises before connecting, so if this attempt fails and reConnect fires,
                // the next wait is longer.
                sReconnectTryCount++
                connect()
            }
        })
    }

    /**
     * 定时发送心跳；连接已关闭或心跳超时则重连
     */
    private fun startHeartRate() {

        ViseLog.setTag("websocket").i("开启心跳")
        mHearRateTimerUtil?.cancel()
        // A fresh heartbeat starts with no unanswered beats counted.
        mHeartRateFailedCount = 0
        mHearRateTimerUtil = RxTimerUtil()
        mHearRateTimerUtil?.interval(5000, 15000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {

                if (WebSocketClient.getConnectStatus() == WebSocketClient.Status.CLOSED) {
                    // Resetting the count makes the delay 0 * 0 = 0 seconds, so a closed socket is
                    // retried at once.
                    sReconnectTryCount = 0
                    reconnect()
                    return
                }

                // Each send adds one, and a heartRateResp sets the count back to 0. Without
                // replies, tick 1 sends at 0, tick 2 sends at 1, and tick 3 sees 2 and forces a
                // reconnect.
                if (mHeartRateFailedCount > 1) {
                    ViseLog.setTag("websocket").i("接收心跳超时，执行重连")
                    // The silent connection is closed before a new one is scheduled.
                    disconnect()
                    mHeartRateFailedCount = 0
                    // A zero count makes this reconnect immediate, not delayed by earlier backoff.
                    sReconnectTryCount = 0
                    reconnect()
                } else {
                    mHeartRateFailedCount++
                    wsConnectManager?.sendHeartRate()
                }
            }
        })

    }

}
