/*
 * Runs a siren linkage screen: a global on/off pair of cards and a two-column grid with one switch
 * per event type. On start it asks SirenSettingViewModel for the linkage info. Except for the two
 * model codes checked below, it also asks DeviceSettingTUTKViewModel for event-detect status, and
 * for the AI ability list unless a cached copy exists. Observers fill mLinkageEventArray,
 * mEventDetectResponse and the shared AI list, and each one calls checkDataLoadComplete. Switching
 * an item on can first require enabling that event's notification or AI ability through a confirm
 * dialog, setAlerts or setAiAbilityParams; their result observers patch the cached state and then
 * send the linkage list. mEventPos remembers the tapped item so that failures can flip it back.
 */
package com.briririo.smarthome.devicesetting.siren

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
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
import com.briririo.smarthome.devicesetting.spotlight.LinkageUtil
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

class SirenLinkageFragment : BaseFragment() {

    private var mViewModel: com.briririo.smarthome.devicesetting.siren.SirenSettingViewModel? =
        null
    private var mTUTKViewModel: com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel? =
        null
    private lateinit var aiRecognitionViewModel: AiRecognitionViewModel
    private lateinit var mAdapter: com.briririo.smarthome.devicesetting.siren.adapter.SirenLinkageListAdapter
    private var mDeviceModel: DeviceModel? = null
    /**
     * Events shown in the grid: the linkage info with the filtered types removed. The whole list
     * is passed to every set call, and items are located in it by mEventPos.
     */
    private lateinit var mLinkageEventArray: ArrayList<com.briririo.p2p.setting.bean.APP_EVENT_SIREN_INFO_RESP.EVENT_SIREN_INFO>
    /**
     * Kept for eventIsOpen and for the confirm dialog's choice of path, and patched by
     * refreshCacheStatus after a successful enable.
     */
    private var mEventDetectResponse: com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ? = null// 当前的防区设置
    /**
     * Stays at -1 until an item is tapped; rollbackEventStatus does nothing while it is negative.
     */
    private var mEventPos: Int = -1 //当前刷新的item 下标
    /**
     * Maps event type to its enable flag and is filled by both the event-detect observer and the
     * AI observer.
     */
    private val mSwitchValues: MutableMap<Int, Int> = mutableMapOf<Int, Int>()//{0：关闭。1：开启}

    override fun layoutId() = R.layout.fragment_siren_linkage

    override fun initData() {
        // Throws when the activity intent lacks the device extra, so nothing below runs without a
        // device.
        mDeviceModel =
            activity?.intent?.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
                ?: throw NullPointerException("null cannot be cast to non-null type com.briririo.smarthome.data.DeviceModel")
        // The order matters: the view models need mDeviceModel, the observers need the view
        // models, and initClick needs mAdapter for setItemBlock.
        initViewModel()
        initAdapter()
        initObserve()
        initClick()

        showProgressLoading()
        mViewModel?.queryLinkageInfo()

        // 请求事件通知 开关的值 + AI事件通知 开关 的值
        mDeviceModel?.apply {
            // For the two listed model codes only the linkage info is queried, and
            // checkDataLoadComplete closes the loading as soon as that info arrives.
            if (modelCode != "011002" && modelCode != "011001") {
                mTUTKViewModel?.qryEventDetectStatus()

                //AI能力 开关的值, 可能存在缓存
                var aiAbilities =
                    MKSettingUtil.getAiAbilityInfoList(
                        mDeviceModel?.deviceId,
                        Array<com.briririo.p2p.setting.bean.APP_AI_ABILITY>::class.java
                    )
                // With a cached list no AI query is sent, so qryAiAbilityParamsDataMD stays null;
                // a non-empty cached list still satisfies the load check.
                if (aiAbilities != null) {
                    aiRecognitionViewModel.aiAbilityList = aiAbilities.toMutableList()
                } else {
                    mTUTKViewModel?.qryAiAbilityParams()
                }
            }
        }
    }

    private fun initAdapter() {
        mAdapter = com.briririo.smarthome.devicesetting.siren.adapter.SirenLinkageListAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvSirenLinkageList).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rvSirenLinkageList).adapter = mAdapter
    }

    private fun initViewModel() {
        mDeviceModel?.apply {
            mViewModel =
                ViewModelProvider(
                    this@SirenLinkageFragment,
                    com.briririo.smarthome.devicesetting.siren.SirenSettingFactory(this)
                )
                    .get(com.briririo.smarthome.devicesetting.siren.SirenSettingViewModel::class.java)

            mTUTKViewModel =
                ViewModelProvider(
                    this@SirenLinkageFragment,
                    DeviceSettingTUTKFactory(this)
                )
                    .get(DeviceSettingTUTKViewModel::class.java)

            // Scoped to the activity rather than the fragment, so aiAbilityList is shared with
            // other fragments of the same activity.
            aiRecognitionViewModel =
                ViewModelProvider(
                    requireActivity(),
                    ViewModelProvider.NewInstanceFactory()
                )[AiRecognitionViewModel::class.java]
        }
    }

    private fun initObserve() {
        mLinkageEventArray = arrayListOf()
        mViewModel?.mLinkageInfoMD?.observe(this, {
            ViseLog.d(it)
            // The global enable value decides which card is highlighted and whether the grid is
            // visible.
            updateStatus(it.enable.value.toByte())

            mLinkageEventArray.clear()
            // Only the first count entries of eventSirenInfos are read. For example, count 3 with
            // types PIR, A and B puts only A and B in the grid, because the five listed types are
            // never shown.
            var count = it.count.value.toInt()
            if (count > 0) {
                for (i in 0 until count) {
                    var eventInfo = it.eventSirenInfos[i]
                    if (eventInfo.type.value.toInt() == IOContolRef.EVENT_PROPERTY_PIR
                        || eventInfo.type.value.toInt() == IOContolRef.EVENT_PROPERTY_DOOR
                        || eventInfo.type.value.toInt() == IOContolRef.EVENT_PROPERTY_FULL
                        || eventInfo.type.value.toInt() == IOContolRef.EVENT_PROPERTY_SPOTLIGHT_MANUAL
                        || eventInfo.type.value.toInt() == IOContolRef.EVENT_PROPERTY_SIREN_MANUAL
                    ) {
                        continue;
                    }
                    mLinkageEventArray.add(eventInfo)
                }
            }
            mAdapter.setList(mLinkageEventArray)

            checkDataLoadComplete()
        })

        mViewModel?.mChangeLinkageEnableMD?.observe(this, { enable ->
            closeProgressLoading()
            // The cards follow the enable value the view model reports back, not the card that was
            // pressed.
            updateStatus(enable)
        })

        //联动设置结果
        mViewModel?.mChangeParameterResultMD?.observe(this, {
            // On failure the tapped item is flipped back through mEventPos; after a global on/off
            // with no item tapped, the rollback does nothing.
            if (!it) {
                showTopToastError(getString(R.string.key_common_setting_failed))
                rollbackEventStatus()
            } else {
                showTopToast(getString(R.string.key_common_setting_success))
            }
        })

        qryAiEventSwitchStatusObserve()
        eventDetectStatusObserve()
        setAlertsObserve()
        setAiEventStatusObserve()
    }

    //检查数据是否请求完毕
    private fun checkDataLoadComplete() {
        // These model codes never send the event-detect or AI queries, so waiting for those
        // answers would keep the loading open.
        if (mDeviceModel?.modelCode == "011001" || mDeviceModel?.modelCode == "011002") {
            closeProgressLoading()
            return;
        }

        // Loading is closed only when the linkage info, the event-detect status and a non-empty AI
        // ability list have all arrived; each observer calls this, so whichever answer arrives
        // last closes the dialog. An empty AI list still counts once the AI query has answered.
        if (mViewModel?.mLinkageInfoMD?.value != null
            && mTUTKViewModel?.eventDetectStatusMD?.value != null
        ) {
            if (aiRecognitionViewModel.aiAbilityList.isNotEmpty()
                || mTUTKViewModel?.qryAiAbilityParamsDataMD?.value != null
            ) {
                closeProgressLoading()
            }
        }
    }

    private fun initClick() {
        requireView().findViewById<View>(R.id.mcvSirenLinkageOn).setSafeOnClickListener {
            showProgressLoading()
            // Sends the new global enable together with the current per-event list.
            mViewModel?.setLinkageInfo(1, mLinkageEventArray)
        }

        requireView().findViewById<View>(R.id.mcvSirenLinkageOff).setSafeOnClickListener {
            showProgressLoading()
            mViewModel?.setLinkageInfo(0, mLinkageEventArray)
        }

        // The handler treats eventInfo.status as the value just switched to, which is why
        // rollbackEventStatus inverts it.
        mAdapter.setItemBlock { eventInfo, position ->
            ViseLog.e(eventInfo)
            mEventPos = position
            var eventStatus: Byte = eventInfo.status.value.toByte()
            // Switching linkage off needs no prerequisite, so the list is sent at once.
            if (eventStatus.toInt() == 0) {
                //如果关闭事件通知:直接关闭联动
                showProgressLoading()
                mViewModel?.setSingleLinkageInfo(mLinkageEventArray)
            } else {
                if (mDeviceModel?.modelCode == "011001" || mDeviceModel?.modelCode == "011002") {
                    showProgressLoading()
                    mViewModel?.setSingleLinkageInfo(mLinkageEventArray)
                } else {
                    // Switching on is sent directly only when the event's notification or AI
                    // ability is already on; otherwise the user must confirm enabling it first.
                    if (eventIsOpen(eventInfo.type.value.toInt())) {
                        showProgressLoading()
                        mViewModel?.setSingleLinkageInfo(mLinkageEventArray)
                    } else {
                        confirmOpenEventDetech(eventInfo.type.value.toInt())
                    }
                }
            }
        }
    }

    private fun setAiEventStatusObserve() {
        // Answer to setAiAbilityParams from openAIEvent. A false result only closes the loading.
        mTUTKViewModel?.setAiAbilityParamsDataMD?.observe(this) {
            closeProgressLoading()
            if (!it) {
                return@observe
            }

            //保存本地
            refreshCacheStatus()
            val deviceId = mDeviceModel?.deviceId
            MKSettingUtil.putAiAbilityInfoList(
                deviceId,
                aiRecognitionViewModel.aiAbilityList
            )

            //执行联动设置
            mViewModel?.setLinkageInfo(1, mLinkageEventArray)
        }
    }

    private fun qryAiEventSwitchStatusObserve() {
        // The received list replaces the shared AI list, and each ability's enable flag is copied
        // into mSwitchValues by type.
        mTUTKViewModel?.qryAiAbilityParamsDataMD?.observe(this, { aiAbilities ->
            aiAbilities?.forEach { ability ->
                mSwitchValues[ability.type.value.toInt()] = ability.enable.value.toInt()
            }

            aiRecognitionViewModel.aiAbilityList = aiAbilities
            checkDataLoadComplete()
        })
    }

    private fun setAlertsObserve() {
        // Answer to setAlerts from openEventDetech. On success the caches are patched and the
        // linkage list is sent; on failure the tapped item is reverted.
        mTUTKViewModel?.setAlertsMD?.observe(viewLifecycleOwner, {
            if (it.success()) {
                refreshCacheStatus()
                //执行联动设置
                mViewModel?.setSingleLinkageInfo(mLinkageEventArray)
            } else {
                closeProgressLoading()
                rollbackEventStatus()
            }
        })
    }

    // 设置后缓存修改后值
    private fun refreshCacheStatus() {
        // Marks the tapped item's type as enabled in both caches, so a later eventIsOpen returns
        // true without a new query. For example, if the tapped type is 5, a cached event entry of
        // type 5 and an AI ability of type 5 both get enable 1.
        mEventDetectResponse?.eventinfos?.forEach { eventInfos ->
            if (eventInfos.type.value == mLinkageEventArray[mEventPos].type.value) {
                eventInfos.enable = FWUnsignedChar(1);
            }
        }

        aiRecognitionViewModel.aiAbilityList.forEach { ability ->
            if (ability.type.value == mLinkageEventArray[mEventPos].type.value) {
                ability.enable = FWUnsignedChar(1)
            }
        }
    }

    private fun eventDetectStatusObserve() {
        // Bound to viewLifecycleOwner, while the linkage and AI observers use the fragment itself.
        mTUTKViewModel?.eventDetectStatusMD?.observe(viewLifecycleOwner, { response ->
            response?.let {
                mEventDetectResponse = it
                var eventInfos = mEventDetectResponse?.eventinfos
                eventInfos?.forEach { kv ->
                    // 去始防区
                    if (kv.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_PIR.value.toInt()) {
                        return@forEach
                    }

                    // Every type except PIR gets its enable flag stored; the full response, PIR
                    // included, is still kept in mEventDetectResponse.
                    mSwitchValues[kv.type.value.toInt()] = kv.enable.value.toInt()
                }

                checkDataLoadComplete()
            }
        })
    }

    /**
     * Checks the event-detect entries first, where the last matching entry wins, and falls back to
     * the AI list only when no entry reported it as on. For example, a type missing from
     * eventinfos but with an AI ability whose enable is 1 gives true; a type found in neither
     * gives false.
     */
    private fun eventIsOpen(eventType: Int): Boolean {
        var isOpen = false
        mEventDetectResponse?.eventinfos?.forEach { ke ->
            if (ke.type.value.toInt() == eventType) {
                isOpen = ke.enable.value.toInt() == 1
            }
        }

        if (!isOpen) {
            aiRecognitionViewModel.aiAbilityList.forEach { ke ->
                if (ke.type.value.toInt() == eventType) {
                    isOpen = ke.enable.value.toInt() == 1
                }
            }
        }

        return isOpen
    }

    private fun updateStatus(enable: Byte) {
        // A value of 1 highlights the On card and shows the grid, and 0 does the opposite; any
        // other value leaves the view unchanged.
        if (enable.toInt() == 1) {
            requireView().findViewById<MyCardView>(R.id.mcvSirenLinkageOn)
                .setCardBackgroundColor(R.color.viewCard_background_color_selected)
            requireView().findViewById<MyCardView>(R.id.mcvSirenLinkageOn)
                .setTopDrawable(R.mipmap.ic_setting_notification_on_select)
            requireView().findViewById<MyCardView>(R.id.mcvSirenLinkageOff)
                .setCardBackgroundColor(R.color.viewCard_background_color)
            requireView().findViewById<MyCardView>(R.id.mcvSirenLinkageOff)
                .setTopDrawable(R.mipmap.ic_setting_notification_off)

            requireView().findViewById<TextView>(R.id.tvSirenLinkageListTips).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvSirenLinkageList).visibility =
                View.VISIBLE
        } else if (enable.toInt() == 0) {
            requireView().findViewById<MyCardView>(R.id.mcvSirenLinkageOff)
                .setCardBackgroundColor(R.color.viewCard_background_color_selected)
            requireView().findViewById<MyCardView>(R.id.mcvSirenLinkageOff)
                .setTopDrawable(R.mipmap.ic_setting_notification_off_select)
            requireView().findViewById<MyCardView>(R.id.mcvSirenLinkageOn)
                .setCardBackgroundColor(R.color.viewCard_background_color)
            requireView().findViewById<MyCardView>(R.id.mcvSirenLinkageOn)
                .setTopDrawable(R.mipmap.ic_setting_notification_on)

            requireView().findViewById<TextView>(R.id.tvSirenLinkageListTips).visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvSirenLinkageList).visibility =
                View.GONE
        }
    }

    private fun confirmOpenEventDetech(type: Int) {
        DialogUtils.showOkCancelDialog(requireContext(),
            getString(
                R.string.key_ipcSettings_siren_event_turn_on_tip,
                LinkageUtil.getLinkageNameForAi(requireContext(), type)
            ),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_continue),
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                    // Cancelling reverts the tapped item, because its status was already switched.
                    rollbackEventStatus()
                }

                override fun rightButton() {
                    showProgressLoading()

                    //开启事件开关
                    run {
                        // Because forEach and run are inline, the return exits rightButton. A type
                        // present in the event-detect entries therefore goes through setAlerts
                        // only and never reaches openAIEvent.
                        mEventDetectResponse?.eventinfos?.forEach { eventInfo ->
                            if (eventInfo.type.value.toInt() == type) {
                                openEventDetech(type)
                                return
                            }
                        }
                    }

                    // Reached only for types with no event-detect entry, which are treated as AI
                    // abilities.
                    openAIEvent(type)
                }
            })
    }

    private fun rollbackEventStatus() {
        if (mEventPos >= 0) {
            // Flips 1 to 0 and any other value to 1, then redraws the whole list.
            mLinkageEventArray[mEventPos].status = if (mLinkageEventArray[mEventPos].status.value.toInt() == 1) {
                FWUnsignedChar(0)
            } else {
                FWUnsignedChar(1)
            }
            mAdapter.setList(mLinkageEventArray)
        }
    }

    private fun openEventDetech(type: Int) {
        // Builds a request with a single entry that enables only the given type and leaves other
        // event settings out of the request.
        var aReq = APP_NOTIFICATION_REQ().apply {
            count = FWUnsignedChar(1)
            eventinfos = arrayOf(NOTIFICATION_EVENT())
        }
        aReq.eventinfos[0].enable = FWUnsignedChar(1)
        aReq.eventinfos[0].type = FWUnsignedChar(type.toShort())

        mTUTKViewModel?.setAlerts(aReq)
    }

    private fun openAIEvent(type: Int) {
        var targetAbilityItem: APP_AI_ABILITY? = null
        // The last ability with a matching type is chosen, and its enable is set to 1 on the
        // shared list's own object before the request is sent.
        aiRecognitionViewModel.aiAbilityList.forEach { ke ->
            if (ke.type.value.toInt() == type) {
                targetAbilityItem = ke
            }
        }

        if (targetAbilityItem != null) {
            targetAbilityItem?.enable = FWUnsignedChar(1)
            mTUTKViewModel?.setAiAbilityParams(targetAbilityItem!!)
        } else {
            // A type with no AI ability cannot be enabled, so the loading closes, the tap is
            // reverted and an unknown-error toast is shown.
            closeProgressLoading()
            rollbackEventStatus()
            showTopToast(getString(R.string.key_aegis_home_error_unkown_tips))
        }
    }
}
