/*
 * Shows the final pairing step for an LED light: an animated background while waiting, then a
 * success or failure image with a matching tip. startAnimation and showResult both use the two
 * TextViews looked up in initViews, so both must run after it.
 */
package com.briririo.smarthome.business.adddevice.addrgb;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

/**
 * 添加LED设备步骤3的fragment
 */
public class RgbStep3Frag extends BaseFragment {

    private TextView animView;
    private TextView tipsText;
    /**
     * Keeps the last result passed to showResult, starting at true before any result arrives.
     */
    private boolean isSuccess = true;

    public static RgbStep3Frag newInstance() {
        RgbStep3Frag fragment = new RgbStep3Frag();

        return fragment;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews(View layout) {
        animView = (TextView) layout.findViewById(R.id.tv_step3);
        tipsText = (TextView) layout.findViewById(R.id.tv_step3_tips);

    }

    @Override
    protected void initListeners(View layout) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rgb_step3;
    }

    @Override
    protected void startAnimation() {
        // The layout must give tv_step3 an AnimationDrawable background; any other drawable makes
        // this cast throw.
        AnimationDrawable drawable = (AnimationDrawable)animView.getBackground();
        drawable.start();
    }

    /**
     * true sets the bind_light_success image and the success tip; false sets bind_door_fail and
     * the failure tip. Both replace the animated background with a static image.
     */
    public void showResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
        if(this.isSuccess) {
            animView.setBackgroundResource(R.mipmap.bind_light_success);
            // context is the BaseFragment field and is used here only to read string resources.
            tipsText.setText(context.getResources().getString(R.string.lightPairingSuccessfulTips));

        }else {
            animView.setBackgroundResource(R.mipmap.bind_door_fail);
            tipsText.setText(context.getResources().getString(R.string.lightPairingFailedTips));
        }
    }
}
