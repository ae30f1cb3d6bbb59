/*
 * Second doorbell setup screen: initView puts the press_dingdong_anmi_list animation on the press
 * text as its background and sets the tips text to what a() returns for doorbellSetupTips.
 * initData then starts that animation. The background is assigned in code, so the cast in initData
 * does not depend on what the layout declares.
 */
package com.briririo.smarthome.business.adddevice.adddoorbell;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

/**
 * 门铃初始化 Step2，显示按压门铃帧动画.
 */
public class DoorBellStep2Frag extends BaseFragment {

    private TextView pressDoorText;
    private TextView tipsText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_step2;
    }

    @Override
    protected void initView(View view) {
        pressDoorText = (TextView) view.findViewById( R.id.tv_press_door );
        pressDoorText.setBackgroundResource(R.drawable.press_dingdong_anmi_list);

        tipsText = (TextView) view.findViewById( R.id.tv_step2_tips );
        tipsText.setText(a(R.string.doorbellSetupTips));
    }

    @Override
    protected void onWidgetClick(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        AnimationDrawable animDrawable = (AnimationDrawable) pressDoorText.getBackground();
        animDrawable.start();
    }

    @Override
    public void x() {
        super.x();
    }
}
