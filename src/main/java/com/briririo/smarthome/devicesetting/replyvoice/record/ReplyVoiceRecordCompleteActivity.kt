/*
 * Shows the screen that follows a doorbell reply voice recording. It displays the recording
 * length, suggests a default name, lets the user audition the clip and saves it under a chosen
 * name through ReplyVoiceRecordCompleteViewModel. Intent extras supply the reply type, the
 * existing reply list, the length and the device. Button clicks call into the view model, and
 * three LiveData observers turn its results back into dialogs, icon changes and the activity
 * result. onDestroy always calls deleteReplyVoice and quitReplyVoicePlayAndSend on the view model.
 */
package com.briririo.smarthome.devicesetting.replyvoice.record

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.AudioWaveView
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

class ReplyVoiceRecordCompleteActivity : BaseActivity() {

    /**
     * Stays null until initData creates it from the device extra, and every use goes through a
     * safe call, so anything that runs earlier does nothing.
     */
    private var replyVoiceRecordCompleteViewModel: ReplyVoiceRecordCompleteViewModel? = null

    //回复语类型
    private var replyVoiceType: Byte = 1
    //设备回复语列表
    private var replyVoiceList: List<ReplyVoiceBean>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doorbell__reply_voice_record_complete)
    }

    override fun initDataBeforeView() {
        // If the extra is absent, the reply type falls back to 1, the same value as the field's
        // initial value.
        replyVoiceType = intent.getByteExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_TYPE", 1)
        // The as? cast yields null when the extra is missing or is not a list. Later code treats
        // null like an empty list, through isNullOrEmpty and ?.forEach. Because of type erasure,
        // the element type is not checked here.
        replyVoiceList = intent.getSerializableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LIST") as? MutableList<ReplyVoiceBean>
    }

    override fun initData() {
        val replyVoiceLength = intent.getLongExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LENGTH", 0L)
        // The unit comes from the string resource key_userCenter_loginIMEI_second and is appended
        // right after the number. A length of 5 becomes "5" followed by that text.
        findViewById<TextView>(R.id.tvDoorbellReplyVoiceRecordCompleteLength).text = "${replyVoiceLength}${getString(R.string.key_userCenter_loginIMEI_second)}"
        val cameraModel = intent.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        initToolBar(this.commonToolbar!!)
        this.commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        this.toolbarTitle?.text = getString(R.string.key_ipcSettings_reply_add_title)
        this.commonToolbar?.setNavigationOnClickListener {
            finish()
        }
        // The default name is the bare auto_reply string when there are no existing replies. With
        // 3 existing replies it becomes that string plus "_3". The duplicate check on save still
        // catches a collision.
        val replyVoiceName = if(replyVoiceList.isNullOrEmpty()){
            getString(R.string.key_ipcSettings_auto_reply)
        }else{
            "${getString(R.string.key_ipcSettings_auto_reply)}_${replyVoiceList?.size}"
        }
        findViewById<CardViewCommonItem>(R.id.ciDoorbellReplyVoiceRecordCompleteSaveName).etCommonItem?.setText(replyVoiceName)

        val llDoorbellRelyVoiceRecordCompleteView = findViewById<LinearLayout>(R.id.llDoorbellRelyVoiceRecordCompleteView)
        hidSoftInput(llDoorbellRelyVoiceRecordCompleteView)

        // The !! throws if the EXTRA_DEVICE extra is missing, so callers must always pass the
        // device.
        replyVoiceRecordCompleteViewModel = ReplyVoiceRecordCompleteViewModel(cameraModel!!)
        // Assigning the view model to the base field lets the click handler and the observers
        // drive the shared loading indicator through isLoadingProgress.
        mBaseViewModel = replyVoiceRecordCompleteViewModel

        val btnDoorbellReplyVoiceRecordCompleteSave = findViewById<Button>(R.id.btnDoorbellReplyVoiceRecordCompleteSave)
        //添加回复语
        btnDoorbellReplyVoiceRecordCompleteSave.onClick {
            val name = findViewById<CardViewCommonItem>(R.id.ciDoorbellReplyVoiceRecordCompleteSaveName).etCommonItem?.text.toString()
            // An empty name shows a dialog, and return@onClick leaves only this click handler, so
            // no add request is sent.
            if(TextUtils.isEmpty(name)){
                DialogUtils.showOkDialog(this@ReplyVoiceRecordCompleteActivity, getString(R.string.key_ipcSettings_reply_add_name_length_zero_tips), getString(R.string.key_common_ok))
                return@onClick
            }
            // Each existing name is compared exactly, with case sensitivity. On the first match
            // the labelled return exits the whole click handler, not just the forEach lambda.
            replyVoiceList?.forEach {
                if(name == it.replyVoiceName){
                    DialogUtils.showOkDialog(this@ReplyVoiceRecordCompleteActivity, getString(R.string.key_ipcSettings_reply_add_name_duplicate_tips), getString(R.string.key_common_ok))
                    return@onClick
                }
            }
            // The loading indicator is shown before the add request. Both the fail observer and
            // the success observer set it back to false.
            mBaseViewModel?.isLoadingProgress()?.value = true
            replyVoiceRecordCompleteViewModel?.addReplyVoice(name, replyVoiceType)
        }

        val btnDoorbellReplyVoiceRecordCompleteAgain = findViewById<Button>(R.id.btnDoorbellReplyVoiceRecordCompleteAgain)
        btnDoorbellReplyVoiceRecordCompleteAgain.onClick {
            finish()
        }

        val ivDoorbellRelyVoiceRecordCompleteAudition = findViewById<ImageButton>(R.id.ivDoorbellRelyVoiceRecordCompleteAudition)
        // The audition button toggles playback. A null value (never played) or false starts
        // playback, and true stops it.
        ivDoorbellRelyVoiceRecordCompleteAudition.onClick {
            val replyVoiceAuditionValue = replyVoiceRecordCompleteViewModel?.replyVoiceAuditionLiveData?.value
            if(replyVoiceAuditionValue == null || replyVoiceAuditionValue == false){
                replyVoiceRecordCompleteViewModel?.startPlayReplyVoice()
            }else if(replyVoiceAuditionValue == true){
                replyVoiceRecordCompleteViewModel?.stopPlayReplyVoice()
            }
        }

        //绑定状态监听
        replyVoiceRecordFailObserve()
        replyVoiceRecordSuccessObserve()
        replyVoiceAuditionObserve()
    }

    /**
     * 设备回复语录制失败
     */
    private fun replyVoiceRecordFailObserve(){
        replyVoiceRecordCompleteViewModel?.replyVoiceRecordFailLiveData?.observe(this, Observer<Int?> {
            replyVoiceRecordCompleteViewModel?.isLoadingProgress()?.value = false
            // Only an error code of -2 selects the max-count message. Any other code, or null,
            // shows the generic failure text.
            val addReplyVoiceFailTips = if((it!= null) && (it == -2)){
                getString(R.string.key_ipcSettings_reply_add_number_max_tips)
            }else{
                getString(R.string.key_ipcSettings_reply_add_fail_tips)
            }
            DialogUtils.showOkDialog(this@ReplyVoiceRecordCompleteActivity, addReplyVoiceFailTips, getString(R.string.key_common_ok))
        })
    }

    /**
     * 设备回复语录制成功
     */
    private fun replyVoiceRecordSuccessObserve(){
        replyVoiceRecordCompleteViewModel?.replyVoiceRecordSuccessLiveData?.observe(this, Observer <String> {replyVoiceUri ->
            replyVoiceRecordCompleteViewModel?.isLoadingProgress()?.value = false

            // The result is set only when the user confirms the dialog. It returns result code 2
            // with a refresh flag so the caller can reload its list.
            DialogUtils.showOkDialog(this@ReplyVoiceRecordCompleteActivity, getString(R.string.key_ipcSettings_reply_add_success_tips), getString(R.string.key_common_ok), object : OnDialogOkListener{
                override fun rightButton() {
                    val data = Intent()
                    data.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ACTIVITY_RESULT_CODE", 1)
                    data.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_REFRESH", true)
                    setResult(2, data)
                    finish()
                }
            })
        })
    }

    /**
     * 试听回复语
     */
    private fun replyVoiceAuditionObserve(){
        // A null value matches neither branch, so the icon and the wave animation stay as they
        // are.
        replyVoiceRecordCompleteViewModel?.replyVoiceAuditionLiveData?.observe(this, Observer {isPlay ->
            when(isPlay){
                true -> {
                    findViewById<ImageButton>(R.id.ivDoorbellRelyVoiceRecordCompleteAudition).setImageResource(R.mipmap.ic_sentry_response_pause)
                    findViewById<AudioWaveView>(R.id.wvDoorbellReplyVoiceRecordCompleteAnim)?.startAnim()
                }
                false -> {
                    findViewById<ImageButton>(R.id.ivDoorbellRelyVoiceRecordCompleteAudition).setImageResource(R.mipmap.ic_sentry_response_play)
                    findViewById<AudioWaveView>(R.id.wvDoorbellReplyVoiceRecordCompleteAnim)?.stopAnim()
                }
            }
        })
    }

    /**
     * This cleanup runs on every destroy, including after a successful save and after the
     * record-again button finishes the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        replyVoiceRecordCompleteViewModel?.deleteReplyVoice()
        replyVoiceRecordCompleteViewModel?.quitReplyVoicePlayAndSend()
    }
}
