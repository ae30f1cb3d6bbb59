/*
 * Gives callers without coroutines a callback-style way to connect, send commands, stream frames,
 * pause or resume, disconnect and watch device status on one device. Each public method forwards
 * to the single BaseP2pModel built in the constructor from an IpCameraControllerWrapper's
 * controller and the device identifiers. Caller callbacks are wrapped in lambdas that pass the
 * model's result on. Calls that need a continuation get an anonymous BaseContinuation that does
 * nothing on normal completion and only logs the exception message.
 */
package com.briririo.p2p.tutk;

import androidx.lifecycle.MutableLiveData;

import com.briririo.p2p.bean.FrameInfo;
import com.briririo.p2p.setting.CommandWrapBean;
import com.briririo.p2p.tutk.callback.PauseToResumeListener;
import com.briririo.p2p.tutk.callback.ReceiveFrameDataFailCallback;
import com.briririo.p2p.tutk.command.CommandResponseBean;
import com.briririo.p2p.tutk.connect.ConnectResponseBean;
import com.briririo.p2p.tutk.observe.Observer;
import com.vlog.ViseLog;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function9;

public class BaseP2pWrapper {
    /**
     * The only model this wrapper drives; it is final and built in the constructor, so every
     * method of one wrapper acts on the same BaseP2pModel instance.
     */
    private final BaseP2pModel mBaseP2pModel;

    public BaseP2pModel getBaseP2pModel() {
        return mBaseP2pModel;
    }

    /**************************** 0.为了实例化BaseP2pModel所需要的 ****************************/
    @Deprecated
    public BaseP2pWrapper(IpCameraControllerWrapper iPCameraControllerWrapper, String endpointDeviceId, String endpointDevicePwd, String masterDeviceId, String masterDevicePwd) {
        // Older path: only the controller is taken from the wrapper, and the ids and passwords go
        // to the model as separate strings.
        mBaseP2pModel = new BaseP2pModel(iPCameraControllerWrapper.getIPCameraController(), endpointDeviceId, endpointDevicePwd, masterDeviceId, masterDevicePwd);
    }

    public BaseP2pWrapper(IpCameraControllerWrapper iPCameraControllerWrapper, CommandWrapBean commandWrapBean) {
        // Newer path: the whole CommandWrapBean goes to the model together with the wrapper's
        // controller.
        mBaseP2pModel = new BaseP2pModel(iPCameraControllerWrapper.getIPCameraController(), commandWrapBean);
    }

    /**************************** 1.连接相关 （建议不使用协程）****************************/


    public void launchConnect(Function1<ConnectResponseBean,Object> connectCallback) {
        // connectCallback is invoked without a null check, so callers pass a non-null callback;
        // its return value is discarded, and the continuation argument is handed back as the
        // lambda's result.
        mBaseP2pModel.launchConnect((connectResponseBean, continuation)->{
            connectCallback.invoke(
                    connectResponseBean
            );
            return continuation;
        });
    }

    /**************************** 2.发送指令 （建议不使用协程）****************************/

    public void sendCommand(int msgType, byte[] sendMsg, int sendMsgLength, Function1<CommandResponseBean,Object> cmdResponseCallback) {
        // A null cmdResponseCallback is allowed, and the response is then dropped; the
        // continuation argument is returned the same way as in launchConnect.
        mBaseP2pModel.sendCommand(msgType, sendMsg, sendMsgLength, (defRet, continuation) -> {
            if (cmdResponseCallback != null) {
                cmdResponseCallback.invoke(defRet);
            }
            return continuation;
        });
    }

    /**************************** 3.开启视频、音频、回听数据 （建议不使用协程）****************************/
    /**
     * Description: 不使用协程启动
     *
     * @param avIndex 打开视频的通道值
     * @param isSupportCheckStreaming 是否校验推流
     * @param onStart 开始接收数据通知上层界面
     * @param frameCallback 接收到帧数据的回调通知上层
     * @param failCallback 接收到数据失败的回调通知上层
     */
    public void loopReceiveFrameData(int avIndex, Boolean isSupportCheckStreaming, String deviceUUid, String ownerTinyUid, Function0<Unit> onStart, Function9<Integer, byte[], Integer, Byte, Byte, Integer, Integer, Byte, Short, Unit> frameCallback, ReceiveFrameDataFailCallback failCallback) {
        // Exceptions that reach this continuation are not rethrown, only logged by message, so
        // callers see them in the log unless the model also calls failCallback; resume ignores the
        // end of the loop.
        mBaseP2pModel.loopReceiveFrameData(avIndex, isSupportCheckStreaming, deviceUUid, ownerTinyUid, onStart, frameCallback, failCallback,  new BaseContinuation<Unit>() {
            @Override
            public void resumeWithException(Throwable throwable) {
                ViseLog.i(throwable.getMessage());
            }
            @Override
            public void resume(Unit unit) {
            }
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
        });
    }

    public void loopReceiveFrameData2(int avIndex, Boolean isSupportCheckStreaming, String deviceUUid, String ownerTinyUid, Function0<Unit> onStart, Function1<FrameInfo, Unit> frameInfoCallback, ReceiveFrameDataFailCallback failCallback) {
        // Same as loopReceiveFrameData, but each frame reaches the caller as one FrameInfo instead
        // of nine separate arguments; it uses the same log-only continuation.
        mBaseP2pModel.loopReceiveFrameData2(avIndex, isSupportCheckStreaming, deviceUUid, ownerTinyUid, onStart, frameInfoCallback, failCallback,  new BaseContinuation<Unit>() {
            @Override
            public void resumeWithException(Throwable throwable) {
                ViseLog.i(throwable.getMessage());
            }
            @Override
            public void resume(Unit unit) {
            }
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
        });
    }

    /**************************** 4.退出等释放资源等 （建议不使用协程）****************************/
    /**
     * Description: 断开连接
     *
     * @param block 执行退出动作通知界面
     */
    public void disconnect(Function0 block) {
        // A null block is allowed; the lambda returns null as its Function0 result either way.
        mBaseP2pModel.disconnect(() -> {
            if (block != null) {
                block.invoke();
            }
            return null;
        });
    }

    /**
     * Description: 加载动画的弹出与隐藏通知到上层界面
     *
     * @param listener 加载动画的弹出与隐藏通知到上层界面
     */
    public void pauseToResumeP2PController(boolean isPause, PauseToResumeListener listener) {
        // The first lambda relays to onLoad and the second to onResume; the model decides which
        // one runs from isPause, and a null listener makes both no-ops.
        mBaseP2pModel.pauseToResumeP2PController(isPause, () -> {
            if (listener != null) {
                listener.onLoad();
            }
            return null;
        }, () -> {
            if (listener != null) {
                listener.onResume();
            }
            return null;
        });
    }

    /**
     * Description: 不使用协程执行传入方法
     *
     * @param block 传入的方法
     */
    public void withContext(Function0 block) {
        // The continuation's resume ignores its value, so whatever block returns is not passed
        // back to the caller; a thrown exception is only logged by its message.
        mBaseP2pModel.withContext(block, new BaseContinuation<Unit>() {
            @Override
            public void resumeWithException(Throwable throwable) {
                ViseLog.i(throwable.getMessage());
            }
            @Override
            public void resume(Unit unit) {
            }
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
        });
    }

    /**
     * Description: 不使用协程线程运行
     *
     * @param block 不使用协程运行传入方法
     */
    public void launchWithContext(Function0 block) {
        // No continuation is supplied here, so scheduling and error handling of block are left
        // entirely to the model.
        mBaseP2pModel.launchWithContext(block);
    }

    public void launchScope(Function0 block) {
        mBaseP2pModel.launchScope(block);
    }

    /**************************** 5.注册使用 ****************************/
    /**
     * Description: 注册设备是否在线状态观察
     * @param observer 是否在线状态监听者回调方法
     */
    public void registerDeviceOnLineStatusObserve(Observer observer) {
        mBaseP2pModel.registerDeviceOnLineStatusObserve(observer);
    }

    /**
     * Description: 后台重连结果的注册
     */
    public void registerDeviceConnectStatusObserve(Observer<Integer> observer) {
        mBaseP2pModel.registerDeviceConnectStatusObserve(observer);
    }

    /**
     * Description: 反注册连接过程（连接成功，或者失败时）
     */
    public void unRegisterDeviceConnectStatusObserve(Observer<Integer> observer) {
        mBaseP2pModel.unRegisterDeviceConnectStatusObserve(observer);
    }

    /**
     * Description: 注销注册设备是否在线状态观察
     */
    public void unRegisterDeviceOnLineStatusObserve(Observer observer) {
        mBaseP2pModel.unRegisterDeviceOnLineStatusObserve(observer);
    }


    public void reInitTextureScale() {
        // Reaches through the model to its IPCameraController rather than through a model method.
        mBaseP2pModel.getIPCameraController().reInitTextureScale();
    }

    public MutableLiveData<Integer> getOfflineLiveViewData() {
        return mBaseP2pModel.getOfflineLiveViewData();
    }
}
