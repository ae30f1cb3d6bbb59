/*
 * Drives the spotlight step of a work-mode setup guide. It reads the spec list held by the shared
 * view model and bounds two seek bars, brightness and duration, by each spec's min and max. It
 * then either seeds the view model's work-mode model with defaults or shows the values already
 * stored there. Releasing either seek bar writes its integer progress back into that model. The
 * next button either saves the mode or moves on to the siren step, and isFinishBtn, settled during
 * view setup, decides which.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.guide.InstallGuideActivity
import com.vlog.ViseLog

class WorkModeSpotlightFragment : BaseWorkModeFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_work_mode_spotlight
    }

    /**
     * All setup runs through handleClick, so the views must already exist when initData is called;
     * most lookups go through view with safe calls and are skipped when it is null.
     */
    override fun initData() {
        handleClick()
    }

    private fun handleClick() {
        // initView runs first, so the bar bounds, stored values and isFinishBtn are in place
        // before the listeners and the button handler are attached.
        initView()
        spotlightBrightnessSeekBarProgressChangedListener()
        spotlightTimeSeekBarProgressChangedListener()
        btnNextClick()
        saveModeObserve()
    }

    private fun initView() {
        // Starts by assuming this is the last step. It flips to false only when the spec list
        // contains a siren-duration entry, so an empty list leaves the button labelled Complete
        // and saving.
        isFinishBtn = true
        mViewModel.mWorkModeSpecsList.forEach {
            when (it.identifier) {
                "spotlightBrightness" -> {
                    ViseLog.i("it.intSpecs?.max = " + it.intSpecs?.max)
                    ViseLog.i("it.intSpecs?.min = " + it.intSpecs?.min)

                    // Bounds go through the bar's config builder and apply on build(). A missing
                    // max or min leaves that bound as it was.
                    it.intSpecs?.max?.let {
                        view?.findViewById<SignSeekBar>(R.id.sbSpotlightBrightness)?.configBuilder?.max(
                            it.toFloat()
                        )?.build()
                    }
                    it.intSpecs?.min?.let {
                        view?.findViewById<SignSeekBar>(R.id.sbSpotlightBrightness)?.configBuilder?.min(
                            it.toFloat()
                        )?.build()
                    }

                    // With no stored brightness, the model takes the spec minimum and the bar is
                    // not moved. Otherwise the stored value (for example 60 within 0..100) is
                    // shown on the bar after its bounds were set above. If intSpecs is null, the
                    // model value stays null.
                    if (mViewModel.mWorkModeModel?.spotlightBrightness == null) {
                        mViewModel.mWorkModeModel?.spotlightBrightness = it.intSpecs?.min
                    } else {
                        mViewModel.mWorkModeModel?.spotlightBrightness?.let { spotlightBrightness ->
                            view?.findViewById<SignSeekBar>(R.id.sbSpotlightBrightness)?.setProgress(spotlightBrightness.toFloat())
                        }
                    }
                }

                "spotlightTime" -> {
                    ViseLog.i("it.intSpecs?.max = " + it.intSpecs?.max)
                    ViseLog.i("it.intSpecs?.min = " + it.intSpecs?.min)

                    it.intSpecs?.max?.let {
                        view?.findViewById<SignSeekBar>(R.id.sbSpotlightTime)?.configBuilder?.max(
                            it.toFloat()
                        )?.build()
                    }
                    it.intSpecs?.min?.let {
                        view?.findViewById<SignSeekBar>(R.id.sbSpotlightTime)?.configBuilder?.min(
                            it.toFloat()
                        )?.build()
                    }

                    // Same seeding rule as for brightness: a null duration becomes the spec
                    // minimum, and otherwise the bar shows the stored duration.
                    if (mViewModel.mWorkModeModel?.spotlightTime == null) {
                        mViewModel.mWorkModeModel?.spotlightTime = it.intSpecs?.min
                    } else {
                        mViewModel.mWorkModeModel?.spotlightTime?.let { spotlightTime ->
                            view?.findViewById<SignSeekBar>(R.id.sbSpotlightTime)?.setProgress(spotlightTime.toFloat())
                        }
                    }
                }

                "sirenDuration" -> {
                    // A siren-duration spec means a siren step follows, so the button keeps its
                    // next label and navigates instead of saving.
                    isFinishBtn = false
                }
            }
        }

        if (isFinishBtn) {
            view?.findViewById<Button>(R.id.btnSpotlightNext)?.text =
                getString(R.string.key_common_complete)
        }

        // For this model code the duration tip and control are hidden, but any duration value
        // seeded above stays in the model.
        if (mViewModel.mDeviceModel?.modelCode == "011101" || mViewModel.mDeviceModel?.modelCode == "011101") {
            view?.findViewById<TextView>(R.id.tvSetTimeTips)!!.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.flSpotlightTime)!!.visibility = View.GONE
        }
    }

    private fun btnNextClick() {
        view?.findViewById<Button>(R.id.btnSpotlightNext)?.let {
            it.setSafeOnClickListener {
                //最后一个界面，完成按钮，保存
                if (isFinishBtn) {
                    // Final step: persist the work-mode model as it was edited by the seek bars.
                    saveWorkMode()
                } else {
                    val mWorkModeSpecsList = mViewModel.mWorkModeSpecsList
                    // A click does nothing when the spec list is null or empty.
                    if (mWorkModeSpecsList.isNullOrEmpty()) return@setSafeOnClickListener
                    //先判断是否还有下一个布防模式，如果有继续跳转
                    for (mode in mWorkModeSpecsList) {
                        if (mode.identifier == "sirenDuration") {
                            findNavController().navigate(
                                R.id.workModeSirenFragment,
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

    //聚光灯亮度Seekbar滑动监听
    private fun spotlightBrightnessSeekBarProgressChangedListener() {
        view?.findViewById<SignSeekBar>(R.id.sbSpotlightBrightness)?.apply {
            setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                // The model is written only here, when the finger lifts, so a drag without release
                // leaves it unchanged. The value is the bar's integer progress within the bounds
                // set in initView.
                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    ViseLog.i("progress = $progress,progressFloat = $progressFloat")
                    mViewModel.mWorkModeModel?.apply {
                        spotlightBrightness = progress
                    }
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
    }

    //聚光灯持续时间Seekbar滑动监听
    private fun spotlightTimeSeekBarProgressChangedListener() {
        view?.findViewById<SignSeekBar>(R.id.sbSpotlightTime)?.apply {
            setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                // As with brightness, the duration is committed to the model only on release, as
                // an integer.
                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    ViseLog.i("progress = $progress,progressFloat = $progressFloat")
                    mViewModel.mWorkModeModel?.apply {
                        spotlightTime = progress
                    }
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
    }
}
