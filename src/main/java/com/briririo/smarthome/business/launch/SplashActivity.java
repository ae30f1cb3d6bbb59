/*
 * Drives the launch screen. initData reads the locale country and requests phone-state and storage
 * permissions, and helper callbacks built with this activity continue the flow. checkAppUpdate
 * asks the update server for a newer version or, when offline, goes straight to checkLocalLogin.
 * checkLocalLogin copies the saved token and user info from SpCache into MemoryCache, then either
 * opens the workbench or exits. When an update applies, checkChannelAndUpdate sends the user to
 * Google Play or starts an in-app download, and installApk hands the downloaded file to the
 * installer. The appUpdate field must be filled before checkChannelAndUpdate runs.
 */
package com.briririo.smarthome.business.launch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.briririo.common.log.DebugLog;
import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.ActivityStack;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.UpdateProgressDialog;
import com.briririo.smarthome.business.login.LoginChecker;
import com.briririo.smarthome.business.workbench.WorkBenchActivity;
import com.briririo.smarthome.framework.network.ApiConfig;
import com.briririo.smarthome.framework.network.api.AppUpdateApi;
import com.briririo.smarthome.framework.network.response.UserInfoResult;
import com.briririo.smarthome.framework.util.ChannelUtil;
import com.briririo.smarthome.framework.util.VersionUtil2;
import com.briririo.smarthome.model.AppUpdate;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.subscriber.ApiCallbackSubscriber;
import com.vise.xsnow.permission.PermissionManager;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 开屏页
 */
public class SplashActivity extends BaseActivity {
    // 权限说明弹框
    ConfirmDialog permissionDialog = null;

    // 消息提示框
    MessageDialog progressDialog = null;

    // 版本升级弹框
    UpdateProgressDialog updateDialog;

    // 服务器配置参数
    private SpCache spCache;

    SpCache configCache;

    // 判断当前国家，调用新的接口获取地址和参数
    String country;

    // 是否检查过版本升级
    boolean updateChecked = false;

    // 从设置界面，是否有返回
    boolean settingsReturned = false;

    // 版本升级参数
    AppUpdate appUpdate;

    // 版本升级时弹框的 取消提示框的回调
    MessageDialog.DialogListener dialogListener = new UpdateDialogCancelListener(this);

    // 申请权限时第一次提示框的回调
    ConfirmDialog.PermissionDialogListener permissionDialogListener = new PermissionDialogCallback(this);

    // 做版本升级下载的回调
    UpdateDownloadTask.UpdateCallback updateListener = new UpdateTaskCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
        // Kept for fetchServerUrl, which sends it as the query country. It stays null until
        // initData has run.
        country = Locale.getDefault().getCountry();
        // 申请权限
        requestPermissions(1);
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    final void requestPermissions(int requestCode) {
        // Both permissions go in one request, and the result goes to PermissionRequestCallback
        // along with requestCode.
        PermissionManager.instance().with(this).request(new PermissionRequestCallback(this, requestCode), Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void showPermissionDeniedDialog(String permission) {
        // The storage permission gets the SD-card message, and any other permission gets the
        // phone-info message.
        String msg;
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            msg = getResources().getString(R.string.permissionPhoneSDUsageDescription);
        } else {
            msg = getResources().getString(R.string.permissionPhoneInfoUsageDescription);
        }
        // This local dialog hides the field of the same name, so the field is not set here.
        ConfirmDialog permissionDialog = new ConfirmDialog(this, msg, getResources().getString(R.string.commonCancelBtnLabel), getResources().getString(R.string.permissionSettingLabel));
        // Because the dialog is not cancelable, the user must pick one of its two buttons, which
        // SettingsCancelCallback handles.
        permissionDialog.setCancelable(false);
        permissionDialog.setListener(new SettingsCancelCallback(this));
        permissionDialog.show();
    }

    final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        // Every activity in the stack is finished right after the settings screen is started.
        ActivityStack.getInstance().finishAll();
    }

    final void checkAppUpdate() {
        // With no usable network the update check is skipped and the stored login decides where to
        // go next.
        if (!isNetworkAvailable()) {
            ViseLog.i("");
            checkLocalLogin();
            return;
        }

        spCache = new SpCache(this);
        // The update host comes from SpCache under the empty key and falls back to
        // ApiConfig.updateHost.
        String host = spCache.get("", ApiConfig.updateHost);
        ViseLog.e("");
        Map<String, String> params = new HashMap<String, String>();
        params.put("version", VersionUtil2.getVersionName(this));
        String account = LoginChecker.getAccount(this);
        // For a logged-in user with a non-empty account, the account is sent as email or mobile
        // depending on StringUtil.isEmail, along with the stored login country. Otherwise only the
        // device locale country is sent besides the version.
        if (LoginChecker.isLogin(this) && !TextUtils.isEmpty(account)) {
            if (StringUtil.isEmail(account)) {
                params.put("email", account);
            } else {
                params.put("mobile", account);
            }
            params.put("country", LoginChecker.getCountry(this));
        } else {
            params.put("country", Locale.getDefault().getCountry());
        }
        // Any earlier request with the same tag is cancelled first, so only the newest update
        // check is in flight.
        ViseHttp.cancelTag("App_aupdate");
        AppUpdateApi appUpdateApi = ViseHttp.RETROFIT().readTimeOut(5).writeTimeOut(5).tag("App_aupdate").baseUrl(host).create(AppUpdateApi.class);
        // The response is delivered to UserInfoUpdateCallback, which continues the launch flow.
        appUpdateApi.checkUpdate(params).b(io.reactivex.f.a_2.b()).c(io.reactivex.f.a_2.b()).a(io.reactivex.a.b.a_2.a()).subscribe(new ApiCallbackSubscriber<>(new UserInfoUpdateCallback(this)));
    }

    final void checkLocalLogin() {
        spCache = new SpCache(this);
        String token = spCache.get("sp_vlaue_token", "");
        // Without a saved token, the app exits instead of opening the workbench.
        if (StringUtil.isEmpty(token)) {
            exitApp();
            return;
        }
        String relativePath = ApiConfig.apiHost + "/" + ApiConfig.apiPath + "/";
        String absolutePath = "https://" + relativePath;
        String serverHost = spCache.get("sp_server_host", absolutePath);
        /**
         * 缓存token和用户信息到内存
         */
        MemoryCache.getInstance().put("mcache_token", token);
        MemoryCache.getInstance().put("mcache_expire", spCache.get("sp_value_expire", ""));
        // From here the spCache field points at the sp_userinfo store, not the default one.
        spCache = new SpCache(mContext, "sp_userinfo");
        Object obj = spCache.get("sp_value_userinfo");
        DebugLog.log("" + obj);
        if (null != obj) {
            // The stored object is cast directly, so anything other than a UserInfoResult throws a
            // ClassCastException here.
            UserInfoResult userInfo = (UserInfoResult) obj;
            // User info with an empty uid is treated like no login.
            if (TextUtils.isEmpty(userInfo.getUid())) {
                exitApp();
                return;
            }
            MemoryCache.getInstance().put("mcache_userinfo", userInfo);
            MyApplication.getInstance().setServerHost(serverHost);
            enterWorkBench();
        } else {
            exitApp();
        }
    }

    public void exitApp() {
        ActivityStack.getInstance().exit((Context) this);
        finish();
    }

    private void enterWorkBench() {
        // The user info is read again from its own store and checked with the same null and
        // empty-uid rules before the workbench is opened.
        SpCache userCache = new SpCache(mContext, "sp_userinfo");
        Object obj = userCache.get("sp_value_userinfo");
        if (null == obj) {
            exitApp();
            return;
        }

        UserInfoResult userInfo = (UserInfoResult) obj;
        if (TextUtils.isEmpty(userInfo.getUid())) {
            exitApp();
            return;
        }
        Intent intent = new Intent(this, WorkBenchActivity.class);
        startActivity(intent);
        // The splash screen is finished so it does not stay beneath the workbench.
        finish();
    }

    /**
     * Needs appUpdate, its data and its productmodel to be non-null.
     */
    final void checkChannelAndUpdate() {
        String channel = ChannelUtil.getChannel(this);
        ViseLog.e(channel);
        if ("googleplay".equals(channel)) {
            // A force flag of 1 opens the store and closes the splash without logging in. Any
            // other value logs in first and then opens the store.
            if (1 == appUpdate.getData().getProductmodel().getForceFlag()) {
                openGooglePlay();
                finish();
            } else {
                checkLocalLogin();
                openGooglePlay();
            }
        } else if ("briririo".equals(channel)) {
            // Both the "briririo" channel and every other non-Play channel use the in-app
            // download.
            showUpdateDialog();
        } else {
            showUpdateDialog();
        }
    }

    /**
     * 打开google play
     */
    private void openGooglePlay() {
        ViseLog.e("");
        // The Play Store app is tried first. On an exception the web store page is opened instead,
        // but only if some activity can handle it.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            ViseLog.e("无法跳转Google Play Store: " + e);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    private void showUpdateDialog() {
        // The download starts before the dialog is shown, and the dialog's listener gets the task
        // so it can act on it.
        UpdateDownloadTask updateTask = new UpdateDownloadTask(this, updateListener, ApiConfig.downloadPath);
        updateTask.execute(appUpdate);
        updateDialog = new UpdateProgressDialog(this, getString(R.string.launchUpdatingLabels), getString(R.string.commonCancelBtnLabel));
        updateDialog.setListener(new UpdateDialogCallback(this, updateTask));
        updateDialog.show();
    }

    private void installApk(File file) {
        // The login check runs first, even when file is null, so it may open the workbench or exit
        // before the installer starts.
        checkLocalLogin();
        if (file != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {
                //版本在7.0以上是不能直接通过uri访问的
                Uri apkUri = FileProvider.getUriForFile(mContext, "com.briririo.fileprovider", file);
                // 申请临时访问权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // This relies on showUpdateDialog having created updateDialog beforehand.
            updateDialog.cancel();
            ViseLog.e("");
            startActivity(intent);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // With no active network this returns false, and otherwise it returns the network's
        // availability.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            return ni.isAvailable();
        } else {
            return false;
        }
    }

    private boolean isNewerVersion(String currentVersion, String remoteVersion) {
        if (TextUtils.equals(currentVersion, "0.0.0.0") || TextUtils.equals(remoteVersion, "0.0.0.0")) {
            return false;
        }
        VersionNumber current = new VersionNumber(currentVersion);
        VersionNumber remote = new VersionNumber(remoteVersion);
        // Returns true only when VersionNumber orders current strictly before remote.
        if (current.compareTo(remote) < 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void fetchServerUrl() {
        ViseHttp.cancelTag("tag_get_serverurl");
        // The lookup host is ApiConfig.serverUrlHost over HTTPS, the query is the locale country,
        // and the result goes to ServerUrlCallback.
        String host = "https://" + ApiConfig.serverUrlHost + "/";
        AppUpdateApi appUpdateApi = ViseHttp.RETROFIT().readTimeOut(5).writeTimeOut(5).tag("App_aupdate").baseUrl(host).create(AppUpdateApi.class);
        appUpdateApi.getServerUrl(country).b(io.reactivex.f.a_2.b()).c(io.reactivex.f.a_2.b()).a(io.reactivex.a.b.a_2.a()).subscribe(new ApiCallbackSubscriber<>(new ServerUrlCallback(this)));
    }

}
