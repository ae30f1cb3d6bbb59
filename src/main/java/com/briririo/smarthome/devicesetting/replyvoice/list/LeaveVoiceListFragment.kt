/*
 * Shows a device's no-answer auto-reply voice list and lets the user add, delete and select
 * entries. initData reads the device from the host activity's intent, gets an activity-scoped
 * ReplyVoiceListViewModel and builds the adapter. It then wires clicks, list observers and the
 * online-status observer, which all use the adapter and view model and so run after them. User
 * actions set isLoadingProgress true before calling the view model, and the list observer or the
 * delete handling clears it. replyVoiceMap holds the view model's latest map and is the list
 * passed to the recorder and used to reselect after deletes.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.base.BaseDeviceOfflineFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.replyvoice.record.ReplyVoiceRecordActivity
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.briririo.smarthome.utils.DialogUtils
import kotlinx.android.synthetic.main.fragment_common_reply_voice.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivityForResult

class LeaveVoiceListFragment : BaseDeviceOfflineFragment() {
    /**
     * Replaced wholesale on each non-null emission of replyVoiceListLiveData; only the
     * "doorbell_reply_voice_type_no_answer_type" key is read here.
     */
    private var replyVoiceMap: MutableMap<String, MutableList<ReplyVoiceBean>> = mutableMapOf()
    private var noAnswerReplyVoiceAdapter: CommonReplyVoiceItemAdapter? = null
    private var deviceModel: DeviceModel? = null
    private lateinit var replyVoiceViewModel: ReplyVoiceListViewModel
    override fun layoutId(): Int {
        return R.layout.fragment_common_reply_voice
    }

    override fun unbindDevice() {
        // Progress is shown before the unbind request to the host activity; the call does nothing
        // when the host is not a ReplyVoiceListActivity.
        mBaseViewModel?.isLoadingProgress?.value = true
        (activity as? ReplyVoiceListActivity)?.unbindDevice()
    }

    override fun initData() {
        // The play/mute switch is hidden on this screen, though its listener is still attached in
        // initClickEvent.
        rgCommonReplyVoiceStatusSwitch.visibility = View.GONE
        tvCommonReplyVoiceDesc.visibility = View.INVISIBLE
        tvCommonReplyVoiceTitle.setTitleText(getString(R.string.key_ipcSettings_reply_meun_auto_reply_mode_title))
        tvCommonReplyVoiceTitle.setDesc01(getString(R.string.key_ipcSettings_reply_auto_reply_switch_desc))
        tvCommonReplyVoiceDesc.text=getString(R.string.key_ipcSettings_voice_message_stranger_section_title)
        // If the extra is absent, the cast of null to the non-null DeviceModel throws, so the
        // activity must be started with it.
        deviceModel = activity?.intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel
        // Scoped to the activity, so fragments of the same activity share one view model and its
        // loaded list.
        replyVoiceViewModel = ViewModelProvider(requireActivity(), ReplayFactory(deviceModel!!)).get(ReplyVoiceListViewModel::class.java)
        val deviceCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel!!)
        noAnswerReplyVoiceAdapter = CommonReplyVoiceItemAdapter(requireContext(), deviceCommander, deviceModel!!.modelCode)
        // Points the base property at the same instance, so mBaseViewModel?.isLoadingProgress and
        // replyVoiceViewModel.isLoadingProgress are one LiveData.
        mBaseViewModel = replyVoiceViewModel
        rcvDoorbellReplyVoiceList.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        rcvDoorbellReplyVoiceList.adapter = noAnswerReplyVoiceAdapter
        initClickEvent()
        initObserve()
        deviceOfflineObserve()
    }

    /**
     * Last known switch state, 1 for play and 0 for mute; the listener compares against it so
     * re-checking the current button sends no request.
     */
    private var currentReplyVoiceSwitchStatus: Byte = 1
    private fun initClickEvent() {

        llReplyVoiceAddContainer?.onClick {
            // The count comes from the adapter, or 0 without one: with 3 rows, tapping add shows
            // the limit dialog and returns before the recorder opens.
            if ((noAnswerReplyVoiceAdapter?.itemCount ?: 0) >= 3) {
                DialogUtils.showOkDialog(requireContext(), getString(R.string.key_ipcSettings_reply_add_number_max_tips),
                        getString(R.string.key_common_ok), null, false)
                return@onClick
            }
            // Started from the activity with request code 1, so the result goes to the activity;
            // the list passed is null until the first list emission.
            requireActivity().startActivityForResult<ReplyVoiceRecordActivity>(1, "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE" to deviceModel,
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_TYPE" to 1.toByte(),
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LIST" to replyVoiceMap["doorbell_reply_voice_type_no_answer_type"])
        }
        rgCommonReplyVoiceStatusSwitch.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbtCommonReplyVoicePlay) {
                if (currentReplyVoiceSwitchStatus != 1.toByte()) {
                    mBaseViewModel?.isLoadingProgress?.value = true
                    replyVoiceViewModel.setReplyVoiceSwitchSettingStatus(1, 1)
                }
            } else if (checkedId == R.id.rbtCommonReplyVoiceMute) {
                if (currentReplyVoiceSwitchStatus != 0.toByte()) {
                    mBaseViewModel?.isLoadingProgress?.value = true
                    replyVoiceViewModel.setReplyVoiceSwitchSettingStatus(0, 1)
                }
            }
        }
        // Deletion is confirmed in a dialog first, always with reply type 1.
        noAnswerReplyVoiceAdapter?.setOnItemDeleteListener(object : CommonReplyVoiceItemAdapter.OnItemDeleteListener {
            override fun onItemDelete(bean: ReplyVoiceBean?, position: Int) {
                showReplyVoiceDeleteDialog(bean, position, 1)
            }
        })

        noAnswerReplyVoiceAdapter?.setOnItemSelectedListener(object : CommonReplyVoiceItemAdapter.OnItemSelectedListener {
            override fun onItemSelect(bean: ReplyVoiceBean?) {

                mBaseViewModel?.isLoadingProgress?.value = true
                // Throws if the adapter reports a null bean; the id is narrowed to a Byte.
                replyVoiceViewModel.setSelectedReplyVoice("doorbell_reply_voice_type_no_answer_type", bean!!.replyId.toByte())
            }
        })
        btCommonRelyVoiceNext?.onClick {
            findNavController().navigate(R.id.action_leaveVoiceListFragment_to_noReplyVoiceListFragment)
        }
    }

    private fun initObserve() {
        replyVoiceViewModel.replyVoiceListLiveData.observe(viewLifecycleOwner, Observer {
            // Every emission clears progress and shows the content, even null, which leaves the
            // old map and adapter rows in place.
            replyVoiceViewModel.isLoadingProgress.value = false
            contentPanel.visibility = View.VISIBLE
            if (it != null) {
                replyVoiceMap = it as MutableMap<String, MutableList<ReplyVoiceBean>>
                noAnswerReplyVoiceAdapter?.notifyData(replyVoiceMap["doorbell_reply_voice_type_no_answer_type"])
            }
        })
        replyVoiceViewModel.noAnswerReplyVoiceDeleteLiveData.observe(viewLifecycleOwner, Observer {
            // The emitted value is the replyId of the deleted entry.
            reSelectedController(it)
        })
    }

    /**
     * Removes the deleted row and, when needed, moves the default. Example: list [A default, B], A
     * deleted → size 2 ≥ 2, so the row goes and the view model is asked to select the id at index
     * 0, with progress left on for that request. With [A default] alone, size 1 falls through:
     * progress cleared, row removed.
     */
    private fun reSelectedController(replyVoiceId: Int) {
        replyVoiceMap["doorbell_reply_voice_type_no_answer_type"]?.forEach {
            if (it.replyId == replyVoiceId) {
                if (it.defaultReply.toInt() == 1 && (replyVoiceMap["doorbell_reply_voice_type_no_answer_type"]?.size ?: 0) >= 2) {
                    noAnswerReplyVoiceAdapter?.updateDeleteData(replyVoiceId)
                    replyVoiceViewModel.setSelectedReplyVoice("doorbell_reply_voice_type_no_answer_type",
                            replyVoiceMap["doorbell_reply_voice_type_no_answer_type"]!![0].replyId.toByte())
                    return
                }
            }
        }
        mBaseViewModel?.isLoadingProgress?.value = false
        noAnswerReplyVoiceAdapter?.updateDeleteData(replyVoiceId)
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing voice when the fragment leaves the foreground.
        noAnswerReplyVoiceAdapter?.pausePlayingMsg()
    }

    /**
     * Values other than 0 and 1 change neither the stored state nor the buttons.
     */
    private fun setSwitchCheck(it: Byte) {
        if (it == 1.toByte()) {
            currentReplyVoiceSwitchStatus = 1
            rbtCommonReplyVoicePlay?.isChecked = true
        } else if (it == 0.toByte()) {
            currentReplyVoiceSwitchStatus = 0
            rbtCommonReplyVoicePlay?.isChecked = true
        }
    }

    private fun showReplyVoiceDeleteDialog(bean: ReplyVoiceBean?, position: Int, replyVoiceType: Byte) {

        DialogUtils.showOkCancelDialog(requireActivity(), getString(R.string.key_ipcSettings_reply_delete_tips),
                getString(R.string.key_common_cancel), getString(R.string.key_common_ok), object : OnDialogOkCancelListener {
            override fun rightButton() {
                mBaseViewModel?.isLoadingProgress?.value = true
                // The result arrives via noAnswerReplyVoiceDeleteLiveData and is handled in
                // reSelectedController.
                replyVoiceViewModel.deleteReplyVoice(bean!!.replyId.toByte(), position, replyVoiceType)
            }

            override fun leftButton() {
                // Cancel redraws all rows so nothing stays in a mid-delete state.
                noAnswerReplyVoiceAdapter?.notifyDataSetChanged()
            }
        })
    }

    private fun deviceOfflineObserve() {
        replyVoiceViewModel.mDeviceCommander.getBaseP2pModel().deviceOnLineLiveData.observe(viewLifecycleOwner, Observer {
            // Negative values are offline codes: progress is cleared, the commander disconnects
            // and the offline view shows the code, e.g. "\n(-90)" under the device-offline text;
            // its retry lambda re-queries the list through the activity.
            if (it < 0) {
                mBaseViewModel?.isLoadingProgress?.value = false
                replyVoiceViewModel.mDeviceCommander.disConnect {}
                showOfflineView(if (it == -90) requireActivity().getString(R.string.key_common_info_device_offline) + "\n($it)" else requireActivity().getString(R.string.key_ipcSettings_device_offline_tips) + "\n($it)") {
                    (activity as? ReplyVoiceListActivity)?.queryReplyVoiceList()
                }
            } else {
                // Zero or positive values count as online.
                showOnlineView()
            }
        })
    }

}
