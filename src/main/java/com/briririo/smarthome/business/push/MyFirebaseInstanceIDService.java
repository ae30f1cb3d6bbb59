package com.briririo.smarthome.business.push;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.SpCache;

/**
 * @desc firebase消息token服务
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onCreate() {
        super.onCreate();
        // The token is only logged here; it is cached and uploaded solely from a().
        String refreshedToken = FirebaseInstanceId.getInstance().c();
        ViseLog.e("Create token: " + refreshedToken);
    }

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void a() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().c();
        ViseLog.e("Refreshed token: " + refreshedToken);
        saveToken(refreshedToken);
    }

    /**
     * 保存token，并上传到服务器
     */
    private void saveToken(String refreshedToken) {
        // The token is always cached locally, even when it is not uploaded.
        SpCache tokenCache = new SpCache(this,"sp_google_token");
        tokenCache.put("sp_value_str_google_token",refreshedToken);
        // Upload happens only on API 23 and above with RECORD_AUDIO granted. On older versions
        // this method never uploads the token.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean audioPermissionAllow = getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName()) == PackageManager.PERMISSION_GRANTED;
            if(audioPermissionAllow)
                PushTokenUploader.getInstance().uploadToken("fcm",refreshedToken);
        }
    }
}
