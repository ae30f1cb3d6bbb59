/*
 * Shows the device-conditions layout and nothing more: every lifecycle hook it overrides from
 * BaseActivity is empty, so it loads no data, sets up no views and handles no clicks.
 */
package com.briririo.smarthome.business.skill.condition;

import android.os.Bundle;
import android.view.View;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;

public class SetDeviceConditionsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_conditions);

    }

    protected void initViews() {

    }

    protected void initListeners() {

    }

    protected void loadData() {

    }

    protected void onClick(View v) {

    }

    @Override
    public void initDataBeforeView() {

    }

    @Override
    public void initData() {

    }
}
