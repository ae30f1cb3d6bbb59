/*
 * Shows a static help page for TV authorization whose only action is Back, which finishes the
 * screen. The view lookup sits in initViews and the click registration in setListeners.
 */
package com.briririo.smarthome.business.qrscan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;

public class TvEmpowerHelpActivity extends BaseActivity {

    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvempower_help);
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.iv_back);
    }

    @Override
    protected void setListeners() {
        // Uses the backButton assigned in initViews, so that method must have run first.
        registerClick(backButton);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
