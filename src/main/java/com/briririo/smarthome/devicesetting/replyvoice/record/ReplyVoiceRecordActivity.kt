/*
 * Records a spoken reply on a button tap, with a countdown and wave animations. It then passes the
 * recording's length, the device and the existing reply list to ReplyVoiceRecordCompleteActivity.
 * ReplyVoiceRecordViewModel does the audio work (record, stop, delete), and the activity only
 * drives UI and timing. The shared flag mIsRecording decides what a tap, a back press and
 * onDestroy do. When the follow-up screen reports success, the result is passed on to this
 * activity's caller.
 */
package com.briririo.smarthome.devicesetting.replyvoice.record

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.RxTimerUtil

import kotlinx.android.synthetic.main.activity_doorbell_reply_voice_record.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivityForResult

/**
 * @des  点击回复按钮，录制时，按钮，动画，时间变化
 */
class ReplyVoiceRecordActivity : BaseActivity() {
    private var replyVoiceRecordViewModel: ReplyVoiceRecordViewModel? = null
    private var deviceModel: DeviceModel? = null
    /**
     * Created anew for each recording in msgRecordCountDown; resetRecordUi dereferences it with
     * !!, so it must exist before any reset.
     */
    private var mCountDowmTimer: RxTimerUtil? = null
    private var mIsRecording = false
    private val mRequestPermissionCode = 5
    /**
     * Last tick number received from the timer, sent on as the recording length and checked
     * against LIMIT_MSG_RECORD_TIME.
     */
    private var mMsgRecordTotalTime = 0L
    /**
     * Read from the intent with a default of 1, and forwarded unchanged to the completion screen.
     */
    private var mReplyType: Byte = 0
    val REPLY_MSG_MAX_VALUE = 3
    private val COUNT_DOWN_MAX_VALUE = 20
    private val LIMIT_MSG_RECORD_TIME = 3 //小于3s就提示
    private var replyVoiceList: MutableList<ReplyVoiceBean>? = ArrayList()
    /**
     * Size of the incoming list; stays null when the list extra is missing or not a MutableList,
     * and then the limit check below is skipped.
     */
    private var mMsgTotalCount: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doorbell_reply_voice_record)

    }

    override fun initDataBeforeView() {
        // The safe cast yields null rather than throwing when the extra is absent or of another
        // type.
        replyVoiceList =
            intent.getSerializableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LIST") as? MutableList<ReplyVoiceBean>
    }

    override fun initData() {
        permissions.add(Manifest.permission.RECORD_AUDIO)
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_ipcSettings_reply_add_title)
        commonToolbar?.setNavigationOnClickListener { onBackPressed() }
        deviceModel = intent.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        mReplyType =
            intent.getByteExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_TYPE", 1)
        // Taken once here; the count is not refreshed afterwards, so the limit check uses the size
        // at launch.
        mMsgTotalCount = replyVoiceList?.size //初始化拿到留言总数量
        replyVoiceRecordViewModel = ReplyVoiceRecordViewModel(deviceModel?.modelCode)

        val displayMetrics = this.resources.displayMetrics
        val density = displayMetrics.density

        val size = Point()
        val windowManager = this.windowManager
        windowManager.defaultDisplay.getRealSize(size)

        // Uses the shorter side of the real screen size so the result does not depend on
        // orientation, e.g. 2340x1080 gives 1080.
        val width = if (size.x > size.y) size.y else size.x
        // Each wave view gets a fixed height of 20 dp in pixels and a third of the short side as
        // width, e.g. density 3 and 1080 px give 60 x 360.
        val h = (20 * density).toInt()
        val w = width / 3

        wvDoorbellReplyVoiceRecordLeftAnim.layoutParams = LinearLayout.LayoutParams(w, h)
        wvDoorbellReplyVoiceRecordRightAnim.layoutParams = LinearLayout.LayoutParams(w, h)

        // A single button toggles between starting and stopping a recording, based on
        // mIsRecording.
        ivDoorbellReplyVoiceRecordVoice.onClick {
            if (!mIsRecording) {
                // With 3 replies already in the list, a dialog is shown and recording does not
                // start.
                if (mMsgTotalCount != null && mMsgTotalCount!! >= REPLY_MSG_MAX_VALUE) {
                    DialogUtils.showOkDialog(this@ReplyVoiceRecordActivity,getString(R.string.key_ipcSettings_reply_add_number_max_tips),getString(R.string.key_common_ok))
                    return@onClick
                }
                clickToRecord()
            } else {
                // Stopping always resets the UI first, even when the recording then turns out too
                // short to keep.
                resetRecordUi()
                // A length of 0, 1 or 2 only shows an error toast, and no completion screen opens.
                if(mMsgRecordTotalTime < LIMIT_MSG_RECORD_TIME){
                    showTopToastError(getString(R.string.key_ipcSettings_reply_add_duration_short_tips))
                    return@onClick
                }
                startActivityForResult<ReplyVoiceRecordCompleteActivity>(
                    1,
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE" to deviceModel,
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_TYPE" to mReplyType,
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LIST" to replyVoiceList,
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LENGTH" to mMsgRecordTotalTime
                )
            }
        }


    }


    override fun onBackPressed() {
        // While recording, leaving needs confirmation: the right button finishes, and the left
        // button does nothing, so recording continues.
        if (mIsRecording) {
            DialogUtils.showOkCancelDialog(this, getString(R.string.key_ipcSettings_reply_recording_cancel_tips),
                getString(R.string.key_common_cancel), getString(R.string.key_common_ok), object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        this@ReplyVoiceRecordActivity.finish()
                    }

                    override fun leftButton() {
                    }
                },false)
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1 with result code 2 and an extra equal to 1 closes this screen; any other
        // result leaves it open for another attempt.
        if (requestCode == 1 && resultCode == 2) {
            val intExtra = data?.getIntExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ACTIVITY_RESULT_CODE", 0)
            if(intExtra != null && intExtra == 1) {
                // Sends result code 2 back with this activity's own launching intent as data.
                setResult(2, intent)
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops any recording still running before the ViewModel's reply voice is deleted and the
        // timer is cancelled.
        if (mIsRecording) {
            replyVoiceRecordViewModel?.stopAudioRecord()
            mIsRecording = false
        }
        replyVoiceRecordViewModel?.deleteReplyVoice()
        mCountDowmTimer?.cancel()
        mCountDowmTimer = null
    }


    private fun resetRecordUi() {
        llDoorbellReplyVoiceRecordCountdownContainer.visibility = View.GONE
        wvDoorbellReplyVoiceRecordLeftAnim.visibility = View.INVISIBLE
        wvDoorbellReplyVoiceRecordRightAnim.visibility = View.INVISIBLE
        wvDoorbellReplyVoiceRecordLeftAnim.stopAnim()
        wvDoorbellReplyVoiceRecordRightAnim.stopAnim()
        // Cancelling here keeps the timer from ticking on and triggering the automatic stop after
        // a manual one.
        mCountDowmTimer!!.cancel()
        ivDoorbellReplyVoiceRecordVoice.setImageResource(R.mipmap.ic_sentry_response_voice)
        tvDoorbellReplyVoiceRecordTip.text = getString(R.string.key_ipcSettings_reply_record_tips)
        mIsRecording = false
        replyVoiceRecordViewModel?.stopAudioRecord()

    }

    private fun clickToRecord() {
        // Discards any earlier recording before the permission check, so each attempt starts from
        // an empty state.
        replyVoiceRecordViewModel?.deleteReplyVoice()
        // startReplyVoiceRecord is passed as the action to run; requests that go through the
        // system dialog also reach it from onRequestPermissionsResult.
        requestPermissionsIfNecessary(mRequestPermissionCode, null, ::startReplyVoiceRecord)
    }

    //录音倒数计时
    private fun msgRecordCountDown() {
        // Cancels any earlier timer so two tickers never update the label or the length at once.
        if (mCountDowmTimer != null) {
            mCountDowmTimer!!.cancel()
        }
        tvDoorbellReplyVoiceRecordCountdown.text = ""
        llDoorbellReplyVoiceRecordCountdownContainer.visibility = View.VISIBLE
        mCountDowmTimer = RxTimerUtil()
        // The ticks drive both the stored length and the remaining-time label.
        mCountDowmTimer!!.intervalMicro(0, 1000000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                this@ReplyVoiceRecordActivity.mMsgRecordTotalTime = number
                // Remaining value shown is COUNT_DOWN_MAX_VALUE minus the tick number, e.g. tick 5
                // shows 15.
                var textNumber = (COUNT_DOWN_MAX_VALUE - number).toInt()
                tvDoorbellReplyVoiceRecordCountdown.text = "$textNumber" + getString(R.string.key_userCenter_loginIMEI_second)

                // At tick 19 the label reads 1, and recording stops on its own and opens the
                // completion screen with length 19.
                if (textNumber <= 1) {
                    resetRecordUi()
                    startActivityForResult<ReplyVoiceRecordCompleteActivity>(
                        1,
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE" to deviceModel,
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_TYPE" to mReplyType,
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LIST" to replyVoiceList,
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LENGTH" to mMsgRecordTotalTime
                    )
                }
            }
        })
    }

    //开始现场录音
    fun startReplyVoiceRecord() {
        ivDoorbellReplyVoiceRecordVoice.setImageResource(R.mipmap.ic_sentry_response_transcribe)
        tvDoorbellReplyVoiceRecordTip.text = getString(R.string.key_ipcSettings_reply_recording_tips)
        mIsRecording = true
        wvDoorbellReplyVoiceRecordLeftAnim.visibility = View.VISIBLE
        wvDoorbellReplyVoiceRecordRightAnim.visibility = View.VISIBLE
        // The countdown is started before recording begins.
        msgRecordCountDown()
        replyVoiceRecordViewModel?.recordReplyVoice()
        wvDoorbellReplyVoiceRecordLeftAnim.startAnim()
        wvDoorbellReplyVoiceRecordRightAnim.startAnim()

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == mRequestPermissionCode) {
            // Every granted entry calls startReplyVoiceRecord, once per granted permission in the
            // result.
            grantResults.forEachIndexed { index, i ->
                when (i) {
                    PackageManager.PERMISSION_GRANTED -> {
                        startReplyVoiceRecord()
                    }
                    else -> {
                        // Only a refused RECORD_AUDIO brings up the dialog; other refused entries
                        // are ignored.
                        if (permissions[index] == Manifest.permission.RECORD_AUDIO) {
                            DialogUtils.showOkCancelDialog(
                                this, getString(R.string.key_launch_microphone_permission_tips),
                                getString(R.string.key_launch_storage_permission_cancel),
                                getString(R.string.key_launch_storage_permission_ok),
                                object : OnDialogOkCancelListener {
                                    override fun rightButton() {
                                        gotoSetPermission()

                                    }

                                    override fun leftButton() {
                                        // Declining to open settings closes this screen, since
                                        // nothing can be recorded without the microphone.
                                        finish()
                                    }

                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
