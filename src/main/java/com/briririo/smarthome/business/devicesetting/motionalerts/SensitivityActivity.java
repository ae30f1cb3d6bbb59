/*
 * Lets the user choose one of three motion-detection sensitivity levels (high, medium, low) for a
 * camera and returns the choice to the calling screen. initData builds the three list items and
 * reads the device model and a notification configuration from the intent. It looks up the
 * camera's channel and controller and preselects the label that matches the current sensitivity
 * value. Labels and the numbers 9, 5 and 3 are converted in both directions by getSensitivityLabel
 * and setSensitivityFromLabel. sendSensitivity packs interval, sensitivity, count and event flags
 * into a 60-byte buffer and sends it to the camera. onBackPressed hands back the checked item
 * together with the current sensitivity value.
 */
package com.briririo.smarthome.business.devicesetting.motionalerts;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.camera.CameraProtocol;
import com.briririo.cameramodule.camera.IOContolRef;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.SpCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动侦测灵敏度
 */

public class SensitivityActivity extends DevSettingBaseActivity {
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private ListView listView;

    SensitivityAdapter adapter;
    SpCache spCache;

    private DeviceModel deviceModel;
    private int channel;
    private CameraController cameraController;

    /**
     * Configuration read from the intent in initData; sendSensitivity clamps and overwrites its
     * interval and sensitivity in place.
     */
    IOContolRef.APP_NOTIFICATION_RESP notification;
    /**
     * Snapshot taken by backupNotification at the start of sendSensitivity, so it holds the values
     * from before the interval and sensitivity were clamped.
     */
    IOContolRef.APP_NOTIFICATION_RESP savedNotification;
    //侦测灵敏度
    int sensitivity = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_sensitivity);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        toolbarTitle = (TextView) findView(R.id.tv_toolbar_title);
        listView = (ListView) findView(R.id.lv_sensitivity_list);

        toolbar.a("");
        toolbarTitle.setText(getString(R.string.deviceSettingMotionSensitivityTitle));
        a(toolbar);
        g().c(true);
        g().a(true);

        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new SensitivityBackListener(this, 200));
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new SensitivityItemClickListener(this));
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        List<SensitivityItem> items = new ArrayList<>();
        SensitivityItem item = new SensitivityItem();
        item.setCheck(false);
        item.setName(getResources().getString(R.string.deviceSettingMotionSensitivityHigh));
        items.add(item);

        item = new SensitivityItem();
        item.setCheck(false);
        item.setName(getResources().getString(R.string.deviceSettingMotionSensitivityMedium));
        items.add(item);

        item = new SensitivityItem();
        item.setCheck(false);
        item.setName(getResources().getString(R.string.deviceSettingMotionSensitivityLow));
        items.add(item);

        spCache = new SpCache(context, "sp_motion");

        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        // The intent must carry "device_model". If no device is registered for its id, channel
        // stays 0 and cameraController stays null, and sendSensitivity then shows the failure
        // dialog instead of sending.
        CameraDevice device = DeviceManager.getDevice(deviceModel.getDeviceId());
        if (device != null) {
            channel = device.getChannel();
            cameraController = device.getController();
        }

        notification = (IOContolRef.APP_NOTIFICATION_RESP) getIntent().getSerializableExtra("intent_extra_notification");
        // The intent must also carry the notification extra; its sensitivity seeds both the field
        // and the preselected label.
        sensitivity = notification.getSensitivity();

        adapter = new SensitivityAdapter(this);
        adapter.setItems(items);
        listView.setAdapter(adapter);

        // Only the exact values 9, 5 and 3 map to a label; any other value yields the empty
        // string.
        String label = getSensitivityLabel(sensitivity);
        adapter.setSelectedName(label);
    }

    /**
     * 根据灵敏度值获取标签
     */
    final String getSensitivityLabel(int sensitivity) {
        // Stays empty unless the value matches exactly, e.g. 5 gives the medium string while 7 or
        // -1 gives "".
        String label = "";
        if (sensitivity == 9) {
            label = getResources().getString(R.string.deviceSettingMotionSensitivityHigh);
        } else if (sensitivity == 5) {
            label = getResources().getString(R.string.deviceSettingMotionSensitivityMedium);
        } else if (sensitivity == 3) {
            label = getResources().getString(R.string.deviceSettingMotionSensitivityLow);
        }

        return label;
    }

    /**
     * 设置灵敏度
     */
    private void setSensitivityFromLabel(String label) {

        // A null or empty label leaves sensitivity unchanged, and so does a label that matches
        // none of the three strings.
        if (StringUtil.isEmpty(label)) {
            return;
        }
        if (label.equals(getResources().getString(R.string.deviceSettingMotionSensitivityHigh))) {
            sensitivity = 9;
        } else if (label.equals(getResources().getString(R.string.deviceSettingMotionSensitivityMedium))) {
            sensitivity = 5;
        } else if (label.equals(getResources().getString(R.string.deviceSettingMotionSensitivityLow))) {
            sensitivity = 3;
        }
    }

    @Override
    public void onBackPressed() {
        // The first checked item wins; later checked items are ignored.
        List<SensitivityItem> list = adapter.getItems();
        SensitivityItem selectedItem = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                selectedItem = list.get(i);
                break;
            }
        }
        // With nothing checked the page closes without setting a result here.
        if (selectedItem == null) {
            finish();
            return;
        }
        selectedItem.setSensitivity(sensitivity);
        // The result is the launching intent itself, with the selected item added under
        // "extra_sensitivity".
        setResult(RESULT_OK, getIntent().putExtra("extra_sensitivity", selectedItem));
        super.onBackPressed();
    }

    final void sendSensitivity() {
        // Without a controller nothing is sent and no backup is taken.
        if (cameraController == null) {
            showSetFailedDialog();
            return;
        }

        // Taken before any clamping so the pre-send values are kept.
        backupNotification(notification);

        //重新设置alarm配置
        byte[] alarm = new byte[60];
        //移动侦测间隔
        if (notification.getInterval() > 600) {
            notification.setInterval(600);
        }
        if (notification.getInterval() < 60) {
            notification.setInterval(60);
        }
        // Bytes 0–3 hold the interval in the byte order produced by CameraProtocol.intToBytes.
        System.arraycopy(CameraProtocol.intToBytes(notification.getInterval()), 0, alarm, 0, 4);
        //设置灵敏度
        notification.setSensitivity(sensitivity);
        // Sensitivity is clamped to 3..9, so the initial -1 would be sent as 3 and 12 would be
        // sent as 9.
        if (notification.getSensitivity() > 9) {
            notification.setSensitivity(9);
        }
        if (notification.getSensitivity() < 3) {
            notification.setSensitivity(3);
        }

        // Byte 4 is the sensitivity and byte 5 the event count; bytes 6–15 stay zero.
        alarm[4] = new Integer(notification.getSensitivity()).byteValue();
        alarm[5] = (byte) notification.getCount();
        int i = 0;
        // Each event gets a 4-byte slot starting at offset 16: event 0 writes enable and type to
        // bytes 16 and 17, event 1 to 20 and 21; the last two bytes of each slot stay zero.
        for (IOContolRef.APP_NOTIFICATION_RESP.NOTIFICATION_EVENT e : notification.getEventinfos()) {
            alarm[i * 4 + 16] = (byte) e.getEnable();
            alarm[i * 4 + 17] = (byte) e.getType();
            i++;
        }

        showLoading();
        // The same code 45074 goes in both command arguments, and the reply is handled by
        // SensitivityCallback.
        cameraController.sendIOCtrl(channel, 45074, 45074, alarm, new SensitivityCallback(this));
    }

    private void backupNotification(IOContolRef.APP_NOTIFICATION_RESP notification) {
        savedNotification = new IOContolRef.APP_NOTIFICATION_RESP();
        savedNotification.setCount(notification.getCount());
        savedNotification.setEventinfos(notification.getEventinfos());
        savedNotification.setInterval(notification.getInterval());
        savedNotification.setSensitivity(notification.getSensitivity());

    }

    final void showSetFailedDialog() {
        // The loading indicator is removed first so it does not stay behind the dialog.
        dismissLoading();

        MessageDialog dialog = new MessageDialog(this, getString(R.string.deviceSettingPromFailedContent), getString(R.string.deviceSettingPromOkBtnLabel));
        dialog.show();
    }
}
