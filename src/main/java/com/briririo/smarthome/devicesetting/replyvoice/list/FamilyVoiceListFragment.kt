/*
 * Shows a device's family reply voices with a play/mute switch, recording, deleting and choosing
 * the default one, all backed by the activity-scoped ReplyVoiceListViewModel. initData must run
 * first, because it builds the view model and adapter that the click handlers and observers then
 * use. Switch changes and selections turn on the loading flag and send a request; the view model's
 * LiveData answers come back into the observers, which update replyVoiceMap, the adapter and
 * currentReplyVoiceSwitchStatus. A confirmed mute, or a queried status of 0, navigates on to the
 * stranger voice list, and a device offline state swaps in the offline view with a retry.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.base.BaseDeviceOfflineFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.replyvoice.record.ReplyVoiceRecordActivity
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.briririo.smarthome.utils.DialogUtils

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivityForResult

class FamilyVoiceListFragment : BaseDeviceOfflineFragment() {

    private var deviceModel: DeviceModel? = null
    /**
     * Only assigned in initData when deviceModel is non-null, and every later method reads it.
     */
    private lateinit var replyVoiceViewModel: ReplyVoiceListViewModel
    private var familyReplyVoiceAdapter: CommonReplyVoiceItemAdapter? = null
    /**
     * Keyed by voice type string; this screen only reads the
     * "doorbell_reply_voice_type_family_src" entry, and the map is replaced whole on each list
     * update.
     */
    private var replyVoiceMap: MutableMap<String, MutableList<ReplyVoiceBean>> = mutableMapOf()
    /**
     * Last confirmed switch status, 1 for play and 0 for mute; it starts at 1 until the device
     * reports otherwise.
     */
    private var currentReplyVoiceSwitchStatus: Byte = 1

    override fun layoutId(): Int = R.layout.fragment_common_reply_voice

    override fun initData() {
        requireView().findViewById<TitleTextView>(R.id.tvCommonReplyVoiceTitle)
            .setTitleText(getString(R.string.key_ipcSettings_voice_message_family_title))
        requireView().findViewById<TitleTextView>(R.id.tvCommonReplyVoiceTitle).setDesc01(
            getString(R.string.key_ipcSettings_voice_message_family_switch_desc)
        )
        requireView().findViewById<TextView>(R.id.tvCommonReplyVoiceDesc)
            .text = getString(R.string.key_ipcSettings_voice_message_family_section_title)
        deviceModel = activity?.intent?.getParcelableExtra<DeviceModel>(
            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE"
        ) as DeviceModel
        deviceModel?.let { device ->
            val factory = ReplayFactory(device)
            replyVoiceViewModel =
                ViewModelProvider(requireActivity(), factory).get(ReplyVoiceListViewModel::class.java)
            familyReplyVoiceAdapter = CommonReplyVoiceItemAdapter(
                requireContext(),
                DeviceCommanderHelper.getDeviceSettingCommander(device),
                device.modelCode
            )
        }
        // Pointing the base class at the same view model makes its loading flag the one toggled
        // throughout this fragment.
        mBaseViewModel = replyVoiceViewModel
        requireView().findViewById<RecyclerView>(R.id.rcvDoorbellReplyVoiceList).layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        requireView().findViewById<RecyclerView>(R.id.rcvDoorbellReplyVoiceList).adapter =
            familyReplyVoiceAdapter
        initClickEvent()
        initObserve()
        deviceOfflineObserve()
    }

    private fun initClickEvent() {
        // Runs before the RadioGroup listener is attached, so this first programmatic check sends
        // no request.
        setSwitchCheck(currentReplyVoiceSwitchStatus)

        view?.findViewById<LinearLayout>(R.id.llReplyVoiceAddContainer)?.onClick {
            // At most two family reply voices can be recorded
            val maxSize = familyReplyVoiceAdapter?.itemCount ?: 0
            if (maxSize >= 2) {
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_ipcSettings_reply_add_number_max_tips),
                    getString(R.string.key_common_ok),
                    null,
                    false
                )
                return@onClick
            }
            // Opens the recorder with request code 1, type 4 and the current family list, so the
            // recorder gets the existing entries.
            requireActivity().startActivityForResult<ReplyVoiceRecordActivity>(
                1,
                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE" to deviceModel,
                "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_TYPE" to 4.toByte(),
                "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LIST" to
                        replyVoiceMap["doorbell_reply_voice_type_family_src"]
            )
        }
        requireView().findViewById<RadioGroup>(R.id.rgCommonReplyVoiceStatusSwitch)
            .setOnCheckedChangeListener { _, checkId ->
                when (checkId) {
                    R.id.rbtCommonReplyVoicePlay -> {
                        // setSwitchCheck updates currentReplyVoiceSwitchStatus before checking a
                        // button, so the listener call it triggers sees equal values here and
                        // sends nothing; only a real user change reaches the device.
                        if (currentReplyVoiceSwitchStatus != 1.toByte()) {
                            // The set observer clears this flag when the answer arrives, whether
                            // it succeeded or failed.
                            mBaseViewModel?.isLoadingProgress()?.value = true
                            replyVoiceViewModel.setReplyVoiceSwitchSettingStatus(1, 4)
                        }
                    }
                    R.id.rbtCommonReplyVoiceMute -> {
                        if (currentReplyVoiceSwitchStatus != 0.toByte()) {
                            mBaseViewModel?.isLoadingProgress()?.value = true
                            replyVoiceViewModel.setReplyVoiceSwitchSettingStatus(0, 4)
                        }
                    }
                }
            }
        // Deleting asks for confirmation first; the list only changes after
        // familyReplyVoiceAdapter's removal via reSelectedController.
        familyReplyVoiceAdapter?.setOnItemDeleteListener(object : CommonReplyVoiceItemAdapter.OnItemDeleteListener {
            override fun onItemDelete(bean: ReplyVoiceBean?, position: Int) {
                showReplyVoiceDeleteDialog(bean, position, 4)
            }
        })
        familyReplyVoiceAdapter?.setOnItemSelectedListener(object : CommonReplyVoiceItemAdapter.OnItemSelectedListener {
            override fun onItemSelect(bean: ReplyVoiceBean?) {
                // Shows loading while the chosen voice's replyId is sent as the new default for
                // the family type.
                mBaseViewModel?.isLoadingProgress()?.value = true
                replyVoiceViewModel.setSelectedReplyVoice(
                    "doorbell_reply_voice_type_family_src",
                    bean?.replyId!!.toByte()
                )
            }
        })
        view?.findViewById<Button>(R.id.btCommonRelyVoiceNext)?.onClick {
            findNavController().navigate(R.id.action_familyVoiceListFragment_to_strangerVoiceListFragment)
        }
    }

    /**
     * The get observer routes here, with a queried status or one a set confirmed: 1 keeps the
     * switch on, 0 moves on to the stranger list. Values other than 0 or 1 are ignored.
     */
    private fun checkFamilyVoiceStatus(it: Byte) {
        // Only this branch keeps the user on the screen; a confirmed 0 leaves for the stranger
        // list.
        if (it == 1.toByte()) {
            currentReplyVoiceSwitchStatus = 1
        } else if (it == 0.toByte()) {
            currentReplyVoiceSwitchStatus = 0
            // Loading is closed here because the fragment is about to navigate away.
            closeProgressLoading()
            findNavController().navigate(R.id.strangerVoiceListFragment)
        }
    }

    private fun initObserve() {
        replyVoiceViewModel.familyReplyVoiceSwitchStatusSetLiveData.observe(
            viewLifecycleOwner,
            { replyVoiceSwitchStatusBean ->
                mBaseViewModel?.isLoadingProgress()?.value = false
                // On success the switch is already showing the new state, since the user checked
                // it.
                if (replyVoiceSwitchStatusBean.success) {
                    // Republishing into the get LiveData makes its observer run
                    // checkFamilyVoiceStatus once with the confirmed status.
                    replyVoiceViewModel.familyReplyVoiceSwitchStatusGetLiveData.value =
                        replyVoiceSwitchStatusBean.status
                } else {
                    showTopToastError(
                        getString(R.string.key_common_setting_failed)
                    )
                    // Puts the radio back to the last confirmed status; because the stored value
                    // already matches, the listener does not resend.
                    setSwitchCheck(currentReplyVoiceSwitchStatus)
                }
            })
        // A null value is skipped, so a status only reaches checkFamilyVoiceStatus once it has
        // been set.
        replyVoiceViewModel.familyReplyVoiceSwitchStatusGetLiveData.observe(viewLifecycleOwner, {
            it?.let {
                checkFamilyVoiceStatus(it)
            }
        })
        replyVoiceViewModel.replyVoiceListLiveData.observe(
            viewLifecycleOwner,
            { mReplyVoiceMap ->
                replyVoiceViewModel.isLoadingProgress().value = false
                mReplyVoiceMap?.let {
                    // The content stays hidden until the first non-null map arrives.
                    requireView().findViewById<NestedScrollView>(R.id.contentPanel).visibility = View.VISIBLE
                    replyVoiceMap = it as MutableMap<String, MutableList<ReplyVoiceBean>>
                    familyReplyVoiceAdapter?.notifyData(replyVoiceMap["doorbell_reply_voice_type_family_src"])
                }
            })
        // The deleted reply id is emitted once deletion succeeds on the device side.
        replyVoiceViewModel.familyReplyVoiceDeleteLiveData.observe(viewLifecycleOwner, {
            reSelectedController(it)
        })
    }

    /**
     * If the deleted id was the default (defaultReply 1) and the family list held at least two
     * entries, the row is removed and the id at index 0 of the family list is sent as the new
     * default, leaving the loading flag on for that request. Example: deleting default id 3 from
     * [3, 5] takes the first branch, while deleting a non-default id, or the only entry, goes
     * straight to the removal below.
     */
    private fun reSelectedController(replyVoiceId: Int) {
        replyVoiceMap["doorbell_reply_voice_type_family_src"]?.let { familyList: MutableList<ReplyVoiceBean> ->
            familyList.find { it.replyId == replyVoiceId && it.defaultReply.toInt() == 1 && familyList.size >= 2 }
                ?.let {
                    familyReplyVoiceAdapter?.updateDeleteData(replyVoiceId)
                    replyVoiceViewModel.setSelectedReplyVoice(
                        "doorbell_reply_voice_type_family_src",
                        familyList[0].replyId.toByte()
                    )
                    return
                }
        }
        // Plain removal: loading ends here, since no further request follows.
        mBaseViewModel?.isLoadingProgress()?.value = false
        familyReplyVoiceAdapter?.updateDeleteData(replyVoiceId)
    }

    override fun onPause() {
        super.onPause()
        // Stops any clip the adapter is playing when the screen leaves the foreground.
        familyReplyVoiceAdapter?.pausePlayingMsg()
    }

    /**
     * Values other than 0 or 1 change neither the stored status nor the buttons.
     */
    private fun setSwitchCheck(it: Byte) {
        if (it == 1.toByte()) {
            currentReplyVoiceSwitchStatus = 1
            requireView().findViewById<RadioButton>(R.id.rbtCommonReplyVoicePlay).isChecked = true
        } else if (it == 0.toByte()) {
            currentReplyVoiceSwitchStatus = 0
            requireView().findViewById<RadioButton>(R.id.rbtCommonReplyVoiceMute).isChecked = true
        }
    }

    private fun showReplyVoiceDeleteDialog(bean: ReplyVoiceBean?, position: Int, replyVoiceType: Byte) {
        DialogUtils.showOkCancelDialog(
            requireActivity(),
            getString(R.string.key_ipcSettings_reply_delete_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                override fun rightButton() {
                    mBaseViewModel?.isLoadingProgress()?.value = true
                    // Type 4 is the same value used for the family switch and the recorder; the
                    // result comes back through familyReplyVoiceDeleteLiveData.
                    replyVoiceViewModel.deleteReplyVoice(bean?.replyId!!.toByte(), position, replyVoiceType)
                }

                override fun leftButton() {
                    // Cancel rebinds all rows, so the row returns to how it was drawn before the
                    // delete action.
                    familyReplyVoiceAdapter?.notifyDataSetChanged()
                }
            }
        )
    }

    /**
     * Unbinding is left to ReplyVoiceListActivity; this fragment only shows loading.
     */
    override fun unbindDevice() {
        mBaseViewModel?.isLoadingProgress()?.value = true
        (activity as? ReplyVoiceListActivity)?.unbindDevice()
    }

    private fun deviceOfflineObserve() {
        replyVoiceViewModel.mDeviceCommander?.baseP2pModel!!.deviceOnLineLiveData?.observe(
            viewLifecycleOwner,
            {
                // Any value of 0 or more counts as online; a negative value is shown to the user
                // in brackets after the message.
                val conStatus = it >= 0
                if (conStatus) {
                    showOnlineView()
                } else if (!conStatus) {
                    mBaseViewModel?.isLoadingProgress()?.value = false
                    replyVoiceViewModel.mDeviceCommander?.disConnect {
                    }
                    // A value of -90 picks the device-offline message, and other negatives pick
                    // the offline tips message; the retry action asks the activity to query the
                    // list again.
                    showOfflineView(
                        if (it == "-90".toInt()) {
                            "${
                                requireActivity().getString(R.string.key_common_info_device_offline)
                            }\n(${it})"
                        } else {
                            "${
                                requireActivity().getString(R.string.key_ipcSettings_device_offline_tips)
                            }\n(${it})"
                        }
                    ) {
                        (activity as? ReplyVoiceListActivity)?.queryReplyVoiceList()
                    }
                }
            })
    }
}
