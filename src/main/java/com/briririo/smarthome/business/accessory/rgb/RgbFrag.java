/*
 * Shows and controls one RGB light accessory reached through a gateway camera device: power, auto
 * mode, brightness, nickname and removal. b() reads the device model and registers this fragment
 * with DeviceManager. initData finds the gateway, builds a LightController over the gateway's
 * channel and controller, and either loads the light status (gateway status 1) or waits for a
 * connection under a loading countdown (status 4 or 5). onStatusChanged then loads the status,
 * reconnects or shows the offline tip. The controller reports back through the LightContract
 * callbacks, which redraw the icon, switch and brightness bar from the lightOn and autoMode state
 * kept here.
 */
package com.briririo.smarthome.business.accessory.rgb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.listener.CameraListener;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.CustomListItem;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.business.accessory.doorsensor.DoorNickNameActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.event.DoorNickNameEvent;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.vise.log.ViseLog;
import com.vise.utils.handler.HandlerUtil;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;

/**
 * Two roles: as a CameraListener it follows the gateway's connection status, and as a
 * LightStatusListener it receives power, auto-mode, brightness, loading and deletion results from
 * LightController.
 */
public class RgbFrag extends BaseFragment implements CameraListener, LightContract.LightStatusListener {

    private ImageView lightIcon;
    private CustomListItem nameItem;
    private CustomListItem gatewayItem;
    private UISwitchButton autoSwitch;
    private TextView lightnessView;
    private LinearLayout lightnessLayout;
    private SeekBar lightnessBar;
    private Button removeButton;

    /**
     * Read from the "accessory_device" bundle entry; initData dereferences it without a null
     * check.
     */
    private DeviceModel deviceModel;
    CameraDevice cameraDevice;
    int accessoryType;
    private CameraController deviceController;

    private CountdownTimer loadingTimer;
    private MessageDialog offlineDialog;
    /**
     * Created in initData; every light command and status load goes through it, so it is null
     * until initData has run.
     */
    LightController lightController;
    int pendingValue;

    /**
     * Request code for the nickname screen; onActivityResult matches against it.
     */
    private int nickNameRequestCode = 1;
    private int lightOn = 0; // 0 关，1 开
    /**
     * Same 0/1 convention as lightOn: 1 means auto mode is on, and onPowerChanged then keeps the
     * brightness controls dimmed.
     */
    private int autoMode = 0;
    /**
     * Filled by changeMainView and applied in onActivityResult; it keeps the empty string until an
     * event arrives.
     */
    String nickname = "";

    public static RgbFrag newInstance() {
        return new RgbFrag();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rgb;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        a(true);
        super.b(savedInstanceState);
        if (i() != null) {
            deviceModel = (DeviceModel) i().getSerializable("accessory_device");
        }
        // Registration happens here, before initData, so status callbacks can arrive as soon as
        // the fragment exists.
        DeviceManager.register((CameraListener) this);
    }

    @Override
    protected void initView(View mainView) {
        lightIcon = (ImageView) findView(R.id.iv_light);
        nameItem = (CustomListItem) findView(R.id.ci_light_name);
        gatewayItem = (CustomListItem) findView(R.id.ci_light_gateway);
        autoSwitch = (UISwitchButton) findView(R.id.uisb_light_auto);
        lightnessView = (TextView) findView(R.id.tv_lighteness);
        lightnessLayout = (LinearLayout) findView(R.id.ll_lighteness);
        lightnessBar = (SeekBar) findView(R.id.sb_lightSeekBar);
        removeButton = (Button) findView(R.id.btn_light_remove);
    }

    @Override
    protected void bindEvent() {
        registerClick(lightIcon);
        registerClick(nameItem);
        registerClick(removeButton);
        autoSwitch.setOnCheckedChangeListener(autoCheckListener);
        lightnessBar.setOnSeekBarChangeListener(brightnessListener);
    }

    @Override
    protected void initData() {
        cameraDevice = DeviceManager.getDevice(deviceModel.getGatewayDeviceId());
        accessoryType = cameraDevice.getChannel();
        deviceController = cameraDevice.getController();
        // The controller receives the gateway's channel and controller, so light commands travel
        // through the gateway connection.
        lightController = new LightController(k(), deviceModel, accessoryType, deviceController);
        lightController.setListener(this);
        nameItem.setContent(deviceModel.getDeviceName());
        gatewayItem.setContent(cameraDevice.getDeviceModel().getDeviceName());

        // Status 1 loads the light status at once; 4 starts a connect attempt; 5 only shows
        // loading and a countdown while waiting for a callback; any other status leaves the screen
        // as initialised.
        if (cameraDevice.getStatus() == 1) {
            lightController.loadStatus();
        } else if (cameraDevice.getStatus() == 4) {
            DeviceManager.register((CameraListener) this);
            startConnecting();
        } else if (cameraDevice.getStatus() == 5) {
            showLoading();
            DeviceManager.register((CameraListener) this);
            startTimeout();
        }
    }

    /**
     * Only stores the new name; the screen shows it when onActivityResult runs.
     */
    @Subscribe
    public void changeMainView(IEvent iEvent) {
        if (null != iEvent && iEvent instanceof DoorNickNameEvent) {
            DoorNickNameEvent msg = (DoorNickNameEvent) iEvent;
            nickname = msg.getNickname();
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // On result OK for nickNameRequestCode, the name last stored by changeMainView is written
        // to the model and the list item.
        if (m().RESULT_OK == resCode && nickNameRequestCode == reqCode) {
            if (null != deviceModel) {
                deviceModel.setDeviceName(nickname);
                nameItem.setContent(nickname);
            }
        }
    }

    /**
     * Both listeners are built at field initialisation with this fragment passed in;
     * onAutoModeChanged reattaches this exact instance after a programmatic change.
     */
    CompoundButton.OnCheckedChangeListener autoCheckListener = new CheckState(this);

    SeekBar.OnSeekBarChangeListener brightnessListener = new BrightnessListener(this);

    /**
     * Passing true dims the brightness label and layout to 0.3 alpha and disables the bar; false
     * restores full alpha and enables it.
     */
    private void setControlsEnabled(boolean isEnable) {
        if (isEnable) {
            lightnessView.setAlpha(0.3f);
            lightnessLayout.setAlpha(0.3f);
            lightnessBar.setEnabled(false);
        } else {
            lightnessView.setAlpha(1f);
            lightnessLayout.setAlpha(1f);
            lightnessBar.setEnabled(true);
        }
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ci_light_name:
                // 编辑昵称
                Intent intent = new Intent(k(), DoorNickNameActivity.class);
                intent.putExtra("device_model", deviceModel);
                startActivityForResult(intent, nickNameRequestCode);
                break;
            case R.id.iv_light:
                // Toggles from the last reported state: with lightOn 0 the request is setPower(1),
                // otherwise setPower(0). The icon changes only when onPowerChanged reports back.
                lightController.setPower(lightOn == 0 ? 1 : 0);
                break;
            // Confirming hands the removal to LightController; only cancel dismisses the dialog
            // here.
            case R.id.btn_light_remove:
                final ConfirmDialog confirmDialog = new ConfirmDialog(context,
                        a(R.string.lightRemoveTips),
                        a(R.string.doorSensorDeleteBtnLabel),
                        a(R.string.doorSensorNoBtnLabel));
                confirmDialog.setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        deleteLight();
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                break;
        }
    }

    public void deleteLight() {
        ViseLog.e("删除智能灯");
        lightController.deleteDevice(deviceModel);
    }


    @Override
    public void onStatusChanged(CameraDevice device, final int status) {
        // Only status changes of this light's gateway are handled here.
        if (device == null || device != cameraDevice) {
            return;
        }
        // Devices are matched by reference, not by uid. The handling is posted to the UI thread
        // because it touches views and dialogs.
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    // Status 1 stops the wait and loads the light state; 5 starts a connect
                    // attempt; 4 stops the wait and shows the offline dialog; others are ignored.
                    case 1:
                        hideLoading();
                        cancelTimer();
                        lightController.loadStatus();
                        break;
                    case 5:
                        startConnecting();
                        break;
                    case 4:
                        hideLoading();
                        cancelTimer();
                        showOfflineTips();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Loading and the countdown start before connect(), so a connection that never reports back
     * still ends with the indicator hidden.
     */
    private void startConnecting() {
        showLoading();
        startTimeout();
        cameraDevice.connect();
    }

    private void startTimeout() {
        // Cancelling first ensures a second connect attempt does not leave an older countdown
        // running.
        cancelTimer();
        loadingTimer = new CountdownTimer();
        // This countdown is 5000L, half the door sensor's value; at its end the indicator is
        // hidden without an error or retry.
        loadingTimer.start(5000L, new CountdownTimer.Listener() {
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
        // The previous dialog is dismissed first so repeated status-4 callbacks never stack
        // dialogs.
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
    private void cancelTimer() {
        // Safe when no countdown has started; the reference is kept after cancelling.
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
    }

    // Contract
    @Override
    public void onPowerChanged(int power) {
        // The bar is enabled first, and setControlsEnabled then applies the final state: with
        // autoMode 1 it is dimmed and disabled again, otherwise it stays usable.
        if (power == 1) {
            lightOn = 1;
            lightIcon.setImageResource(R.mipmap.icon_light_setting_on);
            autoSwitch.setEnabled(true);
            lightnessBar.setEnabled(true);
            if (autoMode == 1) {
                setControlsEnabled(true);
            } else {
                setControlsEnabled(false);
            }
        } else {
            // With power off, the auto switch and bar are disabled and the brightness controls
            // dimmed whatever the auto mode is.
            lightOn = 0;
            lightIcon.setImageResource(R.mipmap.icon_light_setting_off);
            autoSwitch.setEnabled(false);
            lightnessBar.setEnabled(false);
            setControlsEnabled(true);
        }
    }

    @Override
    public void onAutoModeChanged(int auto) {
        // The listener is detached while setChecked runs, so showing a reported mode does not
        // trigger autoCheckListener as if the user had toggled it.
        autoSwitch.setOnCheckedChangeListener(null);
        if (1 == auto) {
            autoSwitch.setChecked(true);
            setControlsEnabled(true);
            autoMode = 1;
        } else {
            autoSwitch.setChecked(false);
            // Turning auto off re-enables brightness only when the light is on; with lightOn 0 the
            // controls stay dimmed.
            if (lightOn != 0) {
                setControlsEnabled(false);
            }
            autoMode = 0;
        }

        // The same listener instance is restored so later user toggles are handled again.
        autoSwitch.setOnCheckedChangeListener(autoCheckListener);
    }

    @Override
    public void onBrightnessChanged(int lightness) {
        // The reported value is applied as-is, so it is limited only by the bar's own range.
        lightnessBar.setProgress(lightness);
    }

    @Override
    public void onShowLoading() {
        showLoading();
    }

    @Override
    public void onHideLoading() {
        hideLoading();
    }

    @Override
    public void onDeleted() {
        // Called after LightController reports a deletion; finish() is called on what m() returns.
        m().finish();
    }

    @Override
    public void revertAutoMode(int val) {
        // Shows the opposite of val: a failed change to 1 redraws auto off, and any other value
        // redraws auto on.
        if (val == 1) {
            onAutoModeChanged(0);
        } else {
            onAutoModeChanged(1);
        }
    }

    @Override
    public void z() {
        super.z();
        // Only the offline dialog is closed here; the gateway connection and DeviceManager
        // registration are not touched.
        if (offlineDialog != null && offlineDialog.isShowing()) {
            offlineDialog.dismiss();
        }
    }

    final void unregisterEvents() {
        ViseLog.e("取消注册");
        DeviceManager.unregister(this);
    }
}
