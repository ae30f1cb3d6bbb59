/*
 * Wraps a KeyPadRequestInterface implementation and satisfies the same interface by forwarding
 * each call shown here to it, with the same arguments in the same order, and passing its return
 * value back. The only state is the parseInterface given at construction. Device queries,
 * fingerprint and password handling, unbinding, home-key settings, cancellation and resource
 * release therefore behave exactly as that implementation does, including threading and when
 * callbacks fire. Results reach callers only through the supplied block lambdas, either as a
 * BaseTResp of a typed model or as raw String pairs or triples. Nothing is checked, cached or
 * converted on the way through.
 */
package com.briririo.business.keypad.delegate

import com.briririo.business.keypad.interf.KeyPadRequestInterface
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.KeypadFingerProgressModel
import com.briririo.smarthome.data.KeypadMoveDownward
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.data.KeypadResponseStatus

/**
 * @description ：面板委托类
 */
class KeyPadDelegate(private val parseInterface: KeyPadRequestInterface): KeyPadRequestInterface {

    /**
     * 查询设备信息
     */
    override fun keyPadQueryDeviceInfo(
        deviceId: String,
        block: (BaseTResp<DeviceRemoteStausModel>) -> Unit
    ) = parseInterface.keyPadQueryDeviceInfo(deviceId, block)

    /**
     * 获取响应状态
     * @param msgId String 唯一标识某次请求
     * @param mac String 要操作的网关
     */
    override fun kayPadGetResponseStatusByMsgId(
        msgId: String,
        mac: String,
        block: (BaseTResp<KeypadResponseStatus>) -> Unit
    ) = parseInterface.kayPadGetResponseStatusByMsgId(msgId, mac, block)

    /**
     * 网关和面板解绑（单解绑）
     * @param lockPid 门锁pid
     * @param keypadMac 面板MAC
     *
     */
    override fun keyPadMandatoryUnBindGatewayAndMac(
        lockPid: String,
        keypadMac: String,
        block: (BaseTResp<String>) -> Unit
    ) = parseInterface.keyPadMandatoryUnBindGatewayAndMac(lockPid, keypadMac, block)

    /**
     * 解绑网关和面板关系
     * @param hubMac 网关MAC
     * @param keypadMac 面板MAC
     */
    override fun keyPadUnBindGatewayAndMac(
        lockPid: String,
        hubMac: String,
        keypadMac: String,
        executeKeyBlock: (String) -> Unit,
        block: (String, String) -> Unit
    ) = parseInterface.keyPadUnBindGatewayAndMac(
        lockPid,
        hubMac,
        keypadMac,
        executeKeyBlock,
        block
    )

    /**
     * 查询指纹信息进度
     * @param mac 后缀面板MAC
     */
    override fun keyPadQueryFbInputProgress(
        mac: String,
        block: (BaseTResp<KeypadFingerProgressModel>) -> Unit
    ) = parseInterface.keyPadQueryFbInputProgress(mac, block)

    /**
     * 管理指纹&密码
     * fbIdPid: String 指纹密码对应pid,
     * nickname: String 指纹密码昵称
     */
    override fun keyPadManageFingerprintOrPassword(
        deviceMac: String,
        fbIdPid: String,
        operateType: String,
        type: String,
        nickname: String,
        block: (String, String) -> Unit
    ) = parseInterface.keyPadManageFingerprintOrPassword(
        deviceMac,
        fbIdPid,
        operateType,
        type,
        nickname,
        block
    )

    /**
     * 继续录入指纹
     * @param mac 后缀面板MAC
     * @param lockDevicePid 门锁pid
     * @param gatewayId 网关ID
     */
    override fun keyPadContinueFingerprintEntry(mac: String, lockDevicePid: String, gatewayId: String) =
        parseInterface.keyPadContinueFingerprintEntry(mac, lockDevicePid, gatewayId)

    /**
     * 下发指纹录入命令
     * @param mac 后缀面板MAC
     * @param lockDevicePid 门锁pid
     * @param gatewayId 网关ID
     */
    override fun kayPadSendFingerEnterCmd(
        mac: String,
        lockDevicePid: String,
        gatewayId: String,
        block: (Int, String, String) -> Unit
    ) = parseInterface.kayPadSendFingerEnterCmd(mac, lockDevicePid, gatewayId, block)

    /**
     * 移动指纹向下
     */
    override fun keyPadSendMovesDownward(
        mac: String,
        gatewayId: String,
        subCMD: String,
        block: (BaseTResp<KeypadMoveDownward>) -> Unit
    ) = parseInterface.keyPadSendMovesDownward(mac, gatewayId, subCMD, block)

    /**
     * 添加指纹到网关
     * @param mac 后缀面板MAC
     * @param nickName 指纹昵称
     */
    override fun keyPadAddFingerPrint(
        mac: String,
        nickName: String,
        fbType: String,
        fbId: String,
        gatewayId: String,
        block: (String, String, String) -> Unit
    ) = parseInterface.keyPadAddFingerPrint(mac, nickName, fbType, fbId, gatewayId, block)

    /**
     * 下发查询密码参数
     */
    override fun kayPadQueryPasswordList(
        mac: String,
        passwordType: String,
        dataType: String,
        block: (BaseTResp<List<KeypadQueryPasswordListModel>>) -> Unit
    ) = parseInterface.kayPadQueryPasswordList(mac, passwordType, dataType, block)

    /**
     * 更新面板是否显示到首页
     * @param homepage 是否显示到首页
     */
    override fun keyPadUpdateDeviceShowStatus(
        pid: String,
        homepage: String,
        block: (BaseTResp<String>) -> Unit
    ) = parseInterface.keyPadUpdateDeviceShowStatus(pid, homepage, block)
    /**
     * 查询和设置参数改变事件
     * @param attrType String 更改属性名
     * @param param String 更改传参
     */
    override fun keyPadSendQueryAndSetParamProperties(
        mac: String,
        gatewayId: String,
        attrType: String,
        param: String,
        block: (String, String) -> Unit
    ) = parseInterface.keyPadSendQueryAndSetParamProperties(
        mac,
        gatewayId,
        attrType,
        param,
        block
    )

    /**
     * 取消请求
     */
    override fun cancelRequest() = parseInterface.cancelRequest()

    /**
     * 获取家的按键功能
     */
    override fun keyPadGetHomeKeyFunction(
        keypadMac: String,
        block: (BaseTResp<FingerPrintScopeOfUseModel>) -> Unit
    ) = parseInterface.keyPadGetHomeKeyFunction(keypadMac, block)

    /**
     * 修改家的按键功能
     */
    override fun keyPadUpdateHomeKeyFunction(
        keypadMac: String,
        defendedSwitch: String,
        undefendedSwitch: String,
        block: (String, String) -> Unit
    ) = parseInterface.keyPadUpdateHomeKeyFunction(
        keypadMac,
        defendedSwitch,
        undefendedSwitch,
        block
    )

    /**
     * 修改名称
     * @param pid 后缀 面板pid
     * @param deviceName 名称
     */
    override fun keyPadDoDevNameSet(
        pid: String,
        deviceName: String,
        block: (BaseTResp<String>) -> Unit
    ) = parseInterface.keyPadDoDevNameSet(pid, deviceName, block)


    /**
     * Forwards pid, nickName and fbType untouched, so an empty or blank nickName is not rejected
     * here. Any validation has to live in the caller or in the wrapped implementation. The two
     * String values handed to block are exactly what the wrapped call produces, and this layer
     * adds no meaning or defaults to them.
     */
    override fun keyPadUpdateFbName(
        pid: String,
        nickName: String,
        fbType: String,
        block: (String, String) -> Unit
    ) = parseInterface.keyPadUpdateFbName(pid, nickName, fbType, block)

    /**
     * Passes all ten arguments positionally to the wrapped call. Six of them are Strings. If the
     * interface reorders password, mac, passwordType, passwordName, dataType or lockDevicePid,
     * this override still compiles with mismatched names, and values silently land in the wrong
     * slots. Keep this call list in the same order as the parameter list. startTime, validTime
     * (Long) and useNum (Int) are not range-checked here, so zero or negative values reach the
     * implementation as given. The outcome comes back only through the two-String block.
     */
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
    ) = parseInterface.keyPadAddPasswordToHub(
        password,
        mac,
        passwordType,
        passwordName,
        dataType,
        startTime,
        validTime,
        useNum,
        lockDevicePid,
        block
    )

    /**
     * 释放资源
     */
    override fun keyPadReleaseResources() = parseInterface.keyPadReleaseResources()
}
