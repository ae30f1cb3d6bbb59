/*
 * Shows step one of adding a smart button, reusing the door-sensor step-one layout with an
 * animated search view. Its x() override calls super.x() and then casts m() to
 * SetupSmartButtonActivity to send the listen command, so it only works where that cast holds.
 */
package com.briririo.smarthome.business.adddevice.addsmartbutton;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

/**
 * 添加智能按钮步骤1的fragment
 */
public class SmartButtonStep1Frag extends BaseFragment {

    private TextView searchView;

    public static SmartButtonStep1Frag newInstance() {
        SmartButtonStep1Frag step1Frag = new SmartButtonStep1Frag();

        return step1Frag;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View layout) {
        // The view found here is the one whose background startAnimation starts.
        searchView = (TextView) layout.findViewById(R.id.tv_search_device);
    }

    @Override
    protected void initListeners(View layout) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_step1;
    }

    @Override
    protected void startAnimation() {
        // initViews must have run first, and tv_search_device must have an AnimationDrawable
        // background; otherwise this cast throws.
        AnimationDrawable drawable = (AnimationDrawable)searchView.getBackground();
        drawable.start();
    }

    @Override
    public void x() {
        super.x();
        ((SetupSmartButtonActivity)m()).sendListenCommand();
    }
}
