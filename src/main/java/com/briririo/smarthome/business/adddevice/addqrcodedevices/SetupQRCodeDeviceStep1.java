/*
 * Collects the Wi-Fi name and password used to build the device's setup QR code. On Android 8.0
 * and below the current SSID is read as the view is created. On 9.0 and above the fragment first
 * asks for coarse location, and onResume refreshes the name when the field is empty and Wi-Fi is
 * on. The fragment registers with the shared bus in onCreate and unregisters in onDestroy, so
 * updateSsid can take a name chosen elsewhere. Pressing next posts a CreateQRCodeEvent holding
 * both fields.
 */
package com.briririo.smarthome.business.adddevice.addqrcodedevices;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.ActivityStack;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.EventTracker;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.framework.event.CreateQRCodeEvent;
import com.briririo.smarthome.framework.event.SelectWifiEvent;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.permission.PermissionManager;

public class SetupQRCodeDeviceStep1 extends BaseFragment {

    private ImageView qrImageView;
    private ImageView wifiSelectView;
    private Button nextButton;
    CustomEditext wifiEdit;
    private CustomEditext pwdEdit;
    private TextView configureWifiView;
    private TextView moreTipsView;
    private ClickableSpan moreTipsSpan;
    /**
     * When true, the next refreshWifiName call overwrites the Wi-Fi field with the current SSID;
     * onResume sets it.
     */
    boolean wifiChanged;
    /**
     * Set to true when the Wi-Fi select icon is tapped.
     */
    boolean selectWifiClicked;

    private String pendingSsid;

    /**
     * Read from the arguments in initData; it stays null when there are none and is passed to
     * EventTracker as is.
     */
    String deviceCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setups1_step1;
    }

    @Override
    protected void initView(View view) {
        moreTipsView = (TextView) findView(R.id.tv_wifi_conf_more);
        qrImageView = (ImageView) findView(R.id.iv_add_qrcodedevice_step1);
        wifiEdit = (CustomEditext) findView(R.id.et_wifi);
        wifiSelectView = (ImageView) findView(R.id.iv_wifi_select);
        pwdEdit = (CustomEditext) findView(R.id.et_pwd);
        nextButton = (Button) findView(R.id.bt_s1_step_next);
        // Starts disabled; updateNextButtonState enables it only once both fields hold non-blank
        // text.
        nextButton.setEnabled(false);
        // On 9.0 and above the SSID is not read here; initData asks for location first.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) { // 8.0或以下直接获取wifi名
            wifiEdit.setText(getCurrentSsid());
        }
        pwdEdit.setPasswordMode();
        configureWifiView = (TextView) findView(R.id.tv_configure_wifi);
        configureWifiView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initListeners() {
        registerClick(wifiSelectView);
        registerClick(nextButton);
        wifiEdit.setTextChangeListener(new WifiNameTextChangeListener(this));
        wifiEdit.setFocusListener(new WifiNameFocusListener(this));
        pwdEdit.setTextChangeListener(new PasswordTextChangeListener(this));
        pwdEdit.setFocusListener(new PasswordFocusListener(this));
        registerClick(configureWifiView);
    }

    /**
     * Stores the code under "intent_extra_devicecode", which initData reads back; fragment
     * arguments survive recreation, unlike constructor fields.
     */
    public static SetupQRCodeDeviceStep1 newInstance(String deviceCode) {
        SetupQRCodeDeviceStep1 setupQRCodeDeviceActivity = new SetupQRCodeDeviceStep1();
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_devicecode", deviceCode);
        setupQRCodeDeviceActivity.setArguments(bundle);
        return setupQRCodeDeviceActivity;
    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 9.0 申请权限获取相应的Wi-Fi名称
            requestLocationPermission();
        }
        if (getArguments() != null) {
            deviceCode = getArguments().getString("intent_extra_devicecode");
        }

        String firstLine = getString(R.string.add_device_ble_setwifi_tips02);
        String secondLine = getString(R.string.add_device_ble_setwifi_tips_more);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(firstLine);
        sb.append(secondLine);

        moreTipsSpan = new MoreTipsClickableSpan(this);

        // Only the appended text is styled: with a first line of 20 chars and a second of 8, start
        // is 20 and end is 28, so chars 20–27 become blue, underlined and clickable.
        final int start = firstLine.length();
        final int end = sb.length();
        sb.setSpan(moreTipsSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.material_blue_500)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        moreTipsView.setMovementMethod(LinkMovementMethod.getInstance());

        moreTipsView.setText(sb);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusManager.getBus().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wi-Fi off shows the settings prompt and keeps the field as it is; Wi-Fi on reads the
        // SSID into an empty field, e.g. after returning from system settings, and keeps a name
        // the user chose from the list or typed.
        if (!((SetupQRCodeDeviceActivity) getActivity()).isWifiEnabled2()) {
            wifiChanged = false;
            showWifiTipsDialog();
        } else {
            wifiChanged = TextUtils.isEmpty(wifiEdit.getText().toString().trim());
        }
        // Acts only on the flag just set, so with Wi-Fi off it leaves the field untouched.
        refreshWifiName();
    }

    /**
     * Clears the flag before writing, so one onResume causes at most one overwrite.
     */
    private void refreshWifiName() {
        if (wifiChanged) {
            wifiChanged = false;
            wifiEdit.setText(getCurrentSsid());
        }
    }

    /**
     * 获取当前连接的WiFi名称
     */
    final String getCurrentSsid() {
        // The method returns an empty string, never null, when the system reports no name.
        String ssid = "";

        // Android 9.0 及以上通过 WifiManager 获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Needs the fragment to be attached, because it goes through getActivity().
            WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            assert wifiManager != null;
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // getSSID returns a UTF-8 name wrapped in double quotes; the quotes are removed below.
            ssid = wifiInfo.getSSID();
        } else {
            ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // On older releases the Wi-Fi NetworkInfo's extra info holds the quoted SSID.
            ssid = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getExtraInfo();
        }

        // Example: "\"HomeNet\"" becomes HomeNet, and null or empty becomes "".
        if (!TextUtils.isEmpty(ssid)) {
            ssid = ssid.replace("\"", "");
        } else {
            ssid = "";
        }
        return ssid;
    }

    /**
     * Does nothing before isPrepared is set or when the field already holds non-blank text, so a
     * name the user typed or picked is kept.
     */
    public void fillWifiNameIfEmpty(String ssid) {
        if (!isPrepared) {
            return;
        }
        if (wifiEdit != null) {
            if (TextUtils.isEmpty(wifiEdit.getText().toString().trim())) {
                wifiEdit.setText(ssid);
            }
        }
    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            // On 8.0 and below the settings dialog is shown; newer releases first go through the
            // location permission request, whose result LocationPermissionCallback handles.
            case R.id.iv_wifi_select:
                // 表示WiFi选择被点击
                selectWifiClicked = true;
                // 8.0及以下直接弹出WiFi设置提示
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    showWifiTipsDialog();
                } else {
                    requestLocationPermission();
                }
                break;
            // Both values are sent untrimmed, unlike the blank checks in updateNextButtonState, so
            // leading or trailing spaces reach the event.
            case R.id.bt_s1_step_next:
                String wifiName = wifiEdit.getText().toString();
                String pwd = pwdEdit.getText().toString();
                ViseLog.e(wifiName);
                CreateQRCodeEvent createQRCodeEvent = new CreateQRCodeEvent();
                createQRCodeEvent.setWifiName(wifiName);
                createQRCodeEvent.setWifiPassword(pwd);
                BusManager.getBus().post(createQRCodeEvent);
                break;
            case R.id.tv_configure_wifi:
                // Here the configure link only records a tracking event.
                EventTracker.track(mContext, "add", deviceCode, "wifi_configure");
                break;
            default:
                break;
        }
    }


    /**
     * Shown from onResume when Wi-Fi is off and from the select icon; WifiTipsDialogCallback
     * handles the cancel and settings buttons.
     */
    public void showWifiTipsDialog() {
        ConfirmDialog dialog =
                new ConfirmDialog(
                        getContext(),
                        getString(R.string.arcodeAddDeviceWifiPopTips),
                        getString(R.string.arcodeAddDeviceWifiPopCancel),
                        getString(R.string.arcodeAddDeviceWifiPopSettings));
        dialog.setCallback(new WifiTipsDialogCallback(this));
        dialog.show();
    }

    /**
     * 请求位置权限
     */
    private void requestLocationPermission() {
        // Asks only for coarse location; on 9.0 and above the SSID read in getCurrentSsid depends
        // on location access.
        PermissionManager.instance().with(getActivity())
                .request(new LocationPermissionCallback(this),
                        Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 跳转到当前应用的设置界面
     */
    private void openAppSettings(String message) {
        // Opens this app's details page in system settings through a package URI, then finishAll
        // closes the activities held by ActivityStack.
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        ActivityStack.getInstance().finishAll();
    }

    public void setPendingSsid(String ssid) {
        ViseLog.e(ssid);
        this.pendingSsid = ssid;
    }

    /**
     * Because the parameter is IEvent, every event posted while registered arrives here; only
     * SelectWifiEvent acts, and it overwrites the field even when the field is not empty.
     */
    @Subscribe
    public void updateSsid(IEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof SelectWifiEvent) {
            String ssid = ((SelectWifiEvent) event).getSsid();
            wifiEdit.setText(ssid);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer delivers to this fragment.
        BusManager.getBus().unregister(this);
    }


    /**
     * Uses trimmed text, so a password of only spaces keeps the button disabled.
     */
    final void updateNextButtonState() {
        if (StringUtil.isEmpty(wifiEdit.getText().toString().trim())
                || StringUtil.isEmpty(pwdEdit.getText().toString().trim())) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }
}
