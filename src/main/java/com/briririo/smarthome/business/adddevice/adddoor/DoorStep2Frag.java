/*
 * Second step of door sensor setup: it shows the wake-up tips text and animates the press hint,
 * without sending any commands itself.
 */
package com.briririo.smarthome.business.adddevice.adddoor;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

public class DoorStep2Frag extends BaseFragment {

    private TextView pressTextView;
    private TextView tipsTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_step2;
    }

    @Override
    protected void afterViewCreated(View view) {

    }

    @Override
    protected void initViews(View view) {
        pressTextView = (TextView) view.findViewById(R.id.tv_press_door);
        tipsTextView = (TextView) view.findViewById(R.id.tv_step2_tips);
        tipsTextView.setText(n().getString(R.string.addDoorSensorWakeUpTips));
    }

    @Override
    protected void onHide() {

    }

    /**
     * tv_press_door must have an AnimationDrawable background for this cast to succeed.
     */
    @Override
    protected void startAnimation() {
        ((AnimationDrawable)pressTextView.getBackground()).start();
    }

}
