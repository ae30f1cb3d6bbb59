/*
 * Shows which of four image orientations a camera device uses and lets the user choose one.
 * loadDevice resolves the device from the intent's "device_model" extra through DeviceManager,
 * closes the screen if none is found, and otherwise queries the current orientation through the
 * device's CameraController. RotateQueryCallback and RotateSetCallback both receive this activity
 * and report back through selectRotation and showSetFailed. setRotation sends whatever
 * rotationValue holds, and onDestroy releases the controller.
 */
package com.briririo.smarthome.business.devicesetting.roateimage;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.RotateImgItem;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;

/**
 * 设备设置-旋转图像界面
 * 用于旋转图像
 */
public class RotateImgActivity extends DevSettingBaseActivity {

    /**
     * Starts at -99, outside the 0 to 3 modes that selectRotation handles; setRotation sends its
     * low byte as the requested mode, so it must be set before setRotation runs.
     */
    int rotationValue = -99;
    /**
     * Shares the -99 starting value with rotationValue and, like it, is package-private, so
     * classes in this package can read and write it.
     */
    int savedRotation = -99;
    private DeviceModel deviceModel;
    private int channel;
    private CameraController cameraController;
    private RotateImgItem originItem;
    private Toolbar toolbar;
    private RotateImgItem verticalItem;
    private RotateImgItem horizontalItem;
    private TextView titleView;
    private RotateImgItem rotateItem;
    /**
     * A single listener instance, built with this activity; initListeners binds it to all four
     * items.
     */
    private RotateImgItem.OnRotateSelectListener itemListener = new RotateItemListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bsm_activity_rotate_img);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        originItem = (RotateImgItem) findView(R.id.ri_rotateimg_origin);
        verticalItem = (RotateImgItem) findView(R.id.ri_rotateimg_vertical);
        horizontalItem = (RotateImgItem) findView(R.id.ri_rotateimg_horizontal);
        rotateItem = (RotateImgItem) findView(R.id.ri_rotateimg_rotate);

        toolbar.a("");
        titleView.setText(getString(R.string.deviceSettingRotateImageTitle));
        this.a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new RotateBackListener(this, 200));
    }

    @Override
    protected void initListeners() {
        originItem.bind(itemListener, getResources().getDrawable(R.drawable.selector_menuitem_bg));
        verticalItem.bind(itemListener, getResources().getDrawable(R.drawable.selector_menuitem_bg));
        horizontalItem.bind(itemListener, getResources().getDrawable(R.drawable.selector_menuitem_bg));
        rotateItem.bind(itemListener, getResources().getDrawable(R.drawable.selector_menuitem_bg));
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void loadDevice() {
        // The caller must put a DeviceModel under "device_model"; only its device id is used, to
        // look up the live device.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        CameraDevice dev = DeviceManager.getDevice(deviceModel.getDeviceId());
        if(dev != null) {
            this.channel = dev.getChannel();
            cameraController = dev.getController();
        } else {
            // Without a device there is no controller to query, so the screen closes, and the
            // return keeps queryRotation from running.
            finish();
            return;
        }
        queryRotation();
    }

    /**
     * 发送查询旋转图像的请求
     */
    private void queryRotation() {
        showProgress();
        // The query carries an 8-byte body of zeros; the reply goes to RotateQueryCallback.
        byte[] body = new byte[8];
        cameraController.sendRequest(channel, 45068, 45068, body, new RotateQueryCallback(this));
    }

    /**
     * 发送设置旋转图像的请求
     */
    final void setRotation() {
        showProgress();
        // A 12-byte body in which only byte 0 is set; for example, mode 3 is sent as the single
        // byte 3 and the rest stay zero.
        byte[] body = new byte[8 + 4];
        body[0] = (byte) rotationValue;
        cameraController.sendRequest(channel, 45067, 45067, body, new RotateSetCallback(this));
    }

    /**
     * 显示选中的旋转方向icon
     * @param mode 0= 原图，1= 镜像，2= 翻转，3= 旋转180°
     */
    final void selectRotation(int mode) {
        // Clearing first keeps at most one item checked. A mode outside 0 to 3 leaves all four
        // unchecked, and note that 1 maps to horizontalItem and 2 to verticalItem.
        clearSelection();
        switch(mode) {
            case 0:
                originItem.setChecked(true);
                break;
            case 1:
                horizontalItem.setChecked(true);
                break;
            case 2:
                verticalItem.setChecked(true);
                break;
            case 3:
                rotateItem.setChecked(true);
                break;
        }
    }

    /**
     * 清除所有图像方向的选中状态
     */
    private void clearSelection() {
        originItem.setChecked(false);
        verticalItem.setChecked(false);
        horizontalItem.setChecked(false);
        rotateItem.setChecked(false);
    }

    /**
     * 弹出操作失败的提示dialog
     */
    final void showSetFailed() {
        // The progress indicator from setRotation or queryRotation is hidden before the dialog
        // appears.
        hideProgress();
        MessageDialog messageDialog = new MessageDialog(this,
                getString(R.string.deviceSettingPromFailedContent),
                getString(R.string.deviceSettingPromOkBtnLabel));
        messageDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller stays null when loadDevice closed the screen early, so release is only
        // called on one that was obtained.
        if (cameraController != null) {
            cameraController.release();
        }
    }
}
