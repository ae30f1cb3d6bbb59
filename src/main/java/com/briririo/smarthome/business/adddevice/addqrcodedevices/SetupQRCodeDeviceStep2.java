/*
 * Shows the QR code a device scans during setup. setCreateEvent must supply step 1's Wi-Fi name
 * and password before showQRCode, which otherwise returns without drawing. showQRCode puts those
 * values, the given URL and a country code into a QRCodeData, serializes it with Gson and renders
 * a square bitmap three quarters of the screen width. Before the bitmap is made, the optional
 * QrCodeListener gets onHide. Pressing next posts a "QRCodeStep3" step event on the bus, and the
 * help link records a tracking event.
 */
package com.briririo.smarthome.business.adddevice.addqrcodedevices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.EventTracker;
import com.briririo.smarthome.framework.event.CreateQRCodeEvent;
import com.briririo.smarthome.framework.event.QRCodeEvent;
import com.briririo.smarthome.framework.util.QRCodeUtil;
import com.google.gson.Gson;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;

import java.util.Locale;

public class SetupQRCodeDeviceStep2 extends BaseFragment {
    private ImageView qrImageView;
    private TextView helpView;
    private Button nextButton;
    private String deviceCode;

    /**
     * Stores the code in the arguments under the same key that initData reads, so it survives
     * fragment recreation.
     */
    public static SetupQRCodeDeviceStep2 newInstance(String deviceCode) {
        SetupQRCodeDeviceStep2 setupQRCodeDeviceActivity = new SetupQRCodeDeviceStep2();
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_devicecode", deviceCode);
        setupQRCodeDeviceActivity.setArguments(bundle);
        return setupQRCodeDeviceActivity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setups1_step2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        qrImageView = (ImageView) findView(R.id.iv_qrcode);
        helpView = (TextView) findView(R.id.tv_help);
        helpView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        nextButton = (Button) findView(R.id.bt_s1_step_next);
    }

    @Override
    protected void initListeners() {
        registerClick(nextButton);
        registerClick(helpView);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            deviceCode = getArguments().getString("intent_extra_devicecode");
        }
    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_s1_step_next:
                // The step travels as a name over the bus; the tips screen posts "QRCodeStep2" the
                // same way.
                QRCodeEvent qrCodeEvent = new QRCodeEvent("QRCodeStep3");
                BusManager.getBus().post(qrCodeEvent);
                break;
            case R.id.tv_help:
                EventTracker.track(mContext, "add", deviceCode, "device_scanning");
                break;
            default:
                break;
        }
    }

    /**
     * Null until setCreateEvent is called; while null, showQRCode draws nothing.
     */
    private CreateQRCodeEvent createEvent;

    public void setCreateEvent(CreateQRCodeEvent createQRCodeEvent) {
        createEvent = createQRCodeEvent;
    }

    /**
     * wifiConnectUrl is stored as the QR payload's T field.
     */
    public void showQRCode(String wifiConnectUrl) {
        if (createEvent == null) {
            return;
        }

        // Prefers the country saved at login and falls back to the system locale's country, e.g.
        // "DE" when nothing is saved.
        String country = new SpCache(mContext, "spname_country_info").get(
                "spvalue_login_country",// 默认使用系统地区
                Locale.getDefault().getCountry());

        QRCodeData qrCodeData = new QRCodeData();
        qrCodeData.setS(createEvent.getWifiName());
        qrCodeData.setP(createEvent.getWifiPassword());
        qrCodeData.setT(wifiConnectUrl);
        qrCodeData.setC(country);

        //生成二维码
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Multiplies before dividing in integer math: a width of 1081 px gives 3243 / 4 = 810 px
        // per side.
        int sideLength = outMetrics.widthPixels * 3 / 4;
        String QRCodeData = new Gson().toJson(qrCodeData);

        // The callback is told to hide before the bitmap is generated.
        if (callback != null) {
            callback.onHide();
        }

        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(QRCodeData, sideLength, sideLength);
        qrImageView.setImageBitmap(bitmap);
        // A tap on the code hands the screen metrics and the same payload object to
        // QRCodeImageClickListener.
        qrImageView.setOnClickListener(new QRCodeImageClickListener(this, outMetrics, qrCodeData));
    }

    /**
     * Set through setCallback and cleared in onDestroy, so the fragment stops holding the listener
     * after it is destroyed.
     */
    SetupQRCodeDeviceActivity.QrCodeListener callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void setCallback(SetupQRCodeDeviceActivity.QrCodeListener callback) {
        this.callback = callback;
    }
}
