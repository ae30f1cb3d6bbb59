/*
 * Activity whose onCreate only calls the base class and sets no content view. All of its
 * BaseActivity hooks are empty, so it adds no behaviour of its own.
 */
package com.briririo.smarthome.business.scenes;

import android.os.Bundle;
import android.view.View;

import com.briririo.smarthome.base.BaseActivity;

public class ScenesNameActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
