/*
 * Downloads one reply voice over an RDT channel into memory in chunks of at most 100 KiB, then
 * writes it to disk and plays it. The loop reads chunks from the controller until the declared
 * length is reached, or until a read returns nothing or throws. The nested finishDownLoad then
 * decides success or failure from the byte count. Both outcomes are reported through
 * mDownLoadListener, and the controller's RDT channel is destroyed on every exit path.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import com.briririo.p2p.rdt.RDTController
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.ItemDoorbellReplyVoiceListBinding
import com.briririo.utils.FileUtil
import com.vlog.ViseLog
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import org.jetbrains.anko.runOnUiThread

fun CommonReplyVoiceItemAdapter.downLoadReplyVoiceData(bean: ReplyVoiceBean, controller: RDTController?, position: Int, binding: ItemDoorbellReplyVoiceListBinding) {
    val len = bean.len
    // The buffer holds the whole file; maxOf keeps a negative len from throwing here, before the
    // check below rejects it.
    var fileByte = ByteArray(maxOf(len, 0))

    if (len <= 0) {
        mDownLoadListener?.downLoadFail()
        mContext?.runOnUiThread {
            binding.ivItemDoorbellReplyVoiceListPlay?.setImageResource(R.mipmap.ic_sentry_response_play)
        }
        with(bean) {
            playStatus = 1
        }
        controller?.destroyRDT()
        ViseLog.i("downLoad ReplyVoice ${bean.replyVoiceName} invalid, size: $len")
        return
    }

    // remainder counts the bytes still expected and is reduced by the previous chunk at the top of
    // each pass, so with len 250000 the requests are 102400, 102400, then 45200.
    var remainder: Int = len
    var per_count: Int = 0
    var sum_count: Int = 0

    fun finishDownLoad() {
        // A short count, including one left by an early break, fails the download and resets the
        // play icon and playStatus.
        if (sum_count < len) {
            mDownLoadListener?.downLoadFail()
            mContext?.runOnUiThread {
                binding.ivItemDoorbellReplyVoiceListPlay?.setImageResource(R.mipmap.ic_sentry_response_play)
            }
            with(bean) {
                playStatus = 1
            }
            ViseLog.i("replyVoice ${bean.replyVoiceName} downLoad fail, sum_count = $sum_count")
        } else {
            var downLoadPath: String? = null
            try {
                downLoadPath = FileUtil.getTargetFolder(bean.replyVoiceSavePath)
                var bos = BufferedOutputStream(FileOutputStream(downLoadPath))
                bos.write(fileByte, 0, sum_count)
                bos.flush()
                bos.close()
                ViseLog.i("replyVoice ${bean.replyVoiceName} downLoad success, downLoadPath: $downLoadPath")
                bean.replyVoiceSavePath = downLoadPath

                playReplyVoice(downLoadPath!!, position, binding)
            } catch (e: Exception) {
                ViseLog.i(e.message)
            }
            // This call sits after the catch, so it fires even when writing the file or starting
            // playback threw.
            mDownLoadListener?.downLoadSuccess()
        }
    }

    try {
        while (true) {
            if (sum_count < len) {
                remainder -= per_count
                try {
                    val down_byte = if (remainder >= 100 * 1024) {
                        100 * 1024
                    } else {
                        remainder
                    }
                    var per_down_byte = ByteArray(down_byte)

                    // A null controller makes !! throw; the inner catch logs it, and control falls
                    // through to the final break.
                    per_count = controller?.receiveAudioData(down_byte, per_down_byte)!!
                    ViseLog.i("replyVoice ${bean.replyVoiceName} downLoad result, $per_count")

                    // 未收到数据时结束下载
                    if (per_count <= 0) {
                        break
                    }
                    System.arraycopy(per_down_byte, 0, fileByte, sum_count, per_count)
                    try {
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                        ViseLog.i(e.message)
                    }
                    sum_count += per_count
                    // This is an integer percent of len; for len 250000, after two full chunks it
                    // is 81.
                    var downloadProgress = (sum_count * 1.0 / len * 100).toInt()
                    ViseLog.i("replyVoice ${bean.replyVoiceName} downloadProgress, $downloadProgress")
                    mDownLoadListener?.downLoadProgress(downloadProgress)
                    continue
                } catch (e: Exception) {
                    ViseLog.i(e.message)
                }
            }

            break
        }
    } finally {
        // This runs on every exit from the loop, including an uncaught exception, and only
        // afterwards is the channel torn down.
        finishDownLoad()
        controller?.destroyRDT()
    }
}
