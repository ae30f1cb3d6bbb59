/*
 * Handles FCM data messages. Every message with a non-empty data map becomes a custom
 * notification. A RemoteLogin message whose token matches the stored login token first disconnects
 * every camera in DeviceManager and broadcasts a logout to DownLineReceiver. showNotification
 * picks a RemoteViews layout by category, builds a deep-link query from the map, downloads the
 * optional mediaUrl image on the calling thread and posts the result on a high-importance channel.
 * Messages with an empty data map are only logged.
 */
package com.briririo.smarthome.business.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.RemoteViews;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.smarthome.R;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Map;

/**
 * @desc firebase消息接收服务
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * This field is static, so every instance in the process shares it. It is post-incremented on
     * each notify, so ids run 0, 1, 2 and notifications never replace one another; it restarts at
     * 0 when the process is recreated. It also serves as the PendingIntent request code, which
     * keeps each notification's deep link separate under FLAG_UPDATE_CURRENT.
     */
    private static int NOTIFICATION_ID = 0;
    SpCache tokenCache;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ViseLog.d(remoteMessage.a());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            ViseLog.d("Message data payload: " + remoteMessage.getData());

            if("RemoteLogin".equals(remoteMessage.getData().get("category"))){
                //判断该条消息推送的token是否是本机登录的token
                tokenCache = new SpCache(this);
                // The login token is read under "sp_vlaue_token" with "" as the default. A message
                // with no "token" entry gets null from the map, which equals never matches, so no
                // logout happens.
                String localTkoen = tokenCache.get("sp_vlaue_token","");
                String pushTokenKey = "token";
                if(localTkoen.equals(remoteMessage.getData().get(pushTokenKey))){
                    //断开所有连接
                    for(CameraDevice item : DeviceManager.cameras){
                        item.disconnect();
                    }

                    sendLogoutBroadcast(remoteMessage.getData().get("body"));
                }
            }
            // Runs for every data message, including RemoteLogin ones whose token did not match.
            showNotification(remoteMessage.getData());
        }
    }

    //显示自定义通知栏
    private void showNotification(Map<String,String> map){
        ViseLog.i(map.toString());
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification;
        // On API 26 and later a notification without a channel is not shown. The channel is
        // therefore created first, and the builder uses the same id, "briririo_channel_id".
        if (Build.VERSION.SDK_INT >= 26)
        {
            createChannel(notificationManager);
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), "briririo_channel_id");
            notification = builder.build();
        }else{
            notification = new Notification();
        }
        notification.icon = R.mipmap.ic_transparent_logo;
        notification.tickerText = getResources().getString(R.string.app_name);//提示文字
        notification.when = System.currentTimeMillis();
        notification.flags = Notification.FLAG_AUTO_CANCEL;//点击之后通知栏自动消失

        RemoteViews remoteViews;
        String notificationTitle = map.get("title");//收到推送的消息中标题
        String category = map.get("category");
        String filePath = map.get("mediaUrl");
        //参数拼接
        StringBuilder builder = new StringBuilder();
        // The query always starts with the category. For a DeviceAlert message with a mediaUrl it
        // grows to category=DeviceAlert&devicePid=...&occurTime=...&offset=...&filePath=<Base64 of
        // mediaUrl>. A missing map entry is appended as the text null.
        builder.append("category=" + category);
        String devicePid = "devicePid";
        String occurTime = "occurTime";
        String offset = "offset";
        if("RemoteLogin".equals(category)){
            remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification_notitle);
        }else if("ShareCanceled".equals(category)){//分享被取消
            remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification_notitle);
            // ShareCanceled also has side effects here. The device named by devicePid is removed
            // from DeviceManager, and a PushEvent carrying the category and body is posted on the
            // bus, before the notification is shown.
            DeviceManager.removeDevice(map.get("devicePid"));
            PushEvent pushEvent = new PushEvent(category,map.get("body"));
            BusManager.getBus().post(pushEvent);
        }else if("sosInform".equals(category)){//紧急求助警告
            remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification_noimage);
        }else if("uniInform".equals(category)){//统一告警短信
            remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification_noimage);
        }else if("familyDismiss".equals(category)){//家庭解散，通知家庭里的成员
            remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification_noimage);
        }else if("familyMemberRemove".equals(category)){//家庭中的成员被移除
            remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification_noimage);
        }else if("familyDeviceRemove".equals(category)){//家庭中的设备被移除
            remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification_noimage);
        } else if ("DeviceInactive".equals(category) || "DeviceAlert".equals(category)) {//设备产生活动或者警告
            // Without a mediaUrl the no-title layout is used, and only the category goes into the
            // deep link.
            if (TextUtils.isEmpty(filePath)){

                remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification_notitle);
            }else{
                remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification);

                builder.append("&");
                builder.append(devicePid + "=");
                builder.append(map.get("devicePid"));

                builder.append("&");
                builder.append(occurTime + "=");
                builder.append(map.get("occurTime"));

                builder.append("&");
                builder.append(offset + "=");
                builder.append(map.get("offset"));

                // The media URL is Base64-encoded so that its own '?' and '&' characters cannot
                // split the outer query string.
                String path = Base64.encodeToString(filePath.getBytes(), Base64.DEFAULT);
                builder.append("&");
                builder.append("filePath" + "=");
                builder.append(path);
            }
        }else{
            remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification_noimage);
        }

        remoteViews.setTextViewText(R.id.notification_title, notificationTitle);
        remoteViews.setTextViewText(R.id.notification_content, map.get("body")); // you pushed message

        //add time info
        Calendar calendar = Calendar.getInstance();
        // Shows the device's local time at build time in 24-hour form, padded to two digits, so
        // 9:05 becomes 09:05.
        int nHour = calendar.get(Calendar.HOUR_OF_DAY);
        int nMins = calendar.get(Calendar.MINUTE);
        remoteViews.setTextViewText(R.id.notification_time,
                String.format("%02d", nHour)
                        + ":" +
                        String.format("%02d", nMins));
        // The download runs on the thread that called onMessageReceived. It can block for up to 5
        // s to connect plus 10 s to read. When it returns null, the image view keeps whatever the
        // layout defines.
        if(!TextUtils.isEmpty(map.get("mediaUrl"))){
            Bitmap bitmap = downloadBitmap(map.get("mediaUrl"));//download notification image here
            if(bitmap != null)
                remoteViews.setImageViewBitmap(R.id.notification_image, bitmap);
        }


        notification.contentView = remoteViews;
        notification.bigContentView = remoteViews;

        // Tapping the notification opens this xgscheme deep link with the query built above. It
        // starts in a new task because the service has no activity task of its own.
        Intent v = new Intent("android.intent.action.VIEW", Uri.parse("xgscheme://com.briririo.smart/notify_event_message?" + builder));
        v.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pv = PendingIntent.getActivity(this, NOTIFICATION_ID, v, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pv;

        // Text colours are set on the four text views according to night mode, so the custom
        // layout stays readable on either background.
        if(NightModeUtil.isNightMode(this)){
            remoteViews.setTextColor(R.id.notification_appname,getResources().getColor(android.R.color.white));
            remoteViews.setTextColor(R.id.notification_title,getResources().getColor(android.R.color.white));
            remoteViews.setTextColor(R.id.notification_content,getResources().getColor(android.R.color.white));
            remoteViews.setTextColor(R.id.notification_time,getResources().getColor(android.R.color.white));
        }else{
            remoteViews.setTextColor(R.id.notification_appname,getResources().getColor(android.R.color.black));
            remoteViews.setTextColor(R.id.notification_title,getResources().getColor(android.R.color.black));
            remoteViews.setTextColor(R.id.notification_content,getResources().getColor(android.R.color.black));
            remoteViews.setTextColor(R.id.notification_time,getResources().getColor(android.R.color.black));
        }

        ViseLog.e("NOTIFICATION_ID:"+NOTIFICATION_ID);
        notificationManager.notify(NOTIFICATION_ID++, notification);
    }

    /**
     * Called before every notification on API 26 and later. Creating a channel whose id already
     * exists does not make a duplicate.
     */
    public void createChannel(NotificationManager notificationManager){
        String name = "briririo_channel_name";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel("briririo_channel_id", name, importance);
        notificationManager.createNotificationChannel(mChannel);
    }

    //下载通知图片
    public Bitmap downloadBitmap(String url){
        Bitmap bitmap = null;
        if(!"".equals(url) && url !=null) {
            HttpURLConnection conn = null;
            try {
                URL url2 = new URL(url);
                conn = (HttpURLConnection) url2.openConnection();
                conn.setConnectTimeout(5 * 1000);
                conn.setReadTimeout(10 * 1000);
                bitmap = BitmapFactory.decodeStream(conn.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return bitmap;
    }

    /**
     * 发送下线广播
     */
    private void sendLogoutBroadcast(String mes){
        Intent intent = new Intent(this,DownLineReceiver.class);
        intent.putExtra("logout_msg",mes);
        sendBroadcast(intent);
    }

}
