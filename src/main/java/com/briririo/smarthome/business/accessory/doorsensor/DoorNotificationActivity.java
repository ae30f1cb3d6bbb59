/*
 * Lets the user toggle two door sensor settings, notifications and the siren, by sending commands
 * through the gateway device's controller. The last confirmed state of each lives in static fields
 * of DoorSensorFrag: requestCode for notifications and resultCode for the siren. These seed the
 * switches and change only when the device confirms a change. A switch flip builds a 20-byte
 * argument and sends command 45110 or 45111. The callback holds the screen weakly, hides the
 * loading view, and then either records the new flag or shows a failure dialog and resets the
 * switch from the stored state.
 */
package com.briririo.smarthome.business.accessory.doorsensor;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.camera.DeviceCommandCallback;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.vise.log.ViseLog;

import java.lang.ref.WeakReference;

/**
 * 门磁通知设置
 */

public class DoorNotificationActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private UISwitchButton notifySwitch;
    private UISwitchButton sireneSwitch;

    private DeviceModel deviceModel;
    private CameraDevice sensorDevice;
    private CameraController commandSender;
    /**
     * Session of the gateway device, captured in initData and passed with every command.
     */
    private int sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_notification);
    }

    @Override
    protected void initView() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleView = findView(R.id.tv_toolbar_title);
        notifySwitch = findView(R.id.uisb_door_notification);
        sireneSwitch = findView(R.id.uisb_door_sirene_swith);

        toolbar.a("");
        titleView.setText(getString(R.string.doorSensorNotificationTitle));
        setSupportActionBar(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ToolbarNavListener(this,200L));
        // A stored value of 1 means on; any other value, including 0, shows the switch off.
        notifySwitch.setChecked(DoorSensorFrag.requestCode == 1);
        sireneSwitch.setChecked(DoorSensorFrag.resultCode == 1);
    }

    @Override
    protected void initListener() {
        notifySwitch.setOnCheckedChangeListener(new NotifySwitchCheckedListener(this));
        sireneSwitch.setOnCheckedChangeListener(new SirenSwitchCheckedListener(this));
    }

    @Override
    protected void initData() {
        deviceModel = (DeviceModel)getIntent().getSerializableExtra("device_model");
        // The sensor is reached through its gateway, so the lookup uses the gateway device ID, not
        // the sensor's own.
        sensorDevice = DeviceManager.getDevice(deviceModel.getGatewayDeviceId());
        // Without a gateway device from DeviceManager there is no session or controller to send
        // commands with, so the screen closes.
        if (sensorDevice==null){
            finish();
            return;
        }
        sessionId = sensorDevice.getSessionId();
        commandSender = sensorDevice.getController();
    }

    @Override
    protected void onViewClick(View view) {

    }

    private void sendNotifySwitch(byte notificationFlag){
        showLoading();
        //设备ID后接开关标志，共20字节
        byte[] did = deviceModel.getDeviceId().getBytes();
        byte[] mType=new byte[]{notificationFlag};
        // Device ID bytes go at offset 0, the flag byte right after them, and zeros fill the rest.
        // A 12-byte ID, for example, puts the flag at index 12 and leaves bytes 13 to 19 zero. The
        // ID must be at most 19 bytes or the second copy throws IndexOutOfBoundsException.
        byte[] argment = new byte[20];
        System.arraycopy(did, 0, argment, 0, did.length);
        System.arraycopy(mType, 0, argment,did.length, mType.length);
        ViseLog.e("设置通知："+notificationFlag);
        ViseLog.e(argment);
        // The same number is passed as both int arguments. The reply comes back through onAck or
        // onResult, and the callback carries the requested flag so it can store it on success.
        commandSender.sendCommand(sessionId,45110,45110,argment,new NotifySwitchCallback(this,notificationFlag));
    }

    private void sendSireneSwitch(byte sirenFlag){
        showLoading();
        //设备ID后接开关标志，共20字节
        byte[] did = deviceModel.getDeviceId().getBytes();
        byte[] mType=new byte[]{sirenFlag};
        // Same 20-byte layout as sendNotifySwitch, with the siren flag placed after the ID.
        byte[] argment = new byte[20];
        System.arraycopy(did, 0, argment, 0, did.length);
        System.arraycopy(mType, 0, argment,did.length, mType.length);
        ViseLog.e("设置通知："+sirenFlag);
        ViseLog.e(argment);
        // Command 45111 targets the siren setting, so its callback updates
        // DoorSensorFrag.resultCode instead of requestCode.
        commandSender.sendCommand(sessionId,45111,45111,argment,new SireneSwitchCallback(this,sirenFlag));
    }

    /**
     * Shared by both callbacks for any rejected change. It uses the context field from the base
     * class.
     */
    final void showSetFailedDialog(){
        new MessageDialog(context,context.getString(R.string.deviceSettingPromFailedContent),context.getString(R.string.commonOkBtnLabel)).show();
    }

    /**
     * Holds the activity through a WeakReference so a late device reply does not keep a closed
     * screen alive. If the reference is cleared, the reply does nothing.
     */
    private static class NotifySwitchCallback implements DeviceCommandCallback {
        private WeakReference<DoorNotificationActivity> mInstanceRef;
        private byte notifyFlag;

        NotifySwitchCallback(DoorNotificationActivity activity,byte notifyFlag) {
            mInstanceRef = new WeakReference<>(activity);
            this.notifyFlag = notifyFlag;
        }

        @Override
        public void onAck(int applicationID, int serialNumber, int ack) {
            DoorNotificationActivity activity = mInstanceRef.get();
            if (activity!=null){
                activity.hideLoading();
                // An ack of 0 counts as success; any other value is a failure.
                if (ack==0){
                    new MessageDialog(activity, activity.getString(R.string.deviceSettingPromSuccessContent),activity.getString(R.string.commonOkBtnLabel)).show();
                    DoorSensorFrag.requestCode = notifyFlag;
                }else {
                    activity.showSetFailedDialog();
                    // Resetting from the stored state, not from the inverse of the flag, puts the
                    // switch back on the last confirmed value.
                    activity.notifySwitch.setChecked(DoorSensorFrag.requestCode == 1);
                }
            }
        }

        @Override
        public void onResult(int applicationID, int serialNumber, int status, byte[] result) {
            DoorNotificationActivity activity = mInstanceRef.get();
            if (activity!=null){
                activity.hideLoading();
                // A result counts as success only if it is exactly one byte equal to 1; an empty
                // or longer array fails.
                if (result.length==1&&result[0]==1){
                    new MessageDialog(activity, activity.getString(R.string.deviceSettingPromSuccessContent),activity.getString(R.string.commonOkBtnLabel)).show();
                    DoorSensorFrag.requestCode = notifyFlag;
                }else {
                    activity.showSetFailedDialog();
                    activity.notifySwitch.setChecked(DoorSensorFrag.requestCode == 1);
                }
            }
        }

    }

    /**
     * Mirrors NotifySwitchCallback for the siren, but on success it updates resultCode without
     * showing a confirmation dialog.
     */
    private static class SireneSwitchCallback implements DeviceCommandCallback {
        private WeakReference<DoorNotificationActivity> mInstanceRef;
        private byte notifyFlag;

        SireneSwitchCallback(DoorNotificationActivity activity,byte notifyFlag) {
            mInstanceRef = new WeakReference<>(activity);
            this.notifyFlag = notifyFlag;
        }

        @Override
        public void onAck(int applicationID, int serialNumber, int ack) {
            DoorNotificationActivity activity = mInstanceRef.get();
            if (activity!=null){
                activity.hideLoading();
                if (ack==0){
                    DoorSensorFrag.resultCode = notifyFlag;
                }else {
                    activity.showSetFailedDialog();
                    activity.sireneSwitch.setChecked(DoorSensorFrag.resultCode == 1);
                }
            }
        }

        @Override
        public void onResult(int applicationID, int serialNumber, int status, byte[] result) {
            DoorNotificationActivity activity = mInstanceRef.get();
            if (activity!=null){
                activity.hideLoading();
                if (result.length==1&&result[0]==1){
                    DoorSensorFrag.resultCode = notifyFlag;
                }else {
                    activity.showSetFailedDialog();
                    activity.sireneSwitch.setChecked(DoorSensorFrag.resultCode == 1);
                }
            }
        }

    }

    /**
     * Turns a flip of the notification switch into a flag byte: 1 when checked, 0 when unchecked.
     */
    static class NotifySwitchCheckedListener implements UISwitchButton.OnCheckedChangeListener {
        private WeakReference<DoorNotificationActivity> mInstanceRef;

        NotifySwitchCheckedListener(DoorNotificationActivity activity) {
            mInstanceRef = new WeakReference<>(activity);
        }

        @Override
        public void onCheckedChanged(UISwitchButton b, boolean isChecked) {
            DoorNotificationActivity activity = mInstanceRef.get();
            // Nothing is sent while the switch is not shown on screen, or once the activity has
            // been collected.
            if (activity!=null&&b.isShown()){
                activity.sendNotifySwitch(isChecked?(byte)1:(byte)0);
            }
        }
    }

    /**
     * Same as the notification listener, but sends the siren command.
     */
    static class SirenSwitchCheckedListener implements UISwitchButton.OnCheckedChangeListener {
        private WeakReference<DoorNotificationActivity> mInstanceRef;

        SirenSwitchCheckedListener(DoorNotificationActivity activity) {
            mInstanceRef = new WeakReference<>(activity);
        }

        @Override
        public void onCheckedChanged(UISwitchButton b, boolean isChecked) {
            DoorNotificationActivity activity = mInstanceRef.get();
            if (activity!=null&&b.isShown()){
                activity.sendSireneSwitch(isChecked?(byte)1:(byte)0);
            }
        }
    }
}
