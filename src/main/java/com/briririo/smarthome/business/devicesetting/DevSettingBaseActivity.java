/*
 * Keeps one static stack of every live device-settings screen so they can all be closed together.
 * Each subclass instance pushes itself in onCreate and removes itself in onDestroy. finishAll then
 * finishes each stacked screen and empties the stack.
 */
package com.briririo.smarthome.business.devicesetting;

import android.app.Activity;
import android.os.Bundle;

import com.briririo.smarthome.base.BaseActivity;

import java.util.Stack;

/**
 * Desc   : 设备设置界面基类
 */
public abstract class DevSettingBaseActivity extends BaseActivity {
    /**
     * Static, so one stack is shared by all subclasses; it is created lazily on the first push and
     * stays null until then.
     */
    private static Stack<Activity> activityStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushActivity(this);
    }

    /**
     * 入栈
     * @param activity
     */
    private void pushActivity(Activity activity){
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 出栈
     * @param activity
     */
    private void popActivity(Activity activity){
        // A stack that was never created or was already emptied by finishAll makes this a no-op.
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        if(null != activity) {
            activityStack.remove(activity);
        }
    }

    /**
     * finish所有activity
     */
    public static void finishAll() {
        if(null == activityStack) {
            return;
        }
        // finish() only requests closing, so the stack is cleared afterwards here; the later
        // onDestroy calls then find it empty and return early.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        popActivity(this);
    }
}
