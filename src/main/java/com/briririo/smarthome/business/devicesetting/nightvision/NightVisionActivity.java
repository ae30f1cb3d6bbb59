/*
 * Shows and changes a camera's night-vision mode through a single switch. initData resolves the
 * channel and controller from the device model. If no device is found, it returns without
 * attaching the listener or sending a query. Otherwise it listens for switch changes and sends a
 * query whose reply goes to NightVisionGetCallback. Each toggle sends a set request carrying 1 or
 * 0 in the first byte, and NightVisionSetCallback receives the requested state. onDestroy releases
 * the controller.
 */
package com.briririo.smarthome.business.devicesetting.nightvision;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;

/**
 * 夜视模式
 */

public class NightVisionActivity extends DevSettingBaseActivity implements CompoundButton.OnCheckedChangeListener {
    private Toolbar toolbar;
    private TextView toolbarTitle;

    UISwitchButton switchButton;

    private DeviceModel deviceModel;
    private int channel;
    private CameraController cameraController;

    boolean nightModeOn;
    //记录设置后的值
    boolean checked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_night_vision);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        toolbarTitle = (TextView) findView(R.id.tv_toolbar_title);
        switchButton = (UISwitchButton) findView(R.id.uisb_nightvision_model);
        switchButton.setChecked(false);

        toolbar.a("");
        toolbarTitle.setText(getString(R.string.deviceSettingNightVisionTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        // Back navigation is routed through NightVisionBackListener, which receives this activity
        // and 200.
        toolbar.a(new NightVisionBackListener(this, 200));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        CameraDevice device = DeviceManager.getDevice(deviceModel.getDeviceId());
        if (device != null) {
            channel = device.getChannel();
            cameraController = device.getController();
        } else {
            // Leaving early keeps cameraController null, so queryNightVision and setNightVision,
            // which use it without a check, are never reached.
            return;
        }

        // From here on, any setChecked call on the switch, including one made in code, reaches
        // onCheckedChanged and sends a set request.
        switchButton.setOnCheckedChangeListener(this);
        queryNightVision();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Kept so the most recently requested state is still available after the asynchronous set
        // request.
        this.checked = checked;
        setNightVision(this.checked);
    }

    private void queryNightVision() {
        showLoading();

        //获取夜间模式
        byte[] nightModeBuffer = new byte[8];
        // The query sends an all-zero 8-byte buffer with code 45070 in both command arguments.
        cameraController.sendIOCtrl(channel, 45070, 45070, nightModeBuffer, new NightVisionGetCallback(this));
    }

    /**
     * 设置夜视模式
     */
    public void setNightVision(boolean checked) {
        showLoading();

        //设置夜间模式
        byte[] nightModeBuffer = new byte[8];
        // Only byte 0 carries the state (1 on, 0 off); the other seven bytes stay zero.
        nightModeBuffer[0] = (byte) (checked ? 1 : 0);
        // The requested state is passed to the callback, because the reply is handled outside this
        // method.
        cameraController.sendIOCtrl(channel, 45069, 45069, nightModeBuffer, new NightVisionSetCallback(this, checked));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // Null when initData found no device.
        if (cameraController != null) {
            cameraController.release();
        }
    }

    final void showSetFailedDialog() {
        dismissLoading();

        // Used when a set request fails; it shows the same message and button as
        // showGetFailedDialog.
        MessageDialog dialog = new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent), getString(R.string.commonOkBtnLabel));
        dialog.show();
    }

    final void showGetFailedDialog() {
        // Used when the query fails; loading is dismissed first so the spinner does not stay under
        // the dialog.
        dismissLoading();

        MessageDialog dialog = new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent), getString(R.string.commonOkBtnLabel));
        dialog.show();
    }
}
