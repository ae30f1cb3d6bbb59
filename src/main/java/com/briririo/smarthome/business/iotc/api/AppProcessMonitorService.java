/*
 * Runs as a started service that checks every two seconds whether a process with a given name is
 * still among the running app processes. When it is gone, it destroys the IOTC connection of every
 * device in DeviceManager.cameraDevices, releases the camera session manager, cancels its own
 * polling task and stops the service. The timer task is held in mTimerTask, which both
 * onStartCommand and the task itself read and clear.
 */
package com.briririo.smarthome.business.iotc.api;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.manager.CameraSessionManager;
import com.briririo.cameramodule.manager.IOTCManager;
import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.vise.log.ViseLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AppProcessMonitorService extends Service{

    TimerTask mTimerTask;
    private Timer mTimer ;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * 获取app进程是否还存活,
     */
    public static boolean isAppProcessAlive(Context mContext, String processName) {
        // The whole list is scanned with no early exit, so the result is true if any running
        // process name equals processName exactly.
        boolean _live = false;
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mRunningProcess = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo amPi : mRunningProcess) {
            if (amPi.processName.equals(processName)) {
                _live = true;
            }
        }
        return _live;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ViseLog.e("AppProcessMonitorService start Success");

        // Cancelling the earlier task means a repeated start command does not leave two polling
        // tasks checking the process.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        mTimerTask = new TimerTask() {
            public void run() {
                boolean isOnline = isAppProcessAlive(AppProcessMonitorService.this, "com.briririo.smarthome");
                // Cleanup runs in this order: cameras first, then the shared session manager, then
                // the task and the service itself.
                if (!isOnline){
                    for (CameraDevice device : DeviceManager.cameraDevices) {
                        IOTCManager.getInstance().destroy(device);
                    }

                    CameraSessionManager.getInstance(MyApplication.getInstance()).release();

                    // Cancelling from inside run() stops later runs of this task, and stopSelf()
                    // then ends the service.
                    mTimerTask.cancel();
                    mTimerTask = null;
                    stopSelf();
                }
            }
        };

        mTimer = new Timer();
        // A zero delay runs the first check at once, then every 2000 ms.
        mTimer.schedule(mTimerTask, 0, 2000);// 立即执行，每2000ms执行一次

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
