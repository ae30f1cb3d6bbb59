/*
 * Base class for screens that use the BLE service through a BaseBlePresent; calls such as connect,
 * startScan and writeData go straight to the presenter. The presenter binds to RxBleService and
 * listens for its broadcasts only between onResume and onPause. A subclass that returns true from
 * shouldBindService also starts the service in onCreate and stops it in onDestroy, which keeps it
 * running across pauses. The View callbacks are empty, so subclasses override only the events they
 * need.
 */
package com.briririo.smarthome.business.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.briririo.common.log.AppLog;
import com.briririo.smarthome.base.BaseActivity;
import com.polidea.rxandroidble2.RxBleConnection;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.permission.PermissionManager;

/**
 * BLE Activity基类，需要用到BLE功能的Activity需要继承
 */
public abstract class BaseBleActivity extends BaseActivity implements BleContract.View {

    /**
     * Created in initPresenter. Every method below except startScan uses it without a null check,
     * so they assume initPresenter has already run.
     */
    private BaseBlePresent presenter;

    /**
     * This only decides whether the service is started and stopped here; onResume binds to it
     * either way.
     */
    protected boolean shouldBindService() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldBindService()) {
            // 全局服务仅需启动，不需要绑定, 退出时关闭服务
            startBleService();
        }
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new BaseBlePresent(this);
        presenter.attachView(this);
        // Coarse location is requested while the presenter is set up, and the answer goes to
        // LocationPermissionCallback.
        PermissionManager.instance().with(this)
                .request(new LocationPermissionCallback(this), Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onResume() {
        super.onResume();
        bindBleService();
        presenter.registerReceiver();
        BusManager.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unbindBleService();
        presenter.unregisterReceiver();
        BusManager.getBus().unregister(this);
    }

    @Override
    protected void onDestroy() {
        AppLog.log(" =========onDestroy============= ");
        // 释放资源
        presenter.release();
        if (shouldBindService()) {
            stopBleService();
        }
        super.onDestroy();
    }

    /**
     * @return true: 手机打开了蓝牙， false 手机未开蓝牙
     */
    public boolean checkBluetoothEnabled() {
        // On a phone without BLE support this closes the screen and reports false.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ((Activity) context).finish();
            return false;
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter adapter = bluetoothManager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            // A missing adapter is treated the same as a disabled one. The system enable prompt
            // opens with request code 1001, and onActivityResult matches that code to close the
            // screen if the user declines.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1001);
            return false;
        }
        return true;
    }

    public boolean isConnected() {
        return presenter.isConnected();
    }

    public void writeData(String data) {
        presenter.writeData(data);
    }

    public void connect(String mac) {
        presenter.connect(mac);
    }

    public void disconnect2() {
        presenter.disconnect();
    }

    public void startScan(String mac) {
        // This is the only forwarder that tolerates a missing presenter; a call made before
        // initPresenter is silently ignored.
        if (null != presenter) {
            presenter.startScan(mac);
        }
    }

    public void stopScan() {
        presenter.stopScan();
    }

    protected void bindBleService() {
        presenter.bindService();
    }

    protected void unbindBleService() {
        presenter.unbindService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001: // 开启手机的蓝牙
                if (resultCode != Activity.RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    private void startBleService() {
        // Starting the service, and not just binding to it, keeps it alive when onPause unbinds,
        // so a connection can outlast the pause.
        startService(new Intent(this, RxBleService.class));
    }

    private void stopBleService() {
        stopService(new Intent(this, RxBleService.class));
    }

    @Override
    public void onDeviceFound(String mac, String name) {

    }

    @Override
    public void onConnectionStatus(RxBleConnection.RxBleConnectionState status) {

    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void onScanTimeout() {

    }

    @Override
    public void onConnectComplete() {

    }

    @Override
    public void onConnectError(Throwable e) {

    }
}
