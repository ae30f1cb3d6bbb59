/*
 * Wraps one IpCameraController so that Java code can call its suspending and Kotlin-function-typed
 * methods as plain void or value-returning calls. Each suspending call gets an anonymous
 * BaseContinuation that runs in EmptyCoroutineContext and ignores the resumed value, so connect,
 * disconnect, cancel and audio open/close report nothing back to the caller beyond an optional
 * listener. Java listener interfaces such as RenderSuccessCallBack or OpenVoiceIntercomListener
 * are adapted into Kotlin lambdas that skip a null listener and return null in place of Unit. The
 * controller is created in a constructor and shared by every method. Snapshot, codec id,
 * decode-type and texture queries all go through the encoder object of the controller's common
 * video controller.
 */
package com.briririo.p2p.tutk;

import android.app.Application;
import android.view.TextureView;
import android.view.ViewGroup;

import com.briririo.p2p.bean.FrameInfo;
import com.briririo.p2p.setting.CommandWrapBean;
import com.briririo.p2p.tutk.audio.AudioOpenResponseBean;
import com.briririo.p2p.tutk.audio.bean.AudioCodecSpec;
import com.briririo.p2p.tutk.callback.AudioFrameInfoCallBack;
import com.briririo.p2p.tutk.callback.CloseAudioPlayListener;
import com.briririo.p2p.tutk.callback.CloseVoiceIntercomListener;
import com.briririo.p2p.tutk.callback.OpenAudioPlayListener;
import com.briririo.p2p.tutk.callback.OpenVoiceIntercomListener;
import com.briririo.p2p.tutk.callback.ReceiveFrameDataFailCallback;
import com.briririo.p2p.tutk.callback.RecordTimeTickListener;
import com.briririo.p2p.tutk.callback.RenderSuccessCallBack;
import com.briririo.p2p.tutk.callback.ResolutionChangeListener;
import com.briririo.p2p.tutk.callback.SnapshotCallBack;
import com.briririo.p2p.tutk.callback.SurfaceReInitListener;
import com.briririo.p2p.tutk.callback.ToggleDecoderListener;
import com.briririo.p2p.tutk.command.CommandResponseBean;
import com.briririo.p2p.tutk.connect.ConnectResponseBean;
import com.briririo.p2p.tutk.video.CTextureView;
import com.briririo.p2p.tutk.video.HardWareDecode;
import com.vlog.ViseLog;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function9;

public class IpCameraControllerWrapper {

    /**
     * The single controller every method delegates to; it is assigned only in the constructors, so
     * all calls on one wrapper act on the same connection, decoder and muxer state.
     */
    private IpCameraController mIPCameraController;

    @Deprecated
    public IpCameraControllerWrapper(Application context, String did, String password) {
        // Builds the controller from the device id and password alone; the CommandWrapBean
        // constructor below is the non-deprecated path.
        mIPCameraController = new IpCameraController(context, did, password);
    }

    public IpCameraControllerWrapper(Application context, CommandWrapBean commandWpapBean){
        // The bean is handed to the controller as is; the wrapper keeps no copy of it.
        mIPCameraController = new IpCameraController(context,commandWpapBean);
    }

    @Deprecated
    public void connect(String did, String password) {
        // Passes empty strings for model, version number and device type, so this is the
        // five-argument connect with those three left blank. The ConnectResponseBean handed to
        // resume is discarded; callers read the outcome later through getCurrentConnectStatus.
        mIPCameraController.connect(did, password, "", "", "", new BaseContinuation<ConnectResponseBean>() {
            @Override
            public CoroutineContext getContext() {
                // EmptyCoroutineContext adds no dispatcher or job, so the continuation imposes no
                // thread; resume and resumeWithException run wherever the controller resumes them.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resume(ConnectResponseBean o) {

            }

            @Override
            public void resumeWithException(@NotNull Throwable throwable) {
                // A failed connect is only logged at info level and never rethrown; getMessage may
                // be null, which ViseLog receives as is.
                ViseLog.i(throwable.getMessage());
            }
        });
    }

    public void connect(String did, String password, String model, String versionNum, String deviceType) {
        // Model, version number and device type go to the controller unchanged; as in the
        // deprecated overload, the response is dropped and failures are only logged.
        mIPCameraController.connect(did, password, model, versionNum, deviceType, new BaseContinuation<ConnectResponseBean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resume(ConnectResponseBean o) {

            }

            @Override
            public void resumeWithException(@NotNull Throwable throwable) {
                ViseLog.i(throwable.getMessage());
            }
        });
    }


    public void disconnect() {
        // Fire-and-forget: the method returns without waiting for the disconnect to finish, and an
        // exception reaches the caller only as a log line.
        mIPCameraController.disconnect(new BaseContinuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resume(Unit unit) {

            }

            @Override
            public void resumeWithException(@NotNull Throwable throwable) {
                ViseLog.i(throwable.getMessage());
            }
        });
    }

    /**
     * 验证密码通过后，启动循环接受并处理Command的线程，，,一般保持无限循环等待结果，但是也可以传入超时设置
     * @param timeout
     */
    public void startP2pLoopReceiveAndSendCommandThread(int timeout) {
        // Unlike the cancel call below, this one takes no continuation, so the timeout is
        // forwarded unchanged and the call returns whatever way the controller's method does.
        mIPCameraController.startP2pLoopReceiveAndSendCommandThread(timeout);
    }

    /**
     * 结束接受处理Command的线程
     */
    public void cancelP2pLoopReceiveAndSendCommandThread() {
        // Cancellation is requested with a continuation whose result is ignored, so this method
        // gives no signal of when the command loop has actually stopped.
        mIPCameraController.cancelP2pLoopReceiveAndSendCommandThread(new BaseContinuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resume(Unit unit) {

            }

            @Override
            public void resumeWithException(@NotNull Throwable throwable) {
                ViseLog.i(throwable.getMessage());
            }
        });
    }

    /*业务接口*/

    public Boolean   isCommandControllerActive() {
       // Returns the controller's boxed Boolean as is, with no conversion to a primitive.
       return mIPCameraController.isCommandControllerActive();
    }

    /**
     * 退出视频解码
     */
    public void quitVideoDecode() {
        mIPCameraController.quitVideoDecode();
    }

    /**
     * 如果连接成功了，那么就可以发送命令了。
     */
    public void sendCommand(
            int commandType
            , byte[] data
            , int sequenceNumber
            , Function2<CommandResponseBean, Continuation<? super Unit>, Object> commandBack
    ) {
        // commandBack has the compiled shape of a Kotlin suspend function taking a
        // CommandResponseBean: a Java implementation receives the response plus a Continuation and
        // must return a value. It is forwarded unchanged together with the command type, payload
        // and sequence number.
        mIPCameraController.sendCommand(
                commandType,
                data,
                sequenceNumber,
                commandBack
        );
    }

    public void sendCommand(
            int commandType
            , Map<String, Object> options
            , byte[] data
            , int sequenceNumber
            , Function2<CommandResponseBean, Continuation<? super Unit>, Object> commandBack
    ) {
        // Same as the overload above, with the options map passed through untouched between the
        // type and the payload.
        mIPCameraController.sendCommand(
                commandType,
                options,
                data,
                sequenceNumber,
                commandBack
        );
    }

    /**
     * 如果连接成功了，那么就可以获取FrameData了，这里接口让用于做Activity 和 Fragment 状态开始和结束的处理
     *
     * @param channel
     * @param isSupportCheckStreaming
     * @param deviceUUid
     * @param ownerTinyUid
     * @param action
     * @param frameCallback
     * @param frameError
     */
    public void loopReceiveFrameData(
            int channel
            , Boolean isSupportCheckStreaming
            , String deviceUUid
            , String ownerTinyUid
            , Function0<Unit> action
            , Function9<Integer, byte[], Integer, Byte, Byte, Integer, Integer, Byte, Short, Unit> frameCallback
            , ReceiveFrameDataFailCallback frameError) {
        // frameCallback is forwarded unchanged with its nine per-frame values; only the failure
        // callback is wrapped, and the loop's own completion is handled by a continuation that
        // only logs errors.
        mIPCameraController.loopReceiveFrameData(
                channel,
                isSupportCheckStreaming,
                deviceUUid,
                ownerTinyUid,
                action,
                frameCallback,
                frameInfo -> {
                    // frameError may be null; the adapter then swallows the failure, so the
                    // receive loop still gets a valid callback object.
                    if (frameError != null) {
                        frameError.fail(frameInfo);
                    }
                    // null satisfies the Unit return type that the Kotlin function type demands of
                    // a Java lambda.
                    return null;
                },
                new BaseContinuation<Unit>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resume(Unit unit) {

                    }

                    @Override
                    public void resumeWithException(@NotNull Throwable throwable) {
                        ViseLog.i(throwable.getMessage());
                    }
                }
        );
    }

    /**
     * Same wiring as loopReceiveFrameData, except that each frame reaches the caller as one
     * FrameInfo instead of nine separate values.
     */
    public void loopReceiveFrameData2(
            int channel
            , Boolean isSupportCheckStreaming
            , String deviceUUid
            , String ownerTinyUid
            , Function0<Unit> action
            , Function1<FrameInfo, Unit> frameInfoCallback
            , ReceiveFrameDataFailCallback frameError) {
        mIPCameraController.loopReceiveFrameData2(
                channel,
                isSupportCheckStreaming,
                deviceUUid,
                ownerTinyUid,
                action,
                frameInfoCallback,
                frameInfo -> {
                    // The null check lets callers omit error handling; a failure is then dropped
                    // silently.
                    if (frameError != null) {
                        frameError.fail(frameInfo);
                    }
                    return null;
                },
                new BaseContinuation<Unit>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resume(Unit unit) {

                    }

                    @Override
                    public void resumeWithException(@NotNull Throwable throwable) {
                        ViseLog.i(throwable.getMessage());
                    }
                }
        );
    }

    /**
     * 结束接受FrameData的线程
     */
    public void cancelReceiveFrameData() {
        // The result of the cancel is ignored, so a caller cannot tell from this method when frame
        // receiving has stopped.
        mIPCameraController.cancelReceiveFrameData(new BaseContinuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resume(Unit unit) {
            }

            @Override
            public void resumeWithException(@NotNull Throwable throwable) {
                ViseLog.i(throwable.getMessage());
            }
        });
    }

    public void avClientCleanVideoBuf() {
        mIPCameraController.avClientCleanVideoBuf();
    }

    /**
     * onCleared is a raw Function0 and is handed to the controller unchanged, with no null check
     * or adapter, unlike the listeners elsewhere in this class.
     */
    public void avClientCleanVideoAudioBuf(Function0 onCleared) {
        mIPCameraController.avClientCleanVideoAudioBuf(onCleared);
    }

    public void clearLocalVideoBuffer(){
        mIPCameraController.clearLocalVideoBuffer();
    }

    public void  removeAllRequestedQueueCommand(int requestType){
        // Works on the requested queue for the given request type; the next method does the same
        // for the requesting queue.
        mIPCameraController.removeAllRequestedQueueCommand(requestType);
    }

    public void  removeAllRequestingQueueCommand(int requestType){
        mIPCameraController.removeAllRequestingQueueCommand(requestType);
    }

    public void init(TextureView textureView, ViewGroup controlLayout, ToggleDecoderListener callback) {
        // Adapts the ToggleDecoderListener into a Function0; a null callback is allowed and simply
        // means no one is told of the toggle.
        mIPCameraController.init(textureView, controlLayout, () -> {
            if (callback !=null) {
                callback.onToggle();
            }
            return null;
        });
    }

    public void reInit(TextureView textureView, ViewGroup controlLayout, SurfaceReInitListener callback) {
        // The surface produced by the controller is passed through to
        // SurfaceReInitListener.reInit; with a null callback it is ignored.
        mIPCameraController.reInit(textureView, controlLayout, (surface) -> {
            if (callback != null) {
                callback.reInit(surface);
            }
            return null;
        });
    }

    public void writeFrameData2(FrameInfo frameInfo, RenderSuccessCallBack back) {
        // frameInfo must be non-null, since its getters are called without a check; the fields are
        // unpacked so the same controller writeFrameData used by the overload below receives them.
        byte[] data = frameInfo.getDataBuffer();
        // The length sent is getFrameSize, not the length of the data array, so it is the frame
        // object that says how many bytes to use.
        int length = frameInfo.getFrameSize();
        byte liveFlag = frameInfo.getLiveFlag();
        int frameTimestamp = frameInfo.getFrameTimestamp();
        byte frameType = frameInfo.getFrameType();
        short codecId = frameInfo.getCodecId();
        // renderSuccess is called only when back is non-null; the wrapper itself does nothing on
        // render.
        mIPCameraController.writeFrameData(data, length, liveFlag, frameTimestamp, frameType, codecId, () -> {
            if (back != null) {
                back.renderSuccess();
            }
            return null;
        });
    }

    public void writeFrameData(byte[] data, final int length, int liveFlag, int frameTimestamp, int frameType,
                               final Short codecId, RenderSuccessCallBack back) {
        // Same path as writeFrameData2, for callers that already hold the fields separately;
        // codecId arrives boxed as a Short and is forwarded as is.
        mIPCameraController.writeFrameData(data, length, liveFlag, frameTimestamp, frameType, codecId, () -> {
            if (back != null) {
                back.renderSuccess();
            }
            return null;
        });
    }

    public void videoSnapshot(String filePath, SnapshotCallBack callback) {
        // The encoder is fetched and checked first; when it is null the snapshot is skipped with
        // an error log and callback is never called, so a caller waiting on it gets no reply.
        if (mIPCameraController.getCommonVideoController().getEnCodec() != null) {
            mIPCameraController.getCommonVideoController().getEnCodec().snapshotEncdec(filePath, callback);
        }else {
            ViseLog.e("videoSnapshot getEnCodec null");
        }
    }

    /**
     * controlCmd and voiceType must match the values later passed to closeVoiceIntercom for the
     * same session.
     */
    public void openVoiceIntercom(Boolean isSupportCheckStreaming, String deviceUUid, String ownerTinyUid, int voiceType, Byte controlCmd,
                                  int channelId, int sessionId, AudioCodecSpec audioSpec,
                                  AudioFrameInfoCallBack callback, OpenVoiceIntercomListener listener1) {
        // The open result reaches listener1 through a lambda that skips a null listener; errors
        // from the suspending call are only logged at info level.
        mIPCameraController.openVoiceIntercom(isSupportCheckStreaming, deviceUUid, ownerTinyUid, voiceType, controlCmd, channelId, sessionId, audioSpec, callback,
                (response) -> {
                    if (listener1 !=null) {
                        listener1.onOpen(response);
                    }
                    return null;
                }, new BaseContinuation<Unit>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resume(Unit unit) {

                    }

                    @Override
                    public void resumeWithException(@NotNull Throwable throwable) {
                        ViseLog.i(throwable.getMessage());
                    }
                }
        );
    }

    /**
     * voiceType selects the G711u (1) or AAC (2) intercom; the other values are forwarded as
     * given.
     */
    public void closeVoiceIntercom(Byte controlCmd, int voiceType, int audioSendChannel, int sessionId,
                                   Boolean isSendCommand, CloseVoiceIntercomListener listener1) {
        // All arguments go through unchanged; listener1.onClose gets the controller's response,
        // and an exception is only logged.
        mIPCameraController.closeVoiceIntercom(controlCmd, voiceType, audioSendChannel, sessionId, isSendCommand,
                (response -> {
                    if (listener1 != null) {
                        listener1.onClose(response);
                    }
                    return null;
                }) , new BaseContinuation<Unit>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resume(Unit unit) {

                    }

                    @Override
                    public void resumeWithException(@NotNull Throwable throwable) {
                        ViseLog.i(throwable.getMessage());
                    }
                }
        );
    }

    /**
     * Stops the receive loop for the given voice type and session; it returns before the loop ends.
     */
    public void cancelAudioRecordReceiveLoop (int voiceType, int sessionId){
        // Voice type and session id are forwarded with a continuation that ignores the result and
        // logs any error.
        mIPCameraController.cancelAudioRecordReceiveLoop(voiceType, sessionId, new BaseContinuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resume(Unit unit) {
            }

            @Override
            public void resumeWithException(@NotNull Throwable throwable) {
                ViseLog.i(throwable.getMessage());
            }
        });
    }

    /**
     * Returns the handle produced by the controller's initMux. videoEncoderType is boxed explicitly,
     * while the other ints are boxed implicitly.
     */
    public Long initMux(int width, int height, String filePath,
                        int videoEncoderType, int audioType, int frameRate,
                        int sampleRate, int bitRate) {
        // The Long returned by the controller is passed back unchanged; the caller keeps it while
        // muxing with muxAudio and muxVideo until releaseMux.
        return mIPCameraController.initMux(width, height, filePath,  Integer.valueOf(videoEncoderType),  audioType,  frameRate,
                sampleRate, bitRate);
    }

    public Long initMux(int width, int height, String filePath,
                        int videoEncoderType, int audioType, int frameRate,
                        int sampleRate, int bitRate, byte[] extraData) {
        // Same as the overload above, with extraData appended as the last argument.
        return mIPCameraController.initMux(width, height, filePath,  Integer.valueOf(videoEncoderType),  audioType,  frameRate,
                sampleRate, bitRate, extraData);
    }

    public void setRecordTimeTickListener(RecordTimeTickListener listener1) {
        // The wrapper method name differs from the controller's setTimeTickListener; the listener
        // is passed through unchanged.
        mIPCameraController.setTimeTickListener(listener1);
    }

    public void muxAudio(byte[] data, int length, int frameType) {
        // Audio frames carry no timestamp here, while muxVideo below also passes frameTimestamp.
        mIPCameraController.muxAudio(data, length, frameType);
    }

    public void muxVideo(byte[] data, int length, int frameTimestamp, int frameType) {
        mIPCameraController.muxVideo(data, length, frameTimestamp, frameType);
    }

    public Boolean releaseMux() {
        // Returns the controller's boxed Boolean result of releasing the muxer.
        return mIPCameraController.releaseMux();
    }

    public void enableMux(Boolean enable) {
        // The boxed flag is forwarded as is; the wrapper holds no mux state of its own.
        mIPCameraController.enableMux(enable);
    }

    public void openAudioPlay(Boolean isSupportCheckStreaming, String deviceUUid, String ownerTinyUid,
                              int voiceType, int channelId, AudioCodecSpec audioCodecSpec,
                              AudioFrameInfoCallBack callback, OpenAudioPlayListener listener1) {
        // Uses an anonymous Function1 in place of a lambda, with the same null check and null
        // return. The continuation's resumeWithException is empty, so unlike the other suspending
        // calls a failure to open playback leaves no log line.
        mIPCameraController.openAudioPlay(isSupportCheckStreaming, deviceUUid, ownerTinyUid, voiceType, channelId, audioCodecSpec, callback,
                new Function1<AudioOpenResponseBean, Unit>() {
                    @Override
                    public Unit invoke(AudioOpenResponseBean response) {
                        if (listener1 != null) {
                            listener1.onOpen(response);
                        }
                        return null;
                    }
                }, new BaseContinuation<Unit>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resume(Unit unit) {

                    }

                    @Override
                    public void resumeWithException(@NotNull Throwable throwable) {

                    }
                });
    }

    /**
     * onClose fires once playback for voiceType has been closed; errors are only logged.
     */
    public void closeAudioPlay (int voiceType, CloseAudioPlayListener listener1) {
        // onClose carries no data; a null listener1 means closing still runs but no one is
        // notified.
        mIPCameraController.closeAudioPlay(voiceType, () -> {
            if (listener1 !=null) {
                listener1.onClose();
            }
            return null;
        }, new BaseContinuation<Unit>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resume(Unit unit) {

                    }

                    @Override
                    public void resumeWithException(@NotNull Throwable throwable) {
                        ViseLog.i(throwable.getMessage());
                    }
                }
        );
    }

    public ConnectResponseBean getCurrentConnectStatus() {
        // Returns the controller's current ConnectResponseBean; the connect methods above discard
        // their own response, so this is how a caller learns the result.
        return mIPCameraController.getCurrentConnectStatus();
    }

    public void reInitTextureScale() {
        // Forwarded with no arguments; the wrapper keeps no texture state.
        mIPCameraController.reInitTextureScale();
    }


    public int getVideoCodecId() {
        // Requires the video controller to hold an encoder object; unlike videoSnapshot there is
        // no null check, so with no encoder the call throws a NullPointerException.
        return mIPCameraController.getCommonVideoController().getEnCodec().getAvCodecId();
    }

    public Boolean isHardDecode() {
        // isInstance is false for null, so with no encoder this returns false, the same answer as
        // for an encoder that is not HardWareDecode.
        return HardWareDecode.class.isInstance(mIPCameraController.getCommonVideoController().getEnCodec());
    }

    public TextureView getTextureView() {
        // Only a CTextureView is returned; a plain TextureView or a null view gives null. The
        // encoder itself must be non-null, because getMTextureView is called on it without a
        // check.
        if (CTextureView.class.isInstance(mIPCameraController.getCommonVideoController().getEnCodec().getMTextureView())) {
            return mIPCameraController.getCommonVideoController().getEnCodec().getMTextureView();
        } else {
            return null;
        }
    }

    public IpCameraController getIPCameraController() {
        // Exposes the wrapped controller for calls this class does not forward; anything done
        // through it acts on the same shared state.
        return mIPCameraController;
    }

    public void setDecodeMode(boolean isHard) {
        // The flag is forwarded unchanged; isHardDecode reports the decoder type by checking the
        // encoder object's class, not by reading this flag.
        mIPCameraController.setDecodeMode(isHard);
    }

    public void setResolutionChangeListener(ResolutionChangeListener changeListener) {
        // The listener is forwarded unchanged and may be replaced by a later call.
        mIPCameraController.setResolutionChangeListener(changeListener);
    }

}
