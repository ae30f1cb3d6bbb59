/*
 * Drives a siren device's settings screen: it opens and closes the alarm, reads the siren's status
 * and parameters, writes parameters, and reads and writes the list of events linked to the siren.
 * Alarm and status calls go through a LiveViewBusiness, while linkage and parameter writes go
 * through a DeviceSettingCommander; both are built once in init from the same DeviceModel. Each
 * public method runs its request inside launchConnect and reports back only by posting to a
 * LiveData, so observers get results asynchronously. Every failure callback, and every null or
 * unsuccessful response, posts a network-error text to mCommunicationTipsMD, which acts as the
 * shared error channel.
 */
package com.briririo.smarthome.devicesetting.siren

import androidx.lifecycle.MutableLiveData
import com.briririo.business.liveview.LiveViewBusiness
import com.briririo.business.liveview.bean.SirenInfoBean
import com.briririo.business.liveview.listener.CloseAlarmListener
import com.briririo.business.liveview.listener.GetSirenStatusListener
import com.briririo.business.liveview.listener.OpenAlarmListener
import com.briririo.fw.basictype.EmptyPack
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_EVENT_SIREN_INFO_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.siren.bean.SirenStatusBean
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.vlog.ViseLog

class SirenSettingViewModel(deviceModel: DeviceModel) : BaseViewModel() {
    private val mLiveBusinessCommander: LiveViewBusiness
    private val mDeviceCommander: DeviceSettingCommander

    init {
        // Gateway credentials: with no gatewayPid both become empty strings; otherwise they come
        // from the session's gateway model, and if that lookup returns null both are null. The !!
        // below cannot fail, because the null-or-empty check runs first.
        val gatewayPassword: String?
        val gatewayUid: String?
        if (deviceModel.gatewayPid.isNullOrEmpty()) {
            gatewayUid = ""
            gatewayPassword = ""
        } else {
            val gatewayModel = Session.getDeviceModelByPID(deviceModel.gatewayPid!!)
            gatewayPassword = gatewayModel?.devicePassword
            gatewayUid = gatewayModel?.deviceId
        }
        // Device and gateway credentials go to the alarm and status client.
        this.mLiveBusinessCommander = LiveViewBusiness(
            deviceModel.deviceId,
            deviceModel.devicePassword,
            gatewayUid,
            gatewayPassword,
            deviceModel.gatewayPid,
            deviceModel.mac,
            deviceModel.modelCode,
            deviceModel.deviceVersion,
            deviceModel.ownerTinyuid
        )
        // The settings client used by the linkage and parameter methods.
        this.mDeviceCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)
    }

    companion object {
        const val SIREN_INVALID = -1
        const val SIREN_CLOSE = 0
        const val SIREN_OPEN = 1
    }

    /**
     * Message is the network-error text, plus ":" and the code when a code is given; failure code
     * 5 gives "<text>:5".
     */
    val mCommunicationTipsMD = MutableLiveData<String>()

    var mLinkageInfoMD: MutableLiveData<APP_EVENT_SIREN_INFO_RESP> = MutableLiveData()
    /**
     * Receives the switch status that setLinkageInfo sent, and only after the device reports
     * success.
     */
    var mChangeLinkageEnableMD: MutableLiveData<Byte> = MutableLiveData()
    /**
     * Raw SirenInfoBean from queryParameter, unconverted.
     */
    var mParameterInfoMD: MutableLiveData<SirenInfoBean> = MutableLiveData()
    /**
     * Receives the type that setParameter sent once the device accepts it; duration and volume are
     * not echoed.
     */
    var mParameterTypeMD: MutableLiveData<Byte> = MutableLiveData()
    var mChangeParameterResultMD: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * True or false from the last open or close attempt; a failure also posts a tip.
     */
    var sirenAlarmOpenLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var sirenAlarmCloseLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var sirenAlarmStatusLiveData: MutableLiveData<SirenStatusBean> = MutableLiveData()

    fun openSirenAlarm() {
        // The second lambda parameter is ignored; only the connected business object is used.
        mLiveBusinessCommander.launchConnect { business, _ ->
            business.openSirenAlarm(
                0x07,
                0x01,
                object : OpenAlarmListener {
                    override fun success() {
                        sirenAlarmOpenLiveData.postValue(true)
                        ViseLog.i("open siren alarm success")
                    }

                    override fun fail(errorCode: Int) {
                        sirenAlarmOpenLiveData.postValue(false)
                        // Posts false before the tip, so an observer of the result sees the
                        // failure even if it ignores tips.
                        mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + ":" + errorCode)
                        ViseLog.i("open siren alarm fail:$errorCode")
                    }

                }
            )
        }
    }

    fun closeSirenAlarm() {
        mLiveBusinessCommander.launchConnect { business, _ ->
            val userInfo = Session.getUserInfo()
            // The second argument depends on the user's site: "cn" sends 0x00, and any other site,
            // or no user info at all (the comparison is then false), sends 0x01.
            business.closeSirenAlarm(
                0x07,
                if ("cn" == userInfo?.site) 0x00 else 0x01,
                object : CloseAlarmListener {
                    override fun success() {
                        sirenAlarmCloseLiveData.postValue(true)
                        ViseLog.i("close siren alarm success")
                    }

                    override fun fail(errorCode: Int) {
                        sirenAlarmCloseLiveData.postValue(false)
                        mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + ":" + errorCode)
                        ViseLog.i("close siren alarm fail:$errorCode")
                    }
                })
        }
    }

    fun getSirenStatus() {
        mLiveBusinessCommander.launchConnect { business, _ ->
            business.getSirenStatus(
                object : GetSirenStatusListener {
                    override fun success(sirenInfoBean: SirenInfoBean?) {
                        if (sirenInfoBean != null) {
                            // toByte keeps only the low 8 bits of duration and surplusduration, so
                            // a duration of 200 arrives as -56.
                            sirenAlarmStatusLiveData.postValue(
                                SirenStatusBean(
                                    sirenInfoBean.enable,
                                    sirenInfoBean.duration.toByte(),
                                    sirenInfoBean.surplusduration.toByte()
                                )
                            )
                            ViseLog.d(sirenInfoBean)
                        } else {
                            // A success callback without data is treated as an error, with no code
                            // to append.
                            mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
                        }
                    }

                    override fun fail(errorCode: Int) {
                        mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + ":" + errorCode)
                        ViseLog.i("get siren alarm status fail:$errorCode")
                    }

                }
            )
        }
    }

    fun queryLinkageInfo() {
        mDeviceCommander.launchConnect { commander, _ ->
            commander.queryLinkageInfo().execute(object : BriririoCmdCallback<APP_EVENT_SIREN_INFO_RESP> {
                // A null response posts a tip without a code, and the linkage LiveData is left
                // unchanged.
                override fun onResponse(response: APP_EVENT_SIREN_INFO_RESP?) {
                    if (response != null) {
                        mLinkageInfoMD.postValue(response)
                    } else {
                        mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
                    }
                }

                override fun onFailure(code: Int) {
                    mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + ":" + code)
                }
            })
        }
    }

    /**
     * Builds a fixed structure that always holds 16 entries: the caller's entries first, then
     * default-constructed blanks. The list must have at most 16 items, because index 16 would
     * overrun the arrayOfNulls(16) array. Example: 3 items give count 3, slots 0–2 copied and
     * slots 3–15 blank. An empty list gives count 0 and 16 blanks.
     */
    fun setLinkageInfo(linkSwitchStatus: Byte, list: ArrayList<APP_EVENT_SIREN_INFO_RESP.EVENT_SIREN_INFO>) {
        mDeviceCommander.launchConnect { commander, _ ->
            val infos = APP_EVENT_SIREN_INFO_RESP()
            infos.enable = FWUnsignedChar(linkSwitchStatus.toShort())
            //用户设置的联动信息add
            infos.count = FWUnsignedChar(list.size.toShort())

            infos.emptyPack = EmptyPack(10)
            infos.eventSirenInfos = arrayOfNulls(16)
            for (index in list.indices) {
                // Each slot is a new entry holding only the caller's type and status, so other
                // fields of the passed objects are not sent.
                val APP_EVENT_SIREN_INFO = APP_EVENT_SIREN_INFO_RESP.EVENT_SIREN_INFO()
                APP_EVENT_SIREN_INFO.type = list[index].type
                APP_EVENT_SIREN_INFO.status = list[index].status
                APP_EVENT_SIREN_INFO.emptyPack = EmptyPack(6)
                infos.eventSirenInfos[index] = APP_EVENT_SIREN_INFO
            }
            // Starts at list.size, so it fills only the slots the first loop left null.
            for (index in list.size until 16) {//不足16个的补空结构体
                val APP_EVENT_SIREN_INFO = APP_EVENT_SIREN_INFO_RESP.EVENT_SIREN_INFO()
                infos.eventSirenInfos[index] = APP_EVENT_SIREN_INFO
            }
            commander
                .setLinkageInfo(infos)
                .execute(object : BriririoCmdCallback<FWCommonResponse> {
                    override fun onResponse(response: FWCommonResponse?) {
                        if (response != null && response.success()) {
                            // Echoes the requested switch status only after a non-null, successful
                            // response; anything else is reported as a network error without a
                            // code.
                            mChangeLinkageEnableMD.postValue(linkSwitchStatus)
                        } else {
                            mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
                        }
                    }

                    override fun onFailure(code: Int) {
                        mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + ":" + code)
                    }
                })
        }

    }

    /**
     * Sends the list with linkage enable fixed at 0x01.
     */
    fun setSingleLinkageInfo(list: ArrayList<APP_EVENT_SIREN_INFO_RESP.EVENT_SIREN_INFO>) {
        setLinkageInfo(0x01, list)
    }

    /**
     * Sends the same request as getSirenStatus, but posts the raw bean to mParameterInfoMD instead
     * of converting it into a SirenStatusBean.
     */
    fun queryParameter() {
        mLiveBusinessCommander.launchConnect { business, _ ->
            business.getSirenStatus(object : GetSirenStatusListener {
                override fun success(sirenInfoBean: SirenInfoBean?) {
                    if (sirenInfoBean != null) {
                        mParameterInfoMD.postValue(sirenInfoBean)
                    } else {
                        mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
                    }
                }

                override fun fail(errorCode: Int) {
                    mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + ":" + errorCode)
                }
            })
        }
    }

    /**
     * The arguments are narrowed to Short for the command. On success only the type is posted, so
     * callers keep their own copy of duration and volume.
     */
    fun setParameter(type: Byte, duration: Int, volume: Int) {
        mDeviceCommander.launchConnect { commander, _ ->
            commander.setSirenInfo(type.toShort(), duration.toShort(), volume.toShort()).execute(object : BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(response: FWCommonResponse?) {
                    if (response != null && response.success()) {
                        // A null or unsuccessful response falls to the else branch and leaves
                        // mParameterTypeMD unchanged.
                        mParameterTypeMD.postValue(type)
                    } else {
                        mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
                    }
                }

                override fun onFailure(code: Int) {
                    mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + ":" + code)
                }
            })
        }
    }
}
