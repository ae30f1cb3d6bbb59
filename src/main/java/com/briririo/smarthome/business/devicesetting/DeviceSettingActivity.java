/*
 * Shows the settings screen for one camera passed in the intent, swapping the content container
 * between an offline panel and an online list of setting rows as the presenter reports connection
 * state. The presenter drives the screen by calling the view methods, which build or refresh those
 * panels; tapping a row opens a setting screen that gets the same deviceModel extra.
 * checkCameraStatus starts a reconnect guarded by a 10-second timer, and the wifi, bluetooth and
 * record-schedule screens report back through onActivityResult. Home page toggling posts to the
 * server under one request tag, cancelled on each new toggle and on destroy.
 */
package com.briririo.smarthome.business.devicesetting;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.manager.IOTCManager;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.cameramodule.util.PathUtil;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.CustomListItem;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.business.accessory.AccessoryActivity;
import com.briririo.smarthome.business.devicesetting.clarity.ClarityActivity;
import com.briririo.smarthome.business.devicesetting.contract.DevSettingView;
import com.briririo.smarthome.business.devicesetting.devname.ModifyDevNameActivity;
import com.briririo.smarthome.business.devicesetting.invitation.InvitationListActivity;
import com.briririo.smarthome.business.devicesetting.lensswitch.LensSwitchActivity;
import com.briririo.smarthome.business.devicesetting.nightvision.NightVisionActivity;
import com.briririo.smarthome.business.devicesetting.offlinewifi.OfflineWifiListActivity;
import com.briririo.smarthome.business.devicesetting.recordschedule.RecordScheduleActivity;
import com.briririo.smarthome.business.devicesetting.roateimage.RotateImgActivity;
import com.briririo.smarthome.business.devicesetting.sdcard.SdcardActivity;
import com.briririo.smarthome.business.devicesetting.updatesoftware.UpdateSoftWareActivity;
import com.briririo.smarthome.business.devicesetting.videoschedule.VideoScheduleActivity;
import com.briririo.smarthome.business.devicesetting.videostandard.VideoSandardActivity;
import com.briririo.smarthome.business.devicesetting.volume.VolumeActivity;
import com.briririo.smarthome.business.devicesetting.widedynamic.WideDynamicActivity;
import com.briririo.smarthome.business.devicesetting.wifinetwork.DsWifiListActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.event.DevNameEvent;
import com.briririo.smarthome.framework.network.response.FirmwareUpdateResp;
import com.briririo.smarthome.framework.network.response.UserInfoResult;
import com.briririo.smarthome.framework.util.CountdownTimer;
import com.briririo.smarthome.framework.util.VersionUtil2;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.PostRequest;

import java.io.File;

/**
 * Desc   : 设备设置界面
 */
public class DeviceSettingActivity extends BaseActivity implements DevSettingView {

    private Toolbar toolbar;
    private TextView titleView;
    private LinearLayout contentContainer;
    private TextView deviceNameView;
    private TextView deviceIdView;
    private TextView versionView;
    private Button removeButton;
    private Button wifiSettingButton;
    private ImageView snapshotView;
    private CustomListItem versionItem;

    DevSettingPresenter presenter;
    private DeviceModel deviceModel;
    /**
     * Set only when onFirmwareUpdateResult sees a newer version; until then it is null and is
     * passed as null to UpdateSoftWareActivity.
     */
    private FirmwareUpdateResp firmwareInfo;//固件信息
    /**
     * Looked up by device id in initData and may be null, in which case checkCameraStatus does
     * nothing.
     */
    CameraDevice camera;//设备

    /**
     * At most one of these panels is kept: each show method clears the other reference, so
     * switching back inflates a fresh panel.
     */
    private View offlineView;
    private View onlineView;

    /**
     * Replaced on every reconnect attempt and cancelled through stopTimeout, including when the
     * online panel appears.
     */
    private CountdownTimer timeoutTimer;
    ConfirmDialog deleteDialog;

    /**
     * Captured once in initData and used by loadSnapshot for sample size and display size.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * onActivityResult matches the literal 1001, so the two must change together.
     */
    private final int requestCodeBluetooth = 1001;
    /**
     * Read from the launching intent; onDestroy skips presenter.release() when it equals
     * "action.from.liveview".
     */
    private String action;

    /**
     * Shared by updateHomepage and onDestroy so both cancel the same in-flight request.
     */
    private final String updateTag = "update_device_status";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
    }

    @Override
    protected void initViews() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleView = findView(R.id.tv_toolbar_title);
        deviceNameView = findView(R.id.tv_device_name);
        deviceIdView = findView(R.id.tv_deviceid);
        versionView = findView(R.id.tv_device_version);
        removeButton = findView(R.id.btn_remove);
        wifiSettingButton = findView(R.id.btn_wifi_setting);
        contentContainer = findView(R.id.ll_device_container);
        snapshotView = findView(R.id.iv_snapshot);
        toolbar.a("");
        titleView.setText(getString(R.string.deviceSettingTitle));
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new BackClickListener(this, 200L));
    }

    @Override
    protected void initListeners() {
        // Only the always-present views are wired here; the online rows are wired in
        // showOnlineView each time that panel is built.
        setOnClick(deviceNameView);
        setOnClick(removeButton);
        setOnClick(wifiSettingButton);
    }

    @Override
    protected void initData() {
        action = getIntent().getAction();
        presenter = new DevSettingPresenter(this);
        presenter.attachView(this);
        // The extra must be present: getDeviceId and the other calls below run on it with no null
        // check.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        camera = DeviceManager.getCamera(deviceModel.getDeviceId());
        deviceNameView.setText(deviceModel.getDeviceName());
        deviceIdView.setText(getString(R.string.deviceSettingDeviceIdLabel, deviceModel.getDeviceId()));
        versionView.setText(getString(R.string.deviceSettingVersionIDLabel, deviceModel.getDeviceVersion()));
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Pixel size of the default display, not of this window.
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // The presenter is attached above before this load so that its results can reach this
        // view.
        presenter.loadDeviceInfo(deviceModel.getDeviceId());
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_remove:
                showDeleteDialog();
                break;
            case R.id.btn_wifi_setting:
                // Bluetooth must be on before the offline wifi setup; otherwise the system enable
                // prompt is shown and the result under 1001 opens the same screen.
                BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                BluetoothAdapter adapter = bluetoothManager.getAdapter();
                if (adapter == null || !adapter.isEnabled()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, requestCodeBluetooth);
                    return;
                }
                Intent requestWifiIntent = new Intent(DeviceSettingActivity.this, OfflineWifiListActivity.class);
                requestWifiIntent.putExtra("device_model", deviceModel);
                // Request code 1 is also used by the online wifi row; both results go through the
                // same branch in onActivityResult.
                startActivityForResult(requestWifiIntent, 1);
                break;
            //修改设备名
            case R.id.tv_device_name:
                Intent intent = new Intent(DeviceSettingActivity.this, ModifyDevNameActivity.class);
                intent.putExtra("device_model", deviceModel);
                startActivity(intent);
                break;
            //邀请列表
            case R.id.ci_device_invitation:
                // This and the following row ids exist only inside the online panel, so these
                // cases fire only once it is shown.
                Intent invitationIntent = new Intent(DeviceSettingActivity.this, InvitationListActivity.class);
                invitationIntent.putExtra("device_model", deviceModel);
                startActivity(invitationIntent);
                break;
            //设备联动
            case R.id.ci_device_linkage:
                Intent accessoryIntent = new Intent(DeviceSettingActivity.this, AccessoryActivity.class);
                accessoryIntent.setAction("action_devsetting");
                accessoryIntent.putExtra("device_model", deviceModel);
                startActivity(accessoryIntent);
                break;
            //wifi设置
            case R.id.ci_online_wifi:
                Intent requestWifiIntent2 = new Intent(DeviceSettingActivity.this, DsWifiListActivity.class);
                requestWifiIntent2.putExtra("device_model", deviceModel);
                startActivityForResult(requestWifiIntent2, 1);
                break;
            //录像计划
            case R.id.ci_online_alerts:
                Intent recordIntent = new Intent(DeviceSettingActivity.this, RecordScheduleActivity.class);
                recordIntent.putExtra("device_model", deviceModel);
                // The 1002 result can carry an updated notification value back, handled in
                // onActivityResult.
                startActivityForResult(recordIntent, 1002);
                break;
            //sdcard
            case R.id.ci_online_sdcard:
                Intent sdcardIntent = new Intent(DeviceSettingActivity.this,SdcardActivity.class);
                sdcardIntent.putExtra("device_model", deviceModel);
                startActivity(sdcardIntent);
                break;
            //镜头转向
            case R.id.ci_online_lensswitch:
                Intent lensIntent = new Intent(DeviceSettingActivity.this,LensSwitchActivity.class);
                lensIntent.putExtra("device_model", deviceModel);
                startActivity(lensIntent);
                break;
            //画面旋转
            case R.id.ci_online_rotateimg:
                Intent rotateIntent = new Intent(DeviceSettingActivity.this,RotateImgActivity.class);
                rotateIntent.putExtra("device_model", deviceModel);
                startActivity(rotateIntent);
                break;
            //清晰度
            case R.id.ci_online_clarity:
                Intent clarityIntent = new Intent(DeviceSettingActivity.this,ClarityActivity.class);
                clarityIntent.putExtra("device_model", deviceModel);
                startActivity(clarityIntent);
                break;
            //夜视模式
            case R.id.ci_online_nightvision:
                Intent nightVisionIntent = new Intent(DeviceSettingActivity.this,NightVisionActivity.class);
                nightVisionIntent.putExtra("device_model", deviceModel);
                startActivity(nightVisionIntent);
                break;
            //定时录像
            case R.id.ci_online_videoschedule:
                Intent videoSchIntent = new Intent(DeviceSettingActivity.this,VideoScheduleActivity.class);
                videoSchIntent.putExtra("device_model", deviceModel);
                startActivity(videoSchIntent);
                break;
            case R.id.ci_online_widedynamicrange:
                Intent wideDynIntent = new Intent(DeviceSettingActivity.this,WideDynamicActivity.class);
                wideDynIntent.putExtra("device_model", deviceModel);
                startActivity(wideDynIntent);
                break;
            case R.id.ci_online_standard:
                Intent standardIntent = new Intent(DeviceSettingActivity.this,VideoSandardActivity.class);
                standardIntent.putExtra("device_model", deviceModel);
                startActivity(standardIntent);
                break;
            case R.id.ci_online_devinfo:
                Intent updateSoftIntent = new Intent(DeviceSettingActivity.this,UpdateSoftWareActivity.class);
                updateSoftIntent.putExtra("device_model", deviceModel);
                // May be null when no newer firmware was reported.
                updateSoftIntent.putExtra("device_version", firmwareInfo);
                startActivity(updateSoftIntent);
                break;
            case R.id.ci_volume_setting:
                Intent volumeIntent = new Intent(DeviceSettingActivity.this,VolumeActivity.class);
                volumeIntent.putExtra("device_model", deviceModel);
                startActivity(volumeIntent);
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog() {
        // An open dialog is dismissed before its reference is replaced, so it is not left on
        // screen with nothing pointing at it.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        /***
         * 参数3:确认按钮文本
         * 参数4:取消按钮文本
         */
        deleteDialog = new ConfirmDialog(this
                                        , getString(R.string.doorSensorDeleteContentTips)
                                        , getString(R.string.doorSensorDeleteBtnLabel)
                                        , getString(R.string.doorSensorNoBtnLabel));
        // The listener is handed this activity; what confirming does is decided there.
        deleteDialog.setOnConfirmListener(new DeleteConfirmListener(this));
        deleteDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, including the first; an empty id is sent when deviceModel is
        // null.
        presenter.refreshDevice(deviceModel == null ? "" : deviceModel.getDeviceId());
    }

    /**
     * desc   : 显示离线的View
     */
    @Override
    public void showOfflineView(int cameraStatus) {
        if (offlineView != null) {
            // When the offline panel already exists only its tip text is updated and the container
            // is left as it is.
            TextView imageViewTips = offlineView.findViewById(R.id.iv_devsetting_offline_tips);
            setOfflineTips(imageViewTips, cameraStatus);
            return;
        }

        // Inflated with no parent, so its layout params are set explicitly to fill the container.
        offlineView = getLayoutInflater().inflate(R.layout.layout_devsetting_offline, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.MATCH_PARENT);
        offlineView.setLayoutParams(params);
        ImageView imageView = offlineView.findViewById(R.id.iv_devsetting_offline);
        final TextView imageViewTips = offlineView.findViewById(R.id.iv_devsetting_offline_tips);

        imageView.setOnClickListener(new OfflineTipsClickListener(this, 200L));
        setOfflineTips(imageViewTips, cameraStatus);

        //设备离线
        if ("010330".equals(deviceModel.getModelCode()) ||
            "010320".equals(deviceModel.getModelCode())) {
            wifiSettingButton.setVisibility(View.VISIBLE);
        } else {
            wifiSettingButton.setVisibility(View.GONE);
        }
        contentContainer.removeAllViews();
        // Clearing onlineView makes the next showOnlineView build the online panel again instead
        // of returning early.
        onlineView = null;
        contentContainer.addView(offlineView);
    }

    private void setOfflineTips(TextView tips, int state) {
        // Status 5 shows the liveViewDeviceConnectingTips text; any other status dismisses the
        // loading indicator through onOnlineRefresh and shows the refresh tip.
        if (state == 5) {
            tips.setText(getResources().getString(R.string.liveViewDeviceConnectingTips));
        } else {
            onOnlineRefresh();
            tips.setText(getResources().getString(R.string.liveViewOfflineRefreshTips));
        }
    }

    /**
     * desc   : 检查设备的连接状态
     */
    @Override
    public void checkCameraStatus() {

        if (null == camera) {
            return;
        }

        // Statuses 1 and 5 return with no new attempt, so no timer or task is started then.
        int connStatus = camera.getConnectionStatus();
        if (connStatus == 1 || connStatus == 5) {
            return;
        }
        resetStatusViews();
        // Cancelling the old timer first keeps an earlier countdown from firing during this
        // attempt.
        stopTimeout();
        timeoutTimer = new CountdownTimer();
        // ConnectTimeoutCallback receives this activity and is run by the timer once the 10000 ms
        // countdown ends.
        timeoutTimer.start(10000L, new ConnectTimeoutCallback(this));
        // The connect work is submitted to the shared IOTCManager.executors pool instead of
        // running on this thread.
        IOTCManager.executors.execute(new ConnectTask(this));
    }

    @Override
    public void saveNotification(Integer notification) {
        // Keeps the in-memory model in step so later intents carry the new notification value.
        deviceModel.setNotification(notification);
    }

    private void stopTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    /**
     * desc   : 显示连接的
     */
    @Override
    public void showOnlineView() {
        // Returns at once if the online panel is already shown, so repeated calls do not rebuild
        // it or notify the presenter again.
        if (onlineView != null) {
            return;
        }

        presenter.onDeviceOnline();
        // Stops the reconnect countdown so its timeout callback does not run once the device is
        // online.
        stopTimeout();
        onlineView = getLayoutInflater().inflate(R.layout.layout_devsetting_online, null);
        wifiSettingButton.setVisibility(View.GONE);
        contentContainer.removeAllViews();
        offlineView = null;
        contentContainer.addView(onlineView);
        CustomListItem invitation = onlineView.findViewById(R.id.ci_device_invitation);
        CustomListItem linkage = onlineView.findViewById(R.id.ci_device_linkage);
        CustomListItem lensswitch = onlineView.findViewById(R.id.ci_online_lensswitch);
        CustomListItem rotateimg = onlineView.findViewById(R.id.ci_online_rotateimg);
        CustomListItem clarity = onlineView.findViewById(R.id.ci_online_clarity);
        CustomListItem nightvision = onlineView.findViewById(R.id.ci_online_nightvision);
        CustomListItem videoSchedule = onlineView.findViewById(R.id.ci_online_videoschedule);
        CustomListItem wideDynamicRange = onlineView.findViewById(R.id.ci_online_widedynamicrange);
        CustomListItem alert = onlineView.findViewById(R.id.ci_online_alerts);
        CustomListItem sdcard = onlineView.findViewById(R.id.ci_online_sdcard);
        CustomListItem wifiSetting = onlineView.findViewById(R.id.ci_online_wifi);
        CustomListItem volume = onlineView.findViewById(R.id.ci_volume_setting);
        CustomListItem standard = onlineView.findViewById(R.id.ci_online_standard);
        UISwitchButton uiSwitchButton = onlineView.findViewById(R.id.uisb_device);
        versionItem = onlineView.findViewById(R.id.ci_online_devinfo);
        // The wide dynamic range row is always hidden here even though it is wired for clicks
        // below.
        wideDynamicRange.setVisibility(View.GONE);


        uiSwitchButton.setChecked(true);
        // Checked only when homepage is exactly 1; a null homepage or any other value leaves it
        // unchecked.
        if(deviceModel != null && deviceModel.getHomepage() != null && deviceModel.getHomepage() == 1) {
            uiSwitchButton.setChecked(true);
        } else {
            uiSwitchButton.setChecked(false);
        }

        //判断是否为设备主
        UserInfoResult userInfo = MemoryCache.getInstance().get("mcache_userinfo", UserInfoResult.class);
        if (null != userInfo) {
            String deviceUserId = deviceModel.getUserId();
            String userId = userInfo.getUid();
            if (!TextUtils.isEmpty(deviceUserId) && !TextUtils.isEmpty(userId)) {
                if (deviceModel.getUserId().equals(userInfo.getUid())) {
                    linkage.setVisibility(View.VISIBLE);
                    invitation.setVisibility(View.VISIBLE);
                } else {
                    linkage.setVisibility(View.GONE);
                    invitation.setVisibility(View.GONE);
                }
            }
        }
        // Runs after the owner check, so for these model codes it overrides the linkage
        // visibility; codes not listed keep the owner decision, and clarity keeps its layout
        // default.
        if ("010325".equals(deviceModel.getModelCode()) ||
                "010331".equals(deviceModel.getModelCode())) {
            nightvision.setVisibility(View.VISIBLE);
            linkage.setVisibility(View.GONE);
        } else if ("010327".equals(deviceModel.getModelCode())
                || "010328".equals(deviceModel.getModelCode())
                || "010329".equals(deviceModel.getModelCode())
                || "010333".equals(deviceModel.getModelCode())
                || "010332".equals(deviceModel.getModelCode())) {
            nightvision.setVisibility(View.GONE);
            linkage.setVisibility(View.GONE);
            clarity.setVisibility(View.GONE);
        } else if ("010330".equals(deviceModel.getModelCode()) ||
                "010326".equals(deviceModel.getModelCode())) {
            nightvision.setVisibility(View.GONE);
            linkage.setVisibility(View.VISIBLE);
            clarity.setVisibility(View.GONE);
        } else if ("010320".equals(deviceModel.getModelCode())) {
            nightvision.setVisibility(View.VISIBLE);
            linkage.setVisibility(View.VISIBLE);
            clarity.setVisibility(View.GONE);
        } else if ("010324".equals(deviceModel.getModelCode())) {
            nightvision.setVisibility(View.GONE);
            linkage.setVisibility(View.GONE);
            clarity.setVisibility(View.GONE);
        }
        String deviceVersion = deviceModel.getDeviceVersion();
        // The lens switch row depends on model code and firmware version together, as decided by
        // DeviceVersionUtil.
        boolean canSetLensDirection = DeviceVersionUtil.supportsLensSwitch(deviceModel.getModelCode(), deviceVersion);
        if (!canSetLensDirection) {
            lensswitch.setVisibility(View.GONE);
        } else {
            lensswitch.setVisibility(View.VISIBLE);
        }
        setOnClick(invitation);
        setOnClick(linkage);
        setOnClick(lensswitch);
        setOnClick(rotateimg);
        setOnClick(clarity);
        setOnClick(nightvision);
        setOnClick(videoSchedule);
        setOnClick(alert);
        setOnClick(sdcard);
        setOnClick(wifiSetting);
        setOnClick(volume);
        setOnClick(standard);
        setOnClick(versionItem);
        setOnClick(wideDynamicRange);
        // Attached last, after the initial checked state is set, so setting that state does not go
        // through this listener.
        uiSwitchButton.setOnCheckedChangeListener(new SwitchChangeListener(this));
    }

    @Override
    public void onOfflineRefresh() {
        // Only resets the status views; the offline panel itself is not rebuilt here.
        resetStatusViews();

    }

    @Override
    public void onOnlineRefresh() {
        dismissLoading();
    }

    /**
     * desc   : 加载设备的截图
     */
    @Override
    public void loadSnapshot(String imgPath) {
        // Without a device model the empty id is used to build the cached snapshot path.
        String deviceId = deviceModel == null ? "" : deviceModel.getDeviceId();
        String picCacheDir = PathUtil.getFilePath(context, deviceId, "captrue.jpg");
        File imgFile = new File(picCacheDir);
        if (!imgFile.exists()) {//不存在，使用本地一张图片来显示
            // Fallback size limits from screen width; for a 1080 px screen the placeholder is
            // capped at 360 by 180 px.
            snapshotView.setMaxWidth(screenWidth/3);
            snapshotView.setMaxHeight(screenWidth/6);
            snapshotView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_camera_bg));
            return;
        }
        //如果存在，那么显示实际的截图
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the image size is read and no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // 计算合适的缩放比
        int scaleWidth = imageWidth / screenWidth;
        int scaleHeight = imageHeight / screenHeight;
        int scale = scaleWidth > scaleHeight ? scaleWidth:scaleHeight;
        ViseLog.e("scale:" + scale);
        // BitmapFactory treats values of 1 or less, including 0 for images smaller than the
        // screen, as no subsampling.
        options.inSampleSize = scale;
        // inSampleSize =2 表示缩小到原尺寸的四分之一
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(picCacheDir, options);
        // Fixed display box from screen width; for 1080 px the width is 1080*7/24 = 315 and the
        // height 315*7/12 = 183 (integer division).
        int width = screenWidth * 7/24;//容器宽度，单位px
        int height = width * 7/12;
        ViewGroup.LayoutParams params = snapshotView.getLayoutParams();
        params.width = width;
        params.height = height;
        snapshotView.setLayoutParams(params);
        snapshotView.setImageBitmap(bitmap);
    }

    /**
     * desc   : 查询并设置固件版本的结果
     */
    @Override
    public void onFirmwareUpdateResult(FirmwareUpdateResp response) {
        // Compares the server's model version with the version stored in the model and returns
        // when the server's one is not newer.
        String newVersion = response.getData().getProductmodel().getVersion();
        String hardVer = deviceModel.getDeviceVersion();
        if (!VersionUtil2.isNewVersion(newVersion, hardVer)) {
            return;
        }
        this.firmwareInfo = response;
        if (null != versionItem) {
            // The badge only shows if the online panel was built; otherwise only firmwareInfo is
            // kept.
            versionItem.setBadge("1", getResources().getDrawable(R.drawable.shape_round_bg_red));
        }

    }

    @Override
    public void onVersionChanged(String versionNum) {
        // Skips the update when called before initViews has found the view.
        if (null == versionView) {
            return;
        }
        // Updating the model makes later intents and the firmware comparison use the new version.
        deviceModel.setDeviceVersion(versionNum);
        versionView.setText(getString(R.string.deviceSettingVersionIDLabel, versionNum));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is told to pause whenever the screen leaves the foreground; onResume
        // starts a refresh again.
        presenter.pause();
    }

    @Subscribe
    public void changeDevName(IEvent event) {
        // The instanceof test already rejects null and events of other types.
        if (null != event && event instanceof DevNameEvent) {
            deviceNameView.setText(((DevNameEvent)event).getNickname());
            // Stored in the model as well so later setting screens receive the new name.
            deviceModel.setDeviceName(((DevNameEvent)event).getNickname());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:      //请求开启蓝牙
                // Only on RESULT_OK from the bluetooth enable prompt is the offline wifi screen
                // opened.
                if (resultCode == RESULT_OK) {
                    Intent intent1 = new Intent(DeviceSettingActivity.this, OfflineWifiListActivity.class);
                    intent1.putExtra("device_model", deviceModel);
                    startActivityForResult(intent1, 1);
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) { //返回配网成功
                    // Success needs both RESULT_OK and the "intent_key_result_ok" extra before a
                    // reconnect is started.
                    if (data != null && data.hasExtra("intent_key_result_ok")) {
                        checkCameraStatus();
                    }
                }
                break;
            case 1002:      //返回设置录像计划
                if (resultCode == RESULT_OK) {
                    if (data != null && data.hasExtra("extra_notifiaction_data")) {
                        String notStr = data.getStringExtra("extra_notifiaction_data");
                        try {
                            if (!StringUtil.isEmpty(notStr)) {
                                // Integer.decode accepts decimal, 0x hex and leading-zero octal,
                                // so "10" gives 10 but "010" gives 8.
                                Integer notification = Integer.decode(notStr);
                                deviceModel.setNotification(notification);
                            }
                        } catch (Exception e) {
                            ViseLog.e(e.getMessage());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * desc   : 页面销毁的时候，销毁对象
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released unless this screen was opened with the "action.from.liveview"
        // action.
        if (!"action.from.liveview".equals(action)) {
            presenter.release();
        }
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        // Detaching always happens, whether or not release ran.
        presenter.detachView();
        // Stops any home page request still in flight for this screen.
        ViseHttp.cancelTag(updateTag);
    }

    @Override
    protected boolean enableBackButton() {
        return true;
    }

    private void updateHomepage(Integer homepage) {
        resetStatusViews();
        // Cancels the previous tagged request so only the latest toggle stays in flight.
        ViseHttp.cancelTag(updateTag);
        String url = "/api/userdevice/updateHomepage/" + deviceModel.getPid();
        // Posts the device pid, the cached token and homepage as "1" or "0" with no cached reply;
        // the result goes to HomepageUpdateCallback.
        PostRequest postRequest = (PostRequest) ViseHttp.POST(url).tag(updateTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("pid", deviceModel.getPid())
                .addParam("homepage", homepage.toString())
                .cacheMode(CacheMode.ONLY_REMOTE);
        postRequest.request(new HomepageUpdateCallback(this));
    }

    /**
     * Passes every switch change straight to updateHomepage, so each toggle sends one request.
     */
    private class SwitchChangeListener implements UISwitchButton.OnCheckedChangeListener {

        private final DeviceSettingActivity activity;

        public SwitchChangeListener(DeviceSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(boolean isChecked, Object data) {

            // Checked maps to 1 and unchecked to 0, the same values showOnlineView reads from
            // getHomepage.
            activity.updateHomepage(isChecked ? 1 : 0);
        }
    }
}
