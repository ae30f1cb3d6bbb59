/*
 * Shows a screen saying a skill needs a newer app or newer camera firmware, and offers the
 * matching update. The int extra "intent_nonsupport_type" picks the mode: 1 wires the button for
 * an app update, 2 wires it for a firmware update and builds a FirmwarePresenter for that camera.
 * Listener objects created with this screen call back into its package-private final methods. In
 * the app path, a request is sent through ViseHttp and answered in AppUpdateCallback, and
 * onUpdateClick then opens Google Play or downloads the APK. In the firmware path, the presenter
 * reports progress through the FirmwareContract.View callbacks and is detached in onDestroy.
 */
package com.briririo.smarthome.business.skill.nonsupport;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briririo.common.log.AppLog;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.ActivityStack;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.UpdateProgressDialog;
import com.briririo.smarthome.business.launch.UpdateDownloadTask;
import com.briririo.smarthome.business.launch.VersionNumber;
import com.briririo.smarthome.business.login.LoginChecker;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.network.ApiConfig;
import com.briririo.smarthome.framework.network.api.AppUpdateApi;
import com.briririo.smarthome.framework.network.response.FirmwareUpdateResp;
import com.briririo.smarthome.framework.timer.ChannelUtil;
import com.briririo.smarthome.framework.timer.VersionUtil2;
import com.briririo.smarthome.model.AppUpdate;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.subscriber.ApiCallbackSubscriber;
import com.vise.xsnow.permission.PermissionManager;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SkillNonsupportActivity extends BaseActivity implements FirmwareContract.View {

    private Toolbar toolbar;
    private TextView titleText;
    private TextView tipsText;
    private Button updateButton;
    /**
     * These fields have package access, so same-package listener and callback classes can reach
     * the dialogs and the update data held here.
     */
    ConfirmDialog loadingDialog;
    UpdateProgressDialog downloadDialog;
    AppUpdate appUpdate;
    private FirmwarePresenter firmwarePresenter;
    /**
     * Both listeners are built with this activity when it is constructed, so they exist before
     * onCreate runs.
     */
    ConfirmDialog.PermissionDialogListener dialogListener = new PermissionDialogHandler(this);
    UpdateDownloadTask.UpdateCallback downloadListener = new DownloadListener(this);
    private SpCache spCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_skill_nonsupport);
    }

    @Override
    protected void initViews() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleText = findView(R.id.tv_toolbar_title);

        toolbar.a("");
        titleText.setText(R.string.skillVersionSupportTitle);

        setSupportActionBar(toolbar);
        g().c(true);
        g().a(true);

        toolbar.f(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this, 200));

        tipsText = findView(R.id.tv_update_tips);
        updateButton = findView(R.id.btn_update);
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 1, so the screen then behaves as the app-update case. A
        // value other than 1 or 2 leaves the button with text but no click listener.
        int nonsupportType = intent.getIntExtra("intent_nonsupport_type", 1);
        if (nonsupportType == 1) {
            tipsText.setText(R.string.skillAppVersionSupportTips);
            updateButton.setOnClickListener(new UpdateClickListener(this, 200));
        } else if (nonsupportType == 2) {
            DeviceModel deviceModel = (DeviceModel) intent.getSerializableExtra("device_model");
            CameraDevice cameraDevice = DeviceManager.getCameraDevice(deviceModel.getDeviceId());
            tipsText.setText(R.string.skillFirmwareVersionSupportTips);
            updateButton.setOnClickListener(new FirmwareUpdateClickListener(this, 200, cameraDevice));

            // The presenter exists only in firmware mode. In app-update mode it stays null, which
            // is why onDestroy checks it first.
            firmwarePresenter = new FirmwarePresenter(this, cameraDevice);
            firmwarePresenter.attachView(this);
        }
        // Both modes share the same button label.
        updateButton.setText(R.string.skillAppVersionSupportUpdate);
    }

    @Override
    protected void onViewClick(View view) {
    }

    final void checkAppUpdate() {
        showLoading();
        spCache = new SpCache(this);

        // Reads a stored base URL and falls back to ApiConfig.DEFAULT_BASE_URL when none is saved.
        String url = spCache.get("", ApiConfig.DEFAULT_BASE_URL);
        AppLog.debug("");

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("version", VersionUtil2.getVersionName(this));
        String email = LoginChecker.getAccount(this);
        if (LoginChecker.isLoggedIn(this) && !TextUtils.isEmpty(email)) {
            if (StringUtil.isEmail(email)) {
                paramsMap.put("email", email);
            } else {
                paramsMap.put("mobile", email);
            }
            paramsMap.put("country", LoginChecker.getCountry(this));
        } else {
            paramsMap.put("country", Locale.getDefault().getCountry());
        }

        // Cancels any earlier request with the same tag, so repeated clicks leave a single update
        // check in flight.
        ViseHttp.cancelTag("App_aupdate");
        ViseHttp.RETROFIT()
                .connectTimeOut(5)
                .tag("App_aupdate")
                .baseUrl(url)
                .create(AppUpdateApi.class)
                .checkUpdate(paramsMap)
                .b(io.reactivex.f.a_2.b())
                .c(io.reactivex.f.a_2.b())
                .a(io.reactivex.a.b.a_2.a())
                .subscribe(new ApiCallbackSubscriber<>(new AppUpdateCallback(this)));
    }

    private boolean isVersionLower(String appVersion, String apkVersion) {
        if (TextUtils.equals(appVersion, "0.0.0.0") || TextUtils.equals
                (apkVersion, "0.0.0.0")) {
            return false;
        }
        VersionNumber appNumber = new VersionNumber(appVersion);
        VersionNumber apkNumber = new VersionNumber(apkVersion);
        return appNumber.compareWith(apkNumber) < 0;
    }

    /**
     * The grant or denial result goes to ReadStoragePermissionListener. The write variant below
     * works the same way with its own listener.
     */
    final void requestReadStoragePermission() {
        PermissionManager.instance().with(this).request(
                new ReadStoragePermissionListener(this),
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 请求写存储卡权限
     */
    final void requestWriteStoragePermission() {
        PermissionManager.instance().with(this).request(
                new WriteStoragePermissionListener(this),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Opens this package's system settings page, then finishes every activity held in
     * ActivityStack.
     */
    private void openAppSettings(String tips) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        ActivityStack.getInstance().finishAll();
    }

    final void onUpdateClick() {
        String marketName = ChannelUtil.getChannel(this);
        ViseLog.e(marketName);

        // Only the "googleplay" channel goes to the store and closes this screen. Every other
        // channel value, including the one named in the second branch, downloads the APK in the
        // app.
        if ("googleplay".equals(marketName)) {
            openGooglePlay();
            finish();
        } else if ("briririo".equals(marketName)){
            startApkUpdate();
        } else {
            startApkUpdate();
        }
    }

    private void openGooglePlay() {
        ViseLog.e("");
        try{
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            // Pinning the package makes the intent target the Play Store app. If that app is
            // missing, startActivity throws and the catch falls back to the web page.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){
            Intent it = new Intent("android.intent.action.VIEW");
            //异常处理(打开地址)
            ViseLog.e("无法跳转Google Play Store: " + e);
            it.setData(Uri.parse("https://play.google.com/store/apps/details?id="
            + getPackageName()));
            // The web fallback starts only if some activity can handle the URL. Otherwise nothing
            // visible happens.
            if(it.resolveActivity(getPackageManager()) != null){
                startActivity(it);
            }
        }
    }

    private void startApkUpdate() {
        // The task downloads into ApiConfig.APK_SAVE_PATH from whatever appUpdate currently holds,
        // and reports progress and results to downloadListener.
        UpdateDownloadTask downloadTask = new UpdateDownloadTask(this, downloadListener,
                ApiConfig.APK_SAVE_PATH);
        downloadTask.execute(appUpdate);
        downloadDialog = new UpdateProgressDialog(this,
                getString(R.string.launchUpdatingLabels), getString(R.string
                .commonCancelBtnLabel));
        // The cancel listener receives the running task, so canceling the dialog acts on this same
        // download.
        downloadDialog.setCancelListener(new UpdateProgressCancelListener(SkillNonsupportActivity.this,
                downloadTask));
        downloadDialog.show();
    }

    private void installApk(File apkFile) {
        // A null file does nothing, and the progress dialog stays open.
        if (apkFile != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(context, "com.briririo.fileprovider",
                        apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile),
                        "application/vnd.android.package-archive");
            }
            // Closes the progress dialog that startApkUpdate created. This assumes that download
            // path has run first.
            downloadDialog.cancel();
            ViseLog.e("");
            startActivity(intent);
        }
    }

    private void handleFirmwareDevice(CameraDevice cameraDevice) {
        // When getConnectState returns 1, firmware info is requested at once. Otherwise connect()
        // is called, and no info request is made in this call.
        if (cameraDevice.getConnectState() == 1) {
            firmwarePresenter.requestFirmwareInfo(cameraDevice);
        } else {
            cameraDevice.connect();
        }
    }

    @Override
    public void onDownloadStart() {
        showLoading();
    }

    @Override
    public void onDownloadFinish() {
        hideLoading();
    }

    @Override
    public void onFirmwareInfoLoaded(CameraDevice cameraDevice, FirmwareUpdateResp resp) {
        // Starts the update using the product model from the response's data.
        firmwarePresenter.startFirmwareUpdate(cameraDevice, resp.getData().getProductmodel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (firmwarePresenter != null) {
            firmwarePresenter.detachView();
        }
    }
}
