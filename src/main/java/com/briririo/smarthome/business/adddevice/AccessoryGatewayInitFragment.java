/*
 * First add-device step: it plays a frame animation and shows an underlined help link while the
 * user resets the gateway. newInstance stores the device code in the arguments, initData reads it
 * back, and it is sent with a tracking event when the help link is tapped. The overrides of
 * onCreate, onResume and onPause only call through to the base class.
 */
package com.briririo.smarthome.business.adddevice;

import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.EventTracker;

public class AccessoryGatewayInitFragment extends BaseFragment {

    private ImageView imageView;
    private AnimationDrawable animation;
    private TextView helpText;
    private String deviceCode;


    /**
     * 引导用户重置网关 Fragment
     */
    public static AccessoryGatewayInitFragment newInstance(String deviceCode) {
        AccessoryGatewayInitFragment detectStep1 = new AccessoryGatewayInitFragment();
        Bundle b = new Bundle();
        b.putString("intent_extra_devicecode", deviceCode);
        detectStep1.setArguments(b);
        return detectStep1;
    }

    @Override
    protected void initView(View view) {
        imageView = findView(R.id.iv_gateway_init_tips_one);
        helpText = findView(R.id.tv_gateway_init_help);

        // setFlags replaces all of the paint's flags with the underline flag alone, so any flags
        // set on this paint earlier are dropped.
        helpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The image's drawable must be an AnimationDrawable in the layout, otherwise this cast
        // throws.
        animation = (AnimationDrawable) imageView.getDrawable();
        //幀動畫啓動
        animation.start();
    }

    @Override
    protected void initListener() {
        registerClick(helpText);
    }

    @Override
    protected void initData() {
        // 获取选中的设备类型
        if (getArguments() != null) {
            // Without arguments deviceCode stays null, and that null value is what the help tap
            // passes on.
            deviceCode = getArguments().getString("intent_extra_devicecode");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gateway_init;
    }

    /**
     * on click listener
     *
     * @param v View
     */
    @Override
    protected void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gateway_init_help:
                // The tap only records a tracking event and opens no screen.
                EventTracker.onEvent(context, "add", deviceCode, "accesory_initialize");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
