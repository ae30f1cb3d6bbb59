/*
 * Encodes firmware update messages as framed commands. f0 starts an update with model code,
 * version and package size; f1 answers file info with a result, checksum and padding; f2 answers a
 * data chunk with its start position and package number. Each method turns its arguments into hex
 * text and concatenates them in a fixed order. It then passes the string to loadCommandWithParams
 * without a MAC, so all three use the 5b/5d framing.
 */
package com.briririo.blemodule.data.command

import com.briririo.blemodule.data.interf.FwUpdateCommandInterface
import com.briririo.blemodule.utils.BlueUtils
import com.vlog.ViseLog

/**
 * 固件升级DFU命令
 */
class FwCommandImpl : BaseCommandImpl(), FwUpdateCommandInterface {

    /**
     * 开始固件升级
     * @param modelCode 设备型号
     * @param version 固件版本，以“.”分隔
     * @param size 固件包大小(单位：字节)，4个字节
     * @return 返回指令
     */
    override fun getStartFwUpdateCommand(modelCode: String?, version: String?, size: Long): String {
        //版本转换
        val versionStrings = version?.split(".")
        var versionStr = ""
        // Each dot-separated part below 10 goes through padPreFix with 1, while larger parts are
        // appended unchanged as decimal text, so the 12 in 1.2.12 stays the characters 12; a null
        // version becomes eight zero digits.
        versionStrings?.let { strings ->
            strings.forEach {
                //如果版本号小于10，则不够补0
                versionStr += if (BlueUtils.parseInt(it) < 10) {
                    BlueUtils.padPreFix(it,1)
                } else {
                    it
                }
            }
            versionStr = BlueUtils.padPreFix(versionStr,4)
        }?: run {
            versionStr = "00000000"
        }
        val sizeStr = BlueUtils.longToHex(size, 4)
        ViseLog.i("modelCode:$modelCode, versionStr:$versionStr, sizeStr$sizeStr")
        val params = modelCode + versionStr + sizeStr
        return loadCommandWithParams("f0", params)
    }

    /**
     * 收到设备（文件信息）升级返回信息给服务器
     * @param result 固件升级请求结果，1个字节
     * @param modelCode 设备型号
     * @param version 固件版本，以“.”分隔
     * @param size 固件包大小(单位：字节)，4个字节。
     * @param checksum 校验码，4个字节
     * @return 返回指令
     */
    override fun getUpdateFileInfoRespCommand(
        result: Int,
        modelCode: String?, version: String?, size: Long, checksum: Long,
    ): String {
        //result转成一个字节
        val resultStr: String = BlueUtils.padPreFix(result.toString(), 1)
        //版本转换
        val versionStrings = version?.split(".")
        var versionStr = ""
        versionStrings?.let { strings ->
            strings.forEach {
                //如果版本号小于10，则不够补0
                versionStr += if (BlueUtils.parseInt(it) < 10) {
                    BlueUtils.padPreFix(it,1)
                } else {
                    it
                }
            }
            versionStr = BlueUtils.padPreFix(versionStr,4)
        }?: run {
            versionStr = "00000000"
        }
        val sizeStr = BlueUtils.longToHex(size, 4)
        val crcSumStr = BlueUtils.longToHex(checksum, 4)
        ViseLog.i("resultStr：$resultStr, modelCode:$modelCode, versionStr:$versionStr, sizeStr:$sizeStr, crcSumStr:$crcSumStr")
        // The result is padded from its decimal text rather than hex, and sixteen zero characters
        // follow the checksum as fixed trailing padding.
        val params = resultStr + modelCode + versionStr + sizeStr + crcSumStr + "0000000000000000"
        return loadCommandWithParams("f1", params)
    }

    /**
     * 收到设备（数据内容）升级返回信息给服务器
     * @param posAddress 内容的起始位置 4个字节
     * @param packageNum 包号 1字节
     * @param data 升级数据内容
     * @return 返回指令
     */
    override fun getUpdateFileDataRespCommand(
        posAddress: Long,
        packageNum: Int,
        data: String?,
    ): String {
        //参数声明
        val posAddressHex = BlueUtils.longToHex(posAddress, 4)
        // The package number is converted to hex before padding, unlike the version parts and the
        // result, which stay decimal text.
        val packageNumHex = BlueUtils.padPreFix(Integer.toHexString(packageNum), 1)

        //指令拼接
        val params = posAddressHex + packageNumHex + data
        return loadCommandWithParams("f2", params)
    }
}
