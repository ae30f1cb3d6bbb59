/*
 * Reads and toggles the phone's Wi-Fi and runs one scan at a time. startScanWifi registers a
 * receiver for the system's scan-results broadcast and then starts the scan. The receiver removes
 * itself on the first broadcast, keeps only networks with a name, and hands them to the listener
 * split by frequency. mScanReceiver is the state shared between scanning and
 * unregisterWifiScanReceiver. If the manager is missing or the scan is refused, the listener hears
 * scanFailure instead.
 */
package com.briririo.utils;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.vlog.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's Wi-Fi: on/off, the current 2.4 GHz network, and a scan split by band.
 */
public class WifiOperateUtils {

    /**
     * Gets one callback per scan: two lists, either of which may be empty, or scanFailure when no
     * manager exists or the scan does not start.
     */
    public interface WifiScanOperateListener {
        void scanSuccess(List<ScanResult> scanResult2400MHzList, List<ScanResult> scanResult5000MHzList);

        void scanFailure();
    }

    private final Context mContext;
    private final WifiManager mWifiManager;
    /**
     * The receiver of the scan now waiting; null when none is waiting.
     */
    private BroadcastReceiver mScanReceiver;

    public WifiOperateUtils(Context context) {
        // The receiver is registered on the application context, so it is not bound to the
        // lifetime of the activity that passed the context.
        mContext = context.getApplicationContext();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * What a Wi-Fi scan needs from Android P on.
     */
    public static String[] getPermissionArrayOfAndroidP() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public boolean isWifiOpened() {
        // A missing WifiManager counts as off.
        return mWifiManager != null && mWifiManager.isWifiEnabled();
    }

    /**
     * Only works below Android Q; from Q on the user has to switch Wi-Fi in the settings.
     */
    @SuppressWarnings("deprecation")
    public void openWifi(boolean enable) {
        if (mWifiManager != null) {
            mWifiManager.setWifiEnabled(enable);
        }
    }

    /**
     * The SSID of the connected network without quotes when it is a 2.4 GHz one, else "".
     */
    public String getCurrentWifiSSIDBy2400MHz() {
        if (mWifiManager == null) {
            return "";
        }
        WifiInfo info = mWifiManager.getConnectionInfo();
        // Frequency is in MHz; any connection outside 2.4 GHz gives "".
        if (info == null || !is24GHz(info.getFrequency())) {
            return "";
        }
        String ssid = info.getSSID();
        // UNKNOWN_SSID stands for a name the system will not report, which is treated like no
        // name.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // The system wraps UTF-8 SSIDs in quotes, so "\"Home\"" becomes "Home". The length check
        // keeps a lone quote from reaching substring(1, 0), which would throw.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Starts a scan; the listener hears the named networks found, split into 2.4 GHz and 5 GHz.
     */
    public void startScanWifi(final WifiScanOperateListener listener) {
        if (mWifiManager == null) {
            listener.scanFailure();
            return;
        }
        // Drops any earlier receiver so only one scan is waiting at a time; the earlier listener
        // then hears nothing.
        unregisterWifiScanReceiver();
        mScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Removed first, so this receiver handles exactly one broadcast.
                unregisterWifiScanReceiver();
                List<ScanResult> list2400 = new ArrayList<>();
                List<ScanResult> list5000 = new ArrayList<>();
                List<ScanResult> results = mWifiManager.getScanResults();
                if (results != null) {
                    for (ScanResult result : results) {
                        // Hidden networks, which have an empty SSID, are skipped.
                        if (TextUtils.isEmpty(result.SSID)) {
                            continue;
                        }
                        // Everything outside 2401–2499 MHz lands in the second list, including 6
                        // GHz networks.
                        if (is24GHz(result.frequency)) {
                            list2400.add(result);
                        } else {
                            list5000.add(result);
                        }
                    }
                }
                listener.scanSuccess(list2400, list5000);
            }
        };
        // Registered before startScan, so the results broadcast cannot arrive before the receiver
        // exists.
        mContext.registerReceiver(mScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        @SuppressWarnings("deprecation")
        boolean started = mWifiManager.startScan();
        // On refusal, the receiver is removed so that only scanFailure reaches the listener.
        if (!started) {
            ViseLog.i("wifi scan not started");
            unregisterWifiScanReceiver();
            listener.scanFailure();
        }
    }

    public void unregisterWifiScanReceiver() {
        if (mScanReceiver != null) {
            try {
                mContext.unregisterReceiver(mScanReceiver);
            } catch (IllegalArgumentException e) {
                ViseLog.i(e.getMessage());
            }
            mScanReceiver = null;
        }
    }

    private static boolean is24GHz(int frequency) {
        // Both bounds are exclusive: 2412 (channel 1) and 2484 (channel 14) count, and 5180 does
        // not.
        return frequency > 2400 && frequency < 2500;
    }
}
