/*
 * Customizes the GSY standard player for cloud playback with its own layout. Most state-driven UI
 * changes become either showing or hiding a loading overlay, and the clear variants are left
 * empty. Loading changes, taps while playing and hide-all events reach the host through lambdas
 * registered with three setter methods; each setter holds one callback and replaces any earlier
 * one. pauseStartController maps the current player state to pause, resume, restart or a
 * host-supplied block. The pause and resume helpers also forward the event to mVideoAllCallBack
 * when it is set.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.briririo.smarthome.event.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.vlog.ViseLog

class EmptyGSYVideoPlayerView: StandardGSYVideoPlayer {
    //未开始播放的上一播放模式是什么
    private val defaultPlayState = -1

    //加载Loading变化回调
    private var loadingUiChangeCallBack: ((Boolean)-> Unit)? = null

    /**
     * Called from onClickUiToggle, and only while the player is in the playing state.
     */
    private var playUiVisibleCallBack: (() -> Unit)? = null

    /**
     * Invoked in hideAllWidget, after the base class has hidden its widgets.
     */
    private var hideAllUiCallBack: (() -> Unit)? = null

    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs){

    }

    /**
     * Host action that pauseStartController runs when the state is error or equals
     * defaultPlayState (-1).
     */
    var block:(() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_common_cloud_playback_video_render_container
    }
    /**
     * The empty body means a double tap triggers nothing in this view.
     */
    override fun touchDoubleUp() {
        //dismiss 双击重置
    }

    /**
     * The empty body means state updates never swap the start button image here.
     */
    override fun updateStartImage() {
        //dismiss 改变start背景图
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
    }

    /**
     * Normal, playing and error states hide the loading overlay, while preparing and buffering
     * show it.
     */
    override fun changeUiToNormal() {
        dismissCloudPlayBackVideoLoading()
    }

    /**
     * The clear variants are empty, so entering those states changes nothing in this view's UI.
     */
    protected override  fun changeUiToPrepareingClear() {
    }

    override fun changeUiToPreparingShow() {
        showCloudPlayBackVideoLoading()
    }

    override fun changeUiToPlayingShow() {
        dismissCloudPlayBackVideoLoading()
    }

    protected override  fun changeUiToPlayingClear() {

    }

    override fun changeUiToPlayingBufferingShow() {
        showCloudPlayBackVideoLoading()
    }

    protected override  fun changeUiToPlayingBufferingClear() {

    }

    /**
     * Pause only makes the start button visible and leaves the loading overlay as it was.
     */
    override fun changeUiToPauseShow() {
        setViewShowState(mStartButton, View.VISIBLE)
    }

    protected override  fun changeUiToPauseClear() {

    }

    override fun changeUiToCompleteShow() {
        setViewShowState(mStartButton, View.VISIBLE)
        dismissCloudPlayBackVideoLoading()
    }

    protected override  fun changeUiToClear() {

    }

    override fun changeUiToError() {
        dismissCloudPlayBackVideoLoading()
    }

    protected override  fun changeUiToCompleteClear() {

    }

    override fun cancelDismissControlViewTimer() {
        super.cancelDismissControlViewTimer()
    }

    /**
     * Replaces the base toggle so that a tap only reaches the host while playing. In any other
     * state a tap does nothing.
     */
    override fun onClickUiToggle() {
        when(getCurrentState()) {
            GSYVideoView.CURRENT_STATE_PLAYING -> {
                playUiVisibleCallBack?.invoke()
            }
        }
    }

    /**
     * 拖动停止后事件
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        super.onStopTrackingTouch(seekBar)
        // The seek is reported only when the state equals defaultPlayState (-1), and empty strings
        // are passed as url and title.
        if (mVideoAllCallBack != null && currentState == defaultPlayState) {
            ViseLog.i("onClickSeekbar")
            mVideoAllCallBack.onClickSeekbar("", "", this)
        }
    }

    /**
     * 开始按键的逻辑
     */
    override fun startButtonLogic() {
        // Hides the start button before the base logic runs, but only when starting from the
        // normal state.
        if (mCurrentState == GSYVideoView.CURRENT_STATE_NORMAL) {
            hideStartBtn()
        }
        super.startButtonLogic()
    }

    /**
     * 根据播放状态判断播放暂停
     */
    fun pauseStartController() {
        // For example, a call while paused resumes without seeking (enableSeek false), and after
        // auto-complete it restarts through startPlayLogic. Any state not listed does nothing.
        if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
            onVideoPauseWithCallBack()
        } else if (mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            onVideoResumeWithCallBack(false)
        } else if (mCurrentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
            //重新播放逻辑
            startPlayLogic()
        } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR || mCurrentState == defaultPlayState) {
            //手拖逻辑
            block?.invoke()
        }
    }

    fun onVideoPauseWithCallBack() {
        // Pauses first and then notifies mVideoAllCallBack with the original url and title, so the
        // listener sees a player that is already paused.
        onVideoPause()
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this)
        }
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        hideAllUiCallBack?.invoke()
    }

    fun onVideoResumeWithCallBack(enableSeek: Boolean) {
        onVideoResume(enableSeek)
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this)
        }
    }

    /**
     * Loading
     */
    fun showCloudPlayBackVideoLoading() {
        // Notifies the host with true before switching views. The snapshot and default background
        // are shown, the refresh row and full-screen button are hidden, and the tip is set to the
        // loading label. The two loading circles spin in opposite directions with a linear
        // interpolator, so they turn at a constant speed.
        loadingUiChangeCallBack?.invoke(true)
        findViewById<ImageView>(R.id.ivCommonCloudPlaybackVideoRenderContainerSnapshot).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llCommonCloudPlaybackVideoRenderContainerVideoRefresh).visibility = View.GONE
        findViewById<FrameLayout>(R.id.flCommonCloudPlaybackVideoRenderContainerDefaultBg).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivCommonCloudPlaybackVideoRenderContainerFullScreen).visibility = View.GONE
        findViewById<TextView>(R.id.tvCommonCloudVideoRenderLoadingTip).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvCommonCloudVideoRenderLoadingTip).text = resources.getString(R.string.key_camera_living_view_load_video_label)
        val rotateAnimationOutSide: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_clock_wise)
        val linearInterpolator = LinearInterpolator()
        rotateAnimationOutSide.interpolator = linearInterpolator
        findViewById<ImageView>(R.id.ivCommonCloudVideoRenderLoadingCircleOutSide).startAnimation(rotateAnimationOutSide)
        val rotateAnimationInSide: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anticlock_wise)
        rotateAnimationInSide.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.ivCommonCloudVideoRenderLoadingCircleInSide).startAnimation(rotateAnimationInSide)
    }

    fun dismissCloudPlayBackVideoLoading() {
        // Undoes most of the loading overlay, but the tip text and the refresh row are left
        // untouched. Clearing the animations stops both circles.
        loadingUiChangeCallBack?.invoke(false)
        findViewById<ImageView>(R.id.ivCommonCloudPlaybackVideoRenderContainerFullScreen).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivCommonCloudPlaybackVideoRenderContainerSnapshot).visibility = View.GONE
        findViewById<ImageView>(R.id.ivCommonCloudVideoRenderLoadingCircleInSide).clearAnimation()
        findViewById<ImageView>(R.id.ivCommonCloudVideoRenderLoadingCircleOutSide).clearAnimation()
        findViewById<FrameLayout>(R.id.flCommonCloudPlaybackVideoRenderContainerDefaultBg).visibility = View.GONE
    }

    /**
     * Replaces any earlier loading callback; true means the overlay is being shown and false means
     * it is hidden.
     */
    fun loadingUiChangeCallBack(block: (Boolean) -> Unit) {
        loadingUiChangeCallBack = block
    }

    fun playUiVisibleCallBack(block: () -> Unit) {
        playUiVisibleCallBack = block
    }

    fun hideAllUiCallBack(block: () -> Unit) {
        hideAllUiCallBack = block
    }

    /**
     * 隐藏播放按键
     */
    fun hideStartBtn() {
        // Uses INVISIBLE rather than GONE, so the button keeps its space in the layout.
        setViewShowState(mStartButton, View.INVISIBLE)
    }
}
