/*
 * Reads a list of gallery items and a start index from the intent into GalleryBrowserViewModel,
 * pages through them in a ViewPager whose adapter plays the videos, and drives a top bar (back,
 * share panel, delete) and a bottom play bar. The adapter reports play state and progress through
 * a listener; the activity mirrors them on the seek bar and keeps the last position so playback
 * resumes there after a pause. A separate MediaPlayer only reads each video's length for the play
 * bar. Deletes go through the view model, and the observed result trims the list, moves the index
 * and may close the screen.
 */
package com.briririo.smarthome.compgallery.detail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compgallery.R
import com.briririo.smarthome.compgallery.adapter.BrowserPagerAdapter2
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
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

/**
 * Full-screen browser of pictures and videos as an activity (route /local_gallery_browser/activity):
 * the snapshot just taken in a live view, a recording just downloaded from playback, or a month
 * list of the gallery. Pages, plays, shares and deletes like GalleryBrowserFragment.
 */
class GalleryBrowserActivity2 : BaseActivity() {

    companion object {
        private const val EXTRA_GALLERY_LIST = "com.briririo.smarthome.common.IntentKey.EXTRA_GALLERY_LIST"
        private const val EXTRA_GALLERY_CURRENT_INDEX = "com.briririo.smarthome.common.IntentKey.EXTRA_GALLERY_CURRENT_INDEX"

        /**
         * Passes the list and the index to start at; initGalleryList reads them back when neither
         * the live-view nor the playback flag is set.
         */
        fun startActivity(context: Context, list: ArrayList<Gallery>, position: Int) {
            val intent = Intent(context, GalleryBrowserActivity2::class.java)
            intent.putParcelableArrayListExtra(EXTRA_GALLERY_LIST, list)
            intent.putExtra(EXTRA_GALLERY_CURRENT_INDEX, position)
            context.startActivity(intent)
        }
    }

    private lateinit var mViewModel: GalleryBrowserViewModel
    private var mBrowserPagerAdapter: BrowserPagerAdapter2? = null
    /**
     * Never plays anything: updateDuration prepares it on the current video only to read its
     * length, and onDestroy releases it.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Length in milliseconds of the last video measured, 0 if it failed to prepare;
     * onStopTrackingTouch scales the seek bar by it.
     */
    private var currentDuration = 0
    /**
     * Last playback position in milliseconds reported by the adapter; onResume seeks back to it,
     * and a page change resets it to 0.
     */
    private var mCurrentProgress = 0
    /**
     * Set by onPause so that onResume restores the position only after a pause, not on the first
     * start.
     */
    private var isResume = false
    private var isShareStatus = false
    /**
     * False while the user drags the seek bar, so progress callbacks do not move the thumb under
     * the finger.
     */
    private var isUpdateProgress = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_gallery_browser2)
    }

    override fun initDataBeforeView() {
        mViewModel = ViewModelProvider(this, InjectorUtil.getGalleryBrowserFactory()).get(GalleryBrowserViewModel::class.java)
        mBaseViewModel = mViewModel
    }

    override fun initData() {
        mMediaPlayer = MediaPlayer()
        // The list must be filled before anything reads galleryList[current]; with nothing to show
        // the activity finishes before the views are wired, since updateDuration would index an
        // empty list.
        initGalleryList()
        if (mViewModel.galleryList.isEmpty()) {
            finish()
            return
        }
        initViewPager()
        initTopBar()
        initBottomBar()
        mViewModel.deleteGalleryResultMD.observe(this) {
            // A null or empty result changes nothing; other screens hear of the deletion through
            // the posted MediaEvent before the items leave this list.
            if (it != null && it.isNotEmpty()) {
                EventBus.getDefault().post(MediaEvent(it, MediaOptAction.DELETE))
                mViewModel.galleryList.removeAll(it)
                if (mViewModel.galleryList.isEmpty()) {
                    finish()
                } else {
                    // Keeps the index in range: with three items and the last one (index 2)
                    // deleted, the size becomes 2 and current moves to 1.
                    if (mViewModel.current >= mViewModel.galleryList.size) {
                        mViewModel.current = mViewModel.galleryList.size - 1
                    }
                    mBrowserPagerAdapter?.notifyDataSetChanged()
                    updateDuration()
                }
            }
        }
    }

    /**
     * The live-view snapshot and the playback recording come as one Uri; the month list passes
     * its whole list and the index tapped.
     */
    private fun initGalleryList() {
        // The live-view flag is checked first, so if both flags are set the single item is a
        // photo.
        if (intent.getBooleanExtra("com.briririo.smarthome.common.EXTRA_GALLERY_FROM_LIVEVIEW", false)) {
            val snapshotPath = intent.getParcelableExtra<Uri>("com.briririo.smarthome.common.EXTRA_LIVE_VIEW_SNAPSHOT_PATH")
            mViewModel.galleryList = arrayListOf(Gallery(Gallery.FileType.photo, intent.getStringExtra("com.briririo.smarthome.common.EXTRA_GALLERY_PHOTO_FILENAME") ?: "", snapshotPath, ""))
            mViewModel.current = 0
            return
        }
        if (intent.getBooleanExtra("com.briririo.smarthome.common.EXTRA_GALLERY_FROM_PLAYBACK", false)) {
            val recordPath = intent.getParcelableExtra<Uri>("com.briririo.smarthome.common.EXTRA_PLAY_BACK_RECORD_PATH")
            mViewModel.galleryList = arrayListOf(Gallery(Gallery.FileType.video, intent.getStringExtra("com.briririo.smarthome.common.EXTRA_GALLERY_PHOTO_FILENAME") ?: "", recordPath, ""))
            mViewModel.current = 0
            return
        }
        // A missing list becomes empty, which makes initData finish; the index defaults to 0.
        mViewModel.galleryList = intent.getParcelableArrayListExtra<Gallery>(EXTRA_GALLERY_LIST) ?: ArrayList()
        mViewModel.current = intent.getIntExtra(EXTRA_GALLERY_CURRENT_INDEX, 0)
    }

    private fun initViewPager() {
        val pager = findViewById<ViewPager>(R.id.vpGalleryBrowser)
        mBrowserPagerAdapter = BrowserPagerAdapter2(this, mViewModel.galleryList)
        pager.adapter = mBrowserPagerAdapter
        // Keeps up to five pages on each side of the current one instead of recreating them when
        // paging back.
        pager.offscreenPageLimit = 5
        pager.currentItem = mViewModel.current
        mBrowserPagerAdapter?.setVideoPlayStateListener(object : BrowserPagerAdapter2.VideoPlayStateListener {
            override fun onStartPlay() {
                findViewById<ImageView>(R.id.ivPlayBarStatus).setImageResource(R.mipmap.ic_gallery_video_line_pause)
            }

            override fun onPausePlay() {
                findViewById<ImageView>(R.id.ivPlayBarStatus).setImageResource(R.mipmap.ic_gallery_video_line_play)
            }

            override fun onProgress(currentPosition: Int, currentProgress: Float) {
                mCurrentProgress = currentPosition
                // The callback may run off the main thread, so the views are updated on it; the
                // time text always follows, the thumb only when no drag is in progress. Example: a
                // fraction of 0.5 on a bar with max 100 sets progress 50.
                runOnUiThread {
                    findViewById<TextView>(R.id.tvCurrentPosition).text = DateUtil.millisecond2String(mCurrentProgress.toLong())
                    if (isUpdateProgress) {
                        val seekBar = findViewById<SeekBar>(R.id.sbPlayProgress)
                        seekBar.progress = (currentProgress * seekBar.max).roundToInt()
                    }
                }
            }

            override fun onTouchView() {
            }
        })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Videos on other pages stop before the index moves, then the play bar is rebuilt
                // for the new item and the saved position cleared.
                mBrowserPagerAdapter?.stopAllVideoView()
                mViewModel.current = position
                updateDuration()
                mCurrentProgress = 0
            }
        })
    }

    private fun initTopBar() {
        findViewById<View>(R.id.ivGalleryBrowserBack).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.ivGalleryBrowserShare).setOnClickListener { updateShareUi() }
        findViewById<View>(R.id.ivShareFaceBook).setOnClickListener { shareCurrentGallery(ShareImageVideo.FACEBOOK_PACKAGE_NAME) }
        findViewById<View>(R.id.ivShareYoutube).setOnClickListener { shareCurrentGallery(ShareImageVideo.YOUTUBE_PACKAGE_NAME) }
        findViewById<View>(R.id.ivShareTwitter).setOnClickListener { shareCurrentGallery(ShareImageVideo.TWITTER_PACKAGE_NAME) }
        findViewById<View>(R.id.ivShareInstagram).setOnClickListener { shareCurrentGallery(ShareImageVideo.INSTAGRAM_PACKAGE_NAME) }
        // Deletion waits for the dialog's right (delete) button; the left (cancel) button does
        // nothing.
        findViewById<View>(R.id.ivGalleryBrowserDelete).setOnClickListener {
            DialogUtils.showOkCancelDialog(
                this,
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
    }

    private fun initBottomBar() {
        findViewById<View>(R.id.ivPlayBarStatus).setOnClickListener {
            // The play button acts only on a video; the page view is found by a tag equal to the
            // current index.
            if (Gallery.FileType.video == mViewModel.galleryList[mViewModel.current].type) {
                mBrowserPagerAdapter?.startOrPause(findViewById<ViewPager>(R.id.vpGalleryBrowser).findViewWithTag<View>(mViewModel.current))
            }
        }
        findViewById<SeekBar>(R.id.sbPlayProgress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Pauses at the drag start and stops progress updates to the thumb until it is
                // released.
                isUpdateProgress = false
                mBrowserPagerAdapter?.seekToPause(findViewById<ViewPager>(R.id.vpGalleryBrowser).findViewWithTag<View>(mViewModel.current))
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Converts progress to milliseconds: progress 25 on a bar with max 100 over a
                // 60000 ms video gives 15000.
                val position = ((seekBar.progress.toFloat() / seekBar.max) * currentDuration).roundToInt()
                mBrowserPagerAdapter?.seekTo(findViewById<ViewPager>(R.id.vpGalleryBrowser).findViewWithTag<View>(mViewModel.current), position, true)
                isUpdateProgress = true
                findViewById<TextView>(R.id.tvCurrentPosition).text = DateUtil.millisecond2String(position.toLong())
            }
        })
        findViewById<View>(R.id.ivPlayBarFullScreen).setOnClickListener {
            // Any orientation other than landscape counts as portrait, so the button toggles
            // between landscape with the status bar hidden and portrait with it shown.
            val landscape = requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            requestedOrientation = if (landscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            if (landscape) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            findViewById<ImageView>(R.id.ivPlayBarFullScreen).setImageResource(if (landscape) R.mipmap.ic_common_small_screen else R.mipmap.ic_common_full_screen)
        }
        // Sets up the play bar for the first page shown.
        updateDuration()
    }

    /** Shows the play bar for a video, with its length; a picture has none. */
    private fun updateDuration() {
        val currentGallery = mViewModel.galleryList[mViewModel.current]
        val playBar = findViewById<LinearLayout>(R.id.llPlayBar)
        // A picture hides the play bar and skips the MediaPlayer entirely.
        if (Gallery.FileType.photo == currentGallery.type) {
            playBar.visibility = View.GONE
            return
        }
        // reset returns the player to its idle state; without it, setDataSource on a player
        // already prepared for an earlier video throws IllegalStateException.
        mMediaPlayer?.reset()
        currentDuration = try {
            // A Uri is preferred; the path is used only when the item has none.
            if (currentGallery.uri != null) {
                mMediaPlayer?.setDataSource(this, currentGallery.uri as Uri)
            } else {
                mMediaPlayer?.setDataSource(currentGallery.path)
            }
            // prepare blocks until the file is read, so the length is known on the next line.
            mMediaPlayer?.prepare()
            mMediaPlayer?.duration ?: 0
        } catch (ex: IOException) {
            ViseLog.i(ex.message)
            0
        } catch (ex: IllegalStateException) {
            ViseLog.i(ex.message)
            0
        }
        // Every video starts at 0 on the bar, matching mCurrentProgress being cleared on a page
        // change.
        findViewById<TextView>(R.id.tvCurrentPosition).text = DateUtil.millisecond2String(0)
        findViewById<TextView>(R.id.tvTotalDuration).text = DateUtil.millisecond2String(currentDuration.toLong())
        findViewById<SeekBar>(R.id.sbPlayProgress).progress = 0
        playBar.visibility = View.VISIBLE
    }

    private fun updateShareUi() {
        // One button both opens and closes the panel of share targets and its pointer.
        isShareStatus = !isShareStatus
        findViewById<ImageView>(R.id.ivGalleryBrowserShare).setImageResource(
            if (isShareStatus) R.mipmap.ic_gallery_share_select else R.mipmap.ic_gallery_share_nomal
        )
        findViewById<View>(R.id.viewTriangle).visibility = if (isShareStatus) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llGalleryShareContent).visibility = if (isShareStatus) View.VISIBLE else View.GONE
    }

    private fun shareCurrentGallery(packName: String) {
        val currentGallery = mViewModel.galleryList[mViewModel.current]
        val uris: ArrayList<Uri> = ArrayList()
        // Shares exactly the current item, building a FileProvider Uri from the path when the item
        // has no Uri.
        uris.add(currentGallery.uri ?: UriHelper.file2Uri(this, currentGallery.path))
        ShareImageVideo.shareImages(this, getString(R.string.key_common_share), packName, uris,
            object : ShareImageVideo.shareListener {
                override fun onUriDataNull() {
                    ViseLog.e("uri data null")
                }

                // Shows a message naming the missing app; a package with no matching case is
                // ignored.
                override fun onUninstalled(packName: String?) {
                    when (packName) {
                        ShareImageVideo.FACEBOOK_PACKAGE_NAME -> showTopToast(getString(R.string.key_common_share_uninstall_facebook))
                        ShareImageVideo.YOUTUBE_PACKAGE_NAME -> showTopToast(getString(R.string.key_common_share_uninstall_youtube))
                        ShareImageVideo.TWITTER_PACKAGE_NAME -> showTopToast(getString(R.string.key_common_share_uninstall_twitter))
                        ShareImageVideo.INSTAGRAM_PACKAGE_NAME -> showTopToast(getString(R.string.key_common_share_uninstall_instagram))
                    }
                }
            })
    }

    fun deletePhoto() {
        // Sends only the current item; the list and index change later, in the
        // deleteGalleryResultMD observer.
        mViewModel.deleteCloudPhoto(arrayListOf(mViewModel.galleryList[mViewModel.current]))
    }

    override fun onPause() {
        super.onPause()
        // Videos pause with the screen; the flag lets onResume seek back to mCurrentProgress.
        mBrowserPagerAdapter?.pauseAllVideoView()
        isResume = true
    }

    override fun onResume() {
        super.onResume()
        // The emptiness check keeps the index lookup from running on a list that was emptied or
        // never filled.
        if (isResume && mViewModel.galleryList.isNotEmpty()) {
            if (Gallery.FileType.photo != mViewModel.galleryList[mViewModel.current].type) {
                mBrowserPagerAdapter?.seekTo(findViewById<ViewPager>(R.id.vpGalleryBrowser).findViewWithTag<View>(mViewModel.current), mCurrentProgress, false)
            }
            isResume = false
        }
    }

    override fun handleBackPressed(): Boolean {
        // In landscape, back leaves full screen through the same button's click and returns true;
        // in portrait it returns false.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            findViewById<View>(R.id.ivPlayBarFullScreen).performClick()
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is reset and released once, with the activity, and must not be used after
        // this.
        mMediaPlayer?.reset()
        mMediaPlayer?.release()
    }
}
