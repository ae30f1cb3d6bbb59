/*
 * Lets the user choose a video recording duration on a seek bar during a work-mode setup guide,
 * and stores the chosen value as both recordTime and spotlightTime on the shared view model's
 * work-mode model. The view model's spec list sets the bar's range and starting value. The same
 * list decides whether the button finishes the guide or moves to the next step. initData runs the
 * steps in order: initView sets up the bar and the isFinishBtn flag, then the seek bar and button
 * handlers are attached, then the inherited saveModeObserve is called. The button handler reads
 * the isFinishBtn flag that initView set.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.guide.InstallGuideActivity
import com.vlog.ViseLog

class WorkModeVideoDurationFragment : BaseWorkModeFragment(){
    override fun layoutId() = R.layout.fragment_work_mode_video_duration

    override fun initData() {
        initView()
        videoDurationSeekBarProgressChangedListener()
        btnNextClick()
        saveModeObserve()
    }
    private fun initView(){
        // The non-null assertion throws if the fragment's view does not exist yet, so initData
        // must run after the view is created.
        view?.findViewById<SignSeekBar>(R.id.sbVideoDuration)!!.setSuffix("s")
        // Starts as true and is cleared when any spec has one of the identifiers below that leads
        // to another screen, so the button only saves here when no such step follows.
        isFinishBtn = true
        mViewModel.mWorkModeSpecsList.forEach {
            when(it.identifier){
                "spotlightBrightness" ,
                "humanFilter" , "resolution" , "pirInterval"
                ,"sirenDuration" , "motionFilter" , "EventFilter"->{
                    isFinishBtn = false
                }

                "recordTime"->{
                    ViseLog.i("it.intSpecs?.max = ${it.intSpecs?.max}")
                    ViseLog.i("it.intSpecs?.min = ${it.intSpecs?.min}")
                    // Each bound is applied only when the spec supplies it, so a null max or min
                    // leaves that bound of the bar as it was.
                    it.intSpecs?.max?.let {
                        view?.findViewById<SignSeekBar>(R.id.sbVideoDuration)?.configBuilder?.max(it.toFloat())?.build()
                    }
                    it.intSpecs?.min?.let {
                        view?.findViewById<SignSeekBar>(R.id.sbVideoDuration)?.configBuilder?.min(it.toFloat())?.build()
                    }
                    // An existing recordTime is shown on the bar and copied into spotlightTime.
                    // Otherwise both take the spec minimum, for example min 10 gives recordTime 10
                    // and spotlightTime 10, or null if the spec has no min.
                    if (mViewModel.mWorkModeModel?.recordTime != null){
                        mViewModel.mWorkModeModel?.recordTime?.let {
                            view?.findViewById<SignSeekBar>(R.id.sbVideoDuration)?.setProgress(it.toFloat())
                        }
                        mViewModel.mWorkModeModel?.spotlightTime = mViewModel.mWorkModeModel?.recordTime
                    }else{
                        mViewModel.mWorkModeModel?.recordTime = it.intSpecs?.min
                        mViewModel.mWorkModeModel?.spotlightTime = it.intSpecs?.min
                    }

                }
            }
        }
        // The same button then reads as a completion action, matching the save branch in
        // btnNextClick.
        if (isFinishBtn){
            view?.findViewById<Button>(R.id.btnVideoDurationNext)?.text = getString(R.string.key_common_complete)
        }
    }
    /**
     * Only the action-up callback writes to the model, so values passed through while dragging are
     * never stored.
     */
    private fun videoDurationSeekBarProgressChangedListener(){
        view?.findViewById<SignSeekBar>(R.id.sbVideoDuration)?.setOnProgressChangedListener(
            object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    ViseLog.i("progress = $progress,progressFloat = $progressFloat")
                    // Releasing the bar at 30 sets recordTime and spotlightTime to 30, replacing
                    // the defaults chosen in initView.
                    mViewModel.mWorkModeModel?.recordTime = progress
                    mViewModel.mWorkModeModel?.spotlightTime = progress
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }
            })
    }

    /**
     * Depends on isFinishBtn, so it must be attached after initView has run.
     */
    private fun btnNextClick(){
        view?.findViewById<Button>(R.id.btnVideoDurationNext)?.setSafeOnClickListener {
            if (isFinishBtn ){
                saveWorkMode()
                return@setSafeOnClickListener
            }
            if (mViewModel.mWorkModeSpecsList.isEmpty()){
                return@setSafeOnClickListener
            }
            // The first matching identifier in list order picks the next screen; "recordTime" and
            // unknown identifiers are skipped. This branch is only reached when isFinishBtn is
            // false.
            mViewModel.mWorkModeSpecsList.forEach {
                when(it.identifier){
                    "pirInterval"->{
                        // Every branch uses the activity's shared NAV_OPTIONS and returns at once,
                        // so at most one navigation happens per click.
                        findNavController().navigate(R.id.workModePirIntervalFragment,null, InstallGuideActivity.NAV_OPTIONS)
                        return@setSafeOnClickListener
                    }

                    "sirenDuration"->{
                        findNavController().navigate(R.id.workModeSirenFragment,null, InstallGuideActivity.NAV_OPTIONS)
                        return@setSafeOnClickListener
                    }

                    "spotlightBrightness"->{
                        findNavController().navigate(R.id.workModeSpotlightFragment,null, InstallGuideActivity.NAV_OPTIONS)
                        return@setSafeOnClickListener
                    }

                    "motionFilter"->{
                        // motionFilter and humanFilter both lead to the new event filtering screen
                        // when the view model reports a new event filter; otherwise each opens its
                        // own filtering screen.
                        if (mViewModel.hasNewEventFilter()){
                            findNavController().navigate(R.id.workModeNewEventFilteringFragment,null, InstallGuideActivity.NAV_OPTIONS)
                        }else{
                            findNavController().navigate(R.id.workModeMotionDetectionFilteringFragment,null, InstallGuideActivity.NAV_OPTIONS)
                        }
                        return@setSafeOnClickListener
                    }
                    "humanFilter"->{
                        if (mViewModel.hasNewEventFilter()){
                            findNavController().navigate(R.id.workModeNewEventFilteringFragment,null, InstallGuideActivity.NAV_OPTIONS)
                        }else{
                            findNavController().navigate(R.id.workModeHumanFilteringFragment,null, InstallGuideActivity.NAV_OPTIONS)
                        }
                        return@setSafeOnClickListener
                    }
                    "resolution"->{
                        findNavController().navigate(R.id.workModeResolutionFragment,null, InstallGuideActivity.NAV_OPTIONS)
                        return@setSafeOnClickListener
                    }
                    "EventFilter"->{
                        findNavController().navigate(R.id.workModeEventFilterFragment,null, InstallGuideActivity.NAV_OPTIONS)
                        return@setSafeOnClickListener
                    }
                }
            }
        }
    }
}
