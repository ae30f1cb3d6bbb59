/*
 * Sits between a BLE screen and RxBleService: it binds to the service, forwards scan, connect and
 * write commands to a BleControl, and turns the service's broadcasts into calls on the attached
 * View. Commands do nothing until the service field is filled. This class never fills it itself;
 * it hands itself to BleServiceConnection, and the field is package-visible. Data-change
 * broadcasts skip the View and go to BleDataManager. The expected order is attachView, then
 * bindService and registerReceiver, with unbindService and unregisterReceiver (or release) undoing
 * them.
 */
package com.briririo.smarthome.business.ble;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;

import com.briririo.common.log.AppLog;
import com.briririo.smarthome.base.LiveViewEventListener;
import com.briririo.smarthome.framework.ble.BleDataManager;
import com.polidea.rxandroidble2.RxBleConnection;

public class BaseBlePresent implements BleContract.Presenter {

    /**
     * The receiver calls this without a null check, so attachView must run before any broadcast
     * arrives.
     */
    BleContract.View callback;
    private Context context;
    private Activity activity;
    RxBleService.BleControl service;
    /**
     * Records whether bindService succeeded, so unbindService acts only once per successful bind
     * and repeated calls are harmless.
     */
    private boolean bound;
    private BleReceiver receiver;

    private ServiceConnection connection = new BleServiceConnection(this);

    @Override
    public void attachView(LiveViewEventListener liveViewEventListener) {
        // The listener must implement BleContract.View, or this cast throws.
        setCallback((BleContract.View) liveViewEventListener);
    }

    public BaseBlePresent(Activity activity) {
        this.context = activity;
        this.activity = activity;
    }

    public void bindService() {
        final Intent intent = new Intent(context, RxBleService.class);
        // BIND_AUTO_CREATE creates the service if it is not running, so binding works even when no
        // screen has started it.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            bound = true;
        } else {
            AppLog.log("doBind: bind failed，RxBleService has already bind");
        }
    }

    public void unbindService() {
        if (bound && (connection != null)) {
            context.unbindService(connection);
            bound = false;
        }
    }

    public void startScan(String mac) {
        if (service != null) {
            service.startScan(mac);
        }
    }

    public void stopScan() {
        if (service != null) {
            service.stopScan();
        }
    }

    public void connect(String mac) {
        if (service != null) {
            service.connect(mac);
        }
    }

    public void disconnect() {
        if (service != null) {
            service.disconnect();
        }
    }

    /**
     * Unlike the other commands, a write made before the service is available is logged instead of
     * being dropped silently.
     */
    public void writeData(String data) {
        if (service != null) {
            service.writeData(data);
        } else {
            AppLog.log("Write failed, Service not bind.");
        }
    }

    public boolean isConnected() {
        return service != null && service.isConnected();
    }

    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RxBleService.ACTION_BLE_CONNECT_COMPLETE);
        filter.addAction(RxBleService.ACTION_BLE_CONNECT_ERROR);
        filter.addAction(RxBleService.ACTION_BLE_CONNECT_STATUS);
        filter.addAction(RxBleService.ACTION_BLE_SCAN_TIMEOUT);
        filter.addAction(RxBleService.ACTION_BLE_DATA_CHANGE);
        filter.addAction(RxBleService.ACTION_BLE_DATA_READY);
        filter.addAction(RxBleService.ACTION_BLE_DEVICE_FOUND);
        // Each call puts a new receiver in the field, so calls must alternate with
        // unregisterReceiver. Otherwise the earlier receiver stays registered with no reference
        // left to remove it.
        receiver = new BleReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver registered at runtime must state whether other apps may
            // reach it. NOT_EXPORTED limits it to broadcasts from this app.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregisterReceiver() {
        // Context.unregisterReceiver throws if the receiver is not registered. The exception is
        // logged and the field keeps its value.
        try {
            if (null != receiver) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
            AppLog.log(e.getMessage());
        }
    }

    public void setCallback(BleContract.View callback) {
        this.callback = callback;
    }

    @Override
    public void release() {
        unbindService();
        unregisterReceiver();
    }

    public class BleReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (RxBleService.ACTION_BLE_CONNECT_STATUS.equals(action)) {
                // The state and the error arrive as serializable extras and are passed on as they
                // are, so the View may receive null if an extra is absent.
                RxBleConnection.RxBleConnectionState state = (RxBleConnection.RxBleConnectionState) intent.getSerializableExtra(RxBleService.EXTRA_BLE_STATUS);
                callback.onConnectionStatus(state);
            } else if (RxBleService.ACTION_BLE_CONNECT_COMPLETE.equals(action)) {
                // 连接完成时不做处理
            } else if (RxBleService.ACTION_BLE_CONNECT_ERROR.equals(action)) {
                Throwable error = (Throwable) intent.getSerializableExtra(RxBleService.EXTRA_BLE_ERROR);
                callback.onConnectError(error);
            } else if (RxBleService.ACTION_BLE_SCAN_TIMEOUT.equals(action)) {
                callback.onScanTimeout();
            } else if (RxBleService.ACTION_BLE_DATA_READY.equals(action)) {
                callback.onDataReady();
            } else if (RxBleService.ACTION_BLE_DATA_CHANGE.equals(action)) {
                String extraBleData = intent.getStringExtra(RxBleService.EXTRA_BLE_DATA);
                BleDataManager.getInstance().dispatch(extraBleData);
            } else if (RxBleService.ACTION_BLE_DEVICE_FOUND.equals(action)) {
                String mac = intent.getStringExtra(RxBleService.EXTRA_BLE_MAC);
                String deviceName = intent.getStringExtra(RxBleService.EXTRA_BLE_NAME);
                callback.onDeviceFound(mac, deviceName);
            }
        }
    }

}
