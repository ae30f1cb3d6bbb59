/*
 * Wraps an IpCameraController in a ViewModel that connects to a camera, sends commands and
 * receives frame data, turning results and selected failures into status codes on
 * deviceOnLineLiveData and deviceOnLineObserve. A secondary constructor must supply the controller
 * and the credentials, and it picks the master device's id and password when a master id is given,
 * otherwise the endpoint's. launchConnect retries the connection with a timeout on each attempt
 * and, on success, starts the controller's command loop before handing the result to the caller.
 * Command sends and frame loops then report four listed error codes on the same two channels that
 * registered observers watch.
 */
package com.briririo.p2p.tutk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briririo.p2p.bean.FrameInfo
import com.briririo.p2p.setting.CommandWrapBean
import com.briririo.p2p.tutk.callback.ReceiveFrameDataFailCallback
import com.briririo.p2p.tutk.command.CommandResponseBean
import com.briririo.p2p.tutk.connect.ConnectResponseBean
import com.briririo.p2p.tutk.observe.CommonObserve
import com.briririo.p2p.tutk.observe.Observer
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 功能：基本的连接ipc相关的模版功能
 */
open class BaseP2pModel() : ViewModel(), CoroutineScope by MainScope() {

    private val DEFAULT_AUTHKEY =  "00000000"
    /**
     * Number of connect attempts in launchConnect; with the default timeout, a device that never
     * answers is given up on after about 2 × (30000 + 200) ms.
     */
    private val repeatConnectTimes = 2
    /**
     * Timeout in milliseconds for each single attempt in launchConnect, not for the whole retry
     * loop.
     */
    private var connectTimeOut = 30 * 1000L
    var deviceOnLineLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Returns the same LiveData object as deviceOnLineLiveData, so both names see the same posts.
     */
    protected val offlineLiveViewData get() = deviceOnLineLiveData

    var deviceOnLineObserve: CommonObserve<Int> = CommonObserve()
    /**
     * Credentials actually used by launchConnect, chosen by the constructors from the master or
     * endpoint values.
     */
    private var deviceId: String? = ""
    private var devicePassword: String? = ""

    val mLiveViewMsgMap = mutableMapOf<String, String>()
    val mP2pConnectMsgMap = mutableMapOf<String, String>()

    protected var mP2pConnectTag = "live_data"

    protected var mStartP2pTime: Long = 0 //开始P2P连接tm
    protected var mStartPlayTime: Long = 0 //开始播放tm

    /**
     * Only the two secondary constructors set this, so a model built with the no-argument
     * constructor throws UninitializedPropertyAccessException on the first method that reaches the
     * controller.
     */
    private lateinit var mIPCameraController: IpCameraController
    private var mEndpointDeviceId: String? = null
    private var mEndpointDevicePwd: String? = null
    private var mEndpointDeviceModeCode: String? = null
    private var mEndpointDeviceVersion: String? = null

    private var mMasterDeviceId: String? = null
    private var mMasterDevicePwd: String? = null

    private var mMasterDeviceModeCode: String? = null
    private var mMasterDeviceVersion: String? = null

    private var authKey: String? = null

    @Deprecated("")
    constructor(
        ipcCameraController: IpCameraController,
        endpointDeviceId: String?,
        endpointDevicePwd: String?,
        masterDeviceId: String?,
        masterDevicePwd: String?
    ) : this()

    { //此方法已过期
        mIPCameraController = ipcCameraController

        mEndpointDeviceId = endpointDeviceId
        mEndpointDevicePwd = endpointDevicePwd

        mMasterDeviceId = masterDeviceId
        mMasterDevicePwd = masterDevicePwd

        // A non-empty master id wins; a null or empty one falls back to the endpoint credentials.
        if (!masterDeviceId.isNullOrEmpty()) {
            deviceId = masterDeviceId
            devicePassword = masterDevicePwd
        } else {
            deviceId = endpointDeviceId
            devicePassword = endpointDevicePwd
        }
    }

    constructor(ipcCameraController: IpCameraController, commandWrapBean: CommandWrapBean) : this() {
        mIPCameraController = ipcCameraController

        mEndpointDeviceId = commandWrapBean.endpointDeviceId
        mEndpointDevicePwd = commandWrapBean.endpointDevicePw
        mEndpointDeviceModeCode = commandWrapBean.endpointDeviceModelCode
        mEndpointDeviceVersion = commandWrapBean.endpointDeviceVersion

        mMasterDeviceId = commandWrapBean.masterDeviceId
        mMasterDevicePwd = commandWrapBean.masterDevicePw
        authKey = commandWrapBean.securityCode

        // With a master present, its model code and version overwrite the endpoint fields, so
        // launchConnect sends the master's model code and version along with its id and password.
        if (!mMasterDeviceId.isNullOrEmpty()) {
            deviceId = mMasterDeviceId
            devicePassword = mMasterDevicePwd
            authKey = commandWrapBean.securityCode
            mEndpointDeviceModeCode = commandWrapBean.masterDeviceModelCode
            mEndpointDeviceVersion = commandWrapBean.masterDeviceVersion
        } else {
            deviceId = mEndpointDeviceId
            devicePassword = mEndpointDevicePwd
        }

    }

    /**
     * 自定义连接超时重试时间
     */
    fun setConnectionTimeout(timeout: Long) {
        // Takes effect from the next launchConnect attempt.
        connectTimeOut = timeout
    }

    fun updateEndpointVersion(version:String){
        // Read on each connect call, so it changes what the next attempt sends.
        this.mEndpointDeviceVersion = version
    }

    /**
     * 用于重复连接的逻辑
     * 连接IPCamera
     */
    protected fun launchConnect(
        block:
        suspend
            (ConnectResponseBean) -> Unit
    ) =
        viewModelScope.launch {
            // Keeps the last attempt's result after the loop; null means that attempt hit the
            // timeout.
            var connectStatus: ConnectResponseBean? = null
            repeat(repeatConnectTimes) {
                // Each attempt is cut off after connectTimeOut ms and then yields null instead of
                // throwing.
                connectStatus = withTimeoutOrNull(connectTimeOut) {
                    val connect = mIPCameraController.connect(
                        deviceId ?: "",
                        devicePassword ?: "",
                        authKey ?: DEFAULT_AUTHKEY,
                        mEndpointDeviceModeCode,
                        mEndpointDeviceVersion
                    )
                    ViseLog.i("Connect Status: ${connect.connectMsg}")
                    when (connect.connectCode) {
                        0 -> {
                            //连接成功所有进行的业务
                            mIPCameraController.startP2pLoopReceiveAndSendCommandThread(connect.channelId) //开始发送和接收命令线程
                        }
                        4 -> {
                        }
                        2 -> {
                            //不执行任何操作
                            ViseLog.i("Connect fail try to connect again: ${it}")
                        }
                        5 -> {
                            //先关闭所有的连接和业务
                            ViseLog.i("Disconnect device if is connecting ${it}")
                            // On code 5 the existing connection is torn down and the attempt waits
                            // 200 ms, but the result is still returned and checked below like any
                            // other.
                            mIPCameraController.disconnect()
                            delay(200)
                        }
                    }
                    connect
                }
                // connected or already connected: stop retrying
                if (connectStatus?.connectCode == ConnectResponseBean.CONNECTION_CONNECTED || connectStatus?.connectCode == ConnectResponseBean.CONNECTION_CONNECTED_DO_NOT_RETRY) {
                    // Both stop codes end retrying; the caller's block runs for either, but only
                    // CONNECTION_CONNECTED posts its errorCode to the status channels.
                    val connect = connectStatus!!
                    block.invoke(connect)
                    if (connect.connectCode == ConnectResponseBean.CONNECTION_CONNECTED) {
                        deviceOnLineLiveData.postValue(connect.errorCode)
                        deviceOnLineObserve.postValue(connect.errorCode)
                    }
                    return@launch
                }
                //关闭所有连接和业务
                if (connectStatus == null) {
                    // A timed-out attempt is cleaned up with a disconnect and a 200 ms pause
                    // before the next try.
                    mIPCameraController.disconnect()
                    delay(200)
                    ViseLog.i("Connect fail with time out, try to connect again: ${it}")
                }
            }
            ViseLog.i("Connect fail with time out")
            // Reached once every attempt is used up: a final timeout posts CONNECT_FAIL_CODE,
            // while any other last result posts its own errorCode; for example, a timeout followed
            // by a reply that is neither stop code posts that reply's errorCode.
            if (connectStatus == null) {
                deviceOnLineLiveData.postValue(ConnectResponseBean.CONNECT_FAIL_CODE)
                deviceOnLineObserve.postValue(ConnectResponseBean.CONNECT_FAIL_CODE)
            } else {
                deviceOnLineLiveData.postValue(connectStatus?.errorCode)
                deviceOnLineObserve.postValue(connectStatus?.errorCode)
            }
        }

    protected fun sendCommand(
        commandType: Int,
        sendBuffer: ByteArray,
        sendBufferSize: Int,
        block: suspend
            (CommandResponseBean) -> Unit
    ) {
        // The caller's block runs first; only then are the four listed statuses posted to both
        // channels, and any other status is left to the caller.
        mIPCameraController.sendCommand(commandType, sendBuffer, sendBufferSize) {
            block.invoke(it)
            when (it.status) {
                -20025, -20019, -20016, -20015 -> {
                    deviceOnLineLiveData.postValue(it.status)
                    deviceOnLineObserve.postValue(it.status)
                }
            }
        }
    }

    suspend fun loopReceiveFrameData(
        channelId: Int,
        isSupportCheckStreaming: Boolean,
        deviceUUid: String?,
        ownerTinyUid: String?,
        cancelBlock: (() -> Unit)?,
        block: ((
            commandReceiveType: Int,
            frameDataBuffer: ByteArray,
            length: Int,
            videoType: Byte,
            cameraPosition: Byte,
            micOn: Int,
            speakerOn: Int,
            controllerType: Byte,
            snapShotBuff: Short
        ) -> Unit)?,
        receiveFrameDataFailCallback: ReceiveFrameDataFailCallback?
    ) {
        mIPCameraController.loopReceiveFrameData(channelId, isSupportCheckStreaming, deviceUUid, ownerTinyUid, cancelBlock, block){
            // The fail callback gets every error value, null included, before any filtering.
            receiveFrameDataFailCallback?.fail(it)
            it?.let { errorCode ->
                val status = when (errorCode) {
                    -20025 -> {
                        -20025
                    }
                    -20019 -> {
                        -20019
                    }
                    -20016 -> {
                        -20016
                    }
                    -20015 -> {
                        -20015
                    }
                    else -> null
                }
                status?.let { sstatus ->
                    deviceOnLineLiveData.postValue(sstatus)
                    deviceOnLineObserve.postValue(sstatus)
                }
            }
        }
    }

    suspend fun loopReceiveFrameData2(
        channelId: Int,
        isSupportCheckStreaming: Boolean,
        deviceUUid: String?,
        ownerTinyUid: String?,
        cancelBlock: (() -> Unit)?,
        block: ((frameInfo: FrameInfo) -> Unit)?,
        receiveFrameDataFailCallback: ReceiveFrameDataFailCallback?
    ){
        // Same error handling as loopReceiveFrameData, but frames arrive as one FrameInfo object
        // instead of separate fields.
        mIPCameraController.loopReceiveFrameData2(channelId, isSupportCheckStreaming, deviceUUid, ownerTinyUid, cancelBlock, block) {
            receiveFrameDataFailCallback?.fail(it)
            it?.let { errorCode ->
                val status = when (errorCode) {
                    -20025 -> {
                        -20025
                    }
                    -20019 -> {
                        -20019
                    }
                    -20016 -> {
                        -20016
                    }
                    -20015 -> {
                        -20015
                    }
                    else -> null
                }
                status?.let { sstatus ->
                    deviceOnLineLiveData.postValue(sstatus)
                    deviceOnLineObserve.postValue(sstatus)
                }
            }
        }
    }

    protected fun disconnect(block: (() -> Unit)? = null) {
        // Runs in the class's MainScope rather than viewModelScope, so cancelling one scope does
        // not cancel the other; block runs only after the controller's disconnect returns.
        launch {
            mIPCameraController.disconnect()
            block?.invoke()
        }
    }

    /**
     * Shadows the coroutine library's withContext by name; the inner call with Dispatchers.IO
     * resolves to the library function because it passes two arguments.
     */
    protected suspend fun withContext(block: (() -> Unit)?) {
        withContext(Dispatchers.IO) {
            block?.invoke()
        }
    }

    protected fun launchWithContext(block: (() -> Unit)?) {
        launch {
            // Calls the member above, so block runs on the IO dispatcher inside a MainScope
            // coroutine.
            withContext(block)
        }
    }

    protected fun launchScope(block: (() -> Unit)?) {
        viewModelScope.launch {
            block?.invoke()
        }
    }


    /**
     * delayBlock always runs first on the calling coroutine; with enableDisconnect, block runs
     * only after the disconnect, in a separate MainScope coroutine this one does not wait for.
     */
    protected fun pauseToResumeP2PController(
        enableDisconnect: Boolean = false,
        delayBlock: (() -> Unit)? = null, //阻塞
        block: (() -> Unit)? = null //耗时
    ) {
        viewModelScope.launch {
            delayBlock?.invoke()
            if (enableDisconnect) {
                disconnect {
                    block?.invoke()
                }
            } else {
                block?.invoke()
            }
        }
    }

    protected fun registerDeviceOnLineStatusObserve(observe: Observer<Int>) {
        // Observers added here receive the statuses posted by launchConnect, sendCommand and the
        // frame loops.
        deviceOnLineObserve.observe(observe)
    }

    protected fun registerDeviceConnectStatusObserve(observe: Observer<Int>) {
        // Delegates to the controller, which keeps its own connection-status observers apart from
        // deviceOnLineObserve.
        mIPCameraController.registerDeviceConnectStatusObserve(observe)
    }

    protected fun unRegisterDeviceConnectStatusObserve(observe: Observer<Int>) {
        mIPCameraController.unRegisterDeviceConnectStatusObserve(observe)
    }

    protected fun unRegisterDeviceOnLineStatusObserve(observe: Observer<Int>) {
        deviceOnLineObserve.removeObserve(observe)
    }

    protected fun getIPCameraController() = mIPCameraController

}
