/*
 * Add-device step that plays a scanning animation, shows the name of the scanned device and lets
 * the user continue. The name can arrive through setDeviceName either before the views exist, in
 * which case initView shows it, or after, in which case setDeviceName shows it. Either way, the
 * continue button is enabled only once a non-empty name is set. Tapping the button posts a step
 * event whose name depends on whether the host activity is the door setup screen or the doorbell
 * setup screen.
 */
package com.briririo.smarthome.business.adddevice;

import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.EventTracker;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.business.adddevice.adddoor.SetupDoorActivity;
import com.briririo.smarthome.business.adddevice.adddoorbell.SetupDoorBellActivity;
import com.briririo.smarthome.framework.event.AddStepEvent;
import com.vise.xsnow.event.BusManager;

public class AccessoryScanFragment extends BaseFragment {
    private ImageView imageView;
    private CustomEditext nameEdit;
    private TextView helpText;
    private Button scanButton;
    //扫描到的设备的名字
    private String deviceName;

    private AnimationDrawable animation;
    private String deviceCode;

    /**
     * The device code travels in the arguments bundle, so it is kept when the fragment is
     * re-created and is read back in initData.
     */
    public static AccessoryScanFragment newInstance(String deviceCode) {
        AccessoryScanFragment preConfigStep3Fragment = new AccessoryScanFragment();
        Bundle b = new Bundle();
        b.putString("intent_extra_devicecode", deviceCode);
        preConfigStep3Fragment.setArguments(b);
        return preConfigStep3Fragment;
    }

    @Override
    protected void initView(View view) {
        imageView = findView(R.id.iv_accessory_scan);
        nameEdit = findView(R.id.et_accessory_name);
        scanButton = findView(R.id.btn_accessory_scan);

        animation = (AnimationDrawable) imageView.getDrawable();
        animation.start();

        helpText = findView(R.id.tv_step3_tips);
        helpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Not focusable, so the user cannot edit the shown name.
        nameEdit.setFocusable(false);
        // Shows a name that was delivered before this view was built.
        if (!TextUtils.isEmpty(deviceName)) {
            nameEdit.setText(deviceName);
            scanButton.setEnabled(true);
        }
    }

    @Override
    protected void initListener() {
        registerClick(scanButton);
        registerClick(helpText);
    }

    @Override
    protected void initData() {
        // 获取选中的设备类型
        if (getArguments() != null) {
            deviceCode = getArguments().getString("intent_extra_devicecode");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accessory_scan;
    }

    /**
     * on click listener
     *
     * @param v View
     */
    @Override
    protected void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_step3_tips:
                EventTracker.onEvent(context, "add", deviceCode, "accesory_scan_result");
                break;
            case R.id.btn_accessory_scan:
                // With any other host activity no event is posted.
                if (getActivity() instanceof SetupDoorActivity) {
                    BusManager.getBus().post(new AddStepEvent("DoorDetectStep3"));
                } else if (getActivity() instanceof SetupDoorBellActivity) {
                    BusManager.getBus().post(new AddStepEvent("DoorBellStep3"));
                }
                break;
            default:
                break;
        }

    }

    /**
     * 显示扫描成功的设备名字
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        // A null nameEdit means initView has not run yet; the name is kept and shown there later.
        // An empty name never enables the button.
        if (nameEdit != null && !TextUtils.isEmpty(this.deviceName)) {
            nameEdit.setText(this.deviceName);
            scanButton.setEnabled(true);
        }
    }
}
