/*
 * Runs one camera's peer-to-peer session. It sends live view, playback, siren, pan-tilt, light,
 * health, timeline and intercom commands through a LiveViewService proxy and passes each reply to
 * a listener from the caller. Frames from the live or playback loop in BaseP2pWrapper go through
 * receiveFrameData. That method counts bytes for the bit rate report, tracks resolution and
 * time-zone changes, forwards the frame to the listener and feeds the MP4 recorder.
 * currentVideoStreamType, currentResolution and timeZoneBean are shared by these paths, so
 * starting one kind of stream first stops the other. Recording runs startRecord, then muxing
 * driven by frames, then stopRecord or quitRecord.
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
import com.briririo.business.liveview.listener.CommonLiveOrPlaybackStartListener;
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
import com.briririo.common.ModelCodeUtil;
import com.briririo.fw.basictype.EmptyPack;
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
import com.briririo.p2p.tutk.callback.SnapshotCallBack;
import com.briririo.p2p.tutk.callback.SurfaceReInitListener;
import com.briririo.p2p.tutk.observe.Observer;
import com.briririo.utils.CalendarUtil;
import com.briririo.utils.FileUtil;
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

/**
 * One instance serves the device in uuid. Most methods fetch that device's controller from
 * IpCameraControllerManager by uuid on every call rather than keeping a reference to it.
 */
public class LiveViewBusiness {

    /**
     * Proxy built in the constructor by BriririoCmdRequest. Each call returns a request whose
     * execute sends the command through mBaseP2pWrapper and then calls onResponse or onFailure on
     * the callback given.
     */
    private LiveViewService liveViewService;
    /**
     * Periodic bit rate task scheduled by liveView. At most one is alive because liveView cancels
     * the old one before scheduling. The stop, destroy and disconnect paths cancel it through
     * stopBitRateCalcTask.
     */
    private ScheduledFuture<?> mBitRateCalcTask;
    /**
     * Values for currentVideoStreamType. They decide which stop command must run before live view,
     * playback or a timeline query starts, and how destroyLiveView disconnects.
     */
    private final int NO_VIDEO_STREAM = -1;
    private final int REAL_TIME_VIDEO_STREAM = 0;
    private final int PLAY_BACK_VIDEO_STREAM = 1;
    /**
     * Compared with byte 3 of a timeline query reply; equal means the device reports no SD card.
     */
    private final int NO_SD_FLAG = 0;

    /**
     * Keeps a running total of received frame bytes and the total recorded at the last bit rate
     * tick. The difference between the two is what each tick reports.
     */
    private BitRateBean bitRateBean = new BitRateBean();

    /**
     * Reused for every timeline query. startParse arms it before the command is sent, add feeds it
     * the raw reply, and cancel stops it when there is no card.
     */
    private TimeLineEventParser timeLineEventParser = new TimeLineEventParser();
    /**
     * Set when a start or stop command is sent, not when its reply arrives, so it reflects the
     * last request even if that request failed.
     */
    private int currentVideoStreamType = NO_VIDEO_STREAM;
    private byte currentResolution = -1;

    /**
     * Last zone record sent through timeZoneChange; null until the first frame that passes the
     * checks. Its isLiveStream flag is compared with each frame's stream type to detect a switch
     * between live and playback.
     */
    private TimeZoneNotifyBean timeZoneBean = null;
    /**
     * Recording session created by startRecord and read by mp4Mux on every frame; null only until
     * the first startRecord. stopRecord and quitRecord mark it ended but never clear it.
     */
    private MediaRecordBean currentRecordStatus = null;
    /**
     * Listener from the latest startRecord. It receives the preparing, muxer init, progress, stop
     * and quit events.
     */
    private RecordStatusListener recordStatusListener = null;
    /**
     * Written by the snapshot callback and read back as the return value of videoScreenshot.
     */
    private boolean snapshotSuccess = false;

    /**
     * Endpoint device id. It is the key for every IpCameraControllerManager lookup in this class.
     */
    private String uuid;
    /**
     * Security code. Live, playback and control frame loops start only when it is non-empty. It is
     * also passed to the audio calls.
     */
    private String ownerTinyuid;
    /**
     * Master device id, which may be empty. When non-empty it replaces uuid as the peer id passed
     * to the frame and audio loops.
     */
    private String gatewayDeviceId;
    /**
     * Model code and version pick command variants, audio parameters and feature checks through
     * ModelCodeUtil.
     */
    private String modelCode;
    private String deviceVersion;

    /**
     * Holds the connection and sends every command built by liveViewService. It is created around
     * this device's controller wrapper.
     */
    private BaseP2pWrapper mBaseP2pWrapper;

    /**
     * Control command of the intercom that is open, or null. A successful open sets it, a
     * successful close of the same command clears it, and destroyLiveView closes it before
     * disconnecting.
     */
    private Byte currentOpenVoiceIntercomControlCmd = null;

    /**
     * Instantiates a new Live view business.
     *
     * @param uuid            相当于deviceId
     * @param bindKey         设备或网关绑定后生成的授权码
     * @param gatewayDeviceId 网关deviceId,如果没有传null
     * @param bindSecret      如果uuid是非wifi设备就用网关bindSecret，否则用设备本身bindSecret
     * @param cloudKey        设备或网关注册时生成的授权码
     * @param cloudSecret     如果uuid是非wifi设备就用网关cloudSecret，否则用设备本身cloudSecret
     * @param modelCode       the model code 型号编码
     * @param deviceVersion   the device version 硬件版本号
     * @param ownerTinyuid    the owner tiny uid 所有者的 Tiny UID
     */
    @Deprecated
    public LiveViewBusiness(String uuid, String bindKey, String gatewayDeviceId, String bindSecret, String cloudKey, String cloudSecret, String modelCode, String deviceVersion, String ownerTinyuid) {
        // Only the ids, model and version are kept. The key and secret arguments go straight into
        // the controller wrapper and BaseP2pWrapper and are not stored here.
        this.uuid = uuid;
        this.gatewayDeviceId = gatewayDeviceId;
        this.modelCode = modelCode;
        this.deviceVersion = deviceVersion;
        this.ownerTinyuid = ownerTinyuid;
        // The controller is created from the cloud credentials. Later methods fetch it again by
        // uuid instead of keeping this local.
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().createIpCameraControllerWrapperByDeviceId(uuid, gatewayDeviceId, cloudKey, cloudSecret, modelCode);
        //gatewayDeviceId 是网关deviceId,也可能为空
        //ipCameraControllerWrapper 是TUTK 相关操作类
        mBaseP2pWrapper = new BaseP2pWrapper(ipCameraControllerWrapper, uuid, bindKey, gatewayDeviceId, bindSecret);
        //通过BaseP2pWrapper发送命令
        BriririoCmdRequest.Builder builder = new BriririoCmdRequest.Builder();
        // The proxy is built after mBaseP2pWrapper exists because every command it creates is sent
        // through that wrapper.
        builder.setBaseP2pWrapper(mBaseP2pWrapper);
        liveViewService = builder.build().createRequest(LiveViewService.class);

    }



    /**
     * Instantiates a new Live view business.
     *
     * @param bean the command wrap bean
     */
    public LiveViewBusiness(CommandWrapBean bean) {
        // Same setup as the deprecated constructor, but ids and credentials come from the wrapped
        // bean; its security code becomes ownerTinyuid.
        this.uuid = bean.getEndpointDeviceId();
        this.gatewayDeviceId = bean.getMasterDeviceId();
        this.modelCode = bean.getEndpointDeviceModelCode();
        this.deviceVersion = bean.getEndpointDeviceVersion();
        this.ownerTinyuid = bean.getSecurityCode();
        // The controller is created from the whole bean, and BaseP2pWrapper reads its credentials
        // from the same bean.
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().createIpCameraControllerWrapperByDeviceId(bean);
        //ipCameraControllerWrapper 是TUTK 相关操作类
        mBaseP2pWrapper = new BaseP2pWrapper(ipCameraControllerWrapper, bean);
        //通过BaseP2pWrapper发送命令
        BriririoCmdRequest.Builder builder = new BriririoCmdRequest.Builder();
        builder.setBaseP2pWrapper(mBaseP2pWrapper);
        liveViewService = builder.build().createRequest(LiveViewService.class);
    }

    /**
     * 发起连接
     *
     * @param listener the listener
     */
    public void launchConnect(ConnectCallback<LiveViewBusiness> listener) {
        // Only the success path is forwarded. The listener receives this instance along with the
        // connection info, so callers can issue commands on it right away.
        mBaseP2pWrapper.launchConnect(info -> {
            listener.onSuccess(this, info);
            return null;
        });
    }

    /**
     * Pause to resume p 2 p controller.
     *
     * @param isPause  the is pause
     * @param listener the listener
     */
    public void pauseToResumeP2PController(boolean isPause, PauseToResumeListener listener) {
        // Pure delegation; this class keeps no paused state of its own, so stream state fields are
        // unchanged by a pause.
        mBaseP2pWrapper.pauseToResumeP2PController(isPause, listener);
    }

    /**
     * Gets offline live view data.
     *
     * @return the offline live view data
     */
    public MutableLiveData<Integer> getOfflineLiveViewData() {
        // The LiveData belongs to BaseP2pWrapper, so every caller observes the same instance.
        return mBaseP2pWrapper.getOfflineLiveViewData();
    }

    public void registerDeviceOnLineStatusObserve(Observer observer) {
        // Registration is delegated; unregister with the same observer instance to remove it.
        mBaseP2pWrapper.registerDeviceOnLineStatusObserve(observer);
    }

    public void unRegisterDeviceOnLineStatusObserve(Observer observer) {
        mBaseP2pWrapper.unRegisterDeviceOnLineStatusObserve(observer);
    }


    /**
     * Init video params.
     *
     * @param textureView the texture view
     */
    public void initVideoParams(TextureView textureView, ViewGroup container) {
        //设置view
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
        ipCameraControllerWrapper.init(textureView, container, () -> {
            currentResolution = -1;//如果视频重新初始化需要重置下清晰度，每次I帧都会更新清晰度
            return Unit.INSTANCE;
        });
    }

    /**
     * 重新初始化视频View
     *
     * @param textureView    the texture view
     * @param surfaceChanged the surface changed
     */
    public void reInitVideoParams(TextureView textureView, ViewGroup container, SurfaceReInitListener surfaceChanged) {
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
        // Unlike initVideoParams, no resolution-reset callback is supplied; surfaceChanged goes
        // straight to the controller.
        ipCameraControllerWrapper.reInit(textureView, container, surfaceChanged);
    }

    /**
     * Start live view.
     *
     * @param listener the listener
     */
    public void startLiveView(int channelID, CommonLiveOrPlaybackStartListener listener) {
        // onLoad fires at once, before the stream switch runs inside withContext, so the caller
        // can show loading even if the work is queued.
        if (listener != null) {
            listener.onLoad();//开始拉取直播流了
        }
        // The buffer clear and the choice of path run inside the wrapper's context, not on the
        // calling thread.
        mBaseP2pWrapper.withContext(() -> {
            //重新获取直播流需要清空缓冲区
            IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
            ipCameraControllerWrapper.avClientCleanVideoBuf();
            // Coming from playback, the privacy check is skipped. liveView runs in the stop
            // callback, which fires on both success and failure. From any other state the privacy
            // switch is read first and may block the start.
            if (currentVideoStreamType == PLAY_BACK_VIDEO_STREAM) {
                stopPlayBack(() -> {
                    liveView(channelID, listener);
                    return Unit.INSTANCE;
                });
            } else {
                // Also used when no stream is active, so a fresh start always checks privacy on
                // models that need it.
                getDevicePrivacySwitchStatus(channelID, listener);
            }
            return Unit.INSTANCE;
        });
    }


    /**
     * 发送直播的具体业务
     */
    private void liveView(int channelID, CommonLiveOrPlaybackStartListener listener) {
        ViseLog.i("send start live view command");
        // Decides both which start command is sent and how the frame loop reads frames, so the two
        // always agree.
        Boolean isSupportCheckStreaming = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        BriririoCmdCallback<LiveViewRespBean> startLiveViewCallBack = new BriririoCmdCallback<LiveViewRespBean>() {
            @Override
            public void onResponse(LiveViewRespBean liveViewRespBean) {
                // Result 0 starts the frame loop and reports audio. Result 1 reports lens status 1
                // and starts nothing. Result -1 fails with -1, and 2 and every other value fail
                // with fixed codes.
                byte value = liveViewRespBean.result.getValue();
                if (value == 0) {
                    ViseLog.i("start Live view success audioType: " + liveViewRespBean.audio.getValue());
                    if (listener != null) {
                        // Lens status 0 is sent before any frame has been received.
                        listener.cameraLensStatus((short) 0);
                    }
                    // With no security code the command still counts as a success and audio status
                    // is reported, but no frames are pulled and no bit rate task runs.
                    if (!TextUtils.isEmpty(ownerTinyuid)) {
                        currentResolution = -1;//每次接收视频数据都重置下清晰度
                        // Frames are pulled with the master id when one is set, otherwise with
                        // uuid. Each frame goes through receiveFrameData with this call's
                        // listener. The two null arguments leave out the reset and error callbacks
                        // that playBackControl2 supplies.
                        mBaseP2pWrapper.loopReceiveFrameData(channelID, isSupportCheckStreaming, TextUtils.isEmpty(gatewayDeviceId) ? uuid : gatewayDeviceId, ownerTinyuid, null, (result, frameData, frameLength, frameType, resolution, timestamp, timeZoneSecondOffset, videoStreamType, frameNumber) -> {
                            receiveFrameData(result, frameData, frameLength, frameType, resolution, timestamp, timeZoneSecondOffset, videoStreamType, frameNumber, listener);
                            return Unit.INSTANCE;
                        }, null);
                        //启动比特率计算
                        stopBitRateCalcTask();
                        // Each tick reports the bytes added since the previous tick, then moves
                        // the baseline up. Example: with 200000 at the last tick and 250000 now,
                        // it reports 50000 and the baseline becomes 250000. The task repeats at
                        // the 1000L period given to TaskKit.
                        mBitRateCalcTask = TaskKit.scheduleAtFixedRate(() -> {
                            if (listener != null) {
                                listener.bitRateStatus((bitRateBean.getCurrentReceiveTotalVideoFrameSize() - bitRateBean.getLastSecondReceiveTotalVideoFrameSize()));
                            }
                            bitRateBean.setLastSecondReceiveTotalVideoFrameSize(bitRateBean.getCurrentReceiveTotalVideoFrameSize());
                        }, 1000L);
                    }
                    if (listener != null) {
                        // Sent for every result 0, whether or not the frame loop started.
                        listener.audioStatus(liveViewRespBean.audio.getValue());
                    }
                } else if (value == -1) {
                    // -1 from the device is passed on as the failure code itself.
                    if (listener != null) {
                        listener.fail(-1);
                    }
                } else if (value == 1) {
                    // Result 1 is reported only as lens status 1; fail is not called and no frames
                    // follow.
                    if (listener != null) {
                        listener.cameraLensStatus((short) 1);
                    }
                } else if (value == 2) {
                    if (listener != null) {
                        // Result 2 maps to this fixed code; every unlisted result maps to the one
                        // below.
                        listener.fail(Integer.parseInt("-860502"));
                    }
                } else {
                    if (listener != null) {
                        listener.fail(Integer.parseInt("-860503"));
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    // Transport failures pass the command's error code through unchanged.
                    listener.fail(errorCode);
                }
                ViseLog.i("start Live view fail: " + errorCode);
            }
        };
        // Set before sending, so a later startPlayBack sends stopLiveView2 first even if this
        // start failed.
        currentVideoStreamType = REAL_TIME_VIDEO_STREAM;

        // Both variants share startLiveViewCallBack, so reply handling is the same whichever
        // command goes out.
        if (isSupportCheckStreaming) {
            liveViewService.startLiveViewNew(new EmptyPack()).execute(startLiveViewCallBack);
        } else {
            liveViewService.startLiveView(new EmptyPack()).execute(startLiveViewCallBack);
        }
    }


    /**
     * Builds a new zone record from a frame's offset in seconds and sends it to the listener.
     * Whole-hour offsets are used as given; others fall back to the phone's current offset.
     * Example: 28800 divides by 3600 and is used; 19800 leaves 1800, so the phone's zone is used
     * instead. A stream type other than 0 or 1 skips both branches, and the record is sent with
     * neither zone set.
     */
    private void updateTimeZoneController(int timeZoneSecondOffset, byte videoStreamType, CommonLiveOrPlaybackStartListener listener) {
        //设备端返回的时区单位是秒
        TimeZoneNotifyBean info = new TimeZoneNotifyBean();
        if (videoStreamType == 0) {
            info.isLiveStream = true;
            // Java's remainder keeps the sign, so negative whole-hour offsets such as -18000 also
            // pass, and 0 passes as a zero offset.
            if (timeZoneSecondOffset % 3600 == 0) {
                //表示设备端返回了一个整时区，继续使用
                info.currentDeviceTimeZone = CalendarUtil.getTimeZone(timeZoneSecondOffset);
            } else {
                //不是整时区，使用默认时区
                info.currentDeviceTimeZone = CalendarUtil.getTimeZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000);
            }
            // For live view the stream zone and the device zone are the same object.
            info.timeZone = info.currentDeviceTimeZone;
        } else if (videoStreamType == 1) {
            //在回放流的时候需要两个时区：
            // TimeZoneNotifyBean.timeZone 是回放流返回的时区
            // TimeZoneNotifyBean.currentDeviceTimeZone 沿用上一次记录的设备端时区
            info.isLiveStream = false;
            if (timeZoneSecondOffset % 3600 == 0) {
                // Example: a playback frame with offset -18000 gives a stream zone five hours
                // behind, even if the stored device zone differs.
                info.timeZone = CalendarUtil.getTimeZone(timeZoneSecondOffset);
            } else {
                info.timeZone = CalendarUtil.getTimeZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000);
            }
            // The device zone is copied from the previous record, which was last set by a live
            // frame or an earlier playback record. With no previous record the phone's zone is
            // used.
            if (timeZoneBean != null) {
                info.currentDeviceTimeZone = timeZoneBean.currentDeviceTimeZone;
            } else {
                info.currentDeviceTimeZone = CalendarUtil.getTimeZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000);
            }
        }
        if (listener != null) {
            // Sent before the record is stored, so the listener sees the new record while
            // timeZoneBean still holds the old one.
            listener.timeZoneChange(info);
        }
        // Stored so receiveFrameData compares later frames against this record.
        timeZoneBean = info;
    }

    /**
     * Handles one frame in a fixed order: byte count, resolution reset on error, stream-switch
     * check, resolution check, zone check, listener, recorder. Both checks can return early, which
     * skips every later step for that frame, including onFrameInfo and mp4Mux.
     */
    private void receiveFrameData(int result, byte[] frameData, int frameLength, byte frameType, byte resolution, int timestamp, int timeZoneSecondOffset, byte videoStreamType, short frameNumber, CommonLiveOrPlaybackStartListener listener) {
        // Only successful reads add to the total. This runs before any early return, so non-I
        // frames dropped later still count toward the bit rate.
        if (result >= 0) {
            bitRateBean.setCurrentReceiveTotalVideoFrameSize(bitRateBean.getCurrentReceiveTotalVideoFrameSize() + frameLength);
        }
        if (result == -20013 || result == -20014) {
            currentResolution = -1;//出现这两种错误时需要重置下清晰度
        }

        // The switch check needs an earlier zone record, so frames before the first one skip it.
        if (timeZoneBean != null) {
            // Stream type 0 is live; every other value counts as playback here.
            boolean isLiveStream = videoStreamType == 0;
            if (timeZoneBean.isLiveStream != isLiveStream) {
                //直播储存状态和当前直播状态不一致会出现，1.从回放转成直播时2.从直播转成回放时
                //状态变化时只处理 I 帧，其余帧丢弃
                if (frameType != 1) {
                    return;
                }
                timeZoneBean.isLiveStream = isLiveStream;
                if (listener != null) {
                    //通知当前直播流状态发生变化，直播流状态并非清晰度
                    listener.videoStatusChange(isLiveStream, timestamp);
                }
            }
        }

        // Compared as signed bytes. With currentResolution at -1, any resolution other than -1
        // counts as a change.
        if (currentResolution != resolution) {
            //解析到 I 帧才更新清晰度状态，其余帧丢弃
            if (frameType != 1) {
                return;
            }
            ViseLog.i("current frameType is I Frame");
            currentResolution = resolution;
            if (listener != null) {
                //通知当前帧解析清晰度
                listener.videoResolutionChange(resolution, timestamp);
            }
        }
        // Zone checks run only on frames that passed both checks. A change is found by comparing
        // the stored zone's raw offset in milliseconds with the frame's offset times 1000.
        // Example: a stored zone of +8 h gives 28800000, while a frame with 32400 gives 32400000,
        // so a new record is sent. getRawOffset leaves out daylight saving.
        if (timeZoneBean == null) {
            //当前时区没有初始化，需要创建
            updateTimeZoneController(timeZoneSecondOffset, videoStreamType, listener);

        } else if (timeZoneBean.timeZone.getRawOffset() != (timeZoneSecondOffset * 1000)) {
            //时区发生变化通知当前时区变化
            updateTimeZoneController(timeZoneSecondOffset, videoStreamType, listener);
        }
        if (listener != null) {
            //当前帧解析完毕,通知业务当前帧已解析完毕
            listener.onFrameInfo(result, frameData, frameLength, frameType, resolution, timestamp, timeZoneSecondOffset, videoStreamType, frameNumber);
        }
        // Muxing runs last and does work only while a recording is preparing or in progress.
        mp4Mux(frameData, frameType, frameLength, timestamp);
    }

    /**
     * 获取直播时隐私保护开关，根据值判断是否发送开始直播命令
     */
    private void getDevicePrivacySwitchStatus(int channelID, CommonLiveOrPlaybackStartListener listener) {
        // Models that need it read the privacy switch before starting; all other models start live
        // view at once.
        if (ModelCodeUtil.Function.INSTANCE.isNeedSendGetCameraSwitchStatusCommand(modelCode, deviceVersion)) {
            ViseLog.i("send get Device Privacy Switch Status command");
            liveViewService.getDevicePrivacySwitchStatus(new EmptyPack()).execute(new BriririoCmdCallback<PrivacySwitchRespBean>() {
                @Override
                public void onResponse(PrivacySwitchRespBean privacySwitchRespBean) {
                    ViseLog.i("send get Device Privacy Switch Status command success");
                    // A reply with no switch value fails with a fixed code, and no start command
                    // is sent.
                    if (privacySwitchRespBean.uEnable.getValue() == null) {
                        if (listener != null) {
                            listener.fail(Integer.parseInt("-860503"));
                        }
                        ViseLog.i("send get Device Privacy Switch Status command fail bufferData is null");
                    } else {
                        if (listener != null) {
                            // The switch value is passed on as the lens status. Only 0 continues
                            // to liveView; any other value ends the start with no further
                            // callback.
                            listener.cameraLensStatus(privacySwitchRespBean.uEnable.getValue());
                        }
                        if (privacySwitchRespBean.uEnable.getValue() == 0) {
                            liveView(channelID, listener);
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    if (listener != null) {
                        // On transport failure live view is not started and the error code is
                        // passed through.
                        listener.fail(errorCode);
                    }
                    ViseLog.i("send get Device Privacy Switch Status command response fail: " + errorCode);
                }
            });
        } else {
            // The privacy command is skipped entirely, so lens status comes only from the start
            // reply.
            liveView(channelID, listener);
        }
    }

    /**
     * 停止直播
     */
    public void stopLiveView(StopLiveViewListener listener) {
        //每次关闭直播都停止下比特率计算
        stopBitRateCalcTask();
        //提前停止接收视频帧
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
        // The frame loop is cancelled here, before the stop command, and again on a successful
        // reply, so frames stop even when the stop command fails.
        ipCameraControllerWrapper.cancelReceiveFrameData();
        // Set to none before the reply, so a startLiveView after a failed stop goes straight to
        // the privacy check.
        currentVideoStreamType = NO_VIDEO_STREAM;
        ViseLog.i("send stop live view command");
        liveViewService.stopLiveView(new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse fwCommonResponse) {
                ViseLog.i("stop LiveView success");
                IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
                ipCameraControllerWrapper.cancelReceiveFrameData();
                if (listener != null) {
                    // Success is reported only on a reply; failures pass the transport code to
                    // fail.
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
     * 停止直播
     */
    private void stopLiveView2(Function5<Integer, Long, Byte, Integer, Integer, Unit> block, int channelID, Long playbackStartTime, Byte recordType, Integer duration, Integer postTime) {
        //每次关闭直播都停止下比特率计算
        stopBitRateCalcTask();
        //提前停止接收视频帧
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
        // Same teardown as stopLiveView, but the caller's playback arguments are carried through
        // unchanged to block.
        ipCameraControllerWrapper.cancelReceiveFrameData();
        currentVideoStreamType = NO_VIDEO_STREAM;
        ViseLog.i("send stop live view command");
        liveViewService.stopLiveView(new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse fwCommonResponse) {
                ViseLog.i("stop LiveView success");
                IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
                ipCameraControllerWrapper.cancelReceiveFrameData();
                // block runs on success and on failure alike, so the playback request that follows
                // is always sent.
                if (block != null) {
                    block.invoke(channelID, playbackStartTime, recordType, duration, postTime);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ViseLog.i("stop LiveView fail: " + errorCode);
                if (block != null) {
                    block.invoke(channelID, playbackStartTime, recordType, duration, postTime);
                }
            }
        });
    }


    /**
     * 停止直播
     */
    private void stopLiveView3(Function5<Long, Long, TimeZone, TimeZone, Long, Unit> block, Long eventStartTime, Long eventEndTime, TimeZone timeZone, TimeZone devCurrentTimeZone, Long scrollPosition) {
        //每次关闭直播都停止下比特率计算
        stopBitRateCalcTask();
        //提前停止接收视频帧
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
        // Same teardown as stopLiveView; the timeline query arguments are carried through to
        // block.
        ipCameraControllerWrapper.cancelReceiveFrameData();
        currentVideoStreamType = NO_VIDEO_STREAM;
        ViseLog.i("send stop live view command");
        liveViewService.stopLiveView(new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse fwCommonResponse) {
                ViseLog.i("stop LiveView success");
                IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
                ipCameraControllerWrapper.cancelReceiveFrameData();
                if (block != null) {
                    block.invoke(eventStartTime, eventEndTime, timeZone, devCurrentTimeZone, scrollPosition);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure only a log line is written. block is not called, so the timeline
                // query is never sent and its listener gets no callback.
                ViseLog.i("stop LiveView fail: " + errorCode);
            }
        });
    }

    /**
     * Start play back.
     *
     * @param playbackStartTime the playback start time
     * @param listener          the listener
     */
    public void startPlayBack(int channelID, Long playbackStartTime, Byte recordType, Integer duration, Integer postTime, CommonLiveOrPlaybackStartListener listener) {
        // onLoad fires at once; the stop and start steps run later inside withContext.
        if (listener != null) {
            listener.onLoad();
        }
        mBaseP2pWrapper.withContext(() -> {
            //重新获取视频流需要清空缓冲区
            IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
            ipCameraControllerWrapper.avClientCleanVideoBuf();
            // If live view is active, it is stopped first. Playback starts from the stop-live
            // callback, on success and on failure alike.
            if (currentVideoStreamType == REAL_TIME_VIDEO_STREAM) {
                //如果当前存在直播流则需要先停止直播流
                stopLiveView2((channelID_, playbackStartTime_, recordType_, duration_, postTime_) -> {
                    // The boxed arguments are unboxed when startPlayBack2 is called, here and in
                    // the else branch. A null start time, record type, duration or post time
                    // throws NullPointerException.
                    startPlayBack2(channelID_, playbackStartTime_, recordType_, duration_, postTime_, listener);
                    return null;
                }, channelID, playbackStartTime, recordType, duration, postTime);
            } else {
                // With no live stream, playback is requested directly. An active playback is not
                // stopped first; a new start command is simply sent.
                startPlayBack2(channelID, playbackStartTime, recordType, duration, postTime, listener);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Start play back 2.
     *
     * @param playbackStartTime the playback start time
     * @param listener          the listener
     */
    private void startPlayBack2(int channelID, long playbackStartTime, byte recordType, int duration, int postTime, CommonLiveOrPlaybackStartListener listener) {
        ViseLog.i("send start playback command");
        // Marked as playback before the reply, so the next startLiveView sends stopPlayBack first
        // even if this start failed.
        currentVideoStreamType = PLAY_BACK_VIDEO_STREAM;
        // Chooses the command variant below and the frame-loop mode, as liveView does.
        Boolean isSupportCheckStreaming = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        BriririoCmdCallback<PlayBackRespBean> callback = new BriririoCmdCallback<PlayBackRespBean>() {
            @Override
            public void onResponse(PlayBackRespBean playBackRespBean) {
                // Every reply is reported first, with its command and result widened to short.
                if (listener != null) {
                    byte result = playBackRespBean.result.getValue();
                    short command = playBackRespBean.command.getValue();
                    listener.onPlayBackStatus(command, (short) result);
                }
                // Only a reply to command 2 with result 0 starts the frame loop, and only when
                // ownerTinyuid is non-empty. Any other reply is only logged here.
                if (playBackRespBean.command.getValue() == 2) {
                    if (playBackRespBean.result.getValue() == 0) {
                        ViseLog.i("start playback success");
                        if (!TextUtils.isEmpty(ownerTinyuid)) {
                            // Resolution is cleared when the loop is started here.
                            // playBackControl2 clears it from inside the loop's own start callback
                            // instead.
                            currentResolution = -1;//重新连接需要清空清晰度
                            mBaseP2pWrapper.loopReceiveFrameData(channelID, isSupportCheckStreaming, TextUtils.isEmpty(gatewayDeviceId) ? uuid : gatewayDeviceId, ownerTinyuid, null, (result, frameData, frameLength, frameType, resolution, timestamp, zoneOffset, videoStreamType, frameNumber) -> {
                                receiveFrameData(result, frameData, frameLength, frameType, resolution, timestamp, zoneOffset, videoStreamType, frameNumber, listener);
                                return Unit.INSTANCE;
                            }, null);
                        }
                    } else {
                        //开始播放失败
                        ViseLog.i("start playback fail:" + playBackRespBean.result.getValue());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // Transport failures reach fail. A start refused by the device arrives only
                // through onPlayBackStatus above.
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("start playback fail: " + errorCode);
            }
        };
        if (isSupportCheckStreaming) {
            // Command 2 asks for a start at playbackStartTime, and the two zero fields are fixed.
            // Unlike playBackControl2, the start time is sent without adding postTime.
            liveViewService.playBackControllerV1(playbackStartTime, (short) 2, (short) recordType, (short) 0, (short) 0, duration, postTime, new EmptyPack()).execute(callback);
        } else {
            liveViewService.playBackController(playbackStartTime, (short) 2, (short) recordType, (short) 0, (short) 0, duration, postTime, new EmptyPack()).execute(callback);
        }
    }

    /**
     * 暂停回放
     */
    public void pause(int channelID, long playbackStartTime, byte recordType, int duration, int postTime, PlayBackPauseListener listener) {
        // Sends command 3 through playBackControl, so no buffers are cleared first. The adapter
        // turns a reply of command 3 with result 0 into success and passes failures on. listener
        // must not be null, as neither path checks it.
        playBackControl(channelID, (byte) 3, playbackStartTime, recordType, duration, postTime, new CommonLiveOrPlaybackStartListener() {

            // These handlers stay empty because a command 3 reply never starts a frame loop, so no
            // frame, zone or resolution events arrive.
            @Override
            public void bitRateStatus(Long rate) {


            }

            @Override
            public void onFrameInfo(int result, byte[] frameData, int frameLength, byte frameType, byte resolution, int timestamp, int timeZoneSecondOffset, byte videoStreamType, short frameNumber) {

            }

            @Override
            public void onPlayBackStatus(Short thisCommand, Short result) {
                // Any reply other than command 3 with result 0, including a refused pause,
                // produces no call to listener.
                if (thisCommand == 3) {
                    if (result == 0) {
                        listener.success();
                    }
                }
            }

            @Override
            public void onLoad() {

            }

            @Override
            public void cameraLensStatus(Short cameraLensStatus) {

            }

            @Override
            public void audioStatus(Short openStatus) {

            }

            @Override
            public void timeZoneChange(TimeZoneNotifyBean info) {

            }

            @Override
            public void videoStatusChange(boolean isLiveStream, int timestamp) {

            }

            @Override
            public void videoResolutionChange(byte resolution, int timestamp) {

            }

            @Override
            public void fail(int errorCode) {
                // Only transport failures arrive here; a refused pause is dropped by
                // onPlayBackStatus above.
                listener.fail(errorCode);
            }
        });
    }

    /**
     * Stop play back.
     *
     * @param block the block
     */
    public void stopPlayBack(Function0 block) {
        // Set to none before sending, so a failed stop still leaves this class outside playback.
        currentVideoStreamType = NO_VIDEO_STREAM;
        ViseLog.i("send stop playback command");
        Boolean isSupportCheckStreaming = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        BriririoCmdCallback<PlayBackRespBean> callback = new BriririoCmdCallback<PlayBackRespBean>() {
            @Override
            public void onResponse(PlayBackRespBean playBackRespBean) {
                ViseLog.i("stop playback success");
                // The frame loop is cancelled only when a reply arrives; on failure it is left
                // running.
                IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
                ipCameraControllerWrapper.cancelReceiveFrameData();
                if (block != null) {
                    // block runs after both success and failure, so callers such as startLiveView
                    // and destroyLiveView always continue.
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
        if (isSupportCheckStreaming) {
            // Command 1 stops playback. The phone's current epoch time in seconds fills the
            // start-time field, and every other field is zero.
            liveViewService.playBackControllerV1(Calendar.getInstance().getTimeInMillis() / 1000, (short) 1, (short) 0, (short) 0, (short) 0, 0, 0, new EmptyPack()).execute(callback);
        } else {
            liveViewService.playBackController(Calendar.getInstance().getTimeInMillis() / 1000, (short) 1, (short) 0, (short) 0, (short) 0, 0, 0, new EmptyPack()).execute(callback);
        }
    }


    /**
     * Stop play back.
     *
     * @param block the block
     */
    private void stopPlayBack3(Function5<Long, Long, TimeZone, TimeZone, Long, Unit> block, long eventStartTime, long eventEndTime, TimeZone timeZone, TimeZone devCurrentTimeZone, long scrollPosition) {
        // Set to none before sending, as in stopPlayBack.
        currentVideoStreamType = NO_VIDEO_STREAM;
        ViseLog.i("send stop playback command");
        Boolean isSupportCheckStreaming = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        BriririoCmdCallback<PlayBackRespBean> callback = new BriririoCmdCallback<PlayBackRespBean>() {
            @Override
            public void onResponse(PlayBackRespBean playBackRespBean) {
                ViseLog.i("stop playback success");
                IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
                ipCameraControllerWrapper.cancelReceiveFrameData();
                if (block != null) {
                    // block runs only on success. On failure the timeline query is never sent and
                    // its listener hears nothing.
                    block.invoke(eventStartTime, eventEndTime, timeZone, devCurrentTimeZone, scrollPosition);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ViseLog.i("stop playback fail: " + errorCode);
            }
        };
        if (isSupportCheckStreaming) {
            // Same stop command as stopPlayBack, with the current epoch seconds as start time.
            liveViewService.playBackControllerV1(Calendar.getInstance().getTimeInMillis() / 1000, (short) 1, (short) 0, (short) 0, (short) 0, 0, 0, new EmptyPack()).execute(callback);
        } else {
            liveViewService.playBackController(Calendar.getInstance().getTimeInMillis() / 1000, (short) 1, (short) 0, (short) 0, (short) 0, 0, 0, new EmptyPack()).execute(callback);
        }
    }

    /**
     * Play back control.
     *
     * @param command           the command
     * @param recordType        the record type
     * @param playbackStartTime the playback start time
     */
    public void playBackControl(int channelID, byte command, long playbackStartTime, byte recordType, int duration, int postTime, CommonLiveOrPlaybackStartListener listener) {
        // Command 2 clears the audio and video buffers and sends the request only from the
        // clearing callback. Every other command is sent at once, without clearing.
        if (command == 2) {
            IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
            ipCameraControllerWrapper.avClientCleanVideoAudioBuf(() -> {
                // The request goes out only after the controller reports the buffers cleared, so
                // no old frames are left to mix with the new position.
                playBackControl2(channelID, command, playbackStartTime, recordType, duration, postTime, listener);
                return null;

            });
        } else {
            playBackControl2(channelID, command, playbackStartTime, recordType, duration, postTime, listener);
        }
    }

    /**
     * Play back control 2.
     *
     * @param command           the command
     * @param recordType        the record type
     * @param playbackStartTime the playback start time
     */
    private void playBackControl2(int channelID, byte command, long playbackStartTime, byte recordType, int duration, int postTime, CommonLiveOrPlaybackStartListener listener) {
        Boolean isSupportCheckStreaming = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        // Decides whether postTime is added to the start time below.
        Boolean isSupportNewPlayStruct = ModelCodeUtil.Function.INSTANCE.supportNewPlyBackStruct(modelCode);
        BriririoCmdCallback<PlayBackRespBean> callback = new BriririoCmdCallback<PlayBackRespBean>() {
            @Override
            public void onResponse(PlayBackRespBean playBackRespBean) {
                // Only a successful command 2 reply starts the frame loop again. The loop's start
                // callback clears currentResolution, and its error callback sends the error code
                // to fail.
                if (playBackRespBean.command.getValue() == 2) {
                    if (playBackRespBean.result.getValue() == 0) {
                        //开始播放成功
                        ViseLog.i("start playback success");
                        if (!TextUtils.isEmpty(ownerTinyuid)) {
                            // Uses the master id when set, as in liveView, and the same frame-loop
                            // mode as the command variant.
                            mBaseP2pWrapper.loopReceiveFrameData(channelID, isSupportCheckStreaming, TextUtils.isEmpty(gatewayDeviceId) ? uuid : gatewayDeviceId, ownerTinyuid, () -> {
                                currentResolution = -1;//清空清晰度数据，接收到第一个I帧时会修改清晰度
                                return Unit.INSTANCE;
                            }, (result, frameData, frameLength, frameType, resolution, timestamp, zoneOffset, videoStreamType, frameNumber) -> {
                                receiveFrameData(result, frameData, frameLength, frameType, resolution, timestamp, zoneOffset, videoStreamType, frameNumber, listener);
                                return Unit.INSTANCE;
                            }, errorCode -> {
                                if (listener != null) {
                                    listener.fail(errorCode);
                                }
                            });
                        }
                    } else {
                        //开始播放失败
                        if (listener != null) {
                            // A refused start is reported here and again by the report below,
                            // which covers every reply.
                            listener.onPlayBackStatus(playBackRespBean.command.getValue(), (short) playBackRespBean.result.getValue().byteValue());
                        }
                        ViseLog.i("start playback fail:" + playBackRespBean.result.getValue());
                    }
                }
                if (listener != null) {
                    // Every reply, whatever its command, reaches onPlayBackStatus with its result
                    // narrowed to byte and widened to short.
                    listener.onPlayBackStatus(playBackRespBean.command.getValue(), (short) playBackRespBean.result.getValue().byteValue());
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // Transport failures skip onPlayBackStatus and go straight to fail.
                if (listener != null) {
                    listener.fail(errorCode);
                }
            }
        };
        ViseLog.i("start send playbackControl command:" + command + " playbackStartTime:" + playbackStartTime + " duration:" + duration + " postTime:" + postTime + " isSupportNewPlayStruct:" + isSupportNewPlayStruct);
        if (!isSupportNewPlayStruct) {
            //不支持新回放结构时，开始时间需要加上 postTime
            playbackStartTime = playbackStartTime + postTime;
        }
        if (isSupportCheckStreaming) {
            // command and recordType are widened to short; the two zero fields stay fixed as in
            // startPlayBack2.
            liveViewService.playBackControllerV1(playbackStartTime, (short) command, (short) recordType, (short) 0, (short) 0, duration, postTime, new EmptyPack()).execute(callback);
        } else {
            liveViewService.playBackController(playbackStartTime, (short) command, (short) recordType, (short) 0, (short) 0, duration, postTime, new EmptyPack()).execute(callback);
        }

    }

    /**
     * Open siren alarm.
     *
     * @param duration the duration
     * @param listener the listener
     */
    public void openSirenAlarm(byte duration, OpenAlarmListener listener) {
        // Passes the fixed type 7 and otherwise behaves like the three-argument overload.
        openSirenAlarm((byte) 7, duration, listener);
    }

    /**
     * Open siren alarm 2.
     *
     * @param type     the type
     * @param duration the duration
     * @param listener the listener
     */
    public void openSirenAlarm(byte type, byte duration, OpenAlarmListener listener) {
        // Type and duration are widened to short. Success carries no data, since the reply body is
        // not read.
        liveViewService.openSirenAlarm((short) type, (short) duration, new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse fwCommonResponse) {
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
     * Close siren alarm.
     *
     * @param duration the duration
     * @param listener the listener
     */
    public void closeSirenAlarm(byte duration, CloseAlarmListener listener) {
        // Uses the same fixed type 7 as openSirenAlarm.
        closeSirenAlarm((byte) 7, duration, listener);
    }

    /**
     * Close siren alarm 2.
     *
     * @param type     the type
     * @param duration the duration
     * @param listener the listener
     */
    public void closeSirenAlarm(byte type, byte duration, CloseAlarmListener listener) {
        // Mirrors openSirenAlarm with the close command, and ignores the reply body.
        liveViewService.closeSirenAlarm((short) type, (short) duration, new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse fwCommonResponse) {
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
     * Gets siren status.
     *
     * @param listener the listener
     */
    public void getSirenStatus(GetSirenStatusListener listener) {
        liveViewService.getSirenStatus(new EmptyPack()).execute(new BriririoCmdCallback<SirenInfoRespBean>() {
            @Override
            public void onResponse(SirenInfoRespBean bodyRespBean) {
                // Each reply field is copied into a new bean. enable and type call byteValue, so a
                // null value in either throws NullPointerException before the listener is called.
                SirenInfoBean status = new SirenInfoBean();
                status.duration = bodyRespBean.duration.getValue();
                status.enable = bodyRespBean.enable.getValue().byteValue();
                status.surplusduration = bodyRespBean.surplusduration.getValue();
                status.type = bodyRespBean.type.getValue().byteValue();
                status.volume = bodyRespBean.volume.getValue();
                if (listener != null) {
                    listener.success(status);
                }
                // The log reads the reply fields again, even when listener is null.
                ViseLog.i("get siren alarm status success enable: " + bodyRespBean.enable.getValue() + ", duration: " + bodyRespBean.duration.getValue() + ", surplusduration: " + bodyRespBean.surplusduration.getValue());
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
     * rotate left.
     *
     * @param direction rotate direction,parameters are: [0: rotate stop,1: rotate left,2: rotate right,8: long rotate left,9: long rotate right,10: rotate up,11: rotate down, 12, 13]
     * @param listener  the listener
     */
    public void rotateLeftOrRight(byte direction, PtzStatusListener listener) {
        // The step count for this direction is looked up per model in DeviceFunctionManager and
        // sent with the direction.
        byte ptzStepNumber = DeviceFunctionManager.INSTANCE.getDevicePtzStepNumber(modelCode, direction);
        // The tip only labels log lines. Long-press up and down reuse the short-press labels, and
        // any direction not listed logs with an empty label.
        String currentRotateTip = "";
        if (direction == CommandType.TURN_LEFT) {
            currentRotateTip = "rotate left";
        } else if (direction == CommandType.LONG_TURN_LEFT) {
            currentRotateTip = "long rotate left";
        } else if (direction == CommandType.TURN_RIGHT) {
            currentRotateTip = "rotate right";
        } else if (direction == CommandType.LONG_TURN_RIGHT) {
            currentRotateTip = "long rotate right";
        } else if (direction == CommandType.TURN_STOP) {
            currentRotateTip = "rotate stop";
        } else if (direction == CommandType.BG_PTZ_CMD_UP) {
            currentRotateTip = "rotate up";
        } else if (direction == CommandType.BG_PTZ_CMD_DOWN) {
            currentRotateTip = "rotate down";
        } else if (direction == CommandType.BG_PTZ_CMD_LONGPRESS_UP) {
            currentRotateTip = "rotate up";
        } else if (direction == CommandType.BG_PTZ_CMD_LONGPRESS_DOWN) {
            currentRotateTip = "rotate down";
        }
        // Copied to a final local so the anonymous callback can read it.
        String finalCurrentRotateTip = currentRotateTip;
        liveViewService.rotateLeftOrRight((short) direction, (short) ptzStepNumber, new EmptyPack()).execute(new BriririoCmdCallback<PtzStatusRespBean>() {
            @Override
            public void onResponse(PtzStatusRespBean bean) {
                if (listener != null) {
                    // Success is reported only for models that show end-of-travel tips; other
                    // models get no success callback at all. Each of the three fields is narrowed
                    // with byteValue.
                    if (ModelCodeUtil.Function.INSTANCE.supportPTZGOTOENDShowTips(modelCode, deviceVersion)) {
                        PtzStatusBean status = new PtzStatusBean();
                        status.statusCmd = bean.statusCmd.getValue().byteValue();
                        status.result = bean.result.getValue().byteValue();
                        status.trackingStatus = bean.trackingStatus.getValue().byteValue();
                        listener.success(status);
                    }
                }
                // Logged whether or not the listener was called, and reads trackingStatus from the
                // reply in either case.
                ViseLog.i(finalCurrentRotateTip + " success, trackingStatus: " + bean.trackingStatus.getValue());
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i(finalCurrentRotateTip + " fail: " + errorCode);
            }
        });
    }

    /**
     * rotate onPTZStatusListener.
     *
     * @param listener the listener
     */
    public void onPTZStatusListener(PtzStatusListener listener) {
        // Sends no direction or step. The reply is mapped as in rotateLeftOrRight, including the
        // model check that decides whether success is reported.
        liveViewService.onPTZStatusListener(new EmptyPack()).execute(new BriririoCmdCallback<PtzStatusRespBean>() {
            @Override
            public void onResponse(PtzStatusRespBean bean) {
                if (listener != null) {
                    if (ModelCodeUtil.Function.INSTANCE.supportPTZGOTOENDShowTips(modelCode, deviceVersion)) {
                        PtzStatusBean status = new PtzStatusBean();
                        status.statusCmd = bean.statusCmd.getValue().byteValue();
                        status.result = bean.result.getValue().byteValue();
                        status.trackingStatus = bean.trackingStatus.getValue().byteValue();
                        listener.success(status);
                    }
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
     * rotate onPTZStatusListener2
     *
     * @param listener the listener
     */
    public void onPTZStatusListener2(PtzStatusListener listener) {
        // Same as onPTZStatusListener apart from the service call; its failure log uses the same
        // text.
        liveViewService.onPTZStatusListener2(new EmptyPack()).execute(new BriririoCmdCallback<PtzStatusRespBean>() {
            @Override
            public void onResponse(PtzStatusRespBean bean) {
                if (listener != null) {
                    if (ModelCodeUtil.Function.INSTANCE.supportPTZGOTOENDShowTips(modelCode, deviceVersion)) {
                        PtzStatusBean status = new PtzStatusBean();
                        status.statusCmd = bean.statusCmd.getValue().byteValue();
                        status.result = bean.result.getValue().byteValue();
                        status.trackingStatus = bean.trackingStatus.getValue().byteValue();
                        listener.success(status);
                    }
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
     * Switch resolution.
     *
     * @param resolution the resolution
     * @param listener   the listener
     */
    public void switchResolution(byte resolution, SwitchResolutionListener listener) {
        // The requested resolution is widened to short for the command.
        liveViewService.switchResolution((short) resolution, new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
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
     * Gets flood light param.
     *
     * @param listener the listener
     */
    public void getFloodLightParams(FloodLightParamsListener listener) {
        liveViewService.getFloodLightParams(new EmptyPack()).execute(new BriririoCmdCallback<FloodLightParamsRespBean>() {
            @Override
            public void onResponse(FloodLightParamsRespBean floodLightRespBean) {
                FloodLightParamsBean bean = new FloodLightParamsBean();
                // exist and light are narrowed from the reply; a null value throws before the
                // listener is called.
                bean.exist = floodLightRespBean.exist.getValue().byteValue();
                bean.light = floodLightRespBean.light.getValue().byteValue();
                if (listener != null) {
                    listener.success(bean);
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

    /***
     * 门铃灯设置命令
     */
    public void setFloodLightParams(byte light, FloodLightParamsListener listener){
        // The light value is widened to short for the command.
        liveViewService.setFloodLightParams((short)light, new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse response) {
                FloodLightParamsBean bean = new FloodLightParamsBean();
                // Success is built from the request: exist is set to 1 and light echoes the
                // argument. The reply body is not read.
                bean.exist = 1;
                bean.light = light;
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
     * Gets spot light params.
     *
     * @param listener the listener
     */
    public void getSpotLightParamsInfo(GetSpotLightParamsListener listener) {
        liveViewService.getSpotLightParamsInfo(new EmptyPack()).execute(new BriririoCmdCallback<SpotLightParamsRespBean>() {
            @Override
            public void onResponse(SpotLightParamsRespBean spotLightRespBean) {
                ViseLog.i("get spot light params success");
                SpotLightParamsBean bean = new SpotLightParamsBean();
                // All four fields are narrowed with byteValue, so any null field throws before the
                // listener is called.
                bean.enable = spotLightRespBean.enable.getValue().byteValue();
                bean.duration = spotLightRespBean.duration.getValue().byteValue();
                bean.luminance = spotLightRespBean.luminance.getValue().byteValue();
                bean.surplusduration = spotLightRespBean.surplusduration.getValue().byteValue();
                if (listener != null) {
                    listener.success(bean);
                }
                ViseLog.i("get spot light params luminance: " + spotLightRespBean.luminance.getValue() + ", duration: " + spotLightRespBean.duration.getValue() + ", enable: " + spotLightRespBean.enable.getValue() + ", surplusduration: " + spotLightRespBean.surplusduration.getValue());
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
     * Gets spot light switch params.
     *
     * @param listener the listener
     */
    public void getSpotLightSwitchStatus(SpotLightSwitchStatusListener listener) {
        liveViewService.getSpotLightSwitchStatus(new EmptyPack()).execute(new BriririoCmdCallback<SpotLightSwitchStatusRespBean>() {
            @Override
            public void onResponse(SpotLightSwitchStatusRespBean spotLightRespBean) {
                ViseLog.i("get spot light switch status success");
                ViseLog.i("get spot light switch status status: " + spotLightRespBean.status.getValue() + ", luminance: " + spotLightRespBean.luminance.getValue());
                SpotLightSwitchStatusBean status = new SpotLightSwitchStatusBean();
                // status and luminance are narrowed from the reply after being logged.
                status.status = spotLightRespBean.status.getValue().byteValue();
                status.luminance = spotLightRespBean.luminance.getValue().byteValue();
                if (listener != null) {
                    listener.success(status);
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
     * Sets spot light switch status.
     */
    public void setSpotLightSwitchStatus(byte status, byte luminance, SpotLightSwitchStatusListener listener) {
        ViseLog.i("set spot light switch status status: " + status + ", luminance: " + luminance);
        // Both values are widened to short for the command.
        liveViewService.setSpotLightSwitchStatus((short) status, (short) luminance, new EmptyPack()).execute(new BriririoCmdCallback<FWCommonResponse>() {
            @Override
            public void onResponse(FWCommonResponse fwCommonResponse) {
                // Success echoes the requested status and luminance; the reply body is not read.
                SpotLightSwitchStatusBean bean = new SpotLightSwitchStatusBean();
                bean.status = status;
                bean.luminance = luminance;
                if (listener != null) {
                    listener.success(bean);
                }
                ViseLog.i("set spot light switch status success");

            }

            @Override
            public void onFailure(int errorCode) {
                // Failures are only logged; listener does not get a fail call.
                ViseLog.i("set spot light switch status fail: " + errorCode);
            }
        });
    }

    /**
     * Acquisition of device health information.
     *
     * @param listener the listener
     */
    public void getDeviceHealthAssessment(GetDeviceHealthAssessmentListener listener) {
        ViseLog.i("get device health assessment");
        // The query is sent with the fixed argument 1.
        liveViewService.getDeviceHealthAssessment((short) 1, new EmptyPack()).execute(new BriririoCmdCallback<DeviceHealthAssessmentRespBean>() {
            @Override
            public void onResponse(DeviceHealthAssessmentRespBean bodyRespBean) {
                ViseLog.i("get device health assessment success");
                DeviceHealthAssessmentBean bean = new DeviceHealthAssessmentBean();
                bean.signal = bodyRespBean.signal.getValue().byteValue();
                // Models without battery support get power -1, and their reply field is not read.
                if (ModelCodeUtil.Function.supportBatteryPower(modelCode)) {
                    bean.power = bodyRespBean.power.getValue().byteValue();
                } else {
                    bean.power = -1;
                }
                // Models without auto tracking get -1 in the same way, and their reply field is
                // not read.
                if (ModelCodeUtil.Function.supportAutoTrack(modelCode)) {
                    bean.autoTracking = bodyRespBean.autoTracking.getValue().byteValue();
                } else {
                    bean.autoTracking = (byte) -1;
                }
                // These two fields and the signal are read for every model.
                bean.faceRecognition = bodyRespBean.faceRecognition.getValue().byteValue();
                bean.humanoidRecognition = bodyRespBean.humanoidRecognition.getValue().byteValue();
                if (listener != null) {
                    listener.success(bean);
                }
                ViseLog.i("get device health assessment params signal: " + bean.signal + ", power: " + bean.power + ", humanoidRecognition: " + bean.humanoidRecognition + ", faceRecognition: " + bean.faceRecognition + ", autoTracking: " + bean.autoTracking);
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
     * 打开对讲
     */
    public void openVoiceIntercom(int channelID, int isAudioPlay, byte controlCmd, OpenVoiceIntercomListener listener) {
        // Decides the audio transport mode passed to the controller, as the frame loops do.
        Boolean isSupportCheckStreaming = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);

        // Encoder types 2 and 1 set the rates below. Any other type leaves AudioCodecSpec's own
        // defaults for both sample rate and bit rate.
        int audioEncoderType = ModelCodeUtil.Function.INSTANCE.supportAudioEncoderType(modelCode);
        AudioCodecSpec audioSpec = new AudioCodecSpec();
        audioSpec.setStereo(false);
        audioSpec.set16BitSampleFormat(true);
        audioSpec.setAudioChannelFormat(1);
        // Example: type 2 on one of the three listed model codes gives 16000 Hz at 64000 bps; on
        // any other model it gives 48000 Hz at 128000 bps. Type 1 sets only the 8000 Hz sample
        // rate.
        if (audioEncoderType == 2) {
            // modelCode.equals throws if modelCode is null; only the type 2 branch reaches it.
            if (modelCode.equals("010901")||modelCode.equals("011101")||modelCode.equals("011102")){
                audioSpec.setAudioSampleRate(16000);
                audioSpec.setAudioBitRate(64000);
            }else {
                audioSpec.setAudioSampleRate(48000);
                audioSpec.setAudioBitRate(128000);
            }
        } else if (audioEncoderType == 1) {
            audioSpec.setAudioSampleRate(8000);
        }

        // Audio uses the master id when set, otherwise uuid. The null argument leaves an optional
        // callback unset.
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).openVoiceIntercom(isSupportCheckStreaming, TextUtils.isEmpty(gatewayDeviceId) ? uuid : gatewayDeviceId, ownerTinyuid, audioEncoderType, controlCmd, channelID, isAudioPlay, audioSpec, null, response -> {
            // The control command is stored only for a non-negative error code, but the listener
            // is told in every case.
            if (response.getErrorCode() >= 0) {
                currentOpenVoiceIntercomControlCmd = response.getControlCmd();
            }
            if (listener != null) {
                listener.onOpen(response);
            }
        });
    }

    /**
     * 关闭对讲
     */
    public void closeVoiceIntercom(int channelID, byte controlCmd, int sessionId, boolean willWaitAudioThreadDown, CloseVoiceIntercomListener listener) {
        closeVoiceIntercom2(controlCmd, sessionId, channelID, willWaitAudioThreadDown, listener);
    }

    /**
     * 关闭语音对讲
     */
    public void closeVoiceIntercom2(byte controlCmd, int channelID, int sessionId, boolean willWaitAudioThreadDown, CloseVoiceIntercomListener listener) {
        // The model's encoder type is passed again so the controller shuts down the same codec it
        // opened.
        int audioEncodecType = ModelCodeUtil.Function.INSTANCE.supportAudioEncoderType(modelCode);
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
        ipCameraControllerWrapper.closeVoiceIntercom(controlCmd, audioEncodecType, channelID, sessionId, willWaitAudioThreadDown, response -> {
            // The stored command is cleared only when the close succeeds for the same command that
            // was opened. Closing a different one keeps it for destroyLiveView.
            if (response.getErrorCode() >= 0 && response.getControlCmd().equals(currentOpenVoiceIntercomControlCmd)) {
                currentOpenVoiceIntercomControlCmd = null;
            }
            if (listener != null) {
                listener.onClose(response);
            }
        });
    }

    /**
     * 打开监控音频
     */
    public void openAudioPlay(int channelID, OpenAudioPlayListener listener) {
        // Builds the same audio spec as openVoiceIntercom. Nothing is stored on success, so
        // destroyLiveView does not track this audio.
        Boolean isSupportCheckStreaming = ModelCodeUtil.Function.INSTANCE.isSupportCheckStreaming(modelCode, deviceVersion);
        int audioEncoderType = ModelCodeUtil.Function.INSTANCE.supportAudioEncoderType(modelCode);
        AudioCodecSpec audioSpec = new AudioCodecSpec();
        audioSpec.setStereo(false);
        audioSpec.set16BitSampleFormat(true);
        audioSpec.setAudioChannelFormat(1);
        if (audioEncoderType == 2) {
            if (modelCode.equals("010901")||modelCode.equals("011101")||modelCode.equals("011102")){
                audioSpec.setAudioSampleRate(16000);
                audioSpec.setAudioBitRate(64000);
            }else {
                audioSpec.setAudioSampleRate(48000);
                audioSpec.setAudioBitRate(128000);
            }
        } else if (audioEncoderType == 1) {
            audioSpec.setAudioSampleRate(8000);
        }
        // Same id choice as openVoiceIntercom. The response is passed on whatever its error code.
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).openAudioPlay(isSupportCheckStreaming, TextUtils.isEmpty(gatewayDeviceId) ? uuid : gatewayDeviceId, ownerTinyuid, audioEncoderType, channelID, audioSpec, null, response -> {
            if (listener != null) {
                listener.onOpen(response);
            }
        });

    }


    /**
     * 关闭播放音频
     */
    public void closeAudioPlay(CloseAudioPlayListener listener) {
        int audioEncoderType = ModelCodeUtil.Function.INSTANCE.supportAudioEncoderType(modelCode);
        // The listener's onClose takes no result, so the caller cannot tell whether the close
        // worked.
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).closeAudioPlay(audioEncoderType, () -> {
            if (listener != null) {
                listener.onClose();
            }
        });
    }


    /**
     * Query time line event list.
     *
     * @param eventStartTime the event start time  时间戳毫秒
     * @param eventEndTime   the event endtime   时间戳毫秒
     * @param scrollPosition the current scroll position
     * @param listener       the listener
     */
    public void queryTimeLineEventList(long eventStartTime, long eventEndTime, TimeZone timeZone, TimeZone devCurrentTimeZone, long scrollPosition, QueryTimeLineEventListener listener) {
        ViseLog.i(" query time line event list scroll position: " + scrollPosition);
        // The parser is armed before the command goes out, so it is already waiting when add
        // delivers the reply. Times are cut from milliseconds to whole seconds; for example 90500
        // becomes 90. Its callback reports either a timeout or the parsed list together with the
        // scroll position.
        timeLineEventParser.startParse(eventStartTime / 1000, eventEndTime / 1000, devCurrentTimeZone, (baseDataListBeans, isTimeOut, scrollPosition_) -> {
            if (isTimeOut) {
                if (listener != null) {
                    listener.timeOut();
                }
            } else {
                if (listener != null) {
                    listener.data(baseDataListBeans, scrollPosition_);
                }
            }
            return Unit.INSTANCE;
        }, scrollPosition, new BaseContinuation<Unit>() {
            // The continuation only logs an exception. Results arrive through the callback above.
            @Override
            public void resumeWithException(Throwable throwable) {
                ViseLog.i(throwable.getMessage());
            }

            @Override
            public void resume(Unit s) {

            }

            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
        });
        // timeZone is used only to format the two log lines; null falls back to the phone's
        // default zone.
        TimeZone timeZone1 = timeZone == null ? TimeZone.getDefault() : timeZone;
        ViseLog.e("eventStartTime = " + eventStartTime + ",eventEndTime = " + eventEndTime);
        Calendar startCalendar = Calendar.getInstance(timeZone1);
        Calendar endCalendar = Calendar.getInstance(timeZone1);
        startCalendar.setTimeInMillis(eventStartTime);
        endCalendar.setTimeInMillis(eventEndTime);
        // Calendar months start at 0, hence the +1 in both lines.
        ViseLog.i("search from " + startCalendar.get(Calendar.YEAR) + "/" + (startCalendar.get(Calendar.MONTH) + 1) + "/" + startCalendar.get(Calendar.DATE) + " " + startCalendar.get(Calendar.HOUR_OF_DAY) + ":" + startCalendar.get(Calendar.MINUTE) + ":" + startCalendar.get(Calendar.SECOND));
        ViseLog.i("       to   " + endCalendar.get(Calendar.YEAR) + "/" + (endCalendar.get(Calendar.MONTH) + 1) + "/" + endCalendar.get(Calendar.DATE) + " " + endCalendar.get(Calendar.HOUR_OF_DAY) + ":" + endCalendar.get(Calendar.MINUTE) + ":" + endCalendar.get(Calendar.SECOND));
        // The same second values go to both the device and the parser, so both cover the same
        // range.
        liveViewService.queryTimeLineEventList(eventStartTime / 1000, eventEndTime / 1000, new EmptyPack()).execute(new BriririoCmdCallback<RawCmdDataByteArray>() {
            @Override
            public void onResponse(RawCmdDataByteArray bufferData) {
                // Byte 3 of the raw reply is the SD card flag. The reply must hold at least four
                // bytes or this read throws.
                if (bufferData.bytes[3] == NO_SD_FLAG) {
                    if (listener != null) {
                        // This log line is written only when a listener is present.
                        ViseLog.i("The device does not have an SD card ");
                        listener.existSd(false);
                    }
                    // With no card the parser started above is cancelled and no bytes are passed
                    // to it.
                    timeLineEventParser.cancel(new BaseContinuation<Unit>() {
                        @Override
                        public void resumeWithException(Throwable throwable) {
                            ViseLog.i(throwable.getMessage());
                        }

                        @Override
                        public void resume(Unit s) {

                        }

                        @Override
                        public CoroutineContext getContext() {
                            return EmptyCoroutineContext.INSTANCE;
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.existSd(true);
                    }
                    // The whole raw reply, flag byte included, goes to the parser.
                    timeLineEventParser.add(bufferData.bytes);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // On transport failure the parser armed above is not cancelled here.
                if (listener != null) {
                    listener.fail(errorCode);
                }
                ViseLog.i("query time line event list fail: " + errorCode);
            }
        });
    }

    /**
     * Query across day time line event list.
     *
     * @param eventStartTime 时间戳 单位: 毫秒.
     * @param eventEndTime   时间戳 单位: 毫秒.
     * @param listener       the listener
     */
    public void queryAcrossDayTimeLineEventList(long eventStartTime, long eventEndTime, TimeZone timeZone, TimeZone devCurrentTimeZone, Long scrollPosition, QueryTimeLineEventListener listener) {
        // Any active stream is stopped first, and the query runs from the stop callback, only if
        // that stop succeeds. With no active stream the query is sent at once.
        if (currentVideoStreamType == PLAY_BACK_VIDEO_STREAM) {
            // scrollPosition is unboxed to long on every path, here, below and in the direct call,
            // so it must not be null.
            stopPlayBack3((eventStartTime_, eventEndtime_, timeZone_, devCurrentTimeZone_, scrollPosition_) -> {
                queryTimeLineEventList(eventStartTime_, eventEndtime_, timeZone_, devCurrentTimeZone_, scrollPosition_, listener);
                return null;
            }, eventStartTime, eventEndTime, timeZone, devCurrentTimeZone, scrollPosition);
        } else if (currentVideoStreamType == REAL_TIME_VIDEO_STREAM) {
            stopLiveView3((eventStartTime_, eventEndtime_, timeZone_, devCurrentTimeZone_, scrollPosition_) -> {
                queryTimeLineEventList(eventStartTime_, eventEndtime_, timeZone_, devCurrentTimeZone_, scrollPosition_, listener);
                return null;
            }, eventStartTime, eventEndTime, timeZone, devCurrentTimeZone, scrollPosition);
        } else {
            queryTimeLineEventList(eventStartTime, eventEndTime, timeZone, devCurrentTimeZone, scrollPosition, listener);
        }
    }


    /**
     * 开始录屏流程，但是并不会立即发起录屏命令
     *
     * @param directory 录屏缓存路径
     */
    public void startRecord(RecordStatusListener listener, String directory) {
        // A new session replaces the previous one. Nothing is sent to the device; the muxer is
        // created in mp4Mux from a later frame.
        recordStatusListener = listener;
        currentRecordStatus = new MediaRecordBean();
        currentRecordStatus.cachePath = directory;
        if (recordStatusListener != null) {
            // onPreparing goes to the listener just stored, so a null listener gets no call.
            listener.onPreparing();
        }
    }

    /**
     * 停止录屏
     */
    public void stopRecord() {
        // Does nothing if startRecord was never called.
        if (currentRecordStatus != null) {
            // Mux writes are turned off before release, so frames that arrive during release are
            // not written.
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).enableMux(false);
            boolean result = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).releaseMux();
            // Marking it ended stops mp4Mux from touching this session on later frames, since
            // mp4Mux only acts in the preparing and recording states.
            currentRecordStatus.recordStatus = ConstantValue.RECORD_MUX_END;
            if (recordStatusListener != null) {
                // recordTime stays null until a frame has been muxed, and a null value takes the
                // short-recording branch. Without a listener, neither branch runs and the file is
                // kept.
                if (currentRecordStatus.recordTime != null && currentRecordStatus.recordTime > ConstantValue.RECORD_MUX_MINIMUM_DURATION) {
                    //释放混流成功时传入0L，否则传入6L
                    recordStatusListener.onStop(result, result ? 0L : ConstantValue.RECORD_MUX_SAVE_FAIL);
                } else {
                    //录制时长不超过5秒时删除本地视频
                    currentRecordStatus.recordStatus = ConstantValue.RECORD_MUX_DURATION_SHORT;
                    // The cached file is deleted before onStop reports failure with the
                    // short-duration code.
                    FileUtil.deleteFile(currentRecordStatus.cachePath);
                    recordStatusListener.onStop(false, ConstantValue.RECORD_MUX_DURATION_SHORT);
                }
            }
        }
    }

    /**
     * 退出当前录制中的视频
     */
    public void quitRecord() {
        if (currentRecordStatus != null) {
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).enableMux(false);
            // Releases the muxer like stopRecord, but keeps the file, checks no duration and
            // reports only onQuit.
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).releaseMux();
            currentRecordStatus.recordStatus = ConstantValue.RECORD_MUX_END;
            if (recordStatusListener != null) {
                recordStatusListener.onQuit();
            }
        }
    }

    /**
     * 视频混流
     * mediaMuxer 初始化混流参数，保存混流时返回的地址供下次混流使用
     *
     * @param frameData     eg:视频帧或音频帧
     * @param dataType      帧类型，1 为 I 帧
     * @param frameLength   media stream data length
     * @param eventRealTime 媒体数据本身携带的时间戳
     */
    private synchronized void mp4Mux(byte[] frameData, int dataType, int frameLength, int eventRealTime) {
        // Called for every frame that passes receiveFrameData's checks, and synchronized on this
        // instance. In the preparing state the first frame creates the muxer; in the recording
        // state frames are written; every other state does nothing.
        if (currentRecordStatus != null) {
            if (currentRecordStatus.recordStatus == ConstantValue.RECORD_MUX_START_PREPARING) {
                //初始化混流参数
                initMuxParam(currentRecordStatus, frameData, dataType, frameLength, eventRealTime);
            } else if (currentRecordStatus.recordStatus == ConstantValue.RECORD_MUX_RECORDING) {
                //更新当前录屏时间控制器
                updateRecordTimeController(currentRecordStatus, eventRealTime, frameData, frameLength, dataType);
            }
        }
    }

    /**
     * 初始化混流参数
     *
     * @param frameData     eg:视频帧或音频帧
     * @param dataType      帧类型，1 为 I 帧
     * @param frameLength   media stream data length
     * @param eventRealTime 媒体数据本身携带的时间戳
     */
    private void initMuxParam(MediaRecordBean status, byte[] frameData, int dataType, int frameLength, int eventRealTime) {
        if (status.recordStatus == ConstantValue.RECORD_MUX_START_PREPARING) {
            if (!TextUtils.isEmpty(status.cachePath)) {
                // Output is fixed at 1920 by 1080. The video codec comes from the controller, and
                // the audio encoder, frame rate, sample rate and bit rate come from the model
                // code. A null result means the muxer could not be created.
                Long result = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).initMux(1920, 1080,
                        status.cachePath,
                        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).getVideoCodecId(),
                        ModelCodeUtil.Function.INSTANCE.recordSupportAudioEncoderType(modelCode),
                        ModelCodeUtil.Function.INSTANCE.getDeviceFrameRate(modelCode),
                        ModelCodeUtil.Function.INSTANCE.supportAudioSampleRate(modelCode),
                        ModelCodeUtil.Function.INSTANCE.supportAudioBitRate(modelCode));
                if (result == null) {
                    //创建混流失败报告当前错误
                    status.recordStatus = ConstantValue.RECORD_MUX_START_FAIL;
                    ViseLog.i("start record fail");
                    // The fail state ends further attempts, because mp4Mux initializes only in the
                    // preparing state.
                    if (recordStatusListener != null) {
                        recordStatusListener.initMuxParamFail();
                    }
                } else {
                    // Moved to recording before the frame below is handled, so updateRecordTime
                    // writes it.
                    status.recordStatus = ConstantValue.RECORD_MUX_RECORDING;
                    status.mediaMuxer = result;
                    if (recordStatusListener != null) {
                        recordStatusListener.initMuxParamSuccess();
                    }
                    updateRecordTimeController(status, eventRealTime, frameData, frameLength, dataType);
                    ViseLog.i("start record success");
                }
            } else {
                //创建混流参数失败
                status.recordStatus = ConstantValue.RECORD_MUX_START_FAIL;
                if (recordStatusListener != null) {
                    recordStatusListener.initMuxParamFail();
                }
                ViseLog.i("start record fail record cache path is empty");
            }
        }
    }

    private void updateRecordTimeController(MediaRecordBean status, int eventRealTime, byte[] frameData, int frameLength, int dataType) {
        if (status.frameTimeInMills == 0) {
            //还没有开始混流时，只有在收到 I 帧后才开始写入混流
            if (dataType == 1) {
                status.frameTimeInMills = eventRealTime;
                IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).enableMux(true);
                updateRecordTime(status, eventRealTime, frameData, frameLength, dataType);
            }
        } else {
            // Once the base is set, every frame type is timed and written.
            updateRecordTime(status, eventRealTime, frameData, frameLength, dataType);
        }
    }

    /**
     * @param status        当前record状态
     * @param eventRealTime 当前帧携带的时间
     */
    private void updateRecordTime(MediaRecordBean status, int eventRealTime, byte[] frameData, int frameLength, int dataType) {
        //通过比较当前视频/音频帧的时间得到录制时间
        status.recordTime = eventRealTime - status.frameTimeInMills;
        // Example: a base of 5000 and a frame at 12000 give recordTime 7000, which goes to
        // onRecord. stopRecord later compares this value with the minimum duration.
        if (recordStatusListener != null) {
            recordStatusListener.onRecord(status.recordTime);
        }
        // Reads the field rather than the parameter; both are the same session when reached from
        // mp4Mux. Only a session in the recording state writes the frame.
        if (currentRecordStatus.recordStatus == ConstantValue.RECORD_MUX_RECORDING) {
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).muxVideo(frameData, frameLength, eventRealTime, dataType);
        }
    }

    /**
     * 截取当前视频画面
     *
     * @param recordPath 截图保存路径
     */
    public boolean videoScreenshot(String recordPath) {
        // Reset on each call. The result is true only if the snapshot callback has already run
        // with a non-empty path by the time videoSnapshot returns.
        snapshotSuccess = false;
        IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).videoSnapshot(recordPath, new SnapshotCallBack() {

            @Override
            public void jniCallback(String dir) {
                if (!TextUtils.isEmpty(dir)) {
                    // An empty path leaves the flag false.
                    snapshotSuccess = true;
                }
            }
        });
        return snapshotSuccess;
    }


    /**
     * Destroy live view.
     * 退出后关闭所有视频流链接断开p2p连接
     */
    public void destroyLiveView() {
        // The bit rate task stops on the calling thread; the rest of the teardown runs in the
        // wrapper's scope.
        stopBitRateCalcTask();
        mBaseP2pWrapper.launchScope(() -> {
            IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
            // The session id is read once and reused for closing the intercom and stopping the
            // audio loop.
            int sessionId = ipCameraControllerWrapper.getCurrentConnectStatus().getSessionId();
            if (currentOpenVoiceIntercomControlCmd != null) {
                ViseLog.i("destroyLiveView send close VoiceIntercom controlCmd: " + currentOpenVoiceIntercomControlCmd);
                // Stored command 3 closes without waiting for the audio thread; any other stored
                // command waits. -1 is passed in place of the channel argument, and no listener is
                // given.
                if (currentOpenVoiceIntercomControlCmd == 3) {
                    closeVoiceIntercom2(currentOpenVoiceIntercomControlCmd, -1, sessionId, false, null);
                } else {
                    closeVoiceIntercom2(currentOpenVoiceIntercomControlCmd, -1, sessionId, true, null);
                }
            }
            //停止音频录制收发
            IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).cancelAudioRecordReceiveLoop(ModelCodeUtil.Function.INSTANCE.supportAudioEncoderType(modelCode), sessionId);
            // Live view disconnects directly. Playback is stopped first and disconnects from the
            // stop callback, which also runs when the stop fails. With no stream it disconnects
            // directly.
            if (currentVideoStreamType == REAL_TIME_VIDEO_STREAM) {
                IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).disconnect();
            } else if (currentVideoStreamType == PLAY_BACK_VIDEO_STREAM) {
                stopPlayBack(() -> {
                    ViseLog.i(uuid + " Device try to disconnect");
                    IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).disconnect();
                    IpCameraControllerWrapper ipCameraControllerWrapper1 = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
                    ipCameraControllerWrapper1.cancelReceiveFrameData();
                    // The playback stop callback repeats the cancel and clear steps that also run
                    // below.
                    IpCameraControllerManager.getInstance().clearById(uuid);
                    return null;
                });
            } else {
                ViseLog.i(uuid + "Device try to disconnect");
                IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid).disconnect();
            }
            // These steps run straight after the branch above, without waiting for the playback
            // stop reply.
            IpCameraControllerWrapper ipCameraControllerWrapper1 = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
            ipCameraControllerWrapper1.cancelReceiveFrameData();
            // Removes this device's controller from the manager, so later lookups by uuid in this
            // instance no longer find it there.
            IpCameraControllerManager.getInstance().clearById(uuid);
            return Unit.INSTANCE;
        });
    }

    public void stopBitRateCalcTask() {
        if (mBitRateCalcTask != null) {
            // cancel(true) may interrupt a tick in progress. Clearing the field makes repeated
            // calls do nothing.
            mBitRateCalcTask.cancel(true);
            mBitRateCalcTask = null;
        }
    }


    /**
     * Disconnect.
     *
     * @param block the block
     */
    public void disconnect(Function0<Unit> block) {
        // The task is stopped after the disconnect request has been handed to the wrapper, whether
        // or not block has run yet.
        mBaseP2pWrapper.disconnect(block);
        //每次断开连接都需要关闭比特率计算任务
        stopBitRateCalcTask();
    }


    /**
     * Re init texture scale.
     */
    public void reInitTextureScale() {
        // Delegated; this class keeps no view scale state.
        mBaseP2pWrapper.reInitTextureScale();
    }


    /**
     * Sets resolution change listener.
     *
     * @param listener the listener
     */
    public void setResolutionChangeListener(ResolutionChangeListener listener) {
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(uuid);
        // If no controller is registered for uuid, the listener is dropped without notice.
        if (ipCameraControllerWrapper != null) {
            ipCameraControllerWrapper.setResolutionChangeListener(listener);
        }
    }


}
