/*
 * Loads the native FFmpeg and IOTC/AV/RDT libraries when the class initializes, and exposes one
 * lazily created instance that brings the IOTC and AV layers up and down. init must get IOTC up
 * before it starts AV, and close tears them down in reverse order. The shared state is the two
 * cached return codes: a negative code means that layer is not up, so init retries it and close
 * skips it. destroy releases one device's channels and session. All three methods synchronize on
 * the single instance, so they never interleave.
 */
package com.briririo.cameramodule.manager;

import com.briririo.common.log.AppLog;
import com.briririo.cameramodule.camera.CameraDevice;
import com.tutk.IOTC.AVAPIs;
import com.tutk.IOTC.IOTCAPIs;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IOTCManager implements Serializable {
    /**
     * Passed to avInitialize as its only argument.
     */
    private final int MAC_NUM_ALLOW = 100;
    /**
     * Holds the IOTC_Initialize2 result. -1 means not initialized; a failed, negative result is
     * kept, so the next init tries again.
     */
    private int iotcInitial = -1;
    private int avAPIsInitial = -1;

    /**
     * Public static, so it is shared by every caller and is created when the class loads.
     */
    static public ExecutorService executors = Executors.newCachedThreadPool();

    static {
        // Loaded in the listed order. If any library is missing, class initialization fails, and
        // getInstance can never return.
        System.loadLibrary("avutil");
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("swscale");
        System.loadLibrary("swresample");
        System.loadLibrary("avfilter");
        System.loadLibrary("ffmpegdecoder");
        System.loadLibrary("AVAPIs"); // AV: AudioVideo
        System.loadLibrary("IOTCAPIs");
        System.loadLibrary("RDTAPIs"); // RDT: Reliable Data Transport
    }

    /**
     * Private, so InstanceHolder is the only place an instance is created.
     */
    private IOTCManager() {

    }

    /**
     * The first call loads InstanceHolder, and JVM class initialization creates the instance
     * exactly once, even across threads.
     */
    public static IOTCManager getInstance() {
        return IOTCManager.InstanceHolder.instance;
    }

    /**
     * @function IOTCManager初始化
     */
    public synchronized int init() {
        //IOTCManager初始化
        if (iotcInitial < 0) {
            // These limits are set before IOTC_Initialize2 on every attempt that runs, including a
            // retry after a failed attempt.
            IOTCAPIs.IOTC_Set_Max_Session_Number(6);//设定SDK内部最大视频连接通道数
            IOTCAPIs.IOTC_Setup_Session_Alive_Timeout(20);
            iotcInitial = IOTCAPIs.IOTC_Initialize2(0);
            AppLog.debug("IOTCAPIs initialize, ret: " + iotcInitial);
        } else {
            AppLog.debug("IOTCAPIs has been initial, do not init again.");
        }
        // If IOTC failed, its negative code is returned and AV is never started.
        if (iotcInitial < 0) {
            return iotcInitial;
        }
        if (avAPIsInitial < 0) {
            // On the first success this returns the avInitialize code; later calls return the
            // cached value without touching the library.
            avAPIsInitial = AVAPIs.avInitialize(MAC_NUM_ALLOW);
            AppLog.debug("AVAPIs initialize, ret: " + avAPIsInitial);
        } else {
            AppLog.debug("AVAPIs has been initial, do not init again.");
        }
        // A non-negative value means both layers are up.
        return avAPIsInitial;
    }

    /**
     * @function 销毁客户端
     */
    public synchronized void destroy(CameraDevice device) {
        // Teardown order is AV client channel, then the optional audio server channel, then the
        // session. The device must be non-null.
        AVAPIs.avClientStop(device.getAvChannel());
        AppLog.debug("[" + "IPCamera AVClient Channel" + "] ：(" + device.getAvChannel() + ")realse");
        Integer audioChannel=device.getDeviceModel().getAudioChannel();
        // A null audio channel skips avServStop, so devices without one go straight to session
        // close.
        if(null!=audioChannel) {
            AVAPIs.avServStop(audioChannel);
            AppLog.debug("[" + "IPCamera AVServer Channel" + "] ：(" + audioChannel + ")realse");
        }
        IOTCAPIs.IOTC_Session_Close(device.getSessionId());
        AppLog.debug("[" + "IPCamera AVClient Session" + "] ：(" + device.getSessionId() + ")realse");
    }

    /**
     * 反初始化AV和IOTC库
     */
    public synchronized void close() {
        // AV is deinitialized before IOTC. Resetting each code to -1 lets a later init start over,
        // and calling close twice does nothing the second time.
        if (avAPIsInitial >= 0) {//已经初始化
            AVAPIs.avDeInitialize();
            avAPIsInitial = -1;
            AppLog.debug("AVAPIs DeInitialize.");
        }
        if (iotcInitial >= 0) {//已经初始化
            IOTCAPIs.IOTC_DeInitialize();
            iotcInitial = -1;
            AppLog.debug("IOTCAPIs DeInitialize.");
        }
    }

    /**
     * Not loaded until getInstance is first called.
     */
    private static class InstanceHolder {
        private static final IOTCManager instance = new IOTCManager();
    }

}
