/*
 * Sends AI ability settings and AI test-mode commands to one device and reports each outcome
 * through LiveData that observers watch. Each public method opens a connection through the
 * device's setting commander, sends one command and handles its reply in a callback. Ability
 * queries and updates post to qryAiAbilityDataMD and setAiAbilityParamsDataMD, while test status
 * and parameters post to mAiTestingStatusMD and mAiTestingInfoMD. A successful ability update also
 * patches the ability list cached for this device id in MKSettingUtil. Results are posted with
 * postValue, so callbacks may run off the main thread.
 */
package com.briririo.smarthome.devicesetting.aiservice.aitesting

import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.setting.bean.APP_AI_ABILITY_RESP
import com.briririo.p2p.setting.bean.APP_AI_TEST_DATA_REQ
import com.briririo.p2p.setting.bean.APP_AI_TEST_RESP
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.vlog.ViseLog

class AiTestingViewModel(val deviceModel: DeviceModel) : BaseViewModel() {

    /**
     * The commander is obtained once for deviceModel, and every request goes through its
     * launchConnect, which passes in the commander to send on.
     */
    private val mDeviceSettingCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)
    var mAiTestingStatusMD: MutableLiveData<Byte> = MutableLiveData()
    var mAiTestingInfoMD: MutableLiveData<APP_AI_TEST_DATA_REQ> = MutableLiveData()
    var mCurrentTestingStatus:Byte=0x00

    var setAiAbilityParamsDataMD: MutableLiveData<Boolean> = MutableLiveData()
    var qryAiAbilityDataMD:MutableLiveData<List<APP_AI_ABILITY>> = MutableLiveData()

    fun qryAiAbilitys(){
        ViseLog.i("Query Ai Ability")
        mDeviceSettingCommander.launchConnect { commander, _ ->
            commander.qryAiAbilityParams().execute(object :BriririoCmdCallback<APP_AI_ABILITY_RESP>{
                override fun onResponse(t: APP_AI_ABILITY_RESP?) {
                    // A null response or a null ability array posts null, the same value a failure
                    // posts, so observers must treat null as no data.
                    qryAiAbilityDataMD.postValue(t?.ability?.toMutableList())
                }

                override fun onFailure(code: Int) {
                    qryAiAbilityDataMD.postValue(null)
                }

            })
        }
    }

    fun setAiAbilityParams(aiAbilityBean: APP_AI_ABILITY){
        ViseLog.i("Set Ai Ability")
        mDeviceSettingCommander.launchConnect { commander, _ ->

            commander.setAiAbilityParams(aiAbilityBean.type.value,aiAbilityBean.enable.value,aiAbilityBean.duration.value,aiAbilityBean.valueMin.value,aiAbilityBean.valueMax.value).execute(object : BriririoCmdCallback<FWCommonResponse>{
                override fun onResponse(t: FWCommonResponse?) {
                    // A null or unsuccessful reply counts as failure, and the local cache is left
                    // untouched.
                    if (null == t || !t.success()) {
                        setAiAbilityParamsDataMD.postValue(false)
                        return
                    }
                    // The cache is only patched and never created: if nothing is stored for this
                    // device, only the device changes. Entries match on type, and only enable and
                    // duration are copied, while valueMin and valueMax are not written to the
                    // cache. For example, with cached types A and B, setting A updates the A entry
                    // and leaves B as it was.
                    val localAbilityInfoList = MKSettingUtil.getAiAbilityInfoList(
                        deviceModel.deviceId,
                        Array<APP_AI_ABILITY>::class.java
                    )
                    if (!localAbilityInfoList.isNullOrEmpty()) {
                        val toSetBean = aiAbilityBean
                        for (it in localAbilityInfoList) {
                            if (it.type == toSetBean.type) {
                                it.enable = toSetBean.enable
                                it.duration = toSetBean.duration
                            }
                        }
                        MKSettingUtil.putAiAbilityInfoList(
                            deviceModel.deviceId,
                            localAbilityInfoList.toMutableList()
                        )
                    }

                    setAiAbilityParamsDataMD.postValue(true)
                }

                override fun onFailure(code: Int) {
                    setAiAbilityParamsDataMD.postValue(false)
                }
            })
        }
    }

    fun requestGetAiTestStatus() {
        mDeviceSettingCommander.launchConnect { commander, _ ->
            commander.requestGetAiTestStatus()
                .execute(object : BriririoCmdCallback<APP_AI_TEST_RESP?> {
                    override fun onResponse(appAiTestResp: APP_AI_TEST_RESP?) {
                        if (appAiTestResp != null) {
                            ViseLog.i("requestGetAiTestStatus: $appAiTestResp")
                            // Nothing is posted on a null reply or on failure, so observers keep
                            // the last status they saw.
                            mAiTestingStatusMD.postValue(appAiTestResp.status.value.toByte())
                        }
                    }

                    override fun onFailure(i: Int) {

                    }

                })
        }
    }
    fun requestSetAiTestStatus(status:Byte,block:()->Unit){
        ViseLog.i("requestSetAiTestStatus set status: $status")
        mDeviceSettingCommander.launchConnect { commander, _ ->
            commander.requestSetAiTestStatus(status).execute(object : BriririoCmdCallback<FWCommonResponse?> {
                override fun onResponse(t: FWCommonResponse?) {
                    // Any non-null reply is treated as applied, whatever its content, and the
                    // requested status is posted.
                    if(t!=null){
                        ViseLog.i("requestSetAiTestStatus onResponse s: $t")
                        mAiTestingStatusMD.postValue(status)
                        block.invoke()
                    }else{
                        // Not applied: report the opposite of the requested status
                        val oppositeStatus = (if(status==0x01.toByte()) 0 else 1).toByte()
                        block.invoke()
                        ViseLog.i("requestSetAiTestStatus onResponse s: $oppositeStatus")
                        mAiTestingStatusMD.postValue(oppositeStatus)
                    }
                }

                override fun onFailure(i: Int) {
                    // This mirrors the null-reply branch. A request for 0x01 posts 0, and a
                    // request for any other value posts 1. For example, a failed request for 0x00
                    // posts 1, so the UI toggle returns to its prior state. In both failure paths,
                    // block runs before the status is posted.
                    val oppositeStatus = (if(status==0x01.toByte()) 0 else 1).toByte()
                    block.invoke()
                    ViseLog.i("requestSetAiTestStatus onFailure: $oppositeStatus")
                    mAiTestingStatusMD.postValue(oppositeStatus)
                }

            })
        }
    }

    fun requestGetAiTestParameter(){
        mDeviceSettingCommander.launchConnect { commander, _ ->
            commander.requestGetAiTestParameter().execute(object : BriririoCmdCallback<APP_AI_TEST_DATA_REQ?>{
                override fun onResponse(t: APP_AI_TEST_DATA_REQ?) {
                    if(t!=null){
                        // Only non-null parameters are posted, and failures are silent, so
                        // mAiTestingInfoMD keeps any earlier value.
                        mAiTestingInfoMD.postValue(t)
                    }
                }

                override fun onFailure(code: Int) {

                }

            })
        }
    }
    fun requestSetAiTestParameter(abilities:List<APP_AI_ABILITY>, position:Int){
        mDeviceSettingCommander.launchConnect { commander, _ ->
            commander.requestSetAiTestParameter(abilities).execute(object : BriririoCmdCallback<FWCommonResponse?>{
                override fun onResponse(t: FWCommonResponse?) {
                    // The loading indicator from BaseViewModel is cleared on every outcome. The
                    // reply content is not examined and no other LiveData changes, so this is the
                    // only signal that the request finished.
                    isLoadingProgress().postValue(false)
                }

                override fun onFailure(code: Int) {
                    isLoadingProgress().postValue(false)
                }

            })
        }
    }

}
