/*
 * Shows the last step of adding a button device: a text view whose background runs a frame
 * animation while binding is in progress, and is later replaced by a success or failure image.
 * initViews must run before startAnimation or showBindResult, because both use the view it finds.
 */
package com.briririo.smarthome.business.adddevice.addsmartbutton;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

public class SmartButtonStep3Frag extends BaseFragment {

    private TextView bindDeviceView;

    public static SmartButtonStep3Frag newInstance() {
        SmartButtonStep3Frag fragment = new SmartButtonStep3Frag();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_step3;
    }

    @Override
    protected void initViews(View view) {
        bindDeviceView = (TextView) findView(R.id.tv_bind_device);
    }

    @Override
    protected void initListeners(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void startAnimation() {
        // The cast holds only while the layout's animation-list background is in place. After
        // showBindResult the background is a plain image, so start the animation before any result
        // is shown.
        AnimationDrawable animationDrawable = (AnimationDrawable) bindDeviceView.getBackground();
        animationDrawable.start();
    }

    @Override
    public void x() {
        super.x();
    }

    /**
     * 显示绑定结果
     *
     * @param result true: 成功； false： 失败
     */
    public void showBindResult(boolean result) {
        if (result) {
            bindDeviceView.setBackgroundResource(R.mipmap.bind_dingdong_successful);
        } else {
            bindDeviceView.setBackgroundResource(R.mipmap.bind_dingdong_fail);
        }
    }

}
