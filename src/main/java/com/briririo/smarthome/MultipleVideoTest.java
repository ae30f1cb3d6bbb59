/*
 * Shows one live video view per device in `DeviceManager.devices` and starts each device's stream.
 * On the first resume with an empty layout, `addVideoViews` builds a `TextureView` and a
 * configured player for every device, then calls `requestStream`. `requestStream` sends a command
 * carrying the cached token, with the reply going to a `VideoRequestCallback`. `startLiveStream`
 * sends a second command whose reply goes to a `LiveStreamCallback`. `startReceiveThread` runs one
 * `VideoReceiveRunnable` per session id on a cached pool shared by all sessions, and `onDestroy`
 * shuts that pool down. Each runnable pulls frames and passes them to its frame callback once a
 * resolution has been locked on an I-frame.
 */
package com.briririo.smarthome;

import android.app.Activity;
import android.os.Bundle;
import android.view.TextureView;
import android.widget.LinearLayout;

import com.briririo.api.AudioEncoderCallBack;
import com.briririo.api.ViewCallBack;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.camera.CameraProtocol;
import com.briririo.cameramodule.listener.PlaybackCallback;
import com.briririo.cameramodule.util.PathUtil;
import com.briririo.player.VideoPlayer;
import com.briririo.player.VideoPlayerImpl;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.tutk.IOTC.AVAPIs;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.MemoryCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MultipleVideoTest extends Activity implements ViewCallBack {

    private LinearLayout        contentLayout;
    /**
     * Null until the first `startReceiveThread` call. It holds every receive runnable of this
     * screen, so one `shutdownNow` in `onDestroy` interrupts them all.
     */
    private ExecutorService     receiveExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_video);

        // The container that `onResume` fills; its child count is the only record of whether the
        // views were already added.
        contentLayout = (LinearLayout) findViewById(R.id.ll_liveview_content);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The views and their streams stay while the screen lives, so a resume adds none again.
        if (contentLayout.getChildCount() == 0) {
            addVideoViews();
        }
    }

    // The streams live as long as the screen (onResume adds them once), so they are released here:
    // the receive threads are interrupted and leave their loops
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiveExecutor != null) {
            receiveExecutor.shutdownNow();
        }
    }

    private void addVideoViews(){
        // With an empty device list nothing is added, the child count stays 0, and every later
        // resume tries again.
        for (CameraDevice device : DeviceManager.devices) {
            TextureView videoView = new TextureView(this);
            // The height of 500 is in raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    500
            );
            videoView.setLayoutParams(params);

            // The player is set up with decode mode 0, a buffer of 12 * 1024 * 1024 = 12,582,912
            // bytes, a frame rate of 5 * 3 = 15, a queue size of 3 and 2 channels. Its view
            // callbacks come back to this activity.
            VideoPlayer videoPlayer = new VideoPlayerImpl(this);
            videoPlayer.setDecodeMode(0)
                .setBufferSize(12 * 1024 * 1024)
                .setFrameRate(5 * 3)
                .setQueueSize(3)
                .setChannelCount(2)
                .setViewCallBack(this);

            // `setTextureView` and `setCapturePath` are called through the implementation type, so
            // this cast assumes every player here is a `VideoPlayerImpl`.
            VideoPlayerImpl videoPlayerImpl = (VideoPlayerImpl) videoPlayer;
            videoPlayerImpl.setTextureView(videoView);
            // The capture path is built from the device id with the same file name for every
            // device.
            String screenChotPath = PathUtil.getFilePath(this, device.getDeviceInfo().getDeviceId(), "captrue.jpg");
            videoPlayerImpl.setCapturePath(screenChotPath);

            contentLayout.addView(videoView);

            // The player itself is passed as the frame callback, and no playback callback is
            // given.
            requestStream(device, null, videoPlayer);
        }
    }

    /**
     * Every player reports its lifecycle events here through `setViewCallBack(this)`; all four
     * events are ignored.
     */
    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPlayError() {

    }

    @Override
    public void onPlayComplete() {

    }

    public void requestStream(final CameraDevice device, final PlaybackCallback playCallback, AudioEncoderCallBack.FrameCallBack frameCallBack) {

        // The token is read from the memory cache under the key "mcache_token". Its bytes in the
        // platform default charset are the command payload.
        String token = (String) MemoryCache.getInstance().get("mcache_token");
        byte[] tokenBytes = token.getBytes();

        // The same command value is passed twice, as in `startLiveStream`. The reply goes to
        // `VideoRequestCallback`, which receives this activity, the device and both callbacks.
        device.getProtocol().sendCommand(device.getUid(), 45115,
                45115, tokenBytes, new VideoRequestCallback(this, device, playCallback, frameCallBack));
    }

    /**
     * 发送开启实时视频流命令
     */
    final void startLiveStream(final CameraDevice device, final PlaybackCallback playBackCallback, byte[] bytes, AudioEncoderCallBack.FrameCallBack frameCallBack ) {
        ViseLog.i("发送开启实时视频流命令");
        // The reply is handled by `LiveStreamCallback`, which holds the frame callback and the
        // playback callback.
        device.getProtocol().sendCommand(device.getUid(), 45091,
                45091, bytes, new LiveStreamCallback(this, frameCallBack,
                        playBackCallback));
    }

    /**
     * 启动视频接收线程
     */
    final void startReceiveThread(int sid, AudioEncoderCallBack.FrameCallBack callback) {
        // A new pool is made when none exists or after `onDestroy` shut the old one down. A cached
        // pool gives each concurrent session its own thread.
        if(receiveExecutor == null || receiveExecutor.isShutdown()) {
            receiveExecutor = Executors.newCachedThreadPool();
            ViseLog.e("====Start new Thread to Receive Data=====");
        }
        // Each call adds one runnable for one session id, so calling it twice with the same id
        // starts two readers on that session.
        receiveExecutor.execute(new VideoReceiveRunnable(sid, callback));
    }

    class VideoReceiveRunnable implements Runnable {

        /**
         * The buffer and this size are passed together as capacity to the receive call, so the two
         * must stay equal.
         */
        private int frameBufferSize = 356000;
        /**
         * Header bytes used below: 2 is the frame type, 4 to 7 the timestamp, 13 the resolution
         * and 14 the I-frame flag.
         */
        private int headerSize = 16;
        private int iFrameType = 1;
        /**
         * These one-element arrays are out-parameters that the receive call fills on every pass.
         */
        private int frameNumber[] = new int[1];
        private byte[] header = new byte[headerSize];
        private byte[] frameBuffer = new byte[frameBufferSize];
        private int[] frameLength = new int[1];
        private int[] timestamp = new int[1];
        private int[] frameIndex = new int[1];
        private byte[] tempBytes = new byte[4];
        /**
         * A value of -1 means no resolution is locked, so frames are dropped until an I-frame
         * arrives.
         */
        private int resolution = -1;
        private int sessionId;
        private boolean running = true;
        private AudioEncoderCallBack.FrameCallBack callback;

        public VideoReceiveRunnable(int sid, AudioEncoderCallBack.FrameCallBack callback1) {
            sessionId = sid;
            callback = callback1;
        }

        @Override
        public void run() {

            ViseLog.e("开启视频接收VideoReceiveRunnable");

            int ret = 0;
            // The loop ends when `shutdownNow` interrupts the thread, or on one of the
            // session-ending codes below.
            while (running && !Thread.currentThread().isInterrupted()) {
                int ret1 = AVAPIs.avRecvFrameData2(sessionId, frameBuffer, frameBufferSize, frameLength, timestamp, header, headerSize, frameIndex, frameNumber);
                // The frame type is read before the return code is checked, so on an error it is
                // whatever the last header held.
                byte getFrame = header[2];
                if (ret1 == -20012) {
                    // 数据未就绪, 稍后重试
                    try {
                        Thread.sleep(10);
                        continue;
                    } catch (InterruptedException e) {
                        ViseLog.e(e.getMessage());
                        break;
                    }
                } else if (ret1 == -20014) {
                    if (getFrame == iFrameType) {
                        ViseLog.e("Lost video is I Frame");
                    }
                    // The resolution is reset after a lost frame (and after an incomplete one
                    // below), so the following non-I frames are skipped until the next I-frame.
                    resolution = -1;
                    ViseLog.e("Lost video frame number :" + frameNumber[0]);
                    continue;
                } else if (ret1 == -20013) {
                    ViseLog.e("Incomplete video frame number :" + frameNumber[0]);
                    if (getFrame == iFrameType) {
                        ViseLog.i("Lost video is I Frame");
                    }
                    resolution = -1;
                    continue;
                } else if (ret1 == -20015) {
                    // These three codes end the loop for good; the messages name them as closed by
                    // the remote, remote timeout and an unusable session.
                    ViseLog.e("AV_ER_SESSION_CLOSE_BY_REMOTE");
                    break;
                } else if (ret1 == -20016) {
                    ViseLog.e("AV_ER_REMOTE_TIMEOUT_DISCONNECT");
                    break;
                } else if (ret1 == -20010) {
                    ViseLog.e("Session cant be used anymore");
                    break;
                }

                // 分辨率变化时, 等到I帧再继续
                byte resolutionTemp = header[13];
                // `header[13]` is a signed byte compared as an int. Example: with the resolution
                // at -1, a P-frame with value 3 is skipped, and an I-frame with 3 locks 3. A later
                // P-frame with 4 is skipped until an I-frame with 4 arrives. A byte of 0xFF reads
                // as -1 and matches the unlocked state.
                if (resolution != resolutionTemp) {
                    if (getFrame == iFrameType) {
                        resolution = resolutionTemp;
                        ViseLog.e("当前视频分辨率:" + resolution);
                    } else {
                        continue;
                    }
                }

                System.arraycopy(header, 4, tempBytes, 0, 4);
                // This local value is built from header bytes 4 to 7 and hides the `timestamp`
                // out-parameter field.
                int timestamp = CameraProtocol.bytesToInt(tempBytes);
                System.arraycopy(header, 8, tempBytes, 0, 4);
                CameraProtocol.adjustBytes(tempBytes, 0);

                // The I-frame flag passed on comes from byte 14, while the resolution lock uses
                // the frame type in byte 2.
                byte isIFrame = header[14];
                ret = ret1;
                // Only positive return values are delivered; zero and any negative code not
                // handled above are dropped here. The same `frameBuffer` is refilled on the next
                // receive, so the consumer must finish with it before `onFrame` returns.
                if (ret > 0) {
                    if (running && callback != null) {
                        callback.onFrame(frameBuffer, frameLength[0], isIFrame, timestamp, resolutionTemp);
                    }
                }
            }

            ViseLog.e("退出视频接收VideoReceiveRunnable");
        }
    }
}
