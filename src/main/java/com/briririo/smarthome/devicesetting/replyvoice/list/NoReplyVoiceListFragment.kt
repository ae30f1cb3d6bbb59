/*
 * Shows and edits the list of no-answer reply voices for one device, along with a play/mute switch
 * for that mode. A view model scoped to the activity is built from the device passed in the
 * intent, and this fragment also stores it as the base view model. Each user action turns on the
 * loading flag and calls the view model. LiveData observers then turn the flag off and update the
 * switch or the adapter. initData must run first, because the click handlers and observers all use
 * the view model and adapter that it creates.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import android.app.Activity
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
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk27.coroutines.onClick
import android.view.View

class NoReplyVoiceListFragment : BaseDeviceOfflineFragment() {

    private lateinit var replyVoiceViewModel: ReplyVoiceListViewModel
    private var noAnswerReplyVoiceAdapter: CommonReplyVoiceItemAdapter? = null
    private var deviceModel: DeviceModel? = null

    /**
     * Holds reply lists keyed by reply type, and each list notification replaces the whole map;
     * this fragment reads only the no-answer key.
     */
    private var replyVoiceMap = mutableMapOf<String, MutableList<ReplyVoiceBean>>()

    /**
     * Last switch state the device confirmed (1 is play, 0 is mute). It lets the fragment skip
     * redundant requests and roll the radio group back when a set fails.
     */
    private var currentReplyVoiceSwitchStatus = 1.toByte()

    override fun layoutId(): Int {
        return R.layout.fragment_common_reply_voice
    }

    override fun unbindDevice() {
        // Loading is shown before the unbind is handed off, and only a ReplyVoiceListActivity host
        // receives the call; with any other host the flag stays on.
        mBaseViewModel?.isLoadingProgress?.value = true
        if (activity is ReplyVoiceListActivity) {
            (activity as ReplyVoiceListActivity).unbindDevice()
        }
    }

    override fun initData() {
        tvCommonReplyVoiceTitle.setTitleText(getString(R.string.key_ipcSettings_reply_meun_no_response_mode_title))
        tvCommonReplyVoiceTitle.setDesc01(getString(R.string.key_ipcSettings_reply_no_response_switch_desc))
        tvCommonReplyVoiceDesc.text = getString(R.string.key_ipcSettings_reply_no_response_switch_key_title)
        // The intent must carry the device extra, because the non-null cast throws when it is
        // absent.
        deviceModel = activity?.intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel
        if (deviceModel != null) {
            // 应答回复
            replyVoiceViewModel = ViewModelProvider(
                requireActivity(),
                ReplayFactory(deviceModel!!)
            ).get(ReplyVoiceListViewModel::class.java)
            // 消息list适配器
            noAnswerReplyVoiceAdapter =
                CommonReplyVoiceItemAdapter(
                    requireContext(),
                    DeviceCommanderHelper.getDeviceSettingCommander(deviceModel!!),
                    deviceModel!!.modelCode
                )
        }
        // The base view model and replyVoiceViewModel are one object, so a loading flag set
        // through either name drives the same progress state.
        mBaseViewModel = replyVoiceViewModel
        rcvDoorbellReplyVoiceList.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        rcvDoorbellReplyVoiceList.adapter = noAnswerReplyVoiceAdapter

        initClickEvent()
        initObserve()
        deviceOfflineObserve()
    }

    private fun initClickEvent() {
        // Syncing the radio group here, before its listener is attached, keeps the default check
        // from sending a request.
        setSwitchCheck(currentReplyVoiceSwitchStatus) // 设置默认状态

        // 添加留言
        llReplyVoiceAddContainer.onClick {
            // Allows at most three entries. With itemCount 3 a tip dialog opens and no recorder
            // starts, while with 2 the recorder opens.
            if (noAnswerReplyVoiceAdapter != null && noAnswerReplyVoiceAdapter!!.itemCount >= 3) {
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_ipcSettings_reply_add_number_max_tips),
                    getString(R.string.key_common_ok),
                    null,
                    false
                )
                return@onClick
            } else {
                // Passes the current no-answer list, which is null if no list has arrived yet,
                // together with the device and a type byte of 1.
                AnkoInternals.internalStartActivityForResult(
                    requireActivity(),
                    ReplyVoiceRecordActivity::class.java,
                    Activity.RESULT_FIRST_USER,
                    arrayOf(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE" to deviceModel,
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_TYPE" to 1.toByte(),
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LIST" to replyVoiceMap["doorbell_reply_voice_type_no_answer_type"]
                    )
                )
            }
        }

        // 应答留言切换
        rgCommonReplyVoiceStatusSwitch.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.rbtCommonReplyVoicePlay -> {
                    // Checks that setSwitchCheck makes programmatically leave the state equal to
                    // the current one, so they send no request and cause no loop.
                    if (currentReplyVoiceSwitchStatus != 1.toByte()) {
                        mBaseViewModel?.isLoadingProgress?.value = true
                        replyVoiceViewModel.setReplyVoiceSwitchSettingStatus(1.toByte(), 1.toByte())
                    }
                }

                R.id.rbtCommonReplyVoiceMute -> {
                    if (currentReplyVoiceSwitchStatus != 0.toByte()) {
                        mBaseViewModel?.isLoadingProgress?.value = true
                        replyVoiceViewModel.setReplyVoiceSwitchSettingStatus(0.toByte(), 1.toByte())
                    }
                }
            }
        }

        // 未应答 语音勾选、语音删除
        noAnswerReplyVoiceAdapter?.setOnItemDeleteListener(object :
            CommonReplyVoiceItemAdapter.OnItemDeleteListener {
            override fun onItemDelete(bean: ReplyVoiceBean?, position: Int) {
                showReplyVoiceDeleteDialog(bean, position, 1.toByte())
            }
        })

        noAnswerReplyVoiceAdapter?.setOnItemSelectedListener(object : CommonReplyVoiceItemAdapter.OnItemSelectedListener {
            override fun onItemSelect(bean: ReplyVoiceBean?) {
                mBaseViewModel?.isLoadingProgress?.value = true
                // The double-bang throws if the bean or its replyId is null, and the id is
                // narrowed to a Byte before it is sent.
                replyVoiceViewModel.setSelectedReplyVoice("doorbell_reply_voice_type_no_answer_type", bean?.replyId!!.toByte())
            }
        })

        // 下一步 跳转至拒接回复
        btCommonRelyVoiceNext.onClick {
            findNavController().navigate(R.id.action_noReplyVoiceListFragment_to_refuseVoiceListFragment)
        }
    }

    // 未接通数据监听
    private fun initObserve() {
        // 设置开关状态通知
        replyVoiceViewModel.noAnswerReplyVoiceSwitchStatusSetLiveData.observe(viewLifecycleOwner) {
            mBaseViewModel?.isLoadingProgress?.value = false
            // On success the status is copied into the get LiveData, so its observer below and any
            // other observer of the shared view model see the new state.
            if (it.success) {
                setSwitchCheck(it.status)
                replyVoiceViewModel.noAnswerReplyVoiceSwitchStatusGetLiveData.value = it.status
            } else {
                showTopToastError(getString(R.string.key_common_setting_failed))
                setSwitchCheck(currentReplyVoiceSwitchStatus) // 失败后回滚开关状态
            }
        }

        // 获取开关状态通知
        replyVoiceViewModel.noAnswerReplyVoiceSwitchStatusGetLiveData.observe(viewLifecycleOwner) {
            it?.let {
                setSwitchCheck(it)
            }
        }

        // 回复通知
        replyVoiceViewModel.replyVoiceListLiveData.observe(viewLifecycleOwner) {
            // Any list result clears loading, but only a non-null map shows the content panel and
            // refreshes the adapter.
            replyVoiceViewModel.isLoadingProgress.value = false
            if (it != null) {
                contentPanel.visibility = View.VISIBLE
                replyVoiceMap = it as MutableMap<String, MutableList<ReplyVoiceBean>>
                noAnswerReplyVoiceAdapter?.notifyData(replyVoiceMap["doorbell_reply_voice_type_no_answer_type"])
            }
        }

        // 删除无应答回复通知
        replyVoiceViewModel.noAnswerReplyVoiceDeleteLiveData.observe(viewLifecycleOwner) {
            reSelectedController(it)
        }
    }

    /**
     * Runs after a delete succeeds. If the removed entry was the default and the list held at
     * least two entries, it removes the row and selects the list's first entry. Loading stays on
     * in that case until the selection answers.
     */
    private fun reSelectedController(replyVoiceId: Int) {
        var isRemove = false
        val list = replyVoiceMap["doorbell_reply_voice_type_no_answer_type"]
        if (list != null) {
            for (bean in list) {
                if (bean.replyId == replyVoiceId && bean.defaultReply.toInt() == 1) {
                    // The size is read before the row is removed. When a default entry is the only
                    // one (size 1), this check fails and the plain removal path below runs.
                    if (list!!.size >= 2) {
                        isRemove = true
                        noAnswerReplyVoiceAdapter?.updateDeleteData(replyVoiceId)
                        replyVoiceViewModel.setSelectedReplyVoice(
                            "doorbell_reply_voice_type_no_answer_type",
                            list[0].replyId!!.toByte())
                        break
                    }
                }
            }
        }
        // Covers deleting a non-default entry, an entry not in the map, or the last default entry.
        // In each case loading is cleared and the row is dropped with no new selection.
        if (!isRemove) {
            mBaseViewModel?.isLoadingProgress?.value = false
            noAnswerReplyVoiceAdapter?.updateDeleteData(replyVoiceId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops any reply voice preview that is playing when the fragment leaves the foreground.
        noAnswerReplyVoiceAdapter?.pausePlayingMsg()
    }

    /**
     * Only 0 and 1 are acted on; any other byte leaves both the radio group and the stored state
     * unchanged.
     */
    private fun setSwitchCheck(status: Byte) {
        if (status == 1.toByte()) {
            currentReplyVoiceSwitchStatus = 1.toByte()
            rbtCommonReplyVoicePlay.isChecked = true
        } else if (status == 0.toByte()) {
            currentReplyVoiceSwitchStatus = 0.toByte()
            rbtCommonReplyVoiceMute.isChecked = true
        }
    }

    /**
     * The right button confirms the delete and the left button cancels it. The outcome arrives
     * later through the delete LiveData, which calls reSelectedController.
     */
    private fun showReplyVoiceDeleteDialog(bean: ReplyVoiceBean?, position: Int, replyVoiceType: Byte) {
        DialogUtils.showOkCancelDialog(requireActivity(), getString(R.string.key_ipcSettings_reply_delete_tips), getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok), object : OnDialogOkCancelListener {
                override fun rightButton() {
                    mBaseViewModel?.isLoadingProgress?.value = true
                    replyVoiceViewModel.deleteReplyVoice(bean?.replyId!!.toByte(), position, replyVoiceType)
                }

                override fun leftButton() {
                    // On cancel the adapter is redrawn from its unchanged data.
                    noAnswerReplyVoiceAdapter?.notifyDataSetChanged()
                }
            }
        )
    }


    // P2P 链接/断开监听，针对离线添加专门处理
    private fun deviceOfflineObserve() {
        // A value of zero or above means the device is online, and a negative value is treated as
        // an offline code shown in parentheses.
        replyVoiceViewModel.mDeviceCommander.baseP2pModel.deviceOnLineLiveData.observe(viewLifecycleOwner) {
            val isOnline = it >= 0
            if (isOnline) {
                showOnlineView()
            } else if (!isOnline) {
                mBaseViewModel?.isLoadingProgress?.value = false
                // Drops the device connection while the offline view is up, passing an empty
                // callback.
                replyVoiceViewModel.mDeviceCommander.disConnect {

                }
                // Code -90 gets the general offline message and every other negative code gets the
                // settings offline tip, for example "-90" becomes the general message followed by
                // "(-90)".
                showOfflineView(
                    if (it == "-90".toInt()) requireActivity().getString(R.string.key_common_info_device_offline) + "\n($it)" else
                        requireActivity().getString(R.string.key_ipcSettings_device_offline_tips) + "\n($it)"
                ) {
                    // The offline view's retry action asks the host activity to query the reply
                    // list again, and this only happens when the host is a ReplyVoiceListActivity.
                    if (activity is ReplyVoiceListActivity) {
                        (activity as ReplyVoiceListActivity).queryReplyVoiceList()
                    }
                }
            }
        }
    }
}
