/*
 * Builds and posts system notifications for incoming push messages, and keeps this app's
 * notification channels tied to a stored random suffix. createChannel makes three high-importance
 * channels in one group, each id ending with that suffix and each with a sound chosen from the
 * stored ring name. updateNotificationChannel and deleteNoNumberNotification remove channels
 * carrying a different suffix once none of their notifications are showing. sendPushNotification
 * posts the notification, reacts to account or device categories by sending a broadcast or posting
 * an EvDeviceStatus, then shows dialogs on the top activity. The image download runs on the IO
 * dispatcher inside the object's MainScope, so notify itself runs on the main thread.
 */
package com.briririo.smarthome.notificationpush

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import com.alibaba.android.arouter.utils.TextUtils
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.ActivityStackManager
import com.briririo.smarthome.Session
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.wiget.apkupdater.exception.IllegalCallException
import com.briririo.smarthome.data.PushParameterBean
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * Delegating to MainScope runs every launch here on the main dispatcher under a SupervisorJob, so
 * one failed notification coroutine does not cancel later ones.
 */
object CommonPushController : CoroutineScope by MainScope() {
    /**
     * updateNotificationChannel returns early until this method has stored the suffix, so this
     * should run before pushes arrive on Android O and later.
     */
    fun createChannel(context: Context) {
        // Notification channels only exist from API 26 (O), so older systems skip all channel
        // setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ViseLog.i("Android版本小于O，不需要创建渠道")
            return
        }
        val notification: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The eight-character suffix is created once and stored, so later runs rebuild the same
        // three channel ids, e.g. "briririo_ring_notification_" plus the stored suffix.
        var notification_channel_id = MKDataUtil.getNotificationChannelId()
        if (TextUtils.isEmpty(notification_channel_id)) {
            notification_channel_id = NormalUtil.getRandomNumbersAndLetters(8)
            MKDataUtil.putNotificationChannelId(notification_channel_id)
        }

        // The ring name is read on every call; null or empty selects the system default
        // notification sound in setNotificationRing.
        val notification_ring = MKDataUtil.getNotificationRing()

        val channelIds =
            arrayOf(
                "briririo_event_notification_$notification_channel_id",
                "briririo_ring_notification_$notification_channel_id",
                "briririo_other_notification_$notification_channel_id"
            )
        // Names pair with channelIds index by index, so both arrays must keep the same order and
        // length.
        val channelName =
            arrayOf(
                context.getString(R.string.key_common_notification_push_channel_event),
                context.getString(R.string.key_common_notification_push_channel_ring),
                context.getString(R.string.key_common_notification_push_channel_other)
            )
        // High importance lets notifications on these channels make a sound and appear as heads-up
        // alerts.
        val channelImportance = NotificationManager.IMPORTANCE_HIGH

        // Creating a group whose id already exists only updates its name, so repeating this call
        // on each run does not add groups.
        val groupIds = "briririo_channel_group_id_normal"
        notification.createNotificationChannelGroup(
            NotificationChannelGroup(
                groupIds,
                context.getString(R.string.key_common_notification_push_channel_other)
            )
        )

        for (i in channelIds.indices) {
            val channelId = channelIds[i]
            val name = channelName[i]
            val channel = NotificationChannel(channelId, name, channelImportance)
            channel.setBypassDnd(true)
            channel.enableLights(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.lightColor = Color.RED
            channel.setShowBadge(true)

            // Stale channels from an older suffix are cleared before each new one is registered;
            // the suffix check skips current ids, so the three calls repeat the same scan.
            deleteNoNumberNotification(notification, channelId, name)

            // The sound has to be set before createNotificationChannel. For an id that already
            // exists, the system keeps the sound the channel was first created with, so a changed
            // ring only reaches newly created ids.
            setNotificationRing(
                context,
                channel,
                notification_ring
            )
            channel.group = groupIds
            notification.createNotificationChannel(channel)
        }
    }

    /**
     * Removes every channel of this app, not only the briririo ones, whether or not notifications
     * are showing; a null list ends the call.
     */
    fun deleteAllNotificationChannels(nm: NotificationManager) {
        val channels = nm.notificationChannels ?: return
        for (channel in channels)
            nm.deleteNotificationChannel(channel.id)
    }

    /**
     * Order of effects: the notification coroutine is only launched here and finishes later, the
     * category handling runs at once on the caller's thread, and the dialogs are posted to the UI
     * thread last.
     */
    fun sendPushNotification(bean: PushParameterBean, context: Context) {
        createNotification(bean, context)
        pretreatmentNotification(bean, context)
        HandlerUtil.runOnUiThread {
            try {
                // One catch covers both calls, so if the first throws IllegalCallException the
                // invite dialog is not shown for this message.
                PushNotificationUtil.showRingEventDialog(bean, ActivityStackManager.requireStackTopActivity())
                PushNotificationUtil.showFamilyInviteDialog(bean, ActivityStackManager.requireStackTopActivity())
            } catch (e: IllegalCallException) {
                ViseLog.e(e.message)
            }
        }
    }

    /**
     * A null category returns at once, and categories not listed below fall through with no
     * effect.
     */
    private fun pretreatmentNotification(bean: PushParameterBean, context: Context) {
        val category = bean.category ?: return
        when (category) {
            "RemoteLogin" -> {
                // The exit broadcast is sent only when the message token equals the current user
                // token; messages for any other token are ignored.
                if (bean.token == Session.getCurrentUserToken()) {
                    val intent = Intent()
                    intent.action = "com.briririo.smarthome.exit_to_login"
                    UrlConfig.senBroadCast(intent)
                }
            }

            "ShareCanceled" -> {
                // Outside personal mode, no status event is posted and only the log line runs.
                if (Session.isPersonalMode()) {
                    val evDeviceStatus = EvDeviceStatus()
                    evDeviceStatus.status = 1
                    EventBus.getDefault().post(evDeviceStatus)
                }
                ViseLog.i("share device delete push notification")
            }

            "familyDeviceRemove" -> {
                // Posted unconditionally, unlike ShareCanceled; familyDismiss, familyMemberRemove
                // and DeviceInactive below do the same.
                val evDeviceStatus = EvDeviceStatus()
                evDeviceStatus.status = 1
                EventBus.getDefault().post(evDeviceStatus)
                ViseLog.i("family device delete push notification")
            }

            "familyDismiss" -> {
                val evDeviceStatus = EvDeviceStatus()
                evDeviceStatus.status = 1
                EventBus.getDefault().post(evDeviceStatus)
                ViseLog.i("family delete push notification")
            }

            "familyMemberRemove" -> {
                val evDeviceStatus = EvDeviceStatus()
                evDeviceStatus.status = 1
                EventBus.getDefault().post(evDeviceStatus)
                ViseLog.i("family delete push notification")
            }

            "DeviceInactive" -> {
                val evDeviceStatus = EvDeviceStatus()
                evDeviceStatus.status = 1
                EventBus.getDefault().post(evDeviceStatus)
                ViseLog.i("device inactive push notification")
            }
        }
    }

    private fun createNotification(message: PushParameterBean, context: Context) {
        // 通过网址获取到图片
        launch {
            // The download runs on the IO dispatcher and the coroutine then resumes on the main
            // thread; a null or failed URL yields a null bitmap and a text-only notification.
            val bitmap = withContext(Dispatchers.IO) {
                loadPushImage(message.mediaUrl)
            }

            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Stale channels are pruned before every post, so an old channel goes away once
                // its last notification is dismissed and another push arrives.
                updateNotificationChannel(context, mNotificationManager)
            }

            val title = message.title

            val intent = Intent(PushConstantValue.PUSH_SCHEME_INTENT_ACTION).apply {
                data = Uri.parse(PushConstantValue.PUSH_SCHEME_INTENT_DATA)
            }
            // The whole message is serialized to JSON so the activity opened by a tap can rebuild
            // it.
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_PUSH_MESSAGE", GsonUtil.gson().toJson(message))
            // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target activity and
            // removes the activities above it, rather than stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            // Android 12 (S) requires an explicit mutability flag on PendingIntents. The request
            // code is the low 32 bits of the clock, e.g. 4294967301 ms becomes 5. Different
            // request codes give separate PendingIntents, so FLAG_UPDATE_CURRENT only replaces the
            // extras of an intent with an equal code.
            val contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            // 设置通知的构建器
            val mBuilder: Notification = if (bitmap == null) {
                // Without an image the notification is text only; the channel id for this message
                // comes from PushChannelUtil.
                NotificationCompat.Builder(
                    context, PushChannelUtil.filterChannelID(message)
                )
                    .setSmallIcon(R.mipmap.loading_logo_1)
                    .setContentTitle(title)
                    .setContentText(message.body)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .build()

            } else {
                // With an image, the bitmap serves as the collapsed large icon and as the expanded
                // big picture; bigLargeIcon(null) hides the large icon when expanded so it is not
                // shown twice.
                NotificationCompat.Builder(
                    context, PushChannelUtil.filterChannelID(message)
                )
                    .setSmallIcon(R.mipmap.loading_logo_1)
                    .setContentTitle(title)
                    .setContentText(message.body)
                    .setLargeIcon(bitmap)
                    .setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .bigLargeIcon(null)
                    )
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .build()
            }

            // 获取新的唯一通知ID
            val notifyID = getNotifycationID()
            // 显示通知
            mNotificationManager.notify(notifyID, mBuilder)
        }
    }

    /**
     * Only deletes stale channels and never creates any; it does nothing until createChannel has
     * stored a suffix. Rebuilding the three ids from that suffix lets deleteNoNumberNotification
     * keep every current channel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun updateNotificationChannel(context: Context, notificationManager: NotificationManager?) {
        val notificationChannelId = MKDataUtil.getNotificationChannelId()
        if (TextUtils.isEmpty(notificationChannelId)) {
            ViseLog.i("通知渠道ID为空")
            return
        }

        val channelIds =
            arrayOf(
                "briririo_event_notification_$notificationChannelId",
                "briririo_ring_notification_$notificationChannelId",
                "briririo_other_notification_$notificationChannelId"
            )
        val channelName =
            arrayOf(
                context.getString(R.string.key_common_notification_push_channel_event),
                context.getString(R.string.key_common_notification_push_channel_ring),
                context.getString(R.string.key_common_notification_push_channel_other)
            )

        for (i in channelIds.indices) {
            deleteNoNumberNotification(notificationManager, channelIds[i], channelName[i])
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setNotificationRing(context: Context, channel: NotificationChannel, ring: String?) {
        if (!TextUtils.isEmpty(ring)) {
            val attributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            // Each known name maps to a raw resource; bird_song is the only one whose resource
            // name differs from the key (birdsong).
            when (ring) {
                "bird_song" -> {
                    channel.setSound(
                        Uri.parse("android.resource://${context.packageName}/raw/birdsong"),
                        attributes
                    )
                }

                "bubble" -> {
                    channel.setSound(
                        Uri.parse("android.resource://${context.packageName}/raw/bubble"),
                        attributes
                    )
                }

                "honk_honk" -> {
                    channel.setSound(
                        Uri.parse("android.resource://${context.packageName}/raw/honk_honk"),
                        attributes
                    )
                }

                "bulb" -> {
                    channel.setSound(
                        Uri.parse("android.resource://${context.packageName}/raw/bulb"),
                        attributes
                    )
                }

                "bike_ride" -> {
                    channel.setSound(
                        Uri.parse("android.resource://${context.packageName}/raw/bike_ride"),
                        attributes
                    )
                }

                "cowbell" -> {
                    channel.setSound(
                        Uri.parse("android.resource://${context.packageName}/raw/cowbell"),
                        attributes
                    )
                }

                "doorbell" -> {
                    channel.setSound(
                        Uri.parse("android.resource://${context.packageName}/raw/doorbell"),
                        attributes
                    )
                }

                else -> {
                    channel.setSound(
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                        Notification.AUDIO_ATTRIBUTES_DEFAULT
                    )
                }
            }
        } else channel.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            Notification.AUDIO_ATTRIBUTES_DEFAULT
        )
    }

    /**
     * description :获取推送消息中的图片
     */
    internal fun loadPushImage(imageUrl: String?): Bitmap? {
        // A null URL skips the network entirely. A malformed URL, a connection failure, a timeout
        // (5 s to connect, 10 s to read) or any other exception is logged and leaves the result
        // null. decodeStream also returns null for data it cannot decode as an image.
        if (imageUrl == null) return null
        var connection: HttpURLConnection? = null
        var bitmap: Bitmap? = null
        try {
            val url = URL(imageUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 1000 * 10
            val inputStream = connection.inputStream
            bitmap = BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            ViseLog.i(Unit)
        } finally {
            // Runs on both the success and the failure paths, so the connection is released
            // whether or not decoding succeeded.
            connection?.disconnect()
        }
        return bitmap
    }

    /**
     * description :获取唯一id
     */
    @Synchronized
    internal fun getNotifycationID(): Int {
        // Keeps only the low 32 bits of the millisecond clock, so the ID can be negative; e.g.
        // 4294967301 ms gives 5.
        return System.currentTimeMillis().toInt()
    }

    /**
     * Deletes channels left over from an earlier suffix; newChannelID supplies only the suffix to
     * compare against. A null manager returns at once.
     */
    fun deleteNoNumberNotification(
        nm: NotificationManager?,
        newChannelID: String,
        channelName: String
    ) {
        val channelList = nm?.notificationChannels ?: return

        // 遍历所有 NotificationChannel
        for (channel in channelList) {
            // Channels whose id ends with the same suffix as the new id are kept; every id built
            // here ends with the stored suffix, so only channels from an older suffix, or
            // non-briririo ones, reach the delete check.
            if (channel.id.split("_").last() == newChannelID.split("_").last()) continue
            // A result of -1, from an empty channel id, never equals 0, so such a channel is not
            // deleted.
            val notificationCounts = getNotificationNumbers(nm, channel.id)
            // A channel is deleted only while none of its notifications are still showing, so a
            // visible notification never loses its channel; the "briririo" prefix keeps channels not
            // created by this code untouched.
            if (notificationCounts == 0 && channel.id.startsWith("briririo")) {
                ViseLog.i("Modify channel(${channel.id}) to ($newChannelID), counts: $notificationCounts ")
                try {
                    // A SecurityException is logged and the loop moves on to the next channel.
                    nm.deleteNotificationChannel(channel.id)
                } catch (e: SecurityException) {
                    ViseLog.e(e.message)
                }
            }
        }
    }

    /**
     * Returns -1 for a missing manager or an empty id. Otherwise it returns how many of this app's
     * showing notifications use the channel, since activeNotifications lists only the calling
     * app's own notifications; e.g. two showing on the ring channel give 2.
     */
    fun getNotificationNumbers(mNotificationManager: NotificationManager?, channelId: String): Int {
        if (mNotificationManager == null || TextUtils.isEmpty(channelId)) return -1
        var counts = 0
        val statusBarNotifications = mNotificationManager.activeNotifications
        for (statusBarNotification in statusBarNotifications) {
            val notification = statusBarNotification.notification ?: continue
            if (channelId == notification.channelId) counts++
        }
        return counts
    }
}
