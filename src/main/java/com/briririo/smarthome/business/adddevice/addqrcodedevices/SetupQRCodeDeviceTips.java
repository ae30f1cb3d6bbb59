/*
 * First screen of the QR-code setup flow. It shows a guide image chosen by device code: three
 * codes have their own images, and any other code keeps the image from the layout. Pressing next
 * posts a "QRCodeStep2" step event on the shared bus, and the help link records a tracking event.
 * The fragment registers with the bus in onCreate and unregisters in onDestroy.
 */
package com.briririo.smarthome.business.adddevice.addqrcodedevices;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.EventTracker;
import com.briririo.smarthome.framework.event.QRCodeEvent;
import com.vise.xsnow.event.BusManager;

public class SetupQRCodeDeviceTips extends BaseFragment {
    private ImageView tipsImage;
    private Button nextButton;
    private TextView helpView;
    private String deviceCode;

    /**
     * Stores the code under "intent_extra_devicecode", which initView reads back, so it survives
     * recreation.
     */
    public static SetupQRCodeDeviceTips newInstance(String deviceCode) {
        SetupQRCodeDeviceTips setupQRCodeDeviceActivity = new SetupQRCodeDeviceTips();
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_devicecode", deviceCode);
        setupQRCodeDeviceActivity.setArguments(bundle);
        return setupQRCodeDeviceActivity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setups1_tips;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        tipsImage = (ImageView) findView(R.id.iv_scan_tips);
        nextButton = (Button) findView(R.id.btn_step1_after_tips);
        // Enabled unconditionally, since nothing on this screen needs input.
        nextButton.setEnabled(true);
        helpView = (TextView) findView(R.id.tv_device_scan_help);
        helpView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The code is read here because the image choice just below needs it.
        if (getArguments() != null) {
            deviceCode = getArguments().getString("intent_extra_devicecode");
        }
        // Comparing against the literal means a null code matches no branch and the layout's image
        // stays.
        if ("0103X1".equals(deviceCode)) {
            tipsImage.setImageResource(R.mipmap.bg_adddevice_qrcode_guide);
        } else if ("0103XC".equals(deviceCode) ) {
            tipsImage.setImageResource(R.mipmap.bg_add_device_qrcode_s1guide);
        } else if("0103CC".equals(deviceCode)){
            tipsImage.setImageResource(R.mipmap.bg_add_device_qrcode_ccguide);
        }
    }

    @Override
    protected void initListeners() {
        registerClick(nextButton);
        registerClick(helpView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusManager.getBus().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_step1_after_tips:
                // Asks for the next step by name over the bus instead of calling the hosting
                // activity.
                QRCodeEvent qrCodeEvent = new QRCodeEvent("QRCodeStep2");
                BusManager.getBus().post(qrCodeEvent);
                break;
            case R.id.tv_device_scan_help:
                // The help link only records a tracking event with the device code.
                EventTracker.track(mContext, "add", deviceCode, "qrcode_scanning_guide");
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops holding this fragment.
        BusManager.getBus().unregister(this);
    }

}
