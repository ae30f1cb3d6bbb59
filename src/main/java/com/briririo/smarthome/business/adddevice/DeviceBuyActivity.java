/*
 * Offers two ways forward from a device-choice screen: returning RESULT_OK to the caller, or
 * opening the store page in WebViewActivity. initView sets up the toolbar with a custom title
 * view, a back icon and a back listener, and bindEvent sends both button clicks to onWidgetClick.
 * Either button finishes this activity.
 */
package com.briririo.smarthome.business.adddevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.WebViewActivity;
import com.briririo.smarthome.framework.network.ApiConfig;

public class DeviceBuyActivity extends BaseActivity {


    private Button storeButton;
    private Button addDeviceButton;
    private Toolbar toolbar;
    private TextView toolbarTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_buy);
    }

    @Override
    protected void initView() {

        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        toolbarTitle = (TextView) findView(R.id.tv_toolbar_title);
        // The toolbar's own title is blanked so that only the custom title TextView shows text.
        toolbar.setTitle("");
        toolbarTitle.setText(getString(R.string.selectDeviceTitle));
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().b(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this, 200L));


        storeButton = (Button) findView(R.id.bt_store);
        addDeviceButton = (Button) findView(R.id.bt_add_device);
    }

    @Override
    protected void bindEvent() {
        bindClick(addDeviceButton);
        bindClick(storeButton);

    }

    @Override
    protected void onWidgetClick(View view) {

        // Only the store branch uses this intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_add_device:
                // Returns RESULT_OK with no data and closes the screen.
                setResult(Activity.RESULT_OK);
                finish();
                break;

            case R.id.bt_store:
                // Passes the store URL and title under the "url" and "title" extras, then
                // finishes, so leaving the web page does not come back to this screen.
                intent.setClass(DeviceBuyActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", ApiConfig.STORE_URL);
                bundle.putString("title", getString(R.string.mainMenuStoreLabel));
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
