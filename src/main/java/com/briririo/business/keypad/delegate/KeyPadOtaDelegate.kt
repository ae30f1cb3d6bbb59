package com.briririo.business.keypad.delegate

import android.content.Context
import com.briririo.business.keypad.interf.KeyPadOtaRequestInterface
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.KeypadResponseStatus
import com.polidea.rxandroidble2.scan.ScanResult

/**
 * @description ：面板升级委托类
 */
class KeyPadOtaDelegate(private val parseInterface: KeyPadOtaRequestInterface): KeyPadOtaRequestInterface  {

    /**
     * 初始化蓝牙扫描用以升级
     */
    override fun initializeRegister(context: Context, block: (ScanResult) -> Unit) =
        parseInterface.initializeRegister(context, block)

    /**
     * 升级之前检测有没有信息
     */
    override fun keyPadCheckOtaUpdate(
        uid: String,
        version: String,
        email: String,
        mobile: String,
        lang: String,
        block: (FirmwareUpdateResp?) -> Unit
    ) = parseInterface.keyPadCheckOtaUpdate(
        uid,
        version,
        email,
        mobile,
        lang,
        block
    )

    /**
     * 下载以及升级过程
     * @param mac 蓝牙mac
     */
    override fun keyPadDownloadAndUpgradeProcess(
        context: Context,
        model: FirmwareUpdateResp,
        mac: String,
        processBlock: (Int, Boolean, Int) -> Unit,
        resultBlock: (String) -> Unit
    ) = parseInterface.keyPadDownloadAndUpgradeProcess(
        context,
        model,
        mac,
        processBlock,
        resultBlock
    )

    /**
     * 停止升级过程
     */
    override fun stopUpgradeProcess() = parseInterface.stopUpgradeProcess()

    /**
     * 销毁蓝牙扫描的解绑
     */
    override fun unInitializeRegister() = parseInterface.unInitializeRegister()

    /**
     * 下发进入OTA模式的命令
     */
    override fun keyPadSendEnterIntoOTA(
        mac: String,
        gatewayId: String,
        firmwareVersion: String,
        firmwareSize: Long,
        block: (BaseTResp<KeypadResponseStatus>?) -> Unit
    ) = parseInterface.keyPadSendEnterIntoOTA(
        mac,
        gatewayId,
        firmwareVersion,
        firmwareSize,
        block
    )

    /**
     * 下发进入OTA模式的命令 完美版
     */
    override fun keyPadSendEnterIntoOTAImprove(
        mac: String,
        gatewayId: String,
        firmwareVersion: String,
        firmwareSize: Long,
        block: (BaseTResp<KeypadResponseStatus>?) -> Unit,
        msgBlock: (String, String) -> Unit
    ) = parseInterface.keyPadSendEnterIntoOTAImprove(
        mac,
        gatewayId,
        firmwareVersion,
        firmwareSize,
        block,
        msgBlock
    )

    /**
     * 停止检测是否进入OTA模式
     */
    override fun stopCheckKeypadEnterOtaMode() = parseInterface.stopCheckKeypadEnterOtaMode()

    /**
     * 检测是否广播到了可升级状态的面板
     * @param mac 蓝牙mac
     * @param searchResult 回调代表 结果是否命中
     */
    override fun searchKeypadOtaBroadcast(
        context: Context,
        mac: String,
        searchResult : (Boolean) -> Unit
    ) = parseInterface.searchKeypadOtaBroadcast(context, mac, searchResult)

}
