/*
 * Runs file transfers with a device over RDT channels. Each public operation first sends a command
 * through rdtService, which a constructor builds from a BaseP2pWrapper. On an accepted reply it
 * opens a fresh RDTController on the channel the device returns and hands it to loopDownLoadFile
 * or loopSend. Downloads run on a cached thread pool, collect the whole file in memory and write
 * it to the save path only after every byte has arrived; sends push the file and then poll the
 * channel status until it finishes or times out. Per-instance boolean flags keep a second download
 * or send from starting, and stopDownLoad and stopSend set cancel flags that the loops poll.
 */
package com.briririo.business.rdt;

import com.briririo.fw.basictype.EmptyPack;
import com.briririo.p2p.communication.BriririoCmdCallback;
import com.briririo.p2p.communication.BriririoCmdRequest;
import com.briririo.p2p.rdt.FaceIDCallback;
import com.briririo.p2p.rdt.RDTController;
import com.briririo.p2p.rdt.RdtService;
import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP;
import com.briririo.p2p.rdt.bean.DoorbellRecordDownLoadRespBean;
import com.briririo.p2p.rdt.bean.DoorbellReplyVoiceAddResp;
import com.briririo.p2p.rdt.bean.DoorbellReplyVoiceDownLoadResp;
import com.briririo.p2p.setting.CommandWrapBean;
import com.briririo.p2p.tutk.BaseP2pWrapper;
import com.briririo.p2p.tutk.IpCameraControllerManager;
import com.briririo.p2p.tutk.IpCameraControllerWrapper;
import com.briririo.p2p.tutk.callback.ConnectCallback;
import com.briririo.p2p.tutk.connect.ConnectResponseBean;
import com.briririo.p2p.tutk.observe.Observer;
import com.briririo.utils.TaskKit;
import com.tutk.IOTC.St_RDT_Status;
import com.vlog.ViseLog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listener.DownLoadListener;
import listener.SendListener;

public class RdtBusiness {


    /**
     * Milliseconds that loopSend waits for the channel to report completion after the whole file
     * is sent; handed to TaskKit.schedule.
     */
    private final Long checkRDTStatusTimeOut = 60000L;

    /**
     * replyVoiceAdd refuses to transfer once the device-reported count reaches this value: a count
     * of 3 fails with sendFail(-1), while a count of 2 proceeds.
     */
    private final byte maxAllowAddReplyVoiceCount = 3;

    /**
     * Stays true while loopDownLoadFile's worker runs. A download that reaches loopDownLoadFile in
     * the meantime is dropped with only a log line, so its listener gets no callback.
     */
    private boolean isDownLoadIng = false;
    /**
     * Polled before each chunk. stopDownLoad sets it, and it is cleared when a download starts and
     * again on every path that ends one.
     */
    private boolean cancelDownLoadIng = false;

    /**
     * Stays true while loopSend runs on the calling thread; a second send arriving in the meantime
     * is dropped with only a log line.
     */
    private boolean isSending = false;
    /**
     * Polled at the top of each send pass and during status polling. It is cleared only when a
     * send finishes, so a stopSend issued while nothing is sending stays set and ends the next
     * send at its first check.
     */
    private boolean cancelSendIng = false;

    /**
     * Created lazily by loopDownLoadFile, and created again if it has been shut down.
     */
    private ExecutorService mCacheThreadExecutor;

    /**
     * Connection wrapper shared by launchConnect, the observer registration methods and the
     * request builder behind rdtService.
     */
    private BaseP2pWrapper mBaseP2pWrapper;

    /**
     * Created by BriririoCmdRequest.createRequest from the RdtService type. Each command method
     * returns an object whose execute reports the outcome through onResponse or onFailure.
     */
    private RdtService rdtService;

    /**
     * addFace and updateFacePicture write this on the caller's thread, and the RDT connect success
     * callback reads it later. A second call before the connection succeeds replaces the path that
     * the first call will send.
     */
    private volatile String mFilePath;

    /**
     * Builds the controller wrapper from the bean, wraps it together with the same bean, and
     * builds a request on that wrapper to create rdtService.
     */
    public RdtBusiness(CommandWrapBean commandWrapBean) {
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().createIpCameraControllerWrapperByDeviceId(commandWrapBean);
        mBaseP2pWrapper = new BaseP2pWrapper(ipCameraControllerWrapper, commandWrapBean);

        BriririoCmdRequest.Builder builder = new BriririoCmdRequest.Builder();
        builder.setBaseP2pWrapper(mBaseP2pWrapper);

        BriririoCmdRequest briririoCmdRequest = builder.build();
        rdtService =
                briririoCmdRequest.createRequest(RdtService.class);
    }


    /**
     * Does the same as the bean constructor, but from separate values. fullNumber and tunnelInfo
     * go only to BaseP2pWrapper; the peer addresses and pushToken go only to the controller
     * wrapper.
     */
    public RdtBusiness(String deviceId, String fullNumber, String password, String tunnelInfo, String peerServerLanAddresses, String peerServerWlanAddresses, String pushToken) {
        IpCameraControllerWrapper ipCameraControllerWrapper = IpCameraControllerManager.getInstance().createIpCameraControllerWrapperByDeviceId(deviceId, password, peerServerLanAddresses, peerServerWlanAddresses, pushToken);
        mBaseP2pWrapper = new BaseP2pWrapper(ipCameraControllerWrapper, deviceId, fullNumber, password, tunnelInfo);

        BriririoCmdRequest.Builder builder = new BriririoCmdRequest.Builder();
        builder.setBaseP2pWrapper(mBaseP2pWrapper);

        BriririoCmdRequest briririoCmdRequest = builder.build();
        rdtService =
                briririoCmdRequest.createRequest(RdtService.class);
    }

    /**
     * 去连接设备
     */
    public void launchConnect(ConnectCallback<RdtBusiness> connectCallback) {
        // Only the wrapper's success outcome is forwarded. It passes this instance so the caller
        // can issue commands on the connected object. The lambda returns null as its result.
        mBaseP2pWrapper.launchConnect((ConnectResponseBean connectResponseBean) -> {
            connectCallback.onSuccess(RdtBusiness.this, connectResponseBean);
            return null;
        });
    }

    /**
     * 订阅获取连接的结果
     */
    public void registerDeviceOnLineStatusObserve(Observer observer) {
        mBaseP2pWrapper.registerDeviceOnLineStatusObserve(observer);
    }

    /**
     * 取消订阅获取连接的结果
     */
    public void unRegisterDeviceOnLineStatusObserve(Observer observer) {
        mBaseP2pWrapper.unRegisterDeviceOnLineStatusObserve(observer);
    }

    /**
     * 录像下载
     *
     * @param startTime     开始时间
     * @param len           录像时间长度
     * @param recordType    录像类型
     * @param recordSavePath 录像保存路径
     * @param downLoadListener 下载进度回调
     */
    public void recordDownLoad(int channel, long startTime, long len, short recordType,String recordSavePath, DownLoadListener downLoadListener) {
        ViseLog.i("start send record download command");
        // The command carries the start time, length and type. channel is not part of the command;
        // it is only passed to connectRDT as the local session.
        rdtService.doorBellRecordDownLoad(startTime, len, recordType, new EmptyPack()).execute(new BriririoCmdCallback<DoorbellRecordDownLoadRespBean>() {
            @Override
            public void onResponse(DoorbellRecordDownLoadRespBean doorbellRecordDownLoadRespBean) {
                // A result of 0 means the device accepted the request. Its reply supplies the
                // device-side RDT channel and the file size in bytes, which becomes the download
                // length. Any other result goes straight to downLoadFail.
                if (doorbellRecordDownLoadRespBean.result.getValue().byteValue() == 0){
                    //命令发送成功
                    ViseLog.i("record download command response success channel: "+doorbellRecordDownLoadRespBean.channel.getValue()+",record  file size: "+doorbellRecordDownLoadRespBean.len.getValue());
                    RDTController controller = new RDTController();
                    // The first argument is the device channel from the reply and the second is
                    // the caller's session; the two lambdas run on connect success and on connect
                    // failure.
                    controller.connectRDT(doorbellRecordDownLoadRespBean.channel.getValue().shortValue(), channel,() ->{
                        // Used only for log lines. For example, startTime 1000, len 30 and
                        // recordType 1 give "1000-30-1".
                        String fileName = startTime+"-"+len+"-"+recordType;
                        ViseLog.i("RDT Connect Success try to download record file: "+fileName);
                        //开始下载录像
                        loopDownLoadFile(controller,doorbellRecordDownLoadRespBean.len.getValue(),fileName,recordSavePath,downLoadListener);
                        return null;
                    },() -> {
                        if (downLoadListener != null){
                            downLoadListener.downLoadFail();
                        }
                        // On a failed connect the listener is told first, and then the unused
                        // controller is released.
                        controller.destroyRDT();
                        ViseLog.i("RDT Connect fail");
                        return null;
                    });
                }else {
                    if (downLoadListener != null){
                        downLoadListener.downLoadFail();
                    }
                }

            }

            @Override
            public void onFailure(int result) {
                if (downLoadListener != null){
                    downLoadListener.downLoadFail();
                }
                ViseLog.i("send record download command fail");
            }
        });
    }

    /**
     * Starts a face upload: sends the face command for userId, then streams the file at uri over
     * RDT, or passes a type 1 reply to callback.
     */
    public void addFace(int channel,String userId, String uri,long operate,short isUpdate, SendListener sendListener, FaceIDCallback callback) {
        ViseLog.i("start send addFace add command");
        ViseLog.i("addFace  sendFilePath = "+uri);
        // Stored before the command is sent, because the connect success callback reads mFilePath
        // rather than uri.
        mFilePath = uri;
        rdtService.addFace(userId,operate,isUpdate, new EmptyPack()).execute(new BriririoCmdCallback<APP_FACE_ID_RET_RESP>() {
            @Override
            public void onResponse(APP_FACE_ID_RET_RESP dataResp) {
                ViseLog.i("dataResp = "+dataResp);
                // A file transfer starts only when both reType and result are 0; reType 0 with a
                // non-zero result fails the send; reType 1 hands the response to the
                // FaceIDCallback; any other reply gets no callback at all.
                if (dataResp.reType.value.shortValue() == 0 && dataResp.result.value.shortValue() != 0){
                    if (sendListener != null){
                        sendListener.sendFail(dataResp.result.value.shortValue());
                    }
                    return;
                }
                if (dataResp.reType.value.shortValue() == 0 && dataResp.result.value.shortValue() == 0){
                    //命令发送成功
                    RDTController controller = new RDTController();
                    // The reply's channelID selects the device side of the RDT connection.
                    controller.connectRDT(dataResp.channelID.value.shortValue(), channel,() ->{
                        // Runs the whole blocking send inside the connect success callback; the
                        // log line after it is printed only once loopSend returns.
                        loopSend(controller,mFilePath,sendListener);
                        ViseLog.i("RDT Connect Success try to send replyVoice file");
                        return null;
                    },() -> {
                        if (sendListener != null){
                            // -1 marks a failed RDT connection, keeping it apart from device
                            // result codes such as the one passed in the first branch.
                            sendListener.sendFail(-1);
                        }
                        controller.destroyRDT();
                        ViseLog.i("RDT Connect fail");
                        return null;
                    });
                }else if (dataResp.reType.value.shortValue() == 1){
                    if (callback!=null){
                        callback.returnData(dataResp);
                    }
                }
            }

            @Override
            public void onFailure(int result) {
                if (sendListener != null){
                    // The command layer's failure code is forwarded unchanged.
                    sendListener.sendFail(result);
                }
                ViseLog.i("send replyVoice add command fail");
            }
        });
    }

    /**
     * Follows the same flow as addFace but targets an existing face by faceId. operate is a boxed
     * Long here.
     */
    public void updateFacePicture(int channel, int faceId, String uri,Long operate ,short isUpdate, SendListener sendListener, FaceIDCallback callback) {
        ViseLog.i("start send updateFacePicture add command");
        ViseLog.i("updateFacePicture  sendFilePath = "+uri);
        mFilePath = uri;
        rdtService.updateFacePicture(faceId,operate, isUpdate , new EmptyPack()).execute(new BriririoCmdCallback<APP_FACE_ID_RET_RESP>() {
            @Override
            public void onResponse(APP_FACE_ID_RET_RESP dataResp) {
                // Branches the same way as addFace: reType 0 with a non-zero result fails the
                // send, reType 0 with result 0 opens RDT, reType 1 goes to callback, and any other
                // reply produces no callback.
                if (dataResp.reType.value.shortValue() == 0 && dataResp.result.value.shortValue() != 0){
                    if (sendListener != null){
                        sendListener.sendFail(dataResp.result.value.shortValue());
                    }
                    return;
                }
                if (dataResp.reType.value.shortValue() == 0 && dataResp.result.value.shortValue() == 0){
                    //命令发送成功
                    RDTController controller = new RDTController();
                    controller.connectRDT(dataResp.channelID.value.shortValue(), channel,() ->{
                        // Sends whatever mFilePath holds when the connection succeeds.
                        loopSend(controller,mFilePath,sendListener);
                        ViseLog.i("RDT Connect Success try to send replyVoice file");
                        return null;
                    },() -> {
                        if (sendListener != null){
                            sendListener.sendFail(-1);
                        }
                        controller.destroyRDT();
                        ViseLog.i("RDT Connect fail");
                        return null;
                    });
                }else if (dataResp.reType.value.shortValue() == 1){
                    if (callback!=null){
                        callback.returnData(dataResp);
                    }
                }
            }

            @Override
            public void onFailure(int result) {
                if (sendListener != null){
                    sendListener.sendFail(result);
                }
                ViseLog.i("send replyVoice add command fail");
            }
        });
    }

    /**
     * 语音回复下载
     *
     * @param channel                 连接RDT使用的会话ID
     * @param replyVoiceId              语音回复ID
     * @param replyVoiceSize             语音回复文件大小，单位字节
     * @param replyVoiceSavePath        语音回复保存路径
     * @param downLoadListener          下载进度回调
     */
    public void replyVoiceDownLoad(int channel, byte replyVoiceId, int replyVoiceSize, String replyVoiceSavePath, DownLoadListener downLoadListener) {
        ViseLog.i("start send replyVoice download command");
        // replyVoiceId is widened to short for the command; negative byte ids stay negative.
        rdtService.doorbellVoiceReplyDownLoad((short)replyVoiceId, new EmptyPack()).execute(new BriririoCmdCallback<DoorbellReplyVoiceDownLoadResp>() {
            @Override
            public void onResponse(DoorbellReplyVoiceDownLoadResp doorbellReplyVoiceDownLoadResp) {
                //命令发送成功
                ViseLog.i("replyVoice downLoad Command send success channel: "+doorbellReplyVoiceDownLoadResp.mServerRDTChannelId.getValue());
                RDTController controller = new RDTController();
                // The channel id goes through byteValue, so only its low eight bits reach
                // connectRDT; for example 200 arrives as -56.
                controller.connectRDT(doorbellReplyVoiceDownLoadResp.mServerRDTChannelId.getValue().byteValue(),channel ,() ->{
                    // Used only for log lines. For example, id 2 gives "2_replyVoice".
                    String fileName = replyVoiceId+"_"+"replyVoice";
                    ViseLog.i("RDT Connect Success try to download replyVoice file: "+fileName);
                    //开始下载语音回复文件
                    loopDownLoadFile(controller,replyVoiceSize,fileName,replyVoiceSavePath,downLoadListener);
                    ViseLog.i("RDT Connect Success try to download record file");
                    return null;
                },() -> {
                    if (downLoadListener != null){
                        downLoadListener.downLoadFail();
                    }
                    controller.destroyRDT();
                    ViseLog.i("RDT Connect fail");
                    return null;
                });
            }

            @Override
            public void onFailure(int result) {
                if (downLoadListener != null){
                    downLoadListener.downLoadFail();
                }
                ViseLog.i("send record download command fail");
            }
        });
    }

    /**
     * Only raises the flag. A chunk already inside receiveAudioData finishes first, and the worker
     * then releases the controller and calls cancel(). When no download is running, the flag is
     * cleared as soon as the next download starts.
     */
    public void stopDownLoad(){
        cancelDownLoadIng = true;
    }

    /**
     * Only raises the flag; loopSend notices it before its next read or during the status polling
     * after the file is sent.
     */
    public void stopSend(){
        cancelSendIng = true;
    }

    /**
     * 语音回复添加
     *
     * @param channel                 连接RDT使用的会话ID
     * @param replyVoiceId              语音回复ID
     * @param replyVoiceSize           语音回复文件大小，单位字节
     * @param replyVoiceType           语音回复文件类型
     * @param replyVoiceName			语音回复文件名称
     * @param sendFilePath          需要发送的文件路径
     * @param sendListener          发送进度回调
     */
    public void replyVoiceAdd(int channel, byte replyVoiceId, int replyVoiceSize, byte replyVoiceType,String replyVoiceName,String sendFilePath, SendListener sendListener) {
        ViseLog.i("start send replyVoice add command");
        // The second value is a fixed 0; the size, type and name come straight from the caller.
        rdtService.doorbellVoiceReplyAdd((short)replyVoiceId,(short)0,replyVoiceSize,(short)replyVoiceType,replyVoiceName,new EmptyPack()).execute(new BriririoCmdCallback<DoorbellReplyVoiceAddResp>() {
            @Override
            public void onResponse(DoorbellReplyVoiceAddResp doorbellReplyVoiceAddResp) {
                // Checked before any channel is opened, so a full device rejects the request
                // without an RDT connection.
                if (doorbellReplyVoiceAddResp.count.getValue().byteValue()>=maxAllowAddReplyVoiceCount){
                    //超过次数，不能再继续添加
                    ViseLog.i("exceed the maximum allowable number of additions");
                    if (sendListener != null){
                        sendListener.sendFail(-1);
                    }
                    return;
                }
                //命令发送成功
                RDTController controller = new RDTController();
                // Uses the caller's sendFilePath directly, so unlike the face uploads it does not
                // depend on mFilePath.
                controller.connectRDT(doorbellReplyVoiceAddResp.channel.getValue().shortValue(), channel,() ->{
                    loopSend(controller,sendFilePath,sendListener);
                    ViseLog.i("RDT Connect Success try to send replyVoice file");
                    return null;
                },() -> {
                    if (sendListener != null){
                        sendListener.sendFail(-1);
                    }
                    controller.destroyRDT();
                    ViseLog.i("RDT Connect fail");
                    return null;
                });
            }

            @Override
            public void onFailure(int result) {
                if (sendListener != null){
                    sendListener.sendFail(result);
                }
                ViseLog.i("send replyVoice add command fail");
            }
        });
    }

    /**
     * Runs on the executor after a successful connect and owns the controller from then on. Every
     * path past the busy check destroys the controller and clears both download flags.
     */
    private void loopDownLoadFile(RDTController controller,long fileSize,String fileName, String savePath, DownLoadListener downLoadListener) {
        // This early return leaves the controller untouched.
        if (isDownLoadIng){
            ViseLog.i("now is downLoading record wait for end");
            return;
        }
        isDownLoadIng = true;
        cancelDownLoadIng = false;
        // The pool is reused across downloads of this instance.
        if (mCacheThreadExecutor == null || mCacheThreadExecutor.isShutdown()){
            mCacheThreadExecutor = Executors.newCachedThreadPool();
        }
        mCacheThreadExecutor.execute(() -> {
            // The range check below tests the original long, because the int cast of a size above
            // Integer.MAX_VALUE has no meaningful value.
            int downLoadSize = (int)fileSize;

            // A size of 0, a negative size, or a size above 2147483647 ends the download with
            // downLoadFail before any data is read.
            if (downLoadSize<=0 || fileSize > Integer.MAX_VALUE){
                if (downLoadListener != null){
                    downLoadListener.downLoadFail();
                }
                controller.destroyRDT();
                ViseLog.i(fileName+" file is invalid size: "+downLoadSize);
                isDownLoadIng = false;
                return;
            }
            // The initial capacity is capped at 100 KiB; the stream grows as chunks are appended.
            ByteArrayOutputStream recordData = new ByteArrayOutputStream(Math.min(downLoadSize, 1024*100));
            int realDownLoadSize = 0;
            // Holds the previous chunk's byte count, which the next pass subtracts from
            // remainingSize. It starts at 0 so the first pass subtracts nothing.
            int parSize = 0;
            // 剩余待下载的大小
            int remainingSize = downLoadSize;
            int downloadProgress;
            while (realDownLoadSize<downLoadSize){
                try {
                    if (cancelDownLoadIng){
                        ViseLog.i("cancel file download");
                        break;
                    }
                    remainingSize -= parSize;

                    // Chunks are requested 102400 bytes at a time, with the last one trimmed to
                    // what is left. For example, 250000 bytes are read as 102400, 102400 and
                    // 45200.
                    int downLoadPackSize = 1024*100;

                    if (remainingSize<downLoadPackSize){
                        downLoadPackSize = remainingSize;
                    }
                    byte[] temRecordData = new byte[downLoadPackSize];

                    // Returns the number of bytes placed in temRecordData. A value of 0 or less
                    // ends the loop, and the short total then reports downLoadFail.
                    parSize = controller.receiveAudioData(downLoadPackSize,temRecordData);
                    ViseLog.i(fileName+" file current downLoad size: "+parSize);
                    if (parSize>0){
                        recordData.write(temRecordData,0,parSize);
                        realDownLoadSize += parSize;

                        // Truncates to a whole percent. For example, 51200 of 204800 bytes gives
                        // 25.
                        downloadProgress = Double.valueOf(realDownLoadSize * 1.0 / downLoadSize * 100.0).intValue();
                        ViseLog.i(fileName+" file current downloadProgress: "+downloadProgress);

                        if (downLoadListener != null){
                            downLoadListener.downLoadProgress(downloadProgress);
                        }
                    }else {
                        break;
                    }
                } catch (Exception e) {
                    if (downLoadListener != null){
                        downLoadListener.downLoadFail();
                    }
                    ViseLog.e(e.getMessage());
                    break;
                }
            }
            // Cancellation is checked before the size check, so a cancelled partial download
            // reports cancel() instead of downLoadFail and writes no file.
            if (cancelDownLoadIng){
                controller.destroyRDT();
                if (downLoadListener != null){
                    downLoadListener.cancel();
                }
                cancelDownLoadIng = false;
                isDownLoadIng = false;
                ViseLog.i( "cancel file download success");
                return;
            }
            // Reached when the device stopped sending early or an exception ended the loop.
            if (realDownLoadSize<downLoadSize){
                if (downLoadListener != null){
                    downLoadListener.downLoadFail();
                }
                ViseLog.i(fileName+" file downLoad fail real downLoad sum size: "+realDownLoadSize);
            }else {
                boolean isSucc = true;
                // Nothing is written to disk until the whole file has been received in memory.
                try {
                    // savePath is opened as given; a path that cannot be opened ends the
                    // download in downLoadFail().
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(savePath));
                    recordData.writeTo(bos);
                    bos.flush();
                    bos.close();
                } catch (FileNotFoundException e) {
                    isSucc = false;
                    ViseLog.i(e.getMessage());
                } catch (IOException e) {
                    isSucc = false;
                    ViseLog.i(e.getMessage());
                }
                if (isSucc){
                    if (downLoadListener != null){
                        downLoadListener.downLoadSuccess();
                    }
                }else {
                    if (downLoadListener != null){
                        downLoadListener.downLoadFail();
                    }
                }
            }
            // Cleanup for both the success and the failure outcome; the flags are cleared last so
            // a new download can start.
            controller.destroyRDT();
            cancelDownLoadIng = false;
            isDownLoadIng = false;
        });
    }

    /**
     * Runs synchronously on the thread that invoked the connect success callback. It blocks
     * through the upload and through up to checkRDTStatusTimeOut of status polling.
     */
    private void loopSend(RDTController controller, String sendFilePath, SendListener sendListener) {
        if (isSending){
            ViseLog.i("now is sending data wait for end");
            return;
        }
        ViseLog.i("sendFilePath = "+sendFilePath);
        isSending = true;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(sendFilePath);
            // available() is taken as the file size. The buffer is sized to match, so one read
            // normally returns the whole file, and the next read returns -1 and enters the
            // completion branch.
            int available = fileInputStream.available();
            ViseLog.i("available read file size:"+available);
            byte[] buffer = new byte[available];
            ViseLog.i("start send data: "+sendFilePath);
            int sendSize = 0;
            while (true) {
                if (cancelSendIng) {
                    ViseLog.i("cancel send data");
                    break;
                }
                int len = fileInputStream.read(buffer);
                ViseLog.i("current send data size: "+len);
                // End of file: flush the RDT buffer, then poll the channel until it reports done,
                // the timeout fires, or the send is cancelled.
                if (len <= 0) {
                    //发送完文件后的处理
                    controller.flushRDTBuffer();
                    ViseLog.i("start check channel status");
                    //开始检测RDT状态
                    final boolean[] isTimeOut = {false};
                    // Clears any task previously scheduled through TaskKit before arming the
                    // timeout.
                    TaskKit.reset();
                    TaskKit.schedule(()-> {
                        //超时时间触发
                        isTimeOut[0] = true;
                        TaskKit.reset();
                        ViseLog.i("send data timeout");
                    }, checkRDTStatusTimeOut);
                    // Polls checkRDTStatus back to back with no pause between calls.
                    while (true){
                        if (isTimeOut[0]){
                            //如果超时返回则跳出循环并终止发送行为及相关检测
                            break;
                        }
                        //如果取消发送则停止检测
                        if (cancelSendIng){
                            TaskKit.reset();
                            ViseLog.i("cancel send data");
                            break;
                        }
                        St_RDT_Status st_rdt_Status = controller.checkRDTStatus();
                        ViseLog.i("current RDT channel status: "+st_rdt_Status.getStatus()+", BufSizeInSendQueue: "+st_rdt_Status.getBufSizeInSendQueue());
                        // A status of -10006 ends the poll. An empty send queue then counts as
                        // success; otherwise that status is passed to sendFail.
                        if(st_rdt_Status.getStatus() == -10006){
                            if (st_rdt_Status.getBufSizeInSendQueue() == 0){
                                if (sendListener != null){
                                    sendListener.sendSuccess();
                                }
                                ViseLog.i("send data success");
                            }else {
                                if (sendListener != null){
                                    sendListener.sendFail(st_rdt_Status.getStatus());
                                }
                                ViseLog.i("send data fail");
                            }
                            TaskKit.reset();
                            break;
                        }
                    }
                    // After a timeout, one last status check decides the outcome by queue size
                    // alone.
                    if (isTimeOut[0]){
                        St_RDT_Status st_rdt_Status = controller.checkRDTStatus();
                        if (st_rdt_Status.getBufSizeInSendQueue() == 0){
                            if (sendListener != null){
                                sendListener.sendSuccess();
                            }
                            ViseLog.i("send data success");
                        }else {
                            if (sendListener != null){
                                sendListener.sendFail(st_rdt_Status.getStatus());
                            }
                            ViseLog.i("send data fail");
                        }
                    }
                    break;
                }
                // Sends the len bytes just read from the file.
                int sendResult = controller.sendAudioData(buffer, len);

                //失败时返回负数
                if(sendResult >= 0){
                    sendSize += len;
                    // Progress is measured against available(). For example, 5000 of 5000 bytes
                    // gives 100.
                    int progress = Double.valueOf(sendSize * 1.0 / available * 100.0).intValue();
                    if (sendListener != null){
                        sendListener.sendProgress(progress);
                    }
                }else {
                    ViseLog.i("send data fail: "+sendResult);
                    controller.destroyRDT();
                    if (sendListener != null){
                        sendListener.sendFail(sendResult);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // An exception, such as a missing file, is only logged. The listener then gets neither
            // success nor failure, and gets cancel() only if the cancel flag is set.
            ViseLog.i(e.getMessage());
        } finally {
            // Runs on every exit: it releases the controller and closes the file even when earlier
            // branches already reported a result.
            try {
                if (controller != null) {
                    ViseLog.i("===destroyRDT===");
                    controller.destroyRDT();
                }
                if (fileInputStream != null) {
                    ViseLog.i("===fileInputStream.close===");
                    fileInputStream.close();
                }

                // cancel() is reported after cleanup whenever the cancel flag is still set at this
                // point.
                if (cancelSendIng && sendListener != null){
                    sendListener.cancel();
                }
                // Cleared last so that a later send can start and does not inherit this
                // cancellation.
                isSending = false;
                cancelSendIng = false;
            } catch (IOException e) {
                ViseLog.i(e.getMessage());
            }
        }
    }

}
