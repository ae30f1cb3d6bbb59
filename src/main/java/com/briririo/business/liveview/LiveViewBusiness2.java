/*
 * Drives one camera's P2P session: live view, recorded playback, time-line queries, MP4 recording,
 * and device controls such as siren, pan-tilt, lights, talk-back and audio. The constructors wrap
 * the controller stored in IpCameraControllerManager for the device id in a BaseP2pWrapper and
 * build a LiveViewService proxy from it; commands go through that proxy and report through
 * listener callbacks. currentVideoStreamType records whether live, playback or nothing is
 * streaming, so the start and query methods stop the other stream before sending their own
 * command. Received frames pass through receiveFrameData, which updates bit-rate, resolution and
 * time-zone state, then feeds the listener and, after startRecord, the MP4 muxer. Battery-powered
 * models also get a LowPowerIpcRequest whose timer is started, reset and cancelled around
 * commands, and whose timeout stops live view.
 */
package com.briririo.business.liveview;

import android.text.TextUtils;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.briririo.business.camera.ConstantValue;
import com.briririo.business.camera.DeviceFunctionManager;
import com.briririo.business.liveview.bean.BitRateBean;
import com.briririo.business.liveview.bean.DeviceHealthAssessmentBean;
import com.briririo.business.liveview.bean.FloodLightParamsBean;
import com.briririo.business.liveview.bean.MediaRecordBean;
import com.briririo.business.liveview.bean.PtzStatusBean;
import com.briririo.business.liveview.bean.SirenInfoBean;
import com.briririo.business.liveview.bean.SpotLightParamsBean;
import com.briririo.business.liveview.bean.SpotLightSwitchStatusBean;
import com.briririo.business.liveview.bean.TimeZoneNotifyBean;
import com.briririo.business.liveview.listener.CloseAlarmListener;
import com.briririo.business.liveview.listener.CommonLiveOrPlaybackListener;
import com.briririo.business.liveview.listener.FloodLightParamsListener;
import com.briririo.business.liveview.listener.GetDeviceHealthAssessmentListener;
import com.briririo.business.liveview.listener.GetSirenStatusListener;
import com.briririo.business.liveview.listener.GetSpotLightParamsListener;
import com.briririo.business.liveview.listener.OpenAlarmListener;
import com.briririo.business.liveview.listener.PlayBackPauseListener;
import com.briririo.business.liveview.listener.PtzStatusListener;
import com.briririo.business.liveview.listener.QueryTimeLineEventListener;
import com.briririo.business.liveview.listener.RecordStatusListener;
import com.briririo.business.liveview.listener.SpotLightSwitchStatusListener;
import com.briririo.business.liveview.listener.StopLiveViewListener;
import com.briririo.business.liveview.listener.SwitchResolutionListener;
import com.briririo.business.liveview.request.LowPowerIpcRequest;
import com.briririo.common.ModelCodeUtil;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.p2p.bean.FrameInfo;
import com.briririo.p2p.communication.BriririoCmdCallback;
import com.briririo.p2p.communication.BriririoCmdRequest;
import com.briririo.p2p.communication.CommandType;
import com.briririo.p2p.communication.bean.FWCommonResponse;
import com.briririo.p2p.communication.bean.RawCmdDataByteArray;
import com.briririo.p2p.liveview.LiveViewService;
import com.briririo.p2p.liveview.bean.DeviceHealthAssessmentRespBean;
import com.briririo.p2p.liveview.bean.FloodLightParamsRespBean;
import com.briririo.p2p.liveview.bean.LiveViewRespBean;
import com.briririo.p2p.liveview.bean.PlayBackRespBean;
import com.briririo.p2p.liveview.bean.PrivacySwitchRespBean;
import com.briririo.p2p.liveview.bean.PtzStatusRespBean;
import com.briririo.p2p.liveview.bean.SirenInfoRespBean;
import com.briririo.p2p.liveview.bean.SpotLightParamsRespBean;
import com.briririo.p2p.liveview.bean.SpotLightSwitchStatusRespBean;
import com.briririo.p2p.setting.CommandWrapBean;
import com.briririo.p2p.tutk.BaseContinuation;
import com.briririo.p2p.tutk.BaseP2pWrapper;
import com.briririo.p2p.tutk.IpCameraControllerManager;
import com.briririo.p2p.tutk.IpCameraControllerWrapper;
import com.briririo.p2p.tutk.audio.bean.AudioCodecSpec;
import com.briririo.p2p.tutk.callback.CloseAudioPlayListener;
import com.briririo.p2p.tutk.callback.CloseVoiceIntercomListener;
import com.briririo.p2p.tutk.callback.ConnectCallback;
import com.briririo.p2p.tutk.callback.OpenAudioPlayListener;
import com.briririo.p2p.tutk.callback.OpenVoiceIntercomListener;
import com.briririo.p2p.tutk.callback.PauseToResumeListener;
import com.briririo.p2p.tutk.callback.ResolutionChangeListener;
import com.briririo.p2p.tutk.callback.SurfaceReInitListener;
import com.briririo.p2p.tutk.observe.Observer;
import com.briririo.p2p.tutk.util.H264SpsParser;
import com.briririo.utils.CalendarUtil;
import com.briririo.utils.FileUtil;
import com.briririo.utils.RawDataUtils;
import com.briririo.utils.TaskKit;
import com.vlog.ViseLog;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.ScheduledFuture;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public class LiveViewBusiness2 {
    /**
     * Values held by currentVideoStreamType; the start, query and destroy methods compare against
     * them to choose which stop command must go out first.
     */
    private final int NO_VIDEO_STREAM = -1;
    private final int REAL_TIME_VIDEO_STREAM = 0;
    private final int PLAY_BACK_VIDEO_STREAM = 1;
    /**
     * Base offset for reading the SD-card flag in a raw time-line response; queryTimeLineEventList
     * reads the byte at this offset plus 3.
     */
    private final int NO_SD_FLAG = 0;
    private String uuid;
    private String gatewayDeviceId;
    private String modelCode;
    private String deviceVersion;
    private BaseP2pWrapper mBaseP2pWrapper;
    private LiveViewService liveViewService;
    /**
     * Running frame-byte totals; receiveFrameData adds to the current total and the one-second
     * task turns the difference between the two totals into a bit rate.
     */
    private BitRateBean bitRateBean;
    private TimeLineEventParser timeLineEventParser;
    /**
     * Set to the live or playback value when the start command is sent, not when the device
     * answers, and reset to NO_VIDEO_STREAM as soon as any stop command is sent.
     */
    private int currentVideoStreamType = NO_VIDEO_STREAM;
    private String ownerTinyuid;
    private byte currentResolution = -1;
    private byte[] vps_sps_pps_sei;
    /**
     * Last time-zone notification given to the listener; each frame is checked against its live
     * flag and raw offset to decide whether a new one is needed.
     */
    private TimeZoneNotifyBean timeZoneBean = null;
    /**
     * Handle of the one-second bit-rate task; stopBitRateCalcTask cancels it and sets it to null
     * so only one task reports at a time.
     */
    private ScheduledFuture<?> mBitRateCalcTask;
    /**
     * Set by startRecord; its recordStatus decides whether mp4Mux starts the muxer, writes frames,
     * or ignores them.
     */
    private MediaRecordBean currentRecordStatus = null;
    private RecordStatusListener recordStatusListener = null;
    /**
     * Written by the snapshot callback and read back by videoScreenshot as its return value.
     */
    private boolean snapshotSuccess = false;
    /**
     * Set only by the three-argument startLiveView and kept for later calls; when false a
     * successful live start does not start the low-power timer.
     */
    private boolean enableLowPower = true;
    /**
     * Control command of the talk-back session that last opened without error; cleared when a
     * close for the same command succeeds, and used by destroyLiveView to close a session still
     * open.
     */
    private Byte currentOpenVoiceIntercomControlCmd = null;
    /**
     * Created only for battery-powered models, so it stays null for the rest and every use checks
     * for null first.
     */
    private LowPowerIpcRequest mLowPowerIpcRequest = null;
    private int recordWidth = 1920;
    private int recordHeight = 1080;

    {
        // The instance initializer runs before either constructor body, so both constructors start
        // with a fresh bit-rate counter and time-line parser.
        bitRateBean = new BitRateBean();
        timeLineEventParser = new TimeLineEventParser();
    }

    /**
     * Builds the session from separate strings: localKey, subDeviceId and modelCode go to the
     * controller, pushProductKey and certifyCode only to BaseP2pWrapper; later methods fetch the
     * controller back from the manager by uuid.
     */
    @Deprecated
    public LiveViewBusiness2(String uuid, String pushProductKey, String gatewayDeviceId, String certifyCode, String localKey,
                             String subDeviceId, String modelCode, String deviceVersion, String ownerTinyuid) {
        this.uuid = uuid;
        this.gatewayDeviceId = gatewayDeviceId;
        this.modelCode = modelCode;
        this.deviceVersion = deviceVersion;
        this.ownerTinyuid = ownerTinyuid;
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance()
                .createIpCameraControllerWrapperByDeviceId(uuid, gatewayDeviceId, localKey, subDeviceId, modelCode);
        mBaseP2pWrapper = new BaseP2pWrapper(ipCameraControllerWrapper, uuid, pushProductKey, gatewayDeviceId, certifyCode);
        BriririoCmdRequest.Builder builder = new BriririoCmdRequest.Builder();
        builder.setBaseP2pWrapper(mBaseP2pWrapper);
        // The proxy turns each LiveViewService method into a request object; calling execute with
        // a callback sends it through mBaseP2pWrapper.
        liveViewService = builder.build().createRequest(LiveViewService.class);
        if (ModelCodeUtil.Function.supportBatteryPower(modelCode)) {
            // When the low-power live-view timer runs out, live view is stopped; a failed stop is
            // ignored and a successful one is only logged.
            mLowPowerIpcRequest = new LowPowerIpcRequest(liveTimeOut -> stopLiveView(new StopLiveViewListener() {
                @Override
                public void success() {
                    ViseLog.i("LiveView timeout and stop success");
                }

                @Override
                public void fail(int code) {
                }
            }));
        }
    }

    /**
     * Same wiring as the string constructor, but ids, model code, version and security code come
     * from commandWrapBean; the security code becomes ownerTinyuid, and an empty value later keeps
     * frames from being received.
     */
    public LiveViewBusiness2(CommandWrapBean commandWrapBean) {
        this.uuid = commandWrapBean.getEndpointDeviceId();
        this.gatewayDeviceId = commandWrapBean.getMasterDeviceId();
        this.modelCode = commandWrapBean.getEndpointDeviceModelCode();
        this.deviceVersion = commandWrapBean.getEndpointDeviceVersion();
        this.ownerTinyuid = commandWrapBean.getSecurityCode();
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance()
                .createIpCameraControllerWrapperByDeviceId(commandWrapBean);
        mBaseP2pWrapper = new BaseP2pWrapper(ipCameraControllerWrapper, commandWrapBean);
        BriririoCmdRequest.Builder builder = new BriririoCmdRequest.Builder();
        builder.setBaseP2pWrapper(mBaseP2pWrapper);
        liveViewService = builder.build().createRequest(LiveViewService.class);
        if (ModelCodeUtil.Function.supportBatteryPower(commandWrapBean.getEndpointDeviceModelCode())) {
            mLowPowerIpcRequest = new LowPowerIpcRequest(liveTimeOut -> stopLiveView(new StopLiveViewListener() {
                @Override
                public void success() {
                    ViseLog.i("LiveView timeout and stop success");
                }

                @Override
                public void fail(int code) {
                }
            }));
        }
    }

    /**
     * 设备连接方法
     */
    public void launchConnect(ConnectCallback<LiveViewBusiness2> connectCallback) {
        // The connect response and this instance go to onSuccess; the lambda returns null because
        // the wrapper expects a Kotlin function returning Unit.
        mBaseP2pWrapper.launchConnect((connectResponseBean) -> {
            connectCallback.onSuccess(this, connectResponseBean);
            return null;
        });
    }

    /**
     * 图传暂停取流操作
     *
     * @param isPause  是否需要暂停
     * @param listener 完成时的回调函数
     */
    public void pauseToResumeP2PController(boolean isPause, PauseToResumeListener listener) {
        // Passed straight to the wrapper; isPause selects pausing or resuming the stream, and the
        // listener is called when that finishes.
        mBaseP2pWrapper.pauseToResumeP2PController(isPause, listener);
    }

    /**
     * Returns the wrapper's own LiveData, so observers see its updates directly.
     */
    public MutableLiveData<Integer> getOfflineLiveViewData() {
        return mBaseP2pWrapper.getOfflineLiveViewData();
    }

    /**
     * 注册订阅相应uuid在线状态
     */
    public void registerDeviceOnLineStatusObserve(Observer observer) {
        mBaseP2pWrapper.registerDeviceOnLineStatusObserve(observer);
    }

    /**
     * 取消订阅相应uuid在线状态
     */
    public void unRegisterDeviceOnLineStatusObserve(Observer observer) {
        mBaseP2pWrapper.unRegisterDeviceOnLineStatusObserve(observer);
    }

    /**
     * 初始化图传的surface，render等属性
     *
     * @param textureView 视频数据显示的TextureView
     * @param parentView  textureRootView 视频数据所在的ViewGroup
     */
    public void initVideoParams(TextureView textureView, ViewGroup parentView) {
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().
                getIpCameraControllerWrapperByDeviceId(uuid);
        ipCameraControllerWrapper.init(textureView, parentView, () -> currentResolution = -1);
    }

    /**
     * 重新surface,拓展场景时用到
     */
    public void reInitVideoParams(TextureView textureView, ViewGroup parentView, SurfaceReInitListener surfaceReInitListener) {
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().
                getIpCameraControllerWrapperByDeviceId(uuid);
        // Swaps in a new view through the existing controller; surfaceReInitListener is passed on
        // to learn when that is done.
        ipCameraControllerWrapper.reInit(textureView, parentView, surfaceReInitListener);
    }

    /**
     * 点击相应的通道开始播放
     *
     * @param channelIndex 默认传0
     * @param listener     开始播放后的回调
     */
    public void startLiveView(int channelIndex, boolean enableLowPower, CommonLiveOrPlaybackListener listener) {
        // The flag stays stored after this call, so later two-argument calls reuse the last value.
        this.enableLowPower = enableLowPower;
        startLiveView(channelIndex, listener);
    }

    /**
     * onLoad fires at once on the caller's thread; the rest runs inside the wrapper's context
     * after the local video buffer is cleared, so frames from the previous stream are not shown.
     * With playback active, playback is stopped and live view starts without the privacy check;
     * otherwise the privacy check runs first and may itself start live view.
     */
    public void startLiveView(int channelIndex, CommonLiveOrPlaybackListener listener1) {
        if (listener1 != null) {
            listener1.onLoad();
        }
        mBaseP2pWrapper.withContext(() -> {
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                    .avClientCleanVideoBuf();
            if (currentVideoStreamType == PLAY_BACK_VIDEO_STREAM) {
                // stopPlayBack runs its block on both success and failure, so the live start is
                // tried even when the device rejects the stop.
                stopPlayBack(() -> {
                    liveView(channelIndex, listener1);
                    return null;
                });
            } else {
                getDevicePrivacySwitchStatus(channelIndex, listener1);
            }
            return null;
        });
    }

    /**
     * Sends the start-live command and reads one result byte: 0 starts the stream, while -1, 1, 2
     * and every other value cancel the low-power timer and report through the listener. On success
     * the low-power timer starts when present and enabled, lens status 0 is reported, frame
     * receiving and the bit-rate task start only when ownerTinyuid is not empty, and the audio
     * type is reported last.
     */
    private void liveView(int channelIndex, CommonLiveOrPlaybackListener listener) {
        ViseLog.i("send start live view command");
        Boolean isSupportNewCommandStruct = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        BriririoCmdCallback<LiveViewRespBean> callback = new BriririoCmdCallback<LiveViewRespBean>() {
            @Override
            public void onResponse(LiveViewRespBean liveViewRespBean) {
                byte result = liveViewRespBean.result.getValue();
                if (result == 0) {
                    ViseLog.i("start Live view success audioType: " + liveViewRespBean.audio.getValue());
                    if (mLowPowerIpcRequest != null && enableLowPower) {
                        mLowPowerIpcRequest.startLiveVewTimer();
                    }
                    if (listener != null) {
                        listener.cameraLensStatus((short) 0);
                    }
                    //2.直播时视频查询码率
                    if (!TextUtils.isEmpty(ownerTinyuid)) {
                        currentResolution = -1;
                        // Frames are requested through the gateway id when there is one, otherwise
                        // through the camera's own uuid; every frame is handed to receiveFrameData
                        // with this call's listener.
                        mBaseP2pWrapper.loopReceiveFrameData2(channelIndex, isSupportNewCommandStruct,
                                TextUtils.isEmpty(gatewayDeviceId) ? uuid : gatewayDeviceId, ownerTinyuid,
                                null, frameInfo -> {
                                    receiveFrameData(frameInfo, listener);
                                    return null;
                                }
                                , null);
                        // Any earlier task is cancelled first so two tasks never report at once.
                        stopBitRateCalcTask();
                        // Each second the listener gets the bytes received since the last tick,
                        // which is then stored as the new baseline; for example totals of 500000
                        // now and 380000 a second ago report 120000.
                        mBitRateCalcTask = TaskKit.scheduleAtFixedRate(() -> {
                            if (listener != null) {
                                listener.bitRateStatus(bitRateBean.getCurrentReceiveTotalVideoFrameSize()
                                        - bitRateBean.getLastSecondReceiveTotalVideoFrameSize());
                            }
                            bitRateBean.setLastSecondReceiveTotalVideoFrameSize(bitRateBean.getCurrentReceiveTotalVideoFrameSize());
                        }, 1000);
                    }
                    if (listener != null) {
                        listener.audioStatus(liveViewRespBean.audio.getValue());
                    }

                } else if (result == -1) {
                    // Result -1 is passed on as fail(-1) unchanged.
                    if (mLowPowerIpcRequest != null) {
                        mLowPowerIpcRequest.cancelLiveViewTimer();
                    }
                    if (listener != null) {
                        listener.fail(-1);
                    }
                } else if (result == 1) {
                    // Result 1 is not a failure call: the listener only gets lens status 1 and no
                    // frames are received.
                    if (mLowPowerIpcRequest != null) {
                        mLowPowerIpcRequest.cancelLiveViewTimer();
                    }
                    if (listener != null) {
                        listener.cameraLensStatus((short) 1);
                    }
                } else if (result == 2) {
                    // Result 2 and any other unknown result map to two fixed error codes passed to
                    // fail.
                    if (mLowPowerIpcRequest != null) {
                        mLowPowerIpcRequest.cancelLiveViewTimer();
                    }
                    if (listener != null) {
                        listener.fail(Integer.parseInt("-860502"));
                    }
                } else {
                    if (mLowPowerIpcRequest != null) {
                        mLowPowerIpcRequest.cancelLiveViewTimer();
                    }
                    if (listener != null) {
                        listener.fail(Integer.parseInt("-860503"));
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // A transport failure passes the error code through unchanged; the stream type set
                // below has already been changed to live by then.
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("start Live view fail: " + errorCode);
            }
        };
        // Set before the command goes out, so destroyLiveView or queryAcrossDayTimeLineEventList
        // called before the answer treat live view as active.
        currentVideoStreamType = REAL_TIME_VIDEO_STREAM;
        // Both commands carry an empty body; the model and version decide which command layout the
        // device expects.
        if (isSupportNewCommandStruct) {
            liveViewService.startLiveViewNew(new EmptyPack()).execute(callback);
        } else {
            liveViewService.startLiveView(new EmptyPack()).execute(callback);
        }

    }

    /**
     * Builds a time-zone notification from the frame's offset in seconds: whole-hour offsets
     * become a zone through CalendarUtil, any other offset is replaced by the phone's current
     * offset. For example 28800 gives 28800 % 3600 == 0 and is used, while 19800 is not a whole
     * hour and the phone's offset is used. Live frames set device and display zone alike; playback
     * frames set only the display zone and keep the device zone from the previous notification.
     */
    private void updateTimeZoneController(int timeZone, byte liveFlag, CommonLiveOrPlaybackListener listener) {
        final TimeZoneNotifyBean notifyBean = new TimeZoneNotifyBean();
        if (liveFlag == 0) {
            notifyBean.isLiveStream = true;
            if (timeZone % 3600 == 0) {
                notifyBean.currentDeviceTimeZone = CalendarUtil.getTimeZone(timeZone);
            } else {
                notifyBean.currentDeviceTimeZone = CalendarUtil.getTimeZone(TimeZone.getDefault()
                        .getOffset(System.currentTimeMillis()) / 1000);
            }
            notifyBean.timeZone = notifyBean.currentDeviceTimeZone;
        } else if (liveFlag == 1) {
            notifyBean.isLiveStream = false;
            if (timeZone % 3600 == 0) {
                notifyBean.timeZone = CalendarUtil.getTimeZone(timeZone);
            } else {
                notifyBean.timeZone = CalendarUtil.getTimeZone(TimeZone.getDefault()
                        .getOffset(System.currentTimeMillis()) / 1000);
            }
            // The device zone comes from the last notification if there is one, so it keeps the
            // zone seen during live view; without one it falls back to the phone's offset.
            if (timeZoneBean != null) {
                notifyBean.currentDeviceTimeZone = timeZoneBean.currentDeviceTimeZone;
            } else {
                notifyBean.currentDeviceTimeZone = CalendarUtil.getTimeZone(TimeZone.getDefault()
                        .getOffset(System.currentTimeMillis()) / 1000);
            }
        }
        // A liveFlag other than 0 or 1 leaves both zone fields unset, but the notification is
        // still sent and stored.
        if (listener != null) {
            listener.timeZoneChange(notifyBean);
        }
        // Stored so the next frame compares its offset against this notification.
        timeZoneBean = notifyBean;
    }

    private void receiveFrameData(FrameInfo frameInfo, CommonLiveOrPlaybackListener listener) {
        int nReadSize = frameInfo.getStatus();
        int frameSize = frameInfo.getFrameSize();
        byte frameType = frameInfo.getFrameType();
        byte liveFlag = frameInfo.getLiveFlag();
        int frameTimeInMills = frameInfo.getFrameTimestamp();
        byte resolution = frameInfo.getResolution();
        int timezone = frameInfo.getTimeZone();
        short videoCodecId = frameInfo.getCodecId();
        final byte[] frameData = frameInfo.getDataBuffer();
        // Only frames with a non-negative read status add their size to the total that the
        // bit-rate task samples.
        if (nReadSize >= 0) {
            bitRateBean.setCurrentReceiveTotalVideoFrameSize(
                    bitRateBean.getCurrentReceiveTotalVideoFrameSize() + frameSize);
        }

        if (nReadSize == -20013 || nReadSize == -20014) {
            currentResolution = -1;
        }

        if (timeZoneBean != null) {
            boolean isLive = liveFlag == 0;
            if (timeZoneBean.isLiveStream != isLive) {
                if (frameType != 1) {
                    return;
                }
                timeZoneBean.isLiveStream = isLive;
                if (listener != null) {
                    listener.videoStatusChange(isLive, frameTimeInMills);
                }
            }
        }

        if (currentResolution != resolution) {
            ViseLog.i("resolution change");
            if (frameType != 1) {
                return;
            }
            //默认值先设置为1080P
            recordWidth = 1920;
            recordHeight = 1080;
            int[] resolution_wh = H264SpsParser.getSizeFromSps(frameData);
            // Size is taken from the SPS only when the parser returns two positive values;
            // otherwise it stays 1920x1080, or 2048x1536 for model code 011101.
            if (resolution_wh != null && resolution_wh.length == 2 && resolution_wh[0] > 0 && resolution_wh[1] > 0) {
                recordWidth = resolution_wh[0];
                recordHeight = resolution_wh[1];
            } else {
                if ("011101".equals(modelCode)) {
                    recordWidth = 2048;
                    recordHeight = 1536;
                }
            }
            ViseLog.i("current frameType is I Frame");
            vps_sps_pps_sei = RawDataUtils.splitHeader(videoCodecId, frameData);
            // Stored only after the headers are captured, so the next frame with the same
            // resolution skips this block.
            currentResolution = resolution;
            if (listener != null) {
                listener.videoResolutionChange(resolution, frameTimeInMills);
            }
        }
        // The device sends seconds and TimeZone uses milliseconds, hence the factor of 1000: an
        // offset of 28800 matches a raw offset of 28800000 and sends no update. The first frame
        // always sends one because no notification exists yet.
        if (timeZoneBean == null || timeZoneBean.timeZone.getRawOffset() != timezone * 1000) {
            updateTimeZoneController(timezone, liveFlag, listener);
        }
        //显示视频帧的其他信息 比如pts 等
        if (listener != null) {
            listener.onFrameInfo(frameInfo);
        }
        // Called for every frame that got this far; mp4Mux does nothing until a recording has been
        // started.
        mp4Mux(frameData, frameType, frameSize, frameTimeInMills);
    }

    /**
     * For models and versions that need it, asks the device for its privacy-switch state before
     * starting live view. An empty value fails with a fixed code; otherwise the value is reported
     * as lens status and live view starts only when it is 0, so any other value ends here with no
     * stream. Other models go straight to liveView.
     */
    private void getDevicePrivacySwitchStatus(int channelIndex, CommonLiveOrPlaybackListener listener) {
        if (ModelCodeUtil.Function.INSTANCE.isNeedSendGetCameraSwitchStatusCommand(modelCode, deviceVersion)) {
            ViseLog.i("send get Device Privacy Switch Status command");
            liveViewService.getDevicePrivacySwitchStatus(new EmptyPack())
                    .execute(new BriririoCmdCallback<PrivacySwitchRespBean>() {
                        @Override
                        public void onResponse(PrivacySwitchRespBean bufferData) {
                            ViseLog.i("send get Device Privacy Switch Status command success");
                            if (bufferData.uEnable.getValue() == null) {
                                if (listener != null) {
                                    listener.fail(Integer.parseInt("-860503"));
                                }
                                ViseLog.i("send get Device Privacy Switch Status command fail bufferData is null");
                            } else {
                                if (listener != null) {
                                    listener.cameraLensStatus(bufferData.uEnable.getValue());
                                }
                                if (bufferData.uEnable.getValue() == 0) {
                                    liveView(channelIndex, listener);
                                }
                            }

                        }

                        @Override
                        public void onFailure(int errorCode) {
                            if (listener != null) {
                                listener.fail(errorCode);
                            }
                            ViseLog.i("send get Device Privacy Switch Status command response fail: " + errorCode);
                        }
                    });
        } else {
            liveView(channelIndex, listener);
        }
    }

    /**
     * Local receiving and the bit-rate task stop before the command is sent, and the stream type
     * becomes NO_VIDEO_STREAM whatever the device answers. Only a successful answer cancels the
     * low-power timer, cancels frame receiving once more and calls success; a failure only passes
     * the code on.
     */
    public void stopLiveView(final StopLiveViewListener listener) {
        stopBitRateCalcTask();
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                .cancelReceiveFrameData();
        currentVideoStreamType = NO_VIDEO_STREAM;
        ViseLog.i("send stop live view command");
        liveViewService.stopLiveView(new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse fwCommonResponse) {
                ViseLog.i("stop LiveView success");
                if (mLowPowerIpcRequest != null) {
                    mLowPowerIpcRequest.cancelLiveViewTimer();
                }
                IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                        .cancelReceiveFrameData();
                if (listener != null) {
                    listener.success();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("stop LiveView fail: " + errorCode);
            }
        });
    }

    /**
     * Stop-live step that carries the playback arguments forward. The block runs on success and
     * on failure, so playback is still attempted and the caller gets its result.
     */
    private void stopLiveView2(final Function5<Integer, Long, Byte, Integer, Integer, Unit> block, int channelIndex, Long
            startTime, Byte recordType, Integer duration, Integer postTime) {
        // Local teardown matches stopLiveView, and the five playback arguments are passed back to
        // the block unchanged so startPlayBack can forward them.
        stopBitRateCalcTask();
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                .cancelReceiveFrameData();
        currentVideoStreamType = NO_VIDEO_STREAM;
        ViseLog.i("send stop live view command");
        liveViewService.stopLiveView(new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse fwCommonResponse) {
                ViseLog.i("stop LiveView success");
                if (mLowPowerIpcRequest != null) {
                    mLowPowerIpcRequest.cancelLiveViewTimer();
                }
                IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                        .cancelReceiveFrameData();
                if (block != null) {
                    block.invoke(channelIndex, startTime, recordType, duration, postTime);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ViseLog.i("stop LiveView fail: " + errorCode);
                if (block != null) {
                    block.invoke(channelIndex, startTime, recordType, duration, postTime);
                }
            }
        });
    }

    /**
     * Same local teardown as stopLiveView, but the block with the time-line query arguments runs
     * only on success and the low-power timer is left alone; after a failure the query is not
     * sent.
     */
    private void stopLiveView3(final Function5<Long, Long, TimeZone, TimeZone, Long, Unit> block, Long eventStartTimeMill, Long
            eventEndTimeMill, TimeZone timeZone, TimeZone devCurrentTimeZone, Long scrollPos) {
        stopBitRateCalcTask();
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                .cancelReceiveFrameData();
        currentVideoStreamType = NO_VIDEO_STREAM;
        ViseLog.i("send stop live view command");
        liveViewService.stopLiveView(new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse fwCommonResponse) {
                ViseLog.i("stop LiveView success");
                IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                        .cancelReceiveFrameData();
                if (block != null) {
                    block.invoke(eventStartTimeMill, eventEndTimeMill, timeZone, devCurrentTimeZone, scrollPos);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ViseLog.i("stop LiveView fail: " + errorCode);
            }
        });
    }

    /**
     * 发送开始播放命令
     *
     * @param channelIndex      通道索引
     * @param playbackStartTime 查询时间点瞬间时间
     * @param recordType        录像类型
     * @param postTime          播放窗的时间间隔
     * @param duration          录像移动
     */
    public void startPlayBack(int channelIndex, Long playbackStartTime,
                              Byte recordType, Integer duration, Integer postTime, CommonLiveOrPlaybackListener listener1) {
        // onLoad fires at once; inside the wrapper's context the video buffer is cleared, a
        // running live view is stopped first, and playback then starts with the same arguments. An
        // already running playback is not stopped; the new start command is sent directly.
        if (listener1 != null) {
            listener1.onLoad();
        }
        mBaseP2pWrapper.withContext(() -> {
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                    .avClientCleanVideoBuf();
            if (currentVideoStreamType == REAL_TIME_VIDEO_STREAM) {
                // startPlayBack2 takes primitives, so playbackStartTime, recordType, duration and
                // postTime must not be null on either path.
                stopLiveView2((channelIndex1, playbackStartTime1, recordType1, duration1, postTime1) -> {
                    startPlayBack2(channelIndex1, playbackStartTime1, recordType1, duration1, postTime1, listener1);
                    return null;
                }, channelIndex, playbackStartTime, recordType, duration, postTime);
            } else {
                startPlayBack2(channelIndex, playbackStartTime, recordType, duration, postTime, listener1);
            }
            return null;
        });
    }

    /**
     * 发送开始播放命令 异步
     */
    private void startPlayBack2(int channelIndex, long playbackStartTime,
                                byte recordType, int duration, int postTime, CommonLiveOrPlaybackListener listener) {
        // Marks playback active before sending control code 2 with the record type, duration and
        // postTime. Every answer goes to onPlayBackStatus before anything else; only command 2
        // with result 0 starts frame receiving, and only when ownerTinyuid is not empty. Unlike
        // live view, no bit-rate task is started.
        ViseLog.i("send start playback command");
        currentVideoStreamType = PLAY_BACK_VIDEO_STREAM;
        Boolean isSupportNewCommandStruct = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        BriririoCmdCallback<PlayBackRespBean> callback = new BriririoCmdCallback<PlayBackRespBean>() {
            @Override
            public void onResponse(PlayBackRespBean playBackRespBean) {
                if (listener != null) {
                    byte result = playBackRespBean.result.getValue();
                    short command = playBackRespBean.command.getValue();
                    listener.onPlayBackStatus(command, (short) result);
                }
                if (playBackRespBean.command.getValue() == 2) {
                    if (playBackRespBean.result.getValue() == 0) {
                        ViseLog.i("start playback success");
                        //3.回放时视频查询码率
                        if (!TextUtils.isEmpty(ownerTinyuid)) {
                            currentResolution = -1;
                            mBaseP2pWrapper.loopReceiveFrameData2(channelIndex, isSupportNewCommandStruct,
                                    TextUtils.isEmpty(gatewayDeviceId) ? uuid : gatewayDeviceId, ownerTinyuid,
                                    null, frameInfo -> {
                                        receiveFrameData(frameInfo, listener);
                                        return null;
                                    }
                                    , null);
                        }
                    } else {
                        ViseLog.i("start playback fail:" + playBackRespBean.result.getValue());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("start playback fail: " + errorCode);
            }
        };
        if (isSupportNewCommandStruct) {
            // Control code 2 here matches the command == 2 check above; stopPlayBack sends 1 and
            // pause sends 3 through the same command.
            liveViewService.playBackControllerV1(playbackStartTime, (short) 2, (short) recordType, (short) 0, (short) 0, duration, postTime,
                    new EmptyPack()).execute(callback);
        } else {
            liveViewService.playBackController(playbackStartTime, (short) 2, (short) recordType, (short) 0, (short) 0, duration, postTime,
                    new EmptyPack()).execute(callback);
        }
    }

    /**
     * Sends control code 3 through playBackControl with an adapter that forwards only failures and
     * a successful command-3 answer; every other callback is ignored. A command-3 answer with a
     * non-zero result calls neither success nor fail, and the listener must not be null because it
     * is called without a check.
     */
    public void pause(int channelIndex, long playbackStartTime,
                      byte recordType, int duration, int postTime, PlayBackPauseListener listener) {
        playBackControl(channelIndex, (byte) 3, playbackStartTime, recordType, duration, postTime, new CommonLiveOrPlaybackListener() {

            @Override
            public void fail(int code) {
                listener.fail(code);
            }

            @Override
            public void onFrameInfo(FrameInfo frameInfo) {

            }

            @Override
            public void bitRateStatus(Long bitRate) {

            }

            @Override
            public void videoStatusChange(boolean isLiveStream, int timeInMills) {

            }

            @Override
            public void onPlayBackStatus(Short command, Short result) {
                // The Short values are unboxed for the comparison, so success needs command 3 and
                // result 0 both.
                if (command == 3 && result == 0) {
                    listener.success();
                }
            }

            @Override
            public void videoResolutionChange(byte resolution, int timeInMills) {

            }

            @Override
            public void audioStatus(Short status) {

            }

            @Override
            public void onLoad() {

            }

            @Override
            public void timeZoneChange(TimeZoneNotifyBean timeZone) {

            }

            @Override
            public void cameraLensStatus(Short status) {

            }
        });
    }

    /**
     * 回放停止播放的命令
     */
    public void stopPlayBack(Function0 block) {
        // Clears the stream type at once, then sends control code 1 with the current time in epoch
        // seconds (milliseconds divided by 1000) and zero for the other fields. On success frame
        // receiving is cancelled before the block runs; on failure the block runs without that
        // cancel, so callers always get to continue.
        currentVideoStreamType = NO_VIDEO_STREAM;
        ViseLog.i("send stop playback command");
        Boolean isSupportNewCommandStruct = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        BriririoCmdCallback<PlayBackRespBean> callback = new BriririoCmdCallback<PlayBackRespBean>() {
            @Override
            public void onResponse(PlayBackRespBean playBackRespBean) {
                ViseLog.i("stop playback success");
                IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                        .cancelReceiveFrameData();
                if (block != null) {
                    block.invoke();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (block != null) {
                    block.invoke();
                }
                ViseLog.i("stop playback fail: " + errorCode);
            }
        };
        if (isSupportNewCommandStruct) {
            liveViewService.playBackControllerV1(Calendar.getInstance().getTimeInMillis() / 1000L, (short) 1, (short) 0, (short) 0, (short) 0, 0, 0, new EmptyPack()).execute(callback);
        } else {
            liveViewService.playBackController(Calendar.getInstance().getTimeInMillis() / 1000L, (short) 1, (short) 0, (short) 0, (short) 0, 0, 0, new EmptyPack()).execute(callback);
        }
    }

    /**
     * Same stop command as stopPlayBack, but the block with the time-line query arguments runs
     * only on success; after a failure the query is not sent.
     */
    private void stopPlayBack3(final Function5<Long, Long, TimeZone, TimeZone, Long, Unit> block, long eventStartTimeMill, long
            eventEndTimeMill, TimeZone timeZone, TimeZone devCurrentTimeZone, long scrollPos) {
        currentVideoStreamType = NO_VIDEO_STREAM;
        ViseLog.i("send stop playback command");
        Boolean isSupportNewCommandStruct = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        BriririoCmdCallback<PlayBackRespBean> callback = new BriririoCmdCallback<PlayBackRespBean>() {
            @Override
            public void onResponse(PlayBackRespBean playBackRespBean) {
                ViseLog.i("stop playback success");
                IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                        .cancelReceiveFrameData();
                if (block != null) {
                    block.invoke(eventStartTimeMill, eventEndTimeMill, timeZone, devCurrentTimeZone, scrollPos);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ViseLog.i("stop playback fail: " + errorCode);
            }
        };
        if (isSupportNewCommandStruct) {
            liveViewService.playBackControllerV1(Calendar.getInstance().getTimeInMillis() / 1000L, (short) 1, (short) 0, (short) 0, (short) 0, 0, 0, new EmptyPack()).execute(callback);
        } else {
            liveViewService.playBackController(Calendar.getInstance().getTimeInMillis() / 1000L, (short) 1, (short) 0, (short) 0, (short) 0, 0, 0, new EmptyPack()).execute(callback);
        }
    }

    /**
     * 回放播放下一个文件(下一个时间片段)接口的命令
     */
    public void playBackControl(int channelIndex, byte parameter, long playbackStartTime, byte recordType, int duration,
                                int postTime, CommonLiveOrPlaybackListener listener) {
        // control 2的时候需要清空本地的音视频缓存数据，其余的情况直接发送控制码
        if (parameter == 2) {
            // Control 2 waits for the audio and video buffers to be cleared and sends the command
            // from that completion callback, so data from the old position is gone first; this
            // runs inside the wrapper's context.
            mBaseP2pWrapper.withContext(() -> {
                IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                        .avClientCleanVideoAudioBuf(new Function0() {
                            @Override
                            public Object invoke() {
                                playBackControl2(channelIndex, parameter, playbackStartTime, recordType, duration, postTime, listener);
                                return null;
                            }
                        });
                return null;
            });
        } else {
            // All other control codes are sent straight away with no buffer clearing.
            playBackControl2(channelIndex, parameter, playbackStartTime, recordType, duration, postTime, listener);
        }
    }

    private void playBackControl2(int channelIndex, byte parameter, long playbackStartTime, byte recordType, int duration,
                                  int postTime, CommonLiveOrPlaybackListener listener) {
        // Two model checks: one picks the command layout from model and version, the other decides
        // from the model alone whether the start time must be shifted by postTime before sending.
        Boolean isSupportNewCommandStruct = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        Boolean isSupportNewPlayStruct = ModelCodeUtil.Function.INSTANCE.supportNewPlyBackStruct(modelCode);
        BriririoCmdCallback<PlayBackRespBean> callback = new BriririoCmdCallback<PlayBackRespBean>() {
            @Override
            public void onResponse(PlayBackRespBean playBackRespBean) {
                // A successful command 2 restarts frame receiving with three hooks: one clears the
                // local video buffer and resets resolution before frames flow, one handles each
                // frame, and one passes a receive error to fail. onPlayBackStatus is called
                // afterwards for every answer, unlike startPlayBack2, which calls it first.
                if (playBackRespBean.command.getValue() == 2) {
                    if (playBackRespBean.result.getValue() == 0) {
                        ViseLog.i("start playback success");
                        //3.回放时视频查询码率
                        if (!TextUtils.isEmpty(ownerTinyuid)) {
                            mBaseP2pWrapper.loopReceiveFrameData2(channelIndex, isSupportNewCommandStruct,
                                    TextUtils.isEmpty(gatewayDeviceId) ? uuid : gatewayDeviceId, ownerTinyuid,
                                    () -> {
                                        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                                                .clearLocalVideoBuffer();
                                        currentResolution = -1;
                                        return null;
                                    },
                                    frameInfo -> {
                                        receiveFrameData(frameInfo, listener);
                                        return null;
                                    }, (errorCode) -> {
                                        if (listener != null) {
                                            listener.fail(errorCode);
                                        }
                                    });
                        }
                    } else {
                        ViseLog.i("start playback fail:" + playBackRespBean.result.getValue());
                    }
                }
                if (listener != null) {
                    listener.onPlayBackStatus(playBackRespBean.command.getValue(), (short) playBackRespBean.result.getValue());
                }

            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }

            }
        };
        ViseLog.i("start send playbackControl command:" + parameter + " playbackStartTime:" + playbackStartTime
                + " duration:" + duration + " postTime:" + postTime + " isSupportNewPlayStruct:" + isSupportNewPlayStruct);
        // Models without the newer playback layout get postTime added to the start time; for
        // example a start of 1000 with postTime 30 is sent as 1030, while the log above still
        // shows 1000.
        if (!isSupportNewPlayStruct) {
            playbackStartTime += postTime;
        }
        if (isSupportNewCommandStruct) {
            liveViewService.playBackControllerV1(playbackStartTime, (short) parameter, (short) recordType, (short) 0, (short) 0,
                    duration, postTime, new EmptyPack()).execute(callback);
        } else {
            liveViewService.playBackController(playbackStartTime, (short) parameter, (short) recordType, (short) 0, (short) 0,
                    duration, postTime, new EmptyPack()).execute(callback);
        }
    }

    /**
     * 打开报警音
     *
     * @param alarmTime 报警音持续时间
     */
    public void openSirenAlarm(byte alarmTime, OpenAlarmListener listener) {
        // Delegates with alarm type 7; alarmTime is widened to short and sent unchanged.
        openSirenAlarm((byte) 7, alarmTime, listener);
    }

    /**
     * A successful answer resets the low-power live-view timer before telling the listener; a
     * failure leaves the timer alone and passes the code on.
     */
    public void openSirenAlarm(byte alarmType, byte alarmTime, OpenAlarmListener listener) {
        liveViewService.openSirenAlarm((short) alarmType, (short) alarmTime, new EmptyPack())
                .execute(new BriririoCmdCallback<FWCommonResponse>() {
                    @Override
                    public void onResponse(FWCommonResponse fwCommonResponse) {
                        if (mLowPowerIpcRequest != null) {
                            mLowPowerIpcRequest.resetLiveViewTimer();
                        }
                        if (listener != null) {
                            listener.success();
                        }
                        ViseLog.i("open siren alarm success");
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        if (listener != null) {
                            listener.fail(errorCode);
                        }
                        ViseLog.i("open siren alarm fail: " + errorCode);
                    }
                });
    }

    /**
     * 关闭报警音
     *
     * @param alarmTime 报警音持续时间
     */
    public void closeSirenAlarm(byte alarmTime, CloseAlarmListener listener) {
        // Delegates with the same fixed alarm type as openSirenAlarm.
        closeSirenAlarm((byte) 7, alarmTime, listener);
    }

    /**
     * Mirrors openSirenAlarm with the close command: success resets the low-power timer, failure
     * only forwards the code.
     */
    public void closeSirenAlarm(byte alarmType, byte alarmTime, CloseAlarmListener listener) {
        liveViewService.closeSirenAlarm((short) alarmType, (short) alarmTime, new EmptyPack())
                .execute(new BriririoCmdCallback<FWCommonResponse>() {
                    @Override
                    public void onResponse(FWCommonResponse fwCommonResponse) {
                        if (mLowPowerIpcRequest != null) {
                            mLowPowerIpcRequest.resetLiveViewTimer();
                        }
                        if (listener != null) {
                            listener.success();
                        }
                        ViseLog.i("close siren alarm success");
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        if (listener != null) {
                            listener.fail(errorCode);
                        }
                        ViseLog.i("close siren alarm fail: " + errorCode);
                    }
                });
    }

    /**
     * Copies the reply into a SirenInfoBean; enable and type are narrowed with byteValue, so any
     * value outside the byte range wraps. No low-power timer reset happens here.
     */
    public void getSirenStatus(GetSirenStatusListener listener) {
        liveViewService.getSirenStatus(new EmptyPack()).execute(new BriririoCmdCallback<SirenInfoRespBean>() {

            @Override
            public void onResponse(SirenInfoRespBean sirenInfoRespBean) {
                SirenInfoBean mSirenInfoBean = new SirenInfoBean();
                mSirenInfoBean.duration = sirenInfoRespBean.duration.getValue();
                mSirenInfoBean.enable = sirenInfoRespBean.enable.getValue().byteValue();
                mSirenInfoBean.surplusduration = sirenInfoRespBean.surplusduration.getValue();
                mSirenInfoBean.type = sirenInfoRespBean.type.getValue().byteValue();
                mSirenInfoBean.volume = sirenInfoRespBean.volume.getValue();
                if (listener != null) {
                    listener.success(mSirenInfoBean);
                }
                ViseLog.i("get siren alarm status success enable: " + sirenInfoRespBean.enable.getValue() +
                        ", duration: " + sirenInfoRespBean.duration.getValue() + ", surplusduration: " +
                        sirenInfoRespBean.surplusduration.getValue());
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("get siren alarm status fail: " + errorCode);
            }
        });
    }

    /**
     * 云台转向
     */
    public void rotateLeftOrRight(byte actionId, PtzStatusListener listener) {
        // The step count for the move depends on the model and the action; the switch only picks
        // the log text, and an action it does not list logs with an empty prefix.
        byte stepNumber = DeviceFunctionManager.INSTANCE.getDevicePtzStepNumber(modelCode, actionId);
        String currentRotateTip = "";
        switch (actionId) {
            case CommandType.TURN_LEFT:
                currentRotateTip = "rotate left";
                break;
            case CommandType.BG_PTZ_CMD_DOWN:
            case CommandType.BG_PTZ_CMD_LONGPRESS_DOWN:
                currentRotateTip = "rotate down";
                break;
            case CommandType.TURN_STOP:
                currentRotateTip = "rotate stop";
                break;
            case CommandType.TURN_RIGHT:
                currentRotateTip = "rotate right";
                break;
            case CommandType.BG_PTZ_CMD_UP:
            case CommandType.BG_PTZ_CMD_LONGPRESS_UP:
                currentRotateTip = "rotate up";
                break;
            case CommandType.LONG_TURN_RIGHT:
                currentRotateTip = "long rotate right";
                break;
            case CommandType.LONG_TURN_LEFT:
                currentRotateTip = "long rotate left";
        }
        // A final copy is needed so the anonymous callback below can capture the text.
        final String tempRotateTip = currentRotateTip;
        liveViewService.rotateLeftOrRight((short) actionId, (short) stepNumber, new EmptyPack())
                .execute(new BriririoCmdCallback<PtzStatusRespBean>() {
                    @Override
                    public void onResponse(PtzStatusRespBean ptzStatusRespBean) {
                        // Success reaches the listener only for models and versions that support
                        // the end-of-travel tips; for others a successful move calls nothing,
                        // while failures always reach the listener.
                        if (listener != null && ModelCodeUtil.Function.INSTANCE.supportPTZGOTOENDShowTips(modelCode, deviceVersion)) {
                            PtzStatusBean mPtzStatusBean = new PtzStatusBean();
                            mPtzStatusBean.statusCmd = ptzStatusRespBean.statusCmd.getValue().byteValue();
                            mPtzStatusBean.result = ptzStatusRespBean.result.getValue().byteValue();
                            mPtzStatusBean.trackingStatus = ptzStatusRespBean.trackingStatus.getValue().byteValue();
                            listener.success(mPtzStatusBean);
                        }
                        ViseLog.i(tempRotateTip + " success, trackingStatus: " + ptzStatusRespBean.trackingStatus.getValue());
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        if (listener != null) {
                            listener.fail(errorCode);
                        }
                        ViseLog.i(tempRotateTip + " fail: " + errorCode);
                    }
                });
    }

    /**
     * 查询云台状态
     */
    public void onPTZStatusListener(PtzStatusListener listener) {
        // Asks for the current pan-tilt status; the same model and version gate as
        // rotateLeftOrRight decides whether a success reaches the listener.
        liveViewService.onPTZStatusListener(new EmptyPack()).execute(new BriririoCmdCallback<PtzStatusRespBean>() {
            @Override
            public void onResponse(PtzStatusRespBean ptzStatusRespBean) {
                if (listener != null && ModelCodeUtil.Function.INSTANCE.supportPTZGOTOENDShowTips(modelCode, deviceVersion)) {
                    PtzStatusBean mPtzStatusBean = new PtzStatusBean();
                    mPtzStatusBean.statusCmd = ptzStatusRespBean.statusCmd.getValue().byteValue();
                    mPtzStatusBean.result = ptzStatusRespBean.result.getValue().byteValue();
                    mPtzStatusBean.trackingStatus = ptzStatusRespBean.trackingStatus.getValue().byteValue();
                    listener.success(mPtzStatusBean);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("onPTZStatusListener fail: " + errorCode);
            }
        });
    }

    /**
     * 查询云台状态New
     */
    public void onPTZStatusListener2(PtzStatusListener listener) {
        // Same handling as onPTZStatusListener but with the service's second status command; the
        // failure log keeps the first method's name.
        liveViewService.onPTZStatusListener2(new EmptyPack()).execute(new BriririoCmdCallback<PtzStatusRespBean>() {
            @Override
            public void onResponse(PtzStatusRespBean ptzStatusRespBean) {
                if (listener != null && ModelCodeUtil.Function.INSTANCE.supportPTZGOTOENDShowTips(modelCode, deviceVersion)) {
                    PtzStatusBean mPtzStatusBean = new PtzStatusBean();
                    mPtzStatusBean.statusCmd = ptzStatusRespBean.statusCmd.getValue().byteValue();
                    mPtzStatusBean.result = ptzStatusRespBean.result.getValue().byteValue();
                    mPtzStatusBean.trackingStatus = ptzStatusRespBean.trackingStatus.getValue().byteValue();
                    listener.success(mPtzStatusBean);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("onPTZStatusListener fail: " + errorCode);
            }
        });
    }

    public void switchResolution(byte resolution, SwitchResolutionListener listener) {
        liveViewService.switchResolution((short) resolution, new EmptyPack())
                .execute(new BriririoCmdCallback<FWCommonResponse>() {
                    @Override
                    public void onResponse(FWCommonResponse fwCommonResponse) {
                        if (listener != null) {
                            listener.success(resolution);
                        }
                        ViseLog.i("switch resolution success: " + resolution);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        if (listener != null) {
                            listener.fail(errorCode);
                        }
                        ViseLog.i("switch resolution fail: " + errorCode);
                    }
                });
    }

    /**
     * Reads both flood-light fields and narrows them to byte for the listener.
     */
    public void getFloodLightParams(FloodLightParamsListener listener) {
        liveViewService.getFloodLightParams(new EmptyPack()).execute(new BriririoCmdCallback<FloodLightParamsRespBean>() {
            @Override
            public void onResponse(FloodLightParamsRespBean floodLightParamsRespBean) {
                FloodLightParamsBean mFloodLightParamsBean = new FloodLightParamsBean();
                mFloodLightParamsBean.exist = floodLightParamsRespBean.exist.getValue().byteValue();
                mFloodLightParamsBean.light = floodLightParamsRespBean.light.getValue().byteValue();
                if (listener != null) {
                    listener.success(mFloodLightParamsBean);
                }
                ViseLog.i("get doorbell flood light params success");
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("get doorbell flood light params fail");
            }
        });
    }

    /**
     * A successful set reports a bean built from the request: exist is fixed to 0x01 and light is
     * the value just sent, since the reply carries no state.
     */
    public void setFloodLightParams(byte enable, FloodLightParamsListener listener) {
        liveViewService.setFloodLightParams((short) enable, new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse fwCommonResponse) {
                FloodLightParamsBean bean = new FloodLightParamsBean();
                bean.exist = 0x01;
                bean.light = enable;
                if (listener != null) {
                    listener.success(bean);
                }
                ViseLog.i("set doorbell flood light params success");
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("set doorbell flood light params fail");
            }
        });
    }

    /**
     * A successful read resets the low-power timer, and each field is narrowed to byte; for model
     * code 011101 the reported durations are overwritten after the copy.
     */
    public void getSpotLightParamsInfo(GetSpotLightParamsListener listener) {
        liveViewService.getSpotLightParamsInfo(new EmptyPack()).execute(new BriririoCmdCallback<SpotLightParamsRespBean>() {
            @Override
            public void onResponse(SpotLightParamsRespBean bufferData) {
                if (mLowPowerIpcRequest != null) {
                    mLowPowerIpcRequest.resetLiveViewTimer();
                }
                ViseLog.i("get spot light params success");
                SpotLightParamsBean mSpotLightParamsBean = new SpotLightParamsBean();
                mSpotLightParamsBean.enable = bufferData.enable.getValue().byteValue();
                mSpotLightParamsBean.duration = bufferData.duration.getValue().byteValue();
                mSpotLightParamsBean.luminance = bufferData.luminance.getValue().byteValue();
                mSpotLightParamsBean.surplusduration = bufferData.surplusduration.getValue().byteValue();
                // 该型号固定使用60秒的开灯时间
                if ("011101".equals(modelCode)) {
                    mSpotLightParamsBean.duration = 60;
                    mSpotLightParamsBean.surplusduration = 60;
                }
                if (listener != null) {
                    listener.success(mSpotLightParamsBean);
                }
                ViseLog.i("get spot light params luminance: " + bufferData.luminance.getValue() + ", duration: " +
                        bufferData.duration.getValue() + ", enable: " + bufferData.enable.getValue() + ", surplusduration: " +
                        bufferData.surplusduration.getValue());
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("get spot light params fail: " + errorCode);
            }
        });
    }

    /**
     * Reads the spot-light switch state and luminance, narrows both to byte, and resets the
     * low-power timer on success.
     */
    public void getSpotLightSwitchStatus(SpotLightSwitchStatusListener listener) {
        liveViewService.getSpotLightSwitchStatus(new EmptyPack()).execute(new BriririoCmdCallback<SpotLightSwitchStatusRespBean>() {
            @Override
            public void onResponse(SpotLightSwitchStatusRespBean spotLightSwitchStatusRespBean) {
                if (mLowPowerIpcRequest != null) {
                    mLowPowerIpcRequest.resetLiveViewTimer();
                }
                ViseLog.i("get spot light switch status success");
                ViseLog.i("get spot light switch status status: " + spotLightSwitchStatusRespBean.status.getValue() +
                        ", luminance: " + spotLightSwitchStatusRespBean.luminance.getValue());
                SpotLightSwitchStatusBean mSpotLightSwitchStatusBean = new SpotLightSwitchStatusBean();
                mSpotLightSwitchStatusBean.status = spotLightSwitchStatusRespBean.status.getValue().byteValue();
                mSpotLightSwitchStatusBean.luminance = spotLightSwitchStatusRespBean.luminance.getValue().byteValue();
                if (listener != null) {
                    listener.success(mSpotLightSwitchStatusBean);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
            }
        });
    }

    /**
     * Success echoes the requested state and luminance and resets the low-power timer; on failure
     * only a log entry is written and the listener gets no call.
     */
    public void setSpotLightSwitchStatus(final byte switchStatus, final byte liumen, final SpotLightSwitchStatusListener
            listener) {
        ViseLog.i("set spot light switch status status: " + switchStatus + ", luminance: " + liumen);
        liveViewService.setSpotLightSwitchStatus((short) switchStatus, (short) liumen, new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse fwCommonResponse) {
                if (mLowPowerIpcRequest != null) {
                    mLowPowerIpcRequest.resetLiveViewTimer();
                }
                SpotLightSwitchStatusBean mSpotLightSwitchStatusBean = new SpotLightSwitchStatusBean();
                mSpotLightSwitchStatusBean.status = switchStatus;
                mSpotLightSwitchStatusBean.luminance = liumen;
                if (listener != null) {
                    listener.success(mSpotLightSwitchStatusBean);
                }
                ViseLog.i("set spot light switch status success");
            }

            @Override
            public void onFailure(int errorCode) {
                ViseLog.i("set spot light switch status fail: " + errorCode);
            }
        });
    }

    public void getDeviceHealthAssessment(GetDeviceHealthAssessmentListener listener) {
        //获取信号强度  /电池电量  /自动追踪状态  /人脸识别状态  /人形识别状态
        ViseLog.i("get device health assessment");
        // The reply is read field by field: power only for battery-powered models and
        // auto-tracking only for models that support it, with -1 reported for a field the model
        // lacks; signal is narrowed to short and the rest to byte.
        liveViewService.getDeviceHealthAssessment((short) 0x01, new EmptyPack()).execute(new BriririoCmdCallback<DeviceHealthAssessmentRespBean>() {
            @Override
            public void onResponse(DeviceHealthAssessmentRespBean deviceHealthAssessmentRespBean) {
                ViseLog.i("get device health assessment success");
                DeviceHealthAssessmentBean mDeviceHealthAssessmentBean = new DeviceHealthAssessmentBean();
                mDeviceHealthAssessmentBean.signal = deviceHealthAssessmentRespBean.signal.getValue().shortValue();
                if (ModelCodeUtil.Function.supportBatteryPower(modelCode)) {
                    mDeviceHealthAssessmentBean.power = deviceHealthAssessmentRespBean.power.getValue().byteValue();
                } else {
                    mDeviceHealthAssessmentBean.power = -1;
                }
                if (ModelCodeUtil.Function.supportAutoTrack(modelCode)) {
                    mDeviceHealthAssessmentBean.autoTracking = deviceHealthAssessmentRespBean.autoTracking.getValue().byteValue();
                } else {
                    mDeviceHealthAssessmentBean.autoTracking = -1;
                }
                mDeviceHealthAssessmentBean.faceRecognition = deviceHealthAssessmentRespBean.faceRecognition.getValue().byteValue();
                mDeviceHealthAssessmentBean.humanoidRecognition = deviceHealthAssessmentRespBean.humanoidRecognition.getValue().byteValue();
                if (listener != null) {
                    listener.success(mDeviceHealthAssessmentBean);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("get device health assessment fail:" + errorCode);
            }
        });
    }

    /**
     * 打开udpSocket语音对讲
     *
     * @param micChannelIndex micChannelIndex
     * @param controlCmd      controlCmd
     */
    public void openVoiceIntercom(int micChannelIndex, int controlCmd, byte onlyReceiveExistAudioData, OpenVoiceIntercomListener listener) {
        // Builds a mono 16-bit codec spec from the model's encoder type: type 2 uses 16 kHz at 64
        // kbps for the three listed models and 48 kHz at 128 kbps for others, type 1 sets 8 kHz
        // and leaves the bit rate as the spec's default, and any other type keeps the spec's
        // default rate.
        Boolean isSupportNewCommandStruct = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        int audioEncoderType = ModelCodeUtil.Function.INSTANCE.supportAudioEncoderType(modelCode);
        AudioCodecSpec mAudioCodecSpec = new AudioCodecSpec();
        mAudioCodecSpec.setStereo(false);
        mAudioCodecSpec.set16BitSampleFormat(true);
        mAudioCodecSpec.setAudioChannelFormat(1);
        if (audioEncoderType == 2) {
            // 这些型号采用AAC_16000_16bit_mono编码器
            if (modelCode.equals("010901") ||
                    modelCode.equals("011101") ||
                    modelCode.equals("011102")) {
                mAudioCodecSpec.setAudioSampleRate(16000);
                mAudioCodecSpec.setAudioBitRate(64000);
            } else {
                mAudioCodecSpec.setAudioSampleRate(48000);
                mAudioCodecSpec.setAudioBitRate(128000);
            }
        } else if (audioEncoderType == 1) {
            mAudioCodecSpec.setAudioSampleRate(8000);
        }

        // The talk session goes through the gateway id when present, otherwise through the uuid,
        // with ownerTinyuid attached like the frame receive loop.
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                .openVoiceIntercom(isSupportNewCommandStruct, TextUtils.isEmpty(gatewayDeviceId) ? uuid : gatewayDeviceId, ownerTinyuid,
                        audioEncoderType, onlyReceiveExistAudioData, micChannelIndex, controlCmd, mAudioCodecSpec, null, openVoiceIntercomBean -> {
                            // Only an open without error stores its control command for
                            // destroyLiveView; the low-power timer is reset and the listener
                            // called whatever the result.
                            if (openVoiceIntercomBean.getErrorCode() >= 0) {
                                currentOpenVoiceIntercomControlCmd = openVoiceIntercomBean.getControlCmd();
                            }
                            if (mLowPowerIpcRequest != null) {
                                mLowPowerIpcRequest.resetLiveViewTimer();
                            }
                            if (listener != null) {
                                listener.onOpen(openVoiceIntercomBean);
                            }
                        });
    }

    /**
     * Reorders the arguments for closeVoiceIntercom2: sessionId and controlCmd swap places, and
     * onlyCloseControlCmdBlock is passed as its loopWhenClose.
     */
    public void closeVoiceIntercom(int sessionId, byte controlCmd, int micChannelIndex, boolean onlyCloseControlCmdBlock, CloseVoiceIntercomListener listener) {
        closeVoiceIntercom2(controlCmd, micChannelIndex, sessionId, onlyCloseControlCmdBlock, listener);
    }

    /**
     * The stored command is cleared only when the close succeeds and its command equals the stored
     * one, so closing a different command leaves it for destroyLiveView; equals against a null
     * stored value is false. The low-power timer is reset after every close result.
     */
    public void closeVoiceIntercom2(final byte controlCmd, int micChannelIndex, int sessionId, boolean loopWhenClose,
                                    CloseVoiceIntercomListener listener) {
        int audioEncoderType = ModelCodeUtil.Function.INSTANCE.supportAudioEncoderType(modelCode);
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                .closeVoiceIntercom(controlCmd, audioEncoderType, micChannelIndex, sessionId, loopWhenClose, closeVoiceIntercomBean -> {
                    if (closeVoiceIntercomBean.getErrorCode() >= 0) {
                        if (closeVoiceIntercomBean.getControlCmd().equals(currentOpenVoiceIntercomControlCmd)) {
                            currentOpenVoiceIntercomControlCmd = null;
                        }
                    }
                    if (mLowPowerIpcRequest != null) {
                        mLowPowerIpcRequest.resetLiveViewTimer();
                    }
                    if (listener != null) {
                        listener.onClose(closeVoiceIntercomBean);
                    }
                });
    }


    /**
     * Uses the same codec choice as openVoiceIntercom, but stores no state and does not reset the
     * low-power timer.
     */
    public void openAudioPlay(int controlCmd, OpenAudioPlayListener listener) {
        Boolean isSupportNewCommandStruct = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        int audioEncoderType = ModelCodeUtil.Function.INSTANCE.supportAudioEncoderType(modelCode);
        AudioCodecSpec mAudioCodecSpec = new AudioCodecSpec();
        mAudioCodecSpec.setStereo(false);
        mAudioCodecSpec.set16BitSampleFormat(true);
        mAudioCodecSpec.setAudioChannelFormat(1);
        if (audioEncoderType == 2) {
            // 这些型号采用AAC_16000_16bit_mono编码器
            if (modelCode.equals("010901") ||
                    modelCode.equals("011101") ||
                    modelCode.equals("011102")) {
                mAudioCodecSpec.setAudioSampleRate(16000);
                mAudioCodecSpec.setAudioBitRate(64000);
            } else {
                mAudioCodecSpec.setAudioSampleRate(48000);
                mAudioCodecSpec.setAudioBitRate(128000);
            }
        } else if (audioEncoderType == 1) {
            mAudioCodecSpec.setAudioSampleRate(8000);
        }

        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                .openAudioPlay(isSupportNewCommandStruct, TextUtils.isEmpty(gatewayDeviceId) ? uuid : gatewayDeviceId, ownerTinyuid,
                        audioEncoderType, controlCmd, mAudioCodecSpec, null, openAudioPlayBean -> {
                            if (listener != null) {
                                listener.onOpen(openAudioPlayBean);
                            }
                        });
    }

    /**
     * The encoder type is passed again so the controller stops the matching audio path; the
     * listener's onClose has no result argument.
     */
    public void closeAudioPlay(CloseAudioPlayListener listener) {
        int audioEncoderType = ModelCodeUtil.Function.INSTANCE.supportAudioEncoderType(modelCode);
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                .closeAudioPlay(audioEncoderType, () -> {
                    if (listener != null) {
                        listener.onClose();
                    }
                });
    }

    /**
     * 查询一天时间轴的事件列表(取一天中的一个时间片段)
     *
     * @param eventStartTimeMill 时间片段起始时间
     * @param eventEndTimeMill   时间片段结束时间
     * @param listener           查询事件列表的回调函数
     * @param scrollPos          查询的起点误差位置
     */
    public void queryTimeLineEventList(long eventStartTimeMill, long eventEndTimeMill, final TimeZone timeZone,
                                       TimeZone devCurrentTimeZone, long scrollPos, final QueryTimeLineEventListener listener) {
        // Starts the parser before sending the query, handing it the range in seconds, the device
        // zone and scrollPos; its callback reports timeOut on an exceptional start, or otherwise
        // the parsed day list with the scroll position. For example 5400000 ms becomes 5400 s. The
        // device's reply bytes are then fed to the same parser, so the list comes back through
        // that callback and not through the command callback.
        ViseLog.i(" query time line event list scroll position: " + scrollPos);
        timeLineEventParser.startParse(eventStartTimeMill / 1000L, eventEndTimeMill / 1000L,
                devCurrentTimeZone, (dayslist, isExceptionStart, scrollPos1) -> {
                    if (isExceptionStart) {
                        if (listener != null) {
                            listener.timeOut();
                        }
                    } else {
                        if (listener != null) {
                            listener.data(dayslist, scrollPos1);
                        }
                    }
                    return null;
                }, scrollPos, new BaseContinuation<Unit>() {
                    @Override
                    public void resumeWithException(Throwable exception) {
                        ViseLog.i(exception.getMessage());
                    }

                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resume(Unit value) {

                    }
                });
        // The timeZone argument is used only to format these log lines, falling back to the
        // phone's default zone when null.
        TimeZone logTimeZone = timeZone == null ? TimeZone.getDefault() : timeZone;
        ViseLog.e("eventStartTime = " + eventStartTimeMill + ",eventEndTime = " + eventEndTimeMill);
        Calendar timeStartCal = Calendar.getInstance(logTimeZone);
        Calendar timeEndCal = Calendar.getInstance(logTimeZone);
        timeStartCal.setTimeInMillis(eventStartTimeMill);
        timeEndCal.setTimeInMillis(eventEndTimeMill);
        ViseLog.i("search from " + timeStartCal.get(Calendar.YEAR) + "/"
                + (timeStartCal.get(Calendar.MONTH) + 1) + "/"
                + timeStartCal.get(Calendar.DAY_OF_MONTH) + " "
                + timeStartCal.get(Calendar.HOUR_OF_DAY) + ":"
                + timeStartCal.get(Calendar.MINUTE) + ":"
                + timeStartCal.get(Calendar.SECOND));
        ViseLog.i("       to   " + timeEndCal.get(Calendar.YEAR) + "/"
                + (timeEndCal.get(Calendar.MONTH) + 1) + "/"
                + timeEndCal.get(Calendar.DAY_OF_MONTH) + " "
                + timeEndCal.get(Calendar.HOUR_OF_DAY) + ":"
                + timeEndCal.get(Calendar.MINUTE) + ":"
                + timeEndCal.get(Calendar.SECOND));
        liveViewService.queryTimeLineEventList(eventStartTimeMill / 1000L, eventEndTimeMill / 1000L, new EmptyPack()).execute(new BriririoCmdCallback<RawCmdDataByteArray>() {
            @Override
            public void onResponse(RawCmdDataByteArray rawCmdDataByteArray) {
                // A zero flag byte reports no SD card and cancels the parser started above, so its
                // callback does not deliver data.
                if (rawCmdDataByteArray.bytes[NO_SD_FLAG + 3] == 0x00) {    // 51 8b 06 00，这里第四个字节是0，为没有SD卡
                    if (listener != null) {
                        ViseLog.i("The device does not have an SD card ");
                        listener.existSd(false);
                    }

                    timeLineEventParser.cancel(new BaseContinuation<Unit>() {
                        @Override
                        public void resumeWithException(Throwable exception) {
                            ViseLog.i(exception.getMessage());
                        }

                        @Override
                        public CoroutineContext getContext() {
                            return EmptyCoroutineContext.INSTANCE;
                        }

                        @Override
                        public void resume(Unit o) {

                        }
                    });
                } else {
                    if (listener != null) {
                        listener.existSd(true);
                    }
                    // Each reply is added to the parser as raw bytes; the parser produces the day
                    // list asynchronously.
                    timeLineEventParser.add(rawCmdDataByteArray.bytes);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("query time line event list fail: " + errorCode);
            }
        });
    }

    /**
     * 查询分屏下一天时间轴的事件列表(取一天中的一个时间片段)
     *
     * @param eventStartTimeMill 时间片段起始时间
     * @param eventEndTimeMill   时间片段结束时间
     * @param listener           查询事件列表的回调函数
     */
    public void queryAcrossDayTimeLineEventList(long eventStartTimeMill, long eventEndTimeMill, TimeZone timeZone,
                                                TimeZone devCurrentTimeZone, Long scrollPos, final QueryTimeLineEventListener listener) {
        // Any running stream is stopped first and the query is sent from the stop's success
        // callback with the same arguments; if that stop fails, no query is sent. scrollPos must
        // not be null on any path because every target takes a primitive long.
        if (currentVideoStreamType == PLAY_BACK_VIDEO_STREAM) {
            stopPlayBack3((startTime, endTime, timeZone1, devCurrentTimeZone1, scrollPos1) -> {
                queryTimeLineEventList(startTime, endTime, timeZone1, devCurrentTimeZone1, scrollPos1, listener);
                return null;
            }, eventStartTimeMill, eventEndTimeMill, timeZone, devCurrentTimeZone, scrollPos);
        } else if (currentVideoStreamType == REAL_TIME_VIDEO_STREAM) {
            stopLiveView3((startTime, endTime, timeZone1, devCurrentTimeZone1, scrollPos2) -> {
                queryTimeLineEventList(startTime, endTime, timeZone1, devCurrentTimeZone1, scrollPos2, listener);
                return null;
            }, eventStartTimeMill, eventEndTimeMill, timeZone, devCurrentTimeZone, scrollPos);
        } else {
            queryTimeLineEventList(eventStartTimeMill, eventEndTimeMill, timeZone, devCurrentTimeZone, scrollPos, listener);
        }
    }

    /**
     * 开始录制
     */
    public void startRecord(RecordStatusListener listener, String path) {
        // Replaces any earlier record state with a fresh bean holding the cache path; the muxer is
        // not created here but by mp4Mux on a later frame. The low-power timer is stopped and
        // onPreparing called only when a listener is given.
        recordStatusListener = listener;
        currentRecordStatus = new MediaRecordBean();
        currentRecordStatus.cachePath = path;
        if (recordStatusListener != null) {
            if (mLowPowerIpcRequest != null) {
                mLowPowerIpcRequest.stopLiveViewTimer();
            }
            recordStatusListener.onPreparing();
        }
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        // Turns muxing off, removes the tick listener, releases the muxer and marks the state
        // ended, so later frames are ignored by mp4Mux. A recording whose tick count exceeds the
        // minimum duration reports the release result; a shorter one, or one that never ticked, is
        // marked too short and its file deleted. Without a listener none of that check or deletion
        // happens.
        if (currentRecordStatus != null) {
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                    .enableMux(false);
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                    .setRecordTimeTickListener(null);
            boolean isRecordSuccess = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                    .releaseMux();
            currentRecordStatus.recordStatus = ConstantValue.RECORD_MUX_END;
            if (mLowPowerIpcRequest != null) {
                mLowPowerIpcRequest.finishRecord();
            }
            if (recordStatusListener != null) {
                if (currentRecordStatus.recordTime != null && currentRecordStatus.recordTime > ConstantValue.RECORD_MUX_MINIMUM_DURATION) {
                    recordStatusListener.onStop(isRecordSuccess, isRecordSuccess ? 0 : ConstantValue.RECORD_MUX_SAVE_FAIL);
                } else {
                    currentRecordStatus.recordStatus = ConstantValue.RECORD_MUX_DURATION_SHORT;
                    FileUtil.deleteFile(currentRecordStatus.cachePath);
                    recordStatusListener.onStop(false, ConstantValue.RECORD_MUX_DURATION_SHORT);
                }

            }
        }
    }

    /**
     * 退出录制
     */
    public void quitRecord() {
        // Releases the muxer and ends the state like stopRecord, but skips the duration check,
        // keeps the file, reports onQuit, and does not call the low-power finishRecord.
        if (currentRecordStatus != null) {
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                    .enableMux(false);
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                    .releaseMux();
            currentRecordStatus.recordStatus = ConstantValue.RECORD_MUX_END;
            if (recordStatusListener != null) {
                recordStatusListener.onQuit();
            }
        }
    }

    /**
     * Synchronized so frame callbacks evaluate the state one at a time. While preparing, each
     * frame launches initMuxParam in the wrapper's scope; while recording, frames go straight to
     * the muxer. Any other state, or no recording at all, drops the frame from muxing.
     */
    private synchronized void mp4Mux(final byte[] buffer, int frameType, int length, int frameTimeInMillis) {
        if (currentRecordStatus != null) {
            if (currentRecordStatus.recordStatus == ConstantValue.RECORD_MUX_START_PREPARING) {
                mBaseP2pWrapper.launchWithContext(() -> {
                    initMuxParam(currentRecordStatus, buffer, frameType, length, frameTimeInMillis);
                    return null;
                });
            } else if (currentRecordStatus.recordStatus == ConstantValue.RECORD_MUX_RECORDING) {
                updateRecordTimeController(currentRecordStatus, frameTimeInMillis, buffer, length, frameType);
            }
        }
    }

    /**
     * Several frames can launch this before the first run changes the state, so it returns unless
     * the state is still preparing; only one launch should create a muxer.
     */
    private void initMuxParam(MediaRecordBean currentRecordStatus1, byte[] buffer, int frameType, int length, int frameTimeInMillis) {
        //当前录制调用成功,但不属于当前录制码流时,处理
        if (currentRecordStatus1.recordStatus != ConstantValue.RECORD_MUX_START_PREPARING) {
            return;
        }
        // An empty cache path fails at once, before any native muxer is created.
        if (TextUtils.isEmpty(currentRecordStatus1.cachePath)) {
            currentRecordStatus1.recordStatus = ConstantValue.RECORD_MUX_START_FAIL;
            if (recordStatusListener != null) {
                recordStatusListener.initMuxParamFail();
            }
            ViseLog.i("start record fail record cache path is empty");
            return;
        }

        ViseLog.i("width: " + recordWidth + " height: " + recordHeight);
        Long mediaMuxPtr = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                .initMux(recordWidth, recordHeight, currentRecordStatus1.cachePath,
                        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                                .getVideoCodecId(), ModelCodeUtil.Function.INSTANCE.recordSupportAudioEncoderType(modelCode),
                        ModelCodeUtil.Function.INSTANCE.getDeviceFrameRate(modelCode), ModelCodeUtil.Function.INSTANCE.supportAudioSampleRate(modelCode),
                        ModelCodeUtil.Function.INSTANCE.supportAudioBitRate(modelCode), vps_sps_pps_sei);
        if (mediaMuxPtr == null) {
            currentRecordStatus1.recordStatus = ConstantValue.RECORD_MUX_START_FAIL;
            ViseLog.i("start record fail");
            if (recordStatusListener != null) {
                recordStatusListener.initMuxParamFail();
            }
        } else {
            currentRecordStatus1.recordStatus = ConstantValue.RECORD_MUX_RECORDING;
            currentRecordStatus1.mediaMuxer = mediaMuxPtr;
            if (recordStatusListener != null) {
                recordStatusListener.initMuxParamSuccess();
            }
            // The frame that triggered creation is written right away, so it is not lost.
            updateRecordTimeController(currentRecordStatus1, frameTimeInMillis, buffer, length, frameType);
            ViseLog.i("start record success");
        }
    }

    private void updateRecordTimeController(final MediaRecordBean currentRecordStatus, int frameTimeInMillis, byte[] buffer, int length, int frameType) {
        // A zero start time marks the first recorded frame: it stores that timestamp, installs the
        // tick listener that fills recordTime for the duration check in stopRecord, and enables
        // muxing before writing. recordTime is set only while a record listener exists.
        if (currentRecordStatus.frameTimeInMills == 0) {
            currentRecordStatus.frameTimeInMills = frameTimeInMillis;
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                    .setRecordTimeTickListener(seconds -> {
                        if (recordStatusListener != null) {
                            currentRecordStatus.recordTime = seconds;
                            recordStatusListener.onRecord(seconds);
                        }
                    });
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).enableMux(true);
            updateRecordTime(currentRecordStatus, frameTimeInMillis, buffer, length, frameType);
        } else {
            updateRecordTime(currentRecordStatus, frameTimeInMillis, buffer, length, frameType);
        }
    }

    private void updateRecordTime(final MediaRecordBean currentRecordStatus, int frameTimeInMillis, byte[] buffer, int length, int frameType) {
        // Checks the field, not the parameter, so a stop or quit that changed the current state
        // stops writing even for a frame already in flight.
        if (this.currentRecordStatus.recordStatus != ConstantValue.RECORD_MUX_RECORDING) {
            return;
        }
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                .muxVideo(buffer, length, frameTimeInMillis, frameType);
    }

    /**
     * Resets the flag, asks the controller for a snapshot, and returns the flag as it stands right
     * after that request; the callback sets it true only for non-empty image data.
     */
    public boolean videoScreenshot(String savePath) {
        snapshotSuccess = false;
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).videoSnapshot(savePath, (imageData) -> {
            if (!TextUtils.isEmpty(imageData)) {
                snapshotSuccess = true;
            }
        });
        return snapshotSuccess;
    }

    /**
     * The low-power timer and bit-rate task stop right away; the rest runs in the wrapper's scope.
     * It closes any talk session left open, cancels the audio receive loop, disconnects according
     * to the stream type, cancels frame receiving and removes the controller from the manager.
     * With playback active, disconnect waits for the stop-playback answer, which arrives whether
     * it succeeds or fails.
     */
    public void destroyLiveView() {
        if (mLowPowerIpcRequest != null) {
            mLowPowerIpcRequest.cancelLiveViewTimer();
        }
        stopBitRateCalcTask();
        mBaseP2pWrapper.launchScope(() -> {
            // The session id is read once and used by both the talk-back close and the audio loop
            // cancel.
            int sessionId = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                    .getCurrentConnectStatus().getSessionId();
            if (currentOpenVoiceIntercomControlCmd != null) {
                ViseLog.i("destroyLiveView send close VoiceIntercom controlCmd: " + currentOpenVoiceIntercomControlCmd);
                // Control command 3 is closed with loopWhenClose false, every other command with
                // true.
                if (currentOpenVoiceIntercomControlCmd.byteValue() == 3) {
                    closeVoiceIntercom2(currentOpenVoiceIntercomControlCmd, -1, sessionId, false, null);
                } else {
                    closeVoiceIntercom2(currentOpenVoiceIntercomControlCmd, -1, sessionId, true, null);
                }
            }
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid)
                    .cancelAudioRecordReceiveLoop(ModelCodeUtil.Function.INSTANCE.supportAudioEncoderType(modelCode), sessionId);
            if (currentVideoStreamType == REAL_TIME_VIDEO_STREAM) {
                IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).disconnect();
            } else if (currentVideoStreamType == PLAY_BACK_VIDEO_STREAM) {
                stopPlayBack(() -> {
                    ViseLog.i(uuid + " Device try to disconnect");
                    IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).disconnect();
                    return null;
                });
            } else {
                ViseLog.i(uuid + "Device try to disconnect");
                IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).disconnect();
            }
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).cancelReceiveFrameData();
            IpCameraControllerManager.getInstance().clearById(uuid);
            return null;
        });
    }

    /**
     * cancel(true) may interrupt a running tick, and clearing the handle makes repeated calls do
     * nothing.
     */
    public void stopBitRateCalcTask() {
        if (mBitRateCalcTask != null) {
            mBitRateCalcTask.cancel(true);
            mBitRateCalcTask = null;
        }
    }


    /**
     * The low-power timer is cancelled before disconnecting and the bit-rate task after it; cb is
     * passed to the wrapper's disconnect.
     */
    public void disconnect(Function0<Unit> cb) {
        if (mLowPowerIpcRequest != null) {
            mLowPowerIpcRequest.cancelLiveViewTimer();
        }
        mBaseP2pWrapper.disconnect(cb);
        stopBitRateCalcTask();
    }

    /**
     * Passed straight to the wrapper to reset the video texture scale.
     */
    public void reInitTextureScale() {
        mBaseP2pWrapper.reInitTextureScale();
    }

    /**
     * Returns null for models that are not battery-powered, since no low-power request exists for
     * them.
     */
    public MutableLiveData<Integer> getLiveTimeOutMd() {
        if (mLowPowerIpcRequest != null) {
            return mLowPowerIpcRequest.getMLiveViewTimeOutMD();
        }
        return null;
    }

    /**
     * Safe to call on any model: it does nothing when no low-power request was created.
     */
    public void cancelLiveViewTimer() {
        if (mLowPowerIpcRequest != null) {
            mLowPowerIpcRequest.cancelLiveViewTimer();
        }
    }

    /**
     * The only controller lookup here that checks for null, so a listener set after the entry was
     * cleared is dropped.
     */
    public void setResolutionChangeListener(ResolutionChangeListener resolutionChangeListener) {
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().
                getIpCameraControllerWrapperByDeviceId(uuid);
        if (ipCameraControllerWrapper != null) {
            ipCameraControllerWrapper.setResolutionChangeListener(resolutionChangeListener);
        }
    }

}
