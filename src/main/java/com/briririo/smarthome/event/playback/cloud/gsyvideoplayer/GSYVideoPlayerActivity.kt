/*
 * Plays back one cloud-recorded event video full screen. It reads the injected playback
 * parameters, sizes the render container from the real screen size, and then either shows a coded
 * failure panel or asks the cloud helper for a URL and hands it to the GSY player view.
 * playBackController starts each play attempt: once from initData and again from the reload card,
 * and leaving the screen cancels its coroutine job. startPlayVideo wires the player callbacks and
 * the favourite, delete, screenshot, mute and download buttons each time a URL arrives. The
 * favourite flag, mute state, saved volume, restore position and screen size are fields shared by
 * these methods, and onBackPressed returns the event pid and final favourite flag to the caller.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.cloudplay.CloudPlayHelper
import com.briririo.logsystem.helper.LogCloudPlayHelper
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.PlayBackParamBean
import com.briririo.smarthome.event.AutoWrapView
import com.briririo.smarthome.event.EventLabelIconLoader
import com.briririo.smarthome.event.R
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.DisplayMetricsUtil
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.DateUtil
import com.briririo.utils.HandlerUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.vlog.ViseLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.sdk27.coroutines.onClick

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

/**
 * The fields below are filled once in initData from requestParam and are then read by the play,
 * favourite, delete and download paths rather than reading requestParam again.
 */
class GSYVideoPlayerActivity : BaseActivity() {

    @JvmField
    var requestParam: PlayBackParamBean? = null

    /**
     * Set only in onPrepared, so it stays null until a video has prepared at least once. onRestart
     * uses that null to skip restoring the position.
     */
    private var gsyVideoDuration: Int? = null
    /**
     * Created anew in every startPlayVideo call. onBackPressed reads its screenType to choose
     * between rotating back and leaving, and onDestroy releases its listener.
     */
    private var orientationUtils: OrientationUtils? = null
    var gsyVideoPlayer: GSYVideoPlayerView? = null

    /**
     * Position to seek to on the next prepare. onRestart computes it and onPrepared consumes it
     * and sets it back to null, so the seek happens only once.
     */
    private var currentProgress: Long? = null
    /**
     * Music-stream volume saved when muting, written back when unmuting.
     */
    private var currentVolume = 0
    var mPid: String? = null
    private var isQuiet: Boolean = false
    /**
     * Zero means the duration was missing, and the else branch of playBackController then refuses
     * to request a URL.
     */
    private var mDurationTime: Int = 0
    private var mStreamName: String? = null
    private var mStreamRegion: String? = null
    /**
     * -1 always blocks playback, 1 allows playback without a stream name and region, and any other
     * value requires both.
     */
    private var mStreamUriFlag: Int = 0
    private var mCloudDays: String? = null
    private var mVideoStartTime: String? = null
    /**
     * Raw collection value from the parameters. Only 1 counts as favourite.
     */
    private var mCloudFavorite: Int = 0
    /**
     * Live favourite state. The collect button toggles it and onBackPressed returns it as 1 or 0.
     */
    var mFavorite = false
    /**
     * Width and height are normalized so width is the short side and height the long side,
     * whatever the orientation at start. Later size maths relies on this.
     */
    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0
    private var mIvCapture: ImageView? = null
    /**
     * One rotation animator for the download button, created in initData and reused for each
     * download.
     */
    private var mAnimatorDownload: ObjectAnimator? = null
    private var mAudioManager: AudioManager? = null
    private var offsetTime: Int? = null
    private var expectTime: Int? = 0
    /**
     * Coroutine of the latest play attempt, cancelled in onBackPressed so a pending delay cannot
     * update the UI after leaving.
     */
    private var playJob: Job? = null

    /**
     * Injection fills requestParam before anything reads it, and FLAG_FULLSCREEN hides the status
     * bar for the player screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_gsy_video_player)
    }

    override fun initDataBeforeView() {

    }

    override fun initData() {


        // getRealSize reports the full display including system bars. The swap keeps width as the
        // short side, so a 2400x1080 landscape reading becomes width 1080 and height 2400.
        val mScreenPoint = Point()
        windowManager.defaultDisplay.getRealSize(mScreenPoint)
        if (mScreenPoint.x > mScreenPoint.y) {
            mScreenWidth = mScreenPoint.y
            mScreenHeight = mScreenPoint.x
        } else {
            mScreenWidth = mScreenPoint.x
            mScreenHeight = mScreenPoint.y
        }

        // The container is 14/48 of the long side, so 700 px for a height of 2400. The third
        // argument is taken as an orientation, and MATCH_PARENT (-1) matches neither the portrait
        // nor the landscape case, so only the width and height change here.
        setVideoRenderContainerLayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            mScreenHeight * 14 / 48,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        gsyVideoPlayer = findViewById(R.id.gsyVideoPlayer)
        mIvCapture = findViewById(R.id.iv_capture)
        // The parameters are copied into fields once. Missing duration, flag and collection values
        // become 0, and the start time and cloud days become strings.
        requestParam?.let {
            mPid = it.eventPid

            mVideoStartTime = it.playbackStartTime?.toString()
            mDurationTime = it.duration ?: 0
            mStreamName = it.fullStreamName
            mStreamRegion = it.streamRegion
            mCloudFavorite = (it.collection)?.toInt() ?: 0
            mFavorite = mCloudFavorite == 1

            mCloudDays = it.cloudDays?.toString()
            mStreamUriFlag = it.streamUriFlag ?: 0
            offsetTime = requestParam?.offsetTime
            expectTime = requestParam?.expectTime
        }


        // This one model code selects aspect ratio mode 2, logged as 4/3. Every other model,
        // including a null parameter, gets mode 1, logged as 16/9.
        if ("011101" == requestParam?.modelCode) {
            ViseLog.i("setAspectRatio : 4 / 3")
            gsyVideoPlayer?.setAspectRatio(2)
        } else {
            ViseLog.i("setAspectRatio : 16 / 9")
            gsyVideoPlayer?.setAspectRatio(1)
        }

        // The back button goes through onBackPressed so it shares the same landscape check,
        // resource release and result.
        gsyVideoPlayer?.backBtn?.setOnClickListener {
            onBackPressed()
        }


        // When the status is cloudExpired, the link opens the cloud service page with the device
        // pid and stream hours, and only if streamHours is non-null. Any other status opens the
        // generic help page.
        findViewById<TextView>(R.id.gsyVideoPlayerPlayBackFailLink).onClick {
            val param = requestParam
            val hasCloudService = param?.playCloudStatus == "cloudExpired"
            if (hasCloudService) {
                requestParam?.streamHours?.let {
                    ARouter.getInstance().build("/cloud_service/activity")
                        .withString(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                            requestParam?.pid
                        )
                        .withInt(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_STREAM_HOURS",
                            it
                        )
                        .withString(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SHORTCUT",
                            "cloudVideoException"
                        )
                        .navigation()
                }
            } else {
                HelpWebUtil.startHelpWebPage(this@GSYVideoPlayerActivity, "default", "video_play_failure")
            }
        }
        // Reload hides the failure panel and link and starts a fresh attempt, which replaces
        // playJob with the new coroutine.
        findViewById<CardView>(R.id.cvPlayBackVideoRenderContainerOfflineReload).onClick {
            findViewById<LinearLayout>(R.id.llGSYPlayBackVideoRenderContainerVideoRefresh).visibility =
                View.GONE
            findViewById<TextView>(R.id.gsyVideoPlayerPlayBackFailLink).visibility = View.GONE
            playBackController()
        }
        // Builds the tag strip, keeping one tag per distinct tagType and only types that have an
        // icon. Types [1, 1, 3], where type 3 has no icon, yield a single tag.
        requestParam?.let {
            it.tags?.let {
                val tagList = ArrayList<AutoWrapView.TagBean>()
                val tagTypeList = ArrayList<String>()
                it.forEach { taget ->
                    taget.tagType?.let { tagType ->
                        if (!tagTypeList.contains(tagType.toString()) && EventLabelIconLoader.getEventTypeIcon(
                                tagType.toString(),
                                false
                            ) != null
                        ) {
                            tagTypeList.add(tagType.toString())
                            tagList.add(
                                AutoWrapView.TagBean(
                                    0,
                                    EventLabelIconLoader.getEventTypeIcon(tagType.toString(), false)
                                        .toString(),
                                    false
                                )
                            )
                        }
                    }
                }
                // The strip is filled only when at least one tag survived. The click listener is
                // deliberately empty.
                if (tagList.isNotEmpty()) {
                    findViewById<AutoWrapView>(R.id.awvGsyVideoPlayerViewAiIdentifySrc).setTagView(
                        tagList,
                        0,
                        true
                    )
                    findViewById<AutoWrapView>(R.id.awvGsyVideoPlayerViewAiIdentifySrc).setTagClickListener { _, _, _ ->
                    }
                }
            }
        }

        // Created once, then configured and started by startDownloadAnimator and cancelled by
        // stopDownloadAnimator.
        mAnimatorDownload = ObjectAnimator.ofFloat(gsyVideoPlayer?.downloadBtn, "rotation", 0f, 360f)

        //EXO模式
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        // Both factories are process-wide settings, and they are set before playBackController so
        // the first setUp already uses the Exo player and its cache manager.
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)

        // Used only by voiceControl to mute and restore the music stream.
        mAudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        playBackController()
    }

    private fun playBackController() {
        // Runs on the main dispatcher, so the UI calls and delays inside need no thread switch.
        // Statuses that cannot play wait 1.5 s so the loading animation is visible, then show
        // their code with reload hidden.
        playJob = launch(Dispatchers.Main) {
            showVideoLoading()

            val cloudParam = requestParam

            // A null parameter or any status not listed, including cloudTry, falls to the else
            // branch, which checks the fields before requesting a URL.
            when (cloudParam?.playCloudStatus) {
                "cloudNoneSupport" -> {
                    delay(1500)
                    dismissVideoLoading()
                    showLoadFailUi(
                        "-860206",
                        getString(R.string.key_event_playback_store_not_support_tips),
                        View.GONE
                    )
                }
                "cloudNoneSupportVersion" -> {
                    delay(1500)
                    dismissVideoLoading()
                    showLoadFailUi(
                        "-860207",
                        getString(R.string.key_playback_fail_device_version_not_support_cloud_service_tips),
                        View.GONE
                    )
                }
                "cloudNoneService" -> {
                    delay(1500)
                    dismissVideoLoading()
                    showLoadFailUi(
                        "-860208",
                        getString(R.string.key_playback_fail_device_not_add_cloud_to_cloud_service_tips),
                        View.GONE
                    )
                }
                "cloudNoneFail" -> {
                    delay(1500)
                    dismissVideoLoading()
                    showLoadFailUi(
                        "-860205",
                        getString(R.string.key_event_playback_play_fail_empty_tips),
                        View.GONE
                    )
                }
                "cloudNoneSetting" -> {
                    delay(1500)
                    dismissVideoLoading()
                    showLoadFailUi(
                        "-860302",
                        getString(R.string.key_event_playback_no_record_when_event_happen_tips),
                        View.GONE
                    )
                }
                "cloudExpired" -> {
                    // The expired case also relabels the help link. With cloudHours present, the
                    // tip shows the remaining time and reload is hidden. Without it, the time is
                    // empty and reload is shown.
                    delay(1500)
                    dismissVideoLoading()
                    findViewById<TextView>(R.id.gsyVideoPlayerPlayBackFailLink).text =
                            getString(R.string.key_event_playback_play_fail_cloud_service_expired_help_tips)
                    // parserTime turns 72 hours into "3" plus the days label, and 5 hours into "5"
                    // plus the hours label.
                    cloudParam?.cloudHours?.let {
                        showLoadFailUi(
                            "-860204",
                            getString(
                                R.string.key_event_playback_play_fail_cloud_service_expired_tips,
                                parserTime(it)
                            ), View.GONE
                        )
                    } ?: kotlin.run {
                        showLoadFailUi(
                            "-860204",
                            getString(
                                R.string.key_event_playback_play_fail_cloud_service_expired_tips,
                                ""
                            ), View.VISIBLE
                        )
                    }

                }
                "cloudRecord" -> {
                    delay(1500)
                    dismissVideoLoading()
                    showLoadFailUi(
                        "-860201",
                        getString(R.string.key_event_playback_event_not_finished_tips),
                        View.GONE
                    )
                }
                else -> {
                    // Flag 1 with an empty stream name still passes. Flag 0 needs both name and
                    // region. Flag -1, a zero duration or an empty start time always fails.
                    if (cloudParam != null && mDurationTime != 0 && mStreamUriFlag != -1 && ( mStreamUriFlag == 1 || (!mStreamName.isNullOrEmpty() && !mStreamRegion.isNullOrEmpty())) && !mVideoStartTime.isNullOrEmpty()) {
                        // The collect icon is switched to selected before playback so a favourite
                        // video shows it at once.
                        if (mCloudFavorite == 1) {
                            mFavorite = true
                            gsyVideoPlayer?.collectBtn?.setImageResource(R.mipmap.ic_playblack_collect_select)
                        }
                        ViseLog.i("mStreamName = $mStreamName")
                        ViseLog.i("mStreamRegion = $mStreamRegion")
                        // A null or empty URL shows the play failure UI with the reload option.
                        CloudPlayHelper.requestCloudPlaybackUrl(cloudParam) { _, url ->
                            if (!url.isNullOrEmpty()) {
                                // Each successful URL goes through startPlayVideo, which
                                // re-registers the player listeners and buttons.
                                startPlayVideo(url)
                            } else {
                                showLoadFailUi(
                                    if (cloudParam.playCloudStatus == "cloudTry") "-860203" else "-860301",
                                    getString(R.string.key_event_playback_play_fail_tips),
                                    View.VISIBLE
                                )
                            }
                        }
                    } else {
                        // The base params are valid here, so the stream name/region or start time is missing
                        if (cloudParam != null && mDurationTime != 0 && mStreamUriFlag != -1) {
                            // Both else branches end in the same -860303 panel with reload visible
                            // and differ only in what they log.
                            ViseLog.i("AWS PlayBack Params error mStreamUriFlag: $mStreamUriFlag, mStreamName: $mStreamName, mStreamRegion, $mStreamRegion, mVideoStartTime: $mVideoStartTime")
                            delay(1500)
                            dismissVideoLoading()
                            showLoadFailUi("-860303", getString(R.string.key_event_playback_play_fail_data_tips), View.VISIBLE)
                        } else {
                            ViseLog.i("Common playback Params error requestParam: $cloudParam, mDurationTime: $mDurationTime, mStreamUriFlag: $mStreamUriFlag, mCloudDays: $mCloudDays")
                            delay(1500)
                            dismissVideoLoading()
                            showLoadFailUi("-860303", getString(R.string.key_event_playback_play_fail_data_tips), View.VISIBLE)
                        }
                    }

                }
            }

        }
    }

    /**
     * Pausing also resets the download button to idle and clickable, so an unfinished download no
     * longer shows as spinning on return.
     */
    override fun onPause() {
        super.onPause()
        gsyVideoPlayer?.onVideoPause()
        stopDownloadAnimator()
    }

    /**
     * Resumes the player whenever the activity comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        gsyVideoPlayer?.onVideoResume(true)
    }

    /**
     * Only after a prepare has set the duration. The seek bar fraction is scaled to a position:
     * progress 50 of max 100 with duration 60000 gives 30000. onPrepared then seeks there after
     * startPlayLogic prepares again.
     */
    override fun onRestart() {
        super.onRestart()
        gsyVideoDuration?.apply {
            val seekBar = findViewById<SeekBar>(R.id.progress)
            currentProgress = ((seekBar.progress.toFloat() / seekBar.max) * this).toLong()
            gsyVideoPlayer?.startPlayLogic()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the orientation listener that startPlayVideo created, if a video was ever
        // started.
        orientationUtils?.releaseListener()
    }

    /**
     * Either leaves landscape through the fullscreen button, or releases the cloud helper and all
     * player state and returns the event pid and current favourite flag (1 when favourite) as the
     * result.
     */
    override fun onBackPressed() {
        // In landscape, a click on the fullscreen button runs resolveByClick and rotates back
        // instead of leaving. Before any URL plays, orientationUtils is null and back always
        // leaves.
        if (orientationUtils != null && orientationUtils!!.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            gsyVideoPlayer?.fullscreenButton?.performClick()
        } else {
            ViseLog.i("release player resource")
            CloudPlayHelper.releaseResources()
            // The callback is detached before stop and reset so teardown cannot reach onPlayError
            // and show the failure panel while the screen closes.
            gsyVideoPlayer?.setVideoAllCallBack(null)
            gsyVideoPlayer?.gsyVideoManager?.stop()
            gsyVideoPlayer?.onVideoReset()
            GSYVideoManager.instance().clearAllDefaultCache(this)
            GSYVideoManager.releaseAllVideos()
            // Cancelling the play job stops a pending 1.5 s delay from later touching views of the
            // finishing activity.
            playJob?.cancel()

            // The caller receives the event pid and the favourite flag as 1 or 0, reflecting any
            // toggles made on this screen.
            val intent = Intent()
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID", requestParam?.eventPid)
            intent.putExtra(
                "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_COLLECTION",
                if (mFavorite) 1 else 0
            )

            setResult(Activity.RESULT_OK, intent)
            super.onBackPressed()
        }

    }

    /**
     * Landscape fills the screen, hides the top bar and tag strip, and floats the bottom controls
     * at the bottom centre. Portrait restores the 14/48 container and the stacked layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setVideoRenderContainerLayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                newConfig.orientation
            )

            gsyVideoPlayer?.layoutTop?.visibility = View.GONE
            findViewById<AutoWrapView>(R.id.awvGsyVideoPlayerViewAiIdentifySrc)?.visibility =
                View.GONE
            val layoutParams =
                gsyVideoPlayer?.layoutBottom?.layoutParams as? RelativeLayout.LayoutParams
            layoutParams?.apply {
                // In landscape the long side is the visible width, so the controls take two thirds
                // of it: 1600 px for a height of 2400.
                width = mScreenHeight * 2 / 3
                removeRule(RelativeLayout.BELOW)
                addRule(
                    RelativeLayout.CENTER_HORIZONTAL,
                    RelativeLayout.TRUE
                )
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                bottomMargin =
                    DisplayMetricsUtil.dip2px(this@GSYVideoPlayerActivity, resources.getDimension(R.dimen.dp_5))
            }
            gsyVideoPlayer?.layoutBottom?.layoutParams = layoutParams
            // The help link is always hidden in landscape. Portrait brings it back only while the
            // failure panel is showing.
            findViewById<TextView>(R.id.gsyVideoPlayerPlayBackFailLink).visibility = View.GONE

        } else {
            setVideoRenderContainerLayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (mScreenHeight * 14 / 48),
                newConfig.orientation
            )

            gsyVideoPlayer?.layoutTop?.visibility = View.VISIBLE
            gsyVideoPlayer?.backBtn?.setImageResource(R.mipmap.icon_liveview_ring_close)
            findViewById<AutoWrapView>(R.id.awvGsyVideoPlayerViewAiIdentifySrc)?.visibility =
                View.VISIBLE
            val layoutParams =
                gsyVideoPlayer?.layoutBottom?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.BELOW, R.id.awvGsyVideoPlayerViewAiIdentifySrc)
            layoutParams.bottomMargin = 0
            gsyVideoPlayer?.layoutBottom?.layoutParams = layoutParams
            val layout =
                findViewById<LinearLayout>(R.id.llGSYPlayBackVideoRenderContainerVideoRefresh)
            // The link reappears only if a failure panel is still visible, so a playing video
            // never shows it.
            if (layout.visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.gsyVideoPlayerPlayBackFailLink).visibility =
                    View.VISIBLE
            }

        }
    }

    /**
     * Applies the given size. Portrait also adds the top margin and places the container below the
     * toolbar, and landscape zeroes the top margin. Any other orientation value changes size only.
     */
    private fun setVideoRenderContainerLayoutParams(with:Int,height:Int,orientation:Int) {
        val layoutParams =
            findViewById<FrameLayout>(R.id.flGsyVideoPlayerViewContainer).layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.width = with
        layoutParams?.height = height
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                layoutParams?.topMargin = resources.getDimension(R.dimen.dp_89).toInt()
                layoutParams?.addRule(RelativeLayout.BELOW, R.id.llCommonCloudPlayBackVideoToolBarContainer)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                layoutParams?.topMargin = 0
            }
        }
        findViewById<FrameLayout>(R.id.flGsyVideoPlayerViewContainer).layoutParams = layoutParams
    }

    /**
     * GSYVideoPlayer
     */
    fun startPlayVideo(url: String) {
        // Each call shows the player, loads the URL, creates a new OrientationUtils and replaces
        // every listener. startPlayLogic comes last so all callbacks and buttons are in place
        // before preparing starts.
        gsyVideoPlayer?.apply {
            visibility = View.VISIBLE

            // The second argument enables caching while playing. The empty title matches the title
            // view being hidden just below.
            setUp(url, true, "")
            titleTextView?.visibility = View.GONE
            backButton?.visibility = View.VISIBLE

            //设置旋转
            orientationUtils = OrientationUtils(this@GSYVideoPlayerActivity, this)

            //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
            fullscreenButton?.setOnClickListener {
                // resolveByClick switches the screen between portrait and landscape instead of
                // opening a separate fullscreen window.
                orientationUtils?.resolveByClick()
            }

            //设置进度回调
            setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            }


            // Turns off the player view's touch gestures, so the seek bar and buttons are the only
            // controls.
            setIsTouchWiget(false)
            //设置播放过程中的回调
            setVideoAllCallBack(object : VideoAllCallBack {

                override fun onStartPrepared(url: String, vararg objects: Any) {
                    ViseLog.i("====onStartPrepared====")
                }

                // Stores the duration for onRestart, hides the loading rings, applies any pending
                // restore position once and logs the success for this pid.
                override fun onPrepared(url: String, vararg objects: Any) {
                    ViseLog.i("====onPrepared====")
                    gsyVideoDuration = gsyVideoPlayer?.duration


                    dismissVideoLoading()

                    if (currentProgress != null) {
                        gsyVideoPlayer?.seekTo(currentProgress!!)
                        // The state is forced to playing after the seek so the controls show
                        // playback, not the prepared state.
                        gsyVideoPlayer?.setStateAndUi(GSYVideoView.CURRENT_STATE_PLAYING)
                        currentProgress = null
                    }

                    var map = LinkedHashMap<String, String>()
                    map["successMsg"] = "播放成功"
                    LogCloudPlayHelper.getInstance()
                        .subPlaySuccess(mPid ?: "", map)

                }

                override fun onClickStartIcon(url: String, vararg objects: Any) {
                    ViseLog.i("====onClickStartIcon====")
                }

                override fun onClickStartError(url: String, vararg objects: Any) {
                    ViseLog.i("====onClickStartError====")
                }

                override fun onClickStop(url: String, vararg objects: Any) {
                    ViseLog.i("====onClickStop====")
                }

                override fun onClickStopFullscreen(url: String, vararg objects: Any) {
                    ViseLog.i("====onClickStopFullscreen====")
                }

                override fun onClickResume(url: String, vararg objects: Any) {
                    ViseLog.i("====onClickResume====")
                }

                override fun onClickResumeFullscreen(url: String, vararg objects: Any) {
                    ViseLog.i("====onClickResumeFullscreen====")
                }

                // Dragging the seek bar while paused resumes playback and sets the controls to
                // playing.
                override fun onClickSeekbar(url: String, vararg objects: Any) {
                    ViseLog.i("====onClickSeekbar====")
                    if (gsyVideoPlayer?.gsyVideoManager != null) {
                        if (!gsyVideoPlayer!!.gsyVideoManager.isPlaying) {
                            gsyVideoPlayer!!.onVideoResume()
                            gsyVideoPlayer!!.setStateAndUi(GSYVideoView.CURRENT_STATE_PLAYING)
                        }
                    }
                }

                override fun onClickSeekbarFullscreen(url: String, vararg objects: Any) {
                    ViseLog.i("====onClickSeekbarFullscreen====")
                }

                override fun onAutoComplete(url: String, vararg objects: Any) {
                    ViseLog.i("====onAutoComplete====$url")
                }

                override fun onEnterFullscreen(url: String, vararg objects: Any) {
                    ViseLog.i("====onEnterFullscreen====")
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    ViseLog.i("====onQuitFullscreen====")
                }

                override fun onQuitSmallWidget(url: String, vararg objects: Any) {
                    ViseLog.i("====onQuitSmallWidget====")
                }

                override fun onEnterSmallWidget(url: String, vararg objects: Any) {
                    ViseLog.i("====onEnterSmallWidget====")
                }

                override fun onTouchScreenSeekVolume(url: String, vararg objects: Any) {
                    ViseLog.i("====onTouchScreenSeekVolume====")
                }

                override fun onTouchScreenSeekPosition(url: String, vararg objects: Any) {
                    ViseLog.i("====onTouchScreenSeekPosition====")
                }

                override fun onTouchScreenSeekLight(url: String, vararg objects: Any) {
                    ViseLog.i("====onTouchScreenSeekLight====")
                }

                // Uses the same codes as the empty-URL path: -860203 for the cloudTry status and
                // -860301 otherwise, always with reload shown.
                override fun onPlayError(url: String, vararg objects: Any) {
                    ViseLog.i("====onPlayError====")
                    val freeplay = requestParam?.playCloudStatus == "cloudTry"
                    if (freeplay) {
                        showLoadFailUi(
                            "-860203",
                            getString(R.string.key_event_playback_play_fail_tips),
                            View.VISIBLE
                        )
                    } else {
                        showLoadFailUi(
                            "-860301",
                            getString(R.string.key_event_playback_play_fail_tips),
                            View.VISIBLE
                        )
                    }
                }

                override fun onClickStartThumb(url: String, vararg objects: Any) {
                    ViseLog.i("====onClickStartThumb====")
                }

                override fun onClickBlank(url: String, vararg objects: Any) {
                    ViseLog.i("====onClickBlank====")
                }

                override fun onClickBlankFullscreen(url: String, vararg objects: Any) {
                    ViseLog.i("====onClickBlankFullscreen====")
                }
            })

            // With no pid nothing happens. Otherwise the flag flips locally before the request and
            // stays flipped whatever the request returns, and the callback only closes the loading
            // dialog.
            collectBtn?.setOnClickListener {
                mPid?.let {
                    showProgressLoading()
                    mFavorite = !mFavorite
                    CloudPlayHelper.setFavoriteVideo(
                        it,
                        mFavorite
                    ) { _ ->
                        closeProgressLoading()
                    }
                }
            }

            deleteBtn?.setOnClickListener {
                beforeDeleteConfirm()
            }

            captureBtn?.setOnClickListener {
                screenshotFunction()
            }

            voiceBtn?.setOnClickListener {
                voiceControl()
            }

            // Disables and spins the button, builds a file name from the start time in seconds
            // times 1000, and saves into the gallery cache path. Only the first callback stops the
            // spinner.
            downloadBtn?.setOnClickListener {

                startDownloadAnimator()
                var videoName =
                    NormalUtil.paserFileTimeName(
                        DateUtil.getYmdhms(
                            mVideoStartTime?.toLong()?.times(1000)
                                ?: (System.currentTimeMillis() + (1000..9999).random())
                        ) + ".mp4"
                    )
                var videoPath = GalleryStorageManager.cachePath + videoName

                ViseLog.i("videoName = $videoName")
                CloudPlayHelper.downLoadVideo2(
                    videoPath,
                    { _ -> stopDownloadAnimator() },
                    { _ -> }
                )

            }
            // Starts preparing the URL given to setUp. The prepared and error callbacks above
            // drive what the user sees next.
            startPlayLogic()
        }
    }

    /**
     * A null bitmap is ignored. Otherwise the bitmap is saved to the gallery and shown as a
     * shrinking preview.
     */
    private fun screenshotFunction() {
        gsyVideoPlayer?.taskShotPic { bitmap ->
            bitmap?.let {
                ViseLog.i("save snapshot success")
                showCaptureBitmap(
                    bitmap, GalleryStorageManager.saveBitmap(
                        BaseApplication.mAppContext,
                        bitmap
                    ) { _ -> }
                )
            }
        }
    }

    /**
     * Shows the snapshot at full size, then over 300 ms shrinks it and moves it toward the
     * top-left corner. It is cleared 3 s after the animation ends, or at once if cancelled.
     */
    private fun showCaptureBitmap(
        bitmap: Bitmap,
        uri: Uri?
    ) {
        mIvCapture?.setImageBitmap(bitmap)
        mIvCapture?.visibility = View.VISIBLE


        // The empty click listener makes the preview consume taps so they do not reach the player
        // under it.
        mIvCapture?.onClick { }

        var scaleXAnimator: ObjectAnimator? = null
        var scaleYAnimator: ObjectAnimator? = null
        var translationXAnimator: ObjectAnimator? = null
        var translationYAnimator: ObjectAnimator? = null
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val scaleRate = 0.2f
            scaleXAnimator = ObjectAnimator.ofFloat(
                mIvCapture,
                "scaleX",
                1f,
                scaleRate
            )
            scaleYAnimator = ObjectAnimator.ofFloat(
                mIvCapture,
                "scaleY",
                1f,
                scaleRate
            )
            // In landscape the long side is horizontal. For a height of 2400 the X translation
            // runs from 1200 to -(1200 - 240) = -960, with integer halves scaled by 0.2.
            translationXAnimator = ObjectAnimator.ofFloat(
                mIvCapture, "translationX",
                mScreenHeight / 2f,
                -(mScreenHeight / 2 - (mScreenHeight / 2 * scaleRate)).toFloat()
            )
            translationYAnimator = ObjectAnimator.ofFloat(
                mIvCapture, "translationY",
                mScreenWidth / 2f,
                -(mScreenWidth / 2 - (mScreenWidth / 2 * scaleRate)).toFloat()
            )


        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // topMargin is half the empty band between the container and the render view. A 700 px
            // container with a 600 px render view gives 50.
            val vtPH = gsyVideoPlayer?.renderProxy
            var topMargin = 0
            vtPH?.let {
                topMargin =
                    (findViewById<FrameLayout>(R.id.flGsyVideoPlayerViewContainer).height - it.height) / 2
            }

            val scaleRate = 0.4f
            scaleXAnimator = ObjectAnimator.ofFloat(
                mIvCapture,
                "scaleX",
                1f,
                scaleRate
            )
            scaleYAnimator = ObjectAnimator.ofFloat(
                mIvCapture,
                "scaleY",
                1f,
                scaleRate
            )
            translationXAnimator = ObjectAnimator.ofFloat(
                mIvCapture, "translationX",
                mScreenWidth / 2f,
                -(mScreenWidth / 2 - (mScreenWidth / 2 * scaleRate)).toFloat()
            )
            // 7/48 is half the portrait container height. For a height of 2400 that is 350, so Y
            // runs from 350 - 50 = 300 to -(350 - (140 + 50)) = -160 with scale 0.4.
            translationYAnimator = ObjectAnimator.ofFloat(
                mIvCapture, "translationY",
                mScreenHeight * 7 / 48f - topMargin,
                -(mScreenHeight * 7 / 48 - ((mScreenHeight * 7 / 48 * scaleRate) + topMargin)).toFloat()
            )

        }
        val animatorSet = AnimatorSet()
        animatorSet.setDuration(300)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The preview stays for 3000 ms after shrinking, then the bitmap is released and
                // the capture button is made clickable.
                HandlerUtil.runOnUiThreadDelay({
                    mIvCapture?.setImageBitmap(null)
                    mIvCapture?.visibility = View.GONE
                    gsyVideoPlayer?.captureBtn?.isClickable = true
                }, 3000)
            }

            // A cancelled animation clears the preview at once, with no 3 s wait.
            override fun onAnimationCancel(animation: Animator) {
                mIvCapture?.setImageBitmap(null)
                mIvCapture?.visibility = View.GONE
                gsyVideoPlayer?.captureBtn?.isClickable = true
            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator)
        animatorSet.start()
    }

    /**
     * Mutes by setting the device's music stream to 0 after saving its volume, and unmutes by
     * writing the saved value back, so 7 goes to 0 and back to 7. Flag 0 shows no system volume
     * UI.
     */
    private fun voiceControl() {
        if (isQuiet) {
            mAudioManager?.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                currentVolume,
                0
            )
            gsyVideoPlayer?.voiceBtn?.setImageResource(R.mipmap.ic_playblack_center_video_volume)
            isQuiet = false
        } else {
            currentVolume = mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
            mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
            gsyVideoPlayer?.voiceBtn?.setImageResource(R.mipmap.ic_playblack_center_video_mute)
            isQuiet = true
        }
    }

    /**
     * Restores the idle background, icon, zero rotation and clickability before cancelling, so the
     * button looks reset even if the animator never started.
     */
    fun stopDownloadAnimator() {
        gsyVideoPlayer?.downloadBtn?.setBackgroundResource(R.drawable.icon_livepreview_toolbar_icon_normal_bg)
        gsyVideoPlayer?.downloadBtn?.setImageResource(R.mipmap.ic_playblack_download_nomal)
        gsyVideoPlayer?.downloadBtn?.rotation = 0f
        gsyVideoPlayer?.downloadBtn?.isClickable = true
        mAnimatorDownload?.cancel()
    }

    /**
     * The button is disabled until stopDownloadAnimator, which blocks a second download while one
     * runs. Each turn takes 300 ms and repeats without end.
     */
    private fun startDownloadAnimator() {
        gsyVideoPlayer?.downloadBtn?.setBackgroundResource(R.drawable.bg_cloud_download_animation)
        gsyVideoPlayer?.downloadBtn?.setImageResource(R.color.transparent)
        gsyVideoPlayer?.downloadBtn?.isClickable = false
        mAnimatorDownload?.setDuration(300)
        mAnimatorDownload?.repeatCount = ValueAnimator.INFINITE
        mAnimatorDownload?.repeatMode = ValueAnimator.RESTART
        mAnimatorDownload?.start()
    }

    private fun beforeDeleteConfirm() {
        DialogUtils.showOkCancelDialog(
            this@GSYVideoPlayerActivity,
            getString(R.string.key_event_playback_delete_video_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                }

                // The two flags come from queryTag: "2" gives (1,1), "3" gives (1,0), "4" gives
                // (0,1), and any other value or null gives (0,0). The loading dialog is closed in
                // the delete callback.
                override fun rightButton() {
                    showProgressLoading()
                    mPid?.let {
                        CloudPlayHelper.deleteVideo2(
                            it,
                            when (requestParam?.queryTag) {
                                "2", "3" -> 1
                                else -> 0
                            },
                            when (requestParam?.queryTag) {
                                "2", "4" -> 1
                                else -> 0
                            }
                        ) { _ ->
                            closeProgressLoading()
                        }
                    }
                }
            }
        )
    }

    /**
     * Shows the default background and the connecting label, then spins two rings in opposite
     * directions with a linear interpolator so their speed stays constant.
     */
    private fun showVideoLoading() {
        // initial the loading animation
        findViewById<FrameLayout>(R.id.flGsyVideoPlayerViewRenderContainerDefaultBg).visibility =
            FrameLayout.VISIBLE
        findViewById<TextView>(R.id.tvCommonVideoRenderLoadingTip).visibility =
            TextView.VISIBLE
        findViewById<TextView>(R.id.tvCommonVideoRenderLoadingTip).text = getString(R.string.key_camera_living_view_connecting_label)
        var rotateCircleClockWise =
            AnimationUtils.loadAnimation(this@GSYVideoPlayerActivity, R.anim.rotate_clock_wise)
        rotateCircleClockWise.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).startAnimation(
            rotateCircleClockWise
        )

        var rotateCircleAntiClockWise =
            AnimationUtils.loadAnimation(this@GSYVideoPlayerActivity, R.anim.rotate_anticlock_wise)
        rotateCircleAntiClockWise.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).startAnimation(
            rotateCircleAntiClockWise
        )
    }

    /**
     * Stops both ring animations and hides the default background that holds them.
     */
    private fun dismissVideoLoading() {


        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).clearAnimation()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).clearAnimation()
        findViewById<FrameLayout>(R.id.flGsyVideoPlayerViewRenderContainerDefaultBg).visibility =
            FrameLayout.GONE
    }

    /**
     * Posts to the UI thread because it is also called from the cloud URL callback and the player
     * error callback. errorMsg defaults to the visible tip, and the code is shown in brackets,
     * e.g. "(-860303)".
     */
    fun showLoadFailUi(errorCode: String, errorTip: String, visibilty: Int, errorMsg: String = errorTip) {
        HandlerUtil.runOnUiThread(Runnable {
            dismissVideoLoading()
            // The help link is shown only in portrait. onConfigurationChanged brings it back when
            // rotating to portrait while this panel is visible.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                findViewById<TextView>(R.id.gsyVideoPlayerPlayBackFailLink).visibility = View.VISIBLE
            }
            (findViewById<LinearLayout>(R.id.llGSYPlayBackVideoRenderContainerVideoRefresh)).visibility =
                View.VISIBLE
            findViewById<CardView>(R.id.cvPlayBackVideoRenderContainerOfflineReload).visibility =
                visibilty
            findViewById<TextView>(R.id.tvPlayBackVideoRenderContainerOfflineErrorCode).text =
                "(${errorCode})"
            findViewById<TextView>(R.id.tvGSYPlayBackVideoRenderContainerOffline).text = errorTip

            // Every failure is logged with its code, pid and the full parameter string, so codes
            // shown to users can be matched with the logs.
            var map = LinkedHashMap<String, String>()
            map["errorMsg"] = errorMsg
            map["requestParam"] = requestParam.toString()
            LogCloudPlayHelper.getInstance()
                .subPlayFailed(errorCode, mPid ?: "", map)

        })

    }

    /**
     * 24 or more hours become whole days, truncated, so 50 gives "2" plus the days label. Below 24
     * the hours are kept, so 23 gives "23" plus the hours label.
     */
    private fun parserTime(cloudHours: Int): String {
        var timeUnit =
            getString(R.string.key_event_playback_cloud_service_effective_time_hours_label)
        if (cloudHours / 24 > 0) {
            timeUnit =
                getString(R.string.key_event_playback_cloud_service_effective_time_days_label)
            return "${cloudHours / 24}${timeUnit}"
        }
        return "${cloudHours % 24}${timeUnit}"
    }
}
