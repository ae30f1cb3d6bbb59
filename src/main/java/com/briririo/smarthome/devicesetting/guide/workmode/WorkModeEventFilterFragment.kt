/*
 * Screen for switching event filtering on or off during work-mode setup. On start it labels its
 * two option cards from the EventFilter spec and shows the current eventFilter value, treating a
 * missing value as on. It also decides whether its button finishes the flow or moves on. Each
 * choice is written straight into the shared work-mode model. The button either saves through the
 * base class or navigates to the spotlight or siren step.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import android.widget.Button
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeEventFilteringBinding
import com.briririo.smarthome.devicesetting.guide.InstallGuideActivity
import com.vlog.ViseLog

class WorkModeEventFilterFragment : BaseWorkModeFragment() {

    private var binding: FragmentWorkModeEventFilteringBinding? = null

    override fun layoutId() = R.layout.fragment_work_mode_event_filtering

    override fun initData() {
        binding = mBaseBinding as FragmentWorkModeEventFilteringBinding?
        /**
         * 设置开关按钮资源id
         */
        binding?.setResSwitchOnMipmapId(R.mipmap.ic_setting_notification_on)
        binding?.setResSwitchOnMipmapSelect(R.mipmap.ic_setting_notification_on_select)
        binding?.setResSwitchOffMipmapId(R.mipmap.ic_setting_notification_off)
        binding?.setResSwitchOffMipmapSelect(R.mipmap.ic_setting_notification_off_select)
        initView()
        handleClick()
        // The save-reply observer is registered once here, so the save started by the finish
        // button is handled on this screen.
        saveModeObserve()
    }

    /**
     * 回环绑定初始化的 点击回调事件
     */
    private fun handleClick() {
        filterTurnOnClick()
        filterTurnOffClick()
        btnNextClick()
    }

    /**
     * 初始化
     */
    private fun initView() {
        // Assume this is the last step. Finding a spotlightBrightness or sirenDuration spec below
        // means another screen follows, which turns the button back into "next".
        isFinishBtn = true
        mViewModel.mWorkModeSpecsList.forEach {
            when (it.identifier) {
                "EventFilter" -> {
                    ViseLog.i("it.boolSpecs?.list?.get(1)?.value = ${it.boolSpecs?.list?.get(1)?.value}")
                    ViseLog.i("it.boolSpecs?.list?.get(0)?.value = ${it.boolSpecs?.list?.get(0)?.value}")
                    // Index 1 of the bool specs labels the on card and index 0 labels the off
                    // card.
                    it.boolSpecs?.list?.get(1)?.value?.let { data ->
                        view?.findViewById<MyCardView>(R.id.mcvFilterTurnOn)?.setText(data)
                    }
                    it.boolSpecs?.list?.get(0)?.value?.let { data ->
                        view?.findViewById<MyCardView>(R.id.mcvFilterTurnOff)?.setText(data)
                    }
                }
                //判断当前可进行下一步click事件中应该跳转向哪一个
                "spotlightBrightness", "sirenDuration" -> isFinishBtn = false
            }
        }
        //当前是否打开 事件过滤
        if (mViewModel.mWorkModeModel?.eventFilter == null || mViewModel.mWorkModeModel?.eventFilter == 1) {
            binding?.setIsSwitchOn(true)
            mViewModel.mWorkModeModel?.eventFilter = 1
        } else
            binding?.setIsSwitchOn(false)
        //如果下一步已经是最后一个了
        if (isFinishBtn) {
            view?.findViewById<Button>(R.id.btnHumanFilterNext)?.text = getString(R.string.key_common_complete)
        }
    }

    /**
     * 下一步按钮 回调
     */
    private fun btnNextClick() {
        view?.findViewById<Button>(R.id.btnHumanFilterNext)?.let {
            //防止重复点击事件
            it.setSafeOnClickListener {
                //当前已经是完成按钮
                if (isFinishBtn) {
                    saveWorkMode()
                    return@setSafeOnClickListener
                }
                if (mViewModel.mWorkModeSpecsList.isNullOrEmpty())
                    return@setSafeOnClickListener

                // The first matching spec in list order picks the next screen. The break ensures
                // each click navigates at most once; for example, a list holding sirenDuration
                // before spotlightBrightness opens the siren screen.
                for (item in mViewModel.mWorkModeSpecsList) {
                    when (item.identifier) {
                        "spotlightBrightness" -> {
                            findNavController().navigate(R.id.workModeSpotlightFragment, null, InstallGuideActivity.NAV_OPTIONS)
                            break
                        }
                        "sirenDuration" -> {
                            findNavController().navigate(R.id.workModeSirenFragment, null, InstallGuideActivity.NAV_OPTIONS)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * 过滤开 回调
     */
    private fun filterTurnOnClick() {
        view?.findViewById<MyCardView>(R.id.mcvFilterTurnOn)?.let {
            //防止重复点击事件
            it.setSafeOnClickListener {
                binding?.setIsSwitchOn(true)
                // Only the in-memory model changes here. Nothing is sent until saveWorkMode runs
                // from the finishing step.
                mViewModel.mWorkModeModel?.eventFilter = 1
            }
        }
    }

    /**
     * 过滤关 回调
     */
    private fun filterTurnOffClick() {
        view?.findViewById<MyCardView>(R.id.mcvFilterTurnOff)?.let {
            //防止重复点击事件
            it.setSafeOnClickListener {
                binding?.setIsSwitchOn(false)
                // Stores 0 for off, the value initView reads as "switch off" on a later visit.
                mViewModel.mWorkModeModel?.eventFilter = 0
            }
        }
    }
}
