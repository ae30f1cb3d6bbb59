/*
 * First Bluetooth setup screen for a host device, with an init panel and a tips panel. The next
 * button asks the SetUpCameraActivity returned by m() whether Bluetooth is enabled. If it is, the
 * button posts an AddStepEvent tagged "BlueToothStep2" on the bus; if not, it hides the init panel
 * and shows the tips panel. On that panel, the opened button posts the same event without checking
 * again.
 */
package com.briririo.smarthome.business.adddevice.addmaster;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.framework.event.AddStepEvent;
import com.vise.xsnow.event.BusManager;

/**
 * 主机对应的蓝牙初始化Step1，显示一些操作提示信息.
 */
public class GatewayStep1Frag extends BaseFragment {

    private FrameLayout blueInitLayout;
    private LinearLayout blueTipsLayout;
    private Button nextButton;
    private Button openedButton;
    private TextView deviceHelpText;
    private TextView bluetoothHelpText;

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gateway_step1;
    }

    @Override
    protected void initView(View view) {
        blueInitLayout = (FrameLayout) findView(R.id.fl_blue_init);
        blueTipsLayout = (LinearLayout) findView(R.id.ll_blue_tips);
        nextButton = (Button) findView(R.id.btn_device_init_next);
        openedButton = (Button) findView(R.id.btn_bluetooth_opened);
        deviceHelpText = (TextView) findView(R.id.tv_device_init_help);
        bluetoothHelpText = (TextView) findView(R.id.tv_bluetooth_help);

        // Starts with the init panel shown and the tips hidden, the state the next button switches
        // away from.
        nextButton.setClickable(true);
        blueInitLayout.setVisibility(View.VISIBLE);
        blueTipsLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_bluetooth_opened) {
            BusManager.getBus().post(new AddStepEvent("BlueToothStep2"));
        } else if (id == R.id.btn_device_init_next) {
            // This cast succeeds only when m() returns a SetUpCameraActivity; otherwise it throws
            // ClassCastException.
            SetUpCameraActivity activity = (SetUpCameraActivity)m();
            boolean hasBluetooth = activity.isBluetoothEnabled();
            if (hasBluetooth) {
                BusManager.getBus().post(new AddStepEvent("BlueToothStep2"));
            } else {
                blueInitLayout.setVisibility(View.GONE);
                blueTipsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void x() {
        super.x();

    }

    @Override
    protected void initData() {
        // Click binding needs the views found in initView, so it must run after them.
        bindClick(nextButton);
        bindClick(openedButton);
        bindClick(deviceHelpText);
        bindClick(bluetoothHelpText);
    }

    @Override
    public void z() {
        super.z();

    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

    }
}
