/*
 * A bound service that owns one BleConnectionManager and a BleScanner created on first use, and
 * offers them to clients through BleControl. onBind hands out a ServiceBinder whose methods just
 * call the service's private ones, so every bound client shares the same scanner and connection.
 * The ACTION and EXTRA constants name the broadcasts and extras that BaseBlePresent's receiver
 * filters and reads. onCreate builds the connection manager before any binder call can reach it,
 * and onDestroy disconnects before destroying it.
 */
package com.briririo.smarthome.business.ble;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.framework.ble.BleConnectionManager;
import com.briririo.smarthome.framework.ble.BleScanner;
import com.polidea.rxandroidble2.RxBleDevice;
import com.vise.log.ViseLog;

public class RxBleService extends Service {

    public static final String ACTION_BLE_DEVICE_FOUND = "com.briririo.action.ble.scan.found";

    public static final String ACTION_BLE_SCAN_TIMEOUT = "com.briririo.action.ble.scan.timeout";

    public static final String ACTION_BLE_DATA_CHANGE = "com.briririo.action.ble.data.change";

    public static final String ACTION_BLE_DATA_READY = "com.briririo.action.ble.data.ready";

    public static final String ACTION_BLE_CONNECT_COMPLETE = "com.briririo.action.ble.connect.complete";

    public static final String ACTION_BLE_CONNECT_ERROR = "com.briririo.action.ble.connect.error";

    /**
     * The status and error extras hold an RxBleConnectionState and a Throwable as serializable
     * values; the data, name and mac extras are strings.
     */
    public static final String ACTION_BLE_CONNECT_STATUS = "com.briririo.action.ble.connect.status";

    public static final String EXTRA_BLE_DATA = "action.extra.ble.data";

    public static final String EXTRA_BLE_NAME = "action.extra.ble.name";

    public static final String EXTRA_BLE_MAC = "action.extra.ble.mac";

    public static final String EXTRA_BLE_ERROR = "action.extra.ble.error";

    public static final String EXTRA_BLE_STATUS = "action.extra.ble.status";

    /**
     * BaseBlePresent issues its commands through a field of this type.
     */
    public interface BleControl {
        void startScan(String mac);
        void stopScan();
        void connect(String mac);
        void disconnect();
        void writeData(String data);
        boolean isConnected();
    }

    private class ServiceBinder extends Binder implements BleControl {
        @Override
        public void startScan(String mac) {
            RxBleService.this.startScan(mac);
        }

        @Override
        public void stopScan() {
            RxBleService.this.stopScan();
        }

        @Override
        public void connect(String mac) {
            RxBleService.this.connect(mac);
        }

        @Override
        public void disconnect() {
            RxBleService.this.disconnect();
        }

        @Override
        public void writeData(String data) {
            RxBleService.this.writeData(data);
        }

        @Override
        public boolean isConnected() {
            return RxBleService.this.isConnected();
        }
    }

    private BleScanner scanner;
    private BleConnectionManager connectionManager;
    private RxBleDevice device;

    /**
     * A single listener is built with the service and reused for every connect.
     */
    private BleConnectionManager.ConnectionListener connectionListener = new BleConnectionListener(this);

    @Override
    public void onCreate() {
        super.onCreate();
        ViseLog.i("=====> onCreate <=====");
        connectionManager = new BleConnectionManager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The link is closed before the manager that holds it is destroyed.
        disconnect();
        connectionManager.destroy();
        ViseLog.i("=====> onDestroy <=====");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ViseLog.i("=====> onStartCommand <=====");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        ViseLog.i("=====> onBind <=====");
        // Each bind gets a new binder, but the binder holds no state of its own, so every one
        // reaches the same service members.
        return new ServiceBinder();
    }

    private void startScan(String mac) {
        // The scanner is built on the first scan and then kept, so stopScan before any startScan
        // does nothing.
        if (scanner == null) {
            scanner = new BleScanner(this, new BleScanListener(this));
        }
        ViseLog.i("开始搜索 : " + mac);
        scanner.startScan(mac);
    }

    private void stopScan() {
        if (scanner != null) {
            scanner.stopScan();
        }
    }

    private void writeData(String data) {
        // While no connection is up, writes are dropped with a log message.
        if (connectionManager.isConnected()) {
            connectionManager.write(data);
        } else {
            ViseLog.e("Device not connect");
        }
    }

    private void connect(String mac) {
        // The device is looked up by MAC from the app-wide RxBleClient and replaces any device
        // stored earlier.
        device = MyApplication.getRxBleClient(this).getBleDevice(mac);
        connectionManager.connect(device, connectionListener);
    }

    private void disconnect() {
        connectionManager.disconnect();
    }

    private boolean isConnected() {
        return connectionManager.isConnected();
    }

}
