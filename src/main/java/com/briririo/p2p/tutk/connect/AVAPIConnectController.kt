/*
 * Manages one P2P link to a camera through the TUTK IOTC and AV APIs. connect decrypts the stored
 * password, waits on a Mutex and runs connect2 on the IO dispatcher. connect2 reserves an IOTC
 * session, connects by UID, opens an AV client channel and records the outcome in
 * currentConnectStatus. The session and channel ids are kept both in private fields and in that
 * status, and disconnect releases both copies. Each state change is posted as an Int code to
 * mDeviceConnectStatusObserve, and once connected a new attempt only starts after disconnect,
 * which reconnect runs first.
 */
package com.briririo.p2p.tutk.connect

import com.briririo.basic.encrypt.AesCbcUtil as AesUtil
import com.briririo.common.ModelCodeUtil
import com.briririo.encrypt.EncryptUtil
import com.briririo.logsystem.helper.LogTutkHelper
import com.briririo.p2p.tutk.ApiP2pCmdApplication
import com.briririo.p2p.tutk.ApiP2pCmdController
import com.briririo.p2p.tutk.observe.CommonObserve
import com.briririo.p2p.tutk.observe.Observer
import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.IOTCAPIs
import com.tutk.IOTC.St_AVClientStartInConfig
import com.tutk.IOTC.St_AVClientStartOutConfig
import com.tutk.IOTC.St_IOTCConnectInput
import com.tutk.IOTC.St_SInfo
import com.tutk.IOTC.St_SInfoEx
import com.vlog.ViseLog
import java.util.Vector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Delegates CoroutineScope to MainScope, so the async in connect1 is tied to this object's scope
 * and starts on the main dispatcher.
 */
class AVAPIConnectController : CoroutineScope by MainScope() {

    private val DEFAULT_ACCOUNT = "admin"

    private val DEFAULT_CONNECT_TIMEOUT = 20

    private val DEFAULT_SESSIONID = -1

    private val DEFAULT_CHANNELID = -1

    /**
     * Used as the IOTC channel for the AV client in both connect paths and for avClientExit in
     * disconnect.
     */
    private var DEFAULT_CONNECT_CHANNELID = 0x00

    /**
     * connect2 reads this to decide whether to start an attempt, and replaces it with a fresh bean
     * only when an attempt really starts. A successful connect returns this same object, which
     * disconnect later mutates in place. A null connectCode means idle, as set by disconnect and
     * setDisConnectStatus.
     */
    var currentConnectStatus: ConnectResponseBean = ConnectResponseBean()
        private set

    /**
     * Holds the deferreds of callers that asked while the link was not yet connected; disconnect
     * only clears the list and never awaits or cancels them.
     */
    private var connectDeferredList = Vector<Deferred<ConnectResponseBean>>()

    /**
     * -1 marks no open session; only ids >= 0 are closed or exited in disconnect.
     */
    private var sessionId = DEFAULT_SESSIONID

    private var channelId = DEFAULT_CHANNELID

    /**
     * Held for the whole of connect2, so concurrent connects run one after another and each later
     * one sees the status left by the one before it.
     */
    val mutex = Mutex()

    var mDeviceConnectStatusObserve: CommonObserve<Int> = CommonObserve()

    fun registerDeviceConnectStatusObserve(observe: Observer<Int>) {
        mDeviceConnectStatusObserve.observe(observe)
    }

    fun unRegisterDeviceConnectStatusObserve(observe: Observer<Int>) {
        mDeviceConnectStatusObserve.removeObserve(observe)
    }

    /**
     * modelCode and fwVersion only decide which SDK call family connect2 uses.
     */
    suspend fun connect(
        uuid: String,
        devicePwd: String,
        authKey: String,
        modelCode: String = "",
        fwVersion: String = ""
    ): ConnectResponseBean {
        return connect1(uuid, devicePwd, authKey, modelCode, fwVersion)
    }

    private suspend fun connect1(
        uuid: String,
        devicePwd: String,
        authKey: String,
        modelCode: String = "",
        fwVersion: String = ""
    ): ConnectResponseBean {
        // The async runs on Main while withContext moves the blocking SDK calls onto IO, and the
        // result comes back through the deferred.
        val deferred = async(Dispatchers.Main) {
            return@async withContext(Dispatchers.IO) {
                ViseLog.i("Try to connect")
                // The password arrives AES-CBC encrypted as a hex string and is decrypted with the
                // app's common key and IV. If decryption returns null or throws, the input is used
                // unchanged, so a plain password also gets through.
                val decryptPwd = try {
                    AesUtil.decryptWithIVHexStr(
                        devicePwd, EncryptUtil.getInstance()
                            .getCommonKey(
                                ApiP2pCmdApplication.getApplication()
                            ), EncryptUtil.getInstance().getCommonKeyIV(
                            ApiP2pCmdApplication.getApplication()
                        ), true
                    ) ?: devicePwd
                } catch (e: Exception) {
                    devicePwd
                }
                try {
                    // If withLock throws IllegalStateException, the handler below returns the
                    // current status without starting another attempt.
                    mutex.withLock {
                        return@withContext connect2(uuid, decryptPwd, authKey, modelCode, fwVersion)
                    }
                } catch (e: IllegalStateException) {
                    ViseLog.e(e.message ?: "java.lang.IllegalStateException")
                    return@withContext currentConnectStatus
                }
            }
        }
        //如果还没有连接成功，记录等待中的连接
        if (deferred.isActive && currentConnectStatus.connectCode != ConnectResponseBean.CONNECTION_CONNECTED) {
            connectDeferredList.add(deferred)
        }
        return deferred.await()
    }

    /**
     * Blocking and not suspending; connect1 calls it only while holding mutex. For the three busy
     * states it returns a new bean and leaves currentConnectStatus untouched; otherwise it returns
     * currentConnectStatus itself.
     */
    internal fun connect2(
        uuid: String,
        devicePwd: String,
        authKey: String,
        modelCode: String = "",
        fwVersion: String = ""
    ): ConnectResponseBean {
        // Disconnecting, connected and connecting are checked in that order, and each posts its
        // own code, so observers can tell a skipped attempt from a real one.
        if (currentConnectStatus.connectCode == ConnectResponseBean.CONNECTION_DISCONNECTING) {
            val bean = ConnectResponseBean()
            ViseLog.i("P2P is disconnecting, wait for the disconnect ")
            bean.connectCode = ConnectResponseBean.CONNECTION_DISCONNECTING
            bean.connectMsg = "P2P is disconnecting, wait for the disconnect"
            mDeviceConnectStatusObserve.postValue(ConnectResponseBean.CONNECTION_DISCONNECTING)
            return bean
        }
        //已经连接和正在连接的，直接返回
        if (currentConnectStatus.connectCode == ConnectResponseBean.CONNECTION_CONNECTED) {
            ViseLog.i("P2P is already connected $channelId")
            val bean = ConnectResponseBean()
            bean.connectCode = ConnectResponseBean.CONNECTION_CONNECTED_DO_NOT_RETRY
            bean.connectMsg = "P2P is already connected, do not try connect"
            bean.channelId = currentConnectStatus.channelId
            bean.sessionId = currentConnectStatus.sessionId
            mDeviceConnectStatusObserve.postValue(ConnectResponseBean.CONNECTION_CONNECTED_DO_NOT_RETRY)
            return bean
        }
        if (currentConnectStatus.connectCode == ConnectResponseBean.CONNECTION_CONNECTING) {
            ViseLog.i("P2P is connecting, wait for the connect ")
            val bean = ConnectResponseBean()
            bean.connectCode = ConnectResponseBean.CONNECTION_CONNECTING_WAIT_RESULT
            bean.connectMsg = "P2P is connecting, wait for the connect"
            mDeviceConnectStatusObserve.postValue(ConnectResponseBean.CONNECTION_CONNECTING_WAIT_RESULT)
            return bean
        }
        // From here a real attempt runs. CONNECTING makes later callers get WAIT_RESULT. Each
        // failure below leaves CONNECTION_FAILED, which is none of the busy states, so the next
        // connect tries again.
        currentConnectStatus = ConnectResponseBean()
        currentConnectStatus.connectCode = ConnectResponseBean.CONNECTION_CONNECTING
        mDeviceConnectStatusObserve.postValue(ConnectResponseBean.CONNECTION_CONNECTING)
        // The SDK is initialized at the start of every attempt, so a teardown after an earlier
        // failure is undone here.
        if (!ApiP2pCmdController.initTutkSdk()) {
            ViseLog.i("TuTk SDK Init Fail")
            currentConnectStatus.connectCode = ConnectResponseBean.CONNECTION_FAILED
            currentConnectStatus.connectMsg = "TuTk SDK Init Fail"
            return currentConnectStatus
        }
        val startTime = System.currentTimeMillis()
        LogTutkHelper.getInstance().subIOTCGetSessionStart()
        // A negative id is an SDK error code; it is stored as errorCode and no connect is tried.
        sessionId = IOTCAPIs.IOTC_Get_SessionID()
        LogTutkHelper.getInstance().subIOTCGetSessionSuccess(System.currentTimeMillis() - startTime)
        if (sessionId < 0) {
            ViseLog.i("IOTC Get Session ID Fail: $sessionId")
            LogTutkHelper.getInstance()
                .subIOTCInitializeFailed(sessionId, 0, "IOTC Session 初始化失败")
            currentConnectStatus.connectCode = ConnectResponseBean.CONNECTION_FAILED
            currentConnectStatus.connectMsg = "IOTC Get Session ID Fail"
            currentConnectStatus.errorCode = sessionId
            return currentConnectStatus
        }
        val getSessionSuccessTime = System.currentTimeMillis()
        ViseLog.i("IOTC Get Session ID Success: $sessionId, now start connect")
        // The same flag picks the API family at all three later steps: connect, session check and
        // AV client start. The Ex family gets the auth key and a timeout of 20; the older calls do
        // not.
        val isSupportNew = ModelCodeUtil.Camera.isSupportNewP2PConnect(modelCode, fwVersion)
        ViseLog.i("isSupportNew: $isSupportNew")
        // This local shadows the field. From here the bare name is the connect result and
        // this.sessionId is the id reserved above, until the two are joined on success.
        val sessionId = if (isSupportNew) {
            val connectInput = St_IOTCConnectInput();
            connectInput.authenticationType = 0;
            connectInput.authKey = authKey;
            connectInput.timeout = DEFAULT_CONNECT_TIMEOUT
            IOTCAPIs.IOTC_Connect_ByUIDEx(
                uuid,
                sessionId,
                connectInput
            )
        } else {
            IOTCAPIs.IOTC_Connect_ByUID_Parallel(
                uuid,
                sessionId
            )
        }
        val connectTime = System.currentTimeMillis() - getSessionSuccessTime
        // On failure the reserved session is closed and the field reset to -1, and the negative
        // connect result is kept as errorCode.
        if (sessionId < 0) {
            LogTutkHelper.getInstance()
                .subIOTCInitializeFailed(sessionId, connectTime, "IOTC Connect 失败")
            IOTCAPIs.IOTC_Session_Close(this.sessionId)
            this.sessionId = DEFAULT_SESSIONID
            ViseLog.i("IOTC Connect By UID Fail: ${uuid}, ${sessionId}")
            currentConnectStatus.connectCode = ConnectResponseBean.CONNECTION_FAILED
            currentConnectStatus.connectMsg = "IOTC Connect By UID Fail"
            currentConnectStatus.errorCode = sessionId
            // For error codes -48 or -18 the SDK is torn down as well.
            if (sessionId == -48 || sessionId == -18) {
                ViseLog.e("destroy tutk sdk")
                ApiP2pCmdController.destroyTutkSdk()
            }
            return currentConnectStatus
        }
        this.sessionId = sessionId
        ViseLog.i("IOTC Connect By UID Success, consume time: $connectTime")
        val stSInfoEx = St_SInfoEx()
        val stSInfo = St_SInfo()
        if (isSupportNew) {
            IOTCAPIs.IOTC_Session_Check_Ex(
                this.sessionId
                , stSInfoEx
            )
        } else {
            IOTCAPIs.IOTC_Session_Check(
                this.sessionId,
                stSInfo
            )
        }
        // mode is read from whichever struct the matching session check filled.
        val mode = if (isSupportNew) {
            stSInfoEx.mode.toInt()
        } else {
            stSInfo.mode.toInt()
        }

        // The label becomes connectType on success; any code other than 0, 1, 2 or 255 gives an
        // empty string.
        val modeStr = when (mode) {
            0 -> "P2P模式"
            1 -> "Relay模式"
            2 -> "LAN mode"
            255 -> "Not connected"
            else -> ""
        }
        ViseLog.i(" Connect Mode $modeStr")
        LogTutkHelper.getInstance().subIOTCConnectSuccess(connectTime, "IOTC Connect 成功， 连接模式：$modeStr")
        // Single-element out arrays that only the older avClientStart2 fills; nothing reads them
        // afterwards.
        val serviceType = IntArray(1)
        val resendFlags = IntArray(1)
        val startClientTime = System.currentTimeMillis()
        val outConfig = St_AVClientStartOutConfig();
        // The call returns the AV channel id, or a negative error code, straight into the
        // channelId field.
        channelId = if (isSupportNew) {
            val inConfig = St_AVClientStartInConfig()
            inConfig.iotc_session_id = this.sessionId
            inConfig.iotc_channel_id = DEFAULT_CONNECT_CHANNELID
            inConfig.timeout_sec = DEFAULT_CONNECT_TIMEOUT
            inConfig.account_or_identity = DEFAULT_ACCOUNT
            // Takes the decrypted password under the fixed account "admin".
            inConfig.password_or_token = devicePwd
            inConfig.resend = 1
            inConfig.security_mode = 1
            inConfig.auth_type = 0
            ViseLog.i("avClientStartEx sessionID: ${this.sessionId}")
            AVAPIs.avClientStartEx(inConfig, outConfig)
        } else {
            AVAPIs.avClientStart2(
                this.sessionId,
                DEFAULT_ACCOUNT, devicePwd,
                DEFAULT_CONNECT_TIMEOUT,
                serviceType,
                DEFAULT_CONNECT_CHANNELID,
                resendFlags
            )
        }

        ViseLog.i("outConfig: $outConfig")
        val clientConnectTime = System.currentTimeMillis() - startClientTime
        //sdk错误
        if (channelId < 0) {
            ViseLog.i("avClientStart error code:$channelId")
            LogTutkHelper.getInstance()
                .subAVInitializeFailed(channelId, clientConnectTime, "AVAPIS 连接失败")
            IOTCAPIs.IOTC_Session_Close(this.sessionId)
            this.sessionId = DEFAULT_SESSIONID
            currentConnectStatus.connectCode = ConnectResponseBean.CONNECTION_FAILED
            currentConnectStatus.connectMsg = "avClientStart error"
            currentConnectStatus.errorCode = channelId
            if (sessionId == -48 || sessionId == -18) {
                ViseLog.e("destroy tutk sdk")
                ApiP2pCmdController.destroyTutkSdk()
            }
            return currentConnectStatus
        }
        ViseLog.i("Start Av Client Success, consume time: $clientConnectTime")
        LogTutkHelper.getInstance().subAVConnectSuccess(clientConnectTime, "AVAPIS 连接成功")
        //连接成功
        //设置缓冲区大小
        AVAPIs.avClientSetRecvBufMaxSize(channelId, 2048)
        ViseLog.i("P2P Connect Success sessionId:${this.sessionId} channelId:${this.channelId}")
        // Both ids are copied into the status, so disconnect can release them from either the
        // fields or the status.
        currentConnectStatus.connectCode = ConnectResponseBean.CONNECTION_CONNECTED
        currentConnectStatus.connectMsg = "P2P Connect Success"
        currentConnectStatus.errorCode = 0
        currentConnectStatus.channelId = channelId
        currentConnectStatus.sessionId = this.sessionId
        currentConnectStatus.connectType = modeStr
        return currentConnectStatus;
    }


    /**
     * 重连
     */
    suspend fun reconnect(
        uuid: String,
        devicePwd: String,
        authKey: String,
        modelCode: String = "",
        fwVersion: String = ""
    ): ConnectResponseBean = withContext(Dispatchers.IO) {
        // disconnect runs first because connect2 returns early while the status is CONNECTED;
        // after disconnect the code is null and a fresh attempt starts.
        disconnect()
        connect(uuid, devicePwd, authKey, modelCode, fwVersion)
    }

    suspend fun disconnect() {
        //首先停止sdk正在连接的操作
        currentConnectStatus.connectCode = ConnectResponseBean.CONNECTION_DISCONNECTING
        // If stopping the current session returns -14, ids 0 to 10 are tried in order, at most 11
        // calls, and the first id whose stop returns anything else becomes sessionId. Trace:
        // stop(0) gives -14, so position becomes 1, and so on; at position 10 the next position
        // would be 11, which is over 10, so the loop ends.
        if (-14 == IOTCAPIs.IOTC_Connect_Stop_BySID(this@AVAPIConnectController.sessionId)) {
            var position = 0
            while (true) {
                val newPosition = position + 1
                ViseLog.i("stop connection, position:$position")
                if (-14 != IOTCAPIs.IOTC_Connect_Stop_BySID(position)) {
                    this@AVAPIConnectController.sessionId = position
                    ViseLog.i("stop connection success")
                    break
                }
                if (newPosition > 10) {
                    break
                }
                position = newPosition
            }
        }
        try {
            // A pending connect keeps its lock until it returns; stopping its session above makes
            // it return, after which its waiters run.
            if (mutex.isLocked) {
                ViseLog.i("mutex is locked, wait for the pending connect to release it")
            }
        } catch (e: IllegalStateException) {
            ViseLog.e(e.toString())
        }
        // Ends any AV client start still running on channel 0 of this session before the channels
        // are released.
        if (sessionId >= 0) {
            AVAPIs.avClientExit(sessionId, DEFAULT_CONNECT_CHANNELID)
            ViseLog.i("iotc connect stop or client exit: $sessionId. now channelId : $channelId")
        }
        // Releases the channel this instance holds; the status copy and the field are both cleared
        // here.
        if (channelId >= 0) {
            ViseLog.i("start release channelId $channelId")
            AVAPIs.avClientStop(channelId);
            AVAPIs.avSendIOCtrlExit(channelId);
            currentConnectStatus.channelId = DEFAULT_CHANNELID
            ViseLog.i(" release channelId ${channelId} success")
            channelId = DEFAULT_CHANNELID
        }
        // The session id in the status is closed on its own, apart from the field.
        if (currentConnectStatus.sessionId >= 0) {
            ViseLog.i("release currentConnectStatus sessionId ${currentConnectStatus.sessionId} success")
            IOTCAPIs.IOTC_Session_Close(currentConnectStatus.sessionId);
            currentConnectStatus.sessionId = DEFAULT_SESSIONID
        }
        // Only the list is cleared; callers already awaiting these deferreds keep waiting on them.
        connectDeferredList.clear()
        //currentConnectStatus 中的 channelId 可能与 channelId 不一致，单独释放
        if (currentConnectStatus.channelId >= 0) {
            ViseLog.i("start currentConnectStatus channelId ${currentConnectStatus.channelId}")
            AVAPIs.avClientStop(currentConnectStatus.channelId);
            AVAPIs.avSendIOCtrlExit(currentConnectStatus.channelId);
            currentConnectStatus.channelId = DEFAULT_CHANNELID
            channelId = DEFAULT_CHANNELID
            ViseLog.i("release currentConnectStatus channelId ${currentConnectStatus.channelId} success")
        }
        if (sessionId >= 0 && null != currentConnectStatus.connectCode && currentConnectStatus.connectCode == ConnectResponseBean.CONNECTION_CONNECTED) {
            ViseLog.i("release sessionId $sessionId success")
            IOTCAPIs.IOTC_Session_Close(sessionId);
            currentConnectStatus.sessionId = DEFAULT_SESSIONID
            sessionId = DEFAULT_SESSIONID
        }
        // Back to idle, so the next connect2 starts a new attempt.
        currentConnectStatus.connectCode = null
        ViseLog.i("disconnect success")
        LogTutkHelper.getInstance().subP2PDisconnect()
    }

    /**
     * Uses the channel id from the status, which is -1 after disconnect.
     */
    fun avClientCleanVideoBuf() {
        //清除视频缓存
        AVAPIs.avClientCleanVideoBuf(currentConnectStatus.channelId)
    }


    /**
     * block is invoked whatever avClientCleanBuf returns; the result is only logged.
     */
    fun avClientCleanVideoAudioBuf(block: (() -> Unit)?) {
        //清除音视频缓存
        val cleanBufResult = AVAPIs.avClientCleanBuf(currentConnectStatus.channelId)
        ViseLog.i("avClientCleanBuf result: $cleanBufResult")
        block?.invoke()
    }

    /**
     * Marks the link idle without closing the session or stopping the channel, so the next connect
     * starts a new attempt while the old ids remain in the fields.
     */
    fun setDisConnectStatus() {
        currentConnectStatus.connectCode = null
    }
}
