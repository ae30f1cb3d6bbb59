/*
 * Runs a fingerprint enrollment session on a device through one shared setting commander. Most
 * methods open a connection with launchConnect, send a single firmware command, and post the
 * result to their own LiveData for the screen to observe. Commands that report success post the
 * Boolean from response.success(), while the progress and data queries post the whole response
 * object. A failed command is only logged with its code, so its LiveData gets no new value.
 * destroy disconnects the shared commander.
 */
package com.briririo.smarthome.compsentry.fingerprint.add

import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.communication.bean.RawCmdDataByteArray
import com.briririo.p2p.setting.bean.APP_DOORBELL_FB_COLLECT_PROGRESS_RESP
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.vlog.ViseLog

/**
 * The device model is used once, at construction, to resolve the commander that every later call
 * goes through.
 */
class FingerPrintAddTUTKViewModel(deviceModel: DeviceModel) : BaseViewModel() {

    companion object {
        /**
         * These bytes are sent to the firmware as the collect type, picked by the isNormal flag in
         * addFBStatus and saveFBStatus.
         */
        const val FB_COLLECT_TYPE_NORMAL: Byte = 0x01 //普通状态下的指纹录入
        const val FB_COLLECT_TYPE_SECURITY: Byte = 0x02 //布防状态下的指纹录入
    }

    /**
     * Holds whether the firmware accepted the request to enter enrollment, and is set only when a
     * response arrives.
     */
    var addFPMD = MutableLiveData<Boolean>()

    //保存指纹录入状态
    var exitFBStatusMD = MutableLiveData<Boolean>()

    //保存 指纹录入进度
    var collectFBProgressMD = MutableLiveData<APP_DOORBELL_FB_COLLECT_PROGRESS_RESP>()

    /**
     * Holds the success flag of the release command.
     */
    var releaseFBStatusMD = MutableLiveData<Boolean>()

    /**
     * Holds the success flag of the save command.
     */
    var saveFBStatusMD = MutableLiveData<Boolean>()

    /**
     * Holds the raw fingerprint data response, which is passed on unparsed.
     */
    var getFBDataMD = MutableLiveData<RawCmdDataByteArray>()


    /**
     * This single instance is shared by every command method and by destroy.
     */
    private val mCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)

    //告诉FW进入录入指纹状态
    fun addFBStatus(fbName: String, isNormal: Boolean) {
        // isNormal true sends 0x01 and false sends 0x02.
        val fbType = if (isNormal) {
            FB_COLLECT_TYPE_NORMAL
        } else {
            FB_COLLECT_TYPE_SECURITY
        }
        // The block gets the connected commander as dc, and its second argument is not used.
        mCommander.launchConnect { dc, _ ->
            dc.addFBStatus(fbType, fbName).execute(object : BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(response: FWCommonResponse) {
                    addFPMD.postValue(response.success())
                }

                // Nothing is posted here, so observers keep whatever value they last saw.
                override fun onFailure(code: Int) {
                    ViseLog.i("code = $code")

                }
            })
        }
    }

    fun confirmInputFBStatus() {


        mCommander.launchConnect { dc, _ ->
            dc.collectFBProgress()
                .execute(object : BriririoCmdCallback<APP_DOORBELL_FB_COLLECT_PROGRESS_RESP> {
                    override fun onFailure(code: Int) {
                        ViseLog.i("code = $code")
                    }

                    override fun onResponse(response: APP_DOORBELL_FB_COLLECT_PROGRESS_RESP) {

                    }
                })
        }
    }

    fun exitFBStatus() {
        mCommander.launchConnect { dc, _ ->
            dc.exitFBStatus().execute(object : BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(response: FWCommonResponse) {
                    exitFBStatusMD.postValue(response.success())
                }

                override fun onFailure(code: Int) {
                    ViseLog.i("code = $code")

                }
            })
        }
    }

    fun collectFBProgress() {

        mCommander.launchConnect { dc, _ ->
            dc.collectFBProgress()
                .execute(object : BriririoCmdCallback<APP_DOORBELL_FB_COLLECT_PROGRESS_RESP> {
                    override fun onResponse(response: APP_DOORBELL_FB_COLLECT_PROGRESS_RESP) {
                        // postValue hands the update to the main thread, and if progress reports
                        // arrive faster than that thread runs, observers may see only the latest
                        // one.
                        collectFBProgressMD.postValue(response)
                    }

                    override fun onFailure(code: Int) {
                        ViseLog.i("code = $code")

                    }
                })
        }
    }

    fun releaseFBStatus() {
        mCommander.launchConnect { dc, _ ->
            dc.releaseFBStatus().execute(object : BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(response: FWCommonResponse) {
                    releaseFBStatusMD.postValue(response.success())
                }

                override fun onFailure(code: Int) {
                    ViseLog.i("code = $code")

                }
            })
        }
    }

    /**
     * fbId is sign-extended to Short, so a byte id of 0xFF (-1) is sent as -1, not 255.
     */
    fun saveFBStatus(fbId: Byte, isNormal: Boolean, fbName: String) {
        val fbType = if (isNormal) {
            FB_COLLECT_TYPE_NORMAL
        } else {
            FB_COLLECT_TYPE_SECURITY
        }
        mCommander.launchConnect { dc, _ ->
            dc.saveFBStatus(fbId.toShort(), fbType, fbName)
                .execute(object : BriririoCmdCallback<FWCommonResponse> {
                    override fun onResponse(response: FWCommonResponse) {
                        saveFBStatusMD.postValue(response.success())
                    }

                    override fun onFailure(code: Int) {
                        ViseLog.i("code = $code")
                    }
                })
        }
    }

    /**
     * Reads the fingerprint data from the firmware and posts the raw bytes.
     */
    fun getFBData() {
        mCommander.launchConnect { dc, _ ->
            dc.getFBData().execute(object : BriririoCmdCallback<RawCmdDataByteArray> {
                override fun onResponse(response: RawCmdDataByteArray) {
                    getFBDataMD.postValue(response)
                }

                override fun onFailure(code: Int) {
                    ViseLog.i("code = $code")
                }
            })
        }
    }

    /**
     * The disconnect callback is empty, so the result of the disconnect is not observed.
     */
    fun destroy() {
        mCommander.disConnect { }
    }
}
