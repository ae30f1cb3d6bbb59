/*
 * Runs a request and response exchange over one TUTK AV channel. Callers enqueue commands with a
 * suspend callback. A send coroutine moves each one into a waiting queue and pushes it with
 * AVAPIs.avSendIOCtrl, while a receive coroutine polls avRecvIOCtrl and matches each reply by
 * command type to a waiting request to run its callback. The two queues, delayMills,
 * currentRequestCommandType and isStopRecvCommand are shared by caller threads, both IO coroutines
 * and the countdown timer. loopSend clears the queues when it starts, so anything sent before it
 * is dropped; createCommandTimer must run before loopSend for sends to be timed, and cancel stops
 * both loops.
 */
package com.briririo.p2p.tutk.command

import android.os.CountDownTimer
import com.briririo.common.LibApplication
import com.briririo.logsystem.helper.LogTutkHelper
import com.briririo.p2p.communication.BufferConverter
import com.briririo.p2p.communication.CommandType
import com.briririo.p2p.aibox.wrapGateWayRequest
import com.briririo.p2p.tutk.command.model.APP_GATEWAY_BOX_P2P_BUFFER_HEAD
import com.tutk.IOTC.AVAPIs
import com.vlog.ViseLog
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Each instance serves the single channel mChannelId and runs its coroutines in a MainScope.
 * connectingBlock, when set, also gets the failure responses from a rejected sendCommand (first
 * overload only), a failed send, a send timeout and the terminal receive error.
 */
class IOTCommandController(
    private val mChannelId: Int,
    var connectingBlock: (suspend (CommandResponseBean) -> Unit)? = null
) : CoroutineScope by MainScope() {

    companion object {
        const val SUCCESS_CODE = 0
    }

    /**
     * 接收响应的超时设置 单位：ms
     */
    private val responseTimeout: Int = 60 * 1000

    /**
     * 轮询间隔 单位：ms
     */
    private val DEFAULE_DELAY_TIMSL = 10L

    /**
     * 是否停止接收指令
     */
    private var isStopRecvCommand = false

    /**
     * 等待发送指令缓冲队列
     */
    private var commandRequestingQueue = LinkedBlockingQueue<CommandRequestBean>()

    /**
     * 等待响应指令缓存队列
     */
    private var commandRequestedQueue = LinkedBlockingQueue<CommandRequestBean>()

    /**
     * 当前正在响应指令
     */
    private var currentRequestCommandType: Int? = null

    /**
     * Handle of the coroutine started by loopSend; cancel joins it, and isActive reports on it.
     */
    private var loopRequestJob: Job? = null
    /**
     * Handle of the coroutine started by loopReceive; cancel joins it after the send loop.
     */
    private var loopReceiveDefer: Job? = null
    /**
     * Poll interval shared by both loops and written by sendCommand. It drops back to 10 ms
     * whenever work appears and grows to 1000 ms after a long idle spell, so either loop can reset
     * the other's wait.
     */
    private var delayMills = 0L
    /**
     * Created by createCommandTimer and restarted around every avSendIOCtrl call; while it is
     * null, sends run with no timeout.
     */
    private var loopCommandTimerJob: CountDownTimer? = null

    // region 发送指令

    /**
     * 发送指令到缓冲区队
     * @param sendBuffer 指令数据
     * @param block 完成回调
     */
    @Synchronized
    fun sendCommand(
        commandType: Int,
        sendBuffer: ByteArray,
        sendBufferSize: Int,
        block: suspend (CommandResponseBean) -> Unit
    ) {
        // Once the controller is stopped, nothing would ever poll the queue, so the caller gets an
        // immediate failure with status -20016 instead of waiting forever.
        if (!isActive()) {
            val responseBean = CommandResponseBean()
            responseBean.status = -20016
            responseBean.channelId = mChannelId
            responseBean.commandType = commandType

            ViseLog.e("Device is disconnect, command send failed")

            // The callbacks are suspend functions, so they run in a coroutine and this
            // synchronized method returns at once.
            launch(Dispatchers.IO) {
                connectingBlock?.invoke(responseBean)
                block.invoke(responseBean)
            }
            return
        }

        val commandRequestBean = CommandRequestBean()
        commandRequestBean.block = block
        commandRequestBean.sendBuffer = sendBuffer
        commandRequestBean.sendBufferSize = sendBufferSize
        commandRequestBean.commandType = commandType

        // Resets the interval so the next idle wait of the send loop is 10 ms again rather than up
        // to a second.
        delayMills = DEFAULE_DELAY_TIMSL
        // LinkedBlockingQueue built with no capacity has room for Integer.MAX_VALUE items, so add
        // returns true here in practice.
        val isAddSuccess = commandRequestingQueue.add(commandRequestBean)

        if (isAddSuccess) {
            ViseLog.i("Command ${getCodeStr(commandType)} add in queue success")
        } else if (!isAddSuccess) {
            ViseLog.i("Command ${getCodeStr(commandType)} add in queue fail")
        }
    }

    @Synchronized
    fun sendCommand(
        commandType: Int,
        extraParam: Map<String, Any>?,
        sendBuffer: ByteArray,
        sendBufferSize: Int,
        block: suspend (CommandResponseBean) -> Unit
    ) {
        if (!isActive()) {
            val responseBean = CommandResponseBean()
            responseBean.status = -20016
            responseBean.channelId = mChannelId
            responseBean.commandType = commandType

            ViseLog.e("Device is disconnect, command send failed")

            launch(Dispatchers.IO) {
                block.invoke(responseBean)
            }
            return
        }

        val commandRequestBean = CommandRequestBean()
        commandRequestBean.block = block

        var preLog = ""
        // With a null or empty map the buffer is sent as given. With gatewayCommandType 45233 it
        // is wrapped with a gateway head and the size is taken from the wrapped package. Any other
        // value sends the buffer as given.
        if (extraParam.isNullOrEmpty() || extraParam["gatewayCommandType"] != CommandType.BRIRIRIO_APP_LAN_DEVICE_P2P_BUFFER) {
            commandRequestBean.commandType = commandType
            commandRequestBean.sendBuffer = sendBuffer
            commandRequestBean.sendBufferSize = sendBufferSize
            // Only this path fills preLog, so the queued log for a wrapped gateway command prints
            // empty params.
            preLog = sendBuffer.contentToString()
        } else if ((extraParam["gatewayCommandType"] as Int) == CommandType.BRIRIRIO_APP_LAN_DEVICE_P2P_BUFFER) {
            // 网关下子设备指令，添加头部
            val sendPackage = wrapGateWayRequest(
                sendBuffer,
                extraParam["szMAC"].toString(),
                extraParam["modelCode"].toString(),
                commandType
            )

            // The gateway type is kept apart from commandType: the send loop uses it as the IOCtrl
            // type on the wire, and remove can match a reply against either one.
            commandRequestBean.gatewayCommandType = (extraParam["gatewayCommandType"] as Int)
            commandRequestBean.commandType = commandType
            commandRequestBean.sendBuffer = sendPackage
            commandRequestBean.sendBufferSize = sendPackage.size
        }

        delayMills = DEFAULE_DELAY_TIMSL
        val isAddSuccess = commandRequestingQueue.add(commandRequestBean)

        if (isAddSuccess) {
            ViseLog.i("Command ${getCodeStr(commandType)} add in queue success, params $preLog")
        } else if (!isAddSuccess) {
            ViseLog.i("Command ${getCodeStr(commandType)} add in queue fail")
        }
    }

    /**
     * 启动循环发送指令
     */
    fun loopSend() {
        ViseLog.i("Start loop send command coroutine")

        // Drops every pending and waiting request without calling its callback, so a restart
        // begins with empty queues.
        clearRequestQueue()

        delayMills = DEFAULE_DELAY_TIMSL
        var timerCount: Long = 0
        loopRequestJob = launch(Dispatchers.IO) {
            while (true) {
                // isActive here is the coroutine's own flag, not the controller's isActive();
                // either cancellation or cancel() setting the stop flag ends the loop.
                if (!isActive || isStopRecvCommand) {
                    ViseLog.i("quit loop send command coroutine")
                    break
                }

                val sendRequestBean = commandRequestingQueue.poll()
                if (null == sendRequestBean) {
                    // Idle pass: timerCount grows by 10 on every empty poll whatever the actual
                    // delay was, so after 3001 empty polls (30010 > 30000) the wait becomes 1000
                    // ms.
                    checkDelayMills(timerCount)
                    delay(delayMills)
                    timerCount += DEFAULE_DELAY_TIMSL
                    continue
                } else {
                    // A dequeued request resets the idle count and the interval, so bursts of
                    // commands are drained at the fast rate.
                    timerCount = 0
                    delayMills = DEFAULE_DELAY_TIMSL
                }
                val preLog = getCodeStr(sendRequestBean.commandType)
                ViseLog.i("Start Send Command: $preLog gatewayCommand:${getCodeStr(sendRequestBean.gatewayCommandType ?: 0)} channel: $mChannelId")

                // The waiting-queue copy carries only the types and callback; the buffer stays on
                // the dequeued bean and is sent from there.
                val objCommandRequestsBean = CommandRequestBean()
                objCommandRequestsBean.commandType = sendRequestBean.commandType
                objCommandRequestsBean.gatewayCommandType = sendRequestBean.gatewayCommandType
                objCommandRequestsBean.block = sendRequestBean.block
                // For these four types any earlier request of the same type still waiting for a
                // reply is dropped without its callback, so a reply matches only the newest one.
                when (objCommandRequestsBean.commandType) {
                    // 指令只能有一个在等待
                    45089 -> {
                        removeAllRequestedQueueCommand(objCommandRequestsBean.commandType!!)
                    }
                    45194 -> {
                        removeAllRequestedQueueCommand(objCommandRequestsBean.commandType!!)
                    }
                    45108 -> {
                        removeAllRequestedQueueCommand(objCommandRequestsBean.commandType!!)
                    }
                    45116 -> {
                        removeAllRequestedQueueCommand(objCommandRequestsBean.commandType!!)
                    }
                }
                // The request is registered as waiting before it is sent, so a reply that arrives
                // during avSendIOCtrl can already find it.
                commandRequestedQueue.add(objCommandRequestsBean)

                // 视频IO指令不需要超时
                if (objCommandRequestsBean.commandType == 45116
                    || objCommandRequestsBean.commandType == 45108
                ) {
                    continue
                }

                val startTime = System.currentTimeMillis()
                // 发送指令 返回成功或者失败
                currentRequestCommandType =
                    sendRequestBean.gatewayCommandType ?: sendRequestBean.commandType!!
                // CountDownTimer.start after cancel restarts the full countdown, so the timeout
                // covers only this send call, including the one retry.
                loopCommandTimerJob?.cancel()
                loopCommandTimerJob?.start()
                var status = AVAPIs.avSendIOCtrl(mChannelId,
                    currentRequestCommandType!!,
                    sendRequestBean.sendBuffer,
                    sendRequestBean.sendBufferSize!!
                )
                // Per the existing note, -20029 is returned when two sends overlap; the request is
                // retried exactly once after 150 ms, and the second status is final.
                if (status == -20029) {
                    // 同一时刻发送不支持双线程
                    ViseLog.i("Error: -20029, command ready to be resend once")
                    delay(150)
                    status = AVAPIs.avSendIOCtrl(mChannelId,
                        currentRequestCommandType!!,
                        sendRequestBean.sendBuffer,
                        sendRequestBean.sendBufferSize!!
                    )
                }
                val endTime = System.currentTimeMillis() - startTime

                loopCommandTimerJob?.cancel()

                // A non-negative status means the request was handed to the channel; it stays in
                // the waiting queue until a reply or the timer removes it.
                if (status >= 0) {
                    val logStr =
                        "Command $preLog Send Success code:$status, sendBuffer:${sendRequestBean.sendBuffer.contentToString()}"
                    ViseLog.i(logStr)
                    LogTutkHelper.getInstance().subCommandSendSuccess(preLog, endTime)
                    // The panel log is written only when the application singleton exists.
                    if (LibApplication.getInstance() != null) {
                        LibApplication.getInstance().logToPannel(logStr)
                    }
                } else {
                    LogTutkHelper.getInstance().subCommandSendFailed(status, preLog, endTime)
                    ViseLog.i("Command $preLog Send fail code:$status")

                    // The callback runs only if the request is still waiting; if the timer or a
                    // reply already took it out, it has already been answered, and calling it
                    // again would answer twice.
                    if (commandRequestedQueue.remove(objCommandRequestsBean)) {
                        val responseBean = CommandResponseBean()
                        responseBean.status = status
                        sendRequestBean.block?.invoke(responseBean)
                        connectingBlock?.invoke(responseBean)
                    } else {
                        ViseLog.i("No command in queue")
                    }
                }
            }
        }
    }

    /**
     * 定时监控指令超时
     */
    fun createCommandTimer(timeout: Int = 20) {
        // Calling this again replaces the timer; the old one is cancelled first so that it cannot
        // fire later.
        loopCommandTimerJob?.cancel()

        // The default timeout of 20 gives a 20000 ms countdown with a tick each second.
        loopCommandTimerJob = object : CountDownTimer(1000 * timeout.toLong(), 1000L) {
            override fun onFinish() {
                ViseLog.i("Command[${getCodeStr(currentRequestCommandType)}] timeout")

                // On expiry the head of the waiting queue is failed; this is the oldest request
                // still waiting, which may not be the one just sent.
                val commandIOCtrlRequestsBean = commandRequestedQueue.poll()
                if (null != commandIOCtrlRequestsBean) {

                    // avSendIOCtrlExit makes the channel stop the blocked send, so the send loop
                    // can move on.
                    val res = AVAPIs.avSendIOCtrlExit(mChannelId)
                    ViseLog.i("Stop command send status:$res")

                    // onFinish is not a suspend function, so the suspend callbacks run in a
                    // coroutine on the main scope with status -20016.
                    launch {
                        val responseBean = CommandResponseBean()
                        responseBean.status = -20016
                        commandIOCtrlRequestsBean.block?.invoke(responseBean)
                        connectingBlock?.invoke(responseBean)
                    }
                } else {
                    ViseLog.i("Command timeout and no command in queue")
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Stops the countdown on the next tick once the controller is stopping, so
                // onFinish never fails a request after cancel.
                if (isStopRecvCommand) {
                    loopCommandTimerJob?.cancel()
                }
                ViseLog.d("waiting for command[${getCodeStr(currentRequestCommandType)}] response  pairing:$millisUntilFinished")
            }

        }
    }

    /**
     * 检查轮询延迟间隔
     */
    private fun checkDelayMills(timerCount: Long) {
        // Past 30 s of accumulated idle polls the interval is raised to its 1000 ms ceiling.
        if (timerCount > 30 * 1000L) {
            // 30s延迟阀值
            delayMills = 1000L
        }

        // Clamps any other value into 1..1000 ms, so a zero or negative interval can never turn
        // delay into a busy spin.
        if (delayMills <= 0 || delayMills > 1000L) {
            // 阀值是1秒
            delayMills = 1000L
        }
    }

    // endregion

    // region 接收指令响应

    /**
     * 启动循环接收指令
     */
    fun loopReceive() {
        try {
            delayMills = DEFAULE_DELAY_TIMSL
            var timerCount: Long = 0
            // One-element out array that avRecvIOCtrl fills with the received IOCtrl type.
            val intType = intArrayOf(0)
            ViseLog.i("Start loop receive command response coroutine")
            loopReceiveDefer = launch(Dispatchers.IO) {
                var commandResponseBean: CommandResponseBean? = null
                while (true) {
                    if (!isActive || isStopRecvCommand) {
                        ViseLog.i("quit loop receive command response coroutine")
                        return@launch
                    }

                    // A fresh 1024-byte buffer per receive, so a buffer handed to a callback is
                    // never overwritten by the next receive.
                    var data = ByteArray(1024)
                    // Preset to -1 so that an error status never reports the type left over from
                    // the previous reply.
                    intType[0] = -1
                    val status = AVAPIs.avRecvIOCtrl(mChannelId, intType, data, data.size, 0)
                    // -20012 is handled as nothing received yet: the loop backs off exactly like
                    // the idle send loop and polls again.
                    if (status == -20012) {
                        checkDelayMills(timerCount)
                        delay(delayMills)
                        timerCount += DEFAULE_DELAY_TIMSL
                        continue
                    } else {
                        timerCount = 0
                        delayMills = DEFAULE_DELAY_TIMSL
                    }

                    if (status >= 0) {

                        var businessCommandType = intType[0]
                        // Replies of the gateway type start with a 41-byte head; the real command
                        // code is read from its u16Cmd, and the buffer then keeps bytes 41 to
                        // 1023, that is 983 bytes.
                        if (businessCommandType == CommandType.BRIRIRIO_APP_LAN_DEVICE_P2P_BUFFER) {
                            val head = BufferConverter.getObject(
                                data.copyOfRange(0, 41),
                                APP_GATEWAY_BOX_P2P_BUFFER_HEAD::class.java
                            )

                            ViseLog.i("receive AiBox request,businessCommandType:${getCodeStr(head.u16Cmd.value)}")
                            businessCommandType = head.u16Cmd.value

                            // 移除返回缓存中的头部信息
                            data = data.copyOfRange(41, 1024)
                        }

                        // 回调指令
                        when (businessCommandType) {
                            // For these two types only a reply whose byte 1 equals 1 ends the
                            // request; other replies deliver data but keep the request waiting.
                            45079, 45088 -> commandResponse(
                                status,
                                data,
                                mChannelId,
                                businessCommandType,
                                data[1].toInt() == 1
                            )
                            // Replies of these types never remove the request; it waits until a
                            // newer request of the same type replaces it in the send loop or the
                            // queues are cleared.
                            45089, 45194 ->{
                                ViseLog.i("PlayBack Response Command Play Param: ${data[4]}, commandType ${getCodeStr(businessCommandType)}")
                                commandResponse(
                                    status,
                                    data,
                                    mChannelId,
                                    businessCommandType,
                                    false
                                )
                            }
                            // Types in this list can get any number of replies; each one goes to
                            // the same waiting request, which is never removed here.
                            45101, 45108, 45116,
                            45134, 45135, 45170, 45171,
                            45241, 45242-> {
                                commandResponse(
                                    status,
                                    data,
                                    mChannelId,
                                    businessCommandType,
                                    false
                                )
                            }
                            // Only a reply whose byte 4 equals 2 ends this type; earlier replies
                            // go to the request without removing it.
                            45246 ->{
                                commandResponse(
                                    status,
                                    data,
                                    mChannelId,
                                    businessCommandType,
                                    data[4].toInt() == 2
                                )
                            }
                            else -> {
                                // Any other type is treated as a single reply: the first match
                                // leaves the queue and receives it.
                                commandResponse(
                                    status,
                                    data,
                                    mChannelId,
                                    businessCommandType,
                                    true
                                )
                            }
                        }
                    } else if (status == -20025 ||
                        status == -20019 ||
                        status == -20010 ||
                        status == -20000 ||
                        status == -20016 ||
                        status == -20015
                    ) {
                        // These statuses end the receive loop for good: every waiting request is
                        // failed with the same bean, and the loop then breaks.
                        commandResponseBean = CommandResponseBean()
                        commandResponseBean.status = status
                        commandResponseBean.channelId = mChannelId
                        commandResponseBean.commandType = intType[0]

                        var pending = commandRequestedQueue.poll()
                        while (pending != null) {
                            pending.block?.invoke(commandResponseBean)
                            pending = commandRequestedQueue.poll()
                        }
                        break
                    } else {
                        // Any other negative status is only logged, and the loop keeps polling
                        // without the idle delay.
                        ViseLog.e("Command ${getCodeStr(intType[0])} Response fail mChannelId: $mChannelId status: $status")
                    }
                }

                // connectingBlock is told only when the loop ended on one of the terminal statuses
                // above; a cancel or the stop flag leaves the bean null.
                commandResponseBean?.let { connectingBlock?.invoke(it) }

                // After a terminal error the queues are emptied and the stop flag is set, so
                // isActive() turns false once both jobs are done and new sends fail at once.
                clearRequestQueue()
                isStopRecvCommand = true
                ViseLog.i("quit loop receive command response coroutine")
            }
        } catch (e: Exception) {
            ViseLog.e(e.message)
        }
    }

    /**
     * 处理从socket返回数据
     * @param responseBuffer 返回数据
     * @param commandType 响应指令类型
     */
    private suspend fun commandResponse(
        status: Int,
        responseBuffer: ByteArray,
        channelId: Int,
        commandType: Int,
        endFlag: Boolean
    ) {
        // The response keeps the whole receive buffer, so callers must take the payload length
        // from status or from the data itself.
        val commandResponseBean = CommandResponseBean()
        commandResponseBean.status = status
        commandResponseBean.bufferData = responseBuffer
        commandResponseBean.channelId = channelId
        commandResponseBean.commandType = commandType

        // true removes the first waiting request of this type, so it gets exactly this last reply;
        // false only looks it up and leaves it waiting for more replies.
        if (endFlag) {
            // 对于既有返回码，又有数据返回的类型，在最后一个响应里面移除
            val commandIOCtrlRequestsBean = remove(commandType)
            ViseLog.i("Command ${getCodeStr(commandType)} Response success mChannelId: $mChannelId status: $status")
            // A reply with no matching request, for example one that was already timed out or
            // replaced, is only logged.
            if (null == commandIOCtrlRequestsBean) {
                ViseLog.i("Do not find Command ${getCodeStr(commandType)} CommandRequestedBean")
            } else {
                ViseLog.i("Find Command ${getCodeStr(commandType)} $commandResponseBean, remove it success")
                commandIOCtrlRequestsBean.block?.invoke(commandResponseBean)
            }
        } else {
            // 其他在记录不记录响应
            val commandIOCtrlRequestsBean = obtain(commandType)
            ViseLog.i("Command ${getCodeStr(commandType)} Response success mChannelId: $mChannelId status: $status")
            if (null == commandIOCtrlRequestsBean) {
                ViseLog.i("Do not find Command ${getCodeStr(commandType)} CommandRequestedBean")
            } else {
                ViseLog.i("Find Command ${getCodeStr(commandType)} CommandRequestedBean, obtain it success")
                commandIOCtrlRequestsBean.block?.invoke(commandResponseBean)
            }
        }
    }

    // endregion

    fun clearRequestQueue() {
        // Clears both queues without running any callback, so requests dropped here never hear
        // back.
        commandRequestingQueue.clear()
        commandRequestedQueue.clear()
        ViseLog.i("Clear request command queue")
    }

    /**
     * 从缓冲池移除指定类型请求
     */
    fun remove(commandType: Int): CommandRequestBean? {
        // Returns the first match in send order, so with duplicates the oldest waiting request
        // gets the reply.
        val iterator = commandRequestedQueue.iterator()
        while (iterator.hasNext()) {
            val temp = iterator.next()
            // Matches either the business type or the gateway type, unlike obtain and the
            // removeAll methods, which compare commandType only.
            if (temp.commandType == commandType || temp.gatewayCommandType == commandType) {
                iterator.remove()
                return temp
            }
        }
        return null
    }

    /**
     * 移除缓冲区指定类型所有请求（包括在响应队列中）
     */
    fun removeAllRequestedQueueCommand(commandType: Int, param: Byte? = null) {
        // Walks the waiting queue and removes every entry of the type, not just the first; the
        // callbacks of removed entries are not called.
        val iterator = commandRequestedQueue.iterator()
        while (iterator.hasNext()) {
            val temp = iterator.next()
            if (temp.commandType == commandType) {
                iterator.remove()
                ViseLog.i("remove Command ${getCodeStr(commandType)} CommandRequestedBean success")
            }
        }
    }

    /**
     * 移除缓冲区指定类型所有请求（包括在等待队列中）
     */
    fun removeAllRequestingQueueCommand(commandType: Int) {
        // Same removal for requests not yet sent; the send loop will then never see them.
        val iterator = commandRequestingQueue.iterator()
        while (iterator.hasNext()) {
            val temp = iterator.next()
            if (temp.commandType == commandType) {
                iterator.remove()
            }
        }
    }

    /**
     * 从缓冲池获取指定类型请求
     */
    fun obtain(commandType: Int): CommandRequestBean? {
        // Looks up without removing, so several replies can reach the same request; returns the
        // oldest match or null.
        val iterator = commandRequestedQueue.iterator()
        while (iterator.hasNext()) {
            val temp = iterator.next()
            if (temp.commandType == commandType) {
                return temp
            }
        }

        return null
    }

    /**
     * 取消命令接收
     */
    suspend fun cancel() {
        // The flag is set first so both loops and the timer tick see the stop even before
        // cancellation reaches them.
        isStopRecvCommand = true

        loopCommandTimerJob?.cancel()
        // Joins the send loop before the receive loop, so no new request is registered as waiting
        // after the receiver stops.
        loopRequestJob?.cancelAndJoin()
        loopReceiveDefer?.cancelAndJoin()

        ViseLog.i("Command loop receive cancel ")
    }

    /**
     * 控制器健康状态
     */
    fun isActive(): Boolean {
        // True while either loop job is running or cancel has not been called yet, so a controller
        // whose loops were never started still counts as active.
        return (loopRequestJob?.isActive ?: false) ||
                (loopReceiveDefer?.isActive ?: false) ||
                !isStopRecvCommand
    }

    /**
     *  获得命令码 16进制字符串
     */
    private fun getCodeStr(code: Int?): String {
        // Null becomes Unknown; otherwise the code is shown in upper-case hex, for example 255
        // gives FF.
        return if (null == code) "Unknown" else Integer.toHexString(code).uppercase(Locale.getDefault())
    }

}
