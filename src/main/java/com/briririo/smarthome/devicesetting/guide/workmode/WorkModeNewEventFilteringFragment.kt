/*
 * Lets the user choose between motion-detection filtering and human-shape filtering for a work
 * mode during the install guide, and stores the choice in the shared view model's work-mode model.
 * initData first builds the screen from the spec list, then restores the last choice or defaults
 * to human filtering, then wires the two cards and the bottom button. The two filter flags are
 * kept opposite: a tap on either card sets its own flag to 1 and the other to 0, then repaints
 * both cards. The bottom button either saves at once or opens a follow-up page, depending on
 * isFinishBtn as set during setup.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.guide.InstallGuideActivity
import com.vlog.ViseLog

class WorkModeNewEventFilteringFragment : BaseWorkModeFragment() {

    companion object {
        /**
         * These values are only passed to refreshUI, which checks for SELECT_HUMAN_FILTER alone
         * and treats every other value as motion detection.
         */
        const val SELECT_MOTION_DETECTION_FILTER = 0
        const val SELECT_HUMAN_FILTER = 1
    }

    override fun layoutId(): Int {
        return R.layout.fragment_work_mode_new_event_filtering
    }

    override fun initData() {
        initView()
        handleClick()
        saveModeObserve()
    }

    private fun handleClick() {
        //选择移动侦测过滤
        turnOnMotionDetectionFilter()
        //选择人形识别过滤
        turnOnHumanFilter()
        btnNextClick()
    }

    private fun initView() {
        //初始化为完成按钮，支持聚光灯或警报器时变为下一步
        isFinishBtn = true
        // isFinishBtn starts true and is cleared if any follow-up spec appears, so one such spec
        // anywhere in the list is enough to keep the "next" label.
        mViewModel.mWorkModeSpecsList.forEach {
            when (it.identifier) {
                //判断是否支持新事件过滤
                "motionFilter" -> {   //新事件过滤移动侦测
                    ViseLog.i("it.boolSpecs?.list?.get(1)?.value = ${it.boolSpecs?.list?.get(1)?.value}")
                    ViseLog.i("it.boolSpecs?.list?.get(0)?.value = ${it.boolSpecs?.list?.get(0)?.value}")
                    // When the second bool entry has a value, the matching card is painted as
                    // selected. If both filter specs match, the later one in the list wins, and
                    // the restore step below repaints over both.
                    if (null != it.boolSpecs?.list?.get(1)?.value) {
                        refreshUI(SELECT_MOTION_DETECTION_FILTER)
                    }
                }
                "humanFilter" -> {    //新事件人形识别过滤
                    ViseLog.i("it.boolSpecs?.list?.get(1)?.value = ${it.boolSpecs?.list?.get(1)?.value}")
                    ViseLog.i("it.boolSpecs?.list?.get(0)?.value = ${it.boolSpecs?.list?.get(0)?.value}")
                    if (null != it.boolSpecs?.list?.get(1)?.value) {
                        refreshUI(SELECT_HUMAN_FILTER)
                    }
                }
                //判断是否支持 新事件聚光灯灯 / 新事件警报器
                "EventFilter", "spotlightBrightness", "sirenDuration" -> {
                    // Any of these specs means more pages follow, so the button stays "next" instead of
                    // "complete".
                    isFinishBtn = false
                }
            }
        }

        //回显用户上次的选择
        mViewModel.mWorkModeModel?.humanFilter?.let {
            // A stored 1 selects the human card. Any other non-null value, such as 0, selects the
            // motion card.
            if (it == 1) {
                refreshUI(SELECT_HUMAN_FILTER)
            } else {
                refreshUI(SELECT_MOTION_DETECTION_FILTER)
            }
        } ?: run {
            // When the model or its humanFilter is null, human filtering becomes the default and
            // both flags are written, so saving without a tap still stores 1/0. With a null model
            // the writes do nothing, but the card is still painted.
            mViewModel.mWorkModeModel?.humanFilter = 1
            mViewModel.mWorkModeModel?.motionFilter = 0
            refreshUI(SELECT_HUMAN_FILTER)
        }
        //修改底部按钮文字
        if (isFinishBtn) {
            // The text is only changed for the finish case. Otherwise the layout's own label
            // stays.
            view?.findViewById<Button>(R.id.btnNewEventFilterNext)?.text =
                getString(R.string.key_common_complete)
        }

    }

    private fun btnNextClick() {
        view?.findViewById<Button>(R.id.btnNewEventFilterNext)?.setSafeOnClickListener {
            if (isFinishBtn) {//直接完成状态
                //保存当前选择
                saveWorkMode()
                return@setSafeOnClickListener
            }
            // With no specs, a tap on "next" does nothing.
            if (mViewModel.mWorkModeSpecsList.isNullOrEmpty()) return@setSafeOnClickListener
            // The labelled run lets return@breaking end the forEach at the first matching spec. So
            // the spec list's order, not the order of the branches, picks the page: a list of
            // [sirenDuration, EventFilter] opens the siren page.
            run breaking@{
                mViewModel.mWorkModeSpecsList.forEach {
                    when (it.identifier) {
                        //新事件过滤
                        "EventFilter" -> {
                            findNavController().navigate(
                                R.id.workModeEventFilterFragment,
                                null,
                                InstallGuideActivity.NAV_OPTIONS
                            )
                            return@breaking
                        }
                        //新事件警报器
                        "sirenDuration" -> {
                            findNavController().navigate(
                                R.id.workModeSirenFragment,
                                null,
                                InstallGuideActivity.NAV_OPTIONS
                            )
                            return@breaking
                        }
                        //新事件聚光灯
                        "spotlightBrightness" -> {
                            findNavController().navigate(
                                R.id.workModeSpotlightFragment,
                                null,
                                InstallGuideActivity.NAV_OPTIONS
                            )
                            return@breaking
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call gives the two cards opposite icons and backgrounds, so exactly one of them looks
     * selected.
     */
    private fun refreshUI(eventType: Int) {
        if (eventType == SELECT_HUMAN_FILTER) {
            view?.findViewById<MyCardView>(R.id.humanFilterSwitch)
                ?.setTextDrawableTop(R.mipmap.ic_ipc_setting_event_shape_select)
            view?.findViewById<MyCardView>(R.id.humanFilterSwitch)
                ?.setCardBackgroundColor(R.color.viewCard_background_color_selected)
            view?.findViewById<MyCardView>(R.id.moveOnFilterSwitch)
                ?.setTextDrawableTop(R.mipmap.ic_skill_ipc_motion_event)
            view?.findViewById<MyCardView>(R.id.moveOnFilterSwitch)
                ?.setCardBackgroundColor(R.color.viewCard_background_color)
        } else {
            view?.findViewById<MyCardView>(R.id.humanFilterSwitch)
                ?.setTextDrawableTop(R.mipmap.ic_ipc_setting_event_shape)
            view?.findViewById<MyCardView>(R.id.humanFilterSwitch)
                ?.setCardBackgroundColor(R.color.viewCard_background_color)
            view?.findViewById<MyCardView>(R.id.moveOnFilterSwitch)
                ?.setTextDrawableTop(R.mipmap.ic_skill_ipc_motion_event_select)
            view?.findViewById<MyCardView>(R.id.moveOnFilterSwitch)
                ?.setCardBackgroundColor(R.color.viewCard_background_color_selected)
        }
    }

    //选择人形过滤
    private fun turnOnHumanFilter() {
        view?.findViewById<MyCardView>(R.id.humanFilterSwitch)?.setSafeOnClickListener {
            // Writing both flags keeps them exclusive, so a later save never carries both filters
            // as 1.
            mViewModel.mWorkModeModel?.humanFilter = 1
            mViewModel.mWorkModeModel?.motionFilter = 0
            refreshUI(SELECT_HUMAN_FILTER)
        }
    }

    //选择移动侦测过滤
    private fun turnOnMotionDetectionFilter() {
        view?.findViewById<MyCardView>(R.id.moveOnFilterSwitch)?.setSafeOnClickListener {
            // This mirrors the human card: motion is set to 1, human to 0, and then the cards are
            // repainted.
            mViewModel.mWorkModeModel?.motionFilter = 1
            mViewModel.mWorkModeModel?.humanFilter = 0
            refreshUI(SELECT_MOTION_DETECTION_FILTER)
        }
    }

}
