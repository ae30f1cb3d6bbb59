/*
 * Third doorbell setup screen: initView finds the bind text with findView, and initData casts that
 * view's background to AnimationDrawable and starts it. The layout must therefore give
 * tv_bind_device an animation-list background. Unlike the first step, its x() override only calls
 * the superclass.
 */
package com.briririo.smarthome.business.adddevice.adddoorbell;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

/**
 * 门铃初始化 Step3，显示绑定设备帧动画.
 */
public class DoorBellStep3Frag extends BaseFragment {

    private TextView bindDeviceText;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_step3;
    }

    @Override
    protected void initView(View view) {
        bindDeviceText  = (TextView) findView(R.id.tv_bind_device);
    }

    @Override
    protected void onWidgetClick(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        AnimationDrawable animDrawable = (AnimationDrawable) bindDeviceText.getBackground();
        animDrawable.start();
    }

    @Override
    public void x() {
        super.x();
    }
}
