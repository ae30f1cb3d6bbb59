/*
 * Shows and edits which detection events switch a camera's spotlight on, with an overall on/off
 * pair of cards and a two-column grid of linkable events. Linkage data come from
 * SpotlightSettingViewModel, the device's event-notification switches and AI ability parameters
 * from DeviceSettingTUTKViewModel, and the AI ability list lives in the activity-scoped
 * AiRecognitionViewModel and is mirrored to MKSettingUtil storage. Tapping an item whose source
 * event is off first asks the user, then enables that event, and only after that request succeeds
 * writes the linkage with setLinkageInfo. The callbacks share the selected position mEventPos, the
 * last event status mEventResp and the AI bean being enabled.
 */
package com.briririo.smarthome.devicesetting.spotlight

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.p2p.setting.bean.EVENT_SPOTLIGHT_INFO
import com.briririo.p2p.setting.bean.NOTIFICATION_EVENT
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.aiservice.recognition.AiRecognitionViewModel
import com.briririo.smarthome.devicesetting.spotlight.adapter.SpotlightLinkageListAdapter
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

class SpotlightLinkageFragment : BaseFragment() {
    private lateinit var aiRecognitionViewModel: AiRecognitionViewModel
    private var mViewModel: SpotlightSettingViewModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private var mDeviceModel: DeviceModel? = null
    /**
     * Last event-detect status from the device, used by eventIsOpen and patched in place after a
     * successful setAlerts; null until the first query answers.
     */
    private var mEventResp: APP_NOTIFICATION_REQ? = null

    private lateinit var mAdapter: SpotlightLinkageListAdapter
    private lateinit var mLinkageEventArray: ArrayList<EVENT_SPOTLIGHT_INFO>
    /**
     * AI ability bean sent by openAIEvent, kept so the setAiAbilityParams result can copy its
     * enable flag into the shared list.
     */
    private var mAPP_AI_ABILITY: APP_AI_ABILITY? = null
    /**
     * Index into mLinkageEventArray of the last tapped item; -1 means no item, and each use checks
     * for a negative value before indexing.
     */
    private var mEventPos: Int = -1

    /**
     * Event type to enable flag for every non-PIR event from the last status query, sent whole by
     * setEventStatus so that switching one event on resends all the others unchanged.
     */
    private val mSwitchValues: HashMap<Int, Int> = HashMap()

    override fun layoutId(): Int {
        return R.layout.fragment_spotlight_linkage
    }

    /**
     * Observers are registered before the three queries are sent so that no answer arrives
     * unobserved; the device comes from the activity intent, and the `!!` calls throw if that
     * extra is absent.
     */
    override fun initData() {
        aiRecognitionViewModel =
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
                AiRecognitionViewModel::class.java
            )
        mDeviceModel = activity?.intent?.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        mViewModel = ViewModelProvider(this@SpotlightLinkageFragment, SpotlightSettingFactory(
            mDeviceModel!!
        )).get(SpotlightSettingViewModel::class.java)
        mTUTKViewModel = ViewModelProvider(
            this@SpotlightLinkageFragment,
            DeviceSettingTUTKFactory(mDeviceModel!!)
        ).get(DeviceSettingTUTKViewModel::class.java)
        mAdapter = SpotlightLinkageListAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvSpotlightLinkageList).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rvSpotlightLinkageList).adapter = mAdapter
        initObserve()
        initClick()

        // The cached AI list is used until qryAiAbilityParams answers and replaces it.
        val result: Array<APP_AI_ABILITY>? = MKSettingUtil.getAiAbilityInfoList(
            mDeviceModel?.deviceId,
            Array<APP_AI_ABILITY>::class.java
        )
        if (result != null) {
            aiRecognitionViewModel.aiAbilityList = result.toMutableList()
        }
        showProgressLoading()
        mViewModel?.queryLinkageInfo()

        mTUTKViewModel?.qryEventDetectStatus()
        mTUTKViewModel?.qryAiAbilityParams()
    }

    private fun initObserve() {
        mLinkageEventArray = ArrayList()
        mViewModel?.mLinkageInfoMD?.observe(this@SpotlightLinkageFragment) { it ->
            closeProgressLoading()
            ViseLog.e(it)
            updateStatus(it.enable.value.toByte())
            mLinkageEventArray.clear()
            val eventInfo = it.eventinfo
            // Uses the smaller of the array length and the reported count, so with 8 entries and
            // count 5 only the first 5 are examined, and with 3 entries and count 5 only 3.
            val eventCount =
                if (eventInfo.size < it.count.value.toInt()) eventInfo.size else it.count.value.toInt()
            if (eventCount > 0) {
                for (i in 0 until eventCount) {
                    val type = eventInfo[i].type.value.toInt()
                    // These event types are never offered as linkage items, so they never appear
                    // in the grid.
                    if (type != IOContolRef.EVENT_PROPERTY_PIR
                        && type != IOContolRef.EVENT_PROPERTY_DOOR
                        && type != IOContolRef.EVENT_PROPERTY_FULL
                        && type != IOContolRef.EVENT_PROPERTY_SPOTLIGHT_MANUAL
                        && type != IOContolRef.EVENT_PROPERTY_SIREN_MANUAL) {
                        mLinkageEventArray.add(
                            eventInfo[i]
                        )
                    }
                }
            }
            mAdapter.setList(mLinkageEventArray)
        }
        mViewModel?.mChangeLinkageEnableMD?.observe(this@SpotlightLinkageFragment) {
            closeProgressLoading()
            updateStatus(it)
        }
        mViewModel?.mChangeLinkageItemFailedMD?.observe(this@SpotlightLinkageFragment) {
            if (it >= 0) {
                // A negative index refers to no item, so no enable flag is changed for it.
                mLinkageEventArray[it].enable = FWUnsignedChar((0).toShort())
                mAdapter.setList(mLinkageEventArray)
            }
        }
        qryAiEventSwitchStatusObserve()
        qryEventSwitchStatusObserve()
        setEventStatusObserve()
        setAiEventStatusObserve()
    }

    private fun setAiEventStatusObserve() {
        // On a failed result only the loading indicator closes; on success the matching type in
        // the shared list takes the new enable flag and is persisted before the linkage for the
        // tapped item is written.
        mTUTKViewModel?.setAiAbilityParamsDataMD?.observe(this) { aBoolean ->
            closeProgressLoading()
            if (!aBoolean) return@observe
            for (item in aiRecognitionViewModel.aiAbilityList) {
                if (item.type == mAPP_AI_ABILITY?.type) {
                    item.enable = mAPP_AI_ABILITY?.enable
                    break
                }
            }
            MKSettingUtil.putAiAbilityInfoList(mDeviceModel?.deviceId, aiRecognitionViewModel.aiAbilityList)

            mViewModel?.setLinkageInfo((1).toByte(), mLinkageEventArray, mEventPos)
        }
    }

    private fun qryAiEventSwitchStatusObserve() {
        mTUTKViewModel?.qryAiAbilityParamsDataMD?.observe(this) { list ->
            closeProgressLoading()
            // A null list leaves both the in-memory list and the stored copy unchanged.
            list ?: return@observe

            aiRecognitionViewModel.aiAbilityList.clear()
            aiRecognitionViewModel.aiAbilityList.addAll(list)
            MKSettingUtil.putAiAbilityInfoList(mDeviceModel?.deviceId, aiRecognitionViewModel.aiAbilityList)
        }
    }

    private fun initClick() {
        requireView().findViewById<View>(R.id.mcvRangeEnableOn).setSafeOnClickListener {
            showProgressLoading()
            // Position -1 tells setLinkageInfo that the overall switch changed rather than a
            // single item.
            mViewModel?.setLinkageInfo((1).toByte(), mLinkageEventArray, -1)
        }
        requireView().findViewById<View>(R.id.mcvRangeEnableOff).setSafeOnClickListener {
            showProgressLoading()
            mViewModel?.setLinkageInfo((0).toByte(), mLinkageEventArray, -1)
        }
        mAdapter.setItemBlock { item, position ->
            mEventPos = position
            ViseLog.e(item)
            val isOpen = eventIsOpen(item.type.value.toInt())
            // The item is written at once when its sound or motion event is on, its AI event is
            // on, or its own enable flag is 0; only an item with a nonzero flag whose source event
            // is off triggers the confirmation dialog.
            if (isOpen || aiRecognitionViewModel.checkAIEventIsOpen(item.type.value.toInt()) || item.enable.value.toByte() == (0).toByte()) {
                showProgressLoading()
                mViewModel?.setLinkageInfo((1).toByte(), mLinkageEventArray, position)
            } else {
                showEventNoOpen(item.type.value.toInt())
            }
        }
    }

    private fun updateStatus(switchStatus: Byte) {
        // Only 1 and 0 change the view; any other byte leaves the cards, tip and list as they are.
        when (switchStatus) {
            (1).toByte() -> {
                requireView().findViewById<MyCardView>(R.id.mcvRangeEnableOn).setCardBackgroundColor(R.color.viewCard_background_color_selected)
                requireView().findViewById<MyCardView>(R.id.mcvRangeEnableOn).setTopDrawable(R.mipmap.ic_setting_notification_on_select)
                requireView().findViewById<MyCardView>(R.id.mcvRangeEnableOff).setCardBackgroundColor(R.color.viewCard_background_color)
                requireView().findViewById<MyCardView>(R.id.mcvRangeEnableOff).setTopDrawable(R.mipmap.ic_setting_notification_off)
                requireView().findViewById<TextView>(R.id.tvSpotlightLinkageListTips).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvSpotlightLinkageList).visibility = View.VISIBLE
            }

            (0).toByte() -> {
                requireView().findViewById<MyCardView>(R.id.mcvRangeEnableOff).setCardBackgroundColor(R.color.viewCard_background_color_selected)
                requireView().findViewById<MyCardView>(R.id.mcvRangeEnableOn).setTopDrawable(R.mipmap.ic_setting_notification_on)
                requireView().findViewById<MyCardView>(R.id.mcvRangeEnableOn).setCardBackgroundColor(R.color.viewCard_background_color)
                requireView().findViewById<MyCardView>(R.id.mcvRangeEnableOff).setTopDrawable(R.mipmap.ic_setting_notification_off_select)
                requireView().findViewById<TextView>(R.id.tvSpotlightLinkageListTips).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvSpotlightLinkageList).visibility =
                    View.GONE
            }
        }
    }

    private fun setEventStatusObserve() {
        // A null value is ignored, and a failure closes loading and clears the tapped item's flag.
        mTUTKViewModel?.setAlertsMD?.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.success()) {
                    // Every event whose type matches the tapped item is marked enabled in the
                    // cached status, so a later tap on it passes eventIsOpen without another
                    // dialog.
                    mEventResp?.eventinfos ?: return@observe
                    mEventResp?.eventinfos?.forEach { item ->
                        if (mEventPos < 0) {
                            return@forEach
                        }
                        if (item.type.value == mLinkageEventArray[mEventPos].type.value) {
                            val index = mEventResp?.eventinfos?.indexOf(item)
                            mEventResp?.eventinfos?.get(index!!)?.enable =
                                FWUnsignedChar((1).toShort())
                        }
                    }

                    // The linkage write happens only after the event switch request succeeded.
                    mViewModel?.setLinkageInfo((1).toByte(), mLinkageEventArray, mEventPos)
                } else {
                    closeProgressLoading()
                    rollbackEventStatus()
                }
            }
        }
    }

    private fun qryEventSwitchStatusObserve() {
        mTUTKViewModel?.eventDetectStatusMD?.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if (it != null) {
                mSwitchValues.clear()
                // Posting null lets the observer run once more with nothing to do, so a stored
                // status is not handled again later.
                mTUTKViewModel?.eventDetectStatusMD?.postValue(null)
                mEventResp = it
                // A count of zero or less keeps the new mEventResp but leaves mSwitchValues empty.
                if (it.count.value.toInt() <= 0) {
                    return@observe
                }
                var i = 0
                for (event in it.eventinfos) {
                    if (i > it.count.value.toInt()) {
                        break
                    }
                    // PIR entries are skipped and do not advance the counter i, which stops the
                    // loop once it passes the reported count.
                    if (event.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_PIR.value.toInt()) {
                        continue
                    }
                    mSwitchValues[event.type.value.toInt()] = event.enable.value.toInt()
                    i++
                }
            }
        }
    }

    /**
     * Only sound and motion types are looked up, so any other type, or a missing status, returns
     * false.
     */
    private fun eventIsOpen(eventType: Int): Boolean {
        val events = mEventResp?.eventinfos ?: return false
        if (eventType == IOContolRef.EVENT_PROPERTY_SOUND || eventType == IOContolRef.EVENT_PROPERTY_MOTIOM) {
            for (event in events) {
                if (event.type.value.toInt() == eventType && event.enable.value.toInt() == 1) {
                    return true
                }
            }
        }
        return false
    }

    private fun rollbackEventStatus() {
        // Clears the tapped item's flag so the grid shows it off again; does nothing when no item
        // has been tapped.
        if (mEventPos >= 0) {
            mLinkageEventArray[mEventPos].enable = FWUnsignedChar((0).toShort())
            mAdapter.setList(mLinkageEventArray)
        }
    }

    private fun showEventNoOpen(TYPE: Int) {
        val eventLink = LinkageUtil.getLinkageNameForAi(requireContext(), TYPE)
        val text = getString(R.string.key_ipcSettings_siren_event_turn_on_tip, eventLink)
        val cancel = getString(R.string.key_common_cancel)
        val continueTxt = getString(R.string.key_common_continue)
        DialogUtils.showOkCancelDialog(requireContext(), text, cancel, continueTxt, object :
            OnDialogOkCancelListener {
            // Cancel undoes the tap without sending anything.
            override fun leftButton() {
                rollbackEventStatus()
            }

            override fun rightButton() {
                showProgressLoading()
                // Sound and motion are plain notification switches sent through setAlerts; every
                // other type is handled as an AI ability.
                if (TYPE == IOContolRef.EVENT_PROPERTY_SOUND || TYPE == IOContolRef.EVENT_PROPERTY_MOTIOM) {
                    mSwitchValues[TYPE] = 1
                    setEventStatus()
                } else {
                    openAIEvent(TYPE)
                }
            }
        })
    }

    private fun setEventStatus() {
        val appNotificationReq = APP_NOTIFICATION_REQ()
        // Count and array size both equal the map size; entry order follows the HashMap's
        // iteration order.
        appNotificationReq.count = FWUnsignedChar(mSwitchValues.size.toShort())
        appNotificationReq.eventinfos = arrayOfNulls<NOTIFICATION_EVENT>(mSwitchValues.size)
        var i = 0
        for ((key, enable) in mSwitchValues) {
            appNotificationReq.eventinfos[i] = NOTIFICATION_EVENT()
            appNotificationReq.eventinfos[i].enable = FWUnsignedChar(enable.toShort())
            appNotificationReq.eventinfos[i].type = FWUnsignedChar(key.toShort())
            i++
        }
        mTUTKViewModel?.setAlerts(appNotificationReq)
    }

    private fun openAIEvent(type: Int) {
        // When no bean matches the type, no request is sent; the result returns through
        // setAiEventStatusObserve.
        mAPP_AI_ABILITY = aiRecognitionViewModel.findAiAbilityBeanByType(type)
        mAPP_AI_ABILITY?.enable = FWUnsignedChar((1).toShort())
        mAPP_AI_ABILITY?.let { mTUTKViewModel?.setAiAbilityParams(it) }
    }

}
