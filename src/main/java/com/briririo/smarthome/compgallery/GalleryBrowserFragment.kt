/*
 * Shows a swipeable viewer over a list of gallery photos and videos, with a play bar, share panel,
 * delete action and a portrait/landscape toggle. initData builds the list from the activity intent
 * (one live-view snapshot or one playback recording) or from the home gallery ViewModel. It stores
 * the list and current index in an activity-scoped GalleryBrowserViewModel, then wires the pager,
 * top bar and bottom bar only when the list is not empty. The pager adapter handles playback and
 * reports progress back to the seek bar, while a separate MediaPlayer is prepared only to read
 * each video's total duration. Page changes, deletions, sharing and resizing all read
 * mViewModel.current, so it must stay a valid index into galleryList.
 */
package com.briririo.smarthome.compgallery

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.VideoView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compgallery.adapter.BrowserPagerAdapter2
import com.briririo.smarthome.compgallery.detail.GalleryBrowserViewModel
import com.briririo.smarthome.compgallery.enums.MediaOptAction
import com.briririo.smarthome.compgallery.repsoitory.InjectorUtil
import com.briririo.smarthome.compgallery.share.MediaEvent
import com.briririo.smarthome.compgallery.share.UriHelper
import com.briririo.smarthome.utils.DateUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.Gallery
import com.briririo.smarthome.utils.ShareImageVideo
import com.vlog.ViseLog
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.android.synthetic.main.fragment_gallery_browser2.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class GalleryBrowserFragment : BaseFragment(){

    /**
     * Obtained from the activity's ViewModelProvider, so galleryList and current are held at
     * activity scope rather than per fragment instance.
     */
    private lateinit var mViewModel: GalleryBrowserViewModel
    /**
     * Assigned only in initViewPager, which is skipped for an empty list; onPause and onResume
     * check isInitialized before using it.
     */
    private lateinit var mBrowserPagerAdapter: BrowserPagerAdapter2

    /*判断是本地相册模式还是云端相册模式*/
    private var mGalleryType = 1
    /*相册首页的ViewModel 用于获取相册列表数据*/
    private lateinit var mGalleryHomeViewModel: GalleryHomeViewModel

    /*用于判断进入时需要跳转到的位置*/
    private var mStartIndex: Int = 0

    /**
     * Never plays anything shown on screen; it is prepared only to read a video's duration in
     * milliseconds, and onDestroy resets and releases it.
     */
    private var mMediaPlayer: MediaPlayer? = null
    //视频总时长
    private var currentDuration = 0

    //播放的当前进度
    private var mCurrentProgress = 0

    //是否从暂停状态恢复
    private var isResume = false

    /*当前屏幕方向*/
    private var mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    //判断当前是否是横屏
    private var isLand = false

    /**
     * Flipped by updateShareUi; true while the share icons and triangle are visible.
     */
    private var isShareStatus = false

    /*播放条自动隐藏定时器*/
    private var mProgressHintTimer: Timer? = null

    //是否更新seekbar进度
    private var isUpdateProgress = true

    /**
     * Created and enabled in initTopBar.
     */
    private var mOrientationManager: OrientationManager?= null

    override fun layoutId(): Int = R.layout.fragment_gallery_browser2

    override fun initData() {
        val bundle = arguments
        bundle?.let {
            // A value of 1, also the default, selects the local gallery ViewModel below; any other
            // value selects the cloud one.
            mGalleryType =
                it.getInt("GALLERY_TYPE", 1)
            // Used only when the list comes from the home gallery ViewModel; the live-view and
            // playback paths force index 0.
            mStartIndex =
                it.getInt("com.briririo.smarthome.common.IntentKey.EXTRA_GALLERY_CURRENT_INDEX", 0)
        }

        mViewModel = ViewModelProvider(
            requireActivity(), InjectorUtil.getGalleryBrowserFactory()
        ).get(GalleryBrowserViewModel::class.java)
        // Both branches are also activity-scoped, so mGallerySectionListMD holds whatever the home
        // screen already loaded.
        mGalleryHomeViewModel = if (mGalleryType == 1) ViewModelProvider(
            requireActivity(), InjectorUtil.getLocalGalleryFactory()
        ).get(LocalGalleryViewModel::class.java) else ViewModelProvider(
            requireActivity(), InjectorUtil.getCloudGalleryFactory()
        ).get(CloudGalleryViewModel::class.java)

        // Created before the empty-list return below, so onDestroy still has a player to reset and
        // release.
        mMediaPlayer = MediaPlayer()

        initGalleryList()

        // Returning here leaves the pager, both bars and the delete observer unset, so a viewer
        // with no items shows nothing to act on.
        if (mViewModel.galleryList.isEmpty()) {
            return
        }
        initViewPager()
        initTopBar()
        initBottomBar()
        // Observed with this fragment as lifecycle owner; a non-empty result is the list of
        // deleted items, posted as a MediaEvent so other EventBus subscribers can react.
        mViewModel.deleteGalleryResultMD.observe(this) {
            if (it != null && it.isNotEmpty()) {
                /*有数据删除成功*/
                EventBus.getDefault().post(
                    MediaEvent(
                        it,
                        MediaOptAction.DELETE
                    )
                )
                // galleryList is read again after the delete, so an empty list here sends the user
                // back instead of indexing into nothing.
                if (mViewModel.galleryList.size < 1) {
                    /*删除后列表数据为空时 退回上一页*/
                    requireActivity().onBackPressed()
                } else {
                    val max = mViewModel.galleryList.size
                    // Clamps current when the last item was removed; for example 4 items with
                    // current 3, after deleting one the size is 3, so current becomes 2.
                    if (mViewModel.current == max) {
                        mViewModel.current = mViewModel.galleryList.size - 1
                    }
                    // Refresh the pages first, then read the duration of whatever item current now
                    // points to.
                    mBrowserPagerAdapter.notifyDataSetChanged()
                    updateDuration()
                }
            }

        }

    }

    /**
     * Sources are checked in a fixed order: live-view snapshot, then playback recording, then the
     * home gallery list. Each single-item case sets current to 0 and returns.
     */
    private fun initGalleryList() {
        val intent = requireActivity().intent
        val fromLiveView = intent.getBooleanExtra("com.briririo.smarthome.common.EXTRA_GALLERY_FROM_LIVEVIEW", false)
        if (fromLiveView) {
            val snapshotPath = intent.getParcelableExtra<Uri>("com.briririo.smarthome.common.EXTRA_LIVE_VIEW_SNAPSHOT_PATH")
            val list = ArrayList<Gallery>()
            // A photo entry with empty path and the snapshot Uri; getParcelableExtra gives null
            // when the extra is missing.
            list.add(Gallery(Gallery.FileType.photo,"",snapshotPath,""))
            mViewModel.galleryList = list
            mViewModel.current = 0
            return
        }
        val fromPlayback = intent.getBooleanExtra("com.briririo.smarthome.common.EXTRA_GALLERY_FROM_PLAYBACK", false)
        if(fromPlayback){
            val playbackRecordPath = intent.getParcelableExtra<Uri>("com.briririo.smarthome.common.EXTRA_PLAY_BACK_RECORD_PATH")
            val list = ArrayList<Gallery>()
            list.add(Gallery(Gallery.FileType.video,"",playbackRecordPath,""))
            mViewModel.galleryList = list
            mViewModel.current = 0
            return
        }
        // If the home ViewModel holds no value yet, an empty list is used and initData returns
        // early.
        val list = mGalleryHomeViewModel.mGallerySectionListMD.value ?: ArrayList()
        mViewModel.galleryList = list
        mViewModel.current = mStartIndex
    }

    private fun initViewPager() {
        mBrowserPagerAdapter = BrowserPagerAdapter2(
            requireContext(),
            mViewModel.galleryList
        )
        vpGalleryBrowser.adapter = mBrowserPagerAdapter
        // Keeps up to five pages on each side alive; pages are looked up later with
        // findViewWithTag(mViewModel.current), which only finds views the pager still holds.
        vpGalleryBrowser.offscreenPageLimit = 5

        //设置当前选中的页面
        vpGalleryBrowser.currentItem = mViewModel.current
        // Callbacks from the adapter keep the play button icon, time label and seek bar in step
        // with the playing page.
        mBrowserPagerAdapter.setVideoPlayStateListener(object :
            BrowserPagerAdapter2.VideoPlayStateListener {
            override fun onStartPlay() {
                ivPlayBarStatus.setImageResource(R.mipmap.ic_gallery_video_line_pause)
            }

            override fun onPausePlay() {
                ivPlayBarStatus.setImageResource(R.mipmap.ic_gallery_video_line_play)
            }

            // currentPosition is in milliseconds and is saved so onResume can seek back to it;
            // currentProgress is a fraction scaled to the seek bar in updateSeekBarProgress. UI
            // work goes through runOnUiThread so this may be called off the main thread.
            override fun onProgress(currentPosition: Int, currentProgress: Float) {
                mCurrentProgress = currentPosition
                requireActivity().runOnUiThread {
                    tvCurrentPosition.text =
                        DateUtil.millisecond2String(mCurrentProgress.toLong())
                    updateSeekBarProgress(currentProgress)
                }

            }

            // In landscape the play bar hides itself, so a touch on the page shows it again and
            // restarts the 3 second hide timer.
            override fun onTouchView() {
                if (isLand) {
                    llPlayBar.visibility = View.VISIBLE
                    startHintProgressTimer()

                }
            }

        })

        vpGalleryBrowser.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //滑动中
            }

            // current is updated before changeVideoSize and updateDuration, because both read it.
            // Resetting mCurrentProgress to 0 stops onResume from seeking the new page to the old
            // page's position.
            override fun onPageSelected(position: Int) {
                mBrowserPagerAdapter.stopAllVideoView()
                mViewModel.current = position
                changeVideoSize()
                updateDuration()
                tvCurrentPosition.text = DateUtil.millisecond2String(0)
                sbPlayProgress.progress = 0
                mCurrentProgress = 0
            }

            override fun onPageScrollStateChanged(state: Int) {
            }


        })
    }



    /**
     * 显示详情顶部
     */
    private fun initTopBar() {
        ivGalleryBrowserBack.setOnClickListener {
            // In landscape the back icon first returns to portrait; only a press in any other
            // state leaves the screen.
            if (mCurrentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                orientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            } else {
                findNavController().navigateUp()
            }

        }
        // Each tap toggles the share panel on or off.
        ivGalleryBrowserShare.setOnClickListener {
            updateShareUi()
        }
        // Each share icon passes its package name, which also picks the toast if that app is not
        // installed.
        ivShareFaceBook.setOnClickListener {
            shareCurrentGallery(ShareImageVideo.FACEBOOK_PACKAGE_NAME)
        }
        ivShareYoutube.setOnClickListener {
            shareCurrentGallery(ShareImageVideo.YOUTUBE_PACKAGE_NAME)
        }
        ivShareTwitter.setOnClickListener {
            shareCurrentGallery(ShareImageVideo.TWITTER_PACKAGE_NAME)
        }

        ivShareInstagram.setOnClickListener {
            shareCurrentGallery(ShareImageVideo.INSTAGRAM_PACKAGE_NAME)
        }
        ivGalleryBrowserDelete.setOnClickListener {
            // Deletion runs only from the right-hand button of the confirm dialog; the left button
            // does nothing.
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.key_common_delete_ask_tips),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_delete),
                object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        deletePhoto()
                    }

                    override fun leftButton() {

                    }

                })
        }
        // Seeds mCurrentOrientation from the activity, so the back icon and onBackPressed start
        // from its actual requested orientation.
        mCurrentOrientation = requireActivity().requestedOrientation

        mOrientationManager = OrientationManager(BaseApplication.mAppContext)
        mOrientationManager!!.setOrientationChangedListener {
            orientation -> if (OrientationManager.isOpenScreenRotate(BaseApplication.mAppContext)) {

        }
        }
        mOrientationManager!!.enable()
    }

    /**
     * 初始化底部状态栏
     */
    private fun initBottomBar() {
        ivPlayBarStatus.setOnClickListener {
            // Reads the item at press time, since current changes as pages are swiped.
            val currentGallery = mViewModel.galleryList[mViewModel.current]
            if (Gallery.FileType.photo == currentGallery.type) {
                //图片 不显示播放条
                llPlayBar.visibility = View.GONE

            } else {
                //视频切换暂停和播放
                llPlayBar.visibility = View.VISIBLE
                val currentView =
                    vpGalleryBrowser.findViewWithTag<View>(mViewModel.current)
                // The adapter toggles play and pause on the page view found by its position tag.
                mBrowserPagerAdapter.startOrPause(currentView)
            }
        }

        sbPlayProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Fires for both user drags and programmatic updates, and only rewrites the time
            // label. Example: max 100, progress 25 and currentDuration 80000 ms give 20000 ms.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val seekBarProgress =
                    ((seekBar.progress.toFloat() / seekBar.max) * currentDuration).roundToLong()
                tvCurrentPosition.text =
                    DateUtil.millisecond2String(seekBarProgress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Stops onProgress from moving the thumb while the finger holds it, and pauses the
                // video during the drag.
                isUpdateProgress = false
                val currentView =
                    vpGalleryBrowser.findViewWithTag<View>(mViewModel.current)
                mBrowserPagerAdapter.seekToPause(currentView)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val currentView =
                    vpGalleryBrowser.findViewWithTag<View>(mViewModel.current)
                //跳转到拖动的指定进度重新开始播放
                val seekBarProgress =
                    ((seekBar.progress.toFloat() / seekBar.max) * currentDuration).roundToInt()
                mBrowserPagerAdapter.seekTo(
                    currentView,
                    seekBarProgress,
                    true
                )
                isUpdateProgress = true
                // 更新当前时间
                tvCurrentPosition.text =
                    DateUtil.millisecond2String(seekBarProgress.toLong())
            }

        })
        //判断当前是否是图片
        val galleryList = mViewModel.galleryList
        // Initial play bar setup for the item the viewer opens on.
        val currentGallery = galleryList[mViewModel.current]
        if (Gallery.FileType.photo == currentGallery.type) {
            //图片 不显示播放条
            llPlayBar.visibility = View.GONE

        } else {
            //当前文件是视频 设置seekbar
            currentDuration = try {
                // A Uri is preferred when present; otherwise the file path is used. This is the
                // player's first data source, so no reset is needed before it.
                if (currentGallery.uri != null) {
                    mMediaPlayer?.setDataSource(requireContext(), currentGallery.uri as Uri)
                    mMediaPlayer?.prepare()
                    mMediaPlayer?.duration
                } else {
                    mMediaPlayer?.setDataSource(currentGallery.path)
                    mMediaPlayer?.prepare()
                    mMediaPlayer?.duration
                }
            } catch (ex: IOException) {
                // A file that cannot be opened yields a duration of 0; the trailing ?: 0 also
                // covers a null player.
                ViseLog.i(ex.message)
                0
            } ?: 0
            tvCurrentPosition.text = DateUtil.millisecond2String(0)
            tvTotalDuration.text =
                DateUtil.millisecond2String(currentDuration.toLong())

            // The bar is shown for videos here; photos hide it in the branch above.
            llPlayBar.visibility = View.VISIBLE

        }

        ivPlayBarFullScreen.onClick {
            // Decides from the activity's current requested orientation: either landscape variant
            // goes back to portrait, anything else goes to landscape.
            when (requireActivity().requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                    mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    orientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                    mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    orientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

                }
                else -> {
                    mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    orientationChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                }
            }
        }
    }

    /**
     * 切换到下一张时候刷新时长
     */
    private fun updateDuration() {
        //判断当前是否是图片
        val galleryList = mViewModel.galleryList
        // Called on page change and after a delete, so it reads current fresh each time.
        val currentGallery = galleryList[mViewModel.current]
        if (Gallery.FileType.photo == currentGallery.type) {
            //图片 不显示播放条
            llPlayBar.visibility = View.GONE

        } else {
            //当前文件是视频 设置seekbar
            mMediaPlayer?.reset()
            // The reset just above returns the player to the idle state, which setDataSource needs
            // after an earlier prepare.
            currentDuration = try {
                if (currentGallery.uri != null) {
                    mMediaPlayer?.setDataSource(requireContext(), currentGallery.uri as Uri)
                    mMediaPlayer?.prepare()
                    mMediaPlayer?.duration
                } else {
                    mMediaPlayer?.setDataSource(currentGallery.path)
                    mMediaPlayer?.prepare()
                    mMediaPlayer?.duration
                }
            } catch (ex: IOException) {
                0
            } ?: 0
            tvCurrentPosition.text = DateUtil.millisecond2String(0)
            tvTotalDuration.text =
                DateUtil.millisecond2String(currentDuration.toLong())

            llPlayBar.visibility = View.VISIBLE

        }
    }

    /**
     * 刷新分享UI
     */
    private fun updateShareUi() {
        // State is flipped first, so the branch below shows the panel on the first tap and hides
        // it on the second.
        isShareStatus = !isShareStatus
        if (isShareStatus) {
            ivGalleryBrowserShare.setImageResource(R.mipmap.ic_gallery_share_select)
            viewTriangle.visibility = View.VISIBLE
            llGalleryShareContent.visibility = View.VISIBLE
        } else {
            ivGalleryBrowserShare.setImageResource(R.mipmap.ic_gallery_share_nomal)
            viewTriangle.visibility = View.GONE
            llGalleryShareContent.visibility = View.GONE
        }


    }

    private fun shareCurrentGallery(packName: String) {
        // Shares only the item on screen; a stored Uri is used as is, otherwise the file path is
        // turned into a Uri by UriHelper.file2Uri.
        val currentGallery = mViewModel.galleryList[mViewModel.current]
        val uris: ArrayList<Uri> = ArrayList()
        if (currentGallery.uri != null) {
            uris.add(currentGallery.uri as Uri)
        } else {
            uris.add(
                    UriHelper.file2Uri(
                        requireContext(),
                        mViewModel.galleryList[mViewModel.current].path
                    )
            )
        }


        ShareImageVideo.shareImages(
            requireContext(),
            getString(R.string.key_common_share),
            packName,
            uris,
            object : ShareImageVideo.shareListener {
                override fun onUriDataNull() {
                    ViseLog.e("uri data null")
                }

                // Only the four known package names get a toast; any other name shows nothing.
                override fun onUninstalled(packName: String?) {
                    if (packName == ShareImageVideo.FACEBOOK_PACKAGE_NAME) {
                        showTopToast(getString(R.string.key_common_share_uninstall_facebook))
                    } else if (packName == ShareImageVideo.YOUTUBE_PACKAGE_NAME) {
                        showTopToast(getString(R.string.key_common_share_uninstall_youtube))
                    } else if (packName == ShareImageVideo.TWITTER_PACKAGE_NAME) {
                        showTopToast(getString(R.string.key_common_share_uninstall_twitter))
                    } else if (packName == ShareImageVideo.INSTAGRAM_PACKAGE_NAME) {
                        showTopToast(getString(R.string.key_common_share_uninstall_instagram))
                    }
                }

            }
        )

    }

    /**
     * 删除当前详情图片
     */
    fun deletePhoto() {
        // Wraps the current item in a one-element list; the result comes back through the
        // deleteGalleryResultMD observer set in initData.
        val currentGallery = mViewModel.galleryList[mViewModel.current]
        val list: ArrayList<Gallery> = ArrayList()
        list.add(currentGallery)
        mViewModel.deleteCloudPhoto(list)
    }

    /**
     * 刷新seekbar的进度条
     */
    private fun updateSeekBarProgress(currentProgress: Float) {
        // Skipped while the user drags the thumb. Example: a fraction of 0.5 with max 100 sets
        // progress to 50.
        if (isUpdateProgress) {
            sbPlayProgress.progress =
                (currentProgress * sbPlayProgress.max).roundToInt()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Sets isResume so the next onResume knows playback was interrupted; the adapter check covers
     * an empty list where the pager was never set up.
     */
    override fun onPause() {
        super.onPause()
        mMediaPlayer?.pause()
        if (this::mBrowserPagerAdapter.isInitialized) {
            mBrowserPagerAdapter.pauseAllVideoView()
        }
        isResume = true
    }

    override fun onResume() {
        super.onResume()
        // Runs once per pause; isResume is cleared at the end, so a first onResume does nothing.
        if (isResume && this::mBrowserPagerAdapter.isInitialized) {
            val currentGallery = mViewModel.galleryList[mViewModel.current]
            if (Gallery.FileType.photo != currentGallery.type) {
                val currentView =
                    vpGalleryBrowser.findViewWithTag<View>(mViewModel.current)
                // Seeks the current video back to the last reported position; false leaves it
                // paused rather than resuming playback.
                mBrowserPagerAdapter.seekTo(
                    currentView,
                    mCurrentProgress,
                    false
                )
            }
            isResume = false
        }

    }

    /**
     * The hide timer is cancelled so its task cannot touch views after destroy; the duration
     * player is reset then released.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopHintProgressTimer()
        mMediaPlayer?.reset()
        mMediaPlayer?.release()

    }

    /**
     * 切换横竖屏
     */
    private fun orientationChanged(orientation: Int) {
        // Returns when the fragment is not attached, where requireActivity would throw.
        if (!isAdded) {
            return
        }
        val window = requireActivity().window

        val params = window.attributes
        when (orientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                // Landscape and reverse landscape both turn on fullscreen and layout-no-limits,
                // switch the icon to small screen and start the auto-hide timer.
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                window.attributes = params
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ivPlayBarFullScreen.setImageResource(R.mipmap.ic_common_small_screen)
                isLand = true
                startHintProgressTimer()
            }
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.attributes = params;
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                ivPlayBarFullScreen.setImageResource(R.mipmap.ic_common_small_screen)
                isLand = true
                startHintProgressTimer()
            }
            else -> {
                // Portrait clears both flags, always shows the play bar and cancels the hide
                // timer, so the bar stays visible.
                params.flags =
                    params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv();
                window.attributes = params;
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ivPlayBarFullScreen.setImageResource(R.mipmap.ic_common_full_screen)
                isLand = false
                llPlayBar.visibility = View.VISIBLE
                stopHintProgressTimer()
            }
        }
        // Runs after isLand is set, since changeVideoSize picks its sizing from it.
        changeVideoSize()
    }


    /**
     * Landscape fills the height with wrap-content width; portrait fills the width with
     * wrap-content height, both centred. Photo pages resize only the image view, video pages
     * resize the image and the video view with the same params.
     */
    private fun changeVideoSize() {
        val videoLayoutParams = if (isLand) FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ) else FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        videoLayoutParams.gravity = Gravity.CENTER
        val currentGallery = mViewModel.galleryList[mViewModel.current]
        val currentView = vpGalleryBrowser.findViewWithTag<View>(mViewModel.current)
        if (Gallery.FileType.photo == currentGallery.type) {
            (currentView.findViewById<View>(R.id.iv_photo) as ImageView).layoutParams =
                videoLayoutParams
        } else {
            (currentView.findViewById<View>(R.id.iv_photo) as ImageView).layoutParams =
                videoLayoutParams
            (currentView.findViewById<View>(R.id.vv_video) as VideoView).layoutParams =
                videoLayoutParams
        }

    }


    /**
     * 开始显示倒计时隐藏进度条
     */
    private fun startHintProgressTimer() {
        // Cancels any pending hide first so only one timer is ever scheduled. The task runs on the
        // Timer thread, hence runOnUiThread, and hides the bar after 3000 ms.
        stopHintProgressTimer()
        mProgressHintTimer = Timer()
        mProgressHintTimer?.schedule(object : TimerTask() {
            override fun run() {
                requireActivity().runOnUiThread {
                    llPlayBar.visibility = View.GONE
                }
            }
        }, 3000)
    }

    /**
     * 取消定时器
     */
    private fun stopHintProgressTimer() {
        mProgressHintTimer?.cancel()
        mProgressHintTimer = null
    }


    /**
     * Returning true consumes back in landscape by switching to portrait; otherwise the base class
     * decides.
     */
    override fun onBackPressed(): Boolean {
        return if (mCurrentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            orientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            true
        } else super.onBackPressed()
    }

}
