/*
 * Shows and edits the reply voices used when a doorbell call is refused, taking the device from
 * the host activity's intent. initData builds the view model and list adapter first, because
 * initClickEvent then attaches listeners to that adapter and initObserve reacts to view model
 * results. Every request to the device (switch, select, delete) turns on the loading flag, and the
 * matching observer or follow-up step handles the reply. currentReplyVoiceSwitchStatus is shared
 * between the radio listener and setSwitchCheck, so that checking a button from code does not send
 * a request again.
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
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivityForResult

/**
 * 拒绝时的声音
 */
class RefuseVoiceListFragment : BaseDeviceOfflineFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * LiveData.
     */
    private lateinit var replyVoiceViewModel : ReplyVoiceListViewModel
    private var deviceModel: DeviceModel? = null

    private var rejectReplyVoiceAdapter: CommonReplyVoiceItemAdapter? = null
    /**
     * Reply voice lists keyed by voice type; it is replaced as a whole on each list update, and
     * only the reject-type key is read here.
     */
    private var replyVoiceMap: MutableMap<String, MutableList<ReplyVoiceBean>> = mutableMapOf()

    /**
     * Last confirmed switch state: 0x01 means play and 0x00 means mute. The radio listener
     * compares against it to decide whether to send a request.
     */
    private var currentReplyVoiceSwitchStatus: Byte = 0x01


    override fun layoutId(): Int {
        return R.layout.fragment_common_reply_voice
    }

    override fun initData() {
        view?.findViewById<TitleTextView>(R.id.tvCommonReplyVoiceTitle)!!.setTitleText(
            getString(
                R.string.key_ipcSettings_reply_meun_reject_mode_title
            )
        )
        view?.findViewById<TitleTextView>(R.id.tvCommonReplyVoiceTitle)!!.setDesc01(getString(R.string.key_ipcSettings_reply_refuse_switch_desc))
        view?.findViewById<TextView>(R.id.tvCommonReplyVoiceDesc)!!.setText(getString(R.string.key_ipcSettings_reply_refuse_switch_key_title))

        // The cast throws if the extra is missing, so the let block below runs whenever this line
        // succeeds.
        deviceModel = this.activity?.intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel
        deviceModel?.let {
            replyVoiceViewModel = ViewModelProvider(
                requireActivity(),
                ReplayFactory(it)
            ).get(ReplyVoiceListViewModel::class.java)

            rejectReplyVoiceAdapter = CommonReplyVoiceItemAdapter(
                context = requireContext(),
                mIPCameraController = DeviceCommanderHelper.getDeviceSettingCommander(it),
                modelCode = it.modelCode
            )
        }
        // Needs the let block above to have set replyVoiceViewModel, since it is lateinit.
        mBaseViewModel = replyVoiceViewModel
        view?.findViewById<RecyclerView>(R.id.rcvDoorbellReplyVoiceList)!!.layoutManager =
            LinearLayoutManager(requireContext()).apply { this.orientation = LinearLayoutManager.VERTICAL }
        view?.findViewById<RecyclerView>(R.id.rcvDoorbellReplyVoiceList)!!.adapter = rejectReplyVoiceAdapter
        initClickEvent()
        initObserve()

        deviceOfflineObserve()
    }

    /**
     * Shows loading and hands the unbind to the host activity, but only if the host is a
     * ReplyVoiceListActivity.
     */
    override fun unbindDevice() {
        mBaseViewModel?.isLoadingProgress()?.value = true
        (activity as? ReplyVoiceListActivity)?.unbindDevice()
    }

    private fun initClickEvent(){
        // 初始化默认开关
        setSwitchCheck(currentReplyVoiceSwitchStatus)

        // 新增语音
        view?.findViewById<LinearLayout>(R.id.llReplyVoiceAddContainer)?.onClick {
            // At most three reply voices; with three or more items a notice appears and the
            // recorder is not opened.
            if(rejectReplyVoiceAdapter?.itemCount != null && rejectReplyVoiceAdapter!!.itemCount >= 3){
                // 如果超过 3个语音提示
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_ipcSettings_reply_add_number_max_tips),
                    getString(R.string.key_common_ok),
                    null,
                    false
                )
                return@onClick
            }
            // Opens the recorder with request code 1, passing the device, type 0x02 and the
            // current reject list.
            requireActivity().startActivityForResult<ReplyVoiceRecordActivity>(
                1,
                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE" to deviceModel,
                "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_TYPE" to 0x02.toByte(),
                "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LIST" to replyVoiceMap["doorbell_reply_voice_type_reject_type"]
            )
        }

        // 处理开关状态
        view?.findViewById<RadioGroup>(R.id.rgCommonReplyVoiceStatusSwitch)!!.onCheckedChange { group, checkedId ->
            if(checkedId == R.id.rbtCommonReplyVoicePlay){
                // setSwitchCheck updates currentReplyVoiceSwitchStatus before it checks a button,
                // so a check made from code finds equal values here and sends nothing.
                if(currentReplyVoiceSwitchStatus != 0x01.toByte()){
                    // 播放对讲信息
                    mBaseViewModel?.isLoadingProgress()?.value = true
                    replyVoiceViewModel.setReplyVoiceSwitchSettingStatus(
                        0x01.toByte(),
                        0x02.toByte()
                    )
                }
            }
            else if(checkedId == R.id.rbtCommonReplyVoiceMute){
                if(currentReplyVoiceSwitchStatus != 0x00.toByte()){
                    // 静音
                    mBaseViewModel?.isLoadingProgress()?.value = true
                    replyVoiceViewModel.setReplyVoiceSwitchSettingStatus(
                        0x00.toByte(),
                        0x02.toByte()
                    )
                }
            }
        }

        // 使用当前回复语音
        rejectReplyVoiceAdapter?.setOnItemSelectedListener(object : CommonReplyVoiceItemAdapter.OnItemSelectedListener{
            override fun onItemSelect(bean: ReplyVoiceBean?) {
                mBaseViewModel?.isLoadingProgress()?.value = true
                // Throws if the bean or its replyId is null; the id is narrowed to a Byte for the
                // device.
                replyVoiceViewModel.setSelectedReplyVoice("doorbell_reply_voice_type_reject_type", bean?.replyId!!.toByte())
            }
        })

        // 删除语音
        rejectReplyVoiceAdapter?.setOnItemDeleteListener(object : CommonReplyVoiceItemAdapter.OnItemDeleteListener{
            override fun onItemDelete(bean: ReplyVoiceBean?, position: Int) {
                // Type 0x02 is the same voice type this screen uses for recording and switch
                // requests.
                showReplyVoiceDeleteDialog(bean, position, 0x02.toByte())
            }
        })

        view?.findViewById<Button>(R.id.btCommonRelyVoiceNext)!!.text = getString(R.string.key_common_complete)
        view?.findViewById<View>(R.id.btCommonRelyVoiceNext)!!.onClick {
            activity?.finish()
        }
    }

    private fun initObserve(){

        // 处理设置回复语音的开关状态
        replyVoiceViewModel.rejectReplyVoiceSwitchStatusSetLiveData.observe(this){
            // Loading is cleared whatever the result. On failure the radio group goes back to the
            // last confirmed state, and the guard above stops that from sending a new request.
            mBaseViewModel?.isLoadingProgress()?.value = false
            if(it.success){
                setSwitchCheck(it.status)
                // Also pushes the confirmed status into the getter LiveData, so both observers
                // stay in agreement.
                replyVoiceViewModel.rejectReplyVoiceSwitchStatusGetLiveData.value = it.status
            }
            else{
                // 设置失败重新勾选回之前的配置
                showTopToastError(getString(R.string.key_common_setting_failed))
                setSwitchCheck(currentReplyVoiceSwitchStatus)
            }
        }

        // 处理获取回复语音的开关状态
        replyVoiceViewModel.rejectReplyVoiceSwitchStatusGetLiveData.observe(this){
            if(it!= null){
                setSwitchCheck(it)
            }
        }

        // 处理语音列表
        replyVoiceViewModel.replyVoiceListLiveData.observe(this){
            // A null map leaves the content hidden and changes nothing, but the loading flag is
            // still cleared.
            replyVoiceViewModel.isLoadingProgress().value = false
            if(it != null){
                // 刷新数据
                view?.findViewById<NestedScrollView>(R.id.contentPanel)!!.visibility = View.VISIBLE
                // Replaces the whole map, so later add and delete actions work on the newest
                // lists.
                replyVoiceMap = it as MutableMap<String, MutableList<ReplyVoiceBean>>
                rejectReplyVoiceAdapter?.notifyData(replyVoiceMap["doorbell_reply_voice_type_reject_type"])
            }
        }

        // 处理删除
        replyVoiceViewModel.rejectReplyVoiceDeleteLiveData.observe(this){
            reSelectedController(it)
        }
    }

    /**
     * After a delete succeeds, picks a new default if needed. Example: list [id 5 default, id 7];
     * deleting 5 sets the flag, the item is removed and the first entry of the map's list is sent
     * as the selection. Deleting 7, which is not the default, skips to the end, clears loading and
     * removes the item.
     */
    private fun reSelectedController(replyVoiceId: Int){
        // 删除回复语音重新请求回复语音列表的第一项为缺省的回复语音
        val dataList = replyVoiceMap["doorbell_reply_voice_type_reject_type"]
        var replyVoiceDefaultFlag = false
        // 判断列表中是否有删除的ReplyVoiceId, 且是否为默认语音
        if(null != dataList){
            for (videoBean in dataList) {
                if(videoBean.replyId == replyVoiceId && videoBean.defaultReply.toInt() == 1){
                    replyVoiceDefaultFlag = true
                    break
                }
            }

            // With only one entry left, no replacement default is chosen.
            if(replyVoiceDefaultFlag && null != dataList && dataList.size >=2){
                rejectReplyVoiceAdapter?.updateDeleteData(replyVoiceId)
                replyVoiceViewModel.setSelectedReplyVoice(
                    "doorbell_reply_voice_type_reject_type",
                    dataList[0].replyId.toByte()
                )

                // Returns without clearing the loading flag, because a selection request is still
                // pending.
                return
            }
        }

        mBaseViewModel?.isLoadingProgress()?.value = false
        rejectReplyVoiceAdapter?.updateDeleteData(replyVoiceId)
    }

    /**
     * Stops any reply voice that is playing when the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        // 处理停止正在播放的对讲录音消息
        (rejectReplyVoiceAdapter)?.pausePlayingMsg()
    }

    /**
     * 处理切换回复语音的开关状态
     */
    private fun setSwitchCheck(status: Byte){
        // Any status other than 0x00 or 0x01 is ignored, leaving both the buttons and the stored
        // state as they were.
        if(status == 0x01.toByte()){
            currentReplyVoiceSwitchStatus = 0x01
            view?.findViewById<RadioButton>(R.id.rbtCommonReplyVoicePlay)!!.isChecked = true
        }
        else if(status == 0x00.toByte()){
            currentReplyVoiceSwitchStatus = 0x00
            view?.findViewById<RadioButton>(R.id.rbtCommonReplyVoiceMute)!!.isChecked = true
        }
    }

    /**
     * 删除录音回复提示框
     */
    private fun showReplyVoiceDeleteDialog(
        bean: ReplyVoiceBean?,
        position: Int,
        replyVoiceType: Byte
    ){
        // The right button confirms the delete; the left button only redraws the list and deletes
        // nothing.
        DialogUtils.showOkCancelDialog(
            requireActivity(),
            getString(R.string.key_ipcSettings_reply_delete_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                override fun rightButton() {
                    mBaseViewModel?.isLoadingProgress()?.value = true
                    // Throws if the bean or its replyId is null; position and type go with the id
                    // to the view model.
                    replyVoiceViewModel.deleteReplyVoice(
                        bean?.replyId!!.toByte(),
                        position,
                        replyVoiceType
                    )
                }

                override fun leftButton() {
                    rejectReplyVoiceAdapter?.notifyDataSetChanged()
                }
            })
    }

    /**
     * 处理设备离线/上线状态检测
     */
    private fun deviceOfflineObserve(){
        // Zero or higher counts as online. A negative code turns off loading, disconnects and
        // shows the offline view with the code added in parentheses. The value -90 picks a
        // different message, and the retry action asks the host activity to query the list again.
        replyVoiceViewModel.mDeviceCommander.baseP2pModel.deviceOnLineLiveData.observe(this){
            if (it >= 0) {
                showOnlineView()
            } else {
                mBaseViewModel?.isLoadingProgress()?.value = false
                replyVoiceViewModel.mDeviceCommander.disConnect {  }
                showOfflineView("${if(it == "-90".toInt())
                    requireActivity().getString(R.string.key_common_info_device_offline)
                else
                    requireActivity().getString(R.string.key_ipcSettings_device_offline_tips)}\n(${it})"){
                    (activity as? ReplyVoiceListActivity)?.queryReplyVoiceList()
                }
            }
        }
    }
}
