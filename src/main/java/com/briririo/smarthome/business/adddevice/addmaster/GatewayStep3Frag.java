/*
 * Collects the Wi-Fi name and password for the gateway setup flow and hands them to the hosting
 * activity over the event bus. Input listeners keep the next button enabled only while both
 * trimmed fields are non-empty. A chooser activity, started with request code 6 and given the
 * network list from setWifiList, returns an APInfo that fills the name field and shows or hides a
 * weak-signal tip. Pressing next posts a SendWifiEvent and then an AddStepEvent tagged
 * BlueToothStep4, both of which SetUpCameraActivity.sendEvent handles.
 */
package com.briririo.smarthome.business.adddevice.addmaster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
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
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.EventTracker;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.business.devicesetting.wifinetwork.APInfo;
import com.briririo.smarthome.framework.event.AddStepEvent;
import com.briririo.smarthome.framework.event.SendWifiEvent;
import com.briririo.smarthome.framework.timer.VersionUtil2;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.event.BusManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GatewayStep3Frag extends BaseFragment {

    /**
     * Clickable span over the trailing help text built in initData; the click handling itself
     * lives in WifiConfMoreSpan.
     */
    private ClickableSpan moreSpan;
    private TextView wifiConfMoreView;// 跳转路由联网帮助

    private CustomEditext ssidInput;
    private CustomEditext passwordInput;
    private ImageView wifiSelectIcon;
    private Button nextButton;
    private TextView signalTips;


    /**
     * Networks offered to the chooser. setWifiList replaces this reference instead of adding to
     * it, so the fragment sees whatever later changes the caller makes to that list.
     */
    private List<APInfo> wifiList = new ArrayList<>();
    String deviceCode;
    public TextView wifiHelpView;

    /**
     * The device code is stored under intent_extra_devicecode, which is the same key initData
     * reads back from getArguments().
     */
    public static GatewayStep3Frag newInstance(String deviceCode) {

        GatewayStep3Frag frag = new GatewayStep3Frag();
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_devicecode", deviceCode);
        frag.g(bundle);
        return frag;
    }

    @Override
    public void a(Activity activity) {
        a(true);
        super.a(activity);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }


    @Override
    protected void initViews(View view) {

        wifiConfMoreView = (TextView) findView(R.id.tv_wifi_conf_more);
        ssidInput = (CustomEditext) findView(R.id.et_wifi);
        passwordInput = (CustomEditext) findView(R.id.et_pwd);
        nextButton = (Button) findView(R.id.bt_s1_step_next);
        wifiSelectIcon = (ImageView) findView(R.id.iv_wifi_select);
        wifiSelectIcon.setImageDrawable(getResources().getDrawable(R.drawable.selector_choose_wifi));
        signalTips = (TextView) findView(R.id.tv_signal_week_tips);
        passwordInput.setPasswordMode();

        wifiHelpView = (TextView) findView(R.id.tv_device_wifi_help);
        wifiHelpView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initListeners() {
        setClickListener(nextButton);
        setClickListener(wifiSelectIcon);
        ssidInput.setListener(new SsidEditListener(this));
        ssidInput.setListener(new SsidChangeListener(this));

        passwordInput.setListener(new PasswordEditListener(this));

        // A password change only re-evaluates whether next may be pressed; the edited text and
        // view are not used.
        passwordInput.setListener((Editable s, View v) -> {

            onPasswordInputChanged(s, v);
        });

        setClickListener(wifiHelpView);
    }

    private void onPasswordInputChanged(Editable s, View view) {

        // Enables next only when both the SSID and the password are non-empty after trimming.
        updateNextButton();
    }

    @Override
    protected void initData() {


        // deviceCode stays null when no arguments exist, and that value then reaches EventTracker
        // when help is tapped.
        if (getArguments() != null) {

            deviceCode = getArguments().getString("intent_extra_devicecode");
        }

        String disableColorText = a(R.string.add_device_ble_setwifi_tips02);
        String enabledColorText = a(R.string.add_device_ble_setwifi_tips_more);

        // 创建一个 SpannableStringBuilder对象
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        // The plain tip text comes first, so its length marks where the clickable part starts.
        spBuilder.append(disableColorText);
        spBuilder.append(enabledColorText);
        // 设置部分文字点击事件
        moreSpan = new WifiConfMoreSpan(this);
        // All three spans cover only the appended "more" text. For example, with a 12-character
        // tip and a 4-character link, each span covers offsets 12 to 16. EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge from taking on the link styling.
        spBuilder.setSpan(moreSpan, disableColorText.length(),
                spBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.material_blue_500));
        spBuilder.setSpan(foregroundColorSpan, disableColorText.length(), spBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置部分文字下划线属性
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spBuilder.setSpan(underlineSpan, disableColorText.length(), spBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // TextView设置setMovementMethod

        wifiConfMoreView.setMovementMethod(LinkMovementMethod.getInstance());
        //  TextView把Span添加到TextView中
        wifiConfMoreView.setText(spBuilder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gateway_step2;
    }


    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_s1_step_next:

                //给添加设备页面发Event
                String wifiName = ssidInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();

                // The Wi-Fi event is posted before the step event, so the activity starts sending
                // credentials before it switches to the bind step.
                SendWifiEvent sendWifiEvent = new SendWifiEvent();
                sendWifiEvent.setWifi(wifiName);
                sendWifiEvent.setPassword(password);
                BusManager.getBus().post(sendWifiEvent);

                // SetUpCameraActivity maps the BlueToothStep4 tag to step 4, which shows the bind
                // fragment and starts its countdown.
                BusManager.getBus().post(new AddStepEvent("BlueToothStep4"));
                break;
            case R.id.iv_wifi_select:
                Intent intent=new Intent(m(), WifiChooseListActivity.class);
                Bundle bundle=new Bundle();
                // The list is sent as a Serializable bundle extra; the activity fills it as an
                // ArrayList before calling setWifiList.
                bundle.putSerializable("key_wifi_next", (Serializable) wifiList);
                intent.putExtra("key_bundle", bundle);
                // Request code 6 is matched in a(int, int, Intent), which reads the chosen network
                // back from the result.
                startActivityForResult(intent, 6);

                break;
            case R.id.tv_device_wifi_help:
                //Wifi 联网帮助
                EventTracker.trackEvent(context, "add", deviceCode, "wifi_configure");

                break;
        }
    }

    @Override
    public void x() {
        super.x();

        // The SSID field is filled with the phone's current network only when it is blank, so a
        // name the user typed or picked is never overwritten here.
        String trim = ssidInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            String curSSID = VersionUtil2.getCurrentSsid(k());
            ssidInput.setText(curSSID);
        }
    }

    @Override
    public void z() {
        super.z();
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        // Only results from the chooser are handled. A missing intent, bundle or selection leaves
        // the fields untouched.
        if (requestCode == 6) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getBundleExtra("key_bundle");
            if (bundle == null) {
                return;
            }
            // The selected network arrives under key_current_ssid inside the key_bundle extra,
            // mirroring how the list was sent.
            APInfo bean = (APInfo) bundle.get("key_current_ssid");
            if (bean != null) {
                ssidInput.setText(bean.getSsid());
                // The signal tip is updated along with the name, so it always reflects the last
                // chosen network.
                updateSignalTip(bean);
            }
        }
    }

    public void setWifiList(List<APInfo> wifiList) {
        this.wifiList = wifiList;
    }

    /**
     * Checks the SSID first and then the password; if either is empty after trimming, the button
     * is disabled. For example, a password of only spaces keeps it disabled.
     */
    final void updateNextButton() {
        if (StringUtil.isEmpty(ssidInput.getText().toString().trim())) {
            nextButton.setEnabled(false);
        } else if (StringUtil.isEmpty(passwordInput.getText().toString().trim())) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }
    public void updateSignalTip(APInfo bean) {

        if (bean == null) {
            return;
        }
        // The guard covers calls made before initViews has bound the tip view.
        if (signalTips == null) {
            return;
        }
        // The absolute value is used, so sign does not matter. For example, a signal of -75 gives
        // 75, which is above 70, and the tip shows; -70 gives 70, and the tip is hidden.
        int signalLevel = Math.abs(bean.getSignal());

        if (signalLevel > 70) {
            signalTips.setVisibility(View.VISIBLE);
        } else {
            signalTips.setVisibility(View.GONE);
        }
    }
}
