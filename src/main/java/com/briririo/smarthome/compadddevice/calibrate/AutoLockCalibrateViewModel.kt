/*
 * Drives lock calibration over BLE: sendCalibrateCommand writes a step command through the shared
 * connection, and onParseResp turns replies into LiveData for the screens. A calibrate reply with
 * a nonzero confirm records errorCode and a message and posts failure; otherwise its cmdStep goes
 * to bleResultData. A detail reply goes to updateAegisDetailRespMD. Scan callbacks stop scanning
 * and connect on a found result, or post an error status on failure or timeout.
 */
package com.briririo.smarthome.compadddevice.calibrate

import androidx.lifecycle.MutableLiveData
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.model.AegisCalibrateResult
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.logsystem.helper.LogCalibrateHelper
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.data.DeviceModel
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog

class AutoLockCalibrateViewModel : BleViewModel() {

    companion object {
        //第一步,开始校准,开始计时,请关闭房门
        const val CMD_STEP1_START_CALIBRATE = 0x01

        //第二步,关闭房门,请按钮解锁
        const val CMD_STEP2_CLOSE_DOOR = 0x02

        //第三步,按钮已解锁,请开门
        const val CMD_STEP3_LOCKED = 0x03

        //第四步,门板已打开
        const val CMD_STEP4_UNLOCK = 0x04

        //第五步,门已关闭
        const val CMD_STEP5_OPEN_DOOR = 0x05

        //第六步,门已关闭-2
        const val CMD_STEP6_CLOSE_DOOR = 0x06

        //第七步,已落锁+自动校准完成
        const val CMD_STEP7_LOCKED = 0x07

        //第八步, 自动校准失败
        const val CMD_STEP8_LOCKED = 0x08

        const val EXTRA_IS_CALIBRATE_SUCCESS = "isCalibrateSuccess"

        //房门左开
        const val DOOR_TYPE_LEFT = 1001

        //房门右开
        const val DOOR_TYPE_RIGHT = 1002
    }

    val cmdStep = MutableLiveData<Int>()


    /**
     * Receives the cmdStep of each error-free calibrate reply; postValue lets it be set off the
     * main thread, and observers may see only the latest of several quick posts.
     */
    val bleResultData = MutableLiveData<Int>()


    val isCalibrateSuccess = MutableLiveData<Boolean>()
    /**
     * Set only when a reply carries a nonzero confirm; it holds that code appended to a fixed
     * prefix.
     */
    var calibrateFailedMsg = ""

    val updateAegisDetailRespMD = MutableLiveData<AegisDetailResp>()
    var macAddress: String? = null

    var mDeviceModel: DeviceModel? = null

    //左右开门 type
     var mDoorType = DOOR_TYPE_RIGHT;

    //当前的命令
    var mCurrentCommandStep = -1;

    //异常从代码 > -1 做为判断条件
    var errorCode = -1;

    override fun onParseResp(code: Int, value: Any?) {
        super.onParseResp(code, value)
        ViseLog.i("--onParseResp--")
        if (value is AegisCalibrateResult) {
            //存在异常代码
            if (value.confirm != 0) {
                errorCode = value.confirm;
                calibrateFailedMsg = "门锁返回错误码是：" + value.confirm
                isCalibrateSuccess.postValue(false)
                isLoadingProgress.postValue(false)
            } else {
                //无异常, 正常情况
                ViseLog.i("即将跳转到： " + value.cmdStep)
                bleResultData.postValue(value.cmdStep)
            }

        } else if (value is AegisDetailResp) {
            ViseLog.i("门锁详情返回 ：$value")
            updateAegisDetailRespMD.postValue(value)
        }

    }


    //发送校准命令
    fun sendCalibrateCommand(cmd: Int) {
        ViseLog.i("sendCalibrateCommand = $cmd")
        val aegisCalibrateCommand =
            BleCommandHelper.getAegisCalibrateCommand(cmd)
        // The write's result is not used here; replies are handled in onParseResp.
        BleConnectHelper.getInstance().write(aegisCalibrateCommand)
    }

    /**
     * 记录日志
     */
    fun subCalibrateDoingLogs(
        msg: String
    ) {
        // Wraps the message under the key msg and logs it against the device's Bluetooth address,
        // or an empty address when mDeviceModel is null.
        val job = HashMap<String, String>()
        job["msg"] = msg;
        LogCalibrateHelper.getInstance()
            .subAutoUnLockCalibrateDoing(mDeviceModel?.btAddress ?: "", job)
    }


    /**
     * Posted 2 when the scan fails and 1 when it times out.
     */
    val errorStatus = MutableLiveData<Int>()

    override fun onScanResult(scanResult: ScanResult?) {
        super.onScanResult(scanResult)
        this.scanResult = scanResult
        ViseLog.i("Found Devices: ${scanResult?.bleDevice?.name}")
        modelCode = "010601"
        // Stops the scan before connecting, so this result is the one passed to startConnect.
        BleScanHelper.getInstance().dispose()
        startConnect(scanResult!!)
    }

    override fun onScanFailure(throwable: Throwable) {
        super.onScanFailure(throwable)
        ViseLog.i("onScanFailure")
        errorStatus.postValue(2)
    }

    override fun onScanTimeOut() {
        super.onScanTimeOut()
        errorStatus.postValue(1)
    }

    override fun onDataReady() {
        super.onDataReady()
        // Hides the loading progress once the connection reports its data ready.
        isLoadingProgress.postValue(false)
        ViseLog.i("onDataReady")

    }

    val updateStopServiceMD = MutableLiveData<Boolean>()
}
