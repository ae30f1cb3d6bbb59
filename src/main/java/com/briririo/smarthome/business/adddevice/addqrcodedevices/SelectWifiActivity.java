/*
 * Lists nearby Wi-Fi networks from the system WifiManager scan. initData wires the adapter over
 * scanResults, registers wifiReceiver for Wi-Fi state and scan-result broadcasts, and then
 * requests fine location permission. checkWifiAndScan either asks to turn Wi-Fi on or starts a
 * scan behind a loading view. A return with request code 1 re-checks GPS and either finishes or
 * scans. The helper methods are not private, so other classes in the package can call them.
 */
package com.briririo.smarthome.business.adddevice.addqrcodedevices;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.vise.log.ViseLog;
import com.vise.xsnow.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

public class SelectWifiActivity extends BaseActivity {
    WifiManager wifiManager;
    /**
     * This same list object is handed to ScanResultAdapter in initData.
     */
    List<ScanResult> scanResults = new ArrayList<>();
    ScanResultAdapter wifiAdapter;
    private Toolbar toolbar;

    private TextView toolbarTitle;

    private ListView wifiList;

    /**
     * The receiver is built at construction, so the same instance is registered in initData and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver wifiReceiver = new WifiScanReceiver(this);

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        toolbarTitle = (TextView) findView(R.id.tv_toolbar_title);
        toolbar.a("");
        toolbarTitle.setText("Wifi");
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new SelectWifiBackListener(this, 200));
        wifiList = (ListView) findView(R.id.lv_wifi_ssid);
    }

    @Override
    protected void initData() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiAdapter = new ScanResultAdapter(scanResults,
                                      getLayoutInflater(),
                                      this);
        wifiList.setAdapter(wifiAdapter);

        wifiList.setOnItemClickListener(new ScanResultItemClickListener(this));

        IntentFilter intentFilter = new IntentFilter();
        // Two actions are registered: Wi-Fi on/off changes and the arrival of scan results after
        // startScan.
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(wifiReceiver, intentFilter);

        // The permission request comes after the receiver is registered, so results from a scan
        // started by its callback are not missed.
        PermissionManager.instance().with(this)
                .request(new LocationPermissionCallback(this), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_qrcodedevice_wifi);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Only the GPS provider is checked. A device with just network location enabled counts as
     * disabled.
     */
    final boolean isGpsEnabled() {
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsProviderEnabled
                = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return isGpsProviderEnabled;
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose one of its two buttons.
     */
    final void showGpsDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this,
                getResources().getString(R.string.NSPhoneGPSDescription),
                getResources().getString(R.string.commonCancelBtnLabel),
                getResources().getString(R.string.permissionSettingLabel));
        confirmDialog.setCancelable(false);
        confirmDialog.setDialogListener(new GpsDialogListener(this));
        confirmDialog.show();
    }

    private void startSettingsAction(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        startActivityForResult(intent, 1);
    }

    /**
     * The boolean from startScan is only logged. Results arrive later as
     * SCAN_RESULTS_AVAILABLE_ACTION to wifiReceiver.
     */
    final void checkWifiAndScan() {
        if (wifiManager.isWifiEnabled() == false) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "Open Wifi?", "Cancel", "Open");
            confirmDialog.setDialogListener(new OpenWifiDialogListener(this));
            confirmDialog.show();
        } else {
            showLoading();
            ViseLog.e("启动搜索：" + wifiManager.startScan());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request code 1 returns, GPS is checked again. If it is still off, the activity
        // finishes instead of scanning.
        if (requestCode == 1) {
            if (isGpsEnabled() == false) {
                finish();
            } else {
                checkWifiAndScan();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with registerReceiver in initData.
        unregisterReceiver(wifiReceiver);
    }
}
