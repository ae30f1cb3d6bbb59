/*
 * Handles XinGe pass-through text messages. handleTextMessage parses the payload JSON into
 * NotificationData and its Customs, then passes the title, message text and custom fields to a
 * NotificationTask. The task only copies those values in the background and acts on them in
 * onPostExecute: RemoteLogin leads to a token-checked logout, and ShareCanceled removes the device
 * and posts a PushEvent. Unlike the FCM path, no notification is built here, and other categories
 * have no effect.
 */
package com.briririo.smarthome.business.push;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.common.GsonUtil;
import com.vise.xsnow.event.BusManager;

/**
 * @desc 信鸽透传推送的广播
 */
public class MyXinGeReceiver extends XGPushBaseReceiver {

    /**
     * The registration, tag, click and shown callbacks do nothing; only onTextMessage acts.
     */
    @Override
    public void onRegisterResult(Context arg0, int arg1, XGPushRegisterResult arg2) {
    }

    @Override
    public void onSetTagResult(Context arg0, int arg1, String arg2) {
    }

    @Override
    public void onDeleteTagResult(Context arg0, int arg1, String arg2) {
    }

    @Override
    public void onTextMessage(Context arg0, XGPushTextMessage arg1) {
        ViseLog.e("消息透传："+arg1.toString());
        handleTextMessage(arg0,arg1);
    }

    @Override
    public void onNotifactionClickedResult(Context arg0, XGPushClickedResult arg1) {
    }

    @Override
    public void onNotifactionShowedResult(Context arg0, XGPushShowedResult arg1) {
    }

    @Override
    public void onUnregisterResult(Context arg0, int arg1) {
    }

    private void handleTextMessage(Context context, XGPushTextMessage arg1){
        String notificationTitle = arg1.getTitle();//推送title信息
        String content = arg1.getContent();//推送的消息内容
        String customContent = arg1.getCustomContent();
        String categoryType = "";
        String filePath = "";
        String mToken = "";
        String deviceId = "";
        NotificationData data = null;//通知栏的消息结构体
        NotificationData.Customs customs = null;//消息携带的自定义对象
        // Parsing tries three shapes in turn. First it reads content as NotificationData. If
        // content is empty, it reads customContent as a bare Customs. If neither gave Customs, it
        // reads content as a wrapper whose own content holds the NotificationData JSON. Each parse
        // failure is caught and logged, keeping the previous result.
        if(!TextUtils.isEmpty(content)){
            ViseLog.e("解析："+content);
            try {
                data = GsonUtil.gson().fromJson(content, NotificationData.class);
            } catch (Exception e) {
                ViseLog.e(e);
            }

            if(data != null)
                customs = data.getCustoms();
        }else if(!TextUtils.isEmpty(customContent)){
            try {
                customs = GsonUtil.gson().fromJson(customContent, NotificationData.Customs.class);
            } catch (Exception e) {
                ViseLog.e(e);
            }
        }
        if( customs == null){
            NotificationIncludeContentData data1 = null;
            try {
                // 内容被再包一层时，从外层的content中再次解析
                data1 = GsonUtil.gson().fromJson(content, NotificationIncludeContentData.class);
                ViseLog.e("再次解析"+data1);
                // If content is empty here, Gson returns null for it and the getContent call
                // throws. The catch then leaves customs null.
                data = GsonUtil.gson().fromJson(data1.getContent(), NotificationData.class);
            }catch (Exception e){
                ViseLog.e(e);
            }
            if(data != null)
                customs = data.getCustoms();
        }
        // Without Customs, every custom field stays the empty string. With Customs, a missing JSON
        // key gives null instead.
        if(customs != null){
            categoryType = customs.getCategory();
            filePath = customs.getMediaUrl();
            mToken = customs.getToken();
            deviceId = customs.getDeviceId();
        }
        ViseLog.e("类型:"+categoryType);

        NotificationTask task = new NotificationTask(context);
        // Positions 0 to 6 must match the reads in setArgs. The message text is the parsed inner
        // content when NotificationData was obtained, and the raw content otherwise.
        task.execute(new String[]{notificationTitle,data != null ? data.getContent() : content,customContent,categoryType,filePath,mToken,deviceId});
    }

    /**
     * doInBackground only stores the arguments into fields and returns null. onPostExecute
     * therefore always receives a null bitmap, and the real handling runs on the UI thread.
     */
    private class NotificationTask extends AsyncTask{
        Context context;
        String content = "";
        String category = "";
        String mediaUrl = "";
        String token = "";
        String deviceId = "";
        String title;
        String customContent;
        public NotificationTask(Context context){
            this.context = context;
        }
        @Override
        protected Bitmap doInBackground(Object[] params) {
            return setArgs((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleResult((Bitmap) o);
        }

        protected Bitmap setArgs(String ... args){
            title = args[0];
            content = args[1];
            customContent = args[2];
            category = args[3];
            mediaUrl = args[4];
            token = args[5];
            deviceId = args[6];
            return null;
        }

        protected void handleResult(Bitmap bitmap){
            // Cameras are disconnected, and the logout broadcast sent, only when the token matches.
            if("RemoteLogin".equals(category)){
                logoutIfTokenMatches(context,content,token);
            }else if("ShareCanceled".equals(category)){//分享被取消
                DeviceManager.removeDevice(deviceId);
                PushEvent pushEvent = new PushEvent(deviceId,content);
                BusManager.getBus().post(pushEvent);
            }
        }
    }

    /**
     * Same check as the FCM path: the stored "sp_vlaue_token" value, defaulting to "", must equal
     * the pushed token. A null or absent token therefore never causes a logout.
     */
    private void logoutIfTokenMatches(Context context, String logoutMsg, String pushToken){
        SpCache tokenCache = new SpCache(context);
        //判断该条消息推送的token是否是本机登录的token
        String localToken = tokenCache.get("sp_vlaue_token","");
        if(localToken.equals(pushToken)){
            for(CameraDevice item : DeviceManager.cameras){
                item.disconnect();
            }
            Intent intent = new Intent(context,DownLineReceiver.class);
            intent.putExtra("logout_msg",logoutMsg);
            context.sendBroadcast(intent);
        }
    }


}
