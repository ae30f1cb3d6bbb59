/*
 * Sends spotlight commands to one device through a DeviceSettingCommander resolved from the given
 * DeviceModel, and reports each outcome to the screen through LiveData fields. Every public method
 * follows the same path: launchConnect supplies a command object, a command is built and executed,
 * and its callback posts the result with postValue, which can be called from a background thread.
 * Reads post the device reply, while writes post the values the caller asked for or a success
 * flag. No call order is needed between the methods.
 */
package com.briririo.smarthome.devicesetting.spotlight

import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.liveview.bean.SpotLightParamsRespBean
import com.briririo.p2p.liveview.bean.SpotLightSwitchStatusRespBean
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_EVENT_SPOTLIGHT_INFO_RESP
import com.briririo.p2p.setting.bean.EVENT_SPOTLIGHT_INFO
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.spotlight.bean.SpotLightSwitchStatusBean
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.vlog.ViseLog

class SpotlightSettingViewModel(deviceModel: DeviceModel) : BaseViewModel() {

    /**
     * Set by queryLinkageInfo; a null reply never reaches it.
     */
    var mLinkageInfoMD: MutableLiveData<APP_EVENT_SPOTLIGHT_INFO_RESP> = MutableLiveData()
    /**
     * Gets the enable byte passed to setLinkageInfo, but only when the device returns a non-null
     * response.
     */
    var mChangeLinkageEnableMD: MutableLiveData<Byte> = MutableLiveData()
    /**
     * Gets the position argument of setLinkageInfo when that command fails, so the observer can
     * tell which item's change did not apply.
     */
    var mChangeLinkageItemFailedMD: MutableLiveData<Int> = MutableLiveData()
    var mParameterInfoMD: MutableLiveData<SpotLightParamsRespBean> =
        MutableLiveData()
    /**
     * True only when setParameter gets a non-null response; a null response or a failure both post
     * false.
     */
    var mChangeParameterResultMD: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Filled from the device's own reply in getSpotLightSwitchStatus.
     */
    var spotLightSwitchStatusLiveData: MutableLiveData<SpotLightSwitchStatusBean> =
        MutableLiveData()
    /**
     * Filled by setSpotLightSwitchStatus with the requested values, not with values read back from
     * the device.
     */
    var spotLightOpenOrCloseLiveData: MutableLiveData<SpotLightSwitchStatusBean> =
        MutableLiveData()
    /**
     * Four methods post the same localized "no response" text here on failure; setLinkageInfo and
     * setParameter report failure through their own fields instead.
     */
    val mCommunicationTipsMD: UnPeekLiveData<String> = UnPeekLiveData()


    /**
     * Resolved once at construction, so every command from this instance goes to the same device.
     */
    private val mDeviceCommander: DeviceSettingCommander =
        DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)


    /**
     * enableLightAdjustPopup is never sent to the device; it is carried unchanged into the posted
     * bean.
     */
    fun getSpotLightSwitchStatus(enableLightAdjustPopup: Boolean = false) {
        mDeviceCommander.launchConnect { it, _ ->
            it.getSpotLightSwitchStatus().execute(object :
                BriririoCmdCallback<SpotLightSwitchStatusRespBean?> {
                override fun onResponse(t: SpotLightSwitchStatusRespBean?) {
                    ViseLog.i(
                        "get spot light switch status success"
                    )
                    // A null reply posts nothing, although the success line above has already been
                    // logged.
                    t?.let {
                        ViseLog.i("get spot light params " + "luminance: ${it.luminance.value.toShort()},  " + "surplusduration:")
                        // Status and luminance are narrowed to Short and then to Byte, so a value
                        // outside -128..127 wraps; for example, 200 becomes -56.
                        spotLightSwitchStatusLiveData.postValue(
                            SpotLightSwitchStatusBean(
                                it.status.value.toShort().toByte(),
                                it.luminance.value.toShort().toByte(),
                                enableLightAdjustPopup
                            )
                        )
                    }
                }

                override fun onFailure(code: Int) {
                    mCommunicationTipsMD.postValue(
                        BaseApplication.mAppContext.getString(
                            R.string.key_add_ble_data_not_response
                        )
                    )
                    ViseLog.i("get spot light switch status fail:$code")
                }

            })
        }
    }


    /**
     * luminance is narrowed with toByte both for the command and for the posted bean, so 200 is
     * sent and echoed as -56.
     */
    fun setSpotLightSwitchStatus(status: Byte, luminance: Int) {
        mDeviceCommander.launchConnect { it, _ ->
            it.setSpotLightSwitchStatus(status, luminance.toByte())
                .execute(object : BriririoCmdCallback<FWCommonResponse?> {
                    // Posts whether or not t is null, unlike setLinkageInfo and setParameter,
                    // which check the response.
                    override fun onResponse(t: FWCommonResponse?) {
                        var spotLightSwitchStatusBean =
                            SpotLightSwitchStatusBean(status, luminance.toByte())
                        spotLightOpenOrCloseLiveData.postValue(spotLightSwitchStatusBean)
                        ViseLog.i("set spot light switch status success : $spotLightSwitchStatusBean")
                    }

                    override fun onFailure(code: Int) {
                        mCommunicationTipsMD.postValue(
                            BaseApplication.mAppContext.getString(
                                R.string.key_add_ble_data_not_response
                            )
                        )
                        ViseLog.i("set spot light switch status fail: $code")
                    }

                })
        }
    }

    /**
     * 查询补光灯联动信息
     *
     */
    fun queryLinkageInfo() {
        // Only a non-null reply is forwarded; a null reply is silently dropped, with no tip and no
        // log.
        mDeviceCommander.launchConnect { it, _ ->
            it.querySpotLightLinkage().execute(object : BriririoCmdCallback<APP_EVENT_SPOTLIGHT_INFO_RESP?> {
                override fun onResponse(t: APP_EVENT_SPOTLIGHT_INFO_RESP?) {
                    t?.let {
                        mLinkageInfoMD.postValue(it)
                    }
                }

                override fun onFailure(code: Int) {
                    mCommunicationTipsMD.postValue(
                        BaseApplication.mAppContext.getString(
                            R.string.key_add_ble_data_not_response
                        )
                    )
                    ViseLog.i("query spot linkage info fail: $code")
                }
            })
        }
    }

    //设置补光灯联动信息
    fun setLinkageInfo(
        enable: Byte,
        list: ArrayList<EVENT_SPOTLIGHT_INFO>,
        position: Int
    ) {
        // The enable flag and the whole list go out in one command, while position stays local and
        // is used only by the failure branch.
        mDeviceCommander.launchConnect { it, _ ->
            it.setSpotLightLinkageInfo(
                enable,
                list
            ).execute(object : BriririoCmdCallback<FWCommonResponse?> {
                override fun onResponse(t: FWCommonResponse?) {
                    // A null response posts to neither linkage field, so the observer receives
                    // neither a success nor a failure signal.
                    if (t != null) {
                        mChangeLinkageEnableMD.postValue(enable)
                    }
                }

                override fun onFailure(code: Int) {
                    // 失败则之前切换的联动调用失败的回调
                    mChangeLinkageItemFailedMD.postValue(position)
                    ViseLog.i("query spot linkage info fail: $code")
                }
            })
        }
    }

    //查询补光灯参数
    fun queryParameter() {
        mDeviceCommander.launchConnect { it, _ ->
            it.getSpotLightParamsInfo().execute(object : BriririoCmdCallback<SpotLightParamsRespBean?> {
                override fun onResponse(t: SpotLightParamsRespBean?) {
                    t?.let {
                        mParameterInfoMD.postValue(it)
                    }
                }

                override fun onFailure(code: Int) {
                    mCommunicationTipsMD.postValue(
                        BaseApplication.mAppContext.getString(
                            R.string.key_add_ble_data_not_response
                        )
                    )
                    ViseLog.i("query spot linkage info fail: $code")
                }
            })
        }
    }

    //设置补光灯工作参数
    fun setParameter(luminance: Int, duration: Int) {
        // Both values are narrowed to Short; for example, 70000 becomes 4464 and 40000 becomes
        // -25536.
        mDeviceCommander.launchConnect { it, _ ->
            it.setSpotlightInfo(
                luminance.toShort(),
                duration.toShort()
            ).execute(object : BriririoCmdCallback<FWCommonResponse?> {
                override fun onResponse(t: FWCommonResponse?) {
                    // A null response counts as failure, so the observer sees false with no tip
                    // and no log.
                    mChangeParameterResultMD.postValue(t != null)
                }

                override fun onFailure(code: Int) {
                    mChangeParameterResultMD.postValue(false)
                    ViseLog.i("query spot linkage info fail: $code")
                }
            })
        }
    }


}
