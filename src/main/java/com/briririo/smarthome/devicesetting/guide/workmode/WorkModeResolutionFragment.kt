/*
 * Shows the recording-resolution step of the install guide. It loads the device for the activity's
 * pid and fills a three-column grid with the "resolution" enum specs from the shared work-mode
 * view model. It also runs a live preview through BaseLiveViewViewModel so each choice can be
 * seen. Picking an item writes its key into mViewModel.mWorkModeModel and switches the stream
 * quality, which restarts the preview. Preview state comes back through LiveData observers that
 * drive the loading spinner and the error panel. initData must run first, since it creates the
 * list, adapter and live view model the other methods use.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import android.graphics.Point
import android.view.ViewGroup
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.Session
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseLiveViewViewModel
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.workmode.KeyValueSpecsModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.guide.InstallGuideActivity
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.windowManager

/**
 * 录制分辨率
 */
class WorkModeResolutionFragment : BaseWorkModeFragment() {
    /**
     * Looked up from Session by the hosting InstallGuideActivity's pid. It stays null when the
     * activity is another type or the lookup finds nothing, and initData then stops early.
     */
    private var mDeviceModel: DeviceModel? = null
    /**
     * Set in initData to the shorter side of the real display size, whatever the current
     * orientation; mScreenHeight holds the longer side.
     */
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    /**
     * Created only after mDeviceModel is found, so every use goes through ?. and does nothing when
     * initData returned early.
     */
    private var mLiveViewModel: BaseLiveViewViewModel? = null
    /**
     * Backing list for the grid. The same instance is passed to setData after each change, and it
     * is only assigned once initData gets past the device check.
     */
    private lateinit var mCommonData: MutableList<KeyValueSpecsModel>
    private lateinit var mCommonAdapter: CommonAdapter<KeyValueSpecsModel>

    override fun layoutId(): Int {
        return R.layout.fragment_work_mode_resolution
    }

    /**
     * The order of steps matters: the list and adapter must exist before initView fills them, and
     * the live view model must exist before the observers subscribe to its LiveData.
     */
    override fun initData() {
        (activity as? InstallGuideActivity)?.pid?.let {
            Session.getDeviceModelByPID(it)?.let { model ->
                mDeviceModel = model
            }
        }

        // Without a device there is no preview or list, and the early return leaves mCommonData,
        // mCommonAdapter and mLiveViewModel unset.
        if (mDeviceModel == null) {
            showTopToastError(getString(R.string.key_ipcSettings_device_offline_tips))
            ViseLog.e("DeviceModel未初始化")
            return
        }

        mCommonData = mutableListOf()
        mCommonAdapter =
            CommonAdapter(R.layout.recycler_item_work_mode_resolution, BR.bean)

        // Three columns in a vertical grid, so five resolution options lay out as a row of three
        // and a row of two.
        val resolutionRecyclerMgr = GridLayoutManager(requireContext(), 3)
        resolutionRecyclerMgr.orientation = GridLayoutManager.VERTICAL
        view?.findViewById<RecyclerView>(R.id.resolutionRecycler)?.layoutManager =
            resolutionRecyclerMgr
        view?.findViewById<RecyclerView>(R.id.resolutionRecycler)?.adapter =
            mCommonAdapter
        val horizontalSpace = resources.getDimension(R.dimen.dp_10).toInt()
        val verticalSpace = resources.getDimension(R.dimen.dp_20).toInt()
        view?.findViewById<RecyclerView>(R.id.resolutionRecycler)?.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(horizontalSpace, verticalSpace, true)
        )

        // Selection is single-choice. The previous mark is cleared, the clicked key goes into the
        // shared work-mode model, and the list is pushed to the adapter again to redraw the marks.
        mCommonAdapter.setOnItemClickListener { _, pos ->
            cancelAllSelect()
            mViewModel.mWorkModeModel?.resolution =
                mCommonData[pos].key
            mCommonData[pos].isSelect = true
            mCommonAdapter.setData(mCommonData)

            // A null key falls back to 3, which switchVideoResolution maps to the auto quality.
            switchVideoResolution(mCommonData[pos].key ?: 3)
        }

        mLiveViewModel = BaseLiveViewViewModel(mDeviceModel!!)
        //屏幕宽高,宽取较小值
        val screenPoint = Point()
        requireContext().windowManager.getDefaultDisplay()
            .getRealSize(screenPoint)
        // Taking the smaller side as width sizes the preview for portrait even if the fragment
        // starts in landscape. For example, a 2340 x 1080 display gives width 1080 and height
        // 2340.
        if (screenPoint.x > screenPoint.y) {
            mScreenWidth = screenPoint.y
            mScreenHeight = screenPoint.x
        } else {
            mScreenWidth = screenPoint.x
            mScreenHeight = screenPoint.y
        }

        // 播放视频的容器, 宽度撑满全屏,宽高比自己调整
        val aspectRatio =
            ModelCodeUtil.Function.getAspectRatio(mDeviceModel!!.modelCode)
        // The height follows the model's aspect ratio over the shorter screen side. If
        // getAspectRatio returned 16/9, a width of 1080 would give 1080 / 1.777 = 607 after toInt
        // truncates.
        setVideoRenderContainerLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (mScreenWidth / aspectRatio).toInt()
        )

        // init view
        val mRenderView = CTextureView(requireContext())

        // init liveViewModel
        mLiveViewModel?.init(
            mRenderView,
            requireView()
                .findViewById<ViewGroup>(R.id.flCommonVideoRenderContainerSurface)
        )

        // initView needs mCommonData and mCommonAdapter from above, and it sets isFinishBtn before
        // handleClick installs the button listener that reads it.
        initView()

        handleClick()

        saveModeObserve()

        videoLoadingObserve()
        deviceOfflineObserve()

        //直播错误刷新点击事件
        requireView().findViewById<View>(R.id.cvCommonVideoRenderContainerReload)
            .onClick {
                // The error panel is hidden first so only the loading spinner shows while the
                // stream restarts.
                requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                    View.GONE
                liveViewReload()
            }
    }

    /**
     * Maps a spec key to a stream quality: 0 high, 1 middle, 2 low, 3 auto, 4 2K, and any other
     * value auto. It then hides the error panel and restarts the preview so the new quality shows.
     */
    private fun switchVideoResolution(key: Int) {
        //切换清晰度
        when (key) {
            0 -> mLiveViewModel?.switchResolution(
                ConstantValue.BRIRIRIO_AVIOCTRL_QUALITY_HIGH
            )
            1 -> mLiveViewModel?.switchResolution(
                ConstantValue.BRIRIRIO_AVIOCTRL_QUALITY_MIDDLE
            )
            2 -> mLiveViewModel?.switchResolution(
                ConstantValue.BRIRIRIO_AVIOCTRL_QUALITY_LOW
            )
            3 -> mLiveViewModel?.switchResolution(
                ConstantValue.BRIRIRIO_AVIOCTRL_QUALITY_AUTO
            )
            4 -> mLiveViewModel?.switchResolution(
                ConstantValue.BRIRIRIO_AVIOCTRL_QUALITY_2K
            )
            else -> mLiveViewModel?.switchResolution(
                ConstantValue.BRIRIRIO_AVIOCTRL_QUALITY_AUTO
            )
        }

        //关闭错误弹框
        requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
            View.GONE
        //刷新画面
        liveViewReload()
    }

    /**
     * Reads the spec list once. A non-empty "resolution" enum replaces the grid contents and
     * selects the stored or first value.
     */
    private fun initView() {
        isFinishBtn = true
        // Any of motionFilter, humanFilter, EventFilter, sirenDuration or spotlightBrightness in
        // the specs means more guide steps follow, so the button will not finish the flow.
        mViewModel.mWorkModeSpecsList.forEach {
            when (it.identifier) {
                "resolution" -> {
                    // An empty or missing enum list leaves the grid empty, which also keeps
                    // setResolutionDefaultValue from indexing element 0 of an empty list.
                    if (!it.enumSpecs?.list.isNullOrEmpty()) {
                        mCommonData.clear()
                        it.enumSpecs?.list?.let { list -> mCommonData.addAll(list) }
                        setResolutionDefaultValue()
                        mCommonAdapter.setData(mCommonData)
                    }
                }
                "motionFilter", "humanFilter", "EventFilter", "sirenDuration", "spotlightBrightness" -> isFinishBtn = false
            }
        }

        // Only the finishing case changes the label; otherwise the button keeps the text from its
        // layout.
        if (isFinishBtn) {
            view?.findViewById<Button>(R.id.btnResolutionNext)?.text =
                getString(R.string.key_common_complete)
        }
    }

    /**
     * The preview is torn down whenever the fragment leaves the foreground, and onResume starts it
     * again, so the stream only runs while the page is shown.
     */
    override fun onPause() {
        super.onPause()
        destroyLiveView {
        }
    }

    override fun onResume() {
        super.onResume()
        liveViewReload()
    }

    /**
     * Shows the spinner, sets switchResolutionLiveData to -1, then starts the live view. Failures
     * go to commonLivePlayBackFailureTipsUi, and the optional block is passed as the third
     * callback.
     */
    private fun liveViewReload(block: (() -> Unit)? = null) {
        showVideoLoading()
        mLiveViewModel?.switchResolutionLiveData?.value = -1
        mLiveViewModel?.startLiveView(null,
            { commonLivePlayBackFailureTipsUi(it) }, { block?.invoke() })
    }

    /**
     * Decoding is stopped before the live view is destroyed, and block runs from destroyLiveView's
     * callback.
     */
    private fun destroyLiveView(block: () -> Unit) {
        mLiveViewModel?.quitDecode()
        mLiveViewModel?.destroyLiveView { block() }
    }

    /**
     * Returns at once when the fragment is not visible. Otherwise it updates the error panel
     * inside runOnUiThread, so the live view callbacks may call it from any thread.
     */
    private fun commonLivePlayBackFailureTipsUi(integer: Int?) {
        if (!isVisible) return
        activity?.runOnUiThread {
            // The codes -20015, -860503 and -1 get the play-failure text, and any other code gets
            // the offline text. The code itself is shown in parentheses, e.g. "(-20015)".
            val isTenSecondTimeOutError =
                integer == -20015 || integer == "-860503".toInt()
            if (isTenSecondTimeOutError || integer == -1) {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text =
                    getString(R.string.key_liveview_play_fail_tips)
            } else {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text =
                    getString(R.string.key_liveview_offline_title)
            }
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text =
                "($integer)"
        }
    }

    /**
     * Shows the loading container and spins the two rings in opposite directions at a constant
     * speed given by LinearInterpolator.
     */
    private fun showVideoLoading() {
        if (!isVisible) return
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility =
            View.VISIBLE
        val rotateClockwise =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clock_wise)
        rotateClockwise.interpolator = LinearInterpolator()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide)
            .startAnimation(rotateClockwise)
        val rotateAntiClockWise =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anticlock_wise)
        rotateAntiClockWise.interpolator = LinearInterpolator()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide)
            .startAnimation(rotateAntiClockWise)
    }

    /**
     * Undoes showVideoLoading and also reveals the live container. Both return early when the
     * fragment is not visible, so a hidden fragment keeps whatever state it had.
     */
    private fun dismissVideoLoading() {
        if (!isVisible) return
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide)
            .clearAnimation()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide)
            .clearAnimation()
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerLive).visibility =
            View.VISIBLE
    }

    /**
     * 根据视频loading状态显示/隐藏加载动画
     */
    private fun videoLoadingObserve() {
        // Only true and false act; a null value changes nothing.
        mLiveViewModel?.showVideoLoadingLiveData?.observe(this, Observer {
            if (it == true) {
                showVideoLoading()
            } else if (it == false) {
                dismissVideoLoading()
            }
        })
    }

    /**
     * Every value from deviceOnLineViewMode, repeats included, is logged and handed to
     * deviceOfflineStatus.
     */
    private fun deviceOfflineObserve() {
        mLiveViewModel?.deviceOnLineViewMode?.observe(this, Observer {
            ViseLog.i("Offline status from p2p libcore${it}")
            deviceOfflineStatus(it)
        })
    }

    /**
     * Zero or more hides the error panel. A negative value shows the panel with the code and picks
     * the play-failure text only for -20015, unlike commonLivePlayBackFailureTipsUi, which also
     * does so for -1. It then disconnects the live view model.
     */
    private fun deviceOfflineStatus(it: Int) {
        if (it >= 0) {
            //设备状态正常，隐藏错误提示
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                View.GONE
        } else {
            // 设备可能出现异常
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text =
                "($it)"
            if (it == -20015) {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text =
                    getString(R.string.key_liveview_play_fail_tips)
            } else {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text =
                    getString(R.string.key_liveview_offline_title)
            }
            //通知断开连接
            mLiveViewModel?.disconnect()
        }
    }

    /**
     * Reads, changes and reassigns the layout params so the container picks up its new size.
     */
    private fun setVideoRenderContainerLayoutParams(width: Int, height: Int) {
        val lp =
            requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).layoutParams
        lp.width = width
        lp.height = height
        requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).layoutParams =
            lp
    }

    /**
     * Clears any mark, then marks the stored resolution. When none is stored yet, the first option
     * is selected and its key is written back to the work-mode model. It is called only after
     * mCommonData holds at least one item.
     */
    private fun setResolutionDefaultValue() {
        cancelAllSelect()
        if (mViewModel.mWorkModeModel?.resolution == null) {
            mCommonData[0].isSelect = true
            mViewModel.mWorkModeModel?.resolution = mCommonData[0].key
        } else {
            // A stored key that matches no option leaves nothing selected and the stored value
            // unchanged.
            for (i in 0..mCommonData.size - 1) {
                if (mViewModel.mWorkModeModel?.resolution == mCommonData[i].key) {
                    mCommonData[i].isSelect = true
                }
            }
        }
    }

    private fun handleClick() {
        btnNextClick()
    }

    /**
     * In finish mode the click calls saveWorkMode; otherwise the first later-step identifier in
     * spec order picks the next page.
     */
    private fun btnNextClick() {
        view?.findViewById<Button>(R.id.btnResolutionNext)
            ?.setSafeOnClickListener {
                if (isFinishBtn) {
                    saveWorkMode()
                } else {
                    // Goes to the page of the first matching identifier in spec-list order, and
                    // the labelled return stops the loop after one navigation. initView counts
                    // the same identifiers when deciding whether the button finishes.
                    mViewModel.mWorkModeSpecsList.orEmpty().forEach {
                        // If no identifier in the list matches, the click does nothing.
                        when (it.identifier) {
                            "motionFilter" -> {
                                // When hasNewEventFilter is true, both motionFilter and
                                // humanFilter go to the same new event filtering page instead of
                                // their own pages.
                                if (mViewModel.hasNewEventFilter()) {
                                    findNavController().navigate(
                                        R.id.workModeNewEventFilteringFragment,
                                        null,
                                        InstallGuideActivity.NAV_OPTIONS
                                    )
                                } else {
                                    findNavController().navigate(
                                        R.id.workModeMotionDetectionFilteringFragment,
                                        null,
                                        InstallGuideActivity.NAV_OPTIONS
                                    )
                                }
                                return@setSafeOnClickListener
                            }
                            "humanFilter" -> {
                                if (mViewModel.hasNewEventFilter()) {
                                    findNavController().navigate(
                                        R.id.workModeNewEventFilteringFragment,
                                        null,
                                        InstallGuideActivity.NAV_OPTIONS
                                    )
                                } else {
                                    findNavController().navigate(
                                        R.id.workModeHumanFilteringFragment,
                                        null,
                                        InstallGuideActivity.NAV_OPTIONS
                                    )
                                }
                                return@setSafeOnClickListener
                            }
                            "EventFilter" -> {
                                findNavController().navigate(
                                    R.id.workModeEventFilterFragment,
                                    null,
                                    InstallGuideActivity.NAV_OPTIONS
                                )
                                return@setSafeOnClickListener
                            }
                            "sirenDuration" -> {
                                findNavController().navigate(
                                    R.id.workModeSirenFragment,
                                    null,
                                    InstallGuideActivity.NAV_OPTIONS
                                )
                                return@setSafeOnClickListener
                            }
                            "spotlightBrightness" -> {
                                findNavController().navigate(
                                    R.id.workModeSpotlightFragment,
                                    null,
                                    InstallGuideActivity.NAV_OPTIONS
                                )
                                return@setSafeOnClickListener
                            }
                        }
                    }
                }
            }
    }

    /**
     * Clears the flag on the first selected item only, since the loop breaks there. This relies on
     * at most one item being selected at a time, as the click handler and
     * setResolutionDefaultValue arrange.
     */
    private fun cancelAllSelect() {
        for (i in 0..mCommonData.size - 1) {
            if (mCommonData[i].isSelect) {
                mCommonData[i].isSelect = false
                break
            }
        }
    }
}
