/*
 * Drives a RecyclerView list of reply voices, where each row shows a name, a duration, a play
 * toggle, a default-selection mark and a swipe-to-delete action. Tapping play either plays a local
 * copy of the voice or, when no file exists, opens a device connection for that row position, asks
 * the device for the voice and downloads it on an IO coroutine. Playback runs on its own IO job,
 * which reads the saved file as ADTS AAC frames and feeds them to a shared ReplyVoiceUtils audio
 * track, posting UI updates back to the main thread. All coroutines run in a MainScope owned by
 * the adapter. The bean's playStatus field carries the play state between binds, clicks and the
 * playback loop, and closeAudioDecoder stops both jobs before releasing the track.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import kotlin.jvm.internal.Ref
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briririo.p2p.rdt.RDTController
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.adapter.BaseRecyclerViewAdapter
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.ItemDoorbellReplyVoiceListBinding
import com.briririo.smarthome.utils.ReplyVoiceUtils
import com.briririo.utils.FileUtil
import com.vlog.ViseLog
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Adapter and coroutine scope in one: launch calls without a dispatcher run on the main thread
 * through mainScope, and IO work is started explicitly with Dispatchers.IO.
 */
@Suppress("NAME_SHADOWING")
class CommonReplyVoiceItemAdapter : BaseRecyclerViewAdapter, CoroutineScope {

    constructor() : super(){}
    /**
     * Stores the context and commander and prepares the audio track at once, which also creates
     * the lazy ReplyVoiceUtils; with the no-argument constructor mContext stays null, so every
     * runOnUiThread post and string lookup below is skipped.
     */
    constructor(context: Context, mIPCameraController: DeviceSettingCommander, modelCode: String?) : this() {
        mContext = context
        mDeviceCommander = mIPCameraController
        replyVoiceUtils.initAudioTrack(true, modelCode)
    }

    private val mainScope = MainScope()
    override val coroutineContext: CoroutineContext get() = mainScope.coroutineContext
    /**
     * updateDeleteData casts this to MutableList, so any list passed to notifyData must be mutable
     * at runtime.
     */
    var mListArray: List<ReplyVoiceBean> = ArrayList()
    var mContext: Context? = null
    private var mDeviceCommander: DeviceSettingCommander? = null
    private var replyVoiceDownLoadJob: Job? = null
    /**
     * Written only during bind, when a row with defaultReply 1 is shown, so it holds the position
     * of the last such row bound.
     */
    var mSelectPosition = 0
    private var replyVoicePlayJob: Job? = null
    /**
     * One connection controller per adapter position, created on the first play of a row whose
     * file is missing; downLoadReplyVoice reads it back by the same position.
     */
    val mRDTControllerMap: MutableMap<Int, RDTController> = mutableMapOf()
    private val replyVoiceUtils: ReplyVoiceUtils by lazy { ReplyVoiceUtils() }
    var mDownLoadListener: OnDownLoadListener? = null
    private var mOnItemDeleteListener: OnItemDeleteListener? = null
    var mOnItemSelectedListener: OnItemSelectedListener? = null

    /***********************************创建ViewHolder*************************************************************************************************/

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_doorbell_reply_voice_list, parent, false
            )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    /*****************************************绑定 ViewHolder******************************************************************************************/
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewDataBinding = holder.binding as? ItemDoorbellReplyVoiceListBinding
        val videoMsgBean = mListArray[holder.adapterPosition]

        val scale = BaseApplication.mAppContext.resources.displayMetrics.density

        // The wave view is 7/15 of the screen width and 20 density units tall; density is
        // truncated first, so at density 2.75 the height is 2 * 20 = 40 px.
        viewDataBinding?.wvItemDoorbellReplyVoiceListPlayAnim?.layoutParams =
            LinearLayout.LayoutParams(BaseApplication.sScreenWidth * 7 / 15, scale.toInt() * 20)
        // Closes any swipe menu left open on a recycled row before its content changes.
        viewDataBinding?.slItemDoorbellReplyVoiceListContainer?.smoothClose()
        // The system default voice cannot be swiped, so it cannot be deleted from this row, and it
        // shows a fixed localized name instead of its own.
        if (videoMsgBean.isSystemDefaultReplyVoice) {
            viewDataBinding?.slItemDoorbellReplyVoiceListContainer?.setSwipeEnable(false)
            viewDataBinding?.tvItemDoorbellReplyVoiceListName?.text = StringBuffer().append(
                mContext?.getString(R.string.key_ipcSettings_reply_system_default)
            ).toString()
        } else {
            viewDataBinding?.slItemDoorbellReplyVoiceListContainer?.setSwipeEnable(true)
            viewDataBinding?.tvItemDoorbellReplyVoiceListName?.text = videoMsgBean.replyVoiceName
        }
        viewDataBinding?.tvItemDoorbellReplyVoiceListLen?.text =
            StringBuilder().append(videoMsgBean.duration)
                .append(mContext?.getString(R.string.key_userCenter_loginIMEI_second)).toString()
        //playStatus: 0 正在播放, 1 未播放
        when (videoMsgBean.playStatus) {
            // Status 0 only swaps in the pause icon; status 1 goes through resetReplyVoicePlayUi,
            // which posts the reset to the UI thread. Other values leave the icon as it was.
            0 -> viewDataBinding?.ivItemDoorbellReplyVoiceListPlay?.setImageResource(
                R.mipmap.ic_sentry_response_pause
            )
            1 -> {
                resetReplyVoicePlayUi(viewDataBinding, videoMsgBean)
            }
        }
        // A defaultReply of 1 marks the chosen voice; INVISIBLE rather than GONE keeps the check
        // icon's space in the row layout.
        val selectIndex = (videoMsgBean.defaultReply.toInt() == 1)
        if (selectIndex) {
            viewDataBinding?.ivItemDoorbellReplyVoiceListSelect?.visibility = View.VISIBLE
            mSelectPosition = holder.adapterPosition
        } else {
            viewDataBinding?.ivItemDoorbellReplyVoiceListSelect?.visibility =
                View.INVISIBLE
        }
        // Handlers are set again on every bind; play reads holder.adapterPosition at click time,
        // so it follows the row if items shift.
        viewDataBinding?.llItemDoorbellReplyVoiceListPlay?.onClick {
            updatePlayStatus(videoMsgBean, viewDataBinding!!, holder.adapterPosition)
        }
        viewDataBinding?.llItemDoorbellReplyVoiceContent?.onClick {
            DefaultReplyVoiceSelector(videoMsgBean, viewDataBinding!!, this@CommonReplyVoiceItemAdapter)(this, it!!)
        }
        // Delete hands over the position captured at bind time, and nothing happens when no delete
        // listener is set.
        viewDataBinding?.tvItemDoorbellReplyVoiceListSwipeDelete?.onClick {
            mOnItemDeleteListener?.let {
                ViseLog.i("Delete ReplyVoice: ${videoMsgBean.replyVoiceName}, ReplyId:${videoMsgBean.replyId}")
                it.onItemDelete(videoMsgBean, position)
            }
        }
        viewDataBinding?.slItemDoorbellReplyVoiceListContainer?.smoothClose()
    }

    override fun getItemCount(): Int {
        return mListArray.size
    }

    /**
     * A null or empty list is ignored and the old list stays shown, so this cannot clear the
     * adapter.
     */
    fun notifyData(listBeans: List<ReplyVoiceBean>?) {
        if (!listBeans.isNullOrEmpty()) {
            mListArray = listBeans
            notifyDataSetChanged()
        }
    }

    //更新删除数据
    fun updateDeleteData(id: Int) {
        // Scans the whole list; if several beans share the id, each one's file is deleted but only
        // the last matching index is removed. The view is refreshed even when nothing matched.
        var removeIndex = -1
        for ((index, mReplyBean) in mListArray.withIndex()) {
            if (mReplyBean.replyId == id) {
                val isSuccess = FileUtil.deleteFile(mReplyBean.replyVoiceSavePath)
                ViseLog.i("Delete ReplyVoice: ${mReplyBean.replyVoiceSavePath}, replyVoiceName: ${mReplyBean.replyVoiceName}, ReplyId:${mReplyBean.replyId}, isSuccess: $isSuccess")
                removeIndex = index
            }
        }
        if (removeIndex > -1)
            (mListArray as MutableList<ReplyVoiceBean>).apply { removeAt(removeIndex) }
        notifyDataSetChanged()
    }

    fun closeAudioDecoder() {
        // Runs on the main scope and waits for the download job and then the play job to finish
        // cancelling, so the track is released only after both have ended.
        launch {
            replyVoiceDownLoadJob?.cancelAndJoin()
            replyVoicePlayJob?.cancelAndJoin()
            replyVoiceUtils.unInitAudioTrack()
        }
    }

    //停止播放
    fun pausePlayingMsg() {
        // Cancelling the shared play job stops whichever voice is playing; each bean still marked
        // 0 is set back to 1 and its row rebound.
        for (bean in mListArray) {
            if (bean.playStatus == 0) {
                replyVoicePlayJob?.cancel()//取消正在播放的声音
                bean.playStatus = 1
                notifyItemChanged(mListArray.indexOf(bean))
            }
        }
    }

    /****************************************************播放回复语音**********************************************************************************************/
    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private fun updatePlayStatus(
        replyVoiceBean: ReplyVoiceBean,
        viewDataBinding: ItemDoorbellReplyVoiceListBinding,
        position: Int
    ) {
        try {
            when (replyVoiceBean.playStatus) {
                // Starting playback: any other row still marked playing is stopped first, since
                // there is only one play job. The bean is marked 0 before the file check, so the
                // row shows pause while a download or connection is pending.
                1 -> {
                    mListArray.forEach { bean ->
                        if (bean.replyId != replyVoiceBean.replyId && bean.playStatus == 0) {
                            //停止正在播放但不是当前点击的语音
                            replyVoicePlayJob?.cancel()
                            resetReplyVoicePlayUi(viewDataBinding, bean)
                        }
                    }
                    viewDataBinding.ivItemDoorbellReplyVoiceListPlay?.setImageResource(R.mipmap.ic_sentry_response_pause)
                    replyVoiceBean.playStatus = 0
                    when (FileUtil.isFileExist(BaseApplication.mAppContext, replyVoiceBean.replyVoiceSavePath)
                    ) {
                        true -> {
                            ViseLog.i("replyVoice ${replyVoiceBean.replyVoiceName} has downLoaded try to play")
                            playReplyVoice(replyVoiceBean.replyVoiceSavePath!!, position, viewDataBinding)
                        }
                        false -> {
                            // No file yet, so the row needs a device connection. A new controller
                            // is stored before connecting; an existing one with connectStatus 0 is
                            // reused to play or download, and any other status reconnects.
                            var mRdtController = mRDTControllerMap[position]
                            if (mRdtController == null) {
                                ViseLog.i("first play replyVoice ${replyVoiceBean.replyVoiceName} try to create RDTManager")
                                mRdtController = RDTController()
                                mRDTControllerMap[position] = mRdtController
                                connectRDT(replyVoiceBean, viewDataBinding, position)
                            } else when (mRdtController.connectStatus()) {
                                0 -> {
                                    if (FileUtil.isFileExist(BaseApplication.mAppContext, replyVoiceBean.replyVoiceSavePath)) {
                                        playReplyVoice(replyVoiceBean.replyVoiceSavePath!!, position, viewDataBinding)
                                    } else {
                                        downLoadReplyVoice(replyVoiceBean, viewDataBinding, position)
                                    }
                                }
                                    else -> {
                                        connectRDT(replyVoiceBean, viewDataBinding, position)
                                    }
                                }
                            }
                        }
                }
                // Stopping: the icon and status flip back at once, the play job is cancelled and
                // the row is rebound.
                0 -> {
                    viewDataBinding.ivItemDoorbellReplyVoiceListPlay?.setImageResource(R.mipmap.ic_sentry_response_play)
                    replyVoiceBean.playStatus = 1
                    replyVoicePlayJob?.cancel()
                    notifyItemChanged(mListArray.indexOf(replyVoiceBean))
                }
            }

        } catch (e: Exception) {
            ViseLog.e(e.message)
        }
    }

    private fun connectRDT(
        replyVoiceBean: ReplyVoiceBean,
        viewDataBinding: ItemDoorbellReplyVoiceListBinding,
        position: Int
    ) {
        val id = replyVoiceBean.replyId
        val controller = mDeviceCommander
        // Without a commander this is a no-op.
        if (controller != null) {
            controller.launchConnect { commander, status ->
                if (commander != null) {
                    // The reply id is sent as a single byte, so ids above 127 wrap negative (200
                    // becomes -56); the callback gets the adapter, row position, commander, bean
                    // and binding to act on the result.
                    commander.loadDoorbellVoiceReply(replyVoiceBean.replyId.toByte())
                        ?.execute(
                            ReplyVoiceLoadCallback(
                                this@CommonReplyVoiceItemAdapter,
                                position,
                                controller,
                                replyVoiceBean,
                                viewDataBinding
                            )
                        )
                }
            }

        }
    }

    /*************************************下载回复语音********************************/
    fun downLoadReplyVoice(
        mMsgBean: ReplyVoiceBean,
        viewDataBinding: ItemDoorbellReplyVoiceListBinding,
        position: Int
    ) {
        // The controller is null if none was created for this position; the job is kept so
        // closeAudioDecoder can cancel it.
        val mRDTController = mRDTControllerMap[position]
        replyVoiceDownLoadJob = launch(Dispatchers.IO) {
            downLoadReplyVoiceData(
                mMsgBean,
                mRDTController,
                position,
                viewDataBinding
            )
        }
    }

    fun playReplyVoice(
        replyVoiceFilePath: String,
        position: Int,
        viewDataBinding: ItemDoorbellReplyVoiceListBinding
    ) {
        // Runs on the main scope and waits for any previous play job to finish cancelling before
        // starting the next, so this method never runs two play jobs at once.
        launch {
            replyVoicePlayJob?.cancelAndJoin()
            replyVoicePlayJob = launch(Dispatchers.IO) {
                ReplyVoicePlayRunner(this@CommonReplyVoiceItemAdapter, position, replyVoiceFilePath, viewDataBinding)(this)
            }
        }
    }


    /**
     * Plays a saved file as raw ADTS AAC, where each frame is a 7-byte header followed by a
     * payload whose size the header gives. The loop stops when the shared play job is no longer
     * active, whether it was cancelled from outside or here at end of file.
     */
    fun playReplyVoiceAACSource(
        position: Int,
        replyVoiceFilePath: String,
        viewDataBinding: ItemDoorbellReplyVoiceListBinding
    ) {
        val mReplyVoiceBean = mListArray[position]
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(replyVoiceFilePath)
            val allPlayTime = Ref.FloatRef()
            ViseLog.i("play replyVoice: (${mReplyVoiceBean.replyVoiceName}), replyVoiceFilePath:$replyVoiceFilePath")
            val headerLen = 7
            val bufferIn = ByteArray(headerLen)
            mContext?.runOnUiThread { StartAnimOnUi(viewDataBinding)(this) }
            val bufferOut = ByteArray(1024 * 100)
            // The play job must already be assigned: if replyVoicePlayJob is null, the !! throws
            // and the catch below only logs it.
            while (replyVoicePlayJob?.isActive!!) {
                val headLenRead = fis.read(bufferIn)
                // A read of 0 or -1 (end of stream) goes to the else branch, which cancels the job
                // and so ends the loop.
                if (headLenRead > 0) {
                    val bufferIn0 = bufferIn[0].toInt() and 0xff
                    val bufferIn1 = bufferIn[1].toInt() and 0xff
                    // 0xFF 0xF1 is the ADTS sync word for MPEG-4 with no CRC, which is why the
                    // header is 7 bytes; a header that does not match is skipped, and the next 7
                    // bytes are read as a header.
                    if (bufferIn0 == 0xff && bufferIn1 == 0xf1) {
                        //从ADTS帧头解析帧长度
                        var frameSize = bufferIn[3].toInt() and 0xff and 0x03
                        // Frame length is 13 bits: 2 from byte 3, 8 from byte 4 and 3 from byte 5.
                        // For bytes 0x01, 0x40, 0x20 that is 2048 + 512 + 1 = 2561, and minus the
                        // 7-byte header leaves 2554 payload bytes.
                        frameSize = frameSize shl 11
                        frameSize = frameSize or (bufferIn[4].toInt() and 0xff shl 3)
                        frameSize = frameSize or (bufferIn[5].toInt() and 0xFF and 0xe0 shr 5)
                        frameSize -= headerLen
                        // A 13-bit length tops out at 8191, so one payload always fits in the 100
                        // KB buffer.
                        val readSize = fis.read(bufferOut, 0, frameSize)
                        if (readSize > 0) {
                            // A frame is passed on only while the utility reports no audio
                            // playing; the frame index the callback receives drives progress
                            // updates on the UI thread.
                            if (!replyVoiceUtils.isAudioPlaying) {
                                replyVoiceUtils.playAACAudio(bufferOut, readSize) { _, frameIndex, _, _ ->
                                    mContext?.runOnUiThread {
                                        PlayProgressUpdater(
                                            frameIndex,
                                            allPlayTime,
                                            Ref.ObjectRef<ReplyVoiceBean>().also { it.element = mReplyVoiceBean },
                                            viewDataBinding,
                                            this@CommonReplyVoiceItemAdapter
                                        )(this)
                                    }
                                }
                            }
                        } else {
                            ViseLog.i("read AAC Source Len invalid: $readSize")
                        }
                    }
                } else {
                    replyVoicePlayJob?.cancel()
                    ViseLog.i("play replyVoice end: (${mReplyVoiceBean.replyVoiceName}, read AAc Source Len = $headLenRead")
                }
            }
        } catch (e: Exception) {
            ViseLog.i(e.message)
        } finally {
            // Restores the row's play UI and closes the stream whether the loop ended, was
            // cancelled or threw.
            resetReplyVoicePlayUi(viewDataBinding, mReplyVoiceBean)
            try {
                fis?.close()
            } catch (e: IOException) {
                ViseLog.i(e.message)
            }
            ViseLog.i("quit replyVoice " + mReplyVoiceBean.replyVoiceName + " success ")
        }

    }

    private fun resetReplyVoicePlayUi(
        viewDataBinding: ItemDoorbellReplyVoiceListBinding?,
        replyVoiceBean: ReplyVoiceBean
    ) {
        // Can be called from the IO playback thread because the reset is posted to the UI thread;
        // without a context nothing is reset.
        mContext?.runOnUiThread {
            ResetReplyVoicePlayUi(replyVoiceBean, viewDataBinding, this@CommonReplyVoiceItemAdapter)(this)
        }
    }

    /***************************************自定义下载回调函数*****************************************/
    interface OnDownLoadListener {
        /**
         * Progress callbacks for a voice download, held in the public mDownLoadListener.
         */
        fun downLoadFail()
        fun downLoadProgress(progress: Int)
        fun downLoadSuccess()
    }

    fun setOnItemDeleteListener(listener: OnItemDeleteListener?) {
        mOnItemDeleteListener = listener
    }

    interface OnItemDeleteListener {
        /**
         * Receives the bean and its bind-time position when the swipe delete is tapped; the list
         * itself changes only through updateDeleteData.
         */
        fun onItemDelete(bean: ReplyVoiceBean?, position: Int)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        mOnItemSelectedListener = listener
    }

    interface OnItemSelectedListener {
        /**
         * Held in the public mOnItemSelectedListener.
         */
        fun onItemSelect(bean: ReplyVoiceBean?)
    }
}
