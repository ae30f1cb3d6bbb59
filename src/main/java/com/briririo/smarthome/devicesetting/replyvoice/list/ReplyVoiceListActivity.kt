/*
 * Shows a doorbell's voice-reply list inside a navigation host, choosing the nav graph and toolbar
 * title from an int extra. initDataBeforeView reads the extras and builds the view models, and
 * initData relies on what it sets. initData then sets the graph, attaches the error observer,
 * raises the loading flag and queries both the switch status and the list. The reply view model
 * also serves as mBaseViewModel, so loading-progress updates go through it.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R

class ReplyVoiceListActivity : BaseActivity() {

    private var voiceQueryType = 1 //列表查询的类型

    /**
     * 设备
     */
    private var deviceModel: DeviceModel? = null

    private var replyVoiceViewModel: ReplyVoiceListViewModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null

    /**
     * Byte codes for switch states and reply types; they are compared with the int extra through
     * toInt().
     */
    companion object {
        const val replyVoiceSwitchTurnOnStatus: Byte = 0x01  //自动语音回复开关开
        const val replyVoiceSwitchTurnOffStatus: Byte = 0x00  //自动语音回复开关关
        const val DOORBELL_REPLY_VOICE_TYPE_NO_ANSWER: Byte = 0x01//未接听

        const val DOORBELL_REPLY_VOICE_TYPE_REJECT: Byte = 0x02//拒绝接听

        const val DOORBELL_VOICE_REPLY_TYPE_STRANGER: Byte = 0x05//留影留言陌生人
        const val DOORBELL_VOICE_REPLY_TYPE_FAMILY: Byte = 0x04 //留影留言亲友

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doorbell_reply_voice_list)
    }

    override fun initDataBeforeView() {
        // A missing extra falls back to 1 (no answer). Only 1 and 2 select a nav graph below, but
        // any other value, such as 4 or 5, is still passed to the queries.
        voiceQueryType =
            intent.getIntExtra("com.briririo.smarthome.common.IntentKey.extra_reply_voice_type", DOORBELL_REPLY_VOICE_TYPE_NO_ANSWER.toInt())
        deviceModel = (intent.getParcelableExtra<Parcelable>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as? DeviceModel)
        // With no device or no deviceId, both replyVoiceViewModel and mBaseViewModel stay null.
        // Every later safe call then does nothing, so no query or error observation runs.
        if (deviceModel != null && deviceModel!!.deviceId != null) {
            replyVoiceViewModel = ViewModelProvider(this, ReplayFactory(deviceModel!!)).get(
                ReplyVoiceListViewModel::class.java
            )
        }
        mBaseViewModel = replyVoiceViewModel
        deviceModel?.let {
            // The TUTK view model needs only a device, not a deviceId.
            mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(it))
                .get(DeviceSettingTUTKViewModel::class.java)
        }


    }

    override fun initData() {
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow) //设置back图标
        commonToolbar?.setNavigationOnClickListener{
            onBackPressed()
        }

        when (voiceQueryType) {
            DOORBELL_REPLY_VOICE_TYPE_NO_ANSWER.toInt() -> {
                toolbarTitle?.text =getString(R.string.key_ipcSettings_auto_reply)
                findNavController(R.id.navHostReplyVoiceFragment).setGraph(R.navigation.nav_graph_doorbell_reply_voice_list)
            }
            DOORBELL_REPLY_VOICE_TYPE_REJECT.toInt() -> {
                toolbarTitle?.text = getString(R.string.key_ipcSettings_voice_message_title)
                findNavController(R.id.navHostReplyVoiceFragment).setGraph(R.navigation.nav_graph_ex_reply_voice_list)
            }
        }

        commonErrorObserve()
        mBaseViewModel?.isLoadingProgress()?.value = true
        queryReplyVoiceList()
    }


    /**
     * 解绑设备
     */
    fun unbindDevice() {
        // The unbind address falls back from mac to btAddress, then to an empty string.
        mTUTKViewModel?.unbindDevice(deviceModel?.mac ?: deviceModel?.btAddress ?: "")
    }

    // 重新查询一次

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1 with result 2 refreshes. It reloads the list alone, not the switch status
        // that queryReplyVoiceList also queries.
        if (requestCode == 1 && resultCode == 2) {
            mBaseViewModel?.isLoadingProgress()?.value = true
            replyVoiceViewModel?.queryReplyVoiceList(this, voiceQueryType)
        }
    }

    /**
     * 查询自动语音回复列表
     */
    fun queryReplyVoiceList() {
        //开关状态
        replyVoiceViewModel?.queryReplyVoiceSwitchSettingStatus(voiceQueryType)
        //列表
        replyVoiceViewModel?.queryReplyVoiceList(this, voiceQueryType)
    }


    /**
     * 统一错误
     */
    private fun commonErrorObserve() {
        replyVoiceViewModel?.commonErrorLiveData?.observe(this,
            Observer {
                // The branches are tested in order. Only -20015 has a visible effect: an offline
                // toast, and the loading flag raised in initData is cleared. Other codes,
                // including non-negative ones, do nothing here.
                val success = it >= 0
                when {
                    success -> {

                    }
                    !success && it != -20015 -> {
                    }
                    it == -20016 -> {

                    }
                    it == -20019 -> {

                    }
                    it == -20025 -> {

                    }
                    it == -20015 -> {
                        showTopToastError(getString(R.string.key_ipcSettings_device_offline_tips))
                        mBaseViewModel?.isLoadingProgress()?.value = false
                    }
                }

            })

    }


    override fun onDestroy() {
        super.onDestroy()
        // Downloaded reply voices are deleted when the activity is destroyed, after the base class
        // has run its own teardown.
        replyVoiceViewModel?.deleteAllDownLoadReplyVoice()
    }


}
