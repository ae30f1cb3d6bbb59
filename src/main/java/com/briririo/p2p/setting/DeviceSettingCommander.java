/*
 * Wraps a single device's P2P link and exposes its setting commands as typed calls. Each
 * constructor gets a controller wrapper for the device from IpCameraControllerManager, builds a
 * BaseP2pWrapper over it, and has BriririoCmdRequest generate a FrameworkDeviceSettingService
 * bound to that wrapper. Nearly every command method just forwards to that service and returns an
 * unexecuted BriririoCall, so the caller decides when to run it. qrySensitivityValue and
 * getDoorbellVoiceReply instead run at once and decode raw bytes before calling back. Connection
 * state is read through the controller wrapper, while connecting and disconnecting go through the
 * BaseP2pWrapper built on top of it.
 */
package com.briririo.p2p.setting;

import android.content.Context;

import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedShort;
import com.briririo.p2p.communication.BriririoCall;
import com.briririo.p2p.communication.BriririoCmdCallback;
import com.briririo.p2p.communication.BriririoCmdRequest;
import com.briririo.p2p.communication.bean.FWCommonResponse;
import com.briririo.p2p.communication.bean.RawCmdDataByteArray;
import com.briririo.p2p.liveview.bean.SpotLightParamsRespBean;
import com.briririo.p2p.liveview.bean.SpotLightSwitchStatusRespBean;
import com.briririo.p2p.setting.bean.APP_ACCESSOIRE_NOTIFICATION;
import com.briririo.p2p.setting.bean.APP_AI_ABILITY;
import com.briririo.p2p.setting.bean.APP_AI_ABILITY_RESP;
import com.briririo.p2p.setting.bean.APP_AI_TEST_DATA_REQ;
import com.briririo.p2p.setting.bean.APP_AI_TEST_RESP;
import com.briririo.p2p.setting.bean.APP_AUTO_TRACKING_CONTROL_RESP;
import com.briririo.p2p.setting.bean.APP_AUTO_TRACKING_INFO_REQ;
import com.briririo.p2p.setting.bean.APP_COLOR_NIGHT_VISION_RESP;
import com.briririo.p2p.setting.bean.APP_DETECTION_AREA_RESP;
import com.briririo.p2p.setting.bean.APP_DEVICE_HEALTH_ASSESSMENT_RESP;
import com.briririo.p2p.setting.bean.APP_DEVICE_INFO_RESP;
import com.briririo.p2p.setting.bean.APP_DOORBELL_EXTERNAL_DOORBELL_GET;
import com.briririo.p2p.setting.bean.APP_DOORBELL_FB_COLLECT_PROGRESS_RESP;
import com.briririo.p2p.setting.bean.APP_DOORBELL_FB_COLLECT_START;
import com.briririo.p2p.setting.bean.APP_DOORBELL_FB_SAVE;
import com.briririo.p2p.setting.bean.APP_DOORBELL_PIR_DATA_GET;
import com.briririo.p2p.setting.bean.APP_DOORBELL_VOICE_MESSAGE_GET;
import com.briririo.p2p.setting.bean.APP_DOORBELL_VOICE_REPLY_LOAD_RESP;
import com.briririo.p2p.setting.bean.APP_EVENT_DETECTION_PARAMETER_AUTO_REQ;
import com.briririo.p2p.setting.bean.APP_EVENT_DETECTION_PARAMETER_AUTO_RESP;
import com.briririo.p2p.setting.bean.APP_EVENT_DETECTION_RESP;
import com.briririo.p2p.setting.bean.APP_EVENT_FILTER_REQ;
import com.briririo.p2p.setting.bean.APP_EVENT_SIREN_INFO_RESP;
import com.briririo.p2p.setting.bean.APP_EVENT_SPOTLIGHT_INFO_RESP;
import com.briririo.p2p.setting.bean.APP_FACE_ID_LIST_RESP;
import com.briririo.p2p.setting.bean.APP_FW_CONFIRM_UPGRAGE_RESP;
import com.briririo.p2p.setting.bean.APP_GET_ACCESSORY_STATUS_RESP;
import com.briririo.p2p.setting.bean.APP_GET_DEVICE_VOLUME;
import com.briririo.p2p.setting.bean.APP_GET_DOWNLOAD_PROGRESS;
import com.briririo.p2p.setting.bean.APP_GET_IMAGE_EFFECT;
import com.briririo.p2p.setting.bean.APP_IMAGE_ROTATE_RESP;
import com.briririo.p2p.setting.bean.APP_INDICATOR_LIGHT_SWITCH_RESP;
import com.briririo.p2p.setting.bean.APP_NIGHT_VISION_RESP;
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ;
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_RESP_NEW;
import com.briririo.p2p.setting.bean.APP_OTA_MODE;
import com.briririo.p2p.setting.bean.APP_POWER_ON;
import com.briririo.p2p.setting.bean.APP_RGB_PARAM;
import com.briririo.p2p.setting.bean.APP_RING_LAMP_STATUS_REQ;
import com.briririo.p2p.setting.bean.APP_SD_INFORMATION_RESP;
import com.briririo.p2p.setting.bean.APP_SD_RECORD_RESP;
import com.briririo.p2p.setting.bean.APP_START_DOWNLOAD_FW;
import com.briririo.p2p.setting.bean.APP_START_DOWNLOAD_FW_RESP;
import com.briririo.p2p.setting.bean.APP_STREAMQUALITY_REQ;
import com.briririo.p2p.setting.bean.APP_TIME_HOUR_SCOPE;
import com.briririo.p2p.setting.bean.APP_VIDEO_STANDARD_RESP;
import com.briririo.p2p.setting.bean.APP_WDR_SWITCH_OPERATION;
import com.briririo.p2p.setting.bean.APP_WIFI_INFORMATION_RESP;
import com.briririo.p2p.setting.bean.AUTO_TRACKING_INFO;
import com.briririo.p2p.setting.bean.EVENT_SPOTLIGHT_INFO;
import com.briririo.p2p.setting.bean.ReplyVoiceBean;
import com.briririo.p2p.tutk.BaseP2pModel;
import com.briririo.p2p.tutk.BaseP2pWrapper;
import com.briririo.p2p.tutk.IpCameraControllerManager;
import com.briririo.p2p.tutk.IpCameraControllerWrapper;
import com.briririo.p2p.tutk.callback.ConnectCallback;
import com.briririo.p2p.tutk.command.IOContolRef;
import com.briririo.p2p.tutk.connect.ConnectResponseBean;
import com.briririo.utils.FileUtil;
import com.vlog.ViseLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every field is final and set once in a constructor, so the device an instance talks to cannot
 * change for its lifetime.
 */
public class DeviceSettingCommander {
    /**
     * Used only to read the current connect status, which getCurrentSessionId and isConnected
     * depend on.
     */
    private final IpCameraControllerWrapper ipCameraControllerWrapperByDeviceId;
    /**
     * Proxy generated by BriririoCmdRequest from the interface; the P2P wrapper given to the
     * builder decides which device every command reaches.
     */
    private final FrameworkDeviceSettingService service;
    /**
     * Sits between the controller wrapper and the service; connect, disconnect and the P2P model
     * are all reached through it.
     */
    private final BaseP2pWrapper mBaseP2PWrapper;
    /**
     * Device id, used as the manager's cache key in clearCache.
     */
    private final String uuid;

    /**
     * Builds the same chain as the CommandWrapBean constructor from loose arguments; endpointId
     * and filterUrl go only to the BaseP2pWrapper, not to the manager.
     */
    @Deprecated
    public DeviceSettingCommander(String uuid, String endpointId, String apiUrl, String filterUrl, String videoUrl, String token, String p2pAccount) {
        this.uuid = uuid;
        // The controller wrapper must be created first because the BaseP2pWrapper takes it as an
        // argument, and the service builder in turn needs the BaseP2pWrapper.
        this.ipCameraControllerWrapperByDeviceId = IpCameraControllerManager.getInstance().createIpCameraControllerWrapperByDeviceId(uuid, apiUrl, videoUrl, token, p2pAccount);
        this.mBaseP2PWrapper = new BaseP2pWrapper(ipCameraControllerWrapperByDeviceId, uuid, endpointId, apiUrl, filterUrl);
        service = new BriririoCmdRequest.Builder()
                .setBaseP2pWrapper(mBaseP2PWrapper)
                .build()
                .createRequest(FrameworkDeviceSettingService.class);

    }

    /**
     * Same construction order as the deprecated constructor, with the device id taken from
     * getEndpointDeviceId so it matches the key the manager is given.
     */
    public DeviceSettingCommander(CommandWrapBean commandWrapBean) {
        this.uuid = commandWrapBean.getEndpointDeviceId();
        this.ipCameraControllerWrapperByDeviceId = IpCameraControllerManager.getInstance().createIpCameraControllerWrapperByDeviceId(commandWrapBean);
        this.mBaseP2PWrapper = new BaseP2pWrapper(ipCameraControllerWrapperByDeviceId, commandWrapBean);
        service = new BriririoCmdRequest.Builder()
                .setBaseP2pWrapper(mBaseP2PWrapper)
                .build()
                .createRequest(FrameworkDeviceSettingService.class);

    }


    /**
     * get current {@link BriririoCmdRequest} loaded {@link BaseP2pWrapper}
     */
    public BaseP2pWrapper getBaseP2PWrapper() {
        return mBaseP2PWrapper;
    }

    /**
     * get the built {@link BaseP2pModel} which stores infos of P2P
     */
    public BaseP2pModel getBaseP2pModel() {
        return mBaseP2PWrapper.getBaseP2pModel();
    }


    /**
     * update the endpoint version
     *
     * @param version The new endpoint version
     */
    public void updateDeviceVersion(String version) {
        // mBaseP2PWrapper is always set by the constructors, but the model it returns may be null;
        // then the version update is silently skipped.
        if (mBaseP2PWrapper != null && mBaseP2PWrapper.getBaseP2pModel() != null) {
            mBaseP2PWrapper.getBaseP2pModel().updateEndpointVersion(version);
        }
    }

    /**
     * remove current wrapper from cache according to its uuid
     */
    public void clearCache() {
        // Drops the manager's cached wrapper for this uuid; this instance keeps its own final
        // references to the wrapper and service after the call.
        IpCameraControllerManager.getInstance().clearById(uuid);
    }

    public int getCurrentSessionId() {
        // The chain has no null checks, so it depends on the controller and its connect status
        // being present.
        return ipCameraControllerWrapperByDeviceId.getIPCameraController().getCurrentConnectStatus().getSessionId();
    }

    /**
     * get current is connected by Session status
     */
    public boolean isConnected() {
        // Any connect code other than CONNECTION_CONNECTED, including intermediate ones, is
        // reported as not connected.
        return ipCameraControllerWrapperByDeviceId.getIPCameraController().getCurrentConnectStatus().getConnectCode() == ConnectResponseBean.CONNECTION_CONNECTED;
    }

    /**
     * launch connect instance and waiting for callback
     */
    public void launchConnect(ConnectCallback<DeviceSettingCommander> connectCallback) {
        // Adapts the wrapper's function-style callback to ConnectCallback and hands back this
        // commander. onSuccess is called for every response the wrapper delivers, so the caller
        // must read the outcome from responseBean; returning null satisfies the lambda's Unit
        // result.
        mBaseP2PWrapper.launchConnect(responseBean -> {
            connectCallback.onSuccess(DeviceSettingCommander.this, responseBean);
            return null;
        });
    }

    /**
     * Disconnect the P2P connection
     */
    public void disConnect(Function0<Unit> disConnectCallback) {
        // The callback is handed to the wrapper as is; this class does not track disconnection
        // state itself.
        mBaseP2PWrapper.disconnect(disConnectCallback);
    }


    /**
     * Executes immediately instead of returning a BriririoCall, asking for raw bytes so the
     * notification structure can be parsed here.
     */
    public void qrySensitivityValue(BriririoCmdCallback<APP_NOTIFICATION_RESP_NEW> cmdCallback) {
        service.qrySensitivityValue((byte) 1, new EmptyPack(11)).execute(new BriririoCmdCallback<RawCmdDataByteArray>() {
            @Override
            public void onResponse(RawCmdDataByteArray response) {
                // A null parse result is turned into onFailure(-99), so callers never receive a
                // null response.
                APP_NOTIFICATION_RESP_NEW app_notification_resp_new = IOContolRef.SMsgAVIoctrlGetNotificationRespNew.parseContent(response.bytes);
                if (app_notification_resp_new != null) {
                    cmdCallback.onResponse(app_notification_resp_new);
                } else {
                    cmdCallback.onFailure(-99);
                }
            }

            @Override
            public void onFailure(int errCode) {
                // The transport's errCode is discarded; callers get -99 for both transport and
                // parse failures and cannot tell them apart.
                cmdCallback.onFailure(-99);
            }
        });
    }


    /**
     * Like most queries here, sends the constant byte 1 followed by EmptyPack(11); the
     * BriririoCall's type parameter names the structure the result is delivered as.
     */
    public BriririoCall<APP_SD_INFORMATION_RESP> querySdCard() {
        return service.querySdCard((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> formatSdcard() {
        return service.formatSdcard((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<APP_WIFI_INFORMATION_RESP> getWifiInfo() {
        return service.getWifiInfo((byte) 1, new EmptyPack(11));
    }

    /**
     * Both strings are passed unchanged; any encoding or length limit is applied by the service,
     * not here.
     */
    public BriririoCall<FWCommonResponse> setWifiInformation(String wifiName, String wifiPassWord) {
        return service.setWifiInformation(wifiName, wifiPassWord, new EmptyPack(12));
    }

    public BriririoCall<APP_IMAGE_ROTATE_RESP> queryImageMode() {
        return service.queryImageMode((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setImageMode(short imageModeWay) {
        return service.setImageMode(imageModeWay, new EmptyPack(11));
    }

    public BriririoCall<APP_POWER_ON> getLensSwitchStatus() {
        return service.getLensSwitchStatus((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> translateLensSwitch(short status) {
        return service.translateLensSwitch(status, new EmptyPack(11));
    }

    public BriririoCall<APP_STREAMQUALITY_REQ> queryVideoClarity() {
        return service.queryVideoClarity((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setVideoClarity(short imageClarity) {
        // The double cast keeps only the low 8 bits and sign-extends them. For example 5 stays 5,
        // but 200 becomes (byte) -56 and then (short) -56. The value is sent through
        // switchResolution.
        return service.switchResolution((short) (byte) (imageClarity), new EmptyPack(11));
    }

    public BriririoCall<APP_NIGHT_VISION_RESP> getNightModel() {
        return service.getNightModel((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> translateNightModel(byte nightModel) {
        return service.translateNightModel(nightModel, new EmptyPack(11));
    }

    public BriririoCall<APP_TIME_HOUR_SCOPE> queryVideoSchedule() {
        return service.queryVideoSchedule((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setVideoSchedule(APP_TIME_HOUR_SCOPE app_time_hour_scope) {
        // The caller's structure is sent unchanged, with no trailing EmptyPack, unlike the scalar
        // setters.
        return service.setVideoSchedule(app_time_hour_scope);
    }

    public BriririoCall<APP_VIDEO_STANDARD_RESP> queryVideoStandard() {
        return service.queryVideoStandard((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setVideoStandard(byte videoStandard) {
        return service.setVideoStandard(videoStandard, new EmptyPack(11));
    }

    public BriririoCall<APP_DOORBELL_EXTERNAL_DOORBELL_GET> getExternalDoorBellModel() {
        return service.getExternalDoorBellModel((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setExternalDoorBellModel(byte externalDoorBellModel) {
        // The external doorbell setter appends EmptyPack(27) instead of the 11 used by most
        // setters.
        return service.setExternalDoorBellModel(externalDoorBellModel, new EmptyPack(27));
    }

    public BriririoCall<FWCommonResponse> setFloodLightAutoData(byte internalData) {
        // Widening a byte to short sign-extends it, so (byte) -1 is sent as (short) -1, not 255;
        // values 0 to 127 pass through unchanged.
        return service.setFloodLightAutoData((short) internalData, new EmptyPack(23));
    }

    public BriririoCall<FWCommonResponse> setFloodLightLedOpenOrClose(byte openOrClose) {
        // Same sign-extending byte-to-short widening as setFloodLightAutoData.
        return service.setFloodLightLedOpenOrClose((short) openOrClose, new EmptyPack(23));
    }

    public BriririoCall<APP_DOORBELL_PIR_DATA_GET> queryFloodLightAutoData() {
        return service.queryFloodLightAutoData((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> refuseDoorBellTalk() {
        return service.refuseDoorBellTalk(new EmptyPack(12));
    }

    public BriririoCall<APP_WDR_SWITCH_OPERATION> getWideDynamic() {
        return service.getWideDynamic((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> translateWideDynamic(byte wideDynamicStatus) {
        return service.translateWideDynamic(wideDynamicStatus, new EmptyPack(11));
    }

    public BriririoCall<APP_GET_DEVICE_VOLUME> qryVolumeValue() {
        return service.qryVolumeValue((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setVolumeValue(byte values) {
        return service.setVolumeValue(values, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> openDeviceSystemVoice(short speaker, short status) {
        // Open and close take the same speaker and status arguments unchanged; only the service
        // method differs, openSirenAlarm here and closeSirenAlarm below.
        return service.openSirenAlarm(speaker, status, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> closeDeviceSystemVoice(short speaker, short status) {
        return service.closeSirenAlarm(speaker, status, new EmptyPack(11));
    }

    public BriririoCall<APP_OTA_MODE> queryAutoUpdate() {
        return service.queryAutoUpdate((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setAutoUpdate(byte status) {
        return service.setAutoUpdate(status, new EmptyPack(11));
    }

    public BriririoCall<APP_DEVICE_INFO_RESP> checkDeviceUpDateStatus() {
        return service.checkDeviceUpDateStatus((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<APP_GET_DOWNLOAD_PROGRESS> getDownLoadProgress() {
        return service.getDownLoadProgress((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> startUpdateMode(byte model) {
        return service.startUpdateMode(model, new EmptyPack(11));
    }

    public BriririoCall<APP_FW_CONFIRM_UPGRAGE_RESP> startUpdateMode2(byte app_fw_confirm_upgrage_mode) {
        // Same byte-plus-pack shape as startUpdateMode, but the response is read as
        // APP_FW_CONFIRM_UPGRAGE_RESP instead of FWCommonResponse.
        return service.startUpdateMode2(app_fw_confirm_upgrage_mode, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> updateFirmware(APP_START_DOWNLOAD_FW app_start_download_fw) {
        return service.updateFirmware(app_start_download_fw);
    }

    public BriririoCall<APP_START_DOWNLOAD_FW_RESP> updateFirmware2(APP_START_DOWNLOAD_FW app_start_download_fw) {
        // Sends the same request structure as updateFirmware; only the response type,
        // APP_START_DOWNLOAD_FW_RESP, differs.
        return service.updateFirmware2(app_start_download_fw);
    }

    public BriririoCall<FWCommonResponse> setAlerts(APP_NOTIFICATION_REQ pAlerts) {
        return service.setAlerts(pAlerts);
    }

    public BriririoCall<APP_NOTIFICATION_REQ> qryAlerts() {
        return service.qryAlerts((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<APP_SD_RECORD_RESP> querySchedule() {
        // Issues exactly the same service call as queryRecordStrategy, so both methods return the
        // same APP_SD_RECORD_RESP.
        return service.queryRecordStrategy((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<APP_SD_RECORD_RESP> queryRecordStrategy() {
        return service.queryRecordStrategy((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setRecordStrategy(APP_SD_RECORD_RESP record_reso) {
        return service.setRecordStrategy(record_reso);
    }

    public BriririoCall<APP_GET_IMAGE_EFFECT> queryImageParameters() {
        return service.queryImageParameters((byte) 1, new EmptyPack(11));
    }

    /**
     * Each int is wrapped in an FWUnsignedShort; the intensity argument is stored in the sharpness
     * field, so argument order does not match field names one to one.
     */
    public BriririoCall<FWCommonResponse> setImageParameters(int contrast, int brightness, int intensity, int saturation) {
        APP_GET_IMAGE_EFFECT app_get_image_effect = new APP_GET_IMAGE_EFFECT();
        app_get_image_effect.contrast = new FWUnsignedShort(contrast);
        app_get_image_effect.brightness = new FWUnsignedShort(brightness);
        app_get_image_effect.sharpness = new FWUnsignedShort(intensity);
        app_get_image_effect.saturation = new FWUnsignedShort(saturation);
        return service.setImageParameters(app_get_image_effect);
    }

    public BriririoCall<APP_EVENT_DETECTION_RESP> qryDetectionSensitivity(byte type) {
        return service.qryDetectionSensitivity(type, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setDetectionSensitivity(short type, short sensitivity, short enableRang, short rangeValue, short valueMin, short valueMax) {
        // The structure type used for the query response is reused as the set request, with each
        // short wrapped in an FWUnsignedChar.
        APP_EVENT_DETECTION_RESP app_event_detection_resp = new APP_EVENT_DETECTION_RESP();
        app_event_detection_resp.type = new FWUnsignedChar(type);
        app_event_detection_resp.sensitivity = new FWUnsignedChar(sensitivity);
        app_event_detection_resp.enableRang = new FWUnsignedChar(enableRang);
        app_event_detection_resp.rangeValue = new FWUnsignedChar(rangeValue);
        app_event_detection_resp.valueMin = new FWUnsignedChar(valueMin);
        app_event_detection_resp.valueMax = new FWUnsignedChar(valueMax);
        return service.setDetectionSensitivity(app_event_detection_resp);
    }

    public BriririoCall<APP_EVENT_DETECTION_PARAMETER_AUTO_RESP> setDetectionSensitivityAuto(short type, short status) {
        // Unlike most setters, the result is read as an APP_EVENT_DETECTION_PARAMETER_AUTO_RESP
        // rather than FWCommonResponse.
        APP_EVENT_DETECTION_PARAMETER_AUTO_REQ app_event_detection_parameter_auto_req = new APP_EVENT_DETECTION_PARAMETER_AUTO_REQ();
        app_event_detection_parameter_auto_req.type = new FWUnsignedChar(type);
        app_event_detection_parameter_auto_req.status = new FWUnsignedChar(status);
        return service.setDetectionSensitivityAuto(app_event_detection_parameter_auto_req);
    }

    public BriririoCall<APP_DETECTION_AREA_RESP> qryAreaRect() {
        return service.qryAreaRects((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setAreaRect(APP_DETECTION_AREA_RESP app_detection_resp) {
        return service.setAreaRects(app_detection_resp);
    }

    public BriririoCall<APP_AI_ABILITY_RESP> qryAiAbilityParams() {
        return service.qryAiAbilityParams((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setAiAbilityParams(short type, short enable, short duration, short valueMin, short valueMax) {
        // Five scalar fields followed by EmptyPack(7) rather than a structure object.
        return service.setAiAbilityParams(type, enable, duration, valueMin, valueMax, new EmptyPack(7));
    }

    public BriririoCall<APP_RING_LAMP_STATUS_REQ> getSentryRangLampStatus() {
        // This getter sends only EmptyPack(12), with no leading byte.
        return service.getSentryRangLampStatus(new EmptyPack(12));
    }

    public BriririoCall<FWCommonResponse> setSentryRangLampStatus(byte rangLampStatus) {
        // The byte is sign-extended to short before sending, so negative bytes stay negative.
        return service.setSentryRangLampStatus((short) rangLampStatus, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> unbindDevice(String deviceId) {
        return service.unbindDevice(deviceId, new EmptyPack(12));
    }

    /* voice function*/
    public void getDoorbellVoiceReply(Context context, byte voiceNameSize, BriririoCmdCallback<Map<String, List<ReplyVoiceBean>>> briririoCmdCallback) {
        // Runs immediately; the raw reply is decoded by DataParseUtil.parseMsgData using the
        // context and voiceNameSize supplied by the caller.
        service.getDoorbellVoiceReply((byte) 1, new EmptyPack(11)).execute(new BriririoCmdCallback<RawCmdDataByteArray>() {
            @Override
            public void onResponse(RawCmdDataByteArray response) {
                Map<String, List<ReplyVoiceBean>> stringListMap = DataParseUtil.parseMsgData(context, response.bytes, voiceNameSize);
                // The parsed map is forwarded as returned; this path has no parse-failure branch,
                // and onFailure is reached only from the transport, always with -99.
                briririoCmdCallback.onResponse(stringListMap);
            }

            @Override
            public void onFailure(int errCode) {
                briririoCmdCallback.onFailure(-99);
            }
        });
    }


    public BriririoCall<FWCommonResponse> setSpotlightInfo(short on, short num) {
        return service.setSpotlightInfo(on, num, new EmptyPack(10));
    }

    public BriririoCall<APP_GET_ACCESSORY_STATUS_RESP> getAccessoryInfo(String deviceId, String type) {
        // deviceId and type are passed as strings alongside EmptyPack(6).
        return service.getAccessoryInfo(deviceId, type, new EmptyPack(6));
    }

    public BriririoCall<FWCommonResponse> setAccessoryEventDetection(String deviceId, short switchStatus) {
        // Sent through the service's setAccessoryInfo method.
        return service.setAccessoryInfo(deviceId, switchStatus, new EmptyPack(3));
    }

    public BriririoCall<FWCommonResponse> setAccessorySirens(String deviceId, short switchStatus) {
        return service.setAccessorySirens(deviceId, switchStatus, new EmptyPack(3));
    }

    public BriririoCall<FWCommonResponse> appAddAccessories(byte scan) {
        // The single scan byte is the whole request; no pack is appended.
        return service.appAddAccessories(scan);
    }

    /**
     * Returns undecoded bytes, so the caller must parse the scan result.
     */
    public BriririoCall<RawCmdDataByteArray> scanAccessories() {
        return service.scanAccessories((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> updateAccessories() {
        return service.updateAccessories((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> cancelDownloadFW() {
        return service.cancelDownloadFW((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setDoorSensor(byte alarm, String token) {
        // alarm is sign-extended to short and sent with the token and EmptyPack(8).
        return service.setDoorSensor((short) alarm, token, new EmptyPack(8));
    }

    public BriririoCall<APP_ACCESSOIRE_NOTIFICATION> getDoorSensor(String token) {
        return service.getDoorSensor(token, new EmptyPack(12));
    }

    public BriririoCall<FWCommonResponse> setDoorSensorPosition(String uuid) {
        // The parameter shadows the uuid field, so the argument, not this commander's device id,
        // is what gets sent.
        return service.setDoorSensorPosition(uuid, new EmptyPack(4));
    }

    public BriririoCall<FWCommonResponse> appHeartBeat(byte value) {
        return service.appHeartBeat(value, new EmptyPack(11));
    }

    public BriririoCall<APP_RGB_PARAM> getRGBParam(byte chnl) {
        return service.getRGBParam(chnl, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> addReplyVoice(String replyVoiceName, Byte replyType, String pcmFilePath, String adpcmFilePath) {
        // Encoding to UTF-8 and decoding back gives the same text for well-formed strings;
        // unpaired surrogates come back as '?'.
        String s = new String(replyVoiceName.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        // len is the size calculateFolderSize reports for the PCM file; it is narrowed to int when
        // packed below.
        long len = FileUtil.INSTANCE.calculateFolderSize(new File(pcmFilePath));
        // The ADPCM size is divided by 96000 as a float and rounded. For example 192000 gives 2,
        // and 240000 gives 2.5, which Math.round turns into 3. The byte cast keeps only the low 8
        // bits, so results above 127 wrap negative.
        byte playTime = (byte) Math.round(FileUtil.INSTANCE.calculateFolderSize(new File(adpcmFilePath)) / (8000f * 12));
        ViseLog.i("Coming soon Send ReplyVoice Data " + "ReplyVoiceName = " + replyVoiceName + " len = " + len + " playTime = " + playTime + " replyType = " + replyType);
        // The header is packed into bytes here rather than through a structure; replyType is a
        // boxed Byte handed straight to parseConent.
        byte[] bytes = IOContolRef.MsgVoiceReplyAdd.parseConent(replyType, s, (int) len, playTime);
        return service.addReplyVoice(bytes);
    }

    public BriririoCall<FWCommonResponse> deleteReplyVoice(short voiceId) {
        // Voice ids are shorts with EmptyPack(23), the same shape as setDoorBellVoiceReply.
        return service.deleteReplyVoice(voiceId, new EmptyPack(23));
    }

    public BriririoCall<FWCommonResponse> setDoorBellVoiceReply(short voiceId) {
        return service.setDoorBellVoiceReply(voiceId, new EmptyPack(23));
    }

    public BriririoCall<APP_DOORBELL_VOICE_REPLY_LOAD_RESP> loadDoorbellVoiceReply(byte replyType) {
        // replyType selects which list is loaded; the result is read as
        // APP_DOORBELL_VOICE_REPLY_LOAD_RESP.
        return service.loadDoorbellVoiceReply(replyType, new EmptyPack(11));
    }


    public BriririoCall<FWCommonResponse> setReplyVoiceSwitchSettingStatus(byte voiceStatus, byte forbidVoiceId) {
        // Two byte fields followed by EmptyPack(22).
        return service.setReplyVoiceSwitchSettingStatus(voiceStatus, forbidVoiceId, new EmptyPack(22));
    }

    public BriririoCall<APP_DOORBELL_VOICE_MESSAGE_GET> queryReplyVoiceSwitchSettingStatus() {
        return service.queryReplyVoiceSwitchSettingStatus((byte) 1, new EmptyPack(11));
    }


    public BriririoCall<FWCommonResponse> exitFBStatus() {
        return service.exitFBStatus((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> addFBStatus(byte fbType, String fbName) {
        APP_DOORBELL_FB_COLLECT_START app_doorbell_fb_collect_start = new APP_DOORBELL_FB_COLLECT_START();
        // fbType is wrapped as a signed FWChar, while saveFBStatus stores fbID as an
        // FWUnsignedChar.
        app_doorbell_fb_collect_start.fbType = new FWChar(fbType);
        // Built with the same 16 that saveFBStatus passes, so names are handled the same way when
        // collecting and when saving.
        app_doorbell_fb_collect_start.fbName = new FWString(fbName, 16);


        return service.addFBStatus(app_doorbell_fb_collect_start);
    }

    public BriririoCall<FWCommonResponse> saveFBStatus(short fbId, byte fbtype, String fbName) {
        APP_DOORBELL_FB_SAVE app_doorbell_fb_save = new APP_DOORBELL_FB_SAVE();
        app_doorbell_fb_save.fbID = new FWUnsignedChar(fbId);
        app_doorbell_fb_save.fbType = new FWChar(fbtype);
        app_doorbell_fb_save.fbName = new FWString(fbName, 16);
        // The save structure sets raw explicitly to EmptyPack(6); the collect-start structure has
        // no such field set.
        app_doorbell_fb_save.raw = new EmptyPack(6);

        return service.saveFBStatus(app_doorbell_fb_save);
    }

    public BriririoCall<FWCommonResponse> deleteFBStatus(byte fbId) {
        // Takes fbId as a byte, whereas saveFBStatus takes a short.
        return service.deleteFBStatus(fbId, new EmptyPack(23));
    }

    public BriririoCall<RawCmdDataByteArray> getFBData() {
        // Returns undecoded bytes, so the caller must parse the stored data.
        return service.getFBData(new EmptyPack(12));
    }


    public BriririoCall<APP_DOORBELL_FB_COLLECT_PROGRESS_RESP> collectFBProgress() {
        return service.collectFBProgress(new EmptyPack(12));
    }

    public BriririoCall<FWCommonResponse> releaseFBStatus() {
        return service.releaseFBStatus(new EmptyPack(12));
    }

    public BriririoCall<APP_AUTO_TRACKING_INFO_REQ> requestGetAiAutoTrackingEventDetection() {
        return service.requestGetAiAutoTrackingEventDetection((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> requestSetAiAutoTrackingEventDetection(List<AUTO_TRACKING_INFO> autoTrackingInfoList) {
        APP_AUTO_TRACKING_INFO_REQ app_auto_tracking_info_req = new APP_AUTO_TRACKING_INFO_REQ();
        // count is taken from the list size and the array is filled in list order, so count always
        // equals the array length. An empty list sends count 0 and an empty array.
        app_auto_tracking_info_req.count = new FWUnsignedChar((short) autoTrackingInfoList.size());
        AUTO_TRACKING_INFO[] eventinfo = new AUTO_TRACKING_INFO[autoTrackingInfoList.size()];
        for (int index = 0; index < autoTrackingInfoList.size(); index++) {
            // The array holds the caller's element objects themselves; changes to them before
            // execution affect what is sent.
            eventinfo[index] = autoTrackingInfoList.get(index);
        }
        app_auto_tracking_info_req.eventinfo = eventinfo;

        return service.requestSetAiAutoTrackingEventDetection(app_auto_tracking_info_req);
    }

    public BriririoCall<FWCommonResponse> requestSetAiAutoTrackingSwitch(byte status) {
        return service.requestSetAiAutoTrackingSwitch(status, new EmptyPack(11));
    }

    public BriririoCall<APP_AUTO_TRACKING_CONTROL_RESP> requestGetAiAutoTrackingSwitch() {
        return service.requestGetAiAutoTrackingSwitch((byte) 1, new EmptyPack(11));
    }


    public BriririoCall<FWCommonResponse> setNightVisionInfo(short mode) {
        return service.setNightVisionInfo(mode, new EmptyPack(11));
    }

    public BriririoCall<APP_COLOR_NIGHT_VISION_RESP> getColorNightVersion() {
        return service.getColorNightVersion((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> requestSetAiTestParameter(List<APP_AI_ABILITY> testParameterList) {
        // Copying first keeps the padding below from changing the caller's list.
        List<APP_AI_ABILITY> temList = new ArrayList<>(testParameterList.size());
        temList.addAll(testParameterList);

        APP_AI_TEST_DATA_REQ app_ai_test_data_req = new APP_AI_TEST_DATA_REQ();
        // count is set before padding, so it reflects the caller's entries only. For example 3
        // entries give count 3, 13 blank entries are added, and the array holds 16. Lists of 16 or
        // more are sent unpadded with count equal to their size.
        app_ai_test_data_req.count = new FWUnsignedChar((short) temList.size());
        if (temList.size() < 16) {
            // pad the ability list with empty entries up to 16
            int padCount = 16 - temList.size();
            for (int index = 0; index < padCount; index++) {
                // Each blank entry gets fresh no-argument FWUnsignedChar fields and an
                // EmptyPack(11) reserve block.
                APP_AI_ABILITY app_ai_ability = new APP_AI_ABILITY();
                app_ai_ability.type = new FWUnsignedChar();
                app_ai_ability.enable = new FWUnsignedChar();
                app_ai_ability.duration = new FWUnsignedChar();
                app_ai_ability.valueMin = new FWUnsignedChar();
                app_ai_ability.valueMax = new FWUnsignedChar();
                app_ai_ability.nReserve = new EmptyPack(11);
                temList.add(app_ai_ability);
            }
        }

        // The zero-length array argument lets toArray allocate one sized to the padded list.
        app_ai_test_data_req.ability = temList.toArray(new APP_AI_ABILITY[0]);
        return service.requestSetAiTestParameter(app_ai_test_data_req);
    }

    public BriririoCall<APP_AI_TEST_DATA_REQ> requestGetAiTestParameter() {
        return service.requestGetAiTestParameter((byte) 1, new EmptyPack(11));
    }


    public BriririoCall<APP_INDICATOR_LIGHT_SWITCH_RESP> queryIndicatorLight() {
        return service.queryIndicatorLight((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> setIndicatorLight(short status) {
        return service.setIndicatorLight(status, new EmptyPack(11));
    }

    public BriririoCall<APP_EVENT_FILTER_REQ> queryEventFilter() {
        // Unlike the other queries, this call takes no arguments.
        return service.queryEventFilter();
    }

    public BriririoCall<FWCommonResponse> setEventFilter(short status) {
        return service.setEventFilter(status, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> restartDevice() {
        return service.restartDevice(new EmptyPack(12));
    }

    public BriririoCall<APP_DEVICE_HEALTH_ASSESSMENT_RESP> queryHealthInfo(short type) {
        return service.queryHealthInfo(type, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> requestSetAiTestStatus(byte status) {
        return service.requestSetAiTestStatus(status, new EmptyPack(11));
    }

    public BriririoCall<APP_AI_TEST_RESP> requestGetAiTestStatus() {
        return service.requestGetAiTestStatus((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> updateFaceName(int faceId, String faceName) {
        // faceId is an int, unlike the byte and short ids used by other commands.
        return service.updateFaceName(faceId, faceName, new EmptyPack(11));
    }

    public BriririoCall<APP_FACE_ID_LIST_RESP> getFaceList() {
        return service.getFaceList();
    }

    public BriririoCall<FWCommonResponse> deleteFaceData(int id) {
        // The face id is sent as an int with EmptyPack(11).
        return service.deleteFaceData(id, new EmptyPack(11));
    }

    public BriririoCall<SpotLightSwitchStatusRespBean> getSpotLightSwitchStatus() {
        return service.getSpotLightSwitchStatus(new EmptyPack(12));
    }

    public BriririoCall<FWCommonResponse> setSpotLightSwitchStatus(byte switchType, byte switchStatus) {
        // Both bytes are sign-extended to short before sending.
        return service.setSpotLightSwitchStatus((short) switchType, (short) switchStatus, new EmptyPack(10));
    }

    public BriririoCall<APP_EVENT_SPOTLIGHT_INFO_RESP> querySpotLightLinkage() {
        return service.querySpotLightLinkage(new EmptyPack(12));
    }

    public BriririoCall<FWCommonResponse> setSpotLightLinkageInfo(byte linkageStatus, List<EVENT_SPOTLIGHT_INFO> infoList) {
        APP_EVENT_SPOTLIGHT_INFO_RESP app_event_spotlight_info_resp = new APP_EVENT_SPOTLIGHT_INFO_RESP();
        // count comes from the list size and enable from linkageStatus, so count always equals the
        // array length. Elements keep list order and are the caller's own objects.
        app_event_spotlight_info_resp.count = new FWUnsignedChar((short) infoList.size());
        app_event_spotlight_info_resp.enable = new FWUnsignedChar((short) linkageStatus);
        EVENT_SPOTLIGHT_INFO[] eventinfo = new EVENT_SPOTLIGHT_INFO[infoList.size()];
        for (int i = 0; i < infoList.size(); i++) {
            eventinfo[i] = infoList.get(i);
        }
        app_event_spotlight_info_resp.eventinfo = eventinfo;
        return service.setSpotLightLinkage(app_event_spotlight_info_resp);
    }

    public BriririoCall<SpotLightParamsRespBean> getSpotLightParamsInfo() {
        return service.getSpotLightParamsInfo(new EmptyPack(12));
    }

    public BriririoCall<APP_EVENT_SIREN_INFO_RESP> queryLinkageInfo() {
        return service.queryLinkageInfo(new EmptyPack(12));
    }

    public BriririoCall<FWCommonResponse> setLinkageInfo(APP_EVENT_SIREN_INFO_RESP info) {
        // The caller's structure is sent unchanged, typically one obtained from queryLinkageInfo
        // and then edited.
        return service.setLinkageInfo(info);
    }

    public BriririoCall<FWCommonResponse> setSirenInfo(short enable, short action, short speaker) {
        // Three short fields followed by EmptyPack(9).
        return service.setSirenInfo(enable, action, speaker, new EmptyPack(9));
    }

}
