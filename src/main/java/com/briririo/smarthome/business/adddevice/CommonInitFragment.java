/*
 * Shows the reset instructions for a device being set up, and keeps the step's next button
 * disabled until a short countdown ends. initView picks the title, images and tip rows from the
 * type of the host activity. initData then reads the device code from the arguments, swaps the
 * first image for two codes, requests coarse location for two others, and starts the countdown.
 * Each tick lowers secondsRemaining and redraws the button; at zero the button is enabled and the
 * timer is cancelled, and z() and d() also cancel it. A next click posts a step event on the
 * shared bus, chosen by the host activity's type.
 */
package com.briririo.smarthome.business.adddevice;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.common.log.AppLog;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.EventTracker;
import com.briririo.smarthome.business.adddevice.adddoor.SetupDoorActivity;
import com.briririo.smarthome.business.adddevice.adddoorbell.SetupDoorBellActivity;
import com.briririo.smarthome.business.adddevice.addmaster.SetUpCameraActivity;
import com.briririo.smarthome.business.adddevice.addqrcodedevices.SetupQRCodeDeviceActivity;
import com.briririo.smarthome.framework.event.AddStepEvent;
import com.briririo.smarthome.framework.event.QRCodeEvent;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.permission.PermissionManager;

public class CommonInitFragment extends BaseFragment {

    private TextView numText;
    private TextView helpText;
    private TextView tipsOneText;
    private TextView tipsTwoText;
    private TextView titleText;
    private Button nextButton;
    private LinearLayout tipsOneLayout;
    private LinearLayout tipsTwoLayout;
    private LinearLayout tipsThreeLayout;
    private TextView tipsThreeText;

    private ImageView tipsOneImage;
    private ImageView tipsTwoImage;
    private String deviceCode;
    private CountdownTimer countdownTimer;
    /**
     * Starts at 3, so the button first shows a count of 3 and stays disabled through three ticks;
     * updateNextButton sets it to 4 once it reaches 0.
     */
    private int secondsRemaining = 3;//重试时间倒计时

    private AnimationDrawable anim;


    /**
     * initData reads the code back under the same "extra_devicecode_key" key.
     */
    public static CommonInitFragment newInstance(String deviceCode) {

        CommonInitFragment fragment = new CommonInitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_devicecode_key", deviceCode);
        fragment.setArguments(bundle);
        return fragment;

    }


    /**
     * 用于初始化控件。
     *
     * @param view 父view
     */
    @Override
    protected void initView(View view) {
        numText = (TextView) findView(R.id.tv_device_init_num_1);
        helpText = (TextView) findView(R.id.tv_device_init_help);
        titleText = (TextView) findView(R.id.tv_device_init_title);

        tipsOneLayout = (LinearLayout) findView(R.id.ll_device_init_tips_1);
        tipsOneText = (TextView) findView(R.id.tv_device_init_tips_1);
        tipsTwoLayout = (LinearLayout) findView(R.id.ll_device_init_tips_2);
        tipsTwoText = (TextView) findView(R.id.tv_device_init_tips_2);
        tipsThreeLayout = (LinearLayout) findView(R.id.ll_device_init_tips_3);
        tipsThreeText = (TextView) findView(R.id.tv_device_init_tips_3);
        // Paint.setFlags replaces the whole flag set with UNDERLINE_TEXT_FLAG, which underlines
        // the help link.
        helpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        nextButton = (Button) findView(R.id.btn_device_init_next);
        tipsOneImage = (ImageView) findView(R.id.iv_device_init_tips_one);
        tipsTwoImage = (ImageView) findView(R.id.iv_device_init_tips_two);

        nextButton.setEnabled(true);
        // Door sensor and doorbell hosts get two reset images and one tip line, and their next
        // button and step number are hidden, so the countdown runs on a hidden button there. Every
        // other host gets a single image and three numbered tip rows.
        if ((getActivity() instanceof SetupDoorActivity)) {
            tipsOneImage.setImageResource(R.mipmap.bg_adddevice_device_reset_doorsensor_0);
            tipsTwoImage.setImageResource(R.mipmap.bg_adddevice_device_reset_doorsensor_1);
            tipsTwoImage.setVisibility(View.VISIBLE);

            nextButton.setVisibility(View.GONE);
            titleText.setText(R.string.add_device_accesory_init_title);
            numText.setVisibility(View.GONE);
            tipsOneText.setText(R.string.add_device_accesory_init_tips);
            tipsOneText.setVisibility(View.VISIBLE);

            tipsTwoLayout.setVisibility(View.GONE);
            tipsTwoText.setVisibility(View.GONE);

            tipsThreeLayout.setVisibility(View.GONE);
            tipsThreeText.setVisibility(View.GONE);
        } else if (getActivity() instanceof SetupDoorBellActivity) {
            tipsOneImage.setImageResource(R.mipmap.bg_adddevice_device_reset_doorbell_0);
            tipsTwoImage.setImageResource(R.mipmap.bg_adddevice_device_reset_doorbell_1);
            nextButton.setVisibility(View.GONE);
            tipsTwoImage.setVisibility(View.VISIBLE);
            titleText.setText(R.string.add_device_accesory_init_title);
            numText.setVisibility(View.GONE);
            tipsOneText.setText(R.string.add_device_accesory_init_tips);
            tipsOneText.setVisibility(View.VISIBLE);

            tipsTwoLayout.setVisibility(View.GONE);
            tipsTwoText.setVisibility(View.GONE);

            tipsThreeLayout.setVisibility(View.GONE);
            tipsThreeText.setVisibility(View.GONE);
        } else {
            tipsTwoImage.setVisibility(View.GONE);
            titleText.setText(R.string.add_device_ble_init_title);
            numText.setVisibility(View.VISIBLE);
            tipsOneText.setText(R.string.add_device_ble_init_tips_1);
            tipsTwoText.setText(R.string.add_device_ble_init_tips_2);
            tipsThreeText.setText(R.string.add_device_ble_init_tips_3);
            tipsOneText.setVisibility(View.VISIBLE);
            tipsTwoText.setVisibility(View.VISIBLE);
            tipsThreeText.setVisibility(View.VISIBLE);

            tipsOneLayout.setVisibility(View.VISIBLE);
            tipsTwoLayout.setVisibility(View.VISIBLE);
            tipsThreeLayout.setVisibility(View.VISIBLE);
        }

        // Draws the starting label and disables the button, for example the next label followed by
        // " 3" and the seconds unit, but only when u_() returns true.
        updateNextButton();
    }

    @Override
    protected void bindEvent() {
        // 用于设置监听事件
        bindClick(nextButton);
        bindClick(helpText);
    }

    @Override
    protected void initData() {
        // 用于接收传递进来的数据，并作相应的处理
        deviceCode = getArguments().getString("extra_devicecode_key");

        // Relies on initView having run, since tipsOneImage is used here. The cast to
        // AnimationDrawable works because the "0103XC" image resource yields an animation
        // drawable, which is started at once.
        AppLog.d("initData = mDeviceCode " + deviceCode);
        if ("0103XC".equals(deviceCode)) {
            tipsOneImage.setImageResource(R.drawable.device_reset_anim);
            anim = (AnimationDrawable) tipsOneImage.getDrawable();
            anim.start();
        } else if ("0103CC".equals(deviceCode)) {
            tipsOneImage.setImageResource(R.mipmap.bg_add_device_device_reset_cc);
        }

        // Coarse location is requested only for these two codes, and requestLocationPermission
        // further limits it to API 23 and later.
        if ("010320".equals(deviceCode) || "010601".equals(deviceCode)) {
            requestLocationPermission();
        }

        // Disables the next button until the countdown reaches zero.
        startCountdown();
    }

    @Override
    public void b(Bundle bundle) {
        super.b(bundle);
    }

    @Override
    public void x() {
        // After the superclass call, a door sensor host is told to start listening and a doorbell
        // host to send its listen command; other hosts get only the superclass behaviour.
        super.x();
        if ((getActivity() instanceof SetupDoorActivity)) {
            SetupDoorActivity activity = (SetupDoorActivity) getActivity();
            activity.startListening();
        } else if (getActivity() instanceof SetupDoorBellActivity) {
            SetupDoorBellActivity activity = (SetupDoorBellActivity) getActivity();
            activity.sendListenCommand();

        }
    }

    @Override
    protected void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_device_init_next:

                // Under the QR-code setup host this posts QRCodeEvent "QRCodeStep1", and under the
                // camera setup host AddStepEvent "BlueToothStep2"; under any other host the click
                // does nothing.
                if (getActivity() instanceof SetupQRCodeDeviceActivity) {
                    BusManager.getBus().post(new QRCodeEvent("QRCodeStep1"));

                } else if (getActivity() instanceof SetUpCameraActivity) {
                    BusManager.getBus().post(new AddStepEvent("BlueToothStep2"));

                }
                break;

            case R.id.tv_device_init_help:
                // The help link only records a tracking event: codes 010401 and 010402 are tagged
                // "accesory_guide" and every other code "initialization".
                if ("010401".equals(deviceCode) || "010402".equals(deviceCode)) {
                    EventTracker.track(context, "add", deviceCode, "accesory_guide");
                } else {
                    EventTracker.track(context, "add", deviceCode, "initialization");
                }
                break;

        }

    }

    /**
     * 位置权限 android6.0设备权限
     */
    private void requestLocationPermission() {
        // Runtime permission requests exist only from API 23 (M), so older versions request
        // nothing here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PermissionManager.instance().with(getActivity()).request(new LocationPermissionListener(this), Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * Opens this app's page in the system settings using a "package" URI built from the host
     * activity's package name, so an activity must be attached.
     */
    final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        getActivity().startActivity(intent);
    }

    @Override
    public void z() {
        super.z();
        cancelCountdown();
    }

    /**
     * Rebuilds the label from the next string on every call. While secondsRemaining is non-zero it
     * appends the count and unit and keeps the button disabled; at zero it shows the bare label,
     * enables the button, resets the counter and cancels the timer. The whole update is skipped
     * when u_() returns false.
     */
    private void updateNextButton() {

        if (u_()) {
            String retry = getString(R.string.add_device_ble_next_label);
            if (secondsRemaining != 0) {
                retry = retry + " " + secondsRemaining + getString(R.string.loginActivateSecondUnit);
                nextButton.setEnabled(false);
            } else {
                nextButton.setEnabled(true);
                // With 4, a countdown started again through startCountdown shows 3 after its first
                // tick, because onCountdownTick decrements before it redraws.
                secondsRemaining = 4;
                cancelCountdown();
            }
            nextButton.setText(retry);

        }

    }

    private void cancelCountdown() {
        // The null check covers z() or d() running before startCountdown has created a timer.
        if (countdownTimer != null)
            countdownTimer.cancel();
    }

    /**
     * Each call replaces countdownTimer with a new timer and registers onCountdownTick at a 1000
     * ms interval; cancelCountdown acts on the latest timer.
     */
    public void startCountdown() {
        nextButton.setEnabled(false);
        countdownTimer = new CountdownTimer();
        countdownTimer.interval(1000L, this::onCountdownTick);
    }

    private void onCountdownTick(long millisUntilFinished) {
        // Each tick lowers the counter by one before redrawing, e.g. 3 → 2 → 1 → 0 over three
        // ticks, and the last tick enables the button.
        secondsRemaining--;

        updateNextButton();

    }

    @Override
    public void d() {
        super.d();
        cancelCountdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_init;
    }
}
