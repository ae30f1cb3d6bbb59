/*
 * Supplies the layout for step one of adding an LED light. Its x() override casts m() to
 * SetupRgbActivity and asks it to send the listen command. The data, view, listener and animation
 * hooks are left empty.
 */
package com.briririo.smarthome.business.adddevice.addrgb;

import android.view.View;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

/**
 * 添加LED设备步骤1的fragment
 */
public class RgbStep1Frag extends BaseFragment {

    public static RgbStep1Frag newInstance() {
        RgbStep1Frag fragment = new RgbStep1Frag();

        return fragment;
    }
    @Override
    public void x() {
        super.x();
        ((SetupRgbActivity)m()).sendListenCommand();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View layout) {

    }

    @Override
    protected void initListeners(View layout) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rgb_step1;
    }

    @Override
    protected void startAnimation() {

    }
}
