/*
 * Overrides the BaseActivity hooks for views, listeners, clicks and data with empty bodies, so
 * none of them adds anything to this screen.
 */
package com.briririo.smarthome.business.workbench.gallery;

import android.view.View;

import com.briririo.smarthome.base.BaseActivity;

public class GalleryVideoActivity extends BaseActivity {
    protected void onClick(View view) {

    }

    protected void initView() {

    }

    protected void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataBeforeView() {

    }
}
