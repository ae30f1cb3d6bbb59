/*
 * Declares the Aegis lock business operations: parsing gateway and Aegis responses (directly or by
 * response code), reading lock state such as version, battery, impact, calibration, lock and door
 * status, sending BLE commands, and making server requests. The command methods return Unit, so
 * none of them hands a result back to the caller. Methods returning Call<BaseTResp<...>> build
 * Retrofit calls, which send nothing until the caller executes or enqueues them. Listeners are
 * added and removed in pairs through registerBusinessListener and unRegisterBusinessListener, and
 * both accept null.
 */
package com.briririo.business.aegis.interf

import com.briririo.blemodule.listener.OnBleBusinessListener
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.model.HubDetailResp
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.UnLockResultModel
import retrofit2.Call

/**
 * 锁Aegis模块业务司汇操作接口
 *
 */
interface AegisBusinessInterface {

    /**
     * 网关业务，解析网关返回的数据
     */
    fun onParseGatewayResp(value: Any?)

    /**
     * Aegis业务，解析Aegis返回的数据
     */
    fun onParseAegisResp(value: Any?)

    /**
     * 按返回码解析返回的数据
     */
    fun onParseResp(code: Int, value: Any?)

    /**
     * Aegis被重新连接时，恢复锁状态到同步状态
     */
    fun revertLockStatus()

    /**
     * 获取锁的版本
     */
    fun getVersion(): String?

    /**
     * 获取锁的电量
     */
    fun getBattery(): Int

    /**
     * 获取撞锁强度
     */
    fun getImpact(): Int

    /**
     * 是否校准过
     *
     * @return true 已经校准过
     */
    fun isCalibrate(): Boolean

    /**
     * 获取当前锁的状态
     *
     * @return 锁状态
     */
    fun getLockStatus(): Int

    /**
     * 获取当前门的状态
     *
     * @return 门状态
     */
    fun getDoorStatus(): Int

    /**
     * Aegis与Ble的命令交互接口
     *
     *
     */
    fun sendCalibrateCommand(cmd: Int)
    /**
     * Both detail getters return nullable responses, so callers must handle null.
     */
    fun getAegisDetail(): AegisDetailResp?
    fun getGatewayDetail(): HubDetailResp?
    fun sendGetGatewayDetailCommand()
    /**
     * The command senders below return Unit, so a caller gets no result from the call itself.
     */
    fun sendGetGatewayWiFiListCommand()
    fun sendGetAegisDetailCommand()

    /**
     * [second] 开关延迟时间 单位为s
     */
    fun sendSetAutoLockCommand(isAutoLock: Boolean, second: Int)
    /**
     * Queries the auto-lock setting that sendSetAutoLockCommand writes, whose delay is given in
     * seconds.
     */
    fun sendGetAutoLockCommand()


    /**
     * 设置语音参数命令
     *
     * @param params 设置语音音量
     */
    fun sendSetSoundParamsCommand(params:String)

    /**
     * 获取语音参数
     */
    fun sendGetSoundParamsCommand()


    /**
     * 业主本地上锁命令
     */
    fun ownerLocalLockCommand()

    /**
     * 业主本地开锁命令
     */
    fun ownerLocalUnLockCommand()
    fun keepHeartBeatCommand()
    fun sendGetGatewayCurrentWiFiCommand()
    /**
     * Both SSID and password are nullable, so implementations must decide how null values are
     * handled.
     */
    fun sendSetGatewayWiFiAndPassword(ssId: String?, password: String?)
    fun testMotorCommand()
    fun queryRemoteInfoStatus()

    /**
     * 远程开锁前的一系列蓝牙操作
     */
    fun doRemoteUnlockTask()

    /**
     * 轮询远程开锁
     */
    fun queryRemoteUnLockStatus(
        msgId: String?
    ): Call<BaseTResp<UnLockResultModel>>

    /**
     * 移除锁
     */
    fun removeAegis(): Call<BaseTResp<String>>


    /**
     * 注册业务监听器
     */
    fun registerBusinessListener(listener: OnBleBusinessListener?)

    /**
     * 反注册业务监听器
     */
    fun unRegisterBusinessListener(listener: OnBleBusinessListener?)

    /**
     * 设置Aegis撞锁强度
     */
    fun sendSetImpactCommand(progress: Int)


    /**
     * 更改锁名称
     */
    fun updateDeviceName(devName: String?): Call<BaseTResp<String>>


    /**
     * 解除配对网关
     */
    fun unPairGateway(): Call<BaseTResp<String>>

    /**
     * 数据已经准备好
     */
    fun onDataReady()

    /**
     * 初始化离线密钥
     */
    fun initOfflineKey(deviceModel: DeviceModel?)
}
