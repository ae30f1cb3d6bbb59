/*
 * Shows Bluetooth connection progress as three rows: searching, connecting and data. showStage(1
 * to 3) reveals rows up to the given stage, marks finished rows with a check icon and starts the
 * current row's loading animation. al, am and an mark the failed row with a fork icon, show the
 * help text and show a retry button that forwards clicks to the registered RetryCallback. initData
 * reads the device code from the arguments, shows stage 1 and starts a scan on the host
 * BaseBleActivity; ak restarts the scan and resets every row.
 */
package com.briririo.smarthome.business.adddevice.addmaster;

import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.EventTracker;
import com.briririo.smarthome.business.ble.BaseBleActivity;

import java.util.Objects;

/**
 * 主机对应的蓝牙初始化Step2，显示连接中.
 */
public class GatewayStep2Frag extends BaseFragment {

    /**
     * One callback per failing stage, called from the retry buttons set up by al, am and an in
     * that order.
     */
    interface RetryCallback{
        void onFoundRetry();
        void onConnectRetry();
        void onDataRetry();
    }
    /**
     * Set through a(RetryCallback); while it is null, a retry click only hides the button (al, am)
     * or does nothing (an).
     */
    private RetryCallback retryListener;
    private LinearLayout searchingLayout;
    private LinearLayout connectingLayout;
    private LinearLayout dataLayout;
    private AnimationDrawable searchingAnim;
    private AnimationDrawable connectingAnim;
    private AnimationDrawable dataAnim;
    private ImageView foundLoadingImage;
    private ImageView connectingLoadingImage;
    private ImageView dataLoadingImage;
    private ImageView tipsImage;
    private TextView helpText;
    private Button retryButton;
    /**
     * Read from the arguments in initData and sent with the help-click tracking event; it stays
     * null if the fragment has no arguments.
     */
    private String deviceCode;

    /**
     * Stores the code under intent_extra_devicecode, the key that initData reads back.
     */
    public static GatewayStep2Frag newInstance(String deviceCode) {
        GatewayStep2Frag fragment = new GatewayStep2Frag();
        Bundle args = new Bundle();
        args.putString("intent_extra_devicecode", deviceCode);
        fragment.g(args);
        return fragment;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    protected void initListener() {
        bindClick(helpText);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_bluetooth_step2;
    }

    @Override
    protected void initView(View view) {
        tipsImage = (ImageView) findView(R.id.iv_connect_ble_device_tips);
        // The tips image's src must be an animation-list, because it is cast to AnimationDrawable
        // and started right away.
        AnimationDrawable animDrawable = (AnimationDrawable) tipsImage.getDrawable();
        animDrawable.start();

        searchingLayout = (LinearLayout) findView(R.id.ll_addble_searching);
        connectingLayout = (LinearLayout) findView(R.id.ll_addble_connecting);
        dataLayout = (LinearLayout) findView(R.id.ll_addble_data);
        foundLoadingImage = (ImageView) findView(R.id.iv_found_device_loading);
        connectingLoadingImage = (ImageView) findView(R.id.iv_connecting_device_loading);
        dataLoadingImage = (ImageView) findView(R.id.iv_init_data_loading);
        retryButton = (Button) findView(R.id.btn_device_connect_retry);
        helpText = (TextView) findView(R.id.tv_device_connect_help);

        helpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onWidgetClick(View view) {
        int id = view.getId();
        // Only the help text is handled here; it records a tracking event with "add", the device
        // code and the Bluetooth-connecting label.
        if (id == R.id.tv_device_connect_help) {
            // 埋点（点击查看蓝牙连接页面的帮助）
            EventTracker.trackEvent(context,
                "add",deviceCode,"connecting_device_over_bluetooth");
        }
    }

    @Override
    protected void initData() {
        if (i() != null) {
            deviceCode = i().getString( "intent_extra_devicecode" );
        }

        // Shows the searching row before asking the host BaseBleActivity to scan with a null
        // argument; requireNonNull throws at once if m() returns null.
        showStage(1);
        ((BaseBleActivity) Objects.requireNonNull(m())).startScan(null);
    }

    public void a(RetryCallback callback) {
        retryListener = callback;
    }

    /**
     * Restart path: scans again and puts the loading animation back on all three rows, which
     * stages or failures had replaced with check or fork icons. The resets come before
     * showStage(1) because showStage starts the animation it finds on the background.
     */
    public void ak() {
        ((BaseBleActivity) Objects.requireNonNull(m())).startScan(null);
        foundLoadingImage.setBackgroundResource(R.drawable.loading_list_anim);
        connectingLoadingImage.setBackgroundResource(R.drawable.loading_list_anim);
        dataLoadingImage.setBackgroundResource(R.drawable.loading_list_anim);
        showStage(1);
    }

    /**
     * Starts the current row by casting its background, so that background must still be the
     * loading animation-list; values other than 1 to 3 change nothing.
     */
    public void showStage(int stage) {
        switch (stage) {
            // Example: after stage 2 the found row shows the check icon; stage 3 keeps it,
            // switches the connecting row to the check icon and starts the data row's animation.
            case 3:
                foundLoadingImage.setVisibility(View.VISIBLE);
                connectingLoadingImage.setVisibility(View.VISIBLE);
                connectingLoadingImage.setBackgroundResource(R.mipmap.icon_scenes_check);
                dataLoadingImage.setVisibility(View.VISIBLE);
                dataAnim = (AnimationDrawable) dataLoadingImage.getBackground();
                dataAnim.start();
                break;
            case 2:
                foundLoadingImage.setVisibility(View.VISIBLE);
                foundLoadingImage.setBackgroundResource(R.mipmap.icon_scenes_check);
                connectingLoadingImage.setVisibility(View.VISIBLE);
                dataLoadingImage.setVisibility(View.GONE);
                connectingAnim = (AnimationDrawable) connectingLoadingImage.getBackground();
                connectingAnim.start();
                break;
            case 1:
                // Stage 1 hides the later rows but leaves the found row's visibility as it was.
                connectingLoadingImage.setVisibility(View.GONE);
                dataLoadingImage.setVisibility(View.GONE);
                searchingAnim = (AnimationDrawable) foundLoadingImage.getBackground();
                searchingAnim.start();
                break;
        }
    }

    /**
     * Search failure: the found row gets the fork icon, and the retry button hides itself before
     * calling onFoundRetry.
     */
    public void al() {
        foundLoadingImage.setBackgroundResource(R.mipmap.ic_fork);
        helpText.setVisibility(View.VISIBLE);

        retryButton.setText(a(R.string.add_device_result_retry_label));
        // setOnClickListener replaces the previous listener, so only the latest failure's handler
        // runs.
        retryButton.setOnClickListener(view -> {
            retryButton.setVisibility(View.GONE);
            if (retryListener != null) {
                retryListener.onFoundRetry();
            }
        });
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Same as al but for the connecting row, and it forwards to onConnectRetry.
     */
    public void am() {
        connectingLoadingImage.setBackgroundResource(R.mipmap.ic_fork);
        helpText.setVisibility(View.VISIBLE);

        retryButton.setText(a(R.string.add_device_result_retry_label));
        retryButton.setOnClickListener(view -> {
            retryButton.setVisibility(View.GONE);
            if (retryListener != null) {
                retryListener.onConnectRetry();
            }
        });
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Data failure uses a different retry label, and its button stays visible after a click.
     */
    public void an() {
        dataLoadingImage.setBackgroundResource(R.mipmap.ic_fork);
        retryButton.setText(a(R.string.add_device_ble_connect_retry));
        retryButton.setOnClickListener(view -> {
            if (retryListener != null){
                retryListener.onDataRetry();
            }
        });
        retryButton.setVisibility(View.VISIBLE);
        helpText.setVisibility(View.VISIBLE);
    }
}
