/*
 * Receives the logout broadcast that both push paths send. It passes the "logout_msg" extra and
 * the top activity from ActivityStack to LogoutRunnable on the UI thread.
 */
package com.briririo.smarthome.business.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briririo.smarthome.base.ActivityStack;
import com.vise.utils.handler.HandlerUtil;

public class DownLineReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Activity activity = ActivityStack.getInstance().currentActivity();
        // When no activity is on the stack, the broadcast is dropped.
        if (activity == null)
            return;
        final String mes = intent.getStringExtra("logout_msg");
        HandlerUtil.runOnUiThread(new LogoutRunnable(this, activity, mes,context));
    }
}
