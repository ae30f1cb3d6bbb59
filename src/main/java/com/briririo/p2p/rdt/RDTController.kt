/*
 * Manages one RDT channel over an existing session: it initializes the shared library once, opens
 * the channel in a coroutine, and moves audio bytes through it. A caller runs connectRDT with a
 * server channel id and a session id. On success mRDTChannelID holds the created channel, and the
 * write, read, flush and status methods all act on it. mRDTConnectStatus tracks fail, connecting
 * or success, and connectStatus reports it. destroyRDT releases the channel, while unInitRDT tears
 * down the library for every instance because the init flag lives in the companion object.
 */
package com.briririo.p2p.rdt

import com.tutk.IOTC.RDTAPIs
import com.tutk.IOTC.St_RDT_Status
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines started with launch use the MainScope's context, so they start on the main dispatcher
 * unless they switch.
 */
class RDTController(): CoroutineScope {
    private val mainScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    internal val RDT_TIMEOUT = 15000 // RDT 超时
    /**
     * Starts as fail. It becomes connecting once validation begins, then success or fail after
     * RDT_Create, and destroyRDT resets it to fail.
     */
    internal var mRDTConnectStatus = RDT_CONNECT_FAIL

    private var mServerRDTChannelId = -1
    internal var mRDTChannelID = -1
    private var rdtConnectJob: Job? = null

    companion object{
        /**
         * Kept in the companion, so one flag covers every controller in the process: after any
         * instance initializes, later initRDT calls return success without calling RDT_Initialize.
         */
        private var isRDTAPIInit = false
        //RDT连接失败
        const val RDT_CONNECT_FAIL = -1

        //RDT连接成功
        const val RDT_CONNECT_SUCCESS = 0

        //RDT连接中
        const val RDT_CONNECT_CONNECTING = 1

    }

    /**
     * init rdt api
     */
    internal fun initRDT(): Int{
        if(isRDTAPIInit == true){
            ViseLog.i("DRTAPIs already init do not init again")
            return RDT_CONNECT_SUCCESS
        }
        ViseLog.i("RDTAPIs Init Version :"+RDTAPIs.RDT_GetRDTApiVersionString())
        // Any non-negative return counts as success, and the raw value is returned so connectRDT
        // can test it against zero.
        var ret = RDTAPIs.RDT_Initialize()
        if(ret >= RDT_CONNECT_SUCCESS){
            isRDTAPIInit = true
            ViseLog.i("DRTAPIs init Successfull")
        }else{
            ViseLog.i("RDTAPIs init fail")
        }
        return ret
    }

    fun unInitRDT(){
        if(isRDTAPIInit){
            var ret = RDTAPIs.RDT_DeInitialize()
            // The flag is cleared only when deinit succeeds, so after a failed call initRDT keeps
            // skipping initialization.
            if(ret >= RDT_CONNECT_SUCCESS){
                ViseLog.i("RDTAPIs DeInit Successfull")
                isRDTAPIInit = false
            }else{
                ViseLog.i("RDTAPIs DeInit fail")
            }
        }else{
            ViseLog.i("RDTAPIs is not init")
        }
    }

    /**
     * 连接RDT
     */
    fun connectRDT(
        mServerRDTChannelId: Int,
        mSessionId: Int,
        connectSuccessBlock: () -> Unit,
        connectErrorBlock: () -> Unit
    ) {

        // While a connect job is still running, a repeated call returns at once, and its callbacks
        // are never invoked.
        if (null != rdtConnectJob) {
            if (rdtConnectJob!!.isActive) {
                ViseLog.i("RDT is Connecting wait for connect finish");
                return
            }
        }

        // An already open channel is destroyed first, on the calling thread, so the new attempt
        // replaces it.
        if (mRDTConnectStatus == RDT_CONNECT_SUCCESS) {
            destroyRDT()
        }

        rdtConnectJob = launch {
            // Init and RDT_Create run on the IO dispatcher, and both callbacks are invoked from
            // that IO thread, not the main thread.
            withContext(Dispatchers.IO) {
                // If init fails, the error callback fires but mRDTConnectStatus keeps its previous
                // value.
                if (initRDT() < 0) {
                    connectErrorBlock()
                    return@withContext
                }
                ViseLog.i("Start RDT Connect " + "[RDT is Connecting]")

                //start rdt connection
                ViseLog.i("RDTConnect mSessionID : " + mSessionId + " mServerRDThannelId:" + mServerRDTChannelId)
                mRDTConnectStatus = RDT_CONNECT_CONNECTING
                // A negative id fails before RDT_Create. For example, channel id -1 is logged, the
                // status is set to fail and connectErrorBlock is called.
                if (mServerRDTChannelId < 0) {
                    ViseLog.i("RDT Connect Fail invalid mServerRDThannelId : " + mServerRDTChannelId)
                    mRDTConnectStatus = RDT_CONNECT_FAIL
                    connectErrorBlock()
                    return@withContext
                }
                if (mSessionId < 0) {
                    ViseLog.i("RDT Connect Fail invalid SessionID : " + mSessionId)
                    mRDTConnectStatus = RDT_CONNECT_FAIL
                    connectErrorBlock()
                    return@withContext
                }
                // This call waits under the RDT_TIMEOUT value. A non-negative result is the
                // channel id that every later read, write, flush and status check uses.
                mRDTChannelID = RDTAPIs.RDT_Create(mSessionId, RDT_TIMEOUT, mServerRDTChannelId)
                if (mRDTChannelID >= 0) {
                    ViseLog.i("RDT Connect Succeed RDTChannelID :" + mRDTChannelID)
                    mRDTConnectStatus = RDT_CONNECT_SUCCESS
                    connectSuccessBlock() //rdt connect success
                } else {
                    ViseLog.i("RDT Connect Fail RDTChannelID :" + mRDTChannelID)
                    mRDTConnectStatus = RDT_CONNECT_FAIL
                    connectErrorBlock() //rdt connect fail
                }
            }
        }
    }

    /**
     * 发送语音数据
     */
    fun sendAudioData(mSendBuf: ByteArray,nSendSize: Int): Int {

        // Uses whatever mRDTChannelID holds, including -1 when no channel is open, and returns the
        // library's result unchanged.
        var rdtWriteCount = RDTAPIs.RDT_Write(mRDTChannelID, mSendBuf, nSendSize)
        return rdtWriteCount
    }

    /**
     * 接收音频数据
     */
    fun receiveAudioData(downSizeMAX: Int,download_buff: ByteArray): Int{
        // Reads at most downSizeMAX bytes into download_buff, passing 20000 as the timeout, and
        // returns the library's value as is.
        val  nReadSize = RDTAPIs.RDT_Read(mRDTChannelID, download_buff, downSizeMAX, 20000)
        return nReadSize
    }

    /**
     * 清空RDT内部缓冲区
     */
    fun flushRDTBuffer(): Int{
        val  nReadSize = RDTAPIs.RDT_Flush(mRDTChannelID)
        return nReadSize
    }

    /**
     * 销毁RDT连接
     */
    fun destroyRDT() {
        // -1 means there is no channel, so a second call does nothing.
        if (mRDTChannelID != -1) {
            val result = RDTAPIs.RDT_Destroy(mRDTChannelID)
            if (result >= RDT_CONNECT_SUCCESS) {
                mRDTChannelID = -1
            }
            // The status becomes fail even when RDT_Destroy fails, while the id is kept, so a
            // later call retries the destroy.
            mRDTConnectStatus = RDT_CONNECT_FAIL
            ViseLog.i( "Rdt destroy status: $result")
        }
    }

    /**
     * 查询RDT连接情况
     */
    fun checkRDTStatus(): St_RDT_Status{
        var status = St_RDT_Status()
        var iret = RDTAPIs.RDT_Status_Check(mRDTChannelID,status)
        // The check's return code is stored through setStatus alongside whatever RDT_Status_Check
        // wrote into the object.
        status.setStatus(iret)
        return status
    }

    /**
     * 查询RDT的连接状态
     */
    fun connectStatus(): Int {
        // This reports only the state tracked in this class and never queries the library, unlike
        // checkRDTStatus.
        return mRDTConnectStatus
    }

}
