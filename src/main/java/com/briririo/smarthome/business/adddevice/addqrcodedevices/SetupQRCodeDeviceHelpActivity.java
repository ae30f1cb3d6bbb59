/*
 * Help screen in the QR-code device setup flow. The toolbar shows a help title and a back arrow
 * handled by HelpToolbarClickListener. The next button posts a RetryEvent on the shared bus and
 * then closes this screen, so the bus's RetryEvent subscribers get it while this activity is still
 * open.
 */
package com.briririo.smarthome.business.adddevice.addqrcodedevices;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.framework.event.RetryEvent;
import com.vise.xsnow.event.BusManager;

public class SetupQRCodeDeviceHelpActivity extends BaseActivity {
    private Button nextButton;
    private Toolbar toolbar;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_qrcodedevice_help);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        // The toolbar's own title is blanked so the text on the separate title view is the only
        // title shown.
        toolbar.setTitle("");
        titleView.setText(getString(R.string.qrcodeScanHelpTips));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new HelpToolbarClickListener(this, 200L));

        nextButton = (Button) findView(R.id.bt_s1_step_next);
    }

    @Override
    protected void initListeners() {
        registerClick(nextButton);
    }

    @Override
    protected void onClick(View v) {
        // Only the next button is registered in initListeners, so it is the only id handled here.
        switch (v.getId()) {
            case R.id.bt_s1_step_next:
                retryAndFinish();
                break;
        }
    }


    /**
     * The event is posted before finish(), so it goes out while this activity still exists.
     */
    public void retryAndFinish() {
        RetryEvent retryEvent = new RetryEvent();
        BusManager.getBus().post(retryEvent);
        finish();
    }

}
