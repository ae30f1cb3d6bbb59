/*
 * A guide step in work-mode setup where the user turns motion filtering on or off, then either
 * saves the mode or moves on to the next spec page. initData casts the shared base binding, sets
 * the switch icons, then calls initView, handleClick and saveModeObserve in that order. initView
 * must run before the click handler fires, because it sets isFinishBtn, which both the button text
 * and the click handler read. Both cards write motionFilter on the view model's work mode model,
 * which saveWorkMode and later steps use.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import android.view.View
import android.widget.Button

import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeHumanoidFilteringBinding
import com.briririo.smarthome.devicesetting.guide.InstallGuideActivity
import com.vlog.ViseLog

class WorkModeMotionDetectionFilteringFragment : BaseWorkModeFragment() {

    private var binding: FragmentWorkModeHumanoidFilteringBinding? = null

    override fun layoutId(): Int {
        return R.layout.fragment_work_mode_motion_event_filtering
    }

    override fun initData() {
        binding = mBaseBinding as FragmentWorkModeHumanoidFilteringBinding?
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_notification_on
        binding?.resSwitchOnMipmapSelect = R.mipmap.ic_setting_notification_on_select
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_notification_off
        binding?.resSwitchOffMipmapSelect = R.mipmap.ic_setting_notification_off_select
        initView()
        handleClick()
        saveModeObserve()
    }


    private fun handleClick() {
        filterTurnOnClick()
        filterTurnOffClick()
        btnNextClick()
    }

    private fun initView() {
        // This page counts as the last one unless the spec list below holds an identifier for a
        // later page.
        isFinishBtn = true
        mViewModel.mWorkModeSpecsList?.forEach {
            when (it.identifier) {
                "motionFilter" -> {
                    ViseLog.i("it.boolSpecs?.list?.get(1)?.value = ${it.boolSpecs?.list?.get(1)?.value}")
                    ViseLog.i("it.boolSpecs?.list?.get(0)?.value = ${it.boolSpecs?.list?.get(0)?.value}")
                    // Index 1 of the bool specs labels the on card and index 0 labels the off
                    // card, so the order in the spec list decides which text goes where.
                    it.boolSpecs?.list?.get(1)?.value?.let { label ->
                        view?.findViewById<MyCardView>(R.id.mcvFilterTurnOn)?.setText(label)
                    }
                    it.boolSpecs?.list?.get(0)?.value?.let { label ->
                        view?.findViewById<MyCardView>(R.id.mcvFilterTurnOff)?.setText(label)
                    }
                }
                "sirenDuration" -> {
                    // Any later spec page (siren, spotlight or event filter) means this is not the last step, so
                    // the button reads "next" instead of complete.
                    isFinishBtn = false
                }
                "spotlightBrightness", "EventFilter" -> {
                    isFinishBtn = false
                }
            }
        }


        // An unset filter defaults to on
        if (mViewModel.mWorkModeModel?.motionFilter != null && mViewModel.mWorkModeModel?.motionFilter != 1) {
            binding?.isSwitchOn = false
        } else {
            binding?.isSwitchOn = true
            // Writing 1 back puts the default into the model that is saved. For example, null is
            // shown as on and stored as 1, 0 is shown as off, and any other non-1 value such as 2
            // is also shown as off.
            mViewModel.mWorkModeModel?.motionFilter = 1
        }
        // Only the label changes here; the click handler checks the same flag to decide between
        // saving and navigating.
        if (isFinishBtn) {
            var btnMotionFilterNext = view?.findViewById<Button>(R.id.btnMotionFilterNext)
            if (btnMotionFilterNext != null) {
                btnMotionFilterNext.text = getString(R.string.key_common_complete)
            }
        }
    }

    private fun btnNextClick() {
        view?.findViewById<Button>(R.id.btnMotionFilterNext)?.run {
            setSafeOnClickListener {
                // On the last page the click saves the work mode instead of navigating.
                if (isFinishBtn) {
                    saveWorkMode()
                    return@setSafeOnClickListener
                }
                // With no spec list, or an empty one, the click does nothing.
                val workModeSpecsList = mViewModel.mWorkModeSpecsList ?: return@setSafeOnClickListener
                if (workModeSpecsList.isEmpty()) {
                    return@setSafeOnClickListener
                }
                // The first matching identifier in list order picks the page. For example, if
                // spotlightBrightness comes before sirenDuration, the spotlight page opens.
                // Returning right after navigate ensures only one navigation happens per click.
                workModeSpecsList.forEach {
                    when (it.identifier) {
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
                        "EventFilter"->{
                            findNavController().navigate(
                                R.id.workModeEventFilterFragment,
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

    private fun filterTurnOffClick() {
        view?.findViewById<MyCardView>(R.id.mcvFilterTurnOff)?.run {
            setSafeOnClickListener {
                // Each card updates both the shown switch state and the model value (0 for off, 1
                // for on), so the screen matches what gets saved.
                binding?.isSwitchOn = false
                mViewModel.mWorkModeModel?.motionFilter = 0
            }
        }
    }

    private fun filterTurnOnClick() {
        view?.findViewById<MyCardView>(R.id.mcvFilterTurnOn)?.run {
            setSafeOnClickListener {
                binding?.isSwitchOn = true
                mViewModel.mWorkModeModel?.motionFilter = 1
            }
        }
    }
}
