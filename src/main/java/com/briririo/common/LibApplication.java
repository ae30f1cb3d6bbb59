/*
 * Holds the running Application in a static field and binds to a remote logging service over AIDL,
 * so any code can send time-stamped lines through getInstance().logToPannel. startLogger must bind
 * first; until onServiceConnected stores the proxy, logToPannel silently drops text.
 */
package com.briririo.common;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.briririo.logger.IBriririoLog;
import com.vlog.ViseLog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LibApplication extends Application {
    private static LibApplication INSTANCE;
    private static SimpleDateFormat mSimpleDateFormat;
    /**
     * Starts true, so closeFloat attempts unbindService even if startLogger was never called; any
     * exception from that call is caught and logged.
     */
    private boolean isConnected = true;
    private IBriririoLog mLoggerServer;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mLoggerServer = IBriririoLog.Stub.asInterface(service);
            isConnected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isConnected = false;
        }
    };

    public static LibApplication getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        INSTANCE = this;
    }

    public void logToPannel(final String text) {
        // Reads the field once so the null check and the call use the same proxy.
        IBriririoLog loggerServer = mLoggerServer;
        if (loggerServer != null) {
            try {
                // Prefixes each line with the current time as HH:mm:ss, for example
                // "14:03:27:text".
                loggerServer.log(mSimpleDateFormat.format(System.currentTimeMillis()) + ":" + text);
            } catch (RemoteException e) {
                ViseLog.e(e);
            }
        }
    }

    public void closeFloat() {
        if (isConnected == true) {
            try {
                unbindService(serviceConnection);
            } catch (Exception e) {
                ViseLog.e(e.toString());
            }
        }
    }

    public boolean startLogger(Intent intent) {
        return bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    static {
        mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    }
}
