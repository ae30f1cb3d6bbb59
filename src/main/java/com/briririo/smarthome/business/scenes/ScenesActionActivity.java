/*
 * Activity that only inflates the activity_scenes_action layout in onCreate. Every BaseActivity
 * hook it overrides (views, events, data, clicks and pre-view data) has an empty body, so the
 * screen adds nothing beyond its layout.
 */
package com.briririo.smarthome.business.scenes;

import android.os.Bundle;
import android.view.View;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;

public class ScenesActionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenes_action);
    }

    protected void initViews() {

    }

    protected void initEvents() {

    }

    @Override
    public void initData() {

    }

    protected void onViewClick(View v) {

    }

    @Override
    public void initDataBeforeView() {

    }
}
