package com.briririo.smarthome.business.workbench.gallery;

import android.view.View;

import com.briririo.smarthome.base.BaseActivity;

/**
 * Placeholder screen; every lifecycle hook is empty, so it shows no content.
 */
public class GalleryVideoActivity extends BaseActivity {
    @Override
    protected void onClick(View view) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
