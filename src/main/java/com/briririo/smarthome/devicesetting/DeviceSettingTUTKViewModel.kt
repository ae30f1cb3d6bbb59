/*
 * Gives a settings screen request methods for one device and LiveData fields that carry the
 * results. Every request follows one path: the arguments are packed or converted,
 * mDeviceCommander.launchConnect is called, and inside its lambda the commander builds a command.
 * That command is executed with a callback object that is handed this ViewModel. Unbind and
 * restart share the unBindOrRestartTimer field, whose 10000 ms timer posts a fallback result if no
 * reply comes first. Connection and online-status observers are registered and removed through the
 * commander's baseP2PWrapper, and disconnect and clearCache hand straight off to the commander.
 */
package com.briririo.smarthome.devicesetting

import androidx.lifecycle.MutableLiveData
import com.briririo.fw.basictype.EmptyPack
import com.briririo.fw.basictype.FWString
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.setting.bean.APP_DETECTION_AREA_RESP
import com.briririo.p2p.setting.bean.APP_DEVICE_INFO_RESP
import com.briririo.p2p.setting.bean.APP_DOORBELL_EXTERNAL_DOORBELL_GET
import com.briririo.p2p.setting.bean.APP_DOORBELL_PIR_DATA_GET
import com.briririo.p2p.setting.bean.APP_EVENT_DETECTION_RESP
import com.briririo.p2p.setting.bean.APP_EVENT_FILTER_REQ
import com.briririo.p2p.setting.bean.APP_FW_CONFIRM_UPGRAGE_RESP
import com.briririo.p2p.setting.bean.APP_GET_DEVICE_VOLUME
import com.briririo.p2p.setting.bean.APP_GET_DOWNLOAD_PROGRESS
import com.briririo.p2p.setting.bean.APP_IMAGE_ROTATE_RESP
import com.briririo.p2p.setting.bean.APP_INDICATOR_LIGHT_SWITCH_RESP
import com.briririo.p2p.setting.bean.APP_NIGHT_VISION_RESP
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_RESP_NEW
import com.briririo.p2p.setting.bean.APP_OTA_MODE
import com.briririo.p2p.setting.bean.APP_POWER_ON
import com.briririo.p2p.setting.bean.APP_SD_INFORMATION_RESP
import com.briririo.p2p.setting.bean.APP_SD_RECORD_RESP
import com.briririo.p2p.setting.bean.APP_START_DOWNLOAD_FW
import com.briririo.p2p.setting.bean.APP_START_DOWNLOAD_FW_RESP
import com.briririo.p2p.setting.bean.APP_STREAMQUALITY_REQ
import com.briririo.p2p.setting.bean.APP_TIME_HOUR_SCOPE
import com.briririo.p2p.setting.bean.APP_VIDEO_STANDARD_RESP
import com.briririo.p2p.setting.bean.APP_WDR_SWITCH_OPERATION
import com.briririo.p2p.setting.bean.APP_WIFI_INFORMATION_RESP
import com.briririo.p2p.tutk.command.CommandResponseBean
import com.briririo.p2p.tutk.observe.Observer
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.devicesetting.bean.ImageParametersBean
import com.briririo.smarthome.devicesetting.bean.SensitivityBean
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.vlog.ViseLog

/**
 * deviceModel is used only to pick the commander. The connectInfo argument of each launchConnect
 * lambda below is never read, so only the commander decides what gets sent.
 */
class DeviceSettingTUTKViewModel(internal val deviceModel: DeviceModel) : BaseViewModel() {

    /**
     * Resolved once when the ViewModel is constructed. Every request, disconnect, cache clear and
     * observer registration in this class goes through this one instance.
     */
    val mDeviceCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)
    val mCommunicationTipsMD = UnPeekLiveData<String>()
    /**
     * 解绑或重启定时器（10s检测）
     */
    var unBindOrRestartTimer: RxTimerUtil? = null

    /**
     * ON and ENABLE are both 1, and OFF and DISABLE are both 0. setFloodLightLedOpenOrClose uses
     * the ON/OFF pair and setFloodLightAutoData uses the ENABLE/DISABLE pair, so the bytes on the
     * wire match even though the names differ.
     */
    val FLOOD_LIGHT_ON = 1.toByte()
    val FLOOD_LIGHT_ENABLE = 1.toByte()
    val FLOOD_LIGHT_OFF = 0.toByte() //关闭
    val FLOOD_LIGHT_DISABLE = 0.toByte()

    var querySdCardMD: UnPeekLiveData<APP_SD_INFORMATION_RESP> =  UnPeekLiveData()
    var formatSdcardMD: UnPeekLiveData<FWCommonResponse> =  UnPeekLiveData()
    var getWifiInfoMD: UnPeekLiveData<APP_WIFI_INFORMATION_RESP> =  UnPeekLiveData()

    /**
     * The safe call means that if the commander returns no command, nothing is executed and no
     * callback object is created, so nothing is posted to querySdCardMD from this call.
     */
    fun querySdCard() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.querySdCard()?.execute(QuerySdCardCallback(this))
        })
    }

    fun formatSdcard() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.formatSdcard()?.execute(FormatSdcardCallback(this))
        })
    }

    fun getWifiInfo() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.getWifiInfo()?.execute(GetWifiInfoCallback(this))
        })
    }


    var setWifiInformationMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    /**
     * ssid and pwd are passed through unchanged, and no length or empty check happens here.
     */
    fun setWifiInformation(ssid: String, pwd: String) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setWifiInformation(ssid, pwd)?.execute(SetWifiInformationCallback(this))
        })
    }


    var queryImageParametersLiveData = UnPeekLiveData<ImageParametersBean?>()
    var setImageParametersLiveData = UnPeekLiveData<Boolean>()

    fun queryImageParameters() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.queryImageParameters()?.execute(QueryImageParametersCallback(this))
        })
    }

    /**
     * Each Short is widened to Int before it is handed to the commander, so every value keeps its
     * sign and size. No range check is done in this method.
     */
    fun setImageParameters(contrastValue: Short, brightnessValue: Short, sharpnessValue: Short, saturateValue: Short) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setImageParameters(contrastValue.toInt(), brightnessValue.toInt(), sharpnessValue.toInt(), saturateValue.toInt())
                    ?.execute(SetImageParametersCallback(this))
        })
    }


    var queryImageModeMD: UnPeekLiveData<APP_IMAGE_ROTATE_RESP> = UnPeekLiveData()
    /**
     * The log line is written before the connection is attempted, so it appears even if
     * launchConnect never runs the lambda.
     */
    fun queryImageMode() {
        ViseLog.i("queryImageMode")
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.queryImageMode()?.execute(QueryImageModeCallback(this))
        })
    }

    var setImageModeMD: UnPeekLiveData<FWCommonResponse> =  UnPeekLiveData()
    /**
     * toShort keeps only the low 16 bits of the Int. For example, 65537 is sent as 1.
     */
    fun setImageMode(mSelectMode: Int) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            mDeviceCommander.setImageMode(mSelectMode.toShort())?.execute(SetImageModeCallback(this))
        })
    }

    var getLensSwitchStatusMD: UnPeekLiveData<APP_POWER_ON> = UnPeekLiveData()
    fun getLensSwitchStatus() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.getLensSwitchStatus()?.execute(GetLensSwitchStatusCallback(this))
        })
    }

    var translateLensSwitchMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    /**
     * The flag is inverted on purpose: isTranslate true sends 0, and false sends 1.
     */
    fun translateLensSwitch(isTranslate: Boolean) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.translateLensSwitch(if (!isTranslate) 1 else 0)?.execute(TranslateLensSwitchCallback(this))
        })
    }

    var queryVideoClarityMD: UnPeekLiveData<APP_STREAMQUALITY_REQ> = UnPeekLiveData()
    fun queryVideoClarity() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.queryVideoClarity()?.execute(QueryVideoClarityCallback(this))
        })
    }

    var getNightModelMD: UnPeekLiveData<APP_NIGHT_VISION_RESP> = UnPeekLiveData()
    fun getNightModel() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.getNightModel()?.execute(GetNightModelCallback(this))
        })
    }


    var translateNightModelMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    fun translateNightModel(isTranslate: Boolean) {

        // Computed outside the lambda, so the byte that is sent is fixed at call time: true sends
        // 1 and false sends 0.
        val nightModeEnable = if (isTranslate) 1 else 0
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.translateNightModel(nightModeEnable.toByte())?.execute(TranslateNightModelCallback(this))
        })

    }

    var queryVideoScheduleMD: UnPeekLiveData<APP_TIME_HOUR_SCOPE> = UnPeekLiveData()
    fun queryVideoSchedule() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.queryVideoSchedule()?.execute(QueryVideoScheduleCallback(this))
        })
    }

    var setVideoScheduleMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    /**
     * The caller builds the whole APP_TIME_HOUR_SCOPE, and it is forwarded as-is.
     */
    fun setVideoSchedule(req: APP_TIME_HOUR_SCOPE) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setVideoSchedule(req)?.execute(SetVideoScheduleCallback(this))
        })
    }

    //视频制式查询
    var queryVideoStandardMD: UnPeekLiveData<APP_VIDEO_STANDARD_RESP> = UnPeekLiveData()
    fun queryVideoStandard() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.queryVideoStandard()?.execute(QueryVideoStandardCallback(this))
        })
    }

    //设置视频制式
    var setVideoStandardMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    /**
     * toByte keeps only the low 8 bits. For example, 200 is sent as -56 and 256 is sent as 0.
     */
    fun setVideoStandard(format: Int) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setVideoStandard(format.toByte())?.execute(SetVideoStandardCallback(this))
        })
    }


    var getExternalDoorBellModelMD: UnPeekLiveData<APP_DOORBELL_EXTERNAL_DOORBELL_GET> = UnPeekLiveData()
    fun getExternalDoorBellModel() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.getExternalDoorBellModel()?.execute(GetExternalDoorBellModelCallback(this))
        })
    }


    var setFloodLightAutoDataMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    fun setFloodLightAutoData(isChecked: Boolean) {
        // Chosen before connecting: checked sends 1 (ENABLE), and unchecked sends 0 (DISABLE).
        val floodLightStatus = if (isChecked) FLOOD_LIGHT_ENABLE else FLOOD_LIGHT_DISABLE
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setFloodLightAutoData(floodLightStatus)?.execute(SetFloodLightAutoDataCallback(this))
        })
    }

    var setFloodLightLedOpenOrCloseMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    fun setFloodLightLedOpenOrClose(isOpen: Boolean) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setFloodLightLedOpenOrClose(if (isOpen) FLOOD_LIGHT_ON else FLOOD_LIGHT_OFF)?.execute(SetFloodLightLedOpenOrCloseCallback(this))
        })
    }

    var queryFloodLightAutoDataMD: UnPeekLiveData<APP_DOORBELL_PIR_DATA_GET> = UnPeekLiveData()
    fun queryFloodLightAutoData() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.queryFloodLightAutoData()?.execute(QueryFloodLightAutoDataCallback(this))
        })
    }


    var setExternalDoorBellModelMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    /**
     * Sends 1 when isTranslate is true and 0 when it is false.
     */
    fun setExternalDoorBellModel(isTranslate: Boolean) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setExternalDoorBellModel((if (isTranslate) 1 else 0).toByte())?.execute(SetExternalDoorBellModelCallback(this))
        })
    }


    var getWideDynamicMD: UnPeekLiveData<APP_WDR_SWITCH_OPERATION> = UnPeekLiveData()
    fun getWideDynamic() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.getWideDynamic()?.execute(GetWideDynamicCallback(this))
        })
    }

    var translateWideDynamicMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    fun translateWideDynamic(isTranslate: Boolean) {
        // Unlike the other switches, the "on" value here is 2, not 1. Off stays 0.
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.translateWideDynamic((if (isTranslate) 2 else 0).toByte())?.execute(TranslateWideDynamicCallback(this))
        })
    }


    //查询设备音量值
    var qryVolumeValueMD: UnPeekLiveData<APP_GET_DEVICE_VOLUME> = UnPeekLiveData()
    fun qryVolumeValue() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.qryVolumeValue()?.execute(QryVolumeValueCallback(this))
        })
    }

    //设置设备音量值
    var setVolumeValueMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    /**
     * toByte wraps values above 127. For example, 200 becomes -56 in the signed byte that is sent.
     */
    fun setVolumeValue(value: Int) {

        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setVolumeValue(value.toByte())?.execute(SetVolumeValueCallback(this))
        })
    }


    var queryAutoUpdateMD: UnPeekLiveData<APP_OTA_MODE> = UnPeekLiveData()
    fun queryAutoUpdate() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.queryAutoUpdate()?.execute(QueryAutoUpdateCallback(this))
        })
    }

    var setAutoUpdateMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    /**
     * The byte is forwarded unchanged, so the caller chooses the encoding.
     */
    fun setAutoUpdate(isAuto: Byte) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setAutoUpdate(isAuto)?.execute(SetAutoUpdateCallback(this))
        })
    }

    var getDownLoadProgressMD: UnPeekLiveData<APP_GET_DOWNLOAD_PROGRESS> = UnPeekLiveData()
    /**
     * Issues a single progress query. Any repeated polling has to be driven by the caller.
     */
    fun getDownLoadProgress() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.getDownLoadProgress()?.execute(GetDownLoadProgressCallback(this))
        })

    }

    var startUpdateModeMD: UnPeekLiveData<APP_FW_CONFIRM_UPGRAGE_RESP> = UnPeekLiveData()
    fun startUpdateMode() {
        // Always passes the fixed argument 1 to startUpdateMode2. No caller input is involved.
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.startUpdateMode2(1)?.execute(StartUpdateModeCallback(this))
        })
    }


    var checkDeviceUpDateMD: UnPeekLiveData<APP_DEVICE_INFO_RESP> = UnPeekLiveData()
    /**
     * When a version is supplied, it goes through NormalUtil.getNewVersion and is stored with
     * updateDeviceVersion before launchConnect is called. With the default null, the status query
     * is sent without touching the stored version.
     */
    fun checkDeviceUpDateStatus(version: String? = null) {
        if (version != null) {
            mDeviceCommander.updateDeviceVersion(NormalUtil.getNewVersion(version))
        }

        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.checkDeviceUpDateStatus()?.execute(CheckDeviceUpDateStatusCallback(this))
        })
    }

    var updateFirmwareMD: UnPeekLiveData<APP_START_DOWNLOAD_FW_RESP> = UnPeekLiveData()
    fun updateFirmware(productModel: FirmwareUpdateResp.Data.ProductModel) {
        // The download request is fully built before connecting, so the lambda only sends it.
        val fw = APP_START_DOWNLOAD_FW()
        // The second FWString argument is the width given to the field. The url uses 256, while
        // checksum and version below use 32.
        fw.url = FWString(productModel.url, 256)

        // file_size is wrapped as an unsigned int for the size field.
        fw.size = FWUnsignedInt(productModel.file_size)

        fw.checksum = FWString(productModel.checksum, 32)
        fw.version = FWString(productModel.version, 32)
        // reserved is filled with a 12-byte EmptyPack.
        fw.reserved = EmptyPack(12)
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.updateFirmware2(fw)?.execute(DeviceSettingTUTKViewModelUpdateFirmwareCallback(this))
        })
    }


    var setAlertsMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    fun setAlerts(req: APP_NOTIFICATION_REQ) {


        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setAlerts(req)?.execute(SetAlertsCallback(this))
        })
    }


    var eventDetectStatusMD: UnPeekLiveData<APP_NOTIFICATION_REQ> = UnPeekLiveData()
    fun qryEventDetectStatus() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.qryAlerts()?.execute(QryEventDetectStatusCallback(this))
        })
    }

    var queryScheduleMD: UnPeekLiveData<APP_SD_RECORD_RESP> = UnPeekLiveData()
    fun querySchedule() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.queryRecordStrategy()?.execute(QueryScheduleCallback(this))
        })
    }

    var setScheduleMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()
    fun setSchedule(enable: Int, mode: Int) {
        // Only enable and mode are set on a fresh APP_SD_RECORD_RESP. Each Int is narrowed to
        // Short and wrapped as an unsigned char, and any other fields keep the values the new
        // instance starts with.
        val resp = APP_SD_RECORD_RESP()
        resp.enable = FWUnsignedChar(enable.toShort())
        resp.mode = FWUnsignedChar(mode.toShort())
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setRecordStrategy(resp)?.execute(SetScheduleCallback(this))
        })
    }


    var qryAlertsNewMD: UnPeekLiveData<CommandResponseBean?> = UnPeekLiveData()
    fun qryAlertsNew() {
    }


    var setSensitivityValueMD: UnPeekLiveData<CommandResponseBean> = UnPeekLiveData()


    var eventFilterResultMD: UnPeekLiveData<APP_EVENT_FILTER_REQ> = UnPeekLiveData()
    var indicatorLightResultMD: UnPeekLiveData<APP_INDICATOR_LIGHT_SWITCH_RESP> = UnPeekLiveData()
    /**
     * The restart timer posts false here if no reply has arrived within 10000 ms.
     */
    var restartDeviceResultMD: UnPeekLiveData<Boolean> = UnPeekLiveData()
    /**
     * The unbind timer posts a freshly constructed FWCommonResponse here after 10000 ms.
     */
    var unbindDeviceResultMD: UnPeekLiveData<FWCommonResponse> = UnPeekLiveData()

    var qrySensitivityValueMD: UnPeekLiveData<APP_NOTIFICATION_RESP_NEW> = UnPeekLiveData()


    /**
     * 查询侦测敏感度
     */
    var queryDetectSensitivityDataMD: UnPeekLiveData<SensitivityBean> = UnPeekLiveData()
    /**
     * The sensitivity type byte is passed unchanged to the query.
     */
    fun qryDetectionSensitivity(sensitivityType: Byte) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.qryDetectionSensitivity(sensitivityType)?.execute(QryDetectionSensitivityCallback(this))
        })
    }

    var setDetectSensitivityDataMD: UnPeekLiveData<Boolean> = UnPeekLiveData()

    /**
     * 查询区域侦测 矩形数据
     *
     */
    var qryAreaRectsDataMD: MutableLiveData<APP_DETECTION_AREA_RESP> = MutableLiveData()
    fun qryAreaRects() {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.qryAreaRect()?.execute(QryAreaRectsCallback(this))
        })
    }

    /**
     * 设置区域侦测 矩形数据
     *
     */
    var setAreaRectsDataMD: UnPeekLiveData<Boolean> = UnPeekLiveData()
    fun setAreaRects(paramSetEventDetectionArea: APP_DETECTION_AREA_RESP) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setAreaRect(paramSetEventDetectionArea)?.execute(SetAreaRectsCallback(this))
        })

    }


    /**
     * Carries a list of APP_AI_ABILITY entries, not a single one.
     */
    var qryAiAbilityParamsDataMD: UnPeekLiveData<MutableList<APP_AI_ABILITY>> = UnPeekLiveData()
    fun qryAiAbilityParams() {
            ViseLog.i("Query Ai Ability")
            mDeviceCommander.launchConnect({ commander, connectInfo ->
                commander.qryAiAbilityParams()?.execute(QryAiAbilityParamsCallback(this))
            })
    }



    var setAiAbilityParamsDataMD: UnPeekLiveData<Boolean> = UnPeekLiveData()
    /**
     * The five value fields of the bean are unpacked for the command. The whole bean is also given
     * to the callback along with this ViewModel.
     */
    fun setAiAbilityParams(aiAbilityBean: APP_AI_ABILITY) {
        ViseLog.i("Set Ai Ability")
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setAiAbilityParams(aiAbilityBean.type.value,
                    aiAbilityBean.enable.value,
                    aiAbilityBean.duration.value,
                    aiAbilityBean.valueMin.value,
                    aiAbilityBean.valueMax.value)?.execute(SetAiAbilityParamsCallback(this, aiAbilityBean))
        })
    }

    /**
     * getRangLampStatus holds an Int, while setRangLampStatus below holds the FWCommonResponse of
     * a set request.
     */
    var getRangLampStatus = UnPeekLiveData<Int>()
    fun getSentryRangLampStatus(){
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.getSentryRangLampStatus()?.execute(GetSentryRangLampStatusCallback(this))
        })
    }

    var setRangLampStatus = UnPeekLiveData<FWCommonResponse>()


    /**
     * The byte form of status is sent to the device, while the callback receives the original Int.
     */
    fun setSentryRangLampStatus(status: Int){
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setSentryRangLampStatus(status.toByte())?.execute(SetSentryRangLampStatusCallback(this, status))
        })
    }

    /**
     * A null array falls back to 0,0,0,0,1,15 for type, sensitivity, enableRange, range, min and
     * max. A non-null array must hold at least six bytes, or get throws. Bytes are signed, so 0xFF
     * becomes -1 after toShort. For example, [1,50,1,30,1,100] sends type 1, sensitivity 50, range
     * enabled at 30, and limits 1 to 100, with refreshUI left at its default of true.
     */
    fun setDetectionSensitivity(sensitivityBean: ByteArray?) {
        setDetectionSensitivity(sensitivityBean?.get(0)?.toShort()?:0,
                                sensitivityBean?.get(1)?.toShort()?:0,
                                sensitivityBean?.get(2)?.toShort()?:0,
                                sensitivityBean?.get(3)?.toShort()?:0,
                                sensitivityBean?.get(4)?.toShort()?:1,
                                sensitivityBean?.get(5)?.toShort()?:15)
    }

    /**
     * Copies the six value fields in the order the full overload expects, with refreshUI
     * defaulting to true.
     */
    fun setDetectionSensitivity(sensitivityBean: APP_EVENT_DETECTION_RESP) {
        setDetectionSensitivity(sensitivityBean.type.value,
                                sensitivityBean.sensitivity.value,
                                sensitivityBean.enableRang.value,
                                sensitivityBean.rangeValue.value,
                                sensitivityBean.valueMin.value,
                                sensitivityBean.valueMax.value)
    }

    /**
     * refreshUI is not sent to the device. It goes only to the callback, together with
     * enableRange, sensitivityRang and sensitivity, so the callback has the requested values
     * without another query.
     */
    fun setDetectionSensitivity(type: Short,
                                sensitivity: Short,
                                enableRange: Short,
                                sensitivityRang: Short,
                                minValue: Short,
                                maxValue: Short,
                                refreshUI: Boolean = true) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setDetectionSensitivity(type,
                    sensitivity,
                    enableRange,
                    sensitivityRang,
                    minValue,
                    maxValue)
                    ?.execute(SetDetectionSensitivityCallback(this,
                            refreshUI,
                            enableRange,
                            sensitivityRang,

                            sensitivity))
        })
    }

    /**
     * Both bytes are widened to Short with their sign kept, so a byte of -1 is sent as -1.
     */
    fun setDetectionSensitivityAuto(sensitivityType: Byte, autoStatus: Byte) {
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setDetectionSensitivityAuto(sensitivityType.toShort(), autoStatus.toShort())
                    ?.execute(SetDetectionSensitivityAutoCallback(this))
        })
    }


    /**
     * Cancels whatever timer is already in unBindOrRestartTimer before replacing it. Because
     * restartDevice uses the same field, starting an unbind cancels a pending restart timeout, and
     * the reverse is also true.
     */
    fun startUnbindTimer() {
        ViseLog.i("启动解绑定时器")
        unBindOrRestartTimer?.cancel()
        unBindOrRestartTimer = RxTimerUtil()
        unBindOrRestartTimer?.timer(10000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                //10秒内没有返回关闭loading
                ViseLog.i("解绑设备超时")
                // The empty FWCommonResponse stands in for a device reply, so observers can close
                // their loading state after the timeout.
                unbindDeviceResultMD.postValue(FWCommonResponse())
            }
        })
    }

    /**
     * The timer starts before launchConnect, so the 10000 ms timeout also covers the time spent
     * connecting.
     */
    fun unbindDevice(macAddress: String) {
        ViseLog.d("--unbindDevice:$macAddress--")
        startUnbindTimer()
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.unbindDevice(macAddress)?.execute(DeviceSettingTUTKViewModelUnbindDeviceCallback(this))
        })

    }

    /**
     * Uses the same cancel, replace and 10000 ms pattern as startUnbindTimer, but the timeout
     * value posted is false.
     */
    fun restartDevice() {
        unBindOrRestartTimer?.cancel()
        unBindOrRestartTimer = RxTimerUtil()
        unBindOrRestartTimer?.timer(10000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                restartDeviceResultMD.postValue(false)
            }
        })
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.restartDevice()?.execute(RestartDeviceCallback(this))
        })

    }

    fun setEventFilter(evenType: Short) {
        // The loading indicator is raised before connecting. evenType is also given to the
        // callback, so it knows which filter was requested.
        isLoadingProgress().postValue(true)
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setEventFilter(evenType)?.execute(SetEventFilterCallback(this, evenType))
        })
    }

    fun queryEventFilter() {
        // The loading indicator is raised before the query connects.
        isLoadingProgress().postValue(true)
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.queryEventFilter()?.execute(QueryEventFilterCallback(this))
        })
    }

    fun setIndicatorLight(lightStatus: Short) {
        // lightStatus is passed to both the command and the callback.
        isLoadingProgress().postValue(true)
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.setIndicatorLight(lightStatus)?.execute(SetIndicatorLightCallback(this, lightStatus))
        })
    }

    fun queryIndicatorLight() {
        isLoadingProgress().postValue(true)
        mDeviceCommander.launchConnect({ commander, connectInfo ->
            commander.queryIndicatorLight()?.execute(QueryIndicatorLightCallback(this))
        })
    }

    /**
     * 退出界面时断开设备
     */
    fun disconnect(block: (() -> Unit)?) {
        // block may be null and is forwarded unchanged to the commander's disConnect.
        mDeviceCommander.disConnect(block)
    }

    /**
     * 注册设备连接状态观察者
     */
    fun registerDeviceConnection(observer: Observer<Int>) {
        // Registers for online-status changes, which is a different stream from
        // registerDeviceConnectStatusObserve. Remove the observer with unRegisterDeviceConnection.
        mDeviceCommander.baseP2PWrapper.registerDeviceOnLineStatusObserve(observer)

    }

    fun registerDeviceConnectStatusObserve(observe: Observer<Int>) {
        // Registers for connection-status changes. Pair it with
        // unRegisterDeviceConnectStatusObserve using the same observer instance.
        mDeviceCommander.baseP2PWrapper.registerDeviceConnectStatusObserve(observe)
    }


    fun unRegisterDeviceConnectStatusObserve(observe: Observer<Int>) {
        mDeviceCommander.baseP2PWrapper.unRegisterDeviceConnectStatusObserve(observe)
    }


    /**
     * Removes an observer added through registerDeviceConnection, so it needs the same instance.
     */
    fun unRegisterDeviceConnection(observer: Observer<Int>) {
        mDeviceCommander.baseP2PWrapper.unRegisterDeviceOnLineStatusObserve(
                observer
        )
    }

    /**
     * 注册设备离线liveData
     */
    val offlineLiveMD: MutableLiveData<Int>
        get() = mDeviceCommander.baseP2PWrapper.getOfflineLiveViewData()

    fun clearCache() {
        // Cache clearing is delegated entirely to the commander.
        mDeviceCommander.clearCache()
    }
}
