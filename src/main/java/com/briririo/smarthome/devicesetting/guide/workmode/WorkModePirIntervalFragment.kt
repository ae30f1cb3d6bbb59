/*
 * Runs the guide step where the user picks the PIR wake-up interval in seconds on a seek bar.
 * initView reads the view model's spec list to set the bar's range, show any stored value, and
 * decide whether this is the last step. The bar listener writes the chosen value into the shared
 * work-mode model. The button then either saves the whole work mode or goes to the screen of the
 * first other setting found in the spec list.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.guide.InstallGuideActivity
import com.vlog.ViseLog

/**
 * Uses mViewModel, isFinishBtn, saveWorkMode and setSafeOnClickListener from BaseWorkModeFragment,
 * so the spec list and model are shared with the other guide steps.
 */
class WorkModePirIntervalFragment : BaseWorkModeFragment() {


    override fun layoutId(): Int {
        return R.layout.fragment_work_mode_pir_interval
    }


    override fun initData() {
        // initView runs first, so isFinishBtn and the bar's range and stored value are set before
        // the button and bar handlers are attached.
        initView()
        pirIntervalSeekBarProgressChangedListener()
        btnNextClick()
        saveModeObserve()
    }

    private fun initView() {
        //PIR 间隔单位：秒
        view?.findViewById<SignSeekBar>(R.id.sbPIRInterval)?.setSuffix("s")

        //当只有当前设置项的时候就是完成设备
        isFinishBtn = true
        // Entries with a null identifier are skipped; unknown identifiers fall through to the
        // empty else branch.
        mViewModel.mWorkModeSpecsList.forEach {
            if (null == it.identifier)
                return@forEach

            when (it.identifier) {
                //分辨率设置项
                "resolution", "motionFilter", "EventFilter" -> {
                    isFinishBtn = false
                }

                //人形设置项
                "humanFilter" -> {
                    isFinishBtn = false
                }

                //报警设置项
                "sirenDuration" -> {
                    isFinishBtn = false
                }

                //灯光设置项
                "spotlightBrightness" -> {
                    isFinishBtn = false
                }

                // PIR 唤醒间隔设置项
                "pirInterval" -> {
                    ViseLog.i("it.intSpecs?.max = ${it.intSpecs?.max}")
                    ViseLog.i("it.intSpecs?.min = ${it.intSpecs?.min}")
                    //动态改变最大和最小值
                    it.intSpecs?.max?.let {
                        // The range comes from the device spec. For example, min 10 and max 120
                        // let the bar move only from 10 to 120 seconds.
                        view?.findViewById<SignSeekBar>(R.id.sbPIRInterval)?.configBuilder?.max(
                            it.toFloat()
                        )?.build()
                    }
                    it.intSpecs?.min?.let {
                        view?.findViewById<SignSeekBar>(R.id.sbPIRInterval)?.configBuilder?.min(
                            it.toFloat()
                        )?.build()
                    }
                    //因为drpSpecs默认值的问题，交互里面是默认选中了一个值，所以要做一个判断，如果是null，那么就用默认值回显，默认值就是配置表里面的默认值
                    if (null == mViewModel.mWorkModeModel?.pirInterval) {
                        mViewModel.mWorkModeModel?.pirInterval = it.intSpecs?.min
                    } else {
                        // A stored value, such as one kept when the user comes back to this step,
                        // is shown on the bar.
                        mViewModel.mWorkModeModel?.pirInterval?.let {
                            view?.findViewById<SignSeekBar>(R.id.sbPIRInterval)
                                ?.setProgress(it.toFloat())
                        }
                    }
                }

                else -> {
                }
            }
        }
        // Only the spec identifiers handled above clear isFinishBtn; a list with pirInterval and
        // no other step entry handled above keeps the button
        // as Complete, so this step ends the guide.
        if (isFinishBtn) {
            view?.findViewById<Button>(R.id.btnPIRIntervalNext)
                ?.setText(getString(R.string.key_common_complete))
        }
    }

    private fun btnNextClick() {
        // The handler checks the spec list again at each click rather than keeping a chosen
        // destination.
        view?.findViewById<Button>(R.id.btnPIRIntervalNext)?.setSafeOnClickListener {

            // On the last step it saves and never navigates.
            if (isFinishBtn) {
                saveWorkMode()
                return@setSafeOnClickListener
            }

            // With no specs there is nowhere to go, so the click does nothing.
            if (mViewModel.mWorkModeSpecsList.isNullOrEmpty())
                return@setSafeOnClickListener

            // List order decides where to go. Each branch returns from the whole click lambda, so
            // only the first match navigates. For example, with [pirInterval, humanFilter,
            // resolution], only the human-filter screen opens.
            mViewModel.mWorkModeSpecsList.forEach {
                if (null == it.identifier)
                    return@forEach
                when (it.identifier) {
                    //运动设置项
                    "motionFilter" -> {
                        // 跳转到 新事件过滤器没有 运动过滤器页面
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
                    //分辨率设置项
                    "resolution" -> {
                        findNavController().navigate(
                            R.id.workModeResolutionFragment,
                            null,
                            InstallGuideActivity.NAV_OPTIONS
                        )
                        return@setSafeOnClickListener
                    }

                    //人形设置项
                    "humanFilter" -> {
                        //  跳转到 新事件过滤器没有 人形过滤器页面
                        if (mViewModel.hasNewEventFilter()) {
                            findNavController().navigate(
                                R.id.workModeNewEventFilteringFragment,
                                null,
                                InstallGuideActivity.NAV_OPTIONS
                            )
                        } else {
                            //老的功能，没有新事件过滤的机器
                            findNavController().navigate(
                                R.id.workModeHumanFilteringFragment,
                                null,
                                InstallGuideActivity.NAV_OPTIONS
                            )
                        }
                        return@setSafeOnClickListener
                    }

                    //报警设置项
                    "sirenDuration" -> {
                        //  跳转到 报警设置项模块
                        findNavController().navigate(
                            R.id.workModeSirenFragment,
                            null,
                            InstallGuideActivity.NAV_OPTIONS
                        )
                        return@setSafeOnClickListener
                    }

                    //灯光设置项
                    "spotlightBrightness" -> {
                        //  跳转到 灯光设置项模块
                        findNavController().navigate(
                            R.id.workModeSpotlightFragment,
                            null,
                            InstallGuideActivity.NAV_OPTIONS
                        )
                        return@setSafeOnClickListener
                    }

                    // event filter 模块
                    "EventFilter" -> {
                        //  跳转到 事件过滤器页面
                        findNavController().navigate(
                            R.id.workModeEventFilterFragment,
                            null,
                            InstallGuideActivity.NAV_OPTIONS
                        )
                        return@setSafeOnClickListener
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * PIR 间隔滑动监听
     */
    private fun pirIntervalSeekBarProgressChangedListener() {
        // Only the action-up callback does any work. Intermediate drag positions are ignored.
        view?.findViewById<SignSeekBar>(R.id.sbPIRInterval)
            ?.setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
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
                    // The integer progress is stored, so any fraction in progressFloat is dropped.
                    // If mWorkModeModel is null, the value is not kept.
                    mViewModel.mWorkModeModel?.pirInterval = progress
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
