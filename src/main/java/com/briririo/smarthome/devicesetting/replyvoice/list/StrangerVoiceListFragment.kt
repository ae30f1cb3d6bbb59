/*
 * Shows and edits the reply-voice settings of type 5 for one device, using the same view model as
 * the hosting activity. initData reads the device from the activity intent, builds the view model
 * and the list adapter, then wires clicks and observers in that order. User actions raise the
 * loading flag and send requests through the view model. The observers clear it and update the
 * radio switch, the cached voice map and the adapter. Only the map entry
 * "doorbell_reply_voice_type_stranger_src" is ever read or shown.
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

import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.sdk27.coroutines.onClick

class StrangerVoiceListFragment : BaseDeviceOfflineFragment() {

    /**
     * Stays null when the intent's device has no deviceId, so every use goes through a safe call.
     */
    private var strangerReplyVoiceAdapter: CommonReplyVoiceItemAdapter? = null
    private lateinit var replyVoiceViewModel: ReplyVoiceListViewModel
    /**
     * Replaced as a whole each time the view model publishes a new list; it starts empty, so reads
     * return null until the first result.
     */
    private var replyVoiceMap: MutableMap<String, MutableList<ReplyVoiceBean>> = mutableMapOf()

    // 1 = reply voice on, 0 = reply voice off
    private var currentReplyVoiceSwitchStatus: Byte = 1

    private var deviceModel: DeviceModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_common_reply_voice
    }

    /**
     * The view model must be created here before initClickEvent, initObserve and
     * deviceOfflineObserve run, because all three use it.
     */
    override fun initData() {
        requireView().findViewById<NestedScrollView>(R.id.contentPanel).visibility =
            View.VISIBLE
        requireView().findViewById<TitleTextView>(R.id.tvCommonReplyVoiceTitle)
            .setTitleText(getString(R.string.key_ipcSettings_voice_message_stranger_title))
        requireView().findViewById<TitleTextView>(R.id.tvCommonReplyVoiceTitle)
            .setDesc01(
                getString(
                    R.string.key_ipcSettings_voice_message_stranger_switch_desc
                )
            )
        requireView().findViewById<TextView>(R.id.tvCommonReplyVoiceDesc).text =
            getString(R.string.key_ipcSettings_voice_message_stranger_section_title)

        // The device is taken from the hosting activity's intent, not from fragment arguments.
        deviceModel =
            activity?.intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel
        deviceModel?.let { deviceModel ->
            deviceModel.deviceId?.let {
                // The provider is scoped to requireActivity(), so this fragment gets the same
                // ReplyVoiceListViewModel instance as the activity and its other fragments.
                replyVoiceViewModel = ViewModelProvider(
                    requireActivity(),
                    ReplayFactory(deviceModel)
                ).get(
                    ReplyVoiceListViewModel::class.java
                )
                strangerReplyVoiceAdapter =
                    CommonReplyVoiceItemAdapter(
                        requireContext(),
                        DeviceCommanderHelper.getDeviceSettingCommander(deviceModel),
                        deviceModel.modelCode
                    )
            }
        }

        // Loading flags set through mBaseViewModel and through replyVoiceViewModel both go to this
        // one object.
        mBaseViewModel = replyVoiceViewModel
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rcvDoorbellReplyVoiceList).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.rcvDoorbellReplyVoiceList).adapter =
            strangerReplyVoiceAdapter

        initClickEvent()
        initObserve()
        deviceOfflineObserve()
    }

    private fun initClickEvent() {
        // The initial check is set before the radio listener is registered, so showing the default
        // state sends no request.
        setSwitchCheck(currentReplyVoiceSwitchStatus)
        requireView().findViewById<LinearLayout>(R.id.llReplyVoiceAddContainer)?.onClick {
            // At most two custom voices are allowed: with two rows, the tap only shows the limit
            // dialog and the recorder is not opened.
            if (strangerReplyVoiceAdapter != null && strangerReplyVoiceAdapter!!.itemCount >= 2) {
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_ipcSettings_reply_add_number_max_tips),
                    getString(R.string.key_common_ok), null, false
                )
                return@onClick
            }
            // Opens the recorder with request code 1, passing the device, type 5 and the current
            // list for the key. That list is null if no result has arrived yet.
            requireActivity().startActivityForResult<ReplyVoiceRecordActivity>(
                1,
                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE" to deviceModel,
                "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_TYPE" to 5.toByte(),
                "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LIST" to replyVoiceMap["doorbell_reply_voice_type_stranger_src"]
            )
        }

        requireView().findViewById<RadioGroup>(R.id.rgCommonReplyVoiceStatusSwitch)
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbtCommonReplyVoicePlay ->
                    {
                        // The guard stops a request when the check was changed by setSwitchCheck
                        // to match the stored status, for example when reverting after a failure.
                        if (currentReplyVoiceSwitchStatus != 1.toByte()) {
                            mBaseViewModel?.isLoadingProgress?.value = true
                            replyVoiceViewModel.setReplyVoiceSwitchSettingStatus(1.toByte(), 5.toByte())
                        }
                    }

                    R.id.rbtCommonReplyVoiceMute ->
                    {
                        if (currentReplyVoiceSwitchStatus != 0.toByte()) {
                            mBaseViewModel?.isLoadingProgress?.value = true
                            //关闭陌生人回话
                            replyVoiceViewModel.setReplyVoiceSwitchSettingStatus(0.toByte(), 5.toByte())
                        }
                    }
                    else -> {}
                }
            }


        // Deleting always asks for confirmation first, and it uses type 5 as the voice type.
        strangerReplyVoiceAdapter?.setOnItemDeleteListener(object :
            CommonReplyVoiceItemAdapter.OnItemDeleteListener {
            override fun onItemDelete(bean: ReplyVoiceBean?, position: Int) {
                showReplyVoiceDeleteDialog(bean, position, 5.toByte())
            }

        })



        strangerReplyVoiceAdapter?.setOnItemSelectedListener(object :
            CommonReplyVoiceItemAdapter.OnItemSelectedListener {
            override fun onItemSelect(bean: ReplyVoiceBean?) {
                // Selecting a row sends only its replyId, narrowed to a byte. A null bean or
                // replyId throws here.
                mBaseViewModel?.isLoadingProgress?.value = true
                replyVoiceViewModel.setSelectedReplyVoice(
                    "doorbell_reply_voice_type_stranger_src",
                    bean?.replyId!!.toByte()
                )
            }
        })


        //Complete button closes the page
        requireView().findViewById<Button>(R.id.btCommonRelyVoiceNext).text =
            getString(R.string.key_common_complete)
        requireView().findViewById<Button>(R.id.btCommonRelyVoiceNext)?.onClick {
            activity?.finish()
        }
    }

    /**
     * Each time status 1 arrives from the family status LiveData, a request is sent to set type 4
     * to 0. Any other value is ignored.
     */
    private fun checkFamilyVoiceStatus(status: Byte) {
        if (status == 1.toByte()) {
            mBaseViewModel?.isLoadingProgress?.value = true
            replyVoiceViewModel.setReplyVoiceSwitchSettingStatus(
                0.toByte(),
                4.toByte()
            )
        }
    }

    private fun initObserve() {
        //回复语模式设置结果回执的监听
        replyVoiceViewModel.strangerReplyVoiceSwitchStatusSetLiveData.observe(this) {
            mBaseViewModel?.isLoadingProgress?.value = false
            if (it.success) {
                setSwitchCheck(it.status)
                replyVoiceViewModel.strangerReplyVoiceSwitchStatusGetLiveData.value = it.status
            } else {
                showTopToastError(getString(R.string.key_common_setting_failed))
                setSwitchCheck(currentReplyVoiceSwitchStatus)
            }
        }
        //回复语模式查询结果回执的监听
        replyVoiceViewModel.strangerReplyVoiceSwitchStatusGetLiveData.observe(this) {
            if (it != null) {
                setSwitchCheck(it)
            }
        }

        //家人开关状态结果回报
        replyVoiceViewModel.familyReplyVoiceSwitchStatusGetLiveData.observe(this) {
            if (it != null) {
                checkFamilyVoiceStatus(it)
            }
        }

        // 查询自定义回复语信息的监听
        replyVoiceViewModel.replyVoiceListLiveData.observe(this) {
            replyVoiceViewModel.isLoadingProgress.value = false
            if (it == null) {
                return@observe
            }
            requireView().findViewById<NestedScrollView>(R.id.contentPanel).visibility =
                View.VISIBLE
            replyVoiceMap = it as MutableMap<String, MutableList<ReplyVoiceBean>>
            strangerReplyVoiceAdapter?.notifyData(replyVoiceMap["doorbell_reply_voice_type_stranger_src"])
        }

        //删除自定义回复语的监听
        replyVoiceViewModel.strangerReplyVoiceDeleteLiveData.observe(this) {
            reSelectedController(it)
        }
    }

    /**
     * If the deleted id is the current default (defaultReply 1) and the cached list still holds
     * two or more entries, the row is removed and the replyId at index 0 of the cached list is
     * sent as the new selection. The method returns while loading is still on. In every other case
     * loading is cleared and only the row is removed. Example: list [3 default, 7] and 3 is
     * deleted, so the first branch runs and sends list[0].replyId.
     */
    private fun reSelectedController(replyVoiceId: Int) {
        replyVoiceMap["doorbell_reply_voice_type_stranger_src"]?.forEach {
            if (it.replyId == replyVoiceId && it.defaultReply.toInt() == 1 && replyVoiceMap["doorbell_reply_voice_type_stranger_src"]!!.size >= 2) {
                strangerReplyVoiceAdapter?.updateDeleteData(id = replyVoiceId)
                replyVoiceViewModel.setSelectedReplyVoice(
                    "doorbell_reply_voice_type_stranger_src",
                    replyVoiceMap["doorbell_reply_voice_type_stranger_src"]!![0].replyId!!.toByte()
                )
                return
            }
        }

        mBaseViewModel?.isLoadingProgress?.value = false
        strangerReplyVoiceAdapter?.updateDeleteData(id = replyVoiceId)
    }

    /**
     * This is the only place that changes currentReplyVoiceSwitchStatus. Values other than 0 and 1
     * leave both the field and the radio as they are.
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

    /**
     * The right button confirms and the left button cancels; position is passed through to the
     * view model along with the id.
     */
    private fun showReplyVoiceDeleteDialog(
        bean: ReplyVoiceBean?,
        position: Int,
        replyVoiceType: Byte
    ) {
        DialogUtils.showOkCancelDialog(
            requireActivity(),
            getString(R.string.key_ipcSettings_reply_delete_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                override fun rightButton() {
                    mBaseViewModel?.isLoadingProgress?.value = true
                    replyVoiceViewModel.deleteReplyVoice(
                        bean?.replyId!!.toByte(),
                        position,
                        replyVoiceType
                    )
                }

                override fun leftButton() {
                    // On cancel the list is redrawn from its unchanged data.
                    strangerReplyVoiceAdapter?.notifyDataSetChanged()
                }
            })
    }


    /**
     * The loading flag is raised even when the host is not a ReplyVoiceListActivity, and in that
     * case nothing clears it here.
     */
    override fun unbindDevice() {
        mBaseViewModel?.isLoadingProgress?.value = true
        if (activity is ReplyVoiceListActivity) {
            (activity as ReplyVoiceListActivity).unbindDevice()
        }
    }

    override fun onPause() {
        super.onPause()
        // Any voice that is playing in the list stops when the fragment leaves the foreground.
        strangerReplyVoiceAdapter?.pausePlayingMsg()
    }

    private fun deviceOfflineObserve() {
        // A value of zero or more counts as online. A negative value clears loading, disconnects
        // the commander and shows the offline view with the code in brackets. The code -90 gets
        // its own message.
        replyVoiceViewModel.mDeviceCommander.baseP2pModel.deviceOnLineLiveData.observe(this) {
            if (it >= 0) {
                showOnlineView()
            } else {
                mBaseViewModel?.isLoadingProgress?.value = false
                replyVoiceViewModel.mDeviceCommander.disConnect {

                }
                val des: String = if (it == "-90".toInt()) {
                    requireActivity().getString(R.string.key_common_info_device_offline) + "\n(${it})"
                } else {
                    requireActivity().getString(R.string.key_ipcSettings_device_offline_tips) + "\n(${it})"
                }
                // The retry action asks the hosting activity to query the reply voice list again;
                // it does nothing if the host is another activity type.
                showOfflineView(des) {
                    (activity as? ReplyVoiceListActivity)?.queryReplyVoiceList()
                }
            }
        }
    }

    /**
     * Back closes the whole activity, and returning true marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

}
