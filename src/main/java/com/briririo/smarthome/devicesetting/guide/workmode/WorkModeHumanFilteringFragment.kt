/*
 * One step of a guided work-mode setup, where the user turns human filtering on or off. initData
 * casts the shared base binding, sets the on/off icon resources, then runs initView, the click
 * wiring and saveModeObserve in that order. initView reads the view model's spec list to decide
 * whether this page is the last one and to label the two cards from the humanFilter bool specs.
 * Each card click writes 1 or 0 into the shared work-mode model and flips isSwitchOn for the
 * layout. The bottom button either saves or moves on to the first later page the spec list names.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeHumanoidFilteringBinding
import com.briririo.smarthome.devicesetting.guide.InstallGuideActivity
import com.vlog.ViseLog

class WorkModeHumanFilteringFragment: BaseWorkModeFragment() {
    private var binding: FragmentWorkModeHumanoidFilteringBinding? = null
    override fun layoutId(): Int = R.layout.fragment_work_mode_humanoid_filtering

    override fun initData() {
        // A null base binding leaves binding null, so every later binding?. write is skipped.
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
        // Starts as the last page; an EventFilter, spotlightBrightness or sirenDuration spec below
        // means more pages follow, so the button becomes a next button.
        isFinishBtn = true
        mViewModel.mWorkModeSpecsList?.forEach {
            when(it.identifier){
                "EventFilter", "spotlightBrightness" ->{
                    isFinishBtn = false
                }
                "sirenDuration" ->{
                    isFinishBtn = false
                }
                "humanFilter" -> {
                    //识别关注
                    ViseLog.i("it.boolSpecs?.list?.get(1)?.value = ${it.boolSpecs?.list?.get(1)?.value}")
                    ViseLog.i("it.boolSpecs?.list?.get(0)?.value = ${it.boolSpecs?.list?.get(0)?.value}")
                    // The bool spec at index 1 labels the on card and the one at index 0 labels
                    // the off card; the card keeps its layout text when a value is null.
                    it.boolSpecs?.list?.get(1)?.value?.let { label -> view?.findViewById<MyCardView>(R.id.mcvFilterTurnOn)?.setText(label) }
                    it.boolSpecs?.list?.get(0)?.value?.let { label -> view?.findViewById<MyCardView>(R.id.mcvFilterTurnOff)?.setText(label) }
                }
            }
        }
        //选中开
        if (mViewModel.mWorkModeModel?.humanFilter == null || mViewModel.mWorkModeModel?.humanFilter == 1){
            binding?.isSwitchOn = true
            mViewModel.mWorkModeModel?.humanFilter = 1
        }else{
            binding?.isSwitchOn = false
        }

        // The label only changes for the last page; otherwise the button keeps its layout text.
        if (isFinishBtn){
            view?.findViewById<Button>(R.id.btnHumanFilterNext)?.text = getString(R.string.key_common_complete)
        }
    }

    private fun btnNextClick() {
        view?.findViewById<Button>(R.id.btnHumanFilterNext)?.also {
            it.setSafeOnClickListener {
                // isFinishBtn is read at click time, so it reflects what initView set.
                if(isFinishBtn){
                    saveWorkMode()
                } else {
                    val list = mViewModel.mWorkModeSpecsList
                    // 防空检测
                    if (list.isNullOrEmpty()) return@setSafeOnClickListener

                    // 遍历列表查找指定事件
                    for (spec in list) {
                        // The first matching identifier in list order decides the page, e.g.
                        // [sirenDuration, EventFilter] opens the siren page. If none matches, the
                        // click does nothing.
                        when (spec.identifier) {
                            "EventFilter" -> {
                                findNavController().navigate(R.id.workModeEventFilterFragment, null, InstallGuideActivity.NAV_OPTIONS)
                                break // 找到后立即退出循环，停止后续执行
                            }
                            "spotlightBrightness" -> {
                                findNavController().navigate(R.id.workModeSpotlightFragment, null, InstallGuideActivity.NAV_OPTIONS)
                                break // 找到后立即退出
                            }
                            "sirenDuration" -> {
                                findNavController().navigate(R.id.workModeSirenFragment, null, InstallGuideActivity.NAV_OPTIONS)
                                break // 找到后立即退出
                            }
                        }
                    }
                }
            }
        }
    }


    private fun filterTurnOffClick() {
        view?.findViewById<MyCardView>(R.id.mcvFilterTurnOff)?.also {
            it.setSafeOnClickListener {
                binding?.isSwitchOn = false
                // 0 means off and 1 means on, the same encoding initView checks.
                mViewModel.mWorkModeModel?.humanFilter = 0
            }
        }
    }

    private fun filterTurnOnClick() {
        view?.findViewById<MyCardView>(R.id.mcvFilterTurnOn)?.also {
            it.setSafeOnClickListener {
                binding?.isSwitchOn = true
                mViewModel.mWorkModeModel?.humanFilter = 1
            }
        }
    }
}
