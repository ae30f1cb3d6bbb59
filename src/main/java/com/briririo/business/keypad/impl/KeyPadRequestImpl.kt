/*
 * Sends keypad, fingerprint and device-setting requests as Retrofit calls and reports each result
 * to the caller's lambda. Each public method builds a Call from one of the HTTP helpers, enqueues
 * it with a callback and adds it to mCallList, so cancelRequest can cancel them all at once. Four
 * commands (finger entry, add password, manage fingerprint/password, query/set param) get a
 * message id back and then poll for its result through getResponseStatusByMsgId on a shared 2 s
 * timer. Fingerprint enrollment takes several calls in order: kayPadSendFingerEnterCmd stores the
 * caller's block and resets the entry state, keyPadContinueFingerprintEntry then polls once a
 * second, and queryFPInputProgressObserve turns each progress record into place, release, repeat
 * or completed events. The timers, mProgressValue and isReleaseFBStatus are shared fields, so
 * starting a new poll cancels the one already running.
 */
package com.briririo.business.keypad.impl

import com.briririo.business.keypad.interf.KeyPadRequestInterface
import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.KeypadFingerProgressModel
import com.briririo.smarthome.data.KeypadMoveDownward
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.data.KeypadResponseStatus
import com.briririo.smarthome.data.KeypadUnbindGateway
import com.briririo.smarthome.data.success
import com.briririo.smarthome.network.DeviceSettingHttpHelper2
import com.briririo.smarthome.network.FingerPrintHttpHelper2
import com.briririo.smarthome.network.KeypadHttpHelper
import com.vlog.ViseLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class KeyPadRequestImpl : KeyPadRequestInterface {
    /**
     * Progress value sent with the last place-finger event; a higher incoming progress resets the
     * entry timeout.
     */
    private var mProgressValue = 0

    /**
     * Set only when a finger-enter command is acknowledged; reading it before that, as
     * keyPadContinueFingerprintEntry does, throws UninitializedPropertyAccessException.
     */
    lateinit var mContinueEntryBlock: (Int, String, String) -> Unit

    // 查询透传指令结果轮训次数
    internal var mQueryPassThroughResultTime = 10

    /**
     * Poll count that each of the four acknowledged commands passes to getResponseStatusByMsgId.
     */
    private val mCommonTimes = 10

    // 删除指纹/删除密码 轮询次数
    internal val mDeletePollTimes = 30

    // 轮询透传指令结果
    internal val mGetResponseStatusTimer: RxTimerUtil by lazy { GetResponseStatusTimer() }

    // 指纹录入状态检查时长 60s
    internal var mCheckInputFingerStatusTime = 60

    /**
     * Created lazily and shared by enrollment polling, the move-downward request, progress
     * handling and resource release; each of these cancels it, so at most one enrollment poll is
     * active.
     */
    internal val mCheckInputFingerStatusPolling: RxTimerUtil by lazy { CheckInputFingerStatusPollingTimer() }

    // 是否抬起手指
    private var isReleaseFBStatus = true

    // 录入指纹超时时长
    private val inputFingerTimeOut = 60

    /**
     * Holds every enqueued Call, typed as Any; entries stay until cancelRequest clears them, and
     * anything added must be a Call or the cast there fails.
     */
    var mCallList = mutableListOf<Any>()

    // 查询密码本或指纹
    override fun kayPadQueryPasswordList(
        mac: String, // 副锁的mac地址
        passwordType: String, // 密码类型
        dataType: String, // 数据类型
        block: (BaseTResp<List<KeypadQueryPasswordListModel>>) -> Unit
    ) {
        // KeyPadResponseCallback hands the whole BaseTResp to block, so the caller checks success
        // itself.
        val keypadHttpHelper = KeypadHttpHelper.queryPasswordList(mac, passwordType, dataType)
        keypadHttpHelper.enqueue(KeyPadResponseCallback(block))
        mCallList.add(keypadHttpHelper)
    }

    // 查询透传指令结果接口
    override fun kayPadGetResponseStatusByMsgId(
        msgId: String, mac: String, block: (BaseTResp<KeypadResponseStatus>) -> Unit
    ) {
        val responseStatusByMsgId = KeypadHttpHelper.getResponseStatusByMsgId(msgId, mac)
        responseStatusByMsgId.enqueue(KeyPadResponseCallback(block))
        mCallList.add(responseStatusByMsgId)
    }

    // 指纹录入指令
    override fun kayPadSendFingerEnterCmd(
        mac: String,
        lockDevicePid: String,
        gatewayId: String,
        block: (Int, String, String) -> Unit
    ) {
        val keypadHttpHelper = KeypadHttpHelper.sendFingerEnterCmd(mac, lockDevicePid)

        keypadHttpHelper.enqueue(object : Callback<BaseTResp<String>> {
            override fun onResponse(
                call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>
            ) {
                // Unlike the password requests, a cancelled or non-2xx response still reaches
                // block, with code 0 and an empty message.
                if (response.isSuccessful && !call.isCanceled) {
                    if (response.body()?.success == true) {
                        // Block, timeout and release flag are reset before polling starts, so the
                        // first progress record with status 1 or 3 can emit KEYPAD_PLACE_FINGER.
                        mContinueEntryBlock = block
                        mCheckInputFingerStatusTime = 60
                        isReleaseFBStatus = true

                        // The body's data is the message id; if it is null, polling runs with an
                        // empty id.
                        getResponseStatusByMsgId(
                            mCommonTimes,
                            response.body()?.data ?: "",
                            mac,
                            KeyPadFingerEnterResponseCallback(
                                block,
                                response,
                                this@KeyPadRequestImpl,
                                mac,
                                gatewayId
                            )
                        )
                    } else {
                        // The server's code is used, or 0 if it is missing; a null msg becomes the
                        // text "null" through toString.
                        block.invoke(
                            response.body()?.code ?: 0,
                            "KEYPAD_FINGERPRINT_COLLECTION_FAILED",
                            response.body()?.msg.toString()
                        )
                    }
                } else {
                    block.invoke(0, "KEYPAD_FINGERPRINT_COLLECTION_FAILED", "")
                }
            }

            override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
                t.printStackTrace()
                ViseLog.i(Unit)
                // This runs whether or not the call was cancelled.
                block.invoke(0, "KEYPAD_FINGERPRINT_COLLECTION_FAILED", t.message ?: "")
            }
        })
        mCallList.add(keypadHttpHelper)
    }

    // 解除家庭中心与mac的绑定接口
    override fun keyPadUnBindGatewayAndMac(
        lockPid: String,
        hubMac: String,
        keypadMac: String,
        executeKeyBlock: (String) -> Unit,
        block: (String, String) -> Unit
    ) {
        val keypadHttpHelper = KeypadHttpHelper.unBindGatewayAndMac(lockPid, hubMac, keypadMac)
        keypadHttpHelper.enqueue(
            KeyPadUnBindGatewayAndMacCallback(executeKeyBlock, block, this, keypadMac)
        )
        mCallList.add(keypadHttpHelper)
    }

    // 添加密码接口
    override fun keyPadAddPasswordToHub(
        password: String,
        mac: String,
        passwordType: String,
        passwordName: String,
        dataType: String,
        startTime: Long,
        validTime: Long,
        useNum: Int,
        lockDevicePid: String,
        block: (String, String) -> Unit
    ) {
        // Times and use count are sent as decimal strings, e.g. useNum 5 becomes "5".
        val keypadHttpHelper = KeypadHttpHelper.addPasswordToHub(
            password,
            mac,
            passwordType,
            passwordName,
            dataType,
            startTime.toString(),
            validTime.toString(),
            useNum.toString(),
            lockDevicePid
        )
        keypadHttpHelper.enqueue(object : Callback<BaseTResp<String>> {
            override fun onResponse(
                call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>
            ) {
                // An unsuccessful response is reported with its HTTP status and message; a
                // cancelled one is not.
                if (response.isSuccessful && !call.isCanceled) {
                    if (response.body()?.success == true) {
                        // The caller's block goes straight to the poller, so the final status of
                        // the message id reaches the caller, not this acknowledgement.
                        getResponseStatusByMsgId(
                            mCommonTimes, response.body()?.data ?: "", mac, block
                        )
                    } else {
                        // A body without a code reports "404", e.g. a null body gives ("404",
                        // "null").
                        block.invoke(
                            response.body()?.code?.toString() ?: "404",
                            response.body()?.msg.toString()
                        )
                    }
                } else if (!call.isCanceled) {
                    // For example, an HTTP 500 reaches block as ("500", reason phrase).
                    block.invoke(response.code().toString(), response.message())
                }
            }

            override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
                t.printStackTrace()
                ViseLog.i(Unit)
                // There is no cancellation check here, so cancelRequest can still make this report
                // "404" with the exception message.
                block.invoke("404", t.message ?: "")
            }
        })
        mCallList.add(keypadHttpHelper)
    }

    // 管理定的指纹或密码接口(删除定的指纹或密码)
    override fun keyPadManageFingerprintOrPassword(
        mac: String,
        fbIdPid: String,
        operateType: String,
        type: String,
        nickname: String,
        block: (String, String) -> Unit
    ) {
        // The mac is not sent with this request; it is used only when polling the returned message
        // id.
        val keypadHttpHelper = KeypadHttpHelper.manageFingerprintOrPassword(
            fbIdPid, operateType, type, nickname
        )
        keypadHttpHelper.enqueue(object : Callback<BaseTResp<String>> {
            override fun onResponse(
                call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>
            ) {
                if (response.isSuccessful && !call.isCanceled) {
                    if (response.body()?.success == true) {
                        getResponseStatusByMsgId(
                            mCommonTimes, response.body()?.data ?: "", mac, block
                        )
                    } else {
                        block.invoke(
                            response.body()?.code?.toString() ?: "404",
                            response.body()?.msg.toString()
                        )
                    }
                } else if (!call.isCanceled) {
                    block.invoke(response.code().toString(), response.message())
                }
            }

            // On network failure, unless cancelled, the caller gets "404" with the exception
            // message; the same holds for the param request below.
            override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
                t.printStackTrace()
                ViseLog.i(Unit)
                if (!call.isCanceled) block.invoke("404", t.message ?: "")
            }
        })
        mCallList.add(keypadHttpHelper)
    }

    // 轮询查询手指录入进度接口(Http)
    override fun keyPadQueryFbInputProgress(
        mac: String, block: (BaseTResp<KeypadFingerProgressModel>) -> Unit
    ) {
        val keypadHttpHelper = KeypadHttpHelper.queryFbInputProgress(mac)
        // A null result is dropped by let, so block runs only with a non-null response.
        keypadHttpHelper.enqueue(KeyPadQueryFbInputProgressCallback { it?.let(block) })
        mCallList.add(keypadHttpHelper)
    }

    override fun keyPadContinueFingerprintEntry(mac: String, lockDevicePid: String, gatewayId: String) {
        // lockDevicePid and the gatewayId of the original command are not used; the block stored
        // by the last acknowledged finger-enter command receives the events.
        pollingCheckInputFingerStatus(mac, gatewayId, mContinueEntryBlock)
    }

    // 指纹机械手往下运动接口
    override fun keyPadSendMovesDownward(
        mac: String,
        gatewayId: String,
        subCMD: String,
        block: (BaseTResp<KeypadMoveDownward>) -> Unit
    ) {
        // Enrollment polling stops first, so no progress events arrive while the mechanism moves.
        mCheckInputFingerStatusPolling.cancel()
        val keypadHttpHelper = KeypadHttpHelper.sendMovesDownward(mac, gatewayId, subCMD)
        keypadHttpHelper.enqueue(KeyPadSendMovesDownwardCallback { it?.let(block) })
        mCallList.add(keypadHttpHelper)
    }

    // 标题栏名称修改接口
    override fun keyPadDoDevNameSet(
        pid: String, deviceName: String, block: (BaseTResp<String>) -> Unit
    ) {
        val doDevNameSet = DeviceSettingHttpHelper2.doDevNameSet(pid, deviceName)
        doDevNameSet.enqueue(KeyPadResponseCallback(block))
        mCallList.add(doDevNameSet)
    }

    // 设备上报状态 设备展示/隐藏
    override fun keyPadUpdateDeviceShowStatus(
        pid: String, homepage: String, block: (BaseTResp<String>) -> Unit
    ) {
        val updateDeviceShowStatus =
            DeviceSettingHttpHelper2.updateDeviceShowStatus(pid, homepage)
        updateDeviceShowStatus.enqueue(KeyPadUpdateDeviceShowStatusCallback { it?.let(block) })
        mCallList.add(updateDeviceShowStatus)
    }

    // 查询或设置param(属性信息)（设备属性查询）接口
    override fun keyPadSendQueryAndSetParamProperties(
        mac: String,
        gatewayId: String,
        attrType: String,
        param: String,
        block: (String, String) -> Unit
    ) {
        val keypadHttpHelper =
            KeypadHttpHelper.sendQueryAndSetParamProperties(mac, gatewayId, attrType, param)
        keypadHttpHelper.enqueue(object : Callback<BaseTResp<String>> {
            override fun onResponse(
                call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>
            ) {
                // There is no else branch, so a non-2xx or cancelled response reports nothing to
                // block.
                if (response.isSuccessful && !call.isCanceled) {
                    if (response.body()?.success == true) {
                        getResponseStatusByMsgId(
                            mCommonTimes, response.body()?.data ?: "", mac, block
                        )
                    } else {
                        block.invoke(
                            response.body()?.code?.toString() ?: "404",
                            response.body()?.msg.toString()
                        )
                    }
                }
            }

            override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
                t.printStackTrace()
                ViseLog.i(Unit)
                if (!call.isCanceled) block.invoke("404", t.message ?: "")
            }
        })
        mCallList.add(keypadHttpHelper)
    }

    // 强制解除家庭中心与mac的绑定接口
    override fun keyPadMandatoryUnBindGatewayAndMac(
        lockPid: String, keypadMac: String, block: (BaseTResp<String>) -> Unit
    ) {
        val keypadHttpHelper = KeypadHttpHelper.mandatoryUnBindGatewayAndMac(lockPid, keypadMac)
        keypadHttpHelper.enqueue(KeyPadResponseCallback(block))
        mCallList.add(keypadHttpHelper)
    }

    // 查询主机信息
    override fun keyPadQueryDeviceInfo(
        pid: String, block: (BaseTResp<DeviceRemoteStausModel>) -> Unit
    ) {
        val keypadHttpHelper = DeviceSettingHttpHelper2.queryDoorbellMainInfo(pid)
        keypadHttpHelper.enqueue(KeyPadResponseCallback(block))
        mCallList.add(keypadHttpHelper)
    }

    // 新增指纹
    override fun keyPadAddFingerPrint(
        mac: String,
        nickName: String,
        fbType: String,
        fbId: String,
        gatewayId: String,
        block: (String, String, String) -> Unit
    ) {
        val addFingerPrint = FingerPrintHttpHelper2.addFingerPrint(
            mac,
            nickName,
            fbType,
            fbId,
            "010409"
        )
        // The callback gets mac, gatewayId and the caller's three-argument block.
        addFingerPrint.enqueue(KeyPadAddFingerPrintCallback(mac, gatewayId, block))
        mCallList.add(addFingerPrint)
    }

    // 资源释放，关闭计时器
    override fun keyPadReleaseResources() {
        // Only the timers stop; queued calls keep running until cancelRequest. Touching the lazy
        // timers here creates them if they were never used.
        mCheckInputFingerStatusPolling.cancel()
        mGetResponseStatusTimer.cancel()
    }

    // 修改指纹名称
    override fun keyPadUpdateFbName(
        pid: String, nickName: String, fbType: String, block: (String, String) -> Unit
    ) {
        val updateFbName = FingerPrintHttpHelper2.updateFbName(pid, nickName, fbType)
        updateFbName.enqueue(KeyPadUpdateFbNameCallback(block))
        mCallList.add(updateFbName)
    }

    // Home键开关布撤防状态设置
    override fun keyPadUpdateHomeKeyFunction(
        keypadMac: String,
        defendedSwitch: String,
        undefendedSwitch: String,
        block: (String, String) -> Unit
    ) {
        val updateHomeKeyFunction = KeypadHttpHelper.updateHomeKeyFunction(
            keypadMac, defendedSwitch, undefendedSwitch
        )
        updateHomeKeyFunction.enqueue(KeyPadUpdateHomeKeyFunctionCallback(block))
        mCallList.add(updateHomeKeyFunction)
    }

    // 查询Home键开关布撤防状态
    override fun keyPadGetHomeKeyFunction(
        keypadMac: String, block: (BaseTResp<FingerPrintScopeOfUseModel>) -> Unit
    ) {
        val homeKeyFunction = KeypadHttpHelper.getHomeKeyFunction(keypadMac)
        homeKeyFunction.enqueue(KeyPadResponseCallback(block))
        mCallList.add(homeKeyFunction)
    }

    // 取消网络请求
    override fun cancelRequest() {
        for (mCall in mCallList) {
            (mCall as Call<*>).cancel()
        }
        // Finished calls also stay in the list until this clear.
        mCallList.clear()
    }

    // 轮询指纹录入状态
    internal fun pollingCheckInputFingerStatus(
        mac: String, gatewayId:String, block: (Int, String, String) -> Unit
    ) {
        ViseLog.i("getResponseStatusByMsgId")

        // Cancelling first, then polling every 1000 ms, makes sure a repeated call does not start
        // a second task.
        mCheckInputFingerStatusPolling.cancel()
        mCheckInputFingerStatusPolling.interval(
            1000L,
            PollingCheckInputFingerStatusTask(mac, this, block, gatewayId)
        )
    }


    /**
     * function: 三个值都不为空时，回调bothNotNull
     *
     * @param bothNotNull: 都不为空
     */
    private fun <T1, T2, T3> ifFingerDataNotNull(
        value1: T1?, value2: T2?, value3: T3?, bothNotNull: (T1, T2, T3) -> Unit
    ) {
        // If any value is null, nothing runs, so a successful record with a missing field gives
        // neither an event nor a failure.
        if (value1 != null && value2 != null && value3 != null) {
            bothNotNull(value1, value2, value3)
        }
    }

    /**
     * function: 处理查询指纹进度Observe回调的内容
     *
     * @param model: 查询指纹进度结果的Model
     */
    internal fun queryFPInputProgressObserve(
        mac: String,
        gatewayId: String,
        model: BaseTResp<KeypadFingerProgressModel>?,
        block: (Int, String, String) -> Unit
    ) {
        if (model != null && model.success) {
            ifFingerDataNotNull(
                model.data.enterStatus,
                model.data.progress,
                model.data.fbId
            ) { enterStatus, progress, fbId ->
                ViseLog.i(
                    "enterStatus = $enterStatus" + ",progress = $progress" + ",fbId = $fbId"
                )

                // For example, mProgressValue 20 and progress 40 set the remaining timeout back to
                // 60.
                if (mProgressValue < progress) {
                    mCheckInputFingerStatusTime = inputFingerTimeOut
                }
                // Fires once per press: status 1 or 3 with progress above 0 while the finger
                // counts as released. Clearing the flag stops repeated polls from sending the
                // event again.
                if ((enterStatus == 3 || enterStatus == 1) && isReleaseFBStatus && progress > 0) {
                    isReleaseFBStatus = false
                    mProgressValue = progress
                    block.invoke(progress, "KEYPAD_PLACE_FINGER", "")
                }

                // A release counts only after a place event. Below 100 % the move-downward command
                // with subCMD "3" is sent so enrollment continues; e.g. progress 40 sends it, 100
                // does not.
                if (enterStatus == 4 && !isReleaseFBStatus) {
                    isReleaseFBStatus = true
                    block.invoke(progress, "KEYPAD_RELEASE_FINGER", "")
                    if (progress < 100) {
                        val keypadHttpHelper = KeypadHttpHelper.sendMovesDownward(
                            mac, gatewayId, "3"
                        )
                        keypadHttpHelper.enqueue(QueryFpInputProgressObserveCallback())
                        mCallList.add(keypadHttpHelper)
                    }
                }

                // Polling stops, and clearing the flag blocks further place events for this
                // enrollment.
                if (enterStatus == 5) {
                    mCheckInputFingerStatusPolling.cancel()
                    isReleaseFBStatus = false
                    block.invoke(progress, "KEYPAD_REPEAT_FINGER", "")
                }

                // These checks are separate ifs, so one record can emit several events; status 4
                // with progress 100 gives release and then completed.
                if (progress >= 100) {
                    block.invoke(progress, "KEYPAD_FINGERPRINT_COLLECTION_COMPLETED", fbId.toString())
                    mCheckInputFingerStatusPolling.cancel()
                }
            }
        } else {
            // A null or failed response reports failure but does not cancel the polling timer, so
            // later polls can still report.
            block.invoke(0, "KEYPAD_FINGERPRINT_COLLECTION_FAILED", model?.msg ?: "")
        }
    }

    /**
     * function:查询透传指令结果接口
     */
    internal fun getResponseStatusByMsgId(
        number: Int, msgId: String, mac: String, block: (String, String) -> Unit
    ) {
        ViseLog.i("getResponseStatusByMsgId")

        var sendValue = ""
        var doneMark = ""
        // The poll count is kept in a shared field, so a new poll replaces both the count and the
        // timer of any poll already running.
        mQueryPassThroughResultTime = number
        mGetResponseStatusTimer.cancel()
        // Polls every 2000 ms; doneMark and sendValue start empty and are handed to the task as
        // values.
        mGetResponseStatusTimer.interval(
            2000L,
            ResponseStatusPollingTask(msgId, mac, this, doneMark, block, sendValue)
        )
    }
}
