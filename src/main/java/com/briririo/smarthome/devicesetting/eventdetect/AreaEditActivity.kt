/*
 * initData sizes the live picture and a RectDrawingPane to the same pixels, starts the live view
 * and then wires the edit bar and the observers. onResume restarts the picture, and its success
 * callback starts the zone refresh; answers come back through LiveData of the two view models and
 * rebuild the pane. Each keep or delete turns all of the pane's rectangles into AreaPointBean
 * corners through AreaEditViewModel and sends the whole list with setAreaRects; a failed save
 * queries the camera again. checkEditBar keeps the add, keep and delete buttons in step with the
 * pane.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.BaseLiveViewViewModel
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.bean.AreaPointBean
import com.briririo.smarthome.devicesetting.eventdetect.rect.RectDrawingPane
import com.briririo.smarthome.devicesetting.eventdetect.rect.Rectangle
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import kotlinx.coroutines.launch

/**
 * Activity zones of a camera's motion detection: the live picture with a drawing pane over it,
 * where up to AreaEditViewModel.AREA_MAX_COUNT rectangles are placed, moved and resized. The zones
 * are read from the camera once the picture runs and written back after every change.
 */
@Route(path = "/setting/activity_zone/activity")
class AreaEditActivity : BaseActivity() {

    /**
     * Set by ARouter.inject from the DEVICE_MODEL extra that startActivity puts; when it is null,
     * initData finishes the activity and onResume and onPause return at once.
     */
    @JvmField
    @Autowired(name = "DEVICE_MODEL")
    var mDeviceModel: DeviceModel? = null

    /**
     * Assigned in initData; onResume and onPause reach it only after checking mDeviceModel, the
     * same condition initData checks before assigning it.
     */
    lateinit var mLiveViewModel: BaseLiveViewViewModel
    /**
     * Nullable, and every use goes through ?., so saving and observing do nothing while it is
     * unset.
     */
    var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    lateinit var mDrawBoard: RectDrawingPane

    /**
     * Scoped to this activity through ViewModelProvider, so its zone data and sizes survive a
     * configuration change, while mDrawBoard is built again.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(AreaEditViewModel::class.java)
    }

    /**
     * The one clear dialog at a time: showClearDialog dismisses the previous one before showing a
     * new one, and onDestroy dismisses it so it does not outlive the window.
     */
    private var mDialog: MaterialDialog? = null

    companion object {
        fun startActivity(activity: Activity, deviceModel: DeviceModel?) {
            ARouter.getInstance().build("/setting/activity_zone/activity")
                .withParcelable("DEVICE_MODEL", deviceModel)
                .navigation(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_area_edit)
    }

    override fun initDataBeforeView() {
    }

    override fun initData() {
        val deviceModel = mDeviceModel
        // Without a device there is nothing to show, so the activity closes before any view model
        // or view is set up.
        if (deviceModel == null) {
            ViseLog.e("DeviceModel未初始化")
            finish()
            return
        }
        mViewModel.mDeviceModel = deviceModel
        mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(deviceModel))
            .get(DeviceSettingTUTKViewModel::class.java)
        mLiveViewModel = BaseLiveViewViewModel(deviceModel)

        // The picture fills the shorter screen side; its height follows the model's aspect
        // ratio, and the drawing pane covers exactly the picture.
        val screenSize = Point()
        windowManager.defaultDisplay.getRealSize(screenSize)
        // getRealSize reports the current orientation, so taking the shorter side gives the
        // portrait width either way. E.g. on a 1080 by 2340 screen the width is 1080, and an
        // aspect ratio of 16/9 gives a height of 1080 / 1.777… = 607 after truncation.
        val videoWidth = minOf(screenSize.x, screenSize.y)
        val videoHeight = (videoWidth / ModelCodeUtil.Function.getAspectRatio(deviceModel.modelCode)).toInt()
        findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = videoHeight
        }
        // Stored for AreaEditViewModel, with the same size the pane gets below.
        mViewModel.mScreenWidth = videoWidth
        mViewModel.mScreenHeight = videoHeight

        // The pane's callback re-runs checkEditBar, so the buttons follow every change the pane
        // reports.
        mDrawBoard = RectDrawingPane(this) { checkEditBar() }
        // Both size pairs are the picture size, so pane pixels and picture pixels match one to
        // one.
        mDrawBoard.initScreen(videoWidth.toFloat(), videoHeight.toFloat(), videoWidth.toFloat(), videoHeight.toFloat())
        mDrawBoard.setColors(intArrayOf(Color.parseColor("#FFB400"), Color.parseColor("#3DC2FF"), Color.parseColor("#7ED321")))
        findViewById<RelativeLayout>(R.id.drawingLayout).addView(
            mDrawBoard, RelativeLayout.LayoutParams(videoWidth, videoHeight)
        )

        mLiveViewModel.init(CTextureView(this), findViewById(R.id.flCommonVideoRenderContainerSurface))

        // Reload after a failed start: hides the error panel, shows the spinner and starts the
        // picture again.
        findViewById<View>(R.id.cvCommonVideoRenderContainerReload).setSafeOnClickListener {
            findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
            showVideoLoading()
            mLiveViewModel.startLiveView(
                failureBlock = InitDataPlaybackFailureTips(this),
                successBlock = InitDataOnClick(this, this)
            )
        }
        handleClick()
        observe()
        checkEditBar()
    }

    override fun onResume() {
        super.onResume()
        // In this case initData finished the activity, and the live view model may never have been
        // created.
        if (mDeviceModel == null) return
        showVideoLoading()
        // The zones are requested only after the picture runs, through refreshAreaRectsAfterDelay
        // launched from the success callback.
        mLiveViewModel.startLiveView(
            failureBlock = OnResumePlaybackFailureTips(this),
            successBlock = {
                runOnUiThread { dismissVideoLoading() }
                launch { refreshAreaRectsAfterDelay(this@AreaEditActivity) }
            }
        )
    }

    override fun onPause() {
        super.onPause()
        if (mDeviceModel == null) return
        // Decoding stops before the live view is torn down; onResume starts both again.
        mLiveViewModel.quitDecode()
        mLiveViewModel.destroyLiveView()
    }

    private fun handleClick() {
        findViewById<ImageButton>(R.id.ibBack).setSafeOnClickListener { onBackPressed() }
        findViewById<ImageButton>(R.id.ibHelp).setSafeOnClickListener {
            DialogUtils.showOkDialog(this, getString(R.string.key_ipcSettings_activity_zone_help), getString(R.string.key_common_ok))
        }
        // A low-power camera stops its picture after a while; its play button starts it again.
        findViewById<View>(R.id.ivCommonVideoRenderContainerVideoPlay).setSafeOnClickListener {
            findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerVideoPlayContainer).visibility = View.GONE
            HandClickStartLiveView(this).invoke()
        }
        findViewById<ImageButton>(R.id.ibAdd).setSafeOnClickListener {
            // The limit is checked here as well as through the enabled state that checkEditBar
            // gives ibAdd.
            if (mDrawBoard.shapes.size >= AreaEditViewModel.AREA_MAX_COUNT) {
                showTopToast(getString(R.string.key_ipcSettings_activity_zone_max_tips, AreaEditViewModel.AREA_MAX_COUNT))
                return@setSafeOnClickListener
            }
            // Shows the pane, which the query observer otherwise reveals once the camera answers.
            findViewById<RelativeLayout>(R.id.drawingLayout).isVisible = true
            mDrawBoard.addNewObject(nextZoneName())
            checkEditBar()
        }
        findViewById<ImageButton>(R.id.ibFinish).setSafeOnClickListener {
            // Nothing is being edited, so there is nothing to keep.
            val current = mDrawBoard.currentNewObject() ?: return@setSafeOnClickListener
            // A rectangle not yet in shapes is a new zone and gets the first free name; an
            // existing one keeps its name. indexOf is read after confirmNewObject, and when it is
            // -1 preparedToSave keeps every stored name.
            val isNew = !mDrawBoard.shapes.contains(current)
            val name = if (isNew) nextZoneName() else (current as Rectangle).name
            mDrawBoard.confirmNewObject(name)
            checkEditBar()
            preparedToSave(name, mDrawBoard.shapes.indexOf(current))
        }
        findViewById<ImageButton>(R.id.ibDelete).setSafeOnClickListener {
            val current = mDrawBoard.currentNewObject()
            if (current != null) {
                // A staged zone is only dropped; a kept one is removed from the camera too.
                val wasKept = mDrawBoard.shapes.contains(current)
                // wasKept is read before cancelling, while shapes still shows whether current had
                // been kept.
                mDrawBoard.cancelNewObject()
                checkEditBar()
                if (wasKept) {
                    // -1 matches no index, so every remaining zone is saved under its own name.
                    preparedToSave("", -1)
                }
            } else if (mDrawBoard.shapes.isNotEmpty()) {
                // With nothing selected, delete asks first and then removes every zone.
                showClearDialog(getString(R.string.key_ipcSettings_activity_zone_clear_tips))
            }
        }
    }

    /**
     * Returns the name for the smallest positive index that is not in use. E.g. with zones named
     * for 1 and 3, index 1 is taken and 2 is free, so the name for 2 is returned.
     */
    private fun nextZoneName(): String {
        val names = mDrawBoard.shapes.map { (it as Rectangle).name }
        var index = 1
        while (names.contains(getString(R.string.key_ipcSettings_activity_zone_name, index))) {
            index++
        }
        return getString(R.string.key_ipcSettings_activity_zone_name, index)
    }

    private fun showClearDialog(message: String) {
        mDialog?.dismiss()
        mDialog = DialogUtils.showOkCancelDialog(
            this, message, getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
            ObserveDrawingDialogListener(this)
        )
    }

    /**
     * Add is offered while there is room for another zone and none is being edited; remove and
     * keep while a zone is selected (remove also clears all zones when none is).
     */
    fun checkEditBar() {
        val editing = mDrawBoard.isEditMode()
        val shapes = mDrawBoard.shapes
        // E.g. while editing with two zones, add is disabled and keep and delete are shown; when
        // idle with no zones, add is enabled and both are hidden.
        findViewById<ImageButton>(R.id.ibAdd).isEnabled = !editing && shapes.size < AreaEditViewModel.AREA_MAX_COUNT
        findViewById<ImageButton>(R.id.ibFinish).isVisible = editing
        findViewById<ImageButton>(R.id.ibDelete).isVisible = editing || shapes.isNotEmpty()
    }

    /**
     * Sends every kept zone to the camera in its own coordinates; name, when index points at a
     * zone, is the name that zone is saved under. An empty list turns the zones off.
     */
    fun preparedToSave(name: String, index: Int) {
        // min and max make s32 the top-left and e32 the bottom-right corner however x1/x2 and
        // y1/y2 are ordered; the view model's zoomX and zoomY then turn pane pixels into the
        // camera's values.
        val points = mDrawBoard.shapes.mapIndexed { i, shape ->
            val rect = shape as Rectangle
            AreaPointBean().apply {
                s32X = mViewModel.zoomX(minOf(rect.x1(), rect.x2()))
                s32Y = mViewModel.zoomY(minOf(rect.y1(), rect.y2()))
                e32X = mViewModel.zoomX(maxOf(rect.x1(), rect.x2()))
                e32Y = mViewModel.zoomY(maxOf(rect.y1(), rect.y2()))
                this.name = if (i == index) name else rect.name
            }
        }
        // The setAreaRectsDataMD observer closes this indicator, or the mCommunicationTipsMD
        // observer does on a communication error.
        showProgressLoading()
        mTUTKViewModel?.setAreaRects(mViewModel.parseAreaRectsReq(points))
    }

    private fun observe() {
        mTUTKViewModel?.qryAreaRectsDataMD?.observe(this, Observer {
            closeProgressLoading()
            // A null answer is treated as a failed query.
            if (it == null) {
                showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
            } else {
                mViewModel.parseAreaRectsResp(it)
            }
        })
        mViewModel.updateQryAreaDataMD.observe(this, Observer {
            // Any answer, even false, counts as a finished query and rebuilds the pane from
            // scratch; false leaves it empty.
            mViewModel.isQuerySuccess = true
            mDrawBoard.clear()
            if (it == true) {
                mViewModel.mShapes.forEach { area ->
                    mDrawBoard.addNewObject(area.s32X, area.s32Y, area.e32X, area.e32Y, area.name, false)
                }
            }
            findViewById<LinearLayout>(R.id.llAreaEditBar).isVisible = true
            findViewById<RelativeLayout>(R.id.drawingLayout).isVisible = true
            checkEditBar()
        })
        mViewModel.updateErrorAreaDataMD.observe(this, Observer {
            if (it == true) {
                // Reset first so that a newly attached observer, as after the activity is
                // recreated, does not show the dialog again.
                mViewModel.updateErrorAreaDataMD.value = false
                showClearDialog(getString(R.string.key_ipcSettings_activity_zone_invalid_tips))
            }
        })
        mTUTKViewModel?.setAreaRectsDataMD?.observe(this, Observer {
            closeProgressLoading()
            // Only true is a confirmed save; false and null both report failure and trigger the
            // new query.
            if (it == true) {
                showTopToast(getString(R.string.key_ipcSettings_activity_zone_save_success))
            } else {
                showTopToastError(getString(R.string.key_ipcSettings_activity_zone_save_fail))
                // The picture shows again what the camera holds.
                mTUTKViewModel?.qryAreaRects()
            }
        })
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this, Observer {
            // A null tip is ignored and leaves the loading indicator as it is.
            if (it != null) {
                closeProgressLoading()
                showTopToastError(it)
            }
        })
        mLiveViewModel.showVideoLoadingLiveData.observe(this) {
            // null is ignored, leaving the spinner as it is.
            if (it == true) showVideoLoading() else if (it == false) dismissVideoLoading()
        }
        // When a low-power camera's live time runs out, the picture is torn down and the play
        // button is shown; its click handler in handleClick starts the picture again.
        mLiveViewModel.lowPowerLiveTimeoutMD?.observe(this, Observer {
            mLiveViewModel.destroyLiveView()
            findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerVideoPlayContainer).visibility = View.VISIBLE
        })
        mLiveViewModel.deviceOnLineViewMode?.observe(this) { status ->
            if (status != null && status < 0) {
                commonLivePlayBackFailureTipsUi(status)
                mLiveViewModel.disconnect()
            } else {
                findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
            }
        }
    }

    fun commonLivePlayBackFailureTipsUi(status: Int?) {
        // Runs on the UI thread, so callers may invoke it from any thread.
        runOnUiThread {
            closeProgressLoading()
            dismissVideoLoading()
            // These statuses get the play-failure text, and every other one, including null, is
            // shown as offline. The code is always printed in brackets, e.g. (-1) or (null).
            if (status == -20015 || status == "-860503".toInt() || status == -1) {
                findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = getString(R.string.key_liveview_play_fail_tips)
            } else {
                findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = getString(R.string.key_liveview_offline_title)
            }
            findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text = "(${status.toString()})"
        }
    }

    /**
     * Two rings spin in opposite directions at a constant speed, set by the linear interpolator;
     * dismissVideoLoading stops both and hides the container.
     */
    fun showVideoLoading() {
        findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.VISIBLE
        var rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_clock_wise)
        rotateAnimation.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).startAnimation(rotateAnimation)
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anticlock_wise)
        rotateAnimation.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).startAnimation(rotateAnimation)
    }

    fun dismissVideoLoading() {
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).clearAnimation()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).clearAnimation()
        findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.GONE
    }

    override fun onDestroy() {
        mDialog?.dismiss()
        super.onDestroy()
    }
}
