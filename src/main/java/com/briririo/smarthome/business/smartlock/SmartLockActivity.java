/*
 * Drives a Bluetooth smart-lock screen on top of BaseBleActivity, which supplies scanning,
 * connecting and the callbacks overridden here. initData creates and attaches a LockPresenter,
 * then asks for permission through LockPermissionListener. Once the base class reports the connect
 * step complete, a scan for the lock's stored address leads to onDeviceFound and then connect.
 * Connection changes update the status text, and received BLE events go to the presenter. Scanning
 * stops in onStop, and onDestroy disconnects and detaches the presenter.
 */
package com.briririo.smarthome.business.smartlock;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.cameramodule.util.CipherUtil;
import com.briririo.common.log.AppLog;
import com.briririo.smarthome.R;
import com.briririo.smarthome.business.ble.BaseBleActivity;
import com.briririo.smarthome.business.ble.BlueToothHelper;
import com.polidea.rxandroidble2.RxBleConnection;
import com.vise.baseble.utils.HexUtil;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.event.inner.ThreadMode;
import com.vise.xsnow.permission.PermissionManager;

/**
 * 智能门锁
 */

public class SmartLockActivity extends BaseBleActivity implements LockContract.View {

    private Toolbar toolbar;
    private TextView titleText;
    private ImageView settingIcon;
    private ImageView lockStatusIcon;
    private TextView statusText;
    private TextView electricLeftText;
    DeviceModel deviceModel;
    private LockPresenter lockPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_lock);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disconnect2();
        lockPresenter.detachView();
    }

    @Override
    protected void initViews() {
        // The device model must be in the intent, because its name fills the title and its
        // Bluetooth address drives scanning.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("");
        toolbar = findView(R.id.tb_common_toolbar);
        titleText = findView(R.id.tv_toolbar_title);
        settingIcon = findView(R.id.iv_toolbar_icon);
        lockStatusIcon = findView(R.id.iv_smartlock_status);
        electricLeftText = findViewById(R.id.tv_smartlock_electric_left);
        electricLeftText.setVisibility(View.GONE); // 暂不显示电量
        statusText = findViewById(R.id.tv_smartlock_status);

        toolbar.a("");
        titleText.setText(deviceModel.getDeviceName());

        setSupportActionBar(toolbar);
        g().c(true);
        g().a(true);

        toolbar.f(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new ToolbarBackListener(this, 200));

        settingIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_setting));
        settingIcon.setVisibility(View.VISIBLE);
        settingIcon.setOnClickListener(new SettingClickListener(this, 200));
    }

    @Override
    protected void bindEvents() {
        // Routes taps on the lock icon to onViewClick.
        bindClick(lockStatusIcon);
    }

    @Override
    protected void onViewClick(View view) {
        // Sends data to the lock, then logs a hex form of a string and the result of
        // CipherUtil.crypt on it with a key decoded from hex. Nothing is shown on screen here.
        sendData("");
        String hexs = BlueToothHelper.stringToHex("");
        AppLog.info("" + hexs + "" );
        byte[] key = HexUtil.decodeHex("");
        String result = CipherUtil.crypt(key, "", hexs, false);
        AppLog.info("" +  result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onBleReceived(IEvent event) {
        // Events that arrive while the presenter is still null are dropped.
        if (lockPresenter != null) {
            lockPresenter.handleEvent(event);
        }
    }

    @Override
    public void onConnectComplete() {
        super.onConnectComplete();
        // If the connect step ends without a connection, a scan starts for the stored address, and
        // onDeviceFound carries on from there.
        if (!isConnected()) {
            startScan(deviceModel.getBtAddress());
        }
    }

    @Override
    protected boolean shouldBindService() {
        // Tells the base class to bind its BLE service for this screen.
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        lockPresenter = new LockPresenter(this);
        lockPresenter.attachView(this);
        // The presenter is attached before permission is requested, so BLE events that follow can
        // be handled.
        startBleService();
    }

    @Override
    public void setStatusText(String text) {
        statusText.setText(text);

    }

    @Override
    public void onDeviceFound(String deviceName, String deviceAddress) {
        super.onDeviceFound(deviceName, deviceAddress);
        // Connects using the name reported by the scan.
        connect(deviceName);
    }

    @Override
    public void onConnectionStatus(RxBleConnection.RxBleConnectionState state) {
        super.onConnectionStatus(state);
        // Only CONNECTING and DISCONNECTED change the status text. Other states leave it as it
        // was.
        if (state == RxBleConnection.RxBleConnectionState.CONNECTING) {
            setStatusText("");
        } else if (state == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
            setStatusText("");
        }
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        setStatusText("");
    }

    private void startBleService() {
        PermissionManager.instance().with(this).request(new LockPermissionListener(this),
                "");
    }
}
