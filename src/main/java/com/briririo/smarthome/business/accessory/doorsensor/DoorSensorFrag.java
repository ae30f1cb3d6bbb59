/*
 * Shows and manages one door-sensor accessory reached through a gateway camera device: its name,
 * gateway, door status, battery, notification and position screens, homepage flag and removal. b()
 * reads the device model from the bundle that i() returns. initData then looks up the gateway
 * through DeviceManager and registers this fragment as a CameraListener. With gateway status 1 it
 * sends the access command at once; with status 4 it starts a connect attempt under a loading
 * countdown, and onStatusChanged sends the command once the gateway reports status 1. Homepage
 * changes and unbinding are ViseHttp POSTs that carry the cached token, and z() disconnects the
 * gateway, unregisters and closes the offline dialog.
 */
package com.briririo.smarthome.business.accessory.doorsensor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.listener.CameraListener;
import com.briririo.cameramodule.listener.OperateListener;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.CustomListItem;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.business.liveview.NoLiveViewActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.event.DoorNickNameEvent;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;
import com.vise.utils.handler.HandlerUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.mode.CacheMode;

public class DoorSensorFrag extends BaseFragment implements CameraListener {

    public static int resultCode;
    public static int requestCode;

    /**
     * Read from the "accessory_device" bundle entry in b(); initData and every click path use it
     * without a null check, so that entry must be present.
     */
    DeviceModel deviceModel;
    private CameraDevice cameraDevice;
    int accessoryType;
    CameraController deviceController;

    private RelativeLayout deviceNameLayout;
    private TextView deviceNameView;
    CustomListItem doorStatusItem;
    CustomListItem batteryItem;
    private CustomListItem gatewayItem;
    private CustomListItem notificationItem;
    private CustomListItem positionItem;
    private Button removeButton;
    private MessageDialog offlineDialog;
    /**
     * Only one countdown is kept: startTimeout cancels the previous one before it replaces this
     * reference.
     */
    private CountdownTimer loadingTimer;
    private UISwitchButton homepageSwitch;
    /**
     * When this is null or empty, z() disconnects the gateway on teardown; any non-empty value
     * leaves the connection open.
     */
    private String extraAction;

    /**
     * Tags the unbind request so that a repeated tap cancels the earlier call before a new one is
     * sent.
     */
    private final String deleteTag = "tag_delete_door";
    /**
     * Set only in initData when the gateway is at status 1; together with the live status it gates
     * the position screen.
     */
    boolean connected = false;

    public static DoorSensorFrag newInstance() {
        return new DoorSensorFrag();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        a(true);
        super.b(savedInstanceState);
        if (i() != null) {
            deviceModel = (DeviceModel) i().getSerializable("accessory_device");
            extraAction = i().getString("extra_action");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_sensor;
    }

    @Override
    protected void initView(View mainView) {
        doorStatusItem = (CustomListItem) findView(R.id.ci_door_status);
        batteryItem = (CustomListItem) findView(R.id.ci_battery);
        gatewayItem = (CustomListItem) findView(R.id.ci_door_gateway);
        notificationItem = (CustomListItem) findView(R.id.ci_door_notification);
        positionItem = (CustomListItem) findView(R.id.ci_door_position);
        removeButton = (Button) findView(R.id.btn_door_remove);
        deviceNameView = (TextView) findView(R.id.tv_device_name);
        deviceNameLayout = (RelativeLayout) findView(R.id.rl_device_name);
        homepageSwitch = (UISwitchButton) findView(R.id.uisb_door_sensor);
        homepageSwitch.setChecked(false);
        // Integer.equals-style comparison is avoided by checking for null first, so a missing
        // homepage value shows the switch off instead of failing on unboxing.
        if (null != deviceModel && null != deviceModel.getHomepage() && deviceModel.getHomepage() == 1) {
            homepageSwitch.setChecked(true);
        } else {
            homepageSwitch.setChecked(false);
        }
    }

    @Override
    protected void bindEvent() {
        registerClick(deviceNameLayout);
        registerClick(removeButton);
        registerClick(deviceNameView);
        registerClick(notificationItem);
        registerClick(positionItem);
    }

    @Override
    protected void initData() {
        DeviceManager.register(this);
        // The accessory has no connection of its own; status, channel and controller all come from
        // the gateway device named by getGatewayDeviceId.
        cameraDevice = DeviceManager.getDevice(deviceModel.getGatewayDeviceId());
        accessoryType = cameraDevice.getChannel();
        deviceController = cameraDevice.getController();
        deviceNameView.setText(deviceModel.getDeviceName());
        gatewayItem.setContent(cameraDevice.getDeviceModel().getDeviceName());
        // Status 1 sends the command straight away; status 4 marks door state and battery as
        // unknown and starts connecting; any other status does neither.
        if (cameraDevice.getStatus() == 1) {
            connected = true;
            connectDevice();
        } else if (cameraDevice.getStatus() == 4) {
            batteryItem.setContent(n().getString(R.string.accessoryUnknownTips));
            doorStatusItem.setContent(n().getString(R.string.accessoryUnknownTips));
            startConnecting();
        }

        // The listener is attached only here, after initView has set the initial checked state, so
        // loading the stored value does not send a homepage update.
        homepageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateHomepage(1);
                } else {
                    updateHomepage(0);
                }
            }
        });
    }

    @Override
    public void g() {
        super.g();
        // Drops any homepage request still in flight so its callback does not call hideLoading on
        // a fragment that is going away.
        ViseHttp.cancelTag(statusUpdateTag);
    }

    @Override
    public void x() {
        super.x();
    }

    /**
     * 修改设备主页显示状态
     */
    private void updateHomepage(Integer operation) {
        // Cancelling the tag first means rapid toggles leave only the newest request running; its
        // success and failure both simply hide the loading indicator, and the switch keeps its new
        // position either way. For example, on then off quickly sends homepage=1, cancels it, and
        // sends homepage=0.
        showLoading();
        ViseHttp.cancelTag(statusUpdateTag);
        ViseHttp.POST("/api/userdevice/updateHomepage/" + deviceModel.getPid())
                .tag(statusUpdateTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("pid", deviceModel.getPid())
                .addParam("homepage", operation.toString())
                .cacheMode(CacheMode.ONLY_REMOTE)
                .request(new ACallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        hideLoading();
                    }
                });

    }

    final void connectDevice() {
        // The command payload is the device id followed by the model code, encoded with the
        // platform default charset by getBytes(); for example "D1" and "M2" give the bytes of
        // "D1M2".
        String password = deviceModel.getDeviceId() + deviceModel.getModelCode();
        byte[] btPassword = password.getBytes();
        // Both command code arguments carry the same value, and the result is not acted on:
        // success and failure are empty.
        deviceController.sendCommand(accessoryType, 45109, 45109, btPassword, new OperateListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.ci_door_notification:
                // Notification settings need the gateway at status 1 right now; any other status
                // shows the offline dialog.
                if (cameraDevice.getStatus() == 1) {
                    intent = new Intent(k(), DoorNotificationActivity.class);
                    intent.putExtra("device_model", deviceModel);
                    startActivity(intent);
                } else {
                    showOfflineTips();
                }
                break;
            case R.id.ci_door_position:
                // Position also opens when connected was set during initData, even if the gateway
                // status has since changed.
                if (cameraDevice.getStatus() == 1 || connected) {
                    // The "system3" scene opens NoLiveViewActivity and passes the model under
                    // "device_model_index"; any other scene opens DoorPositionActivity under
                    // "accessory_device".
                    if ("system3".equals(deviceModel.getScenePid())) {
                        intent = new Intent(k(),NoLiveViewActivity.class);
                        intent.putExtra("device_model_index",deviceModel);
                    } else {
                        intent = new Intent(k(), DoorPositionActivity.class);
                        intent.putExtra("accessory_device", deviceModel);
                    }
                    startActivity(intent);
                } else {
                    showOfflineTips();
                }
                break;
            case R.id.btn_door_remove:
                // 删除设备提示
                final ConfirmDialog confirmDialog = new ConfirmDialog(k(),
                        a(R.string.doorSensorDeleteContentTips),
                        a(R.string.doorSensorDeleteBtnLabel),
                        a(R.string.doorSensorNoBtnLabel));
                confirmDialog.setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        // Confirming sends the unbind request; only cancel dismisses the dialog
                        // here.
                        unbindDevice();
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                break;
            // The name row and the name text both open the same nickname screen; it is started
            // with startActivity, so a new name reaches this fragment through changeMainView.
            case R.id.rl_device_name:
            case R.id.tv_device_name:
                // 修改昵称
                intent = new Intent(k(), DoorNickNameActivity.class);
                intent.putExtra("device_model", deviceModel);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Only result OK for request code 1 is handled, and the nickname is read from the Intent
        // of what m() returns rather than from data; an empty or null name leaves the current name
        // unchanged.
        if (Activity.RESULT_OK == resCode && 1 == reqCode) {
            String nickname = m().getIntent().getStringExtra("extra_nickname");
            if (!StringUtil.isEmpty(nickname)) {
                deviceModel.setDeviceName(nickname);
                deviceNameView.setText(deviceModel.getDeviceName());
            }
        }
    }

    /**
     * Event-bus entry: a DoorNickNameEvent updates the shown name even when deviceModel is null,
     * and the model only when it exists.
     */
    @Subscribe
    public void changeMainView(IEvent iEvent) {
        if (null != iEvent && iEvent instanceof DoorNickNameEvent) {
            DoorNickNameEvent meassage = (DoorNickNameEvent) iEvent;
            String nickname = meassage.getNickname();
            deviceNameView.setText(nickname);
            if (null != deviceModel) {
                deviceModel.setDeviceName(nickname);
            }
        }
    }

    /**
     * Shared by updateHomepage and g() so teardown can cancel a pending homepage request.
     */
    private final String statusUpdateTag = "update_device_status";

    public void unbindDevice() {
        ViseLog.e("开始删除");
        // Cancels any earlier unbind call, so only one request with this tag is in flight.
        ViseHttp.cancelTag(deleteTag);
        showLoading();
        ViseHttp.POST("/api/userdevice/unbind")
                .tag(deleteTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("pid", deviceModel.getPid())
                .cacheMode(CacheMode.ONLY_REMOTE)
                .request(new ACallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        // After a successful unbind the fragment stops listening for gateway
                        // status before finish() is called on what m() returns; on failure only
                        // the loading indicator is hidden and the screen stays.
                        unregisterEvents();
                        m().finish();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onStatusChanged(final CameraDevice device, int status) {
        // Devices are matched by uid, so callbacks for other gateways are ignored.
        if (cameraDevice.getUid().equals(device.getUid())) {
            if (status == 1) {
                // Unregistering on the first status 1 means later status changes of the gateway
                // are no longer delivered to this fragment.
                unregisterEvents();
                // The view and command work is posted to the UI thread whatever thread delivers
                // the callback; the controller is refreshed from the reported device before
                // connectDevice uses it.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        deviceController = device.getController();
                        connectDevice();
                    }
                });
            }
        }
    }

    /**
     * The loading indicator and countdown start before connect() so a connection that never
     * reports back still ends with the indicator hidden.
     */
    private void startConnecting() {
        showLoading();
        startTimeout();
        cameraDevice.connect();
    }

    private void startTimeout() {
        // Cancelling first keeps a second call from leaving an older countdown running.
        cancelTimer();
        loadingTimer = new CountdownTimer();
        // After the 10000L countdown the indicator is hidden; no error is shown and no retry is
        // made.
        loadingTimer.start(10000L, new CountdownTimer.Listener() {
            @Override
            public void onTimerFinish() {
                hideLoading();
                cancelTimer();
            }
        });
    }

    /**
     * 离线提示
     */
    final void showOfflineTips() {
        // Any dialog already on screen is dismissed before a new one is built, so repeated taps
        // never stack dialogs.
        if (offlineDialog != null && offlineDialog.isShowing()) {
            offlineDialog.dismiss();
        }
        offlineDialog = new MessageDialog(k(), a(R.string.deviceSettingOfflineTips),
                a(R.string.commonOkBtnLabel));
        offlineDialog.show();
    }

    /**
     * 取消定时器
     */
    final void cancelTimer() {
        // Safe to call before any countdown exists; the field is not cleared afterwards.
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
    }

    @Override
    public void z() {
        super.z();
        // TextUtils.isEmpty treats null as empty, so without an extra action the gateway
        // connection is closed here.
        if (TextUtils.isEmpty(extraAction) && cameraDevice != null) {
            cameraDevice.disconnect();
        }
        // Also runs after a successful unbind or a status-1 callback; unregistering twice is left
        // to DeviceManager.
        unregisterEvents();
        if (offlineDialog != null && offlineDialog.isShowing()) {
            offlineDialog.dismiss();
        }
    }

    private void unregisterEvents() {
        ViseLog.e("取消注册");
        DeviceManager.unregister(this);
    }

}
