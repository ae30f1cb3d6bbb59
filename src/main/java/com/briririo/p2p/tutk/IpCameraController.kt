/*
 * Wraps one peer-to-peer camera session behind a single object that forwards calls to lazily
 * created connection, command, video, intercom, audio-playback and recording controllers. Video,
 * intercom, audio and recording controllers share one JNINativeDecode instance. The intercom and
 * audio controllers also share the RecordMuxController, so their frames can reach the recording
 * muxer. Calls must follow an order: connect, then start the command loop before sendCommand, and
 * run init on the video side before initMux or enableMux. A voiceType of 1 selects the G711u path
 * and 2 selects the AAC path; any other value does nothing.
 */
package com.briririo.p2p.tutk

import android.app.Application
import android.text.TextUtils
import android.view.TextureView
import android.view.ViewGroup
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.bean.FrameInfo
import com.briririo.p2p.communication.CommandType
import com.briririo.p2p.setting.CommandWrapBean
import com.briririo.p2p.tutk.audio.AACAudioPlayController
import com.briririo.p2p.tutk.audio.AACVoiceIntercomController
import com.briririo.p2p.tutk.audio.AudioCloseResponseBean
import com.briririo.p2p.tutk.audio.AudioOpenResponseBean
import com.briririo.p2p.tutk.audio.G711uAudioPlayController
import com.briririo.p2p.tutk.audio.G711uVoiceIntercomController
import com.briririo.p2p.tutk.audio.SystemAudioManager
import com.briririo.p2p.tutk.audio.bean.AudioCodecSpec
import com.briririo.p2p.tutk.callback.AudioFrameInfoCallBack
import com.briririo.p2p.tutk.callback.RecordTimeTickListener
import com.briririo.p2p.tutk.callback.ResolutionChangeListener
import com.briririo.p2p.tutk.callback.SnapshotCallBack
import com.briririo.p2p.tutk.command.CommandResponseBean
import com.briririo.p2p.tutk.command.IOTCommandController
import com.briririo.p2p.tutk.connect.AVAPIConnectController
import com.briririo.p2p.tutk.connect.ConnectResponseBean
import com.briririo.p2p.tutk.jni.JNINativeDecode
import com.briririo.p2p.tutk.observe.Observer
import com.briririo.p2p.tutk.record.RecordMuxController
import com.briririo.p2p.tutk.util.getAiBoxExtraParamMap
import com.briririo.p2p.tutk.video.CommonVideoController
import com.vlog.ViseLog

/**
 * The class is open so subclasses can override sendCommand and reach commonVideoController.
 */
open class IpCameraController {

  //私有局部变量endpointDeviceModelCode  设备型号
  private var endpointDeviceModelCode: String?
  //私有局部变量 endpointDeviceVersion 设备版本号
  private var endpointDeviceVersion: String?
  //私有局部变量endpointDeviceMac  设备的mac地址
  private var endpointDeviceMac: String?
  //私有局部变量endpointDevicePw  设备的绑定密码
  private var endpointDevicePw: String?

  //主设备的modelCode 用于兼容处理，比如当前附属设备是 门铃，而登录的主设备 是 ai 那么就用主设备的 参数去登录
  private var masterDeviceModelCode: String?
  //主设备的mac 用于兼容处理
  private var masterDeviceMac: String?
  //主设备的版本 用于兼容处理
  private var masterDeviceVersion: String?
  //主设备的绑定密码 用于兼容处理
  private var masterDevicePw: String?
  // 请求头 参数
  private var endPointDeviceRequestHeadParams: Map<String, Any>? = null
  //罗列供外层调用需要实例化使用的

  //1、连接相关的控制器
  private val connectController by lazy { AVAPIConnectController() }
  //2、命令相关的控制器
  private var commandController: IOTCommandController? = null
  //3、视频相关的控制器
  //将收到软解码器实例化
  private val jniNativeDecode by lazy { JNINativeDecode() }
  /**
   * Lazy and protected for subclasses. It reads the lateinit application, so it throws
   * UninitializedPropertyAccessException if touched on an instance made with the no-argument
   * constructor.
   */
  protected val commonVideoController by lazy {
    CommonVideoController(application, jniNativeDecode)
  }
  //4、语音相关的控制器
  //语音对讲控制器
  private val mG711uVoiceIntercomController by lazy {
    // Creating either intercom controller also forces creation of recordMuxController, which each
    // of them receives.
    G711uVoiceIntercomController(recordMuxController,jniNativeDecode,application)
  }
  private val mAACVoiceIntercomController by lazy {
    AACVoiceIntercomController(recordMuxController,jniNativeDecode,application)
  }
  //5、音频相关的控制器
  private val g711uAudioPlayController by lazy { G711uAudioPlayController(recordMuxController,jniNativeDecode) }
  /**
   * Like the intercom controllers, both players take the shared muxer and decoder, so played
   * frames and recorded frames go through the same native instance.
   */
  private val aacAudioPlayController by lazy { AACAudioPlayController(recordMuxController,jniNativeDecode)}
  //6、录像相关的控制器
  private val  recordMuxController by lazy { RecordMuxController(jniNativeDecode) }

  //定义私有变量，，方便内部调用
  private lateinit var application: Application

  /**
   * Base constructor that the other two delegate to. It clears every identity field but leaves
   * application unset.
   */
  constructor(){
    this.endpointDeviceModelCode = null
    this.endpointDeviceVersion = null
    this.endpointDeviceMac = null
    this.endpointDevicePw = null

    this.masterDeviceModelCode = null
    this.masterDeviceMac = null
    this.masterDeviceVersion =null
    this.masterDevicePw = null
  }

  //想要优先使用 后面的 ipcamera/ aibox 的构造方法
  @Deprecated("就方法，传入的是 终端设备的mac和modelCode，没传入主设备的")
  public constructor(application: Application, endpointDeviceMac: String? = null, endpointDeviceModelCode: String? = null) : this() {
    // Deprecated path. The master fields stay null, so openVoiceIntercom can only switch to master
    // values for storage devices, and then it switches to nulls.
    this.application = application
    this.endpointDeviceMac = endpointDeviceMac
    this.endpointDeviceModelCode = endpointDeviceModelCode
    // Head params are built only when both mac and model code are non-empty; otherwise sendCommand
    // uses the plain overload.
    if (!endpointDeviceMac.isNullOrEmpty() && !endpointDeviceModelCode.isNullOrEmpty()) {
      // The same gateway command type (45233) as the newer constructor uses.
      endPointDeviceRequestHeadParams = getAiBoxExtraParamMap(endpointDeviceMac, endpointDeviceModelCode, CommandType.BRIRIRIO_APP_LAN_DEVICE_P2P_BUFFER)
    }
  }

  public constructor(application: Application,commandWrapBean: CommandWrapBean? = null) : this() {
    this.application = application
    this.endpointDeviceMac = commandWrapBean?.endpointDeviceMac
    this.endpointDevicePw = commandWrapBean?.endpointDevicePw
    this.endpointDeviceModelCode = commandWrapBean?.endpointDeviceModelCode
    this.endpointDeviceVersion = commandWrapBean?.endpointDeviceVersion

    this.masterDeviceModelCode = commandWrapBean?.masterDeviceModelCode
    this.masterDeviceMac = commandWrapBean?.masterDeviceMac
    this.masterDeviceVersion = commandWrapBean?.masterDeviceVersion
    this.masterDevicePw = commandWrapBean?.masterDevicePw
    // && binds tighter than ||. The test is bean non-null and either (low-power model with a
    // non-empty master id or master pw) or a storage model. A storage model with no master data
    // still gets head params.
    if(commandWrapBean != null && (!(TextUtils.isEmpty(commandWrapBean.masterDeviceId) && TextUtils.isEmpty(commandWrapBean.masterDevicePw)) && ModelCodeUtil.Camera.isLowPowerDevice(commandWrapBean.endpointDeviceModelCode) || ModelCodeUtil.Camera.isStorageDevice(commandWrapBean.endpointDeviceModelCode))){
      // A null mac or model code is passed as an empty string.
      endPointDeviceRequestHeadParams = getAiBoxExtraParamMap(this.endpointDeviceMac?:"", this.endpointDeviceModelCode?:"", CommandType.BRIRIRIO_APP_LAN_DEVICE_P2P_BUFFER)
    }
  }

  //1、连接相关方法

  suspend fun connect(uuid: String?, devicePwd: String?, authKey: String?, modelCode: String? = "", fwVersion: String? = ""): ConnectResponseBean {
    //异步开启连接要配置的参数
    return connectController.connect(uuid ?: "", devicePwd ?: "", authKey ?: "", modelCode ?: "", fwVersion ?: "")
  }

  //连接状态回调
  fun registerDeviceConnectStatusObserve(observe: Observer<Int>) {

    // Forwards to the connection controller, which owns the observer list. Status values arrive as
    // Int.
    connectController.registerDeviceConnectStatusObserve(observe)
  }

  //取消连接状态回调
  fun unRegisterDeviceConnectStatusObserve(observe: Observer<Int>) {
    connectController.unRegisterDeviceConnectStatusObserve(observe)
  }

  //disconnect  释放资源,如果需要回调，可以混合状态变量，调用请在协程里调用
  suspend fun disconnect() {
    // Order matters: the pending queue is cleared and the command loop cancelled before the
    // transport closes. commandController is not reset to null, so isCommandControllerActive still
    // reads the cancelled instance.
    commandController?.clearRequestQueue()
    commandController?.cancel()
    connectController.disconnect()
  }


  //2、命令通道相关方法

  /**
   * avClientStart之后，开启命令发送和接收线程
   */
  fun startP2pLoopReceiveAndSendCommandThread(channelId: Int) {
    // Each call builds a new controller and replaces the reference without cancelling the previous
    // one, so cancel any running loop first. On loop failure the block marks the connection as
    // disconnected and then runs disconnect, which also cancels this controller.
    commandController = IOTCommandController(channelId, connectingBlock = {
      connectController.setDisConnectStatus()
      disconnect()
      ViseLog.e("Command loop failed.")
    })
    // The receive loop, the send loop and the check timer all run on the same instance and share
    // its request queues.
    commandController?.loopReceive()
    commandController?.loopSend()
    commandController?.createCommandTimer()//开启定时器去检测

  }

  /**
   * Unlike disconnect, this cancels the loop but leaves queued requests in place and keeps the
   * connection open.
   */
  suspend fun cancelP2pLoopReceiveAndSendCommandThread(){
    commandController?.cancel()
  }
  /**
   * Returns null when no loop was ever started, so callers must treat null separately from false.
   */
  fun isCommandControllerActive(): Boolean? {
  return commandController?.isActive()

  }
  open fun sendCommand(
    commandType: Int, sendBuffer: ByteArray, sendBufferSize: Int,
    block: suspend (CommandResponseBean) -> Unit
  ) {
    // When head params exist, every command is routed through the extra-param overload so it
    // carries the endpoint mac and model. If commandController is null, the command is dropped and
    // block never runs.
    if (endPointDeviceRequestHeadParams.isNullOrEmpty()) {
      commandController?.sendCommand(commandType, sendBuffer, sendBufferSize, block)
    } else {
      commandController?.sendCommand(
        commandType,
        endPointDeviceRequestHeadParams,
        sendBuffer,
        sendBufferSize,
        block
      )
    }
  }

  /**
   * 实际发送命令的方法，最终调到IOTCommandController的sendCommand
   * @param commandType Int 命令类型
   * @param extraParam Map<String, Any>? 附加参数
   * @param sendBuffer ByteArray 数据包
   * @param sendBufferSize Int 包大小
   * @param block 发送成功的回调
   */
  fun sendCommand(
    commandType: Int,
    extraParam: Map<String, Any>?,
    sendBuffer: ByteArray,
    sendBufferSize: Int,
    block: suspend (CommandResponseBean) -> Unit,
  ) {
    // An explicit extraParam bypasses the stored head params entirely; passing null here does not
    // fall back to them.
    commandController?.sendCommand(commandType, extraParam, sendBuffer, sendBufferSize, block)
  }


  /**
   * 清除所有等待队列里指定类型的command
   * @param commandType Int
   */
  fun removeAllRequestedQueueCommand(commandType: Int) {
    // Affects commands still waiting to be sent.
    commandController?.removeAllRequestedQueueCommand(commandType)
  }

  /**
   * 清除所有正在处理队列里指定类型的command
   * @param commandType Int
   */
  fun removeAllRequestingQueueCommand(commandType: Int) {
    // Affects commands already sent and awaiting a response, counterpart of
    // removeAllRequestedQueueCommand.
    commandController?.removeAllRequestingQueueCommand(commandType)
  }


  //3、视频相关方法

  /**
   * 循环接收视频帧数据
   */
  suspend fun loopReceiveFrameData(channelId: Int,isSupportCheckStreaming: Boolean,
                                   deviceUUid: String?,
                                   ownerTinyUid: String?, cancelBlock: (() -> Unit)?, block: ((width: Int, frameData: ByteArray, length: Int, flag: Byte, isTrigger: Byte, waterMarkCode: Int, isKeyFrame: Int, frameRate: Byte, videoCoeffcient: Short) -> Unit)?, failureBlock: ((errorCode: Int?) -> Unit)?) {
    // The block receives raw frame fields. failureBlock receives a nullable error code.
    commonVideoController.loopReceiveFrameData(channelId,isSupportCheckStreaming,deviceUUid,ownerTinyUid,cancelBlock, block, failureBlock)
  }

  /**
   * 循环接收视频帧数据，以 FrameInfo 回调
   */
  suspend fun loopReceiveFrameData2(channelId: Int,isSupportCheckStreaming: Boolean,
                                    deviceUUid: String?,
                                    ownerTinyUid: String?, cancelBlock: (() -> Unit)?, block: ((frameInfo: FrameInfo) -> Unit)?, failureBlock: ((errorCode: Int?) -> Unit)?) {
    // Same loop as loopReceiveFrameData, but each frame is delivered packed into a FrameInfo.
    commonVideoController.loopReceiveFrameData2(channelId,isSupportCheckStreaming,deviceUUid,ownerTinyUid,cancelBlock, block, failureBlock)
  }

  /**
   * 取消循环视频帧接收数据任务
   */
  suspend fun cancelReceiveFrameData (){
  // Stops both receive variants, since both run inside commonVideoController.
  commonVideoController.cancelVideoLoopReceiver()
  }

  /**
   * 清理硬件缓冲区
   */
  fun avClientCleanVideoBuf(){

    // Clears buffered video on the connection side, not the local decoder buffer.
    connectController.avClientCleanVideoBuf()
  }
  fun avClientCleanVideoAudioBuf(block: (() -> Unit)?){

    // block is handed to the connection controller along with the clear request.
    connectController.avClientCleanVideoAudioBuf(block)
  }

  /**
   * 清理本地的缓存，当收到 分辨率变化的时候
   */
  fun clearLocalVideoBuffer(){
    // Clears local video data only; the connection-side buffers are left alone.
    commonVideoController.clearLocalVideoBuffer()
  }
  fun init(textureView: TextureView?, viewContainer: ViewGroup,block: (() -> Unit)?){
    // 按设备支持的分辨率设置解码的最大宽高
    var videoWidth = 640
    // Every height in this table is a multiple of 16, including 1088 rather than 1080.
    var videoHeight = 368
    // Checks run from highest tier to lowest, and the first match wins. A model that supports both
    // 2K and HD gets 2304x1312.
    if (ModelCodeUtil.Function.support2kResolution(endpointDeviceModelCode)) {
      videoWidth = 2304
      videoHeight = 1312
    } else if (ModelCodeUtil.Function.supportHdResolution(endpointDeviceModelCode)) {
      videoWidth = 1920
      videoHeight = 1088
    } else if (ModelCodeUtil.Function.supportSdResolution(endpointDeviceModelCode)) {
      // Within the SD tier, sentry models get 1280x720 and all other SD models get 960x576.
      if(ModelCodeUtil.Camera.isSentryDevice(endpointDeviceModelCode)){
        videoWidth = 1280
        videoHeight = 720
      }else{
        videoWidth = 960
        videoHeight = 576
      }
    } else if (ModelCodeUtil.Function.support480PTsPResolution(endpointDeviceModelCode)) {
      // Only the height changes here, so 480P models decode at 640x480. A model matching no tier
      // stays at 640x368.
      videoHeight = 480
    }

    // Both maximums are set before init, so the decoder setup inside init sees them.
    commonVideoController.maxVideoWidth = videoWidth
    commonVideoController.maxVideoHeight = videoHeight

    // This creates the decoder that enCodec later exposes; writeFrameData, snapshots and recording
    // depend on it.
    commonVideoController.init(textureView,viewContainer,block)
  }


  /**
   * 在 briririoSoftDecoder 准备好之后，重新做一波 render的更新
   */
  fun reInit(textureView: TextureView?, viewContainer: ViewGroup,block: ((newTextureView: TextureView?) -> Unit)?){
    // The new TextureView passed to block may be null.
    commonVideoController.reInit(textureView,viewContainer,block)
  }


  /**
   * 视频码流 收到后写入
   */
  fun writeFrameData(data: ByteArray, len: Int, liveFlag: Int, frameTimestamp: Int, frameType: Int, codecId: Short,block: (() -> Unit)?
  ){
  // If no decoder exists yet, the frame is dropped and block is not called.
  commonVideoController.enCodec?.onFrameInfo( data, len, liveFlag, frameTimestamp, frameType, codecId,block)
  }

  /**
   * 退出播放
   */
  fun quitVideoDecode(){
    // Only sets the flag on the current decoder; nothing here releases it, and it does nothing
    // when enCodec is null.
    commonVideoController.enCodec?.isQuitVideoDecode = true
  }

  /**
   * 截图相关方法
   */
  fun videoSnapshot(snapshotPath: String,snapshotCallBack: SnapshotCallBack){
    // No-ops when enCodec is null, and snapshotCallBack is then never called.
    commonVideoController.enCodec?.snapshotEncdec(snapshotPath,snapshotCallBack)
  }
  //4、语音相关方法

  /**
   * 打开语音通道（此过程中先发送语音对讲开启的 指令）
   */
  suspend fun openVoiceIntercom(
    isSupportCheckStreaming: Boolean,
    deviceUUid: String?,
    ownerTinyUid: String?,
    voiceType: Int,
    controlCmd: Byte,
    channelId: Int,
    sessionId: Int,
    audioCodecSpec: AudioCodecSpec,
    audioFrameInfoCallBack: AudioFrameInfoCallBack?,
    block: (audioOpenResponseBean: AudioOpenResponseBean) -> Unit
  ) {

    // Local copies let the master fallback below change what is sent without overwriting the
    // stored endpoint fields.
    var mEndpointDeviceModelCode: String? = endpointDeviceModelCode
    var mEndpointDeviceVersion: String? = endpointDeviceVersion
    var mEndpointDevicePw: String? = endpointDevicePw

    // Parsed as (master version or model code non-empty AND low-power model) OR storage model. For
    // example, a low-power endpoint with master model code set sends the master code, version and
    // pw; a storage endpoint always uses master values, even when they are null.
    if(!(TextUtils.isEmpty(masterDeviceVersion) && TextUtils.isEmpty(masterDeviceModelCode)) && ModelCodeUtil.Camera.isLowPowerDevice(endpointDeviceModelCode) || ModelCodeUtil.Camera.isStorageDevice(endpointDeviceModelCode)){
      // 使用主设备的参数
      mEndpointDeviceModelCode = masterDeviceModelCode
      mEndpointDeviceVersion = masterDeviceVersion
      mEndpointDevicePw =masterDevicePw
    }

    // this and the shared commandController are passed in so the intercom controller can send its
    // open command over the same channel.
    if(voiceType == 1) {
      // block is called by the G711u controller once it has an open result.
      mG711uVoiceIntercomController.openVoiceIntercom(this,commandController, isSupportCheckStreaming,
        deviceUUid,
        ownerTinyUid,controlCmd, channelId, sessionId, audioCodecSpec, audioFrameInfoCallBack,mEndpointDevicePw,mEndpointDeviceModelCode,mEndpointDeviceVersion, block)//直接调用发送给发送通道
    }else if(voiceType ==2){
      // Same arguments as the G711u call; only the controller and its codec differ.
      mAACVoiceIntercomController.openVoiceIntercom(this,commandController, isSupportCheckStreaming,
        deviceUUid,
        ownerTinyUid,controlCmd, channelId, sessionId, audioCodecSpec, audioFrameInfoCallBack,mEndpointDevicePw,mEndpointDeviceModelCode,mEndpointDeviceVersion, block)//直接调用发送给发送通道
    }
  }


  /**
   * 关闭语音通道（此过程中先发送语音对讲关闭的指令）
   */
  suspend fun closeVoiceIntercom( controlCmd: Byte, voiceType: Int,audioSendChannel :Int?, sessionId: Int,
                                 isSendCommand: Boolean, block: (audioCloseResponseBean: AudioCloseResponseBean) -> Unit){

    // voiceType must match the one used to open, because each codec's controller tracks its own
    // session.
    if(voiceType == 1){
    // isSendCommand decides whether a close command goes to the device before the channel is torn
    // down.
    mG711uVoiceIntercomController.closeVoiceIntercom(this,commandController,controlCmd, audioSendChannel ,sessionId, isSendCommand,block)//直接调用发送给发送通道
    }else if(voiceType ==2){
      mAACVoiceIntercomController.closeVoiceIntercom(this,commandController,controlCmd, audioSendChannel, sessionId, isSendCommand,block)//直接调用发送给发送通道
    }


  }

  /**
   * Stops only the receive loop for sessionId in the selected codec controller.
   */
  suspend fun cancelAudioRecordReceiveLoop(  voiceType: Int,sessionId: Int) {
    if(voiceType == 1){
      mG711uVoiceIntercomController.cancelAudioRecordReceiveLoop(sessionId)
    }else if(voiceType ==2){
      mAACVoiceIntercomController.cancelAudioRecordReceiveLoop(sessionId)
    }

  }


  //5、录像 相关方法

  /**
   * 初始化录像所需参数
   * @param width Int 宽
   * @param height Int 高
   * @param filePath String 录像文件路径
   * @param videoEncoderType Int? 编码器
   * @param audioType Int 音频格式
   * @param frameRate Int 帧率
   * @param sampleRate Int 采样率
   * @param bitRate Int 码率
   * @return Long? 返回muxPtr 指针
   */
  fun initMux(
    width: Int, height: Int, filePath: String,videoEncoderType:Int?, audioType: Int, frameRate: Int, sampleRate: Int, bitRate: Int
  ): Long? {
    // Recording requires a live decoder; without one this returns -1, so callers must check for -1
    // as well as null.
    return if (commonVideoController.enCodec != null) {
      recordMuxController.initMux(width, height, filePath,videoEncoderType, audioType, frameRate, sampleRate, bitRate)
    } else {
      ViseLog.e("Initialize muxer failed, decoder can not be empty.")
      -1
    }
  }

  /**
   * Same rule as the other overload. The extra spsByteArray is handed to the muxer as given.
   */
  fun initMux(
    width: Int, height: Int, filePath: String,videoEncoderType: Int?, audioType: Int, frameRate: Int, sampleRate: Int, bitRate: Int,spsByteArray: ByteArray?
  ): Long? {
    return if (commonVideoController.enCodec != null) {
      recordMuxController.initMux(width, height, filePath, videoEncoderType, audioType, frameRate, sampleRate, bitRate,spsByteArray)
    } else {
      ViseLog.e("Initialize muxer failed, decoder can not be empty.")
      -1
    }
  }


  /**
   * Passing null is forwarded as is to the muxer.
   */
  fun setTimeTickListener(timeTickListener: RecordTimeTickListener?){
    recordMuxController.initTimeTickListener(timeTickListener)


  }

  /**
   * 将音频数据写入到APP 录像文件
   * @param audioBuffer ByteArray 一帧数据
   * @param audioBufferSize Int 真实帧数据大小
   * @param frameTimestamp Int 时间戳
   */
  fun muxAudio(
    audioBuffer: ByteArray, audioBufferSize: Int, frameTimestamp: Int

  ) {
    // Unlike initMux, there is no decoder check here; whether the frame is written is up to the
    // muxer.
    recordMuxController.muxAudio(audioBuffer, audioBufferSize, frameTimestamp)

  }

  /**
   * 将视频数据写入到APP 录像文件
   * @param videoBuffer ByteArray 一帧数据
   * @param videoBufferSize Int 真实帧数据大小
   * @param frameTimestamp Int 时间戳
   * @param frameType 帧类型
   */
  fun muxVideo(

    videoBuffer: ByteArray, videoBufferSize: Int, frameTimestamp: Int, frameType: Int,

  ) {
    // Same as muxAudio, with frameType also forwarded to the muxer.
    recordMuxController.muxVideo(videoBuffer, videoBufferSize, frameTimestamp, frameType)
  }

  /**
   * 释放混合器
   */
  fun releaseMux() : Boolean{
    // Always returns true, whatever the muxer does.
    recordMuxController.releaseMux()
    return true
  }


  /**
   * 录像开关
   * @param enable Boolean
   */
  fun enableMux(enable: Boolean) {
    // The enable request is silently ignored while no decoder exists.
    if (commonVideoController.enCodec != null) {
      recordMuxController.enableRecord(enable)

    }

  }

  /**
   * 打开音频播放相关
   */
  suspend fun openAudioPlay(
    isSupportCheckStreaming: Boolean,
    deviceUUid: String?,
    ownerTinyUid: String?,
    voiceType: Int,
    channelId: Int,
    audioCodecSpec: AudioCodecSpec?,
    audioFrameInfoCallBack: AudioFrameInfoCallBack?,
    block: ((audioOpenResponseBean: AudioOpenResponseBean?) -> Unit)? = null
  ){

    // Both branches switch the system audio manager to normal mode before starting playback, and
    // both pass true as the fifth argument.
    if(voiceType == 1){
      SystemAudioManager.setNormalMode(application)
      g711uAudioPlayController.audioPlay(isSupportCheckStreaming,
      deviceUUid,
      ownerTinyUid,channelId, true, audioCodecSpec,audioFrameInfoCallBack,block)
    }else if(voiceType ==2){
      SystemAudioManager.setNormalMode(application)
      aacAudioPlayController.audioPlay(isSupportCheckStreaming,
      deviceUUid,
      ownerTinyUid,channelId, true, audioCodecSpec,audioFrameInfoCallBack,block)
    }

  }

  /**
   * voiceType must match the one given to openAudioPlay; a mismatch cancels the wrong loop and
   * leaves playback running.
   */
  suspend fun closeAudioPlay( voiceType: Int,block: (() -> Unit)? = null){
    if(voiceType == 1){
    g711uAudioPlayController.cancelAudioPlayLoop(block)
    }else  if(voiceType ==2){
      aacAudioPlayController.cancelAudioPlayLoop(block)
    }


  }

  /**
   * Returns the connection controller's stored status object.
   */
  public fun getCurrentConnectStatus(): ConnectResponseBean {
    return connectController.currentConnectStatus

  }


  /**
   * 通知视频调整分辨率
   */
  fun reInitTextureScale(){
    // Asks the video controller to recompute scaling after a resolution change.
    commonVideoController.reInitTextureScale()
  }

  /**
   * Null when no decoder has been created.
   */
  fun getVideoCodecId(): Int? {
    return commonVideoController.enCodec?.avCodecId

  }

  // 设置是否使用硬解码
  fun setDecodeMode(hardCodeSupport: Boolean){
    // Forwards the flag that chooses hardware or software decoding.
    commonVideoController.setDecodeMode(hardCodeSupport)

  }

  /**
   * Passing null is forwarded as is to the video controller.
   */
  fun setResolutionChangeListener(listener: ResolutionChangeListener?) {
    commonVideoController.setResolutionChangeListener(listener)

  }



}
