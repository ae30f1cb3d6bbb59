/*
 * Backs the doorbell reply-voice settings screen by sending commands to one device and posting
 * each result into LiveData for the UI to observe. Every device call goes through
 * mDeviceCommander.launchConnect, and its callback posts either a result into a category-specific
 * LiveData or an error code into commonErrorLiveData. The categories are addressed two ways: by
 * the string keys in the companion object for the grouped list, and by byte codes 1, 2, 4 and 5
 * for switch and delete commands. replyVoiceListLiveData is the shared state: queryReplyVoiceList
 * fills it, setSelectedReplyVoice edits its beans in place and reposts it, and
 * deleteAllDownLoadReplyVoice reads it, so the latter two only act on categories once a list query
 * has delivered a map.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_DOORBELL_VOICE_MESSAGE_GET
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.briririo.utils.FileUtil
import com.vlog.ViseLog

/**
 * Built per device; the DeviceModel is only used once, to obtain the commander below.
 */
class ReplyVoiceListViewModel(deviceModel: DeviceModel) : BaseViewModel() {
    /**
     * Keys of the map delivered by getDoorbellVoiceReply; deleteAllDownLoadReplyVoice reads
     * exactly these four, and setSelectedReplyVoice expects its type argument to be one of them.
     */
    companion object {
        const val DOORBELL_VOICE_REPLY_TYPE_FAMILY_SRC = "doorbell_reply_voice_type_family_src"
        const val DOORBELL_VOICE_REPLY_TYPE_STRANGER_SRC = "doorbell_reply_voice_type_stranger_src"
        const val DOORBELL_REPLY_VOICE_TYPE_NO_ANSWER_SRC =
            "doorbell_reply_voice_type_no_answer_type"
        const val DOORBELL_REPLY_VOICE_TYPE_REJECT_SRC = "doorbell_reply_voice_type_reject_type"
    }

    private val systemDefaultReplyVoice: Byte = 1
    /**
     * Category key to reply list; null is posted when the query fails, so observers must accept a
     * null map.
     */
    var replyVoiceListLiveData: MutableLiveData<Map<String, MutableList<ReplyVoiceBean>>> =
        MutableLiveData()

    /**
     * Results of setReplyVoiceSwitchSettingStatus, one per category, chosen by type code 1, 2, 4
     * or 5; each carries a success flag and the status that was requested.
     */
    var noAnswerReplyVoiceSwitchStatusSetLiveData: MutableLiveData<ReplyVoiceSwitchStatusBean> =
        MutableLiveData()
    var rejectReplyVoiceSwitchStatusSetLiveData: MutableLiveData<ReplyVoiceSwitchStatusBean> =
        MutableLiveData()
    var familyReplyVoiceSwitchStatusSetLiveData: MutableLiveData<ReplyVoiceSwitchStatusBean> =
        MutableLiveData()
    var strangerReplyVoiceSwitchStatusSetLiveData: MutableLiveData<ReplyVoiceSwitchStatusBean> =
        MutableLiveData()

    /**
     * Carry the id of a deleted reply voice, posted only when the device reports success.
     */
    var noAnswerReplyVoiceDeleteLiveData: MutableLiveData<Int> = MutableLiveData()
    var rejectReplyVoiceDeleteLiveData: MutableLiveData<Int> = MutableLiveData()
    var familyReplyVoiceDeleteLiveData: MutableLiveData<Int> = MutableLiveData()
    var strangerReplyVoiceDeleteLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Switch states read back from the device; 0 is posted when the response or the field is
     * missing.
     */
    var noAnswerReplyVoiceSwitchStatusGetLiveData: MutableLiveData<Byte> = MutableLiveData()
    var rejectReplyVoiceSwitchStatusGetLiveData: MutableLiveData<Byte> = MutableLiveData()
    var familyReplyVoiceSwitchStatusGetLiveData: MutableLiveData<Byte> = MutableLiveData()
    var strangerReplyVoiceSwitchStatusGetLiveData: MutableLiveData<Byte> = MutableLiveData()


    /**
     * Shared error sink for list, select and delete calls; -90 is used when a response reports
     * failure without an error value.
     */
    var commonErrorLiveData: MutableLiveData<Int> = MutableLiveData()
    val mDeviceCommander: DeviceSettingCommander =
        DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)

    /**
     * The Int type is narrowed to Byte before sending, so values above 127 wrap, e.g. 200 becomes
     * -56.
     */
    fun queryReplyVoiceList(context: Context, type: Int) {
        mDeviceCommander.launchConnect { cmd, _ ->
            cmd.getDoorbellVoiceReply(
                context,
                type.toByte(),
                object : BriririoCmdCallback<Map<String, MutableList<ReplyVoiceBean>>?> {
                    override fun onResponse(response: Map<String, MutableList<ReplyVoiceBean>>?) {
                        ViseLog.i("Query Reply Voice List Success")
                        replyVoiceListLiveData.postValue(response)
                    }

                    override fun onFailure(errorCode: Int) {
                        // Posting null clears any previously shown list as well as reporting the
                        // error.
                        commonErrorLiveData.postValue(errorCode)
                        ViseLog.i("Query Reply Voice List fail")
                        replyVoiceListLiveData.postValue(null)
                    }
                })
        }
    }

    /**
     * One device query returns all four switch fields; type only picks which pair is published: 1
     * gives no-answer and reject, 2 gives family and stranger, and any other value publishes
     * nothing even on success.
     */
    fun queryReplyVoiceSwitchSettingStatus(type: Int) {
        mDeviceCommander.launchConnect { cmd, _ ->
            cmd.queryReplyVoiceSwitchSettingStatus().execute(
                object : BriririoCmdCallback<APP_DOORBELL_VOICE_MESSAGE_GET?> {
                    override fun onResponse(response: APP_DOORBELL_VOICE_MESSAGE_GET?) {
                        when (type) {
                            1 -> {
                                // Null at any step of the chain yields null, which the ?: 0 below
                                // turns into 0, so a null response posts 0 for both switches.
                                val noAnswerSwitchStatus: Byte? =
                                    response?.norReplayType?.value?.toByte()
                                val rejectSwitchStatus: Byte? =
                                    response?.refReplayType?.value?.toByte()
                                ViseLog.i("Query Reply Voice Switch Setting Status Success " +
                                        "noAnswerSwitchStatus = $noAnswerSwitchStatus, " +
                                        "rejectSwitchStatus = $rejectSwitchStatus")
                                noAnswerReplyVoiceSwitchStatusGetLiveData.postValue(
                                    noAnswerSwitchStatus ?: 0
                                )
                                rejectReplyVoiceSwitchStatusGetLiveData.postValue(rejectSwitchStatus ?: 0)
                            }
                            2 -> {
                                val familySwitchStatus: Byte? = response?.familyType?.value?.toByte()
                                val strangerSwitchStatus: Byte? = response?.strangerType?.value?.toByte()
                                ViseLog.i("Query Reply Voice Switch Setting Status Success " +
                                        "familySwitchStatus = $familySwitchStatus, " +
                                        "strangerSwitchStatus = $strangerSwitchStatus")
                                strangerReplyVoiceSwitchStatusGetLiveData
                                    .postValue(strangerSwitchStatus ?: 0)
                                familyReplyVoiceSwitchStatusGetLiveData
                                    .postValue(familySwitchStatus ?: 0)
                            }
                        }
                    }

                    // Failure is only logged; no LiveData is posted, so observers of the get
                    // LiveData receive nothing.
                    override fun onFailure(errorCode: Int) {
                        ViseLog.i("Query Reply Voice Switch Setting Status fail")
                    }
                })
        }
    }

    /**
     * The command takes its arguments as type then status, the reverse of this method's
     * parameters.
     */
    fun setReplyVoiceSwitchSettingStatus(switchStatus: Byte, replyVoiceType: Byte) {
        mDeviceCommander.launchConnect { cmd, _ ->
            cmd.setReplyVoiceSwitchSettingStatus(replyVoiceType, switchStatus).execute(
                object : BriririoCmdCallback<FWCommonResponse?> {
                    override fun onResponse(response: FWCommonResponse?) {
                        // A null response counts as failure; in both branches status echoes the
                        // requested switchStatus rather than a value read from the device.
                        val result = ReplyVoiceSwitchStatusBean()
                        when {
                            response?.success() == true -> {
                                result.success = true
                                result.status = switchStatus
                                ViseLog.i("Setting Reply Voice Switch Status Success")
                            }
                            else -> {
                                result.success = false
                                result.status = switchStatus
                                ViseLog.i("Setting Reply Voice Switch Status fail")
                            }
                        }
                        // Routing by code: 1 no-answer, 2 reject, 4 family, 5 stranger; any other
                        // code posts nothing.
                        when (replyVoiceType) {
                            1.toByte() -> {
                                noAnswerReplyVoiceSwitchStatusSetLiveData.postValue(result)
                            }
                            2.toByte() -> {
                                rejectReplyVoiceSwitchStatusSetLiveData.postValue(result)
                            }
                            4.toByte() -> {
                                familyReplyVoiceSwitchStatusSetLiveData.postValue(result)
                            }
                            5.toByte() -> {
                                strangerReplyVoiceSwitchStatusSetLiveData.postValue(result)
                            }
                        }
                    }

                    // Transport failure builds the same failed result and routes it by the same
                    // codes; errorCode is only dropped, not forwarded to commonErrorLiveData.
                    override fun onFailure(errorCode: Int) {
                        val result = ReplyVoiceSwitchStatusBean()
                        result.success = false
                        result.status = switchStatus
                        ViseLog.i("Setting Reply Voice Switch Status fail")
                        when (replyVoiceType) {
                            1.toByte() -> {
                                noAnswerReplyVoiceSwitchStatusSetLiveData.postValue(result)
                            }
                            2.toByte() -> {
                                rejectReplyVoiceSwitchStatusSetLiveData.postValue(result)
                            }
                            4.toByte() -> {
                                familyReplyVoiceSwitchStatusSetLiveData.postValue(result)
                            }
                            5.toByte() -> {
                                strangerReplyVoiceSwitchStatusSetLiveData.postValue(result)
                            }
                        }
                    }
                })
        }
    }

    /**
     * type is a key of the list map, while replyVoiceId is sign-extended to Short for the command,
     * so Byte -1 is sent as -1.
     */
    fun setSelectedReplyVoice(type: String, replyVoiceId: Byte) {
        mDeviceCommander.launchConnect { cmd, _ ->
            cmd.setDoorBellVoiceReply(replyVoiceId.toShort()).execute(
                object : BriririoCmdCallback<FWCommonResponse?> {
                    override fun onResponse(response: FWCommonResponse?) {
                        // Read on the callback thread; a value still pending from postValue is not
                        // visible here yet.
                        val replyVoiceMap = replyVoiceListLiveData.value
                        when {
                            response?.success() == true -> {
                                if (replyVoiceMap != null) {
                                    val replyVoiceList = replyVoiceMap[type]
                                    if (replyVoiceList != null) {
                                        // Exactly the matching entries in this category get
                                        // defaultReply 1 and all others 0; other categories keep
                                        // their flags. Example: ids 1, 2, 3 with id 2 selected
                                        // give 0, 1, 0.
                                        for (replyVoice in replyVoiceList) {
                                            if (replyVoice.replyId == replyVoiceId.toInt()) {
                                                replyVoice.defaultReply = 1
                                            } else {
                                                replyVoice.defaultReply = 0
                                            }
                                        }
                                    }
                                }
                                ViseLog.i("select default reply voice success")
                            }
                            else -> {
                                // -90 is posted when the response is null or carries no error
                                // value.
                                commonErrorLiveData.postValue(response?.error?.value ?: -90)
                                ViseLog.i("select default reply voicefail!")
                            }
                        }
                        // Reposted in both branches, so observers refresh even after a rejected
                        // selection; the beans were changed in place, so the same map object is
                        // reposted, or null if no list was loaded.
                        replyVoiceListLiveData.postValue(replyVoiceMap)
                    }

                    // A transport failure does not repost the list, unlike the rejected-response
                    // path above.
                    override fun onFailure(errorCode: Int) {
                        commonErrorLiveData.postValue(errorCode)
                        ViseLog.i("select default reply voicefail!")
                    }
                })
        }
    }

    /**
     * Only the device copy is removed; replyVoiceListLiveData is not changed here, so the cached
     * map still holds the entry.
     */
    fun deleteReplyVoice(
        replyVoiceId: Byte,
        position: Int,
        replyVoiceType: Byte
    ) {
        mDeviceCommander.launchConnect { cmd, _ ->
            cmd.deleteReplyVoice(replyVoiceId.toShort()).execute(object :
                BriririoCmdCallback<FWCommonResponse?> {
                override fun onResponse(response: FWCommonResponse?) {
                    when {
                        response?.success() == true -> {
                            // Same type codes as the switch setters; an unknown code still logs
                            // success but posts nothing.
                            when (replyVoiceType) {
                                1.toByte() -> noAnswerReplyVoiceDeleteLiveData.postValue(replyVoiceId.toInt())
                                2.toByte() -> rejectReplyVoiceDeleteLiveData.postValue(replyVoiceId.toInt())
                                4.toByte() -> familyReplyVoiceDeleteLiveData.postValue(replyVoiceId.toInt())
                                5.toByte() -> strangerReplyVoiceDeleteLiveData.postValue(replyVoiceId.toInt())
                            }
                            ViseLog.i("delete reply voice success")
                        }
                        else -> {
                            commonErrorLiveData.postValue(response?.error?.value ?: -90)
                            ViseLog.i("delete reply voice fail!")
                        }
                    }
                }

                override fun onFailure(errorCode: Int) {
                    commonErrorLiveData.postValue(errorCode)
                    ViseLog.i("delete reply voice fail!")
                }
            })
        }
    }

    /**
     * Local cleanup only: no device command is sent and it runs synchronously on the calling
     * thread. It deletes the saved file of every bean in the four known categories, ignores any
     * other map keys, and leaves both the map and each bean's replyVoiceSavePath unchanged. With
     * no list loaded it does nothing.
     */
    fun deleteAllDownLoadReplyVoice() {
        val replyVoiceMap = replyVoiceListLiveData.value
        if (replyVoiceMap != null) {
            val noAnswerReplyVoiceList = replyVoiceMap[DOORBELL_REPLY_VOICE_TYPE_NO_ANSWER_SRC]
            val rejectReplyVoiceList = replyVoiceMap[DOORBELL_REPLY_VOICE_TYPE_REJECT_SRC]
            val familyReplyVoiceList = replyVoiceMap[DOORBELL_VOICE_REPLY_TYPE_FAMILY_SRC]
            val strangerReplyVoiceList = replyVoiceMap[DOORBELL_VOICE_REPLY_TYPE_STRANGER_SRC]

            if (noAnswerReplyVoiceList != null && noAnswerReplyVoiceList.isNotEmpty()) {
                for (noAnswerReplyVoice in noAnswerReplyVoiceList) {
                    // The deleteFile result is only logged; a failed delete does not stop the loop
                    // over the remaining files.
                    val isSuccess = FileUtil.deleteFile(noAnswerReplyVoice.replyVoiceSavePath)
                    ViseLog.i("Delete noAnswerReplyVoice: ${noAnswerReplyVoice.replyVoiceSavePath}, " +
                            "replyVoiceName: ${noAnswerReplyVoice.replyVoiceName}, " +
                            "ReplyId:${noAnswerReplyVoice.replyId}, " +
                            "isSuccess: $isSuccess")
                }
            }
            if (rejectReplyVoiceList != null && rejectReplyVoiceList.isNotEmpty()) {
                for (rejectReplyVoice in rejectReplyVoiceList) {
                    val isSuccess = FileUtil.deleteFile(rejectReplyVoice.replyVoiceSavePath)
                    ViseLog.i("Delete rejectReplyVoice: ${rejectReplyVoice.replyVoiceSavePath}, " +
                            "replyVoiceName: ${rejectReplyVoice.replyVoiceName}, " +
                            "ReplyId:${rejectReplyVoice.replyId}, " +
                            "isSuccess: $isSuccess")
                }
            }
            if (familyReplyVoiceList != null && familyReplyVoiceList.isNotEmpty()) {
                for (familyReplyVoice in familyReplyVoiceList) {
                    val isSuccess = FileUtil.deleteFile(familyReplyVoice.replyVoiceSavePath)
                    ViseLog.i("Delete familyReplyVoice: ${familyReplyVoice.replyVoiceSavePath}, " +
                            "replyVoiceName: ${familyReplyVoice.replyVoiceName}, " +
                            "ReplyId:${familyReplyVoice.replyId}, " +
                            "isSuccess: $isSuccess")
                }
            }
            if (strangerReplyVoiceList != null && strangerReplyVoiceList.isNotEmpty()) {
                for (strangerReplyVoice in strangerReplyVoiceList) {
                    val isSuccess = FileUtil.deleteFile(strangerReplyVoice.replyVoiceSavePath)
                    ViseLog.i("Delete strangerReplyVoice: ${strangerReplyVoice.replyVoiceSavePath}, " +
                            "replyVoiceName: ${strangerReplyVoice.replyVoiceName}, " +
                            "ReplyId:${strangerReplyVoice.replyId}, " +
                            "isSuccess: $isSuccess")
                }
            }
        }
    }

}
