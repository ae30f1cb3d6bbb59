/*
 * Decodes a device's binary list of reply voices into ReplyVoiceBean objects, and builds the
 * parameter map used to register a paired device. parseMsgData walks fixed 40-byte records after a
 * one-byte count and trims each name. It gives each record a local .aac path through voiceFileName
 * and sorts the beans into four category lists, with flagged system defaults moved to the front.
 * The type argument then picks which two lists are returned.
 */
package com.briririo.p2p.setting

import android.content.Context

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.p2p.setting.enums.ENUM_REPLY_VOICE
import com.briririo.smarthome.data.DeviceModel
import com.briririo.utils.FileUtil
import com.briririo.utils.Packet
import com.vlog.ViseLog

import java.io.File
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

class DataParseUtil {
    companion object {
        @JvmStatic
        fun parseMsgData(
            context: Context,
            buffer: ByteArray,
            type: Int
        ): Map<String, List<ReplyVoiceBean>> {
            // The count is a signed byte, so a value of 0x80 or above becomes negative and the
            // count > 0 check skips parsing, leaving the lists empty. The buffer must hold at
            // least 1 + count * 40 bytes, or the copies below throw.
            val count = buffer[0].toInt()
            val backMap = mutableMapOf<String, List<ReplyVoiceBean>>()
            val noAnswerList = mutableListOf<ReplyVoiceBean>()
            val rejectList = mutableListOf<ReplyVoiceBean>()
            val familyList = mutableListOf<ReplyVoiceBean>()
            val strangerList = mutableListOf<ReplyVoiceBean>()
            ViseLog.i("Receive ReplyVoice Count = $count")
            if (count > 0) {
                for (index in 0 until count) {
                    val replyVoiceBean = ReplyVoiceBean()
                    // Each record is 40 bytes: type at +0, reply id at +1, flag byte at +2, four
                    // length bytes at +3, duration at +7 and a 32-byte name at +8. For index 2 the
                    // record starts at 1 + 2 * 40 = 81, and its name spans bytes 89 to 120.
                    val voiceBeanIndex = 1 + (index * 40)
                    //设置类型
                    val voiceReplyType = buffer[voiceBeanIndex].toInt()
                    replyVoiceBean.voiceReplyType = voiceReplyType
                    //设置回复语音id
                    replyVoiceBean.replyId = buffer[voiceBeanIndex + 1].toInt()
                    //设置缺省标记
                    val defaultTag = buffer[voiceBeanIndex + 2]
                    // Bit 0 of the flag byte is kept as defaultReply (0 or 1). Bits 1, 2, 4 and 5
                    // are read below as the system-default mark for the no-answer, reject, family
                    // and stranger categories.
                    replyVoiceBean.defaultReply = (defaultTag.toInt() shr 0 and 1).toByte()
                    //设置语音数据长度
                    val lenArray = ByteArray(4)
                    System.arraycopy(
                        buffer,
                        voiceBeanIndex + 3,
                        lenArray,
                        0,
                        lenArray.size
                    )
                    // The length is only stored and logged; it is never checked against the
                    // buffer.
                    replyVoiceBean.len = Packet.byteArrayToInt_Little(lenArray)
                    //设置播放时间
                    replyVoiceBean.duration = buffer[voiceBeanIndex + 7].toInt()
                    //设置语音名称
                    val nameArray = ByteArray(32)
                    System.arraycopy(
                        buffer,
                        voiceBeanIndex + 8,
                        nameArray,
                        0,
                        nameArray.size
                    )
                    val temp = String(nameArray, Charsets.UTF_8)
                    var st = 0
                    var end = temp.length - 1
                    var entFlag = 0
                    // Trims from both ends every char whose code is at or below 0x20, which covers
                    // NUL padding as well as spaces. The front is scanned until the first visible
                    // char (entFlag becomes 1), then the back moves inward. A name made only of
                    // padding leaves end at st - 1 and yields an empty string.
                    while (st <= end) {
                        var c = 0
                        c =
                            if (entFlag == 0) temp[st].toInt() else temp[end].toInt()
                        val empty = c <= 0x20
                        if (entFlag == 0) {
                            if (!empty) {
                                entFlag = 1
                            } else {
                                st++
                            }
                        } else {
                            if (!empty) {
                                break
                            }
                            end--
                        }
                    }
                    replyVoiceBean.replyVoiceName = temp.subSequence(st, end + 1).toString()
                    ViseLog.i("Receive ReplyVoice: ${replyVoiceBean.replyVoiceName}, dataSize = ${replyVoiceBean.len}")
                    replyVoiceBean.playStatus = ReplyVoiceBean.REPLY_VOICE_STATUS_STOP
                    // Only the four known types get a save path and a list; a record of any other
                    // type is parsed and then dropped.
                    if (voiceReplyType == ENUM_REPLY_VOICE.DOORBELL_REPLY_VOICE_TYPE_NO_ANSWER.value) {
                        replyVoiceBean.replyVoiceSavePath = FileUtil.getAbsolutePath(
                            context,
                            "msg/noanswer",
                            "${voiceFileName(replyVoiceBean.replyVoiceName)}.aac"
                        )
                        // A flagged system default is inserted at index 0, so it is listed first;
                        // if several records carry the flag, the last one parsed ends up first.
                        if (((defaultTag.toInt() shr 1) and 1) == 1) {
                            replyVoiceBean.isSystemDefaultReplyVoice = true
                            noAnswerList.add(0, replyVoiceBean)
                        } else {
                            replyVoiceBean.isSystemDefaultReplyVoice = false
                            noAnswerList.add(replyVoiceBean)
                        }
                    } else if (voiceReplyType == ENUM_REPLY_VOICE.DOORBELL_REPLY_VOICE_TYPE_REJECT.value) {
                        replyVoiceBean.replyVoiceSavePath = FileUtil.getAbsolutePath(
                            context,
                            "msg/refuse",
                            "${voiceFileName(replyVoiceBean.replyVoiceName)}.aac"
                        )
                        if (((defaultTag.toInt() shr 2) and 1) == 1) {
                            replyVoiceBean.isSystemDefaultReplyVoice = true
                            rejectList.add(0, replyVoiceBean)
                        } else {
                            replyVoiceBean.isSystemDefaultReplyVoice = false
                            rejectList.add(replyVoiceBean)
                        }
                    } else if (voiceReplyType == ENUM_REPLY_VOICE.DOORBELL_VOICE_REPLY_TYPE_FAMILY.value) {
                        replyVoiceBean.replyVoiceSavePath =
                            FileUtil.getAbsolutePath(
                                context,
                                "msg/family",
                                "${voiceFileName(replyVoiceBean.replyVoiceName)}.aac"
                            )
                        if (((defaultTag.toInt() shr 4) and 1) == 1) {
                            replyVoiceBean.isSystemDefaultReplyVoice = true
                            familyList.add(0, replyVoiceBean)
                        } else {
                            replyVoiceBean.isSystemDefaultReplyVoice = false
                            familyList.add(replyVoiceBean)
                        }
                    } else if (voiceReplyType == ENUM_REPLY_VOICE.DOORBELL_VOICE_REPLY_TYPE_STRANGER.value) {
                        replyVoiceBean.replyVoiceSavePath = FileUtil.getAbsolutePath(
                            context,
                            "msg/stranger",
                            "${voiceFileName(replyVoiceBean.replyVoiceName)}.aac"
                        )
                        if (((defaultTag.toInt() shr 5) and 1) == 1) {
                            replyVoiceBean.isSystemDefaultReplyVoice = true
                            strangerList.add(0, replyVoiceBean)
                        } else {
                            replyVoiceBean.isSystemDefaultReplyVoice = false
                            strangerList.add(replyVoiceBean)
                        }
                    }
                }
            }
            // Type 1 returns the no-answer and reject lists, and type 2 returns the family and
            // stranger lists; any other type returns an empty map. The two lists not chosen are
            // still built, then discarded.
            when (type) {
                1 -> {
                    backMap["doorbell_reply_voice_type_no_answer_type"] =
                        noAnswerList
                    backMap["doorbell_reply_voice_type_reject_type"] = rejectList
                }
                2 -> {
                    backMap["doorbell_reply_voice_type_family_src"] = familyList
                    backMap["doorbell_reply_voice_type_stranger_src"] = strangerList
                }
            }
            return backMap
        }

        @JvmStatic
        fun parseAddResultData(
            deviceModel: DeviceModel,
            pairModelCode: String,
            pairMac: String,
            pairDeviceVersion: String,
            familyId: String
        ): Map<String, String> {
            // The token and gatewayDeviceId fall back to empty strings when null, and pairMac
            // fills both deviceId and deviceMAC.
            val requestCreateDeviceMap = HashMap<String, String>()
            requestCreateDeviceMap["token"] = MKDataUtil.getToken() ?: ""
            requestCreateDeviceMap["modelCode"] = pairModelCode
            requestCreateDeviceMap["deviceId"] = pairMac
            requestCreateDeviceMap["gatewayDeviceId"] = deviceModel.deviceId ?: ""
            requestCreateDeviceMap["deviceName"] = ModelCodeUtil.Function.getDefaultName(pairModelCode)
            requestCreateDeviceMap["familyId"] = familyId
            requestCreateDeviceMap["deviceMAC"] = pairMac
            requestCreateDeviceMap["deviceVersion"] = pairDeviceVersion
            return requestCreateDeviceMap
        }

        /**
         * Keeps only the last path segment, so "a/b" becomes "b" and the file lands directly in
         * the category folder. A null name gives an empty string, which yields a file named
         * ".aac".
         */
        private fun voiceFileName(name: String?): String {
            return File(name ?: "").name
        }
    }
}

/**
 * From Java, this top-level constant is reached through the DataParseUtilKt class.
 */
const val systemDefaultReplyVoice:Byte = 0x01
