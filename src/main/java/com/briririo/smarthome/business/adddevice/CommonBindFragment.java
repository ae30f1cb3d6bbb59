/*
 * Binding step of device setup: it animates the binding label, shows a countdown that another
 * class feeds through updateCountdown, and logs a tracking event when the help link is tapped.
 * newInstance puts the device code in the arguments, and initData reads it back for that event.
 */
package com.briririo.smarthome.business.adddevice;

import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.EventTracker;

public class CommonBindFragment extends BaseFragment {
    private TextView bindingText;
    private TextView countdownText;
    private TextView helpText;

    private AnimationDrawable animation;
    private String deviceCode;

    /**
     * 设备绑定
     */
    public static CommonBindFragment newInstance(String deviceCode) {
        CommonBindFragment setupS1Binding = new CommonBindFragment();
        Bundle b = new Bundle();
        b.putString("intent_extra_devicecode", deviceCode);
        setupS1Binding.setArguments(b);
        return setupS1Binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        bindingText = findView(R.id.tv_device_binding);
        // The label's background must be an AnimationDrawable in the layout, otherwise this cast
        // throws.
        animation = (AnimationDrawable) bindingText.getBackground();
        //幀動畫啓動
        animation.start();
        countdownText = findView(R.id.tv_device_binding_countdown);
        helpText = findView(R.id.tv_device_binding_help);

        // setFlags replaces the paint's existing flags with the underline flag alone.
        helpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initListener() {
        registerClick(helpText);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            deviceCode = getArguments().getString("intent_extra_devicecode");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setups1_binding;
    }

    /**
     * on click listener
     *
     * @param v View
     */
    @Override
    protected void onWidgetClick(View v) {
        // Taps on anything other than the help text fall through the switch with no effect.
        switch (v.getId()) {
            case R.id.tv_device_binding_help:
                EventTracker.onEvent(context, "add", deviceCode, "binding_process");
                break;
        }
    }

    /**
     * update countdown
     *
     * @param value update value
     */
    public void updateCountdown(int value) {
        // Calls made before initView are dropped because countdownText is still null; the first
        // call after the view exists shows its value.
        if (countdownText != null) {
            // For example, 9 becomes "9" followed directly by the seconds-unit string, with no
            // space added.
            String countdown = String.valueOf(value) + getString(R.string.loginActivateSecondUnit);
            countdownText.setText(countdown);
        }
    }
}
