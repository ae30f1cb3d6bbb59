/*
 * Acts as a pass-through screen for tapped push notifications: it checks login, reads the JSON
 * payload from the intent into a PushParameterBean, and decides where to go. If the app had no
 * other activity open, it relaunches Home with the raw payload; categories that need no screen
 * just finish; lock events open a device screen chosen by model code; everything else goes through
 * a family-switch dialog and then to PushDispenseViewModel. The view model can close this activity
 * at any time through updateFinishActivityMD, which initData observes first. Every finish skips
 * transition animations.
 */
package com.briririo.smarthome.notificationpush

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.ActivityStackManager
import com.briririo.smarthome.Session
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.PushParameterBean
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_DEVICE_ALERT
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_DEVICE_INACTIVE
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_DEVICE_LOW_BATTERY
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_DEVICE_SHARE
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_FAMILY_DEVICE_REMOVE
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_FAMILY_DISMISS
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_FAMILY_MEMBER_INVITE
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_FAMILY_MEMBER_REMOVE
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_LOCK_EVENT
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_SHARE_CANCELED
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_SOS_INFORM
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_UNI_INFORM
import com.briririo.smarthome.notificationpush.repository.InjectorUtil
import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.utils.LoginUtils
import com.vlog.ViseLog

/**
 * push intent dispense Activity
 */
class PushDispenseActivity : BaseActivity() {
    /**
     * push intent dispense viewModel
     */
    private val pushDispenseViewModel: PushDispenseViewModel by lazy {
        // Built lazily with the factory from InjectorUtil; eventExitActivity in initData is the
        // first access that creates it.
        ViewModelProvider(this, InjectorUtil.getPushDispenseFactory(this)).get(
            PushDispenseViewModel::class.java
        )
    }

    /**
     * on create
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_push)
    }

    /**
     * Nothing needs preparing before the view; all work happens in initData.
     */
    override fun initDataBeforeView() {

    }

    override fun initData() {
        ViseLog.i("========> PushDispenseActivity  init <=================")
        // The observer is registered before any early return, so a finish request from the view
        // model is honored whichever path runs; it is bound to this activity's lifecycle.
        eventExitActivity()

        // The login check comes first: without a session the user goes to login with a cleared
        // task and the push payload is dropped.
        if (!LoginUtils.isLogin(this)) {
            ARouter.getInstance().build("/login/activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
            finish()
            return
        }

        // This key must match the one used by whatever posts this intent, and the same key is
        // passed on to Home below.
        val pushMessageData = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_PUSH_MESSAGE")

        var receivePushContent: PushParameterBean? = null
        if (!TextUtils.isEmpty(pushMessageData)) {
            receivePushContent = GsonUtil.gson().fromJson(pushMessageData, PushParameterBean::class.java)

            // An empty stack, or one holding only this activity, means the app was not running.
            // Home is then started in a fresh task and handed the raw JSON so it can handle the
            // push after starting.
            if (ActivityStackManager.stackTopActivity == null ||
                ((ActivityStackManager.size() == 1 && (ActivityStackManager.stackTopActivity is PushDispenseActivity)))
            ) {
                ViseLog.i("收到推送，即将拉起Home")
                ARouter.getInstance().build("/home/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_PUSH_MESSAGE", pushMessageData)
                    .navigation()
                finish()
                return
            }
        }

        // Reached when the extra is missing or empty, since only then does the bean stay null.
        if (receivePushContent == null) {
            ViseLog.i("receivePushContent is null do not jump")
            finish()
            return
        }

        // Listed categories end here without a jump; a null category or one not listed falls
        // through to the dialog check below.
        receivePushContent?.category?.let {
            when (it) {
                PUSH_CATEGORY_DEVICE_SHARE -> {
                    ViseLog.i("device share push notification do not jump")
                    finish()
                    return
                }
                PUSH_CATEGORY_SHARE_CANCELED -> {
                    ViseLog.i("share device delete push notification do not jump")
                    finish()
                    return
                }

                PUSH_CATEGORY_FAMILY_DISMISS -> {
                    ViseLog.i("family delete push notification do not jump")
                    finish()
                    return
                }

                PUSH_CATEGORY_FAMILY_MEMBER_REMOVE -> {
                    ViseLog.i("family delete push notification do not jump")
                    finish()
                    return
                }

                PUSH_CATEGORY_UNI_INFORM -> {
                    ViseLog.i("uniInform push notification do not jump")
                    finish()
                    return
                }

                PUSH_CATEGORY_FAMILY_DEVICE_REMOVE -> {
                    ViseLog.i("family device delete push notification do not jump")
                    finish()
                    return
                }

                PUSH_CATEGORY_FAMILY_MEMBER_INVITE -> {
                    // The app is already in the stack here, so Home opens without task flags and
                    // only the invite flag tells it to show the family invite.
                    ARouter.getInstance().build("/home/activity")
                        .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_HOME_FAMILY_INVITE", true)
                        .navigation()

                    ViseLog.i("family member invite push notification do not jump")
                    finish()
                    return
                }

                PUSH_CATEGORY_SOS_INFORM -> {
                    ViseLog.i("sos push notification do not jump")
                    finish()
                    return
                }

                PUSH_CATEGORY_DEVICE_INACTIVE -> {
                    ViseLog.i("device inactive push notification do not jump")
                    finish()
                    return
                }

                PUSH_CATEGORY_DEVICE_LOW_BATTERY -> {
                    ViseLog.i("low battery push notification do not jump")
                    finish()
                    return
                }

                // Only device models "010601" and "010409" get a screen; any other model, an empty
                // endpointPid or an unknown device just finishes.
                PUSH_CATEGORY_LOCK_EVENT -> {
                    ViseLog.i("lock push notification do not jump")
                    if (!TextUtils.isEmpty(receivePushContent.endpointPid)) {

                        // The empty-string fallback only satisfies the type, since endpointPid was
                        // checked as non-empty above.
                        val deviceModel = Session.getDeviceModelByPID(receivePushContent.endpointPid ?: "")
                            ?: run {
                                finish()
                                // run is inline, so this return leaves initData rather than just
                                // the lambda.
                                return
                            }

                        when (deviceModel.modelCode) {
                            "010601" -> {
                                ARouter.getInstance().build("/aegis_home/activity")
                                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", receivePushContent.endpointPid)
                                    .navigation()
                            }
                            "010409" -> {
                                ARouter.getInstance().build("/keypad_device_settings/activity")
                                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", receivePushContent.endpointPid)
                                    .navigation()
                            }
                        }
                    }

                    finish()
                    return
                }

                PUSH_CATEGORY_DEVICE_ALERT -> {
                    // Only alarm type "50" stops here; every other DeviceAlert type continues to
                    // the dialog path below.
                    if (receivePushContent.alarmType == "50") {
                        ViseLog.i("doorbell push notification do not jump")
                        finish()
                        return
                    }
                }
            }
        }

        // While PushNotificationUtil reports a ring dialog on screen, the new push is dropped
        // rather than opening a second flow over it.
        if (PushNotificationUtil.isShowingDialog()) {
            ViseLog.i("ring dialog is showing do not jump")
            finish()
            return
        }

        // The first lambda only finishes this activity; the second hands the whole bean to the
        // view model, which may later close the activity through updateFinishActivityMD.
        PushNotificationUtil.switchFamilyDialogController(
            receivePushContent.devicePid,
            receivePushContent.familyId,
            this,
            { finish() },
            { pushDispenseViewModel.pushNotificationController(receivePushContent) })

    }

    /**
     * event Exit Activity
     */
    private fun eventExitActivity() {
        pushDispenseViewModel.updateFinishActivityMD.observe(this, {
            // Only a true value finishes; false is ignored.
            if (it) finish()
        })
    }

    /**
     * finish Activity
     */
    override fun finish() {
        super.finish()
        // Zero animation resources keep this pass-through screen from showing a transition when it
        // closes.
        overridePendingTransition(0, 0)
    }

    /**
     * on destroy
     */
    override fun onDestroy() {
        super.onDestroy()
        // Applied again on destroy so that no exit animation shows however the activity ends.
        overridePendingTransition(0, 0)
    }

}
