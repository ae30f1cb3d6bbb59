/*
 * Gives the rest of the app one static entry point for keypad operations: each public method makes
 * sure the matching delegate exists, then hands its arguments and callbacks unchanged to that
 * delegate. The singleton keeps two delegates as shared state. One wraps KeyPadRequestImpl and
 * handles passwords, fingerprints, binding and device settings. The other wraps
 * KeyPadOtaRequestImpl and handles firmware checks, scanning and upgrades. Both are built lazily
 * on first use and reused by every later call, since nothing in this object clears them, and
 * results reach callers only through the callbacks, whose timing the delegates decide.
 */
package com.briririo.business.keypad

import android.content.Context
import com.briririo.business.keypad.delegate.KeyPadDelegate
import com.briririo.business.keypad.delegate.KeyPadOtaDelegate
import com.briririo.business.keypad.impl.KeyPadRequestImpl
import com.briririo.business.keypad.impl.ota.KeyPadOtaRequestImpl
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.KeypadMoveDownward
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.data.KeypadResponseStatus
import com.polidea.rxandroidble2.scan.ScanResult

/**
 * @Description: Keypad逻辑入口类Helper(保证业务代码符合单一职责，方便代码复用的封装逻辑)
 */
object KeypadHelper {
    /**
     * 请求超时错误码
     */
    const val KEYPAD_REQUEST_TIMEOUT = "999"

    /**
     * 请求结果ＢＬＥ回复码00
     */
    const val BLE_COMMAND_00 = "00"

    /**
     * 请求结果ＢＬＥ回复码01
     */
    const val BLE_COMMAND_01 = "01"

    /**
     * 请求结果ＢＬＥ回复码F0
     */
    const val BLE_COMMAND_F0 = "F0"

    /**
     * 请求结果ＢＬＥ回复码F1
     */
    const val BLE_COMMAND_F1 = "F1"

    /**
     * 请求结果ＢＬＥ回复码F2
     */
    const val BLE_COMMAND_F2 = "F2"

    /**
     * 请求结果ＢＬＥ回复码F3
     */
    const val BLE_COMMAND_F3 = "F3"

    /**
     * 请求结果错误码404
     */
    const val ERROR_CODE_404 = "404"

    /**
     * 录入指纹阶段
     */
    const val KEYPAD_ENTER_FINGERPRINT_STAGE = "KEYPAD_ENTER_FINGERPRINT_STAGE"

    /**
     * 重复录入指纹
     */
    const val KEYPAD_REPEAT_FINGER = "KEYPAD_REPEAT_FINGER"

    /**
     * 请把手指放在指纹传感器上
     */
    const val KEYPAD_PLACE_FINGER = "KEYPAD_PLACE_FINGER"

    /**
     * 请松开手指
     */
    const val KEYPAD_RELEASE_FINGER = "KEYPAD_RELEASE_FINGER"

    /**
     * 指纹采集完成
     */
    const val KEYPAD_FINGERPRINT_COLLECTION_COMPLETED = "KEYPAD_FINGERPRINT_COLLECTION_COMPLETED"

    /**
     * 指纹采集失败
     */
    const val KEYPAD_FINGERPRINT_COLLECTION_FAILED = "KEYPAD_FINGERPRINT_COLLECTION_FAILED"

    /**
     * 指纹采集超时
     */
    const val KEYPAD_FINGERPRINT_COLLECTION_TIMEOUT = "KEYPAD_FINGERPRINT_COLLECTION_TIMEOUT"

    /**
     * 开始下一次指纹采集
     */
    const val SUBCMD_START_NEXT_COLLECT_FINGER = "3"

    /**
     * 开始保存指纹数据
     */
    const val SUBCMD_START_SAVE_FINGER_DATA = "4"

    /**
     * 退出指纹流程
     */
    private const val SUBCMD_STOP_FINGER_INPUT = "1"

    /**
     * 重启设备
     */
    private const val SUBCMD_RESTART_DEVICE = "2"

    /**
     * 搜索设备失败
     */
    const val KEYPAD_UPGRADE_BLE_SEARCH_FAILED = "KEYPAD_UPGRADE_BLE_SEARCH_FAILED"

    /**
     * 找到设备
     */
    const val KEYPAD_UPGRADE_BLE_FIND_DEVICE = "KEYPAD_UPGRADE_BLE_FIND_DEVICE"

    /**
     * 没找到设备
     */
    const val KEYPAD_UPGRADE_BLE_NOT_FIND_DEVICE = "KEYPAD_UPGRADE_BLE_NOT_FIND_DEVICE"

    /**
     * 下载文件校验失败
     */
    const val KEYPAD_DOWNLOAD_FILE_VERIFICATION_FAILED = "KEYPAD_DOWNLOAD_FILE_VERIFICATION_FAILED"

    /**
     * 进入升级流程
     */
    const val KEYPAD_ENTER_UPGRADE_PROCESS = "KEYPAD_ENTER_UPGRADE_PROCESS"

    /**
     * 升级设备蓝牙搜索失败
     */
    const val KEYPAD_DOWNLOAD_BLE_SEARCH_FAILED = "KEYPAD_DOWNLOAD_BLE_SEARCH_FAILED"

    /**
     * 升级下载文件超时
     */
    const val KEYPAD_DOWNLOAD_FILE_TIMEOUT = "KEYPAD_DOWNLOAD_FILE_TIMEOUT"

    /**
     * OTA写入失败
     */
    const val KEYPAD_UPGRADE_OTA_WRITE_FAILED = "KEYPAD_UPGRADE_OTA_WRITE_FAILED"

    /**
     * 参数为空的情况
     */
    const val KEYPAD_PARAMETER_IS_EMPTY = "KEYPAD_PARAMETER_IS_EMPTY"

    /**
     * api interface代理
     */
    private var mDelegate: KeyPadDelegate? = null

    /**
     * OTA api interface代理
     */
    private var mOtaDelegate: KeyPadOtaDelegate? = null

    /**
     * 查询密码列表
     */
    @JvmStatic
    fun kayPadQueryPasswordList(mac: String,
                                passwordType: String,
                                dataType: String,
                                block: (BaseTResp<List<KeypadQueryPasswordListModel>>) -> Unit
    ) {
        // Every request-side method opens with this check, so the first call of any of them builds
        // the shared delegate and all later calls reuse it.
        checkKeyPadDelegateNull()
        // The ?. operator is needed because Kotlin cannot smart-cast a mutable nullable property;
        // the check above has already assigned it, and nothing in this object sets it back to
        // null.
        mDelegate?.kayPadQueryPasswordList(mac, passwordType, dataType, block)
    }

    /**
     * 发送FingerEnterCmd
     */
    @JvmStatic
    fun kayPadSendFingerEnterCmd(mac: String,
                                 lockDevicePid: String,
                                 gatewayId: String,
                                 block: (errorCode: Int?, errorMessage: String?, type: String?) -> Unit) {
        checkKeyPadDelegateNull()
        // The callback is handed on untouched; its error code is a nullable Int, unlike the String
        // error codes used by the other callbacks in this object.
        mDelegate?.kayPadSendFingerEnterCmd(mac, lockDevicePid, gatewayId, block)
    }

    /**
     * 解绑Keypad与Hub
     * @param lockPid LockDevicePid
     * @param hubMac GatewayId
     * @param keypadMac Mac
     * @param executeKeyBlock executeKeyBlock
     * @param block block
     */
    @JvmStatic
    fun keyPadUnBindGatewayAndMac(lockPid: String,
                                  hubMac: String,
                                  keypadMac: String,
                                  executeKeyBlock: (String?) -> Unit,
                                  block: (String?, String?) -> Unit) {
        checkKeyPadDelegateNull()
        // Both callbacks, executeKeyBlock and block, go to the delegate as given; which of them
        // fires, and when, is decided there and not in this helper.
        mDelegate?.keyPadUnBindGatewayAndMac(lockPid, hubMac, keypadMac, executeKeyBlock, block)
    }

    /**
     * 添加指纹->下发到Hub
     */
    @JvmStatic
    fun keyPadAddFingerPrint(mac: String,
                             nickName: String,
                             fbType: String,
                             fbId: String,
                             gatewayId: String,
                             block: (subCmd: String?, errorCode: String?, errMsg: String?) -> Unit) {
        checkKeyPadDelegateNull()
        // fbType, fbId and nickName are forwarded as given; this helper does no checking of empty
        // or invalid values before the request goes out.
        mDelegate?.keyPadAddFingerPrint(mac, nickName, fbType, fbId, gatewayId, block)
    }

    /**
     * 添加密码->下发到Hub
     */
    @JvmStatic
    fun keyPadAddPasswordToHub(password: String, mac: String, passwordType: String,
                               passwordName: String, dataType: String, startTime: Long,
                               validTime: Long, useNum: Int, lockDevicePid: String,
                               block: (subCmd: String?, errMsg: String?) -> Unit) {
        checkKeyPadDelegateNull()
        // The nine values and the callback pass through in the same order as this method's
        // parameters, so a change to either signature must be matched on the other side.
        mDelegate?.keyPadAddPasswordToHub(
            password, mac, passwordType, passwordName, dataType,
            startTime, validTime, useNum,
            lockDevicePid, block)
    }

    /**
     * 管理指纹或密码->下发到Hub
     */
    @JvmStatic
    fun keyPadManageFingerprintOrPassword(deviceMac: String, fbIdPid: String, operateType: String, type: String,
                                      nickname: String, block: (fbid: String, requestId: String) -> Unit) {
        checkKeyPadDelegateNull()
        mDelegate?.keyPadManageFingerprintOrPassword(deviceMac, fbIdPid, operateType, type, nickname, block)
    }

    /**
     * 继续指纹录制
     */
    @JvmStatic
    fun keyPadContinueFingerprintEntry(mac: String, lockDevicePid: String, gatewayId: String) {
        checkKeyPadDelegateNull()
        // This call takes no callback, so the caller gets no result or error from it.
        mDelegate?.keyPadContinueFingerprintEntry(mac, lockDevicePid, gatewayId)
    }

    /**
     * subCmd=1 退出指纹录入
     */
    @JvmStatic
    fun keyPadExitFingerprintEntry(mac: String, gatewayId: String, block: (resp: BaseTResp<KeypadMoveDownward>) -> Unit) {
        checkKeyPadDelegateNull()
        // Exiting has no delegate method of its own: it reuses the generic move-downward command
        // with subcommand "1" (SUBCMD_STOP_FINGER_INPUT), so only that value marks the request as
        // an exit.
        mDelegate?.keyPadSendMovesDownward(mac, gatewayId, SUBCMD_STOP_FINGER_INPUT, block)
    }

    /**
     * 更新设备名称
     */
    @JvmStatic
    fun keyPadDoDevNameSet(pid: String, deviceName: String, block: (resp: BaseTResp<String>) -> Unit) {
        checkKeyPadDelegateNull()
        // Renaming is keyed by pid, not by the keypad mac used by the BLE-side methods.
        mDelegate?.keyPadDoDevNameSet(pid, deviceName, block)
    }

    /**
     * 更新设备列表展示状态
     */
    @JvmStatic
    fun keyPadUpdateDeviceShowStatus(pid: String, homepage: String, block: (resp: BaseTResp<String>) -> Unit) {
        checkKeyPadDelegateNull()
        mDelegate?.keyPadUpdateDeviceShowStatus(pid, homepage, block)
    }

    /**
     * 查询设备设备属性
     */
    @JvmStatic
    fun keyPadSendQueryAndSetParamProperties(mac: String, gatewayId: String, attrType: String, param: String,
                                             block: (errorCode: String?, errorMessage: String?) -> Unit) {
        checkKeyPadDelegateNull()
        // One delegate method serves both querying and setting properties; attrType and param are
        // passed raw, and how they select the operation is up to the delegate.
        mDelegate?.keyPadSendQueryAndSetParamProperties(mac, gatewayId, attrType, param, block)
    }

    /**
     * 强制解绑Keypad
     */
    @JvmStatic
    fun keyPadMandatoryUnBindGatewayAndMac(lockPid: String, keypadMac: String, block: (resp: BaseTResp<String>) -> Unit) {
        checkKeyPadDelegateNull()
        // Unlike keyPadUnBindGatewayAndMac, the forced unbind takes no hub mac and has a single
        // callback carrying a BaseTResp.
        mDelegate?.keyPadMandatoryUnBindGatewayAndMac(lockPid, keypadMac, block)
    }

    /**
     * 检测设备OTA升级
     */
    @JvmStatic
    fun keyPadCheckOtaUpdate(mac: String, version: String, email: String, mobile: String, lang: String,
                               block: (resp: FirmwareUpdateResp?) -> Unit) {
        checkKeyPadOtaDelegateNull()
        // From here the OTA methods use the second delegate, which is created independently:
        // calling an OTA method never creates the request delegate, and request methods never
        // create this one.
        mOtaDelegate?.keyPadCheckOtaUpdate(mac, version, email, mobile, lang, block)
    }

    /**
     * 发起设备OTA升级
     */
    @JvmStatic
    fun keyPadSendEnterIntoOTA(mac: String, gatewayId: String, firmwareVersion: String, firmwareSize: Long,
                               block: (resp: BaseTResp<KeypadResponseStatus>?) -> Unit) {
        checkKeyPadOtaDelegateNull()
        mOtaDelegate?.keyPadSendEnterIntoOTA(mac, gatewayId, firmwareVersion, firmwareSize, block)
    }

    /**
     * 发起设备OTA升级
     */
    @JvmStatic
    fun keyPadSendEnterIntoOTAImprove(mac: String, gatewayId: String, firmwareVersion: String, firmwareSize: Long,
                               block: (resp: BaseTResp<KeypadResponseStatus>?) -> Unit,
                               msgBlock: (subCmd: String, errMsg: String) -> Unit) {
        checkKeyPadOtaDelegateNull()
        // Takes the same arguments as keyPadSendEnterIntoOTA plus msgBlock, a second callback for
        // subcommand and message text; the helper does not choose between the two variants, the
        // caller does.
        mOtaDelegate?.keyPadSendEnterIntoOTAImprove(mac, gatewayId, firmwareVersion, firmwareSize, block, msgBlock)
    }

    /**
     * 下载OTA文件并且执行OTA升级
     */
    @JvmStatic
    fun keyPadDownloadAndUpgradeProcess(context: Context, model: FirmwareUpdateResp,
                                        mac: String,
                                        processBlock: (process: Int, type: Boolean, heap: Int) -> Unit,
                                        resultBlock: (reason: String) -> Unit) {
        checkKeyPadOtaDelegateNull()
        // processBlock and resultBlock go straight through, so the progress values and the reason
        // string are produced entirely by the OTA delegate.
        mOtaDelegate?.keyPadDownloadAndUpgradeProcess(context, model, mac, processBlock, resultBlock)
    }

    /**
     * 查询设备信息
     */
    @JvmStatic
    fun keyPadQueryDeviceInfo(pid: String, block: (resp: BaseTResp<DeviceRemoteStausModel>) -> Unit) {
        checkKeyPadDelegateNull()
        // The device-info query is keyed by pid and goes to the request delegate, not the OTA one,
        // even though its model carries remote status.
        mDelegate?.keyPadQueryDeviceInfo(pid, block)
    }

    /**
     * 更新指纹/密码名称
     */
    @JvmStatic
    fun keyPadUpdateFbName(pid: String, nickName: String, fbType: String,
                           block: (subCmdString: String, msgString: String) -> Unit) {
        checkKeyPadDelegateNull()
        // The callback receives plain strings for subcommand and message rather than a BaseTResp,
        // matching the Hub-style replies of the add methods.
        mDelegate?.keyPadUpdateFbName(pid, nickName, fbType, block)
    }

    /**
     * 配置Keypad按键功能
     */
    fun keyPadUpdateHomeKeyFunction(keypadMac: String,
                                    defendedSwitch: String,
                                    undefendedSwitch: String,
                                    block: (subCmdString: String, msgString: String) -> Unit) {
        // Unlike most methods here, this one and keyPadGetHomeKeyFunction carry no @JvmStatic, so
        // Java callers must reach them through KeypadHelper.INSTANCE.
        checkKeyPadDelegateNull()
        mDelegate?.keyPadUpdateHomeKeyFunction(keypadMac, defendedSwitch, undefendedSwitch, block)
    }

    /**
     * 获取Keypad按键功能
     */
    fun keyPadGetHomeKeyFunction(keypadMac: String, block: (resp: BaseTResp<FingerPrintScopeOfUseModel>) -> Unit) {
        checkKeyPadDelegateNull()
        mDelegate?.keyPadGetHomeKeyFunction(keypadMac, block)
    }

//////////==================== OTA API ========================///////////

    /**
     * 初始化注册
     */
    @JvmStatic
    fun keyPadInitializeRegister(context: Context, block: (scanResult: ScanResult) -> Unit) {
        checkKeyPadOtaDelegateNull()
        // The Context and the scan callback go to the OTA delegate together;
        // keyPadUnInitializeRegister forwards the matching unregister call.
        mOtaDelegate?.initializeRegister(context, block)
    }

    /**
     * unInit
     */
    @JvmStatic
    fun keyPadUnInitializeRegister() {
        checkKeyPadOtaDelegateNull()
        // If no OTA delegate exists yet, the check creates one just so this call can be forwarded.
        mOtaDelegate?.unInitializeRegister()
    }

    /**
     * 调用这个方法停止扫描
     * Call this method to stop the scan
     */
    @JvmStatic
    fun stopCheckKeypadEnterOtaMode() {
        checkKeyPadOtaDelegateNull()
        // Stopping the OTA-mode scan is forwarded only to the OTA delegate; the request delegate
        // is not involved.
        mOtaDelegate?.stopCheckKeypadEnterOtaMode()
    }

    /**
     * 搜索Keypad的OTA广播
     */
    @JvmStatic
    fun searchKeypadOtaBroadcast(context: Context, mac: String, block: (isSuccess: Boolean) -> Unit) {
        checkKeyPadOtaDelegateNull()
        // The mac selects which keypad's OTA broadcast to look for; success or failure comes back
        // only as the Boolean in block.
        mOtaDelegate?.searchKeypadOtaBroadcast(context, mac, block)
    }
    /**
     * 重要资源参数置空
     */
    @JvmStatic
    fun keyPadReleaseResources() {
        checkKeyPadDelegateNull()
        // Release is forwarded only to the request delegate; the OTA delegate is left as it is,
        // and its own stop call is stopUpgradeProcess. If no request delegate exists yet, one is
        // created first and then told to release.
        mDelegate?.keyPadReleaseResources()
    }

    /**
     * 取消请求
     */
    @JvmStatic
    fun cancelRequest() {
        checkKeyPadDelegateNull()
    }

    /**
     * 停止升级流程
     */
    @JvmStatic
    fun stopUpgradeProcess() {
        checkKeyPadOtaDelegateNull()
        // Only the OTA delegate is told to stop; any scan registered through
        // keyPadInitializeRegister is not unregistered by this call.
        mOtaDelegate?.stopUpgradeProcess()
    }

    @Synchronized
    private fun checkKeyPadDelegateNull() {
        if (mDelegate == null) {
            // The request delegate is built once around a new KeyPadRequestImpl and then kept in
            // the field for all later calls.
            mDelegate = KeyPadDelegate(KeyPadRequestImpl())
        }
    }


    /**
     * Uses the same lock as the method above, so creating one delegate briefly blocks creation of
     * the other.
     */
    @Synchronized
    private fun checkKeyPadOtaDelegateNull() {
        if (mOtaDelegate == null) {
            // The OTA delegate is built once around a new KeyPadOtaRequestImpl and then kept in
            // the field for all later calls.
            mOtaDelegate = KeyPadOtaDelegate(KeyPadOtaRequestImpl())
        }
    }

}
