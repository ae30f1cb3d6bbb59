/*
 * Shows step two of adding a smart button on the door-sensor step-two layout, swapping in the
 * doorbell press animation and the doorbell setup tip. startAnimation starts that animation, and
 * x() adds nothing to super.x().
 */
package com.briririo.smarthome.business.adddevice.addsmartbutton;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

/**
 * 添加智能按钮步骤2的fragment
 */
public class SmartButtonStep2Frag extends BaseFragment {
    private TextView pressView;
    private TextView tipsText;
    public static SmartButtonStep2Frag newInstance() {
        SmartButtonStep2Frag step2Frag = new SmartButtonStep2Frag();

        return step2Frag;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View layout) {

        pressView = (TextView) layout.findViewById(R.id.tv_press_door);
        // startAnimation casts this background to AnimationDrawable, so press_dingdong_anmi_list
        // must stay an animation drawable and initViews must run first.
        pressView.setBackgroundResource(R.drawable.press_dingdong_anmi_list);
        tipsText = (TextView) layout.findViewById(R.id.tv_step2_tips);
        // Replaces the layout's tip text with the result of a(...) for doorbellSetupTips.
        tipsText.setText(a(R.string.doorbellSetupTips));
    }

    @Override
    protected void initListeners(View layout) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_step2;
    }

    @Override
    protected void startAnimation() {
        AnimationDrawable drawable = (AnimationDrawable) pressView.getBackground();
        drawable.start();
    }

    @Override
    public void x() {
        super.x();
    }
}
