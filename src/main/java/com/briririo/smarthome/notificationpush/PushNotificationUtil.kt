/*
 * Turns incoming push payloads into PushParameterBean objects and reacts to them with dialogs
 * whose buttons route to screens through ARouter. parsePushDataReceiver builds the bean from the
 * JSON message, and the show methods then branch on its alarmType or category. Only the ring
 * dialog is kept in globalTipsDialog, which disMissDialog and isShowingDialog read, so the invite
 * and switch-family dialogs are not tracked there. switchFamilyDialogController uses Session state
 * to decide whether the caller's action runs at once or waits on a family switch.
 */
package com.briririo.smarthome.notificationpush

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.smarthome.Session
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.data.PushParameterBean
import com.briririo.smarthome.eventbus.EvUpdateFamilyInvite
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.api.lab.storage.gson.GsonUtil
import com.google.gson.Gson
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus

object PushNotificationUtil {

    /**
     * Holds at most one dialog, the latest one from showRingEventDialog, and it lives on the
     * singleton rather than on any screen.
     */
    var globalTipsDialog: MaterialDialog? = null

    fun showRingEventDialog(bean: PushParameterBean, context: Context) {
        // Any other alarmType leaves the method without showing or dismissing anything.
        if (bean.alarmType == "60") {
            // Dismissing before reassigning stops a second push from leaving an older dialog open
            // with no reference left to close it.
            if (globalTipsDialog != null) {
                globalTipsDialog!!.dismiss()
            }
            val content =
                context.resources.getString(R.string.key_common_doorbell_ring_push_title)
            val cancelText = context.resources.getString(R.string.key_common_ignore)
            val okText = context.resources.getString(R.string.key_common_watch)
            globalTipsDialog = DialogUtils.showOkCancelDialog(
                context,
                content,
                cancelText,
                okText,
                object :
                    OnDialogOkCancelListener {
                    override fun rightButton() {
                        ViseLog.i("==============>$bean")
                        // The whole bean is serialized to JSON, so the routed screen gets every
                        // push field through one string extra.
                        ARouter.getInstance()
                            .build("/push_dispense/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_PUSH_MESSAGE", GsonUtil.gson().toJson(bean))
                            .navigation()
                    }

                    override fun leftButton() {

                    }
                })
            ViseLog.i("show doorbell ring dialog")
        }
    }

    fun showFamilyInviteDialog(bean: PushParameterBean, context: Context) {
        // Categories other than the two listed fall through with no dialog and no event.
        when (bean.category) {
            // 家庭邀请事件
            // category 有两个值，为 familyMemberInvite 和 DeviceShare ，分别为家庭成员邀请事件和分享设备的邀请事件
            "familyMemberInvite", "DeviceShare"
            -> {
                var content = bean.body
                // Only a null body is replaced, so an empty body is shown as it is.
                if (content == null) {
                    content =
                        context.resources.getString(R.string.key_messageCenter_homePage_alert_title)
                }
                val cancelText = context.resources.getString(R.string.key_common_ignore)
                val okText = context.resources.getString(R.string.key_common_watch)
                // The returned dialog is not stored in globalTipsDialog, so disMissDialog and
                // isShowingDialog do not see it.
                DialogUtils.showOkCancelDialog(
                    context,
                    content,
                    cancelText,
                    okText,
                    object :
                        OnDialogOkCancelListener {
                        override fun rightButton() {
                            ARouter.getInstance().build("/home/activity")
                                .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_HOME_FAMILY_INVITE", true)
                                .navigation()
                        }

                        override fun leftButton() {

                        }
                    })
                ViseLog.i("弹出家庭邀请Dialog")
                // This is posted as soon as the dialog is shown, whichever button the user later
                // picks.
                EventBus.getDefault().post(EvUpdateFamilyInvite())
            }
        }
    }

    /**
     * 判断是否需要弹出切换对应家庭窗口
     */
    fun switchFamilyDialogController(
        devicePid: String?,
        familyId: String?,
        context: Context,
        switchBlock: () -> Unit,
        block: () -> Unit
    ) {
        // 个人模式下 判断是否为个人模型设备的选择，如果是选择跳转到操作页面
        if (Session.isPersonalMode() && Session.isPersonDeviceByPId(devicePid)) {
            // This check runs first, so a personal device in personal mode skips the family
            // comparison entirely.
            block()
            return
        }
        // This is plain inequality. A null familyId against a non-null current family opens the
        // switch dialog, while two nulls count as a match.
        if (familyId != (Session.getCurrentFamilyId())) {
            // 当前弹出的窗口的家庭Id与当前家庭的id不一致--需要切到对应的家庭
            showSwitchFamilyDialog(familyId, context, switchBlock)
        } else {
            // 家庭id一致--继续执行自己方法
            val modelDevice = if (devicePid != null) Session.getDeviceModelByPID(devicePid) else null
            // A null devicePid, or a pid with no known model, takes the switchBlock path even
            // though the family matches.
            if (null != modelDevice) {
                block()
            } else {
                switchBlock()
            }
        }
    }

    private fun showSwitchFamilyDialog(
        familyId: String?,
        context: Context,
        switchBlock: () -> Unit
    ) {
        val content =
            context.resources.getString(R.string.key_event_playback_not_current_family_tips)
        val conformText = context.resources.getString(R.string.key_common_ok)
        // switchBlock runs only from the OK button, so the caller's action waits on the user, and
        // this dialog offers no cancel callback.
        DialogUtils.showOkDialog(
            context,
            content,
            conformText,
            object : OnDialogOkListener {
                override fun rightButton() {
                    switchBlock()
                }
            })
        ViseLog.i("Google 当前家庭为FamilyName:${Session.getCurrentFamily()?.family?.familyName}, FamilyId:${Session.getCurrentFamily()?.family?.familyId}, 推送消息对应的家庭Id:$familyId")
    }

    fun disMissDialog() {
        if (globalTipsDialog != null) {
            globalTipsDialog!!.dismiss()
        }
    }

    fun isShowingDialog(): Boolean {
        return globalTipsDialog?.isShowing ?: false
    }


    /**
     * 解析推送数据
     */
    fun parsePushDataReceiver(title: String?, messageContent: String?): PushParameterBean? {
        // Malformed JSON makes Gson throw, and nothing in this method catches it.
        val aliPushMessageData: AliPushMessageData =
            Gson().fromJson(messageContent, AliPushMessageData::class.java)
        // A message without extParameters yields null rather than a partly filled bean.
        val dataBean = aliPushMessageData.extParameters ?: return null
        val pushDataBean = PushParameterBean()
        // title comes from the argument and body from the top-level message, while every other
        // field is copied from extParameters.
        pushDataBean.title = title
        pushDataBean.body = aliPushMessageData.body
        pushDataBean.alarmType = dataBean.alarmType
        pushDataBean.category = dataBean.category
        pushDataBean.familyId = dataBean.familyId
        pushDataBean.devicePid = dataBean.devicePid
        pushDataBean.pid = dataBean.pid
        pushDataBean.mediaUrl = dataBean.mediaUrl
        pushDataBean.offset = dataBean.offset
        pushDataBean.occurTime = dataBean.occurTime
        pushDataBean.token = dataBean.token
        pushDataBean.durtTime = dataBean.durtTime
        pushDataBean.beginTime = dataBean.beginTime
        pushDataBean.sound = dataBean.sound
        pushDataBean.gatewayPid = dataBean.gatewayPid
        pushDataBean.endpointPid = dataBean.endpointPid
        ViseLog.i("receive push message :$pushDataBean")
        return pushDataBean
    }
}
