/*
 * Turns a StandardGSYVideoPlayer into a list item player for cloud playback clips, with its own
 * layout and a separate play/pause image (mPlay) in place of the library start button, which is
 * kept hidden. Taps on that image go through pauseStartController, which chooses pause, resume,
 * restart or a host callback from mCurrentState. The host registers lambdas through the setter
 * methods, and the overridden state hooks call them when playback has not started, when widgets
 * hide, or when the bottom bar shows or hides. Several UI transitions are overridden with empty
 * bodies, so the library's own showing and hiding for those states does not happen.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import com.briririo.smarthome.event.R
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.vlog.ViseLog
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk27.coroutines.onClick

class ListGSYVideoPlayerView(context: Context?, attrs: AttributeSet?) :
    StandardGSYVideoPlayer(context, attrs) {

    /**
     * Found in init; updateStartImage swaps its icon between play and pause.
     */
    private var mPlay: ImageView? = null

    /**
     * Called in place of starting playback when the state is 0 or below, or an error, so the host
     * decides how to load the clip.
     */
    private var block: (() -> Unit)? = null

    private var hideAllUiCallBack: (() -> Unit)? = null

    /**
     * Receives true when the bottom controls are shown and false when they are hidden during
     * playback.
     */
    private var playUiVisibleCallBack: ((isVisibility: Boolean) -> Unit)? = null

    /**
     * 执行7,-1右上方start icon点击拦截事件
     */
    private var seekBarStartPauseBlock: ((Int) -> Unit)? = null

    private var surfaceContainer: FrameLayout? = null

    // 尚未开始播放时的默认状态
    private val defaultPlayState = -1

    override fun getLayoutId(): Int {
        return R.layout.layout_common_event_list_cloud_playback
    }

    override fun init(context: Context?) {
        super.init(context)
        mPlay = this.findViewById(R.id.ivCommonCloudPlaybackVideoSeekbarPlayBarStatus)
        // Tapping the image takes the same state-based path as pauseStartController.
        mPlay?.onClick {
            pauseStartController()
        }
        surfaceContainer = this.findViewById(R.id.surface_container)
    }

    /**
     * 点击了start
     */
    override fun clickStartIcon() {
        // State 0 and the -1 default both mean nothing has played yet, so the host block runs
        // instead of the library start logic.
        if (currentState < 0 || currentState == 0) {
            block?.invoke()
        } else {
            super.clickStartIcon()
        }
    }

    /**
     * 处理显示比例
     * @param aspectRatio 显示比例
     */
    fun setAspectRatio(aspectRatio: Int) {
        // The show type goes through the static GSYVideoType, and changeTextureViewShowType plus
        // requestLayout then apply it to this texture view.
        GSYVideoType.setShowType(aspectRatio)
        changeTextureViewShowType()
        mTextureView?.requestLayout()
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
    }

    override fun updateStartImage() {
        // Whatever the state, mStartButton ends up GONE, because mPlay carries the play/pause
        // icon.
        if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
            mPlay?.imageResource = R.mipmap.ic_gallery_video_line_pause // 暂停图标
            setViewShowState(mStartButton, View.GONE)
        } else {
            mPlay!!.imageResource = R.mipmap.ic_gallery_video_line_play // 播放图标
            setViewShowState(mStartButton, View.GONE)
        }
    }

    /**
     * 重置UI为默认状态
     */
    override fun changeUiToNormal() {
        // Times and progress are reset to zero so a reused list item does not show the last clip's
        // position.
        mTotalTimeTextView.text = CommonUtil.stringForTime(0)
        mCurrentTimeTextView.text = CommonUtil.stringForTime(0)
        mProgressBar.progress = 0
        setViewShowState(mStartButton, View.GONE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        updateStartImage()
    }

    override fun changeUiToError() {
        updateStartImage()
    }

    /**
     * The empty overrides leave double tap and the clear, preparing and buffering transitions
     * without any visibility change.
     */
    override fun touchDoubleUp() {

    }

    override fun changeUiToClear() {

    }

    override fun changeUiToPrepareingClear() {

    }

    override fun changeUiToPreparingShow() {

    }

    override fun changeUiToPlayingBufferingClear() {

    }

    override fun changeUiToPlayingBufferingShow() {

    }

    override fun changeUiToPlayingShow() {
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        // updateStartImage runs last, so mStartButton is GONE again after the line above.
        updateStartImage()
    }

    override fun changeUiToPlayingClear() {
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun changeUiToPauseShow() {
        // The host is told the controls are visible whenever playback pauses.
        playUiVisibleCallBack?.invoke(true)
        setViewShowState(mStartButton, View.GONE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        updateStartImage()
    }


    override fun setViewShowState(view: View?, visibility: Int) {
        super.setViewShowState(view, visibility)
    }

    override fun changeUiToPauseClear() {
    }

    override fun changeUiToCompleteShow() {
        if (mProgressBar != null) {
            mProgressBar.progress = 0
        }
        mCurrentTimeTextView.text = CommonUtil.stringForTime(0)
        setViewShowState(mStartButton, View.GONE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        updateStartImage()
    }

    override fun changeUiToCompleteClear() {

    }

    /**
     * 隐藏各种信息
     */
    override fun hideAllWidget() {
        // Widgets hide only while playing, so paused, completed or error controls stay on screen,
        // and the host callback fires only after they hide.
        if (getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
            super.hideAllWidget()
            hideAllUiCallBack?.invoke()
        }
    }

    override fun onClickUiToggle() {
        // super toggles the bottom bar first, so the visibility read below is the new one.
        super.onClickUiToggle()
        if (mCurrentState == CURRENT_STATE_PLAYING && mBottomContainer != null) {
            if (mBottomContainer.visibility == View.VISIBLE) {
                playUiVisibleCallBack?.invoke(true)
            } else {
                playUiVisibleCallBack?.invoke(false)
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        super.onStopTrackingTouch(seekBar)
        // A seek while the state is still the -1 default reports onClickSeekbar with empty url and
        // title, so the host can start loading the clip.
        if (mVideoAllCallBack != null && currentState == -1) {
            ViseLog.i("onClickSeekbar")
            mVideoAllCallBack.onClickSeekbar("", "", this)
        }
    }

    fun pauseStartController() {
        // The host sees the state from before this tap changes anything.
        seekBarStartPauseBlock?.invoke(mCurrentState)
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPauseWithCallBack()
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResumeWithCallBack(false)
        } else if (mCurrentState == CURRENT_STATE_NORMAL) {
            block?.invoke()
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            // A finished clip restarts from the beginning through the library start logic.
            startPlayLogic()
        } else if (mCurrentState == CURRENT_STATE_ERROR || mCurrentState == defaultPlayState) {
            block?.invoke()
        }
    }

    fun setSeekBarVisibility(visibility: Int) {
        setViewShowState(mBottomContainer, visibility)
    }

    fun setStartBtnVisibility(visibility: Int) {
        setViewShowState(mStartButton, visibility)
    }

    fun setClickStartIconBlock(block: (() -> Unit)?) {
        this.block = block
    }

    fun setSeekBarStartPauseIConBlock(block: ((Int) -> Unit)? = null) {
        this.seekBarStartPauseBlock = block
    }

    /**
     * Pauses, then reports onClickStop so the host learns of a pause made from mPlay.
     */
    fun onVideoPauseWithCallBack() {
        onVideoPause()
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this)
        }
    }

    /**
     * Resumes, passing seek through to onVideoResume, then reports onClickResume.
     */
    fun onVideoResumeWithCallBack(seek: Boolean) {
        onVideoResume(seek)
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this)
        }
    }

    fun hideAllUiCallBack(block: () -> Unit) {
        this.hideAllUiCallBack = block
    }

    fun playUiVisibleCallBack(block: (isVisibility: Boolean) -> Unit) {
        this.playUiVisibleCallBack = block
    }
}
